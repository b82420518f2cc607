package com.solsato.mystore.ui.activity.authentication

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ActivityTermsAndConditionsBinding
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.LANGUAGE

/**
 * Opened by LoginActivity's forgot-password link. The app's API has no password-reset call, so
 * this shows the shop site's password-reset page in a WebView, like the terms and privacy
 * screens, in English or Arabic from the saved device language.
 */
class ForgotPwdActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTermsAndConditionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsAndConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvBack.text = getString(R.string.forgot_password)
        binding.terms.settings.javaScriptEnabled = true
        // Any saved language other than English loads the Arabic page.
        val language = if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName) "en" else "ar"
        binding.terms.loadUrl("https://www.shop.example/$language/user/forgot-password")

        binding.tvBack.setOnClickListener {
            finish()
        }
    }
}
