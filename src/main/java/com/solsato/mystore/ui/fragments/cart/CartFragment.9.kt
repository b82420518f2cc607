package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cart.CartResponseItem
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE
import retrofit2.Response

/**
 * Cart screen that reacts to row swipes, product clicks and option choices, and builds add-to-cart
 * requests for either a signed-in customer or a guest.
 */
class CartFragment : Fragment(), CartProductListAdapter.DeleteCart,
    HomePageAdapter.HomePageProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener,
RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    private lateinit var cartProductListAdapter: CartProductListAdapter
    private lateinit var viewModel: HomeViewModel
    /**
     * When true, add-to-cart requests carry bundle options built from bundelList; when false, only
     * SKU, quantity and cart ID are sent.
     */
    private var isBundle = false
    var bundelList: ArrayList<BundledProduct?>? = ArrayList()
    /**
     * Each option string is split into alternating pieces, so ids land at even indexes and
     * selections at odd ones.
     */
    private var listBundlesOptions = emptyList<Any>()
    private var option_id = emptyList<Any>()
    private var option_selections = emptyList<Any>()
    private var option_qty = emptyList<Any>()

    /**
     * Always adds quantity 1 of the shown SKU; the customer branch targets userCartID with a
     * bearer token, the guest branch targets guestCartID.
     */
    private fun addToCartApiForBottomSheet(
        productDetailWeb: ProductDetailsResponse

    ) {
        var bearerToken: String

        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            // Throws if a customer has no stored access token.
            bearerToken =
                SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            // The header value is "bearer " followed by the token.
            bearerToken = "bearer $bearerToken"
            val CITYCOOKIE = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            val cartsingleitemCustomer = CartItem()
            cartsingleitemCustomer.mSku = productDetailWeb.product_sku
            cartsingleitemCustomer.mQty = 1
            cartsingleitemCustomer.mQuoteId =
                SharedPrefrenceManager.getSharedPrefInstance().userCartID
            if (isBundle) {
                if (bundelList != null) {
                    val arrsize = bundelList?.size!!

                    // each option string has the form "{id}={selection}"
                    for (i in 0 until arrsize) {
                        // "{5}={12}" splits into "{5}" and "{12}"; a null entry or null options
                        // throws here, and an empty options list throws on get(0).
                        listBundlesOptions = listBundlesOptions + bundelList!![i]?.options?.get(0)
                            ?.toString()
                            ?.split("=")?.toTypedArray()!!
                        // One quantity per bundle entry, kept in the same order as the entries.
                        option_qty =
                            option_qty + bundelList!![i]?.qty.toString()
                    }


                    for (i in listBundlesOptions.indices) {
                        // Odd indexes become selections as strings ("12"); even indexes become ids
                        // parsed as Int (5), which throws if the text isn't numeric.
                        if (i % 2 != 0) option_selections =
                            option_selections + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "")
                        else option_id =
                            option_id + listBundlesOptions[i].toString()
                            .replace("{", "").replace("}", "").toInt()
                    }
                    val productOption = mutableMapOf<String, Any>()
                    val extensionAttributes = mutableMapOf<String, Any>()
                    val bundleOptions = mutableListOf<Any>()

                    // Index i pairs the i-th id, selection and quantity, which holds when every
                    // option string splits into exactly two pieces.
                    for (i in 0 until bundelList?.size!!) {
                        val bundleOption = mutableMapOf<String, Any>()
                        bundleOption["option_id"] = option_id.get(i)
                        // The selection is wrapped in a one-element list, because each
                        // option_selections value is a list.
                        bundleOption["option_selections"] = listOf(option_selections.get(i))
                        bundleOption["option_qty"] = option_qty.get(i)
                        bundleOptions.add(bundleOption)
                    }
                    extensionAttributes["bundle_options"] = bundleOptions
                    productOption["extension_attributes"] = extensionAttributes
                    // Sent as product_option.extension_attributes.bundle_options, one map per
                    // bundle entry.
                    cartsingleitemCustomer.setProductOption(productOption)
                }
            }
            var singleItemRequestCustomer = UpdateCart(cartsingleitemCustomer)
            // Observed with the activity as lifecycle owner, so this throws if the fragment is no
            // longer attached.
            viewModel.addToCartCustomer(
                bearerToken,
                CITYCOOKIE,
                singleItemRequestCustomer
            ).observe(activity!!,
                AddToCartBottomSheetObserver1(this, cartsingleitemCustomer)
            )
        } else {
            val cartSingleItemGuest = CartItem()
            cartSingleItemGuest.mSku = productDetailWeb.product_sku
            cartSingleItemGuest.mQty = 1
            cartSingleItemGuest.mQuoteId =
                SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            // The guest cart ID is sent both in the item and as a separate argument to the guest
            // call.
            val guestCartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val CITYCOOKIE = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                if (bundelList != null) {
                    val arrsize = bundelList?.size!!

                    // each option string has the form "{id}={selection}"
                    for (i in 0 until arrsize) {

                        listBundlesOptions = listBundlesOptions + bundelList!![i]?.options?.get(0)
                            ?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty =
                            option_qty + bundelList!![i]?.qty.toString()
                    }


                    for (i in listBundlesOptions.indices) {
                        if (i % 2 != 0) option_selections =
                            option_selections + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "")
                        else option_id =
                            option_id + listBundlesOptions[i].toString()
                            .replace("{", "").replace("}", "").toInt()
                    }
                    val productOption = mutableMapOf<String, Any>()
                    val extensionAttributes = mutableMapOf<String, Any>()
                    val bundleOptions = mutableListOf<Any>()

                    for (i in 0 until bundelList?.size!!) {
                        val bundleOption = mutableMapOf<String, Any>()
                        bundleOption["option_id"] = option_id.get(i)
                        bundleOption["option_selections"] = listOf(option_selections.get(i))
                        bundleOption["option_qty"] = option_qty.get(i)
                        bundleOptions.add(bundleOption)
                    }
                    extensionAttributes["bundle_options"] = bundleOptions
                    productOption["extension_attributes"] = extensionAttributes
                    cartSingleItemGuest.setProductOption(productOption)
                }
            }
            viewModel.addToCartGuest(guestCartID, CITYCOOKIE, UpdateCart(cartSingleItemGuest))
                .observe(
                    activity!!,
                    AddToCartBottomSheetObserver2(this, cartSingleItemGuest)
                )
        }
    }

    /**
     * Chooses the customer or guest endpoint from the stored isCustomer flag; the token argument
     * is passed through unchanged in both branches.
     */
    private fun addSimProductItemToCustomerCart(token: String, city: String, cartItemsCustomer: UpdateCart) {
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            viewModel.addSimProductItemToCustomerCart(token, city, cartItemsCustomer)
                .observe(this,
                    object : Observer<Resource<Response<BagsListtResponse>>?> {
                        override fun onChanged(
                            response: Resource<Response<BagsListtResponse>>?
                        ) {
                            // A null response matches no branch, so nothing changes on screen.
                            when (response?.status) {
                                Status.SUCCESS -> {
                                    view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                                    // Success with a status other than 200 hides the loader
                                    // without a toast.
                                    if (response.data?.code() == 200) {
                                        // Any language other than English gets the Arabic message.
                                        if (SharedPrefrenceManager.getSharedPrefInstance()
                                                .deviceLanguage == LANGUAGE.EN.savedName) {
                                            Toast.makeText(context!!, "Item added to your Cart Successfully", Toast.LENGTH_LONG).show()
                                        } else {
                                            Toast.makeText(context!!, "تم اضافة المنتج للسلة بنجاح", Toast.LENGTH_LONG).show()
                                        }
                                    }
                                    // In the customer branch the sheets close on every success; in
                                    // the guest branch they close only on a 200 reply.
                                    closeBottomSheets()
                                }

                                Status.ERROR -> {
                                    view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE


                                }

                                Status.LOADING -> {
                                    view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE

                                }
                            }
                        }

                    })
        } else {
            viewModel!!.addSimProductItemToGuestCart(
                token, city, cartItemsCustomer
            ).observe(
                this,
                object : Observer<Resource<Response<BagsListtResponse>>?> {
                    override fun onChanged(
                        response: Resource<Response<BagsListtResponse>>?
                    ) {
                        when (response?.status) {
                            Status.SUCCESS -> {
                                view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                                    View.GONE
                                if (response.data?.code() == 200) {
                                    if (SharedPrefrenceManager.getSharedPrefInstance()
                                            .deviceLanguage == LANGUAGE.EN.savedName
                                    ) {
                                        // The toast context is taken from a view in the fragment's
                                        // layout, so this needs the view to still exist.
                                        Toast.makeText(
                                            view!!.findViewById<ImageView>(R.id.imgBannerView).context,
                                            "Item added to your Cart Successfully",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    } else {
                                        Toast.makeText(
                                            view!!.findViewById<ImageView>(R.id.imgBannerView).context,
                                            "تم اضافة المنتج للسلة بنجاح",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                    closeBottomSheets()
                                }
                            }

                            Status.ERROR -> {
                                view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                                    View.GONE

                            }

                            Status.LOADING -> view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                                View.VISIBLE
                            else -> {
                            }
                        }
                    }
                })
        }
    }

    /**
     * Only data rows are handled; swipes on any other holder type are ignored.
     */
    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int,
        position: Int
    ) {
        if (viewHolder is CartProductListAdapter.DataViewHolder) {

            // Item details and the index are read before deleteCart, because after removal the
            // same position refers to a different item.
            val name: String = cartProductListAdapter.list[viewHolder.getAdapterPosition()].name
            val productData: CartResponseItem = cartProductListAdapter.list[viewHolder.getAdapterPosition()]
            val deletedIndex: Int = viewHolder.getAdapterPosition()
            cartProductListAdapter.deleteCart(viewHolder.getAdapterPosition())
        }
    }

    /**
     * Required by HomePageProductClickListener; wishlist and pre-order actions do nothing on this
     * screen.
     */
    override fun addtoWishlist(product: Product, position: Int) {
    }

    override fun preOrderProds(product: Product, position: Int) {
    }

    override fun removefromWishlist(product: Product, position: Int) {
    }
}
