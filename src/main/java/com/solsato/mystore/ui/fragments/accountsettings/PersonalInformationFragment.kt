/*
 * A profile screen for the signed-in customer. It shows the customer's name, gender, mobile
 * number, date of birth and referral promo code, lets them edit and save these, and lets them
 * verify the mobile number with a one-time code. Every network call goes through
 * PersonalInfoViewModel and returns LiveData, which is observed with the fragment as owner. Each
 * observer hides or shows the shared Lottie loading view by Status, then branches on HTTP 200 or
 * 400. The profile id from the last successful load is kept in userid and sent back on save, and
 * the stored country code drives both the mobile field's length cap and its validation.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.profile.ProfileInfo
import com.solsato.mystore.network.model.profile.UserProfileUpdate
import com.solsato.mystore.network.model.profile.VerifyOtp
import com.solsato.mystore.network.model.profile.VerifyOtpBody
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.accountsettings.PersonalInfoViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showShortToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * The fragment is its own date-set listener, so the dialog built in setupDatePicker reports the
 * chosen date back to onDateSet.
 */
class PersonalInformationFragment : Fragment(), DatePickerDialog.OnDateSetListener {
    /**
     * Assigned in setUpViewModel during onCreateView. Every request method reads it, so none may
     * run before that point.
     */
    private lateinit var viewModel: PersonalInfoViewModel
    /**
     * Supplies the access token, country code, language, default prefix, stored mobile and email.
     * It is written back after a successful save or OTP verification.
     */
    private val sharedPrefInstance = SharedPrefrenceManager.sharedPrefInstance
    /**
     * Dates go to and from the server as yyyy-MM-dd, in ASCII digits whatever the device language.
     */
    private val simpleDateFormat = SimpleDateFormat(
        "yyyy-MM-dd", Locale.ENGLISH
    )
    /**
     * Built once in setupDatePicker and reused for every tap on the DOB field.
     */
    private lateinit var datePickderDialog: DatePickerDialog
    private val today = Date()
    /**
     * Stays null until getUserProfile receives a 200. The save handler copies it into
     * ProfileInfo.id, so a save before any profile load sends a null id.
     */
    private var userid : Long? = null
    /**
     * Builds the view model and the date picker only. Listeners are attached in onViewCreated.
     * Profile data arrives through onHiddenChanged when the fragment is shown again, and through
     * updateUserProfile after a save.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_personal_information, container, false)

        // Both calls need an attached fragment: the factory needs the fragment as owner, and the
        // dialog needs requireContext().
        setUpViewModel()
        setupDatePicker()

        return view

    }


    /**
     * Called on show/hide transactions, not on the first add. Each time the screen becomes
     * visible, it closes the save bar and reloads the profile from the server.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {

            val saveprofileEdit = requireView().findViewById<LinearLayout>(R.id.llSaveProfile)
            saveprofileEdit.visibility = View.GONE
            // The !! throws if no token is stored, so the check below only skips the fetch for an
            // empty token.
            val accessToken = sharedPrefInstance.customerAccessToken!!

            if (!accessToken.isNullOrEmpty()) {
                // The lowercase "bearer " prefix is the same scheme used by the save and OTP
                // requests.
                getUserProfile("bearer $accessToken")

            }
        }
    }

    /**
     * Listener wiring happens here because requireView() inside the handlers needs the view that
     * onCreateView returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI(view)
    }

    private fun setupDatePicker() {
        // The dialog opens on the current day. Months are zero-based, as Calendar uses them.
        val calendar = Calendar.getInstance()
        datePickderDialog = DatePickerDialog(
            requireContext(),
            this@PersonalInformationFragment,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        )

    }

    /**
     * Attaches every click handler on the screen. mView and requireView() refer to the same root
     * view here, so the handlers use them interchangeably.
     */
    private fun setUpUI(mView: View) {
        //Back Button
        mView.findViewById<TextView>(R.id.tvBack).setOnClickListener {
            (activity as HomeActivity).backToAccountSettingsFragment()
        }


        var mobilePrefix = sharedPrefInstance.defaultMobilePrefix
        // The prefix label gets a leading space before the stored default prefix.
        mView.findViewById<EditText>(R.id.mobilelbl).setText(" $mobilePrefix")
        // Direction is taken from the parent layout instead of being detected from the text.
        mView.findViewById<EditText>(R.id.mobilelbl).textDirection = View.TEXT_DIRECTION_INHERIT

        // The length caps match validateMobile: 8 digits for "bh" and "om", 9 for "sa". Any other
        // code leaves the field uncapped, and validateMobile then rejects every number.
        when(sharedPrefInstance.countryCodeForURL){

            "bh"->setEditTextMaxLength( requireView().findViewById(R.id.etMobileNumber), 8)
            "om"-> setEditTextMaxLength( requireView().findViewById(R.id.etMobileNumber), 8)
            "sa"-> setEditTextMaxLength( requireView().findViewById(R.id.etMobileNumber), 9)

        }

        //Copy Promo Code
        mView.findViewById<ImageView>(R.id.ivCopy).setOnClickListener {

            // The cast is nullable because context is null once the fragment is detached. The !!
            // below then throws in that case.
            val clipboard: ClipboardManager? = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("label", requireView().findViewById<TextInputEditText>(R.id.etPromoCode_personal).text.toString().trim())
            clipboard!!.setPrimaryClip(clip)

            Toast.makeText(requireContext(), context?.getString(R.string.copied), Toast.LENGTH_LONG).show()
            // The icon switches to the copied drawable. Nothing shown here switches it back while
            // this view exists.
            requireView().findViewById<ImageView>(R.id.ivCopy).setBackgroundResource(R.drawable.ic_copied)
        }

        //Edit Profile
        mView.findViewById<TextView>(R.id.tvEditProfile).setOnClickListener {

            // Enters edit mode: shows the save/cancel bar and enables the name, gender, mobile and
            // DOB inputs. The promo field is not enabled; only its keyboard-on-focus flag is
            // turned on.
            val saveprofileEdit = mView.findViewById<LinearLayout>(R.id.llSaveProfile)
            saveprofileEdit.visibility = View.VISIBLE

            val enableView = requireView().findViewById<TextInputEditText>(R.id.etPromoCode_personal)
            enableView.setShowSoftInputOnFocus(true)

            requireView().findViewById<TextInputEditText>(R.id.etFirstName).setEnabled(true)
            requireView().findViewById<TextInputEditText>(R.id.etLastName).setEnabled(true)
            requireView().findViewById<RadioButton>(R.id.gender_male).setEnabled(true)
            requireView().findViewById<RadioButton>(R.id.gender_female).setEnabled(true)
            requireView().findViewById<EditText>(R.id.etMobileNumber).setEnabled(true)

            requireView().findViewById<TextInputEditText>(R.id.etDOB).setEnabled(true)

        }


        // C.DOB
        mView.findViewById<TextInputEditText>(R.id.etDOB).setOnClickListener{
            // Opens the shared dialog. The picked date is written into etDOB by onDateSet.
            datePickderDialog.show()

        }

        // Cancel Edit
        mView.findViewById<Button>(R.id.btnCancelProfile).setOnClickListener {
            // Leaves edit mode by reversing the edit handler. Field contents keep whatever was
            // typed until the next getUserProfile overwrites them.
            val saveprofileLayout = mView.findViewById<LinearLayout>(R.id.llSaveProfile)
            saveprofileLayout.visibility = View.GONE

            val disableView = requireView().findViewById<TextInputEditText>(R.id.etPromoCode_personal)
            disableView.setShowSoftInputOnFocus(false)

            requireView().findViewById<TextInputEditText>(R.id.etFirstName).setEnabled(false)
            requireView().findViewById<TextInputEditText>(R.id.etLastName).setEnabled(false)
            requireView().findViewById<EditText>(R.id.etMobileNumber).setEnabled(false)
            requireView().findViewById<TextInputEditText>(R.id.etDOB).setEnabled(false)
            requireView().findViewById<RadioButton>(R.id.gender_male).setEnabled(false)
            requireView().findViewById<RadioButton>(R.id.gender_female).setEnabled(false)

        }

        //Save Edit Profile
        mView.findViewById<Button>(R.id.btnSaveProfile).setOnClickListener {


            // Checks run in order: last name, then first name, then mobile, and only the first
            // failure is reported. Length counts raw characters without trimming, so "A " passes.
            // The English message shows only when deviceLanguage equals LANGUAGE.EN.savedName;
            // every other value gets Arabic.
            if(requireView().findViewById<TextInputEditText>(R.id.etLastName).text.toString().length < 2) {
                if (sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName) {
                    requireView().findViewById<TextInputEditText>(R.id.etLastName).setError("You must have at least 2 character")

                } else
                    requireView().findViewById<TextInputEditText>(R.id.etLastName).setError("يجب أن يكون اسم العائلة من حرفين على الاقل")

            }
            else
                if(requireView().findViewById<TextInputEditText>(R.id.etFirstName).text.toString().length < 2) {
                    if (sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName) {
                        requireView().findViewById<TextInputEditText>(R.id.etFirstName).setError("You must have at least 2 character")

                    } else
                        requireView().findViewById<TextInputEditText>(R.id.etFirstName).setError("يجب أن يتكون الاسم الأول من حرفين على الأقل")

                }
                else
            if (validateMobile(requireView().findViewById<EditText>(R.id.etMobileNumber).text.toString())){

                // Read without a check. The !! at the request call throws if no token is stored.
                val accessToken = sharedPrefInstance.customerAccessToken


                // Built from the current field text. DOB is either the yyyy-MM-dd text from
                // onDateSet or the string last received from the server.
                var updatedInfo = ProfileInfo()
                updatedInfo.firstname = requireView().findViewById<TextInputEditText>(R.id.etFirstName).text.toString()
                updatedInfo.lastname = requireView().findViewById<TextInputEditText>(R.id.etLastName).text.toString()
                updatedInfo.mobile =requireView().findViewById<EditText>(R.id.etMobileNumber).text.toString()
                updatedInfo.dob = requireView().findViewById<TextInputEditText>(R.id.etDOB).text.toString()
                updatedInfo.referralPromoCode = requireView().findViewById<TextInputEditText>(R.id.etPromoCode_personal).text.toString()

                // Male maps to "1"; anything else, including neither button checked, maps to "2".
                // This is the same mapping getUserProfile uses when reading.
                if(requireView().findViewById<RadioButton>(R.id.gender_male).isChecked){
                    updatedInfo.gender = "1"
                }else
                    updatedInfo.gender = "2"

                updatedInfo.id = userid
                // The profile is wrapped in UserProfileUpdate to form the request body.
                var updatedinfoWrapper = UserProfileUpdate(updatedInfo)

                    // The inputs are disabled right after the request starts, before any reply.
                    // The save bar stays visible until a 200 hides it in updateUserProfile.
                    updateUserProfile(mView, "bearer ${accessToken!!}", updatedinfoWrapper)
                    requireView().findViewById<TextInputEditText>(R.id.etFirstName).setEnabled(false)
                    requireView().findViewById<TextInputEditText>(R.id.etLastName).setEnabled(false)
                    requireView().findViewById<EditText>(R.id.etMobileNumber).setEnabled(false)
                    requireView().findViewById<TextInputEditText>(R.id.etDOB).setEnabled(false)
                    requireView().findViewById<RadioButton>(R.id.gender_male).setEnabled(false)
                    requireView().findViewById<RadioButton>(R.id.gender_female).setEnabled(false)
                }
            }


        mView.findViewById<TextView>(R.id.unverified_user).setOnClickListener {
            // Validates the number currently in the field, but sendOTP sends the code for the
            // mobile stored in preferences.
            if (validateMobile(requireView().findViewById<EditText>(R.id.etMobileNumber).text.toString())) sendOTP()

        }

    }


