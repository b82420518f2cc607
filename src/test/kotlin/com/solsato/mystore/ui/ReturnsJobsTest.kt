/*
 * Runs the returns screens end to end under Robolectric against the TestShop server, checking both
 * what the screens show and what the shop stores. Each test first registers a fresh customer and
 * places one cash-on-delivery order through MainRepository. It then fetches that order's
 * returnable items from the gateway. From there it either hands them to HomeActivity's step 2 and
 * step 3 fragments, feeds them straight to the step 3 adapter, or places a return directly and
 * opens it in RefundDetailsActivity. The helpers share the mutable `email`, which
 * customerWithOrder sets and customer() relies on, so customer() works only after
 * customerWithOrder has run. Photo picks are answered by registering content with the shadow
 * content resolver and replying to the chooser the screen started.
 */
package com.solsato.mystore.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solsato.mystore.R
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
import com.solsato.mystore.network.model.profile.ProfileInfo
import com.solsato.mystore.network.model.profile.UserProfileUpdate
import com.solsato.mystore.network.model.profile.VerifyOtp
import com.solsato.mystore.network.model.profile.VerifyOtpBody
import com.solsato.mystore.network.model.takamol.Body
import com.solsato.mystore.network.model.takamol.CommonResponse
import com.solsato.mystore.network.model.takamol.OrderDetails.ReturnPlaceOrderBuilder
import com.solsato.mystore.network.model.takamol.OrderDetails.ReturnProducts
import com.solsato.mystore.network.model.takamol.OrderDetails.ReturnSerial
import com.solsato.mystore.network.model.takamol.OrderDetails.SelectedOptions
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.orderList.RefundDetailsActivity
import com.solsato.mystore.ui.adapter.orderlist.ReturnsListAdapterStep3
import com.solsato.mystore.ui.fragments.orderlist.EditReturnStep1Fragment
import com.solsato.mystore.ui.fragments.orderlist.MasterReturnFragment
import com.solsato.mystore.ui.fragments.orderlist.ReturnStatusDetailsFragment
import com.solsato.mystore.ui.fragments.orderlist.ReturnsListFragmentStep2
import com.solsato.mystore.ui.fragments.orderlist.ReturnsListFragmentStep3
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.LANGUAGE
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.annotation.Config
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream

