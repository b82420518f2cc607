/*
 * Handles the response to a cash-on-delivery OTP request for a signed-in customer, identified by
 * the token given. A loading status shows the spinner, and a 400 shows the message from the JSON
 * error body as a toast. A 200 whose first body item has a non-empty message shows that message
 * and opens the OTP dialog. The dialog's OK action sends the typed code, the token and the payment
 * method to verifyOTPCustomerCOD. A 31-second countdown keeps the resend link inactive until it
 * ends; after that, resend closes the dialog and calls sendOTPCustomerCOD again.
 */
package com.solsato.mystore.ui.activity.checkout

import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.checkout.PaymentMethod
import com.solsato.mystore.network.model.profile.OtpResponse
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject
import retrofit2.Response

class SendOtpCustomerCodObserver(
    private val activity: CheckOutActivity,
    private val token: String,
    private val paymentMethod: PaymentMethod
) :
    Observer<Resource<Response<OtpResponse>>> {
    override fun onChanged(it: Resource<Response<OtpResponse>>?) {
        if (it != null) {
            when (it.status) {
                Status.SUCCESS -> {
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.GONE
                    if (it.data?.code() == 400) {
                        val responseBody = it.data!!.errorBody()
                        val jObjError = JSONObject(responseBody?.string())
                        showShortToast(
                            activity,
                            "" + jObjError.getString("message")
                        )
                    } else if (it.data?.code() == 200) {
                        // If the body is null or empty, or its first message is null or empty, no
                        // dialog or toast appears; the spinner is already hidden.
                        if (!it.data!!.body()?.firstOrNull()?.message.isNullOrEmpty()
                        ) {
                            val response = it.data!!.body()
                            showShortToast(
                                activity,
                                response?.get(0)?.message!!
                            )
                            // This local var is captured by both the timer and the click lambda,
                            // so the write in onFinish is seen by the listener.
                            var resendEnable = false
                            val dialog = AlertMessagesManager.showAlertDialogOTP(
                                activity, okAction = {
                                    activity.verifyOTPCustomerCOD(token, paymentMethod, it.findViewById<EditText>(R.id.etOTP).text.toString())
                                }
                            )

                            // Taps before the countdown ends do nothing. After it ends, the dialog
                            // closes and a new OTP is requested.
                            dialog.findViewById<TextView>(R.id.tvResendOTP).setOnClickListener {
                                if (resendEnable) {
                                    dialog.dismiss()
                                    activity.sendOTPCustomerCOD(token, paymentMethod)
                                }
                            }
                            // Without a stored address, the label keeps its layout text.
                            if (activity.addressItemGlobal != null)
                                dialog.findViewById<TextView>(R.id.tvLabelguest).text =
                                    activity.getString(
                                        R.string.please_enter_otp
                                    ) + " " + activity.addressItemGlobal?.telephone


                            // Resend becomes available once the countdown finishes
                            val timer = object : CountDownTimer(31000, 1000) {
                                // With 31000 ms and 1000 ms ticks, truncation makes the count run
                                // from about 30 down to 1, and onFinish then writes 0.
                                override fun onTick(millisUntilFinished: Long) {
                                    dialog.findViewById<TextView>(R.id.labelPlsWait).text =
                                        activity.getString(
                                            R.string.request_new_code
                                        ) + " " + (millisUntilFinished / 1000) + " " + activity.getString(
                                            R.string.seconds
                                        )
                                }

                                override fun onFinish() {
                                    dialog.findViewById<TextView>(R.id.labelPlsWait).text =
                                        activity.getString(
                                            R.string.request_new_code
                                        ) + " 0 " + activity.getString(
                                            R.string.seconds
                                        )
                                    // This is the only place the resend link is unlocked.
                                    resendEnable = true
                                }
                            }
                            // The timer starts just before the dialog is shown, so the count
                            // begins as the dialog appears.
                            timer.start()

                            dialog.show()
                        }
                    }
                }

                Status.LOADING -> {
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.VISIBLE
                }

                else -> {
                    // Failures hide the spinner and show the message as a toast when one is
                    // present.
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.GONE
                    it.message?.let { message -> showShortToast(activity, message) }
                }
            }

        }

    }
}
