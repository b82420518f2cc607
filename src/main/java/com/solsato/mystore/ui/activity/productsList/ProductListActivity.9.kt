package com.solsato.mystore.ui.activity.productsList

import android.content.Context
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
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.productslist.ProductsListViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showShortToast

class ProductListActivity : BaseActivity(), SelectedSortOption,
    HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener,
    GetSelectedFilter, RangeSeekBar.OnRangeSeekBarChangeListener<Number> {

    private lateinit var viewModel: ProductsListViewModel

    /**
     * Nothing is reset when bundelList is already empty, even if the option lists hold values.
     * isBundle is left as it is.
     */
    fun clearBundleList() {
        if (bundelList.isNotEmpty()) {
            bundelList.clear()
            listBundlesOptions = listOf<Any>()
            option_qty = listOf<Any>()
            option_id = listOf<Any>()
            option_selections = listOf<Any>()
        }
    }

    /**
     * bundelList fills only while it is empty, so a later product's bundles are ignored until
     * clearBundleList runs.
     */
    private fun addBundleList(product: Product) {
        if (!product.bundled_products.isNullOrEmpty() && bundelList.isEmpty()) {
            bundelList.addAll(product.bundled_products)
            isBundle = true
        }
    }

    private fun getProductDetail(quoteId: String, city: String) {
        viewModel.getProductDetail(quoteId, city).observe(this, Observer { response ->
            if (response != null && response.isSuccessful) {
                // The popup opens only for a successful response with a body. Failures do nothing
                // visible.
                response.body()?.let { preorderPopUpBottomSheet(it) }
            }
        })
    }

    //to view preorder popup window
    private fun preorderPopUpBottomSheet(product: ProductDetailsResponse) {

        val mInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null root, the layout's own root params are dropped, and the window is sized by
        // the WRAP_CONTENT values below.
        val view: View = mInflater.inflate(R.layout.activity_preorder_notification, null)
        val popupWindow = PopupWindow(
            view,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // Set an elevation for the popup window
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0F
        }

        // If API level 23 or higher then execute the code
        if (Build.VERSION.SDK_INT >= 23) {
            // Create a new slide animation for popup window enter transition
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            // Slide animation for popup window exit transition
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut

        }

        val preorderPopUp = view.findViewById<TextView>(R.id.preorder_popup)

        val cancelBtn = view.findViewById<Button>(R.id.notify_cancel_addtocart)
        val addtoCart = view.findViewById<Button>(R.id.notify_addtocart)


        //Overlay
        val mainBackground = findViewById<View>(R.id.bg)
        // This dimming overlay is hidden again only by the dismiss listener, so every way of
        // closing the popup must go through dismiss.
        mainBackground.visibility = View.VISIBLE

        preorderPopUp.setOnClickListener { preorderPopUp.isSelected = true }

        cancelBtn.setOnClickListener { popupWindow.dismiss() }

        addtoCart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A guest gets a login toast in the device language, and no cart call is made. The
                // popup is dismissed on both paths.
                if (!(SharedPrefrenceManager.getSharedPrefInstance().isCustomer)) {

                    var language = SharedPrefrenceManager.getSharedPrefInstance().getDeviceLanguage()
                    if (language.equals(LANGUAGE.EN.savedName)) {

                        Toast.makeText(
                            this@ProductListActivity,
                            "Please login",
                            Toast.LENGTH_LONG
                        ).show()

                    } else {

                        Toast.makeText(
                            this@ProductListActivity,
                            "الرجاء تسجيل الدخول",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {

                    // The preorder popup always adds a quantity of 1, tied to the user's cart ID.
                    var cartItem: CartItem = CartItem()
                    cartItem.mSku = product.product_sku
                    cartItem.mQty = 1
                    cartItem.mQuoteId =
                        SharedPrefrenceManager.getSharedPrefInstance().userCartID
                    // A null customerAccessToken throws here.
                    var token: String =
                        "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                    var city =
                        SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()

                    // The option lists are only appended to here and are never cleared in this
                    // method. clearBundleList is what empties them again.
                    if (isBundle) {
                        if (bundelList != null) {
                            for (i in 0..(bundelList.size - 1)) {
                                // Each bundled product contributes the text of its first option
                                // split on "=", so text of the form {12=34} adds the two entries
                                // "{12" and "34}". A product with no options throws here.
                                listBundlesOptions =
                                    listBundlesOptions + bundelList[i]?.options?.get(0)
                                        ?.toString()
                                        ?.split("=")?.toTypedArray()!!

                                // Quantities are collected one per bundled product, in the same
                                // order as the options.
                                option_qty = option_qty + bundelList[i]?.qty.toString()

                            }
                            // Split entries alternate between option id and selection
                            for (i in 0..(listBundlesOptions.size - 1)) {

                                // Odd positions hold selections and even positions hold ids. With
                                // braces removed, ["{12", "34}"] gives option_id [12] and
                                // option_selections ["34"]. An id that is not numeric throws
                                // NumberFormatException.
                                if (i % 2 != 0) {

                                    option_selections =
                                        option_selections + listBundlesOptions[i].toString()
                                            .replace("{", "")
                                            .replace("}", "")

                                } else {

                                    option_id =
                                        option_id + listBundlesOptions[i].toString()
                                            .replace("{", "")
                                            .replace("}", "").toInt()
                                }
                            }

                            val b = mutableMapOf<String, Any>()
                            val c = mutableMapOf<String, Any>()
                            var d: List<Map<String, Any>> = ArrayList()

                            // Entry i pairs option_id[i], option_selections[i] and option_qty[i].
                            // This holds only while every option splits into exactly two parts;
                            // otherwise ids and selections shift out of step with the products.
                            for (i in 0..(bundelList.size - 1)) {

                                d += mutableMapOf(
                                    "option_id" to option_id[i],
                                    "option_selections" to listOf(option_selections[i]),
                                    "option_qty" to option_qty[i]
                                )
                            }

                            // The resulting shape is {extension_attributes: {bundle_options:
                            // [{option_id, option_selections: [sel], option_qty}]}}.
                            c["bundle_options"] = d
                            b["extension_attributes"] = c
                            cartItem.productOption = b

                        }
                    }


                    val cartItemAddMain = UpdateCart(cartItem)
                    addToCartCustomerBuyNow(token, city, true, cartItemAddMain)
                }

                popupWindow.dismiss()
            }
        })

        // Dismissing a window that is not yet showing has no effect.
        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout_products_list))
        // Focusable lets the popup take key input and close on back or an outside touch.
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(
            findViewById<CoordinatorLayout>(R.id.root_layout_products_list),
            Gravity.CENTER,
            0,
            0
        )

        // This listener restores the overlay whether the popup closes by cancel, by add to cart or
        // by an outside touch.
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val mainBackground = findViewById<View>(R.id.bg)
                mainBackground.visibility = View.GONE
            }
        })

    }

    //to view Notify me popup window
    private fun notifyMePopUpBottomSheet(product: ProductDetailsResponse) {

        val mInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = mInflater.inflate(R.layout.activity_notify_me, null)
        val popupWindow = PopupWindow(
            view,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // Set an elevation for the popup window
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0F
        }

        // If API level 23 or higher then execute the code
        if (Build.VERSION.SDK_INT >= 23) {
            // Create a new slide animation for popup window enter transition
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            // Slide animation for popup window exit transition
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut

        }

        val preferred = view.findViewById<TextView>(R.id.preferred)

        val cancelBtn = view.findViewById<Button>(R.id.notify_cancel)

        val closeIcon = view.findViewById<ImageView>(R.id.x_close)

        //Radio Btn
        val emailSelected = view.findViewById<RadioButton>(R.id.radio_email)
        val mobileSelected = view.findViewById<RadioButton>(R.id.radio_mobile)
        val emailText = view.findViewById<LinearLayout>(R.id.email_layout)
        val mobileText = view.findViewById<LinearLayout>(R.id.mobile_layout)
        val bothSelected = view.findViewById<RadioButton>(R.id.radio_both)
        val submitMe = view.findViewById<Button>(R.id.notify_confirm)
        val mobileNo = view.findViewById<EditText>(R.id.mobile_text_edit)
        val emailId = view.findViewById<EditText>(R.id.email_text_edit)


        // Email is the preselected contact choice.
        emailSelected.setChecked(true)

        preferred.setOnClickListener { preferred.isSelected = true }

        cancelBtn.setOnClickListener { popupWindow.dismiss() }

        closeIcon.setOnClickListener { popupWindow.dismiss() }

        emailSelected.setOnClickListener {
            emailText.visibility = View.VISIBLE
            mobileText.visibility = View.GONE
        }
        mobileSelected.setOnClickListener {
            mobileText.visibility = View.VISIBLE
            emailText.visibility = View.GONE
        }
        bothSelected.setOnClickListener {
            mobileText.visibility = View.VISIBLE
            emailText.visibility = View.VISIBLE
        }


        //Overlay
        val mainBackground = findViewById<View>(R.id.bg)
        mainBackground.visibility = View.VISIBLE

        //prefill the mob no and email id
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer && SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken != null) {

            if (!SharedPrefrenceManager.getSharedPrefInstance().mobile.isNullOrEmpty()) {
                mobileNo.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
            }

            if (!SharedPrefrenceManager.getSharedPrefInstance().userEmail.isNullOrEmpty()) {
                emailId.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
            }

        }

        submitMe.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // Only emptiness is checked, and at least one of email or mobile is needed.
                if (emailId.text.isNullOrEmpty() && mobileNo.text.isNullOrEmpty()) {

                    showShortToast("Please enter Email / Mobile")


                } else {

                    dataItem.setSku(product.product_sku)
                    // Each submit builds a fresh DataItem, so values from an earlier submit do not
                    // carry over.
                    dataItem = DataItem()

                    if (!emailId.text.isNullOrEmpty()) {
                        dataItem.setEmail(emailId.text.toString())
                    } else {
                        // An absent field is sent as an empty string, not left unset.
                        dataItem.setEmail("")
                    }

                    if (!mobileNo.text.isNullOrEmpty()) {
                        dataItem.setMobile(mobileNo.text.toString())
                    } else {
                        dataItem.setMobile("")
                    }

                    dataItem.setSku(product.product_sku)
                    // A null selected city throws here.
                    dataItem.setCity(SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()!!)
                    val notifyReqData = NotifyReqData(dataItem)

                    // A customer authenticates with the bearer access token. A guest passes
                    // guestCartID as the token, which throws when null.
                    if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                        var token: String =
                            "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                        notifyMeCall(token, notifyReqData)
                    } else {
                        var token: String =
                            SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!
                        notifyMeCall(token, notifyReqData)
                    }

                    popupWindow.dismiss()
                }
            }
        })

        // Show the popup window at the center of the root layout
        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout_products_list))
        // Focus is needed here so the email and mobile fields can receive keyboard input.
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(
            findViewById<CoordinatorLayout>(R.id.root_layout_products_list),
            Gravity.CENTER,
            0,
            0
        )

        // This hides the same overlay that was shown when the popup opened.
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val mainBackground = findViewById<View>(R.id.bg)
                mainBackground.visibility = View.GONE
            }
        })
    }

    /**
     * This is shared across submits and replaced on each one.
     */
    var dataItem = DataItem()
    var bundelList: ArrayList<BundledProduct> = ArrayList()
    var listBundlesOptions: List<Any> = listOf<Any>()
    var option_qty: List<Any> = listOf<Any>()
    var option_id: List<Any> = listOf<Any>()
    var option_selections: List<Any> = listOf<Any>()
    var isBundle: Boolean = false
}
