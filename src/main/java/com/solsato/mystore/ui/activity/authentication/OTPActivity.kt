/*
 * Runs the one-time-code login screen: it shows where the code was sent, counts down until a new
 * code may be requested, and sends the typed code to log in. The user name and countdown length
 * come from the launching intent in onCreate, and the screen's views must be bound before the view
 * model is built and the listeners are set. Resending a code and logging in each observe a
 * LoginViewModel result through LOADING, SUCCESS and ERROR, toggling the loadingOTP view. A
 * successful resend restarts the shared countdown with the server's timer value. A successful
 * login saves the tokens to shared preferences and closes the screen.
 */
package com.solsato.mystore.ui.activity.authentication

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Patterns
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ActivityOtpBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.authnetication.OtpLoginTakamolBuilder
import com.solsato.mystore.network.model.takamol.Register.GenerateOTP
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.authentication.LoginViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.convertmillisectomin
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast

class OTPActivity : AppCompatActivity() {

    private lateinit var viewModel: LoginViewModel
    private val tagName: String = "OTPActivity"

    lateinit var userName: String

    /**
     * Countdown length in seconds, set first from the intent and then from each resend response;
     * null means no timer is started.
     */
    var seconds: Int? = 0

    /**
     * The one running countdown, kept so that a restart or onDestroy can cancel it.
     */
    private var otpTimer: CountDownTimer? = null

    companion object {
        const val REQ_USER_CONSENT = 100
        const val TAG : String = "SMS_USER_CONSENT"
    }

    private lateinit var binding: ActivityOtpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the extra is absent, Kotlin's toString on null yields the text "null", so userName
        // is never a Kotlin null here.
        userName = intent.extras?.getString("userName").toString()
        // Null if the extra is missing; a non-numeric value makes toInt throw
        // NumberFormatException.
        seconds = intent.extras?.getString("seconds")?.toInt()

        // The views must already be bound here, because init, clickListeners and the timer all
        // write to binding.
        init(userName)
        setupViewModel()
        clickListeners(userName)

        startOTPTimer()

        setFocusChangeListener()

