package com.solsato.mystore.ui.activity.productdetail

import android.content.Intent
import android.os.Build
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.internal.LinkedTreeMap
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.Options
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.productdetail.GetSelectedProduct
import com.solsato.mystore.ui.adapter.productdetail.ImageAdapter
import com.solsato.mystore.ui.adapter.productdetail.RelatedProductAdapter
import com.solsato.mystore.ui.viewmodel.productdetail.ProductDetailViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject
import retrofit2.Response

class ProductDetailActivity : BaseActivity(),
    RelatedProductAdapter.GetProductRelated, ImageAdapter.IProductImageClickListener,
    GetSelectedProduct, HomeProductsAdapter.ProductClickListener , ConfigOptionsAdapter.ConfigSelectedListener {

    /**
     * Must hold a Gson LinkedTreeMap of String keys to String values, and must be set before
     * configOptionSelected runs, or the cast or the lateinit access throws.
     */
    lateinit var defaultConfigOptions: Any
    private lateinit var viewModel: ProductDetailViewModel
    private var configurableId = ""
    var dataItem = DataItem()

    /**
     * Guest flow, keyed by the guest quote ID. The customer flow below is the same but takes an
     * access token.
     */
    private fun quickRechargeGuest(quoteID: String, quantity: String, cartItem: UpdateCart) {
        viewModel.quickRechargeGuest(quoteID, quantity, cartItem).observe(this) { resource: Resource<Response<BagsListtResponse>> ->
            resource?.let { it ->
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                        // On a 400 the toast shows the "message" field parsed from the JSON error
                        // body.
                        if (it.data?.code() == 400) {
                            showLongToast(this@ProductDetailActivity, "" + JSONObject(resource?.data?.errorBody()?.string()).getString("message"))
                        }
                        if (it.data?.code() == 200) {
                            // Checkout opens only when the returned SKU is non-empty, but the
                            // bottom sheets close on every 200.
                            if ((it.data?.body()?.sku!!).isNotEmpty()) {
                                val intent = Intent(this, CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                            closeBottomSheets()
                        }
                    }

                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    else -> {

                    }
                }
            }
        }
    }

    private fun quickRechargeCustomer(accessToken: String, quantity: String, cartItem: UpdateCart) {
        viewModel.quickRechargeCustomer(accessToken, quantity, cartItem).observe(this) { resource: Resource<Response<BagsListtResponse>> ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                        if (it.data?.code() == 400) {
                            showLongToast(this@ProductDetailActivity, "" + JSONObject(resource?.data?.errorBody()?.string()).getString("message"))
                        }
                        if (it.data?.code() == 200) {
                            if ((it.data?.body()?.sku!!).isNotEmpty()) {
                                val intent = Intent(this, CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                            closeBottomSheets()                            }
                    }

                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Builds the SKU lookup from the changed option plus the remaining defaults. For defaults
     * {color: red, size: M} and a pick of size L, attrs is {size: L} and confMap is {color: red}.
     */
    override fun configOptionSelected(optionsItem: OptionsItem, position: Int, selectedKey : String) {

        var confMap = HashMap<String, String>()
        var attrs = HashMap<String, String>()

        // Keep every default option except the one the user just changed
        for(entry in defaultConfigOptions as LinkedTreeMap<*, *>) {

            // The selected key is left out of confMap so that it appears only once, in attrs with
            // its new value.
            if((entry.key as String) != selectedKey) {
                confMap.put(entry.key as String, entry.value as String)
            }
        }

        attrs.put(selectedKey, optionsItem.value!!)
        val options = Options(attrs, configurableId, confMap)
        val skuPojo = GetProductSkuPojo(options)

        viewModel.getGuestSkuValue(skuPojo).observe(this, Observer<Resource<Response<String>>> {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        // An empty body means no SKU matched; the loader is hidden and the current
                        // product stays on screen.
                        if (it.data?.body()!!.length > 0) {

                            // Throws if no city has been selected, because the detail reload needs
                            // one.
                            val currentCity:String = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
                            val sku = it.data?.body()!!
                            // The new SKU is stored before the reload starts.
                            configurableNewSku = sku
                            getProductDetailAPI(sku, currentCity)
                        }
                    }

                    Status.ERROR -> {

                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        })
    }



    fun notifyMePopUpBottomSheet(product: ProductDetailsResponse) {
        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = layoutInflater.inflate(R.layout.activity_notify_me, null)
        val popupWindow = PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Popup elevation needs API 21 and enter/exit transitions need API 23, so older devices
        // get a plain popup.
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= 23) {
            val slide1 = Slide()
            slide1.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slide1
            val slide2 = Slide()
            slide2.slideEdge = Gravity.END
            popupWindow.exitTransition = slide2
        }
        val mPreferred = customView.findViewById<TextView>(R.id.preferred)
        val button_cancel = customView.findViewById<Button>(R.id.notify_cancel)
        val button_confirm = customView.findViewById<Button>(R.id.notify_confirm)
        val closePopupBtn = customView.findViewById<ImageView>(R.id.x_close)

        val radio_email = customView.findViewById<RadioButton>(R.id.radio_email)
        val radio_mobile = customView.findViewById<RadioButton>(R.id.radio_mobile)
        val radio_both = customView.findViewById<RadioButton>(R.id.radio_both)
        val email_layout = customView.findViewById<LinearLayout>(R.id.email_layout)
        val mobile_layout = customView.findViewById<LinearLayout>(R.id.mobile_layout)
        val Emailedit = customView.findViewById<EditText>(R.id.email_text_edit)
        val Mobileedit = customView.findViewById<EditText>(R.id.mobile_text_edit)
        // The email option starts checked. Switching options only toggles which input rows are
        // shown.
        radio_email.isChecked = true

        mPreferred.setOnClickListener { mPreferred.requestFocus() }
        button_cancel.setOnClickListener { popupWindow.dismiss() }
        closePopupBtn.setOnClickListener { popupWindow.dismiss() }
        radio_email.setOnClickListener {
            email_layout.visibility = View.VISIBLE
            mobile_layout.visibility = View.GONE
        }
        radio_mobile.setOnClickListener {
            mobile_layout.visibility = View.VISIBLE
            email_layout.visibility = View.GONE
        }
        radio_both.setOnClickListener {
            mobile_layout.visibility = View.VISIBLE
            email_layout.visibility = View.VISIBLE
        }

        // Prefill contact details for a logged-in customer
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer ) {
            if ((SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken != null)) {
                if (!(SharedPrefrenceManager.getSharedPrefInstance().mobile.isNullOrEmpty())) {
                    Mobileedit.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
                }
                if (!(SharedPrefrenceManager.getSharedPrefInstance().userEmail.isNullOrEmpty())) {
                    Emailedit.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
                }
            }
        }

        button_confirm.setOnClickListener(object : View.OnClickListener {
            val emailEdit: EditText = Emailedit
            val mobileEdit: EditText = Mobileedit
            val product: ProductDetailsResponse = product
            val popupWindow: PopupWindow = popupWindow
            override fun onClick(v: View) {
                // At least one of email or mobile is required. A blank field is sent as an empty
                // string, not left unset.
                if(emailEdit.text.isNullOrEmpty() && mobileEdit.text.isNullOrEmpty()) {
                    showShortToast(this@ProductDetailActivity, "Please enter Email / Mobile")
                } else {
                    val item = DataItem()
                    dataItem.sku = product?.product_sku
                    if(!(emailEdit.text.isNullOrEmpty())) {
                        item.email = emailEdit.text.toString()
                    } else {
                        item.email = ""
                    }
                    if(!(mobileEdit.text.isNullOrEmpty())) {
                        item.mobile = mobileEdit.text.toString()
                    } else {
                        item.mobile = ""
                    }
                    // A fresh item replaces dataItem on each submit, so contact details from an
                    // earlier submit don't carry over.
                    dataItem = item
                    dataItem.sku = product?.product_sku
                    val currentCity:String = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
                    dataItem.city= currentCity

                    val request = NotifyReqData(dataItem)
                    // Customers are identified by "bearer <token>" and guests by their cart quote
                    // ID. Either value throws here if missing.
                    if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer ) {
                        val customerAccessToken:String = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                        val bearerToken = "bearer $customerAccessToken"
                        notifyMeCall(bearerToken, request)
                    } else {
                        val quoteID:String = SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!
                        notifyMeCall(quoteID, request)
                    }
                    popupWindow.dismiss()
                }
            }
        })

        // Animates the layout change of the root when the popup appears.
        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout))
        // A focusable popup lets its EditTexts take keyboard input.
        popupWindow.isFocusable = true
        popupWindow.update()
        // 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 | CENTER_VERTICAL 16), so the popup is
        // centered over the root layout.
        popupWindow.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout), 17, 0, 0)
        // Every dismiss path (cancel, close icon, submit) ends here and hides bgView.
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            public override fun onDismiss() {
                val bgView = findViewById<View>(R.id.bgView)
                bgView.visibility = View.GONE
            }
        })


    }

}
