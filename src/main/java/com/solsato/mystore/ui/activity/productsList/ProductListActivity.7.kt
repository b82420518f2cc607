package com.solsato.mystore.ui.activity.productsList

import android.content.Context
import android.content.Intent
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
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer

import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.productslist.ProductsListViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.showLongToast

import org.json.JSONObject

/**
 * Lists products and handles their buy-now popup and quick recharge to cart for both guests and
 * customers.
 */
class ProductListActivity : BaseActivity(), SelectedSortOption, HomeProductsAdapter.ProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener, GetSelectedFilter,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number> {

    /**
     * Must be set before either quick recharge call runs.
     */
    private lateinit var viewModel: ProductsListViewModel
    internal var bundelList = ArrayList<BundledProduct>()
    /**
     * When true, each cart item also carries bundle options built from bundelList.
     */
    private var isBundle: Boolean = false
    private var listBundlesOptions: List<Any> = listOf<Any>()
    private var option_qty: List<Any> = listOf<Any>()
    private var option_id: List<Any> = listOf<Any>()
    private var option_selections: List<Any> = listOf<Any>()


    private fun buyNowPopUp(product: Product, position: Int) {
        val vi: LayoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v: View =
            vi.inflate(com.solsato.mystore.R.layout.activity_preorder_notification, null)
        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(
            v, width,
            height
        )

        // Elevation and the Slide transitions only exist on the API levels checked here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0f
        }

        // Slide animation for API level 23 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }
        val preorderBtn: TextView = v.findViewById(com.solsato.mystore.R.id.preorder_popup)
        val cancel: Button = v.findViewById(com.solsato.mystore.R.id.notify_cancel_addtocart)
        val addToCart: Button = v.findViewById(com.solsato.mystore.R.id.notify_addtocart)

        // The dimmed background stays visible until the popup's dismiss listener hides it again.
        val bg = findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE

        preorderBtn.setOnClickListener(PreorderPopupClickListener(preorderBtn))

        cancel.setOnClickListener(CancelPopupClickListener(popupWindow))
        // Dismissing after the call also hides the background through the dismiss listener.
        addToCart.setOnClickListener { buyNowAPI(product, position); popupWindow.dismiss() }

        popupWindow.dismiss()


        // Animates the background becoming visible along with the popup.
        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout_products_list))
        // Focus is set before showAtLocation, because PopupWindow applies focusability only when
        // it is shown.
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout_products_list), Gravity.CENTER, 0, 0)

        popupWindow.setOnDismissListener{
            val bg = findViewById<View>(R.id.bg)
            bg.visibility = View.GONE
        }
    }

    private fun quickRechargeAPI(product: Product){

        // Guests use the stored guest cart id. Customers use a bearer header built from their
        // access token. Both add quantity 1 of the product's sku.
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer){
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId =
                SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val guestCartId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            if (isBundle){
                for (i in 0 until bundelList.size){
                    // Each bundle's first option is turned into text and split on "=", adding two
                    // parts per bundle. For example "{12=34}" gives "{12" and "34}".
                    listBundlesOptions += bundelList[i].options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                    option_qty += bundelList[i].qty.toString()
                }
                // Even positions become option ids and odd positions become selections, both with
                // braces removed. Every option must split into exactly two parts, or ids and
                // selections will not line up.
                for (i in 0 until listBundlesOptions.size) {
                    if (i%2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                    } else {
                        // Throws NumberFormatException if the part before "=" is not an integer.
                        option_id += listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                    }
                }

                val request = LinkedHashMap<String, Any>()
                val bundleOptionsData = LinkedHashMap<String, Any>()
                var bundleOptions1 = listOf<Any>()

                for (i in 0 until bundelList.size){
                    // Entry i takes the id, selection and quantity at the same index. With
                    // "{12=34}" and qty 2 this gives option_id 12, option_selections ["34"],
                    // option_qty "2".
                    bundleOptions1 += mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty" to option_qty[i]
                    )
                }
                // The request nests as extension_attributes.bundle_options, a list with one map
                // per bundle.
                bundleOptionsData["bundle_options"] = bundleOptions1
                request["extension_attributes"] = bundleOptionsData
                cartItem.productOption = request
            }
            quickRechargeGuest(guestCartId, city, UpdateCart(cartItem))
        }else{
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId =
                SharedPrefrenceManager.getSharedPrefInstance().userCartID
            // Throws if no customer access token is stored.
            val userCartId = "bearer "+ SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            if (isBundle){
                for (i in 0 until bundelList.size){
                    listBundlesOptions += bundelList[i].options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                    option_qty += bundelList[i].qty.toString()
                }
                for (i in 0 until listBundlesOptions.size) {
                    if (i%2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                    } else {
                        option_id += listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                    }
                }

                val request = LinkedHashMap<String, Any>()
                val bundleOptionsData = LinkedHashMap<String, Any>()
                var bundleOptions1 = listOf<Any>()

                for (i in 0 until bundelList.size){
                    bundleOptions1 += mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty" to option_qty[i]
                    )
                }
                bundleOptionsData["bundle_options"] = bundleOptions1
                request["extension_attributes"] = bundleOptionsData
                cartItem.productOption = request
            }
            quickRechargeCustomer(userCartId, city, UpdateCart(cartItem))
        }
    }

    private fun quickRechargeGuest(guestCartId: String, city: String, updateCart: UpdateCart) {
        // Observing To Get Error and Success Response
        viewModel.quickRechargeGuest(guestCartId, city, updateCart)
            .observe(this@ProductListActivity, Observer {
                it?.let { data ->
                    when (data.status) {
                        // The spinner is hidden on any success result. Status codes other than 200
                        // and 400 show nothing.
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            // For a 400, the error body must be JSON with a "message" field, or
                            // JSONObject/getString throws.
                            if (data.data?.code() == 400){
                                showLongToast(this, ""+
                                        JSONObject(data.data?.errorBody()?.string()).
                                        getString("message"))
                            }
                            if (data.data?.code() == 200) {
                                // The !! throws if a 200 response has no body or no sku. Checkout
                                // opens only when the sku is non-empty.
                                val orderNumber = data.data?.body()?.sku!!
                                if (orderNumber.isNotEmpty()){
                                    val intent = Intent(this, CheckOutActivity::class.java)
                                    startActivity(intent)
                                }
                            }
                        }
                        // LOADING shows the spinner. Other statuses are ignored, so the spinner
                        // stays as it was.
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                }
            })
    }

    /**
     * Same handling as quickRechargeGuest, but the call is made with the customer bearer string.
     */
    private fun quickRechargeCustomer(customerToken: String, city: String,updateCart: UpdateCart) {
        // Observing To Get Error and Success Response
        viewModel.quickRechargeCustomer(customerToken, city,updateCart)
            .observe(this@ProductListActivity, Observer {
                it?.let { data ->
                    when (data.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            if (data.data?.code() == 400){
                                showLongToast(this, ""+
                                        JSONObject(data.data?.errorBody()?.string()).
                                        getString("message"))
                            }
                            if (data.data?.code() == 200) {
                                val orderNumber = data.data?.body()?.sku!!
                                if (orderNumber.isNotEmpty()){
                                    val intent = Intent(this, CheckOutActivity::class.java)
                                    startActivity(intent)
                                }
                            }
                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                }
            })
    }

}
