package com.solsato.mystore.ui.activity.checkout

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.checkout.ConfirmPaymentStatusRequest
import com.solsato.mystore.network.model.checkout.PaymentCartMineOrderReq
import com.solsato.mystore.network.model.checkout.PaymentDetailsConfirmRequest
import com.solsato.mystore.network.model.checkout.PaymentMethod1
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.checkout.GetSelectedPayment
import com.solsato.mystore.ui.adapter.checkout.GetSelectedTiming
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject

/**
 * Screen that also handles callbacks for payment selection, cart deletion and delivery timing.
 */
class CheckOutActivity : BaseActivity(), GetSelectedPayment, CartProductListAdapter.DeleteCart, GetSelectedTiming {

    private lateinit var viewModel: CheckOutViewModel
    /**
     * When true, guest totals are fetched even without a shipping address.
     */
    var isDigitalProduct: Boolean = false

    /**
     * Checks a customer order's status. A new customer cart is requested after both a 200 and a
     * 400, so the checked-out cart is replaced either way.
     */
    private fun placeOrderStatusCustomer(
        token: String,
        statusBody: ConfirmPaymentStatusRequest
    ) {
        viewModel.placeOrderStatusCustomer(token, statusBody).observe(this, Observer {
            // Null emissions are skipped; only a Resource drives the UI.
            it ?: return@Observer
            when (it.status) {
                Status.SUCCESS -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    // Only 200 and 400 are handled. Any other code just hides the loader.
                    when (it.data?.code()) {
                        200 -> {
                            // orderID is stored only when the response carries a non-empty status.
                            if (it.data?.body()?.status!!.isNotEmpty()) {
                                orderID = it.data?.body()?.orderId!!.toString()
                                createCustomerCartIdNew(token, false)
                            }
                        }
                        400 -> {
                            // The toast shows the "message" field of the JSON error body.
                            showShortToast(
                                this, "" + JSONObject(it.data?.errorBody()?.string()).getString(
                                    "message"
                                )
                            )
                            createCustomerCartIdNew(token, false)
                        }
                    }
                }
                Status.ERROR -> {
                }
                Status.LOADING -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Confirms guest payment details for the quote and city. A confirmed Qitaf payment locks the
     * Qitaf controls; any other payment shows the place-order button.
     */
    private fun confirmPaymentGuest(
        quoteID: String,
        city: String,
        paymentDetail: PaymentDetailsConfirmRequest
    ) {
        viewModel.confirmPaymentGuest(quoteID, city, paymentDetail)
            .observe(this, Observer {
                it ?: return@Observer
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        when (it.data?.code()) {
                            200 -> {
                                // Only the first payment detail is checked: it must have a
                                // non-empty mobile and the "qitaf" code.
                                if (paymentDetail.paymentDetails!![0].mobile != null && paymentDetail.paymentDetails!![0].mobile!!.isNotEmpty()
                                    && paymentDetail.paymentDetails!![0].paymentCode == "qitaf"
                                ) {
                                    qitafPaymentDone = true
                                    findViewById<CheckBox>(R.id.radioQitaf).isChecked = true
                                    findViewById<CheckBox>(R.id.radioQitaf).isEnabled = false
                                    findViewById<EditText>(R.id.etQitafMobile).isFocusable = false
                                    findViewById<EditText>(R.id.etQitafMobile).isEnabled = false
                                    findViewById<Button>(R.id.btnApplyQitaf).isEnabled = false
                                    findViewById<Button>(R.id.btnApplyQitaf).text = getString(R.string.confirmed)
                                    // qitafPaymentDone is set just above, so the promo code block
                                    // is always hidden on this path.
                                    if (qitafPaymentDone) {
                                        findViewById<ConstraintLayout>(R.id.llPromoCode).visibility = View.GONE
                                    }
                                    // When Qitaf covers the whole amount, Qitaf becomes the
                                    // selected payment option.
                                    if (fullPaymentViaQitaf) {
                                        paymentOptionSelected("Qitaf")
                                    }
                                    // The payment list is rebuilt from the server's Android
                                    // methods, keeping only enabled ones.
                                    showPaymentsList(
                                        it.data?.body()?.extension_attributes!!.paymentMethodsAndroid!!
                                            .filter {
                                                it.enabled!!
                                            })
                                } else {
                                    findViewById<Button>(R.id.btnPlaceOrder).visibility = View.VISIBLE
                                }

                                // Totals are refreshed only once an address exists or the product
                                // is digital and needs no shipping.
                                if (addressItemGlobal.fullAddress()
                                        .isNotEmpty() || isDigitalProduct)
                                    getGuestTotalInformationAPI()
                            }
                            400 -> {
                                showShortToast(
                                    this, "" + JSONObject(it.data?.errorBody()?.string()).getString(
                                        "message"
                                    )
                                )
                            }
                        }
                    }
                    Status.ERROR -> {
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * Places a guest order, then confirms its status. Payfort orders first fetch a token using the
     * order increment ID; other methods confirm at once.
     */
    private fun placeOrderGuestAPI(
        paymentMethod: PaymentMethod1,
        quoteID: String, orderBody: PaymentCartMineOrderReq
    ) {

        // The guest order is sent with the city saved in shared preferences.
        viewModel.placeOrderGuest(quoteID,
            SharedPrefrenceManager.sharedPrefInstance.selectedCityValue,
            orderBody).observe(this, Observer {
            it ?: return@Observer
            when (it.status) {
                Status.SUCCESS -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    when (it.data?.code()) {
                        200 -> {
                            if (it.data?.body()?.orderId!!.toString().isNotEmpty()) {
                                // The status request carries the new order ID and null for its
                                // second field.
                                val checkRequest =
                                    ConfirmPaymentStatusRequest(
                                        it.data?.body()?.orderId!!,
                                        null
                                    )
                                if (paymentMethod.code == "payfort") {
                                    getPayFortTokenAPI(
                                        paymentMethod,
                                        it.data?.body()?.orderIncrementId!!, checkRequest
                                    )
                                } else {
                                    placeOrderStatusGuest(quoteID, checkRequest)
                                }
                            }
                        }
                        400 -> {
                            showShortToast(
                                this, "" + JSONObject(it.data?.errorBody()?.string()).getString(
                                    "message"
                                )
                            )
                        }
                    }
                }
                Status.ERROR -> {
                }
                Status.LOADING -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Checks a guest order's status. Unlike the customer path, a 400 only shows the message and no
     * new guest cart is created.
     */
    private fun placeOrderStatusGuest(
        quoteID: String,
        statusBody: ConfirmPaymentStatusRequest
    ) {
        viewModel.placeOrderStatusGuest(quoteID, statusBody).observe(this, Observer {
            it ?: return@Observer
            when (it.status) {
                Status.SUCCESS -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    when (it.data?.code()) {
                        200 -> {
                            if (it.data?.body()?.status!!.isNotEmpty()) {
                                // orderID is stored before the cart is replaced.
                                orderID = it.data?.body()?.orderId!!.toString()
                                createGuestCartIdNew(false)
                            }
                        }
                        400 -> showShortToast(
                            this, "" + JSONObject(it.data?.errorBody()?.string()).getString(
                                "message"
                            )
                        )
                    }
                }
                Status.ERROR -> {
                }
                Status.LOADING -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                }
            }
        })
    }
}
