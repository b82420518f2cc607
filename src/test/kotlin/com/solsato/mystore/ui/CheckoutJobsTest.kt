/*
 * Drives the cart tab and the checkout screens under Robolectric against the shop held by
 * TestShop.server, and checks both what the screens show and what the shop recorded for carts and
 * orders. Each test starts from the preferences set in @Before: English, first run done, URL
 * country "sa", the first English city, no token and no guest cart. It then fills a cart through
 * MainRepository with guestCart, or with signIn and customerCart, and opens the cart tab of
 * HomeActivity. follow moves from screen to screen, and results of screens started for a result
 * are passed back by hand with receiveResult. waitUntil polls for asynchronous work, and later
 * also advances the main looper clock for delayed posts.
 */
package com.solsato.mystore.ui

import android.Manifest
import android.content.Intent
import android.location.Address
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.maps.model.LatLng
import com.solsato.mystore.ui.activity.PaymentFailureActivity
import java.util.Locale
import org.robolectric.RuntimeEnvironment
import android.widget.TextView
import android.widget.EditText
import com.solsato.mystore.ui.activity.orderList.OrderDetailsActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solsato.mystore.R
import com.solsato.mystore.Screens.follow
import com.solsato.mystore.Screens.shot
import com.solsato.mystore.Screens.waitUntil
import com.solsato.mystore.TestShop
import com.solsato.mystore.PlaceGeocoder
import com.solsato.mystore.ReadyMap
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.authnetication.UserLoginInput
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.ui.activity.authentication.LoginActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.map.MapsActivity
import com.solsato.mystore.ui.activity.personalinfo.PersonalInfoActivity
import com.solsato.mystore.ui.activity.empdiscount.EmployeeDiscountActivity
import com.solsato.mystore.ui.activity.guestinfo.GuestInfoActivity
import com.solsato.mystore.ui.fragments.cart.CartFragment
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.LANGUAGE
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The cart tab and checkout (jobs 15-20), against the shop stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [PlaceGeocoder::class, ReadyMap::class])
class CheckoutJobsTest {
    /**
     * A getter, so each read goes back to TestShop.server.store rather than keeping one reference.
     */
    private val shop get() = TestShop.server.store
    private val repo by lazy { MainRepository(ApiHelper(RetrofitBuilder.apiService)) }
    private val prefs get() = SharedPrefrenceManager.sharedPrefInstance
    /**
     * The first city the shop lists for English; the same code goes into the preferences and into
     * every repository cart call, so the screens and the test address one city.
     */
    private val city get() = shop.countryFor("en").cities.first().code

    @Before
    fun firstRunDone() {
        // Reading TestShop.server here makes sure the object is initialised before any preference
        // or repository call below.
        TestShop.server
        prefs.setDeviceLanguage(LANGUAGE.EN.savedName)
        prefs.setFirstRun(false)
        prefs.setCountryCodeForURL("sa")
        prefs.setSelectedCityValue(city)
        // Empty token and guest cart id: every test starts signed out with no cart, and chooses
        // its own through guestCart or signIn.
        prefs.setCustomerAccessToken("")
        prefs.setGuestCartID("")
    }

    /** A new guest cart holding [skus], filled through the app's repository, as the product screen does. */
    private fun guestCart(vararg skus: String): String = runBlocking {
        // The response body is the new cart id; !! fails the test at once if the call returned
        // none.
        val id = repo.createGuestCartId().body()!!
        // One row per SKU, each with quantity 1 and the quote id set to the cart id, so
        // guestCart("A", "B") yields two rows of 1. With no SKUs the cart stays empty.
        skus.forEach { sku ->
            repo.addtoCartGuest(id, city, UpdateCart(CartItem().apply { setMSku(sku); setMQty(1); setMQuoteId(id) }))
        }
        // Saved so that the cart tab loads this cart rather than making a new one.
        prefs.setGuestCartID(id)
        id
    }

