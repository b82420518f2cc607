package com.solsato.mystore.ui.activity.productsList

import android.os.Build
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.internal.LinkedTreeMap
import com.solsato.mystore.R
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.Options
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.productslist.ProductsListViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject
import retrofit2.Response

/**
 * Product list screen that also hosts the pre-order and notify-me popups and reloads a product
 * when a configurable option is picked.
 */
class ProductListActivity : BaseActivity(), SelectedSortOption,
    HomeProductsAdapter.ProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener,
    GetSelectedFilter,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number> {


    private lateinit var viewModel: ProductsListViewModel


    /**
     * Must be assigned before configOptionSelected runs. It must hold a Gson LinkedTreeMap whose
     * keys and values are all strings, or the casts there throw.
     */
    lateinit var defaultConfigOptions: Any
    /**
     * Sent as the configurable product id when resolving a SKU. It stays empty until assigned.
     */
    private var configurableId: String = ""


    /**
     * The dim overlay bg is shown while the popup is open and hidden again by the dismiss
     * listener.
     */
    private fun preorderPopUp(product: Product, position: Int) {
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val preOrderView = inflater.inflate(R.layout.activity_preorder_notification, null)
        val preOrderPopUpWindow = PopupWindow(
            preOrderView,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Popup elevation exists only from API 21 onward.
        if (Build.VERSION.SDK_INT >= 21) {
            preOrderPopUpWindow.elevation = 10.0F
        }
        // Popup enter and exit transitions exist only from API 23 onward, so older devices show
        // the popup without a slide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            preOrderPopUpWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            preOrderPopUpWindow.exitTransition = slideOut
        }

        val textBtn = preOrderView.findViewById<View>(R.id.preorder_popup) as TextView
        val cancelBtn = preOrderView.findViewById<View>(R.id.notify_cancel_addtocart) as Button
        val addToCartBtn = preOrderView.findViewById<View>(R.id.notify_addtocart) as Button
        val bg = findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE
        textBtn.setOnClickListener(PreorderTextClickListener(textBtn))
        cancelBtn.setOnClickListener(PreorderCancelClickListener(preOrderPopUpWindow))

        addToCartBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only a logged-in customer can buy. A guest gets a toast and the popup stays
                // open.
                if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                    buyNowAPI(product, position)
                    preOrderPopUpWindow.dismiss()

                } else {
                    // The toast is in English only when the saved device language is English.
                    // Every other value falls back to Arabic.
                    if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage.equals(
                            LANGUAGE.EN.savedName
                        )
                    ) {
                        showLongToast(this@ProductListActivity, "Please login")
                    } else {
                        showLongToast(
                            this@ProductListActivity,
                            "الرجاء تسجيل الدخول"
                        )
                    }
                }
            }
        })

        preOrderPopUpWindow.dismiss()
        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout_products_list))
        // Focusable is set and applied before the popup is shown, so it takes effect for this
        // showing.
        preOrderPopUpWindow.isFocusable = true
        preOrderPopUpWindow.update()
        preOrderPopUpWindow.showAtLocation(
            findViewById<CoordinatorLayout>(R.id.root_layout_products_list),
            Gravity.CENTER,
            0,
            0
        )
        // This is the only place the overlay is hidden again, for every way the popup can close.
        preOrderPopUpWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val bg = findViewById<View>(R.id.bg)
                bg.visibility = View.GONE
            }
        })

    }

    private fun notifyMePopUp(product: Product) {

        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val notifyMeView = inflater.inflate(R.layout.activity_notify_me, null)
        val popupWindow = PopupWindow(
            notifyMeView,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0F
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }

        val prefTxt = notifyMeView.findViewById<View>(R.id.preferred) as TextView
        val cancelBtn = notifyMeView.findViewById<View>(R.id.notify_cancel) as Button

        val closeBtn = notifyMeView.findViewById<View>(R.id.x_close) as ImageView
        val emailRadio = notifyMeView.findViewById<View>(R.id.radio_email) as RadioButton
        val mobileRadio = notifyMeView.findViewById<View>(R.id.radio_mobile) as RadioButton
        val emailLayout = notifyMeView.findViewById<View>(R.id.email_layout) as LinearLayout
        val mobileLayout = notifyMeView.findViewById<View>(R.id.mobile_layout) as LinearLayout
        val bothRadio = notifyMeView.findViewById<View>(R.id.radio_both) as RadioButton
        val alertBtn = notifyMeView.findViewById<View>(R.id.notify_confirm) as Button
        val mobileEditText = notifyMeView.findViewById<View>(R.id.mobile_text_edit) as EditText
        val emailEditText = notifyMeView.findViewById<View>(R.id.email_text_edit) as EditText
        // Email is the preselected contact channel each time the popup opens.
        emailRadio.isChecked = true
        prefTxt.setOnClickListener(NotifyTextClickListener(prefTxt))
        cancelBtn.setOnClickListener(NotifyCancelClickListener(popupWindow))
        closeBtn.setOnClickListener(NotifyCloseClickListener(popupWindow))
        val bg = findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE
        emailRadio.setOnClickListener(
            NotifyEmailClickListener(
                emailLayout,
                mobileLayout
            )
        )
        mobileRadio.setOnClickListener(
            NotifyMobileClickListener(
                mobileLayout,
                emailLayout
            )
        )
        bothRadio.setOnClickListener(
            NotifyBothClickListener(
                mobileLayout,
                emailLayout
            )
        )

        // Fields are prefilled only for a customer holding an access token, and only with stored
        // values that are non-empty.
        if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
            if (SharedPrefrenceManager.sharedPrefInstance.customerAccessToken != null) {
                if (!SharedPrefrenceManager.sharedPrefInstance.mobile.isNullOrEmpty()) {
                    mobileEditText.setText(SharedPrefrenceManager.sharedPrefInstance.mobile)
                }
                if (!SharedPrefrenceManager.sharedPrefInstance.userEmail.isNullOrEmpty()) {
                    emailEditText.setText(SharedPrefrenceManager.sharedPrefInstance.userEmail)
                }
            }

        }
        alertBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // With both fields empty, nothing is sent and the popup stays open.
                if (emailEditText.text.isNullOrEmpty() ==true&& mobileEditText.text.isNullOrEmpty()==true) {
                    showShortToast(this@ProductListActivity, "Please enter Email / Mobile")
                } else {
                    val item = DataItem()
                    dataItem.sku = product.sku
                    // An empty field is sent as an empty string, never null, so the request always
                    // carries both keys.
                    if (!emailEditText.text.isNullOrEmpty()) {
                        item.email = emailEditText.text.toString()
                    } else {
                        item.email = ""
                    }
                    if (!mobileEditText.text.isNullOrEmpty()) {
                        item.mobile = mobileEditText.text.toString()
                    } else {
                        item.mobile = ""
                    }
                    // dataItem keeps the last submitted request, with the sku set on the new item.
                    dataItem = item
                    dataItem.sku = product.sku
                    var data = NotifyReqData(dataItem)
                    // Customers authenticate with "bearer " plus their access token. Guests send
                    // their guest cart id as the header value instead, and that id must be
                    // non-null.
                    if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                        data?.let {
                            notifyMeCall(
                                "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!,
                                data
                            )
                        }
                    } else {
                        data?.let {
                            notifyMeCall(
                                SharedPrefrenceManager.sharedPrefInstance.guestCartID!!,
                                data
                            )
                        }
                    }
                    popupWindow.dismiss()
                }
            }
        })

        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout_products_list))
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(
            findViewById<CoordinatorLayout>(R.id.root_layout_products_list),
            Gravity.CENTER,
            0,
            0
        )
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val bg = findViewById<View>(R.id.bg)
                bg.visibility = View.GONE
            }
        })

    }

    /**
     * Each call observes a new LiveData tied to this activity's lifecycle. Repeated taps therefore
     * add separate observers.
     */
    private fun notifyMeCall(header: String, data: NotifyReqData) {
        viewModel.notifyMeAPI(header, data).observe(this,
            object : androidx.lifecycle.Observer<Resource<Response<Boolean>>> {
                override fun onChanged(t: Resource<Response<Boolean>>?) {
                    when (t?.status) {
                        // SUCCESS also covers HTTP error codes, because the body is a Retrofit
                        // Response. The code is checked here.
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                            // For 400 and 500, the error body must be JSON with a "message" field,
                            // and that message is shown as is.
                            if (t?.data?.code() == 400) {
                                showLongToast(
                                    this@ProductListActivity,
                                    "" + JSONObject(t?.data?.errorBody()?.string()).getString("message")
                                )
                            }
                            if (t?.data?.code() == 500) {
                                showLongToast(
                                    this@ProductListActivity,
                                    "" + JSONObject(t?.data?.errorBody()?.string()).getString("message")
                                )
                            }

                            // Only 200 produces the confirmation. Any other code shows no toast.
                            if (t?.data?.code() == 200) {
                                if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage.equals(
                                        LANGUAGE.EN.savedName
                                    )
                                ) {
                                    showLongToast(
                                        this@ProductListActivity,
                                        "Great We will notify you once the product is back in stock!"
                                    )
                                } else {
                                    showLongToast(
                                        this@ProductListActivity,
                                        "سنقوم بإبلاغك بمجرد توفر هذا المنتج"
                                    )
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
     * Resolves the SKU for the chosen option combined with the remaining defaults, then reloads
     * the product detail for that SKU.
     */
    override fun configOptionSelected(
        optionsItem: OptionsItem,
        position: Int,
        selectedKey: String
    ) {


        // The example keeps the key names as they appear in this code. With defaults {color: red,
        // size: M} and "size" chosen as L, the selected map is {size: L} and the extras are
        // {color: red}.
        var selectedOptionsMap = HashMap<String, String>()
        var extraOptionS = HashMap<String, String>()
        // Every default option except the one just chosen is sent as an extra option
        for (defaultOption in defaultConfigOptions as LinkedTreeMap<*, *>) {

            if (defaultOption.key as String != selectedKey) {
                extraOptionS.put(defaultOption.key as String, defaultOption.value as String)
            }
        }
        // The chosen option must carry a non-null value.
        selectedOptionsMap.put(selectedKey, optionsItem.value!!)
        var options = Options(selectedOptionsMap, this!!.configurableId, extraOptionS)

        var selectSku = GetProductSkuPojo(options)

        viewModel.getGuestSkuValue(selectSku).observe(this,
            object : androidx.lifecycle.Observer<Resource<Response<String>>> {
                override fun onChanged(t: Resource<Response<String>>?) {
                    when (t?.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            // On success the response body must be non-null. An empty string means
                            // no SKU matched, and the current product is left unchanged.
                            val responseBody: String = t?.data?.body()!!
                            if (responseBody.length > 0) {
                                val selectedCityValue =
                                    SharedPrefrenceManager.sharedPrefInstance.selectedCityValue!!
                                // The resolved SKU is kept so later calls use the new variant.
                                configurableNewSku = t?.data?.body()!!
                                getProductDetail(
                                    configurableNewSku, selectedCityValue
                                )
                            }
                        }
                        Status.ERROR -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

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
