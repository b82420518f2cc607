package com.solsato.mystore.ui.fragments.home

import android.content.Context
import android.os.Build
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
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

// Bottom sheet for configurable product options (opening it, its add-to-cart and buy-now
// actions, and bundle handling) and the preorder popup. Members used here but declared
// elsewhere in the class:
//   var option_id: List<Any>
//   var option_selections: List<Any>
//   fun isBundle(): Boolean
//   fun preorderPopUp(product: Product)
//   fun clearBundleList()
//   fun addBundleList(product: Product)
//   fun addtoCartAPI(product: Product)
//   fun buyNowAPI(product: Product, position: Int)
//   fun addToCartCustomerBuyNow(token: String, city: String, clear: Boolean, cartItem: UpdateCart)
//   fun notifyMePopUp(product: Product)
class HomeFragment : Fragment(), GetSelectedMenu, SearchView.OnQueryTextListener,
    SelectedSortOption, HomePageAdapter.HomePageProductClickListener,
    HomeProductsAdapter.ProductClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    ConfigOptionsAdapter.ConfigSelectedListener, GetSelectedFilter {

    private var isBundle: Boolean = false
    var option_qty: kotlin.collections.List<Any> = listOf()
    var listBundlesOptions: kotlin.collections.List<Any> = listOf()

    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    lateinit var configOptionsAdapter: ConfigOptionsAdapter
    var defaultConfigOptions: Any? = null
    private var configurableId: String = ""
    var bundelList: ArrayList<BundledProduct?> = ArrayList()


    private  fun openConfigBottomSheet(
        addtoCart: Boolean,
        product: Product,
        position: Int
    ) {
        // Toggles the sheet. Opening it while it is already expanded collapses it instead.
        bottomSheetConfigOptions.state =
            if (bottomSheetConfigOptions.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else
                BottomSheetBehavior.STATE_EXPANDED

        view!!.findViewById<TextView>(R.id.tv_total).text = product.currency_code + " " + product.final_price
        defaultConfigOptions = product.default_config_options
        // The product must carry non-null configurable_id, is_out_of_stock and is_preorder, or
        // these calls throw.
        configurableId = product.configurable_id!!

        if (product.is_out_of_stock!!) {
            view!!.findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            view!!.findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
        } else {
            view!!.findViewById<Button>(R.id.btnAddCart).visibility = View.VISIBLE
            view!!.findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
        }

        // This runs after the stock check, so a preorder product shows only the preorder button,
        // even when it is out of stock.
        if (product.is_preorder!!) {
            view!!.findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            view!!.findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
            view!!.findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.VISIBLE
        } else {
            view!!.findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.GONE
        }

        if (addtoCart) {
            view!!.findViewById<Button>(R.id.btnAddCart).text = getString(R.string.add_to_cart)
        } else {
            view!!.findViewById<Button>(R.id.btnAddCart).text = getString(R.string.buy_now)
        }

//        Config Options
        configOptionsAdapter.addConfigList(
            product.config_options,
            product.default_config_options
        )
        // Clears before refilling, so the bundle entries come only from this product.
        clearBundleList()
        addBundleList(product)

        view!!.findViewById<Button>(R.id.btnAddCart).setOnClickListener {
            // The button's label is the only record of add-to-cart versus buy-now mode, so it must
            // match the text set above.
            if (view!!.findViewById<Button>(R.id.btnAddCart).text == getString(R.string.add_to_cart)) {
                addtoCartAPI(product)
            } else {
                buyNowAPI(product, position)
            }
        }
        view!!.findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener {
            notifyMePopUp(product)
        }
        view!!.findViewById<Button>(R.id.btnpreOrderBottom).setOnClickListener {
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {

                AlertMessagesManager.showLoginAlert(context!!).show()
            } else {
                // With items already in the cart, the preorder goes through preorderPopUp.
                // Otherwise it is sent straight away as a single unit.
                if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                    preorderPopUp(product)
                } else {
                    val cartItem = CartItem()
                    cartItem.mSku = product.sku
                    cartItem.mQty = 1
                    cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
                    // Only reached for customers. A null access token still throws here.
                    val AuthKey = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                    val selctedCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                    if (isBundle() && bundelList != null) {
                        val size: Int = bundelList.size
                        for (i in 0 until size) {
                            // Each bundle option is stored as "id=selection"
                            listBundlesOptions = listBundlesOptions + bundelList[i]?.options?.get(0)?.toString()?.split(
                                "=")?.toTypedArray()!!

                            // A null qty becomes the text "null", because Kotlin's toString on a
                            // nullable value never returns null.
                            option_qty = option_qty + bundelList[i]?.qty.toString()
                        }
                        // Odd entries are selections, even entries are option ids
                        for (i in listBundlesOptions.indices) {
                            if (i%2 != 0) {
                                option_selections = option_selections + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                            }else {
                                option_id = option_id + listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                            }
                        }
                        val selected_bundle_options = mutableMapOf<String,Any>()
                        var bundle_options = listOf<Map<String, Any>>()
                        val iterator: Int = bundelList.size

                        // Entry i of option_id, option_selections and option_qty is combined into
                        // one bundle option. The three lists must hold one entry per bundle
                        // product, in bundelList order.
                        for (i in 0 until iterator) {

                            val bundles: Map<String, Any> = mutableMapOf(
                                "option_id" to option_id.get(i),
                                "option_selections" to listOf(option_selections.get(i)),
                                "option_qty" to option_qty.get(i)
                            )

                            bundle_options = bundle_options + bundles
                        }
                        // The payload takes the shape {"extension_attributes": {"bundle_options":
                        // [{option_id, option_selections: [selection], option_qty}]}}.
                        selected_bundle_options["bundle_options"] = bundle_options
                        val mapOf :MutableMap<String, Any> = mutableMapOf()
                        mapOf["extension_attributes"] = selected_bundle_options
                        cartItem.productOption = mapOf
                    }
                    addToCartCustomerBuyNow(AuthKey, selctedCity, true, UpdateCart(cartItem))
                }
            }

        }
    }

    /**
     * Centered preorder popup for a product details response. It sends the product as one unit,
     * and bundle options when isBundle() is true.
     */
    internal fun preorderPopUpBottomSheet(
        product: ProductDetailsResponse
    ) {
        val inflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val theView = inflater.inflate(R.layout.activity_preorder_notification, null)
        val mPopupWindow = PopupWindow(
            theView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Popup elevation needs API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            mPopupWindow.elevation = 10.0F
        }
        // Popup enter/exit transitions need API 23. The popup slides in from the top and out
        // toward the end edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            mPopupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            mPopupWindow.exitTransition = slideOut
        }
        val preorderPopupText = theView.findViewById(R.id.preorder_popup) as TextView
        val preorderPopupCancel = theView.findViewById(R.id.notify_cancel_addtocart) as Button
        val preorderPopupSend = theView.findViewById(R.id.notify_addtocart) as Button
        preorderPopupText.setOnClickListener(PreorderPopupTextListener(preorderPopupText))
        // Dims the screen behind the popup. The dismiss listener below hides it again.
        view!!.findViewById<View>(R.id.bg).visibility = View.VISIBLE
        preorderPopupCancel.setOnClickListener(PreorderPopupCancelListener(mPopupWindow))
        preorderPopupSend.setOnClickListener {
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {

                AlertMessagesManager.showLoginAlert(context!!).show()
            } else {
                val cartItem = CartItem()
                cartItem.mSku = product.product_sku
                cartItem.mQty = 1
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
                val AuthKey = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                val selctedCity: String? =
                    SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                if (isBundle() && bundelList != null) {
                    val size: Int = bundelList.size
                    for (i in 0 until size) {
                        // Each bundle option is stored as "id=selection"
                        listBundlesOptions = listBundlesOptions + bundelList[i]?.options?.get(0)?.toString()?.split(
                            "=")?.toTypedArray()!!

                        option_qty = option_qty + bundelList[i]?.qty.toString()
                    }
                    // Odd entries are selections, even entries are option ids
                    for (i in listBundlesOptions.indices) {
                        if (i%2 != 0) {
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        }else {
                            option_id = option_id + listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                        }
                    }
                    val selected_bundle_options = mutableMapOf<String,Any>()
                    var bundle_options = listOf<Map<String, Any>>()
                    val iterator: Int = bundelList.size

                    // Builds the same extension_attributes/bundle_options payload as in
                    // openConfigBottomSheet, one entry per bundle product.
                    for (i in 0 until iterator) {

                        val bundles: Map<String, Any> = mutableMapOf(
                            "option_id" to option_id.get(i),
                            "option_selections" to listOf(option_selections.get(i)),
                            "option_qty" to option_qty.get(i)
                        )

                        bundle_options = bundle_options + bundles
                    }
                    selected_bundle_options["bundle_options"] = bundle_options
                    val mapOf :MutableMap<String, Any> = mutableMapOf()
                    mapOf["extension_attributes"] = selected_bundle_options
                    cartItem.productOption = mapOf
                }
                addToCartCustomerBuyNow(AuthKey, selctedCity, true, UpdateCart(cartItem))
            }
            // Closes the popup after either outcome, including after the login alert.
            mPopupWindow.dismiss()
        }
        mPopupWindow.dismiss()
        TransitionManager.beginDelayedTransition(view!!.findViewById<CoordinatorLayout>(R.id.root_layout))
        // Set before showing, so the popup takes key input such as Back. update() applies the
        // change.
        mPopupWindow.isFocusable = true
        mPopupWindow.update()
        mPopupWindow.showAtLocation(view!!.findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)
        // Covers every way the popup closes, so the dim background never stays visible.
        mPopupWindow.setOnDismissListener {
            view!!.findViewById<View>(R.id.bg).visibility = View.GONE
        }
    }


}
