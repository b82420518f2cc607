/*
 * Each state of the customer Qitaf PIN request is handled here: LOADING shows the activity's
 * loading view, and every other state hides it. ERROR toasts the Resource message, and SUCCESS
 * branches on the HTTP code. A 400 toasts the server's message. A 200 opens the PIN dialog, whose
 * confirm action stores the PIN, amount and mobile on CheckOutActivity before confirming a "qitaf"
 * payment. Every view is looked up by id, so the activity and the dialog layout must contain them.
 */
package com.solsato.mystore.ui.activity.checkout

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.checkout.PaymentMethod
import com.solsato.mystore.network.model.qitaf.QitafTemplate
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject
import retrofit2.Response

/**
 * Opens the Qitaf PIN dialog for a logged-in customer once the PIN request succeeds; the same as
 * QitafPinGuestObserver, with the customer's resend and confirm calls.
 */
class GenerateQitafPinCustomerObserver(private val activity: CheckOutActivity, private val mobile: String) :
    Observer<Resource<Response<List<QitafTemplate>>>> {
    override fun onChanged(it: Resource<Response<List<QitafTemplate>>>?) {
        if (it != null) {
            when (it.status) {
                Status.SUCCESS -> {
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.GONE
                    if (it.data != null && it.data!!.code() == 400) {
                        // The error body is a stream and can be read once; its JSON must hold a
                        // "message" key, or getString throws.
                        val jObjError = JSONObject(it.data!!.errorBody()?.string())
                        showShortToast(activity, "" + jObjError.getString("message"))
                    }
                    if (it.data != null && it.data!!.code() == 200) {
                        // The lambda runs on confirm, so it reads the fields at that moment and
                        // gets whatever the user typed.
                        val dialog = AlertMessagesManager.showAlertDialogQitaf(activity) { dialog ->
                            activity.qitafOTP = dialog.findViewById<EditText>(R.id.etOTPQitaf).text.toString()
                            activity.qitafAmount = dialog.findViewById<EditText>(R.id.etAmount).text.toString()
                            // The number passed to the constructor is the one the PIN was
                            // requested for, so the confirmation uses that same number.
                            activity.qitafMobileNo = mobile
                            val paymentMethod = PaymentMethod()
                            paymentMethod.code = "qitaf"
                            activity.confirmPaymentCustomerCOD(paymentMethod)
                        }

                        // Resend dismisses this dialog first, so the next 200 answer opens a fresh
                        // dialog rather than a second one on top.
                        dialog.findViewById<TextView>(R.id.tvResendQitafPin).setOnClickListener {
                            dialog.dismiss()
                            activity.generateQitafPinCustomer()
                        }
                        // With a total of 500.0, the text reads: the should_not_exceed string,
                        // then 500.0, a space and the stored default currency code.
                        dialog.findViewById<TextView>(R.id.tvMaxAmount).text = activity.getString(
                            R.string.should_not_exceed
                        ) + activity.totalAmountToPay + " " + SharedPrefrenceManager.sharedPrefInstance.getDefaultCurrencyCode()

                        dialog.findViewById<TextView>(R.id.tvLabel).text =
                            activity.getString(R.string.please_enter_otp) + " " + mobile
                        dialog.show()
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
