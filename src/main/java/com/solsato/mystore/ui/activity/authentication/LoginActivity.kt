/*
 * Runs the sign-in screen. It supports email and password login and social sign-in through
 * Facebook, Google and Twitter, and it observes each LoginViewModel call as a Resource-wrapped
 * Retrofit Response. For a password login, validateLogin fills username and password, and
 * callLoginAPI gets a raw token. mergeGuestAndCustomerCartAPI then stores the token, email and
 * cart id, and getUserProfile stores the profile fields and finishes with RESULT_OK. For a social
 * login, each provider builds a UserRegisterBody, and socialLoginAPI signs it, stores the customer
 * token and calls createCustomerCart, which leads on to getUserProfile. State passes between steps
 * through the SharedPrefrenceManager singleton, and onActivityResult routes every provider's
 * result back into the matching SDK.
 */
package com.solsato.mystore.ui.activity.authentication

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.facebook.AccessToken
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
import com.solsato.mystore.network.model.authnetication.UserLoginInput
import com.solsato.mystore.network.model.authnetication.UserRegisterBody
import com.solsato.mystore.network.model.authnetication.UserRegisterBodyInfo
import com.solsato.mystore.network.model.cartAPI.CartMerger
import com.solsato.mystore.network.model.mergeAPI.MergeCartAPIResponse
import com.solsato.mystore.network.model.profile.UserProfileResponse
import com.solsato.mystore.network.model.registerAPI.UserTokenResponse
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.authentication.LoginViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showShortToast
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient

import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlinx.android.synthetic.main.activity_login.*

import org.json.JSONObject

import retrofit2.Response

/**
 * Both login paths end in getUserProfile, which is the only place that sets RESULT_OK and closes
 * the screen after a successful sign-in.
 */
class LoginActivity : BaseActivity() {

    companion object {
        /**
         * Passed as the request code of the Play Services error dialog in checkPlayServices;
         * onActivityResult does not check for it.
         */
        const val PLAY_SERVICES_RESOLUTION_REQUEST = 1001
        /**
         * onActivityResult uses this code to recognise the Google sign-in result; Twitter results
         * are matched by the client's own requestCode instead.
         */
        const val RC_SIGN_IN = 100
    }

    private lateinit var viewModel: LoginViewModel
    /**
     * Assigned only in validateLogin, so it must not be read before that runs; the login button
     * reads it only after validateLogin returns true.
     */
    private lateinit var username: String
    private lateinit var password: String
    /**
     * Receives every activity result in onActivityResult so the Facebook LoginManager callback
     * registered below can fire.
     */
    private lateinit var callBackManager: CallbackManager
    private lateinit var gso: GoogleSignInOptions
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Used both to start the authorize flow and to receive its activity result, so one instance
     * must live for the whole screen.
     */
    private lateinit var twitterAuthClient: TwitterAuthClient


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Both clients are created before registerFacebookCallBack and the click handlers, which
        // use them through lateinit fields that would throw if read while still unset.
        callBackManager = CallbackManager.Factory.create()
        twitterAuthClient = TwitterAuthClient()

        registerFacebookCallBack()
        // requestIdToken makes the signed-in account carry an idToken, which handleGoogleResult
        // sends as the identifier; requestEmail makes account.email available.
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // The same client serves the sign-in intent on the Google button and silentSignIn in
        // onStart.
        mGoogleSignInClient = GoogleSignIn.getClient(baseContext, gso)


