/*
 * Drives HomeActivity under Robolectric through a returning user's jobs on the Home and More tabs,
 * and checks each screen against data read from TestShop's server store. Before each test
 * returningGuest writes a guest's preferences, and after it freshInstall resets them, because
 * SharedPrefrenceManager's instance persists across tests in the JVM. Tests often seed a cart or
 * sign in through MainRepository first. They then start Home with startHome, wait for lists with
 * waitUntil and row, and pick up started activities with follow. Shop data is changed only inside
 * synchronized(store).
 */
package com.solsato.mystore.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.Screens.follow
import com.solsato.mystore.Screens.shot
import com.solsato.mystore.Screens.waitUntil
import com.solsato.mystore.TestShop
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.authnetication.UserLoginInput
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.ui.activity.NoInternetActivity
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.activity.cityList.CitiesListActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.productdetail.ProductDetailActivity
import com.solsato.mystore.utils.SharedPrefrenceManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import shopstub.Product
import java.time.Duration

/** The jobs a returning user does from Home and More, against the shop stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeJobsTest {
    /**
     * These are getters, not stored values, so each use reads the current shared instance.
     */
    private val prefs get() = SharedPrefrenceManager.sharedPrefInstance
    private val store get() = TestShop.server.store
    /**
     * A new MainRepository over RetrofitBuilder.apiService is built on every access. Tests call it
     * inside runBlocking to set up shop state before the UI starts.
     */
    private val repo get() = MainRepository(ApiHelper(RetrofitBuilder.apiService))

    /** A returning guest in Riyadh, English, KSA, as the first run leaves things. */
    @Before
    fun returningGuest() {
        // Only the access matters, since its value is discarded. It makes TestShop.server come up
        // before any preference or API call below.
        TestShop.server
        prefs.setFirstRun(false)
        prefs.deviceLanguage = "default"
        prefs.setCountryCodeForURL("sa")
        prefs.selectedCountryId = "ksa"
        prefs.selectedCityValue = "riyadh"
        prefs.selectedCityValueText = "Riyadh"
        // Empty token and cart id mean Home starts as a guest without a cart, so each test must
        // seed a cart or sign in itself.
        prefs.customerAccessToken = ""
        prefs.guestCartID = ""
        prefs.cartCount = 0
    }

    /** The preferences outlive a test in this JVM: leave them as a fresh install has them. */
    @After
    fun freshInstall() {
        // Reuses the guest setup and then overrides only what a fresh install differs in: first
        // run on and no city chosen.
        returningGuest()
        prefs.setFirstRun(true)
        prefs.selectedCityValue = ""
        prefs.selectedCityValueText = ""
    }

    /**
     * setup() runs the activity through create, start, resume and visible. A null intent starts
     * Home as the launcher would.
     */
    private fun startHome(intent: Intent? = null): ActivityController<HomeActivity> =
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup()

    /**
     * Tabs are found by a tag equal to the tab's string resource. The !! throws if that tab's
     * fragment has not been added yet.
     */
    private fun tab(home: HomeActivity, tag: Int): View =
        home.supportFragmentManager.findFragmentByTag(home.getString(tag))!!.requireView()

    /**
     * Moves the paused main looper's clock on by 20 ms, so delayed posts such as RecyclerView
     * layout passes get to run.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * A list with no adapter yet counts as empty rather than failing.
     */
    private fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

    /** The row at [position], once laid out (frames need the clock to move on). */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // The holder for a scrolled-to position only exists after a layout pass, so frames are run
        // until it appears.
        waitUntil { frame(); list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun openMore(home: HomeActivity): View {
        // Setting selectedItemId fires the bottom bar's listener, which switches the visible tab
        // before tab() looks it up.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.more
        return tab(home, R.string.more)
    }

    @Test
    fun homeShowsBannersMenuProductRowsAndTheCartBadge() {
        // Creates a guest cart on the shop and puts 2 of ORBIT-S22 in it. Storing its id makes
        // Home load that cart, so the badge below must read 2.
        val cart = runBlocking { repo.createGuestCartId().body()!! }
        runBlocking { repo.addtoCartGuest(cart, "riyadh", UpdateCart(CartItem("ORBIT-S22", 2, cart, null))) }
        prefs.guestCartID = cart

        val home = startHome().get()
        val page = tab(home, R.string.home)
        val rows = page.findViewById<RecyclerView>(R.id.homeRecyclerView)
        // Both lists fill after network answers, so the assertions below wait for the product rows
        // and the menu to load.
        waitUntil { count(rows) == 3 && count(page.findViewById(R.id.menuRecyclerView)) > 0 }
        // The menu holds one entry per category with an empty parent, meaning top-level categories
        // only.
        assertEquals(store.seed.categories.count { it.parent.isEmpty() }, count(page.findViewById(R.id.menuRecyclerView)))
        // Only banners in the "banner" group go into the pager, so other groups must not be
        // counted.
        assertEquals(store.seed.banners.count { it.group == "banner" }, page.findViewById<ViewPager>(R.id.bannerImagesViewPager).adapter!!.count)
        assertTrue(count(row(rows, 0).findViewById(R.id.homeSubRecyclerView)) > 0)
        val nav = home.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // The badge shows the cart quantity, 2 from the seeded ORBIT-S22 line, not the number of
        // lines.
        waitUntil { nav.getBadge(R.id.cart)?.number == 2 }
        assertEquals("Riyadh", home.findViewById<TextView>(R.id.city_name).text.toString())

        // The header's cart icon opens the cart and hides the city and cart bar; the Home tab brings both back.
        val bar = listOf(R.id.ll_city, R.id.ll_cart).map { home.findViewById<View>(it) }
        home.findViewById<View>(R.id.iv_cart).performClick()
        // isShown is false when the view or any ancestor is hidden, so this checks what the user
        // sees.
        assertEquals(listOf(false, false), bar.map { it.isShown })
        nav.selectedItemId = R.id.home
        assertEquals(listOf(true, true), bar.map { it.isShown })
    }

    private fun productRow(page: View, position: Int): RecyclerView =
        row(page.findViewById(R.id.homeRecyclerView), position).findViewById(R.id.homeSubRecyclerView)

    private fun name(list: RecyclerView, position: Int) = row(list, position).findViewById<TextView>(R.id.productName).text.toString()

    @Test
    fun aRechargeCardOffersQuickRechargeWhichGoesToCheckoutAsADirectRecharge() {
        val cart = runBlocking { repo.createGuestCartId().body()!! }
        // A quick recharge of RECHARGE-100 gives the cart exactly one item, which the wait on
        // cartCount == 1 below depends on.
        runBlocking { repo.quickRechargeGuest(cart, "riyadh", UpdateCart(CartItem("RECHARGE-100", 1, cart, null))) }
        prefs.guestCartID = cart
        // A family whose variants differ in nothing the shop offers as an option comes with an empty option list.
        listOf(Product().apply { id = 9101; sku = "NET-HUB"; name = "Net Hub"; type = "configurable"; cats = listOf("8"); brand = "Netline" },
            Product().apply { id = 9102; sku = "NET-HUB-1"; name = "Net Hub"; parent = "NET-HUB"; cats = listOf("8"); brand = "Netline"; price = 80.0; qty = 5 })
            .forEach { synchronized(store) { store.products[it.sku] = it } }

        val home = startHome().get()
        val results = tab(home, R.string.home).findViewById<RecyclerView>(R.id.searchResultsRecyclerView)
        // Search is used only once the home results have loaded and the seeded cart count has
        // arrived.
        waitUntil { count(results) > 0 && prefs.cartCount == 1 }
        val search = home.findViewById<SearchView>(R.id.home_search_view)
        search.findViewById<View>(R.id.search_src_text).requestFocus()
        search.setQuery("netline", true)
        // setQuery with submit true runs the search. The result count must match every listed
        // Netline product, parent families included.
        waitUntil { count(results) == store.listed().count { it.brand == "Netline" } }
        // Finds a card by matching the shown name to the product's name for the sku. first throws
        // if no card matches. NET-HUB and its child share the name "Net Hub", so the first such
        // card is taken.
        fun card(sku: String) = row(results, (0 until count(results)).first { name(results, it) == store.products.getValue(sku).name })
        assertEquals(View.GONE, card("SIM-PREPAID-30").findViewById<View>(R.id.btn_quickcharge_home).visibility)
        assertEquals(View.VISIBLE, card("SIM-PREPAID-30").findViewById<View>(R.id.btn_addcart).visibility)
        assertEquals(View.VISIBLE, card("NET-HUB").findViewById<View>(R.id.btn_addcart).visibility)
        // A product without a warranty shows no warranty badge.
        assertEquals(View.GONE, card("RECHARGE-50").findViewById<View>(R.id.warrantyImage).visibility)
        val recharge = card("RECHARGE-50").findViewById<View>(R.id.btn_quickcharge_home)
        assertEquals(View.VISIBLE, recharge.visibility)
        recharge.performClick()
        // The quick-recharge click opens a popup window, and its quick_checkout entry is clicked
        // directly in the latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.quick_checkout).performClick()
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val checkout = follow(home, CheckOutActivity::class.java)
        // Checkout must have marked the RECHARGE-50 line in the shop's cart as direct. single also
        // fails if that sku appears twice.
        assertTrue(store.carts.getValue(cart).items.single { it.sku == "RECHARGE-50" }.direct)
        // The recharge number field and its Apply show; Qitaf's do not.
        waitUntil { checkout.findViewById<View>(R.id.llQuickRecharge).visibility == View.VISIBLE }
        assertEquals(listOf(true, true, false, false), listOf(R.id.mobileNoQuickRecharge, R.id.btnApplyQuickRecharge, R.id.etQitafMobile, R.id.btnApplyQitaf).map { checkout.findViewById<View>(it).isShown })
    }

    @Test
    fun pullingHomeDownReloadsTheProductRows() {
        val home = startHome().get()
        val page = tab(home, R.string.home)
        waitUntil { count(page.findViewById(R.id.homeRecyclerView)) == 3 }
        // ZENIT-P40 must not lead the first row before the change, so the reload is what puts it
        // there.
        val slow = store.products.getValue("ZENIT-P40")
        assertNotEquals(slow.name, name(productRow(page, 0), 0))
        // Raising its sold count to 1000 is the change the test expects to move it into the first
        // slot of row 0 after a reload.
        synchronized(store) { slow.sold = 1000 }

        val pull = page.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // Each event is built at x = 300 with the current uptime, so the layout sees one
        // continuous gesture.
        fun touch(action: Int, y: Float) = pull.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 300f, y, 0))
        // A DOWN at y = 100, ten 80 px moves down to y = 900, then UP at 900: an 800 px downward
        // drag.
        touch(MotionEvent.ACTION_DOWN, 100f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 100f + it * 80f) }
        touch(MotionEvent.ACTION_UP, 900f)
        assertTrue(pull.isRefreshing)
        // The spinner calls the app's listener from View.onAnimationEnd of its settle animation, which Robolectric's
        // animation runner never calls: call that listener as the animation's end would.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // frame() keeps the clock moving so the reloaded rows are laid out and rebound while
        // waiting.
        waitUntil { frame(); name(productRow(page, 0), 0) == slow.name }
        // The refresh spinner must stop once the reload is done.
        assertFalse(pull.isRefreshing)
    }

    private fun signIn() {
        // Logs in the shop's test customer and stores the token, which makes the app treat the
        // user as a customer. firstName is set as the login flow would set it.
        val token = runBlocking { repo.login(UserLoginInput("test@example.com", "Test@1234")).body()!! }
        prefs.customerAccessToken = token
        prefs.firstName = "Test"
    }

    @Test
    fun aProductACustomerOpensShowsFirstInRecentlyViewed() {
        signIn()
        val controller = startHome()
        val home = controller.get()
        val page = tab(home, R.string.home)
        val recent = page.findViewById<RecyclerView>(R.id.lstRecentlyViewed)
        // toList copies the customer's recent list as it was before anything is opened, so later
        // additions don't change it.
        val seen = store.customers.first { it.email == "test@example.com" }.recent.toList()
        waitUntil { count(recent) == seen.size }
        waitUntil { count(page.findViewById(R.id.homeRecyclerView)) == 3 }

        val top = productRow(page, 0)
        val opened = store.products.values.first { it.name == name(top, 0) }
        // The product to open must not already be in the recent list, or the count would not grow
        // by one.
        assertFalse(opened.sku in seen)
        row(top, 0).performClick()
        val detail = follow(home, ProductDetailActivity::class.java)
        waitUntil { detail.findViewById<TextView>(R.id.productName).text.isNotEmpty() }
        detail.onBackPressed()
        // Pausing and resuming Home makes it reload the recently viewed list, which then has one
        // more entry at the front.
        controller.pause().resume()
        waitUntil { count(recent) == seen.size + 1 }
        assertEquals(opened.name, name(recent, 0))
        assertTrue(page.findViewById<View>(R.id.titleRecentlyViewed).isShown)
    }

    @Test
    fun changingTheCityReloadsHomeForTheNewCity() {
        val controller = startHome()
        val home = controller.get()
        // Home creates a guest cart on start. Waiting for it keeps that request from overlapping
        // the city change.
        waitUntil { prefs.guestCartID.isNotEmpty() }
        home.findViewById<View>(R.id.ll_city).performClick()

        val cities = follow(home, CitiesListActivity::class.java)
        val list = cities.findViewById<RecyclerView>(R.id.cityRecyclerView)
        waitUntil { count(list) == store.countryFor("sa_en").cities.size }
        // Submit is false: typing "jed" only filters the list, and exactly one city must remain.
        cities.findViewById<SearchView>(R.id.home_search_view).setQuery("jed", false)
        assertEquals(1, count(list))
        row(list, 0).findViewById<View>(R.id.city_name).performClick()
        waitUntil { cities.isFinishing }
        assertEquals("jeddah", prefs.selectedCityValue)

        // Hands the cities screen's result code back to Home as the answer to its request for
        // CitiesListActivity.
        shadowOf(home).receiveResult(Intent(home, CitiesListActivity::class.java), shadowOf(cities).resultCode, null)
        controller.pause().resume()
        // The header shows the new city as soon as Home resumes, before the product rows reload.
        assertEquals("Jeddah", home.findViewById<TextView>(R.id.city_name).text.toString())
        waitUntil { count(tab(home, R.string.home).findViewById(R.id.homeRecyclerView)) == 3 }
    }

    @Test
    fun cityListSearchWithoutMatchShowsTheEmptyViewAndAnUndeliverableCartKeepsTheOldCity() {
        val cart = runBlocking { repo.createGuestCartId().body()!! }
        // A cart holding ATLAS-BOOK-16-PRO for Riyadh sets up the case where a switch to Abha is
        // refused.
        runBlocking { repo.addtoCartGuest(cart, "riyadh", UpdateCart(CartItem("ATLAS-BOOK-16-PRO", 1, cart, null))) }
        prefs.guestCartID = cart
        val cities = Robolectric.buildActivity(CitiesListActivity::class.java).setup().get()
        val list = cities.findViewById<RecyclerView>(R.id.cityRecyclerView)
        waitUntil { count(list) > 0 }
        assertFalse(cities.findViewById<View>(R.id.empty_search_view).isShown)
        val search = cities.findViewById<SearchView>(R.id.home_search_view)
        search.setQuery("zzz", false)
        // A query that matches no city shows the empty view.
        assertEquals(View.VISIBLE, cities.findViewById<View>(R.id.empty_search_view).visibility)
        search.setQuery("abha", false)
        row(list, 0).findViewById<View>(R.id.city_name).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // When the cart can't be delivered to the new city, a toast says so, the list stays open
        // and Riyadh stays selected.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("can't be delivered"))
        assertFalse(cities.isFinishing)
        assertEquals("riyadh", prefs.selectedCityValue)
    }

    @Test
    fun choosingArabicInMoreRestartsHomeRightToLeft() {
        val home = startHome().get()
        val more = openMore(home)
        more.findViewById<View>(R.id.layout4).performClick()
        more.findViewById<View>(R.id.ll_arabic).performClick()
        // Picking Arabic finishes Home and saves "ar", so a fresh HomeActivity follows.
        assertTrue(home.isFinishing)
        assertEquals("ar", prefs.deviceLanguage)

        val arabic = follow(home, HomeActivity::class.java)
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.resources.configuration.layoutDirection)
        // Both the resources' configuration and the window's decor view must be right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.window.decorView.layoutDirection)
        val first = store.countryFor("sa_ar").cities.first()
        waitUntil { prefs.selectedCityValue.isNotEmpty() }
        // After the restart the app picks the first city of the Arabic country listing and shows
        // its Arabic name.
        assertEquals(first.code, prefs.selectedCityValue)
        assertEquals(first.name_ar, arabic.findViewById<TextView>(R.id.city_name).text.toString())
    }

    @Test
    fun choosingAnotherCountryInMoreRestartsHomeAsAGuestThere() {
        val home = startHome().get()
        waitUntil { prefs.guestCartID.isNotEmpty() }
        val oldCart = prefs.guestCartID
        val more = openMore(home)
        more.findViewById<View>(R.id.layoutCountry).performClick()
        // Clicking layoutCountry must expand the bottom sheet that holds the country list.
        val sheet = BottomSheetBehavior.from(more.findViewById<View>(R.id.bottomSheetCountryList))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        val list = more.findViewById<RecyclerView>(R.id.countryListRecyclerView)
        waitUntil { count(list) == store.seed.countries.size }
        // Oman's index in the seed list is used as the adapter position, so this relies on the
        // list keeping seed order.
        val oman = store.seed.countries.indexOfFirst { it.id == "oman" }
        row(list, oman).findViewById<View>(R.id.layout_radio).performClick()
        assertTrue(home.isFinishing)
        // Choosing a country saves both its URL code "om" and its id "oman" before Home finishes.
        assertEquals("om", prefs.getCountryCodeForURL())
        assertEquals("oman", prefs.selectedCountryId)

        val again = follow(home, HomeActivity::class.java)
        waitUntil { prefs.selectedCityValue.isNotEmpty() && prefs.guestCartID.isNotEmpty() }
        assertEquals(store.countryFor("om").cities.first().code, prefs.selectedCityValue)
        // A new country gets a new guest cart, so the old cart id must not carry over.
        assertNotEquals(oldCart, prefs.guestCartID)
        assertEquals(store.countryFor("om").cities.first().name, again.findViewById<TextView>(R.id.city_name).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun socialIconsOpenTheShopsLinks() {
        val home = startHome().get()
        val more = openMore(home)
        val twitter = more.findViewById<View>(R.id.btn_twitter)
        // The icons get their click listeners only after later work, so clicking earlier would do
        // nothing.
        waitUntil { twitter.hasOnClickListeners() }
        shot(home, "more")
        twitter.performClick()
        // nextStartedActivity removes the intent it returns, so the Instagram check below reads
        // the next one.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.data.toString().endsWith("social/twitter"))
        more.findViewById<View>(R.id.btn_instagram).performClick()
        assertTrue(shadowOf(home).nextStartedActivity.data.toString().endsWith("social/instagram"))
    }

    @Test
    fun logOutFromMoreRestartsHomeAsAGuest() {
        signIn()
        val home = startHome().get()
        val more = openMore(home)
        // The log-out row is shown only for a signed-in customer, so wait until it appears.
        waitUntil { more.findViewById<View>(R.id.layout5).visibility == View.VISIBLE }
        more.findViewById<View>(R.id.layout5).performClick()
        assertTrue(home.isFinishing)
        assertFalse(prefs.isCustomer)
        // Logging out clears the customer flag and the stored first name before Home restarts.
        assertEquals("", prefs.firstName)

        follow(home, HomeActivity::class.java)
        // The restarted Home opens as a guest and creates a new guest cart.
        waitUntil { prefs.guestCartID.isNotEmpty() }
        assertFalse(prefs.isCustomer)
    }

    @Test
    fun logOutFromPaymentsRestartsHomeAsAGuest() {
        signIn()
        val home = startHome().get()
        val more = openMore(home)
        waitUntil { more.findViewById<View>(R.id.tvPayments).visibility == View.VISIBLE }
        more.findViewById<View>(R.id.tvPayments).performClick()
        waitUntil { true }
        tab(home, R.string.payments).findViewById<View>(R.id.ivLogOut).performClick()
        assertTrue(home.isFinishing)
        assertFalse(prefs.isCustomer)
        follow(home, HomeActivity::class.java)
    }

    @Test
    fun aTokenTheShopNoLongerKnowsLogsOutToAGuestHome() {
        // A token the shop doesn't know. Home must find this out on start and drop the customer
        // session.
        prefs.customerAccessToken = "expired-token"
        startHome()
        waitUntil { !prefs.isCustomer }
        // A null token counts the same as an empty one.
        assertEquals("", prefs.customerAccessToken ?: "")
    }

    @Test
    fun lostNetworkShowsTheNoInternetScreenUntilItComesBack() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Saved so the original connection can be put back in finally, whether or not the test
        // passes.
        val online = connectivity.activeNetworkInfo
        // No active network info makes the app see itself as offline when Home starts.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        try {
            val home = startHome().get()
            waitUntil { shadowOf(home).peekNextStartedActivity() != null }
            val offline = follow(home, NoInternetActivity::class.java)
            assertFalse(offline.isFinishing)

            // Brings the network back, building a connected Wi-Fi info if there was none at the
            // start.
            shadowOf(connectivity).setActiveNetworkInfo(online ?: ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED))
            // Setting the network info doesn't notify anyone, so each registered callback is told
            // by hand that a network is available.
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            waitUntil { offline.isFinishing }
        } finally {
            // Restores the network for the tests that run after this one in the same JVM.
            shadowOf(connectivity).setActiveNetworkInfo(online)
        }
    }
}
