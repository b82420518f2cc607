/*
 * Drives the product detail screen from each result of the product detail request. On success it
 * reads the first product in the response body and stores its default config options, configurable
 * id and bundle items on the activity. It also fills the config options adapter, picks which
 * bottom button is visible and writes the price label. It then attaches the add-to-cart, notify-me
 * and pre-order click handlers, which capture this resource, so later clicks act on the product
 * from the latest success. A null resource is ignored.
 */
package com.solsato.mystore.ui.activity.productdetail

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
import com.solsato.mystore.utils.alert.AlertMessagesManager
import retrofit2.Response

class ProductDetailApiObserver (private val activity: ProductDetailActivity) : Observer<Resource<Response<List<ProductDetailsResponse>>>?> {
    override fun onChanged(resource: Resource<Response<List<ProductDetailsResponse>>>?) {


        if (resource != null) {
            when (resource.status){

                Status.SUCCESS->{

                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility=View.GONE

                    // Assumes a non-null body holding at least one product, and every later step
                    // reads only index 0.
                    activity.defaultConfigOptions=resource.data?.body()!![0].getDefault_config_options()


                    // The configurable id must be present, since it is forced non-null before
                    // being stored.
                    activity.configurableId= resource.data.body()!![0].getConfigurable_id()!!

                    //set config options and their default selections
                    activity.configOptionsAdapter.addConfigList(resource.data.body()!![0]?.getConfig_options(),
                        resource.data.body()!![0]?.getDefault_config_options())


                    // An out-of-stock product swaps add-to-cart for notify-me.
                    if(resource.data.body()!![0].isOutOfStock){
                        activity.findViewById<Button>(R.id.btnNotifyMeBottom).visibility=View.VISIBLE
                        activity.findViewById<Button>(R.id.btnAddCart).visibility=View.GONE
                    }else{
                        activity.findViewById<Button>(R.id.btnNotifyMeBottom).visibility=View.GONE
                        activity.findViewById<Button>(R.id.btnAddCart).visibility=View.VISIBLE
                    }

                    // This runs after the stock check, so pre-order takes priority: a pre-order
                    // product hides both notify-me and add-to-cart, whatever its stock.
                    if(resource.data.body()!![0].isPreorder){
                        activity.findViewById<Button>(R.id.btnpreOrderBottom).visibility=View.VISIBLE
                        activity.findViewById<Button>(R.id.btnNotifyMeBottom).visibility=View.GONE
                        activity.findViewById<Button>(R.id.btnAddCart).visibility=View.GONE


                    }else{
                        activity.findViewById<Button>(R.id.btnpreOrderBottom).visibility=View.GONE
                    }

                    // The label is the currency code, a space, then the final price, e.g. code
                    // "USD" and price 12.5 give "USD 12.5".
                    activity.findViewById<TextView>(R.id.tv_total).text =
                        resource.data.body()!![0].getCurrencyCode().toString() + " " +  resource.data.body()!![0].getFinalPrice().toString()

                    // The list is cleared before it is refilled, so a repeated success does not
                    // add the same bundle items twice.
                    activity.clearBundleList()

                    // setting bundle products to list
                    if (resource.data.body()!![0].getBundledProducts()!= null && resource.data.body()!![0].getBundledProducts()!!.isNotEmpty()) {
                        // isBundle is set only when items were actually added to the list.
                        resource.data.body()!![0].getBundledProducts()?.let { activity.bundelList!!.addAll(it) }
                        if (activity.bundelList!!.isNotEmpty()) {
                            activity.isBundle = true
                        }
                    }

                    // The button's label picks the action: text equal to the add-to-cart string
                    // adds to the cart, and any other text goes through buy now. Each success
                    // replaces this listener with one bound to the new resource.
                    activity.findViewById<Button>(R.id.btnAddCart).setOnClickListener() {
                        val text = activity.findViewById<Button>(R.id.btnAddCart).text
                        if (text == activity.getString(R.string.add_to_cart)) {
                            activity.addToCartApiForBottomSheet(resource.data.body()!![0])
                        } else {
                            activity.buyNowAPIBttomSheet(resource.data.body()!![0])
                        }
                    }

                    activity.findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener {

                        activity.notifyMePopUpBottomSheet(resource.data.body()!![0])
                    }


                    // The pre-order flow requires a logged-in customer. With items already in the
                    // cart it opens the pre-order sheet; with an empty cart it builds a cart item
                    // and buys it immediately.
                    activity.findViewById<Button>(R.id.btnpreOrderBottom).setOnClickListener(){

                        // show login alert if user is not logged in
                        if(!SharedPrefrenceManager.getSharedPrefInstance().isCustomer){
                            AlertMessagesManager.showLoginAlert(activity).show()
                        }else{

                            // if cart is not empty open preorder pop up
                            if(SharedPrefrenceManager.getSharedPrefInstance().cartCount >0){

                                activity.preorderPopUpBottomSheet(resource.data.body()!![0])

                            }else{ // else add to cart and buy now

                                val item = CartItem()

                                item.mSku = resource.data.body()!![0].getProduct_sku()
                                // The quantity comes from the on-screen counter text, so that text
                                // must parse as an integer.
                                item.mQty = Integer.parseInt(activity.findViewById<TextView>(R.id.QtyOfProduct).text.toString())
                                item.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

                                // The stored customer token must be non-null and is sent with a
                                // "bearer " prefix.
                                val bearerCustomerToken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!.toString()
                                val selectedCityValue = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                                if (activity.isBundle && activity.bundelList != null) {
                                    for (i in 0..activity.bundelList!!.size-1){

                                        // Each bundle item's first option is stringified and split
                                        // on "=", then appended, so the list alternates id piece
                                        // and selection piece, e.g. "{12=34}" adds "{12" and
                                        // "34}".
                                        activity.listBundlesOptions = activity.listBundlesOptions+ activity.bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!

                                        // Appends each bundle item's quantity as a string, in the
                                        // same order as the bundle list.
                                        activity.option_qty += activity.bundelList!![i]?.qty.toString()
                                    }

                                    // Even positions are option ids and odd positions are
                                    // selections, with braces stripped, so "{12" and "34}" give id
                                    // 12 and selection "34". An even piece that is not numeric
                                    // fails in toInt.
                                    for (i in 0..activity.listBundlesOptions.size-1){
                                        if (i % 2 != 0){
                                            activity.option_selections += activity.listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                                        }else{
                                            activity.option_id += activity.listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                                        }
                                    }
                                    val extensionAttributes: MutableMap<String, Any> = LinkedHashMap()
                                    val  bundleOptions: MutableMap<String, Any> = LinkedHashMap()
                                    var  bundleoptions1 : List<Any> = ArrayList()

                                    // Builds one entry per bundle item by pairing option_id,
                                    // option_selections and option_qty at the same position. The
                                    // selection is wrapped in a one-element list.
                                    for (i in 0..activity.bundelList!!.size-1){
                                        bundleoptions1 = bundleoptions1 + mutableMapOf(
                                            "option_id" to activity.option_id[i],
                                            "option_selections" to listOf(activity.option_selections[i]),
                                            "option_qty" to activity.option_qty[i],
                                        )
                                    }
                                    // The entries are nested as extension_attributes, then
                                    // bundle_options, then the entry list, and the result becomes
                                    // the cart item's product option.
                                    bundleOptions["bundle_options"] = bundleoptions1
                                    extensionAttributes["extension_attributes"] = bundleOptions
                                    item.productOption = extensionAttributes
                                }
                                // Simple and bundle items both end in this buy-now request,
                                // wrapped in UpdateCart with the city value and token read above.
                                activity.addToCartCustomerBuyNow(bearerCustomerToken, selectedCityValue,true, UpdateCart(item))

                            }

                        }
                    }
                }

                // Only LOADING shows the spinner. Other non-success statuses hide it and tell the
                // user the request failed.
                Status.LOADING->{
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility=View.VISIBLE
                }

                else-> {
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility=View.GONE
                    Toast.makeText(activity, resource.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
