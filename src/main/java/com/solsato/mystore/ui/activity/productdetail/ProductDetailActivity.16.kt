package com.solsato.mystore.ui.activity.productdetail

import android.content.Context
import android.os.Build
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.productdetail.GetSelectedProduct
import com.solsato.mystore.ui.adapter.productdetail.ImageAdapter
import com.solsato.mystore.ui.adapter.productdetail.RelatedProductAdapter
import com.solsato.mystore.ui.viewmodel.productdetail.RelatedProductViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject
import retrofit2.Response

class ProductDetailActivity : BaseActivity(), RelatedProductAdapter.GetProductRelated, ImageAdapter.IProductImageClickListener,
    GetSelectedProduct, HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener {
    lateinit var productId: String
    private lateinit var viewModelRelated: RelatedProductViewModel
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    var bundelList = arrayListOf<BundledProduct?>()
    var isBundle = false
    var listBundlesOptions: List<Any> = emptyList()
    var option_qty: List<Any> = emptyList()
    var option_selections: List<Any> = emptyList()
    var option_id: List<Any> = emptyList()

    fun preorderPopUpBottomSheet(productDetail: ProductDetailsResponse) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_preorder_notification, null)

        // Create the popupWindow
        var popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.run {
            // Set an elevation so the popupWindow shows a shadow
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Elevation needs API 21 and the slide transitions need API 23. Older devices show
                // the popup without them.
                elevation = 10.0F
            }
            // Set an enter transition on M and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                enterTransition = android.transition.Slide().apply {
                    slideEdge = Gravity.TOP
                }
                // Set an exit transition
                exitTransition = android.transition.Slide().apply {
                    slideEdge = Gravity.END
                }
            }
        }
        // Get a reference for the preorder text view
        val notificationTextView = popupView.findViewById<TextView>(R.id.preorder_popup)
        notificationTextView.setOnClickListener {
            // This hides only the text inside the popup and leaves the popup itself open.
            notificationTextView.visibility = View.GONE
        }
        val notifyCancel = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        notifyCancel.setOnClickListener {
            popupWindow.dismiss()
        }
        val notifyAddToCart = popupView.findViewById<Button>(R.id.notify_addtocart)
        notifyAddToCart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Guests get a login prompt instead of a cart request.
                if(!SharedPrefrenceManager.getSharedPrefInstance().isCustomer()){
                    AlertMessagesManager.showLoginAlert(this@ProductDetailActivity).show()
                }else {
                    val cartItem = CartItem()
                    cartItem.mSku = productDetail.product_sku
                    // Quantity is read from the on-screen field, and toInt throws if that text is
                    // not a whole number.
                    cartItem.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                    cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
                    val token =
                        "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                    val selectedCityValue = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                    // The loops append with += and only clearBundleList resets these lists. It
                    // must run before a new selection is built, or entries from earlier taps stay
                    // at the front and are the ones indexed.
                    if(isBundle && bundelList != null){
                        for (i in bundelList.indices){
                            // Each bundle's first option is turned into text and split on "=", so
                            // an option printing as {12=34} adds "{12" and "34}". The flattened
                            // list must therefore hold exactly one id/selection pair per bundle.
                            listBundlesOptions += bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                            option_qty += bundelList[i]?.qty.toString()
                        }
                        // Even positions are option ids and odd positions are selections. Braces
                        // are stripped, so "{12" becomes 12 and "34}" becomes "34". toInt throws
                        // if an id is not a whole number.
                        for (i in listBundlesOptions.indices){
                            if (i % 2 != 0){
                                option_selections += listBundlesOptions[i].toString().replace("{","").replace("}","")
                            }
                            else{
                                option_id += listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()
                            }
                        }

                        val productOption: MutableMap<String, Any> = mutableMapOf()
                        val extensionAttributes: MutableMap<String, Any> = mutableMapOf()


                        var firstRow: List<Map<String, Any>> = mutableListOf()
                        // option_id[i], option_selections[i] and option_qty[i] are read by bundle
                        // index. Each bundle must have contributed exactly one pair in the loops
                        // above.
                        for (i in bundelList.indices){
                            val name = mutableMapOf<String, Any>(
                                "option_id" to option_id[i],
                                "option_selections" to (listOf(option_selections[i])),
                                "option_qty" to option_qty[i]
                            )
                            firstRow += name
                        }
                        // The payload nests as product_option.extension_attributes.bundle_options,
                        // a list of {option_id, option_selections, option_qty} maps.
                        extensionAttributes["bundle_options"] = firstRow
                        productOption.put("extension_attributes", extensionAttributes)
                        cartItem.setProductOption(productOption)
                    }
                    addToCartCustomerBuyNow(token,selectedCityValue,true, UpdateCart(cartItem))

                }
                // The popup closes after either branch, including when only the login prompt is
                // shown.
                popupWindow.dismiss()
            }
        })

        // Show the popup window at the center of the root layout
        popupWindow.dismiss()

        // The transition is started before the popup appears, so the change to the root layout
        // animates.
        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout))
        // The popup is made focusable before it is shown, so it takes input and a tap outside can
        // dismiss it.
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)

        // Set a dismiss listener for popup window
        popupWindow.setOnDismissListener { }
    }

    override fun addtoWishlist(product: Product, position: Int) {
        val token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        viewModelRelated.addToCustomerWishList(token,product.id).observe(this, Observer {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        if (it.data is Response<*>){
                            // On a 400 the server's "message" is read from the error body. The
                            // body can be read once, and missing or non-JSON content throws.
                            if ((it.data as Response<*>).code() == 400){
                                showLongToast(this,"" + JSONObject((it.data as Response<*>).errorBody()?.string()!!).getString("message"))
                            }
                        }
                        // The toast and the heart state in the adapter change only on a 200 that
                        // is also successful. Other codes only hide the loader.
                        if (it.data is Response<*>) {
                            if ((it.data as Response<*>).code() == 200) {
                                if ((it.data as Response<*>).isSuccessful) {
                                    showLongToast(this, getString(R.string.added_wishlist))
                                    homeProductsAdapter.wishlistChanged(position, true)
                                }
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

    override fun removefromWishlist(product: Product, position: Int) {
        val token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        viewModelRelated.removeFromCustomerWishList(token,product.id).observe(this, Observer {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        if (it.data is Response<*>){
                            // Same handling as adding to the wishlist, but the adapter entry is
                            // set to false.
                            if ((it.data as Response<*>).code() == 400){
                                showLongToast(this,"" + JSONObject((it.data as Response<*>).errorBody()?.string()!!).getString("message"))
                            }
                        }
                        if (it.data is Response<*>) {
                            if ((it.data as Response<*>).code() == 200) {
                                if ((it.data as Response<*>).isSuccessful) {
                                    showLongToast(this, getString(R.string.removed_wishlist))
                                    homeProductsAdapter.wishlistChanged(position, false)
                                }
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

    private fun updateWishList(sku: String){
    }
    private fun addBundleList(products: Product){
        // The list is filled only while empty, so the first product with bundles stays until
        // clearBundleList runs.
        if (!products.bundled_products.isNullOrEmpty() && bundelList.isEmpty()){
            bundelList.addAll(products.bundled_products!!)
            isBundle = true
        }
    }

    fun clearBundleList(){
        // Nothing is reset when the bundle list is already empty, even if the option lists still
        // hold values.
        if (!bundelList.isEmpty()){
            bundelList.clear()
            listBundlesOptions = mutableListOf<String>()
            option_qty = mutableListOf<String>()
            option_id = mutableListOf<Int>()
            option_selections = mutableListOf<String>()
        }
    }

    /**
     * Details are reloaded on every resume, so a city or login change made elsewhere shows up
     * here. Customers are sent their token.
     */
    override fun onResume() {
        super.onResume()
        findViewById<Button>(R.id.cityInproductList).text = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValueText
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()){
            var token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            getProductDetailCustomer(token,productId, SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue)
        }else{
            getProductDetail(productId,SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue)
        }
    }

    private fun initRecyclerviewColor(){
    }

    fun closeBottomSheets(){
        // Collapsing, not hiding, leaves the sheet at its peek height.
        bottomSheetConfigOptions.state = BottomSheetBehavior.STATE_COLLAPSED
    }

}
