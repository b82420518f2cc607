/*
 * Robolectric tests that open the Support list the way a user would and check what each of its
 * entries does. `openSupport()` goes from the More tab of `HomeActivity` into
 * `SupportListFragment`, and every test then works on the returned activity and view. The cases
 * cover contact us, the call-centre sheet with its dial and e-mail intents, the sheet with no mail
 * app, the dealers list, and the quick links into CMS pages. `firstRunDone()` writes the shared
 * preferences singleton before each test, so the activity is built after language, country and
 * city are set.
 */
package com.solsato.mystore.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solsato.mystore.R
import com.solsato.mystore.Screens.follow
import com.solsato.mystore.Screens.waitUntil
import com.solsato.mystore.TestShop
import com.solsato.mystore.ui.activity.authorizedDealer.AuthorizedDealerActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.quickLinks.CMSContentActivity
import com.solsato.mystore.ui.fragments.home.MoreFragment
import com.solsato.mystore.ui.fragments.more.QuickLinksFragment
import com.solsato.mystore.ui.fragments.more.SupportListFragment
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.LANGUAGE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Support (jobs 38-39): contact us, call centre and e-mail, authorised dealers, quick links to the CMS pages; against the shop stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SupportJobsTest {
    /**
     * A getter, so `sharedPrefInstance` is read again on every use rather than held by the test.
     */
    private val prefs get() = SharedPrefrenceManager.sharedPrefInstance

    @Before
    fun firstRunDone() {
        // Evaluated only so the server object is initialised; the value is discarded.
        TestShop.server
        prefs.setDeviceLanguage(LANGUAGE.EN.savedName)
        prefs.setFirstRun(false)
        prefs.setCountryCodeForURL("sa")
        // The city is the first one the store lists for the "en" country, so the saved code is
        // always one the server knows.
        prefs.setSelectedCityValue(TestShop.server.store.countryFor("en").cities.first().code)
        prefs.setCustomerAccessToken("")
    }

    /** More tab → Support, as the bottom bar and MoreFragment open it. */
    private fun openSupport(): Pair<HomeActivity, View> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Setting `selectedItemId` lets the bottom bar show `MoreFragment`; if it doesn't, `first
        // {}` throws `NoSuchElementException` and the test fails there.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.more
        home.supportFragmentManager.fragments.first { it is MoreFragment }.requireView().findViewById<View>(R.id.tvSupport).performClick()
        return home to home.supportFragmentManager.fragments.first { it is SupportListFragment }.requireView()
    }

    @Test
    fun contactUsOpensTheSupportRequest() {
        val (_, support) = openSupport()
        support.findViewById<View>(R.id.tvContactUs).performClick()
        // The same text that `RequestUiConfig.Builder.show()` puts in its toast.
        assertEquals("Support requests are not available", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun customerCareSheetDialsTheCallCentreAndWritesToSupport() {
        val (home, support) = openSupport()
        support.findViewById<View>(R.id.tvCustomerCare).performClick()
        // The sheet is looked up only after this condition holds, because it is added to the
        // fragment manager after the click rather than during it.
        waitUntil { home.supportFragmentManager.fragments.any { it is SupportListFragment.BottomSheetCallCenter } }
        val sheet = home.supportFragmentManager.fragments.first { it is SupportListFragment.BottomSheetCallCenter }.requireView()
        sheet.findViewById<View>(R.id.lblCallCenter).performClick()
        // `nextStartedActivity` removes the intent it returns, so the two calls read the dial
        // intent and then the mail intent, in click order.
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + home.getString(R.string.call_center_num), dial.dataString)
        sheet.findViewById<View>(R.id.lblEmail).performClick()
        val mail = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + home.getString(R.string.customer_support_email), mail.dataString)
    }

    @Test
    fun eMailWithoutAMailAppKeepsTheSheetOpen() {
        // Robolectric resolves started activities like a device with no app for mailto: links.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val (home, support) = openSupport()
        support.findViewById<View>(R.id.tvCustomerCare).performClick()
        waitUntil { home.supportFragmentManager.fragments.any { it is SupportListFragment.BottomSheetCallCenter } }
        val sheet = home.supportFragmentManager.fragments.first { it is SupportListFragment.BottomSheetCallCenter }
        sheet.requireView().findViewById<View>(R.id.lblEmail).performClick()
        // Runs the main looper's pending tasks, so a dismissal posted after the click would
        // already have closed the sheet before the asserts.
        ShadowLooper.idleMainLooper()
        assertTrue(sheet.isAdded && sheet.requireView().isShown)
        // With `checkActivities(true)`, Robolectric throws `ActivityNotFoundException` for an
        // intent no activity resolves and records nothing. The sheet staying shown means the app
        // handled that exception.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun authorisedDealersOpenTheDealersList() {
        val (home, support) = openSupport()
        support.findViewById<View>(R.id.tvAuthorizedDealer).performClick()
        val dealers = follow(home, AuthorizedDealerActivity::class.java)
        // The dealers screen must open with an adapter that holds no rows.
        assertEquals(0, dealers.findViewById<RecyclerView>(R.id.recyclerViewDealers).adapter!!.itemCount)
    }

    @Test
    fun quickLinksOpenEachCmsPage() {
        val (home, support) = openSupport()
        support.findViewById<View>(R.id.tvQuickLinks).performClick()
        val links = home.supportFragmentManager.fragments.first { it is QuickLinksFragment }.requireView()
        val pages = TestShop.server.store.seed.pages
        // Each quick-link view id is mapped to the CMS slug it should load. They are clicked in
        // turn on the same `QuickLinksFragment` view.
        mapOf(R.id.tvAboutUs to "about-us", R.id.tvTermsConditions to "terms-of-use", R.id.tvPrivacyPolicy to "privacy-policy",
            R.id.tvWarrantyPolicy to "warranty-policy", R.id.tvReturnExchange to "return-exchange",
            R.id.tvStepstoRecharge to "steps-to-recharge", R.id.tvFaqs to "faq").forEach { (link, slug) ->
            links.findViewById<View>(link).performClick()
            val page = follow(home, CMSContentActivity::class.java)
            val title = page.findViewById<TextView>(R.id.tv_title)
            // The title is filled in only once the page has loaded, so it is empty right after the
            // activity starts.
            waitUntil { title.text.isNotEmpty() }
            assertEquals(pages[slug]!!.title, title.text.toString())
            // Example: content `"<p>About our  store today</p>"` becomes `" About our  store today
            // "` when tags turn into spaces, then `"About our store"` after trim, a split on
            // whitespace and `take(3)`. Matching only the first words keeps the check independent
            // of how `html_view` renders markup.
            val first = pages[slug]!!.content.replace(Regex("<[^>]+>"), " ").trim().split(Regex("\\s+")).take(3).joinToString(" ")
            assertTrue(page.findViewById<TextView>(R.id.html_view).text.toString().contains(first))
        }
    }
}
