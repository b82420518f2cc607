/*
 * Collects a guest shopper's first name, last name, email and mobile number, saves them against
 * the guest cart, then runs an OTP send-and-verify round trip before the user may continue. Three
 * calls on GuestInfoViewModel run in a fixed chain: saving the guest info, sending the OTP only
 * after a 200 reply, and verifying the code typed into the OTP dialog. Each call returns LiveData
 * of a Resource whose status toggles the loading spinner and shows toasts. Whether the guest is
 * verified is held only in the Verify button's text, which the toolbar and Verify handlers compare
 * with verified_tick.
 */
package com.solsato.mystore.ui.activity.guestinfo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.guestotp.Data
import com.solsato.mystore.network.model.guestotp.GuestOtpRequest
import com.solsato.mystore.network.model.profile.GuestUserInfo
import com.solsato.mystore.network.model.profile.GuestUserInfoDetail
import com.solsato.mystore.network.model.profile.OtpResponse
import com.solsato.mystore.network.model.profile.VerifyOtp
import com.solsato.mystore.network.model.profile.VerifyOtpBody
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.guestinfo.GuestInfoViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast

import kotlinx.android.synthetic.main.activity_guest_info.*

import org.json.JSONObject

import retrofit2.Response

/**
 * Hosts the guest details form and hands the details back to the caller through setResult under
 * the "guest_info" key.
 */
class GuestInfoActivity : BaseActivity() {

