package com.solsato.mystore.ui.activity.checkout

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.checkout.PaymentMethod1
import com.solsato.mystore.network.model.checkout.ShippingInformation
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.checkout.GetSelectedPayment
import com.solsato.mystore.ui.adapter.checkout.GetSelectedTiming
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject

/**
 * The activity itself receives the payment, delivery-timing and cart-deletion callbacks from its
 * adapters.
 */
class CheckOutActivity : BaseActivity(), GetSelectedPayment, CartProductListAdapter.DeleteCart, GetSelectedTiming {
    /**
     * This must be assigned before any of these calls run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CheckOutViewModel

    private fun updateGuestShippingInformation(
        quoteID: String,
        city: String,
        shippingInformation: ShippingInformation
    ) {
        viewModel.updateGuestShippingInformation(
            quoteID,
            city,
            shippingInformation
        ).observe(this) { response ->
            response?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        // The loader is hidden on any completed call, whatever the HTTP code. The
                        // ERROR branch leaves the loader as it is.
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        // Failures still arrive under Status.SUCCESS, so the HTTP code is checked
                        // here. For 400 and 500 the toast shows the "message" field of the JSON
                        // error body.
                        if (it.data?.code() ==
                            400 ||
                            it.data?.code() ==
                            500
                        ) {
                            showShortToast(
                                this,
                                JSONObject(it.data!!.errorBody()?.string()).getString(
                                    "message"
                                ) + ""
                            )
                        }
                        if (it.data != null) {
                            if (it.data?.code() == 200) {
                                val shippingInformationResponse = it.data!!.body()
                                val numbers: List<PaymentMethod1>? =
                                    shippingInformationResponse?.extension_attributes?.paymentMethod
                                // The check is on the paymentMethod list, but the list shown below
                                // comes from paymentMethodsAndroid. An empty paymentMethod list
                                // leaves the payment section hidden.
                                if (numbers!!.isNotEmpty()) {
                                    val paymentMethodAndroid: List<PaymentMethod1>? =
                                        it.data!!.body()?.extension_attributes?.paymentMethodsAndroid
                                    // Only entries whose enabled flag is true are offered to the
                                    // user.
                                    val enabledPaymentList =
                                        paymentMethodAndroid!!.filter { it.enabled!! }
                                    // Qitaf is shown in its own section instead of the payment list
                                    for (i in enabledPaymentList) {
                                        // This loop only ever makes the Qitaf section visible;
                                        // nothing in this method hides it again.
                                        if (i.code == "qitaf") {
                                            findViewById<ConstraintLayout>(R.id.llQitaf).visibility = View.VISIBLE
                                        }
                                    }
                                    showPaymentsList(enabledPaymentList.filterNot { it.code == "qitaf" })
                                    findViewById<TextView>(R.id.tvChoosePayment).visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun applyCustomerPromoCode(
        token: String,
        promoCode: String,
        city: String
    ) {
        viewModel.applyCustomerPromoCode(
            token,
            promoCode,
            city
        ).observe(this) { response ->
            response?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        // Only 400 and 200 are acted on; any other code just hides the loader.
                        when (it.data?.code()) {
                            400 -> {
                                showShortToast(
                                    this,
                                    JSONObject(
                                        it.data!!.errorBody()?.string()
                                    ).getString(
                                        "message"
                                    ) + ""
                                )
                            }
                            200 -> {
                                showShortToast(
                                    this,
                                    getString(R.string.prom_code_applied)
                                )
                                // Totals are fetched again for the stored address so the discount
                                // shows. The shipping call is skipped and the cart is treated as
                                // physical goods.
                                getCustomerTotalInformationAPI(
                                    getAddressItemGlobal(),
                                    callShippingAPI = false,
                                    isDigitalProduct = false
                                )
                                // The same button now removes the code, so its label must match
                                // the applied state.
                                findViewById<Button>(R.id.btnApplyPromo).setText(R.string.remove)
                            }
                        }
                    }
                    Status.ERROR -> {
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun applyGuestPromoCode(
        quoteID: String,
        promoCode: String,
        city: String
    ) {
        // Guest carts are identified by quoteID, while customer calls use the token.
        viewModel.applyGuestPromoCode(
            quoteID,
            promoCode,
            city
        ).observe(this) { response ->
            response?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        when (it.data?.code()) {
                            400 -> {
                                showShortToast(
                                    this,
                                    JSONObject(
                                        it.data!!.errorBody()?.string()
                                    ).getString(
                                        "message"
                                    ) + ""
                                )
                            }
                            200 -> {
                                // Unlike the customer path, success here also needs a non-empty
                                // msg. An empty msg means no toast, no totals refresh and no label
                                // change.
                                if (it.data!!.body()?.msg!!.isNotEmpty()) {
                                    showShortToast(
                                        this,
                                        it.data!!.body()?.msg!!
                                    )
                                    getGuestTotalInformationAPI()
                                    findViewById<Button>(R.id.btnApplyPromo).setText(R.string.remove)
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun removeCustomerPromoCode(
        token: String,
        city: String
    ) {
        viewModel.removeCustomerPromoCode(
            token,
            city
        ).observe(this) { response ->
            response?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        when (it.data?.code()) {
                            400 -> {
                                showShortToast(
                                    this, JSONObject(
                                        it.data!!.errorBody()?.string()
                                    ).getString("message") + ""
                                )
                            }
                            200 -> {
                                // A non-empty msg is required before the UI is reset. Otherwise
                                // the button keeps "remove" and the code stays in the field.
                                if (it.data!!.body()?.msg!!.isNotEmpty()) {
                                    showShortToast(this, it.data!!.body()?.msg!!)
                                    // The button and field go back to the "no promo applied" state
                                    // before the totals are fetched again.
                                    findViewById<Button>(R.id.btnApplyPromo).setText(R.string.apply)
                                    findViewById<EditText>(R.id.etPromoCode).setText("")

                                    getCustomerTotalInformationAPI(
                                        getAddressItemGlobal(),
                                        callShippingAPI = false,
                                        isDigitalProduct = false
                                    )
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun removeGuestPromoCode(
        quoteID: String,
        city: String
    ) {
        viewModel.removeGuestPromoCode(
            quoteID,
            city
        ).observe(this) { response ->
            response?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        when (it.data?.code()) {
                            400 -> {
                                showShortToast(
                                    this,
                                    JSONObject(
                                        it.data!!.errorBody()?.string()
                                    ).getString(
                                        "message"
                                    ) + ""
                                )
                            }
                            200 -> {
                                if (it.data!!.body()?.msg!!.isNotEmpty()) {
                                    showShortToast(
                                        this,
                                        it.data!!.body()?.msg!!
                                    )
                                    // This resets the same state as the customer removal, then
                                    // refreshes the guest totals.
                                    findViewById<Button>(R.id.btnApplyPromo).setText(R.string.apply)
                                    findViewById<EditText>(R.id.etPromoCode).setText("")
                                    getGuestTotalInformationAPI()
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * The response is handled by SendOTPCustomerCODObserver. It receives the token and the chosen
     * method so it can continue the cash-on-delivery flow.
     */
    internal fun sendOTPCustomerCOD(token: String, paymentMethod: PaymentMethod1) {
        viewModel.sendOTPCustomerCOD(
            token
        ).observe(this, SendOTPCustomerCODObserver(this, token, paymentMethod))
    }

    /**
     * The argument order differs from the customer observer: the payment method comes before
     * quoteID here.
     */
    internal fun sendOTPGuestCOD(quoteID: String, paymentMethod: PaymentMethod1) {
        viewModel.sendOTPGuestCOD(quoteID)
            .observe(this,SendOTPGuestCODObserver(this,paymentMethod,quoteID))
    }

}