        setupUI()
        // viewModel is lateinit and every API method below goes through it, so it is built here in
        // onCreate.
        setupViewModel()
        setOnClicks()
        goBack()

    }

    //REGION: On Click Handler
    private fun setOnClicks() {
        // Coming from the cart with the from_cart extra set to true sends a guest on to checkout;
        // in all other cases the screen just closes.
        cont_as_guest_btn.setOnClickListener {
            if(intent.hasExtra("from_cart") && intent.getBooleanExtra("from_cart",false)){
                val intent = Intent(this, CheckOutActivity::class.java)
                startActivity(intent)
                finish()
            }else {
                finish()

            }

        }


        facebook.setOnClickListener {
            loginWithFacebook()

        }
        google.setOnClickListener {
            // The picker's result comes back through onActivityResult with RC_SIGN_IN and is
            // handled by handleGoogleResult.
            val signInIntent = mGoogleSignInClient.signInIntent
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }
        btn_busisness.setOnClickListener() {

            // The language segment is "en" only when the stored deviceLanguage is exactly
            // "default"; any other value gives "ar". The page opens in an external viewer through
            // ACTION_VIEW.
            val url = "https://www.shop.example/${if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == "default") "en" else "ar"}/user/login?type=business"
            Log.v("url",""+url)
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(i)

        }
        sign_creat_account.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
            // Finishing removes the login screen, so going back from registration does not return
            // here.
            finish()
        }
    }

    private fun goBack() {
        toolbar_login.setOnClickListener {
            // A tap anywhere on the toolbar closes the screen without setting a result.
            finish()
        }
    }


    //END REGION

    //REGION Google
    override fun onStart() {
        super.onStart()

        // A silent sign-in is tried only when Play Services is usable. Its outcome is only logged
        // and never starts a backend login.
        if (checkPlayServices()) {
            val task = mGoogleSignInClient.silentSignIn()
            task.addOnCompleteListener(this) { task ->
                try {
                    task.getResult(ApiException::class.java)
                    Log.w("GOOGLE_SIGN", "handleGoogleSignInResult:error")
                } catch (e: ApiException) {
                    // The ApiException status code indicates the detailed failure reason.
                    Log.w("GOOGLE_SIGN", "handleGoogleSignInResult:error", e)
                }
            }

        }

    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. For any other code it shows the resolution
     * dialog when the error is user-resolvable and returns false; the dialog call may return null,
     * hence the safe call.
     */
    private fun checkPlayServices(): Boolean {

        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)

        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result,
                    PLAY_SERVICES_RESOLUTION_REQUEST
                )?.show()
            }
            return false
        }
        return true
    }

    //END REGION

    private fun setupUI() {




        forgot_password_btn.setOnClickListener {
            // Started without finishing, so pressing back from the reset screen returns here.
            val intent = Intent(this, ForgotPwdActivity::class.java)
            startActivity(intent)
        }

        login_btn.setOnClickListener {
            // validateLogin both checks the fields and fills username and password, so it must run
            // before UserLoginInput is built.
            if (validateLogin()) {
                var userCreds = UserLoginInput(username, password)
                callLoginAPI(userCreds)

            }
        }
        twitter.setOnClickListener{

            setupTwitterClient()
        }

        // Only "sa" shows the title section and "om" and "bh" hide it; any other code leaves the
        // visibility set in the layout.
        val userCountry = SharedPrefrenceManager.getSharedPrefInstance().countryCodeForURL
        when (userCountry) {
            "sa" -> title_section.setVisibility(View.VISIBLE)
            "om" -> title_section.setVisibility(View.GONE)
            "bh" -> title_section.setVisibility(View.GONE)
        }

        password_eye.setOnClickListener {
            // The selected state records whether the password is shown: unselected means it is
            // masked now and the tap reveals it.
            if (!password_eye.isSelected()) {
                password_eye.setSelected(true)
                et_password_login.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                password_eye.setSelected(false)
                et_password_login.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Switching the transformation method can move the cursor, so it is put back at the
            // end of the text.
            et_password_login.setSelection(et_password_login.length())

        }
    }

    /**
     * Authorizes with Twitter, then asks for the account email in a second callback. An empty
     * email or any failure hides the spinner and stops. A non-empty email builds a Twitter
     * UserRegisterBody from the active session and hands it to socialLoginAPI, whose observer
     * hides the spinner.
     */
    fun setupTwitterClient() {
        twitterAuthClient.authorize(this, object : com.twitter.sdk.android.core.Callback<TwitterSession>() {

            init {
                // The init block runs when the anonymous callback is constructed, just before
                // authorize is called, so the spinner appears at once.
                loading.setVisibility(View.VISIBLE)
            }

            override fun success(twitterSessionResult: Result<TwitterSession>?) {
                // Success
                twitterAuthClient.requestEmail(twitterSessionResult?.data, object : com.twitter.sdk.android.core.Callback<String>() {
                    override fun success(result: Result<String>?) {
                        if(result?.data.isNullOrEmpty()){
                            loading.setVisibility(View.GONE)
                            showShortToast(this@LoginActivity,"Email is empty from twitter")
                        }else {

                            //Here you will get your twitter session with email.
                            val email: String? = result?.data
                            // The session is read from TwitterCore's active session rather than
                            // from the authorize result, so every field taken from it is
                            // null-safe.
                            val twitterSession = TwitterCore.getInstance().sessionManager.activeSession

                             val body = UserRegisterBody()
                                val data = UserRegisterBodyInfo().apply {
                                    type = SOCIALS.Twitter.accountName
                                    user_profile = UserIdentifier().apply {
                                       // The session auth token becomes the identifier that
                                       // socialLoginAPI later signs; display, first and last name
                                       // are all filled with the Twitter user name.
                                       identifier =  twitterSession?.authToken?.token
                                       displayName =  twitterSession?.userName
                                    lastName =  twitterSession?.userName
                                    firstName =  twitterSession?.userName
                                    this.email = email
                                }
                                }
                                 body.data = data
                                socialLoginAPI(body)
                        }
                    }

                    override fun failure(exception: TwitterException) {
                        loading.setVisibility(View.GONE)
                        Log.d("Error", "TW")
                    }
                })//email callback
            }

            override fun failure(exception: TwitterException) {
                loading.setVisibility(View.GONE)
                Log.d("Error", "TW")
            }
        })
    }

    private fun setupViewModel() {
        // ViewModelProviders returns the same LoginViewModel for this activity across
        // configuration changes, built by the factory over ApiHelper and the Retrofit apiService.
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                ApiHelper(
                    RetrofitBuilder.apiService
                )
            )
        ).get(LoginViewModel::class.java)
    }

    /**
     * Returns false after setting an inline error on the first failing check. A non-empty,
     * non-email username such as "abc" fails on the email check. An empty username also fails that
     * check but falls through to the empty-field toast. A valid email with an empty password fails
     * last. English text is used only when deviceLanguage equals LANGUAGE.EN.savedName; every
     * other value gets the Arabic text.
     */
    private fun validateLogin(): Boolean {

        // et_username and et_password are the wrapping input layouts, while the error text goes to
        // the inner et_username_login and et_password_login fields.
        username = et_username.getEditText()?.getText().toString()
        password = et_password.getEditText()?.getText().toString()

        val isEmail =
            android.util.Patterns.EMAIL_ADDRESS.matcher(username).matches()
        if (!isEmail) {
            et_username.setErrorEnabled(true)

            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage.equals(LANGUAGE.EN.savedName)) {
                et_username_login.setError("Invalid email address")
            } else {

                et_username_login.setError("يجب التأكد من البريد الاكتروني")
            }
            // An empty username skips this return, so the empty-field message below replaces the
            // email-format error.
            if (username.isNotEmpty()) return false
        }

        if (username.isEmpty()) {

            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage.equals(LANGUAGE.EN.savedName)) {
                showShortToast(this, "Email is Empty")
                et_username_login.setError("Email is Empty")
            } else {
                showShortToast(this, "يجب ادخال البريد الالكتروني")
                et_username_login.setError("يجب ادخال البريد الالكتروني")
            }
            return false
        }

        if (password.isEmpty()) {
            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage.equals(LANGUAGE.EN.savedName)) {
                showShortToast(this, "Password is Empty")
                et_password.setErrorEnabled(true)
                et_password_login.setError("Password is Empty")
            } else {
                showShortToast(this, "يجب ادخال الرقم السري")
                et_password.setErrorEnabled(true)
                et_password_login.setError("يجب ادخال الرقم السري")
            }

            return false
        }

        return true
    }

    /**
     * Used by the social path only, with a token that already carries the "bearer " prefix. The
     * returned body is stored as the user cart id for the selected city, and the same prefixed
     * token is then used for the profile request.
     */
    private fun createCustomerCart(token: String) {
        var cityId = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        viewModel.createCustomerCart(token, cityId)
            .observe(
                this,
                Observer<Resource<Response<String>>> { it ->
                    it?.let { resource ->

                        when (resource.status) {
                            Status.SUCCESS -> {
                                loading.setVisibility(View.GONE)
                                SharedPrefrenceManager.getSharedPrefInstance().setUserCartID(resource.data!!.body()!!)
                                getUserProfile(token)

                            }

                            Status.ERROR -> {
                                loading.setVisibility(View.GONE)
                                showShortToast(this, "Error")
                            }

                            // LOADING shows the spinner again, since socialLoginAPI hid it just
                            // before calling this method.
                            Status.LOADING -> {
                                loading.setVisibility(View.VISIBLE)
                            }
                        }


                    }
                })

    }

    //UserLoginInput
    private fun callLoginAPI(userCred: UserLoginInput) {
        // The observer sees LOADING, then SUCCESS or ERROR. The success body is a raw token with
        // no "bearer " prefix; the merge step adds the prefix when calling the API.
        viewModel.loginAPI(userCred)
            .observe(this, Observer<Resource<Response<String>>> {
                it?.let { resource ->

                    when (resource.status) {
                        Status.SUCCESS -> {

                            loading.setVisibility(View.GONE)

                            // A missing body becomes "", which skips the merge, so nothing is
                            // stored and the screen stays open.
                            var bearerToken = resource.data?.body() ?: ""
                            // Merge the guest cart into the customer cart once a token is returned
                            if (bearerToken.length > 0) {

                                // The typed username is passed as the email to store once the
                                // merge succeeds.
                                mergeGuestAndCustomerCartAPI(bearerToken, userCred.getUserName()!!)
                            }

                            // SUCCESS wraps the Retrofit Response whatever its HTTP code, so a 401
                            // arrives here and is shown as an inline credentials error.
                            if (resource.data != null && resource.data?.code()!! == 401) {
                                loginerror.setVisibility(View.VISIBLE)
                                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage.equals(LANGUAGE.EN.savedName)) {

                                    loginerror.setText("Invalid Email/Password")
                                } else {

                                    loginerror.setText(" اسم المستخدم أو كلمة المرور غير صحيحة")
                                }
                            }

                        }
                        Status.ERROR -> {
                            loading.setVisibility(View.GONE)
                            showShortToast(this, "Error")
                        }
                        Status.LOADING -> {
                            loading.setVisibility(View.VISIBLE)

                        }
                    }
                }
            })
    }

    /**
     * Sends the guest cart id from preferences, wrapped in CartMerger, with the selected city and
     * the prefixed token. A 400 shows the message field parsed from the JSON error body. A 200
     * with a non-empty cart_id completes the login; other codes only hide the spinner.
     */
    private fun mergeGuestAndCustomerCartAPI(token: String, email: String) {

        val cityId = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        val cart_ID = CartMerger()
        cart_ID.cartId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID


        viewModel.mergeGuestAndCustomerCart(
            "bearer $token", cityId, cart_ID

        )
            .observe(
                this,
                Observer<Resource<Response<MergeCartAPIResponse>>> {
                    it?.let { resource ->

                        when (resource.status) {
                            Status.SUCCESS -> {

                                loading.setVisibility(View.GONE)
                                if (resource?.data != null && resource?.data?.code() == 400) {


                                        showShortToast(this, "" + resource.data?.errorBody()?.string()
                                         ?.let {
                                            JSONObject(
                                                it
                                            )

                                        }!!.getString("message").toString())


                                }
                                if (resource?.data != null && resource?.data?.code() == 200) {
                                    // cart_id is turned into a string, so a returned id of 0 still
                                    // counts as non-empty here.
                                    if (resource.data?.body()?.cart_id!!.toString().length > 0) {


                                        if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage.equals(LANGUAGE.EN.savedName)) {
                                            showShortToast(this, "Logged in Successfully")
                                        } else {
                                            showShortToast(this, "تم تسجيل الدخول بنجاح")
                                        }

                                        // The token is stored without the prefix, unlike the one
                                        // sent to getUserProfile below.
                                        SharedPrefrenceManager.getSharedPrefInstance()
                                            .setCustomerAccessToken(token)
                                        SharedPrefrenceManager.getSharedPrefInstance()
                                            .setUserEmail(email)
                                        // The guest cart id is cleared only after a successful
                                        // merge, and the merged cart id replaces the stored user
                                        // cart id.
                                        SharedPrefrenceManager.getSharedPrefInstance().guestCartID =""
                                        SharedPrefrenceManager.getSharedPrefInstance()
                                            .setUserCartID(resource.data?.body()?.cart_id.toString())
                                        if (token.length > 0) {
                                            getUserProfile("bearer $token")
                                        }

                                    }
                                }
                            }

                            Status.LOADING -> {
                                loading.setVisibility(View.VISIBLE)
                            }
                            Status.ERROR -> {
                                loading.setVisibility(View.GONE)
                                showShortToast(this, "Error")
                            }
                        }
                    }
                })

    }

    /**
     * Reads the first profile in the response list. An empty or null body stops here and leaves
     * the screen open. Names fall back to "", the mobile is written only when present so any
     * stored value stays, and both verification flags are stored before RESULT_OK is set and the
     * screen finishes. LOADING and ERROR are ignored, so no spinner or toast appears here.
     */
    private fun getUserProfile(token: String) {
        viewModel.getUserProfile(token)
            .observe(this, Observer<Resource<Response<UserProfileResponse>>> {
                it?.let { resource ->

                    when (resource.status) {
                        Status.SUCCESS -> {



                            if (resource.data?.body()?.get(0) == null) return@let
                            SharedPrefrenceManager.getSharedPrefInstance()
                                .setFirstName(resource.data?.body()?.get(0)?.firstname ?: "")
                            SharedPrefrenceManager.getSharedPrefInstance()
                                .setLastName(resource.data?.body()?.get(0)?.lastname ?: "")

                            if(resource.data?.body()?.get(0)?.mobile != null) {
                                SharedPrefrenceManager.getSharedPrefInstance()
                                    .setMobile(resource.data?.body()?.get(0)?.mobile!!)
                            }

                            SharedPrefrenceManager.getSharedPrefInstance()
                                .setEmailVerified(resource.data?.body()?.get(0)?.isEmailVerifies!!)
                            SharedPrefrenceManager.getSharedPrefInstance()
                                .setMobileVerified(resource.data?.body()?.get(0)?.isMobileVerified!!)
                            setResult(Activity.RESULT_OK)
                            finish()

                        }
                        else -> {}
                    }
                }
            })
    }

    //region For facebook login

    private fun loginWithFacebook() {
        // WEB_ONLY forces the web login dialog. The result returns through onActivityResult to
        // callBackManager and then to the callback registered in registerFacebookCallBack.
        LoginManager.getInstance()
            .setLoginBehavior(LoginBehavior.WEB_ONLY)
            .logInWithReadPermissions(this, listOf("email", "public_profile"))
    }

    /**
     * On success the access token is used to fetch the Graph profile. An empty email shows a toast
     * and stops; otherwise the returned UserIdentifier becomes the user_profile of a Facebook
     * UserRegisterBody sent to socialLoginAPI. Cancel and error only show a toast.
     */
    private fun registerFacebookCallBack() {
        try {
            LoginManager.getInstance()
                .registerCallback(callBackManager,
                    object : FacebookCallback<LoginResult> {
                        override fun onSuccess(loginResult: LoginResult) {
                            loginResult?.accessToken?.let { token ->

                                getFbEmail(token,
                                    onSuccess = {
                                        if(it.email.isNullOrEmpty()){
                                            showShortToast(this@LoginActivity,"Email is empty from Facebook")
                                        }else {
                                            showShortToast(this@LoginActivity,"Successfully logged in through Facebook"+it.email)
                                            val body = UserRegisterBody()
                                            val data = UserRegisterBodyInfo().apply {
                                                type = SOCIALS.FACEBOOK.accountName
                                                user_profile = it
                                            }
                                            body.data = data
                                            socialLoginAPI(body)
                                        }
                                    },
                                    onError = { exp ->
                                        Log.v("facebook",""+exp.toString())

                                        showShortToast(this@LoginActivity,"onError")
                                    }
                                )

                            }

                        }

                        override fun onCancel() {
                            showShortToast(this@LoginActivity,"onCancel")
                        }

                        override fun onError(exception: FacebookException) {
                            showShortToast(this@LoginActivity,"onError")
                        }
                    }
                )
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Runs an asynchronous Graph "me" request and reports back through exactly one of the two
     * lambdas. HTTP 200 builds a UserIdentifier whose identifier is the access token string; any
     * other code passes the response's error exception to onError.
     */
    fun getFbEmail(
        accessToken: AccessToken,
        onSuccess: (userIdentifiers: UserIdentifier) -> Unit,
        onError: (error: Throwable) -> Unit
    ) {
        try {
            val graphRequest = GraphRequest.newMeRequest(
                accessToken
            ) { `object`, response ->
                val email = try {
                    `object`?.getString("email")
                }catch (ex: Exception){
                    ""
                }
                val name = `object`?.getString("name")
                val firstName = `object`?.getString("first_name")
                val lastName = `object`?.getString("last_name")
                if (response?.connection?.responseCode == 200) {
                    onSuccess(
                        UserIdentifier().apply {
                            this.identifier = accessToken.token
                            this.displayName = name
                            this.email = email
                            this.firstName = firstName
                            this.lastName = lastName
                        }
                    )
                } else {
                    onError(response!!.error!!.exception!!)
                }
            }
            val parameters = Bundle()
            // Graph returns only the fields asked for, so these four must be listed for the
            // getString calls above to find them.
            parameters.putString("fields", "email,name,first_name,last_name")
            graphRequest.parameters = parameters
            graphRequest.executeAsync()
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is passed to the Facebook callback manager first, and the request code then
        // decides whether Google or Twitter also handles it.
        callBackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleResult(task)


        }


        if (requestCode == twitterAuthClient.requestCode) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data)
        }

    }

    //endregion

    //region For google login
    fun handleGoogleResult(completedTask: Task<GoogleSignInAccount>) {
        // getResult throws ApiException for a failed or cancelled sign-in, which ends in an error
        // toast. On success the account's idToken is the identifier that socialLoginAPI signs.
        try {
            val account = completedTask.getResult(ApiException::class.java)
            val body = UserRegisterBody()
            val data = UserRegisterBodyInfo().apply {
                type = SOCIALS.GOOGLE.accountName
                user_profile = UserIdentifier().apply {
                    this.identifier= account?.idToken
                    this.displayName= account?.displayName
                    this.email = account?.email
                    this.firstName= account?.givenName
                    this.lastName= account?.familyName
                }
            }
            body.data = data

            socialLoginAPI(body)
        }catch (ex: ApiException){
            ex.printStackTrace()
            showShortToast(this, "Error")
        }
    }

    /**
     * Encodes the input as UTF-8 and returns the 32-byte SHA-256 digest; the annotation declares
     * the checked exception for Java callers.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getSHA(input: String): ByteArray {
        val md: MessageDigest = MessageDigest.getInstance("SHA-256");
        val messageDigest = md.digest(input.toByteArray(StandardCharsets.UTF_8))
        return messageDigest
    }

    /**
     * BigInteger with signum 1 treats the bytes as a positive number, so no minus sign appears.
     * toString(16) drops leading zeros, for example a 32-byte digest starting with byte 0x0a gives
     * 63 digits. The loop then pads it back to 64, two characters per byte.
     */
    fun toHexString(hash: ByteArray): String {

        // Convert byte array into signum representation
        val number = BigInteger(1, hash);

        // Convert message digest into hex value
        val hexString = StringBuilder(number.toString(16));

        // Pad with leading zeros
        while (hexString.length < hash.size * 2) {
            hexString.insert(0, '0');
        }

        return hexString.toString();
    }



    /**
     * Requires body.data and its user_profile to be set, as every caller does. The first
     * customerToken in the response is stored unprefixed and then sent with the "bearer " prefix
     * to createCustomerCart. A missing or empty token shows an error toast and stops.
     */
    fun socialLoginAPI(body: UserRegisterBody) {
        // Signature is the SHA-256 hex of the consumer code and the social identifier
        body.data!!.signature = (
            toHexString(getSHA("YOUR_CONSUMER_CODE:${body.data!!.user_profile!!.identifier}"))
        )
        viewModel.socialLogin(
            "bearer YOUR_ACCESS_TOKEN", body
        )
            .observe(this, Observer<Resource<Response<UserTokenResponse>>> {
                it?.let { resource ->

                    when (resource.status) {
                        Status.SUCCESS -> {

                            loading.setVisibility(View.GONE)
                            // The token sits two lists deep, in the first data entry of the first
                            // response element; any null along the way yields null.
                            val customer_token = resource.data?.body()?.get(0)?.getData()?.get(0)?.customerToken
                            if (customer_token == null || customer_token.isEmpty()) {
                                showShortToast(this, "Error")
                                return@let
                            }
                        if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage.equals(LANGUAGE.EN.savedName)) {
                            showShortToast(this, "Logged in Successfully")
                        } else {
                            showShortToast(this, "تم تسجيل الدخول بنجاح")
                        }
                            SharedPrefrenceManager.getSharedPrefInstance().setCustomerAccessToken(customer_token)
                            // The profile is requested once the customer cart exists
                            createCustomerCart("bearer $customer_token")


                        }
                        Status.ERROR -> {
                            loading.setVisibility(View.GONE)
                            showShortToast(this, "Error")
                        }
                        Status.LOADING -> {
                            loading.setVisibility(View.VISIBLE)

                        }
                    }
                }
            })
    }

}

//endregion
