package com.solsato.mystore.ui.fragments.home

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.ui.adapter.browse.GetSelectedCategory
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.GetSelectedMenu
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.browse.BrowseViewModel
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.customviews.RangeSeekBar
import java.util.LinkedHashMap

// Product detail lookup and the add-to-cart logic used by the bottom sheet, which
// builds the cart item, adds bundle options and posts it for a customer or a guest.
class BrowseFragment() : Fragment(),
    GetSelectedMenu,
    GetSelectedCategory, SearchView.OnQueryTextListener, ConfigOptionsAdapter.ConfigSelectedListener,
    HomePageAdapter.HomePageProductClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    SelectedSortOption, GetSelectedFilter ,
    HomeProductsAdapter.ProductClickListener {

    private lateinit var viewModel: BrowseViewModel
    private lateinit var viewModelhome: HomeViewModel

    var bundelList = ArrayList<BundledProduct>()
    private var listBundlesOptions: List<Any> = emptyList()
    private var option_qty: List<Any> = emptyList()
    private var option_id: List<Any> = emptyList()
    private var option_selections: List<Any> = emptyList()
    private var isBundle = false

    private fun getProductDetail(quoteId: String, city: String) {
        // The observer is tied to this fragment's lifecycle, so results stop arriving after it is
        // destroyed.
        viewModel.getProductDetail(quoteId, city).observe(
            this,
            ProductDetailObserver(this)
        )
    }


    fun addToCartApiForBottomSheet(addedProduct: ProductDetailsResponse) {
        // The bottom sheet always adds exactly one unit.
        val qty = 1
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            // The customer call needs a "bearer " prefix on the stored token. A missing token
            // throws before any request is made.
            val accessToken: String =
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            val cartItem = CartItem()
            cartItem.setMSku(addedProduct.getProduct_sku())
            cartItem.setMQty(qty)
            //setQuoteID if its a customer
            cartItem.setMQuoteId(SharedPrefrenceManager.getSharedPrefInstance().userCartID)
            var updateCart: UpdateCart


            if (isBundle) {
                // add data inside the following format
                /* "product_option": {
                "extension_attributes": {
                    "bundle_options": [
                        {
                            "option_id": 17,
                            "option_selections": [
                                1777
                            ],
                            "option_qty": 2
                        }
                    ]
                }
            }*/
                //get data from the bundle list products

                for (i in 0 until bundelList.size) {
                    // Each bundled product's first option is read as text like "{17=1777}".
                    // Splitting on "=" gives "{17" and "1777}", so two entries are appended per
                    // product. A null option list throws here.
                    listBundlesOptions += bundelList[i]?.options?.get(0)?.toString()?.split("=")
                        ?.toTypedArray()!!
                    // The quantity is kept as its string form, so "option_qty" is posted as text,
                    // not as a number.
                    option_qty += bundelList[i]?.qty.toString()
                }

                // Even positions hold option ids and odd positions hold selections. For "{17",
                // "1777}" the braces are stripped, giving id 17 and selection "1777", so each id
                // stays paired by index with its selection.
                for (j in 0 until listBundlesOptions.size){
                    if (j%2 != 0){
                        option_selections += listBundlesOptions[j].toString().replace("{","").replace("}","")
                    }else{
                        // An id part that is not a plain integer throws NumberFormatException and
                        // aborts the add to cart.
                        option_id += listBundlesOptions[j].toString().replace("{","").replace("}","").toInt()

                    }

                }

                // LinkedHashMap keeps insertion order, so the nested product_option maps keep
                // their keys in the order shown in the format above.
                val superHashMap: MutableMap<String, Any> = LinkedHashMap()
                val productExtend: MutableMap<String, Any> = LinkedHashMap()

                var bundle_options: List<Any> = arrayListOf<String>()
                // Entry count of bundelList pairs option_id, option_selections and option_qty by
                // the same index to build one bundle_options element per product. An empty
                // bundelList yields an empty bundle_options list.
                for (count in 0 until bundelList.size) {
                    var bundleConstructor = mutableMapOf<String, Any>(
                        "option_id" to option_id[count],
                        "option_selections" to listOf( option_selections[count]),
                        "option_qty" to option_qty[count],
                    )
                    bundle_options += bundleConstructor
                }
                productExtend["bundle_options"] = bundle_options
                superHashMap["extension_attributes"] = productExtend

                cartItem.setProductOption(superHashMap)

            }

            updateCart = UpdateCart(cartItem)

            // The result is observed on the activity, so this throws if the fragment is no longer
            // attached.
            viewModelhome.addToCartCustomer(
                accessToken,
                city,
                updateCart
            ).observe(activity!!, AddToCartCustomerObserver(this, cartItem))

        } else {
            //GUEST CART:

            //Enter cartItem data inside constructor
            val cartItem = CartItem()
            cartItem.setMSku(addedProduct.getProduct_sku())
            cartItem.setMQty(qty)
            //SET GUEST CART ID as quoteID
            cartItem.setMQuoteId(SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID())
            // The guest cart id is used both as the item's quote id and as the request path value.
            val quoteId =
                SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val cityName =
                SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            var updateCart: UpdateCart

            // For a bundle product constructor looks like @productOption
            if (isBundle) {
                // add data inside the following format
                /* "product_option": {
                "extension_attributes": {
                    "bundle_options": [
                        {
                            "option_id": 17,
                            "option_selections": [
                                1777
                            ],
                            "option_qty": 2
                        }
                    ]
                }
            }*/
                for (i in 0 until bundelList.size) {
                    // Same parsing as the customer branch. The guest and customer payloads must
                    // stay identical in shape.
                    listBundlesOptions += bundelList[i]?.options?.get(0)?.toString()?.split("=")
                        ?.toTypedArray()!!
                    option_qty += bundelList[i]?.qty.toString()
                }

                for (j in 0 until listBundlesOptions.size){
                    if (j%2 != 0){
                        option_selections += listBundlesOptions[j].toString().replace("{","").replace("}","")
                    }else{
                        option_id += listBundlesOptions[j].toString().replace("{","").replace("}","").toInt()

                    }

                }

                val superHashMap: MutableMap<String, Any> = LinkedHashMap()
                val productExtend: MutableMap<String, Any> = LinkedHashMap()

                var bundle_options: List<Any> = arrayListOf<String>()
                for (count in 0 until bundelList.size) {
                    var bundleConstructor = mutableMapOf<String, Any>(
                        "option_id" to option_id[count],
                        "option_selections" to listOf( option_selections[count]),
                        "option_qty" to option_qty[count],
                    )
                    bundle_options += bundleConstructor
                }
                productExtend["bundle_options"] = bundle_options
                superHashMap["extension_attributes"] = productExtend



                cartItem.setProductOption(superHashMap)
            }

            //for simple products same constuctor is used but return only cartItem
            updateCart = UpdateCart(cartItem)

            viewModelhome.addToCartGuest(
                quoteId,
                cityName,
                updateCart
            )
                .observe(
                    activity!!,
                    AddToCartGuestObserver(this, cartItem)
                )
        }
    }
}
