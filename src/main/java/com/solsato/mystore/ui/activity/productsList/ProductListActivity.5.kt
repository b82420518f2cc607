package com.solsato.mystore.ui.activity.productsList

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputEditText
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.accountsettings.PersonalInfoViewModel
import com.solsato.mystore.ui.viewmodel.productslist.ProductsListViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar

/**
 * Product list screen that also listens for sort, filter, config-option and price-range events
 * through the interfaces it implements.
 */
class ProductListActivity : BaseActivity(), SelectedSortOption, HomeProductsAdapter.ProductClickListener,
        ConfigOptionsAdapter.ConfigSelectedListener,
        GetSelectedFilter, RangeSeekBar.OnRangeSeekBarChangeListener<Number> {

    private lateinit var viewModel: ProductsListViewModel
    private lateinit var viewModelpersonal: PersonalInfoViewModel
    private var isBundle = false
    var bundelList: ArrayList<BundledProduct> = arrayListOf()
    private var listBundlesOptions = listOf<Any>()
    private var option_qty = listOf<Any>()
    private var option_id = listOf<Any>()
    private var option_selections = listOf<Any>()

    /**
     * Fills the profile form from the first user in the response body. It throws if mobile or
     * isMobileVerified is absent.
     */
    private fun getUserProfile(view: View, token: String) {
        viewModelpersonal.getUserProfile(token).observe(this, { it ->
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                        findViewById<TextInputEditText>(R.id.etFirstName).setText(resource.data?.body()?.get(0)?.firstname)
                        findViewById<TextInputEditText>(R.id.etLastName).setText(resource.data?.body()?.get(0)?.lastname)
                        if (resource.data?.body()?.get(0)?.mobile!!.isNotEmpty())
                            findViewById<EditText>(R.id.etMobileNumber).setText(resource.data?.body()?.get(0)?.mobile)
                        val isMobileVerified = resource.data?.body()?.get(0)?.isMobileVerified!!
                        if (resource.data?.body()?.get(0)?.dob != null) {
                            findViewById<TextInputEditText>(R.id.etDOB).setText(resource.data?.body()?.get(0)?.dob)
                        }
                        // Gender "1" checks male and "2" checks female. Any other value leaves
                        // both radio buttons as they were.
                        if (resource.data?.body()?.get(0)?.gender == "1") {
                            findViewById<RadioButton>(R.id.gender_male).isChecked = true
                            findViewById<RadioButton>(R.id.gender_female).isChecked = false
                        } else
                            if (resource.data?.body()?.get(0)?.gender == "2") {
                                findViewById<RadioButton>(R.id.gender_female).isChecked = true
                                findViewById<RadioButton>(R.id.gender_male).isChecked = false
                            }
                    }
                    // The loading animation is shown while loading and hidden only on success.
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Adds one unit of the product to the cart. Customers use their cart ID with a bearer token,
     * and guests use the guest cart ID.
     */
    private fun addtoCartAPI(product: Product) {
        clearBundleList()
        addBundleList(product)
        // Each value read with !! here throws if the preference was never stored.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val token =
                SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            // The header value is the lowercase scheme "bearer", a space, then the token.
            val bearerToken = "bearer $token"
            val cityId =
                SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!

            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId =
                SharedPrefrenceManager.getSharedPrefInstance().userCartID!!

            if (isBundle) {
                bundelList?.let {
                    // Each option string is split on "=" into alternating option ids and selections
                    for (prod in 0 until bundelList?.size!!) {
                        listBundlesOptions += bundelList?.get(prod)?.options?.get(0)?.toString()
                            ?.split("=")
                            ?.toTypedArray()!!
                        // Quantity is kept as text built from the bundled product's qty.
                        option_qty += "${bundelList?.get(prod)?.qty}"
                    }

                    // Even positions are option IDs and odd positions are selections. With the
                    // braces stripped, "{12" becomes the ID 12 and "34}" becomes the selection
                    // "34". An ID that is not numeric makes toInt throw.
                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections += listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "")

                        } else {
                            option_id += listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()

                        }
                    }

                    val productOption: MutableMap<String, Any> = mutableMapOf()
                    val extensionAttributes: MutableMap<String, Any> = mutableMapOf()
                    var bundleOptions = listOf<Any>()
                    // Entry i of option_id, option_selections and option_qty is paired with
                    // bundled product i. This relies on each option string giving exactly one ID
                    // and one selection.
                    for (index in 0 until bundelList?.size!!) {
                        bundleOptions += mutableMapOf(
                            "option_id" to option_id[index],
                            "option_selections" to listOf(option_selections[index]),
                            "option_qty" to option_qty[index]
                        )
                    }
                    // The resulting shape is extension_attributes.bundle_options, a list of maps
                    // holding option_id, option_selections and option_qty.
                    extensionAttributes["bundle_options"] = bundleOptions
                    productOption["extension_attributes"] = extensionAttributes
                    cartItem.productOption = productOption
                }
            }
            viewModel.addToCartCustomer(bearerToken, cityId, UpdateCart(cartItem)).observe(
                this,
                AddtoCartObserver(this, cartItem)
            )

        } else {
            // The guest quote ID is assigned before the null check on the next read. A missing
            // guest cart ID therefore throws only at cartId.
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val cartId =
                SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!
            val cityId =
                SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
            // Guests get the same bundle_options payload as customers.
            if (isBundle) {
                bundelList?.let {
                    for (prod in 0 until it.size) {
                        listBundlesOptions += bundelList[prod].options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty += "${bundelList?.get(prod)?.qty}"
                    }
                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections += listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "")
                        } else option_id += listBundlesOptions[i].toString().replace("{", "")
                            .replace("}", "").toInt()
                    }

                    val productOption: MutableMap<String, Any> = mutableMapOf()
                    val extensionAttributes: MutableMap<String, Any> = mutableMapOf()
                    var bundleOptions = listOf<Any>()
                    for (index in 0 until bundelList?.size!!) {
                        bundleOptions += mutableMapOf(
                            "option_id" to option_id[index],
                            "option_selections" to listOf(option_selections[index]),
                            "option_qty" to option_qty[index]
                        )
                    }
                    extensionAttributes["bundle_options"] = bundleOptions
                    productOption["extension_attributes"] = extensionAttributes
                    cartItem.productOption = productOption
                }
            }
            viewModel.addToCartGuest(
                cartId, cityId, UpdateCart(cartItem)
            ).observe(
                this,
                AddtoCartObserver2(this, cartItem)
            )
        }
    }
}
