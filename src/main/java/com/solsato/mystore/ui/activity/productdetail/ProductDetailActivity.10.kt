package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputEditText
import com.solsato.mystore.R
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
import com.solsato.mystore.ui.viewmodel.accountsettings.PersonalInfoViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status

class ProductDetailActivity : BaseActivity(), RelatedProductAdapter.GetProductRelated,
    ImageAdapter.IProductImageClickListener, GetSelectedProduct, HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener {

    private var isBundle : Boolean = false
    private lateinit var viewModelpersonal : PersonalInfoViewModel

    var bundelList: ArrayList<BundledProduct>? = ArrayList()
    private var listBundlesOptions: List<Any> = emptyList()
    private var option_qty: List<Any> = emptyList()
    private var option_id: List<Any> = emptyList()
    private var option_selections: List<Any> = emptyList()

    /**
     * Adds one unit of the product to the cart and starts buy-now checkout. Guests use the guest
     * cart ID and customers use the user cart ID plus a bearer token. Only bundle products get a
     * productOption payload.
     */
    private fun buyNowAPI(product: Product, position: Int) {
        // Runs before bundelList is read below.
        clearBundleList()
        addBundleList(product)

        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val cartItem = CartItem()

            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val guest_cartId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val selectedCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                if (bundelList != null) {

                    // each bundle option string holds "{id=selection}"
                    for(i in 0  until bundelList?.size!! ){

                        listBundlesOptions = listBundlesOptions + bundelList?.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        // A null qty becomes the string "null" here.
                        option_qty = option_qty + bundelList?.get(i)?.qty.toString()
                    }
                    // Splitting "{5=17}" on "=" gives "{5" and "17}". After the braces are
                    // stripped, even indices hold the option ID 5 and odd indices hold the
                    // selection "17". A non-numeric ID makes toInt throw NumberFormatException.
                    for(i in listBundlesOptions.indices){
                        if (i % 2 != 0)
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{","").replace("}","")

                        else
                            option_id = option_id + listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()

                    }

                    val parentKey1 = "extension_attributes"
                    val valueObj1 = mutableMapOf<String, Any>()

                    val listObject = mutableListOf<Map<String, Any>>()

                    // Index i lines up with option_id and option_selections only if each bundle
                    // option string held exactly one "=".
                    for(i in 0 until bundelList?.size!!) {
                        listObject += mutableMapOf(

                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    // Builds {"extension_attributes": {"bundle_options": [{option_id,
                    // option_selections: [selection], option_qty}]}}. Each entry wraps its single
                    // selection in a list.
                    valueObj1[("bundle_options")] = listObject
                    val resultMap = mutableMapOf<String, Any>()
                    resultMap[parentKey1] = valueObj1

                    cartItem.productOption = resultMap
                }

            }

            val updateCart = UpdateCart(cartItem)
            addToCartGuestBuyNow(guest_cartId, selectedCity,true, updateCart)

        } else {
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
            val rawToken = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken

            // Throws if no customer token is stored.
            val token = "bearer ${rawToken!!}"
            val selectedCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                if (bundelList != null) {
                    // each bundle option string holds "{id=selection}"
                    for(i in 0  until bundelList?.size!! ){

                        listBundlesOptions = listBundlesOptions + bundelList?.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList?.get(i)?.qty.toString()
                    }
                    for(i in listBundlesOptions.indices){
                        if (i % 2 != 0)
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{","").replace("}","")

                        else
                            option_id = option_id + listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()

                    }

                    val parentKey1 = "extension_attributes"
                    val valueObj1 = mutableMapOf<String, Any>()

                    val listObject = mutableListOf<Map<String, Any>>()

                    for(i in 0 until bundelList?.size!!) {
                        listObject += mutableMapOf(

                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }

                    valueObj1[("bundle_options")] = listObject
                    val resultMap = mutableMapOf<String, Any>()
                    resultMap[parentKey1] = valueObj1

                    cartItem.productOption = resultMap
                }
            }
            addToCartCustomerBuyNow(token,selectedCity,true, UpdateCart(cartItem))
        }
    }


    private fun getUserProfile(view: View, token: String) {

        // Only the first profile in the response body is used to fill the form.
        viewModelpersonal.getUserProfile(token).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                        findViewById<TextInputEditText>(R.id.etFirstName).setText(resource.data?.body()?.get(0)?.firstname)
                        findViewById<TextInputEditText>(R.id.etLastName).setText(resource.data?.body()?.get(0)?.lastname)
                        // Throws if mobile is null. An empty mobile leaves the field unchanged.
                        if (resource.data?.body()?.get(0)?.mobile!!.isNotEmpty()) {
                            findViewById<EditText>(R.id.etMobileNumber).setText(resource.data?.body()?.get(0)?.mobile)
                        }

                        resource.data?.body()?.get(0)?.isMobileVerified!!

                        // The date of birth is set only when the server sends one.
                        if (resource.data?.body()?.get(0)?.dob != null) {
                            findViewById<TextInputEditText>(R.id.etDOB).setText(resource.data?.body()?.get(0)?.dob)
                        }

                        // Gender "1" checks male and "2" checks female. Any other value leaves
                        // both radio buttons as they were.
                        if (resource.data?.body()?.get(0)?.gender== "1") {
                            findViewById<RadioButton>(R.id.gender_male).isChecked = true
                            findViewById<RadioButton>(R.id.gender_female).isChecked = false
                        } else if (resource.data?.body()?.get(0)?.gender == "2"){
                            findViewById<RadioButton>(R.id.gender_female).isChecked = true
                            findViewById<RadioButton>(R.id.gender_male).isChecked = false
                        }
                    }

                    // Only SUCCESS hides the loader. Every other status falls through to the empty
                    // branch and changes nothing.
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
        })
    }

}
