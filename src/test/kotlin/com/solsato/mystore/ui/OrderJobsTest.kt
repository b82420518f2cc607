/*
 * Tests the order screens under Robolectric: the customer orders list, order detail, cancelling,
 * invoice PDF, guest tracking and returns. Each order is first placed on TestShop's server through
 * MainRepository, following the same call sequence as a real checkout: cart, item, shipping, OTP
 * send, OTP verify and cash-on-delivery order. The UI is then opened from HomeActivity's More tab
 * or straight from an intent, and what it shows is compared with the shop's stored order. Each
 * customer and guest gets a random mobile and an email built from it, so tests don't collide with
 * earlier shop data.
 */
package com.solsato.mystore.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solsato.mystore.R
import com.solsato.mystore.Screens.follow
import com.solsato.mystore.Screens.waitUntil
import com.solsato.mystore.TestShop
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.address.response.AddressItem
import com.solsato.mystore.network.model.authnetication.UserRegisterInfo
import com.solsato.mystore.network.model.authnetication.UserRegisterInput
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.checkout.AddressInformation
import com.solsato.mystore.network.model.checkout.PaymentCartMineOrderReq
import com.solsato.mystore.network.model.checkout.PaymentDetailsItem
import com.solsato.mystore.network.model.checkout.ShippingInformation
import com.solsato.mystore.network.model.checkout.ShippingInformationResponse
import com.solsato.mystore.network.model.profile.GuestUserInfo
import com.solsato.mystore.network.model.profile.GuestUserInfoDetail
import com.solsato.mystore.network.model.profile.ProfileInfo
import com.solsato.mystore.network.model.profile.UserProfileUpdate
import com.solsato.mystore.network.model.profile.VerifyOtp
import com.solsato.mystore.network.model.profile.VerifyOtpBody
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.orderList.GuestOrderActivity
import com.solsato.mystore.ui.activity.orderList.OpenPdfDocumentActivity
import com.solsato.mystore.ui.activity.orderList.OrderDetailsActivity
import com.solsato.mystore.ui.fragments.home.MoreFragment
import com.solsato.mystore.ui.fragments.orderlist.OrderTypesFragment
import com.solsato.mystore.ui.fragments.orderlist.OrdersListFragment
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.LANGUAGE
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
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
import java.io.File

