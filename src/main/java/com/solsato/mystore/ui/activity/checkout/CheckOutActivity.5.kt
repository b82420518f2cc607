package com.solsato.mystore.ui.activity.checkout

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.payfort.fort.android.sdk.base.callbacks.FortCallBackManager
import com.solsato.mystore.R
import com.solsato.mystore.network.model.address.response.AddressItem
import com.solsato.mystore.network.model.checkout.PaymentCartMineOrderReq
import com.solsato.mystore.network.model.checkout.PaymentDetailsItem
import com.solsato.mystore.network.model.checkout.PaymentMethod1
import com.solsato.mystore.network.model.profile.GuestUserInfoDetail
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.checkout.DeliveryTimingsAdapter
import com.solsato.mystore.ui.adapter.checkout.GetSelectedPayment
import com.solsato.mystore.ui.adapter.checkout.GetSelectedTiming
import com.solsato.mystore.ui.adapter.checkout.PaymentsListAdapter
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager

class CheckOutActivity : BaseActivity(), GetSelectedPayment, CartProductListAdapter.DeleteCart , GetSelectedTiming {
    private lateinit var deliveryTimingsAdapter: DeliveryTimingsAdapter
    private lateinit var bottomSheetDeliveryTimings: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetPayments: BottomSheetBehavior<ConstraintLayout>
    private lateinit var paymentsListAdapter: PaymentsListAdapter
    private lateinit var viewModel: CheckOutViewModel
    private var addressItemGlobal: AddressItem? = null
    private var addressItemEDS: AddressItem? = null
    private var guestuserInfoDetail: GuestUserInfoDetail? = null
    private var totalAmountToPay:String?=null
    private var isDigitalProduct = false
    private var fortCallbackManager: FortCallBackManager? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the payment SDK's callback manager first, whatever the request
        // code, so its results are handled alongside the request codes below.
        fortCallbackManager!!.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled. A cancelled or failed result leaves the screen as
        // it was.
        if (resultCode==Activity.RESULT_OK){
            // Guest user details
            if(requestCode==200){
                guestuserInfoDetail=data?.getSerializableExtra("guest_info") as GuestUserInfoDetail
                if (guestuserInfoDetail!!.firstname!=null) {
                    val tvUserInfo: TextView = findViewById(R.id.tvUserInfo)
                    val data =
                        "${guestuserInfoDetail!!.firstname} ${guestuserInfoDetail!!.lastname}\n${guestuserInfoDetail!!.email}\n${guestuserInfoDetail!!.mobile}"
                    tvUserInfo.text = data
                    if (tvUserInfo.text.isNotEmpty()) {
                        findViewById<ImageView>(R.id.ivUserinfoVerify)
                            .setImageResource(R.drawable.ic_check_mark)
                        // For digital products, totals are requested as soon as guest details are
                        // known. No shipping address is needed for that path.
                        if (isDigitalProduct) getGuestTotalInformationAPI()
                    } else
                        findViewById<ImageView>(R.id.ivUserinfoVerify)
                            .setImageResource(R.drawable.ic_exclamation)
                }
            }

            // Shipping address
            if(requestCode==300){
                addressItemGlobal= data?.getSerializableExtra("address_item") as AddressItem
                // Only a non-empty full address updates the label and revalidates the guest cart.
                if (addressItemGlobal!!.fullAddress().isNotEmpty()) {
                    val shippingInfoTxt = "${addressItemGlobal!!.city}," +
                        "${addressItemGlobal!!.fullAddress()},"
                    addressItemGlobal!!.buildingNo()
                    addressItemGlobal!!.postcode
                    addressItemGlobal!!.latitude
                    addressItemGlobal!!.longitude
                    val tvShippingInfo =findViewById<TextView>(R.id.tvShippingInfo)
                    tvShippingInfo.text=shippingInfoTxt

                    // The country id is replaced with the stored default country code before
                    // validation. Validation therefore never uses a country coming from the
                    // returned address.
                    addressItemGlobal!!.countryId = SharedPrefrenceManager.getSharedPrefInstance().defaultCountryCode
                    validateGuestCartWithNewCityLatLong(addressItemGlobal!!)
                }
            }

            // Employee discount / installment result
            if(requestCode==700){
                // Precondition: addressItemEDS must already be set when a 700 result arrives.
                if (addressItemEDS!!.fullAddress().isNotEmpty()) {
                    // Three extras are checked in this order: installment_option, then
                    // emp_discount_cancelled, then normal_employee_discount. Only the first one
                    // present is acted on.
                    val extra = data!!.hasExtra("installment_option")
                    if(extra){
                        if(data.getBooleanExtra("installment_option",false)){
                            paymentOptionSelected(getString(R.string.employee_discount))
                            val btnPO:Button=findViewById(R.id.btnPlaceOrder)
                            btnPO.visibility=View.VISIBLE
                            getCustomerTotalInformationAPI(addressItemEDS!!, false, false)
                            val btnPlaceOrder: Button = findViewById(R.id.btnPlaceOrder)
                            // The listener keeps a reference to this result's Intent, so the
                            // tenure is read when the button is clicked. A later 700 result
                            // replaces the listener.
                            btnPlaceOrder.setOnClickListener {
                                if(data.hasExtra("tenure")){
                                    val tenure:String=data.getStringExtra("tenure")!!
                                    if(tenure.isNotEmpty()) {
                                        var orderRequest = PaymentCartMineOrderReq()
                                        orderRequest.paymentDetails = ArrayList()
                                        val paymentDetails = PaymentDetailsItem()
                                        val installmentOption = PaymentMethod1()
                                        installmentOption.code="installment"
                                        installmentOption.installmentTenures=data.getStringExtra("tenure")
                                        // The installment order is sent with an amount of 0.0, and
                                        // that same value is copied into the payment details.
                                        installmentOption.amountToPay=0.0
                                        paymentDetails.amount = installmentOption.amountToPay
                                        paymentDetails.paymentCode = installmentOption.code
                                        // The tenure must be a whole-number string. toInt() throws
                                        // NumberFormatException on anything else, for example "12
                                        // months".
                                        paymentDetails.tenure = installmentOption.installmentTenures!!.toInt()
                                        orderRequest.paymentDetails?.add(paymentDetails)
                                        placeOrderCustomerAPI(installmentOption, orderRequest)
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        // Cancelling undoes paymentOptionSelected. Qitaf and promo rows come back,
                        // the chooser is clickable again, Place Order is hidden, and the arrow
                        // icon returns in place of the lock.
                        val extraCancelled = data.hasExtra("emp_discount_cancelled")
                        if(extraCancelled){
                            if(data.getBooleanExtra("emp_discount_cancelled",false)) {
                                findViewById<ConstraintLayout>(R.id.llQitaf).visibility =
                                    View.VISIBLE
                                findViewById<ConstraintLayout>(R.id.llPromoCode).visibility =
                                    View.VISIBLE
                                findViewById<TextView>(R.id.tvChoosePayment).isClickable = true
                                findViewById<Button>(R.id.btnPlaceOrder).visibility = View.GONE
                                findViewById<TextView>(R.id.tvChoosePayment).text = getString(R.string.choose_payment_method)
                                findViewById<TextView>(R.id.tvChoosePayment)
                                    .setTextColor(Color.parseColor("#282a42"))
                                findViewById<TextView>(R.id.tvChoosePayment)
                                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_payment_method, 0, R.drawable.right_arrow, 0)

                                getCustomerTotalInformationAPI(addressItemEDS!!, true, false)
                            }
                        }
                        else
                        {
                            val extraNormalDiscount = data.hasExtra("normal_employee_discount")
                            if(extraNormalDiscount){
                                // The promo row is hidden only when the flag is true, but totals
                                // are refreshed whenever the extra is present.
                                if(data.getBooleanExtra("normal_employee_discount",false)) {
                                    findViewById<ConstraintLayout>(R.id.llPromoCode).visibility =
                                        View.GONE
                                }
                                getCustomerTotalInformationAPI(addressItemEDS!!, true, false)
                            }
                        }
                    }
                }
            }

            // Customer details from shared preferences
            if(requestCode==900){
                val sharedPrefrenceManager = SharedPrefrenceManager.getSharedPrefInstance()
                // Only customers get their details refreshed from preferences. Guests keep what is
                // shown.
                if(sharedPrefrenceManager.isCustomer()) {
                    val data =
                        "${sharedPrefrenceManager.firstName} ${sharedPrefrenceManager.lastName}\n${sharedPrefrenceManager.userEmail}, ${sharedPrefrenceManager.mobile}"
                    findViewById<TextView>(R.id.tvUserInfo).text = data

                    // The icon follows the mobile-verified flag: a check mark when verified, an
                    // exclamation mark otherwise.
                    if (sharedPrefrenceManager.isMobileVerified)
                        findViewById<ImageView>(R.id.ivUserinfoVerify)
                            .setImageResource(R.drawable.ic_check_mark)
                    else
                        findViewById<ImageView>(R.id.ivUserinfoVerify)
                            .setImageResource(R.drawable.ic_exclamation)
                }
            }
        }
    }

    /**
     * Both sheets share one dimming view, bg. Its alpha follows the slide offset, from 0 when
     * collapsed to 1 when expanded, and it is hidden again once a sheet collapses.
     */
    private fun setBottomSheet() {
        bottomSheetPayments = BottomSheetBehavior.from(findViewById(R.id.bottomSheetPaymentOptions))
        bottomSheetPayments!!.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val bg = findViewById<View>(R.id.bg)
                bg.visibility = View.VISIBLE
                bg.alpha = slideOffset
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    val bg = findViewById<View>(R.id.bg)
                    bg.visibility = View.GONE
                }
            }
        })

        bottomSheetDeliveryTimings= BottomSheetBehavior.from(findViewById(R.id.bottomSheetdeliveryTimings))
        bottomSheetDeliveryTimings!!.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val bg = findViewById<View>(R.id.bg)
                bg.visibility = View.VISIBLE
                bg.alpha = slideOffset
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    val bg = findViewById<View>(R.id.bg)
                    bg.visibility = View.GONE
                }
            }
        })

        findViewById<TextView>(R.id.close_timings).setOnClickListener {
            setdeliveryTimeBottomSheetState()
        }

        // Tapping the dimmed background collapses both sheets, whichever one is open.
        findViewById<View>(R.id.bg).setOnClickListener {
            if (bottomSheetDeliveryTimings != null) {
                bottomSheetDeliveryTimings?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            if (bottomSheetPayments != null) {
                bottomSheetPayments?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    private fun showDeliveryTimingsList(deliveryTimings:MutableList<String>){
        deliveryTimingsAdapter.setTimingsList(deliveryTimings)
    }

    private fun showPaymentsList(paymentList: List<PaymentMethod1>) {
        paymentsListAdapter.addPayments(paymentList)
        paymentsListAdapter.setViewModel(viewModel)
        // Precondition: totalAmountToPay must be non-null here. An empty string leaves the
        // adapter's total unchanged.
        if(totalAmountToPay!!.isNotEmpty()) paymentsListAdapter.setTotalAmountToPay(totalAmountToPay!!)
        // post() defers the scroll until after the next layout pass, so fullScroll reaches the
        // bottom including the payment rows just added.
        findViewById<NestedScrollView>(R.id.scrollView).post {
            findViewById<NestedScrollView>(R.id.scrollView).fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun setdeliveryTimeBottomSheetState() {
        // This is a toggle. Any state other than expanded, such as collapsed or half-expanded,
        // switches to expanded.
        bottomSheetDeliveryTimings!!.state =
            if (bottomSheetDeliveryTimings!!.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setBottomSheetState() {
        bottomSheetPayments!!.state =
            if (bottomSheetPayments!!.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * There are four paths. When OTP is required, an OTP is sent: customers are identified by
     * their access token and guests by their guest cart id. Otherwise the payment is confirmed
     * directly. allowOTPVerify must be non-null.
     */
    private fun codOrPOD(paymentMethod: PaymentMethod1){
        val allowOTPVerify = paymentMethod.allowOTPVerify
        if (allowOTPVerify!!) {
            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
                sendOTPCustomerCOD(
                    "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!,
                    paymentMethod
                )
            } else {
                sendOTPGuestCOD(
                    SharedPrefrenceManager.getSharedPrefInstance().guestCartID,
                    paymentMethod
                )
            }
        } else {
            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
                confirmPaymentCustomerCOD(paymentMethod)
            } else {
                confirmPaymentGuestCOD(paymentMethod)
            }
        }
    }

    /**
     * This locks the payment choice in place. Qitaf and promo rows are hidden, the chooser stops
     * responding to taps, and a lock icon replaces the arrow. The emp_discount_cancelled branch
     * reverses all of this.
     */
    private fun paymentOptionSelected(paymentType:String){
        findViewById<ConstraintLayout>(R.id.llQitaf).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.llPromoCode).visibility=View.GONE
        findViewById<TextView>(R.id.tvChoosePayment).isClickable=false
        findViewById<TextView>(R.id.tvChoosePayment).setTextColor(Color.parseColor("#000000"))
        findViewById<TextView>(R.id.tvChoosePayment).text = paymentType
        findViewById<TextView>(R.id.tvChoosePayment).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_payment_method, 0, R.drawable.ic_lock, 0)
    }

}