    private lateinit var viewModel: GuestInfoViewModel
    private lateinit var btnVerifie: Button
    private lateinit var btnCont: Button
    /**
     * The four text fields are filled only by validateLogin, and sendOTP reads them, so sendOTP
     * may only run after a successful validateLogin; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firstName: String
    private lateinit var lastName: String
    private lateinit var mobile: String
    private lateinit var email: String
    /**
     * Starts empty, is replaced by the incoming "guest_info" extra if present, is filled from the
     * form on Verify, and is the object returned with RESULT_OK.
     */
    var  guestuserInfoDetail: GuestUserInfoDetail = GuestUserInfoDetail()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guest_info)
        btnVerifie = findViewById(R.id.btnVerify)
        btnCont = findViewById(R.id.btnContinue)
        setupUI()
           // The extra is cast directly, so an extra of another type under this key fails with
           // ClassCastException.
           if (intent.hasExtra("guest_info")) {
                guestuserInfoDetail = intent.getSerializableExtra("guest_info") as GuestUserInfoDetail
           }

        // Details that arrive with a first name are shown in the form and marked verified straight
        // away, so no new OTP is needed to continue.
        if (guestuserInfoDetail!!.firstname != null) {
            etFirstName.setText(guestuserInfoDetail!!.firstname)
            etLastName.setText(guestuserInfoDetail!!.lastname)
            etEmail.setText(guestuserInfoDetail!!.email)
            etMobileNumber.setText(guestuserInfoDetail!!.mobile)
            callOTPVerifiedSuccess()
        }
    }

    private fun setupUI() {
        setupViewModel()
        // The store's default mobile prefix is shown as the hint of the mobile label, with a
        // leading space.
        val prefix: String = SharedPrefrenceManager.getSharedPrefInstance().defaultMobilePrefix
        mobilelbl.setHint(" "+prefix)
        val store_code: String = SharedPrefrenceManager.getSharedPrefInstance().getCountryCodeForURL()

        // Only these store codes cap the mobile input length, for example 9 digits for "sa"; any
        // other code leaves it uncapped, and validateMobile then rejects every number.
        when (store_code) {
            "sa" -> setEditTextMaxLength(etMobileNumber,9)
            "om" -> setEditTextMaxLength(etMobileNumber,8)
            "bh" -> setEditTextMaxLength(etMobileNumber,8)
        }

        // The toolbar acts as the back action: it returns the details with RESULT_OK only when the
        // Verify button already shows verified_tick, otherwise RESULT_CANCELED.
        toolbar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Handle the back button event
                if (btnVerifie.text == getString(R.string.verified_tick)) {
                        setResult(Activity.RESULT_OK, Intent().putExtra("guest_info", guestuserInfoDetail))
                        finish()
                } else {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        })

        btnVerify.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A button already showing verified_tick ignores taps, and validateLogin runs only
                // for an unverified form because of short-circuit evaluation.
                val isVerifiedOTP = btnVerifie.text == getString(R.string.verified_tick)
                if (!isVerifiedOTP && validateLogin()) {
                    guestuserInfoDetail!!.firstname = firstName
                    guestuserInfoDetail!!.lastname = lastName
                    guestuserInfoDetail!!.mobile = mobile
                    guestuserInfoDetail!!.email = email
                    // The country code comes from the stored default prefix, not from anything the
                    // user typed.
                    guestuserInfoDetail!!.countryCode = SharedPrefrenceManager.getSharedPrefInstance().getDefaultMobilePrefix()
                    guestuserInfoDetail!!.guest = true

                    val guestCartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                    // Without a stored guest cart ID nothing is sent and no message is shown.
                    if (guestCartID.length > 0) {
                        saveGuestUserInfoAPI(guestCartID, GuestUserInfo(guestuserInfoDetail)!!)
                    }
                }
            }
        })
    }

    private fun setEditTextMaxLength(editText: EditText, length: Int) {

            // setFilters replaces every existing filter on the field with this single length
            // filter.
            editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(length)));

    }

    /**
     * Checks the exact length and first digit for the current store: for "sa", "512345678" passes,
     * while "412345678" fails and toasts the required leading 5. An unlisted store code falls
     * through to false with no toast.
     */
    private fun validateMobile(mobileNo: String): Boolean {
        val store_code: String = SharedPrefrenceManager.getSharedPrefInstance().getCountryCodeForURL()
        when (store_code) {
            "sa" -> {
                if (mobileNo.length == 9 && mobileNo.startsWith("5")) {
                    return true
                } else {
                    showShortToast(this, getString(R.string.please_enter_valid_mobile) +" "+ "5")
                    return false
                }
            }
            "om" -> {
                if (mobileNo.length == 8 && (mobileNo.startsWith("7")|| mobileNo.startsWith("9")) ) {
                    return true
                } else {
                    showShortToast(this, getString(R.string.please_enter_valid_mobile) +" "+ "7" + " "+ getString(R.string.or)+" "+"9")
                    return false
                }
            }
            "bh" -> {
                if (mobileNo.length == 8 && (mobileNo.startsWith("3") || mobileNo.startsWith("6"))) {
                    return true
                } else {
                    showShortToast(this, getString(R.string.please_enter_valid_mobile) +" "+ "3"+ " "+ getString(R.string.or)+ " "+"6")
                    return false
                }
            }
        }
        return false
    }

    /**
     * Copies the four fields from the form, then checks them in order: first name, last name,
     * mobile, email. The first failure shows one toast and stops. Email is only checked for being
     * non-empty.
     */
    private fun validateLogin(): Boolean {
        firstName = etFirstName.text.toString()
        lastName = etLastName.text.toString()
        mobile = etMobileNumber.text.toString()
        email = etEmail.text.toString()

        if (firstName.length == 0) {
            val message: String = getString(R.string.firstname_empty)
            showShortToast(this, message)
            return false
        }
        if (lastName.length == 0) {
            val message: String = getString(R.string.lastname_empty)
            showShortToast(this, message)
            return false
        }
        if (!validateMobile(mobile)) {
            return false
        }

        if (email.length == 0) {
            val message: String = getString(R.string.email_empty)
            showShortToast(this, message)
            return false
        }

        return true

    }

    /**
     * Must run before any API call, since viewModel is lateinit; setupUI calls it first for that
     * reason.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(GuestInfoViewModel::class.java)
    }

    /**
     * Each call registers a new observer on the LiveData returned by saveGuestUserInfo. A SUCCESS
     * status can still carry an HTTP 400, whose error body is read as JSON and its "message"
     * shown. Only a 200 goes on to send the OTP. Other codes just hide the spinner.
     */
    private fun saveGuestUserInfoAPI(cartID: String, guestUserInfo: GuestUserInfo) {
        viewModel.saveGuestUserInfo(cartID, guestUserInfo).observe(this,
            object : Observer<Resource<Response<Boolean>>> {
                override fun onChanged(it: Resource<Response<Boolean>>?) {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                loading.visibility = View.GONE
                                if (resource.data?.code() == 400) {
                                    val errorObj = resource.data?.errorBody()
                                    showLongToast(
                                        this@GuestInfoActivity,
                                        "" + JSONObject(errorObj?.string()).getString("message")
                                    )
                                }
                                if (resource.data?.code() == 200) {
                                    sendOTP(cartID)
                                }
                            }
                            Status.LOADING -> {
                                loading.visibility = View.VISIBLE
                            }
                            Status.ERROR -> {
                                loading.visibility = View.GONE
                                showShortToast(this@GuestInfoActivity, "" + resource.message)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Builds the OTP request from the fields last filled by validateLogin, plus the stored mobile
     * prefix; confirmEmail is always set equal to email.
     */
    internal fun sendOTP(cartID: String) {
        val guestOtpRequest = GuestOtpRequest()
        val data = Data()
        data.name = firstName
        data.lastname = lastName
        data.cartId = cartID
        data.countryCode = SharedPrefrenceManager.getSharedPrefInstance().getDefaultMobilePrefix()
        data.email = email
        data.confirmEmail = email
        data.isGuest = true
        data.mobile = mobile
        guestOtpRequest.data = data
        sendOTPForGuestAPI(guestOtpRequest)
    }

    /**
     * Sends the OTP request and, on a raw HTTP 200 whose first response entry has a non-empty
     * type, shows that entry's message and opens the OTP dialog with its resend countdown.
     */
    private fun sendOTPForGuestAPI(guestOtpRequest: GuestOtpRequest) {
        viewModel.sendOTPForGuest(guestOtpRequest).observe(this,
        object : Observer<Resource<Response<OtpResponse>>> {
            override fun onChanged(it: Resource<Response<OtpResponse>>?) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            loading.visibility = View.GONE
                            // A 400 reply shows the "message" field of the JSON error body.
                            if (resource.data?.code() == 400) {
                                val errorObj = resource.data?.errorBody()
                                showShortToast(this@GuestInfoActivity, "" + JSONObject(errorObj?.string()).getString("message"))
                            }
                            if (resource.data?.raw()?.code == 200) {
                                val otpresponse = resource.data?.body()
                                if (otpresponse?.get(0)?.type!!.length > 0) {
                                    showShortToast(this@GuestInfoActivity,otpresponse?.get(0)?.message!!)
                                       // The dialog callback builds the verify body from the
                                       // entered code and the stored guest cart ID, but takes
                                       // mobile and email from guestuserInfoDetail rather than
                                       // from the form fields.
                                       val dialgoOtpView = AlertMessagesManager.showAlertDialogOTP(this@GuestInfoActivity) {
                                                           val otpCode = it.findViewById<EditText>(R.id.etOTP).text.toString()
                                                          var verifyOTPBody = VerifyOtp()
                                                      verifyOTPBody.cartId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                                                      verifyOTPBody.mobile = guestuserInfoDetail?.mobile
                                                      verifyOTPBody.email = guestuserInfoDetail?.email
                                                      verifyOTPBody.otpCode = otpCode
                                                      verifyOTPBody.guest = true
                                                      verifyOTPAPI(VerifyOtpBody(verifyOTPBody))
                                       }
                                            // Resending is only allowed once the countdown has finished
                                            var resendEnable = false
                                            // When resend is allowed, this dismisses the dialog
                                            // and runs sendOTP again, which on success opens a
                                            // fresh dialog with a fresh countdown.
                                            dialgoOtpView.findViewById<TextView>(R.id.tvResendOTP).setOnClickListener(object : View.OnClickListener {
                                                override fun onClick(v: View?) {
                                                    if (resendEnable) {
                                                        dialgoOtpView.dismiss()
                                                        val guestCartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                                                        sendOTP(guestCartID)
                                                    }
                                                }
                                            })
                                            // Counts down 31000 ms in 1000 ms ticks. The seconds
                                            // label uses integer division, so 30999 ms left shows
                                            // as 30.
                                            object : CountDownTimer(31000,1000) {
                                                override fun onTick(millisUntilFinished: Long) {
                                                    dialgoOtpView.findViewById<TextView>(R.id.labelPlsWait).setText(getString(R.string.request_new_code)+" "+millisUntilFinished / 1000+" "+ getString(R.string.seconds))
                                                }

                                                // onFinish writes 0 explicitly, because the last
                                                // tick can show 1 or more, and only then unlocks
                                                // resending.
                                                override fun onFinish() {
                                                    dialgoOtpView.findViewById<TextView>(R.id.labelPlsWait).setText(getString(R.string.request_new_code)+" 0 "+ getString(R.string.seconds))
                                                    resendEnable = true
                                                }
                                            }.start()

                                    // Tells the user which mobile number the code was sent to,
                                    // using the saved guest details.
                                    dialgoOtpView.findViewById<TextView>(R.id.tvLabelguest).setText(getString(R.string.please_enter_otp)+" "+guestuserInfoDetail?.mobile)

                                    dialgoOtpView.show()
                                }
                            }
                        }
                        Status.LOADING -> {
                            loading.visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            loading.visibility = View.GONE
                            showShortToast(this@GuestInfoActivity, "" + resource.message)
                        }
                    }
                }
            }
        })
    }

    /**
     * Verification counts as successful only when the first entry of the response body has type
     * equal to "success". A null type or any other value leaves the screen unchanged and shows no
     * message.
     */
    internal fun verifyOTPAPI(otpBody: VerifyOtpBody) {
        viewModel.verifyOTP(otpBody).observe(this,
            object : Observer<Resource<Response<OtpResponse>>> {
                override fun onChanged(it: Resource<Response<OtpResponse>>?) {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                loading.visibility = View.GONE
                                val otpresponse = resource.data
                                val type = otpresponse?.body()?.get(0)?.type
                                if (type.equals("success")) {
                                    callOTPVerifiedSuccess()
                                }
                            }
                            Status.LOADING -> {
                                loading.visibility = View.VISIBLE
                            }
                            Status.ERROR -> {
                                loading.visibility = View.GONE
                                showShortToast(this@GuestInfoActivity, "" + resource.message)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Marks the guest as verified by setting the Verify button's text to verified_tick, which the
     * toolbar and Verify handlers check. It then enables Continue, which returns
     * guestuserInfoDetail with RESULT_OK.
     */
    private fun callOTPVerifiedSuccess(){

        btnVerifie.setTextColor(Color.parseColor("#ffffff"))
        btnVerifie.setText(R.string.verified_tick)
        btnVerifie.setBackgroundColor(Color.parseColor("#06b18a"))

        btnCont.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        btnCont?.setEnabled(true)
        btnCont?.setClickable(true)
        btnCont.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("guest_info", guestuserInfoDetail))
                    finish()
            }
        })
    }

}
