package com.solsato.mystore.ui.fragments.home

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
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
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject

/**
 * Acts as the listener for the menu, category, search, config, sort, filter, price-range and
 * product-click callbacks, so all of them are routed through this one fragment.
 */
class BrowseFragment : Fragment(),
    GetSelectedMenu, GetSelectedCategory, SearchView.OnQueryTextListener,
    ConfigOptionsAdapter.ConfigSelectedListener, HomePageAdapter.HomePageProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, SelectedSortOption, GetSelectedFilter,
    HomeProductsAdapter.ProductClickListener {

    private lateinit var viewModelhome: HomeViewModel
    private var isBundle = false
    private var listBundlesOptions: List<Any> = emptyList()
    private var option_qty: List<Any> = emptyList()
    private var option_id: List<Any> = emptyList()
    private var option_selections: List<Any> = emptyList()
    var bundelList: ArrayList<BundledProduct>? = ArrayList()

    private fun notifyMeCall(authorization: String, notifyReqData: NotifyReqData) {
        // Every call adds a new observer tied to the fragment's lifecycle. The loader is shown on
        // LOADING and hidden only on SUCCESS; any other status changes nothing.
        viewModelhome.notifyMeAPI(authorization, notifyReqData)
            .observe(this) { Response ->
                when (Response?.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                            View.GONE
                        // errorBody() can be read only once, and JSONObject throws if the body is
                        // not JSON or lacks "message". Both the 400 and the 500 branches depend on
                        // this.
                        if (Response.data?.code() == 400) {
                            showLongToast(
                                context!!,
                                "${JSONObject(Response.data?.errorBody()?.string()).getString("message")}"
                            )
                        }
                        if (Response.data?.code() == 500) {
                            showLongToast(
                                context!!,
                                "${JSONObject(Response.data?.errorBody()?.string()).getString("message")}"
                            )
                        }
                        if (Response.data?.code() == 200) {
                            // Only an exact match with the English language setting shows English;
                            // every other language gets the Arabic text.
                            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                showLongToast(
                                    context!!,
                                    "Great We will notify you once the product is back in stock!"
                                )
                            } else {
                                showLongToast(
                                    context!!,
                                    "سنقوم بإبلاغك بمجرد توفر هذا المنتج"
                                )
                            }
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                            View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
    }

    /**
     * Products with config options go to the option sheet first. Otherwise a non-empty cart
     * (cartCount > 0) goes through the pop-up instead of calling the buy-now API directly.
     */
    override fun buyNowProds(product: Product, position: Int) {
        if (!product.config_options.isNullOrEmpty()) {
            openConfigBottomSheet(false, product, position)
        } else {
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                buyNowPopUp(product, position)
            } else {
                buyNowAPI(product)
            }
        }
    }

    override fun quickRecharge(product: Product, position: Int) {
        // Products with config options are ignored here; only option-less products are recharged.
        if (product.config_options.isNullOrEmpty()) {
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                quickchargepopup(product)
            } else {
                quickRechargeAPI(product)
            }
        }
    }

    private fun quickRechargeAPI(productDetailData: Product?) {
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            // Guests use guestCartID both as the item's quote id and as the cart id passed to
            // quickRechargeGuest.
            val cartItem = CartItem()
            cartItem.mSku = productDetailData?.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

            val unionCart = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val currentCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // Bundel Product
            if (isBundle) {
                if (bundelList != null) {
                    // These fields are only appended to, never reset. Later steps read them by
                    // position from index 0, so the entries for bundled product b sit at index b
                    // only while each product adds exactly two pieces.
                    repeat(bundelList!!.size) { i ->
                        listBundlesOptions = listBundlesOptions + bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![i]?.qty.toString()
                    }
                    // Split options alternate: option id at even indices, selection at odd indices
                    listBundlesOptions.indices.forEach { i ->
                        if (i % 2 != 0) {
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            // The id piece must be numeric once the braces are stripped, otherwise
                            // toInt() throws NumberFormatException.
                            option_id = option_id + listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                        }
                    }

                    val productOption     = mutableMapOf<String, Any>()
                    val extension_attributes = mutableMapOf<String, Any>()
                    var bundel_options : List<Any> = ArrayList()
                    // Worked example: two bundled products with first options "{5=17}" and
                    // "{6=21}" and quantities 1 and 2 give option_id [5, 6], option_selections
                    // ["17", "21"] and option_qty ["1", "2"]. That yields [{option_id=5,
                    // option_selections=["17"], option_qty="1"}, {option_id=6, ...}]. The quantity
                    // is sent as text.
                    repeat(bundelList!!.size) { b ->
                        bundel_options = bundel_options +  mutableMapOf(
                            "option_id" to option_id[b],
                            "option_selections" to listOf(option_selections[b]),
                            "option_qty" to option_qty[b]
                            )
                    }
                    // The resulting nesting is productOption.extension_attributes.bundle_options,
                    // a list of one map per bundled product.
                    extension_attributes["bundle_options"] = bundel_options
                    productOption["extension_attributes"] = extension_attributes
                    cartItem.setProductOption(productOption)
                }
            }

            quickRechargeGuest(unionCart, currentCity, UpdateCart(cartItem))
        } else {
            val cartItem = CartItem()
            cartItem.mSku = productDetailData?.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            // Throws if a customer has no stored access token.
            val token = "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
            val currentCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // Bundel Product
            if (isBundle) {
                if (bundelList != null) {
                    // Builds the same bundle_options structure as the guest branch, but for the
                    // customer cart.
                    repeat(bundelList!!.size) { i ->
                        listBundlesOptions = listBundlesOptions + bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![i]?.qty.toString()
                    }
                    // Split options alternate: option id at even indices, selection at odd indices
                    listBundlesOptions.indices.forEach { i ->
                        if (i % 2 != 0) {
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            option_id = option_id + listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                        }
                    }

                    val productOption     = mutableMapOf<String, Any>()
                    val extension_attributes = mutableMapOf<String, Any>()
                    var bundel_options : List<Any> = ArrayList()
                    repeat(bundelList!!.size) { b ->
                        bundel_options = bundel_options +  mutableMapOf(
                            "option_id" to option_id[b],
                            "option_selections" to listOf(option_selections[b]),
                            "option_qty" to option_qty[b]
                        )
                    }
                    extension_attributes["bundle_options"] = bundel_options
                    productOption["extension_attributes"] = extension_attributes
                    cartItem.setProductOption(productOption)
                }
            }
            quickRechargeCustomer(token, currentCity, UpdateCart(cartItem))
        }
    }


    private fun quickRechargeGuest(
        cartId: String,
        currentCity: String,
        cartItem: UpdateCart
    ) {
        viewModelhome.quickRechargeGuest(cartId, currentCity, cartItem)
            .observe(this) { Response ->
                when (Response.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                            View.GONE
                        if (Response.data?.code() == 400) {
                            showLongToast(
                                context!!,
                                "${JSONObject(Response.data?.errorBody()?.string()).getString("message")}"
                            )
                        }
                        if (Response.data?.code() == 200) {
                            // The 200 body is cast straight to BagsListtResponse, so any other
                            // body type throws ClassCastException.
                            val result: BagsListtResponse =
                                Response.data.body() as BagsListtResponse
                            // Checkout opens only when the returned item has a non-empty sku. A
                            // null sku throws, because of the !!.
                            if (result.sku?.length!! > 0) {
                                val intent = Intent(context, CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                            View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
    }


    private fun quickRechargeCustomer(
        token: String,
        currentCity: String,
        cartItem: UpdateCart,
    ) {
        viewModelhome.quickRechargeCustomer(token, currentCity, cartItem)
            .observe(this) { Response ->
                when (Response.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                            View.GONE
                        if (Response.data?.code() == 400) {
                            showLongToast(
                                context!!,
                                "${JSONObject(Response.data?.errorBody()?.string()).getString("message")}"
                            )
                        }
                        if (Response.data?.code() == 200) {
                            val result: BagsListtResponse =
                                Response.data.body() as BagsListtResponse
                            if (result.sku?.length!! > 0) {
                                val intent = Intent(context!!, CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                            View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
    }

}
