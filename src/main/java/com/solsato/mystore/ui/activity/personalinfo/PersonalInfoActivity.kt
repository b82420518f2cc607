/*
 * Shows the signed-in customer's profile, lets them edit and save it, and verifies their mobile
 * number with a one-time code. onCreate must build the view model and the date picker before
 * setupUI runs, because setupUI may start a profile load at once and the date field's click
 * handler opens the picker. Each server call returns an observable resource: LOADING shows the
 * `loading` view, ERROR hides it and toasts the message, and SUCCESS hides it and then branches on
 * HTTP status 200 or 400. A successful save writes the returned data to shared preferences and
 * reloads the profile. The verification path goes from the unverified label to sendOTP, then to
 * the code dialog, then to verifyOTPCustomerCOD.
 */
package com.solsato.mystore.ui.activity.personalinfo

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.os.CountDownTimer
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.profile.ProfileInfo
import com.solsato.mystore.network.model.profile.UserProfileUpdate
import com.solsato.mystore.network.model.profile.VerifyOtp
import com.solsato.mystore.network.model.profile.VerifyOtpBody
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.accountsettings.PersonalInfoViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showShortToast
import kotlinx.android.synthetic.main.fragment_personal_information.*
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PersonalInfoActivity : BaseActivity(), DatePickerDialog.OnDateSetListener {

    /**
     * Set in setUpViewModel, which onCreate calls before setupUI, so every request path below
     * finds it initialized.
     */
    private lateinit var viewModel: PersonalInfoViewModel
    private val sharedPrefInstance = SharedPrefrenceManager.getSharedPrefInstance()
    /**
     * Built once in setupDatePicker, opening on the current date; picked values arrive in
     * onDateSet because this activity is also the listener.
     */
    private lateinit var datePickderDialog:DatePickerDialog
    /**
     * The server reads the date as yyyy-MM-dd in ASCII digits, whatever the device language.
     */
    private val simpleDateFormat=
        SimpleDateFormat("yyyy-MM-dd",  Locale.ENGLISH)
    private val today=Date()


    /**
     * The call order matters: setupUI can call getUserProfile straight away, and that reads the
     * lateinit viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_personal_information)
        setUpViewModel()
        setupDatePicker()
        setupUI()
    }

    private fun setupDatePicker() {
        val calendar = Calendar.getInstance()
        val year= calendar[Calendar.YEAR]
        val month= calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        // Calendar.MONTH is zero-based, as the dialog expects. The dialog always opens on today's
        // date, not on the date already shown in etDOB.
        datePickderDialog=DatePickerDialog(this,this,year,month,day)
    }

    /**
     * Both the back press and tvBack finish with RESULT_OK, so the calling screen gets the same
     * result whichever way the user leaves.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun setupUI() {
        tvBack.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        // The prefix is shown after one leading space. The inherited text direction lets it follow
        // the layout's direction in both languages.
        mobilelbl.setText(" "+SharedPrefrenceManager.getSharedPrefInstance().defaultMobilePrefix)
        mobilelbl.textDirection = View.TEXT_DIRECTION_INHERIT

        val countryCode=SharedPrefrenceManager.getSharedPrefInstance().countryCodeForURL

        // These maximum lengths match the exact lengths validateMobile requires for each code. Any
        // other code gets no length filter, and validateMobile rejects it anyway.
        when(countryCode){
            "sa" -> {
                etMobileNumber.setEditTextMaxLength(9)
            }
            "om" -> {
                etMobileNumber.setEditTextMaxLength(8)
            }
            "bh" -> {
                etMobileNumber.setEditTextMaxLength(8)
            }
        }
        // The profile loads only when an access token is stored. Without one, the fields keep
        // whatever the layout gives them.
        val token = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
        if (!token.isNullOrEmpty()) {
            getUserProfile("bearer " + token)
        }

        // Unlocks the editable fields and shows the save/cancel row. Saving runs through
        // saveProfile.
        tvEditProfile.setOnClickListener {

            llSaveProfile.visibility = View.VISIBLE
            etFirstName.isEnabled = true
            etLastName.isEnabled = true
            etMobileNumber.isEnabled = true
            gender_male.isEnabled = true
            gender_female.isEnabled = true
            etMobileNumber.isEnabled = true
            etDOB.isEnabled=true
        }
        etDOB.setOnClickListener {
            datePickderDialog.show()
        }

        // Only locks the fields and hides the row. Typed changes stay in the fields and are not
        // reverted.
        btnCancelProfile.setOnClickListener {
            llSaveProfile.visibility = View.GONE
            etFirstName.isEnabled = false
            etLastName.isEnabled = false
            etMobileNumber.isEnabled = false
            etDOB.isEnabled=false
            gender_male.isEnabled = false
            gender_female.isEnabled = false
        }
        btnSaveProfile.setOnClickListener {
            saveProfile()
        }
        // The typed number only gates the request. sendOTP itself sends just the token and shows
        // the number held in preferences.
        unverified_user.setOnClickListener {
            if (validateMobile(etMobileNumber.text.toString())){
                sendOTP()
            }
        }
    }

    /**
     * Name checks run in order, and only the first failing branch sets errors. For example, first
     * "Al" and last "B" skip the first branch, so only etLastName gets an error, because "Al" has
     * two characters. The English messages are used when deviceLanguage equals the saved name of
     * LANGUAGE.EN; otherwise the Arabic texts are set.
     */
    private fun saveProfile() {
        if (etFirstName.text.toString().length < 2 && etLastName.text.toString().length < 2) {
            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.getSavedName()) {
                etFirstName.error = "You must have at least 2 character"
                etLastName.error = "You must have at least 2 character"
            } else {
                etFirstName.error = "يجب أن يتكون الاسم الأول من حرفين على الأقل"
                etLastName.error = "يجب أن يكون اسم العائلة من حرفين على الاقل"
            }
        } else if (etLastName.text.toString().length < 2) {
            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.getSavedName()) {
                etLastName.error = "You must have at least 2 character"
            } else {
                etLastName.error = "يجب أن يكون اسم العائلة من حرفين على الاقل"
            }
        } else if (etFirstName.text.toString().length < 2) {
            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.getSavedName()) {
                etFirstName.error = "You must have at least 2 character"
            } else {
                etFirstName.error = "يجب أن يتكون الاسم الأول من حرفين على الأقل"
            }
        } else if (etFirstName.text.toString().length < 2 && etLastName.text.toString().length < 2) {
            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.getSavedName()) {
                etFirstName.error = "You must have at least 2 character"
                etLastName.error = "You must have at least 2 character"
            } else {
                etFirstName.error = "يجب أن يتكون الاسم الأول من حرفين على الأقل"
                etLastName.error = "يجب أن يكون اسم العائلة من حرفين على الاقل"
            }
        } else if (validateMobile(etMobileNumber.text.toString())) {
            val token = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
            val updateProfile = ProfileInfo()
            updateProfile.firstname = etFirstName.text.toString()
            updateProfile.lastname = etLastName.text.toString()
            updateProfile.mobile = etMobileNumber.text.toString()
            updateProfile.dob = etDOB.text.toString()
            // Any state other than male being checked sends "2".
            if (gender_male.isChecked) {
                updateProfile.gender = "1"
            } else {
                updateProfile.gender = "2"
            }
            val profileUpdate = UserProfileUpdate(updateProfile)
            // A stored access token is a precondition here; a null one throws at the `!!`.
            updateUserProfile("bearer " + token!!, profileUpdate)

            // The fields lock as soon as the request is sent. The save row stays visible until a
            // 200 reply hides it in updateUserProfile.
            etFirstName.isEnabled = false
            etLastName.isEnabled = false
            etMobileNumber.isEnabled = false
            etDOB.isEnabled=false
            gender_male.isEnabled = false
            gender_female.isEnabled = false
        }
    }

    /**
     * Asks the server to send a code, then on a 200 reply with a non-empty message opens the code
     * dialog. A stored mobile and a stored token are both preconditions, because both are read
     * with `!!`.
     */
    internal fun sendOTP() {
        val verifyOtp = VerifyOtp()
        verifyOtp.mobile = sharedPrefInstance.getMobile()!!
        verifyOtp.isGuest = false
        val token = sharedPrefInstance.getCustomerAccessToken()

        // The request carries only the token. verifyOtp is used here only for the mobile shown in
        // the dialog prompt.
        viewModel.resendOTPCustomerCOD("bearer " + token!!)
            .observe(this, Observer {
                it?.let { resource ->
                    when (resource.status) {

                        Status.SUCCESS -> {
                            loading.visibility = View.GONE
                            when (it.data?.code()) {
                                200 -> {
                                    // Reads the message from the first element of the response
                                    // body. An empty message shows no toast and no dialog.
                                    val message = resource.data?.body()!!.get(0).message
                                    if (message!!.isNotEmpty()) {
                                        showShortToast(message)
                                         // The confirm callback reads the typed code from etOTP.
                                         // It adds the "bearer " prefix itself, because token here
                                         // is the raw stored value.
                                         val alertDialogOTP= AlertMessagesManager.showAlertDialogOTP(this) { alertDialog->
                                            val otpCode = alertDialog.findViewById<EditText>(R.id.etOTP).text.toString()
                                            verifyOTPCustomerCOD("bearer $token",otpCode)

                                        }
                                        // Local to this call, so each dialog has its own flag and
                                        // its own timer.
                                        var resendEnable=false

                                        // Taps are ignored until the flag is set. After that, a
                                        // tap dismisses this dialog and calls sendOTP again, which
                                        // makes a new request, dialog and timer.
                                        alertDialogOTP.findViewById<TextView>(R.id.tvResendOTP).setOnClickListener {
                                            if (resendEnable) {
                                                alertDialogOTP.dismiss()
                                                sendOTP()
                                            }
                                        }

                                        // Resend stays locked until the countdown ends
                                        object : CountDownTimer(31000, 1000) {
                                            /**
                                             * Seconds come from integer division; for example,
                                             * 30,500 ms left shows 30. onFinish then shows 0
                                             * explicitly.
                                             */
                                            override fun onTick(millisUntilFinished: Long) {
                                                val labelPlsWait=alertDialogOTP.findViewById<TextView>(R.id.labelPlsWait)
                                                labelPlsWait.text=(getString(R.string.request_new_code) + " " + millisUntilFinished / 1000+ " "+ getString(R.string.seconds))
                                            }

                                            override fun onFinish() {
                                                alertDialogOTP.findViewById<TextView>(R.id.labelPlsWait).text = getString(R.string.request_new_code) + " 0 "+ getString(R.string.seconds)
                                                resendEnable=true
                                            }
                                        }.start()

                                        // The prompt names the mobile from preferences, which is
                                        // the number the code is sent to.
                                        alertDialogOTP.findViewById<TextView>(R.id.tvLabelguest).text =getString(R.string.please_enter_otp) + " " + verifyOtp.mobile
                                        alertDialogOTP.show()

                                    }
                                }
                                400 -> {
                                    // A 400 reply is read as a JSON error body, and its "message"
                                    // field is toasted. Status codes other than 200 and 400 only
                                    // hide the spinner.
                                    val obj = JSONObject(it.data?.errorBody()?.string())
                                    showShortToast("" + obj.getString("message"))
                                }
                            }
                        }
                        Status.ERROR -> {
                            loading.visibility = View.GONE
                            showShortToast("" + resource.message)
                        }
                        Status.LOADING -> {
                            loading.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    /**
     * Setting `filters` replaces the whole array, so any input filters set in the layout are
     * dropped and only this length limit stays.
     */
    private fun EditText.setEditTextMaxLength(length: Int) {
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(length)
        this.filters = filterArray
    }

    /**
     * Returns true only when the number has the exact length and leading digit for the stored
     * country code. For "sa", "512345678" passes (nine characters, starting with 5), while
     * "51234567" toasts and returns false. Each failure toast names the allowed leading digit or
     * digits.
     */
    private fun validateMobile(mobileNo: String): Boolean {

        val countryCode=SharedPrefrenceManager.getSharedPrefInstance().countryCodeForURL
        when(countryCode){
            "sa" -> {
                if (!(mobileNo.length == 9 && mobileNo.startsWith("5"))) {
                    showShortToast(getString(R.string.please_enter_valid_mobile) + " " + "5")
                    return false
                }
            }
            "om" -> {
                if (!(mobileNo.length == 8 && (mobileNo.startsWith("7") || mobileNo.startsWith("9")))) {
                    showShortToast(getString(R.string.please_enter_valid_mobile) + " " + "7 " + getString(R.string.or) +" 9")
                    return false
                }
            }
            "bh" -> {
                if (!(mobileNo.length == 8 && (mobileNo.startsWith("3") ||mobileNo.startsWith("6")))) {
                    showShortToast(getString(R.string.please_enter_valid_mobile) + " " + "3 " + getString(R.string.or) +" 6")
                    return false
                }
            }
            // Numbers of any other country are rejected
            else -> return false
        }
        return true
    }

    /**
     * The token comes in already prefixed with "bearer ". The body carries the mobile from
     * preferences and the typed code.
     */
    fun verifyOTPCustomerCOD(token: String, otp: String) {
        val verifyOtp = VerifyOtp()
        verifyOtp.mobile = sharedPrefInstance.getMobile()!!
        verifyOtp.otpCode = otp
        verifyOtp.isGuest = false
        val res = VerifyOtpBody(verifyOtp)
        viewModel.verifyOtpcustumor(token, res)
            .observe(this, Observer {
                it?.let { resource ->
                    when (resource.status) {

                        Status.SUCCESS -> {
                            loading.visibility = View.GONE
                            when (it.data?.code()) {
                                200 -> {
                                    val message = resource.data?.body()!!.get(0).message
                                    showShortToast(message!!)
                                    val type = resource.data?.body()!!.get(0).type
                                    // Only a first-element type of exactly "success" marks the
                                    // number verified and persists the flag. Any other type
                                    // switches the labels back to unverified.
                                    if (type.equals("success")) {
                                        verified.visibility = View.VISIBLE
                                        unverified_user.visibility = (View.GONE)
                                        sharedPrefInstance.setMobileVerified(true)
                                        // What gets stored is the number the OTP went to, the one
                                        // held in preferences.
                                        sharedPrefInstance.setMobile(verifyOtp.mobile!!)
                                    } else {
                                        verified.visibility = (View.GONE)
                                        unverified_user.visibility = (View.VISIBLE)
                                    }
                                }
                                400 -> {
                                    val obj = JSONObject(it.data?.errorBody()?.string())
                                    showShortToast(" " + obj.getString("message"))
                                }
                            }

                        }
                        Status.ERROR -> {
                            loading.visibility = View.GONE
                            showShortToast("" + resource.message)
                        }
                        Status.LOADING -> {
                            loading.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    /**
     * The factory wraps ApiHelper around the Retrofit service. Because the view model is scoped to
     * this activity, the same instance survives configuration changes.
     */
    private fun setUpViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(PersonalInfoViewModel::class.java)
    }

    /**
     * The picker's month is zero-based, like Calendar.MONTH, so it is passed through unchanged.
     * For example, picking 5 March 1990 arrives as month 2 and is formatted as "1990-03-05". The
     * current time of day stays in the calendar, but the format drops it.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar=Calendar.getInstance()
        calendar.set(Calendar.YEAR,year)
        calendar.set(Calendar.MONTH,month)
        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth)
        val chosenDate =calendar.time
        val chosenDateInMilliSec=chosenDate.time
        val chosenDateFinalDate=Date(chosenDateInMilliSec)
        val chosenDateString=simpleDateFormat.format(chosenDateFinalDate)
        etDOB.setText(chosenDateString)
    }

    /**
     * Fills the form from the first element of the response body. A missing dob or mobile clears
     * its field.
     */
    private fun getUserProfile(token: String) {
        viewModel.getUserProfile(token).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        loading.visibility = View.GONE
                        when (resource.data?.code()) {
                            200 -> {
                                val firstName = resource.data?.body()?.get(0)?.firstname
                                etFirstName.setText(firstName)
                                val lastName = resource.data?.body()?.get(0)?.lastname
                                etLastName.setText(lastName)
                                val mobileVerified = resource.data?.body()?.get(0)?.isMobileVerified
                                // Only an explicit true shows the verified label; false or a
                                // missing flag shows the unverified one.
                                if (mobileVerified == true) {
                                    verified.visibility = View.VISIBLE
                                    unverified_user.visibility = View.GONE
                                } else {
                                    verified.visibility = View.GONE
                                    unverified_user.visibility = View.VISIBLE
                                }
                                val dob=resource.data?.body()?.get(0)?.dob
                                if (dob!=null){
                                    etDOB.setText(dob)
                                }else{
                                    etDOB.setText("")
                                }
                                val referralPromoCode=resource.data?.body()?.get(0)?.referralPromoCode
                                // Without a referral code, the promo label, field and copy icon
                                // are all hidden, so no empty promo row appears.
                                if (referralPromoCode!=null){
                                    labelPromo.visibility=View.VISIBLE
                                    etPromoCode_personal.visibility=View.VISIBLE
                                    ivCopy.visibility=View.VISIBLE
                                    etPromoCode_personal.setText(referralPromoCode)
                                }else{
                                    etPromoCode_personal.setText("")
                                    labelPromo.visibility=View.GONE
                                    etPromoCode_personal.visibility=View.GONE
                                    ivCopy.visibility=View.GONE
                                }
                                val gender = resource.data?.body()?.get(0)?.gender
                                // Only "1" and "2" change the radio buttons. Any other value
                                // leaves them as they were.
                                if (gender == "1") {
                                    gender_male.isChecked = true
                                    gender_female.isChecked = false
                                } else if (resource.data?.body()?.get(0)?.gender == "2") {
                                    gender_female.isChecked = true
                                    gender_male.isChecked = false
                                }
                                val mobile = resource.data?.body()?.get(0)?.mobile
                                if (mobile != null) {
                                    etMobileNumber.setText(mobile)
                                }else{
                                    etMobileNumber.setText("")
                                }
                            }
                            400 -> {
                                val obj = JSONObject(it.data?.errorBody()?.string())
                                showShortToast(" " + obj.getString("message"))
                            }
                        }
                    }
                    Status.ERROR -> {
                        loading.visibility = View.GONE
                        showShortToast("" + resource.message)
                    }
                    Status.LOADING -> {
                        loading.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * On a 200 reply, updates the form from the returned profile, hides the save row, stores
     * names, mobile and both verification flags in preferences, and then reloads the full profile
     * with the same token.
     */
    private fun updateUserProfile(accessToken: String, updatedInfo: UserProfileUpdate) {
        viewModel.updateUserProfile(accessToken, updatedInfo)
            .observe(this, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            loading.visibility = View.GONE

                            when (resource.data?.code()) {
                                200 -> {
                                    etFirstName.setText(resource.data?.body()?.get(0)?.firstname)
                                    etLastName.setText(resource.data?.body()?.get(0)?.lastname)

                                    if (resource.data?.code() == 401) {
                                        loginerror.visibility = View.VISIBLE
                                    }
                                    // Unlike getUserProfile, a missing dob or an empty mobile
                                    // leaves the current field text in place.
                                    if (resource.data?.body()?.get(0)?.dob != null) {
                                        etDOB.setText(resource.data?.body()?.get(0)?.dob)
                                    }
                                    if (resource.data?.body()?.get(0)?.gender == "1") {
                                        gender_male.isChecked = true
                                        gender_female.isChecked = false
                                    } else if (resource.data?.body()?.get(0)?.gender == "2") {
                                        gender_female.isChecked = true
                                        gender_male.isChecked = false
                                    }
                                    val mobile = resource.data?.body()?.get(0)?.mobile
                                    if (mobile != null) {
                                        if (mobile.isNotEmpty()) {
                                            etMobileNumber.setText(mobile)
                                        }
                                    }
                                    llSaveProfile.visibility = View.GONE

                                    // toString on a null value gives the text "null", so a missing
                                    // name or mobile is stored as that text. Both verification
                                    // flags must be present, because they are read with `!!`.
                                    sharedPrefInstance.setFirstName(resource.data?.body()?.get(0)?.firstname.toString())
                                    sharedPrefInstance.setLastName(resource.data?.body()?.get(0)?.lastname.toString())
                                    sharedPrefInstance.setMobile(resource.data?.body()?.get(0)?.mobile.toString())
                                    sharedPrefInstance.setEmailVerified(resource.data?.body()?.get(0)?.isEmailVerifies!!)
                                    sharedPrefInstance.setMobileVerified(resource.data?.body()?.get(0)?.isMobileVerified!!)
                                    // The reload refreshes the verified labels and the promo code,
                                    // which this handler does not touch.
                                    getUserProfile(accessToken)
                                }
                                400 -> {
                                    val obj = JSONObject(it.data?.errorBody()?.string())
                                    showShortToast(" " + obj.getString("message"))
                                }
                            }
                        }
                        Status.ERROR -> {
                            loading.visibility = View.GONE
                            showShortToast("" + resource.message)
                        }
                        Status.LOADING -> {
                            loading.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }
}
