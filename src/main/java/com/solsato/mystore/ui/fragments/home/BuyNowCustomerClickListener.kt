/*
 * Buy-now tap handler driven by SharedPrefrenceManager state. A non-customer gets a login toast,
 * chosen by device language. A customer whose cartCount is zero or less gets a one-unit CartItem
 * for the first product's sku, tied to their user cart. A positive cartCount does nothing. For
 * bundles, it appends the fragment's bundelList entries to the fragment's listBundlesOptions,
 * option_id, option_selections and option_qty fields, then pairs them by index into a
 * bundle_options payload before calling addToCartCustomerBuyNow.
 */
package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.Toast
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.LANGUAGE
import retrofit2.Response

/**
 * Buy-Now tap listener: asks guests to log in; for a customer with an empty cart,
 * adds the product (with its bundle options, if any) and buys it.
 */
@Suppress("UNCHECKED_CAST")
internal class BuyNowCustomerClickListener(
    private val resource: Resource<*>,
    private val fragment: BrowseFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            // The English toast is used only when the saved language equals LANGUAGE.EN.savedName;
            // every other value gets the second text.
            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                Toast.makeText(fragment.context, "Please login", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(
                    fragment.context,
                    "الرجاء تسجيل الدخول",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else if (SharedPrefrenceManager.getSharedPrefInstance().cartCount <= 0) {
            val cartItem = CartItem()
            cartItem.mSku = (
                (resource.data as Response<*>?)?.body()
                    as List<ProductDetailsResponse>?
            )!![0].product_sku
            // Quantity is always 1 and the quote id is the logged-in user's cart id.
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            // Prefixes "bearer " to the customer token, which must be non-null on this path.
            val token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val cityValue = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // The bundle payload is built only when the fragment says the product is a bundle and
            // its bundle list is set; otherwise the item goes without productOption.
            if (fragment.isBundle && fragment.bundelList != null) {
                for (i in 0 until fragment.bundelList!!.size) {
                    val options = fragment.listBundlesOptions
                    // Only the first option of each bundle entry is used: its toString is split on
                    // "=" and the pieces are appended to the fragment's array. For example,
                    // "{5=7}" yields "{5" and "7}".
                    fragment.listBundlesOptions = options + fragment.bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                    // One quantity per bundle entry, stored as text in bundle order.
                    fragment.option_qty += fragment.bundelList!![i]?.qty.toString()
                }

                // Split options alternate between option ids (even) and selections (odd)
                for (i in fragment.listBundlesOptions.indices) {
                    // With the pieces "{5" and "7}", index 0 becomes option_id 5 after stripping
                    // braces and parsing to Int, and index 1 becomes selection "7".
                    if (i % 2 != 0) {
                        fragment.option_selections += fragment.listBundlesOptions[i].toString()
                            .replace("{", "").replace("}", "")
                    } else {
                        fragment.option_id += fragment.listBundlesOptions[i].toString()
                            .replace("{", "").replace("}", "").toInt()
                    }
                }

                // The result nests as {extension_attributes: {bundle_options: [ {option_id,
                // option_selections, option_qty}, ... ]}}.
                val extensionAttributes = mutableMapOf<String, Any>()
                val blsOpts = mutableMapOf<String, Any>()
                var mlsBlsObj: List<Any> = ArrayList()

                // Entry i pairs the i-th id, selection and quantity, so all three lists need at
                // least as many entries as bundelList.
                for (i in 0 until fragment.bundelList!!.size) {
                    mlsBlsObj += mutableMapOf(
                        "option_id" to fragment.option_id[i],
                        "option_selections" to listOf(fragment.option_selections[i]),
                        "option_qty" to fragment.option_qty[i]
                    )
                }

                blsOpts.put("bundle_options", mlsBlsObj)
                extensionAttributes.put("extension_attributes", blsOpts)
                cartItem.productOption = extensionAttributes
            }

            // Runs for both bundle and plain products, passing true along with the wrapped cart
            // item.
            fragment.addToCartCustomerBuyNow(token, cityValue, true, UpdateCart(cartItem))
        }
    }
}
