/*
 * Serves as the guest OTP dialog's OK action. It sends the code typed in etOTP and the observer's
 * payment method to verifyOTPGuestCOD.
 */
package com.solsato.mystore.ui.activity.checkout

import android.app.Dialog
import android.widget.EditText
import com.solsato.mystore.R

class VerifyOtpGuestAction(private val observer: SendOtpGuestCodObserver) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        observer.activity.verifyOTPGuestCOD(observer.paymentMethod, dialog.findViewById<EditText>(R.id.etOTP).text.toString())
    }
}
