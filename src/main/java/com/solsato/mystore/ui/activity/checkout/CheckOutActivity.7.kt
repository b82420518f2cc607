package com.solsato.mystore.ui.activity.checkout

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cart.CartResponseItem
import com.solsato.mystore.network.model.checkout.DirectRechargeProduct
import com.solsato.mystore.network.model.checkout.PaymentCartMineOrderReq
import com.solsato.mystore.network.model.checkout.PaymentDetailsItem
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

class CheckOutActivity : BaseActivity(), CartProductListAdapter.DeleteCart,
    GetSelectedPayment, GetSelectedTiming {

    private lateinit var viewModel: CheckOutViewModel
    private lateinit var cartProductListAdapter: CartProductListAdapter
    private var amountToPay: Double = 0.0
    private var stcPayMobile: String = ""

    private var qitafPaymentDone = false
    private var fullPaymentViaQitaf = false
    private var qitafAmount: String = ""

    private lateinit var directRechargeProducts: ArrayList<DirectRechargeProduct>

    private val arrCartItemResponseItem: ArrayList<CartResponseItem> = ArrayList()

    /**
     * Builds the payment details for a logged-in customer's order. A QITAF payment, when one was
     * made, is always sent first. The stcpay mobile goes only on the second entry, so it is
     * dropped when QITAF covers the whole amount.
     */
    private fun placeOrderAPICustomer(paymentMethod: PaymentMethod1) {

        val orderBody = PaymentCartMineOrderReq()
        orderBody.paymentDetails = ArrayList()

        val paymentDetailsItem1 = PaymentDetailsItem()
        val paymentDetailsItem2 = PaymentDetailsItem()

        if (paymentMethod.code == "stcpay" && stcPayMobile.isNotEmpty()) {
            paymentDetailsItem1.countryCode = SharedPrefrenceManager.getSharedPrefInstance().defaultMobilePrefix
            paymentDetailsItem1.mobile = stcPayMobile
        }

        if (qitafPaymentDone && qitafAmount.isNotEmpty()) {
            // Throws NumberFormatException if qitafAmount is not numeric; the check above only
            // rules out the empty string.
            paymentDetailsItem2.amount = qitafAmount.toDouble()
            paymentDetailsItem2.paymentCode = "qitaf"

            // For a partial payment, the second entry takes this activity's amountToPay field, not
            // paymentMethod.amountToPay as in the else branch. The list order is [qitaf, selected
            // method].
            if (fullPaymentViaQitaf) {
                //If we pay fully via QITAF
                orderBody.paymentDetails?.add(paymentDetailsItem2)
            } else {
                //If we pay partially via QITAF
                paymentDetailsItem1.amount = amountToPay
                paymentDetailsItem1.paymentCode = paymentMethod.code

                orderBody.paymentDetails?.add(paymentDetailsItem2)
                orderBody.paymentDetails?.add(paymentDetailsItem1)
            }

        } else {
            paymentDetailsItem1.amount = paymentMethod.amountToPay
            paymentDetailsItem1.paymentCode = paymentMethod.code

            orderBody.paymentDetails?.add(paymentDetailsItem1)
        }

        placeOrderCustomerAPI(paymentMethod, orderBody)
    }

    /**
     * Same payment-detail rules as placeOrderAPICustomer. The only difference is that the stored
     * guest cart ID is passed along with the order.
     */
    private fun placeOrderAPIGuest(paymentMethod: PaymentMethod1) {

        val guestCartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

        val orderBody = PaymentCartMineOrderReq()
        orderBody.paymentDetails = ArrayList()

        val paymentDetailsItem1 = PaymentDetailsItem()
        val paymentDetailsItem2 = PaymentDetailsItem()

        if (paymentMethod.code == "stcpay" && stcPayMobile.isNotEmpty()) {
            paymentDetailsItem1.countryCode =
                SharedPrefrenceManager.getSharedPrefInstance().defaultMobilePrefix
            paymentDetailsItem1.mobile = stcPayMobile
        }

        if (qitafPaymentDone && qitafAmount.isNotEmpty()) {
            paymentDetailsItem2.amount = qitafAmount.toDouble()
            paymentDetailsItem2.paymentCode = "qitaf"

            if (fullPaymentViaQitaf) {
                //If we pay fully via QITAF
                orderBody.paymentDetails?.add(paymentDetailsItem2)
            } else {
                //If we pay partially via QITAF
                paymentDetailsItem1.amount = amountToPay
                paymentDetailsItem1.paymentCode = paymentMethod.code

                orderBody.paymentDetails?.add(paymentDetailsItem2)
                orderBody.paymentDetails?.add(paymentDetailsItem1)
            }

        } else {
            paymentDetailsItem1.amount = paymentMethod.amountToPay
            paymentDetailsItem1.paymentCode = paymentMethod.code

            orderBody.paymentDetails?.add(paymentDetailsItem1)
        }

        placeOrderGuestAPI(paymentMethod, guestCartID, orderBody)

    }

    private fun showCartproductList(cartProductResponse: ArrayList<CartResponseItem>) {
        // An empty list changes nothing, so the item count and the adapter keep their previous
        // content.
        if (cartProductResponse.size > 0) {
            findViewById<TextView>(R.id.tvItemsCount).text =
                getString(R.string.your_items) + " (" + cartProductResponse.size.toString() + ")"
            cartProductListAdapter.addCartList(cartProductResponse)
            cartProductListAdapter.notifyDataSetChanged()
        }

    }

    private fun getGuestCartAPI(quoteId: String) {
        val selectedCityValue = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

        viewModel.getGuestCartListAPI(quoteId, selectedCityValue)
            .observe(this, Observer {
                // Only SUCCESS and LOADING are handled; any other status leaves the loader and
                // list as they are.
                when (it?.status) {
                    Status.SUCCESS -> {
                        var totalCartQuantity = 0
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        // Throws if the response body is null. A non-empty body means the cart
                        // still has items.
                        if (it.data?.body()!!.isNotEmpty()) {
                            // Clear before adding so that a repeated emission replaces the list
                            // instead of appending to it.
                            arrCartItemResponseItem.clear()
                            arrCartItemResponseItem.addAll(it.data.body()!!)
                            showCartproductList(arrCartItemResponseItem)

                            // The stored cart count is the sum of quantities, not the number of
                            // lines. For example, items with qty 2 and 3 give 5.
                            arrCartItemResponseItem.forEach { cartItem ->
                                totalCartQuantity = totalCartQuantity.plus(cartItem.qty)
                            }

                            SharedPrefrenceManager.getSharedPrefInstance().setCartCount(totalCartQuantity)

                        } else {
                            arrCartItemResponseItem.clear()

                            findViewById<RecyclerView>(R.id.cartProductsRecyclerView).visibility = View.GONE

                            // Nothing is left to check out, so the screen closes.
                            finish()
                        }
                    }

                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun getCustomerCheckOutDetails(previousIntentVal: String) {

        viewModel.getCustomerCheckoutDetails(
            previousIntentVal
        ).observe(this, Observer {
            when (it?.status) {
                Status.SUCCESS -> {

                    // For a 400 response the error body must be JSON with a "message" key.
                    // Otherwise getString throws JSONException.
                    if (it.data?.code() == 400) {
                        val jsonObject =
                            JSONObject(it.data.errorBody()?.string())

                        showShortToast(
                            this@CheckOutActivity,
                            jsonObject.getString("message")
                        )
                    }
                    if (it.data?.code() == 200) {

                        // Only the first element of the body drives the layout below. Each flag is
                        // force-unwrapped and throws if null.
                        if (it.data.body()!!.isNotEmpty()) {

                            if (!it.data.body()?.get(0)?.deliveryTimeOptions!!.isEmpty()){
                                showDeliveryTimingsList(
                                    it.data.body()?.get(0)?.deliveryTimeOptions!!
                                )
                            }

                            if (it.data.body()?.get(0)?.isDirectRecharge!!) {

                                findViewById<ConstraintLayout>(R.id.llQuickRecharge).visibility = View.VISIBLE

                                //to get directrecharge products
                                if (it.data.body()?.get(0)?.directRechargeProducts!!.isNotEmpty()) {
                                    getDirectRechargeProducts().addAll(it.data.body()?.get(0)?.directRechargeProducts!!)
                                }

                                findViewById<RelativeLayout>(R.id.rlUserInfo).visibility = View.GONE

                            } else {
                                findViewById<ConstraintLayout>(R.id.llQuickRecharge).visibility = View.GONE
                            }

                            // If the user is not verified, the discount views are left in whatever
                            // state they already had.
                            if (it.data.body()?.get(0)?.employeeDiscount!!) {
                                //show discount only when user has verified email and mobile no
                                if (SharedPrefrenceManager.getSharedPrefInstance().isEmailVerified && SharedPrefrenceManager.getSharedPrefInstance().isMobileVerified){
                                    findViewById<RelativeLayout>(R.id.rlEmpDiscount).visibility = View.VISIBLE
                                    findViewById<View>(R.id.line4).visibility = View.VISIBLE
                                    findViewById<View>(R.id.line10).visibility = View.VISIBLE
                                    findViewById<View>(R.id.line11).visibility = View.VISIBLE
                                }
                            } else {
                                findViewById<RelativeLayout>(R.id.rlEmpDiscount).visibility = View.GONE
                                findViewById<View>(R.id.line4).visibility = View.GONE
                                findViewById<View>(R.id.line10).visibility = View.GONE
                            }

                            if (it.data.body()?.get(0)?.isEnablePromo!!) {
                                findViewById<ConstraintLayout>(R.id.llPromoCode).visibility = View.VISIBLE
                            } else {
                                findViewById<ConstraintLayout>(R.id.llPromoCode).visibility = View.GONE
                            }


                            // This block runs after the discount block, so for virtual products
                            // line10 always ends up GONE, even when the discount made it visible.
                            if (it.data.body()?.get(0)?.isVirtual!!) {
                                //digital product without shipping info
                                findViewById<RelativeLayout>(R.id.rlShipping).visibility = View.GONE
                                findViewById<View>(R.id.line6).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.rlChooseDelivery).visibility = View.GONE
                                findViewById<View>(R.id.line10).visibility = View.GONE

                                setDigitalProduct(true)

                                //get digital product total information
                                if (!it.data.body()?.get(0)?.isDirectRecharge!!) {
                                    getCustomerTotalInformationAPI(
                                        getAddressItemEDS(),
                                        true, true
                                    )
                                }

                            } else {
                                // Physical products always get the shipping and delivery-choice
                                // rows back, including line10.
                                findViewById<RelativeLayout>(R.id.rlShipping).visibility = View.VISIBLE
                                findViewById<View>(R.id.line6).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.rlChooseDelivery).visibility = View.VISIBLE
                                findViewById<View>(R.id.line10).visibility = View.VISIBLE
                            }
                        }

                    }

                }
            }
        })

    }


}
