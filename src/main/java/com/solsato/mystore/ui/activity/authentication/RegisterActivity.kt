/*
 * Signs a user up, either with a name, email and password form or through Google, Facebook or
 * Twitter, and stores the customer token the backend returns. Each social flow starts from a
 * button, comes back through an SDK callback or onActivityResult, and builds a UserRegisterBody
 * that socialLoginAPI signs with a SHA-256 hex digest before passing it to the view model. The
 * form flow runs validateRegister, which fills the text fields, and then registerAPICall, which
 * reads them. Both paths observe a LiveData Resource that toggles the loading view, saves the
 * token in SharedPrefrenceManager and finishes the activity on success.
 */
package com.solsato.mystore.ui.activity.authentication

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.authnetication.UserIdentifier
import com.solsato.mystore.network.model.authnetication.UserRegisterBody
import com.solsato.mystore.network.model.authnetication.UserRegisterBodyInfo
import com.solsato.mystore.network.model.authnetication.UserRegisterInfo
import com.solsato.mystore.network.model.authnetication.UserRegisterInput
import com.solsato.mystore.network.model.registerAPI.UserTokenResponse
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.authentication.RegisterViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showShortToast
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import kotlinx.android.synthetic.main.activity_register.*
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONObject
import retrofit2.Response

/**
 * Everything here shares loading_register as the one progress indicator, and each result path
 * hides it again on success, error or an early return.
 */
class RegisterActivity : BaseActivity() {
    /**
     * Created in setUpViewModel during onCreate, so it is ready before any button can start a
     * network call.
     */
    private lateinit var viewModel: RegisterViewModel

    //Google
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    //google sign in
    private lateinit var gso: GoogleSignInOptions

    //FaceBook
    private lateinit var callBackManager: CallbackManager

    //Twitter
    private lateinit var twitterAuthClient: TwitterAuthClient

    // Textfields
    private lateinit var firstName: String
    /**
     * These lateinit fields are set only by validateRegister, so registerAPICall must run after it
     * or reading them throws.
     */
    private lateinit var lastName: String
    private lateinit var email: String
    private lateinit var regPassword: String

    // CheckBox
    private var acceptTerms = false
    private var newsLetter = false

