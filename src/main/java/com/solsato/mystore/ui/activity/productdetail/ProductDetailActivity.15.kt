package com.solsato.mystore.ui.activity.productdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.productdetail.GetSelectedProduct
import com.solsato.mystore.ui.adapter.productdetail.ImageAdapter
import com.solsato.mystore.ui.adapter.productdetail.RelatedProductAdapter
import com.solsato.mystore.ui.viewmodel.productdetail.ProductDetailViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import retrofit2.Response

class ProductDetailActivity : BaseActivity(),
    RelatedProductAdapter.GetProductRelated,
    ImageAdapter.IProductImageClickListener,
    GetSelectedProduct,
    HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener {
    private lateinit var viewModel: ProductDetailViewModel
    var bundelList: ArrayList<BundledProduct?>? = ArrayList()
    /**
     * Each bundle build appends to these member lists, and the payload loops read positions 0
     * until bundelList size, so they take the earliest entries stored.
     */
    private var listBundlesOptions: List<Any> = emptyList<Any>()
    private var option_qty: List<String> = emptyList()
    private var option_id: List<Int> = emptyList()
    private var option_selections: List<String> = emptyList()

    /**
     * Bundle options are attached only when this is true and bundelList is non-null; otherwise the
     * item carries just SKU, quantity 1 and quote id.
     */
    private var isBundle: Boolean = false

    /**
     * Builds a one-unit cart item for this product and sends it through the buy-now call; for
     * bundles the options come from bundelList, not from product.
     */
    fun buyNowAPIBttomSheet(product: ProductDetailsResponse) {
        // Guests are identified by the stored guest cart id; customers use userCartID plus a
        // bearer token. Both branches build the bundle payload the same way.
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val cartItem = CartItem()

            cartItem.mSku = product.product_sku
            cartItem.mQty = 1

            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

            val guestcartID =  SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val cityID =  SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue


            if(isBundle) {
                if (bundelList != null) {

                    // Each bundle option is read as "{id=selection}": even entries hold the
                    // option ids, odd entries the selections.
                    for (i in 0 until bundelList?.size!!) {
                        // Only the first option of each bundled product is read, and an empty
                        // options list throws. split keeps any extra "=" as more parts, so each
                        // option needs exactly one "=" to keep ids and selections paired. Example:
                        // "{12=34}" gives "{12" and "34}", stored as id 12 and selection "34".
                        listBundlesOptions +=
                            bundelList!!.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!

                        // qty goes through toString, so the payload holds the quantity as text,
                        // and a null qty becomes "null".
                        option_qty +=  bundelList!!.get(i)?.qty.toString()
                    }


                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections +=
                                listBundlesOptions[i].toString().replace("{", "").replace("}", "")

                        } else {
                            // toInt throws NumberFormatException if the id part is not an integer
                            // once the braces are removed.
                            option_id += listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()

                        }

                    }


                    // Payload shape: {"extension_attributes": {"bundle_options": [{"option_id",
                    // "option_selections": [one selection], "option_qty"}, ...]}}, with one entry
                    // per bundled product.
                    val finalData = mutableMapOf<String, Any>(
                        "extension_attributes" to mutableMapOf(
                            "bundle_options" to mutableListOf<Map<String, Any>>().apply {

                                // option_id, option_selections and option_qty must each hold at
                                // least bundelList size entries here, or the index lookups throw.
                                for (i in 0 until bundelList?.size!!) {
                                    add(
                                        mutableMapOf(

                                            "option_id" to option_id[i],
                                            "option_selections" to listOf(option_selections[i]),
                                            "option_qty" to option_qty[i]
                                        )
                                    )
                                }

                            }
                        )
                    )

                    cartItem.productOption = finalData
                }
            }

            // The guest cart id names the cart both in this call and in mQuoteId.
            addToCartGuestBuyNow(guestcartID, cityID, true, UpdateCart(cartItem))

        } else {
            val cartItem = CartItem()

            cartItem.mSku = product.product_sku

            cartItem.mQty = 1

            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID


            val customerAccessToken =  SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            // The authorization value is the stored token prefixed with "bearer ".
            // customerAccessToken!! throws if isCustomer is true but no token is stored.
            val AccessToken ="bearer "+customerAccessToken
            // Unlike addToCartApiForBottomSheet, the city id is not force-unwrapped here and may
            // be passed as null.
            val cityID =  SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue


            if(isBundle) {
                if (bundelList != null) {

                    for (i in 0 until bundelList?.size!!) {
                        listBundlesOptions +=
                            bundelList!!.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!

                        option_qty +=  bundelList!!.get(i)?.qty.toString()
                    }


                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections +=
                                listBundlesOptions[i].toString().replace("{", "").replace("}", "")

                        } else {
                            option_id += listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()

                        }

                    }


                    val finalData = mutableMapOf<String, Any>(
                        "extension_attributes" to mutableMapOf(
                            "bundle_options" to mutableListOf<Map<String, Any>>().apply {

                                for (i in 0 until bundelList?.size!!) {
                                    add(
                                        mutableMapOf(

                                            "option_id" to option_id[i],
                                            "option_selections" to listOf(option_selections[i]),
                                            "option_qty" to option_qty[i]
                                        )
                                    )
                                }

                            }
                        )
                    )

                    cartItem.productOption = finalData
                }
            }

            addToCartCustomerBuyNow(AccessToken, cityID, true, UpdateCart(cartItem))

        }
    }

    private fun getProductDetailAPI(quoteId: String, s: String) {
        viewModel.getProductDetail(quoteId, s).observe(this@ProductDetailActivity, Observer { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                // Only SUCCESS updates productDetail. Retrofit returns a null body for non-2xx
                // responses, so a success with an error code still sets it to null. Other statuses
                // leave it unchanged.
                productDetail = resource.data?.body()
            }
        })
    }

    /**
     * Adds one unit to the cart from the bottom sheet. The city id and cart ids are
     * force-unwrapped, so a missing stored value throws before any request is made.
     */
    internal fun addToCartApiForBottomSheet(product: ProductDetailsResponse) {


        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val customerAccessToken =  SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val AccessToken ="bearer "+customerAccessToken
            val cityID =  SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!

            val cartItem = CartItem()

            cartItem.mSku = product.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID!!

            if(isBundle) {
                if (bundelList != null) {

                    for (i in 0 until bundelList?.size!!) {
                        listBundlesOptions +=
                            bundelList!!.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!

                        option_qty +=  bundelList!!.get(i)?.qty.toString()
                    }


                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections +=
                                listBundlesOptions[i].toString().replace("{", "").replace("}", "")

                        } else {
                            option_id += listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()

                        }

                    }


                    val finalData = mutableMapOf<String, Any>(
                        "extension_attributes" to mutableMapOf(
                            "bundle_options" to mutableListOf<Map<String, Any>>().apply {

                                for (i in 0 until bundelList?.size!!) {
                                    add(
                                        mutableMapOf(

                                            "option_id" to option_id[i],
                                            "option_selections" to listOf(option_selections[i]),
                                            "option_qty" to option_qty[i]
                                        )
                                    )
                                }

                            }
                        )
                    )

                    cartItem.productOption = finalData
                }
            }

            val data: LiveData<Resource<Response<BagsListtResponse>>> =
                viewModel.addToCartCustomer(AccessToken, cityID, UpdateCart(cartItem))
            // The dialog needs both a SUCCESS status and HTTP 200. Any other code, including other
            // 2xx codes, shows nothing.
            data.observe(this@ProductDetailActivity) { resource ->
                if (resource.status == Resource.Status.SUCCESS && resource.data?.code() == 200) {
                    showSuccessBagDialog()
                }
            }

        } else {
            val cartItem = CartItem()

            cartItem.mSku = product.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

            val guestcartID =  SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!
            val cityID =  SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!


            if(isBundle) {
                if (bundelList != null) {

                    for (i in 0 until bundelList?.size!!) {
                        listBundlesOptions +=
                            bundelList!!.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!

                        option_qty +=  bundelList!!.get(i)?.qty.toString()
                    }


                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections +=
                                listBundlesOptions[i].toString().replace("{", "").replace("}", "")

                        } else {
                            option_id += listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()

                        }

                    }


                    val finalData = mutableMapOf<String, Any>(
                        "extension_attributes" to mutableMapOf(
                            "bundle_options" to mutableListOf<Map<String, Any>>().apply {

                                for (i in 0 until bundelList?.size!!) {
                                    add(
                                        mutableMapOf(

                                            "option_id" to option_id[i],
                                            "option_selections" to listOf(option_selections[i]),
                                            "option_qty" to option_qty[i]
                                        )
                                    )
                                }

                            }
                        )
                    )

                    cartItem.productOption = finalData
                }
            }


            val data: LiveData<Resource<Response<BagsListtResponse>>> =
                viewModel.addToCartGuest(guestcartID, cityID, UpdateCart(cartItem))
            data.observe(this@ProductDetailActivity) { resource ->
                if (resource.status == Resource.Status.SUCCESS && resource.data?.code() == 200) {
                    showSuccessBagDialog()
                }
            }
        }
    }
}
