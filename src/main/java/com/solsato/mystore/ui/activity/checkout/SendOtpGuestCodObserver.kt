/*
 * The guest COD OTP request is watched here. On a 200 answer whose first entry has a non-empty
 * message, that message is toasted and the OTP dialog opens, wired to VerifyOtpGuestAction,
 * ResendOtpGuestClickListener and OtpGuestCountDownTimer. The listener and the timer share the
 * dialog and the resend flag through Ref holders, so both can read them after onChanged returns. A
 * 400 toasts the server's message, and ERROR toasts the Resource message.
 */
package com.solsato.mystore.ui.activity.checkout

import android.app.Dialog
import android.view.View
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
import kotlin.jvm.internal.Ref

/**
 * Guest COD OTP flow; the verify action, the resend listener and the countdown read activity,
 * quoteID and paymentMethod from here.
 */
class SendOtpGuestCodObserver(
    val activity: CheckOutActivity,
    val paymentMethod: PaymentMethod,
    val quoteID: String
) : Observer<Resource<Response<OtpResponse>>> {
    override fun onChanged(it: Resource<Response<OtpResponse>>?) {
        if (it != null) {
            when (it.status) {
                Status.SUCCESS -> {
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.GONE
                    // A 400 error body is parsed as JSON, and its "message" is toasted.
                    if (it.data?.code() == 400) {
                        val jObjError = JSONObject(it.data!!.errorBody()?.string())
                        showShortToast(activity, "" + jObjError.getString("message"))
                    } else if (it.data?.code() == 200) {
                        // An answer with no entries, or with an empty first message, opens no
                        // dialog, and the guest sees nothing further.
                        if (!it.data!!.body()?.firstOrNull()?.message.isNullOrEmpty()) {
                            showShortToast(activity, it.data!!.body()?.get(0)?.message!!)
                            // Shared with the resend listener and the countdown.
                            val resendEnable = Ref.BooleanRef()
                            // It is held in an ObjectRef, so the resend listener and the timer
                            // read the same box that is filled on the next line.
                            val dialog = Ref.ObjectRef<Dialog?>()
                            dialog.element = AlertMessagesManager.showAlertDialogOTP(
                                activity, VerifyOtpGuestAction(this)
                            )
                            dialog.element!!.findViewById<TextView>(R.id.tvResendOTP)
                                .setOnClickListener(ResendOtpGuestClickListener(resendEnable, dialog, this))
                            // The label keeps its layout text when the guest has no mobile number.
                            if (activity.guestuserInfoDetail.mobile != null)
                                dialog.element!!.findViewById<TextView>(R.id.tvLabelguest).text =
                                    activity.getString(
                                        R.string.please_enter_otp
                                    ) + " " + activity.guestuserInfoDetail.mobile
                            // 31000 ms in total with a tick every 1000 ms, so roughly 30 seconds
                            // count down before the timer finishes.
                            OtpGuestCountDownTimer(dialog, resendEnable, 31000, 1000, this).start()
                            // The dialog is shown only after the listener, label and timer are in
                            // place, so its first frame already has them.
                            dialog.element!!.show()
                        }
                    }
                }

                Status.LOADING -> {
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.VISIBLE
                }

                else -> {
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.GONE
                    it.message?.let { message -> showShortToast(activity, message) }
                }
            }
        }
    }
}
