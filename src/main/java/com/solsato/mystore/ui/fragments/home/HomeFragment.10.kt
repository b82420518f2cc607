package com.solsato.mystore.ui.fragments.home

import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponse
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponseItem
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.showShortToast
import java.text.DecimalFormat
import org.json.JSONObject
import retrofit2.Response

class HomeFragment : Fragment(), GetSelectedMenu, SearchView.OnQueryTextListener,
    SelectedSortOption, HomePageAdapter.HomePageProductClickListener, HomeProductsAdapter.ProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    ConfigOptionsAdapter.ConfigSelectedListener, GetSelectedFilter {

    private lateinit var viewModel: HomeViewModel
    private lateinit var rangeSeek: RangeSeekBar<Number>
    private var isBundle = false

    private var TAG: String = "mystore"

    private var filterOptionsList = ArrayList<FilterOptionsResponseItem>()

    private val sendFormat: DecimalFormat = DecimalFormat("0.0")
    var bundelList = arrayListOf<BundledProduct>()
    private var listBundlesOptions: List<Any> = listOf()
    private var option_qty: List<Any> = listOf()
    private var option_id: List<Any> = listOf()
    private var option_selections: List<Any> = listOf()

    /**
     * Adds one unit of the product. Customers use their cart and a bearer token, guests use the
     * guest cart id.
     */
    private fun addtoCartAPI(product: Product) {
        clearBundleList()
        addBundleList(product)
        val qty: Int = 1
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val customerAccessToken: String =
                SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            // The token is sent with a "bearer " prefix.
            val bearerToken: String = "bearer $customerAccessToken"

            val selectedCityValue: String =
                SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = qty
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            // These option lists are fields that are appended to here, never reassigned empty, so
            // they still hold whatever earlier calls added.
            if (isBundle) {
                for (i in 0 until bundelList.size) {

                    // Each bundle item adds the pieces of its first option's string split on "=",
                    // so "{12=34}" adds "{12" and "34}". A null options list throws here.
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i].options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                    option_qty = option_qty + bundelList[i].qty.toString()

                }

                // Options are split as "id=selection": even indices hold ids, odd indices selections
                for (i in 0 until listBundlesOptions.size) {
                    if (i % 2 != 0) {
                        option_selections +=
                            listBundlesOptions[i].toString().replace("{", "").replace("}", "")

                    } else {
                        // After braces are stripped, "{12" becomes id 12. A non-numeric id throws
                        // NumberFormatException.
                        option_id +=
                            listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                                .toInt()

                    }

                }
                val map: MutableMap<String, Any> = mutableMapOf()
                val map1: MutableMap<String, Any> = mutableMapOf()
                var list: List<Any> = listOf()

                // The i-th id, selection and qty are paired by position, so each option must split
                // into exactly two pieces or the pairs shift.
                for (i in 0 until bundelList.size) {
                    list += mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty" to option_qty[i]

                    )

                }

                // This builds {"extension_attributes": {"bundle_options": [{option_id,
                // option_selections: [..], option_qty}]}}.
                map1.put("bundle_options", list)
                map.put("extension_attributes", map1)
                cartItem.productOption = map

            }

            // The activity is the lifecycle owner, so this observer follows the activity's
            // lifecycle, not the fragment's.
            viewModel.addToCartCustomer(bearerToken,
                selectedCityValue,
                UpdateCart(cartItem))
                .observe(activity!!, AddToCartObserver(this, cartItem))

        } else {

            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = qty
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

            val guestCartID: String =
                SharedPrefrenceManager.getSharedPrefInstance().guestCartID

            val selectedCityValue: String =
                SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                for (i in 0 until bundelList.size) {
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i].options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                    option_qty = option_qty + bundelList[i].qty.toString()

                }

                // Options are split as "id=selection": even indices hold ids, odd indices selections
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
                val map: MutableMap<String, Any> = mutableMapOf()
                val map1: MutableMap<String, Any> = mutableMapOf()
                var list: List<Any> = listOf()

                for (i in 0 until bundelList.size) {
                    list += mutableMapOf(
                        "option_id" to option_id[i], "option_selections" to listOf(option_selections[i]),
                        "option_qty" to option_qty[i]

                    )

                }

                map1.put("bundle_options", list)
                map.put("extension_attributes", map1)
                cartItem.productOption = map


            }

            // The guest cart id serves as both the cart to post to and the item's quote id.
            viewModel.addToCartGuest(guestCartID, selectedCityValue, UpdateCart(cartItem))
                .observe(activity!!, AddToGuestCartObserver(this, cartItem))
        }
    }


    fun getFilterListOptions(searchTerm: String) {
        viewModel.getFilterOptions(searchTerm).observe(this,
            Observer<Resource<Response<FilterOptionsResponse>>?> { resource ->
                if (resource != null) {

                    when (resource.status) {
                        Status.SUCCESS -> {
                            // On a 400 the message comes from the JSON error body, not body().
                            if (resource.data?.code() == 400) {
                                showShortToast(context!!,
                                    "${JSONObject(resource.data?.errorBody()?.string()).getString("message")}")

                            }

                            Log.v(TAG, "filteroprion:${resource.data?.body()?.size}")
                            if (resource.data?.code() == 200) {
                                // An empty body leaves the price range and filter options as they
                                // were.
                                if (!resource.data!!.body()!!.isEmpty()) {

                                    // In the first item, option 0 holds the minimum price and
                                    // option 1 the maximum. A null value falls back to 0.0f, and
                                    // fewer than two options throws.
                                    val min_value =
                                        resource.data?.body()?.get(0)?.options?.get(0)?.value?.toFloat()
                                            ?: 0.0f

                                    val max_value =
                                        resource.data?.body()?.get(0)?.options?.get(1)?.value?.toFloat()
                                            ?: 0.0f
                                    showPriceRange(min_value, max_value)

                                    // The list is cleared first so repeated searches don't pile up
                                    // old options.
                                    filterOptionsList.clear()
                                    // The first item holds the price range, the rest are filter options
                                    resource.data?.body()!!.forEachIndexed { indexInMap, entry ->
                                        if (indexInMap!=0)
                                        filterOptionsList.add(entry)
                                    }
                                    showFilterOptions(filterOptionsList)


                                }


                            }
                        }
                        Status.LOADING -> {

                        }
                        Status.ERROR -> {
                            // Any error status shows this toast whatever the cause.
                            Toast.makeText(context!!, "Error, No Data", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })

    }


    private fun showPriceRange(min_value: Float, max_value: Float) {

        // The raw float is shown, so 10 appears as "10.0".
        view!!.findViewById<TextView>(R.id.from_price).text = "" + min_value

        view!!.findViewById<TextView>(R.id.to_price).text = "" + max_value
        // A freshly loaded range counts as unchanged price.
        viewModel.priceChanged = false
        // The "0.0" pattern keeps one decimal, so 12.34 is sent as "12.3" and 5 as "5.0".
        viewModel.minPrice = sendFormat.format(min_value)

        viewModel.maxPrice = sendFormat.format(max_value)

        // The old selection is reset before the new bounds are applied.
        rangeSeek.resetSelectedValues()

        rangeSeek.setRangeValues(
            min_value,
            max_value
        )

    }
}
