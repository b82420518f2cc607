package com.solsato.mystore.ui.fragments.cart

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject
import retrofit2.Response

/**
 * This cart screen handles cart deletes and updates, wishlist toggles, add-to-cart from product
 * lists, and configurable or bundled product options.
 */
class CartFragment : Fragment(), CartProductListAdapter.DeleteCart,
    HomePageAdapter.HomePageProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    private lateinit var viewModel: HomeViewModel


    /**
     * These are the bundled products whose options are sent with the next add-to-cart call.
     */
    var bundelList = ArrayList<BundledProduct>()

    private var isBundle:Boolean = false
    /**
     * These fields are only ever appended to. The payload code reads them by position, so their
     * order must match bundelList.
     */
    private var listBundlesOptions:List<Any> = emptyList()
    private var option_qty:List<Any> = emptyList()
    private var option_id:List<Any> = emptyList()
    private var option_selections:List<Any> = emptyList()


    /**
     * This sends a guest cart item update and, on success, reloads the guest cart so the list
     * shows the new state.
     */
    private fun updateItemInGuestCart(
        token: String?,
        itemId: String?,
        city: String?,
        updateCart: UpdateCart
    ) {
        viewModel
            .updateItemInGuestCart(token, itemId, city, updateCart)
            .observe(this, Observer { resource ->
                if (resource != null) {
                    // LOADING shows the cart loader, and both SUCCESS and ERROR hide it again.
                    when (resource.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            val response: Response<BagsListtResponse> = resource.data!!
                            // A 200 response reloads the guest cart, but only when a guest cart id
                            // is stored.
                            if (response.code() == 200) {
                                if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)) {
                                    getGuestCartAPI(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)
                                }
                            }
                            // A 400 response shows the server's "message" from the JSON error
                            // body. Other codes only hide the loader.
                            if (resource.data!!.code() == 400) {
                                Toast.makeText(
                                    context,
                                    JSONObject(resource.data!!.errorBody()!!.string()).getString("message"),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        Status.ERROR -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            Log.v("ERROR ", resource.message.toString())
                        }
                        Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE
                    }
                }
            })
    }

    override fun deleteItemFromCart(
        sku: String
    ) {
        // Customers are identified by a bearer token and guests by their stored cart id plus the
        // selected city. If the needed value is empty, nothing is sent.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
                removeCustomerItemFromCart("bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken, sku)
            }
        } else {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)) {
                removeGuestItemFromCart(
                    sku,
                    SharedPrefrenceManager.getSharedPrefInstance().guestCartID,
                    SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                )
            }
        }
    }

    /**
     * Wishlist changes need a customer token. Without one, the call does nothing.
     */
    override fun addItemToWishlist(
        productId: String
    ) {
        if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
            addItemToWishlist("bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken, productId)
        }
    }

    override fun removeItemFromWishlist(
        productId: String
    ) {
        if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
            removeItemFromWishlist("bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken, productId)
        }
    }

    /**
     * Despite its name, this method also routes guests, sending their update to the guest cart.
     */
    override fun updateItemInCustomerCart(
        itemId: String,
        updateCart: UpdateCart
    ) {
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
                updateItemInCustomerCart("bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken, itemId, updateCart)
            }
        } else {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)) {
                updateItemInGuestCart(SharedPrefrenceManager.getSharedPrefInstance().guestCartID, itemId, SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue, updateCart)
            }
        }
    }

    override fun addToCart(
        product: Product,
        position: Int
    ) {
        // The bundle list is rebuilt from this product before either path is taken.
        clearBundleList()
        addBundleList(product)
        // Products with configuration options go through the bottom sheet first. All other
        // products are added directly with quantity 1.
        if (product.config_options != null && !(product.config_options!!.isEmpty())) {
            openConfigBottomSheet(true,product, position)
        } else {
            addtoCartAPI(product)
        }
    }

    private fun addtoCartAPI(product: Product) {

        // The bundle list is rebuilt again here, so every caller of this method builds its payload
        // from the same product.
        clearBundleList()
        addBundleList(product)

        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            // The customer token is forced non-null here. Unlike the other customer calls, there
            // is no empty check first.
            val token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            viewModel.addToCartCustomer(
                    token,
                    SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue,
                    UpdateCart(
                            CartItem(
                                    product.sku,
                                    // Static 1: the quantity added from here is always 1
                                    1,
                                    SharedPrefrenceManager.getSharedPrefInstance().userCartID,
                                    if(isBundle){
                                        // Bundles send their choices under
                                        // extension_attributes.bundle_options. Products that are
                                        // not bundles send null instead.
                                        LinkedHashMap<String, Any>().also { it1 ->
                                            it1["extension_attributes"] = LinkedHashMap<String, Any>().also { it2 ->
                                                it2["bundle_options"] = ArrayList<Any>().also { it3 ->
                                                    for (p in 0 until bundelList.size) {
                                                        // Each bundled product's first option is read by its
                                                        // string form and split on "=". For example,
                                                        // "{12=34}" splits into "{12" and "34}", so even
                                                        // positions hold option ids and odd positions hold
                                                        // selections. Any other shape puts ids and
                                                        // selections out of step, and a null on the chain
                                                        // throws.
                                                        listBundlesOptions = listBundlesOptions + bundelList[p]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                                                        option_qty = option_qty + bundelList[p]?.qty.toString()
                                                    }
                                                    for (m in 0 until listBundlesOptions.size) {
                                                        // Odd positions are selections and even positions
                                                        // are ids, with the braces removed. In the "{12=34}"
                                                        // example this gives id 12 and selection "34". An id
                                                        // that is not a whole number makes toInt() throw.
                                                        if (m % 2 != 0) {
                                                            option_selections = option_selections + listBundlesOptions[m].toString().replace("{", "").replace("}", "")
                                                        } else {
                                                            option_id = option_id + listBundlesOptions[m].toString().replace("{", "").replace("}", "").toInt()
                                                        }
                                                    }
                                                    // This builds one bundle_options entry per bundled
                                                    // product by reading the three lists at the same
                                                    // index. The fields are only ever appended to here,
                                                    // so entry q is taken from the start of each list.
                                                    for (q in 0 until bundelList.size) {
                                                        it3.add(
                                                                mutableMapOf(
                                                                        "option_id" to option_id[q],
                                                                        "option_selections" to listOf(option_selections[q]),
                                                                        "option_qty" to option_qty[q]
                                                                )
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    } else
                                        null
                            )
                    )
            ).observe(requireActivity(), Observer { resource: Resource<Response<BagsListtResponse>> ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                        // A 400 response carries the reason in the error body's JSON "message"
                        // field. That body is read once and shown.
                        if (resource.data != null && resource.data!!.code() == 400) {
                            requireContext().showLongToast(
                                "" + JSONObject(resource.data!!.errorBody()!!.string()).getString("message")
                            )
                        }
                        if (resource.data != null && resource.data!!.code() == 200) {
                            val response = resource.data?.body()
                            // A 200 body with a non-empty sku counts as added; callApi() then
                            // refreshes the screen. A null body throws at the !!.
                            if (response?.sku!!.isNotEmpty()) {
                                requireContext().showLongToast("Item added to your Cart Successfully")
                                callApi()
                            }
                        }
                        // In the customer branch, the sheets close on any SUCCESS response,
                        // whatever its HTTP code.
                        closeBottomSheets()
                    }
                    Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE
                }
            })
        } else {
            viewModel
                    .addToCartGuest(
                            SharedPrefrenceManager.getSharedPrefInstance().guestCartID,
                            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue,
                            UpdateCart(
                                    CartItem(
                                            product.sku,
                                            // Static 1: the quantity added from here is always 1
                                            1,
                                            SharedPrefrenceManager.getSharedPrefInstance().guestCartID,
                                            if (isBundle) {
                                                LinkedHashMap<String, Any>().also { it1 ->
                                                    it1["extension_attributes"] = LinkedHashMap<String, Any>().also { it2 ->
                                                        it2["bundle_options"] = ArrayList<Any>().also { it3 ->
                                                            for (p in 0 until bundelList.size) {
                                                                // The guest payload is built the same way as the
                                                                // customer one: "{12=34}" gives option id 12 and
                                                                // selection "34".
                                                                listBundlesOptions = listBundlesOptions + bundelList[p]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                                                                option_qty = option_qty + bundelList[p]?.qty.toString()
                                                            }
                                                            for (m in 0 until listBundlesOptions.size) {
                                                                if (m % 2 != 0) {
                                                                    option_selections = option_selections + listBundlesOptions[m].toString().replace("{", "").replace("}", "")
                                                                } else {
                                                                    option_id = option_id + listBundlesOptions[m].toString().replace("{", "").replace("}", "").toInt()
                                                                }
                                                            }
                                                            for (q in 0 until bundelList.size) {
                                                                it3.add(
                                                                        mutableMapOf(
                                                                                "option_id" to option_id[q],
                                                                                "option_selections" to listOf(option_selections[q]),
                                                                                "option_qty" to option_qty[q]
                                                                        )
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            } else
                                                null
                                    )
                            )
                    )
                    .observe(requireActivity(), Observer { resource: Resource<Response<BagsListtResponse>> ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                                if (resource.data != null && resource.data!!.code() == 400) {
                                    requireContext().showLongToast(
                                            "" + JSONObject(resource.data!!.errorBody()!!.string()).getString("message")
                                    )
                                }
                                if (resource.data != null && resource.data!!.code() == 200) {
                                    val response = resource.data?.body()
                                    if (response?.sku!!.isNotEmpty()) {
                                        requireContext().showLongToast("Item added to your Cart Successfully")
                                        callApi()
                                    }
                                    // In the guest branch, the sheets close only on a 200
                                    // response.
                                    closeBottomSheets()
                                }
                            }
                            Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE
                        }
                    })
        }
    }
}
