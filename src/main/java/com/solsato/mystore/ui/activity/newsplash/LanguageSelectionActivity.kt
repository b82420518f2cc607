/*
 * Language step of the startup flow. Returning users are sent straight to HomeActivity. First-time
 * users choose Arabic or English, which is saved as the device language before GetStartedActivity
 * opens and this screen finishes.
 */
package com.solsato.mystore.ui.activity.newsplash

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import com.solsato.mystore.R
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.LANGUAGE

class LanguageSelectionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_selection)
        // The flag is cleared in CurrentShippingCity.start; finish() does not return from
        // onCreate, so the buttons below are still wired although the activity is already closing.
        if (!SharedPrefrenceManager.sharedPrefInstance.isFirstRun()) {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
            finish()
        }
        findViewById<Button>(R.id.bt_lang_arabic).setOnClickListener {
            changeLanguage(LANGUAGE.AR)
        }

        findViewById<Button>(R.id.bt_lang_english).setOnClickListener {
            changeLanguage(LANGUAGE.EN)
        }

    }

    private fun changeLanguage(lang: LANGUAGE) {
        // The language's savedName is stored through the preference manager held by
        // RetrofitBuilder.
        RetrofitBuilder.sharedPrefManager.setDeviceLanguage(lang.savedName)
        navigateToGetStartedActivity()
    }

    private fun navigateToGetStartedActivity() {
        startActivity(Intent(this, GetStartedActivity::class.java))
        finish()
    }

}
