/*
 * Shows a web page inside a WebView with a title and a back control, choosing the page from the
 * fragment's arguments. onCreateView inflates the binding. onViewCreated then reads the bundle,
 * configures the WebView, installs a client that keeps link navigation inside it, and loads either
 * one of three fixed pages from string resources or a caller-supplied URL. The back control
 * finishes the hosting activity rather than popping the fragment.
 */
package com.solsato.mystore.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.solsato.mystore.R
import com.solsato.mystore.databinding.FragmentServiceNowBinding
import com.solsato.mystore.ui.activity.quickLinks.CommonFragments

class CommonWebViewFragment : Fragment() {

    private lateinit var binding: FragmentServiceNowBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentServiceNowBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retrieve arguments safely
        val message = arguments?.getInt("message")
        // getInt returns 0 when the key is missing, so message is null only when there is no
        // argument bundle at all.
        val title = arguments?.getString("title")
        val url = arguments?.getString("url") // Retrieve the URL from the bundle

        binding.tvTitle.text = title

        // WebView setup
        binding.wvServiceNow.settings.javaScriptEnabled = true
        // Together with useWideViewPort, this makes a page wider than the screen start zoomed out
        // to fit its width.
        binding.wvServiceNow.settings.loadWithOverviewMode = true
        binding.wvServiceNow.settings.useWideViewPort = true
        binding.wvServiceNow.settings.domStorageEnabled = true

        // Keep navigation inside the WebView
        binding.wvServiceNow.webViewClient = object : WebViewClient() {
            // Loading the link here and returning true keeps each clicked link in this WebView
            // instead of handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val clickedUrl = request.url.toString()
                Log.d("WebViewFragment", "Redirecting to URL: $clickedUrl")
                view.loadUrl(clickedUrl)  // Load the redirected URL in the WebView
                return true
            }
        }

        // Determine the correct URL to load based on the message value
        when {
            message == CommonFragments.WARRANTY.index -> {
                Log.d("WebViewFragment", "Loading Warranty URL")
                binding.wvServiceNow.loadUrl(getString(R.string.warranty_url))
            }
            message == CommonFragments.FAQ.index -> {
                Log.d("WebViewFragment", "Loading FAQ URL")
                binding.wvServiceNow.loadUrl(getString(R.string.faq_url))
            }
            message == CommonFragments.RETURN.index -> {
                Log.d("WebViewFragment", "Loading Return URL")
                binding.wvServiceNow.loadUrl(getString(R.string.return_url))
            }
            // The message checks come first, so a bundle carrying both a matching message and a
            // url loads the fixed page and ignores the url.
            url != null -> {
                Log.d("WebViewFragment", "Loading Custom URL: $url")
                binding.wvServiceNow.loadUrl(url)
            }
            else -> {
                // No known page and no custom URL given
                Log.e("WebViewFragment", "URL is null!")
            }
        }

        // Handle back button click
        binding.tvBack.setOnClickListener {
            activity?.finish() // Finish the activity
        }
    }
}
