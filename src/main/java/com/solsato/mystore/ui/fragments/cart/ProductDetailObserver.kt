/*
 * Drives the cart fragment's product bottom sheet from a product-detail request: a loading state
 * shows the spinner, and a successful one hides it and reads only the first product in the
 * response body. That product's configuration options go to the fragment's adapter, its stock and
 * preorder flags decide which of the add-to-cart, notify-me and preorder buttons is shown, and its
 * price fills the total. The observer writes shared state straight into CartFragment fields
 * (default options, configurable id, bundle list and flag, bundle option lists), which the click
 * handlers and the fragment's own methods later read. Each success registers the three button
 * click handlers again, and each handler captures that emission's response.
 */
package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE
import retrofit2.Response

/**
 * Registered as a generic observer; the single override casts the value to the resource type and
 * forwards it to the typed overload, which holds all the logic.
 */
internal class ProductDetailObserver<T>(private val cartFragment: CartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        onChanged(t as Resource<Response<List<ProductDetailsResponse>>>?)
    }

    /**
     * A null value is ignored. LOADING shows the spinner, SUCCESS fills the sheet, and every other
     * status hides the spinner.
     */
    fun onChanged(values: Resource<Response<List<ProductDetailsResponse>>>?) {
        if (values == null) return
        when (values.status) {
            Status.LOADING -> {
                val loading: LottieAnimationView
                // requireView throws IllegalStateException when the fragment has no view, so this
                // observer must only receive values while the fragment's view exists.
                loading = cartFragment.requireView().findViewById(R.id.loading_cart)
                loading.visibility = View.VISIBLE
            }

            Status.SUCCESS -> {
                val loading: LottieAnimationView
                loading = cartFragment.requireView().findViewById(R.id.loading_cart)
                loading.visibility = View.GONE
                // Every read below takes element 0 of the response body; the !! throws if the body
                // is null, and get(0) throws on an empty list.
                cartFragment.defaultConfigOptions =
                    values.data?.body()?.get(0)!!
                        .default_config_options
                cartFragment.configurableId =
                    values.data?.body()?.get(0)!!
                        .configurable_id
                // The adapter receives the product's configuration options together with its
                // default options, which are also stored on the fragment just above.
                cartFragment.configOptionsAdapter!!.addConfigList(
                    values.data?.body()
                        ?.get(0)!!
                        .config_options, values.data?.body()?.get(0)!!.default_config_options
                )

                // An out-of-stock product swaps Add to cart for Notify me, so exactly one of the
                // two is visible after this block.
                if (values.data?.body()?.get(0)!!.isOutOfStock) {
                    cartFragment.requireView()
                        .findViewById<View>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
                    cartFragment.requireView().findViewById<View>(R.id.btnAddCart).visibility =
                        View.GONE
                } else {
                    cartFragment.requireView()
                        .findViewById<View>(R.id.btnNotifyMeBottom).visibility = View.GONE
                    cartFragment.requireView().findViewById<View>(R.id.btnAddCart).visibility =
                        View.VISIBLE

                }

                // The preorder check runs after the stock check, so it wins: a product that is
                // both out of stock and on preorder ends up showing only the preorder button. A
                // product that is not on preorder keeps whatever the stock check chose.
                if(values.data?.body()?.get(0)!!.isPreorder){
                    cartFragment.requireView().findViewById<View>(R.id.btnAddCart).visibility = View.GONE
                    cartFragment.requireView().findViewById<View>(R.id.btnNotifyMeBottom).visibility = View.GONE
                    cartFragment.requireView().findViewById<View>(R.id.btnpreOrderBottom).visibility = View.VISIBLE

                }else{
                    cartFragment.requireView().findViewById<View>(R.id.btnpreOrderBottom).visibility = View.GONE

                }
                // Total reads as currency code, a space, then final price; because the safe calls
                // end in toString, a missing code or price shows as the text "null".
                cartFragment.requireView().findViewById<TextView>(R.id.tv_total).text =
                    values.data?.body()?.get(0)?.currencyCode.toString() + " " + values.data?.body()
                        ?.get(0)?.finalPrice.toString()

                //bundel list
                cartFragment.clearBundleList()
                // The bundle list is refilled from this response after clearBundleList; a null
                // bundledProducts adds nothing.
                val list: List<BundledProduct>? = values.data?.body()?.get(0)!!.bundledProducts
                if (list != null) {
                    cartFragment.bundelList!!.addAll(list)
                }
                // This method only ever sets isBundle to true and never sets it to false.
                if (!cartFragment.bundelList!!.isEmpty()) {
                    cartFragment.isBundle = true
                }

                // setOnClickListener replaces any earlier handler, so on each success the button
                // acts on the newest response.
                cartFragment.requireView().findViewById<Button>(R.id.btnAddCart)
                    .setOnClickListener {
                        // The action depends on the button's current label: text equal to the
                        // add_to_cart string adds to the cart, and any other text goes to buy now.
                        if (cartFragment.requireView()
                                .findViewById<Button>(R.id.btnAddCart).text == cartFragment.getString(
                                R.string.add_to_cart
                            )
                        ) {

                            cartFragment.addToCartApiForBottomSheet(
                                values.data?.body()!![0]
                            )

                        } else {
                            //buy now
                            cartFragment.buyNowAPIBttomSheet(values.data?.body()!![0])
                        }


                    }


                cartFragment.requireView()
                    .findViewById<Button>(R.id.btnNotifyMeBottom)
                    .setOnClickListener {
                        // Passes the first product of this response to the fragment's notify-me
                        // popup.
                        cartFragment.notifyMePopUpBottomSheet(
                            values.data?.body()!![0]
                        )

                    }
                cartFragment.requireView()
                    .findViewById<Button>(R.id.btnpreOrderBottom)
                    .setOnClickListener {
                        // Guests get only a toast and no request is sent; the English message is
                        // used when the stored device language equals LANGUAGE.EN.savedName, and
                        // the other message in every other case.
                        if(!SharedPrefrenceManager.getSharedPrefInstance().isCustomer){
                            // not logged in
                            if(SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName){
                                Toast.makeText(
                                    cartFragment.requireContext(),
                                    "Please login",
                                    Toast.LENGTH_LONG
                                ).show()

                            }else{
                                Toast.makeText(
                                    cartFragment.requireContext(),
                                    "الرجاء تسجيل الدخول",
                                    Toast.LENGTH_LONG
                                ).show()

                            }


                        }else{

                            // With items already in the cart, the preorder goes through the
                            // fragment's preorder popup; with a count of zero or less, the product
                            // is added directly below.
                            if(SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0){
                                //user has some items in cart
                                cartFragment.preorderPopUpBottomSheet(
                                    values.data?.body()!![0]
                                )

                            }else{

                                //add to cart directly

                                val cartItem = CartItem()


                                // The direct add is one unit of the product's SKU, placed on the
                                // quote stored as userCartID.
                                cartItem.setMSku(values.data?.body()!![0].product_sku)
                                cartItem.setMQty(1)
                                cartItem.setMQuoteId(SharedPrefrenceManager.getSharedPrefInstance().userCartID)


                                // The !! throws if no customer access token is stored, even though
                                // isCustomer was true.
                                val token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                                val currentCity: String = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue


                                // Only bundle products get a product option; for any other product
                                // the cart item is sent with SKU, quantity and quote id alone.
                                if(cartFragment.isBundle) {

                                    if (cartFragment.bundelList != null) {
                                        for (i in 0 until  cartFragment.bundelList!!.size) {
                                            val bundle: BundledProduct? =  cartFragment.bundelList!![i]
                                            // Only each bundle's first option is used: its string
                                            // form is split on "=", so for example "{12=34}"
                                            // becomes "{12" and "34}".
                                            val listBundlesOptions =
                                                bundle?.options?.get(0)?.toString()?.split("=")
                                                    ?.toTypedArray()
                                            // These fragment fields are extended with + and not
                                            // reset in this method, so their contents carry over
                                            // between calls.
                                            cartFragment.listBundlesOptions =
                                                cartFragment.listBundlesOptions + listBundlesOptions!!
                                            // A missing bundle quantity is appended as the text
                                            // "null".
                                            cartFragment.option_qty =
                                                cartFragment.option_qty + bundle?.qty.toString()
                                        }

                                        // even entries are option ids, odd entries are selections
                                        for (i in 0 until cartFragment.listBundlesOptions.size) {
                                            // Tracing ["{12", "34}"]: index 0 loses its brace and
                                            // becomes option id 12, and index 1 becomes selection
                                            // "34". An id that is not an integer makes toInt throw
                                            // NumberFormatException.
                                            if (i % 2 != 0) cartFragment.option_selections =
                                                cartFragment.option_selections + cartFragment.listBundlesOptions[i].toString()
                                                    .replace("{", "").replace("}", "") else {
                                                cartFragment.option_id =
                                                    cartFragment.option_id + cartFragment.listBundlesOptions[i].toString()
                                                        .replace("{", "").replace("}", "").toInt()

                                            }

                                        }


                                        var extension_attributes = mutableMapOf<String, Any>()
                                        var product_option = mutableMapOf<String, Any>()
                                        var bundle_options =
                                            listOf<MutableMap<String, Any?>>()

                                        // One map per bundle pairs index i of option_id,
                                        // option_selections and option_qty. Each of those lists
                                        // must hold at least as many entries as bundelList, or the
                                        // lookup throws.
                                        for (i in 0 until cartFragment.bundelList?.size!!) {
                                            bundle_options = bundle_options.plus(
                                                mutableMapOf<String, Any?>(
                                                    "option_id" to cartFragment.option_id.get(
                                                        i
                                                    ),
                                                    "option_selections" to listOf(
                                                        cartFragment.option_selections[i]
                                                    ),
                                                    "option_qty" to cartFragment.option_qty[i]
                                                )
                                            )
                                        }

                                        // product_option: {"extension_attributes": {"bundle_options": [...]}}
                                        product_option["bundle_options"] = bundle_options
                                        extension_attributes["extension_attributes"] = product_option
                                        cartItem.setProductOption(extension_attributes)

                                    }
                                }


                                // Both the bundle and the plain path end here, with the token, the
                                // selected city, the flag true and the item wrapped in UpdateCart.
                                cartFragment.addToCartCustomerBuyNow(
                                    token,
                                    currentCity,
                                    true,
                                    UpdateCart(cartItem)
                                )

                            }
                        }

                    }

                // Fills the bundle list again and sets the flag only when the response has bundles
                // but the list is still empty at this point.
                if (values.data?.body()?.get(0)!!.bundledProducts
                        ?.isNotEmpty() == true && cartFragment.bundelList!!.isEmpty()) {
                    cartFragment.bundelList!!.addAll(
                        values.data?.body()?.get(0)!!.bundledProducts!!
                    )
                    cartFragment.isBundle = true
                }
            }

            else -> {
                cartFragment.requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
            }
        }
    }
}
