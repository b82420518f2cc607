/*
 * Updates the countdown label on the guest OTP dialog every tick. When the countdown ends, it
 * shows zero and sets the shared resend flag that ResendOtpGuestClickListener checks. The dialog
 * and flag arrive as Ref holders, so every holder of the same Ref sees the change.
 */
package com.solsato.mystore.ui.activity.checkout

import android.app.Dialog
import android.os.CountDownTimer
import android.widget.TextView
import com.solsato.mystore.R
import kotlin.jvm.internal.Ref

class OtpGuestCountDownTimer(
    private val dialog: Ref.ObjectRef<Dialog?>,
    private val resendEnable: Ref.BooleanRef,
    millisInFuture: Long,
    countDownInterval: Long,
    private val observer: SendOtpGuestCodObserver
) : CountDownTimer(
    millisInFuture,
    countDownInterval
) {
    override fun onTick(millisUntilFinished: Long) {
        // The dialog must be stored in the Ref before start() is called, or this line throws.
        // Integer division truncates, so 30999 ms shows as 30.
        dialog.element!!.findViewById<TextView>(R.id.labelPlsWait).text =
            observer.activity.getString(
                R.string.request_new_code
            ) + " " + (millisUntilFinished / 1000) + " " + observer.activity.getString(
                R.string.seconds
            )
    }

    override fun onFinish() {
        dialog.element!!.findViewById<TextView>(R.id.labelPlsWait).text =
            observer.activity.getString(
                R.string.request_new_code
            ) + " 0 " + observer.activity.getString(
                R.string.seconds
            )
        resendEnable.element = true
    }
}
