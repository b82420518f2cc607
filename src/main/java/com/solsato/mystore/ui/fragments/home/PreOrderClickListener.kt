/*
 * Handles the pre-order button for the first product of a loaded detail response. Guests get a
 * login alert, and users with a non-empty cart get the pre-order bottom sheet. Otherwise it builds
 * a one-unit cart item and sends it through the fragment's buy-now call. For bundle products it
 * first flattens the fragment's bundle list into parallel option id, selection and quantity fields
 * on the fragment. It then nests them as extension_attributes, then bundle_options, on the item.
 */
package com.solsato.mystore.ui.fragments.home

import android.view.View
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.alert.AlertMessagesManager
import retrofit2.Response

class PreOrderClickListener(
    private val resource: Resource<Response<List<ProductDetailsResponse>>>,
    private val observer: ProductDetailObserver
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // isCustomer must be set, because a null value makes the !! throw before any branch runs.
        if ((!SharedPrefrenceManager.getSharedPrefInstance().isCustomer!!)) {
            (AlertMessagesManager.showLoginAlert(observer.fragment.context!!)).show()
        } else if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
            // With items already in the cart, the sheet is shown instead of adding directly.
            observer.fragment.preorderPopUpBottomSheet(resource.data?.body()!![0])
        } else {
            // With an empty cart, one unit of the product's SKU is added to the stored cart quote.
            val cartItem = CartItem()
            cartItem.mSku = resource.data?.body()!![0].product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = (SharedPrefrenceManager.getSharedPrefInstance().userCartID)
            // Authorization value is "bearer " plus the stored token, which must be non-null.
            val name = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val cityId = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            if (observer.fragment.isBundle && observer.fragment.bundelList != null) {
                var i = 0
                while (i < observer.fragment.bundelList!!.size) {
                    // Each bundle entry's first option is turned into a string and split on "=";
                    // for example "{5=7}" becomes "{5" and "7}", appended to the fragment's list.
                    observer.fragment.listBundlesOptions = observer.fragment.listBundlesOptions + observer.fragment.bundelList!![i]?.options?.get(
                        0
                    )?.toString()?.split("=")?.toTypedArray()!!

                    // One quantity string is added per bundle entry, so option_qty is indexed in
                    // the same order as bundelList.
                    observer.fragment
                        .option_qty += observer.fragment.bundelList!![i]?.qty.toString()
                    i++
                }
                // Split entries alternate: option id at even indices, its selection at odd ones
                i = 0
                while (i < observer.fragment.listBundlesOptions.size) {
                    if (i % 2 != 0) {
                        observer.fragment.option_selections += (observer.fragment.listBundlesOptions[i]).toString()
                            .replace("{", "").replace("}", "")
                    } else {
                        // Braces are stripped before toInt(), so "{5" gives 5; a non-numeric part
                        // throws NumberFormatException.
                        observer.fragment.option_id += (observer.fragment.listBundlesOptions[i]).toString()
                            .replace("{", "").replace("}", "").toInt()
                    }
                    i++
                }
                // LinkedHashMap keeps insertion order, so keys serialize in the order they are
                // put.
                val mapRootObject: MutableMap<String, Any> = java.util.LinkedHashMap()
                val mapExtensionAtt: MutableMap<String, Any> = java.util.LinkedHashMap()
                var mapBundleOptions: List<Map<String, Any>> = ArrayList()
                // Index i reads option_id, option_selections and option_qty together, so each
                // bundle entry must have produced exactly one id and selection pair above.
                for (i in 0 until observer.fragment.bundelList!!.size) {
                    val record1: MutableMap<String, Any> = mutableMapOf(
                        "option_id" to observer.fragment.option_id[i],
                        "option_selections" to listOf(observer.fragment.option_selections[i]),
                        "option_qty" to observer.fragment.option_qty[i]
                    )
                    mapBundleOptions = mapBundleOptions + record1
                }
                mapExtensionAtt.put("bundle_options", mapBundleOptions)
                mapRootObject.put("extension_attributes", mapExtensionAtt)
                cartItem.setProductOption(mapRootObject)
            }
            // Sends the item, with product options only in the bundle case, through the fragment's
            // add-to-cart buy-now request.
            observer.fragment.addToCartCustomerBuyNow(name, cityId, true, UpdateCart(cartItem))
        }
    }
}