    /**
     * Requests a code with only the bearer token. verifyData is used here just for the mobile
     * shown in the dialog label. On a 200 with a message, it opens the OTP dialog, whose submit
     * callback calls verifyOtpcustumor with the same token.
     */
    internal fun sendOTP() {
        val verifyData = VerifyOtp()
        // Throws if no mobile is stored in preferences.
        verifyData.mobile = sharedPrefInstance.mobile!!
        verifyData.guest = false
        val tokenStatic =  sharedPrefInstance.customerAccessToken!!
        val token = "bearer $tokenStatic"
            // Each call creates a new LiveData and observer bound to the fragment's lifecycle, so
            // repeated resends add separate observers.
            viewModel.resendOTPCustomerCOD(
            token
        ).observe(this, {
            it?.let { it3 ->
                when (it3.status) {
                    Status.LOADING -> {
                        (requireView().findViewById<LottieAnimationView>(R.id.loading)).visibility =
                                View.VISIBLE

                    }

                    Status.SUCCESS -> {
                        (requireView().findViewById<LottieAnimationView>(R.id.loading)).visibility =
                                View.GONE

                        // Only 200 and 400 are handled. Other codes hide the spinner and do
                        // nothing else.
                        when (it3.data?.code()) {
                            200 -> {


                                // Takes the first element of the response list. The !! throws if
                                // the body, the element or the message is null. An empty message
                                // shows neither toast nor dialog.
                                if (it3.data?.body()?.get(0)?.message!!.isNotEmpty()) {

                                    showShortToast(requireContext(), it3.data?.body()?.get(0)?.message!!)


                                    // The callback receives the dialog itself, which lets it read
                                    // the entered code.
                                    val dialog = AlertMessagesManager.showAlertDialogOTP(requireContext()) {


                                        // The block's dialog (it) provides etOTP. Verification reuses
                                        // the same bearer token that requested the code.
                                        val otp = it.findViewById<EditText>(R.id.etOTP).text.toString()
                                        verifyOtpcustumor(token,otp)
                                    }
                                    // Captured by both the resend click and the timer. Taps before
                                    // the timer finishes are ignored.
                                    var resendEnable = false
                                    dialog.findViewById<TextView>(R.id.tvResendOTP).setOnClickListener {
                                        if (resendEnable) {
                                            // The old dialog is dismissed first, because sendOTP
                                            // opens a fresh dialog with its own timer.
                                            dialog.dismiss()
                                            sendOTP()
                                        }
                                    }
                                    // The countdown runs 31 s with 1 s ticks. The label shows
                                    // whole seconds by integer division, so 30999 ms shows 30, and
                                    // onFinish writes 0 explicitly. The strings come from the
                                    // dialog's context, which stays valid after this fragment
                                    // leaves its activity.
                                    object : CountDownTimer(31000, 1000) {
                                        override fun onTick(millisUntilFinished: Long) {
                                            dialog.findViewById<TextView>(R.id.labelPlsWait).text =
                                                dialog.context.getString(R.string.request_new_code) + " " + millisUntilFinished / 1000 + " " + dialog.context.getString(
                                                    R.string.seconds
                                                )
                                        }

                                        override fun onFinish() {
                                            dialog.findViewById<TextView>(R.id.labelPlsWait).text =
                                                dialog.context.getString(R.string.request_new_code) + " " + "0" + " " + dialog.context.getString(
                                                    R.string.seconds
                                                )
                                            // Only after this point does a tap on resend issue a
                                            // new request.
                                            resendEnable = true

                                        }
                                    }.start()
                                    // Uses the fragment's getString, so the fragment must still be
                                    // attached when the 200 arrives.
                                    dialog.findViewById<TextView>(R.id.tvLabelguest).text =
                                        getString(R.string.please_enter_otp) + " " + verifyData.mobile
                                    dialog.show()
                                }
                            }

                            // The error body is parsed as JSON and its "message" field is shown. A
                            // body that is not JSON or lacks that field throws JSONException.
                            400 -> {
                                showShortToast(
                                    requireContext(),
                                    ("" + JSONObject(it3.data?.errorBody()?.string()!!).getString("message")).toString()
                                )

                            }
                        }

                        }

                    else -> {
                        (requireView().findViewById<LottieAnimationView>(R.id.loading)).visibility = View.GONE
                        // Any other status hides the spinner and shows its message. A null message
                        // shows as "null" because of the string concatenation.
                        showShortToast(requireContext(), "" + it3.message)
                    }
                }

            }
        })
    }


