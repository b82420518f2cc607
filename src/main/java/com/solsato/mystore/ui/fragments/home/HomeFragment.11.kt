package com.solsato.mystore.ui.fragments.home

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject

class HomeFragment : Fragment(), GetSelectedMenu, SearchView.OnQueryTextListener,
    SelectedSortOption, HomePageAdapter.HomePageProductClickListener, HomeProductsAdapter.ProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, ConfigOptionsAdapter.ConfigSelectedListener,
    GetSelectedFilter {

    /**
     * When true, bundle options from bundelList are attached to the cart item before it is sent.
     */
    private var isBundle: Boolean = false
    private lateinit var viewModel: HomeViewModel
    private var listBundlesOptions: List<Any> = emptyList()
    private var option_qty: List<Any> = emptyList()
    private var option_id: List<Any> = emptyList()
    private var option_selections: List<Any> = emptyList()

    private fun quickRechargeAPI(product: Product) {
        // A null result from isCustomer() is not equal to false, so it takes the customer branch
        // below.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer() == false) {
            // guest
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID


            val guestCartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val selectedCityValue = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                // Each bundle option is "id=selection"; split it into alternating id / selection entries
                for (i in bundelList.indices) {
                    // Each bundled product's first option is turned into a string and split on
                    // "=", and the pieces are appended in order. For example, "{5=12}" adds "{5"
                    // and then "12}".
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                    option_qty = option_qty + bundelList[i]?.qty.toString()
                }
                for (i in listBundlesOptions.indices) {
                    // Odd positions hold selections and even positions hold ids. Braces are
                    // stripped first, and each id must then parse as an Int, or toInt throws
                    // NumberFormatException.
                    if (i % 2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{", "")
                            .replace("}", "")
                    } else {
                        option_id += listBundlesOptions[i].toString().replace("{", "")
                            .replace("}", "").toInt()
                    }
                }
                // Builds product_option.extension_attributes.bundle_options with one map per
                // bundled product. LinkedHashMap keeps the keys in insertion order.
                val productOption = LinkedHashMap<String, Any>()
                val extensionAttributes = LinkedHashMap<String, Any>()
                var bundleOptions: List<Any> = ArrayList()
                // Joins option_id, option_selections and option_qty by index, so each list needs
                // at least bundelList.size entries.
                for (i in bundelList.indices) {
                    bundleOptions = bundleOptions + mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty" to option_qty[i]
                    )
                }
                extensionAttributes["bundle_options"] = bundleOptions
                productOption["extension_attributes"] = extensionAttributes
                cartItem.productOption = productOption
            }
            // For guests, the guest cart ID is sent both as the item's quote ID and as the path
            // quote.
            quickRechargeGuest(guestCartID,selectedCityValue,UpdateCart(cartItem))
        } else {
            // Customer
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            // The customer access token must be non-null, because the !! throws otherwise. It is
            // sent with a "bearer " prefix.
            val accessToken =
                "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
            val selectedCityValue = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            if (isBundle) {
                // Each bundle option is "id=selection"; split it into alternating id / selection entries
                for (i in bundelList.indices) {
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                    option_qty = option_qty + bundelList[i]?.qty.toString()
                }
                for (i in listBundlesOptions.indices) {

                    if (i % 2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{", "")
                            .replace("}", "")
                    } else {
                        option_id += listBundlesOptions[i].toString().replace("{", "")
                            .replace("}", "").toInt()
                    }
                }
                val productOption = LinkedHashMap<String, Any>()
                val extensionAttributes = LinkedHashMap<String, Any>()
                var bundleOptions: List<Any> = ArrayList()
                for (i in bundelList.indices) {
                    bundleOptions = bundleOptions + mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty" to option_qty[i]
                    )
                }
                extensionAttributes["bundle_options"] = bundleOptions
                productOption["extension_attributes"] = extensionAttributes
                cartItem.productOption = productOption
            }
            quickRechargeCustomer(accessToken,selectedCityValue,UpdateCart(cartItem))
        }

    }


     /**
      * Each entry supplies one bundle option: its first option gives the id and selection, and its
      * qty gives the quantity.
      */
     var bundelList = ArrayList<BundledProduct>()

    private fun quickRechargeGuest(quoteId: String, city: String, cartItem: UpdateCart) {

        viewModel.quickRechargeGuest(quoteId,city,cartItem).observe(this, Observer {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        // The loader is hidden on any successful call, whatever the HTTP code.
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                            View.GONE

                        // On a 400, the error body must be a JSON object with a "message" key, and
                        // that message is shown as a toast.
                        if (it.data != null && it.data.code() == 400) {

                            showLongToast(
                                requireContext(),
                                "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                            )
                        }

                        // Checkout opens only on a 200 whose body has a non-empty SKU. A null body
                        // or SKU makes the !! throw.
                        if (it.data != null && it.data.code() == 200 && it.data?.body()?.sku!!.length > 0) {
                            startActivity(Intent(context, CheckOutActivity::class.java))
                        }

                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                            View.VISIBLE

                    }
                    else -> {
                    }
                }
            }
        })

    }

    private fun quickRechargeCustomer(token:String,city: String,cartItem: UpdateCart) {

        viewModel.quickRechargeCustomer(token,city,cartItem).observe(this, Observer {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                            View.GONE

                        // On a 400, the error body must be a JSON object with a "message" key, and
                        // that message is shown as a toast.
                        if (it.data != null && it.data.code() == 400) {

                            showLongToast(
                                requireContext(),
                                "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                            )
                        }

                        // Checkout opens only on a 200 whose body has a non-empty SKU. A null body
                        // or SKU makes the !! throw.
                        if (it.data != null && it.data.code() == 200 && it.data?.body()?.sku!!.length > 0) {
                            startActivity(Intent(requireContext(), CheckOutActivity::class.java))
                        }

                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                            View.VISIBLE

                    }
                    else -> {
                    }
                }
            }
        })

    }
}
