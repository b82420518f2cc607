package com.solsato.mystore.ui.activity.productsList

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.productslist.ProductsListViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject
import retrofit2.Response

// Adds products to the guest or customer cart and runs the buy-now flow, which builds
// the bundle options for bundle products.
class ProductListActivity : BaseActivity(), SelectedSortOption, HomeProductsAdapter.ProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener, GetSelectedFilter,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number> {

    private lateinit var viewModel: ProductsListViewModel

    var bundelList: ArrayList<BundledProduct> = ArrayList()

    /**
     * These lists are filled in parallel during buyNowAPI and read back by position when the
     * bundle payload is built.
     */
    private var listBundlesOptions: List<Any> = listOf()
    private var option_qty: List<Any> = listOf()
    private var option_id: List<Any> = listOf()
    private var option_selections: List<Any> = listOf()
    private var isBundle: Boolean = false

    /**
     * The cart is picked by the stored customer flag. A success toast shows only for HTTP 200,
     * while the loader hides on any success or error.
     */
    fun addSimProductItemToCustomerCart(token: String, city: String, cartItem: UpdateCart) {
        if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
            viewModel.addSimProductItemToCustomerCart(token, city, cartItem)
                .observe(this, object : Observer<Resource<Response<BagsListtResponse>>> {
                    override fun onChanged(t: Resource<Response<BagsListtResponse>>?) {
                        // A null resource falls to the empty else branch and leaves the loader as
                        // it is.
                        when (t?.status) {
                            Status.SUCCESS -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                if (t.data?.code() == 200) {
                                    // English is shown only when the saved language equals EN's
                                    // saved name. Every other value, including null, gets the
                                    // Arabic text.
                                    if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName) {
                                        showLongToast(
                                            "Item added to your Cart Successfully"
                                        )
                                    } else {
                                        showLongToast(
                                            "تم اضافة المنتج للسلة بنجاح"
                                        )
                                    }
                                }

                            }

                            Status.ERROR -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            }

                            Status.LOADING -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                            }

                            else -> {}
                        }
                    }

                })
        } else {
            viewModel.addSimProductItemToGuestCart(token, city, cartItem)
                .observe(this, object : Observer<Resource<Response<BagsListtResponse>>> {
                    override fun onChanged(t: Resource<Response<BagsListtResponse>>?) {
                        when (t?.status) {
                            Status.SUCCESS -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                if (t.data?.code() == 200) {
                                    // English is shown only when the saved language equals EN's
                                    // saved name. Every other value, including null, gets the
                                    // Arabic text.
                                    if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName) {
                                        showLongToast(
                                            "Item added to your Cart Successfully"
                                        )
                                    } else {
                                        showLongToast(
                                            "تم اضافة المنتج للسلة بنجاح"
                                        )
                                    }
                                }

                            }

                            Status.ERROR -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            }

                            Status.LOADING -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                            }

                            else -> {}
                        }
                    }

                })
        }
    }

    /**
     * The bundle list is cleared and refilled from this product before any of it is read. Only
     * bundle products get a productOption; other products are sent with just sku, qty 1 and quote
     * id.
     */
    private fun buyNowAPI(product: Product, position: Int) {
        clearBundleList()
        addBundleList(product)
        var cartItem: CartItem = CartItem()
        var updateCart: UpdateCart
        var id: String?;
        // Guests use the guest cart id both as quote id and as the request id. Customers send
        // "bearer " plus their access token instead.
        if (!SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.guestCartID
            id = SharedPrefrenceManager.sharedPrefInstance.guestCartID
            var city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
            if (isBundle) {
                for (i in 0 until bundelList.size) {
                    // Each bundled item's first option is split on "=", so a value printing as
                    // "{12=34}" adds "{12" and "34}". A null options list or an empty one throws
                    // here.
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                            ?.toTypedArray()!!
                    // The quantity is kept as a string, one entry per bundled item.
                    option_qty = option_qty + bundelList[i].qty.toString()
                }
                // Even entries hold option ids, odd entries their selections
                for (i in 0 until listBundlesOptions.size) {
                    if (i % 2 != 0) {
                        option_selections = option_selections + listBundlesOptions[i].toString()
                            .replace("{", "")
                            .replace("}", "")
                    } else {
                        var result: String =
                            listBundlesOptions[i].toString().replace("{", "").replace("}", "");
                        // The braces are stripped first, so "{12" becomes 12. Any id that is not a
                        // plain integer throws NumberFormatException.
                        option_id = option_id + result.toInt()
                    }
                }
                var productOption = LinkedHashMap<String, Any>()
                var extensionAttribute = LinkedHashMap<String, Any>()
                var listMap: List<Any> = mutableListOf()
                // Entries are paired by index. This only lines up when every split above gave
                // exactly two parts, so that option_id, option_selections and option_qty each hold
                // one entry per bundled item.
                for (i in 0 until bundelList.size) {
                    listMap = listMap + mutableMapOf(
                        "option_id" to option_id.get(i),
                        "option_selections" to listOf(option_selections.get(i)),
                        "option_qty" to option_qty.get(i)
                    )
                }
                // The payload becomes {"extension_attributes": {"bundle_options": [{option_id,
                // option_selections: [..], option_qty}]}}. LinkedHashMap keeps this key order.
                extensionAttribute["bundle_options"] = listMap
                productOption["extension_attributes"] = extensionAttribute
                cartItem.productOption = productOption
            }
            updateCart = UpdateCart(cartItem)
            addToCartGuestBuyNow(id, city, true, updateCart)
        } else {
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.userCartID
            // Throws if no customer access token is stored.
            id =
                "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
            var city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
            if (isBundle) {
                for (i in 0 until bundelList.size) {
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                            ?.toTypedArray()!!
                    option_qty = option_qty + bundelList[i].qty.toString()
                }
                // Even entries hold option ids, odd entries their selections
                for (i in 0 until listBundlesOptions.size) {
                    if (i % 2 != 0) {
                        option_selections = option_selections + listBundlesOptions[i].toString()
                            .replace("{", "")
                            .replace("}", "")
                    } else {
                        var result: String =
                            listBundlesOptions[i].toString().replace("{", "").replace("}", "");
                        option_id = option_id + result.toInt()
                    }
                }
                var productOption = LinkedHashMap<String, Any>()
                var bundleOption = LinkedHashMap<String, Any>()
                var listMap: List<Any> = mutableListOf()
                for (i in 0 until bundelList.size) {
                    listMap = listMap + mutableMapOf(
                        "option_id" to option_id.get(i),
                        "option_selections" to listOf(option_selections.get(i)),
                        "option_qty" to option_qty.get(i)
                    )
                }
                bundleOption["bundle_options"] = listMap
                productOption["extension_attributes"] = bundleOption
                cartItem.productOption = productOption
            }
            updateCart = UpdateCart(cartItem)
            addToCartCustomerBuyNow(id, city, true, updateCart)
        }
    }

    private fun addToCartGuestBuyNow(quoteId: String, city: String, clear: Boolean, cartItem: UpdateCart) {
        viewModel.addToCartGuestBuyNow(quoteId, city, clear, cartItem)
            .observe(this, object : Observer<Resource<Response<BagsListtResponse>>> {
                override fun onChanged(t: Resource<Response<BagsListtResponse>>?) {
                    when (t?.status) {


                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            // A 400 shows the "message" field of the JSON error body. The call
                            // throws if the body is not JSON or has no such field.
                            if (t.data?.code() == 400) {
                                showLongToast("${JSONObject(t.data?.errorBody()?.string()).getString("message")}")
                            }
                            if (t.data?.code() == 200) {
                                // This throws if the body or its sku is null. Checkout opens only
                                // for a non-empty sku, while the bottom sheets close on every 200.
                                if (t.data?.body()?.sku?.length!! > 0) {
                                    val mIntent =
                                        Intent(this@ProductListActivity, CheckOutActivity::class.java)
                                    startActivity(mIntent)
                                }
                                closeBottomSheets()
                            }

                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                }

            })
    }

    fun addToCartCustomerBuyNow(token: String, city: String, clear: Boolean, cartItem: UpdateCart) {
        viewModel.addtoCartCustomerBuyNow(token, city, clear, cartItem)
            .observe(this, object : Observer<Resource<Response<BagsListtResponse>>> {
                override fun onChanged(t: Resource<Response<BagsListtResponse>>?) {
                    when (t?.status) {

                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            // A 400 shows the "message" field of the JSON error body. The call
                            // throws if the body is not JSON or has no such field.
                            if (t.data?.code() == 400) {
                                showLongToast("${JSONObject(t.data?.errorBody()?.string()).getString("message")}")
                            }
                            if (t.data?.code() == 200) {
                                // This throws if the body or its sku is null. Checkout opens only
                                // for a non-empty sku, while the bottom sheets close on every 200.
                                if (t.data?.body()?.sku?.length!! > 0) {
                                    val mIntent =
                                        Intent(this@ProductListActivity, CheckOutActivity::class.java)
                                    startActivity(mIntent)
                                }
                                closeBottomSheets()
                            }

                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                }

            })
    }
}
