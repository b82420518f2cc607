/*
 * Shows the cart's items and price totals before checkout, and lets the user apply or cancel a
 * promo code. On creation it builds the view model, then asks for checkout details and the cart
 * for the quote UUID kept in SharedPrefrenceManager. A loaded cart fills the list, stores the
 * summed quantity as the cart count and asks for fresh totals. Applying or removing a promo code
 * also ends in a totals request, whose response redraws the price rows and the promo field and
 * stores the amount to pay, grand total, email-verification flag and message behind the public
 * getters. showLoading and hideLoading pair a spinner with blocking touches on the whole window.
 */
package com.solsato.mystore.ui.activity.checkout

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ActivityCheckoutNewDesignsBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.takamol.CommonRequestBuilder
import com.solsato.mystore.network.model.takamol.cart.AddToCartTakamolRequestBuilder
import com.solsato.mystore.network.model.takamol.cart.Items
import com.solsato.mystore.network.model.takamol.checkout.CheckoutDetailsReqBuilder
import com.solsato.mystore.network.model.takamol.checkout.payments.PaymentMethodsReqBuilder
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.showShortToast
import com.solsato.mystore.utils.onSuccessServerError
import com.solsato.mystore.utils.onSuccessServerError1

/**
 * Acts as the cart adapter's DeleteCart listener, so the adapter is given this activity both as
 * context and as the callback target.
 */
class CheckoutNewDesigns : BaseActivity(),CartProductListAdapter.DeleteCart {

    /**
     * Inflated at the start of onCreate; every other method reads views through it, so none may
     * run before onCreate.
     */
    lateinit var binding:ActivityCheckoutNewDesignsBinding
    private lateinit var viewModel:CheckOutViewModel
    private lateinit var cartProductListAdapter:CartProductListAdapter
    /**
     * Cleared and refilled on each successful cart response, so it holds only the latest server
     * cart and never stacks items from earlier loads.
     */
    var arrCartItemResponseItem: ArrayList<Items> = ArrayList()
    private val TAG = "CheckoutNewDesigns"
    /**
     * Filled from the totals response after stripping thousands separators, e.g. "1,250.50"
     * becomes 1250.5; it stays 0.0 until a totals response arrives.
     */
    private var amountToPay: Double = 0.0
    private var isDigitalProduct = false
    /**
     * Holds the grand total string as the server sent it; a response with a null grandTotal leaves
     * the previous value in place.
     */
    private var totalAmountToPay = ""
    private var smlMsg: String? = ""
    /**
     * Passed as the payment method code to the totals requests made by the cart load and the
     * apply-promo flow.
     */
    private var code: String = ""
    /**
     * Copied from every successful totals response and read through getEdsEmailVerification.
     */
    private var edsEmailVerification = false

    fun getAmountToPay(): Double {
        return this.amountToPay
    }

    fun setAmountToPay(amountToPay: Double) {
        this.amountToPay = amountToPay
    }

    /**
     * Changes only through setDigitalProduct; the totals calls in this class pass false explicitly
     * instead of reading this flag.
     */
    fun isDigitalProduct(): Boolean {
        return isDigitalProduct
    }

    fun getEdsEmailVerification(): Boolean {
        return this.edsEmailVerification
    }

    fun setEdsEmailVerification(edsEmailVerification: Boolean) {
        this.edsEmailVerification = edsEmailVerification
    }

    fun getTotalAmountToPay(): String {
        return totalAmountToPay
    }

    fun setTotalAmountToPay(totalAmountToPay: String) {
        this.totalAmountToPay = totalAmountToPay
    }

    fun getSmlMsg(): String? {
        return smlMsg
    }

    fun setSmlMsg(smlMsg: String?) {
        this.smlMsg = smlMsg
    }

    fun setDigitalProduct(digitalProduct: Boolean) {
        isDigitalProduct = digitalProduct
    }

