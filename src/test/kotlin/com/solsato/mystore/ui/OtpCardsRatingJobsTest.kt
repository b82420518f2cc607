/*
 * Drives OTPActivity, SavedCardsActivity and BottomSheetRatingFragment under Robolectric against
 * the shop that TestShop.server holds, then checks both the screens and the shop's records. Before
 * each test, firstRunDone references the server and stores a country, a city and a first-run value
 * of false. otpScreen and signIn call MainRepository directly to request a code. signIn also
 * stores the login answer in SharedPrefrenceManager, where the screens read it. row lays out a
 * RecyclerView at a fixed size, so that a view holder exists for the asked position before it is
 * read.
 */
package com.solsato.mystore.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.Screens.waitUntil
import com.solsato.mystore.TestShop
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.authnetication.OtpLoginTakamolBuilder
import com.solsato.mystore.network.model.takamol.Register.GenerateOTP
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.walletAPI.CardsListResponseItem
import com.solsato.mystore.network.model.walletAPI.ResultCardList
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.ui.activity.authentication.OTPActivity
import com.solsato.mystore.ui.activity.checkout.SavedCardsActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.payments.GetSelectedCard
import com.solsato.mystore.ui.adapter.payments.SavedCardsListAdapter
import com.solsato.mystore.ui.fragments.orderlist.BottomSheetRatingFragment
import com.solsato.mystore.utils.SharedPrefrenceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import shopstub.Customer
import shopstub.Payment

