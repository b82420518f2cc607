package com.solsato.mystore.ui.fragments.cart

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
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.internal.LinkedTreeMap
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.Options
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject

class CartFragment : Fragment(), CartProductListAdapter.DeleteCart, HomePageAdapter.HomePageProductClickListener,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, ConfigOptionsAdapter.ConfigSelectedListener {

    private var configurableId: String = ""
    lateinit var defaultConfigOptions:Any;
    private lateinit var viewModel: HomeViewModel

    private var bundelList: ArrayList<BundledProduct?> = ArrayList()
    var listBundlesOptions: List<Any> = listOf()
    var option_qty: List<Any> = listOf()
    var isBundle: Boolean = false

    private fun notifyMeCall(token: String, notifyReqData: NotifyReqData) {

        // The observer is bound to this fragment's lifecycle, which stops updates once the
        // fragment is destroyed.
        viewModel.notifyMeAPI(token, notifyReqData)
            .observe(this, androidx.lifecycle.Observer { response ->
                if (response != null) {
                    when (response.status) {

                        Status.SUCCESS -> {
                            // The loader is hidden before the response code is inspected.
                            view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE

                            // SUCCESS only means a response arrived, so the HTTP code is checked
                            // here. For 400 and 500, the "message" field of the JSON error body is
                            // shown. Any other code shows nothing.
                            if(response.data!= null &&  response!!.data!!.code() == 400 ){
                                // The OkHttp error body can be read only once, so it is not read
                                // again elsewhere.
                                showLongToast(context!!,"${JSONObject(response!!.data!!.errorBody()?.string()).getString("message")}")
                            }
                            if(response.data!= null &&  response!!.data!!.code() == 500){
                                showLongToast(context!!,"${JSONObject(response!!.data!!.errorBody()?.string()).getString("message")}")
                            }
                            if(response.data!= null &&  response!!.data!!.code() == 200){
                                showLongToast(context!!,"Great We will notify you once the product is back in stock!")
                            }

                        }
                        Status.ERROR -> {

                        }
                        Status.LOADING -> {
                            view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE

                        }
                    }
                }
            })

    }

    override fun configOptionSelected(optionsItem: OptionsItem, position: Int, selectedKey: String) {
        var optionsOuter = HashMap<String,String>()
        var optionsInner = HashMap<String,String>()

        // defaultConfigOptions must be a Gson LinkedTreeMap with String keys and values, or these
        // casts throw ClassCastException.
        val parts = (defaultConfigOptions as LinkedTreeMap<*, *>)
        var selectedOptionsValue = optionsItem.value

        // Every default option except the one just changed goes into the outer map. The changed
        // option goes alone into the inner map, so the server resolves the SKU with one option
        // replaced.
        for((key,value) in parts){
            if(key!= selectedKey){
                optionsOuter.put(key as String,value as String)
            }
        }

        optionsInner.put(selectedKey,selectedOptionsValue!!)

        var options = Options(optionsInner, configurableId,optionsOuter)
        var getProductSkuPojo = GetProductSkuPojo(options)

        viewModel.getGuestSkuValue(getProductSkuPojo)
            .observe(this, androidx.lifecycle.Observer { response ->
                if (response != null) {
                    when (response.status) {

                        Status.SUCCESS -> {
                            view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            // An empty SKU body skips the detail fetch. A null body throws here.
                            if (response?.data?.body()!!.length > 0) {
                                var city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
                                // The new SKU is stored before the detail request is made.
                                this@CartFragment.configurableNewSku = response.data!!.body()!!
                                getProductDetail(response.data!!.body()!!, city)
                            }
                        }
                        Status.ERROR -> {
                            view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE

                        }
                        Status.LOADING -> {
                            view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE

                        }
                    }
                }
            })
    }

    private fun getProductDetail(quote_id: String, city: String) {
        viewModel.getProductDetail(quote_id, city)
            .observe(this, ProductDetailObserver(this))
    }