    /**
     * The adapter is attached with an empty list first, so the RecyclerView has an adapter before
     * the cart response arrives and showCartproductList only has to feed it data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutNewDesignsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.cartProductsRecyclerView.layoutManager = LinearLayoutManager(this@CheckoutNewDesigns, LinearLayoutManager.VERTICAL, false)
        binding.cartProductsRecyclerView.setHasFixedSize(true)
        cartProductListAdapter = CartProductListAdapter(ArrayList(),this@CheckoutNewDesigns,this@CheckoutNewDesigns)
        binding.cartProductsRecyclerView.adapter = cartProductListAdapter
        // Must run after the adapter is set, because a fast cart response renders into it.
        setupViewModel()
        binding.btnApplyPromo.setOnClickListener {
            promoCodeApply()
        }
        // Opens CheckOutActivity with no extras; nothing from this screen's fields is handed over
        // in the intent.
        binding.btnCheckout.setOnClickListener {
            val intent = Intent(this@CheckoutNewDesigns, CheckOutActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The view model has to exist before the two requests below, since both observe LiveData it
     * returns; the two requests do not wait for each other.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(this,ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))).get(CheckOutViewModel::class.java)
        getCheckoutDetailsTakamol()
        getCustomerCartAPI()
    }

    /**
     * Does nothing at all when no quote UUID is stored, so the list and totals stay empty.
     */
    private fun getCustomerCartAPI(){
        val quoteUUID: String? = SharedPrefrenceManager.getSharedPrefInstance().getCartQuoteIdTakamol()
        if (quoteUUID != null) {
            viewModel.getCartListProducts(quoteUUID).observe(this) { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // Only HTTP 200 counts as success; any other code goes to
                            // onSuccessServerError1.
                            if (resource.data?.code() == 200) {
                                if(resource.data.body()?.body?.itemsList?.size!! > 0){
                                    arrCartItemResponseItem.clear()
                                    arrCartItemResponseItem.addAll(resource.data?.body()?.body?.itemsList!!)
                                    binding.cartProductsRecyclerView.visibility = View.VISIBLE
                                    showCartproductList(arrCartItemResponseItem)
                                    // Sums quantities rather than rows: items with qty 2 and 3
                                    // give a cart count of 5 while the title shows 2 products.
                                    var cartCount = 0
                                    for (quoteItem in arrCartItemResponseItem) {
                                        cartCount += quoteItem.qty
                                    }
                                    SharedPrefrenceManager.getSharedPrefInstance().setCartCount(cartCount)
                                }
                                else {
                                    // An empty cart shows a retry alert whose action clears the
                                    // list, hides it and closes the screen.
                                    AlertMessagesManager.showTryAgainWithAction(this,"Try again later",){
                                        arrCartItemResponseItem.clear()
                                        binding.cartProductsRecyclerView.visibility = View.GONE
                                        finish()
                                    }
                                }
                                // Runs after either branch of the item check, so totals are
                                // requested even when the cart is empty.
                                getTotalInformationTakamol(callShippingAPI = false, isDigitalProduct = false, paymentMethodCode = code)
                            } else {
                                onSuccessServerError1(null,this,resource)
                            }
                        }
                        // Errors and loading states are ignored here, so the cart load shows no
                        // spinner.
                        Status.ERROR -> {}
                        Status.LOADING -> {}
                    }
                }
            }
        }
    }

    /**
     * An empty list is skipped, leaving the previous title and rows on screen; otherwise the
     * adapter gets the list and the whole RecyclerView is redrawn.
     */
    private fun showCartproductList(cartProductResponse: ArrayList<Items>) {
        if (cartProductResponse.size > 0) {
            // Three items give "(3 " plus the products string and ")".
            binding.titleProductsCount.text = "(" + cartProductResponse.size.toString() + " " + getString(R.string.products) + ")"
            cartProductListAdapter.addCartList(cartProductResponse)
            cartProductListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The one button both applies and cancels, chosen by comparing its text with the cancel
     * string; apply success, remove success and each totals response set that text.
     */
    private fun promoCodeApply() {
        // Cancelling also needs a non-empty field; that holds because an active code leaves the
        // field filled and disabled.
        if (binding.etPromoCode.text.toString().isNotEmpty()) {
            val cityCode: String? = SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()
            val quoteUUID: String? = SharedPrefrenceManager.getSharedPrefInstance().getCartQuoteIdTakamol()
            if(binding.btnApplyPromo.text == getString(R.string.cancel)){
                removeCustomerPromoCode(quoteUUID)
            } else {
                applyCustomerPromoCode(quoteUUID, binding.etPromoCode.text.toString(), cityCode)
            }
        } else {
            showShortToast(this,getString(R.string.please_enter_promocode))
        }
    }


    /**
     * The selected city code travels in the request body; a null quote UUID means no request and
     * no message to the user.
     */
    private fun applyCustomerPromoCode(quoteUUID:String?,promoCode:String,cityCode: String?) {
        val req2 = CommonRequestBuilder().apply {
            this.setCityCode(cityCode)
        }
        quoteUUID?.let {
            viewModel.applyPromoTakmaol(quoteUUID, promoCode, requestBody = req2).observe(this) { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            hideLoading()
                            if (resource.data?.code() == 200) {
                                // Locks the field and switches it to the green background and tick
                                // icon, the look that removeCustomerPromoCode later reverts.
                                binding.etPromoCode.isEnabled = false
                                binding.llPromoCode.setBackgroundResource(R.drawable.rounded_green_discount_bg)
                                val drawable = ContextCompat.getDrawable(this@CheckoutNewDesigns, R.drawable.ic_coupon_tick)
                                if (drawable != null) {
                                    binding.etPromoCode.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                                }
                                resource.data.body()?.body?.message?.let { it1 -> showShortToast(this@CheckoutNewDesigns, it1) }
                                binding.btnApplyPromo.text = getString(R.string.cancel)
                                // The totals response then rewrites the field and button from the
                                // server's promo code, so the server has the last word on promo
                                // state.
                                getTotalInformationTakamol(callShippingAPI = false, isDigitalProduct = false, paymentMethodCode = code)
                            } else {
                                onSuccessServerError(null,this,resource)
                            }
                        }
                        Status.ERROR -> {
                            hideLoading()
                        }
                        Status.LOADING -> {
                            showLoading()
                        }
                    }
                }
            }
        }
    }

    /**
     * Every flow in this class ends here; the payment code is sent in the request body and the
     * response drives all price rows and promo state.
     */
    private fun getTotalInformationTakamol(callShippingAPI: Boolean, isDigitalProduct:Boolean, paymentMethodCode: String?) {
        val quoteUUID: String? = SharedPrefrenceManager.getSharedPrefInstance().getCartQuoteIdTakamol()
        val reqBody = PaymentMethodsReqBuilder().apply {
            this.setPaymentCode(paymentMethodCode)
        }
        if (quoteUUID != null) {
            viewModel.getTotalInformationTakamol(quoteUUID, reqBody).observe(this) { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            hideLoading()
                            // Checks the raw HTTP code, while the other handlers check the
                            // response code directly.
                            if (resource.data?.raw()?.code() == 200) {
                                val response = resource.data.body()?.body
                                edsEmailVerification = response?.edsEmailVerification!!
                                amountToPay = response.amountToBePaid?.replace(",", "")!!.toDouble()
                                val subtotal = response.subTotal
                                val shippingCost = response.shippingInclTax
                                val taxAmount = response.taxAmount
                                val discountAmount = response.discountAmount
                                val gross = response.grandTotal
                                val codFee = response.cashOnDeliveryFee
                                val currencySymbol: String? = response.quoteCurrencyCode
                                // Each label shows the value followed by the quote's currency
                                // code.
                                binding.lblOrderValue.text = "${subtotal} $currencySymbol"
                                binding.lblTaxValue.text = "${taxAmount} $currencySymbol"
                                binding.lblTotalCart.text = "${gross} $currencySymbol"
                                if(gross!=null){
                                    totalAmountToPay = gross
                                }

                                // A non-empty server promo code locks and fills the field with the
                                // button reading cancel; otherwise the field is cleared, enabled
                                // and the button reads activate, matching the text check in
                                // promoCodeApply.
                                val promoCode = response.promoCode
                                if (!promoCode.isNullOrEmpty()) {
                                    binding.etPromoCode.isEnabled = false
                                    binding.etPromoCode.setText(promoCode.toString())
                                    binding.btnApplyPromo.text = getString(R.string.cancel)
                                } else {
                                    binding.etPromoCode.isEnabled = true
                                    binding.etPromoCode.setText("")
                                    binding.btnApplyPromo.text = getString(R.string.activate)
                                }
                                // Discount, cash-on-delivery fee and shipping rows each show only
                                // for a non-empty value; the hidden discount label is also
                                // cleared, while the fee and shipping labels keep their old text
                                // while hidden.
                                if (!discountAmount.isNullOrEmpty()) {
                                    binding.lblDiscountValue.visibility = View.VISIBLE
                                    binding.tvDiscountValue.visibility = View.VISIBLE
                                    binding.lblDiscountValue.text = "${discountAmount} $currencySymbol"
                                } else {
                                    binding.lblDiscountValue.visibility = View.GONE
                                    binding.tvDiscountValue.visibility = View.GONE
                                    binding.lblDiscountValue.text = ""
                                }

                                if (!codFee.isNullOrEmpty()) {
                                    binding.lblCodFee.visibility = View.VISIBLE
                                    binding.tvCodFee.visibility = View.VISIBLE
                                    binding.lblCodFee.text = "${codFee} $currencySymbol"
                                }
                                else {
                                    binding.lblCodFee.visibility = View.GONE
                                    binding.tvCodFee.visibility = View.GONE
                                }
                                if (!shippingCost.isNullOrEmpty()) {
                                    binding.lblShippingAmnt.visibility = View.VISIBLE
                                    binding.tvShipping.visibility = View.VISIBLE
                                    binding.lblShippingAmnt.text = "${shippingCost} $currencySymbol"
                                } else {
                                    binding.lblShippingAmnt.visibility = View.GONE
                                    binding.tvShipping.visibility = View.GONE
                                }

                                // The promo message shows when the server sends one, but the next
                                // check hides it again when no promo code is applied, so it stays
                                // visible only while a code is active.
                                if (response.promoMsg != null) {
                                    binding.errorPromo.text = response.promoMsg
                                    binding.errorPromo.visibility = View.VISIBLE
                                }
                                if (response.promoCode.isNullOrEmpty()) {
                                    binding.errorPromo.visibility = View.GONE
                                }

                                // Stored for getSmlMsg and also shown as a toast when non-empty.
                                this.smlMsg = response.smlMsg
                                if (smlMsg?.isNotEmpty() == true) {
                                    showShortToast(this@CheckoutNewDesigns,smlMsg!!)
                                }
                                // The loader stays visible for stcpay
                                if (!paymentMethodCode.isNullOrEmpty() && paymentMethodCode == "stcpay") {
                                    showLoading()
                                    Log.d(TAG, "getCustomerTotalInformationAPI: Loader Visible")
                                } else {
                                    // hideLoading already ran when the success state arrived, so
                                    // this only hides a spinner shown since then.
                                    if (binding.loading.visibility == View.VISIBLE) {
                                        hideLoading()
                                    }
                                }
                            } else {
                                onSuccessServerError(null,this,resource)
                            }
                        }
                        Status.ERROR -> {
                            hideLoading()
                        }
                        Status.LOADING -> {
                            showLoading()
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing FLAG_NOT_TOUCHABLE gives touch back; every showLoading needs a matching call here,
     * or the window stays untouchable.
     */
    private fun hideLoading() {
        binding.loading.visibility = View.GONE
        // To Enable Touch of screen
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore all touches while the spinner shows, so no second
     * request can start from a tap.
     */
    private fun showLoading() {
        binding.loading.visibility = View.VISIBLE
        // To disable Touch of screen
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Sends a request body with no city code set, unlike applyCustomerPromoCode.
     */
    private fun removeCustomerPromoCode(quoteUUID: String?) {
        val reqBody = CommonRequestBuilder()
        quoteUUID?.let {
            viewModel.removePromoTakamol(quoteUUID, reqBody).observe(this) { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            hideLoading()
                            if (resource.data?.code() == 200) {
                                val msg = resource.data.body()?.body?.message
                                // The reset only happens when the server sends a non-empty
                                // message; a 200 with no message leaves the cancel state and skips
                                // the totals refresh.
                                if (!msg.isNullOrEmpty()) {
                                    showShortToast(this@CheckoutNewDesigns, msg)
                                    binding.btnApplyPromo.text = getString(R.string.activate)
                                    binding.etPromoCode.setText("")
                                    binding.etPromoCode.isEnabled = true
                                    binding.llPromoCode.setBackgroundResource(R.drawable.rounded_normal_discount_bg)
                                    val drawable = ContextCompat.getDrawable(this@CheckoutNewDesigns, R.drawable.ic_discount)
                                    if (drawable != null) {
                                        binding.etPromoCode.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                                    }
                                    // Passes an empty payment code here, while the cart and apply
                                    // flows pass the code field.
                                    getTotalInformationTakamol(callShippingAPI = false,isDigitalProduct = false,paymentMethodCode = "")
                                }
                            } else {
                               onSuccessServerError(null,this,resource)
                            }
                        }
                        Status.ERROR -> {
                            hideLoading()
                        }
                        Status.LOADING -> {
                            showLoading()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the customer UUID with digital and quick-recharge both false; the observer takes no
     * action for any status, so the call only makes the request.
     */
    private fun getCheckoutDetailsTakamol() {
        val reqBody = CheckoutDetailsReqBuilder().apply {
            this.setCustomerUuid(SharedPrefrenceManager.getSharedPrefInstance().getCustomerUuid())
            this.setDigital(false)
            this.setQuickRecharge(false)
        }
        val quoteUUID: String? = SharedPrefrenceManager.getSharedPrefInstance().getCartQuoteIdTakamol()
        if (quoteUUID != null) {
            viewModel.getCheckoutDetailsTakamol(quoteUUID, reqBody).observe(this) { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                        }
                        Status.ERROR -> {
                        }
                        Status.LOADING -> {
                        }
                    }
                }
            }
        }
    }

    override fun deleteItemFromCart(quoteItemUuid: String, quoteUuid: String?) {
        TODO("Not yet implemented")
    }

    override fun updateItemInCustomerCart(
        quoteItemUuid: String,
        updateCart: AddToCartTakamolRequestBuilder
    ) {
        TODO("Not yet implemented")
    }

    override fun addItemToWishlist(productID: String) {
        TODO("Not yet implemented")
    }

    override fun removeItemFromWishlist(productUUID: String) {
        TODO("Not yet implemented")
    }
}
