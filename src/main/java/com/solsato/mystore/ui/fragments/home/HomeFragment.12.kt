package com.solsato.mystore.ui.fragments.home

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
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

class HomeFragment : Fragment(), GetSelectedMenu,
    SearchView.OnQueryTextListener, SelectedSortOption,
    HomePageAdapter.HomePageProductClickListener, HomeProductsAdapter.ProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, ConfigOptionsAdapter.ConfigSelectedListener, GetSelectedFilter {

    /**
     * isBundle decides whether a bundle_options payload is attached. When false, the cart item
     * carries only sku, quantity and quote id.
     */
    private var isBundle: Boolean = false
    private lateinit var viewModel: HomeViewModel

    /**
     * One entry per bundle item. Entry i feeds option_id[i], option_selections[i] and
     * option_qty[i] when the payload is built.
     */
    var bundelList = ArrayList<BundledProduct>()
    /**
     * Flat list of the "=" parts from each bundle item's first option. These four fields are
     * appended to and never reset within these methods.
     */
    private var listBundlesOptions: List<Any> = emptyList()
    private var option_qty: List<Any> = emptyList()
    private var option_id: List<Any> = emptyList()
    private var option_selections: List<Any> = emptyList()

    /**
     * Buy-now from the product details sheet. It reads bundelList as it stands and does not
     * rebuild it.
     */
    fun buyNowAPIBttomSheet(product: ProductDetailsResponse) {
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            // Buy-now always adds a single unit.
            val cartItem = CartItem()
            cartItem.mSku = product.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val quoteId: String = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val city: String = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                if (isBundle) {
                    for (i in 0 until bundelList.size) {
                        // Example: a first option printing as {5=12} splits into "{5" and "12}",
                        // which gives option_id 5 and selection "12" once the braces are stripped.
                        // A value with more than one "=" shifts the id/selection alternation.
                        // options!! and [0] throw on a null or empty option list.
                        listBundlesOptions += bundelList[i].options!![0].toString().split("=").toTypedArray()
                        option_qty += bundelList[i].qty.toString()
                    }
                    // Options alternate as id, selection, id, selection...
                    for (i in listBundlesOptions.indices) {
                        if (i % 2 != 0) {
                            option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            // toInt throws NumberFormatException if the part before "=" is not a
                            // whole number.
                            option_id += listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                        }
                    }
                    val tempItem = mutableMapOf<String, Any>()
                    val extItem = mutableMapOf<String, Any>()
                    var bundleOptions: List<Any> = mutableListOf()
                    for (i in 0 until bundelList.size) {
                        // Throws IndexOutOfBoundsException when fewer ids, selections or
                        // quantities were collected than there are bundle items.
                        bundleOptions += mutableMapOf("option_id" to option_id[i], "option_selections" to listOf(option_selections[i]), "option_qty" to option_qty[i])
                    }
                    extItem["bundle_options"] = bundleOptions
                    // The payload nests as productOption.extension_attributes.bundle_options.
                    tempItem["extension_attributes"] = extItem
                    cartItem.productOption = tempItem
                }
            // The guest path passes the guest cart id as quoteId, while the customer path passes a
            // bearer token instead.
            addToCartGuestBuyNow(quoteId, city, true, UpdateCart(cartItem))
        } else {
            val cartItem = CartItem()
            cartItem.mSku = product.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
            // !! throws if a customer session has no access token.
            val bearerToken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val city: String = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                if (isBundle) {
                    for (i in 0 until bundelList.size) {
                        listBundlesOptions += bundelList[i].options!![0].toString().split("=").toTypedArray()
                        option_qty += bundelList[i].qty.toString()
                    }
                    for (i in listBundlesOptions.indices) {
                        if (i % 2 != 0) {
                            option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            option_id += listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                        }
                    }
                    val tempItem = mutableMapOf<String, Any>()
                    val extItem = mutableMapOf<String, Any>()
                    var bundleOptions: List<Any> = mutableListOf()
                    for (i in 0 until bundelList.size) {
                        bundleOptions += mutableMapOf("option_id" to option_id[i], "option_selections" to listOf(option_selections[i]), "option_qty" to option_qty[i])
                    }
                    extItem["bundle_options"] = bundleOptions
                    tempItem["extension_attributes"] = extItem
                    cartItem.productOption = tempItem
                }
            addToCartCustomerBuyNow(bearerToken, city, true, UpdateCart(cartItem))
        }
    }

    private fun buyNowAPI(product: Product, position: Int) {
        // Must run before the isBundle branches, which read bundelList.
        clearBundleList()
        addBundleList(product)
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val quoteId: String = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val city: String = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                if (isBundle) {
                    for (i in 0 until bundelList.size) {
                        listBundlesOptions += bundelList[i].options!![0].toString().split("=").toTypedArray()
                        option_qty += bundelList[i].qty.toString()
                    }
                    for (i in listBundlesOptions.indices) {
                        if (i % 2 != 0) {
                            option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            option_id += listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                        }
                    }
                    val tempItem = mutableMapOf<String, Any>()
                    val extItem = mutableMapOf<String, Any>()
                    var bundleOptions: List<Any> = mutableListOf()
                    for (i in 0 until bundelList.size) {
                        bundleOptions += mutableMapOf("option_id" to option_id[i], "option_selections" to listOf(option_selections[i]), "option_qty" to option_qty[i])
                    }
                    extItem["bundle_options"] = bundleOptions
                    tempItem["extension_attributes"] = extItem
                    cartItem.productOption = tempItem
                }

            addToCartGuestBuyNow(quoteId, city, true, UpdateCart(cartItem))
        } else {
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
            val bearerToken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val city: String = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            if (isBundle) {
                for (i in 0 until bundelList.size) {
                    listBundlesOptions += bundelList[i].options!![0].toString().split("=").toTypedArray()
                    option_qty += bundelList[i].qty.toString()
                }
                for (i in listBundlesOptions.indices) {
                    if (i % 2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                    } else {
                        option_id += listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                    }
                }
                val tempItem = mutableMapOf<String, Any>()
                val extItem = mutableMapOf<String, Any>()
                var bundleOptions: List<Any> = mutableListOf()
                for (i in 0 until bundelList.size) {
                    bundleOptions += mutableMapOf("option_id" to option_id[i], "option_selections" to listOf(option_selections[i]), "option_qty" to option_qty[i])
                }
                extItem["bundle_options"] = bundleOptions
                tempItem["extension_attributes"] = extItem
                cartItem.productOption = tempItem
            }

            addToCartCustomerBuyNow(
                bearerToken,
                city,
                true,
                UpdateCart(cartItem))
        }
    }




    // Add to cart API
    private fun addToCartGuestBuyNow(
        quoteId: String,
        city: String,
        clear: Boolean,
        cartItem: UpdateCart
    ) {
        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        viewModel.addToCartGuestBuyNow(quoteId, city, clear, cartItem)
            .observe(this, Observer {
                it?.let { resource ->
                    when (resource.status) {

                        Status.SUCCESS -> {
                            val full_screen_loading: LottieAnimationView =
                                view!!.findViewById(R.id.loading)
                            full_screen_loading.visibility = View.GONE
                            // errorBody().string() can be read only once. The 400 body must be
                            // JSON with a "message" field, or JSONObject/getString throws.
                            if (resource.data?.code() == 400) {
                                context!!.showLongToast(
                                    "" + JSONObject(resource.data?.errorBody()?.string()).getString(
                                        "message"
                                    )
                                )
                            }
                            // Checkout opens only on a 200 with a non-empty sku. A null body or
                            // null sku throws at the !!.
                            if (resource.data?.code() == 200) {
                                val resp: BagsListtResponse? =
                                    resource.data?.body() as BagsListtResponse?
                                if (resp?.sku!!.length > 0) {
                                    context!!.showLongToast("Item added to your Cart Successfully")
                                    startActivity(
                                        Intent(
                                            context,
                                            CheckOutActivity::class.java
                                        )
                                    )
                                }
                                // The sheets close on every 200, whether or not checkout was
                                // opened.
                                closeBottomSheets()
                            }
                        }

                        // The loader hidden on SUCCESS is shown here. Other statuses leave it as
                        // it is.
                        Status.LOADING -> {
                            val full_screen_loading: LottieAnimationView =
                                view!!.findViewById(R.id.loading)
                            full_screen_loading.visibility = View.VISIBLE
                        }
                        else -> {

                        }
                    }
                }
            })
    }

}
