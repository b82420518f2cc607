package com.solsato.mystore.ui.activity.checkout

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.checkout.Data
import com.solsato.mystore.network.model.checkout.DeliveryTimeRequest
import com.solsato.mystore.network.model.checkout.DirectRechargeProduct
import com.solsato.mystore.network.model.quickrecharge.QuickRechargeDetails
import com.solsato.mystore.network.model.quickrecharge.RechargeDetail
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
 * Checkout screen that handles payment and delivery-time selection, cart deletions and quick
 * recharge, branching each server call on whether the user is a customer or a guest.
 */
class CheckOutActivity : BaseActivity(), GetSelectedPayment, CartProductListAdapter.DeleteCart,
    GetSelectedTiming {

    private lateinit var viewModel: CheckOutViewModel

    private var directRechargeProducts: ArrayList<DirectRechargeProduct> = ArrayList()


    /**
     * Customers are identified by the bearer token, with the request flag false and an empty cart
     * ID. Guests send the stored guest cart ID with the flag true and no token.
     */
    override fun getSelectedTiming(selectedTime: String, position: Int) {
        setdeliveryTimeBottomSheetState()

        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            // The non-null assertion throws if a customer session has no stored access token.
            val accessToken =
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val deliveryTimeRequest = DeliveryTimeRequest(Data(selectedTime, false, ""))
            updateDeliveryTimeCustomer(accessToken, deliveryTimeRequest, selectedTime)

        } else {
            val deliveryTimeRequest = DeliveryTimeRequest(
                Data(
                    selectedTime,
                    true,
                    SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                )
            )
            updateDeliveryTimeGuest(deliveryTimeRequest, selectedTime)
        }
    }

    /**
     * Shows the default mobile prefix and wires the quick-recharge button, which applies a
     * recharge or removes it depending on its current label.
     */
    private fun quickRechargeUI() {
        //setQuickRechargeFields
        var defaultMobilePrefix = SharedPrefrenceManager.getSharedPrefInstance().defaultMobilePrefix
        findViewById<TextView>(R.id.mobilePrefixQuickRecharge).text = defaultMobilePrefix
        // The maximum input length depends on the stored country code (9 digits for "sa", 8 for
        // "bh" and "om"). Any other code leaves the field's length unchanged.
        when (SharedPrefrenceManager.getSharedPrefInstance().countryCodeForURL) {
            "sa" -> {
                setEditTextMaxLength(findViewById(R.id.mobileNoQuickRecharge), 9)
            }
            "bh" -> {
                setEditTextMaxLength(findViewById(R.id.mobileNoQuickRecharge), 8)
            }
            "om" -> {
                setEditTextMaxLength(findViewById(R.id.mobileNoQuickRecharge), 8)
            }
        }

        //QuickrechargeOnclick
        findViewById<Button>(R.id.btnApplyQuickRecharge).setOnClickListener {
            // The number is validated even when removing, so removal also needs a valid number in
            // the field.
            if (validateMobile(findViewById<EditText>(R.id.mobileNoQuickRecharge).text.toString())) {
                // The button label doubles as the apply/remove state. It is only switched after a
                // 200 response with a true body, so a failed call leaves the next tap doing the
                // same action again.
                if (findViewById<Button>(R.id.btnApplyQuickRecharge).text == getString(R.string.remove)) {
                    if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer)
                        applyQuickRechargeCustomerAPI(true)
                    else
                        applyQuickRechargeGuestAPI(true)
                } else {
                    if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer)
                        applyQuickRechargeCustomerAPI(false)
                    else
                        applyQuickRechargeGuestAPI(false)
                }
            }
        }
    }

    /**
     * Builds one RechargeDetail per direct recharge product, all sharing the shown prefix, and
     * sends them for the logged-in customer's selected city.
     */
    private fun applyQuickRechargeCustomerAPI(removeQuickrc: Boolean) {
        var accessToken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        var cityId = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        var rechargeDetailList = ArrayList<RechargeDetail>()

        // With no direct recharge products, an empty detail list is still sent.
        if (directRechargeProducts.isNotEmpty()) {
            var mobilePrefix = findViewById<TextView>(R.id.mobilePrefixQuickRecharge).text.toString()
            var mobileNo = findViewById<EditText>(R.id.mobileNoQuickRecharge).text.toString()
            for (item in directRechargeProducts) {
                // Apply and remove send the same product list. They differ only in the mobile
                // number field, which is left empty on removal.
                if (removeQuickrc) {
                    rechargeDetailList.add(RechargeDetail(mobilePrefix, item.name!!, "", item.sku!!))
                } else {
                    rechargeDetailList.add(RechargeDetail(mobilePrefix, item.name!!, mobileNo, item.sku!!))
                }
            }
        }
        var quickRechargeDetails = QuickRechargeDetails(rechargeDetailList)

        // Each call registers a new observer tied to this activity's lifecycle.
        viewModel.applyQuickRechargeCustomer(accessToken, cityId, quickRechargeDetails)
            .observe(this, Observer { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            // Only codes 400 and 200 are acted on. Any other code just hides the
                            // loader, and the ERROR status changes nothing on screen.
                            if (null != resource.data && resource.data.code() == 400) {
                                // A 400 error body is parsed as JSON and must carry a "message"
                                // key, or getString throws.
                                val jObjError = JSONObject(resource.data.errorBody()?.string())
                                showShortToast(this, "" + jObjError.getString("message"))
                            }
                            if (null != resource.data && resource.data.code() == 200) {
                                val userBody = resource.data.body()
                                if (userBody!!) {
                                    showShortToast(this, "Quick recharge done Successfully")
                                    // Removing hides the payment section and the place-order
                                    // button. Applying re-enables the payment chooser and reloads
                                    // totals for the current address.
                                    if (removeQuickrc) {
                                        findViewById<Button>(R.id.btnApplyQuickRecharge).text = getString(R.string.apply)
                                        findViewById<ConstraintLayout>(R.id.llQitaf).visibility = View.GONE
                                        findViewById<TextView>(R.id.tvChoosePayment).visibility = View.GONE
                                        findViewById<ConstraintLayout>(R.id.llPaymentInfo).visibility = View.GONE
                                        findViewById<Button>(R.id.btnPlaceOrder).visibility = View.GONE
                                    } else {
                                        findViewById<Button>(R.id.btnApplyQuickRecharge).text = getString(R.string.remove)
                                        findViewById<TextView>(R.id.tvChoosePayment).isClickable = true
                                        findViewById<TextView>(R.id.tvChoosePayment).text =
                                            getString(R.string.choose_payment_method)
                                        findViewById<TextView>(R.id.tvChoosePayment).setTextColor(Color.parseColor("#282a42"))
                                        findViewById<TextView>(R.id.tvChoosePayment).setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.ic_payment_method,
                                            0,
                                            R.drawable.right_arrow,
                                            0
                                        )
                                        // reload the totals for the current address
                                        getCustomerTotalInformationAPI(addressItemGlobal, true, true)
                                    }
                                }
                            }
                        }

                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }

                        else -> {
                        }
                    }
                }
            })
    }

    private fun updateDeliveryTimeCustomer(token: String, deliveryTimeRequest: DeliveryTimeRequest, deliveryTime: String) {
        viewModel.updateDeliveryTimeCustomer(token, deliveryTimeRequest)
            .observe(this, Observer { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            if (null != resource.data && resource.data.code() == 400) {
                                val jObjError = JSONObject(resource.data.errorBody()?.string())
                                showShortToast(this, "" + jObjError.getString("message"))
                            }
                            if (null != resource.data && resource.data.code() == 200) {
                                val userBody = resource.data.body()
                                if (userBody!!) {
                                    // The chosen time is shown only after the server confirms the
                                    // update with a true body.
                                    findViewById<TextView>(R.id.tvDeliveryTimeChoosed).text = deliveryTime
                                    showShortToast(this, getString(R.string.delivery_time_updated_success))
                                }
                            }
                        }

                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }

                        else -> {
                        }
                    }
                }
            })
    }

    /**
     * The guest variant takes no token; the cart is identified through the guest cart ID inside
     * the request.
     */
    private fun updateDeliveryTimeGuest(deliveryTimeRequest: DeliveryTimeRequest, deliveryTime: String) {
        viewModel.updateDeliveryTimeGuest(deliveryTimeRequest)
            .observe(this, Observer { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            if (null != resource.data && resource.data.code() == 400) {
                                val jObjError = JSONObject(resource.data.errorBody()?.string())
                                showShortToast(this, "" + jObjError.getString("message"))
                            }
                            if (null != resource.data && resource.data.code() == 200) {
                                val userBody = resource.data.body()
                                if (userBody!!) {
                                    showShortToast(this, getString(R.string.delivery_time_updated_success))
                                    findViewById<TextView>(R.id.tvDeliveryTimeChoosed).text = deliveryTime
                                }
                            }
                        }

                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }

                        else -> {
                        }
                    }
                }
            })
    }

}
