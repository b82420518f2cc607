/*
 * Handles the result of a guest Qitaf PIN request. A loading status shows the Lottie spinner, a
 * 400 shows the server's error message as a toast, and a 200 opens the Qitaf PIN dialog. Its
 * confirm action is QitafPinGuestDialogAction built around this observer. Its resend link closes
 * the dialog and calls generateQitafPinGuest again, which starts the same cycle over.
 */
package com.solsato.mystore.ui.activity.checkout

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.qitaf.QitafTemplate
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject
import retrofit2.Response

class QitafPinGuestObserver(val activity: CheckOutActivity, val mobile: String) :
    Observer<Resource<Response<List<QitafTemplate>>>> {
    override fun onChanged(it: Resource<Response<List<QitafTemplate>>>?) {
        if (it != null) {
            when (it.status) {
                Status.SUCCESS -> {
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.GONE
                    // A 400 arrives with status SUCCESS, so the error body is parsed as JSON and
                    // its message field is shown. If that key is absent, getString throws
                    // JSONException.
                    if (it.data != null && it.data!!.code() == 400) {
                        val responseBody = it.data!!.errorBody()
                        val jObjError = JSONObject(responseBody?.string())
                        showShortToast(
                            activity,
                            "" + jObjError.getString("message")
                        )
                    }
                    // Under SUCCESS, any code other than 400 or 200 only hides the spinner.
                    if (it.data != null && it.data!!.code() == 200) {
                        val dialog = AlertMessagesManager.showAlertDialogQitaf(
                            activity, QitafPinGuestDialogAction(this)
                        )

                        dialog.findViewById<TextView>(R.id.tvResendQitafPin).setOnClickListener {
                            dialog.dismiss()
                            activity.generateQitafPinGuest()
                        }
                        // The limit label joins the resource text, totalAmountToPay and the
                        // default currency code, for example the resource text, then 150.0, a
                        // space and the code.
                        dialog.findViewById<TextView>(R.id.tvMaxAmount).text = activity.getString(
                            R.string.should_not_exceed
                        ) + activity.totalAmountToPay + " " + SharedPrefrenceManager.sharedPrefInstance.getDefaultCurrencyCode()


                        // The mobile passed to this observer is appended so the user sees which
                        // number received the PIN.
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
                    // Any other status hides the spinner and shows the message as a toast when
                    // there is one.
                    it.message?.let { message -> showShortToast(activity, message) }
                }
            }

        }
    }
}
