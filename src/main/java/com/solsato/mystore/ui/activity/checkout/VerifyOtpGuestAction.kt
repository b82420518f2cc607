package com.solsato.mystore.ui.activity.checkout

import android.app.Dialog

/**
 * Confirm action for the guest OTP dialog; it verifies with the observer's payment method.
 */
class VerifyOtpGuestAction(private val observer: SendOtpGuestCodObserver) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        observer.activity.verifyOTPGuestCOD(observer.paymentMethod)
    }
}