    /**
     * Sends the stored mobile and email with the entered code as a non-guest request, wrapped in
     * VerifyOtpBody.
     */
    internal fun verifyOtpcustumor(token : String,otp : String,) {
        val verifyData = VerifyOtp()
        verifyData.mobile = sharedPrefInstance.mobile!!
        // Throws if no email is stored, before any request is made.
        verifyData.email = sharedPrefInstance.userEmail!!
        verifyData.otpCode = otp
        verifyData.guest = false
        viewModel.verifyOtpcustumor(
                token,
                VerifyOtpBody(verifyData)
        ).observe(this, {
            it?.let { it3 ->
                when (it3.status) {
                    Status.LOADING -> {
                        (requireView().findViewById<LottieAnimationView>(R.id.loading)).visibility =
                                View.VISIBLE

                    }

                    Status.SUCCESS -> {
                        (requireView().findViewById<LottieAnimationView>(R.id.loading)).visibility =
                                View.GONE

                        when (it3.data?.code()) {
                            // The toast shows the server message for any 200. The verified badge
                            // then depends only on the element's type being exactly "success".
                            200 -> {
                                showShortToast(
                                        requireContext(),
                                        it3.data?.body()?.get(0)?.message!!
                                )

                                val type = it3.data?.body()?.get(0)?.type
                                when (type) {
                                    "success" -> {
                                        (requireView().findViewById<ImageView>(R.id.verified)).visibility =
                                                View.VISIBLE
                                        (requireView().findViewById<TextView>(R.id.unverified_user)).visibility =
                                                View.GONE
                                        // On success, the stored mobile becomes the number in the
                                        // field, while the code was requested for the previously
                                        // stored mobile.
                                        sharedPrefInstance!!.mobileVerified=true
                                        sharedPrefInstance!!.mobile=requireView().findViewById<EditText>(R.id.etMobileNumber).text.toString()
                                    }
                                    else -> {
                                        (requireView().findViewById<ImageView>(R.id.verified)).visibility =
                                                View.GONE
                                        (requireView().findViewById<TextView>(R.id.unverified_user)).visibility =
                                                View.VISIBLE

                                    }
                                }
                            }

                            // Same JSON "message" extraction as the other 400 branches; it throws
                            // if the body is not JSON.
                            400 -> {
                                showShortToast(
                                        requireContext(),
                                        " " + JSONObject(it3.data?.errorBody()?.string()!!).getString("message")
                                )

                            }
                        }

                    }

                    else -> {
                        (requireView().findViewById<LottieAnimationView>(R.id.loading)).visibility = View.GONE
                        showShortToast(requireContext(), "" + it3.message)
                    }
                }

            }
        })
    }



