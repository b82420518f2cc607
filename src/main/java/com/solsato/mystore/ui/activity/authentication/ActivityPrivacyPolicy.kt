/*
 * Shows the privacy policy page in a WebView, reusing the terms and conditions layout with its
 * header retitled. The page language follows the saved device language, and tapping the header
 * closes the screen.
 */
package com.solsato.mystore.ui.activity.authentication

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ActivityTermsAndConditionsBinding
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.LANGUAGE

class ActivityPrivacyPolicy : AppCompatActivity() {
    private lateinit var binding: ActivityTermsAndConditionsBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_and_conditions)
        binding = ActivityTermsAndConditionsBinding.inflate(layoutInflater)
        // The binding's views live in this root, so it must be the content view for the changes
        // below to be visible.
        setContentView(binding.root)
        binding.tvBack.text = getString(R.string.privacy_policy)
        binding.terms.settings.javaScriptEnabled = true
        // Any other saved value loads the Arabic page.
        if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
            binding.terms.loadUrl("https://www.shop.example/en/cms/privacy-policy/")
        } else {
            binding.terms.loadUrl("https://www.shop.example/ar/cms/privacy-policy/")
        }
        binding.tvBack.setOnClickListener {
            finish()
        }
    }
}
