package com.solsato.mystore.ui.activity.productdetail

import android.content.Context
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
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.productdetail.GetSelectedProduct
import com.solsato.mystore.ui.adapter.productdetail.ImageAdapter
import com.solsato.mystore.ui.adapter.productdetail.RelatedProductAdapter
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.showShortToast

/**
 * Product detail screen. It acts as the click listener for related products, product images, home
 * product cards and configuration options.
 */
class ProductDetailActivity : BaseActivity(), RelatedProductAdapter.GetProductRelated, ImageAdapter.IProductImageClickListener,
    GetSelectedProduct, HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener {

    var bundelList: ArrayList<BundledProduct>? = ArrayList()
    var isBundle: Boolean = false
    var dataItem: DataItem = DataItem()
    var listBundlesOptions: List<Any> = emptyList()
    var option_qty: List<Any> = emptyList()

    /**
     * Shows the notify-me form for a product. It collects an email and/or mobile number and
     * submits them with the product sku and the selected city.
     */
    private fun notifyMePopUp(product: Product) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_notify_me, null)

        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)
        // Popup elevation needs API 21 and popup enter/exit transitions need API 23. On older
        // devices the popup appears flat and without sliding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }

        val preferredtext = popupView.findViewById<TextView>(R.id.preferred)

        val notifyCancel = popupView.findViewById<Button>(R.id.notify_cancel)

        val xCancel = popupView.findViewById<ImageView>(R.id.x_close)

        val emailRadio = popupView.findViewById<RadioButton>(R.id.radio_email)
        val mobileRadio = popupView.findViewById<RadioButton>(R.id.radio_mobile)
        val mailSelected = popupView.findViewById<LinearLayout>(R.id.email_layout)
        val mobileSelected = popupView.findViewById<LinearLayout>(R.id.mobile_layout)
        val bothRadio = popupView.findViewById<RadioButton>(R.id.radio_both)
        val notifyConfirm = popupView.findViewById<Button>(R.id.notify_confirm)
        val mobileNo = popupView.findViewById<EditText>(R.id.mobile_text_edit)
        val emailNo = popupView.findViewById<EditText>(R.id.email_text_edit)

        // Email is the default contact choice. The layouts' starting visibility comes from the
        // inflated XML.
        emailRadio.setChecked(true)

        preferredtext.setOnClickListener { preferredtext.requestFocus() }

        notifyCancel.setOnClickListener { popupWindow.dismiss() }

        xCancel.setOnClickListener { popupWindow.dismiss() }

        emailRadio.setOnClickListener {
            mailSelected.visibility = View.VISIBLE
            mobileSelected.visibility = View.GONE
        }

        mobileRadio.setOnClickListener {
            mobileSelected.visibility = View.VISIBLE
            mailSelected.visibility = View.GONE
        }

        bothRadio.setOnClickListener {
            mobileSelected.visibility = View.VISIBLE
            mailSelected.visibility = View.VISIBLE
        }

        // Contact fields are pre-filled only for a logged-in customer who holds an access token.
        // Guests always start with empty fields.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer == true && SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken != null) {
            if (!SharedPrefrenceManager.getSharedPrefInstance().mobile.isNullOrEmpty()) {
                mobileNo.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
            }
            if (!SharedPrefrenceManager.getSharedPrefInstance().userEmail.isNullOrEmpty()) {
                emailNo.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
            }
        }

        object : View.OnClickListener {

            override fun onClick(v: View?) {

                // At least one contact is required. A field left empty is sent as "" rather than
                // omitted.
                if (emailNo.text.isNullOrEmpty() && mobileNo.text.isNullOrEmpty()) {
                    showShortToast(this@ProductDetailActivity, "Please enter Email / Mobile")
                } else {
                    dataItem = DataItem().apply {
                        dataItem.sku = product.sku
                        email = if (!emailNo.text.isNullOrEmpty()) {
                            emailNo.text.toString()
                        } else {
                            ""
                        }
                        mobile = if (!mobileNo.text.isNullOrEmpty()) {
                            mobileNo.text.toString()
                        } else {
                            ""
                        }
                    }

                    dataItem.sku = product.sku
                    // Throws if no city has been selected, because of the !! operator.
                    dataItem.city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!

                    val notifyReqData = NotifyReqData(dataItem)
                    // Customers authenticate with a bearer token. Guests pass the guest cart id
                    // through the same argument. Either value being null throws.
                    if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                        val token = "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
                        notifyMeCall(token, notifyReqData)
                    } else {
                        notifyMeCall(SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!, notifyReqData)
                    }

                    popupWindow.dismiss()
                }

            }
        }.also { notifyConfirm.setOnClickListener(it) }

        // Animates the root layout's next change while the popup is shown.
        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout))

        // The popup must be focusable so its edit fields can receive keyboard input.
        popupWindow.let {
            it.isFocusable = true
            it.update()
            it.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)
        }
        popupWindow.setOnDismissListener { }

    }

    /**
     * Shows the preorder confirmation. On confirm it builds a cart item, plus bundle options for
     * bundle products, and sends it through the buy-now add-to-cart call.
     */
    private fun preorderPopUp(product: Product) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_preorder_notification, null)

        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }

        val preferredtext = popupView.findViewById<TextView>(R.id.preorder_popup)

        val notifyCancel = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)

        val addtocartBtn = popupView.findViewById<Button>(R.id.notify_addtocart)

        preferredtext.setOnClickListener { preferredtext.requestFocus() }

        notifyCancel.setOnClickListener { popupWindow.dismiss() }

        addtocartBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Guests are asked to log in and nothing is added. The popup is dismissed either
                // way.
                if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                    AlertMessagesManager.showLoginAlert(this@ProductDetailActivity).show()
                } else {
                    val cartItem = CartItem()
                    cartItem.mSku = product.sku
                    // The quantity comes from the activity's QtyOfProduct view, not from the
                    // popup. Text that is not an integer throws NumberFormatException.
                    cartItem.mQty = Integer.parseInt(findViewById<TextView>(R.id.QtyOfProduct).text.toString())
                    cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
                    val token = "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
                    val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                    // Bundle options are only built for customers who confirm a bundle product.
                    // Each entry's first option must render as one key=value pair, for example
                    // {5=12}, which splits into "{5" and "12}". The pairing below depends on
                    // exactly one "=" per entry; any other count shifts every later pair.
                    if (isBundle && bundelList != null) {
                        // Each bundle option is split on "=" into id and selection parts
                        for (i in 0 until bundelList!!.size) {
                            listBundlesOptions = listBundlesOptions + (bundelList?.get(i)?.options?.get(0)?.toString()
                                ?.split("=")?.toTypedArray()!!)
                            option_qty = option_qty + (bundelList?.get(i)?.qty.toString())
                        }

                        // Even entries hold the option ids, odd entries the selections
                        for (i in listBundlesOptions.indices) {
                            if (i % 2 != 0) {
                                option_selections = option_selections + (listBundlesOptions.get(i).toString()
                                    .replace("{", "").replace("}", ""))
                            } else {
                                // After the braces are stripped the id part must be a plain
                                // integer (5 in the example), or toInt throws
                                // NumberFormatException.
                                option_id = option_id + (Integer.valueOf(
                                    (listBundlesOptions.get(i).toString().replace("{", "")
                                        .replace("}", "").toInt())
                                ))
                            }
                        }

                        val objectId: MutableMap<String, Any> = mutableMapOf()
                        val objectOPions: MutableMap<String, Any> = mutableMapOf()
                        var options: List<Map<String, Any>> = arrayListOf()
                        // Index j matches the j-th bundle entry with the j-th id, selection and
                        // quantity, so the three lists must have one value per bundle entry, in
                        // the same order.
                        for (j in 0 until bundelList!!.size) {
                            options += mutableMapOf(
                                "option_id" to option_id.get(j),
                                "option_selections" to listOf(option_selections.get(j)),
                                "option_qty" to option_qty.get(j)
                            )
                        }

                        // The finished product option has the shape {"extension_attributes":
                        // {"bundle_options": [{option_id, option_selections: [selection],
                        // option_qty}]}}.
                        objectOPions["bundle_options"] = options

                        objectId["extension_attributes"] = objectOPions

                        cartItem.productOption = objectId
                    }
                    addToCartCustomerBuyNow(token, city, true, UpdateCart(cartItem))
                }
                popupWindow.dismiss()

            }
        })

        popupWindow.dismiss()

        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout))

        popupWindow.let {
            it.isFocusable = true
            it.update()
            it.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)
        }

        popupWindow.setOnDismissListener { }

    }

    /**
     * Bundle state is reset and rebuilt for this product before either path runs, so the bundle
     * from a previous product is not reused.
     */
    override fun addToCartProds(product: Product, position: Int) {

        clearBundleList()
        addBundleList(product)

        // Products with configuration options must have them chosen in the bottom sheet first.
        // true marks the add-to-cart flow; buyNowProds passes false.
        if (product.config_options != null && !product.config_options.isNullOrEmpty()) {
            openConfigBottomSheet(true, product, position)
        } else {
            addtoCartAPI(product)
        }
    }

    override fun buyNowProds(product: Product, position: Int) {

        if (product.config_options != null && !product.config_options.isNullOrEmpty()) {
            openConfigBottomSheet(false, product, position)
        } else if (SharedPrefrenceManager.getSharedPrefInstance().getCartCount() > 0) {
            buyNowPopUpproduct(product, position)
        } else
            buyNowAPI(product, position)

    }


    /**
     * Reuses the preorder layout as a buy-now confirmation. count is the list position, forwarded
     * unchanged to buyNowAPI.
     */
    private fun buyNowPopUpproduct(product: Product, count: Int) {

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_preorder_notification, null)

        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }

        val preferredtext = popupView.findViewById<TextView>(R.id.preorder_popup)

        val notifyCancel = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)

        val addtocartBtn = popupView.findViewById<Button>(R.id.notify_addtocart)

        preferredtext.setOnClickListener { preferredtext.requestFocus() }

        notifyCancel.setOnClickListener { popupWindow.dismiss() }

        // The background view stays visible only while this popup is open; the dismiss listener
        // hides it again. The other popups leave it untouched.
        findViewById<View>(R.id.bgView).visibility = View.VISIBLE

        addtocartBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                buyNowAPI(product,count)
                popupWindow.dismiss()

            }
        })

        popupWindow.dismiss()

        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout))

        popupWindow.let {
            it.isFocusable = true
            it.update()
            it.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)
        }

        popupWindow.setOnDismissListener {
            findViewById<View>(R.id.bgView).visibility = View.GONE
        }

    }

    /**
     * Offers checkout through quickRechargeAPI or a normal add to cart. Either button closes the
     * popup after starting its call.
     */
    private fun quickchargepopup(product: Product) {

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_quickcharge_notification, null)

        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }


        val xCancel = popupView.findViewById<ImageView>(R.id.x_close_quick)

        val addtocartBtn = popupView.findViewById<Button>(R.id.quick_addtocart)
        val checkOutBtn = popupView.findViewById<Button>(R.id.quick_checkout)

        xCancel.setOnClickListener { popupWindow.dismiss() }

        checkOutBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                quickRechargeAPI(product)
                popupWindow.dismiss()

            }
        })
        addtocartBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                addtoCartAPI(product)
                popupWindow.dismiss()

            }
        })

        popupWindow.dismiss()

        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout))

        popupWindow.let {
            it.isFocusable = true
            it.update()
            it.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)
        }

        popupWindow.setOnDismissListener { }

    }

}
