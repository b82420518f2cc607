package com.solsato.mystore.ui.activity.productdetail

import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.productdetail.GetSelectedProduct
import com.solsato.mystore.ui.adapter.productdetail.ImageAdapter
import com.solsato.mystore.ui.adapter.productdetail.RelatedProductAdapter
import com.solsato.mystore.utils.SharedPrefrenceManager

class ProductDetailActivity : BaseActivity(), RelatedProductAdapter.GetProductRelated,
    ImageAdapter.IProductImageClickListener, GetSelectedProduct, HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener {

    private var isBundle: Boolean = false
    var bundelList = ArrayList<BundledProduct>()
    private var listBundlesOptions = listOf<Any>()
    private var option_qty = listOf<Any>()
    private var option_id = listOf<Any>()
    private var option_selections = listOf<Any>()

    // Builds a cart item with any bundle options and sends it for a guest or a customer.
    private fun quickRechargeAPI(product: Product) {
        // The bundle list is rebuilt for this product before its options are read.
        clearBundleList()
        addBundleList(product)
        val quoteId: String
        var cartItem: UpdateCart?
        val quantity = 1
        // Guests add to the guest cart with no token, while customers use their own cart ID and a
        // bearer token.
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val item = CartItem()
            item.mSku = product.sku
            item.mQty = quantity
            item.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            quoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val cityValue = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            cartItem = if (isBundle) {
                if (bundelList != null) {
                    for (i in 0 until bundelList?.size!!) {
                        // Each bundle item's first option is split at "=" into alternating tokens,
                        // so a string "{5=12}" yields "{5" and "12}", one id and one selection per
                        // item.
                        listBundlesOptions = listBundlesOptions + bundelList!!.get(i)?.options?.get(0)
                            ?.toString()?.split(
                            "="
                        )?.toTypedArray()!!
                        option_qty = option_qty + bundelList!!.get(i)?.qty.toString()
                    }
                    val j = listBundlesOptions.size
                    var i = 0
                    while (i < j) {
                        // Even positions hold ids and odd positions hold selections, so index i in
                        // option_id and option_selections lines up with bundelList[i].
                        if (i % 2 != 0) {
                            // Selection
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            // Id
                            option_id = option_id + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                                .toInt()
                        }
                        i++
                    }
                    // LinkedHashMap keeps the keys in insertion order when the options are
                    // serialised.
                    val productOption: MutableMap<String, Any> = LinkedHashMap()
                    val extensionAttributes: MutableMap<String, Any> = LinkedHashMap()
                    var bundleOptions = listOf<Any>()
                    for (i in 0 until bundelList?.size!!) {
                        // Each entry has one id, a single-element selection list and that item's
                        // quantity, matched by position.
                        bundleOptions += mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    extensionAttributes["bundle_options"] = bundleOptions
                    // The options are nested as product option, then extension_attributes, then
                    // bundle_options.
                    productOption["extension_attributes"] = extensionAttributes

                    item.productOption = productOption
                }

                // Both branches send the same item, and only bundles carry a product option.
                UpdateCart(item)
            } else {
                UpdateCart(item)
            }
            quickRechargeGuest(quoteId, cityValue, cartItem)
        } else {
            val item = CartItem()
            item.mSku = product.sku
            item.mQty = quantity
            item.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
            val tokenId =
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val cityValue = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            cartItem = if (isBundle) {
                if (bundelList != null) {
                    for (i in 0 until bundelList?.size!!) {
                        listBundlesOptions = listBundlesOptions + bundelList!!.get(i)?.options?.get(0)
                            ?.toString()?.split(
                            "="
                        )?.toTypedArray()!!
                        option_qty = option_qty + bundelList!!.get(i)?.qty.toString()
                    }
                    val j = listBundlesOptions.size
                    var i = 0
                    while (i < j) {
                        if (i % 2 != 0) {
                            // Selection
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            // Id
                            option_id = option_id + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                                .toInt()
                        }
                        i++
                    }
                    val productOption: MutableMap<String, Any> = LinkedHashMap()
                    val extensionAttributes: MutableMap<String, Any> = LinkedHashMap()
                    var bundleOptions = listOf<Any>()
                    for (i in 0 until bundelList?.size!!) {
                        bundleOptions += mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    extensionAttributes["bundle_options"] = bundleOptions
                    productOption["extension_attributes"] = extensionAttributes

                    item.productOption = productOption
                }

                UpdateCart(item)
            } else {
                UpdateCart(item)
            }
            quickRechargeCustomer(tokenId, cityValue, cartItem)
        }
    }

    override fun quickRecharge(product: Product, position: Int) {
        // Only products with no configurable options go through quick recharge, and the others are
        // ignored here.
        if (product.config_options == null || product.config_options?.isEmpty()!!) {
            // When the cart already holds items, the popup is shown instead of adding directly.
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                quickchargepopup(product)
            } else {
                quickRechargeAPI(product)
            }
        }
    }

    override fun preOrderProds(product: Product, position: Int) {
        // Products with configurable options open the option sheet, and all others show the
        // pre-order popup.
        if (product.config_options != null && !product.config_options?.isEmpty()!!){
            openConfigBottomSheet(false,product,position)
        }else{
            preorderPopUp()
        }
    }

    override fun notifyMeProds(product: Product, position: Int) {
        notifyMePopUp(product.sku)
    }

}