/**
 * The in-app returns flow of the newer gateway, against the shop stand-in: a host starts it with an order's returnable
 * items (step 2: serial and reason, step 3: photos, then the customer's returns), and a returned item's status, new
 * photos and cancellation in RefundDetailsActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReturnsJobsTest {
    /**
     * A getter, so every read goes back to TestShop.server.store and sees the shop's current
     * state, including returns placed during the test.
     */
    private val shop get() = TestShop.server.store
    /**
     * Lazy, so the repository is first built inside a test body, after firstRunDone has run.
     */
    private val repo by lazy { MainRepository(ApiHelper(RetrofitBuilder.apiService)) }
    private val prefs get() = SharedPrefrenceManager.sharedPrefInstance
    /**
     * The first city of the English-language country; its code is saved as the selected city in
     * firstRunDone and is sent with every cart call below.
     */
    private val city get() = shop.countryFor("en").cities.first()
    /**
     * Empty until customerWithOrder sets it. Before that, customer() finds no match and first
     * throws.
     */
    private var email = ""

    @Before
    fun firstRunDone() {
        // The bare read only forces TestShop.server to be initialised before any preference is
        // written or any API call is made.
        TestShop.server
        prefs.setDeviceLanguage(LANGUAGE.EN.savedName)
        prefs.setFirstRun(false)
        prefs.setCountryCodeForURL("sa")
        prefs.setSelectedCityValue(city.code)
        // The test starts with no guest cart ID, so the only cart used is the customer cart
        // created in customerWithOrder.
        prefs.setGuestCartID("")
        // Robolectric's MimeTypeMap knows only the mappings added to its shadow. The second test
        // adds jpg the same way.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
    }

    /**
     * Finds the shop's record for the customer that customerWithOrder registered. It is re-read on
     * each call, so it reflects returns and changes made since.
     */
    private fun customer() = shop.customers.first { it.email == email }

    /**
     * A new customer with one cash-on-delivery order (through the repository, as the checkout does), signed in to
     * the shop API and to the gateway as LoginActivity and OTPActivity store it. Returns the order number.
     */
    private fun customerWithOrder(): String = runBlocking {
        // "5" followed by a random 8-digit number gives a 9-digit mobile such as "512345678". The
        // email built from it is then different for each call.
        val mobile = "5" + (10000000..99999999).random()
        email = "returns$mobile@example.com"
        val info = UserRegisterInfo().apply { firstName = "Huda"; lastName = "Saleh"; email = this@ReturnsJobsTest.email; password = "Returns2024" }
        // The token is the first data entry of the first response item. Each !! fails the test if
        // registration returned less than that.
        val token = repo.registerUser(UserRegisterInput(info)).body()!![0].data!![0].customerToken!!
        val bearer = "bearer $token"
        repo.updateUserProfile(bearer, UserProfileUpdate(ProfileInfo().apply { firstname = "Huda"; this.mobile = mobile }))
        // The same token is stored as the shop API token and as the gateway token. The gateway
        // request in returnable() reads it back from customerAccessTokenTakamol.
        prefs.setCustomerAccessToken(token)
        prefs.customerAccessTokenTakamol = token
        // Needs `email`, which was set above, so that customer() can find the newly registered
        // record.
        prefs.customerUuid = customer().id.toString()
        val address = AddressItem().apply { firstname = "Huda"; lastname = "Saleh"; telephone = mobile; street = listOf("7", "Olaya Street"); this.city = this@ReturnsJobsTest.city.name; city_id = this@ReturnsJobsTest.city.code }
        // The cart must exist before the add below. One unit of KITE-105 is the item that later
        // becomes returnable.
        repo.createCustomerCart(bearer, city.code)
        repo.addtoCartCustomer(bearer, city.code, UpdateCart(CartItem("KITE-105", 1, null, null)))
        // The response lists the payment methods; the cash-on-delivery amount placed below is
        // taken from it.
        val ship = repo.updateCustomerShippingInformation(bearer, city.code, ShippingInformation().apply {
            addressInformation = AddressInformation().apply { shippingAddress = address; billingAddress = address }
        }).body()!!
        // Cash on delivery needs the OTP step: one is sent, then verified with the code the server
        // last issued for this mobile, and only then is the order placed.
        repo.sendOTPCustomerCOD(bearer)
        repo.verifyOTPCODCustomer(bearer, VerifyOtpBody(VerifyOtp().apply { otpCode = TestShop.server.lastOtp(mobile) }))
        // first throws if cashondelivery is not offered. The order's increment ID is the "number"
        // that the other helpers and tests use.
        repo.placeOrderCustomer(bearer, city.code, PaymentCartMineOrderReq().apply {
            paymentDetails = arrayListOf(PaymentDetailsItem("cashondelivery", ship.paymentMethod.first { it.code == "cashondelivery" }.amountToPay))
        }).body()!!.orderIncrementId!!
    }

    /** The order's returnable items as the gateway gives them to the screen that starts a return (the host's extras). */
    private fun returnable(number: String): Body {
        // The gateway path takes the shop's internal order id, so the order number is first mapped
        // to that id through shop.orders.
        val request = Request.Builder().url("${TestShop.server.baseUrl}gateway/orders/${shop.orders.first { it.number == number }.id}/returns")
            .header("Authorization", "Bearer ${prefs.customerAccessTokenTakamol}").build()
        // A plain OkHttp call whose JSON is parsed with Gson into CommonResponse. Its body is what
        // the tests pass to the screens as the host's extras.
        return Gson().fromJson(OkHttpClient().newCall(request).execute().body!!.string(), CommonResponse::class.java).body
    }

    /** A return of the order's first unit with the first choices and four photos, placed through the repository as step 3 does. */
    private fun placedReturn(number: String) = runBlocking {
        val body = returnable(number)
        val product = body.products[0]
        val serial = product.serials!![0]
        val options = product.optionList!!
        // One file name per side, numbered from 1. For a serial "SN1" this gives SN1_1.png through
        // SN1_4.png; test 2 expects the same names from the screens.
        val names = (1..4).map { "${serial.serialNumber}_$it.png" }
        // Every selected option is the first entry of its list: reason, box condition, return type
        // and preferred time slot.
        val request = ReturnPlaceOrderBuilder().apply {
            orderUuid = body.orderUuid
            products = listOf(ReturnProducts().apply {
                uuid = product.uuid
                serials = arrayListOf(ReturnSerial().apply {
                    serialNumber = serial.serialNumber; reservationUuid = serial.reservationUuid; images = ArrayList(names)
                    selectedOptions = SelectedOptions().apply {
                        reasonUuid = options.reasonOptionsDTOs[0].reasonUuid; boxConditionUuid = options.boxOptionsDTOs[0].boxConditionUuid
                        returnTypeUuid = options.returnTypeOptionDTOs[0].returnTypeUuid; preferredTimeSlot = options.preferredTimeOptionDTOs[0].value
                    }
                })
            })
        }
        // Each part is named "file" and carries its file name. Its content is that name's own
        // bytes, typed image/png.
        val files = names.map { MultipartBody.Part.createFormData("file", it, it.toByteArray().toRequestBody("image/png".toMediaType())) }
        // The JSON request goes as a separate body typed multipart/form-data, next to the file
        // parts.
        repo.returnsPlaceOrder(files, Gson().toJson(request).toRequestBody("multipart/form-data".toMediaType()))
        // single() throws unless the customer has exactly one return. It returns the shop's live
        // record, which later edits change in place.
        customer().returns.single()
    }

    /** The picker's answer to the last request for a photo: a PNG (or another [type]) the user chose, read through the content resolver. */
    private fun pick(activity: Activity, name: String, bytes: ByteArray, type: String = "image/png") {
        val uri = Uri.parse("content://com.example.photos/$name")
        // The shadow resolver serves these bytes for the URI, and the cursor answers the MIME-type
        // query with `type`.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
        shadowOf(activity.contentResolver).setCursor(uri, Png(type))
        // This is the most recent start-for-result that has not been consumed. If the preceding
        // click started nothing, it is null and the test fails here.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, asked.intent.action)
        // Replies to that same intent with RESULT_OK and the URI, so the activity matches the
        // reply to the pending request.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** The provider's one row for a picked photo: its MIME type. */
    private class Png(private val type: String = "image/png") : BaseCursor() {
        override fun moveToFirst() = true
        override fun getColumnIndex(columnName: String?) = 0
        override fun getString(columnIndex: Int) = type
        override fun close() {}
    }

    /**
     * Idles the main looper first, so pending fragment transactions and posted work run. It then
     * returns the view of the first visible fragment of `type`, and throws if there is none.
     */
    private fun <T : Fragment> Activity.shown(type: Class<T>): View {
        ShadowLooper.idleMainLooper()
        return (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { type.isInstance(it) && it.isVisible }.requireView()
    }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Measures 720 px wide, which is 360dp at xhdpi (2×), and at most 4000 px tall. It then lays
     * out so that view holders exist without a real window.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 720, 4000)
        ShadowLooper.idleMainLooper()
        // !! fails if row i was not laid out within the 4000 px.
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun step3FindsTheSerialPastAProductWithoutSerialsAndARecycledRowDropsIt() {
        val body = returnable(customerWithOrder())
        val device = body.products[0]
        // The cable has no serials. Inserting it at index 0 moves the device to index 1, so the
        // adapter must look past a serial-less product in `body` to find the serial.
        val cable = Product().apply { name = "Cable" }
        body.products.add(0, cable)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(list)
        // The callbacks do nothing; only the rows' text and visibility are checked.
        val adapter = ReturnsListAdapterStep3(object : ReturnsListAdapterStep3.OnclickInterface {
            override fun selectedProduct(product: Product, orderUuid: String) {}
            override fun frontImageClick(tv_front_image: TextView, s: String) {}
            override fun backImageClick(tv_back_image: TextView, s: String) {}
            override fun topImageClick(tv_top_image: TextView, s: String) {}
            override fun bottomImageClick(tv_bottom_image: TextView, s: String) {}
        }, host, arrayListOf())
        list.adapter = adapter
        adapter.addReturnsList(listOf(device), body)
        assertEquals(device.serials!![0].serialNumber, list.row(0).text(R.id.tvOrderedProduct))
        // Row 0's view holder is rebound for the cable. Since the cable has no serial, the
        // ordered-product field must be hidden rather than keep the device's serial.
        adapter.addReturnsList(listOf(cable), body)
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.tvOrderedProduct).visibility)
    }

    @Test
    fun aCustomerReturnsAnOrderedDeviceInThreeSteps() {
        val number = customerWithOrder()
        val body = returnable(number)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The body is handed over as a host would pass its extras; shown() then idles until step 2
        // is visible.
        home.showReturnListFragmentExt(body)
        val step2 = home.shown(ReturnsListFragmentStep2::class.java)
        val item = step2.findViewById<RecyclerView>(R.id.returnsListRecyclerView).row(0)
        assertEquals(body.products[0].name, item.text(R.id.tvProductName))
        assertFalse(step2.findViewById<View>(R.id.ll_empty_return).isShown)
        val serial = body.products[0].serials!![0].serialNumber!!
        // Step 2 is submitted with the spinners' default selections, and a disclaimer dialog
        // appears asynchronously.
        step2.findViewById<View>(R.id.bt_return).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val reason = shop.seed.return_reasons[0]
        // The expected text is the first seed reason's disclaimer, with "{brand}" replaced by the
        // product's manufacturer.
        assertEquals(reason.disclaimer.replace("{brand}", body.products[0].manufacturer!!), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message_body).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()

        val step3 = home.shown(ReturnsListFragmentStep3::class.java)
        val photos = step3.findViewById<RecyclerView>(R.id.returnsListRecyclerView).row(0)
        assertEquals(serial, photos.text(R.id.tvOrderedProduct))
        // The user first picks a photo for the front and then changes their mind: the new pick replaces the old one.
        photos.findViewById<View>(R.id.tv_front_image).performClick()
        pick(home, "side0-first.png", byteArrayOf(0x50, 0x4e, 0x47, 0x7e))
        // Indices 0..3 match the sides front, back, top and bottom. The pick for index 0 replaces
        // the earlier side0-first.png.
        listOf(R.id.tv_front_image, R.id.tv_back_image, R.id.tv_top_image, R.id.tv_bottom_image).forEachIndexed { i, side ->
            photos.findViewById<View>(side).performClick()
            pick(home, "side$i.png", byteArrayOf(0x50, 0x4e, 0x47, i.toByte()))
        }
        step3.findViewById<View>(R.id.bt_return).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Return Placed Successfully" }

        val placed = customer().returns.single()
        assertEquals(serial, placed.serial)
        assertEquals(reason.value, placed.reason)
        assertEquals(shop.seed.return_boxes[0].value, placed.box)
        // The shop stores names with a "#" suffix, so only the part before it is compared. Exactly
        // four names, serial_1 to serial_4, show that the superseded front pick was not sent.
        assertEquals((1..4).map { "${serial}_$it.png" }, placed.images.map { it.substringBefore('#') })
        // After placing, the screen moves to the customer's returns list. The first row shows the
        // order number, and the empty-state button stays hidden.
        val master = home.shown(MasterReturnFragment::class.java)
        val returns = master.findViewById<RecyclerView>(R.id.return_recycler_view)
        waitUntil { (returns.adapter?.itemCount ?: 0) > 0 }
        assertEquals(number, returns.row(0).text(R.id.return_id_value))
        assertFalse(master.findViewById<View>(R.id.start_shopping).isShown)
    }

    @Test
    fun aReturnedItemShowsItsStatusTakesANewPhotoAndIsCanceled() {
        // The return is placed through the repository. The screens below only show it, edit it and
        // cancel it.
        val placed = placedReturn(customerWithOrder())
        val intent = Intent(RuntimeEnvironment.getApplication(), RefundDetailsActivity::class.java).putExtra("id", placed.id)
        val host = Robolectric.buildActivity(RefundDetailsActivity::class.java, intent).setup().get()
        // Both flags are true, so bt_edit and bt_cancel act.
        val status = ReturnStatusDetailsFragment().apply { arguments = bundleOf("returnItemUuid" to placed.id, "cancelAllowed" to true, "editAllowed" to true) }
        // Added hidden, then shown in a second commit, so the fragment goes from hidden to shown
        // after being added.
        host.supportFragmentManager.beginTransaction().add(R.id.container, status).hide(status).commitNow()
        host.supportFragmentManager.beginTransaction().show(status).commitNow()
        val details = status.requireView()
        // The details load asynchronously; the request number appearing marks the data as shown.
        waitUntil { details.text(R.id.sp_request_number) == placed.number }
        assertEquals(placed.serial, details.text(R.id.sp_serial_number))
        assertEquals("Pending", details.text(R.id.sp_request_status))
        assertEquals(placed.reason, details.text(R.id.sp_return_reason))

        details.findViewById<View>(R.id.bt_edit).performClick()
        val edit = host.shown(EditReturnStep1Fragment::class.java)
        waitUntil { edit.text(R.id.sp_serial_number) == placed.serial }
        // toList copies the list, because `placed` is the live record and its images change with
        // the edit.
        val before = placed.images.toList()
        // Row 0 of the uploaded images is the first photo.
        edit.findViewById<RecyclerView>(R.id.rv_uploaded_images).row(0).findViewById<View>(R.id.edit_image).performClick()
        pick(host, "front-again.png", byteArrayOf(0x50, 0x4e, 0x47, 0x7f))
        edit.findViewById<View>(R.id.bt_return).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Return Placed Successfully" }
        // The replaced photo keeps its name before "#", but the stored value changes. The other
        // three photos stay the same.
        assertEquals(before[0].substringBefore('#'), placed.images[0].substringBefore('#'))
        assertNotEquals(before[0], placed.images[0])
        assertEquals(before.drop(1), placed.images.drop(1))

        // A second edit with a JPEG for the back photo: it is sent as a JPEG, not typed like the first edit's PNG.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        // Cleared so the wait below cannot be satisfied by the first edit's success toast.
        ShadowToast.reset()
        edit.findViewById<RecyclerView>(R.id.rv_uploaded_images).row(1).findViewById<View>(R.id.edit_image).performClick()
        pick(host, "back-again.jpg", byteArrayOf(0xff.toByte(), 0xd8.toByte(), 0xff.toByte(), 0x01), "image/jpeg")
        edit.findViewById<View>(R.id.bt_return).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Return Placed Successfully" }
        // The second photo's stored name now ends in .jpg, for example serial_2.jpg. The message
        // prints the list if the check fails.
        assertTrue(placed.images.toString(), placed.images.any { it.substringBefore('#') == "${placed.serial}_2.jpg" })

        // The edit fragment is hidden and the status fragment shown again, so the click reaches a
        // visible fragment.
        host.supportFragmentManager.beginTransaction().hide(host.supportFragmentManager.fragments.first { it is EditReturnStep1Fragment }).show(status).commitNow()
        details.findViewById<View>(R.id.bt_cancel).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Cancel Success" }
        assertEquals("canceled", placed.status)
    }

    @Test
    fun aReasonThatDoesNotFitTheBoxConditionIsNotAccepted() {
        val number = customerWithOrder()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.showReturnListFragmentExt(returnable(number))
        val step2 = home.shown(ReturnsListFragmentStep2::class.java)
        // The first reason, a change of mind, takes only sealed boxes.
        step2.findViewById<RecyclerView>(R.id.returnsListRecyclerView).row(0).findViewById<Spinner>(R.id.sp_box_condition).setSelection(1, false)
        // Lets the spinner's selection callback run before the submit.
        ShadowLooper.idleMainLooper()
        step2.findViewById<View>(R.id.bt_return).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Selected Return Reason is Not Accepted" }
        // The rejection happens before any return is placed or step 3 is opened.
        assertTrue(customer().returns.isEmpty())
        assertTrue(home.supportFragmentManager.fragments.none { it is ReturnsListFragmentStep3 })
    }
}
