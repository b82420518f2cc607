package com.solsato.mystore.ui.activity.checkout

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.MainApp
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.payfort.PayFortData
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.checkout.GetSelectedPayment
import com.solsato.mystore.ui.adapter.checkout.GetSelectedTiming
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.utils.PayFortPayment
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.callHomeActivity401
import com.solsato.mystore.utils.helper.getSignatureSHA256
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject
import retrofit2.Response

class CheckOutActivity : BaseActivity(), GetSelectedPayment, CartProductListAdapter.DeleteCart,
    GetSelectedTiming {
    private lateinit var viewModel: CheckOutViewModel


    /**
     * Must be assigned before getSignature() runs, because its value is part of the signed text.
     */
    private var FORT_SDK_DEVICE_ID: String? = null
    /**
     * Calculate Signature SHA 256
     */
    private fun getSignature(): String {
        // The request phrase wraps the parameter pairs on both sides. The pairs go in alphabetical
        // key order with no separators between them. Reordering or adding a pair changes the
        // SHA-256 digest.
        val allAmountsString = StringBuilder()
        allAmountsString.append(PayFortPayment.SHA_REQUEST_PHRASE_PROD())
        allAmountsString.append("access_code=").append(PayFortPayment.ACCESS_CODE_PROD())
        allAmountsString.append("device_id=").append(FORT_SDK_DEVICE_ID)
        allAmountsString.append("language=").append(PayFortPayment.LANGUAGE_TYPE)
        allAmountsString.append("merchant_identifier=").append("MERCHANT_IDENTIFIER_PLACEHOLDER")
        allAmountsString.append("service_command=").append("SDK_TOKEN")
        allAmountsString.append(PayFortPayment.SHA_REQUEST_PHRASE_PROD())
        return getSignatureSHA256(allAmountsString.toString(), "SHA-256")
    }


    /**
     * Returns a JSON object built from the SDK response map. The PayFortData parse keeps the raw
     * JSON in paymentResponse.
     */
    private fun mapPayfortResponse(responseMap: Map<String, Any>?, responsePurchaseCancel: Int): JSONObject {
        val jsonObject = JSONObject(responseMap)
        val payFortData = MainApp.gson.fromJson(jsonObject.toString(), PayFortData::class.java)
        payFortData.paymentResponse = jsonObject.toString()

        return jsonObject
    }

    internal fun generateQitafPinCustomer() {
        // The !! throws if no customer token is stored, so call this only for logged-in customers.
        val access_token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        val defaultMobilePrefix = SharedPrefrenceManager.getSharedPrefInstance().defaultMobilePrefix
        // replace() strips every occurrence of the default prefix from the typed number, not only
        // a leading one.
        val mobile: String = findViewById<EditText>(R.id.etQitafMobile).getText().toString().replace(defaultMobilePrefix, "")
        viewModel.generateQitafPinCustomer(access_token, mobile).observe(this, GenerateQitafPinCustomerObserver(this, mobile))
    }

    /**
     * Guests are identified by their cart ID instead of a bearer token.
     */
    internal fun generateQitafPinGuest() {
        val guestCartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
        val defaultMobilePrefix = SharedPrefrenceManager.getSharedPrefInstance().defaultMobilePrefix
        val mobile: String = findViewById<EditText>(R.id.etQitafMobile).getText().toString().replace(defaultMobilePrefix, "")
        viewModel.generateQitafPinGuest(guestCartID, mobile).observe(this, GenerateQitafPinGuestObserver(this, mobile))
    }

    //======================================Qitaf Code End=======================================


    private fun callPaymentReturnCustomer(token: String) {
        // Customer cancel: only a 200 whose body is true closes the screen.
        viewModel.callPaymentReturnCustomer(token).observe(this, { booleanResource: Resource<Response<Boolean>>? ->
            booleanResource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        // A 400 shows its message here and then falls through to the toast and
                        // home redirect below.
                        if (it.data?.code() == 400) {
                            showShortToast(
                                this,
                                "${JSONObject(it.data?.errorBody()?.string()).getString("message")}"
                            )
                        }
                        if (it.data?.code() == 200) {
                            val data = it.data?.body()
                            // A 200 must carry a non-null body, or !! throws. A false body falls
                            // through to the error path.
                            if (data!!) {
                                finish();
                                // Returning early skips the error toast and callHomeActivity401
                                // below.
                                return@observe
                            }
                        }
                        // Every SUCCESS that did not finish the screen ends here, so the error
                        // body must be JSON with a "message" key.
                        showShortToast(
                            this,
                            "${JSONObject(it.data?.errorBody()?.string()).getString("message")}"
                        )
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
        // Guest cancel: unlike the customer path, a result other than a true 200 leaves the screen
        // open with no redirect.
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

    /**
     * super is not called, so Back leaves checkout only through the confirmation dialog and a
     * successful return call.
     */
    override fun onBackPressed() {
        showCheckoutCancel()
    }

    private fun showCheckoutCancel() {
        AlertMessagesManager.showYesNoAlert(
            this,
            getString(R.string.checkout_abort_title),
            getString(R.string.checkout_abort_message)
        ) {
            // Chooses the token-based or guest-cart-based return call from the stored customer
            // flag.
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
        // Guests get no wishlist call and no feedback.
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
                                    // This toast appears for every SUCCESS status, before the
                                    // response code is checked.
                                    Toast.makeText(
                                        findViewById<Button>(R.id.btnApplyPromo).context,
                                        getString(R.string.successfully_added),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    if (it.data?.code() == 400) {
                                        showShortToast(
                                            this,
                                            "${JSONObject(it.data?.errorBody()?.string()).getString("message")}"
                                        )
                                    }
                                    // After a 200 the cart is reloaded so the list reflects the
                                    // change. This is skipped if the token has been cleared
                                    // meanwhile.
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
        // Same flow as addItemToWishlist: customers only, with a cart reload after a 200.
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
                                    Toast.makeText(
                                        findViewById<Button>(R.id.btnApplyPromo).context,
                                        getString(R.string.successfully_removed),
                                        Toast.LENGTH_SHORT
                                    ).show()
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
        // Dispatches to the customer or guest cart update. An empty token or guest cart ID turns
        // the call into a silent no-op.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
                val token = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
                val access_token = "bearer $token"
                // This three-argument call resolves to a different overload, not back to this
                // method.
                updateItemInCustomerCart(access_token, itemId, updateCart)
            }
        } else {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)) {
                val guestCartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                val selectedCityValue =
                    SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                // The guest update also sends the stored city value alongside the cart and item
                // IDs.
                updateItemInGuestCart(guestCartID, itemId, selectedCityValue, updateCart)
            }
        }
    }
}
