/*
 * Handles the preorder or add button for a product whose details arrived as a Retrofit response. A
 * guest gets only a login toast, in English or in the other language according to the saved device
 * language. A customer whose cart count is above zero sees the preorder bottom sheet. With an
 * empty cart, a one-unit CartItem is built from the product SKU and the user's cart ID. Bundle
 * options are attached when the activity is showing a bundle, and the item is sent through
 * addToCartCustomerBuyNow with a bearer token and the selected city.
 */
package com.solsato.mystore.ui.activity.productsList

import android.view.View
import android.widget.Toast
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.LANGUAGE
import java.util.ArrayList
import retrofit2.Response

class PreorderOrAddClickListener(
    private val resource: Resource<*>,
    private val mainListener: ConfigOptionDetailObserver
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
            if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName) {
                Toast.makeText(
                    mainListener.activity,
                    "Please login",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    mainListener.activity,
                    "الرجاء تسجيل الدخول",
                    Toast.LENGTH_LONG
                ).show()
            }
        }else{
            // A count of zero or less skips the sheet and adds the product straight away.
            if (SharedPrefrenceManager.sharedPrefInstance.cartCount > 0) {
                mainListener.activity.preorderPopUpBottomSheet(((resource.data as Response<*>?)?.body() as List<*>?)!![0] as ProductDetailsResponse)
            } else {
                val item = CartItem()
                item.mSku = (((resource.data as Response<*>?)?.body() as List<*>?)!![0] as ProductDetailsResponse).product_sku
                item.mQty = 1
                item.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.userCartID
                val access_Token = "bearer ".plus(SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!)

                val selectedCity = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
                val bundle = mainListener.activity.isBundle
                val updateCart = UpdateCart(item)

                // Bundle data is added only when isBundle is set and bundelList is present.
                // Otherwise the item carries just the SKU, a quantity of 1 and the quote ID.
                if (bundle && mainListener.activity.bundelList != null) {
                    // Each bundle entry's first option is turned into a string and split on "=",
                    // so listBundlesOptions alternates id and selection. Its qty is appended to
                    // option_qty. If an option prints as {5=12}, the split gives "{5" and "12}".
                    // These lists belong to the activity and are only appended to here.
                    for (i in 0 until mainListener.activity.bundelList!!.size) {
                        //Splitting the string to get the optionID List ..
                        mainListener.activity.listBundlesOptions =
                            mainListener.activity.listBundlesOptions + mainListener.activity.bundelList!![i]?.options?.get(
                                0
                            )?.toString()?.split("=")?.toTypedArray()!!
                        //Preparing the QUANTITY LIST ...
                        mainListener.activity.option_qty =
                            mainListener.activity.option_qty + mainListener.activity.bundelList!![i]?.qty.toString()
                    }
                    // Even positions lose their braces and become Int option_id values, while odd
                    // positions lose their braces and become option_selections strings. For
                    // example, "{5" becomes 5 and "12}" becomes "12".
                    for (i in 0 until mainListener.activity.listBundlesOptions.size) {
                        when {
                            i % 2 != 0 -> {
                                //SELECTION_IDS LIST ...
                                mainListener.activity.option_selections =
                                    mainListener.activity.option_selections +
                                            mainListener.activity.listBundlesOptions[i].toString()
                                                .replace("{", "").replace("}", "")

                            }
                            else -> {
                                //OPTION_IDs List...
                                mainListener.activity.option_id =
                                    mainListener.activity.option_id +
                                            mainListener.activity.listBundlesOptions[i].toString()
                                                .replace("{", "").replace("}", "").toInt()

                            }
                        }
                    }
                    var option: List<Map<String, Any>> = ArrayList()
                    // One map is built per bundle entry and pairs the i-th id, selection and
                    // quantity. The three lists are therefore read with the same index as
                    // bundelList.
                    for (i in 0 until
                            mainListener.activity.bundelList!!.size) {
                        val items: Map<String, Any> = mutableMapOf(
                            "option_id" to mainListener.activity.option_id[i],
                            "option_selections" to listOf(mainListener.activity.option_selections[i]),
                            "option_qty" to mainListener.activity.option_qty[i]
                        )
                        option = option.plus(items)
                    }
                    // The option maps are nested under extension_attributes.bundle_options, and
                    // that nested map becomes the item's productOption.
                    val additionalDataOption: MutableMap<String, Any> = mutableMapOf(
                        "extension_attributes" to mutableMapOf(
                            "bundle_options" to option
                        )
                    )
                    item.productOption = additionalDataOption
                }
                // The bundle case and the plain case both end here with the same updateCart.
                mainListener.activity.addToCartCustomerBuyNow(
                    access_Token,
                    selectedCity,
                    true,
                    updateCart
                )
            }
        }

    }
}