/** Screens of the newer gateway API that only a host starts: sign-in by one-time code, saved-card choice, rating an ordered item. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OtpCardsRatingJobsTest {
    /**
     * A getter, so each use reads the store that TestShop.server holds at that moment; nothing is
     * captured when the test instance is built.
     */
    private val shop get() = TestShop.server.store
    /**
     * Built lazily on first use within a test instance, which is after firstRunDone has referenced
     * the server.
     */
    private val repo by lazy { MainRepository(ApiHelper(RetrofitBuilder.apiService)) }
    private val prefs get() = SharedPrefrenceManager.sharedPrefInstance
    /**
     * first throws NoSuchElementException when no customer has this e-mail, so the test fails
     * before any screen is built.
     */
    private val seeded get() = shop.customers.first { it.email == "test@example.com" }

    @Before
    fun firstRunDone() {
        // Referenced only for its effect; the value is discarded.
        TestShop.server
        prefs.setCountryCodeForURL("sa")
        // Takes the first city of the English country's list, so the stored code is always one the
        // shop lists.
        prefs.setSelectedCityValue(shop.countryFor("en").cities.first().code)
        prefs.setFirstRun(false)
    }

    /** OTPActivity as its host starts it, once the code was sent to [userName]. */
    private fun otpScreen(userName: String): OTPActivity {
        // The code is requested before the screen starts, so TestShop.server.lastOtp already has a
        // code for userName when the test reads it.
        runBlocking { repo.generateOTPTakamol(GenerateOTP().apply { verificationType = "otp_login"; mobileNumber = userName }) }
        // Both extras are strings; seconds is passed as the text "120", not as a number.
        val intent = Intent(RuntimeEnvironment.getApplication(), OTPActivity::class.java).putExtra("userName", userName).putExtra("seconds", "120")
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(OTPActivity::class.java, intent).setup().get()
    }

    /** [u] signed in through the gateway by e-mail and one-time code, its answer saved as OTPActivity saves it. */
    private fun signIn(u: Customer) = runBlocking {
        // Same request as otpScreen, but keyed by e-mail instead of mobile number.
        repo.generateOTPTakamol(GenerateOTP().apply { verificationType = "otp_login"; email = u.email })
        // The otp is the one just generated for this e-mail; the !! on the body fails the test if
        // the login answer is empty.
        val body = repo.loginWithOTP(OtpLoginTakamolBuilder().apply { email = u.email; otp = TestShop.server.lastOtp(u.email) }).body()!!.body
        prefs.customerAccessTokenTakamol = body.accessToken
        prefs.customerUuid = body.customerUuid
        prefs.customer = true
        // The customer settings a host loads first (HomeFragmentRewamp) give the card limit.
        prefs.maximumCards = "5"
    }

    /**
     * Measures at exactly 720px wide and at most 2000px high, then lays out, so the list binds its
     * visible rows. Without this, findViewHolderForAdapterPosition returns null and the !! throws.
     * Rows beyond the 2000px height stay unbound.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 720, 2000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun theCodeSentToTheMobileSignsTheCustomerIn() {
        val otp = otpScreen(seeded.mobile)
        otp.findViewById<EditText>(R.id.otp_full).setText(TestShop.server.lastOtp(seeded.mobile))
        otp.findViewById<View>(R.id.login_btn).performClick()
        waitUntil { otp.isFinishing }
        assertTrue(prefs.customer)
        assertEquals(seeded.id.toString(), prefs.customerUuid)
        // The stored token must resolve on the shop to the same seeded customer.
        assertEquals(seeded, shop.customerByToken(prefs.customerAccessTokenTakamol!!))

        // Signing in again, as from a second device, asks to clear the first session; confirming signs in and ends it.
        val first = prefs.customerAccessTokenTakamol!!
        val again = otpScreen(seeded.mobile)
        again.findViewById<EditText>(R.id.otp_full).setText(TestShop.server.lastOtp(seeded.mobile))
        again.findViewById<View>(R.id.login_btn).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(again.getString(R.string.clear_session), dialog.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.message_body).text.contains("already signed in on another device"))
        // While the dialog is still open, the stored token is still the first session's token.
        assertEquals(first, prefs.customerAccessTokenTakamol)
        dialog.findViewById<View>(R.id.yes_btn).performClick()
        waitUntil { again.isFinishing }
        assertEquals(seeded, shop.customerByToken(prefs.customerAccessTokenTakamol!!))
        // Once confirmed, the first session's token no longer maps to any customer.
        assertEquals(null, shop.customerByToken(first))
    }

    @Test
    fun aWrongCodeShowsTheGatewaysMessageAndLeavesTheCustomerSignedOut() {
        val otp = otpScreen(seeded.mobile)
        val code = TestShop.server.lastOtp(seeded.mobile)!!
        // Reversing the code and appending a digit yields a string one character longer, so it can
        // never equal the code. For example, "1234" becomes "43211".
        otp.findViewById<EditText>(R.id.otp_full).setText(code.reversed() + "1")
        otp.findViewById<View>(R.id.login_btn).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "The verification code is not correct." }
        assertEquals(View.GONE, otp.findViewById<View>(R.id.loading_OTP).visibility)
        assertFalse(otp.isFinishing)
        assertFalse(prefs.customer)
        // The failed attempt must leave the pending code on the server unchanged.
        assertEquals(code, TestShop.server.lastOtp(seeded.mobile))
    }

    @Test
    fun savedCardsListsTheCustomersCardsAndReturnsTheChosenOne() {
        signIn(seeded)
        val screen = Robolectric.buildActivity(SavedCardsActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.savedCardRecyclerView)
        // Cards arrive asynchronously and the adapter may still be null, hence the ?: 0.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(seeded.cards.size, list.adapter!!.itemCount)
        // Position 1 needs at least two seeded cards; row lays the list out first.
        val row = list.row(1)
        assertEquals(seeded.cards[1].card_number, row.findViewById<TextView>(R.id.tvCardNo).text.toString())
        row.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result extra carries the chosen card as a ResultCardList, and its uuid must equal
        // the shop card's id.
        assertEquals(seeded.cards[1].id, (shadowOf(screen).resultIntent.getSerializableExtra("cardItem") as ResultCardList).uuid)
    }

    @Test
    fun aCustomerWithoutCardsIsOfferedOnlyANewCard() {
        // Locks the shop so that allocating the new id and adding the customer happen together.
        val u = synchronized(shop) {
            Customer().apply { id = shop.newCustomerId(); email = "cards$id@example.com"; firstname = "Omar" }.also { shop.customers.add(it) }
        }
        signIn(u)
        val screen = Robolectric.buildActivity(SavedCardsActivity::class.java).setup().get()
        val add = screen.findViewById<View>(R.id.tvAddNewCard)
        // The click listener on the add view is the wait condition; for a customer with no cards,
        // the list's adapter stays null.
        waitUntil { add.hasOnClickListeners() }
        assertEquals(null, screen.findViewById<RecyclerView>(R.id.savedCardRecyclerView).adapter)
        add.performClick()
        assertTrue(screen.isFinishing)
        // 100 is the result code this screen returns for "add a new card", distinct from RESULT_OK
        // (-1).
        assertEquals(100, shadowOf(screen).resultCode)
    }

    @Test
    fun ratingAnOrderedItemAddsTheReviewToItsProduct() {
        signIn(seeded)
        // Builds a completed cash-on-delivery order with one ORBIT-S22 line for the seeded
        // customer; the sheet is opened for that line's uuid.
        val line = synchronized(shop) {
            val cart = shop.customerCart(seeded).also { it.address = seeded.addresses.first() }
            shop.add(cart, "ORBIT-S22", 1, emptyList(), true)
            shop.place(cart, seeded, listOf(Payment("cashondelivery", 0.0)), "complete").lines.first()
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // 4f is the star rating the sheet opens with; the review is later expected to hold it as
        // the Int 4.
        BottomSheetRatingFragment(4f, line.uuid).show(host.get().supportFragmentManager, "rating")
        ShadowLooper.idleMainLooper()
        // Turned while open, the sheet comes back with the rating and the item it was opened for.
        host.recreate()
        ShadowLooper.idleMainLooper()
        // Looked up by the tag it was shown with; the cast fails the test if another fragment
        // holds that tag.
        val sheet = host.get().supportFragmentManager.findFragmentByTag("rating") as BottomSheetRatingFragment
        sheet.requireView().findViewById<EditText>(R.id.et_description).setText("Light and quick.")
        sheet.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Rating Submitted Successfully" }
        val review = synchronized(shop) { shop.reviews.last() }
        assertEquals(listOf("ORBIT-S22", 4, "Light and quick."), listOf(review.sku, review.rating, review.comment))
    }

    @Test
    fun optionSheetsRecreatedWithoutTheRowTheyWereOpenedForClose() {
        // Each option sheet receives its row's data only through its constructor. After recreate
        // neither sheet may remain, so the manager must hold no tagged fragments.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val card = CardsListResponseItem("SARA", "4111********1111", "VISA", "12", "30", "c1", "", "card", "t1")
        SavedCardsListAdapter.BottomSheetCartOption(object : GetSelectedCard {}, card, 0).show(host.get().supportFragmentManager, "card")
        CartProductListAdapter.BottomSheetCartOption(object : CartProductListAdapter.DeleteCart {
            override fun deleteItemFromCart(sku: String) {}
            override fun updateItemInCustomerCart(itemId: String, updateCart: UpdateCart) {}
            override fun addItemToWishlist(sku: String) {}
            override fun removeItemFromWishlist(productId: String) {}
        }, "ORBIT-S22", "1", false).show(host.get().supportFragmentManager, "item")
        ShadowLooper.idleMainLooper()
        host.recreate()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), host.get().supportFragmentManager.fragments.mapNotNull { it.tag })
    }
}