    private fun openCart(): Pair<HomeActivity, View> {
        // setup() runs the activity through create, start and resume, so the bottom navigation
        // exists to be switched.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.cart
        // The tab switch runs a fragment transaction that completes later, so the fragment is
        // waited for before its view is read.
        waitUntil { home.supportFragmentManager.fragments.any { it is CartFragment && it.isVisible } }
        return home to home.supportFragmentManager.fragments.first { it is CartFragment }.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun RecyclerView.row(i: Int): View {
        // 720 px is 360dp at xhdpi's scale of 2, the width set in @Config; measuring and laying
        // out by hand makes the list bind its rows, since findViewHolderForAdapterPosition returns
        // null for a row that is not bound, and !! would then fail.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 720, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The seed customer signed in as LoginActivity leaves it, with an empty cart to start from. */
    private fun signIn(): String = runBlocking {
        // The login body is the access token; the seed customer's record is fetched next to copy
        // its profile into the preferences.
        val token = repo.login(UserLoginInput("test@example.com", "Test@1234")).body()!!
        val u = shop.customers.first { it.email == "test@example.com" }
        prefs.setCustomerAccessToken(token)
        prefs.setFirstName(u.firstname); prefs.setLastName(u.lastname); prefs.setUserEmail(u.email); prefs.setMobile(u.mobile)
        prefs.setEmailVerified(true); prefs.setMobileVerified(true)
        // Every customer call below takes this "bearer <token>" string as its authorization
        // argument, and the helper returns it for the tests to reuse.
        val bearer = "bearer $token"
        // Each item already in the customer's cart is deleted and any promo code removed, so items
        // or a coupon left by an earlier test do not carry over.
        repo.getCustomerCartAPI(bearer, city).body()!!.forEach { repo.deleteCustomerItemFromCart(bearer, it.item_id.toString()) }
        repo.deleteCustomerPromoCode(bearer, city)
        bearer
    }

    private fun customerCart(bearer: String, vararg skus: String) = runBlocking {
        // No quote id is set here, unlike guestCart: the customer cart is reached through the
        // bearer token.
        skus.forEach { sku -> repo.addtoCartCustomer(bearer, city, UpdateCart(CartItem().apply { setMSku(sku); setMQty(1) })) }
        // Returns the shop's record of the customer's cart; tests fetch it once and then poll its
        // fields, so they depend on it showing later changes.
        shop.customerCart(shop.customers.first { it.email == "test@example.com" })
    }

    /** Which of [ids] show on screen. */
    private fun View.shown(vararg ids: Int) = ids.map { findViewById<View>(it).isShown }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cartTabListsTheGuestCartWithItsTotalAndChangesQuantities() {
        // Row 0 is taken below to be ORBIT-S22, the first SKU added.
        val id = guestCart("ORBIT-S22", "ECHO-BUDS")
        val (home, view) = openCart()
        val list = view.findViewById<RecyclerView>(R.id.lstCart)
        waitUntil { list.adapter?.itemCount == 2 }
        // The list container must be visible once both rows have loaded.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.consCartLst).visibility)
        // Items, promo row, total and Check out show; the empty cart's Start shopping does not.
        assertEquals(listOf(true, true, true, true, false), view.shown(R.id.lstCart, R.id.etPromoCode, R.id.lblTotalCart, R.id.btnCheckout, R.id.btnStartShopping))
        shot(home, "cart-full")
        assertEquals("1", list.row(0).text(R.id.lblProductCount))
        // The total must be the shop's subtotal to two decimals, then a space and the seed
        // currency; a subtotal of 1234.5 must read "1234.50" followed by the currency.
        assertEquals(String.format(java.util.Locale.US, "%.2f", shop.totals(shop.guestCart(id)).subtotal) + " " + shop.seed.currency, view.text(R.id.lblTotalCart))

        // The increment must reach the shop: the row must show 2 and the shop's quantity for
        // ORBIT-S22 must go from 1 to 2, with the list still at two rows.
        list.row(0).findViewById<View>(R.id.imgProductIncrement).performClick()
        waitUntil { list.adapter!!.itemCount == 2 && list.row(0).text(R.id.lblProductCount) == "2" }
        assertEquals(2, shop.guestCart(id).items.first { it.sku == "ORBIT-S22" }.qty)

        // Decrement takes the same row back from 2 to 1, both on screen and in the shop.
        list.row(0).findViewById<View>(R.id.imgProductDecrement).performClick()
        waitUntil { list.row(0).text(R.id.lblProductCount) == "1" }
        assertEquals(1, shop.guestCart(id).items.first { it.sku == "ORBIT-S22" }.qty)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cartRowOptionsMoveToWishlistAndDeleteDownToTheEmptyCart() {
        val bearer = signIn()
        // Fetched before the delete below and checked empty afterwards, so this record has to
        // follow the shop's later changes.
        val cart = customerCart(bearer, "ORBIT-A13")
        val (home, view) = openCart()
        val list = view.findViewById<RecyclerView>(R.id.lstCart)
        waitUntil { list.adapter?.itemCount == 1 }

        list.row(0).findViewById<View>(R.id.imgOption).performClick()
        // The options sheet is a fragment shown after the click; sheet returns null until its view
        // exists.
        waitUntil { sheet(home) != null }
        sheet(home)!!.findViewById<View>(R.id.lblWishlist).performClick()
        val u = shop.customers.first { it.email == "test@example.com" }
        // The seed customer's wishlist must gain the SKU; the item stays in the cart, since row 0
        // is opened again below.
        waitUntil { "ORBIT-A13" in u.wishlist }

        list.row(0).findViewById<View>(R.id.imgOption).performClick()
        waitUntil { sheet(home) != null }
        sheet(home)!!.findViewById<View>(R.id.lblDelete).performClick()
        // Deleting the only item must switch the tab to its empty layout.
        waitUntil { view.findViewById<View>(R.id.consEmptyCart).visibility == View.VISIBLE }
        assertTrue(cart.items.isEmpty())
        assertEquals(View.GONE, view.findViewById<View>(R.id.consCartLst).visibility)
        // Only the empty view shows, with Start shopping: no list, promo row, Check out or loading skeleton.
        assertEquals(listOf(true, false, false, false, false), view.shown(R.id.btnStartShopping, R.id.lstCart, R.id.etPromoCode, R.id.btnCheckout, R.id.cart_shimmer))
        shot(home, "cart-empty")
    }

    /**
     * The first options-sheet fragment that already has a view, or null while none is showing.
     */
    private fun sheet(home: HomeActivity) = home.supportFragmentManager.fragments
        .firstOrNull { it is CartProductListAdapter.BottomSheetCartOption && it.view != null }?.view

    @Test
    fun guestChecksOutThroughContinueAsGuestWithAnOtpVerifiedMobileAndAnAddressPickedOnTheMap() {
        // Without a customer token, Check out goes to LoginActivity rather than straight to
        // checkout.
        guestCart("ORBIT-S22")
        val (home, view) = openCart()
        waitUntil { view.findViewById<RecyclerView>(R.id.lstCart).adapter?.itemCount == 1 }
        view.findViewById<View>(R.id.btnCheckout).performClick()
        val login = follow(home, LoginActivity::class.java)
        login.findViewById<View>(R.id.cont_as_guest_btn).performClick()
        val checkout = follow(login, CheckOutActivity::class.java)
        // Continuing as a guest opens checkout and finishes the login screen.
        assertTrue(login.isFinishing)
        // later, not waitUntil, because the checkout screen fills its cart list only after a
        // delay.
        later { checkout.findViewById<RecyclerView>(R.id.cartProductsRecyclerView).adapter?.itemCount == 1 }
        // No guest details have been entered yet, so the user info line is empty.
        assertEquals("", checkout.text(R.id.tvUserInfo))

        checkout.findViewById<View>(R.id.rlUserInfo).performClick()
        // The request is kept so that GuestInfoActivity's result can be handed back to checkout
        // with receiveResult below.
        val started = shadowOf(checkout).peekNextStartedActivityForResult().intent
        val info = follow(checkout, GuestInfoActivity::class.java)
        // A mobile beginning with 5 that changes with the clock, so repeated runs do not reuse one
        // guest's mobile or email.
        val mobile = "5" + (10000000 + System.nanoTime() % 89999999)
        info.findViewById<EditText>(R.id.etFirstName).setText("Huda")
        info.findViewById<EditText>(R.id.etLastName).setText("Saleh")
        info.findViewById<EditText>(R.id.etMobileNumber).setText(mobile)
        info.findViewById<EditText>(R.id.etEmail).setText("huda$mobile@example.com")
        // Verify opens a dialog with an OTP field; the code is the last one the shop sent to this
        // mobile.
        info.findViewById<View>(R.id.btnVerify).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etOTP) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etOTP).setText(TestShop.server.lastOtp(mobile))
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        // Once the OTP is accepted, the Verify button's text becomes the verified tick string.
        waitUntil { info.findViewById<TextView>(R.id.btnVerify).text == info.getString(R.string.verified_tick) }
        // The guest cart in the shop must record the mobile as verified.
        assertEquals(true, shop.guestCart(prefs.guestCartID).guestInfo?.get("mobile_verified")?.asBoolean)
        info.findViewById<View>(R.id.btnContinue).performClick()
        assertTrue(info.isFinishing)
        // The info screen has finished, so its result code and intent are delivered to checkout,
        // after which the user info line must name the email.
        shadowOf(checkout).receiveResult(started, shadowOf(info).resultCode, shadowOf(info).resultIntent)
        assertTrue(checkout.text(R.id.tvUserInfo).contains("huda$mobile@example.com"))

        // Location mode and both location permissions are set on the device before the map screen
        // opens.
        android.provider.Settings.Secure.putInt(checkout.contentResolver, android.provider.Settings.Secure.LOCATION_MODE, android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        shadowOf(checkout.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Cleared so that the wait below only passes once the new map screen has set its own tap
        // handler.
        ReadyMap.tap = null
        checkout.findViewById<View>(R.id.rlShipping).performClick()
        val toMap = shadowOf(checkout).peekNextStartedActivityForResult().intent
        val map = follow(checkout, MapsActivity::class.java)
        // The map screen starts with the guest's first name filled in.
        assertEquals("Huda", map.findViewById<TextView>(R.id.etFirstName).text.toString())
        waitUntil { ReadyMap.tap != null }
        val c = shop.city(city)!!
        // The address the geocoder shadow will return for the next tap.
        PlaceGeocoder.place = Address(Locale.US).apply { setAddressLine(0, "King Fahd Road"); locality = c.name; postalCode = "12211"; featureName = "7421" }
        // One degree of latitude north of the city, about 111 km, must leave the address empty; a
        // tap 0.01 degree off in both directions must fill it from the geocoder.
        ReadyMap.tap!!(LatLng(c.lat + 1, c.lng))
        assertEquals("", map.findViewById<EditText>(R.id.etAddress).text.toString())
        ReadyMap.tap!!(LatLng(c.lat + 0.01, c.lng + 0.01))
        assertEquals("King Fahd Road", map.findViewById<EditText>(R.id.etAddress).text.toString())
        map.findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { map.isFinishing }
        // The map has finished, so its result goes back to checkout through the request kept
        // above.
        shadowOf(checkout).receiveResult(toMap, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        // Kept because the preference is replaced once the order is placed, as the last check
        // shows.
        val cartId = prefs.guestCartID
        val cart = shop.guestCart(cartId)
        // The address must be saved in the shop's cart and the payment choices listed before going
        // on.
        later { cart.address != null && (checkout.findViewById<RecyclerView>(R.id.paymentsListRecyclerView).adapter?.itemCount ?: 0) > 0 }
        // The street list holds the feature name first, then the address line.
        assertEquals(listOf("7421", "King Fahd Road"), cart.address!!.street)

        val slots = checkout.findViewById<RecyclerView>(R.id.deliveryTimingsRecyclerView)
        waitUntil { (slots.adapter?.itemCount ?: 0) > 0 }
        slots.row(0).findViewById<View>(R.id.layout_radio).performClick()
        // Choosing the first slot must set the shop cart's delivery time to the shop's first slot.
        waitUntil { cart.deliveryTime == shop.deliverySlots().first() }
        // The latest dialog so far is the guest info OTP; keeping it lets the wait below tell a
        // new OTP dialog from it.
        val infoOtp = ShadowDialog.getLatestDialog()
        checkout.findViewById<RecyclerView>(R.id.paymentsListRecyclerView).rowNamed("Cash on delivery")
            .findViewById<View>(R.id.layout_radio).performClick()
        waitUntil { ShadowDialog.getLatestDialog() !== infoOtp && ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etOTP) != null }
        val otp = ShadowDialog.getLatestDialog()
        otp.findViewById<EditText>(R.id.etOTP).setText(TestShop.server.lastOtp(mobile))
        otp.findViewById<View>(R.id.btnConfirm).performClick()
        // After the OTP is confirmed, the shop cart must hold a cash-on-delivery payment.
        waitUntil { cart.payments.any { it.code == "cashondelivery" } }
        checkout.findViewById<View>(R.id.btnPlaceOrder).performClick()
        // Placing the order must start OrderDetailsActivity, whose order_id extra must be the
        // shop's newest order for this cart id.
        later { shadowOf(checkout).peekNextStartedActivity()?.component?.className == OrderDetailsActivity::class.java.name }
        val order = shop.orders.last { it.quoteId == cartId }
        assertEquals(order.id.toString(), shadowOf(checkout).peekNextStartedActivity().getStringExtra("order_id"))
        // The order name comes from the guest details entered above.
        assertEquals("Huda Saleh", order.name)
        // Once ordered, the saved guest cart id must change from the one just used.
        waitUntil { prefs.guestCartID != cartId }
    }

    /** Waits while the main looper's clock runs on (the checkout screen loads its cart list after a delay). */
    private fun later(done: () -> Boolean) = waitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); done() }

    /** The signed-in customer's checkout, opened from the cart tab, with the saved address chosen from the in-screen list. */
    private fun customerCheckoutWithAddress(vararg skus: String): CheckOutActivity {
        val bearer = signIn()
        customerCart(bearer, *skus)
        val (home, view) = openCart()
        // Waits for one row per SKU before checking out.
        waitUntil { view.findViewById<RecyclerView>(R.id.lstCart).adapter?.itemCount == skus.size }
        view.findViewById<View>(R.id.btnCheckout).performClick()
        // Signed in, Check out opens checkout directly, with no login screen between.
        val checkout = follow(home, CheckOutActivity::class.java)
        // The shipping row opens the in-screen list of saved addresses, and the first is chosen.
        checkout.findViewById<View>(R.id.rlShipping).performClick()
        val addresses = checkout.findViewById<RecyclerView>(R.id.addressRecyclerView)
        waitUntil { (addresses.adapter?.itemCount ?: 0) > 0 }
        addresses.row(0).findViewById<View>(R.id.address_item_container).performClick()
        // The total and the payment choices must be filled before a test goes on.
        later { checkout.text(R.id.tvTotal).isNotEmpty() && (checkout.findViewById<RecyclerView>(R.id.paymentsListRecyclerView).adapter?.itemCount ?: 0) > 0 }
        // The screen's own delayed cart reload comes first, or it would find the cart emptied by the order and close the screen.
        later { checkout.findViewById<RecyclerView>(R.id.cartProductsRecyclerView).adapter?.itemCount == skus.size }
        // Returned with the address set and the delayed cart reload done; no slot or payment has
        // been chosen yet.
        return checkout
    }

    /**
     * Activity counterpart of the View.text helper above, used on the checkout and failure
     * screens.
     */
    private fun android.app.Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Lays out each row and picks the first whose payment name starts with name, so a label with
     * more text after "Cash on delivery" still matches; first throws if no row matches.
     */
    private fun RecyclerView.rowNamed(name: String): View =
        (0 until adapter!!.itemCount).map { row(it) }.first { it.text(R.id.payment_name).startsWith(name) }

    @Test
    fun customerChecksOutWithAddressSlotAndCashOnDeliveryToTheOrder() {
        val checkout = customerCheckoutWithAddress("ORBIT-A13")
        val u = shop.customers.first { it.email == "test@example.com" }
        // With a signed-in customer, the user info line shows the customer's email.
        assertTrue(checkout.text(R.id.tvUserInfo).contains(u.email))
        checkout.findViewById<View>(R.id.rlUserInfo).performClick()
        // nextStartedActivity, unlike peek, takes this intent off the queue, so the later peek for
        // OrderDetailsActivity does not see it.
        assertEquals(PersonalInfoActivity::class.java.name, shadowOf(checkout).nextStartedActivity.component!!.className)
        assertTrue(checkout.text(R.id.tvShippingInfo).isNotEmpty())
        val cart = shop.customerCart(u)
        // The total text is cut at the first space and its commas removed, so "1,234.50" followed
        // by the currency becomes 1234.5, which must match the shop's grand total within 0.01.
        assertEquals(shop.totals(cart).grand, checkout.text(R.id.tvTotal).substringBefore(" ").replace(",", "").toDouble(), 0.01)

        val slots = checkout.findViewById<RecyclerView>(R.id.deliveryTimingsRecyclerView)
        waitUntil { (slots.adapter?.itemCount ?: 0) > 0 }
        slots.row(0).findViewById<View>(R.id.layout_radio).performClick()
        waitUntil { cart.deliveryTime == shop.deliverySlots().first() }

        checkout.findViewById<RecyclerView>(R.id.paymentsListRecyclerView).rowNamed("Cash on delivery")
            .findViewById<View>(R.id.layout_radio).performClick()
        // For a customer, choosing cash on delivery opens an OTP dialog; the code is the last one
        // sent to the customer's mobile.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etOTP).setText(TestShop.server.lastOtp(u.mobile))
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        // The shop cart must be OTP-verified and hold the cash-on-delivery payment before the
        // order is placed.
        waitUntil { cart.otpVerified && cart.payments.any { it.code == "cashondelivery" } }
        checkout.findViewById<View>(R.id.btnPlaceOrder).performClick()
        later { shadowOf(checkout).peekNextStartedActivity()?.component?.className == OrderDetailsActivity::class.java.name }
        val order = shop.orders.last { it.customerId == u.id }
        assertEquals(order.id.toString(), shadowOf(checkout).peekNextStartedActivity().getStringExtra("order_id"))
        // A cash-on-delivery order is recorded as pending.
        assertEquals("pending", order.status)
    }

    @Test
    fun promoCodeAppliesAndRemovesButAWrongOrExpiredCodeIsRefused() {
        val checkout = customerCheckoutWithAddress("ORBIT-A13")
        val cart = shop.customerCart(shop.customers.first { it.email == "test@example.com" })
        val code = checkout.findViewById<EditText>(R.id.etPromoCode)
        val button = checkout.findViewById<TextView>(R.id.btnApplyPromo)
        // Both codes must be refused with a toast naming the code, and the shop cart's coupon must
        // stay empty each time.
        for (wrong in listOf("NOSUCH", "OLD20")) {
            code.setText(wrong)
            button.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast()?.contains(wrong) == true }
            assertEquals("", cart.coupon)
        }
        // The latest toast is the one for OLD20, the second code tried, and it must say the code
        // has expired.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("expired"))

        code.setText("SAVE10")
        button.performClick()
        // An accepted code turns the button into Remove and shows the discount line.
        waitUntil { button.text == checkout.getString(R.string.remove) && checkout.findViewById<View>(R.id.tvDiscount).visibility == View.VISIBLE }
        assertEquals("SAVE10", cart.coupon)
        // The discount line must include the shop's discount to two decimals.
        assertTrue(checkout.text(R.id.tvDiscount).contains(String.format(java.util.Locale.US, "%.2f", shop.totals(cart).discount)))

        button.performClick()
        // A second click on the button removes the coupon from the shop cart.
        waitUntil { cart.coupon.isEmpty() }
    }

