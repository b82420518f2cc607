package com.solsato.mystore.ui.fragments.home

import android.content.Context
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.databinding.BottomSheetConfigurableOptionsBinding
import com.solsato.mystore.databinding.FragmentHomeRewampBinding
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.takamol.cart.AddToCartTakamolRequestBuilder
import com.solsato.mystore.network.model.takamol.cart.BundleOptions
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.DataAdapterViewHolder
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject

class HomeFragmentRewamp : Fragment() , GetSelectedMenu,
    HomePageAdapter.HomePageProductClickListener,HomeProductsAdapter.ProductClickListener,ConfigOptionsAdapter.ConfigSelectedListener, DataAdapterViewHolder.LoadAdditionalData {

    private lateinit var viewModel: HomeViewModel
    private val TAG = "HomeFragmentRewamp"
    private lateinit var binding: FragmentHomeRewampBinding
    private lateinit var bindingConfigurableOptions: BottomSheetConfigurableOptionsBinding
    private  var isBundle: Boolean = false
    private lateinit var configOptionsAdapter: ConfigOptionsAdapter

    private var dataItem = DataItem()
    private lateinit var bottomSheetConfigOptions :BottomSheetBehavior<ConstraintLayout>
    private lateinit var option_qty: List<*>
    private lateinit var option_id: List<*>
    private lateinit var option_selections: List<*>
    private lateinit var listBundlesOptions: List<*>
    private var configurableId: String = ""
    private var bundelList : ArrayList<BundleOptions> = ArrayList()

    private fun notifyMePopUpClick (email: EditText, phone: EditText, ctx: HomeFragmentRewamp, product: Product, it: PopupWindow, subscribe1: View) {
        // At least one of email or mobile is required; whichever is blank is sent as an empty
        // string.
        if (email.text.isNullOrEmpty() && phone.text.isNullOrEmpty()) {
            showShortToast(requireContext(),"Please enter Email / Mobile")
        } else {
            ctx.dataItem.sku = product?.productId
            // Each submit starts from a fresh DataItem, so email, mobile, sku and city are all set
            // again below on this new object.
            ctx.dataItem = DataItem()

            if(!email.text.isNullOrEmpty()) {
                ctx.dataItem.email = email.text.toString()

            } else {
                ctx.dataItem.email = ""
            }

            if(!phone.text.isNullOrEmpty()) {
                ctx.dataItem.mobile = phone.text.toString()

            }else {
                ctx.dataItem.mobile = ""
            }

            ctx.dataItem.sku = product?.productId
            // The !! throws a NullPointerException if no city has been stored.
            ctx.dataItem.city = SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()!!
            val notifyReqData  = NotifyReqData(ctx.dataItem)

            // Logged-in customers send "bearer " plus their access token; guests send the guest
            // cart ID in the same token argument. Either value must already be stored, or the !!
            // throws.
            if(SharedPrefrenceManager.getSharedPrefInstance().isCustomer_2) {
                ctx?.notifyMeCall("bearer " + SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken()!!,notifyReqData)
            } else {
                ctx?.notifyMeCall(SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID()!!,notifyReqData)

            }
           it?.dismiss()

        }

    }





    private fun quickchargepopup(product : Product) {

        val inflater = requireContext().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_quickcharge_notification, null)

        // create the popup window
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width , height)
        popupWindow.elevation = 10.0F
        val slideIn = Slide()
        slideIn.slideEdge = Gravity.TOP
        popupWindow.enterTransition = slideIn

        // Slide animation for popup window exit transition
        val slideOut = Slide()
        slideOut.slideEdge = Gravity.END
        popupWindow.exitTransition = slideOut

        // dismiss the popup window when touched
        val buttonClose = popupView.findViewById<ImageView>(R.id.x_close_quick)
        val buttonBuy = popupView.findViewById<Button>(R.id.quick_checkout)
        val buttonAddToCart = popupView.findViewById<Button>(R.id.quick_addtocart)

        buttonClose.setOnClickListener {
            popupWindow.dismiss()
        }
        buttonBuy.setOnClickListener{
            quickRechargeAPI(product)
            popupWindow.dismiss()

        }
        buttonAddToCart.setOnClickListener{
            addtoCartAPI(product)
            popupWindow.dismiss()

        }
        // The dimmed background stays visible while the popup is open. The dismiss listener hides
        // it again, so each button's dismiss also clears it.
        binding.homeBg.visibility = View.VISIBLE
        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(binding.colRootLayoutHome)
        popupWindow.setFocusable(true)
        popupWindow.update()


        popupWindow.showAtLocation(binding.colRootLayoutHome, Gravity.CENTER, 0, 0)
        popupWindow.setOnDismissListener(PopupWindow.OnDismissListener {
            binding.homeBg.setVisibility(View.GONE)
        })

    }

    private fun notifyMeCall(token: String, data: NotifyReqData) {
        // Each call returns its own LiveData. It is observed with viewLifecycleOwner, so updates
        // stop once the fragment's view is destroyed.
        viewModel.notifyMeAPI(token, data).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.parentLoading.visibility = View.GONE
                        val data = it.data
                        // For 400 and 500 responses, the error body is parsed as JSON and its
                        // "message" field is shown. getString throws a JSONException if that key
                        // is absent.
                        if (data != null && data.code()==400) {
                            val jsonObj = JSONObject(data.errorBody()!!.string())
                            showLongToast(requireContext(), "${jsonObj.getString("message")}")

                        }
                        if (data != null && data.code()==500) {
                            val jsonObj = JSONObject(data.errorBody()!!.string())
                            showLongToast(requireContext(), "${jsonObj.getString("message")}")

                        }

                        if (data != null && data.code()==200) {

                            // Only the saved EN language gets the English text; every other value
                            // gets the Arabic message.
                            if (SharedPrefrenceManager.getSharedPrefInstance()
                                    .getDeviceLanguage() == LANGUAGE.EN.savedName
                            ) {


                                showLongToast(
                                    requireContext(),
                                    "Great We will notify you once the product is back in stock!"
                                )
                            } else {

                                showLongToast(
                                    requireContext(),
                                    "سنقوم بإبلاغك بمجرد توفر هذا المنتج"
                                )
                            }
                        }
                    }
                    Status.LOADING -> {
                        binding.parentLoading.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        })
    }


    private fun openConfigBottomSheet(addtoCart: Boolean, product: Product, position: Int) {

        // Opening toggles the sheet: an expanded sheet collapses, and any other state expands.
        bottomSheetConfigOptions.state =
            if (bottomSheetConfigOptions.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }

        // For example, currencyCode "SAR" and final_price 99 display "SAR 99".
        bindingConfigurableOptions.tvTotal.text = "" +product.currencyCode +" " +product.final_price

        // defaultConfigOptions and preOrder must be non-null here, or the !! throws.
        setDefaultConfigOptions(product.defaultConfigOptions!!)
        configurableId = product.uuid.toString()
        // Pre-order hides both add and notify and shows only the pre-order button. Otherwise only
        // the pre-order button is hidden, and add and notify keep their current visibility.
        if(product.preOrder!!) {
            bindingConfigurableOptions.btnAddCart.visibility = View.GONE
            bindingConfigurableOptions.btnNotifyMeBottom.visibility = View.GONE
            bindingConfigurableOptions.btnpreOrderBottom.visibility = View.VISIBLE

        }else {
            bindingConfigurableOptions.btnpreOrderBottom.visibility = View.GONE

        }
        if (addtoCart)
            bindingConfigurableOptions.btnAddCart.text = getString(R.string.add_to_cart)
        else
            bindingConfigurableOptions.btnAddCart.text = getString(R.string.check_out)


        product.configOptions?.let {
            configOptionsAdapter.addConfigListTakamol(
                it,
                product.defaultConfigOptions
            )
        }
        // addBundleList fills only an empty list, so clearing first makes the list hold this
        // product's bundle items.
        clearBundleList()
        addBundleList(product)
        bindingConfigurableOptions.btnAddCart.setOnClickListener {


            // The action depends on the label set above, so it must stay equal to
            // R.string.add_to_cart for the add path.
            if(bindingConfigurableOptions.btnAddCart.text == getString(R.string.add_to_cart)) {
                addtoCartAPI(product)
            } else {
                buyNowAPI(product)

            }
        }
        bindingConfigurableOptions.btnNotifyMeBottom.setOnClickListener {
            notifyMePopUp(product)
        }
        bindingConfigurableOptions.btnpreOrderBottom.setOnClickListener {
            // Guests get the login alert. With items already in the cart, the pre-order popup is
            // shown. With an empty cart, the product is added directly with quantity 1.
            if(!SharedPrefrenceManager.getSharedPrefInstance().isCustomer_2) {
                AlertMessagesManager.showLoginAlert(requireActivity())

            } else if (SharedPrefrenceManager.getSharedPrefInstance().getCartCount() > 0) {
                preorderPopUp(product)
            } else {
                val requestAddToCartTakamol = AddToCartTakamolRequestBuilder()
                requestAddToCartTakamol.productId = product.productId
                requestAddToCartTakamol.productCode = product.productCode
                requestAddToCartTakamol.productType = product.productType
                requestAddToCartTakamol.name = product.name
                requestAddToCartTakamol.qty =  "1"
                requestAddToCartTakamol.quoteId = SharedPrefrenceManager.getSharedPrefInstance().getCartQuoteIdTakamol()

                if(product.productType == "bundle") {
                    // create bundles object
                    val bundles = ArrayList<BundleOptions>()
                    // Only productCode, productId and qty are copied from each bundle entry into a
                    // new BundleOptions.
                    for( value in 0 until bundelList.size) {
                        val bundlesObj = BundleOptions()
                        bundlesObj.productCode = bundelList.get(value).productCode
                        bundlesObj.productId= bundelList.get(value).productId
                        bundlesObj.qty= bundelList.get(value).qty
                        Log.d(TAG, "addToCart: bundleOptions ${bundlesObj.productCode} ${bundlesObj.productId}")
                        bundles.add(bundlesObj)
                    }

                    requestAddToCartTakamol.bundleOptions = bundles
                }
                addToCartCustomerBuyNow(requestAddToCartTakamol)
            }

        }
    }

    private fun clearBundleList() {
        // The option lists are reset only when bundle items were present; otherwise they keep
        // whatever they already hold.
        if(bundelList.isNotEmpty()) {
            bundelList.clear()
            listBundlesOptions = emptyList<Any>()
            option_qty = emptyList<Any>()
            option_id = emptyList<Any>()
            option_selections = emptyList<Any>()
        }
    }

    private fun addBundleList(product: Product) {
        if(!product.bundleProducts.isNullOrEmpty() && bundelList.isEmpty()) {
            bundelList.addAll(product.bundleProducts!!)
            // isBundle is set here and never reset to false, including in clearBundleList.
            isBundle = true


        }
    }

    /**
     * position is not used; the product alone goes to addToCart.
     */
    override fun addToCartProds(product: Product, position: Int) {
        addToCart(product)
    }


}
