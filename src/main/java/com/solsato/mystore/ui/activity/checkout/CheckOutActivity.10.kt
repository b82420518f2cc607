package com.solsato.mystore.ui.activity.checkout

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.address.response.AddressItem
import com.solsato.mystore.network.model.checkout.AddressInformation
import com.solsato.mystore.network.model.checkout.PaymentMethod1
import com.solsato.mystore.network.model.checkout.ShippingInformation
import com.solsato.mystore.network.model.ordersAPI.TotalAddressInformation
import com.solsato.mystore.network.model.ordersAPI.TotalExtensionAttributes
import com.solsato.mystore.network.model.ordersAPI.TotalInformationBody
import com.solsato.mystore.network.model.ordersAPI.TotalSegment
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.checkout.GetSelectedPayment
import com.solsato.mystore.ui.adapter.checkout.GetSelectedTiming
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status

/**
 * Checkout screen. Loads the enabled payment methods after the customer shipping
 * update and fills in the totals, promo code, discount, COD fee and Qitaf payment
 * views from the guest total information.
 */
class CheckOutActivity : BaseActivity(), GetSelectedPayment,
    CartProductListAdapter.DeleteCart, GetSelectedTiming {

    private lateinit var viewModel: CheckOutViewModel
    private var addressItemGlobal: AddressItem? = null
    private var isDigitalProduct = false

    /**
     * Sends the shipping information for the given city. On success it splits the enabled payment
     * methods into the Qitaf section and the payment list.
     */
    private fun updateCustomerShippingInformation(
        token: String?,
        city: String,
        shippingInformation: ShippingInformation
    ) {
        viewModel.updateCustomerShippingInformation(token, city, shippingInformation)
            .observe(this, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                            // The method list must be present. If it is empty, the payment section
                            // is left as it was and tvChoosePayment is not shown.
                            if (!resource.data?.body()?.extension_attributes?.paymentMethodsAndroid!!.isEmpty()) {
                                val tempPaymentList =
                                    resource.data.body()?.extension_attributes?.paymentMethodsAndroid!!

                                // keep only the enabled payment methods
                                val list: ArrayList<PaymentMethod1> = arrayListOf()
                                // Every returned method must carry a non-null enabled flag.
                                // Disabled methods are dropped here, before the Qitaf check, so a
                                // disabled Qitaf entry never reveals llQitaf.
                                tempPaymentList.forEach {
                                    if (it.enabled!!) {
                                        list.add(it)
                                    }
                                }

                                // Qitaf has its own section instead of a list entry
                                list.forEach {
                                    if (it.code == "qitaf")
                                        findViewById<ConstraintLayout>(R.id.llQitaf).visibility = View.VISIBLE
                                }

                                // Qitaf is left out of the adapter list so it is not offered both
                                // in its own section and as a list row.
                                val paymentList: ArrayList<PaymentMethod1> = arrayListOf()
                                list.forEach {
                                    if (it.code != "qitaf")
                                        paymentList.add(it)
                                }

                                showPaymentsList(paymentList)
                                findViewById<TextView>(R.id.tvChoosePayment).visibility = View.VISIBLE
                            }
                        }
                        // Other statuses fall through unchanged, so the loading animation stays as
                        // it was.
                        Status.LOADING -> findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        else -> {}
                    }
                }
            })
    }

    /**
     * Requests totals for the guest cart stored in shared preferences, using the selected city.
     * Fills the summary, promo, discount, COD fee and Qitaf views, then updates the guest shipping
     * information unless Qitaf payment is done.
     */
    private fun getGuestTotalInformationAPI() {
        val quoteID: String =
            SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID()
        val city = SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()

        val shippingAddress: AddressItem
        val shippingInformation = ShippingInformation()
        // Digital products send an empty AddressItem for the totals. shippingInformation keeps no
        // addressInformation, and it is still passed on at the end.
        if (isDigitalProduct) {
            shippingAddress = AddressItem()
        } else {
            val addressInformation = AddressInformation()
            addressInformation.billingAddress = addressItemGlobal
            addressInformation.shippingAddress = addressItemGlobal
            shippingInformation.addressInformation = addressInformation
            // This is addressItemGlobal itself, so it must be non-null when a physical product is
            // checked out.
            shippingAddress =
                shippingInformation.addressInformation?.shippingAddress!!
        }

        val totalAddressInformation = TotalAddressInformation(shippingAddress)
        val totalInformationBody = TotalInformationBody(totalAddressInformation)
        viewModel.getGuestTotalInformation(quoteID, city, totalInformationBody)
            .observe(this, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            resource.data?.let {
                                // Only an HTTP 200 response refreshes the totals panel. Any other
                                // code only hides the loading animation.
                                if (resource.data.raw() != null && resource.data.raw().code.equals(
                                        200
                                    )
                                ) {
                                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                    findViewById<ConstraintLayout>(R.id.llPaymentInfo).visibility = View.VISIBLE

                                    // Both extensionAttributes and its totalSegments must be
                                    // present in a 200 response.
                                    val listSegments: List<TotalSegment> =
                                        resource.data.body()?.extensionAttributes?.totalSegments!!

                                    val objectExtensionAttribute: TotalExtensionAttributes =
                                        resource.data.body()?.extensionAttributes!!

                                    // if qitaf selected
                                    if (findViewById<CheckBox>(R.id.radioQitaf).isChecked) {
                                        // With Qitaf checked, paidAmount must be non-null. An
                                        // empty value leaves the paid amount views as they were.
                                        if (objectExtensionAttribute.paidAmount!!.isNotEmpty()) {
                                            // show paid amount
                                            findViewById<TextView>(R.id.lblPaidAmount).visibility =
                                                View.VISIBLE
                                            findViewById<TextView>(R.id.tvPaidAmount).visibility =
                                                View.VISIBLE
                                            findViewById<TextView>(R.id.tvPaidAmount).text =
                                                objectExtensionAttribute.paidAmount!!
                                        }
                                    }

                                    if (findViewById<CheckBox>(R.id.radioQitaf).isChecked) {
                                        // show remaining amount
                                        findViewById<TextView>(R.id.lblRemainingAmount).visibility = View.VISIBLE
                                        findViewById<TextView>(R.id.tvRemainingAmount).visibility = View.VISIBLE
                                        // Because of the !! here, a null amountToPaid never
                                        // reaches the check below. Only an empty string marks full
                                        // payment.
                                        findViewById<TextView>(R.id.tvRemainingAmount).text =
                                            objectExtensionAttribute.amountToPaid!!

                                        // nothing left to pay: Qitaf covers the whole amount
                                        if (objectExtensionAttribute.amountToPaid.isNullOrEmpty()) {
                                            // This method only ever sets the flag and never clears
                                            // it. Once true, every later totals refresh with Qitaf
                                            // checked reselects Qitaf and shows btnPlaceOrder.
                                            fullPaymentViaQitaf = true
                                        }

                                        if (fullPaymentViaQitaf) {
                                            paymentOptionSelected("Qitaf")
                                            findViewById<Button>(R.id.btnPlaceOrder).visibility = View.VISIBLE
                                        }
                                    }

                                    // A segment missing from the response keeps its empty string.
                                    // Its view then shows only the currency code.
                                    var netTotal = ""
                                    var shippingFee = ""
                                    var vatAmount = ""
                                    var grandTotal = ""
                                    var discountTotal = ""
                                    var codFee = ""

                                    // Segments are matched by code, and a code that appears twice
                                    // keeps its last value. Codes not listed here are ignored.
                                    for (getData in listSegments) {
                                        if (getData.code.equals("cod_fee_with_tax"))
                                            codFee = getData.value!!

                                        if (getData.code.equals("net_total"))
                                            netTotal = getData.value!!

                                        if (getData.code.equals("shipping_fee_with_tax"))
                                            shippingFee = getData.value!!

                                        if (getData.code.equals("vat_amount"))
                                            vatAmount = getData.value!!

                                        if (getData.code.equals("grand_total"))
                                            grandTotal = getData.value!!

                                        if (getData.code.equals("discount"))
                                            discountTotal = getData.value!!
                                    }

                                    val currency =
                                        SharedPrefrenceManager.getSharedPrefInstance().getDefaultCurrencyCode()
                                    findViewById<TextView>(R.id.tvSubTotal).text = "$netTotal $currency"
                                    findViewById<TextView>(R.id.tvShipping).text = "$shippingFee $currency"
                                    findViewById<TextView>(R.id.tvVAT).text = "$vatAmount $currency"
                                    findViewById<TextView>(R.id.tvTotal).text = "$grandTotal $currency"
                                    // Stores the bare grand total string, without the currency
                                    // suffix.
                                    totalAmountToPay = grandTotal

                                    // A null or empty coupon code sets the button to Apply but
                                    // leaves any text already in etPromoCode.
                                    if (resource.data.body()?.couponCode != null) {
                                        if (resource.data.body()?.couponCode!!.isNotEmpty()) {
                                            findViewById<EditText>(R.id.etPromoCode).setText(resource.data.body()?.couponCode!!)
                                            findViewById<Button>(R.id.btnApplyPromo).text = getString(R.string.remove)
                                        } else {
                                            findViewById<Button>(R.id.btnApplyPromo).text = getString(R.string.apply)
                                        }
                                    } else {
                                        findViewById<Button>(R.id.btnApplyPromo).text = getString(R.string.apply)
                                    }

                                    // discount
                                    if (discountTotal.isNotEmpty()) {
                                        findViewById<TextView>(R.id.lblDiscount).visibility =
                                            View.VISIBLE
                                        findViewById<TextView>(R.id.tvDiscount).visibility =
                                            View.VISIBLE
                                        findViewById<TextView>(R.id.tvDiscount).text = "$discountTotal $currency"
                                    } else {
                                        findViewById<TextView>(R.id.lblDiscount).visibility =
                                            View.GONE
                                        findViewById<TextView>(R.id.tvDiscount).visibility =
                                            View.GONE
                                        findViewById<TextView>(R.id.tvDiscount).text = ""
                                    }

                                    // cod fee
                                    if (codFee.isNotEmpty()) {
                                        findViewById<TextView>(R.id.lblCodFee).visibility = View.VISIBLE
                                        findViewById<TextView>(R.id.tvCodFee).visibility = View.VISIBLE
                                        findViewById<TextView>(R.id.tvCodFee).text = "$codFee $currency"
                                    } else {
                                        findViewById<TextView>(R.id.lblCodFee).visibility = View.GONE
                                        findViewById<TextView>(R.id.tvCodFee).visibility = View.GONE
                                    }

                                    // After a Qitaf payment, the guest shipping information is not
                                    // sent again.
                                    if (!qitafPaymentDone)
                                        updateGuestShippingInformation(
                                            quoteID,
                                            city,
                                            shippingInformation
                                        )
                                }
                            }
                        }
                        // Statuses other than SUCCESS and LOADING change nothing, so the loading
                        // animation keeps its last visibility.
                        Status.LOADING -> findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        else -> {}
                    }
                }
            })
    }
}