    /** Checkout -> employee discount, with its one product listed and the payment choices open. */
    private fun employeeDiscountFrom(checkout: CheckOutActivity): Pair<Intent, EmployeeDiscountActivity> {
        // The employee discount row appears only after the screen's delayed load, hence later.
        later { checkout.findViewById<View>(R.id.rlEmpDiscount).visibility == View.VISIBLE }
        checkout.findViewById<View>(R.id.rlEmpDiscount).performClick()
        // Kept so that the employee discount screen's result can be delivered back to checkout.
        val started = shadowOf(checkout).peekNextStartedActivityForResult().intent
        val eds = follow(checkout, EmployeeDiscountActivity::class.java)
        waitUntil { eds.findViewById<RecyclerView>(R.id.empDiscProductsRecyclerView).adapter?.itemCount == 1 }
        // Opens the payment choices, so a test can pick a discount or installments next.
        eds.findViewById<View>(R.id.tvPayments).performClick()
        return started to eds
    }

    @Test
    fun employeeDiscountScreenAppliesTheDiscountToTheChosenProduct() {
        val checkout = customerCheckoutWithAddress("ORBIT-A13")
        val cart = shop.customerCart(shop.customers.first { it.email == "test@example.com" })
        val (started, eds) = employeeDiscountFrom(checkout)
        val products = eds.findViewById<RecyclerView>(R.id.empDiscProductsRecyclerView)
        // Outright discount, then the only product, then Done.
        eds.findViewById<View>(R.id.employee_discount).performClick()
        products.row(0).findViewById<View>(R.id.llEmpProd).performClick()
        eds.findViewById<View>(R.id.btnDone).performClick()
        waitUntil { eds.isFinishing }
        // The shop records the discount while the screen finishes, before checkout has received
        // any result.
        assertEquals(1, cart.eds.size)
        shadowOf(checkout).receiveResult(started, shadowOf(eds).resultCode, shadowOf(eds).resultIntent)
        // After the result, the promo code row is hidden.
        assertEquals(View.GONE, checkout.findViewById<View>(R.id.llPromoCode).visibility)
        // Polls until the parsed total, with commas removed as above, equals the shop's grand
        // total after the discount.
        waitUntil { checkout.text(R.id.tvTotal).substringBefore(" ").replace(",", "").toDoubleOrNull() == shop.totals(cart).grand }
    }

