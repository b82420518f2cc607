/*
 * Robolectric tests that drive account screens of the shop app as a signed-in customer, against a
 * stub shop server whose in-memory store each test reads and changes directly. Each test runs the
 * same path: @Before resets the shared preferences to a finished first run in a known city,
 * newCustomer registers and signs in through the real repository, and home opens HomeActivity on
 * its More tab. Helpers then wait for a fragment to become visible, click through it, and check
 * both the views and the store's records. Writes to the store happen inside synchronized(store),
 * and holding that lock is also how tests keep the shop from answering while a screen loads.
 */
package com.solsato.mystore.ui

import android.app.Dialog
import android.content.Context
import android.location.Address
import android.provider.Settings
import android.Manifest
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.Screens.follow
import com.solsato.mystore.Screens.shot
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.activity.personalinfo.PersonalInfoActivity
import com.solsato.mystore.ui.fragments.cart.CartFragment
import org.robolectric.RuntimeEnvironment
import com.solsato.mystore.ui.activity.cityList.CitiesListActivity
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.Screens.waitUntil
import com.solsato.mystore.TestShop
import com.solsato.mystore.PlaceGeocoder
import com.solsato.mystore.ReadyMap
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.authnetication.UserLoginInput
import com.solsato.mystore.network.model.authnetication.UserRegisterInfo
import com.solsato.mystore.network.model.authnetication.UserRegisterInput
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.map.MapsActivity
import com.solsato.mystore.ui.fragments.accountsettings.AccountPwdFragment
import com.solsato.mystore.ui.fragments.accountsettings.AccountSettingsFragment
import com.solsato.mystore.ui.fragments.payments.PaymentOptionsFragment
import com.solsato.mystore.ui.fragments.accountsettings.AddressesListFragment
import com.solsato.mystore.ui.fragments.accountsettings.FavoritesFragment
import com.solsato.mystore.ui.fragments.accountsettings.PersonalInformationFragment
import com.solsato.mystore.ui.fragments.home.MoreFragment
import com.solsato.mystore.ui.fragments.payments.SavedCardsFragment
import com.solsato.mystore.ui.fragments.payments.WalletFragment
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import shopstub.Card
import shopstub.Customer
import shopstub.WalletTxn
import java.util.concurrent.TimeUnit

