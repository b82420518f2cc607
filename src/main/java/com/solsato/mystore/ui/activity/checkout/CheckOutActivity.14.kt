package com.solsato.mystore.ui.activity.checkout

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.payfort.fort.android.sdk.base.FortSdk
import com.payfort.fort.android.sdk.base.callbacks.FortCallBackManager
import com.payfort.sdk.android.dependancies.base.FortInterfaces
import com.payfort.sdk.android.dependancies.models.FortRequest
import com.solsato.mystore.R
import com.solsato.mystore.network.model.checkout.ConfirmPaymentStatusRequest
import com.solsato.mystore.network.model.checkout.PaymentMethod1
import com.solsato.mystore.network.model.payfort.PayFortData
import com.solsato.mystore.network.model.payfort.RequestTokenBody
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.activity.orderList.OrderDetailsActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.checkout.GetSelectedPayment
import com.solsato.mystore.ui.adapter.checkout.GetSelectedTiming
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.utils.PayFortPayment
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject
import retrofit2.Response
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap

/**
 * Checkout screen that fetches a payment SDK token, opens the card payment flow and reports the
 * result back as the order status. On cancel or failure it replaces the cart.
 */
class CheckOutActivity : BaseActivity(), GetSelectedPayment, CartProductListAdapter.DeleteCart, GetSelectedTiming {

    private lateinit var viewModel: CheckOutViewModel
    private var is_DirectRecharge: Boolean = false
    private var fortCallbackManager: FortCallBackManager? = null
    private var cardToken: String = ""
    private var FORT_SDK_DEVICE_ID: String? = null

