package com.solsato.mystore.ui.activity.productsList

import android.os.Build
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.productslist.ProductsListViewModel
import com.solsato.mystore.utils.ErrorHandler
import com.solsato.mystore.utils.FirebaseEventsManager
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.customviews.RangeSeekBar

/**
 * Product listing screen. It also handles sort, filter, config option and price range callbacks.
 */
class ProductListActivity : BaseActivity(), SelectedSortOption, HomeProductsAdapter.ProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener, GetSelectedFilter,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
    private lateinit var viewModel: ProductsListViewModel

    /**
     * Ids and selections parsed from bundle options. These lists are only ever appended to in this
     * file. The request loops read positions 0 until bundelList.size, so entries from an earlier
     * call come before new ones.
     */
    var option_id: List<*> = emptyList<Any?>()
    var option_selections: List<*> = emptyList<Any?>()

    /**
     * Raw halves of each split option string, in order id, selection, id, selection. option_qty
     * holds one quantity string per bundled product.
     */
    var listBundlesOptions: List<*> = emptyList<Any?>()
    var option_qty: List<*> = emptyList<Any?>()

    /**
     * Selects the bundle path in the cart calls. When it is false, bundelList is ignored.
     */
    private var isBundle = false
    var bundelList: ArrayList<BundledProduct>? = ArrayList()

    /**
     * Adds one unit of the product to the cart and proceeds straight to buy-now. Guests use the
     * guest cart id as the quote id. Customers use their access token sent as a bearer header.
     */
    fun buyNowAPIBttomSheet(mProduct: ProductDetailsResponse) {
        // Guest buy now
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val cartItem = CartItem()
            cartItem.mSku = mProduct.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            // Guest buy-now passes guestCartID and the selected city through even if they are
            // null.
            val quoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val selectedCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // bundle product buy now

            if (isBundle) {
                if (bundelList != null) {
                    // each option string looks like "{id=selection}": split into id / selection pairs
                    for (k in 0 until bundelList?.size!!) {
                        // options[0] is read as text and split on "=". For example "{12=34}" gives
                        // "{12" and "34}". This throws if options is null or empty. A string
                        // without exactly one "=" shifts every later id/selection pair.
                        listBundlesOptions = listBundlesOptions + bundelList!![k]?.options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                        // A null qty is stored as the text "null".
                        option_qty = option_qty + bundelList!![k]?.qty.toString()
                    }
                    for (element in listBundlesOptions.indices) {
                        // Odd positions are selections and even positions are ids. Braces are
                        // stripped from both. An id that is not numeric makes toInt throw
                        // NumberFormatException.
                        if (element % 2 != 0)
                            option_selections += listBundlesOptions[element].toString()
                                .replace("{", "").replace("}", "")
                        else option_id += listBundlesOptions[element].toString().replace("{", "")
                            .replace("}", "").toInt()
                    }


                    val mainmap = mutableMapOf<String, Any>()
                    val extensionAttributes = mutableMapOf<String, Any>()

                    var mainListBundles: List<Map<String, *>> = mutableListOf<Map<String, Any>>()
                    for (k in 0 until bundelList?.size!!) {
                        // One entry per bundled product. For example, id 12, selection "34" and
                        // qty "1" become {option_id=12, option_selections=["34"], option_qty="1"}.
                        mainListBundles += mutableMapOf(
                            "option_id" to option_id[k],
                            "option_selections" to listOf(option_selections[k]),
                            "option_qty" to option_qty[k]
                        )
                    }

                    extensionAttributes["bundle_options"] = (mainListBundles)
                    mainmap["extension_attributes"] = extensionAttributes

                    // Sent shape: {extension_attributes: {bundle_options: [...]}}. Non-bundle
                    // items leave productOption unset.
                    cartItem.productOption = mainmap
                }
            }
            addToCartGuestBuyNow(quoteId, selectedCity, true, UpdateCart(cartItem))
        } else {
            val cartItem = CartItem()
            cartItem.mSku = mProduct.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
            // Throws if a customer has no access token stored.
            val quoteId = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            // Header form expected by the customer endpoints: "bearer <token>".
            val token = "bearer $quoteId"
            val selectedCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // bundle product buy now
            if (isBundle) {
                if (bundelList != null) {
                    for (k in 0 until bundelList?.size!!) {
                        listBundlesOptions = listBundlesOptions + bundelList!![k]?.options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![k]?.qty.toString()
                    }
                    for (element in listBundlesOptions.indices) {
                        if (element % 2 != 0)
                            option_selections += listBundlesOptions[element].toString()
                                .replace("{", "").replace("}", "")
                        else option_id += listBundlesOptions[element].toString().replace("{", "")
                            .replace("}", "").toInt()
                    }


                    val mainmap = mutableMapOf<String, Any>()
                    val extensionAttributes = mutableMapOf<String, Any>()

                    var mainListBundles: List<Map<String, *>> = mutableListOf<Map<String, Any>>()
                    for (k in 0 until bundelList?.size!!) {
                        mainListBundles += mutableMapOf(
                            "option_id" to option_id[k],
                            "option_selections" to listOf(option_selections[k]),
                            "option_qty" to option_qty[k]
                        )
                    }

                    extensionAttributes["bundle_options"] = (mainListBundles)
                    mainmap["extension_attributes"] = extensionAttributes

                    cartItem.productOption = mainmap
                }
            }
            addToCartCustomerBuyNow(token, selectedCity, true, UpdateCart(cartItem))
        }
    }

    /**
     * Adds one unit of the product to the cart and refreshes the bottom sheet from the first
     * product in the response. Unlike buy-now, it requires a non-null city and cart id on both
     * paths.
     */
    fun addToCartApiForBottomSheet(mProduct: ProductDetailsResponse) {

        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val token = "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!

            //  need to call addtocart Api
            var cartItem = CartItem()
            cartItem.mSku = mProduct.product_sku
            cartItem.mQty = 1
            // The quote id comes from userCartID here. The bearer token identifies the customer.
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID!!


            // bundle product for customer
            if (isBundle) {
                if (bundelList != null) {
                    for (k in 0 until bundelList?.size!!) {
                        listBundlesOptions = listBundlesOptions + bundelList!![k]?.options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![k]?.qty.toString()
                    }
                    for (element in listBundlesOptions.indices) {
                        if (element % 2 != 0)
                            option_selections += listBundlesOptions[element].toString()
                                .replace("{", "").replace("}", "")
                        else option_id += listBundlesOptions[element].toString().replace("{", "")
                            .replace("}", "").toInt()
                    }


                    val mainmap = mutableMapOf<String, Any>()
                    val extensionAttributes = mutableMapOf<String, Any>()

                    var mainListBundles: List<Map<String, *>> = mutableListOf<Map<String, Any>>()
                    for (k in 0 until bundelList?.size!!) {
                        mainListBundles += mutableMapOf(
                            "option_id" to option_id[k],
                            "option_selections" to listOf(option_selections[k]),
                            "option_qty" to option_qty[k]
                        )
                    }

                    extensionAttributes["bundle_options"] = (mainListBundles)
                    mainmap["extension_attributes"] = extensionAttributes

                    cartItem.productOption = mainmap
                }
            }
            // The observer is tied to this activity's lifecycle. Updates stop once it is
            // destroyed.
            viewModel.addToCartCustomer(token, city, UpdateCart(cartItem)).observe(
                this
            ) { it ->
                when (it.status)
                {
                    Resource.Status.SUCCESS -> {

                        if (it.data != null)
                        {
                            if (it.data.code() == 200) {
                                // Throws if the body or its success flag is null on a 200
                                // response.
                                if(it.data.body()?.success!!)
                                {
                                    val newList: MutableList<ProductDetailsResponse?> = ArrayList()
                                    // Only the first returned product is used for the adapter,
                                    // analytics and the bottom sheet.
                                    newList.add(it.data.body()?.products?.get(0)?.product)
                                    homePageProductAdapter.buynowProductList = newList[0]

                                    // Analytics are sent only on API 19 and above.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        FirebaseEventsManager.addToCartEvent(
                                            it.data.body()?.products?.get(0)?.product,
                                            cartItem?.mQty.toString()!!, null,
                                            progressObserving, this
                                        )
                                    }
                                    // isCustomer is read again when the response arrives, so the
                                    // stored cart id goes to whichever cart type is current at
                                    // that moment.
                                    if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer)
                                        SharedPrefrenceManager.getSharedPrefInstance()
                                            .setCartIDFromAddToCart(
                                                it.data.body()?.products?.get(0)?.bags?.mQuoteId, true
                                            )
                                    else
                                        SharedPrefrenceManager.getSharedPrefInstance()
                                            .setCartIDFromAddToCart(
                                                it.data.body()?.products?.get(0)?.bags?.mQuoteId, false
                                            )


                                    // The cast holds because newList was created as an ArrayList.
                                    cartOperationsForBottomSheet.addToCartOperation(
                                        this, newList as ArrayList<ProductDetailsResponse?>,
                                        true
                                    )
                                }
                                else
                                {
                                    // The first server error message is shown whenever the error
                                    // list is non-null. Otherwise the generic message is shown.
                                    if(it.data.body()?.messages?.error?.isNotEmpty() == true || it.data.body()?.messages?.error != null)
                                        showSuccessStatus(it.data.body()?.messages?.error?.get(0)?.message.toString())
                                    else
                                        showSuccessStatus(ErrorHandler.SOMETHING_WRONG)
                                }

                            }
                            else if (
                                it.data.code() == 401 ||
                                it.data.code() == 403  || it.data.code() == 500
                            ) {
                                // Only 401, 403 and 500 are routed to handleError. Any other
                                // non-200 code gives the user no feedback here.
                                handleError(it.data)
                            }
                        }
                    }
                    // Transport or parsing failures arrive here rather than as an HTTP code.
                    Resource.Status.ERROR -> {
                        handleException(it.message, it.error)
                    }
                    // No progress indicator is driven from the loading state.
                    Resource.Status.LOADING -> {
                    }
                }
            }
        } else {
            // need to call guestCartApi

            var cartItem = CartItem()
            cartItem.mSku = mProduct.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            // Unlike the guest buy-now path, a missing guest cart id or city throws here.
            val quoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!

            // bundle product for guest
            if (isBundle) {
                if (bundelList != null) {
                    for (k in 0 until bundelList?.size!!) {
                        listBundlesOptions = listBundlesOptions + bundelList!![k]?.options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![k]?.qty.toString()
                    }
                    for (element in listBundlesOptions.indices) {
                        if (element % 2 != 0)
                            option_selections += listBundlesOptions[element].toString()
                                .replace("{", "").replace("}", "")
                        else option_id += listBundlesOptions[element].toString().replace("{", "")
                            .replace("}", "").toInt()
                    }


                    val mainmap = mutableMapOf<String, Any>()
                    val extensionAttributes = mutableMapOf<String, Any>()

                    var mainListBundles: List<Map<String, *>> = mutableListOf<Map<String, Any>>()
                    for (k in 0 until bundelList?.size!!) {
                        mainListBundles += mutableMapOf(
                            "option_id" to option_id[k],
                            "option_selections" to listOf(option_selections[k]),
                            "option_qty" to option_qty[k]
                        )
                    }

                    extensionAttributes["bundle_options"] = (mainListBundles)
                    mainmap["extension_attributes"] = extensionAttributes

                    cartItem.productOption = mainmap
                }
            }

            viewModel.addToCartGuest(quoteId, city, UpdateCart(cartItem)).observe(
                this
            ) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        if (it.data != null) {
                            if (it.data.code() == 200) {
                                if(it.data.body()?.success!!)
                                {
                                    val newList: MutableList<ProductDetailsResponse?> = ArrayList()
                                    newList.add(it.data.body()?.products?.get(0)?.product)
                                    homePageProductAdapter.buynowProductList = newList[0]

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        FirebaseEventsManager.addToCartEvent(
                                            it.data.body()?.products?.get(0)?.product,
                                            cartItem?.mQty.toString()!!, null,
                                            progressObserving, this
                                        )
                                    }
                                    if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer)
                                        SharedPrefrenceManager.getSharedPrefInstance()
                                            .setCartIDFromAddToCart(
                                                it.data.body()?.products?.get(0)?.bags?.mQuoteId, true
                                            )
                                    else
                                        SharedPrefrenceManager.getSharedPrefInstance()
                                            .setCartIDFromAddToCart(
                                                it.data.body()?.products?.get(0)?.bags?.mQuoteId, false
                                            )

                                    // Only the guest path also requires the code inside the body
                                    // to be 200 before updating the bottom sheet. The cart id has
                                    // already been saved either way.
                                    if (it.data.body()?.code == 200)
                                        cartOperationsForBottomSheet.addToCartOperation(
                                            this, newList as ArrayList<ProductDetailsResponse?>,
                                            true
                                        )
                                }
                                else
                                {
                                    if(it.data.body()?.messages?.error?.isNotEmpty() == true || it.data.body()?.messages?.error != null)
                                        showSuccessStatus(it.data.body()?.messages?.error?.get(0)?.message.toString())
                                    else
                                        showSuccessStatus(ErrorHandler.SOMETHING_WRONG)
                                }
                            } else if (
                                it.data.code() == 401 ||
                                it.data.code() == 403  || it.data.code() == 500
                            ) {
                                handleError(it.data)
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        handleException(it.message, it.error)
                    }
                    Resource.Status.LOADING -> {
                    }
                }
            }

        }
    }
}
