package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.LANGUAGE

class HomeFragment : Fragment(), GetSelectedMenu,
    SearchView.OnQueryTextListener, SelectedSortOption, HomePageAdapter.HomePageProductClickListener,
    HomeProductsAdapter.ProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, ConfigOptionsAdapter.ConfigSelectedListener,
    GetSelectedFilter {
    private lateinit var viewModel: HomeViewModel
    var bundelList: ArrayList<BundledProduct> = ArrayList()
    private var listBundlesOptions = listOf<Any>()
    private var option_qty=listOf<Any>()
    private var isBundle = false
    private var option_id = listOf<Any>()
    private var option_selections = listOf<Any>()
    internal fun addSimProductItemToCustomerCart(token: String, city: String, cartItem: UpdateCart) {
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            // Here the fragment is the lifecycle owner, unlike the activity used in
            // addToCartApiForBottomSheet.
            viewModel.addSimProductItemToCustomerCart(token, city, cartItem).observe(this, Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        this.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        it.data?.let { response ->
                            if (response.code() == 200) {
                                // Any saved language other than English gets the Arabic message.
                                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                    Toast.makeText(requireContext(), "Item added to your Cart Successfully", Toast.LENGTH_LONG)
                                        .show()
                                } else {
                                    Toast.makeText(requireContext(), "تم اضافة المنتج للسلة بنجاح", Toast.LENGTH_LONG)
                                        .show()
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        this.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                    }
                    Status.LOADING -> {
                        this.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            })
        }else{
            viewModel.addSimProductItemToGuestCart(token, city, cartItem).observe(this, Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        this.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        it.data?.let { response ->
                            if (response.code() == 200) {
                                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                    Toast.makeText(this.requireView().findViewById<ImageView>(R.id.imgBannerView).context, "Item added to your Cart Successfully", Toast.LENGTH_LONG)
                                        .show()
                                } else {
                                    Toast.makeText(this.requireView().findViewById<ImageView>(R.id.imgBannerView).context, "تم اضافة المنتج للسلة بنجاح", Toast.LENGTH_LONG)
                                        .show()
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        this.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                    }
                    Status.LOADING -> {
                        this.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            })
        }
    }


    internal fun addToCartApiForBottomSheet(product: ProductDetailsResponse) {
        val isLoggedIn = SharedPrefrenceManager.getSharedPrefInstance().isCustomer
        if (isLoggedIn) {
            // The token gets a "bearer " prefix, and the !! throws if isCustomer is true but no
            // access token is stored.
            val customerToken =
                "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            val cartItem = CartItem()
            cartItem.mSku = product.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            if (isBundle) {
                // Each bundled option is "{id}={selection}": even entries hold option ids, odd ones selections
                for (i in 0 until bundelList.size) {
                    // Each option string is split on "=" and all the parts go into one flat list,
                    // so the even/odd pairing below only holds if every string has exactly one
                    // "=". A null bundled product, a null options list or a null first option
                    // throws here, and an empty options list throws from get(0).
                    listBundlesOptions +=
                        bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                    option_qty+= bundelList[i]?.qty.toString()
                }
                // For example, "{3}={7}" and "{5}={9}" give option_id [3, 5] and option_selections
                // ["7", "9"]. An id that is not an integer once its braces are removed throws
                // NumberFormatException.
                for (i in listBundlesOptions.indices) {
                    if (i % 2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                    }else{
                        option_id+=listBundlesOptions[i].toString().replace(
                        "{", "").replace("}", "").toInt()
                    }
                }

                val ext = mutableMapOf<String, Any>()
                val bund = mutableMapOf<String, Any>()
                var items = listOf<Any>()
                // Index i pairs option_id[i], option_selections[i] and option_qty[i]. These lists
                // only grow until clearBundleList resets them, so they must be cleared between
                // products or index i reads an earlier product's entries.
                for (i in bundelList.indices) {
                    items += mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty"  to option_qty[i])

                }
                // Resulting shape: {"extension_attributes": {"bundle_options": [{option_id,
                // option_selections, option_qty}, ...]}}.
                bund["bundle_options"] = items
                ext["extension_attributes"] = bund
                cartItem.setProductOption(ext)
            }
            viewModel.addToCartCustomer(customerToken, city, UpdateCart(cartItem))
                .observe(activity!!, Observer {
                    when (it?.status) {
                        // On this path, success and error both just hide the loader and show no
                        // message.
                        Status.SUCCESS, Status.ERROR -> {
                            this.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        }
                        Status.LOADING -> {
                            this.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                    }
                })
        } else {
            val cartItem = CartItem()
            cartItem.mSku = product.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            // The guest cart id serves as both the item's quote id and the cart id passed with the
            // request.
            val cartId =
                SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            if (isBundle) {
                // Each bundled option is "{id}={selection}": even entries hold option ids, odd ones selections
                for (i in 0 until bundelList.size) {
                    listBundlesOptions +=
                        bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                    option_qty+= bundelList[i]?.qty.toString()
                }
                for (i in listBundlesOptions.indices) {
                    if (i % 2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                    }else{
                        option_id+=listBundlesOptions[i].toString().replace(
                            "{", "").replace("}", "").toInt()
                    }
                }

                val ext = mutableMapOf<String, Any>()
                val bund = mutableMapOf<String, Any>()
                var items = listOf<Any>()
                for (i in bundelList.indices) {
                    items += mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty"  to option_qty[i])

                }
                bund["bundle_options"] = items
                ext["extension_attributes"] = bund
                cartItem.setProductOption(ext)
            }
            viewModel.addToCartGuest(cartId, city, UpdateCart(cartItem))
                .observe(activity!!, Observer {
                    when (it?.status) {
                        Status.SUCCESS, Status.ERROR -> {
                            this.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        }
                        Status.LOADING -> {
                            this.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                    }
                })
        }
    }

    internal fun clearBundleList(){
        // This only acts when bundelList has entries, and it resets the parsed option lists
        // together with it so their indices line up for the next product. isBundle is left as it
        // is.
        if (!bundelList.isNullOrEmpty()) {
            bundelList.clear()
            listBundlesOptions = listOf<Any>()
            option_qty=listOf<Any>()
            option_id = listOf<Any>()
            option_selections = listOf<Any>()

        }
    }

    private fun addBundleList(product: Product) {
        // The list is only filled while empty, so another product's bundles are ignored until
        // clearBundleList runs. isBundle becomes true only here.
        if (!product.bundled_products.isNullOrEmpty() && bundelList.isNullOrEmpty()) {
            bundelList.addAll(product.bundled_products!!)
            isBundle = true
        }
    }

}
