/*
 * Drives the screens reached from the More tab in Robolectric: log in, register, forgotten
 * password, social sign-in and the business link. It checks each screen against the records in
 * TestShop's store: customers, tokens, carts and password resets. firstRunDone runs before each
 * test and puts the shared preferences into a signed-out state, because those preferences persist
 * between tests in the same JVM. The helpers chain together: more builds HomeActivity and opens
 * More, login and register tap its buttons and pick up the started screen with follow, and signIn
 * or fill type into the form and submit it. Test data is added to the store under
 * synchronized(store), and results are read back from the store and the preferences.
 */
package com.solsato.mystore.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.solsato.mystore.R
import com.solsato.mystore.Screens.follow
import com.solsato.mystore.Screens.shot
import com.solsato.mystore.Screens.waitUntil
import com.solsato.mystore.TestShop
import com.solsato.mystore.ui.activity.authentication.ForgotPwdActivity
import com.solsato.mystore.ui.activity.authentication.LoginActivity
import com.solsato.mystore.ui.activity.authentication.RegisterActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.fragments.home.MoreFragment
import com.solsato.mystore.utils.SharedPrefrenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import com.facebook.internal.FacebookInitProvider
import shopstub.Customer
import shopstub.Item

/** Jobs 21–25: log in, register, forgot password, social sign-in, business login, from More. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AuthJobsTest {
    /**
     * These are getters run on every access, so each use reads whatever TestShop.server holds at
     * that moment rather than a value captured when the class was built.
     */
    private val store get() = TestShop.server.store
    private val prefs get() = SharedPrefrenceManager.sharedPrefInstance

    @Before
    fun firstRunDone() {
        // This is evaluated only to touch TestShop.server, so the TestShop object and its server
        // exist before any store or preference access below.
        TestShop.server
        // Android creates the manifest's providers at start; Facebook's one initialises its SDK.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // This takes the first city of the store's "en" country; first() throws if that country
        // has no cities, so the seed data must contain at least one.
        val city = store.countryFor("en").cities.first()
        // Language, country code and city are set before any activity is built, so the screens
        // start with these already chosen.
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

    /** Home, then the More tab. */
    private fun more(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // HomeActivity fills guestCartID asynchronously, so the guest cart exists in the store
        // before a test adds items to it. This wait relies on firstRunDone having cleared the id;
        // otherwise it would pass at once on a stale value.
        waitUntil { prefs.guestCartID.isNotEmpty() }
        home.findViewById<View>(R.id.more).performClick()
        waitUntil { true }
        return home
    }

    /**
     * The first call throws unless the More fragment has been added, so call this only after
     * more() or after a click on R.id.more.
     */
    private fun moreView(home: HomeActivity) = home.supportFragmentManager.fragments.first { it is MoreFragment }.requireView()

    private fun login(home: HomeActivity): LoginActivity {
        moreView(home).findViewById<View>(R.id.btnSignIn).performClick()
        return follow(home, LoginActivity::class.java)
    }

    private fun newCustomer(): Customer = synchronized(store) {
        Customer().apply {
            id = store.newCustomerId(); email = "login${id}@example.com"; password = "Secret123"; firstname = "Lina"; lastname = "Haddad$id"
        }.also { store.customers.add(it) }
    }

    private fun signIn(login: LoginActivity, email: String, password: String) {
        // The !! assumes each TextInputLayout wraps an EditText. Both fields are set before the
        // click, so the click handler reads the new values.
        login.findViewById<TextInputLayout>(R.id.et_username).editText!!.setText(email)
        login.findViewById<TextInputLayout>(R.id.et_password).editText!!.setText(password)
        login.findViewById<View>(R.id.login_btn).performClick()
    }

    @Test
    fun logInFromMoreMergesTheGuestCartAndMoreShowsTheCustomer() {
        val u = newCustomer()
        val home = more()
        val guest = prefs.guestCartID
        // The item goes straight into the store's guest cart before sign-in. After login, the
        // customer cart must hold exactly this sku, which shows that the guest cart was merged.
        synchronized(store) { store.carts[guest]!!.items.add(Item(9001, "ORBIT-S22", 1)) }
        val login = login(home)
        signIn(login, u.email, u.password)
        // The login screen finishing marks the end of sign-in, and the asserts below then read its
        // effects from the preferences and the store.
        waitUntil { login.isFinishing }

        // The saved token must map to this customer in the store's token table. The guest cart id
        // must be empty because its items now live in the customer cart.
        assertEquals(u.id, store.tokens[prefs.customerAccessToken])
        val cart = store.carts[prefs.userCartID]!!
        assertEquals(u.id, cart.customerId)
        assertEquals(listOf("ORBIT-S22"), cart.items.map { it.sku })
        assertEquals("", prefs.guestCartID)
        assertEquals(u.lastname, prefs.lastName)

        // This hands HomeActivity the RESULT_OK that a finished login returns. Home answers by
        // starting a new HomeActivity, which follow picks up; its More tab should now show the
        // customer.
        shadowOf(home).receiveResult(Intent(home, LoginActivity::class.java), Activity.RESULT_OK, null)
        val again = follow(home, HomeActivity::class.java)
        again.findViewById<View>(R.id.more).performClick()
        waitUntil { true }
        val shown = moreView(again)
        // Once signed in, More shows the first name in its title and makes account settings
        // visible.
        assertTrue(shown.findViewById<TextView>(R.id.title).text.contains(u.firstname))
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.tvAccountSettings).visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aWrongPasswordOrAMalformedEmailShowsTheErrorAndSignsNobodyIn() {
        val u = newCustomer()
        val login = login(more())
        shot(login, "login")
        val error = login.findViewById<TextView>(R.id.loginerror)
        // A text that is no e-mail address is refused on the screen: the shop is not asked, so its answer never shows.
        signIn(login, "not-an-email", u.password)
        assertEquals("Invalid email address", login.findViewById<EditText>(R.id.et_username_login).error.toString())
        // runCatching swallows the timeout that is expected here. The assert below then proves no
        // server message appeared in the 1500 ms an answer would take.
        runCatching { waitUntil(1500) { error.text.isNotEmpty() } } // the time an answer would take
        assertEquals("", error.text.toString())

        signIn(login, u.email, "Wrong999")
        waitUntil { error.text.isNotEmpty() }
        assertEquals("Invalid Email/Password", error.text.toString())
        assertEquals(View.VISIBLE, error.visibility)
        // A refused password leaves isCustomer false, so nobody is signed in.
        assertFalse(prefs.isCustomer)

        // An empty email gets its own message on the username field, checked at once with no wait,
        // and the screen stays open.
        signIn(login, "", "x")
        assertEquals("Email is Empty", login.findViewById<EditText>(R.id.et_username_login).error.toString())
        assertFalse(login.isFinishing)
    }

    private fun register(): RegisterActivity {
        val home = more()
        moreView(home).findViewById<View>(R.id.btnSignUp).performClick()
        return follow(home, RegisterActivity::class.java)
    }

    /**
     * Every field is set and the terms box is ticked before the single click, so each call submits
     * a whole form; a caller varies one field to provoke that field's error.
     */
    private fun fill(reg: RegisterActivity, first: String, last: String, email: String, password: String) {
        reg.findViewById<EditText>(R.id.first_name_ti).setText(first)
        reg.findViewById<EditText>(R.id.last_name_it).setText(last)
        reg.findViewById<EditText>(R.id.email_ti).setText(email)
        reg.findViewById<EditText>(R.id.password_ti).setText(password)
        reg.findViewById<CheckBox>(R.id.accept_terms_cb).isChecked = true
        reg.findViewById<View>(R.id.signup_btn).performClick()
    }

    @Test
    fun registerFromMoreCreatesTheAccountAndSignsIn() {
        val reg = register()
        // nanoTime keeps the address unique within this JVM, so single() below finds exactly one
        // customer; it throws on none or on several.
        val email = "new${System.nanoTime()}@example.com"
        fill(reg, "Omar", "Saleh", email, "Passw0rd99")
        waitUntil { reg.isFinishing }
        val u = store.customers.single { it.email == email }
        assertEquals("Omar", u.firstname)
        assertEquals(u.id, store.tokens[prefs.customerAccessToken])
        assertTrue(prefs.isCustomer)
    }

    @Test
    fun registerShowsTheErrorOfAnEmptyOrMalformedField() {
        val reg = register()
        fill(reg, "Omar", "", "a@b.co", "Passw0rd99")
        // Each error is read straight after the click, without waiting, and each call leaves only
        // one field bad.
        assertEquals("You must have at least 2 character", reg.findViewById<EditText>(R.id.last_name_it).error.toString())
        fill(reg, "Omar", "Saleh", "not-an-email", "Passw0rd99")
        assertEquals("Please Enter a valid Email", reg.findViewById<EditText>(R.id.email_ti).error.toString())
        fill(reg, "Omar", "Saleh", "a@b.co", "")
        assertEquals("Password is Empty", reg.findViewById<EditText>(R.id.password_ti).error.toString())
        assertFalse(reg.isFinishing)
        assertFalse(prefs.isCustomer)
    }

    @Test
    fun forgotPasswordSendsTheResetRequestOfACustomersEmail() {
        val u = newCustomer()
        val login = login(more())
        login.findViewById<View>(R.id.forgot_password_btn).performClick()
        val forgot = follow(login, ForgotPwdActivity::class.java)
        val email = forgot.findViewById<EditText>(R.id.et_email_forgot)
        val send = forgot.findViewById<View>(R.id.send_btn)
        // With an empty field the error is set on the screen and no reset is recorded.
        send.performClick()
        assertEquals("Email is Empty", email.error.toString())

        // No customer has this address, because newCustomer addresses start with "login".
        email.setText("nobody${u.id}@example.com")
        send.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "No account is registered with this e-mail." }
        assertFalse(forgot.isFinishing)
        // An unknown address shows the toast, keeps the screen open and adds nothing to
        // store.resets.
        assertTrue(store.resets.isEmpty())

        email.setText(u.email)
        send.performClick()
        waitUntil { forgot.isFinishing }
        assertEquals("A password reset code was sent to ${u.email}.", ShadowToast.getTextOfLatestToast())
        // resets is keyed by customer id, so after one successful send exactly this customer's id
        // is present.
        assertEquals(setOf(u.id), store.resets.keys)
    }

    @Test
    fun socialButtonsRunAndAFailedOrCancelledSignInLeavesAGuest() {
        val login = login(more())
        login.findViewById<View>(R.id.twitter).performClick()
        // After the Twitter button runs, the loading indicator must not be left showing.
        assertEquals(View.GONE, login.findViewById<View>(R.id.loading).visibility)

        login.findViewById<View>(R.id.google).performClick()
        // The Google button starts an activity for result with RC_SIGN_IN. Returning
        // RESULT_CANCELED to it must leave the user a guest.
        val google = shadowOf(login).nextStartedActivityForResult
        assertEquals(LoginActivity.RC_SIGN_IN, google.requestCode)
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_CANCELED, null)

        login.findViewById<View>(R.id.facebook).performClick()
        val facebook = shadowOf(login).nextStartedActivityForResult
        // The Facebook button also starts an activity for result, and a cancel is answered with
        // the toast text "onCancel" checked below.
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null)
        waitUntil { true }
        assertEquals("onCancel", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.isCustomer)
        assertFalse(login.isFinishing)

        // Registering with Facebook hears back the same way.
        val reg = register()
        reg.findViewById<View>(R.id.facebook_reg).performClick()
        val fromRegister = shadowOf(reg).nextStartedActivityForResult
        // This clears earlier toasts, so the check below can pass only on a toast raised by the
        // register screen.
        ShadowToast.reset()
        shadowOf(reg).receiveResult(fromRegister.intent, Activity.RESULT_CANCELED, null)
        waitUntil { true }
        assertEquals("onCancel", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.isCustomer)
    }

    @Test
    fun businessLinkOpensTheBusinessLoginPage() {
        val login = login(more())
        login.findViewById<View>(R.id.btn_busisness).performClick()
        val intent = shadowOf(login).nextStartedActivity
        // The business link leaves the app through an ACTION_VIEW intent that carries the business
        // login address.
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.shop.example/en/user/login?type=business", intent.dataString)
    }
}