    @Test
    fun employeeDiscountInstallmentsReturnToCheckoutWithTheTenureAndOrderWithIt() {
        val checkout = customerCheckoutWithAddress("ORBIT-A13")
        val u = shop.customers.first { it.email == "test@example.com" }
        val (started, eds) = employeeDiscountFrom(checkout)
        val products = eds.findViewById<RecyclerView>(R.id.empDiscProductsRecyclerView)
        eds.findViewById<View>(R.id.monthly_installment).performClick()
        products.row(0).findViewById<View>(R.id.llEmpProd).performClick()
        val tenures = eds.findViewById<RecyclerView>(R.id.paymentTenuresRecyclerView)
        // Installments offer exactly three tenures for this product.
        waitUntil { tenures.adapter?.itemCount == 3 }
        eds.findViewById<View>(R.id.tvTenure).performClick()
        // The second tenure, index 1, is chosen; the screen must return it as the tenure extra
        // "12".
        tenures.row(1).findViewById<View>(R.id.layout_radio).performClick()
        eds.findViewById<View>(R.id.btnDone).performClick()
        waitUntil { eds.isFinishing }
        assertEquals("12", shadowOf(eds).resultIntent.getStringExtra("tenure"))
        shadowOf(checkout).receiveResult(started, shadowOf(eds).resultCode, shadowOf(eds).resultIntent)
        // Back in checkout, the payment line names the employee discount and Place order is shown.
        assertEquals(checkout.getString(R.string.employee_discount), checkout.text(R.id.tvChoosePayment))
        assertEquals(View.VISIBLE, checkout.findViewById<View>(R.id.btnPlaceOrder).visibility)
        checkout.findViewById<View>(R.id.btnPlaceOrder).performClick()
        later { shadowOf(checkout).peekNextStartedActivity()?.component?.className == OrderDetailsActivity::class.java.name }
        // The order must hold exactly one installment payment, with tenure 12; single fails on
        // none or two.
        assertEquals("12", shop.orders.last { it.customerId == u.id }.payments.single { it.code == "installment" }.tenure)
    }

