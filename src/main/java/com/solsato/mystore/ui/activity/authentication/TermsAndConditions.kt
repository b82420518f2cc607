/*
 * Shows the store's terms of use in a WebView with JavaScript enabled, loading the English page
 * when the saved device language equals LANGUAGE.EN's saved name and the Arabic page otherwise;
 * tapping the back label closes the screen.
 */
package com.solsato.mystore.ui.activity.authentication

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ActivityTermsAndConditionsBinding
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.LANGUAGE

class TermsAndConditions : AppCompatActivity() {

    private lateinit var binding: ActivityTermsAndConditionsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_and_conditions)
        binding = ActivityTermsAndConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The back label also serves as the screen title.
        binding.tvBack.text = getString(R.string.terms_and_conditions)
        binding.terms.settings.javaScriptEnabled = true
        val language = SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage
        // Any other stored value, including none, falls through to the Arabic page.
        if (language == LANGUAGE.EN.savedName)
        binding.terms.loadUrl("https://www.shop.example/en/cms/terms-of-use/")
        else
            binding.terms.loadUrl("https://www.shop.example/ar/cms/terms-of-use/")

        binding.tvBack.setOnClickListener {
            finish()
        }

    }
}
