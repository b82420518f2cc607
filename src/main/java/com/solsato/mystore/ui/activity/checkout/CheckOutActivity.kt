/*
 * Runs checkout for signed-in customers and guest carts. It loads the cart and checkout options,
 * collects contact details, address, delivery time, promo, quick recharge, qitaf and a payment
 * method, then places the order. Most actions branch on SharedPrefrenceManager.isCustomer and send
 * either a "bearer " token or the guest cart ID to a matching CheckOutViewModel call whose
 * LiveData is observed here. On SUCCESS a 400 error body is read for its JSON "message", while a
 * 200 updates views and often starts the next call. The usual chain is address validation, totals,
 * shipping information, order placement, order status and a new cart ID. Fields such as
 * addressItemGlobal, qitafPaymentDone and amountToPay carry state between these callbacks.
 */
package com.solsato.mystore.ui.activity.checkout

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.PictureDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.payfort.fort.android.sdk.base.FortSdk
import com.payfort.fort.android.sdk.base.callbacks.FortCallBackManager
import com.payfort.sdk.android.dependancies.base.FortInterfaces
import com.payfort.sdk.android.dependancies.models.FortRequest
import com.solsato.mystore.MainApp
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.address.response.AddressItem
import com.solsato.mystore.network.model.cart.CartResponseItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.checkout.AddressInformation
import com.solsato.mystore.network.model.checkout.ConfirmPaymentStatusRequest
import com.solsato.mystore.network.model.checkout.Data
import com.solsato.mystore.network.model.checkout.DeliveryTimeRequest
import com.solsato.mystore.network.model.checkout.DirectRechargeProduct
import com.solsato.mystore.network.model.checkout.PaymentCartMineOrderReq
import com.solsato.mystore.network.model.checkout.PaymentDetailsConfirmRequest
import com.solsato.mystore.network.model.checkout.PaymentDetailsItem
import com.solsato.mystore.network.model.checkout.PaymentMethod
import com.solsato.mystore.network.model.checkout.ShippingInformation
import com.solsato.mystore.network.model.ordersAPI.TotalAddressInformation
import com.solsato.mystore.network.model.ordersAPI.TotalExtensionAttributes
import com.solsato.mystore.network.model.ordersAPI.TotalInformationBody
import com.solsato.mystore.network.model.ordersAPI.TotalSegment
import com.solsato.mystore.network.model.payfort.PayFortData
import com.solsato.mystore.network.model.payfort.RequestTokenBody
import com.solsato.mystore.network.model.profile.GuestUserInfoDetail
import com.solsato.mystore.network.model.profile.VerifyOtp
import com.solsato.mystore.network.model.profile.VerifyOtpBody
import com.solsato.mystore.network.model.quickrecharge.QuickRechargeDetails
import com.solsato.mystore.network.model.quickrecharge.RechargeDetail
import com.solsato.mystore.network.model.walletAPI.CardsListResponseItem
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.activity.empdiscount.EmployeeDiscountActivity
import com.solsato.mystore.ui.activity.guestinfo.GuestInfoActivity
import com.solsato.mystore.ui.activity.map.MapsActivity
import com.solsato.mystore.ui.activity.orderList.OrderDetailsActivity
import com.solsato.mystore.ui.activity.personalinfo.PersonalInfoActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.checkout.DeliveryTimingsAdapter
import com.solsato.mystore.ui.adapter.checkout.GetSelectedPayment
import com.solsato.mystore.ui.adapter.checkout.GetSelectedTiming
import com.solsato.mystore.ui.adapter.checkout.PaymentsListAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.fragments.accountsettings.AddressesListFragment
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.utils.PayFortPayment
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.callHomeActivity401
import com.solsato.mystore.utils.glide.GlideApp
import com.solsato.mystore.utils.glide.SvgSoftwareLayerSetter
import com.solsato.mystore.utils.helper.getSignatureSHA256
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast
import kotlinx.android.synthetic.main.activity_check_out.*
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.io.File
import java.io.Serializable
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Listens to its own three adapters. setUpUI builds the delivery-timings, payments and cart
 * adapters with this activity passed in as the callback target, so the overrides below (payment
 * choice, stcpay mobile, card choice, timing choice, wishlist and cart edits) are entered from
 * those lists rather than from inside this class.
 */
