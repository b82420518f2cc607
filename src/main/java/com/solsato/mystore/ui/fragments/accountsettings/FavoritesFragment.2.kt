package com.solsato.mystore.ui.fragments.accountsettings

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.NewArrivals
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.network.model.widgetAPI.Widget
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.favorites.FavoritesListAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.viewmodel.favorites.FavoritesViewModel
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager.Companion.sharedPrefInstance
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject
import retrofit2.Response

// Handles wishlist removal, widget loading and adding products to the cart,
// for both customers and guests.
class FavoritesFragment : Fragment(), ConfigOptionsAdapter.ConfigSelectedListener,
    FavoritesListAdapter.FavWishlist, HomePageAdapter.HomePageProductClickListener {

    private lateinit var viewModel: FavoritesViewModel
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var homePageAdapter: HomePageAdapter

    var bundelList: ArrayList<BundledProduct?>? =
        ArrayList()
    private var isBundle: Boolean = false
    private var listBundlesOptions: List<Any> = emptyList()
    private var option_id: List<Any> = emptyList()
    private var option_qty: List<Any> = emptyList()
    private var option_selections: List<Any> = emptyList()

    private var homeList: ArrayList<NewArrivals> = ArrayList()
    private var homeListNames: ArrayList<String> = ArrayList()

    private fun removeItemFromWishlist(token: String, productID: String) {
        viewModel.removeItemFromWishlist(token, productID)
            .observe(this@FavoritesFragment, Observer {
                when (it?.status) {
                    Status.SUCCESS -> {

                        Toast.makeText(context, getString(R.string.successfully_removed), Toast.LENGTH_SHORT).show()
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                            View.GONE
                        // The wishlist is reloaded only for a signed-in customer, since its
                        // request needs the bearer token.
                        if (!TextUtils.isEmpty(sharedPrefInstance.getCustomerAccessToken())) {
                            getFavoritesListAPI("bearer ${sharedPrefInstance.getCustomerAccessToken()!!}")
                        }
                    }
                    Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.VISIBLE
                    else -> {
                    }
                }
            })
    }

    private fun getWidgetsAPI() {
        val city = sharedPrefInstance.getSelectedCityValue()
        homeViewModel.getWidgetsAPI(city).observe(this@FavoritesFragment,
            Observer { resourse: Resource<Response<Widget>> ->
                when (resourse.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                            View.GONE
                        // Both lists are cleared before adding, so a repeated SUCCESS emission
                        // does not duplicate the section.
                        homeList.clear()
                        homeListNames.clear()
                        // Only the recommended section of the first widget is shown; a missing
                        // body, empty list or null section throws here.
                        homeList.add(resourse.data?.body()?.get(0)?.recommended!!)
                        homeListNames.add(getString(R.string.recommended_for_you))

                        showHomePage(homeList, homeListNames)

                    }
                    Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.VISIBLE
                    else -> {
                    }
                }
            })

    }

    private fun showHomePage(
        homeList: List<NewArrivals>, homeListText: List<String>
    ) {
        // The section list and the title list are matched by index, so they must be passed in the
        // same order and at the same length.
        homePageAdapter.addHomeList(homeList)
        homePageAdapter.addHomeListTitles(homeListText)
        homePageAdapter.notifyDataSetChanged()
    }

    override fun addToCart(product: Product, position: Int) {
        // Products with configurable options open the bottom sheet first so a choice is made;
        // plain products go straight to the cart.
        if (product.config_options.isNullOrEmpty()) {
            addtoCartAPI(product, position)
        } else {
            openConfigBottomSheet(true, product, position)
        }
    }

    /**
     * Bundle options are rebuilt from the product on every call before the request is sent.
     */
    private fun addtoCartAPI(product: Product, position: Int) {
        clearBundleList()
        addBundleList(product)
        // Customers send a bearer access token with their own quote id; guests send the guest cart
        // id as both token and quote id.
        if (sharedPrefInstance.isCustomer()) {
            val token = "bearer ${sharedPrefInstance.getCustomerAccessToken()!!}"
            val city = sharedPrefInstance.getSelectedCityValue()
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = sharedPrefInstance.getUserCartID()
            if (isBundle) {
                if (bundelList != null) {
                    // Each option's text is split on "=" so its parts alternate id, selection; for
                    // example "{5=12}" gives "{5" and "12}". Every split must yield exactly two
                    // parts, or ids and selections fall out of step.
                    for (i in 0 until bundelList?.size!!) {
                        listBundlesOptions += bundelList!![i]?.options?.get(0)?.toString()?.split("=")!!
                            .toTypedArray()
                        option_qty += bundelList!![i]?.qty.toString()
                    }

                    // Even positions are option ids and odd positions are selections, with braces
                    // stripped; "{5" becomes id 5 and "12}" becomes selection "12". A non-numeric
                    // id makes toInt() throw NumberFormatException.
                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections +=
                                listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            option_id +=
                                listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                                    .toInt()
                        }
                    }

                    val cartOptions = mutableMapOf<String, Any>()
                    val extensionsMap = mutableMapOf<String, Any>()
                    var bundlesList1 = listOf<Any>()
                    // Entry i pairs option_id[i], option_selections[i] and option_qty[i], so the
                    // three lists must line up with bundelList by index.
                    for (i in 0 until bundelList?.size!!) {
                        bundlesList1 += mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }

                    // The bundle choices go under extension_attributes.bundle_options as a list of
                    // maps, one per bundled product.
                    extensionsMap["bundle_options"] = bundlesList1
                    cartOptions["extension_attributes"] = extensionsMap
                    cartItem.productOption = cartOptions
                }
            }
            // Observed with the activity as lifecycle owner, so the callback follows the activity
            // rather than this fragment's view.
            homeViewModel.addToCartCustomer(token, city, UpdateCart(cartItem))
                .observe(requireActivity(), Observer { res ->
                    when (res.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                                View.GONE
                            // A 400 carries a JSON error body whose "message" field is shown to
                            // the user.
                            if (res.data?.code() == 400) {
                                val jObjError = JSONObject(res.data.errorBody()?.string())
                                showLongToast(
                                    requireContext(),
                                    jObjError.getString("message")
                                )
                            }
                            if (res.data?.code() == 200) {

                                // A 200 counts as added only when the returned item has a
                                // non-empty sku; callApi() then runs.
                                if (res.data.body()?.sku?.isNotEmpty()!!) {
                                    showLongToast(
                                        requireContext(),
                                        "Item added to your Cart Successfully"
                                    )
                                    callApi()
                                }
                                // The bottom sheets close on any 200, whether or not the sku check
                                // passed.
                                closeBottomSheets()
                            }
                        }
                        Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                            View.VISIBLE
                        else -> {
                        }
                    }
                })
        } else {
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = sharedPrefInstance.getGuestCartID()
            val token = sharedPrefInstance.getGuestCartID()
            val city = sharedPrefInstance.getSelectedCityValue()

            if (isBundle) {
                if (bundelList != null) {
                    // The guest path parses bundle options the same way as the customer path:
                    // parts alternate id and selection, and each split must give exactly two
                    // parts.
                    for (i in 0 until bundelList?.size!!) {
                        listBundlesOptions += bundelList!![i]?.options?.get(0)?.toString()?.split("=")!!
                            .toTypedArray()
                        option_qty += bundelList!![i]?.qty.toString()
                    }

                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections +=
                                listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            option_id +=
                                listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                                    .toInt()
                        }
                    }

                    val cartOptions = mutableMapOf<String, Any>()
                    val extensionsMap = mutableMapOf<String, Any>()
                    var bundlesList1 = listOf<Any>()
                    for (i in 0 until bundelList?.size!!) {
                        bundlesList1 += mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }

                    extensionsMap["bundle_options"] = bundlesList1
                    cartOptions["extension_attributes"] = extensionsMap
                    cartItem.productOption = cartOptions
                }
            }

            homeViewModel.addToCartGuest(
                token, city, UpdateCart(cartItem)
            ).observe(requireActivity(), Observer { res ->
                when (res?.status) {
                    Status.SUCCESS -> {

                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                            View.GONE

                        // As in the customer path, a 400 carries a JSON body whose "message" is
                        // shown.
                        if (res.data?.code() == 400) {
                            val jObjError = JSONObject(res.data.errorBody()?.string())
                            showLongToast(
                                requireContext(),
                                jObjError.getString("message")
                            )
                        }

                        if (res.data?.code() == 200) {

                            // Success needs a 200 whose body has a non-empty sku.
                            if (res.data.body()?.sku?.isNotEmpty()!!) {
                                showLongToast(
                                    requireContext(),
                                    "Item added to your Cart Successfully"
                                )
                                callApi()
                            }
                        }
                    }
                    Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.VISIBLE
                    else -> {
                    }
                }

            })
        }
    }
}