    /**
     * The view model is scoped to this fragment, and the factory supplies ApiHelper over the
     * shared Retrofit apiService.
     */
    private fun setUpViewModel() {

        viewModel = ViewModelProviders.of(
            this@PersonalInformationFragment,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[PersonalInfoViewModel::class.java]

    }

    /**
     * DatePicker months are zero-based like Calendar.MONTH, so they are set directly. For example,
     * year 1990, month 0, day 5 formats as "1990-01-05". The time-of-day fields keep the current
     * time but the format drops them.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val chosenDate = simpleDateFormat.format(Date(calendar.time.time))
        requireView().findViewById<TextInputEditText>(R.id.etDOB).setText(chosenDate)


    }

    /**
     * Fills the form from the first element of the response and records its id in userid.
     */
    private fun getUserProfile(token : String)
    {
        viewModel.getUserProfile(token).observe(this, {
            it?.let { it2 ->
                when (it2.status) {
                    Status.LOADING -> {
                        (requireView().findViewById<LottieAnimationView>(R.id.loading)).visibility =
                                View.VISIBLE

                    }

                    Status.SUCCESS -> {

                        (requireView().findViewById<LottieAnimationView>(R.id.loading)).visibility =
                                View.GONE
                        when (it2.data?.code()) {
                            200 -> {
                                requireView().findViewById<TextInputEditText>(R.id.etFirstName).setText(it2.data?.body()?.get(0)?.firstname)
                                requireView().findViewById<TextInputEditText>(R.id.etLastName).setText(it2.data?.body()?.get(0)?.lastname)
                                userid = it2.data?.body()?.get(0)?.id

                                val mobileVerified = it2.data?.body()?.get(0)?.isMobileVerified
                                // Comparing with true treats a null flag as unverified.
                                if (mobileVerified == true) {
                                    (requireView().findViewById<ImageView>(R.id.verified)).visibility =
                                            View.VISIBLE
                                    (requireView().findViewById<TextView>(R.id.unverified_user)).visibility =
                                            View.GONE
                                } else {
                                    (requireView().findViewById<ImageView>(R.id.verified)).visibility =
                                            View.GONE
                                    (requireView().findViewById<TextView>(R.id.unverified_user)).visibility =
                                            View.VISIBLE

                                }

                                // The DOB string is shown exactly as received. Null clears the
                                // field so an old value is not kept.
                                val getDOBDate = it2.data?.body()?.get(0)?.dob

                                if(getDOBDate != null) {
                                    requireView().findViewById<TextInputEditText>(R.id.etDOB).setText(getDOBDate)

                                }else requireView().findViewById<TextInputEditText>(R.id.etDOB).setText("")

                                val chkPromoCode = it2.data?.body()?.get(0)?.referralPromoCode
                                // Any non-null code, even an empty one, shows the promo label,
                                // field and copy icon. Null hides all three and clears the text.
                                if(chkPromoCode != null){
                                    requireView().findViewById<TextInputLayout>(R.id.labelPromo).visibility = View.VISIBLE
                                    requireView().findViewById<TextInputEditText>(R.id.etPromoCode_personal).visibility = View.VISIBLE
                                    requireView().findViewById<ImageView>(R.id.ivCopy).visibility = View.VISIBLE

                                    requireView().findViewById<TextInputEditText>(R.id.etPromoCode_personal).setText(it2.data?.body()?.get(0)?.referralPromoCode)
                                }
                                else {
                                    requireView().findViewById<TextInputEditText>(R.id.etPromoCode_personal).setText("")

                                    requireView().findViewById<TextInputLayout>(R.id.labelPromo).visibility = View.GONE
                                    requireView().findViewById<TextInputEditText>(R.id.etPromoCode_personal).visibility = View.GONE
                                    requireView().findViewById<ImageView>(R.id.ivCopy).visibility = View.GONE
                                }

                                val gender = it2.data?.body()?.get(0)?.gender
                                // "1" selects male and "2" selects female. Any other value leaves
                                // both buttons as they were.
                                if(gender=="1"){
                                    requireView().findViewById<RadioButton>(R.id.gender_male).isChecked = true
                                    requireView().findViewById<RadioButton>(R.id.gender_female).isChecked = false
                                }else if(gender=="2"){
                                    requireView().findViewById<RadioButton>(R.id.gender_female).isChecked = true
                                    requireView().findViewById<RadioButton>(R.id.gender_male).isChecked =  false
                                }

                                val mobileNo_Ver = it2.data?.body()?.get(0)?.mobile
                                // A null mobile clears the field; otherwise the server value
                                // replaces what was typed.
                                if(mobileNo_Ver != null) {
                                    requireView().findViewById<EditText>(R.id.etMobileNumber).setText(it2.data?.body()?.get(0)?.mobile)

                                }else requireView().findViewById<EditText>(R.id.etMobileNumber).setText("")


                            }

                            // The same error-body parsing as the other 400 branches.
                            400 -> {
                                showShortToast(
                                        requireContext(),
                                        " " + JSONObject(it2.data?.errorBody()?.string()!!).getString("message")
                                )
                            }
                        }

                    }

                    else -> {
                        (requireView().findViewById<LottieAnimationView>(R.id.loading)).visibility = View.GONE
                        // The error or other status path reuses the toast-and-hide-spinner
                        // pattern.
                        showShortToast(requireContext(), "" + it2.message)
                    }


                }

            }
        })
    }

    /**
     * Replaces the whole filter array with a single LengthFilter, so any filters the field already
     * had are dropped.
     */
    private fun setEditTextMaxLength(editText: EditText, length: Int) {
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(length)
        editText.filters = filterArray
    }

    /**
     * Returns true only when the number fits the stored country's rule. Failures toast the
     * required leading digits; an unknown country returns false with no toast. Only length and
     * first character are checked: for "sa", "512345678" passes and "412345678" fails; for "om", 8
     * characters starting 7 or 9; for "bh", 8 starting 3 or 6.
     */
    private fun validateMobile(mobileNo : String): Boolean {

        when(sharedPrefInstance.countryCodeForURL){

            "sa" -> {

                if (mobileNo.length == 9 && mobileNo.startsWith("5"))
                    return true
                else
                    showShortToast(
                        requireContext(),
                        getString(R.string.please_enter_valid_mobile) + " " + "5"
                    )
            }
            "om"->{
                if (mobileNo.length == 8 && (mobileNo.startsWith("7")||mobileNo.startsWith("9")))
                    return true
                else
                    showShortToast(
                        requireContext(),
                        getString(R.string.please_enter_valid_mobile) +" " + "7 " + getString(R.string.or)+ " 9"
                    )
            }

            "bh" ->{

                if (mobileNo.length == 8 && (mobileNo.startsWith("3")||mobileNo.startsWith("6")))
                    return true
                else
                    showShortToast(
                        requireContext(),
                        getString(R.string.please_enter_valid_mobile) + " " + "3 " + getString(R.string.or) + " 6"
                    )
            }

        }
        // Reached after a failed check or for a country code not listed above.
        return false
    }


    /**
     * view is the root passed from setUpUI and is used to close the save bar. On a 200, the form
     * and stored preferences are refreshed from the first response element, then the profile is
     * fetched again.
     */
    private fun updateUserProfile(view : View,  token:String,updatedinfo : UserProfileUpdate) {
        viewModel.updateUserProfile(token,updatedinfo).observe(this, {
            it?.let { it2 ->
                when (it2.status) {
                    Status.LOADING -> {
                        (requireView().findViewById<LottieAnimationView>(R.id.loading) ).visibility =
                            View.VISIBLE

                    }

                    Status.SUCCESS -> {
                        (requireView().findViewById<LottieAnimationView>(R.id.loading)).visibility = View.GONE

                        when (it2.data?.code()) {
                            200 -> {
                                // The names are written from the response before the other fields.
                                requireView().findViewById<TextInputEditText>(R.id.etFirstName).setText(it2.data?.body()?.get(0)?.firstname)
                                requireView().findViewById<TextInputEditText>(R.id.etLastName).setText(it2.data?.body()?.get(0)?.lastname)


                                if (it2.data?.code() == 401) {
                                    requireView().findViewById<TextView>(R.id.loginerror).visibility = View.VISIBLE

                                } else {

                                    // Throws if the response mobile is null. An empty mobile
                                    // leaves the field as typed.
                                    if (it2.data?.body()?.get(0)?.mobile!!.isNotEmpty()) {
                                        requireView().findViewById<EditText>(R.id.etMobileNumber).setText(it2.data?.body()?.get(0)?.mobile)
                                    }
                                    // A null DOB leaves the field unchanged, unlike
                                    // getUserProfile, which clears it.
                                    val getDob = it2.data?.body()?.get(0)?.dob
                                    if(getDob != null) {
                                        requireView().findViewById<TextInputEditText>(R.id.etDOB).setText(it2.data?.body()?.get(0)?.dob)

                                    }

                                    val gender = it2.data?.body()?.get(0)?.gender
                                    if(gender=="1"){
                                        requireView().findViewById<RadioButton>(R.id.gender_male).isChecked = true
                                        requireView().findViewById<RadioButton>(R.id.gender_female).isChecked = false

                                    }else if(gender=="2"){
                                        requireView().findViewById<RadioButton>(R.id.gender_female).isChecked = true
                                        requireView().findViewById<RadioButton>(R.id.gender_male).isChecked =  false

                                    }

                                    val saveprofileEdit = view.findViewById<LinearLayout>(R.id.llSaveProfile)
                                    saveprofileEdit.visibility = View.GONE

                                    // The string templates store a null name or mobile as the
                                    // literal text "null".
                                    sharedPrefInstance.firstName = "${it2.data?.body()?.get(0)?.firstname}"
                                    sharedPrefInstance.lastName = "${it2.data?.body()?.get(0)?.lastname}"
                                    sharedPrefInstance.mobile = "${it2.data?.body()?.get(0)?.mobile}"
                                    // The !! throws if either verification flag is missing from
                                    // the response, after the fields above are already updated.
                                    sharedPrefInstance.emailVerified = it2.data?.body()?.get(0)?.isEmailVerifies!!
                                    sharedPrefInstance.mobileVerified = it2.data?.body()?.get(0)?.isMobileVerified!!

                                   // token already carries the "bearer " prefix, so it is passed
                                   // on unchanged. The reload refreshes userid, the promo code and
                                   // the verified badge.
                                   if(!token.isNullOrEmpty()){
                                       getUserProfile(token.toString())
                                   }

                                }
                            }

                            // The error body is read as JSON for its "message" field.
                            400->{

                                showShortToast(
                                    requireContext(),
                                    " " + JSONObject(it2.data?.errorBody()?.string()!!).getString("message")
                                )
                            }
                        }
                    }

                    else -> {
                        (requireView().findViewById<LottieAnimationView>(R.id.loading)).visibility = View.GONE
                        // The loading view is hidden and the status message is shown, as in the
                        // other observers.
                        showShortToast(requireContext(), "" + it2.message)
                    }

                }

            }
        })
    }

}