        binding.otpFull.requestFocus()

    }

    private fun setFocusChangeListener() {

        // Highlights the code field's card border with the primary colour while the field has
        // focus and returns it to the shadow colour otherwise.
        binding.otpFull.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                binding.cvOtpTi.strokeColor = ContextCompat.getColor(this, R.color.colorPrimary)
            }else{
                binding.cvOtpTi.strokeColor = ContextCompat.getColor(this, R.color.shadow_card)
            }
        }

    }

    private fun startOTPTimer() {

        if (seconds != null){
            // Cancels any countdown still running, so two timers never write to the same label
            // after a resend.
            otpTimer?.cancel()
            // Seconds become milliseconds with a one-second tick; for example, 90 gives 90000 ms
            // and about 90 label updates.
            otpTimer = object : CountDownTimer(seconds!!.times(1000).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.labelPlsWait.text = convertmillisectomin(this@OTPActivity, millisUntilFinished)
                }

                // When the countdown ends, the label reads zero seconds and the resend link
                // appears, which is the only shown place that makes it visible.
                override fun onFinish() {
                    binding.labelPlsWait.text = getString(R.string.request_new_code) + " 0 " + getString(R.string.seconds)
                    binding.tvResendOtp.visibility = View.VISIBLE
                }
            }.start()
        }else{
            // With no countdown length, the resend link stays hidden and only a Crashlytics log
            // and a non-fatal exception are recorded.
            FirebaseCrashlytics.getInstance().log("Seconds $seconds Seconds is null")
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Test e(throwable)"))
        }

    }

    override fun onDestroy() {
        // Stops the timer so its callbacks cannot write to views after the activity is destroyed.
        otpTimer?.cancel()
        otpTimer = null
        super.onDestroy()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))).get(
            LoginViewModel::class.java
        )
    }

    private fun clickListeners(userName: String) {

        binding.loginBtn.setOnClickListener {
            validation(userName)
        }

        binding.toolbarOTP.setOnClickListener {
            finish()
        }

        binding.cancelOTP.setOnClickListener {
            finish()
        }

        binding.tvResendOtp.setOnClickListener{

            // Uses the activity's field rather than a captured parameter; both hold the same value
            // from onCreate.
            resendOTP(this@OTPActivity.userName)

        }
    }

    // Generate OTP
    private fun resendOTP(username: String) {

        val otp = GenerateOTP()
        otp.verificationType = "otp_login"

        // The name decides which field is sent; if it matches neither the email nor the phone
        // pattern, neither field is set.
        if (Patterns.EMAIL_ADDRESS.matcher(username).matches()) {
            otp.email = username

        } else if (Patterns.PHONE.matcher(username).matches()) {
            otp.mobileNumber = username
        }

        viewModel.generateOTPTakamol(otp).observe(this) {
            if (it != null) {

                when (it.status) {
                    Status.SUCCESS -> {
                        binding.loadingOTP.visibility = View.GONE
                        if (it.data != null && it.data.code() == 200) {

                            // Hides the link again until the new countdown finishes.
                            binding.tvResendOtp.visibility = View.INVISIBLE

                            showShortToast(this@OTPActivity,"OTP Sent Successfully")

                            val commonResponse = it.data.body()

                            // Timer Response in seconds
                            seconds = commonResponse?.getBody()?.getTimer()?.toInt()

                            startOTPTimer()

                        }
                    }
                    Status.LOADING -> {
                        binding.loadingOTP.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        binding.loadingOTP.visibility = View.GONE

                        //Handle Error
                        it.message?.let { it1 -> showLongToast(this@OTPActivity, it1) }

                    }
                }
            }
        }
    }

    /**
     * An empty field shows a toast and sends nothing; otherwise the code and the email or phone
     * number go to loginWithOTP.
     */
    private fun validation(userName: String?) {

        val otpReceive:String?
        if (binding.otpFull.text.isNullOrEmpty()) {
            showShortToast(this,"Please enter valid OTP")
        } else {
            otpReceive = binding.otpFull.text.toString()
            if (userName != null) {
                val otpLoginTakamolBuilder = OtpLoginTakamolBuilder()
                otpLoginTakamolBuilder.otp = otpReceive
                if (Patterns.EMAIL_ADDRESS.matcher(userName).matches()) {
                    otpLoginTakamolBuilder.email = userName

                } else if (Patterns.PHONE.matcher(userName).matches()) {
                    otpLoginTakamolBuilder.mobileNumber = userName
                }

                loginWithOTP(otpLoginTakamolBuilder)
            }

        }
    }

    fun init(userName: String) {
        binding.tvOtpSent.text = resources.getString(R.string.an_otp_was_send_to) + " " + userName
    }

    internal fun loginWithOTP(otpLoginTakamolBuilder : OtpLoginTakamolBuilder){
        viewModel.loginWithOTP(otpLoginTakamolBuilder).observe(this) {
            if (it != null) {

                when (it.status) {
                    Status.SUCCESS -> {
                        binding.loadingOTP.visibility = View.GONE
                        if (it.data != null && it.data.code() == 200) {

                            // The access token, refresh token, customer flag and customer id are
                            // all saved before finish, so the next screen can read the session.
                            SharedPrefrenceManager.getSharedPrefInstance().customerAccessTokenTakamol = it.data.body()?.getBody()?.getAccessToken()
                            SharedPrefrenceManager.getSharedPrefInstance().refreshTokenFromLogin = it.data.body()?.getBody()?.getRefreshToken()

                            SharedPrefrenceManager.getSharedPrefInstance().customer = true
                            SharedPrefrenceManager.getSharedPrefInstance().customerUuid = it.data.body()?.getBody()?.getCustomerUuid()

                            finish()

                        }
                    }
                    Status.LOADING -> {
                        binding.loadingOTP.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        binding.loadingOTP.visibility = View.GONE

                        when (it.data?.code()) {
                            // A 409 offers to clear the existing session; on confirm, the same
                            // request is sent again with clearSession set, which starts a new
                            // observation.
                            409 -> {
                                //PopUp to confirm clearing the existing session
                                AlertMessagesManager.showConfirmCancelAlert2(this, getString(R.string.clear_session), it.message.toString()) {
                                    otpLoginTakamolBuilder.clearSession = true
                                    loginWithOTP(otpLoginTakamolBuilder)
                                }
                            }
                            else -> {
                                //Handle Error
                                it.message?.let { it1 -> showLongToast(this@OTPActivity, it1) }
                            }
                        }
                    }
                }
            }
        }
    }

}