    private fun createCustomerCartIdNew(token: String,isPayFortFailed: Boolean) {
        viewModel.createCustomerCartID(
            token,
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        ).observe(this, Observer<Resource<Response<String>>> { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                        // A 400 shows the "message" field of the error body. A body that is not
                        // JSON with that field makes JSONObject throw.
                        if (resource.data?.code() == 400) {
                            showLongToast(
                                this,
                                "" + JSONObject(resource.data.errorBody()?.string())
                                    .getString("message")
                            )
                        }

                        // The new cart id is stored before finishing. The next checkout then uses
                        // a fresh cart.
                        if (resource.data?.code() == 200) {
                            SharedPrefrenceManager.getSharedPrefInstance().setUserCartID(resource.data.body()!!)
                            // After a failed or cancelled payment the screen only closes.
                            // Otherwise order details open, but only when an order id exists.
                            if(isPayFortFailed){
                                finish()
                            }else{
                                if (getOrderID().length > 0) {
                                    startActivity(
                                        Intent(this, OrderDetailsActivity::class.java).putExtra(
                                            "order_id", getOrderID()
                                        )
                                    )
                                    finish()
                                }
                            }

                        }

                    }
                    // No branch handles other statuses, so on an error the loader stays as it was
                    // last set.
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun createGuestCartIdNew( isPayFortFailed: Boolean) {
        viewModel.createGuestCartId()
            .observe(this, Observer<Resource<Response<String>>> { resource ->
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                            // A 400 shows the "message" field of the error body. A body that is
                            // not JSON with that field makes JSONObject throw.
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
                                    // If the order id is empty, the screen stays open even though
                                    // the cart id is still replaced.
                                    if (getOrderID().length > 0) {
                                        startActivity(
                                            Intent(this, OrderDetailsActivity::class.java).putExtra(
                                                "order_id", getOrderID()
                                            ).putExtra("cart_id",SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID())
                                        )
                                        finish()
                                    }
                                }

                                // This runs after the details screen was started, so its "cart_id"
                                // extra carries the guest cart id stored before this response, not
                                // the new one. A null body throws here, after that screen is
                                // already open.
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

    private fun getPayFortTokenAPI(paymentMethod: PaymentMethod1, orderIncrementID: String,confirmStatus: ConfirmPaymentStatusRequest) {
        // The token request needs the SDK device id. Without it the user only sees a toast and no
        // payment starts.
        if (!FORT_SDK_DEVICE_ID.isNullOrEmpty()) {

            val requestTokenBody = RequestTokenBody(
                    "MERCHANT_IDENTIFIER_PLACEHOLDER",
                    "SDK_TOKEN",
                    FORT_SDK_DEVICE_ID,
                    PayFortPayment.LANGUAGE_TYPE,
                    PayFortPayment.ACCESS_CODE_PROD(),
                    getSignature()
            )

            viewModel.getPayFortToken("https://paymentservices.payfort.com/FortAPI/paymentApi", requestTokenBody)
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
                                        var userEmail: String? = null
                                        // Customers use their stored email. Direct-recharge guests
                                        // use a fixed address. Other guests must have an email in
                                        // their guest info, or the !! throws.
                                        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                                            userEmail = SharedPrefrenceManager.getSharedPrefInstance().getUserEmail()
                                        } else {
                                            if (is_DirectRecharge()) {
                                                userEmail = "guest@shop.example"
                                            } else {
                                                userEmail = getGuestuserInfoDetail().email!!
                                            }
                                        }

                                        // An unlisted country yields an empty currency, which is
                                        // still passed on to the request.
                                        val currenCy: String = when (SharedPrefrenceManager.getSharedPrefInstance().getSelectedCountryId()) {
                                            "ksa" -> "SAR"
                                            "bahrain" -> "BHD"
                                            "oman" -> "OMR"
                                            else -> ""
                                        }

                                        val mPayFortData: PayFortData =
                                                createPayData(
                                                        paymentMethod.amountToPay.toString(),
                                                        userEmail,
                                                        currenCy,
                                                        getSignature(),
                                                        orderIncrementID
                                                )

                                        // Throws if the response body or its token is missing, and
                                        // then the SDK is never opened.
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
        val request = FortRequest()
        val requestMap = java.util.HashMap<String, Any?>()
        requestMap["amount"] = mPayFortData.getAmount().toString()
        requestMap["command"] = mPayFortData.getCommand()
        requestMap["currency"] = mPayFortData.getCurrency()
        requestMap["customer_email"] = mPayFortData.getCustomerEmail()
        requestMap["language"] = mPayFortData.getLanguage()
        // The order increment id is the merchant reference, which links the payment to the order.
        requestMap["merchant_reference"] = orderIncrementID
        requestMap["sdk_token"] = mPayFortData.getSdkToken()
        // The token_name key is always sent. It is empty when no saved card token is present.
        if (cardToken.length > 0) {
            requestMap["token_name"] = cardToken
        } else {
            requestMap["token_name"] = ""
        }
        requestMap["fraud_extra1"] = "non refundable"
        request.requestMap = requestMap
        // The SDK shows its own result page before reporting back to the callback.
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
        if (amount.length > 0) {
            // The amount is sent without a decimal point: 2 decimals for SA, 3 for OM
            if(SharedPrefrenceManager.getSharedPrefInstance().getDefaultCountryCode() == "SA") {
                // For example "12.5" becomes "12.50" and is sent as "1250". HALF_EVEN rounds
                // "12.345" to "12.34" but "12.355" to "12.36".
                var price = BigDecimal(amount).setScale(2, RoundingMode.HALF_EVEN).toPlainString()
                data.setAmount(price.replace(".",""))
            }
            if(SharedPrefrenceManager.getSharedPrefInstance().getDefaultCountryCode() == "OM") {
                // For example "12.5" becomes "12.500" and is sent as "12500". If the country code
                // is neither "SA" nor "OM", the amount is never set.
                var price = BigDecimal(amount).setScale(3, RoundingMode.HALF_EVEN).toPlainString()
                data.setAmount(price.replace(".",""))
            }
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
        try {
            // Any exception while registering is caught below and only printed. That includes a
            // null callback manager failing the !!. In that case no payment screen appears and no
            // cart is replaced.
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
                            Log.e("Cancel Response", describeResponse(responseMap))
                            showShortToast(this@CheckOutActivity, getString(R.string.payment_cancelled))

                            // The customer path needs a stored access token. A null token throws
                            // at the !!.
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
                            val payFortDetails = HashMap<String, String>()
                            // A key missing from map1 is stored as the text "null", because
                            // toString on a null value gives that.
                            payFortDetails.put("amount", map1.get("amount").toString())
                            payFortDetails.put("response_code", map1.get("response_code").toString())
                            payFortDetails.put("card_number", map1.get("card_number").toString())
                            payFortDetails.put(
                                    "card_holder_name",
                                    map1.get("card_holder_name").toString()
                            )
                            // Signature, merchant identifier and access code are filled from local
                            // values, not taken from the SDK response.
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
                            // Here remember_me is set only when the returned token_name is
                            // non-empty. Otherwise the key stays absent.
                            if (map1.get("token_name").toString().length > 0) {
                                payFortDetails.put("remember_me", "YES")

                            }


                            confirmStatus.payFortDetails = payFortDetails

                            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                                // No !! here, unlike the cancel and failure paths, so a null
                                // access token is sent as "bearer null".
                                val token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
                                placeOrderStatusCustomer(token, confirmStatus)
                            } else{
                                // Guests confirm against the guest cart id stored before payment.
                                val quoteId = SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID()
                                placeOrderStatusGuest(quoteId, confirmStatus)
                            }

                            // Logging runs after the status call has been started.
                            Log.e("Success Response", describeResponse(fortResponseMap))
                        }

                        override fun onFailure(
                                fortResponseMap: Map<String, Any>,
                                map1: Map<String, Any>
                        ) {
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

    /**
     * Only the response code and message are logged, and the rest of the map is left out of the
     * log.
     */
    private fun describeResponse(responseMap: Map<String, Any>): String {
        return "response_code=" + responseMap["response_code"] +
                ", response_message=" + responseMap["response_message"]
    }

}
