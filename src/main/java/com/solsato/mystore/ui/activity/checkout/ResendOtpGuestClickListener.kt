/*
 * Ignores taps on the guest resend link until the countdown sets the shared flag. After that, a
 * tap closes the dialog and requests a new guest COD OTP for the observer's quote and payment
 * method.
 */
package com.solsato.mystore.ui.activity.checkout

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

class ResendOtpGuestClickListener(
    private val resendEnable: Ref.BooleanRef,
    private val dialog: Ref.ObjectRef<Dialog?>,
    private val observer: SendOtpGuestCodObserver
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (resendEnable.element) {
            dialog.element!!.dismiss()
            observer.activity.sendOTPGuestCOD(observer.quoteID, observer.paymentMethod)
        }
    }
}