/** Jobs 27–29, 35–37 for a signed-in customer, reached through More. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [PlaceGeocoder::class, ReadyMap::class])
class AccountJobsTest {
    /**
     * A getter with no backing field, so each use reads the server's store again rather than a
     * copy taken at construction.
     */
    private val store get() = TestShop.server.store
    private val prefs get() = SharedPrefrenceManager.sharedPrefInstance
    /**
     * Also a getter, so every use builds a fresh MainRepository over the shared Retrofit service;
     * it keeps no state between calls.
     */
    private val repo get() = MainRepository(ApiHelper(RetrofitBuilder.apiService))

    /**
     * Runs before every test; the preferences persist across tests, so each run must set the
     * language, country, city and first-run flag again.
     */
    @Before
    fun firstRunDone() {
        TestShop.server
        // The first city of the "en" country is the shipping city every test starts from;
        // pickOnMap and oldStreetOnFile later compute coordinates from it.
        val city = store.countryFor("en").cities.first()
        prefs.setDeviceLanguage("default")
        prefs.setCountryCodeForURL("sa")
        prefs.setSelectedCityValue(city.code)
        prefs.setSelectedCityValueText(city.name)
        prefs.setFirstRun(false)
        // Signed out with no cart, as HomeActivity.logOut leaves it (the preferences outlive a test).
        prefs.customerAccessToken = ""
        prefs.guestCartID = ""
        prefs.cartCount = 0
    }

    /** Registers a new customer and signs in through the app's login call, storing what LoginActivity stores. */
    private fun newCustomer(): Customer {
        // nanoTime makes the address unique, so customers made by earlier tests in the same store
        // never clash with the single() lookup below.
        val email = "acct${System.nanoTime()}@example.com"
        // runBlocking keeps the calls in order: login needs the registered account, and the
        // profile and cart calls need the token login returns.
        runBlocking {
            repo.registerUser(UserRegisterInput(UserRegisterInfo().apply {
                firstName = "Sara"; lastName = "Nasser"; this.email = email; password = "Start1234"
            }))
            // body()!! fails the test straight away if login is refused, rather than passing a
            // null token on to the later calls.
            val token = repo.login(UserLoginInput(email, "Start1234")).body()!!
            prefs.setCustomerAccessToken(token)
            prefs.setUserEmail(email)
            // The profile comes back as a list and only its first entry is read; its names must be
            // non-null, or the !! below fails.
            val profile = repo.getUserProfile("bearer $token").body()!![0]
            prefs.setFirstName(profile.firstname!!)
            prefs.setLastName(profile.lastname!!)
            // The customer cart is created in the selected city, and its id is what later tests
            // use as the key into store.carts.
            prefs.setUserCartID(repo.createCustomerCart("bearer $token", prefs.selectedCityValue).body()!!)
        }
        // single throws unless exactly one customer has this email, which the unique address above
        // provides.
        return store.customers.single { it.email == email }
    }

    private fun home(): HomeActivity {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the More tab is clicked.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.more).performClick()
        // With a condition that is already true, this call serves only as a settle step after the
        // click; the same pattern appears after later clicks.
        waitUntil { true }
        return home
    }

    /**
     * reified lets the type test run at runtime; the wait needs a T that is visible, not merely
     * added to the fragment manager.
     */
    private inline fun <reified T : Fragment> shown(home: HomeActivity): View {
        waitUntil { home.supportFragmentManager.fragments.any { it is T && it.isVisible } }
        // Returns the root view of the first T in the manager, so findViewById calls on it stay
        // inside that fragment.
        return home.supportFragmentManager.fragments.first { it is T }.requireView()
    }

    private fun click(v: View, id: Int) = v.findViewById<View>(id).performClick()

    /**
     * Opens Account Settings from the More screen and returns that screen's view, the starting
     * point for the profile, password and address tests.
     */
    private fun accountSettings(home: HomeActivity): View {
        click(shown<MoreFragment>(home), R.id.tvAccountSettings)
        return shown<AccountSettingsFragment>(home)
    }

    private fun rows(list: RecyclerView): Int {
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView bind its visible
        // rows, so findViewHolderForAdapterPosition can return holders; with no adapter the count
        // is 0.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        return list.adapter?.itemCount ?: 0
    }

    /**
     * Builds nine digits: "5" and then the remainder of nanoTime by 10^8, left-padded to eight
     * digits. For example, 123456789012 gives 56789012, so "556789012"; a remainder of 42 gives
     * "500000042". The invalid-mobile test uses the same length with a leading 4.
     */
    private fun newMobile() = "5" + (System.nanoTime() % 100000000).toString().padStart(8, '0')

    @Test
    fun personalInformationShowsTheProfileAndSavesNameMobileDateOfBirthAndGender() {
        // The fresh customer's names start as the ones registered in newCustomer; the asserts
        // below compare against the stub's live record u.
        val u = newCustomer()
        // In Arabic too the date goes out in the server's ASCII digits.
        prefs.setDeviceLanguage("ar")
        val home = home()
        click(accountSettings(home), R.id.tvPersonalInfo)
        val info = shown<PersonalInformationFragment>(home)
        val first = info.findViewById<EditText>(R.id.etFirstName)
        waitUntil { first.text.toString() == u.firstname }
        assertEquals(u.lastname, info.findViewById<EditText>(R.id.etLastName).text.toString())
        val saveAndCancel = listOf(R.id.btnSaveProfile, R.id.btnCancelProfile).map { info.findViewById<View>(it) }
        // Save and Cancel stay hidden until edit mode is turned on by tvEditProfile.
        assertTrue(saveAndCancel.none { it.isShown })

        click(info, R.id.tvEditProfile)
        assertTrue(saveAndCancel.all { it.isShown })
        first.setText("Salma")
        val mobile = newMobile()
        info.findViewById<EditText>(R.id.etMobileNumber).setText(mobile)
        click(info, R.id.etDOB)
        // Clicking the date field opens a DatePickerDialog, taken from ShadowDialog as the most
        // recently shown dialog.
        val picker = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // DatePicker months count from zero, so month 4 is May and the field is expected to read
        // 1990-05-17.
        picker.updateDate(1990, 4, 17)
        picker.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick()
        waitUntil { true }
        assertEquals("1990-05-17", info.findViewById<EditText>(R.id.etDOB).text.toString())
        info.findViewById<RadioButton>(R.id.gender_female).isChecked = true
        click(info, R.id.btnSaveProfile)
        // The save goes to the server asynchronously; the wait ends once the stub's record carries
        // the new first name.
        waitUntil { u.firstname == "Salma" }
        // With gender_female checked, the stub stores "2"; a new mobile number is stored
        // unverified.
        assertEquals("2", u.gender)
        assertEquals("1990-05-17", u.dob)
        assertEquals(mobile, u.mobile)
        assertFalse(u.mobile_verified)
    }

    @Test
    fun anInvalidMobileIsRefusedBeforeSaving() {
        val u = newCustomer()
        val home = home()
        click(accountSettings(home), R.id.tvPersonalInfo)
        val info = shown<PersonalInformationFragment>(home)
        waitUntil { info.findViewById<EditText>(R.id.etFirstName).text.isNotEmpty() }
        click(info, R.id.tvEditProfile)
        info.findViewById<EditText>(R.id.etFirstName).setText("Salma")
        info.findViewById<EditText>(R.id.etMobileNumber).setText("412345678")
        click(info, R.id.btnSaveProfile)
        waitUntil { true }
        // The registered first name is unchanged, which shows no save request went through even
        // though a new name was typed.
        assertEquals("Sara", u.firstname)
        // The save panel staying visible shows the screen is still in edit mode after the refusal.
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.llSaveProfile).visibility)
    }

    @Test
    fun theMobileIsVerifiedByOtpAndTheCodeCanBeSentAgain() {
        val u = newCustomer()
        val mobile = newMobile()
        // Puts the number on the stub's record under the store's lock, and in the preferences as
        // well, so the screen opens with it already on file and unverified.
        synchronized(store) { u.mobile = mobile }
        prefs.setMobile(mobile)
        val home = home()
        click(accountSettings(home), R.id.tvPersonalInfo)
        val info = shown<PersonalInformationFragment>(home)
        waitUntil { info.findViewById<EditText>(R.id.etMobileNumber).text.toString() == mobile }
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.unverified_user).visibility)

        click(info, R.id.unverified_user)
        // Tapping the unverified badge asks the shop to send a code; the dialog shows once that
        // request returns.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // The stub keeps the last code sent to each number, and the test reads it from there
        // instead of from a message.
        assertTrue(TestShop.server.lastOtp(mobile) != null)
        // Moves the main looper 32 seconds ahead so the resend countdown can finish before
        // tvResendOTP is tapped.
        ShadowLooper.idleMainLooper(32, TimeUnit.SECONDS)
        dialog.findViewById<View>(R.id.tvResendOTP).performClick()
        // A resend has to open a new dialog instance; comparing with !== against the first dialog
        // makes sure the wait is for that one.
        waitUntil { ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog()?.isShowing == true }
        val again = ShadowDialog.getLatestDialog()

        // lastOtp is read after the resend, so the most recent code is the one entered.
        again.findViewById<EditText>(R.id.etOTP).setText(TestShop.server.lastOtp(mobile))
        again.findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil { u.mobile_verified }
        waitUntil { info.findViewById<View>(R.id.verified).visibility == View.VISIBLE }
        // Turned while the code's countdown still runs, the app goes on.
        home.recreate()
        // Idling two seconds after recreate lets the remaining countdown ticks run against the
        // recreated activity; the test passes if nothing throws.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }

    @Test
    fun theNumberVerifiedOnTheCheckoutsPersonalInfoIsTheOneTheCodeWentTo() {
        val u = newCustomer()
        val mobile = newMobile()
        synchronized(store) { u.mobile = mobile }
        prefs.setMobile(mobile)
        // PersonalInfoActivity, which checkout opens, is built directly here and not through
        // HomeActivity.
        val info = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        waitUntil { info.findViewById<EditText>(R.id.etMobileNumber).text.toString() == mobile }
        info.findViewById<View>(R.id.tvEditProfile).performClick()
        // A different number is typed but not saved before the code is asked for, so the code goes
        // to the number on file.
        info.findViewById<EditText>(R.id.etMobileNumber).setText(newMobile())
        info.findViewById<View>(R.id.unverified_user).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // The code is read for the original number; entering it has to verify that number.
        dialog.findViewById<EditText>(R.id.etOTP).setText(TestShop.server.lastOtp(mobile))
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil { info.findViewById<View>(R.id.verified).visibility == View.VISIBLE }
        // After verification the preferences still hold the number the code was sent to, not the
        // one typed in the field.
        assertEquals(mobile, prefs.getMobile())
    }

    @Test
    fun personalInformationOpenedFromCheckoutSavesAndShowsThereOnReturn() {
        val u = newCustomer()
        // Puts one item in the customer's cart through the repository, so the cart screen shows
        // one row and checkout is enabled.
        runBlocking { repo.addtoCartCustomer("bearer ${prefs.customerAccessToken}", prefs.selectedCityValue, UpdateCart(CartItem().apply { setMSku("KITE-105"); setMQty(1) })) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.cart
        val cart = shown<CartFragment>(home)
        // Waits for the cart list to bind its single row before checkout is tapped.
        waitUntil { rows(cart.findViewById(R.id.lstCart)) == 1 }
        click(cart, R.id.btnCheckout)
        val checkout = follow(home, CheckOutActivity::class.java)

        checkout.findViewById<View>(R.id.rlUserInfo).performClick()
        // peek leaves the start request in the queue and keeps its intent, which is needed below
        // to send the result back through receiveResult.
        val started = shadowOf(checkout).peekNextStartedActivityForResult().intent
        val info = follow(checkout, PersonalInfoActivity::class.java)
        val first = info.findViewById<EditText>(R.id.etFirstName)
        waitUntil { first.text.toString() == u.firstname }
        info.findViewById<View>(R.id.tvEditProfile).performClick()
        first.setText("Salma")
        val mobile = newMobile()
        info.findViewById<EditText>(R.id.etMobileNumber).setText(mobile)
        info.findViewById<View>(R.id.btnSaveProfile).performClick()
        // Waits for both the stub's record and the screen leaving edit mode, that is, for the save
        // panel to become GONE.
        waitUntil { u.firstname == "Salma" && info.findViewById<View>(R.id.llSaveProfile).visibility == View.GONE }
        assertEquals(mobile, u.mobile)

        info.findViewById<View>(R.id.tvBack).performClick()
        // Back finishes the activity with a result; Robolectric does not deliver it automatically,
        // so it is passed to checkout by hand.
        assertTrue(info.isFinishing)
        shadowOf(checkout).receiveResult(started, shadowOf(info).resultCode, shadowOf(info).resultIntent)
        // Checkout rebuilds its user line from the returned data: the full name on one line, then
        // email, a comma and the new mobile.
        assertEquals("Salma Nasser\n${u.email}, $mobile", checkout.findViewById<TextView>(R.id.tvUserInfo).text.toString())
    }

    @Test
    fun changePasswordRejectsAWrongCurrentPasswordAndSavesTheNewOne() {
        val u = newCustomer()
        val home = home()
        click(accountSettings(home), R.id.tvAccountPassword)
        val pwd = shown<AccountPwdFragment>(home)
        click(pwd, R.id.tvEditPwd)
        pwd.findViewById<EditText>(R.id.etCurrentPwd).setText("Wrong1234")
        pwd.findViewById<EditText>(R.id.etNewPwd).setText("Newer5678")
        click(pwd, R.id.btnSavePwd)
        val error = pwd.findViewById<TextView>(R.id.labelPwdError)
        waitUntil { error.visibility == View.VISIBLE }
        // The wrong current password is rejected by the shop; the stored password below stays the
        // one registered.
        assertEquals("The password doesn't match this account. Verify the password and try again.", error.text.toString())
        assertEquals("Start1234", u.password)

        pwd.findViewById<EditText>(R.id.etCurrentPwd).setText("Start1234")
        pwd.findViewById<EditText>(R.id.etNewPwd).setText("")
        click(pwd, R.id.btnSavePwd)
        // Checked right after the click with no wait, so an empty new password is refused on the
        // device before any request is made.
        assertEquals("Password is Empty", error.text.toString())

        pwd.findViewById<EditText>(R.id.etNewPwd).setText("Newer5678")
        click(pwd, R.id.btnSavePwd)
        // With the correct current password and a non-empty new one, the stub's record takes the
        // new password.
        waitUntil { u.password == "Newer5678" }
    }

    @Test
    fun savedCardsListAndDeleteOne() {
        val u = newCustomer()
        synchronized(store) {
            // Card ids include the customer id, so cards added by other tests in the shared store
            // stay distinct.
            u.cards.add(Card().apply { id = "c1-${u.id}"; card_number = "4111********1111"; card_holder_name = "SARA"; card_type = "VISA"; expiry_month = "12"; expiry_year = "30" })
            u.cards.add(Card().apply { id = "c2-${u.id}"; card_number = "5500********0004"; card_holder_name = "SARA"; card_type = "MASTERCARD"; expiry_month = "01"; expiry_year = "31" })
        }
        val home = home()
        click(shown<MoreFragment>(home), R.id.tvPayments)
        // The shop holds its answer while the list loads.
        val screen = synchronized(store) {
            click(shown<PaymentOptionsFragment>(home), R.id.tvSavedCards)
            shown<SavedCardsFragment>(home).also { assertFalse(it.findViewById<View>(R.id.ll_empty_card).isShown) }
        }
        val cards = screen.findViewById<RecyclerView>(R.id.savedCardsRecyclerView)
        // Runs after the lock is released, so the shop answers and both seeded cards show.
        waitUntil { rows(cards) == 2 }
        assertFalse(screen.findViewById<View>(R.id.ll_empty_card).isShown)

        // imgOption on the first card opens an options sheet; the sheet is taken as the last
        // fragment added to the manager.
        cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imgOption).performClick()
        waitUntil { true }
        val sheet = home.supportFragmentManager.fragments.last().requireView()
        sheet.findViewById<View>(R.id.lblDelete).performClick()
        // Waits for both the store and the list, showing the delete reached the shop and the row
        // was removed from the screen.
        waitUntil { u.cards.size == 1 && rows(cards) == 1 }
    }

    @Test
    fun walletShowsTheBalanceListsAndWithdrawsARefund() {
        val u = newCustomer()
        synchronized(store) {
            // One refund of 150.0; the balance label is expected to show that amount once the
            // wallet loads.
            u.wallet.add(WalletTxn().apply { id = "r1-${u.id}"; increment_id = "100000${u.id}"; transaction_amount = 150.0; created_at = "2026-01-02 10:00:00" })
        }
        val home = home()
        click(shown<MoreFragment>(home), R.id.tvPayments)
        click(shown<PaymentOptionsFragment>(home), R.id.tvWallet)
        val wallet = shown<WalletFragment>(home)
        waitUntil { wallet.findViewById<TextView>(R.id.lblWalletInfo).text.contains("150") }

        click(wallet, R.id.consMyNewRefunds)
        val refunds = wallet.findViewById<RecyclerView>(R.id.myRefundsRecyclerView)
        waitUntil { rows(refunds) == 1 }
        assertEquals(View.VISIBLE, wallet.findViewById<View>(R.id.tvSortRefunds).visibility)
        click(wallet, R.id.tvSortRefunds)
        val sorts = wallet.findViewById<RecyclerView>(R.id.sortRefundsListRecyclerView)
        waitUntil { rows(sorts) > 1 }
        // Finds the sort row by its label text and taps its radio layout. A label that is missing
        // gives indexOf -1, no holder, and the !! then fails the test.
        fun sortBy(value: String) {
            val labels = (0 until rows(sorts)).map { sorts.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.sort_name).text.toString() }
            sorts.findViewHolderForAdapterPosition(labels.indexOf(value))!!.itemView.findViewById<View>(R.id.layout_radio).performClick()
        }
        // The seeded refund is not redeemed, so this filter empties the list and "All" brings the
        // row back.
        sortBy("Redeemed")
        waitUntil { rows(refunds) == 0 }
        sortBy("All")
        waitUntil { rows(refunds) == 1 }

        // Checking a refund reveals the withdraw panel; the disclaimer must be checked before
        // tvWithdraw.
        refunds.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        waitUntil { wallet.findViewById<View>(R.id.ll_withdraw).visibility == View.VISIBLE }
        wallet.findViewById<CheckBox>(R.id.checkBoxDisclaimer).isChecked = true
        click(wallet, R.id.tvWithdraw)
        // The stub marks a withdrawn transaction with filter "myrequest", and it then appears
        // under My Requests.
        waitUntil { u.wallet.any { it.filter == "myrequest" } }
        click(wallet, R.id.consMyNewRequest)
        waitUntil { rows(wallet.findViewById(R.id.myRequestsRecyclerView)) == 1 }

        // Shown again, one scroll to the bottom of the refunds asks for one more page (10 rows each).
        synchronized(store) {
            // Adds 25 refunds of 20.0 under the lock, enough for more than two pages of ten.
            repeat(25) { i -> u.wallet.add(WalletTxn().apply { id = "p$i-${u.id}"; increment_id = "2000$i"; transaction_amount = 20.0; created_at = "2026-02-01 10:00:00" }) }
        }
        click(wallet, R.id.tvBack)
        click(shown<PaymentOptionsFragment>(home), R.id.tvWallet)
        shown<WalletFragment>(home)
        click(wallet, R.id.consMyNewRefunds)
        // Only the first page of 10 rows loads when the refunds tab opens again.
        waitUntil { rows(refunds) == 10 }
        refunds.smoothScrollToPosition(9)
        // Idling the looper between checks lets the scroll and the page load run; scrolling to the
        // tenth row asks for a single next page, so 10 becomes 20.
        waitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); rows(refunds) >= 20 }
        // Any failure of this wait is swallowed by runCatching, so it only gives time; the
        // assertion then requires exactly 20 rows, meaning the one scroll fetched one page.
        runCatching { waitUntil(1500) { rows(refunds) > 20 } } // a moment for any further page to come in
        assertEquals(20, rows(refunds))
    }

    /**
     * Collects views with this id that are reachable only through VISIBLE views. The search stops
     * at any hidden or gone view and does not look inside a match, so a button inside a gone card
     * is skipped.
     */
    private fun visible(root: View, id: Int): List<View> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root.id == id -> listOf(root)
        root is android.view.ViewGroup -> (0 until root.childCount).flatMap { visible(root.getChildAt(it), id) }
        else -> emptyList()
    }

    @Test
    fun aRecommendedProductGoesToTheCartFromFavourites() {
        val u = newCustomer()
        val home = home()
        click(shown<MoreFragment>(home), R.id.tvFavorites)
        val fav = shown<FavoritesFragment>(home)
        val recommended = fav.findViewById<RecyclerView>(R.id.lstRecommendedProducts)
        // Waits until the recommendations have rows and at least one add-to-cart button is
        // actually visible on screen.
        waitUntil { rows(recommended) > 0 && visible(recommended, R.id.btn_addcart).isNotEmpty() }
        visible(recommended, R.id.btn_addcart).first().performClick()
        // The customer cart is looked up by the id newCustomer stored; the customer id check shows
        // the add went to this customer's cart.
        waitUntil { store.carts[prefs.userCartID]!!.items.isNotEmpty() }
        assertEquals(u.id, store.carts[prefs.userCartID]!!.customerId)

        // A configurable one goes in as the option chosen in its sheet.
        card(recommended, "NOVA-X5").findViewById<View>(R.id.btn_addcart).performClick()
        val groups = fav.findViewById<RecyclerView>(R.id.configListRecyclerView)
        waitUntil { rows(groups) > 0 }
        // Among the option groups, picks the one titled Color and takes its nested list of values.
        val colours = (0 until rows(groups)).map { groups.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.config_title).text == "Color" }.findViewById<RecyclerView>(R.id.configRecyclerView)
        (0 until rows(colours)).firstNotNullOf { i -> colours.scrollToPosition(i); rows(colours); colours.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { it.findViewById<TextView>(R.id.name).text == "White" } }
            .findViewById<View>(R.id.main_container).performClick()
        val screen = home.supportFragmentManager.fragments.first { it is FavoritesFragment } as FavoritesFragment
        // The fragment records the variant SKU once an option is picked; add-to-cart is only
        // tapped after that.
        waitUntil { screen.configurableNewSku.isNotEmpty() }
        click(fav, R.id.btnAddCart)
        // The cart must hold the variant SKU, not the parent SKU that the card showed.
        waitUntil { store.carts[prefs.userCartID]!!.items.any { it.sku == "NOVA-X5-WH-128" } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun favouritesListAndRemoveFromIt() {
        val u = newCustomer()
        synchronized(store) { u.wishlist.add("ORBIT-S22") }
        val home = home()
        click(shown<MoreFragment>(home), R.id.tvFavorites)
        val fav = shown<FavoritesFragment>(home)
        val list = fav.findViewById<RecyclerView>(R.id.favoritesRecyclerView)
        waitUntil { rows(list) == 1 }
        // The row shows the wishlisted product's name as the stub store has it.
        assertEquals(store.products["ORBIT-S22"]!!.name, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.productName).text.toString())
        shot(home, "favourites")
        assertFalse(fav.findViewById<View>(R.id.start_shopping).isShown)
        // Recommendations show; the cart total waits for a cart with items.
        assertEquals(listOf(true, false), listOf(R.id.lstRecommendedProducts, R.id.lblTotalCart).map { fav.findViewById<View>(it).isShown })

        // The heart on the row removes the product from the wishlist, at the shop and on screen.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.add_to_wish_list).performClick()
        waitUntil { u.wishlist.isEmpty() }
        waitUntil { fav.findViewById<View>(R.id.ll_empty_favorites).visibility == View.VISIBLE }
        assertTrue(fav.findViewById<View>(R.id.start_shopping).isShown)
    }

    /** The card of [sku] in the product strip of the first row of [rows], scrolled into view. */
    private fun card(rows: RecyclerView, sku: String): View {
        // Here rows(rows) still calls the helper function: the RecyclerView parameter cannot be
        // invoked, so the name resolves to the function and lays the outer list out.
        rows(rows)
        // Product cards live in a nested horizontal strip inside the first row of the outer list.
        val strip = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.homeSubRecyclerView)
        return (0 until rows(strip)).firstNotNullOf { i ->
            strip.scrollToPosition(i); rows(strip)
            // Matches on the product name from the store, since the card shows a name and not a
            // SKU; firstNotNullOf throws if no card matches.
            strip.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { it.findViewById<TextView>(R.id.productName).text == store.products[sku]!!.name }
        }
    }

    /**
     * Notify, pre-order and buy-now each answer with a popup window, read from the application
     * shadow as the most recent one.
     */
    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    private fun checkoutStarted(home: HomeActivity) = waitUntil {
        // nextStartedActivity removes the entry it returns, so each poll consumes one started
        // activity until checkout is found.
        shadowOf(home).nextStartedActivity?.component?.className == CheckOutActivity::class.java.name
    }

    @Test
    fun favouritesRecommendationsNotifyPreOrderAndBuyNowAfterAskingAboutTheCart() {
        val u = newCustomer()
        synchronized(store) { u.wishlist.add("ORBIT-S22") }
        // A cart with one item before the recommendations open is what makes pre-order and buy now
        // ask about the existing cart.
        runBlocking { repo.addtoCartCustomer("bearer ${prefs.customerAccessToken}", prefs.selectedCityValue, UpdateCart(CartItem().apply { setMSku("KITE-105"); setMQty(1) })) }
        val home = home()
        waitUntil { prefs.cartCount == 1 }
        click(shown<MoreFragment>(home), R.id.tvFavorites)
        val recommended = shown<FavoritesFragment>(home).findViewById<RecyclerView>(R.id.lstRecommendedProducts)
        // Exactly one recommendation row is expected; card() looks only at the first row's strip.
        waitUntil { rows(recommended) == 1 }

        card(recommended, "ZENIT-P40").findViewById<View>(R.id.btn_notifyme).performClick()
        // The notify popup is filled in with the signed-in customer's email.
        assertEquals(u.email, popup().findViewById<EditText>(R.id.email_text_edit).text.toString())
        popup().findViewById<View>(R.id.notify_confirm).performClick()
        // The stub records a notify request as "sku:email".
        waitUntil { "ZENIT-P40:${u.email}" in store.notify }

        card(recommended, "NOVA-X6-PRO").findViewById<View>(R.id.btn_preorder).performClick()
        popup().findViewById<View>(R.id.notify_addtocart).performClick()
        // Confirming in the popup starts checkout, and the customer's cart then holds only the
        // pre-ordered product, the earlier item gone.
        checkoutStarted(home)
        assertEquals(listOf("NOVA-X6-PRO"), store.customerCart(u).items.map { it.sku })

        card(recommended, "ORBIT-A13").findViewById<View>(R.id.btn_buynow).performClick()
        popup().findViewById<View>(R.id.notify_addtocart).performClick()
        // Buy now behaves the same way: the cart is left with this one product, replacing the
        // pre-order.
        checkoutStarted(home)
        assertEquals(listOf("ORBIT-A13"), store.customerCart(u).items.map { it.sku })

        // Add to cart from a recommendation: the screen counts the cart and shows its total in place of its empty view.
        card(recommended, "ORBIT-A13").findViewById<View>(R.id.btn_addcart).performClick()
        // Plain add-to-cart keeps the existing item, so the count goes from 1 to 2.
        waitUntil { prefs.cartCount == 2 }
        val fav = shown<FavoritesFragment>(home)
        assertTrue(fav.findViewById<View>(R.id.consCartLst).isShown)
        assertFalse(fav.findViewById<View>(R.id.consEmptyCart).isShown)
    }

    /** The map screen the book started: a tap near the chosen city ([tap] false: keep the marker it shows), OK, and its answer back. */
    private fun pickOnMap(home: HomeActivity, tap: Boolean = true) {
        // nextStartedActivityForResult removes the map request from the queue, so each call of
        // pickOnMap takes the next map start.
        val started = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(MapsActivity::class.java.name, started.component!!.className)
        // Grants location permissions before the map activity is built, so it does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // ReadyMap sets tap once the map is ready; clearing it first makes the wait below see this
        // activity's map and not the previous one.
        ReadyMap.tap = null
        val map = Robolectric.buildActivity(MapsActivity::class.java, started).setup().get()
        waitUntil { ReadyMap.tap != null }
        val city = store.city(prefs.selectedCityValue)!!
        // Taps 0.01 degrees north and east of the selected city; with tap false the marker the
        // screen placed stays where it is.
        if (tap) ReadyMap.tap!!(LatLng(city.lat + 0.01, city.lng + 0.01))
        map.findViewById<View>(R.id.googlemap_confirm).performClick()
        assertTrue(map.isFinishing)
        // The map's result is delivered to HomeActivity by hand, as Robolectric does not pass
        // results between activities.
        shadowOf(home).receiveResult(started, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        waitUntil { true }
    }

    private fun placeFound(featureName: String) {
        // High-accuracy location mode is set for the map screen; the geocoder shadow then returns
        // the address set here for any point.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        PlaceGeocoder.place = Address(Locale.US).apply {
            // featureName becomes the building number: the assertions below expect it as the first
            // street line, before the address line.
            setAddressLine(0, "Tahlia Street"); locality = "Riyadh"; postalCode = "12271"; this.featureName = featureName
        }
    }

    @Test
    fun anAddressIsAddedFromTheMapInTheCityPickedForIt() {
        val u = newCustomer()
        prefs.setMobile(newMobile())
        placeFound("4521")
        val home = home()
        // The shop holds its answer while the book loads: no empty view yet.
        val book = synchronized(store) {
            click(accountSettings(home), R.id.tvAddressList)
            shown<AddressesListFragment>(home).also { assertFalse(it.findViewById<View>(R.id.ll_empty_address).isShown) }
        }
        val empty = book.findViewById<View>(R.id.ll_empty_address)
        waitUntil { empty.isShown }
        click(book, R.id.tvAddAddress)
        pickOnMap(home)
        // After the map returns, the add-address sheet opens fully expanded with the street the
        // geocoder gave.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(book.findViewById<View>(R.id.bottomsheetAddNewAddress)).state)
        assertEquals("Tahlia Street", book.findViewById<EditText>(R.id.etAddress).text.toString())

        click(book, R.id.ivCityListNav)
        // Peeks at the city list request to keep its intent for receiveResult below; follow still
        // needs the start request.
        val started = shadowOf(home).peekNextStartedActivityForResult().intent
        val cities = follow(home, CitiesListActivity::class.java)
        val list = cities.findViewById<RecyclerView>(R.id.cityRecyclerView)
        waitUntil { rows(list) > 1 }
        // Picks the second city; the activity writes its code to the preferences and finishes.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.city_name).performClick()
        waitUntil { cities.isFinishing }
        val city = store.countryFor("en").cities[1]
        assertEquals(city.code, prefs.selectedCityValue)
        shadowOf(home).receiveResult(started, shadowOf(cities).resultCode, null)
        // A city change clears the street found on the map, so the map has to be used again before
        // saving.
        assertEquals("", book.findViewById<EditText>(R.id.etAddress).text.toString())

        click(book, R.id.btnLocateMeByMap)
        pickOnMap(home)
        click(book, R.id.btnAddAddress)
        val addresses = book.findViewById<RecyclerView>(R.id.addressRecyclerView)
        waitUntil { rows(addresses) == 1 }
        assertFalse(empty.isShown)
        val saved = u.addresses.single()
        // The building number comes first in the saved street lines, then the street the geocoder
        // gave.
        assertEquals(listOf("4521", "Tahlia Street"), saved.street)
        assertEquals(city.code, saved.city_id)
        // The row joins the street lines with a comma and no space.
        assertEquals("4521,Tahlia Street", addresses.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.addressTv).text.toString())

        // A street typed over the one the map found is the one saved.
        click(book, R.id.tvAddAddress)
        pickOnMap(home)
        book.findViewById<EditText>(R.id.etAddress).setText("Olaya Street")
        click(book, R.id.btnAddAddress)
        waitUntil { u.addresses.size == 2 }
        // The newer address comes first in the customer's list, and it carries the street typed
        // over the map's result.
        assertEquals(listOf("4521", "Olaya Street"), u.addresses.first().street)
    }

    /** An address on file in the shipping city: "4521, Old Street". */
    private fun oldStreetOnFile(u: Customer): shopstub.City {
        val city = store.city(prefs.selectedCityValue)!!
        synchronized(store) {
            u.addresses.add(shopstub.Address().apply {
                // 9000 plus the customer id gives a distinct address id per customer in the shared
                // store.
                customer_address_id = 9000 + u.id; customer_id = u.id; firstname = "Sara"; lastname = "Nasser"; telephone = newMobile()
                street = listOf("4521", "Old Street"); this.city = city.name; city_id = city.code; postcode = "12271"
                // The same 0.01-degree offset pickOnMap taps, so an edit with tap false keeps this
                // spot; it is also the default shipping address.
                latitude = "${city.lat + 0.01}"; longitude = "${city.lng + 0.01}"; default_shipping = true
            })
        }
        return city
    }

    @Test
    fun anAddressIsEditedInTheSheetAndDeletedFromItsOptions() {
        val u = newCustomer()
        val city = oldStreetOnFile(u)
        placeFound("4521")
        val home = home()
        click(accountSettings(home), R.id.tvAddressList)
        val book = shown<AddressesListFragment>(home)
        val list = book.findViewById<RecyclerView>(R.id.addressRecyclerView)
        waitUntil { rows(list) == 1 }
        // Each option opens the row's sheet first, since the sheet added last is where the edit
        // and delete items are.
        fun option(id: Int) {
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivAddress_bottom_sheet).performClick()
            waitUntil { true }
            home.supportFragmentManager.fragments.last().requireView().findViewById<View>(id).performClick()
        }

        option(R.id.ivEditAddress)
        // tap false keeps the marker at the address's saved coordinates; only the street is
        // changed.
        pickOnMap(home, tap = false)
        book.findViewById<EditText>(R.id.etAddress).setText("King Fahd Road")
        click(book, R.id.btnAddAddress)
        waitUntil { u.addresses.single().street == listOf("4521", "King Fahd Road") }
        // Editing keeps the address in the same city.
        assertEquals(city.code, u.addresses.single().city_id)
        // The list is reloaded after the save; a row tapped before it is laid out again has no position, and the app
        // would then delete at the shop but keep the row on screen.
        waitUntil { rows(list) == 1 && list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.addressTv).text.toString() == "4521,King Fahd Road" }

        option(R.id.ivDeleteAddress)
        // The delete has to empty the store and the list, which works only once the row is bound
        // again after the reload.
        waitUntil { u.addresses.isEmpty() && rows(list) == 0 }
    }

    /** Closing the sheet of an edit unsaved ends the edit: the next "add address" adds a new one. */
    @Test
    fun anAddressOpenedForEditAndClosedUnsavedStaysAsItWasWhenANewOneIsAdded() {
        val u = newCustomer()
        prefs.setMobile(newMobile())
        oldStreetOnFile(u)
        placeFound("4521")
        val home = home()
        click(accountSettings(home), R.id.tvAddressList)
        val book = shown<AddressesListFragment>(home)
        val list = book.findViewById<RecyclerView>(R.id.addressRecyclerView)
        waitUntil { rows(list) == 1 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivAddress_bottom_sheet).performClick()
        waitUntil { true }
        home.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.ivEditAddress).performClick()
        pickOnMap(home, tap = false)
        // Closing the sheet without saving; the add below has to create a new address and leave
        // this one as it was.
        click(book, R.id.close_bottom_sheet)

        click(book, R.id.tvAddAddress)
        pickOnMap(home)
        click(book, R.id.btnAddAddress)
        // Waits for any change to the street list, then checks that exactly one address was added,
        // new one first.
        waitUntil { u.addresses.map { it.street } != listOf(listOf("4521", "Old Street")) }
        assertEquals(listOf(listOf("4521", "Tahlia Street"), listOf("4521", "Old Street")), u.addresses.map { it.street })
        waitUntil { rows(list) == 2 }
    }

    @Test
    fun aShortBuildingNumberOrZipCodeIsRefused() {
        val u = newCustomer()
        prefs.setMobile(newMobile())
        // A two-digit building number from the geocoder, to be refused before any save.
        placeFound("12")
        val home = home()
        click(accountSettings(home), R.id.tvAddressList)
        val book = shown<AddressesListFragment>(home)
        click(book, R.id.tvAddAddress)
        pickOnMap(home)
        click(book, R.id.btnAddAddress)
        // The building-number error is checked with no wait, so this check runs on the device.
        assertEquals("Please Enter a valid building number", book.findViewById<EditText>(R.id.etBuildingNo).error.toString())
        book.findViewById<EditText>(R.id.etBuildingNo).setText("1234")
        // A four-digit building number passes, but a three-digit zip code is refused in its place,
        // so still nothing is saved.
        book.findViewById<EditText>(R.id.etZipCode).setText("123")
        click(book, R.id.btnAddAddress)
        waitUntil { true }
        // No address reaches the store after either refusal.
        assertTrue(u.addresses.isEmpty())
    }
}
