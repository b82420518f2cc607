package com.solsato.mystore.ui.fragments.home

import android.util.Log
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponseItem
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.adapter.browse.GetSelectedCategory
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.GetSelectedMenu
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.showShortToast

import org.json.JSONObject

class BrowseFragment : Fragment(), GetSelectedMenu, GetSelectedCategory,
    SearchView.OnQueryTextListener, ConfigOptionsAdapter.ConfigSelectedListener,
    HomePageAdapter.HomePageProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    SelectedSortOption, GetSelectedFilter, HomeProductsAdapter.ProductClickListener {

    private var TAG = "mystore"
    private lateinit var viewModelhome: HomeViewModel
     var bundelList = ArrayList<BundledProduct>()
    private var listBundlesOptions = listOf<Any>()
    private var option_qty = listOf<Any>()
    private var option_id = listOf<Any>()
    private var option_selections = listOf<Any>()
    private var isBundle = false
    private var filterOptionsList = ArrayList<FilterOptionsResponseItem>()

    fun getFilterListOptions(searchTerm: String) {

        viewModelhome.getFilterOptions(searchTerm).observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    // A 400 response is expected to carry a JSON error body with a "message"
                    // field. JSONObject throws if the body is missing or not JSON.
                    if (it?.data?.code() == 400) {
                        context!!.showShortToast(
                            "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                        )
                    }
                    Log.v(TAG, "filteroprion:" + it.data?.body()?.size)
                    // The !! throws if a 200 response has a null body.
                    if (it?.data?.code() == 200 && it.data?.body()?.isNotEmpty()!!) {
                        // The first item must have at least two options, or get(1) throws. A null
                        // value falls back to 0f, but a non-numeric one throws from toFloat.
                        showPriceRange(
                            it.data?.body()?.get(0)?.options?.get(0)?.value?.toFloat() ?: 0f,
                            it.data?.body()?.get(0)?.options?.get(1)?.value?.toFloat() ?: 0f
                        )
                        // The list is cleared so that repeated searches replace the filter groups
                        // instead of appending to them.
                        filterOptionsList.clear()
                        // The first item holds the price range, the rest are filter groups
                        it.data?.body()!!.forEachIndexed { index, filterOptionsResponseItem ->
                            if (index != 0) {
                                filterOptionsList.add(filterOptionsResponseItem)
                            }
                        }
                        showFilterOptions(filterOptionsList)
                    }

                }
                Status.ERROR -> Toast.makeText(context!!, "Error, No Data", Toast.LENGTH_SHORT).show()
                else -> {
                }
            }
        }
    }

    override fun addToCartProds(product: Product, position: Int) {
        clearBundleList()
        addBundleList(product)
        // Products with config options go through the bottom sheet first. Only products without
        // them are added straight away.
        if (!product.config_options.isNullOrEmpty()) {

            openConfigBottomSheet(true, product, position)
        } else {
            addtoCartAPI(product)
        }

    }



    private fun addtoCartAPI(product: Product) {
        // The option lists below only grow with +=, so they are cleared and rebuilt here on every
        // call. This also covers callers that already filled them.
        clearBundleList()
        addBundleList(product)
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            // The !! throws if a customer session has no access token.
            val auth = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            val cartItem = CartItem()
            cartItem?.mSku = product.sku
            // Every add from this screen sends a quantity of 1.
            cartItem?.mQty = 1
            cartItem?.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            if (isBundle) {
                for (i in bundelList.indices) {
                    // For a string like "{12=34}", the split on "=" gives "{12" and "34}", and the
                    // braces are stripped below. Each bundle entry must yield exactly two parts,
                    // or the id/selection pairing shifts.
                    listBundlesOptions += bundelList[i]?.options?.get(0)?.toString()?.split("=")
                        ?.toTypedArray()!!
                    option_qty += bundelList[i]?.qty.toString()
                }

                // Split pairs alternate: even index is the option id, odd index its selection
                for (i in listBundlesOptions.indices) {
                    if (i % 2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{","").replace("}","")
                    } else {
                        // This throws NumberFormatException if the part before "=" is not an
                        // integer.
                        option_id += listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()
                    }
                }

                var extensionBundle: List<Map<String, Any>> = mutableListOf()
                for (i in bundelList.indices) {
                    // option_id, option_selections and option_qty are read by bundle index, so
                    // each must hold one entry per bundelList item. Fewer entries throw
                    // IndexOutOfBoundsException.
                    extensionBundle =
                        extensionBundle.plus(
                            mutableMapOf(
                                "option_id" to option_id[i],
                                "option_selections" to listOf(option_selections[i]),
                                "option_qty" to option_qty[i]
                            )
                        )
                }
                val requestBundleMap = mutableMapOf<String, Any>()
                requestBundleMap["bundle_options"] = extensionBundle
                val extensionMap = mutableMapOf<String, Any>()
                extensionMap["extension_attributes"] = requestBundleMap
                cartItem?.productOption = extensionMap
            }
            viewModelhome.addToCartCustomer(
                auth,
                city,
                UpdateCart(cartItem)
            ).observe(activity!!,
                AddtoCartCustomerObserver(this@BrowseFragment, cartItem))

        } else {

            val cartItem = CartItem()
            cartItem?.mSku = product.sku
            cartItem?.mQty = 1
            // For guests, the same cart ID is used both as the quote ID and as the cart to add to.
            cartItem?.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val cartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                for (i in bundelList.indices) {
                    listBundlesOptions += bundelList[i]?.options?.get(0)?.toString()?.split("=")
                        ?.toTypedArray()!!
                    option_qty += bundelList[i]?.qty.toString()
                }

                // Split pairs alternate: even index is the option id, odd index its selection
                for (i in listBundlesOptions.indices) {
                    if (i % 2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{","").replace("}","")
                    } else {
                        option_id += listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()
                    }
                }

                var extensionBundle: List<Map<String, Any>> = mutableListOf()
                for (i in bundelList.indices) {
                    extensionBundle =
                        extensionBundle.plus(
                            mutableMapOf(
                                "option_id" to option_id[i],
                                "option_selections" to listOf(option_selections[i]),
                                "option_qty" to option_qty[i]
                            )
                        )
                }
                val requestBundleMap = mutableMapOf<String, Any>()
                requestBundleMap["bundle_options"] = extensionBundle
                val extensionMap = mutableMapOf<String, Any>()
                extensionMap["extension_attributes"] = requestBundleMap
                cartItem?.productOption = extensionMap
            }


            viewModelhome.addToCartGuest(
                cartID,
                city,
                UpdateCart(cartItem)
            ).observe(activity!!,
                AddtoCartGuestObserver(this@BrowseFragment, cartItem))
        }

    }
   
  

    // Add Bundle List
    private fun addBundleList(product: Product) {
        if (product.isBundle) {
            // This flag stays set until clearBundleList runs. addtoCartAPI reads it to decide
            // whether bundle options are attached.
            isBundle = true
            product.bundleProductOptions?.forEachIndexed { index, product ->
                val bundledProduct = BundledProduct()
                bundledProduct.SKU = product.sku
                // This throws if a bundle option has no selected quantity.
                bundledProduct.qty = product.selected!!
                bundledProduct.options = product.options
                bundelList.add(bundledProduct)
            }
        }
    }

    // Remove Bundle List
     fun clearBundleList() {
        isBundle = false
        bundelList.clear()
        listBundlesOptions = emptyList<Any>()
        option_qty = emptyList<Any>()
        option_id = emptyList<Any>()
        option_selections = emptyList<Any>()
    }
   

}