    /**
     * Facebook and Twitter clients and Google options are built before setUpUI attaches the click
     * listeners that use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        //FaceBook
        callBackManager = CallbackManager.Factory.create()
        // The login result reaches this screen only through a callback registered here.
        LoginManager.getInstance().registerCallback(callBackManager, object : FacebookCallback<LoginResult> {
            // After login, a Graph "me" request fetches the profile, and the body is built inside
            // its completion callback, so socialLoginAPI runs only once the profile request has
            // returned.
            override fun onSuccess(result: LoginResult) {
                // profile can be null if the Graph request fails; the safe calls then leave every
                // name and email field null, while the identifier still comes from the access
                // token.
                GraphRequest.newMeRequest(result.accessToken) { profile, _ ->
                    val body = UserRegisterBody()
                    body.data = UserRegisterBodyInfo().apply {
                        type = SOCIALS.FACEBOOK.accountName
                        user_profile = UserIdentifier().apply {
                            identifier = result.accessToken.token
                            // optString on org.json returns an empty string, not null, when a
                            // requested field such as email is missing from a profile that was
                            // returned.
                            displayName = profile?.optString("name")
                            email = profile?.optString("email")
                            firstName = profile?.optString("first_name")
                            lastName = profile?.optString("last_name")
                        }
                    }
                    socialLoginAPI(body)
                }.apply { parameters = Bundle().apply { putString("fields", "email,name,first_name,last_name") } }.executeAsync()
            }

            override fun onCancel() {
                showShortToast(this@RegisterActivity, "onCancel")
            }

            override fun onError(error: FacebookException) {
                showShortToast(this@RegisterActivity, "onError")
            }
        })

        //Twitter
        twitterAuthClient = TwitterAuthClient()

        // Asking for an ID token with the web client id is what makes account.idToken available in
        // handleGoogleResult, where it becomes the identifier.
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail().build()
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(baseContext!!, gso)

        setUpUI()
        setUpViewModel()
    }

    /**
     * Returns true only on ConnectionResult.SUCCESS; for a fixable error it shows the Play
     * Services dialog with request code 1001 but still returns false.
     */
    private fun checkPlayServices(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result,
                        1001)?.show()
            }
            return false
        }
        return true
    }


    /**
     * A silent Google sign-in is tried only when Play Services are present, and its outcome is
     * only logged, not sent to the backend.
     */
    override fun onStart() {
        super.onStart()
        if (checkPlayServices()) {
            val account = mGoogleSignInClient.silentSignIn()
            account.addOnCompleteListener(
                    this) { result ->
                try {
                    result.getResult(
                            ApiException::class.java
                    )
                    Log.w("GOOGLE_SIGN", "handleGoogleSignInResult:error")
                } catch (e: ApiException) {
                    // The ApiException status code indicates the detailed failure reason.
                    Log.w("GOOGLE_SIGN", "handleGoogleSignInResult:error", e)
                }

            }
        }
    }

    /**
     * The Facebook callback manager gets every result first; it dispatches to the callback
     * registered in onCreate when the result belongs to its login.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        callBackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 100 matches the one google_reg passes to startActivityForResult.
        if (requestCode == 100) {
            handleGoogleResult(GoogleSignIn.getSignedInAccountFromIntent(data))

        }

        // Twitter
        if (requestCode == twitterAuthClient.requestCode) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data)
        }


    }

    /**
     * getResult throws ApiException when the sign-in failed or was cancelled, so the catch shows
     * "Error" and no backend call is made.
     */
    fun handleGoogleResult(completedTask: Task<GoogleSignInAccount>) {

        try {
            val account = completedTask.getResult(ApiException::class.java)

            val body = UserRegisterBody()
            val reg = UserRegisterBodyInfo()
            reg.type = SOCIALS.GOOGLE.accountName
            val user = UserIdentifier()
            user.identifier = account?.idToken
            user.displayName = account?.displayName
            user.email = account?.email
            user.firstName = account?.givenName
            user.lastName = account?.familyName
            reg.user_profile = user
            body.data = reg
            socialLoginAPI(body)
        } catch (e: ApiException) {
            e.printStackTrace()
            showShortToast(this, "Error")
        }
    }

    /**
     * Sign up runs the API call only when every validation check passes; the other listeners start
     * either a login screen or one of the three social flows.
     */
    private fun setUpUI() {

        signup_btn.setOnClickListener {

            if (validateRegister()) {
                registerAPICall()
            }
        }

        sign_in_txt.setOnClickListener {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
        }

        twitter_reg.setOnClickListener {
            setupTwitterClient()
        }
        facebook_reg.setOnClickListener {
            loginWithFacebook()
        }

        google_reg.setOnClickListener {
            val signInIntent = mGoogleSignInClient.signInIntent
            startActivityForResult(signInIntent, 100)
        }


    }


    /**
     * WEB_ONLY makes Facebook log in through a web dialog; the email permission lets the Graph
     * request in onCreate return the email field.
     */
    private fun loginWithFacebook() {

        LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY).logInWithReadPermissions(this, listOf("email", "public_profile"))


    }

    /**
     * BigInteger drops leading zero bytes, so a digest starting with 0x0a prints as 63 hex digits;
     * the loop pads it back to the 64 digits a 32-byte SHA-256 digest has.
     */
    fun toHexString(hash: ByteArray?): String? {
        // Convert byte array into signum representation
        val number = BigInteger(1, hash)

        // Convert message digest into hex value
        val hexString = StringBuilder(number.toString(16))

        // Pad with leading zeros
        while (hexString.length < 64) {
            hexString.insert(0, '0')
        }
        return hexString.toString()
    }

    /**
     * Hashes the UTF-8 bytes of the input with SHA-256, which always yields 32 bytes.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getSHA(input: String): ByteArray {

        // Static getInstance method is called with hashing SHA
        val md = MessageDigest.getInstance("SHA-256")

        // digest() method called
        // to calculate message digest of an input
        // and return array of byte
        return md.digest(input.toByteArray(StandardCharsets.UTF_8))
    }

    /**
     * Needs body.data and its user_profile to be set, which all three social callers do; a null
     * identifier is written into the hashed string as the text null.
     */
    fun socialLoginAPI(body: UserRegisterBody) {
        body.data!!.signature = toHexString(getSHA("SIGNATURE_SALT_PLACEHOLDER:${body.data!!.user_profile!!.identifier}"))

        // Each call adds another observer for this activity's lifecycle; on success the first
        // entry's first data item supplies the token.
        viewModel.socialLogin(("bearer BEARER_TOKEN_PLACEHOLDER"), body).observe(this, Observer<Resource<Response<UserTokenResponse>>> {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        loading_register.visibility = View.GONE
                        // The toast text follows the saved device language, English or the Arabic
                        // text otherwise.
                        if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) showShortToast(this, "Logged in Successfully")
                        else showShortToast(this, "تم تسجيل الدخول بنجاح")
                        // Any null along this chain leaves the token null, yet it is still saved
                        // and the activity still finishes.
                        val token = resource.data?.body()?.get(0)?.data?.get(0)?.customerToken
                        SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken = token

                        this.finish()
                    }
                    Status.ERROR -> {
                        loading_register.visibility = View.GONE
                        showShortToast(this, "Error")
                    }
                    Status.LOADING -> loading_register.visibility = View.VISIBLE
                }

            }

        })


    }


    /**
     * The anonymous callback's init block shows the loader the moment authorize is called, before
     * the Twitter screen opens.
     */
    fun setupTwitterClient() {
        twitterAuthClient.authorize(this, object : com.twitter.sdk.android.core.Callback<TwitterSession>() {
            init {
                loading_register.visibility = View.VISIBLE
            }

            override fun success(result: com.twitter.sdk.android.core.Result<TwitterSession>?) {
                // Twitter login alone gives no email, so a second request asks for it before
                // anything reaches the backend.
                twitterAuthClient.requestEmail(result?.data, object : com.twitter.sdk.android.core.Callback<String>() {

                    override fun failure(exception: TwitterException?) {

                        loading_register.visibility = View.GONE
                        Log.d("Error", "TW")
                    }

                    override fun success(result: com.twitter.sdk.android.core.Result<String>?) {
                        val email = result?.data

                        // With no email the flow stops here, hides the loader, and no registration
                        // request is sent.
                        if (email.isNullOrEmpty()) {
                            loading_register.visibility = View.GONE
                            showShortToast(this@RegisterActivity, "Email is empty from twitter")
                            return
                        }

                        // The profile comes from TwitterCore's active session, not from the
                        // authorize result, and its user name fills the display, first and last
                        // name.
                        val twitterSession = TwitterCore.getInstance().sessionManager.activeSession

                        val body = UserRegisterBody()
                        val reg = UserRegisterBodyInfo()
                        reg.type = SOCIALS.Twitter.accountName
                        val user = UserIdentifier()
                        user.identifier = twitterSession?.authToken?.token
                        user.displayName = twitterSession?.userName
                        user.firstName = twitterSession?.userName
                        user.lastName = twitterSession?.userName
                        user.email = email
                        reg.user_profile = user
                        body.data = reg
                        socialLoginAPI(body)

                    }
                })
            }

            override fun failure(exception: TwitterException?) {
                loading_register.visibility = View.GONE
                Log.d("Error", "TW")

            }
        })
    }


    /**
     * The factory supplies the Retrofit-backed ApiHelper that RegisterViewModel uses for both
     * register and social login calls.
     */
    private fun setUpViewModel() {
        viewModel = ViewModelProviders.of(
                this,
                ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(RegisterViewModel::class.java)


    }


    /**
     * Checks stop at the first failure, which sets an error on that field in the saved language
     * and returns false; the order is last name, first name, email pattern, password, empty email,
     * then terms.
     */
    private fun validateRegister(): Boolean {

        // Stores all four inputs before any check, so the lateinit fields are set even when
        // validation fails.
        firstName = first_name_ti.text.toString()
        lastName = last_name_it.text.toString()
        email = email_ti.text.toString()

        regPassword = password_ti.text.toString()


        // A name of one character such as "A" is rejected, while "Al" passes.
        if (last_name_it.text.toString().length < 2) {
            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) last_name_it.error =
                    "You must have at least 2 character"
            else {
                last_name_it.error = "يجب أن يكون اسم العائلة من حرفين على الاقل"
            }
            return false
        }

        if (first_name_ti.text.toString().length < 2) {
            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) first_name_ti.error =
                    "You must have at least 2 character"
            else {
                first_name_ti.error = "يجب أن يتكون الاسم الأول من حرفين على الأقل"

            }

            return false
        }


        if (!Patterns.EMAIL_ADDRESS.matcher(email_ti.text.toString()).matches()) {
            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) email_ti.error =
                    "Please Enter a valid Email"
            else {
                email_ti.error = "يجب التأكد من البريد الاكتروني"
            }
            return false
        }

        // The password is only tested for being non-empty; no length or content rule applies.
        if (regPassword.isEmpty()) {

            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                showShortToast(this, "Password is Empty")
                password_ti.error = "Password is Empty"

            } else {
                showShortToast(this, "يجب ادخال الرقم السري")
                password_ti.error = "يجب ادخال الرقم السري"

            }

            return false
        }

        if (email.isEmpty()) {
            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                showShortToast(this, "Email is Empty")
                email_ti.error = "Email is Empty"

            } else {
                showShortToast(this, "يجب ادخال البريد الالكتروني")
                email_ti.error = "يجب ادخال البريد الالكتروني"

            }

            return false
        }

        // Terms must be ticked; the check box state is read again in registerAPICall rather than
        // kept in acceptTerms.
        if (!accept_terms_cb.isChecked) {
            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) showShortToast(
                    this,
                    "Accept Terms and Conditions"
            )
            else showShortToast(this, "يرجى قبول الشروط والأحكام")
            return false
        }

        return true
    }

    /**
     * Builds the register input from the fields validateRegister just filled, plus the current
     * states of both check boxes.
     */
    private fun registerAPICall() {

        val data = UserRegisterInput()
        val user = UserRegisterInfo()
        user.firstName = firstName
        user.lastName = lastName
        user.email = email
        user.password = regPassword
        user.hasAcceptedTerms = accept_terms_cb.isChecked
        user.newsLetter = news_letter.isChecked
        data.registerInfo = user

        viewModel.registerAPI(data).observe(this, Observer<Resource<Response<UserTokenResponse>>> {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        loading_register.visibility = View.GONE

                        // A 400 reply still arrives as SUCCESS, so its code is checked here and
                        // the error body's message field is shown instead.
                        if (resource.data?.raw() != null) {
                            if (resource.data!!.raw().code == 400) {
                                showShortToast(this, "" + JSONObject(resource.data?.errorBody()?.string()).getString("message"))
                                return@Observer
                            }
                        }


                        val token = resource.data?.body()?.get(0)?.data?.get(0)?.customerToken

                        // With a missing or empty token the loader is hidden but no message is
                        // shown and the screen stays open.
                        if (!token.isNullOrEmpty()) {
                            showShortToast(this, "Registered Successfully")
                            SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken = token
                            this.finish()

                        }


                    }

                    Status.ERROR -> {
                        loading_register.visibility = View.GONE
                        showShortToast(this, "Error")
                    }
                    Status.LOADING -> loading_register.visibility = View.VISIBLE
                }

            }

        })


    }


}
