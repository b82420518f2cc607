package com.solsato.mystore.ui.fragments.cart

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject

/**
 * The cart screen acts as listener for cart deletion, home product clicks, config option selection
 * and swipe actions on its list.
 */
class CartFragment : Fragment(), CartProductListAdapter.DeleteCart,
    HomePageAdapter.HomePageProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    private lateinit var viewModel: HomeViewModel
    var bundelList: ArrayList<BundledProduct> = ArrayList<BundledProduct>();
    private var listBundlesOptions: List<Any> = emptyList()
    private var option_qty: List<Any> = emptyList()
    private var option_id: List<Any> = emptyList()
    private var option_selections: List<Any> = emptyList()
    private var isBundle: Boolean = false

    // quick recharge
    private fun quickRechargeGuest(
        quoteId: String,
        city: String,
        cartItem: UpdateCart
    ) {

        viewModel.quickRechargeGuest(quoteId, city, cartItem)
            .observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        // The loader is hidden for any completed response. Codes other than 200
                        // and 400 show nothing further.
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.GONE
                        if ((it.data)?.code() == 400) {
                            // A 400 reply carries its reason in the error body as JSON. getString
                            // throws if that JSON has no "message" field.
                            val errorResponse = JSONObject(it.data?.errorBody()?.string())
                            showLongToast(
                                requireContext(),
                                StringBuilder().append("").append(errorResponse.getString("message"))
                                    .toString()
                            )
                        }
                        // On 200, the bottom sheets close even when checkout is not opened. The !!
                        // throws if the body or its sku is null.
                        if ((it.data)?.code() == 200) {
                            // Checkout opens only when the returned item has a non-empty sku.
                            if (it.data?.body()?.sku!!.isNotEmpty()) {
                                val intent =
                                    Intent(requireContext(), CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                            closeBottomSheets()
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.VISIBLE
                    }
                    Status.ERROR -> {
                    }
                }
            })
    }

    // quick recharge
    private fun quickRechargeCustomer(
        token: String,
        city: String,
        cartItem: UpdateCart
    ) {

        viewModel.quickRechargeCustomer(token, city, cartItem)
            .observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.GONE
                        // Same 400 handling as the guest recharge: the message text comes from the
                        // JSON error body.
                        if ((it.data)?.code() == 400) {
                            val errorResponse = JSONObject(it.data?.errorBody()?.string())
                            showLongToast(
                                requireContext(),
                                StringBuilder().append("").append(errorResponse.getString("message"))
                                    .toString()
                            )
                        }
                        if ((it.data)?.code() == 200) {
                            if (it.data?.body()?.sku!!.isNotEmpty()) {
                                val intent =
                                    Intent(requireContext(), CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                            closeBottomSheets()
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.VISIBLE
                    }
                    Status.ERROR -> {
                    }
                }
            })
    }

    /**
     * Only products without config options take this path. With items already in the cart, a popup
     * is shown before recharging. With an empty cart, the recharge request is sent straight away.
     */
    override fun quickRecharge(product: Product, position: Int) {
        if (product.config_options.isNullOrEmpty()) {
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                quickchargepopup(product)
            } else {
                quickRechargeAPI(product)
            }
        }
    }

    /**
     * Rebuilds the bundle list from the product, then adds it to the guest cart or the customer
     * cart depending on the stored login state.
     */
    private fun buyNowAPI(product: Product, position: Int) {
        clearBundleList()
        addBundleList(product)
        // Buy now always adds a single unit.
        val count = 1

        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            var cartOBJ = CartItem()
            cartOBJ.mSku = product.sku
            cartOBJ.mQty = count
            cartOBJ.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

            val guestCartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val selectedCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // When isBundle is false, productOption is not set and only the sku, quantity and
            // quote id are sent.
            if (isBundle) {
                if (bundelList != null) {
                    for (item in 0 until bundelList?.size!!) {
                        // Each bundle item's first option is turned into text and split on "=", so
                        // a value printing as "{5=9}" adds "{5" and "9}" to this list. Any option
                        // with no "=", or with more than one, shifts every later pair.
                        listBundlesOptions =
                            listBundlesOptions + (bundelList!![item]?.options?.get(0)
                                ?.toString()?.split("=")?.toTypedArray()!!)
                        // These lists are fields, and this method only adds to them. Pairing by
                        // index below is correct only if they hold nothing from an earlier call
                        // when this starts.
                        option_qty = option_qty + (bundelList!![item]?.qty.toString())
                    }
                    // Even positions become option ids and odd positions become selections, once
                    // braces are stripped. In the example above, "{5" becomes id 5 and "9}"
                    // becomes selection "9". toInt throws NumberFormatException if an id part is
                    // not numeric.
                    for (item in listBundlesOptions.indices) {
                        if (item % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[item].toString().replace("{", "")
                                    .replace("}", "")
                        } else {
                            option_id =
                                option_id + listBundlesOptions[item].toString().replace("{", "")
                                    .replace("}", "").toInt()
                        }
                    }
                    val map = linkedMapOf<String, Any>()
                    val bundleMap = linkedMapOf<String, Any>()
                    var bundleOptionsList: List<Any> = ArrayList()
                    // Builds one entry per bundle item, matched by position across option_id,
                    // option_selections and option_qty. Any list shorter than bundelList throws
                    // IndexOutOfBoundsException here.
                    for (items in 0 until bundelList?.size!!) {
                        bundleOptionsList = bundleOptionsList + mutableMapOf(
                            "option_id" to option_id[items],
                            "option_selections" to listOf(option_selections[items]),
                            "option_qty" to option_qty[items]
                        )
                    }
                    // The request nests the options as product option, then
                    // "extension_attributes", then "bundle_options". Keep these key names when
                    // changing the payload.
                    bundleMap["bundle_options"] = bundleOptionsList
                    map["extension_attributes"] = bundleMap
                    cartOBJ.productOption = map
                }
            }

            // Passes true for clear on the buy-now request, the same as the customer path.
            addToCartGuestBuyNow(
                guestCartID, selectedCity, true,
                UpdateCart(cartOBJ)
            )
        } else {
            var cartOBJ = CartItem()
            cartOBJ.mSku = product.sku
            cartOBJ.mQty = count
            cartOBJ.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
            // The token is sent with a "bearer " prefix. The !! throws if a customer has no stored
            // access token.
            val bearer =
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val selectedCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                if (bundelList != null) {
                    for (item in 0 until bundelList?.size!!) {
                        // Same parsing as the guest branch. Only the quote id and the bearer token
                        // differ.
                        listBundlesOptions =
                            (listBundlesOptions + (bundelList!![item]?.options?.get(0)
                                ?.toString()?.split("=")?.toTypedArray()!!))
                        option_qty = option_qty + (bundelList!![item]?.qty.toString())

                    }
                    for (item in listBundlesOptions.indices) {
                        if (item % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[item].toString().replace("{", "")
                                    .replace("}", "")
                        } else {
                            option_id =
                                option_id + listBundlesOptions[item].toString().replace("{", "")
                                    .replace("}", "").toInt()
                        }
                    }
                    val map = linkedMapOf<String, Any>()
                    val bundleMap = linkedMapOf<String, Any>()
                    var bundleOptionsList: List<Any> = ArrayList()
                    for (items in 0 until bundelList?.size!!) {
                        bundleOptionsList = bundleOptionsList + mutableMapOf(
                            "option_id" to option_id[items],
                            "option_selections" to listOf(option_selections[items]),
                            "option_qty" to option_qty[items]

                        )
                    }
                    bundleMap["bundle_options"] = bundleOptionsList
                    map["extension_attributes"] = bundleMap
                    cartOBJ.productOption = map
                }
            }

            addToCartCustomerBuyNow(
                bearer, selectedCity, true,
                UpdateCart(cartOBJ)
            )
        }
    }

    private fun addToCartGuestBuyNow(
        quoteId: String,
        city: String,
        clear: Boolean,
        cartItem: UpdateCart
    ) {

        viewModel.addToCartGuestBuyNow(quoteId, city, clear, cartItem)
            .observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.GONE
                        // A failed add is reported from the "message" field of the error body's
                        // JSON.
                        if ((it.data)?.code() == 400) {
                            val errorResponse = JSONObject(it.data?.errorBody()?.string())
                            showLongToast(
                                requireContext(),
                                StringBuilder().append("").append(errorResponse.getString("message"))
                                    .toString()
                            )
                        }
                        if ((it.data)?.code() == 200) {
                            // Moves to checkout only when the added item comes back with a sku.
                            if (it.data?.body()?.sku!!.isNotEmpty()) {
                                val intent =
                                    Intent(requireContext(), CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                            closeBottomSheets()
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.VISIBLE
                    }
                    Status.ERROR -> {
                    }
                }
            })

    }

    fun addToCartCustomerBuyNow(
        token: String,
        city: String,
        clear: Boolean,
        cartItem: UpdateCart
    ) {

        viewModel.addtoCartCustomerBuyNow(token, city, clear, cartItem)
            .observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.GONE
                        if ((it.data)?.code() == 400) {
                            val errorResponse = JSONObject(it.data?.errorBody()?.string())
                            showLongToast(
                                requireContext(),
                                StringBuilder().append("").append(errorResponse.getString("message"))
                                    .toString()
                            )
                        }
                        if ((it.data)?.code() == 200) {
                            if (it.data?.body()?.sku!!.isNotEmpty()) {
                                val intent =
                                    Intent(requireContext(), CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                            closeBottomSheets()
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.VISIBLE
                    }
                    Status.ERROR -> {
                    }
                }
            })

    }

}