    @Test
    fun qitafPointsPayPartOfTheOrderWithThePinSentToTheMobile() {
        // KITE-105 is the product for which checkout must show the Qitaf block.
        val checkout = customerCheckoutWithAddress("KITE-105")
        val u = shop.customers.first { it.email == "test@example.com" }
        assertEquals(View.VISIBLE, checkout.findViewById<View>(R.id.llQitaf).visibility)
        // Qitaf's mobile field and Apply show once Qitaf is chosen, not before.
        val before = checkout.window.decorView.shown(R.id.etQitafMobile, R.id.btnApplyQitaf)
        // Setting isChecked directly fires the checkbox's change listener without a click.
        checkout.findViewById<android.widget.CheckBox>(R.id.radioQitaf).isChecked = true
        assertEquals(listOf(listOf(false, false), listOf(true, true)), listOf(before, checkout.window.decorView.shown(R.id.etQitafMobile, R.id.btnApplyQitaf)))
        checkout.findViewById<EditText>(R.id.etQitafMobile).setText(u.mobile)
        checkout.findViewById<View>(R.id.btnApplyQitaf).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etOTPQitaf) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // The PIN is the last OTP sent to the customer's mobile, with 50 entered as the amount to
        // pay in points.
        dialog.findViewById<EditText>(R.id.etOTPQitaf).setText(TestShop.server.lastOtp(u.mobile))
        dialog.findViewById<EditText>(R.id.etAmount).setText("50")
        dialog.findViewById<View>(R.id.btnConfirmQitaf).performClick()
        val cart = shop.customerCart(u)
        waitUntil { checkout.text(R.id.btnApplyQitaf) == checkout.getString(R.string.confirmed) }
        // The shop cart must record a Qitaf payment of 50.
        assertEquals(50.0, cart.payments.first { it.code == "qitaf" }.amount, 0.001)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSavedCardGoesToThePayfortStandInWhichFailsAndTheCartIsRenewed() {
        val checkout = customerCheckoutWithAddress("ORBIT-A13")
        shot(checkout, "checkout")
        val u = shop.customers.first { it.email == "test@example.com" }
        val payments = checkout.findViewById<RecyclerView>(R.id.paymentsListRecyclerView)
        payments.rowNamed("Credit or debit card").findViewById<View>(R.id.layout_radio).performClick()
        // Looked up again on each call, since the row taken before the click may not be the one
        // bound after the list redraws.
        val cards = { payments.rowNamed("Credit or debit card").findViewById<RecyclerView>(R.id.savedCardRecyclerView) }
        // Choosing card payment lists one saved card per card on the customer's record.
        waitUntil { cards().adapter?.itemCount == u.cards.size }
        cards().row(0).performClick()
        // Picking the first saved card shows its number on the checkout screen.
        assertEquals(u.cards[0].card_number, checkout.text(R.id.tvCardNo))
        // A plain cart paid by card: the card shows, no Qitaf or recharge field or their Apply.
        assertEquals(listOf(true, false, false, false, false), checkout.window.decorView.shown(R.id.tvCardNo, R.id.etQitafMobile, R.id.btnApplyQitaf, R.id.mobileNoQuickRecharge, R.id.btnApplyQuickRecharge))
        // The user cart id is empty before the order.
        assertEquals("", prefs.userCartID)
        checkout.findViewById<View>(R.id.btnPlaceOrder).performClick()
        // shop.customerCart(u) is read on every poll, so the saved id is compared with whichever
        // cart the shop holds for the customer after the failed payment.
        waitUntil { prefs.userCartID == shop.customerCart(u).id }
        assertTrue(checkout.isFinishing)
        assertEquals(checkout.getString(R.string.payment_failure), ShadowToast.getTextOfLatestToast())
        // The failed card order stays pending_payment, checkout finishes, and the toast shows the
        // payment failure message.
        assertEquals("pending_payment", shop.orders.last { it.customerId == u.id }.status)
    }

