/*
 * Opens the terms and privacy activities and the FAQ, warranty and return pages of
 * CommonWebViewFragment directly, then checks which URL each WebView loaded last. The fragments
 * are added to a plain FragmentActivity with the arguments a host would pass, each as its own
 * committed transaction.
 */
package com.solsato.mystore.ui

import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.solsato.mystore.R
import com.solsato.mystore.ui.activity.authentication.ActivityPrivacyPolicy
import com.solsato.mystore.ui.activity.authentication.TermsAndConditions
import com.solsato.mystore.ui.activity.quickLinks.CommonFragments
import com.solsato.mystore.ui.fragments.CommonWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web pages that nothing in the program starts, opened as their host would open them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LegalPagesTest {
    @Test
    fun termsPrivacyAndTheWebPageFragmentOpenTheirPages() {
        val terms = Robolectric.buildActivity(TermsAndConditions::class.java).setup().get()
        // Both screens load their page into a WebView with id terms, and the shadow records the
        // last URL it loaded.
        assertEquals("https://www.shop.example/en/cms/terms-of-use/", shadowOf(terms.findViewById<WebView>(R.id.terms)).lastLoadedUrl)
        val privacy = Robolectric.buildActivity(ActivityPrivacyPolicy::class.java).setup().get()
        assertEquals("https://www.shop.example/en/cms/privacy-policy/", shadowOf(privacy.findViewById<WebView>(R.id.terms)).lastLoadedUrl)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages = listOf(CommonFragments.FAQ to "faq", CommonFragments.WARRANTY to "warranty-policy", CommonFragments.RETURN to "return-exchange").map { (which, slug) ->
            val page = CommonWebViewFragment().apply { arguments = bundleOf("message" to which.index, "title" to which.name) }
            // commitNow runs the transaction at once, so the fragment's view exists before the URL
            // is read.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            assertEquals("https://www.shop.example/en/cms/$slug/", shadowOf(page.requireView().findViewById<WebView>(R.id.wv_service_now)).lastLoadedUrl)
            page
        }
        // The back control of the last page added must finish the host activity.
        pages.last().requireView().findViewById<android.view.View>(R.id.tvBack).performClick()
        assertEquals(true, host.isFinishing)
    }
}
