package com.solsato.mystore.ui.fragments.accountsettings

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.favorites.FavoritesListAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.viewmodel.favorites.FavoritesViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.SharedPrefrenceManager.Companion.sharedPrefInstance
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE

import retrofit2.Response

/**
 * Favorites screen that also adds products to the cart from bottom sheets, with separate customer
 * and guest paths.
 */
class FavoritesFragment : Fragment(), FavoritesListAdapter.FavWishlist ,HomePageAdapter.HomePageProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener
{

    private var isBundle = false
    private lateinit var viewModel: FavoritesViewModel
    private var listBundlesOptions: List<Any?> = emptyList()
    var bundelList: ArrayList<BundledProduct> = ArrayList()
    private var option_qty: List<String?> = emptyList()
    private var option_id: List<Int?> = emptyList()
    private var option_selections: List<String?> = emptyList()


    // Sends an already built UpdateCart. Logged-in customers go to the customer cart, everyone
    // else to the guest cart. Both observers are bound to this fragment's lifecycle.
    internal fun addSimProductItemToCustomerCart(
        token: String, city: String, cartItem: UpdateCart
    ) {
        if (sharedPrefInstance.isCustomer) {
            // Null emissions are ignored. The toast and closeBottomSheets run only on HTTP 200, so
            // other success codes only hide the loader.
            viewModel.addSimProductItemToCustomerCart(token, city, cartItem).observe(this,
                Observer<Resource<Response<BagsListtResponse>>> { t -> if (t != null) when (t.status) { Status.SUCCESS -> { view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    val bagsListtResponse = t.data
                    if (bagsListtResponse?.code() == 200){
                        // The English message is shown only when the saved device language equals
                        // LANGUAGE.EN.savedName. Any other value gets the other-language text.
                        if (SharedPrefrenceManager.sharedPrefInstance.getDeviceLanguage().equals(
                                LANGUAGE.EN.savedName
                            )
                        ) {
                            Toast.makeText(context!!,"Item added to your Cart Successfully",Toast.LENGTH_LONG).show()
                        }else{
                            Toast.makeText(context!!,"تم اضافة المنتج للسلة بنجاح",Toast.LENGTH_LONG).show()
                        }
                        closeBottomSheets()
                    }
                }
                    Status.ERROR -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE }
                    Status.LOADING -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE}
                }
            })
        }else{
            viewModel.addSimProductItemToGuestCart(token, city, cartItem).observe(this,
                Observer<Resource<Response<BagsListtResponse>>> { t -> if (t != null) when (t.status) { Status.SUCCESS -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    val bagsListtResponse = t.data
                    if (bagsListtResponse?.code() == 200){
                        if (SharedPrefrenceManager.sharedPrefInstance.getDeviceLanguage().equals(
                                LANGUAGE.EN.savedName
                            )
                        ) {
                            Toast.makeText(view!!.findViewById<ImageView>(R.id.imgBannerView).context,"Item added to your Cart Successfully",Toast.LENGTH_LONG).show()
                        }else{
                            Toast.makeText(view!!.findViewById<ImageView>(R.id.imgBannerView).context,"تم اضافة المنتج للسلة بنجاح",Toast.LENGTH_LONG).show()
                        }
                        closeBottomSheets()
                    }
                }
                    Status.ERROR -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE }
                    Status.LOADING -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE}
                }
            })
        }
    }


    // Adds one unit of the product. When isBundle is set, each bundled product's selection is
    // attached under extension_attributes.bundle_options.
    internal fun addToCartApiForBottomSheet(product: ProductDetailsResponse) {
        if (sharedPrefInstance.isCustomer) {
            // customerAccessToken!! throws if no token is stored, before any request is made.
            val token = "bearer " + sharedPrefInstance.customerAccessToken!!
            val city = sharedPrefInstance.selectedCityValue

            val customCartItem = CartItem()
            customCartItem.MSku = product.product_sku
            customCartItem.MQty = 1
            // Customers use userCartID as the quote id, while guests use guestCartID.
            customCartItem.MQuoteId = sharedPrefInstance.userCartID
            if (isBundle) {
                if (bundelList != null) {
                    for (i in 0 until bundelList.size) {
                        // Splits the string form of each bundled product's first option on "=".
                        // For "{5=17}" this gives "{5" and "17}". An empty options list throws
                        // here.
                        listBundlesOptions = listBundlesOptions +
                                bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList[i]?.qty.toString()
                    }
                    // Even positions become option ids and odd positions become selections, with
                    // braces stripped. "{5" becomes id 5 and "17}" becomes selection "17". toInt
                    // throws if an id token is not numeric.
                    for (i in 0 until listBundlesOptions.size) {
                        val duplicate = (i % 2).toLong()
                        if (duplicate != 0L) {
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            option_id = option_id + listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                        }
                    }
                    val extensionAttributes = LinkedHashMap<String, Any>()
                    val extension_attributes = LinkedHashMap<String, Any>()
                    var arrayList: List<Any?> = java.util.ArrayList()

                    // Index i must line up across option_id, option_selections and option_qty.
                    // Each bundled product has to yield exactly one id/selection pair, or the
                    // lookups go out of range.
                    for (i in bundelList.indices) {
                        val data = mutableMapOf(
                                "option_id" to option_id[i],
                                "option_selections" to listOf(option_selections[i]),
                                "option_qty" to option_qty[i]
                        )
                        // Each entry looks like {option_id=5, option_selections=[17],
                        // option_qty=1}. option_selections is sent as a one-element list.
                        arrayList = arrayList + data
                    }
                    extension_attributes["bundle_options"] = arrayList
                    extensionAttributes["extension_attributes"] = extension_attributes
                    // The resulting productOption is
                    // {extension_attributes={bundle_options=[...]}}. LinkedHashMap keeps the keys
                    // in insertion order.
                    customCartItem.productOption = extensionAttributes
                }
            }


                // This observer is bound to the activity lifecycle, not the fragment's. t!! throws
                // on a null emission.
                viewModel.addToCartCustomer(token, city, UpdateCart(customCartItem)).observe(activity!!, Observer<Resource<Response<BagsListtResponse>>> { t ->
                    when (t!!.status) {
                        Status.SUCCESS -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE }
                        Status.ERROR -> { view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE }
                        Status.LOADING -> { view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE }}
                    // This runs for every status, including LOADING. It acts only when the wrapped
                    // response has code 200.
                    val bagsListtResponse = t.data
                    if (bagsListtResponse?.code() == 200){
                        if (SharedPrefrenceManager.sharedPrefInstance.getDeviceLanguage().equals(
                                LANGUAGE.EN.savedName
                            )
                        ) {
                            Toast.makeText(context!!,"Item added to your Cart Successfully",Toast.LENGTH_LONG).show()
                        }else{
                            Toast.makeText(context!!,"تم اضافة المنتج للسلة بنجاح",Toast.LENGTH_LONG).show()
                        }
                        closeBottomSheets()
                    }
                })
        } else {

            val customCartItem = CartItem()
            customCartItem.MSku = product.product_sku
            customCartItem.MQty = 1
            customCartItem.MQuoteId = sharedPrefInstance.guestCartID

            // For guests, the same guestCartID is both the quote id in the body and the cart id
            // passed to the request.
            val guestCartID = sharedPrefInstance.guestCartID
            val city = sharedPrefInstance.selectedCityValue

            if (isBundle) {
                if (bundelList != null) {
                    for (i in 0 until bundelList.size) {
                        // This is the same parsing as the customer path: even tokens are ids and
                        // odd tokens are selections.
                        listBundlesOptions = listBundlesOptions + bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList[i]?.qty.toString()
                    }
                    for (i in 0 until listBundlesOptions.size) {
                        val duplicate = (i % 2).toLong()
                        if (duplicate != 0L) {
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            option_id = option_id + listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                        }
                    }
                    val extensionAttributes = LinkedHashMap<String, Any>()
                    val extension_attributes = LinkedHashMap<String, Any>()
                    var arrayList: List<Any?> = java.util.ArrayList()

                    for (i in bundelList.indices) {
                        val data = mutableMapOf("option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                        arrayList = arrayList + data
                    }
                    extension_attributes["bundle_options"] = arrayList
                    extensionAttributes["extension_attributes"] = extension_attributes
                    customCartItem.productOption = extensionAttributes
                }
            }

            // The guest request carries no bearer token. The cart is addressed by guestCartID
            // alone.
            viewModel.addToCartGuest(guestCartID, city, UpdateCart(customCartItem)).observe(
                activity!!, Observer<Resource<Response<BagsListtResponse>>> { t ->
                    when (t!!.status) {
                        Status.SUCCESS -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE}
                        Status.ERROR -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE}
                        Status.LOADING -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE}}
                    val bagsListtResponse = t.data
                    if (bagsListtResponse?.code() == 200) {
                        if (SharedPrefrenceManager.sharedPrefInstance.getDeviceLanguage().equals(
                                LANGUAGE.EN.savedName
                            )
                        ) {
                            Toast.makeText(view!!.findViewById<ImageView>(R.id.imgBannerView).context,"Item added to your Cart Successfully",Toast.LENGTH_LONG).show()
                        }else{
                            Toast.makeText(view!!.findViewById<ImageView>(R.id.imgBannerView).context,"تم اضافة المنتج للسلة بنجاح",Toast.LENGTH_LONG).show()
                        }
                        closeBottomSheets()
                    }

                })
        }
    }

}