    @Test
    fun stcPayTakesAMobileNumberAndPlacesTheOrder() {
        val checkout = customerCheckoutWithAddress("ORBIT-A13")
        val u = shop.customers.first { it.email == "test@example.com" }
        val payments = checkout.findViewById<RecyclerView>(R.id.paymentsListRecyclerView)
        payments.rowNamed("STC Pay").findViewById<View>(R.id.layout_radio).performClick()
        val row = payments.rowNamed("STC Pay")
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.llstcMobile).visibility)
        row.findViewById<EditText>(R.id.etMobile).setText("412345678")
        row.findViewById<View>(R.id.btnVerify).performClick()
        // A number starting with 4 is refused, with a toast that is the valid-mobile message
        // followed by " 5".
        assertEquals(checkout.getString(R.string.please_enter_valid_mobile) + " 5", ShadowToast.getTextOfLatestToast())

        // The same nine digits starting with 5 are accepted, and the order can then be placed.
        row.findViewById<EditText>(R.id.etMobile).setText("512345678")
        row.findViewById<View>(R.id.btnVerify).performClick()
        checkout.findViewById<View>(R.id.btnPlaceOrder).performClick()
        later { shadowOf(checkout).peekNextStartedActivity()?.component?.className == OrderDetailsActivity::class.java.name }
        val order = shop.orders.last { it.customerId == u.id }
        assertEquals(order.id.toString(), shadowOf(checkout).peekNextStartedActivity().getStringExtra("order_id"))
        // The order must carry exactly one payment, stcpay, and be pending.
        assertEquals(listOf("stcpay"), order.payments.map { it.code })
        assertEquals("pending", order.status)
    }

    /** Nothing in the program starts the failure screen: it is started as a host would, with the extras it reads. */
    @Test
    fun paymentFailureScreenNamesTheOrderAndTheReasonAndCloses() {
        // Builds the failure screen with both extras it reads; the tests below vary the order id.
        fun failure(order: String) = Robolectric.buildActivity(PaymentFailureActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PaymentFailureActivity::class.java)
                .putExtra("order_uuid", order).putExtra("error_message", "Card declined")).setup().get()
        val screen = failure("100000007")
        assertEquals(screen.getString(R.string.failure_message_2), screen.text(R.id.failure_message))
        // With an order id, the title names the order and then the error message.
        assertEquals("Order 100000007 failed: Card declined", screen.text(R.id.tv_failure_title))
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(screen.isFinishing)

        val noOrder = failure("")
        // An empty order id gives the general title, still followed by the error message.
        assertEquals("Oh, something went wrong: Card declined", noOrder.text(R.id.tv_failure_title))

        // Started with no order id at all: the same message as for an empty one, no "null" order.
        val noExtra = Robolectric.buildActivity(PaymentFailureActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PaymentFailureActivity::class.java).putExtra("error_message", "Card declined")).setup().get()
        // With no order id extra at all, both texts must match the empty-id case.
        assertEquals(listOf(noOrder.text(R.id.failure_message), "Oh, something went wrong: Card declined"),
            listOf(noExtra.text(R.id.failure_message), noExtra.text(R.id.tv_failure_title)))
    }

    @Test
    fun aGuestCartTheShopNoLongerHasShowsAsTheEmptyCartWithRecommendations() {
        // A cart id the shop does not know; the tab must fall back to its empty view.
        prefs.setGuestCartID("expired")
        val (_, view) = openCart()
        // The empty view lists its recommendations as exactly one row.
        waitUntil { view.findViewById<RecyclerView>(R.id.lstRecommendedProducts).adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.consEmptyCart).visibility)
    }

    @Test
    fun theMapSaysWhyWhenTheCityBordersCantBeFetched() {
        // ServerSocket(0) binds a free port and use closes it again, so the port is most likely
        // unused and connections to it fail.
        val closed = java.net.ServerSocket(0).use { it.localPort }
        // Points the API base URL at that closed port before the map screen starts.
        System.setProperty("mystore.api.baseUrl", "http://127.0.0.1:$closed/rest/")
        Robolectric.buildActivity(MapsActivity::class.java).setup()
        // The map's toast must include the port, so it says which address could not be reached.
        waitUntil { ShadowToast.getTextOfLatestToast()?.contains("$closed") == true }
    }

    @Test
    fun buyNowOnAConfigurableRecommendationInTheEmptyCartGoesToCheckoutWithTheChosenOption() {
        // guestCart with no SKUs gives an empty guest cart, so the tab shows the empty view with
        // its recommendations.
        val id = guestCart()
        val (home, view) = openCart()
        val rows = view.findViewById<RecyclerView>(R.id.lstRecommendedProducts)
        waitUntil { rows.adapter?.itemCount == 1 }
        // The single recommendation row holds a horizontal product list; each position is scrolled
        // to and laid out until the one named "Nova X5" is found.
        val strip = rows.row(0).findViewById<RecyclerView>(R.id.homeSubRecyclerView)
        (0 until strip.adapter!!.itemCount).firstNotNullOf { i -> strip.scrollToPosition(i); strip.row(i).takeIf { it.text(R.id.productName) == "Nova X5" } }
            .findViewById<View>(R.id.btn_buynow).performClick()
        // Buy now shows the product's option groups inside the cart fragment's view.
        val groups = view.findViewById<RecyclerView>(R.id.configListRecyclerView)
        waitUntil { (groups.adapter?.itemCount ?: 0) > 0 }
        // In the "Color" group, each option is scrolled to until "White" is found and clicked.
        val colours = (0 until groups.adapter!!.itemCount).map { groups.row(it) }.first { it.text(R.id.config_title) == "Color" }
            .findViewById<RecyclerView>(R.id.configRecyclerView)
        (0 until colours.adapter!!.itemCount).firstNotNullOf { i -> colours.scrollToPosition(i); colours.row(i).takeIf { it.text(R.id.name) == "White" } }
            .findViewById<View>(R.id.main_container).performClick()
        // The chosen option must set the total to "SAR 2799.00", with the currency first, unlike
        // the cart total.
        waitUntil { view.text(R.id.tv_total) == "SAR 2799.00" }
        view.findViewById<View>(R.id.btnAddCart).performClick()
        waitUntil { shadowOf(home).peekNextStartedActivity()?.component?.className == CheckOutActivity::class.java.name }
        // The guest cart must hold only the white variant's SKU after the screen moves on to
        // checkout.
        assertEquals(listOf("NOVA-X5-WH-128"), shop.guestCart(id).items.map { it.sku })
    }
}
