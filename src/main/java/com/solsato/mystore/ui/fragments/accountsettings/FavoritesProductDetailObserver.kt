/*
 * Drives the favorites screen's bottom purchase bar from a product-detail response. LOADING shows
 * the Lottie loader and ERROR hides it. SUCCESS hides the loader, reads only the first product in
 * the body and copies its config data and bundled products into fields of the fragment. It then
 * sets which buttons are visible and the price text, and attaches click listeners that capture
 * this response. The pre-order listener builds a cart item, including bundle options assembled in
 * the fragment's option lists, and sends it through the fragment's buy-now call.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer

import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE

import retrofit2.Response

/**
 * Every UI lookup goes through requireView(), so values must arrive only while the fragment's view
 * exists; otherwise requireView throws IllegalStateException.
 */
class FavoritesProductDetailObserver<T>(private val favoritesFragment: FavoritesFragment) :
    Observer<Resource<Response<List<ProductDetailsResponse>>>> {

    override fun onChanged(it: Resource<Response<List<ProductDetailsResponse>>>?) {
        // A null resource falls through to the empty else branch and changes nothing.
        when (it?.status) {
            Status.SUCCESS -> {
                favoritesFragment.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                // The !! on body() and the [0] index throw on a null body or an empty product
                // list; every later access repeats this.
                favoritesFragment.defaultConfigOptions = it.data?.body()!![0].default_config_options
                favoritesFragment.configurableId = it.data?.body()!![0].configurable_id!!
                favoritesFragment.configOptionsAdapter.addConfigList(
                    it.data?.body()!![0].config_options, it.data?.body()!![0].default_config_options
                )

                // The pre-order check runs after the stock check and overrides it. With
                // isOutOfStock true and isPreorder true, only the pre-order button stays visible.
                if (it.data?.body()!![0].isOutOfStock) {
                    favoritesFragment.requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
                    favoritesFragment.requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
                } else {
                    favoritesFragment.requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
                    favoritesFragment.requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.VISIBLE
                }
                if (it.data?.body()!![0].isPreorder) {
                    favoritesFragment.requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.VISIBLE
                    favoritesFragment.requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
                    favoritesFragment.requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
                } else {
                    favoritesFragment.requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.GONE
                }
                // A null currency or price is interpolated as the text "null".
                favoritesFragment.requireView().findViewById<TextView>(R.id.tv_total).text = "${it.data?.body()?.get(0)?.currencyCode} ${it.data?.body()?.get(0)?.finalPrice}"
                // Clearing before addAll stops repeated SUCCESS emissions from appending the same
                // bundled products twice.
                favoritesFragment.clearBundleList()
                favoritesFragment.bundelList?.addAll(it.data!!.body()!![0].bundledProducts ?: emptyList()!!)
                // isBundle is only ever set to true here, never back to false, so it keeps the
                // value from an earlier bundled product.
                if (!favoritesFragment.bundelList!!.isEmpty()) {
                    favoritesFragment.isBundle = true
                }

                favoritesFragment.requireView().findViewById<Button>(R.id.btnAddCart).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The action is chosen by comparing the button label with the add_to_cart
                        // string; any other label takes the buy-now path.
                        if (favoritesFragment.requireView().findViewById<Button>(R.id.btnAddCart).text == favoritesFragment.getString(R.string.add_to_cart)) {
                            favoritesFragment.addToCartApiForBottomSheet(it.data?.body()!![0])
                        } else {
                            favoritesFragment.buyNowAPIBttomSheet(it.data?.body()!![0])
                        }
                    }
                })

                favoritesFragment.requireView().findViewById<Button>(R.id.btnNotifyMeBottom)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            favoritesFragment.notifyMePopUpBottomSheet(it.data?.body()!![0])
                        }
                    })


                favoritesFragment.requireView().findViewById<Button>(R.id.btnpreOrderBottom)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Guests only get a toast: the English message when deviceLanguage
                            // equals LANGUAGE.EN.savedName, otherwise the Arabic one.
                            if (!SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                                if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName)
                                    Toast.makeText(favoritesFragment.requireContext(), "Please login", Toast.LENGTH_LONG).show()
                                else
                                    Toast.makeText(favoritesFragment.requireContext(), "الرجاء تسجيل الدخول", Toast.LENGTH_LONG).show()
                            } else {
                                // With items already in the cart, the pre-order popup is shown
                                // instead of adding the item directly.
                                if (SharedPrefrenceManager.sharedPrefInstance.cartCount > 0)
                                    favoritesFragment.preorderPopUpBottomSheet(it.data?.body()!![0])
                                else {
                                    val cartItem = CartItem()
                                    cartItem.mSku = it.data?.body()!![0].product_sku
                                    cartItem.mQty = 1
                                    cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.userCartID
                                    // The !! throws if no customer access token is stored.
                                    val auth = "bearer ${SharedPrefrenceManager.sharedPrefInstance.getCustomerAccessToken()!!}"
                                    val authorization: String = auth
                                    val currencyID = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue

                                    if (favoritesFragment.isBundle && favoritesFragment.bundelList != null) {
                                        run {
                                            // For each bundled product, the string of its first
                                            // option is split on "=" and its quantity is appended.
                                            // For example "{12=34}" adds "{12" and "34}". These
                                            // fragment lists are not cleared here, so they grow
                                            // with each tap.
                                            for (i in 0 until favoritesFragment.bundelList!!.size) {
                                                favoritesFragment.listBundlesOptions += favoritesFragment.bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                                                favoritesFragment.option_qty += favoritesFragment.bundelList!![i]?.qty.toString()
                                            }
                                        }
                                        // Split options alternate between option id (even index) and selection (odd index)
                                        for (i in favoritesFragment.listBundlesOptions.indices) {
                                            // Braces are stripped, so "{12" becomes option_id 12
                                            // and "34}" becomes selection "34". toInt throws if an
                                            // even-index piece is not numeric.
                                            if (i % 2 != 0) {
                                                val localAns = favoritesFragment.listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                                                favoritesFragment.option_selections += localAns
                                            } else {
                                                val localAns = favoritesFragment.listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                                                favoritesFragment.option_id += localAns.toInt()
                                            }
                                        }
                                        val m = mutableMapOf<String, Any>()
                                        val m1 = mutableMapOf<String, Any>()
                                        var l: List<Map<String, Any?>> = emptyList()
                                        // Index i reads option_id, option_selections and
                                        // option_qty, so each needs at least bundelList.size
                                        // entries or this throws IndexOutOfBoundsException.
                                        for (i in 0 until favoritesFragment.bundelList!!.size) {
                                            l += mutableMapOf<String, Any?>("option_id" to favoritesFragment.option_id[i], "option_selections" to listOf(favoritesFragment.option_selections[i]), "option_qty" to favoritesFragment.option_qty[i])
                                        }
                                        // This produces {"extension_attributes":
                                        // {"bundle_options": [{option_id, option_selections:
                                        // [sel], option_qty}, ...]}} on the cart item.
                                        m1["bundle_options"] = l
                                        m["extension_attributes"] = m1
                                        cartItem.productOption = m
                                    }
                                    // Non-bundle products reach this call with only sku, quantity
                                    // 1 and quote id set.
                                    favoritesFragment.addToCartCustomerBuyNow(authorization, currencyID, true, UpdateCart(cartItem))
                                }
                            }

                        }

                    })

                // Refills the bundle list only if it is still empty while the response has bundled
                // products.
                if (it.data?.body()?.get(0)?.bundledProducts?.isNotEmpty() == true && favoritesFragment.bundelList!!.isEmpty()) {
                    favoritesFragment.bundelList?.addAll(it.data?.body()?.get(0)?.bundledProducts
                        ?: emptyList()!!)
                    favoritesFragment.isBundle = true

                }


            }
            Status.LOADING -> {
                // Hidden again in the SUCCESS and ERROR branches.
                favoritesFragment.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
            }
            // Errors only hide the loader; no message is shown.
            Status.ERROR -> {
                favoritesFragment.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
            }
            else -> {}
        }
    }
}