/** Orders (jobs 30-33): the orders list, an order's detail, cancel and invoice, guest tracking, returns; against the shop stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderJobsTest {
    private val shop get() = TestShop.server.store
    /**
     * Built once per test instance, because JUnit makes a new instance for each test.
     */
    private val repo by lazy { MainRepository(ApiHelper(RetrofitBuilder.apiService)) }
    private val prefs get() = SharedPrefrenceManager.sharedPrefInstance
    /**
     * The first city of the "en" listing. Orders, addresses and the selected city all use it, so
     * they match each other.
     */
    private val city get() = shop.countryFor("en").cities.first()

    @Before
    fun firstRunDone() {
        // Only the access matters: it brings the server up before preferences and API calls are
        // used.
        TestShop.server
        prefs.setDeviceLanguage(LANGUAGE.EN.savedName)
        prefs.setFirstRun(false)
        prefs.setCountryCodeForURL("sa")
        prefs.setSelectedCityValue(city.code)
        prefs.setCustomerAccessToken("")
        prefs.setGuestAccessToken("")
        prefs.setGuestCartID("")
    }

    /**
     * "5" followed by eight random digits. For example, 5 and 34567890 give 534567890.
     */
    private fun newMobile() = "5" + (10000000..99999999).random()
    /**
     * Inside apply, the name city refers to the AddressItem's own field, so the test's city is
     * captured as c first.
     */
    private fun address(mobile: String) = city.let { c ->
        AddressItem().apply { firstname = "Huda"; lastname = "Saleh"; telephone = mobile; street = listOf("7", "Olaya Street"); city = c.name; city_id = c.code }
    }
    private fun shipping(mobile: String) = ShippingInformation().apply {
        addressInformation = AddressInformation().apply { shippingAddress = address(mobile); billingAddress = address(mobile) }
    }
    private fun cod(shipping: ShippingInformationResponse) = PaymentCartMineOrderReq().apply {
        // The cash-on-delivery amount comes from the shipping answer's payment methods. first
        // throws if the shop offers no cashondelivery method.
        paymentDetails = arrayListOf(PaymentDetailsItem("cashondelivery", shipping.paymentMethod.first { it.code == "cashondelivery" }.amountToPay))
    }
    /**
     * Quantity is always 1. The cart id is null for customer carts, which the bearer token
     * identifies instead.
     */
    private fun item(sku: String, cart: String?) = UpdateCart(CartItem(sku, 1, cart, null))

    /** A newly registered customer (mobile added in the profile), signed in as LoginActivity does; returns its mobile. */
    private fun newCustomer(): String = runBlocking {
        val mobile = newMobile()
        val info = UserRegisterInfo().apply { firstName = "Huda"; lastName = "Saleh"; email = "orders$mobile@example.com"; password = "Orders2024" }
        // Registration returns the customer token nested two lists deep. The !! calls fail the
        // test if any level is missing.
        val token = repo.registerUser(UserRegisterInput(info)).body()!![0].data!![0].customerToken!!
        // The mobile is added through a profile update so the OTP for a cash-on-delivery order can
        // later go to it.
        repo.updateUserProfile("bearer $token", UserProfileUpdate(ProfileInfo().apply { firstname = "Huda"; this.mobile = mobile }))
        prefs.setCustomerAccessToken(token)
        mobile
    }

    /** A new customer with one cash-on-delivery order, placed through the repository as CheckOutActivity does. Returns the order number. */
    private fun customerWithOrder(): String = runBlocking {
        val mobile = newCustomer()
        val bearer = "bearer ${prefs.customerAccessToken}"
        // The calls must run in this order: the shipping call returns the payment methods that
        // cod() reads, and the order can only be placed after the OTP is verified.
        repo.createCustomerCart(bearer, city.code)
        repo.addtoCartCustomer(bearer, city.code, item("KITE-105", null))
        val ship = repo.updateCustomerShippingInformation(bearer, city.code, shipping(mobile)).body()!!
        repo.sendOTPCustomerCOD(bearer)
        // The server records the last OTP sent to each mobile, and that code is what gets
        // verified.
        repo.verifyOTPCODCustomer(bearer, VerifyOtpBody(VerifyOtp().apply { otpCode = TestShop.server.lastOtp(mobile) }))
        repo.placeOrderCustomer(bearer, city.code, cod(ship)).body()!!.orderIncrementId!!
    }

    /** A guest cash-on-delivery order by [email] / [mobile], through the guest routes as CheckOutActivity does. Returns the order number. */
    private fun guestOrder(email: String, mobile: String): String = runBlocking {
        val cart = repo.createGuestCartId().body()!!
        repo.addtoCartGuest(cart, city.code, item("KITE-105", cart))
        // Guest contact details go on the cart before shipping. The mobile given here receives the
        // OTP used below.
        repo.saveGuestUserInfo(cart, GuestUserInfo(GuestUserInfoDetail().apply { firstname = "Huda"; this.email = email; this.mobile = mobile }))
        val ship = repo.updateGuestShippingInformation(cart, city.code, shipping(mobile)).body()!!
        repo.sendOTPGuestCOD(cart)
        repo.verifyOTPCODGuest(VerifyOtpBody(VerifyOtp().apply { cartId = cart; otpCode = TestShop.server.lastOtp(mobile) }))
        repo.placeOrderGuest(cart, city.code, cod(ship)).body()!!.orderIncrementId!!
    }

    /**
     * first throws if the shop holds no order with that number.
     */
    private fun order(number: String) = shop.orders.first { it.number == number }

    /** HomeActivity's More tab, as the bottom bar opens it. */
    private fun openMore(): Pair<HomeActivity, View> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.more
        // Returns Home and the More tab's view, found as the MoreFragment among Home's fragments.
        return home to home.supportFragmentManager.fragments.first { it is MoreFragment }.requireView()
    }

    private fun <T> HomeActivity.view(type: Class<T>): View {
        // Idling the main looper first runs pending fragment transactions, so a fragment just
        // shown by a click can be found.
        ShadowLooper.idleMainLooper()
        return supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
    }

    /** OrderDetailsActivity with the extras OrdersListAdapter passes. */
    private fun openDetail(number: String): OrderDetailsActivity {
        // The extra holds the order's internal id as a string, not the order number that the
        // screen displays.
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity::class.java).putExtra("order_id", order(number).id.toString())
        val detail = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        // The detail loads asynchronously, and showing the order number marks it as loaded.
        waitUntil { detail.text(R.id.lblOrderNumber) == number }
        return detail
    }

    private fun OrderDetailsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun RecyclerView.layOut() {
        // Without a window, RecyclerView lays out nothing. An exact 720 px width and up to 4000 px
        // of height make it bind the rows that fit.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 720, 4000)
    }
    /**
     * The !! throws if row i falls outside the 4000 px laid out.
     */
    private fun RecyclerView.row(i: Int): View = layOut().let { findViewHolderForAdapterPosition(i)!!.itemView }
    /** Every text shown under [v], nested lists included. */
    private fun texts(v: View): List<String> = when (v) {
        is RecyclerView -> v.layOut().let { (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } }
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun moreOrdersListsTheCustomersOrdersAndOpensOne() {
        val number = customerWithOrder()
        val (home, more) = openMore()
        more.findViewById<View>(R.id.tvOrders).performClick()
        // The shop holds its answer while the list loads: no empty view yet, and none beside the orders.
        val orders = synchronized(shop) {
            // Both fragment lookups run while the lock is held. The block returns the list
            // fragment's view for use after the lock is released.
            home.view(OrderTypesFragment::class.java).findViewById<View>(R.id.tvOrdersList).performClick()
            home.view(OrdersListFragment::class.java).also { assertFalse(it.findViewById<View>(R.id.ll_empty_favorites).isShown) }
        }
        val list = orders.findViewById<RecyclerView>(R.id.orderListRecyclerView)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Once the orders have loaded, the empty view must still be hidden.
        assertFalse(orders.findViewById<View>(R.id.ll_empty_favorites).isShown)
        val row = list.row(0)
        assertEquals(number, row.text(R.id.tvOrderNo))
        // The row names the order's first product line as the shop stored it.
        assertEquals(order(number).lines[0].name, row.text(R.id.tvOrderedProduct))
        row.findViewById<View>(R.id.tvSeeDetail).performClick()
        val detail = follow(home, OrderDetailsActivity::class.java)
        waitUntil { detail.text(R.id.lblOrderNumber) == number }
        // Back from the detail returns to the list, and back from the list to the order types.
        detail.onBackPressed()
        assertTrue(detail.isFinishing)
        home.onBackPressed()
        // Home handles this back press by popping the list, which shows the order types fragment
        // again.
        assertTrue(home.view(OrderTypesFragment::class.java).isShown)
        assertFalse(orders.isShown)
    }

    @Test
    fun orderDetailShowsStatusItemsPaymentAndBilling() {
        val number = customerWithOrder()
        val detail = openDetail(number)
        val o = order(number)
        // Row 0 of the physical products list is the order's first shipment, which holds its
        // status and items.
        val shipment = detail.findViewById<RecyclerView>(R.id.pyhsical_product_list).row(0)
        assertTrue(texts(shipment).containsAll(listOf("Order placed", o.lines[0].name)))
        // The shipment's status list shows four steps for this order.
        assertEquals(4, shipment.findViewById<RecyclerView>(R.id.statusList).adapter!!.itemCount)
        assertEquals(o.name, detail.text(R.id.lblCustomerName))
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.lstPaymentMode).adapter!!.itemCount)
        assertTrue(texts(detail.findViewById(R.id.order_payment_info_list)).contains("Paid Amount"))
        // A newly placed order can be cancelled and invoiced, so both buttons show.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.btnCancel).visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.btnPrintInvioce).visibility)
    }

    @Test
    fun cancellingWithAReasonCancelsTheOrderAndPutsTheStockBack() {
        val number = customerWithOrder()
        // Stock is read before the order is cancelled. The one unit ordered must come back, so 5
        // would become 6.
        val stock = shop.product("KITE-105").qty
        val detail = openDetail(number)
        detail.findViewById<View>(R.id.btnCancel).performClick()
        waitUntil { detail.bottomSheetOrderCancelFragment.isVisible }
        val reasons = detail.bottomSheetOrderCancelFragment.requireView().findViewById<RecyclerView>(R.id.cancel_reasons_list)
        // Reason row 1 is clicked. The shop must then store the label of seed reason 1, so list
        // and seed order must match.
        reasons.row(1).findViewById<View>(R.id.root_layout).performClick()
        waitUntil { detail.isFinishing }
        waitUntil { order(number).status == "canceled" }
        assertEquals(shop.seed.cancel_reasons[1].label, order(number).cancelReason)
        assertEquals(stock + 1, shop.product("KITE-105").qty)
        val again = openDetail(number)
        // A cancelled order, opened again, shows neither cancel nor invoice.
        assertEquals(View.GONE, again.findViewById<View>(R.id.btnCancel).visibility)
        assertEquals(View.GONE, again.findViewById<View>(R.id.btnPrintInvioce).visibility)
    }

    @Test
    fun printInvoiceSavesThePdfAndAsksForTheViewer() {
        val number = customerWithOrder()
        val detail = openDetail(number)
        // Canceled behind the screen's back, the order has no invoice: nothing is saved or opened.
        val status = order(number).status
        // The status is changed under the shop's lock and set back from the saved value once the
        // check is done.
        synchronized(shop) { order(number).status = "canceled" }
        detail.findViewById<View>(R.id.btnPrintInvioce).performClick()
        waitUntil { true }
        Thread.sleep(1000)
        waitUntil { true }
        // With the order cancelled, no success toast may appear.
        assertFalse(ShadowToast.showedToast("Sucessfully Downloaded."))
        synchronized(shop) { order(number).status = status }
        // Where a file stands in the folder's place, the write fails and says why; nothing is opened.
        val folder = File(android.os.Environment.getExternalStorageDirectory(), "Mystoreorder")
        folder.deleteRecursively()
        // A plain file named Mystoreorder stands where the folder would go, so the PDF can't be
        // written under it.
        folder.writeText("")
        detail.findViewById<View>(R.id.btnPrintInvioce).performClick()
        // The failure toast names the file that could not be written.
        waitUntil { ShadowToast.getTextOfLatestToast()?.contains("orderdetail.pdf") == true }
        assertNotEquals(OpenPdfDocumentActivity::class.java.name, shadowOf(detail).peekNextStartedActivity()?.component?.className)
        // Removing the file lets the next attempt create the folder and succeed.
        folder.delete()
        detail.findViewById<View>(R.id.btnPrintInvioce).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Sucessfully Downloaded." }
        val intent = shadowOf(detail).peekNextStartedActivity()
        assertEquals(OpenPdfDocumentActivity::class.java.name, intent.component!!.className)
        // The viewer intent carries a file Uri under "pdfread". The file must begin with the PDF
        // header and contain "Order" and the number.
        val pdf = File(intent.getParcelableExtra<android.net.Uri>("pdfread")!!.path!!).readText()
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Order $number"))
    }

    @Test
    fun guestTracksAnOrderByNumberAndEmailOrMobile() {
        val mobile = newMobile()
        val number = guestOrder("guest$mobile@example.com", mobile)
        val (home, more) = openMore()
        more.findViewById<View>(R.id.tvOrders).performClick()
        val track = follow(home, GuestOrderActivity::class.java)
        // Tracking needs the order number and the email (or mobile) the guest ordered with.
        track.findViewById<TextView>(R.id.edit_order_number).text = number
        track.findViewById<TextView>(R.id.edit_userName).text = "guest$mobile@example.com"
        track.findViewById<View>(R.id.btn_sumbit_order).performClick()
        waitUntil { shadowOf(track).peekNextStartedActivity() != null }
        val detail = follow(track, OrderDetailsActivity::class.java)
        waitUntil { detail.text(R.id.lblOrderNumber) == number }
        // A successful lookup stores the order's token as the guest access token, which the detail
        // screen then uses.
        assertEquals(order(number).token, prefs.getGuestAccessToken())
    }

    @Test
    fun guestTrackingNeedsBothFieldsAndAMatchingPair() {
        val mobile = newMobile()
        val number = guestOrder("guest$mobile@example.com", mobile)
        val track = Robolectric.buildActivity(GuestOrderActivity::class.java).setup().get()
        track.findViewById<TextView>(R.id.edit_order_number).text = number
        // With the second field empty, the screen only shows a toast and starts nothing.
        track.findViewById<View>(R.id.btn_sumbit_order).performClick()
        assertEquals(track.getString(R.string.please_enter_userinfo), ShadowToast.getTextOfLatestToast())
        track.findViewById<TextView>(R.id.edit_userName).text = "someone.else@example.com"
        track.findViewById<View>(R.id.btn_sumbit_order).performClick()
        // The mismatch answer arrives later from the shop, so wait until the toast text changes.
        waitUntil { ShadowToast.getTextOfLatestToast() != track.getString(R.string.please_enter_userinfo) }
        assertEquals("No order matches this order number and e-mail or mobile number.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(track).peekNextStartedActivity())
    }

    @Test
    fun guestCancelsATrackedOrder() {
        val mobile = newMobile()
        val number = guestOrder("guest$mobile@example.com", mobile)
        // After a guest checkout the app already holds a new guest cart; the cancel must name the order's own cart.
        prefs.setGuestCartID(runBlocking { repo.createGuestCartId().body()!! })
        val track = Robolectric.buildActivity(GuestOrderActivity::class.java).setup().get()
        track.findViewById<TextView>(R.id.edit_order_number).text = number
        // This time the mobile is used instead of the email, which the lookup also accepts.
        track.findViewById<TextView>(R.id.edit_userName).text = mobile
        track.findViewById<View>(R.id.btn_sumbit_order).performClick()
        waitUntil { shadowOf(track).peekNextStartedActivity() != null }
        val detail = follow(track, OrderDetailsActivity::class.java)
        waitUntil { detail.text(R.id.lblOrderNumber) == number }
        detail.findViewById<View>(R.id.btnCancel).performClick()
        waitUntil { detail.bottomSheetOrderCancelFragment.isVisible }
        detail.bottomSheetOrderCancelFragment.requireView().findViewById<RecyclerView>(R.id.cancel_reasons_list).row(0)
            .findViewById<View>(R.id.sort_select).performClick()
        waitUntil { detail.isFinishing }
        assertEquals("canceled", order(number).status)
    }

    @Test
    fun returnsOpenTheShopsReturnListPages() {
        customerWithOrder()
        val (home, more) = openMore()
        more.findViewById<View>(R.id.tvOrders).performClick()
        val types = home.view(OrderTypesFragment::class.java)
        types.findViewById<View>(R.id.tvReturns).performClick()
        val web = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        // Returns open the shop's return list page in a browser through an ACTION_VIEW intent, not
        // an in-app screen.
        assertTrue(web.dataString!!.endsWith("/en/my/order/return/list"))
        types.findViewById<View>(R.id.tvOrdersList).performClick()
        val list = home.view(OrdersListFragment::class.java).findViewById<RecyclerView>(R.id.orderListRecyclerView)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.row(0).findViewById<View>(R.id.tvReturn).performClick()
        // nextStartedActivity removed the first intent, so this reads the one started by the row's
        // Return button.
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.endsWith("/en/my/order/return/list"))
    }

    @Test
    fun aCustomerWithoutOrdersSeesTheEmptyList() {
        // A customer with a mobile but no order, so the list answer is empty.
        newCustomer()
        val (home, more) = openMore()
        more.findViewById<View>(R.id.tvOrders).performClick()
        home.view(OrderTypesFragment::class.java).findViewById<View>(R.id.tvOrdersList).performClick()
        val list = home.view(OrdersListFragment::class.java)
        // With no orders the list is hidden and the empty text is shown in its place.
        waitUntil { list.findViewById<View>(R.id.orderListRecyclerView).visibility == View.GONE }
        assertTrue(list.findViewById<View>(R.id.text_order_list).isShown)
    }
}
