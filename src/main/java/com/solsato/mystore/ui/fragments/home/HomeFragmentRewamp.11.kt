package com.solsato.mystore.ui.fragments.home

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.solsato.mystore.R
import com.solsato.mystore.databinding.BottomSheetConfigurableOptionsBinding
import com.solsato.mystore.databinding.FragmentHomeRewampBinding
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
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

/**
 * Home screen fragment. It also drives the configurable-options bottom sheet and the cart,
 * buy-now, notify-me and preorder actions for the product chosen there.
 */
class HomeFragmentRewamp:
    Fragment(),
    GetSelectedMenu,
    HomePageAdapter.HomePageProductClickListener,
    HomeProductsAdapter.ProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener,
    DataAdapterViewHolder.LoadAdditionalData {

    private val TAG = HomeFragmentRewamp::class.java.simpleName
    private lateinit var binding: FragmentHomeRewampBinding
    private lateinit var bindingConfigurableOptions: BottomSheetConfigurableOptionsBinding
    private lateinit var configOptionsAdapter: ConfigOptionsAdapter
    private var isBundle: Boolean = false
    private lateinit var viewModel: HomeViewModel
    private var configurableId: String? = null
    private var bundelList = ArrayList<BundleOptions>()

    private fun getProductDetail(quoteId: String, city: String) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // stale emissions never touch a released binding.
        viewModel.getProductDetail(quoteId, city).observe(viewLifecycleOwner) { resource ->
            resource?.let {
                when (it.status) {
                    Status.LOADING -> {
                        binding.parentLoading.visibility = View.VISIBLE
                    }
                    Status.SUCCESS -> {
                        binding.parentLoading.visibility = View.GONE

                        setDefaultConfigOptions(it.data?.body()!![0].default_config_options)
                        configurableId = it.data?.body()!![0].configurable_id!!

                        configOptionsAdapter.addConfigList(
                            it.data?.body()!![0].config_options,
                            it.data?.body()!![0].default_config_options
                        )

                        if (it.data?.body()!![0].isOutOfStock) {
                            bindingConfigurableOptions.btnNotifyMeBottom.visibility = View.VISIBLE
                            bindingConfigurableOptions.btnAddCart.visibility = View.GONE
                        } else {
                            bindingConfigurableOptions.btnNotifyMeBottom.visibility = View.GONE
                            bindingConfigurableOptions.btnAddCart.visibility = View.VISIBLE
                        }


                        // This check must come after the stock check. A preorder item shows only
                        // the preorder button and hides notify-me and add-to-cart, even when it is
                        // out of stock.
                        if (it.data?.body()!![0].isPreorder) {
                            bindingConfigurableOptions.btnpreOrderBottom.visibility = View.VISIBLE
                            bindingConfigurableOptions.btnNotifyMeBottom.visibility = View.GONE
                            bindingConfigurableOptions.btnAddCart.visibility = View.GONE
                        } else {
                            bindingConfigurableOptions.btnpreOrderBottom.visibility = View.GONE
                        }

                        // Example: currencyCode "SAR" and finalPrice 99.0 give "SAR 99.0".
                        bindingConfigurableOptions.tvTotal.text =
                            it.data?.body()?.get(0)?.currencyCode + " " + it.data?.body()?.get(0)?.finalPrice

                        clearBundleList()

                        val bundeledItem = it.data?.body()!![0].bundledProducts

                        // Emptying before refilling keeps bundle items from a previously shown
                        // product out of this request.
                        bundelList.clear()
                        // clear bundle list

                        bundeledItem?.let { bundledProducts ->
                            for (i in bundledProducts.indices) {
                                val bundleOptions: BundleOptions = BundleOptions()
                                bundleOptions.productCode = bundledProducts[i].product_code
                                bundleOptions.productId = bundledProducts[i].product_sku
                                bundleOptions.qty = bundledProducts[i].qty

                                bundelList.add(bundleOptions)
                            }
                        }

                        if (!bundelList.isEmpty()) {
                            isBundle = true
                        }

                        // The listeners below capture this response. They are set again on every
                        // SUCCESS, so a click always acts on the most recently loaded product.
                        bindingConfigurableOptions.btnAddCart.setOnClickListener { _ -> //BottomSheet ADD TO CART  API Call

                            if (bindingConfigurableOptions.btnAddCart.text == getString(R.string.add_to_cart)) {
                                addToCartApiForBottomSheet(it.data?.body()!![0])
                            } else {
                                buyNowAPIBttomSheet(it.data?.body()!![0])
                            }

                        }

                        bindingConfigurableOptions.btnNotifyMeBottom.setOnClickListener { _ ->
                            notifyMePopUpBottomSheet(it.data?.body()!![0])
                        }
                        bindingConfigurableOptions.btnpreOrderBottom.setOnClickListener { _ -> // preorder api call
                            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer_2) {
                                AlertMessagesManager.showLoginAlert(requireActivity())
                            } else {
                                // With items already in the cart, the popup handles the preorder.
                                // With an empty cart, the item is added at once as buy-now with
                                // quantity "1".
                                if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                                    preorderPopUpBottomSheet(it.data?.body()!![0])
                                } else {
                                    val builder = AddToCartTakamolRequestBuilder()
                                    builder.productId = it.data?.body()!![0].product_sku
                                    builder.productCode = it.data?.body()!![0].item_inventory_code

                                    builder.productType = it.data?.body()!![0].type
                                    builder.name = it.data?.body()!![0].name
                                    builder.qty = "1"
                                    builder.quoteId = SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol

                                    // Bundle options are sent only for type "bundle". New
                                    // BundleOptions objects are built, so the request never shares
                                    // instances with bundelList.
                                    if (it.data?.body()!![0].type == "bundle") {
                                        val bundleOptionsList: MutableList<BundleOptions> = ArrayList()
                                        for (i in 0 until bundelList.size) {
                                            val bundleOptions: BundleOptions = BundleOptions()
                                            bundleOptions.productCode =
                                                bundelList[i].productCode
                                            bundleOptions.productId = bundelList[i].productId
                                            bundleOptions.qty = bundelList[i].qty

                                            Log.d(TAG, "addToCart: bundleOptions " + bundleOptions.productCode + " " + bundleOptions.productId)

                                            bundleOptionsList.add(bundleOptions)
                                        }
                                        builder.bundleOptions = bundleOptionsList
                                    }

                                    addToCartCustomerBuyNow(builder)
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun loadCompleted() {
    }

    /**
     * A null list is ignored, so the adapter keeps its current prices.
     */
    override fun loadPrice(products: List<Product>?,homeProductsAdapter: HomeProductsAdapter) {
        if (products != null) {
            this@HomeFragmentRewamp.loadProductsExtention(products,homeProductsAdapter)
        }
    }

    /**
     * A null list is ignored. This fragment is passed on as the listener for availability results.
     */
    override fun loadAvailability(products: List<Product>?,homeProductsAdapter: HomeProductsAdapter) {
        if (products != null) {
            this@HomeFragmentRewamp.loadProductsAvailabilityExtension(products, homeProductsAdapter, this)
        }
    }

    /**
     * These extensions are members of the fragment, so they can only be called from inside it.
     */
    fun Fragment.hideKeyboard() {
        view?.let { activity?.hideKeyboard(it) }
    }

    fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 requests a plain hide with no extra conditions.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun updateCityText(text: String) {
        binding.cityName.text = text
    }

    private fun handleOtherErrors(errorMessage: String) {

    }

}
