package com.solsato.mystore.ui.fragments.home

import android.content.Context
import android.os.Build
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast

/**
 * Home screen fragment. It receives product actions from the home page and product adapters and
 * sends each one to a config sheet, a confirm popup or a direct cart call.
 */
class HomeFragment : Fragment(), GetSelectedMenu, SearchView.OnQueryTextListener,
    SelectedSortOption, HomePageAdapter.HomePageProductClickListener, HomeProductsAdapter.ProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, ConfigOptionsAdapter.ConfigSelectedListener, GetSelectedFilter {

    var isBundle = false
    var bundelList: ArrayList<BundledProduct>? = ArrayList()
    /**
     * Holds the halves of each split "id=selection" option string in order, so ids sit at even
     * indexes and selections at odd ones.
     */
    var listBundlesOptions = emptyList<Any>()
    /**
     * One quantity string per bundled product, in the same order as bundelList.
     */
    var option_qty = emptyList<Any>()

    /**
     * Popup for a preorder from the home page. When the user is a customer it adds one unit to the
     * cart and attaches bundle options if isBundle is set.
     */
    private fun preorderPopUp(product: Product) {
        val layoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.activity_preorder_notification, null)
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val focusable = true
        val popupWindow = PopupWindow(popupView, width, height)
        // PopupWindow elevation is only available from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0f
        }
        // PopupWindow enter and exit transitions are only available from API 23.
        if (Build.VERSION.SDK_INT >= 23) {
            val fade = Slide()
            fade.slideEdge = Gravity.TOP
            popupWindow.setEnterTransition(fade)
            val fade2 = Slide()
            fade2.slideEdge = Gravity.END
            popupWindow.exitTransition = fade2
        }
        val textView = popupView.findViewById<TextView>(R.id.preorder_popup)
        val cancelcart = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val addtocart = popupView.findViewById<Button>(R.id.notify_addtocart)
        textView.setOnClickListener(PreorderTextListener(textView))
        cancelcart.setOnClickListener(PreorderCancelListener(popupWindow))
        // Tapping the dimmed background closes the bottom sheets, not this popup.
        requireView().findViewById<View>(R.id.bg).setOnClickListener {
            closeBottomSheets()
        }
        val bg = requireView().findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE
        addtocart.setOnClickListener {
            // add items to cart
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                val alertDialog = AlertMessagesManager.showLoginAlert(context!!)
                alertDialog.show()
            } else {
                // create cart payload
                var cartItem = CartItem()
                cartItem.mSku = product.sku
                cartItem.mQty = 1
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

                // create customer product update payload
                val customerAccessCode = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                val cartGuid = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                // check if product is bundle product
                if (isBundle) {
                    if (bundelList != null) {
                        // Each bundled product must have a non-null first option, or the !!
                        // throws. For example, an option printing as "{12=34}" splits into "{12"
                        // and "34}".
                        for (i in 0 until bundelList!!.size) {

                            // Values are appended to the fields and are not reset in this method.
                            listBundlesOptions += bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!

                            option_qty += bundelList!![i]?.qty.toString()
                        }
                        // Braces are stripped, then even parts become Int ids and odd parts become
                        // selections. "{12" gives 12 and "34}" gives "34". A non-numeric id makes
                        // toInt throw.
                        for (i in listBundlesOptions.indices) {
                            if (i % 2 != 0) {
                                option_selections += listBundlesOptions.get(i).toString().replace("{", "").replace("}", "")
                            } else {
                                option_id += listBundlesOptions.get(i).toString().replace("{", "").replace("}", "").toInt()
                            }
                        }

                        val product_option = mutableMapOf<String, Any>()
                        var bundle_options: List<Map<String, Any?>> = ArrayList()
                        // Index i lines up with bundle i only if every option split into exactly
                        // two parts. A split with a different number of parts shifts the ids and
                        // selections out of step.
                        for (i in 0 until bundelList!!.size) {
                            bundle_options += mutableMapOf(
                                "option_id" to option_id[i],
                                "option_selections" to listOf(option_selections[i]),
                                "option_qty" to option_qty[i]
                            )
                        }
                        // Sent as product_option.extension_attributes.bundle_options, one entry
                        // per bundled product.
                        product_option["extension_attributes"] = mutableMapOf("bundle_options" to bundle_options)
                        cartItem.productOption = product_option
                    }
                }

                // The customer token is sent in the bearer header form.
                addToCartCustomerBuyNow(
                    ("bearer $customerAccessCode"),
                    cartGuid,
                    true,
                    UpdateCart(cartItem)
                )
            }

            popupWindow.dismiss()
        }

        // The popup is focusable, so it takes input while shown.
        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment))
        popupWindow.isFocusable = focusable
        popupWindow.update()
        popupWindow.showAtLocation(
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment),
            Gravity.CENTER, 0, 0
        )
        // Hides the dim layer that was shown when the popup opened. This runs on every dismiss,
        // whether from a button or from outside.
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val bg2 = requireView().findViewById<View>(R.id.bg)
                bg2.visibility = View.GONE
            }
        })
    }

    override fun addToCart(
        product: Product,
        position: Int
    ) {
        // Products with config options must pick them in the sheet first. The true flag marks the
        // add-to-cart path.
        if (product.config_options != null && !product.config_options!!.isEmpty()) {
            openConfigBottomSheet(true, product, position)
        } else {
            addtoCartAPI(product)
        }
    }

    override fun notifyMe(
        product: Product,
        position: Int
    ) {
        notifyMePopUp(product)
    }

    override fun buyNow(
        product: Product,
        position: Int
    ) {
        if (product.config_options != null && !product.config_options!!.isEmpty()) {
            openConfigBottomSheet(false, product, position)
        } else {
            // With items already in the cart the user confirms first. With an empty cart the
            // purchase goes straight to the API.
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                buyNowPopUp(product, position)
            } else {
                buyNowAPI(product, position)
            }
        }
    }

    /**
     * Confirm popup shown before buy now when the cart is not empty. It reuses the preorder
     * layout.
     */
    private fun buyNowPopUp(
        product: Product,
        position: Int
    ) {
        val layoutInflater =
                context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.activity_preorder_notification, null)
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val focusable = true
        val popupWindow = PopupWindow(popupView, width, height)
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= 23) {
            val fade = Slide()
            fade.slideEdge = Gravity.TOP
            popupWindow.setEnterTransition(fade)
            val fade2 = Slide()
            fade2.slideEdge = Gravity.END
            popupWindow.exitTransition = fade2
        }
        val textView = popupView.findViewById<TextView>(R.id.preorder_popup)
        val cancelcart = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val addtocart = popupView.findViewById<Button>(R.id.notify_addtocart)

        textView.setOnClickListener(BuyNowTextListener(textView))
        cancelcart.setOnClickListener(BuyNowCancelListener(popupWindow))

        val bg = requireView().findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE
        addtocart.setOnClickListener {
            buyNowAPI(product, position)
            popupWindow.dismiss()
        }

        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment))
        popupWindow.isFocusable = focusable
        popupWindow.update()
        popupWindow.showAtLocation(
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment),
            Gravity.CENTER, 0, 0
        )
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val bg2 = requireView().findViewById<View>(R.id.bg)
                bg2.visibility = View.GONE
            }
        })
    }

    override fun preOrderProds(
        product: Product,
        position: Int
    ) {
       // products details
       if (product.config_options!=null && product.config_options!!.isNotEmpty()){
           // The false flag marks the purchase path rather than add-to-cart.
           openConfigBottomSheet(false, product, position)
       }else{
           // two pop up one for buy now buynowpopup another is for preorder popup
           if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0){
               // Calls the two-argument overload, which buys now after a login check. It does not
               // add to the cart.
               preorderPopUp(product, position)
           }else{
               buyNowAPI(product, position)
           }
       }
    }

    override fun addToCartProds(
        product: Product,
        position: Int
    ) {
        // Bundle state is rebuilt from this product before either branch runs.
        clearBundleList()
        addBundleList(product)

        if (product.config_options != null && !product.config_options!!.isEmpty()) {
            openConfigBottomSheet(true, product, position)
        } else {
            addtoCartAPI(product)
        }
    }

    override fun notifyMeProds(
        product: Product,
        position: Int
    ) {
        notifyMePopUp(product)
    }

    override fun buyNowProds(
        product: Product,
        position: Int
    ) {

        // products details
        if (product.config_options != null && !product.config_options!!.isEmpty()) {
            openConfigBottomSheet(false, product, position)
        } else {
            // two pop up one for buy now buynowpopup another is for preorder popup
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                buyNowPopUp(product, position)
            } else {
                buyNowAPI(product, position)
            }
        }
    }

    override fun quickRecharge(
        product: Product,
        position: Int
    ) {
        // Products with config options are ignored here. No sheet opens for them.
        if (product.config_options == null || product.config_options!!.isEmpty()) {
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                quickchargepopup(product)
            } else {
                quickRechargeAPI(product)
            }
        }
    }

    /**
     * Preorder popup from the product list. Guests get a toast in the device language and the
     * popup stays open. Customers go straight to buy now.
     */
    private fun preorderPopUp(
        product: Product,
        position: Int
    ) {
        val layoutInflater =
                context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.activity_preorder_notification, null)
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val focusable = true
        val popupWindow = PopupWindow(popupView, width, height)
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= 23) {
            val fade = Slide()
            fade.slideEdge = Gravity.TOP
            popupWindow.setEnterTransition(fade)
            val fade2 = Slide()
            fade2.slideEdge = Gravity.END
            popupWindow.exitTransition = fade2
        }
        val textView = popupView.findViewById<TextView>(R.id.preorder_popup)
        val cancelcart = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val addtocart = popupView.findViewById<Button>(R.id.notify_addtocart)

        textView.setOnClickListener(PreorderTextListener(textView))
        cancelcart.setOnClickListener(PreorderCancelListener(popupWindow))

        addtocart.setOnClickListener {
            // add items to cart
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                if (SharedPrefrenceManager.getSharedPrefInstance()
                                .deviceLanguage == LANGUAGE.EN.savedName
                ) {
                    context!!.showLongToast("Please login")
                } else {
                    context!!.showLongToast("الرجاء تسجيل الدخول")
                }
            } else {
                buyNowAPI(product, position)
                popupWindow.dismiss()
            }
        }

        popupWindow.dismiss()
        // The dim layer is shown before the popup appears and is hidden again in onDismiss.
        val bg1 = requireView().findViewById<View>(R.id.bg)
        bg1.visibility = View.VISIBLE
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment))
        popupWindow.isFocusable = focusable
        popupWindow.update()
        popupWindow.showAtLocation(
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment),
            Gravity.CENTER, 0, 0
        )
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val bg = requireView().findViewById<View>(R.id.bg)
                bg.visibility = View.GONE
            }
        })
    }
}
