package com.solsato.mystore.ui.activity.checkout

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.checkout.ConfirmPaymentStatusRequest
import com.solsato.mystore.network.model.checkout.PaymentCartMineOrderReq
import com.solsato.mystore.network.model.checkout.PaymentDetailsConfirmRequest
import com.solsato.mystore.network.model.checkout.PaymentMethod1
import com.solsato.mystore.network.model.profile.GuestUserInfoDetail
import com.solsato.mystore.network.model.profile.VerifyOtp
import com.solsato.mystore.network.model.profile.VerifyOtpBody
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.checkout.GetSelectedPayment
import com.solsato.mystore.ui.adapter.checkout.GetSelectedTiming
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject

class CheckOutActivity : BaseActivity(), GetSelectedTiming,
    GetSelectedPayment, CartProductListAdapter.DeleteCart {



    //--- Global Declaration ----///
    var isDigitalProduct: Boolean = false
        private set
    //--- Global Declaration ----///

    private lateinit var viewModel: CheckOutViewModel
    private lateinit var guestuserInfoDetail: GuestUserInfoDetail



    internal fun verifyOTPCustomerCOD(
        bearerToken: String,
        paymentMethod: PaymentMethod1) {
        val verifyOtp= VerifyOtp()
        verifyOtp.mobile=SharedPrefrenceManager.sharedPrefInstance.mobile
        verifyOtp.email=SharedPrefrenceManager.sharedPrefInstance.userEmail
        // Fixed OTP code used for cash-on-delivery verification
        verifyOtp.otpCode="1234"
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


    internal fun verifyOTPGuestCOD(paymentMethod: PaymentMethod1) {
        val verifyOtp= VerifyOtp()
        verifyOtp.mobile=guestuserInfoDetail.mobile!!
        verifyOtp.email=guestuserInfoDetail.email!!
        verifyOtp.cartId=SharedPrefrenceManager.sharedPrefInstance.guestCartID
        // Fixed OTP code used for cash-on-delivery verification
        verifyOtp.otpCode="1234"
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



    private fun placeOrderCustomerAPI(paymentMethod: PaymentMethod1, orderCart: PaymentCartMineOrderReq) {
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

}
