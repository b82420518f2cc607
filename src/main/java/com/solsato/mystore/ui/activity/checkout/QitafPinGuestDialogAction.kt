package com.solsato.mystore.ui.activity.checkout

import android.app.Dialog
import android.widget.EditText
import com.solsato.mystore.R
import com.solsato.mystore.network.model.checkout.PaymentMethod

/**
 * Confirm action for the guest Qitaf PIN dialog: keeps the typed PIN and amount and confirms a
 * "qitaf" payment for the guest cart.
 */
class QitafPinGuestDialogAction(private val observer: QitafPinGuestObserver) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        observer.activity.qitafOTP = dialog.findViewById<EditText>(R.id.etOTPQitaf).text.toString()
        observer.activity.qitafAmount = dialog.findViewById<EditText>(R.id.etAmount).text.toString()
        observer.activity.qitafMobileNo = observer.mobile
        val paymentMethod = PaymentMethod()
        paymentMethod.code = "qitaf"
        observer.activity.confirmPaymentGuestCOD(paymentMethod)
    }
}
