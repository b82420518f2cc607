package com.solsato.mystore.ui.activity.checkout

import android.view.View
import androidx.lifecycle.Observer
import com.solsato.mystore.R
import com.solsato.mystore.network.model.address.response.AddressItem
import com.solsato.mystore.network.model.checkout.AddressInformation
import com.solsato.mystore.network.model.checkout.ShippingInformation
import com.solsato.mystore.network.model.ordersAPI.TotalAddressInformation
import com.solsato.mystore.network.model.ordersAPI.TotalInformationBody
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.checkout.GetSelectedPayment
import com.solsato.mystore.ui.adapter.checkout.GetSelectedTiming
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import kotlinx.android.synthetic.main.activity_check_out.*
import org.json.JSONObject

/**
 * Checkout screen. It receives payment, timing and cart-delete callbacks from its adapters through
 * the implemented interfaces.
 */
class CheckOutActivity : BaseActivity(), GetSelectedPayment, CartProductListAdapter.DeleteCart,
    GetSelectedTiming {

    //region Variables

    private lateinit var viewModel: CheckOutViewModel
    var addressItemEDS: AddressItem? = null

    //region Methods

    /**
     * Requests the cart totals for the given address and fills the payment summary with them.
     * When [callShippingAPI] is set and no Qitaf payment has been made yet, the shipping
     * information is updated afterwards.
     */
    private fun getCustomerTotalInformationAPI(
        addressItem: AddressItem?,
        callShippingAPI: Boolean,
        isDigitalProduct: Boolean
    ) {
        // The stored access token is sent with a "bearer " prefix, and the same value is reused
        // for the shipping update below.
        val userToken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
        val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

        val shippingInformation = ShippingInformation()
        val addressInformation: AddressInformation

        // The totals request always carries the given address, even for digital products.
        val totalAddressInformation = TotalAddressInformation(addressItem)


        // Digital products get no billing or shipping address, so the shipping update then goes
        // out without address information.
        if (!isDigitalProduct) {
            addressInformation = AddressInformation()
            addressInformation.billingAddress = addressItem
            addressInformation.shippingAddress = addressItem
            shippingInformation.addressInformation = addressInformation
            // For physical products addressItem must be non-null here. It is kept as the address
            // used for shipping.
            addressItemEDS = shippingInformation.addressInformation?.shippingAddress!!
        }

        val totalInformationBody = TotalInformationBody(totalAddressInformation)

        viewModel.getCustomerTotalInformation(
            userToken,
            city,
            totalInformationBody
        ).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // A 400 response shows the server's "message" field as a toast. It does
                        // not reach the summary branch below.
                        if (resource.data != null && resource.data!!.code() == 400) {
                            val jObjError =
                                JSONObject(resource.data!!.errorBody()?.string())
                            this@CheckOutActivity.showShortToast("" + jObjError.getString("message"))
                        }
                        // Only an HTTP 200 fills the summary and hides the loader.
                        if (resource.data != null && resource.data!!.raw() != null && resource.data!!.raw().code() == 200) {
                            loading.visibility = View.GONE
                            llPaymentInfo.visibility = View.VISIBLE
                            val totalSegments = resource.data!!.body()?.extensionAttributes?.totalSegments!!
                            val extensionAttributes = resource.data!!.body()?.extensionAttributes!!



                            if (radioQitaf.isChecked && extensionAttributes.paidAmount!!.isNotEmpty()) {
                                lblPaidAmount.visibility = View.VISIBLE
                                tvPaidAmount.visibility = View.VISIBLE
                                tvPaidAmount.text = extensionAttributes.paidAmount!!
                            }

                            if (radioQitaf.isChecked) {
                                lblRemainingAmount.visibility = View.VISIBLE
                                tvRemainingAmount.visibility = View.VISIBLE
                                tvRemainingAmount.text = extensionAttributes.amountToPaid!!

                                // An empty amount to pay means Qitaf covers the whole total, so
                                // Qitaf is selected and the order can be placed directly. This
                                // flag is only ever set here, never cleared.
                                if (extensionAttributes.amountToPaid.isNullOrEmpty())
                                    fullPaymentViaQitaf = true

                                if (fullPaymentViaQitaf) {
                                    paymentOptionSelected("Qitaf")
                                    btnPlaceOrder.visibility = View.VISIBLE
                                }
                            }

                            // An empty string marks a segment missing from the response. Missing
                            // discount and COD segments hide their rows.
                            var subTotal = ""
                            var shippingFee = ""
                            var vat = ""
                            var grandTotal = ""
                            var discount = ""
                            var codFee = ""

                            // Segments are matched by code. If a code repeats, the last value
                            // wins. For example, net_total "100" is shown as "100" followed by the
                            // default currency code.
                            for (i in 0 until totalSegments.size) {
                                val totalSegmentsItem = totalSegments[i]

                                if (totalSegmentsItem.code == "cod_fee_with_tax")
                                    codFee = totalSegmentsItem.value!!
                                if (totalSegmentsItem.code == "net_total")
                                    subTotal = totalSegmentsItem.value!!
                                if (totalSegmentsItem.code == "shipping_fee_with_tax")
                                    shippingFee = totalSegmentsItem.value!!
                                if (totalSegmentsItem.code == "vat_amount")
                                    vat = totalSegmentsItem.value!!
                                if (totalSegmentsItem.code == "grand_total")
                                    grandTotal = totalSegmentsItem.value!!
                                if (totalSegmentsItem.code == "discount")
                                    discount = totalSegmentsItem.value!!
                            }

                            val currency = SharedPrefrenceManager.getSharedPrefInstance().defaultCurrencyCode

                            tvSubTotal.text = "$subTotal $currency"
                            tvShipping.text = "$shippingFee $currency"
                            tvVAT.text = "$vat $currency"
                            tvTotal.text = "$grandTotal $currency"
                            // The grand total is kept as the bare string, without the currency.
                            totalAmountToPay = grandTotal

                            // A coupon already applied on the server is restored into the field,
                            // and the button then offers removal.
                            if (resource.data!!.body()?.couponCode != null && resource.data!!.body()?.couponCode!!.isNotEmpty()) {
                                etPromoCode.setText(resource.data!!.body()?.couponCode!!)
                                btnApplyPromo.text = getString(R.string.remove)
                            } else
                                btnApplyPromo.text = getString(R.string.apply)

                            if (discount.isNotEmpty()) {
                                lblDiscount.visibility = View.VISIBLE
                                tvDiscount.visibility = View.VISIBLE
                                tvDiscount.text = "$discount $currency"
                            } else {
                                lblDiscount.visibility = View.GONE
                                tvDiscount.visibility = View.GONE
                                // Cleared so an earlier discount does not stay in the hidden view.
                                tvDiscount.text = ""
                            }

                            if (codFee.isNotEmpty()) {
                                lblCodFee.visibility = View.VISIBLE
                                tvCodFee.visibility = View.VISIBLE
                                tvCodFee.text = "$codFee $currency"
                            } else {
                                lblCodFee.visibility = View.GONE
                                tvCodFee.visibility = View.GONE
                            }


                            // The shipping update runs only after a successful totals response,
                            // and is skipped once a Qitaf payment is done.
                            if (callShippingAPI && !qitafPaymentDone)
                                updateCustomerShippingInformation(
                                    userToken,
                                    city,
                                    shippingInformation
                                )

                        }
                    }
                    // Statuses other than SUCCESS and LOADING leave the views unchanged.
                    Status.LOADING -> {
                        loading.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
        })
    }
}