    fun preorderPopUpBottomSheet(product: ProductDetailsResponse) {

        // context!! throws if this runs while the fragment is detached.
        val layoutInflater: LayoutInflater = this.context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null root ignores the layout's root params. The popup is sized to wrap
        // its content instead.
        val customView: View = layoutInflater.inflate(R.layout.activity_preorder_notification, null)
        var popupWindow = PopupWindow(customView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // setElevation needs API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.setElevation(10.0f)
        }
        // Enter and exit transitions on PopupWindow need API 23. On older devices the popup
        // appears without animation.
        if (Build.VERSION.SDK_INT >= 23) {
            val enter = Slide()
            enter.slideEdge = Gravity.TOP
            popupWindow.enterTransition = enter
            val exit = Slide()
            exit.slideEdge = Gravity.END
            popupWindow.exitTransition = exit
        }

        var preorder_popup = customView.findViewById<TextView>(R.id.preorder_popup)
        val cancel_btn = customView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val ok_btn = customView.findViewById<Button>(R.id.notify_addtocart)
        preorder_popup.setOnClickListener(PreorderPopupClickListener(preorder_popup))

        cancel_btn.setOnClickListener(PreorderCancelClickListener(popupWindow))
        ok_btn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Guests only see a login toast. The popup is still dismissed below.
                if (!SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                    // Any saved language other than English gets the Arabic message.
                    if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName) {
                        Toast.makeText(
                            this@CartFragment.context,
                            "Please login",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            this@CartFragment.context,
                            "الرجاء تسجيل الدخول",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {

                    val cartItem = CartItem()
                    cartItem.mSku = product.product_sku
                    // Each tap adds a single unit.
                    cartItem.mQty = 1
                    cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.userCartID

                    // The not-null assertion relies on a customer session having stored an access
                    // token.
                    val token =
                        "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
                    var city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue


                    /* bundle product */

                    if(isBundle){
                        if (bundelList != null) {
                            val bundItemSize = bundelList.size
                            for (b in 0 until bundItemSize) {
                                // Takes only the first option of each bundle item and splits its
                                // string form on "=". For example, "{12=34}" gives "{12" and
                                // "34}", so entries alternate between option id and selection.
                                listBundlesOptions += bundelList.get(b)?.options?.get(0)?.toString()?.split("=")
                                        ?.toTypedArray()!!
                                // option_qty gets one entry per bundle item, in the same order as
                                // bundelList. The loop below matches items to quantities by that
                                // index.
                                option_qty += bundelList.get(b)?.qty.toString()

                            }

                            val optSize = listBundlesOptions.size

                            // Odd entries hold the selection ids, even entries the option ids
                            for (op in 0 until optSize) {
                                if (op % 2 != 0) {
                                    option_selections += listBundlesOptions.get(op).toString()
                                            .replace("{", "").replace("}", "")
                                } else {
                                    // toInt throws NumberFormatException if the text left after
                                    // the braces are stripped is not a plain integer.
                                    option_id += listBundlesOptions.get(op).toString()
                                            .replace("{", "").replace("}", "").toInt()
                                }
                            }

                            val bundleProductOptions1 = mutableMapOf<String, Any>()
                            val extension_attributes =
                                mutableMapOf<String, Any>()
                            var mutableList: List<MutableMap<String, Any>> =
                                ArrayList()
                            for (bo in 0 until bundelList.size) {
                                // Index bo pairs the option id, selection and quantity of the same
                                // bundle item. With "{12=34}" and qty 2, this gives option_id 12,
                                // option_selections ["34"] and option_qty "2".
                                mutableList += mutableMapOf(
                                        "option_id" to option_id[bo],
                                        "option_selections" to listOf(option_selections.get(bo)),
                                        "option_qty" to option_qty.get(bo)
                                )
                            }
                            extension_attributes.put("bundle_options", mutableList)
                            bundleProductOptions1.put(
                                    "extension_attributes",
                                    extension_attributes
                            )
                            // The cart item carries extension_attributes.bundle_options, a list of
                            // maps holding option_id, option_selections and option_qty.
                            cartItem.productOption = bundleProductOptions1

                        }
                    }

                    addToCartCustomerBuyNow(token, city, true, UpdateCart(cartItem))
                }

                popupWindow.dismiss()
                closeBottomSheets()
            }
        })

        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(view!!.findViewById<CoordinatorLayout>(R.id.root_layout_cart_fragment))
        // A focusable popup takes key events, so the back key dismisses it.
        popupWindow.isFocusable = true
        popupWindow.update()
        // The popup is centred over root_layout, with zero offset.
        popupWindow.showAtLocation(view!!.findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)
        popupWindow.setOnDismissListener(PreorderDismissListener)
    }

}
