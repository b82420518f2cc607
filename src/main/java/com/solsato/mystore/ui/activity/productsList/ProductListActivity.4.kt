package com.solsato.mystore.ui.activity.productsList

import android.content.Context
import android.os.Build
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.accountsettings.PersonalInfoViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.LANGUAGE

class ProductListActivity : BaseActivity(), SelectedSortOption,
        HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener , GetSelectedFilter,  RangeSeekBar.OnRangeSeekBarChangeListener<Number>{

    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    lateinit var configOptionsAdapter: ConfigOptionsAdapter
    lateinit var defaultConfigOptions: Any
    var isBundle = false
    private lateinit var viewModelpersonal: PersonalInfoViewModel
    private var configurableId = ""
    var bundelList: ArrayList<BundledProduct>? = ArrayList()
    var listBundlesOptions: List<Any> = emptyList()
    var option_qty: List<Any> = emptyList()

    override fun addToCartProds(product: Product, position: Int) {

        if(product.config_options.isNullOrEmpty()){
            addtoCartAPI(product)
        }
        else{
            openConfigBottomSheet(true, product,position)
        }
    }

    private fun openConfigBottomSheet(
            addtoCart: Boolean,
            product: Product,
            position: Int
    ) {

        // Calling this while the sheet is already expanded collapses it instead, so each call
        // flips the current state.
        bottomSheetConfigOptions.state = if (bottomSheetConfigOptions.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }

        // set the base price for Product

        findViewById<TextView>(R.id.tv_total).text = product.currency_code + " " + product.final_price

        defaultConfigOptions  = product.default_config_options
        // Throws if the product has no configurable id; only products with config options reach
        // this method.
        configurableId = product.configurable_id!!

        if(product.is_out_of_stock!!) {
            findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
        }else {
            findViewById<Button>(R.id.btnAddCart).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
        }

        // Runs after the stock check so that a preorder product shows only the preorder button,
        // even when it is also out of stock.
        if(product.is_preorder!!) {
            findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
            findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.VISIBLE
        }else {
            findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.GONE
        }

        // The label set here is what the click listener below reads to choose between adding to
        // cart and buying now.
        if (addtoCart)
        {
            findViewById<Button>(R.id.btnAddCart).text = getString(R.string.add_to_cart)
        } else {
            findViewById<Button>(R.id.btnAddCart).text = getString(R.string.buy_now)
        }

        configOptionsAdapter.addConfigList(product.config_options,product.default_config_options)
        clearBundleList()
        addBundleList(product)



        // Listeners are set again on every open, replacing the previous ones, so they always act
        // on the product last shown.
        findViewById<Button>(R.id.btnAddCart).setOnClickListener {
            if (findViewById<Button>(R.id.btnAddCart).text == getString(R.string.add_to_cart)) {
                addtoCartAPI(product)
            } else {

                buyNowAPI(product, position)

            }
        }

        findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener {
            notifyMePopUp(product)
        }

        findViewById<Button>(R.id.btnpreOrderBottom).setOnClickListener {

            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {

                    // Any saved language other than English gets the second message.
                    if (SharedPrefrenceManager.getSharedPrefInstance().getDeviceLanguage() == LANGUAGE.EN.savedName) {
                        Toast.makeText(
                            this,
                            "Please login",
                            Toast.LENGTH_LONG
                        ).show()
                    }else{
                        Toast.makeText(
                            this,
                            "الرجاء تسجيل الدخول",
                            Toast.LENGTH_LONG
                        ).show()
                    }

            } else {


                // With items already in the cart the user is asked through a popup first; with an
                // empty cart the preorder goes straight to the buy-now call.
                if (SharedPrefrenceManager.getSharedPrefInstance().getCartCount()> 0) {
                    preorderPopUp(product, position)
                } else {


                        val getproductOption = CartItem()

                        getproductOption.mSku = product.sku
                        getproductOption.mQty = 1
                        getproductOption.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().getUserCartID()

                        // Throws if no access token is stored; only reached when isCustomer() is
                        // true.
                        val userToken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken()!!

                        val cityName = SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()
                        if (isBundle) {
                            if (bundelList != null) {
                                // Each bundle's first option is split on "=", so the list fills
                                // with pairs: even index the option id, odd index the selection.
                                // For example "{12=34}" gives "{12" and "34}", which become id 12
                                // and selection "34" once the braces are stripped.
                                for (i in 0 until bundelList?.size!!) {

                                    val temp = bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()
                                    // listBundlesOptions and option_qty are fields that are only
                                    // appended to here, so they carry entries from earlier taps
                                    // unless cleared elsewhere.
                                    listBundlesOptions += temp!!
                                    option_qty += bundelList!![i]?.qty.toString()
                                }

                                // entries alternate between option id and selection
                                for (i in listBundlesOptions.indices) {
                                    if (i % 2 != 0) {
                                        option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                                    } else {
                                        // toInt() throws if the id part is not numeric.
                                        option_id += listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                                    }
                                }
                                val mapp = mutableMapOf<String, Any>()
                                val map1 = mutableMapOf<String, Any>()
                                var map1List: List<Any> = mutableListOf()
                                // Index i is used across option_id, option_selections and
                                // option_qty, which only line up when every bundle contributed
                                // exactly one id and selection pair.
                                for (i in bundelList!!.indices) {
                                    map1List += mutableMapOf<String, Any>("option_id" to option_id[i], "option_selections" to listOf(option_selections[i]), "option_qty" to option_qty[i])
                                }
                                // Payload shape is extension_attributes -> bundle_options -> list
                                // of {option_id, option_selections, option_qty}.
                                map1["bundle_options"] = map1List
                                mapp["extension_attributes"] = map1

                                getproductOption.productOption = mapp

                            }
                        }
                        addToCartCustomerBuyNow(userToken,cityName,true,UpdateCart(getproductOption))

                }

                // Closes the sheet on both the popup path and the direct call path.
                closeBottomSheets()

            }


        }


    }


    override fun buyNowProds(product: Product, position: Int) {

        // Products without config options skip the sheet; with a non-empty cart the user confirms
        // in a popup before buying.
        if(product.config_options.isNullOrEmpty()){

            if (SharedPrefrenceManager.getSharedPrefInstance().getCartCount() > 0) {
                buyNowPopUp(product, position)

            } else {
                buyNowAPI(product, position)
            }
        }
        else{

            // false makes the sheet's main button read "buy now".
            openConfigBottomSheet(false, product,position)
        }
    }


    private fun quickchargepopup(
            product: Product
    ) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.activity_quickcharge_notification, null)
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)

        // Device is running Lollipop or newer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Call requires API level 21

            /**
             * Sets the z depth of the Popup.
             * Default value is 0.0f.
             * */
            popupWindow.elevation = 10.0F
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Slide animation for popup window enter transition
            val slideIn = android.transition.Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            // Slide animation for popup window exit transition
            val slideOut = android.transition.Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }

        val x_close_quickcharge = popupView.findViewById<ImageView>(R.id.x_close_quick)
        val quick_addtocart = popupView.findViewById<Button>(R.id.quick_addtocart)
        val quick_checkout = popupView.findViewById<Button>(R.id.quick_checkout)

        // Dims the screen behind the popup; the dismiss listener hides it again whichever button
        // closes the popup.
        val bg = findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE

        x_close_quickcharge.setOnClickListener {
            popupWindow.dismiss()
        }
        quick_checkout.setOnClickListener {

            quickRechargeAPI(product)
            popupWindow.dismiss()

        }

        quick_addtocart.setOnClickListener {

            addtoCartAPI(product)
            popupWindow.dismiss()
        }

        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout_products_list))
        // A focusable popup takes key events, so back dismisses it.
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout_products_list), Gravity.CENTER, 0, 0)

        popupWindow.setOnDismissListener {
            bg.visibility = View.GONE
        }

    }

    override fun quickRecharge(product: Product, position: Int) {
        // Products with config options are ignored here, with no sheet and no call.
        if(product.config_options.isNullOrEmpty()){

            if (SharedPrefrenceManager.getSharedPrefInstance().getCartCount() > 0) {
                quickchargepopup(product)

            } else {
                quickRechargeAPI(product)
            }

        }
    }



    override fun preOrderProds(product: Product, position: Int) {

        if(product.config_options.isNullOrEmpty()){
            if (SharedPrefrenceManager.getSharedPrefInstance().getCartCount() > 0) {
                preorderPopUp(product, position)

            } else {
                buyNowAPI(product, position)
            }
        }
        else{
            // Preorder items with config options use the buy-now sheet; its preorder button then
            // decides the action.
            openConfigBottomSheet(false, product,position)
        }

    }


    override fun notifyMeProds(product: Product, position: Int) {
        notifyMePopUp(product)

    }


    private fun initPersonalViewModel() {

        viewModelpersonal =
                ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))).get(
                        PersonalInfoViewModel::class.java)
    }




}
