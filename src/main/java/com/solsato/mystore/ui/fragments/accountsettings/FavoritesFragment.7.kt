package com.solsato.mystore.ui.fragments.accountsettings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.internal.LinkedTreeMap
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.Options
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.favorites.FavoritesListAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.viewmodel.favorites.FavoritesViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status

class FavoritesFragment : Fragment() , FavoritesListAdapter.FavWishlist, HomePageAdapter.HomePageProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener {


    private lateinit var viewModel: FavoritesViewModel

    private var configurableId = ""
    private var configurabllePrice = ""
    var bundelList: ArrayList<BundledProduct?>? = ArrayList()

    private var option_id = listOf<Int>()
    private var isBundle = false

    lateinit var defaultConfigOptions : Any

    private var option_qty = listOf<String?>()
    private var option_selections = listOf<String?>()

    private var listBundlesOptions = listOf<String?>()



    /**
     * Config Options Item Selected
     * */
    override fun configOptionSelected(
        optionsItem: OptionsItem,
        position: Int,
        selectedKey : String
    ) {

        val confMap = HashMap<String,String>()

        val opMap = HashMap<String,String>()

        // Copies every default option except the one just changed, so the request carries the new
        // choice in opMap and all other current choices in confMap. The cast assumes Gson parsed
        // the defaults as a LinkedTreeMap of String to String; any other shape throws
        // ClassCastException.
        for ((key, value) in defaultConfigOptions as LinkedTreeMap<*,*>) {
            if (key as String != selectedKey) {
                confMap[key] = value as String
            }
        }

        opMap[selectedKey] = optionsItem.value!!

        val opts = Options(opMap, configurableId, confMap)

        val getSkuPojo = GetProductSkuPojo(opts)

        viewModel.getGuestSkuValue(getSkuPojo).observe(this,
            Observer { apiResponse ->
                if(apiResponse != null)
                {
                    when (apiResponse.status) {

                        Status.SUCCESS -> {

                            // The loader is hidden on success and on error and shown while
                            // loading. requireView throws if a response arrives after the view is
                            // gone.
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                            // A body that is null makes the !! throw; an empty SKU leaves the
                            // current selection and price unchanged.
                            if(apiResponse.data?.body()!!.isNotEmpty()) {

                                val selectedCity = SharedPrefrenceManager.getSharedPrefInstance()!!.selectedCityValue!!

                                val newSku = apiResponse.data?.body()

                                // The new SKU is stored before its details are requested, so the
                                // price fetched next belongs to that variant.
                                setConfigurableNewSku(newSku!!)

                                getProductDetail(newSku,selectedCity)


                            }

                        }

                        Status.ERROR -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        }

                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }




                    }
                }
            })

    }

    private fun getProductDetail(sku: String, selectedCity: String) {
        viewModel.getProductDetail(sku,selectedCity).observe(this@FavoritesFragment, Observer { apiResponse ->

            if(apiResponse != null)
            {
                when (apiResponse.status) {

                    Status.SUCCESS -> {


                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                         // The price is replaced with the resolved variant's price; a null body or
                         // price throws.
                         configurabllePrice = apiResponse.data?.body()!!.price!!


                    }

                    Status.ERROR -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }

                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }




                }


            }
        })

    }





    /**
     * BottomSheet BuyNow method based on customer and guest
     * */
    fun buyNowAPIBttomSheet(
        product: ProductDetailsResponse
    )
    {
        // Guests add to guestCartID; customers add to userCartID and also need an access token.
        if(!SharedPrefrenceManager.getSharedPrefInstance()!!.isCustomer) // Guest
        {

            val cartitem = CartItem().apply {
                mSku = product.product_sku
                // Buy now always adds a quantity of one.
                mQty = 1 // Default value
                mQuoteId = SharedPrefrenceManager.getSharedPrefInstance()!!.guestCartID
            }

            val quoteId = SharedPrefrenceManager.getSharedPrefInstance()!!.guestCartID
            val selectedCity = SharedPrefrenceManager.getSharedPrefInstance()!!.selectedCityValue


            // Only bundles get productOption; other products are sent with just SKU, quantity and
            // quote id.
            if(isBundle)
            {
                if (bundelList != null)
                {
                    for (i in 0 until bundelList!!.size)
                    {
                        // Only the first entry of each item's options map is read. Its toString
                        // form such as "{12=34}" splits on "=" into "{12" and "34}", so every item
                        // adds exactly one id/selection pair. A null item or null options throws
                        // here through the !!.
                        listBundlesOptions = listBundlesOptions+ bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![i]?.qty.toString()

                    }

                    for(i in listBundlesOptions.indices)
                    {
                        // Even positions hold option ids and odd positions hold selections. After
                        // the braces are stripped, "{12" gives id 12 and "34}" gives selection
                        // "34". An id that is not numeric throws NumberFormatException.
                        if (i % 2 == 0)
                        {
                            option_id = option_id + listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()
                        }
                        else
                        {
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{","").replace("}","")


                        }
                    }


                    // Builds the bundle payload as {"extension_attributes": {"bundle_options": [
                    // ... ]}}, with one map per bundle item added below.
                    val hashMap =  mutableMapOf(
                        Pair(
                            "extension_attributes", mutableMapOf(
                                Pair("bundle_options",mutableListOf<Map<String,Any>>())
                            )
                        )

                    )

                    // Index i reads option_id, option_selections and option_qty in step. This
                    // relies on the loops above adding one entry per bundle item, in bundle order.
                    for (i  in 0 until bundelList!!.size)
                    {
                        // option_selections is wrapped in a one-element list because each item
                        // contributes a single selection.
                        val bundleOptions = mutableMapOf(
                            Pair("option_id", option_id[i]),
                            Pair("option_selections", listOf(option_selections[i])),
                            Pair("option_qty", option_qty[i])
                        )

                        (hashMap["extension_attributes"]!! as MutableMap<String,Any>)["bundle_options"] = (hashMap["extension_attributes"]!! as MutableMap<String,Any>)["bundle_options"] as MutableList<Map<String,Any>> + bundleOptions
                    }

                    cartitem.productOption = hashMap
                }
            }

            addToCartGuestBuyNow(quoteId, selectedCity, true, UpdateCart(cartitem))


        }
        else // Customer
        {

            val cartitem = CartItem().apply {
                mSku = product.product_sku
                mQty = 1 // Default value
                mQuoteId = SharedPrefrenceManager.getSharedPrefInstance()!!.userCartID

                }

            // The stored token gets the "bearer " scheme prefix for the authorization header.
            val token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance()!!.customerAccessToken!!
            val selectedCity = SharedPrefrenceManager.getSharedPrefInstance()!!.selectedCityValue


            if(isBundle)
            {
                if (bundelList != null)
                {
                    for (i in 0 until bundelList!!.size)
                    {
                        listBundlesOptions = listBundlesOptions+ bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![i]?.qty.toString()

                    }

                    for(i in listBundlesOptions.indices)
                    {
                        if (i % 2 == 0)
                        {
                            option_id = option_id + listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()
                        }
                        else
                        {
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{","").replace("}","")


                        }
                    }


                    val hashMap =  mutableMapOf(
                        Pair(
                            "extension_attributes", mutableMapOf(
                                Pair("bundle_options",mutableListOf<Map<String,Any>>())
                            )
                        )

                    )

                    for (i  in 0 until bundelList!!.size)
                    {
                        val bundleOptions = mutableMapOf(
                            Pair("option_id", option_id[i]),
                            Pair("option_selections", listOf(option_selections[i])),
                            Pair("option_qty", option_qty[i])
                        )

                        (hashMap["extension_attributes"]!! as MutableMap<String,Any>)["bundle_options"] = (hashMap["extension_attributes"]!! as MutableMap<String,Any>)["bundle_options"] as MutableList<Map<String,Any>> + bundleOptions
                    }

                    cartitem.productOption = hashMap
                }
            }

            addToCartCustomerBuyNow(token,selectedCity, true, UpdateCart(cartitem))

        }
    }

}
