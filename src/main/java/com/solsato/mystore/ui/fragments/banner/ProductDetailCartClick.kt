/*
 * Click listener for the product detail cart action. Guests only get a login toast, in English
 * when the device language matches LANGUAGE.EN and in the other text otherwise. Customers whose
 * cartCount is above zero get preorderPopUpBottomSheet. Other customers get a CartItem with the
 * first product's sku, quantity 1 and the user cart id; for bundles it also gets a product option
 * map built from the fragment's bundelList. That item is sent through addToCartCustomerBuyNow.
 */
package com.solsato.mystore.ui.fragments.banner

import android.view.View
import android.widget.Toast
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.LANGUAGE
import retrofit2.Response

internal class ProductDetailCartClick(
    private val resource: Resource<*>,
    private val outer: ProductDetailObserver
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!SharedPrefrenceManager.sharedPrefInstance.isCustomer()) {
            if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage.equals(LANGUAGE.EN.savedName))
                Toast.makeText(outer.fragment.context, "Please login", Toast.LENGTH_LONG)
                    .show()
            else
                Toast.makeText(
                    outer.fragment.context,
                    "الرجاء تسجيل الدخول",
                    Toast.LENGTH_LONG
                )
                    .show()
        } else {
            // A cartCount of zero or less falls through to building and sending a new cart item.
            if (SharedPrefrenceManager.sharedPrefInstance.cartCount > 0) {
                outer.fragment.preorderPopUpBottomSheet(
                    ((resource.data as Response<*>?)?.body() as List<ProductDetailsResponse>?)!![0]
                )
            } else {
                val cartItem = CartItem()
                cartItem.mSku = ((resource.data as Response<*>?)?.body() as List<ProductDetailsResponse>?)!![0].product_sku
                cartItem.mQty = 1
                cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.userCartID
                // The token gets a "bearer " prefix, and the !! throws if no customer access token
                // is stored.
                val updateCartID_1 = "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
                val xAdd = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
                // Products that are not bundles, or that have a null bundelList, are sent without
                // a productOption.
                if (outer.fragment.isBundle && outer.fragment.bundelList != null) {
                    val bundleListSize = outer.fragment.bundelList!!.size
                    for (i in 0 until bundleListSize) {
                        // Each entry's first option is stringified and split on "=". For example,
                        // a value printing as {5=12} appends "{5" and "12}", which later become
                        // option_id 5 and selection "12".
                        outer.fragment.listBundlesOptions += outer.fragment.bundelList!!.get(i)
                            ?.options?.get(0)!!.toString().split("=").toTypedArray()
                        // The qty is stringified, so a null qty is stored as the text "null".
                        outer.fragment.option_qty += outer.fragment.bundelList!!.get(i)?.qty.toString()
                    }
                    // Odd entries are selections, even entries are option ids
                    for (j in 0 until outer.fragment.listBundlesOptions.size) {
                        if (j % 2 != 0) {
                            outer.fragment.option_selections += outer.fragment.listBundlesOptions.get(
                                j
                            ).toString().replace("{", "").replace("}", "")
                        } else {
                            // toInt throws NumberFormatException if the text left after stripping
                            // braces is not a whole number.
                            outer.fragment.option_id += outer.fragment.listBundlesOptions.get(j)
                                .toString().replace("{", "").replace("}", "").toInt()
                        }

                    }

                    // Resulting shape: extension_attributes holds bundle_options, a list with one
                    // map per bundle entry. Linked maps keep keys in insertion order.
                    val hashMap2 = linkedMapOf<String, Any>()
                    val hashMap3 = linkedMapOf<String, Any>()
                    val bundle_options_data = mutableListOf<Any>()
                    val size = outer.fragment.bundelList!!.size
                    // Indexes 0 until bundelList size are read from the fragment's option lists,
                    // which this method only appends to.
                    for (i in 0 until size) {
                        bundle_options_data += mutableMapOf(
                            "option_id" to outer.fragment.option_id.get(i),
                            "option_selections" to listOf(outer.fragment.option_selections.get(i)),
                            "option_qty" to outer.fragment.option_qty.get(
                                i
                            )
                        )
                    }
                    hashMap3["bundle_options"] = bundle_options_data
                    hashMap2["extension_attributes"] = hashMap3
                    val productoption = hashMap2
                    cartItem.productOption = productoption
                }


                outer.fragment.addToCartCustomerBuyNow(
                    updateCartID_1, xAdd, true,
                    UpdateCart(cartItem)
                )
            }
        }

    }
}
