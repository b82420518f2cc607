package com.solsato.mystore.ui.activity.checkout

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.PictureDrawable
import android.view.View.VISIBLE
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.payfort.fort.android.sdk.base.FortSdk
import com.solsato.mystore.R
import com.solsato.mystore.network.model.checkout.PaymentDetailsConfirmRequest
import com.solsato.mystore.network.model.checkout.PaymentDetailsItem
import com.solsato.mystore.network.model.checkout.PaymentMethod1
import com.solsato.mystore.network.model.profile.GuestUserInfoDetail
import com.solsato.mystore.network.model.walletAPI.CardsListResponseItem
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.checkout.GetSelectedPayment
import com.solsato.mystore.ui.adapter.checkout.GetSelectedTiming
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.glide.GlideApp
import com.solsato.mystore.utils.glide.SvgSoftwareLayerSetter
import com.solsato.mystore.utils.helper.showShortToast
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale

class CheckOutActivity : BaseActivity(), GetSelectedPayment,
    CartProductListAdapter.DeleteCart, GetSelectedTiming {

    var amountToPay = 0.0
    private var qitafPaymentDone = false
    private var guestuserInfoDetail : GuestUserInfoDetail? = null
    private var stcPayMobile = ""
    private var cardToken: String? = ""
    private var qitafAmount = ""
    private var qitafOTP: String? = ""
    private var FORT_SDK_DEVICE_ID: String = ""

    override fun getSelectedPaymentType(paymentMethod: PaymentMethod1, position: Int) {
        paymentOptionSelected(paymentMethod.title!!)
        // The !! throws if the selected method has no amountToPay or title.
        amountToPay = paymentMethod.amountToPay!!
        val btnPlaceOrder = findViewById<Button>(R.id.btnPlaceOrder)
        // Each selection replaces the button's click listener, so the most recently selected
        // method is the one ordered.
        btnPlaceOrder.setOnClickListener {
            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
                placeOrderAPICustomer(paymentMethod)
            } else {
                placeOrderAPIGuest(paymentMethod)
            }
        }
        setBottomSheetState()
        // Codes other than these three leave the button's visibility unchanged.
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

    /**
     * The dialog can't be cancelled, so pay-on-delivery continues only after OK is pressed.
     */
    fun showOkAlert(context: Context, paymentMethod: PaymentMethod1) {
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
        paymentMethod: PaymentMethod1,
        position: Int,
        mobile: String
    ) {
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

    override fun addNewCard(paymentMethod: PaymentMethod1, position: Int) {
        try {
            // The device id is fetched again on every card action. If it fails, the id is reset to
            // empty and the exception text is shown.
            FORT_SDK_DEVICE_ID = FortSdk.getDeviceId(WeakReference(this).get())
        } catch (e: Exception) {
            e.printStackTrace()
            FORT_SDK_DEVICE_ID = ""
            showShortToast(this, "" + e.toString())
        }

        // An empty device id blocks the whole card path. The button listener and visibility are
        // then left as they were.
        if (!FORT_SDK_DEVICE_ID.isNullOrEmpty()) {
            amountToPay = paymentMethod.amountToPay!!
            cardToken = ""
            setBottomSheetState()
            findViewById<Button>(R.id.btnPlaceOrder).visibility = VISIBLE
            paymentOptionSelected(paymentMethod.title!!)
            findViewById<Button>(R.id.btnPlaceOrder).setOnClickListener {
                // Card payments always go out as a new method with code "payfort", whatever method
                // was selected.
                val paymentMtd = PaymentMethod1()
                paymentMtd.code = "payfort"
                // amountToPay is read when the button is tapped, not when the listener is set, so
                // a later change to the field changes the charged amount.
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
                if (findViewById<TextView>(R.id.tvTotal).text != null && findViewById<TextView>(R.id.tvTotal).text.isNotEmpty()) {
                    amountToPay = findViewById<TextView>(R.id.tvTotal).text.toString()
                        .replace(",", "")
                        .replace(currencyCode, "").toDouble()
                }
            }
            findViewById<ConstraintLayout>(R.id.llCreditCard).visibility = VISIBLE
            findViewById<Button>(R.id.btnPlaceOrder).visibility = VISIBLE

            findViewById<Button>(R.id.btnPlaceOrder).setOnClickListener {
                val paymentMtd = PaymentMethod1()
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
            // Expiry is shown as month/year, e.g. "08" and "27" give "08/27".
            findViewById<TextView>(R.id.tvCardExpiry).text =
                cardItem.expiry_month + "/" + cardItem.expiry_year

            // The extension is the text after the last dot in the image path. Only "svg" is loaded
            // as a PictureDrawable with a software layer.
            val extension: String = File(cardItem.image).extension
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

    internal fun confirmPaymentCustomerCOD(paymentMethod: PaymentMethod1) {
        // The !! throws if no customer access token is stored.
        val tokenWithBearer = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken()!!
        val selectedCityValue = SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()

        val paymentDetailRequest = PaymentDetailsConfirmRequest()
        paymentDetailRequest.paymentDetails = ArrayList()
        val paymentDetailItem = PaymentDetailsItem()
        paymentDetailItem.paymentCode = paymentMethod.code

        if (paymentMethod.code == "qitaf" && qitafAmount.isNotEmpty()) {
            paymentDetailItem.amount = qitafAmount.toDouble()
            paymentDetailItem.mobile = SharedPrefrenceManager.getSharedPrefInstance().getMobile()
            paymentDetailItem.countryCode = SharedPrefrenceManager.getSharedPrefInstance().getDefaultMobilePrefix()
            paymentDetailItem.otp = qitafOTP
        } else {
            paymentDetailItem.amount = paymentMethod.amountToPay
        }

        paymentDetailRequest.paymentDetails?.add(paymentDetailItem)

        confirmPaymentCustomer(tokenWithBearer, selectedCityValue, paymentDetailRequest)
        // After confirming, the button is rebound so the next tap places the order with this
        // method.
        findViewById<Button>(R.id.btnPlaceOrder).setOnClickListener {
            placeOrderAPICustomer(paymentMethod)
        }
    }

    internal fun confirmPaymentGuestCOD(paymentMethod: PaymentMethod1) {
        val guidCustomer = SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID()
        val selectedCityValue = SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()

        val paymentDetailRequest = PaymentDetailsConfirmRequest()
        paymentDetailRequest.paymentDetails = ArrayList()
        val paymentDetailItem = PaymentDetailsItem()

        paymentDetailItem.paymentCode = paymentMethod.code
        if (paymentMethod.code == "qitaf" && qitafAmount.isNotEmpty()) {
            paymentDetailItem.amount = qitafAmount.toDouble()

            // A guest's profile mobile takes priority, and the Qitaf mobile field is used only
            // when the profile has none.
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
}