class CheckOutActivity : BaseActivity(), GetSelectedPayment,
    CartProductListAdapter.DeleteCart,
    GetSelectedTiming {
    /**
     * Assigned only in setupViewModel, which setUpUI calls after attaching its listeners. Every
     * method that observes a ViewModel call needs it, so none of them may run before setUpUI has
     * finished inside onCreate.
     */
    private lateinit var viewModel: CheckOutViewModel
    /**
     * Used to add, show and hide addressListFragment inside R.id.addressContainer. The same
     * activity's supportFragmentManager is also handed to CartProductListAdapter.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * One instance is added hidden in onCreate and afterwards only shown or hidden, so its state
     * survives while the user switches between the address list and the checkout layout.
     */
    private val addressListFragment = AddressesListFragment()
    private lateinit var cartProductListAdapter: CartProductListAdapter
    private lateinit var deliveryTimingsAdapter: DeliveryTimingsAdapter
    private lateinit var paymentsListAdapter: PaymentsListAdapter
    /**
     * Created first in onCreate. onActivityResult passes every result to it and callSdk registers
     * it with FortSdk, so card payment results reach the listener defined in callSdk.
     */
    private lateinit var fortCallbackManager: FortCallBackManager

    /**
     * Both sheets share the dimming view R.id.bg. They are bound in setBottomSheet and flipped
     * between expanded and collapsed by the two toggle methods.
     */
    private lateinit var bottomSheetDeliveryTimings: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetPayments: BottomSheetBehavior<ConstraintLayout>
    /**
     * Holds the current shipping address. Customers set it from the address list fragment and
     * guests from the MapsActivity result. The totals, guest shipping-information and
     * cart-revalidation calls all read it. It starts as an empty AddressItem rather than null, so
     * fullAddress() can be called on it before any address is chosen.
     */
    var addressItemGlobal = AddressItem()
    /**
     * Address handed to EmployeeDiscountActivity and reused when that activity returns.
     * getCustomerTotalInformationAPI overwrites it with the address it sends whenever its
     * isDigitalProduct argument is false, so it follows the last non-digital customer totals
     * request.
     */
    var addressItemEDS = AddressItem()
    /**
     * Guest contact details from the GuestInfoActivity result. Guest OTP verification, guest qitaf
     * confirmation and the card email read its mobile and email, so those flows expect the guest
     * form to have been completed first.
     */
    var guestuserInfoDetail = GuestUserInfoDetail()
    /**
     * Cart lines from the last successful cart call. Both cart observers clear and refill it, and
     * the sum of its qty values is saved as the cart count.
     */
    private var arrCartItemResponseItem = ArrayList<CartResponseItem>()
    /**
     * Mobile entered for the stcpay method. The order builders attach it, together with the
     * default mobile prefix, only when the chosen method code is "stcpay" and this value is
     * non-empty.
     */
    private var stcPayMobile: String = ""
    /**
     * Becomes true when a qitaf payment detail is confirmed with a 200. From then on the totals
     * observers stop refreshing shipping information, and the order builders put a "qitaf" entry
     * first in paymentDetails.
     */
    var qitafPaymentDone = false
    /**
     * Set to true when a totals response returns an empty amountToPaid while radioQitaf is
     * checked. The code here only ever sets it to true, so once set it stays set for the life of
     * this activity. While true, an order carries the qitaf entry alone.
     */
    var fullPaymentViaQitaf = false
    /**
     * Set only by the guest checkout-details observer. getPayFortTokenAPI reads it to choose a
     * fixed email string for guests whose cart is a direct recharge.
     */
    var is_DirectRecharge = false
    /**
     * True once a checkout-details response reports isVirtual. Payment and promo then no longer
     * require a shipping address, and guest totals are sent with an empty AddressItem.
     */
    var isDigitalProduct = false
    /**
     * token_name of the saved card chosen in getSelectedCard. addNewCard clears it, and getRequest
     * sends it as token_name, which is therefore empty for a new card.
     */
    var cardToken = ""
    /**
     * Amount for the chosen method. It comes from the method itself or, for a saved card, from the
     * total or remaining-amount text. It is the amount of the second entry in a partial qitaf
     * order and the card amount for "payfort".
     */
    var amountToPay = 0.0
    /**
     * Set from the order-status response. The new-cart observers open OrderDetailsActivity only
     * when this is non-empty.
     */
    var orderID: String = ""
    var qitafMobileNo: String = ""
    var qitafAmount: String = ""
    /**
     * Sent as the otp of the qitaf payment detail when that payment is confirmed.
     */
    var qitafOTP: String = ""
    /**
     * grand_total string from the last totals response. showPaymentsList passes it to the payments
     * adapter only when it is non-empty.
     */
    var totalAmountToPay = ""
    /**
     * Filled from the checkout-details response with addAll and never cleared there, so a repeated
     * response appends the same products again. Each entry becomes one RechargeDetail in the quick
     * recharge requests.
     */
    var directRechargeProducts = ArrayList<DirectRechargeProduct>()
    /**
     * FortSdk device ID, read when a card option is chosen. An empty value stops the card flow
     * with a toast. getSignature and the token request both embed it, so it must be set before
     * either of them runs.
     */
    var FORT_SDK_DEVICE_ID = ""

    /**
     * The order of steps matters. The callback manager must exist before any result can arrive.
     * setUpUI needs the inflated layout and ends by creating the ViewModel and starting the first
     * network calls. The hidden address fragment is added last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_out)

        fortCallbackManager = FortCallBackManager.Factory.create()
        setUpUI()
        setBottomSheet()
        addAddressListFragment()
    }

    /**
     * Fills the user row, attaches every click handler, builds the three empty list adapters and
     * configures the quick recharge row, then creates the ViewModel. Nothing here waits on the
     * network.
     */
    private fun setUpUI() {
        val sharedPreferenceManager = SharedPrefrenceManager.sharedPrefInstance
        if (sharedPreferenceManager.isCustomer) {
            // Customer row text puts first and last name on the first line and email and mobile,
            // separated by a comma, on the second. The icon shows a check only when the stored
            // mobile is verified.
            val userInfo = "${sharedPreferenceManager.firstName} ${sharedPreferenceManager.lastName}\n${sharedPreferenceManager.userEmail}, ${sharedPreferenceManager.mobile}"
            tvUserInfo.text = userInfo
            if (sharedPreferenceManager.isMobileVerified) {
                ivUserinfoVerify.setImageResource(R.drawable.ic_check_mark)
            } else {
                ivUserinfoVerify.setImageResource(R.drawable.ic_exclamation)
            }
        } else {
            // Guests start with an empty row. onActivityResult fills it after the guest form
            // returns, and the guest shipping handler checks that this text is non-empty before
            // opening the map.
            ivUserinfoVerify.setImageResource(R.drawable.ic_exclamation)
            tvUserInfo.text = ""
        }

        // The toolbar back arrow and onBackPressed both open the same abort dialog instead of
        // closing the screen directly.
        toolbar.setNavigationOnClickListener { showCheckoutCancel() }
        rlChooseDelivery.setOnClickListener {
            setdeliveryTimeBottomSheetState()
        }
        // Request code 200 opens the guest form and 900 the customer profile. onActivityResult
        // matches these codes to refresh the row.
        rlUserInfo.setOnClickListener {
            if (!sharedPreferenceManager.isCustomer) {
                val intent = Intent(this, GuestInfoActivity::class.java)
                // Earlier guest details are sent back to the form only once they include a first
                // name.
                if (guestuserInfoDetail != null && guestuserInfoDetail!!.firstname != null) {
                    intent.putExtra("guest_info", guestuserInfoDetail as Serializable?)
                }
                startActivityForResult(intent, 200)
            } else {
                val intent = Intent(this, PersonalInfoActivity::class.java)
                startActivityForResult(intent, 900)
            }
        }
        // Customers need a verified mobile before the address list opens. Guests first need
        // contact text and enabled location; they then get MapsActivity under request code 300,
        // and its result becomes addressItemGlobal.
        rlShipping.setOnClickListener {
            if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                if (sharedPreferenceManager.isMobileVerified) {
                    showAddressListFragment()
                } else {
                    showShortToast(
                        this,
                        getString(R.string.please_verify_mobile_no)
                    )
                }

            } else {
                // Guests pick their shipping address on the map once their info is entered
                if (tvUserInfo.text.toString().isNotEmpty()) {
                    if (isLocationEnabled(this)) {
                        // The map receives a checkout flag, the selected city and, when available,
                        // the guest details and the current address.
                        val intent = Intent(this, MapsActivity::class.java)
                        intent.putExtra("from_checkout", true)
                        intent.putExtra(
                            "selected_city",
                            SharedPrefrenceManager.sharedPrefInstance.getSelectedCityValue()
                        )
                        if (guestuserInfoDetail != null && guestuserInfoDetail!!.firstname != null) {
                            intent.putExtra(
                                "guest_info",
                                guestuserInfoDetail as Serializable?
                            )
                        }
                        // The current address is passed only when fullAddress() is non-empty, so a
                        // guest's first visit sends none.
                        if (addressItemGlobal != null && addressItemGlobal!!.fullAddress()
                                .isNotEmpty()
                        ) {
                            intent.putExtra("address_item", addressItemGlobal as Serializable?)
                        }
                        startActivityForResult(intent, 300)
                    } else {
                        showShortToast(this, getString(R.string.please_enable_location))
                    }
                } else {
                    showShortToast(this, getString(R.string.please_enter_userinfo))
                }
            }
        }

        // Choosing a payment needs shipping address text unless the cart is digital; for digital
        // carts the sheet opens even with no address.
        tvChoosePayment.setOnClickListener {
            if (tvShippingInfo.text.isNotEmpty()) {
                setBottomSheetState()
            } else {
                if (!isDigitalProduct)
                    showShortToast(this, getString(R.string.please_choose_shipping_address))
            }
            if (isDigitalProduct) {
                setBottomSheetState()
            }
        }

        // All three lists start with empty data. showDeliveryTimingsList, showPaymentsList and
        // showCartproductList fill them when the matching responses arrive.
        deliveryTimingsRecyclerView.setLayoutManager(
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        )
        deliveryTimingsRecyclerView.setHasFixedSize(true)
        deliveryTimingsAdapter = DeliveryTimingsAdapter(this, arrayListOf(), this)
        deliveryTimingsRecyclerView.adapter = deliveryTimingsAdapter

        paymentsListRecyclerView.setLayoutManager(
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        )
        paymentsListRecyclerView.setHasFixedSize(true)
        // The payments adapter receives this activity in three argument positions, and its
        // selection callbacks land in the GetSelectedPayment overrides of this class.
        paymentsListAdapter = PaymentsListAdapter(this, this, arrayListOf(), this)
        paymentsListRecyclerView.adapter = paymentsListAdapter

        cartProductsRecyclerView.setLayoutManager(
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        )
        cartProductsRecyclerView.setHasFixedSize(true)
        cartProductListAdapter =
            CartProductListAdapter(
                arrayListOf(),
                this,
                this,
                supportFragmentManager
            )
        cartProductsRecyclerView.adapter = cartProductListAdapter

        // Tapping the item count shows or hides the cart list by flipping its visibility between
        // GONE and VISIBLE.
        rlItemsCount.setOnClickListener {
            rlItemsCount.isSelected = !ivExpandCartItems.isSelected

            if (cartProductsRecyclerView.visibility == View.GONE) {
                cartProductsRecyclerView.visibility = View.VISIBLE
            } else {
                cartProductsRecyclerView.visibility = View.GONE
            }
        }

        // Employee discount needs a shipping address. Its result returns under request code 700
        // and is handled in onActivityResult using addressItemEDS.
        rlEmpDiscount.setOnClickListener {
            if (tvShippingInfo.text.isNotEmpty()) {
                val intent = Intent(this, EmployeeDiscountActivity::class.java)
                intent.putExtra("addressItemEDS", addressItemEDS as Serializable?)
                startActivityForResult(intent, 700)
            } else {
                showShortToast(this, getString(R.string.please_choose_shipping_address))
            }
        }

        // Promo changes need a shipping address unless the cart is digital. promoCodeApply then
        // chooses apply or remove from the button label.
        btnApplyPromo.setOnClickListener {
            if (tvShippingInfo.text.isNotEmpty()) {
                promoCodeApply()
            } else {
                if (isDigitalProduct) {
                    promoCodeApply()
                } else {
                    showShortToast(this, getString(R.string.please_choose_shipping_address))
                }
            }
        }

        // Checking the qitaf box shows its mobile field, apply button and points label, and sets
        // the field length for the country. Unchecking hides them. Countries other than "sa", "om"
        // and "bh" keep the field's existing filters.
        radioQitaf.setOnCheckedChangeListener { _, isChecked ->

            val mobilePrefix = SharedPrefrenceManager.sharedPrefInstance.getDefaultMobilePrefix()
            // The stored mobile prefix is shown as the field hint, with a leading space.
            mobilelbl.setHint(" $mobilePrefix")
            if (isChecked) {
                llqitafMobile.visibility = View.VISIBLE
                btnApplyQitaf.visibility = View.VISIBLE
                txtPoints.visibility = View.VISIBLE
                // Mobile number length depends on the selected country
                when (SharedPrefrenceManager.sharedPrefInstance.countryCodeForURL) {
                    "sa" -> {
                        setEditTextMaxLength(etQitafMobile, 9)
                    }
                    "om" -> {
                        setEditTextMaxLength(etQitafMobile, 8)
                    }
                    "bh" -> {
                        setEditTextMaxLength(etQitafMobile, 8)
                    }
                }
            } else {
                llqitafMobile.visibility = View.GONE
                btnApplyQitaf.visibility = View.GONE
                txtPoints.visibility = View.GONE
            }

        }

        // A pin is requested only when the box is checked and validateMobile accepts the number.
        // The observer classes passed in generateQitafPinCustomer and generateQitafPinGuest handle
        // the reply.
        btnApplyQitaf.setOnClickListener {
            if (!radioQitaf.isChecked) {
                showShortToast(this, getString(R.string.select_qitaf))
            } else {
                if (validateMobile(etQitafMobile.text.toString())) {
                    if (SharedPrefrenceManager.sharedPrefInstance.isCustomer)
                        generateQitafPinCustomer()
                    else
                        generateQitafPinGuest()

                }
            }
        }

        // setupViewModel runs last, after all listeners exist. Listeners only touch viewModel when
        // the user acts, by which time it has been assigned.
        quickRechargeUI()
        setupViewModel()
    }

    /**
     * Called by the delivery-timings adapter. The toggle closes the open sheet, then the time is
     * sent. Customers pass false and an empty cart ID in Data; guests pass true and their guest
     * cart ID. The label changes only after the server accepts the time.
     */
    override fun getSelectedTiming(selectedTime: String, position: Int) {
        setdeliveryTimeBottomSheetState()

        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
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
     * Applies the same per-country length rule as the qitaf field and wires the quick recharge
     * button. The button's own label decides the action: R.string.remove means remove, and any
     * other label means apply.
     */
    private fun quickRechargeUI() {
        //setQuickRechargeFields
        var defaultMobilePrefix = SharedPrefrenceManager.getSharedPrefInstance().defaultMobilePrefix
        findViewById<TextView>(R.id.mobilePrefixQuickRecharge).text = defaultMobilePrefix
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
            // The mobile is validated even for removal, so a remove click with an invalid number
            // in the field only shows the validation toast.
            if (validateMobile(findViewById<EditText>(R.id.mobileNoQuickRecharge).text.toString())) {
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
     * Builds one RechargeDetail per direct recharge product from the shown prefix, product name,
     * mobile and sku. Removal sends the same details with an empty mobile. With no products the
     * request carries an empty list. Product name and sku are expected to be non-null.
     */
    private fun applyQuickRechargeCustomerAPI(removeQuickrc: Boolean) {
        var accessToken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        var cityId = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        var rechargeDetailList = ArrayList<RechargeDetail>()

        if (directRechargeProducts.isNotEmpty()) {
            var mobilePrefix = findViewById<TextView>(R.id.mobilePrefixQuickRecharge).text.toString()
            var mobileNo = findViewById<EditText>(R.id.mobileNoQuickRecharge).text.toString()
            for (item in directRechargeProducts) {
                if (removeQuickrc) {
                    rechargeDetailList.add(RechargeDetail(mobilePrefix, item.name!!, "", item.sku!!))
                } else {
                    rechargeDetailList.add(RechargeDetail(mobilePrefix, item.name!!, mobileNo, item.sku!!))
                }
            }
        }
        var quickRechargeDetails = QuickRechargeDetails(rechargeDetailList)

        // On a 200 whose body is true, the UI flips. Removal resets the button to apply and hides
        // qitaf, payment choice, the payment summary and place-order. Applying flips the button to
        // remove and reopens payment choice. A false body changes nothing, and a 400 only shows
        // its message.
        viewModel.applyQuickRechargeCustomer(accessToken, cityId, quickRechargeDetails)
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
                                    showShortToast(this, "Quick recharge done Successfully")
                                    if (removeQuickrc) {
                                        findViewById<Button>(R.id.btnApplyQuickRecharge).text = getString(R.string.apply)
                                        findViewById<ConstraintLayout>(R.id.llQitaf).visibility = View.GONE
                                        findViewById<TextView>(R.id.tvChoosePayment).visibility = View.GONE
                                        findViewById<ConstraintLayout>(R.id.llPaymentInfo).visibility = View.GONE
                                        findViewById<Button>(R.id.btnPlaceOrder).visibility = View.GONE
                                    } else {
                                        // After this button flip the totals are reloaded with
                                        // isDigitalProduct true. That attaches no address to the
                                        // shipping update and leaves addressItemEDS unchanged, and
                                        // the shipping update then refills the payment list.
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

    /**
     * Sends the chosen time for the customer's cart. The on-screen time changes only when a 200
     * carries body true, so a rejected time keeps the previous label.
     */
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
     * Guest counterpart of updateDeliveryTimeCustomer, with the same rule: the label changes only
     * for a 200 whose body is true.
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

    /**
     * Guest counterpart of the customer quick recharge call, keyed by guest cart ID and selected
     * city. Unlike the customer version, any 200 counts as success without reading the body, and
     * totals reload through getGuestTotalInformationAPI.
     */
    private fun applyQuickRechargeGuestAPI(removeQuickrc: Boolean) {
        val quoteID = SharedPrefrenceManager.sharedPrefInstance.guestCartID
        val city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
        val rechargeDetailsArray = ArrayList<RechargeDetail>()
        if (directRechargeProducts.isNotEmpty()) {
            val countryCode = findViewById<TextView>(R.id.mobilePrefixQuickRecharge).text.toString()
            val mobNo = findViewById<EditText>(R.id.mobileNoQuickRecharge).text.toString()
            for (i in directRechargeProducts) {
                if (removeQuickrc) {
                    rechargeDetailsArray.add(RechargeDetail(countryCode, i.name!!, "", i.sku!!))
                } else {
                    rechargeDetailsArray.add(RechargeDetail(countryCode, i.name!!, mobNo, i.sku!!))
                }
            }
        }
        val quickRechargeDetails = QuickRechargeDetails(rechargeDetailsArray)
        viewModel.applyQuickRechargeGuest(quoteID, city, quickRechargeDetails)
            .observe(
                this,
                Observer {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                // A 400 is expected to carry an error body with JSON that has a
                                // "message" key.
                                if (resource.data?.code() == 400) {
                                    val responseBody: ResponseBody? = resource.data.errorBody()
                                    val msg =
                                        JSONObject(responseBody!!.string()).getString("message")
                                    showShortToast(this, "$msg")
                                }
                                if (resource.data?.code() == 200) {
                                    showShortToast(this, "Quick recharge done Successfully")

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
                                            R.drawable.right_arrow, 0
                                        )

                                        // Guest totals also refresh the shipping information, and
                                        // with it the payment list, unless a qitaf payment is
                                        // already done.
                                        getGuestTotalInformationAPI()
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

    // Apply or remove the promo code
    private fun promoCodeApply() {
        // An empty field only shows a toast. Otherwise the button label chooses the action:
        // R.string.remove removes the coupon, and any other label applies the typed code for the
        // selected city.
        if (findViewById<EditText>(R.id.etPromoCode).text.toString().isNotEmpty()) {
            val city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
            if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                val customerToken =
                    "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
                if (findViewById<Button>(R.id.btnApplyPromo).text == getString(R.string.remove)) {
                    removeCustomerPromoCode(customerToken, city)
                } else
                    applyCustomerPromoCode(customerToken, findViewById<EditText>(R.id.etPromoCode).text.toString(), city)


            } else {
                val quoteID = SharedPrefrenceManager.sharedPrefInstance.guestCartID

                if (findViewById<Button>(R.id.btnApplyPromo).text == getString(R.string.remove)) {
                    removeGuestPromoCode(quoteID, city)
                } else
                    applyGuestPromoCode(quoteID, findViewById<EditText>(R.id.etPromoCode).text.toString(), city)


            }
        } else {
            val active = getString(R.string.please_enter_promocode)
            showShortToast(this, active)
        }
    }

    //validate Mobile
    private fun validateMobile(mobileNo: String): Boolean {
        // Rules by country code: "sa" needs 9 characters starting with 5, "bh" needs 8 starting
        // with 3 or 6, and "om" needs 8 starting with 7 or 9. For example, "512345678" passes for
        // sa, while "41234567" fails for bh with a toast naming 3 or 6. Any other country returns
        // false with no toast.
        when (SharedPrefrenceManager.sharedPrefInstance.countryCodeForURL) {
            "sa" -> {
                var ret = true
                if (mobileNo.length == 9) {
                    if ((mobileNo.substring(0).startsWith("5"))) {

                    } else {
                        ret = false
                    }
                } else {
                    ret = false
                }
                if (ret) {
                    return true
                } else {
                    showShortToast(
                        this,
                        getString(R.string.please_enter_valid_mobile) + " " + 5
                    )
                    return false
                }
            }
            "bh" -> {
                var ret = true
                if (mobileNo.length == 8) {
                    if (mobileNo.substring(0).startsWith("3")
                        || mobileNo.substring(0).startsWith("6")
                    ) {

                    } else {
                        ret = false
                    }
                } else {
                    ret = false
                }
                if (ret) {
                    return true
                } else {
                    showShortToast(
                        this,
                        getString(R.string.please_enter_valid_mobile) + " " + 3 + " " + getString(
                            R.string.or
                        ) + " " + 6
                    )
                    return false
                }
            }
            "om" -> {
                var ret = true
                if (mobileNo.length == 8) {
                    if (mobileNo.substring(0).startsWith("7")
                        || mobileNo.substring(0).startsWith("9")
                    ) {

                    } else {
                        ret = false
                    }
                } else {
                    ret = false
                }
                if (ret) {
                    return true
                } else {
                    showShortToast(
                        this,
                        getString(R.string.please_enter_valid_mobile) + " " + 7 + " " + getString(
                            R.string.or
                        ) + " " + 9
                    )
                    return false
                }
            }
            else -> return false
        }


    }

    // set Mobile Length
    private fun setEditTextMaxLength(edittext: EditText, length: Int) {
        // Replaces every existing filter on the field with a single length filter, so any
        // InputFilter set earlier is dropped.
        val lengthFilter = InputFilter.LengthFilter(length)
        edittext.filters = arrayOf<InputFilter>(lengthFilter)
    }

    // setup View Model
    private fun setupViewModel() {
        // ViewModelProviders keeps one CheckOutViewModel per activity across configuration
        // changes. It is built by ViewModelFactory over the Retrofit API service.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(CheckOutViewModel::class.java)

        // Checkout details are requested first and the cart 1500 ms later. Handler() binds to the
        // main thread's looper here, so the delayed cart call and its observe run on the UI
        // thread.
        if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
            val userToken =
                "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!

            getCustomerCheckOutDetails(userToken)
            // Fetch the cart after a short delay
            Handler().postDelayed({
                getCustomerCartAPI(userToken)
            }, 1500)

        } else {
            val quoteID = SharedPrefrenceManager.sharedPrefInstance.guestCartID
            getGuestCheckoutDetails(quoteID)
            // Fetch the cart after a short delay
            Handler().postDelayed({
                getGuestCartAPI(quoteID)
            }, 1500)
        }
    }

    // Check Location Status
    fun isLocationEnabled(context: Context?): Boolean {
        // From KitKat on, LOCATION_MODE is read as an int: a missing setting returns false, and
        // any mode other than LOCATION_MODE_OFF counts as enabled. Older versions read the same
        // key as a string and treat any non-empty value as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val locationMode: Int = try {
                Settings.Secure.getInt(
                    context?.contentResolver,
                    Settings.Secure.LOCATION_MODE
                )
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                return false
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        } else {
            val locationProviders: String = Settings.Secure.getString(
                context?.contentResolver,
                Settings.Secure.LOCATION_MODE
            )
            return !TextUtils.isEmpty(locationProviders)
        }
    }

    // Show Address List Fragment
    private fun showAddressListFragment() {

        // The checkout layout stays hidden while the list is visible. hideAddressListFragment or
        // setSelectedAddressCustomer bring it back.
        findViewById<RelativeLayout>(R.id.rlCheckout).visibility = View.GONE
        fragmentManager.beginTransaction().show(addressListFragment).commit()
    }

    // Add Address List Fragment
    private fun addAddressListFragment() {


        // The fragment learns it was opened from checkout through its "from" argument and is then
        // added hidden under the R.string.browse tag. The isAdded check stops a second call from
        // adding it twice.
        val bundle = Bundle()
        bundle.putString("from", "from_checkout")

        addressListFragment.arguments = bundle
        if (!addressListFragment.isAdded) {
            fragmentManager.beginTransaction().add(
                R.id.addressContainer,
                addressListFragment, getString(R.string.browse)
            ).hide(addressListFragment)
                .commit()
        }

    }

    // Hide Address List Fragment
    fun hideAddressListFragment() {

        // Reverses showAddressListFragment without choosing an address, so addressItemGlobal and
        // the shipping text keep their previous values.
        findViewById<RelativeLayout>(R.id.rlCheckout).visibility = View.VISIBLE
        fragmentManager.beginTransaction().hide(addressListFragment).commit()
    }

    //get Selected Address From Address List Fragment
    fun setSelectedAddressCustomer(addressItem: AddressItem, position: Int) {
        // Handles a customer's address choice. The list closes, the full address is shown and
        // stored as addressItemGlobal, and the cart is revalidated for its coordinates; on success
        // that loads totals and payment methods. The position argument is not read.
        findViewById<RelativeLayout>(R.id.rlCheckout).visibility = View.VISIBLE
        fragmentManager.beginTransaction().hide(addressListFragment).commit()

        val selectedAddress = addressItem.fullAddress()
        findViewById<TextView>(R.id.tvShippingInfo).text = selectedAddress
        addressItemGlobal = addressItem
        validateCustomerCartWithNewCityAPI(addressItem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to fortCallbackManager first, whatever its request code, so the SDK
        // sees its own results. The branches below act only on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data)
        fortCallbackManager!!.onActivityResult(requestCode, resultCode, data)
        if (resultCode==Activity.RESULT_OK){
            // Guest user details
            if(requestCode==200){
                // The extra is cast to a non-null GuestUserInfoDetail, so a result without
                // "guest_info" throws here instead of keeping the old details.
                guestuserInfoDetail=data?.getSerializableExtra("guest_info") as GuestUserInfoDetail
                if (guestuserInfoDetail!!.firstname!=null) {
                    val tvUserInfo: TextView = findViewById(R.id.tvUserInfo)
                    // Guest text puts name, email and mobile on three lines. A digital cart has no
                    // address step, so guest totals are requested as soon as contact details
                    // exist.
                    val data =
                        "${guestuserInfoDetail!!.firstname} ${guestuserInfoDetail!!.lastname}\n${guestuserInfoDetail!!.email}\n${guestuserInfoDetail!!.mobile}"
                    tvUserInfo.text = data
                    if (tvUserInfo.text.isNotEmpty()) {
                        findViewById<ImageView>(R.id.ivUserinfoVerify)
                            .setImageResource(R.drawable.ic_check_mark)
                        if (isDigitalProduct) getGuestTotalInformationAPI()
                    } else
                        findViewById<ImageView>(R.id.ivUserinfoVerify)
                            .setImageResource(R.drawable.ic_exclamation)
                }
            }

            // Shipping address
            if(requestCode==300){
                // The map result replaces addressItemGlobal. Only an address with a non-empty
                // fullAddress() is shown, as "city,full address,", and validated.
                addressItemGlobal= data?.getSerializableExtra("address_item") as AddressItem
                if (addressItemGlobal!!.fullAddress().isNotEmpty()) {
                    val shippingInfoTxt = "${addressItemGlobal!!.city}," +
                        "${addressItemGlobal!!.fullAddress()},"
                    addressItemGlobal!!.buildingNo()
                    addressItemGlobal!!.postcode
                    addressItemGlobal!!.latitude
                    addressItemGlobal!!.longitude
                    val tvShippingInfo =findViewById<TextView>(R.id.tvShippingInfo)
                    tvShippingInfo.text=shippingInfoTxt

                    // countryId is set from the default country code before validation. Later
                    // guest totals and shipping updates send this same item.
                    addressItemGlobal!!.countryId = SharedPrefrenceManager.getSharedPrefInstance().defaultCountryCode
                    validateGuestCartWithNewCityLatLong(addressItemGlobal!!)
                }
            }

            // Employee discount / installment result
            if(requestCode==700){
                // Request 700 checks three outcomes in turn: "installment_option", then
                // "emp_discount_cancelled", then "normal_employee_discount". Nothing happens when
                // addressItemEDS has no full address, and data is expected to be non-null.
                if (addressItemEDS!!.fullAddress().isNotEmpty()) {
                    val extra = data!!.hasExtra("installment_option")
                    if(extra){
                        if(data.getBooleanExtra("installment_option",false)){
                            // Installment path: payment choice is locked to the employee discount
                            // label, and totals reload with the address but without refreshing the
                            // payment list. Place-order then submits an "installment" entry whose
                            // amount is 0.0.
                            paymentOptionSelected(getString(R.string.employee_discount))
                            val btnPO:Button=findViewById(R.id.btnPlaceOrder)
                            btnPO.visibility=View.VISIBLE
                            getCustomerTotalInformationAPI(addressItemEDS!!, false, false)
                            val btnPlaceOrder: Button = findViewById(R.id.btnPlaceOrder)
                            btnPlaceOrder.setOnClickListener {
                                if(data.hasExtra("tenure")){
                                    val tenure:String=data.getStringExtra("tenure")!!
                                    if(tenure.isNotEmpty()) {
                                        var orderRequest = PaymentCartMineOrderReq()
                                        orderRequest.paymentDetails = ArrayList()
                                        val paymentDetails = PaymentDetailsItem()
                                        val installmentOption = PaymentMethod()
                                        installmentOption.code="installment"
                                        installmentOption.installmentTenures=data.getStringExtra("tenure")
                                        installmentOption.amountToPay=0.0
                                        paymentDetails.amount = installmentOption.amountToPay
                                        paymentDetails.paymentCode = installmentOption.code
                                        // The tenure extra must parse as an int; for example "12"
                                        // becomes 12, while non-numeric text throws
                                        // NumberFormatException. An empty tenure makes the click
                                        // do nothing.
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
                        // Cancelled discount: the qitaf and promo sections come back, payment
                        // choice is unlocked and place-order is hidden. Totals then reload with a
                        // shipping update that refills the payment list.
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
                            // Normal discount hides the promo section only when the flag is true,
                            // but totals reload whenever the extra is present.
                            val extraNormalDiscount = data.hasExtra("normal_employee_discount")
                            if(extraNormalDiscount){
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
                // Profile edits return under request code 900. The user row is rebuilt from stored
                // values in the same format setUpUI uses.
                val sharedPrefrenceManager = SharedPrefrenceManager.getSharedPrefInstance()
                if(sharedPrefrenceManager.isCustomer()) {
                    val data =
                        "${sharedPrefrenceManager.firstName} ${sharedPrefrenceManager.lastName}\n${sharedPrefrenceManager.userEmail}, ${sharedPrefrenceManager.mobile}"
                    findViewById<TextView>(R.id.tvUserInfo).text = data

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

    private fun setBottomSheet() {
        // Both sheets use the same callbacks on R.id.bg. onSlide shows the view with alpha equal
        // to slideOffset, which runs from 0 when collapsed to 1 when expanded, and reaching
        // STATE_COLLAPSED hides it again.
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

        // The close control of the timings sheet uses the same toggle, so it closes an expanded
        // sheet and expands any other state.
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

    private fun showDeliveryTimingsList(deliveryTimings:List<String>){
        // Replaces the timing rows with the options from the first element of the checkout-details
        // response.
        deliveryTimingsAdapter.setTimingsList(deliveryTimings)
    }

    private fun showPaymentsList(paymentList: List<PaymentMethod>) {
        // The adapter also gets the ViewModel and, when known, the grand total string. The scroll
        // is posted so it runs after work already queued on the UI thread, which brings the bottom
        // of the page into view.
        paymentsListAdapter.addPayments(paymentList)
        paymentsListAdapter.setViewModel(viewModel)
        if(totalAmountToPay!!.isNotEmpty()) paymentsListAdapter.setTotalAmountToPay(totalAmountToPay!!)
        findViewById<NestedScrollView>(R.id.scrollView).post {
            findViewById<NestedScrollView>(R.id.scrollView).fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun setdeliveryTimeBottomSheetState() {
        // Toggle rule: STATE_EXPANDED becomes collapsed, and every other state becomes expanded.
        bottomSheetDeliveryTimings!!.state =
            if (bottomSheetDeliveryTimings!!.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setBottomSheetState() {
        // Same toggle for the payments sheet. Callers use it both to open the sheet and to close
        // it after a choice.
        bottomSheetPayments!!.state =
            if (bottomSheetPayments!!.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
    }

    private fun codOrPOD(paymentMethod: PaymentMethod){
        // Cash on delivery and pay on delivery share this path. allowOTPVerify must be non-null.
        // When it is true an OTP is sent and its observers continue to verification and then
        // confirmation; otherwise the payment is confirmed at once.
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

    private fun paymentOptionSelected(paymentType:String){
        // Locks in the choice. The qitaf and promo sections hide, and the label stops responding
        // and shows the given title with a lock icon. Applying quick recharge or cancelling the
        // employee discount undoes this.
        findViewById<ConstraintLayout>(R.id.llQitaf).visibility=View.GONE
        findViewById<ConstraintLayout>(R.id.llPromoCode).visibility=View.GONE
        findViewById<TextView>(R.id.tvChoosePayment).isClickable=false
        findViewById<TextView>(R.id.tvChoosePayment).setTextColor(Color.parseColor("#000000"))
        findViewById<TextView>(R.id.tvChoosePayment).text = paymentType
        findViewById<TextView>(R.id.tvChoosePayment).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_payment_method, 0, R.drawable.ic_lock, 0)
    }

    override fun getSelectedPaymentType(paymentMethod: PaymentMethod, position: Int) {
        // The method's title and amountToPay are expected to be non-null. The place-order click is
        // bound before the code switch, so for codes other than the three below the button action
        // is set but its visibility is unchanged.
        paymentOptionSelected(paymentMethod.title!!)
        amountToPay = paymentMethod.amountToPay!!
        val btnPlaceOrder = findViewById<Button>(R.id.btnPlaceOrder)
        btnPlaceOrder.setOnClickListener {
            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
                placeOrderAPICustomer(paymentMethod)
            } else {
                placeOrderAPIGuest(paymentMethod)
            }
        }
        setBottomSheetState()
        // "ewallet" only reveals place-order. "cashondelivery" starts the OTP or confirm path.
        // "payondelivery" first shows an acknowledgement dialog and then takes the same path.
        when (paymentMethod.code) {
            "ewallet" -> {
                findViewById<Button>(R.id.btnPlaceOrder).visibility = VISIBLE
            }
            "cashondelivery" -> {
                codOrPOD(paymentMethod)
            }
            "payondelivery" -> {
                showOkAlert(this,paymentMethod)
            }
        }
    }

    fun showOkAlert(context: Context, paymentMethod: PaymentMethod) {
        // The dialog cannot be cancelled by back or by outside taps, so pay on delivery continues
        // only through its OK button.
        var dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.alert_ok)
        dialog.setCancelable(false)
        val okBtn = dialog.findViewById<Button>(R.id.ok_btn)
        okBtn.setOnClickListener {
            dialog.dismiss()
            codOrPOD(paymentMethod)
        }
        dialog.show()
    }

    override fun getSTCPayMobileNo(
        paymentMethod: PaymentMethod,
        position: Int,
        mobile: String
    ) {
        // For stcpay the mobile is stored for the order builder and place-order becomes visible at
        // once; no confirm call runs before the order.
        amountToPay = paymentMethod.amountToPay!!
        paymentOptionSelected(paymentMethod.title!!)
        setBottomSheetState()
        findViewById<Button>(R.id.btnPlaceOrder).visibility = VISIBLE
        stcPayMobile = mobile
        findViewById<Button>(R.id.btnPlaceOrder).setOnClickListener {
            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
                placeOrderAPICustomer(paymentMethod)
            } else {
                placeOrderAPIGuest(paymentMethod)
            }
        }
    }

    override fun addNewCard(paymentMethod: PaymentMethod, position: Int) {
        // The device ID is read again on every card choice. An exception leaves it empty and shows
        // the exception text in a toast, and an empty ID stops the flow in the else branch.
        try {
            FORT_SDK_DEVICE_ID = FortSdk.getDeviceId(WeakReference(this).get())
        } catch (e: Exception) {
            e.printStackTrace()
            FORT_SDK_DEVICE_ID = ""
            showShortToast(this, "" + e.toString())
        }

        if (!FORT_SDK_DEVICE_ID.isNullOrEmpty()) {
            // A new card clears cardToken so getRequest sends an empty token_name. The order is
            // then placed as a new "payfort" method that carries only the code and amountToPay.
            amountToPay = paymentMethod.amountToPay!!
            cardToken = ""
            setBottomSheetState()
            findViewById<Button>(R.id.btnPlaceOrder).visibility = VISIBLE
            paymentOptionSelected(paymentMethod.title!!)
            findViewById<Button>(R.id.btnPlaceOrder).setOnClickListener {
                val paymentMtd = PaymentMethod()
                paymentMtd.code = "payfort"
                paymentMtd.amountToPay = amountToPay
                if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
                    placeOrderAPICustomer(paymentMtd)
                } else {
                    placeOrderAPIGuest(paymentMtd)
                }
            }
        } else {
            val string = getString(R.string.fort_sdk_deviceid_fail)
            showShortToast(this, string)
        }
    }

    override fun getSelectedCard(cardItem: CardsListResponseItem, position: Int) {
        try {
            FORT_SDK_DEVICE_ID = FortSdk.getDeviceId(WeakReference(this).get())
        } catch (e: Exception) {
            e.printStackTrace()
            FORT_SDK_DEVICE_ID = ""
            showShortToast(this, "" + e.toString())
        }

        if (!FORT_SDK_DEVICE_ID.isNullOrEmpty()) {
            // A saved card keeps its token_name for the SDK request, and the payment label is
            // fixed to "Credit Card".
            cardToken = cardItem.token_name
            paymentOptionSelected("Credit Card")

            val currencyCode = SharedPrefrenceManager.getSharedPrefInstance().getDefaultCurrencyCode()
            // After a Qitaf payment the card is charged the remaining amount, otherwise the total
            if (qitafPaymentDone && findViewById<TextView>(R.id.tvRemainingAmount).text
                    .toString().isNotEmpty()
            ) {
                if (findViewById<TextView>(R.id.tvRemainingAmount).text != null
                    && findViewById<TextView>(R.id.tvRemainingAmount).text.isNotEmpty()
                ) {
                    amountToPay = findViewById<TextView>(R.id.tvRemainingAmount).text.toString()
                        .replace(",", "").replace(currencyCode, "").toDouble()
                }
            } else {
                // Without a confirmed qitaf payment, the full total text is parsed the same way;
                // empty text leaves amountToPay unchanged.
                if (findViewById<TextView>(R.id.tvTotal).text != null && findViewById<TextView>(R.id.tvTotal).text.isNotEmpty()) {
                    amountToPay = findViewById<TextView>(R.id.tvTotal).text.toString()
                        .replace(",", "")
                        .replace(currencyCode, "").toDouble()
                }
            }
            findViewById<ConstraintLayout>(R.id.llCreditCard).visibility = VISIBLE
            findViewById<Button>(R.id.btnPlaceOrder).visibility = VISIBLE

            // As with a new card, the order goes out as a "payfort" method with amountToPay, which
            // here came from the parsed text.
            findViewById<Button>(R.id.btnPlaceOrder).setOnClickListener {
                val paymentMtd = PaymentMethod()
                paymentMtd.code = "payfort"
                paymentMtd.amountToPay = amountToPay
                if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
                    placeOrderAPICustomer(paymentMtd)
                } else {
                    placeOrderAPIGuest(paymentMtd)
                }
            }

            setBottomSheetState()
            findViewById<TextView>(R.id.tvCardName).text = cardItem.card_holder_name
            findViewById<TextView>(R.id.tvCardNo).text = cardItem.card_number
            findViewById<TextView>(R.id.tvCardExpiry).text =
                cardItem.expiry_month + "/" + cardItem.expiry_year

            // The extension is taken from the URL path after dropping any query or fragment, so
            // "icons/card.svg?v=2" gives "svg". SVG images load as PictureDrawable through
            // SvgSoftwareLayerSetter; all others load as bitmaps with full disk caching.
            val extension: String = File(cardItem.image.substringBefore('?').substringBefore('#')).extension
            if (extension.toLowerCase(Locale.getDefault()) == "svg") {
                GlideApp.with(this)
                    .`as`(PictureDrawable::class.java)
                    .error(R.drawable.ic_place_holder)
                    .listener(SvgSoftwareLayerSetter())
                    .load(cardItem.image)
                    .apply(RequestOptions().error(R.drawable.ic_place_holder))
                    .into(findViewById<ImageView>(R.id.ivCardType))
            } else {
                GlideApp.with(this)
                    .load(cardItem.image)
                    .error(R.drawable.ic_place_holder)
                    .placeholder(R.drawable.ic_place_holder)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(findViewById<ImageView>(R.id.ivCardType))
            }
        } else {
            val string = getString(R.string.fort_sdk_deviceid_fail)
            showShortToast(this, string)
        }
    }

    internal fun confirmPaymentCustomerCOD(paymentMethod: PaymentMethod) {
        // Builds a one-entry confirm request. For "qitaf" with a known qitafAmount it sends that
        // amount with the customer's stored mobile, the default prefix and qitafOTP. Any other
        // method sends its own amountToPay.
        val tokenWithBearer = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken()!!
        val selectedCityValue = SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()

        val paymentDetailRequest = PaymentDetailsConfirmRequest()
        paymentDetailRequest.paymentDetails = ArrayList()
        val paymentDetailItem = PaymentDetailsItem()
        paymentDetailItem.paymentCode = paymentMethod.code

        // qitafAmount is parsed as a double here. When it is empty, the method's own amount is
        // sent even for the "qitaf" code.
        if (paymentMethod.code == "qitaf" && qitafAmount.isNotEmpty()) {
            paymentDetailItem.amount = qitafAmount.toDouble()
            paymentDetailItem.mobile = SharedPrefrenceManager.getSharedPrefInstance().getMobile()
            paymentDetailItem.countryCode = SharedPrefrenceManager.getSharedPrefInstance().getDefaultMobilePrefix()
            paymentDetailItem.otp = qitafOTP
        } else {
            paymentDetailItem.amount = paymentMethod.amountToPay
        }

        paymentDetailRequest.paymentDetails?.add(paymentDetailItem)

        // The place-order click is rebound right after the confirm request starts. The button
        // itself becomes visible only when confirmPaymentCustomer's observer reaches its non-qitaf
        // branch on a 200.
        confirmPaymentCustomer(tokenWithBearer, selectedCityValue, paymentDetailRequest)
        findViewById<Button>(R.id.btnPlaceOrder).setOnClickListener {
            placeOrderAPICustomer(paymentMethod)
        }
    }

    internal fun confirmPaymentGuestCOD(paymentMethod: PaymentMethod) {
        // Guest version of confirmPaymentCustomerCOD. It differs only in its key, the guest cart
        // ID, and in the qitaf mobile, which comes from the guest details or, when they hold none,
        // from the qitaf field.
        val guidCustomer = SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID()
        val selectedCityValue = SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()

        val paymentDetailRequest = PaymentDetailsConfirmRequest()
        paymentDetailRequest.paymentDetails = ArrayList()
        val paymentDetailItem = PaymentDetailsItem()

        paymentDetailItem.paymentCode = paymentMethod.code
        if (paymentMethod.code == "qitaf" && qitafAmount.isNotEmpty()) {
            paymentDetailItem.amount = qitafAmount.toDouble()

            // Guest details without a mobile fall back to the number typed into the qitaf field.
            if (guestuserInfoDetail?.mobile == null) {
                paymentDetailItem.mobile =
                    findViewById<EditText>(R.id.etQitafMobile).text.toString()
            } else {
                paymentDetailItem.mobile = guestuserInfoDetail!!.mobile!!
            }

            paymentDetailItem.countryCode = SharedPrefrenceManager.getSharedPrefInstance().getDefaultMobilePrefix()
            paymentDetailItem.otp = qitafOTP
        } else {
            paymentDetailItem.amount = paymentMethod.amountToPay
        }

        paymentDetailRequest.paymentDetails?.add(paymentDetailItem)

        confirmPaymentGuest(guidCustomer, selectedCityValue, paymentDetailRequest)
        findViewById<Button>(R.id.btnPlaceOrder).setOnClickListener {
            placeOrderAPIGuest(paymentMethod)
        }
    }

    /**
     * Builds paymentDetails in one of three shapes. Without qitaf it is [method with its
     * amountToPay]. With partial qitaf it is [qitaf with qitafAmount, method with amountToPay].
     * With full qitaf it is [qitaf] alone. For example, qitafAmount "30" and amountToPay 70.0 give
     * a partial order of 30.0 then 70.0.
     */
    private fun placeOrderAPICustomer(paymentMethod: PaymentMethod) {

        val orderBody = PaymentCartMineOrderReq()
        orderBody.paymentDetails = ArrayList()

        val paymentDetailsItem1 = PaymentDetailsItem()
        val paymentDetailsItem2 = PaymentDetailsItem()

        // The stcpay mobile is put on the method entry before the qitaf decision, so it is dropped
        // whenever a full qitaf payment leaves that entry out.
        if (paymentMethod.code == "stcpay" && stcPayMobile.isNotEmpty()) {
            paymentDetailsItem1.countryCode = SharedPrefrenceManager.getSharedPrefInstance().defaultMobilePrefix
            paymentDetailsItem1.mobile = stcPayMobile
        }

        // A qitaf entry is included only after a confirmed qitaf payment with a known amount.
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

        // The same orderBody and method go to the API. The method code later decides between the
        // card SDK and a direct status confirmation.
        placeOrderCustomerAPI(paymentMethod, orderBody)
    }

    /**
     * Guest mirror of placeOrderAPICustomer, with the same three paymentDetails shapes; the order
     * is placed against the guest cart ID.
     */
    private fun placeOrderAPIGuest(paymentMethod: PaymentMethod) {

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
        // An empty list leaves the label and adapter untouched. The label counts lines, not units:
        // two lines with qty 2 and 3 show (2), while the cart count saved by the callers is 5.
        if (cartProductResponse.size > 0) {
            findViewById<TextView>(R.id.tvItemsCount).text =
                getString(R.string.your_items) + " (" + cartProductResponse.size.toString() + ")"
            cartProductListAdapter.addCartList(cartProductResponse)
            cartProductListAdapter.notifyDataSetChanged()
        }

    }

    private fun getGuestCartAPI(quoteId: String) {
        // Loads the guest cart for the selected city. A non-empty body replaces the cached lines
        // and saves the summed qty as the cart count. A body is expected on SUCCESS.
        val selectedCityValue = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

        viewModel.getGuestCartListAPI(quoteId, selectedCityValue)
            .observe(this, Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        var totalCartQuantity = 0
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        if (it.data?.body()!!.isNotEmpty()) {
                            arrCartItemResponseItem.clear()
                            arrCartItemResponseItem.addAll(it.data.body()!!)
                            showCartproductList(arrCartItemResponseItem)

                            arrCartItemResponseItem.forEach { cartItem ->
                                totalCartQuantity = totalCartQuantity.plus(cartItem.qty)
                            }

                            SharedPrefrenceManager.getSharedPrefInstance().setCartCount(totalCartQuantity)

                        } else {
                            arrCartItemResponseItem.clear()

                            findViewById<RecyclerView>(R.id.cartProductsRecyclerView).visibility = View.GONE

                            // An empty cart ends checkout immediately, so a cart edit that removes
                            // the last line also closes this screen.
                            finish()
                        }
                    }

                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * The argument is the customer bearer token. Only the first element of the response is read;
     * it drives delivery times, quick recharge, employee discount, promo and the virtual-product
     * layout. Unlike the guest version, is_DirectRecharge is not set here, and LOADING does not
     * show the spinner.
     */
    private fun getCustomerCheckOutDetails(previousIntentVal: String) {

        viewModel.getCustomerCheckoutDetails(
            previousIntentVal
        ).observe(this, Observer {
            when (it?.status) {
                Status.SUCCESS -> {

                    if (it.data?.code() == 400) {
                        val jsonObject =
                            JSONObject(it.data.errorBody()?.string())

                        showShortToast(
                            this@CheckOutActivity,
                            jsonObject.getString("message")
                        )
                    }
                    if (it.data?.code() == 200) {

                        if (it.data.body()!!.isNotEmpty()) {

                            if (!it.data.body()?.get(0)?.deliveryTimeOptions!!.isEmpty()){
                                showDeliveryTimingsList(
                                    it.data.body()?.get(0)?.deliveryTimeOptions!!
                                )
                            }

                            // Direct recharge shows the quick recharge section, collects its
                            // products and hides the user row.
                            if (it.data.body()?.get(0)?.isDirectRecharge!!) {

                                findViewById<ConstraintLayout>(R.id.llQuickRecharge).visibility = View.VISIBLE

                                //to get directrecharge products
                                if (it.data.body()?.get(0)?.directRechargeProducts!!.isNotEmpty()) {
                                    directRechargeProducts.addAll(it.data.body()?.get(0)?.directRechargeProducts!!)
                                }

                                findViewById<RelativeLayout>(R.id.rlUserInfo).visibility = View.GONE

                            } else {
                                findViewById<ConstraintLayout>(R.id.llQuickRecharge).visibility = View.GONE
                            }

                            // The employee discount row appears only when the flag is set and both
                            // email and mobile are verified. If the flag is set but verification
                            // is missing, the row keeps its layout visibility.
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


                            // Virtual carts hide shipping and delivery time and set
                            // isDigitalProduct. Unless the cart is also a direct recharge, totals
                            // load right away with addressItemEDS and isDigitalProduct true, so
                            // the shipping update carries no address.
                            if (it.data.body()?.get(0)?.isVirtual!!) {
                                //digital product without shipping info
                                findViewById<RelativeLayout>(R.id.rlShipping).visibility = View.GONE
                                findViewById<View>(R.id.line6).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.rlChooseDelivery).visibility = View.GONE
                                findViewById<View>(R.id.line10).visibility = View.GONE

                                isDigitalProduct = true

                                //get digital product total information
                                if (!it.data.body()?.get(0)?.isDirectRecharge!!) {
                                    getCustomerTotalInformationAPI(
                                        addressItemEDS,
                                        true, true
                                    )
                                }

                            } else {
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

    /**
     * Guest version of getCustomerCheckOutDetails. It also records is_DirectRecharge, has no
     * employee discount handling, and does not request totals for virtual carts; for guests that
     * happens once contact details return.
     */
    private fun getGuestCheckoutDetails(quoteId: String) {
        viewModel.getGuestCheckoutDetails(quoteId)
            .observe(this, Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        if (it.data?.code() == 400) {

                            val errorJSON = it.data.errorBody()?.string()
                            val jsonString = JSONObject(errorJSON)
                            val errorMessage = jsonString.getString("message")
                            showShortToast("$errorMessage")

                        }

                        if (it.data?.code() == 200) {
                            if (it.data.body()!!.isNotEmpty()) {
                                if (it.data.body()?.get(0)?.deliveryTimeOptions!!.isNotEmpty()) {
                                    showDeliveryTimingsList(
                                        it.data.body()?.get(0)?.deliveryTimeOptions!!
                                    )
                                }
                                if (it.data.body()?.get(0)?.isDirectRecharge!!) {
                                    findViewById<ConstraintLayout>(R.id.llQuickRecharge).visibility = View.VISIBLE
                                    is_DirectRecharge = true


                                    if (it.data.body()?.get(0)?.directRechargeProducts!!.isNotEmpty()) {
                                        directRechargeProducts.addAll(it.data.body()?.get(0)?.directRechargeProducts!!)

                                    }
                                    // hide user info
                                    findViewById<RelativeLayout>(R.id.rlUserInfo).visibility = View.GONE
                                } else {
                                    findViewById<ConstraintLayout>(R.id.llQuickRecharge).visibility = View.GONE
                                    is_DirectRecharge = false
                                }
                                if (it.data.body()?.get(0)?.isEnablePromo!!) {
                                    findViewById<ConstraintLayout>(R.id.llPromoCode).visibility = View.VISIBLE
                                } else {
                                    findViewById<ConstraintLayout>(R.id.llPromoCode).visibility = View.GONE
                                }
                                if (it.data.body()?.get(0)?.isVirtual!!) {
                                    findViewById<RelativeLayout>(R.id.rlShipping).visibility = View.GONE
                                    findViewById<View>(R.id.line6).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.rlChooseDelivery).visibility = View.GONE
                                    findViewById<View>(R.id.line10).visibility = View.GONE
                                    // isDigitalProduct is return true
                                    isDigitalProduct = true
                                } else {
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

    private fun getCustomerCartAPI(token: String) {
        val storeCode = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        // Customer cart loader matching getGuestCartAPI, except that it also makes the list
        // visible. Wishlist and cart edits call it again to refresh the list and the count. An
        // empty cart closes checkout.
        viewModel.getCustomerCartListAPI(token, storeCode).observe(this, Observer {
            when (it?.status) {
                Status.SUCCESS -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    if (it.data!!.body()!!.isNotEmpty()) {
                        arrCartItemResponseItem.clear()
                        arrCartItemResponseItem.addAll(it.data.body()!!)
                        findViewById<RecyclerView>(R.id.cartProductsRecyclerView).visibility = View.VISIBLE

                        showCartproductList(arrCartItemResponseItem)
                        var totalQty=0
                        for(item in arrCartItemResponseItem){
                            totalQty+=item.qty
                        }
                        SharedPrefrenceManager.getSharedPrefInstance().setCartCount(totalQty)

                    } else {
                        arrCartItemResponseItem.clear()
                        findViewById<RecyclerView>(R.id.cartProductsRecyclerView).visibility = View.GONE
                        finish()

                    }
                }
                Status.LOADING -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                }
            }
        })
    }

    private fun validateCustomerCartWithNewCityAPI(addressItem: AddressItem) {
        val token = "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
        val storeCode = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        // The cart is checked against the address coordinates for the selected store. A 400 marks
        // the address with an exclamation icon. A 200 whose first element has type "success" marks
        // it checked and loads totals with a shipping update. Any other type leaves the icon as it
        // was and loads nothing.
        viewModel.validateCustomerCartWithNewCity(
            token,
            storeCode,
            addressItem.latitude,
            addressItem.longitude
        ).observe(this, Observer {
            when (it?.status) {
                Status.SUCCESS -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    if (it.data?.code() == 400) {
                        findViewById<ImageView>(R.id.ivShippinginfoVerify).setImageResource(R.drawable.ic_exclamation)
                        val errorJSON = it.data.errorBody()?.string()
                        val jsonString = JSONObject(errorJSON)
                        val errorMessage = jsonString.getString("message")
                        showShortToast("$errorMessage")

                    }
                    if (it.data?.code() == 200) {

                        // Only the first element's type is read from the validation response.
                        val type = it.data.body()?.get(0)?.type
                        if (type == "success") {
                            findViewById<ImageView>(R.id.ivShippinginfoVerify).setImageResource(R.drawable.ic_check_mark)
                            getCustomerTotalInformationAPI(addressItem, true,false)

                        }


                    }


                }
                Status.LOADING -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                }
            }
        })
    }

    private fun validateGuestCartWithNewCityLatLong(addressItem: AddressItem) {
        val request = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
        val storeCode = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        // Guest mirror of validateCustomerCartWithNewCityAPI. A "success" type leads to
        // getGuestTotalInformationAPI, which refreshes the totals and the payment list.
        viewModel.validateGuestCartWithNewCityLatLong(request, storeCode, addressItem.latitude, addressItem.longitude
        ).observe(this, Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                            if (it.data?.code() == 400) {
                                findViewById<ImageView>(R.id.ivShippinginfoVerify).setImageResource(R.drawable.ic_exclamation)
                                val errorJSON = it.data.errorBody()?.string()
                                val jsonString = JSONObject(errorJSON)
                                val errorMessage = jsonString.getString("message")
                                showShortToast("$errorMessage")

                            }
                            if (it.data?.code() == 200) {

                                val type = it.data.body()?.get(0)?.type
                                if (type == "success") {
                                    findViewById<ImageView>(R.id.ivShippinginfoVerify).setImageResource(R.drawable.ic_check_mark)
                                    getGuestTotalInformationAPI()

                                }


                            }

                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            })
    }

    //region Variables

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
        // The isDigitalProduct parameter shadows the field of the same name, so each caller
        // decides per call whether an address is attached to the shipping information.
        val userToken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
        val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

        val shippingInformation = ShippingInformation()
        val addressInformation: AddressInformation

        // The totals body wraps the given address even for digital calls; only the shipping
        // information depends on isDigitalProduct.
        val totalAddressInformation = TotalAddressInformation(addressItem)


        if (!isDigitalProduct) {
            addressInformation = AddressInformation()
            addressInformation.billingAddress = addressItem
            addressInformation.shippingAddress = addressItem
            shippingInformation.addressInformation = addressInformation
            // This is where addressItemEDS follows the address sent, so promo and confirm reloads
            // that pass false move it too.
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
                        if (resource.data != null && resource.data!!.code() == 400) {
                            val jObjError =
                                JSONObject(resource.data!!.errorBody()?.string())
                            this@CheckOutActivity.showShortToast("" + jObjError.getString("message"))
                        }
                        // Success here is checked on the raw OkHttp status code, while the 400
                        // check uses Response.code(); both read the same HTTP status.
                        if (resource.data != null && resource.data!!.raw() != null && resource.data!!.raw().code == 200) {
                            loading.visibility = View.GONE
                            llPaymentInfo.visibility = View.VISIBLE
                            // totalSegments and extensionAttributes are expected to be present in
                            // a 200 body.
                            val totalSegments = resource.data!!.body()?.extensionAttributes?.totalSegments!!
                            val extensionAttributes = resource.data!!.body()?.extensionAttributes!!



                            // Paid and remaining amounts show only while radioQitaf is checked,
                            // and the paid row also needs a non-empty paidAmount.
                            if (radioQitaf.isChecked && extensionAttributes.paidAmount!!.isNotEmpty()) {
                                lblPaidAmount.visibility = View.VISIBLE
                                tvPaidAmount.visibility = View.VISIBLE
                                tvPaidAmount.text = extensionAttributes.paidAmount!!
                            }

                            if (radioQitaf.isChecked) {
                                lblRemainingAmount.visibility = View.VISIBLE
                                tvRemainingAmount.visibility = View.VISIBLE
                                tvRemainingAmount.text = extensionAttributes.amountToPaid!!

                                // An empty remaining amount means qitaf covers everything: the
                                // flag is set, payment is locked to "Qitaf" and place-order shows.
                                if (extensionAttributes.amountToPaid.isNullOrEmpty())
                                    fullPaymentViaQitaf = true

                                if (fullPaymentViaQitaf) {
                                    paymentOptionSelected("Qitaf")
                                    btnPlaceOrder.visibility = View.VISIBLE
                                }
                            }

                            var subTotal = ""
                            var shippingFee = ""
                            var vat = ""
                            var grandTotal = ""
                            var discount = ""
                            var codFee = ""

                            // Each segment is matched by code, and the last match wins. For
                            // example, net_total "90.00", shipping_fee_with_tax "10.00",
                            // vat_amount "15.00" and grand_total "115.00" with currency "SAR" show
                            // "115.00 SAR" as the total and store "115.00" in totalAmountToPay. A
                            // missing code leaves an empty value, shown as just the currency.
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
                            totalAmountToPay = grandTotal

                            // The coupon on the cart decides the promo button. A non-empty
                            // couponCode fills the field and sets R.string.remove, which
                            // promoCodeApply reads to choose removal.
                            if (resource.data!!.body()?.couponCode != null && resource.data!!.body()?.couponCode!!.isNotEmpty()) {
                                etPromoCode.setText(resource.data!!.body()?.couponCode!!)
                                btnApplyPromo.text = getString(R.string.remove)
                            } else
                                btnApplyPromo.text = getString(R.string.apply)

                            // The discount and cash-on-delivery fee rows appear only when their
                            // segments are present and non-empty.
                            if (discount.isNotEmpty()) {
                                lblDiscount.visibility = View.VISIBLE
                                tvDiscount.visibility = View.VISIBLE
                                tvDiscount.text = "$discount $currency"
                            } else {
                                lblDiscount.visibility = View.GONE
                                tvDiscount.visibility = View.GONE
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


                            // The shipping update reuses the token, city and the
                            // ShippingInformation built above, which holds no address when
                            // isDigitalProduct was true.
                            if (callShippingAPI && !qitafPaymentDone)
                                updateCustomerShippingInformation(
                                    userToken,
                                    city,
                                    shippingInformation
                                )

                        }
                    }
                    Status.LOADING -> {
                        loading.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
        })
    }

    private fun updateCustomerShippingInformation(
        token: String,
        city: String,
        shippingInformation: ShippingInformation
    ) {
        // Turns the shipping response into the payment list. With an empty paymentMethodsAndroid
        // nothing changes. For example, enabled cashondelivery and qitaf plus a disabled stcpay
        // show the qitaf section and list only cashondelivery.
        viewModel.updateCustomerShippingInformation(token, city, shippingInformation)
            .observe(this, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                            if (!resource.data?.body()?.extension_attributes?.paymentMethodsAndroid!!.isEmpty()) {
                                val tempPaymentList =
                                    resource.data.body()?.extension_attributes?.paymentMethodsAndroid!!

                                // keep only the enabled payment methods
                                val list: ArrayList<PaymentMethod> = arrayListOf()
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

                                val paymentList: ArrayList<PaymentMethod> = arrayListOf()
                                list.forEach {
                                    if (it.code != "qitaf")
                                        paymentList.add(it)
                                }

                                showPaymentsList(paymentList)
                                findViewById<TextView>(R.id.tvChoosePayment).visibility = View.VISIBLE
                            }
                        }
                        Status.LOADING -> findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        else -> {}
                    }
                }
            })
    }

    private fun getGuestTotalInformationAPI() {
        // Guest totals use the guest cart ID and selected city. Digital carts send an empty
        // AddressItem and a ShippingInformation without an address; other carts send
        // addressItemGlobal as both billing and shipping address.
        val quoteID: String =
            SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID()
        val city = SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()

        val shippingAddress: AddressItem
        val shippingInformation = ShippingInformation()
        if (isDigitalProduct) {
            shippingAddress = AddressItem()
        } else {
            val addressInformation = AddressInformation()
            addressInformation.billingAddress = addressItemGlobal
            addressInformation.shippingAddress = addressItemGlobal
            shippingInformation.addressInformation = addressInformation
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
                                // Same parsing and display rules as the customer totals observer,
                                // also reading the raw status code.
                                if (resource.data.raw() != null && resource.data.raw().code.equals(
                                        200
                                    )
                                ) {
                                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                    findViewById<ConstraintLayout>(R.id.llPaymentInfo).visibility = View.VISIBLE

                                    val listSegments: List<TotalSegment> =
                                        resource.data.body()?.extensionAttributes?.totalSegments!!

                                    val objectExtensionAttribute: TotalExtensionAttributes =
                                        resource.data.body()?.extensionAttributes!!

                                    // if qitaf selected
                                    if (findViewById<CheckBox>(R.id.radioQitaf).isChecked) {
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
                                        findViewById<TextView>(R.id.tvRemainingAmount).text =
                                            objectExtensionAttribute.amountToPaid!!

                                        // nothing left to pay: Qitaf covers the whole amount
                                        if (objectExtensionAttribute.amountToPaid.isNullOrEmpty()) {
                                            fullPaymentViaQitaf = true
                                        }

                                        if (fullPaymentViaQitaf) {
                                            paymentOptionSelected("Qitaf")
                                            findViewById<Button>(R.id.btnPlaceOrder).visibility = View.VISIBLE
                                        }
                                    }

                                    var netTotal = ""
                                    var shippingFee = ""
                                    var vatAmount = ""
                                    var grandTotal = ""
                                    var discountTotal = ""
                                    var codFee = ""

                                    // Segments are matched by code with the last match winning,
                                    // exactly as in the customer totals.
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
                                    totalAmountToPay = grandTotal

                                    // A null couponCode and an empty one both leave the promo
                                    // button on R.string.apply.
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

                                    // Unlike the customer version there is no flag here: shipping
                                    // information is refreshed on every successful guest totals
                                    // response until a qitaf payment is done.
                                    if (!qitafPaymentDone)
                                        updateGuestShippingInformation(
                                            quoteID,
                                            city,
                                            shippingInformation
                                        )
                                }
                            }
                        }
                        Status.LOADING -> findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        else -> {}
                    }
                }
            })
    }

    private fun updateGuestShippingInformation(
        quoteID: String,
        city: String,
        shippingInformation: ShippingInformation
    ) {
        // A 400 or 500 shows the error message. A 200 refreshes the list only when
        // extension_attributes.paymentMethod is non-empty, but the rows themselves come from
        // paymentMethodsAndroid, filtered to enabled entries with "qitaf" moved to its own
        // section.
        viewModel.updateGuestShippingInformation(
            quoteID,
            city,
            shippingInformation
        ).observe(this) { response ->
            response?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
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
                                val numbers: List<PaymentMethod>? =
                                    shippingInformationResponse?.extension_attributes?.paymentMethod
                                if (numbers!!.isNotEmpty()) {
                                    val paymentMethodAndroid: List<PaymentMethod>? =
                                        it.data!!.body()?.extension_attributes?.paymentMethodsAndroid
                                    val enabledPaymentList =
                                        paymentMethodAndroid!!.filter { it.enabled!! }
                                    // Qitaf is shown in its own section instead of the payment list
                                    for (i in enabledPaymentList) {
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
        // On a 200, totals reload for addressItemGlobal without refreshing payment methods.
        // Passing isDigitalProduct false also copies that address into addressItemEDS. The button
        // is set to remove at once, and the totals observer later sets it again from the returned
        // coupon.
        viewModel.applyCustomerPromoCode(
            token,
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
                                showShortToast(
                                    this,
                                    getString(R.string.prom_code_applied)
                                )
                                getCustomerTotalInformationAPI(
                                    addressItemGlobal,
                                    callShippingAPI = false,
                                    isDigitalProduct = false
                                )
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
        // Guest apply shows the server's msg instead of a fixed string and acts only when that msg
        // is non-empty. Guest totals then reload, which also refreshes the payment list.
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
        // Removal resets the button to apply and clears the field before reloading totals, so the
        // totals observer sees no coupon. Nothing happens if the 200 body has an empty msg.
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
                                if (it.data!!.body()?.msg!!.isNotEmpty()) {
                                    showShortToast(this, it.data!!.body()?.msg!!)
                                    findViewById<Button>(R.id.btnApplyPromo).setText(R.string.apply)
                                    findViewById<EditText>(R.id.etPromoCode).setText("")

                                    getCustomerTotalInformationAPI(
                                        addressItemGlobal,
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
        // Guest removal follows the same order of steps as the customer one, then reloads guest
        // totals.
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
     * The response is handled by SendOtpCustomerCodObserver. It receives the token and the chosen
     * method so it can continue the cash-on-delivery flow.
     */
    internal fun sendOTPCustomerCOD(token: String, paymentMethod: PaymentMethod) {
        viewModel.sendOTPCustomerCOD(
            token
        ).observe(this, SendOtpCustomerCodObserver(this, token, paymentMethod))
    }

    internal fun sendOTPGuestCOD(quoteID: String, paymentMethod: PaymentMethod) {
        // Guest OTP is keyed by cart ID. SendOtpGuestCodObserver receives the method before the
        // cart ID, the reverse of the customer observer's argument order.
        viewModel.sendOTPGuestCOD(quoteID)
            .observe(this,SendOtpGuestCodObserver(this,paymentMethod,quoteID))
    }

    internal fun verifyOTPCustomerCOD(
        bearerToken: String,
        paymentMethod: PaymentMethod, otpCode: String) {
        // The request uses the stored customer mobile and email with guest false. A 200 whose
        // first element has a non-empty message counts as acceptance; a 400 shows the server
        // message and stops the flow.
        val verifyOtp= VerifyOtp()
        verifyOtp.mobile=SharedPrefrenceManager.sharedPrefInstance.mobile
        verifyOtp.email=SharedPrefrenceManager.sharedPrefInstance.userEmail
        verifyOtp.otpCode=otpCode
        verifyOtp.guest=false
        val updateEmailBody = VerifyOtpBody(verifyOtp)

        viewModel.verifyOTPCustomerCOD(bearerToken,updateEmailBody)
            .observe(this@CheckOutActivity, androidx.lifecycle.Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = GONE
                            if (resource.data?.code() == 400) {
                                var error: String? = null
                                val errorBody = resource.data.errorBody()
                                error = errorBody?.string() ?: error
                                val message = JSONObject(error).getString("message")
                                showShortToast(this@CheckOutActivity,"$message")
                            }
                            if (resource.data?.code() == 200) {
                                if(resource.data.body()?.get(0)?.message!!.isNotEmpty()){
                                    showShortToast(this@CheckOutActivity,resource.data.body()?.get(0)?.message!!)
                                    // OTP accepted: confirm the cash-on-delivery payment
                                    this.confirmPaymentCustomerCOD(paymentMethod)
                                }
                            }

                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = VISIBLE
                        }
                        else -> {}

                    }
                }
            })
    }

    internal fun verifyOTPGuestCOD(paymentMethod: PaymentMethod, otpCode: String) {
        // Guest verification needs guestuserInfoDetail to hold both mobile and email, so it relies
        // on the guest form having returned. It also sends the cart ID with guest true.
        val verifyOtp= VerifyOtp()
        verifyOtp.mobile=guestuserInfoDetail.mobile!!
        verifyOtp.email=guestuserInfoDetail.email!!
        verifyOtp.cartId=SharedPrefrenceManager.sharedPrefInstance.guestCartID
        verifyOtp.otpCode=otpCode
        verifyOtp.guest=true
        val verify = VerifyOtpBody(verifyOtp)

        viewModel.verifyOTPCODGuest(verify)
            .observe(this@CheckOutActivity, androidx.lifecycle.Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = GONE
                            if (resource.data?.code() == 400) {
                                var error: String? = null
                                val errorBody = resource.data.errorBody()
                                error = errorBody?.string() ?: error
                                val message = JSONObject(error).getString("message")
                                showShortToast(this@CheckOutActivity,"$message")
                            }
                            if (resource.data?.code() == 200) {
                                if(resource.data.body()?.get(0)?.message!!.isNotEmpty()){

                                    showShortToast(this@CheckOutActivity,resource.data.body()?.get(0)?.message!!)
                                    // OTP accepted: confirm the cash-on-delivery payment
                                    this.confirmPaymentGuestCOD(paymentMethod)

                                }
                            }

                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = VISIBLE
                        }
                        else -> {}

                    }
                }
            })
    }

    private fun confirmPaymentCustomer(token: String, city: String, paymentDetail: PaymentDetailsConfirmRequest) {
        // Only the first payment detail is inspected. A qitaf entry with a mobile marks the qitaf
        // payment done, locks its inputs, hides promo and rebuilds the payment list from this
        // response, keeping every enabled method without removing qitaf. Any other confirmation
        // shows place-order. Totals then reload without a shipping update when an address exists
        // or the cart is digital.
        viewModel.confirmPaymentCustomer(token, city, paymentDetail)
            .observe(this@CheckOutActivity, androidx.lifecycle.Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = GONE

                            if (resource.data?.code() == 400) {
                                var error: String? = null
                                val errorBody = resource.data.errorBody()
                                error = errorBody?.string() ?: error
                                val message = JSONObject(error).getString("message")
                                showShortToast(this@CheckOutActivity,"$message")
                            }
                            if (resource.data?.code() == 200) {
                                // The qitaf branch is recognised by a non-empty mobile plus the
                                // "qitaf" code. The COD builders in this class set a mobile only
                                // for qitaf, so their other confirmations take the place-order
                                // branch.
                                if (paymentDetail.paymentDetails!![0].mobile != null && paymentDetail.paymentDetails!![0].mobile!!.isNotEmpty()){

                                    if (paymentDetail.paymentDetails!![0].paymentCode=="qitaf"){
                                        this.qitafPaymentDone=true

                                        findViewById<CheckBox>(R.id.radioQitaf).isChecked = true
                                        findViewById<CheckBox>(R.id.radioQitaf).isEnabled = false
                                        findViewById<EditText>(R.id.etQitafMobile).isFocusable = false
                                        findViewById<EditText>(R.id.etQitafMobile).isEnabled = false
                                        findViewById<Button>(R.id.btnApplyQitaf).isEnabled = false
                                        findViewById<Button>(R.id.btnApplyQitaf).text = this.getString(R.string.confirmed)

                                        if(this.qitafPaymentDone) {
                                            findViewById<ConstraintLayout>(R.id.llPromoCode).visibility = GONE
                                        }

                                        if(this.fullPaymentViaQitaf){
                                            this.paymentOptionSelected("Qitaf")
                                        }
                                        this.showPaymentsList(resource.data.body()?.extension_attributes?.paymentMethodsAndroid!!.filter{it.enabled!!})



                                    }else{
                                        findViewById<Button>(R.id.btnPlaceOrder).visibility = VISIBLE


                                    }




                                }else{
                                    findViewById<Button>(R.id.btnPlaceOrder).visibility = VISIBLE
                                }


                                if(addressItemGlobal.fullAddress().isNotEmpty() || isDigitalProduct){
                                    // Passing isDigitalProduct false attaches addressItemGlobal
                                    // and copies it into addressItemEDS, even for digital carts.
                                    getCustomerTotalInformationAPI(addressItemGlobal, false, false)
                                }
                            }

                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = VISIBLE
                        }
                        else -> {}

                    }
                }
            })
    }

    private fun placeOrderCustomerAPI(paymentMethod: PaymentMethod, orderCart: PaymentCartMineOrderReq) {
        // A 200 with a non-empty orderIncrementId builds the status request from orderId.
        // "payfort" orders first fetch an SDK token and run the card screen, passing
        // orderIncrementId as the merchant reference; all other codes confirm the status directly.
        val token = "bearer ${SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!}"
        val selectedCityValue = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
        viewModel.placeOrderCustomer(token,selectedCityValue, orderCart)
            .observe(this@CheckOutActivity, androidx.lifecycle.Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = GONE
                            if (resource.data?.code() == 400) {
                                var error: String? = null
                                val errorBody = resource.data.errorBody()
                                error = errorBody?.string() ?: error
                                val message = JSONObject(error).getString("message")
                                showShortToast(this@CheckOutActivity,"$message")
                            }
                            if (resource.data?.code() == 200) {
                                if(resource.data.body()?.orderIncrementId!!.isNotEmpty()){
                                    // payFortDetails on this request stays unset until a card
                                    // payment succeeds in callSdk.
                                    val confirmStatus=ConfirmPaymentStatusRequest(resource.data.body()?.orderId!!, null)
                                    if (paymentMethod.code == "payfort"){
                                        getPayFortTokenAPI(paymentMethod, resource.data.body()?.orderIncrementId!!,confirmStatus)

                                    }else{
                                        // ConfirmPayment checkout or place order
                                        placeOrderStatusCustomer(token,confirmStatus)

                                    }


                                }
                            }

                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = VISIBLE
                        }
                        else -> {}

                    }
                }
            })
    }

    private fun placeOrderStatusCustomer(
        token: String,
        statusBody: ConfirmPaymentStatusRequest
    ) {
        // A 200 with a non-empty status stores the order ID and requests a fresh customer cart,
        // whose observer opens the order details. A 400 shows the message and still requests a new
        // cart; while orderID is empty, that observer neither navigates nor finishes.
        viewModel.placeOrderStatusCustomer(token, statusBody).observe(this, Observer {
            it ?: return@Observer
            when (it.status) {
                Status.SUCCESS -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    when (it.data?.code()) {
                        200 -> {
                            if (it.data?.body()?.status!!.isNotEmpty()) {
                                orderID = it.data?.body()?.orderId!!.toString()
                                createCustomerCartIdNew(token, false)
                            }
                        }
                        400 -> {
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

    private fun confirmPaymentGuest(
        quoteID: String,
        city: String,
        paymentDetail: PaymentDetailsConfirmRequest
    ) {
        // Guest counterpart of confirmPaymentCustomer with the same outcomes: a confirmed qitaf
        // payment locks the qitaf inputs and rebuilds the list, other confirmations show
        // place-order, and guest totals reload when an address exists or the cart is digital.
        viewModel.confirmPaymentGuest(quoteID, city, paymentDetail)
            .observe(this, Observer {
                it ?: return@Observer
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        when (it.data?.code()) {
                            200 -> {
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
                                    if (qitafPaymentDone) {
                                        findViewById<ConstraintLayout>(R.id.llPromoCode).visibility = View.GONE
                                    }
                                    if (fullPaymentViaQitaf) {
                                        paymentOptionSelected("Qitaf")
                                    }
                                    showPaymentsList(
                                        it.data?.body()?.extension_attributes!!.paymentMethodsAndroid!!
                                            .filter {
                                                it.enabled!!
                                            })
                                } else {
                                    findViewById<Button>(R.id.btnPlaceOrder).visibility = View.VISIBLE
                                }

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

    private fun placeOrderGuestAPI(
        paymentMethod: PaymentMethod,
        quoteID: String, orderBody: PaymentCartMineOrderReq
    ) {

        // Guest orders check orderId rather than orderIncrementId before continuing, then take the
        // same card or direct-status split as customer orders.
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

    private fun placeOrderStatusGuest(
        quoteID: String,
        statusBody: ConfirmPaymentStatusRequest
    ) {
        // A 200 with a status stores the order ID and creates a new guest cart. A 400 only shows
        // the message; unlike the customer version, it does not create a new cart.
        viewModel.placeOrderStatusGuest(quoteID, statusBody).observe(this, Observer {
            it ?: return@Observer
            when (it.status) {
                Status.SUCCESS -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    when (it.data?.code()) {
                        200 -> {
                            if (it.data?.body()?.status!!.isNotEmpty()) {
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

    private fun createCustomerCartIdNew(token: String,isPayFortFailed: Boolean) {
        // The new customer cart ID is stored with setUserCartID. After a failed or cancelled card
        // payment the screen just finishes; otherwise it opens OrderDetailsActivity, and finishes,
        // only when orderID is set.
        viewModel.createCustomerCartID(
            token,
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        ).observe(this, Observer<Resource<Response<String>>> { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                        if (resource.data?.code() == 400) {
                            showLongToast(
                                this,
                                "" + JSONObject(resource.data.errorBody()?.string())
                                    .getString("message")
                            )
                        }

                        if (resource.data?.code() == 200) {
                            SharedPrefrenceManager.getSharedPrefInstance().setUserCartID(resource.data.body()!!)
                            if(isPayFortFailed){
                                finish()
                            }else{
                                if (orderID.length > 0) {
                                    startActivity(
                                        Intent(this, OrderDetailsActivity::class.java).putExtra(
                                            "order_id", orderID
                                        )
                                    )
                                    finish()
                                }
                            }

                        }

                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun createGuestCartIdNew( isPayFortFailed: Boolean) {
        // The order of steps matters here. The details screen gets the guest cart ID that was just
        // ordered as "cart_id", because setGuestCartID with the new ID runs after the intent is
        // built. After a card failure the screen only finishes.
        viewModel.createGuestCartId()
            .observe(this, Observer<Resource<Response<String>>> { resource ->
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                            if (resource.data?.code() == 400) {
                                showLongToast(
                                    this,
                                    "" + JSONObject(resource.data.errorBody()?.string())
                                        .getString("message")
                                )

                            }

                            if (resource.data?.code() == 200) {
                                val cartID = resource.data.body()
                                if(isPayFortFailed){
                                    finish()
                                }else{
                                    if (orderID.length > 0) {
                                        startActivity(
                                            Intent(this, OrderDetailsActivity::class.java).putExtra(
                                                "order_id", orderID
                                            ).putExtra("cart_id",SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID())
                                        )
                                        finish()
                                    }
                                }

                                SharedPrefrenceManager.getSharedPrefInstance().setGuestCartID(cartID!!)
                             }

                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    private fun getPayFortTokenAPI(paymentMethod: PaymentMethod, orderIncrementID: String,confirmStatus: ConfirmPaymentStatusRequest) {
        // Card payments need the device ID read at card selection; without it only a toast shows.
        // The token request carries the merchant identifier, the SDK_TOKEN command, the device ID,
        // language, access code and getSignature(), and is sent to the URL in
        // R.string.payfort_token_url.
        if (!FORT_SDK_DEVICE_ID.isNullOrEmpty()) {

            val requestTokenBody = RequestTokenBody(
                    "MERCHANT_IDENTIFIER_PLACEHOLDER",
                    "SDK_TOKEN",
                    FORT_SDK_DEVICE_ID,
                    PayFortPayment.LANGUAGE_TYPE,
                    PayFortPayment.ACCESS_CODE_PROD(),
                    getSignature()
            )

            viewModel.getPayFortToken(getString(R.string.payfort_token_url), requestTokenBody)
                    .observe(this, Observer<Resource<Response<PayFortData>>> { resource ->
                        resource?.let {
                            when (it.status) {
                                Status.SUCCESS -> {
                                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                                    if (resource.data?.code() == 400) {
                                        showShortToast(
                                                this,
                                                "" + JSONObject(resource.data.errorBody()?.string())
                                                        .getString("message")
                                        )
                                    }

                                    if (resource.data?.code() == 200) {
                                        // Customers use their stored email. Guests on a direct
                                        // recharge use a fixed email string, and other guests need
                                        // guestuserInfoDetail.email.
                                        var userEmail: String? = null
                                        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                                            userEmail = SharedPrefrenceManager.getSharedPrefInstance().getUserEmail()
                                        } else {
                                            if (is_DirectRecharge) {
                                                userEmail = "guest@shop.example"
                                            } else {
                                                userEmail = guestuserInfoDetail.email!!
                                            }
                                        }

                                        // The currency follows the selected country id. Any other
                                        // id gives an empty currency, which createPayData passes
                                        // through unchanged.
                                        val currenCy: String = when (SharedPrefrenceManager.getSharedPrefInstance().getSelectedCountryId()) {
                                            "ksa" -> "SAR"
                                            "bahrain" -> "BHD"
                                            "oman" -> "OMR"
                                            else -> ""
                                        }

                                        // The amount is paymentMethod.amountToPay as text; for
                                        // example 115.5 becomes "115.5", and createPayData turns
                                        // that into "11550" for SA.
                                        val mPayFortData: PayFortData =
                                                createPayData(
                                                        paymentMethod.amountToPay.toString(),
                                                        userEmail,
                                                        currenCy,
                                                        getSignature(),
                                                        orderIncrementID
                                                )

                                        // The sdkToken from the token response is the only field
                                        // filled in after createPayData has built the data.
                                        mPayFortData.sdkToken = resource.data.body()?.sdkToken!!
                                        Log.v("userEmail", "" + userEmail)

                                        val request = getRequest(mPayFortData, orderIncrementID)

                                        callSdk(request, confirmStatus)

                                    }
                                }
                                Status.LOADING -> {
                                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                                }
                            }
                        }
                    })
        } else {
            showShortToast(this, getString(R.string.fort_sdk_deviceid_fail))
        }
    }

    private fun getRequest(
            mPayFortData: PayFortData,
            orderIncrementID: String
    ): FortRequest {
        // Copies PayFortData into the request map the SDK expects, with merchant_reference set to
        // orderIncrementID. isShowResponsePage is turned on for the SDK's result screen.
        val request = FortRequest()
        val requestMap = java.util.HashMap<String, Any?>()
        requestMap["amount"] = mPayFortData.getAmount().toString()
        requestMap["command"] = mPayFortData.getCommand()
        requestMap["currency"] = mPayFortData.getCurrency()
        requestMap["customer_email"] = mPayFortData.getCustomerEmail()
        requestMap["language"] = mPayFortData.getLanguage()
        requestMap["merchant_reference"] = orderIncrementID
        requestMap["sdk_token"] = mPayFortData.getSdkToken()
        // Both branches send the value of cardToken, so token_name is empty exactly when no saved
        // card was chosen.
        if (cardToken.length > 0) {
            requestMap["token_name"] = cardToken
        } else {
            requestMap["token_name"] = ""
        }
        requestMap["fraud_extra1"] = "non refundable"
        request.requestMap = requestMap
        request.isShowResponsePage = true
        return request
    }

    private fun createPayData(
            amount: String,
            email: String?,
            currency: String,
            signature: String,
            orderIncrementID: String?
    ): PayFortData {
        val data = PayFortData()
        // An empty amount string returns a PayFortData with nothing set.
        if (amount.length > 0) {
            // The amount is sent without a decimal point: 2 decimals for SA, 3 for OM and BHD
            if(SharedPrefrenceManager.getSharedPrefInstance().getDefaultCountryCode() == "SA") {
                // HALF_EVEN rounding to 2 places turns "115.5" into "115.50", sent as "11550", and
                // rounds "10.125" to "10.12", sent as "1012". If the OM or BHD condition below
                // also holds, its 3-decimal value replaces this one.
                var price = BigDecimal(amount).setScale(2, RoundingMode.HALF_EVEN).toPlainString()
                data.setAmount(price.replace(".",""))
            }
            if(SharedPrefrenceManager.getSharedPrefInstance().getDefaultCountryCode() == "OM" || currency == "BHD") {
                // For example "12.5" becomes "12.500" and is sent as "12500". If the country code
                // is neither "SA" nor "OM" and the currency is not BHD, the amount is never set.
                var price = BigDecimal(amount).setScale(3, RoundingMode.HALF_EVEN).toPlainString()
                data.setAmount(price.replace(".",""))
            }
            // The remaining fields are the PURCHASE command, the given currency and email,
            // language "en", the order increment ID as merchant reference, the access code,
            // merchant identifier, signature and the fixed fraud_extra1 text.
            data.setCommand(PayFortPayment.PURCHASE)
            data.setCurrency(currency)
            data.setCustomerEmail(email)
            data.setLanguage("en")
            data.setMerchantReference(orderIncrementID)
            data.setAccessCode(PayFortPayment.ACCESS_CODE_PROD())
            data.setMerchantIdentifier("MERCHANT_IDENTIFIER_PLACEHOLDER")
            data.setSignature(signature)
            data.setFraud_extra1("non refundable")
        }
        return data
    }

    fun callSdk(fortRequest: FortRequest, confirmStatus: ConfirmPaymentStatusRequest) {
        // Registers the request together with the shared fortCallbackManager, which
        // onActivityResult feeds so the SDK can deliver its outcome to the listener below. Any
        // exception during registration is only printed.
        try {
            FortSdk.getInstance().registerCallback(
                    this,
                    fortRequest,
                    "https://checkout.payfort.com",
                    PayFortPayment.RESPONSE_PURCHASE,
                    fortCallbackManager!!,
                    true,
                    object : FortInterfaces.OnTnxProcessed {
                        // On cancel or failure a fresh cart is created and the screen is closed
                        override fun onCancel(responseMap: Map<String, Any>, map1: Map<String, Any>) {
                            // The log line holds only response_code and response_message from the
                            // first map.
                            Log.e("Cancel Response", describeResponse(responseMap))
                            showShortToast(this@CheckOutActivity, getString(R.string.payment_cancelled))

                            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                                val token= "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                                createCustomerCartIdNew(token,true)
                            }else{
                                createGuestCartIdNew(true)
                            }


                        }

                        override fun onSuccess(
                                fortResponseMap: Map<String, Any>,
                                map1: Map<String, Any>
                        ) {
                            // Copies fields from the second map as strings, so a missing key
                            // becomes the text "null". The signature, merchant identifier, access
                            // code and fraud_extra1 are filled in locally, customer_name is empty,
                            // and remember_me is added when the token_name text is non-empty.
                            val payFortDetails = HashMap<String, String>()
                            payFortDetails.put("amount", map1.get("amount").toString())
                            payFortDetails.put("response_code", map1.get("response_code").toString())
                            payFortDetails.put("card_number", map1.get("card_number").toString())
                            payFortDetails.put(
                                    "card_holder_name",
                                    map1.get("card_holder_name").toString()
                            )
                            payFortDetails.put("signature", getSignature())
                            payFortDetails.put(
                                    "merchant_identifier",
                                    "MERCHANT_IDENTIFIER_PLACEHOLDER"
                            )
                            payFortDetails.put("access_code", PayFortPayment.ACCESS_CODE_PROD())
                            payFortDetails.put(
                                    "payment_option",
                                    map1.get("payment_option").toString()
                            )
                            payFortDetails.put("expiry_date", map1.get("expiry_date").toString())
                            payFortDetails.put("customer_ip", map1.get("customer_ip").toString())
                            payFortDetails.put("language", map1.get("language").toString())
                            payFortDetails.put("fort_id", map1.get("fort_id").toString())
                            payFortDetails.put("command", map1.get("command").toString())
                            payFortDetails.put(
                                    "response_message",
                                    map1.get("response_message").toString()
                            )
                            payFortDetails.put(
                                    "merchant_reference",
                                    map1.get("merchant_reference").toString()
                            )
                            payFortDetails.put(
                                    "authorization_code",
                                    map1.get("authorization_code").toString()
                            )
                            payFortDetails.put("fraud_extra1", "non refundable")
                            payFortDetails.put(
                                    "customer_email",
                                    map1.get("customer_email").toString()
                            )
                            payFortDetails.put("currency", map1.get("currency").toString())
                            payFortDetails.put("sdk_token", map1.get("sdk_token").toString())
                            payFortDetails.put("customer_name", "")
                            payFortDetails.put("status", map1.get("status").toString())
                            payFortDetails.put("token_name", map1.get("token_name").toString())
                            if (map1.get("token_name").toString().length > 0) {
                                payFortDetails.put("remember_me", "YES")

                            }


                            // The details are attached to the ConfirmPaymentStatusRequest created
                            // after order placement, so the status call sends both the order ID
                            // and the card outcome.
                            confirmStatus.payFortDetails = payFortDetails

                            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                                // Customers then reach placeOrderStatusCustomer and guests
                                // placeOrderStatusGuest, the same calls non-card orders use; the
                                // order details open after the new cart is created.
                                val token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
                                placeOrderStatusCustomer(token, confirmStatus)
                            } else{
                                val quoteId = SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID()
                                placeOrderStatusGuest(quoteId, confirmStatus)
                            }

                            Log.e("Success Response", describeResponse(fortResponseMap))
                        }

                        override fun onFailure(
                                fortResponseMap: Map<String, Any>,
                                map1: Map<String, Any>
                        ) {
                            // Failure mirrors cancel: a toast, then a fresh cart created with
                            // isPayFortFailed true, which finishes the screen instead of opening
                            // order details.
                            showShortToast(this@CheckOutActivity, getString(R.string.payment_failure))
                            Log.e("Failure Response", describeResponse(fortResponseMap))
                            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                                val token= "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                                createCustomerCartIdNew(token,true)
                            }else{
                                createGuestCartIdNew(true)
                            }

                         }
                    }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun describeResponse(responseMap: Map<String, Any>): String {
        // Formats two fields for logging, for example "response_code=X, response_message=Y"; an
        // absent key prints as null.
        return "response_code=" + responseMap["response_code"] +
                ", response_message=" + responseMap["response_message"]
    }

    /**
     * Calculate Signature SHA 256
     */
    private fun getSignature(): String {
        // The string is the request phrase, then key=value pairs in alphabetical key order with no
        // separators, then the phrase again, hashed with getSignatureSHA256("SHA-256"). It embeds
        // FORT_SDK_DEVICE_ID, so it must run after the device ID is read. The same value is reused
        // for the token request, PayFortData and the success details.
        val allAmountsString = StringBuilder()
        allAmountsString.append(PayFortPayment.SHA_REQUEST_PHRASE_PROD())
        allAmountsString.append("access_code=").append(PayFortPayment.ACCESS_CODE_PROD())
        allAmountsString.append("device_id=").append(FORT_SDK_DEVICE_ID)
        allAmountsString.append("language=").append(PayFortPayment.LANGUAGE_TYPE)
        allAmountsString.append("merchant_identifier=").append("MERCHANT_IDENTIFIER_PLACEHOLDER")
        allAmountsString.append("service_command=").append("SDK_TOKEN")
        allAmountsString.append(PayFortPayment.SHA_REQUEST_PHRASE_PROD())
        return allAmountsString.toString().getSignatureSHA256("SHA-256")
    }

    private fun mapPayfortResponse(responseMap: Map<String, Any>?, responsePurchaseCancel: Int): JSONObject {
        val jsonObject = JSONObject(responseMap)
        val payFortData = MainApp.gson.fromJson(jsonObject.toString(), PayFortData::class.java)
        payFortData.paymentResponse = jsonObject.toString()

        return jsonObject
    }

    internal fun generateQitafPinCustomer() {
        // The default prefix is removed from the typed text wherever it appears, then the pin
        // request runs with the customer token. GenerateQitafPinCustomerObserver receives the
        // reply together with that mobile.
        val access_token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        val defaultMobilePrefix = SharedPrefrenceManager.getSharedPrefInstance().defaultMobilePrefix
        val mobile: String = findViewById<EditText>(R.id.etQitafMobile).getText().toString().replace(defaultMobilePrefix, "")
        viewModel.generateQitafPinCustomer(access_token, mobile).observe(this, GenerateQitafPinCustomerObserver(this, mobile))
    }

    internal fun generateQitafPinGuest() {
        // Guest version, keyed by the guest cart ID; QitafPinGuestObserver receives the reply
        // together with the mobile.
        val guestCartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
        val defaultMobilePrefix = SharedPrefrenceManager.getSharedPrefInstance().defaultMobilePrefix
        val mobile: String = findViewById<EditText>(R.id.etQitafMobile).getText().toString().replace(defaultMobilePrefix, "")
        viewModel.generateQitafPinGuest(guestCartID, mobile).observe(this, QitafPinGuestObserver(this, mobile))
    }

    //======================================Qitaf Code End=======================================


    private fun callPaymentReturnCustomer(token: String) {
        // Called from the abort dialog for customers, with the bearer token. LOADING shows the
        // spinner, and any other status besides SUCCESS does nothing.
        viewModel.callPaymentReturnCustomer(token).observe(this, { booleanResource: Resource<Response<Boolean>>? ->
            booleanResource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        // A 400 shows its message here and then falls through to the home
                        // redirect below.
                        if (it.data?.code() == 400) {
                            showShortToast(
                                this,
                                "${JSONObject(it.data?.errorBody()?.string()).getString("message")}"
                            )
                        }
                        if (it.data?.code() == 200) {
                            val data = it.data?.body()
                            if (data!!) {
                                finish();
                                return@observe
                            }
                        }
                        // Every SUCCESS that did not finish the screen ends here. An error body
                        // not already shown above is read for its "message" key.
                        if (it.data?.code() != 400) {
                            it.data?.errorBody()?.string()?.let { errorText ->
                                showShortToast(
                                    this,
                                    "${JSONObject(errorText).getString("message")}"
                                )
                            }
                        }
                        callHomeActivity401(this)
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

    /*
    * Confirm to cancel PayFort Payment
    * => Guest Customer
    */
    private fun callPaymentReturnGuest(quoteId: String) {
        // Guest counterpart: only a 200 with body true finishes the screen. A false body or a 400
        // leaves checkout open, without the home redirect used for customers.
        viewModel.callPaymentReturnGuest(quoteId)
            .observe(this,
                { booleanResource: Resource<Response<Boolean>>? ->
                    booleanResource?.let {
                        when (it.status) {
                            Status.SUCCESS -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                if (it.data?.code() == 400) {
                                    showShortToast(
                                        this,
                                        "${JSONObject(it.data?.errorBody()?.string()).getString("message")}"
                                    )
                                }
                                if (it.data?.code() == 200) {
                                    val data: Boolean? = it.data?.body()
                                    if (data!!) {
                                        finish()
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

    override fun onBackPressed() {
        // super.onBackPressed is not called, so the back key only opens the abort dialog, and the
        // screen closes only through the payment-return calls.
        showCheckoutCancel()
    }

    private fun showCheckoutCancel() {
        // Confirming the dialog calls the matching payment-return method, with the bearer token
        // for customers or the guest cart ID for guests. Dismissing it keeps checkout open.
        AlertMessagesManager.showYesNoAlert(
            this,
            getString(R.string.checkout_abort_title),
            getString(R.string.checkout_abort_message)
        ) {
            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                val token = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                val access_token = "bearer $token"
                // Call API
                callPaymentReturnCustomer(access_token)
            } else {
                val guestCartId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                callPaymentReturnGuest(guestCartId)
            }
        }.show()
    }

    // Add Item to Wishlist
    override fun addItemToWishlist(sku: String) {
        // Only customers can add to the wishlist; for guests the call does nothing. A 200 shows a
        // toast using the promo button's context and reloads the cart.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val token = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val access_token = "bearer $token"
            viewModel.addItemToWishlist(access_token, sku)
                .observe(this,
                    { booleanResource: Resource<Response<Boolean>>? ->
                        booleanResource?.let {
                            when (it.status) {
                                Status.SUCCESS -> {
                                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                    // This toast appears only for a 200 response.
                                    if (it.data?.code() == 200) {
                                        Toast.makeText(
                                            findViewById<Button>(R.id.btnApplyPromo).context,
                                            getString(R.string.successfully_added),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                    if (it.data?.code() == 400) {
                                        showShortToast(
                                            this,
                                            "${JSONObject(it.data?.errorBody()?.string()).getString("message")}"
                                        )
                                    }
                                    if (it.data?.code() == 200) {
                                        if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
                                            // Call API to get User Cart
                                            getCustomerCartAPI("bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken}")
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

    // Remove Item From WishList
    override fun removeItemFromWishlist(productId: String) {
        // Same rules as addItemToWishlist: customers only, a toast and cart reload on 200, and the
        // server message on 400.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val token = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val access_token = "bearer $token"
            viewModel.removeItemFromWishlist(access_token, productId)
                .observe(this,
                    { booleanResource: Resource<Response<Boolean>>? ->
                        booleanResource?.let {
                            when (it.status) {
                                Status.SUCCESS -> {
                                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                    if (it.data?.code() == 200) {
                                        Toast.makeText(
                                            findViewById<Button>(R.id.btnApplyPromo).context,
                                            getString(R.string.successfully_removed),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                    if (it.data?.code() == 400) {
                                        showShortToast(
                                            this,
                                            "${JSONObject(it.data?.errorBody()?.string()).getString("message")}"
                                        )
                                    }
                                    if (it.data?.code() == 200) {
                                        if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
                                            // Call API to get User Cart
                                            getCustomerCartAPI("bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken}")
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

    // Update Item in Cart
    override fun updateItemInCustomerCart(itemId: String, updateCart: UpdateCart) {
        // Dispatches an item update. Customers need a non-empty token and use the private
        // three-argument overload; guests need a non-empty cart ID. Otherwise nothing is sent.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
                val token = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
                val access_token = "bearer $token"
                updateItemInCustomerCart(access_token, itemId, updateCart)
            }
        } else {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)) {
                val guestCartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                val selectedCityValue =
                    SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                updateItemInGuestCart(guestCartID, itemId, selectedCityValue, updateCart)
            }
        }
    }

    override fun deleteItemFromCart(sku: String) {
        // The sku is passed on as the item identifier for removal. A missing token or guest cart
        // ID means no request is made.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
                removeCustomerItemFromCart("bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken}", sku)
            }
        } else {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)) {
                removeGuestItemFromCart(
                    sku, SharedPrefrenceManager.getSharedPrefInstance().guestCartID,
                    SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                )
            }
        }

    }

    private fun updateItemInGuestCart(token: String, itemId: String, city: String, updateCart: UpdateCart) {
        // The token parameter carries the guest cart ID. A 200 reloads the guest cart and, when an
        // address is shown, revalidates it, which reloads totals and payment methods for the
        // changed cart. A 400 shows the message, and ERROR only logs.
        viewModel.updateItemInGuestCart(token, itemId, city, updateCart).observe(
            this,
            Observer {

                it?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.GONE
                            if (it.data!!.code() == 200) {
                                if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)) {

                                    getGuestCartAPI(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)
                                }
                                val tvAddressTV: TextView = findViewById(R.id.tvShippingInfo)
                                if (tvAddressTV.text.toString().isNotEmpty()) {
                                    if (addressItemGlobal != null) {
                                        this.validateGuestCartWithNewCityLatLong(addressItemGlobal!!)
                                    }
                                }

                            }

                            if (it.data!!.code() == 400) {

                                val jObjError =
                                    JSONObject(it.data.errorBody()?.string())

                                Toast.makeText(
                                    this,
                                    jObjError.getString("message"),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        Status.ERROR -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.GONE
                            Log.v("ERROR ", it.message.toString())
                        }
                        Status.LOADING -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.VISIBLE
                        }


                    }
                }
            }
        )
    }

    private fun updateItemInCustomerCart(
        token: String,
        itemId: String,
        updateCart: UpdateCart
    ) {

        // Any SUCCESS reloads the cart and revalidates the shown address without checking the
        // status code, so a rejected update still refreshes from the server.
        viewModel.updateItemInCustomerCart(token, itemId, updateCart).observe(
            this,
            Observer {
                it?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.GONE

                            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
                                getCustomerCartAPI("bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken}")
                            }
                            val tvAddressTV: TextView = findViewById(R.id.tvShippingInfo)
                            if (tvAddressTV.text.toString().isNotEmpty()) {
                                if (addressItemGlobal != null) {
                                    this.validateCustomerCartWithNewCityAPI(
                                        addressItemGlobal!!
                                    )
                                }
                            }
                        }

                        Status.ERROR -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.GONE
                            Log.v("ERROR ", it.message.toString())
                        }
                        Status.LOADING -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.VISIBLE
                        }


                    }
                }
            }
        )
    }

    private fun removeCustomerItemFromCart(token: String, itemId: String) {
        // itemId here is the sku from deleteItemFromCart. A 200 shows a toast, reloads the cart
        // with the same token and revalidates the shown address. If the last item is gone, the
        // cart reload finishes the activity.
        viewModel.deleteCustomerItemFromCart(token, itemId).observe(
            this,
            Observer {
                it?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.GONE
                            val btnBtn: Button = findViewById(R.id.btnApplyPromo)
                            if (it.data?.code() == 200) {
                                Toast.makeText(
                                    btnBtn.context,
                                    getString(R.string.successfully_removed),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                            if (it.data != null) {
                                if (it.data.code() == 400) {
                                    val jObjError =
                                        JSONObject(it.data.errorBody()?.string())
                                    showShortToast(this, "" + jObjError.getString("message"))
                                }
                            }
                            if (it.data != null) {
                                if (it.data.code() == 200) {
                                    if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
                                        getCustomerCartAPI(token)
                                        val tvAddressTV: TextView = findViewById(R.id.tvShippingInfo)
                                        if (tvAddressTV.text.toString().isNotEmpty()) {
                                            if (addressItemGlobal != null) {
                                                this.validateCustomerCartWithNewCityAPI(
                                                    addressItemGlobal!!
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                        }


                        Status.LOADING -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.VISIBLE
                        }

                        else -> {}
                    }
                }
            }
        )
    }

    private fun removeGuestItemFromCart(itemId: String, token: String, city: String) {
        // The arguments are, in order, the item, the guest cart ID and the city. A 200 reloads the
        // guest cart and revalidates the shown address, and an emptied cart closes checkout
        // through getGuestCartAPI.
        viewModel.deleteGuestItemFromCart(itemId, token, city).observe(
            this,
            Observer {
                it?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.GONE
                            val btnBtn: Button = findViewById(R.id.btnApplyPromo)
                            if (it.data?.code() == 200) {
                                Toast.makeText(
                                    btnBtn.context,
                                    getString(R.string.successfully_removed),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                            if (it.data != null) {
                                if (it.data.code() == 400) {
                                    val jObjError =
                                        JSONObject(it.data.errorBody()?.string())
                                    showShortToast(this, "" + jObjError.getString("message"))
                                }
                            }
                            if (it.data != null) {
                                if (it.data.code() == 200) {
                                    if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)) {

                                        getGuestCartAPI(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)
                                        val tvAddressTV: TextView = findViewById(R.id.tvShippingInfo)
                                        if (tvAddressTV.text.toString()
                                                .isNotEmpty()
                                        ) {
                                            if (addressItemGlobal != null) {
                                                this.validateGuestCartWithNewCityLatLong(
                                                    addressItemGlobal!!
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                        }


                        Status.LOADING -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.VISIBLE
                        }

                        else -> {}
                    }
                }
            }
        )
    }
}
