package com.solsato.mystore.ui.fragments.cart

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cart.CartResponseItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.widgetAPI.NewArrivals
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject

// Cart screen: loads the customer and guest carts, shows the cart list and totals,
// and removes, adds or updates items, reacting to the state of each request.
class CartFragment : Fragment(), CartProductListAdapter.DeleteCart,
    HomePageAdapter.HomePageProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    private var homeList: ArrayList<NewArrivals> = ArrayList()
    /**
     * Holds the cart as last loaded from the server. It is the same list handed to the adapter.
     */
    private var arrCartItemResponseItem: ArrayList<CartResponseItem> = ArrayList()
    private lateinit var viewModel: HomeViewModel
    private lateinit var homePageAdapter: HomePageAdapter
    /**
     * viewModel and both adapters are lateinit. Any call here before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cartProductListAdapter: CartProductListAdapter

    /**
     * customerToken is expected to already include the "bearer " prefix, as every caller in this
     * class builds it.
     */
    private fun getCustomerCartAPI(customerToken: String) {
        viewModel.getCustomerCartAPI(
            customerToken,
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        ).observe(
            this,
            { cartApiResponse ->
                when (cartApiResponse?.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        // Counts units, not lines. Items with qty 2 and 3 give a badge count of 5.
                        var isConnected = 0
                        // A 400 or 404 on the customer cart ends the session. The server's
                        // "message" field is shown, then the user is logged out and the empty-cart
                        // layout and widgets are shown. The error body is read only here, since a
                        // response body can be consumed once.
                        if (cartApiResponse.data?.code() == 400 || cartApiResponse.data?.code() == 404) {
                            context!!.showShortToast(
                                "" + JSONObject(cartApiResponse.data!!.errorBody()?.string()).getString(
                                    "message"
                                )
                            )
                            (activity as HomeActivity).logOut()
                            // requireView throws if the fragment has no view when the callback
                            // runs.
                            requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.GONE
                            requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.VISIBLE
                            getWidgetsAPI()
                        }
                        // Codes other than 200, 400 and 404 change neither the layout nor the cart
                        // count.
                        if (cartApiResponse.data?.code() == 200) {
                            if (cartApiResponse.data!!.body()!!.isNotEmpty()) {
                                // The first item's quote_id is stored as the customer cart ID only
                                // for a customer session. Guests keep their own cart ID.
                                if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                                    SharedPrefrenceManager.getSharedPrefInstance()
                                        .setCustomerCartID(
                                            cartApiResponse.data!!.body()!![0].quote_id
                                        )
                                }
                                requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.GONE
                                requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.VISIBLE
                                // Clearing first makes each reload replace the list, so items
                                // removed on the server disappear and nothing is listed twice.
                                arrCartItemResponseItem.clear()
                                arrCartItemResponseItem.addAll(cartApiResponse.data?.body()!!)
                                showCartproductList(arrCartItemResponseItem)
                                for (i in arrCartItemResponseItem.indices) {
                                    isConnected += arrCartItemResponseItem[i].qty
                                }
                                SharedPrefrenceManager.getSharedPrefInstance()
                                    .setCartCount(isConnected)
                                (activity as HomeActivity).showCartCount()
                            } else {
                                // An empty cart resets the stored count to 0 before the badge is
                                // refreshed, so it cannot show a stale number.
                                SharedPrefrenceManager.getSharedPrefInstance().setCartCount(0)
                                (activity as HomeActivity).showCartCount()
                                requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.GONE
                                requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.VISIBLE
                                getWidgetsAPI()
                            }
                        }
                    }
                    Status.ERROR -> {
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Guest counterpart of getCustomerCartAPI. It does no logout handling and does not store a
     * cart ID.
     */
    private fun getGuestCartAPI(guestCartId: String) {
        viewModel.getGuestCart(
            guestCartId,
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        ).observe(
            this,
            { cartApiResponse ->
                when (cartApiResponse?.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                            var isConnected = 0
                            // The guest cart is not branched on status code. Any successful result
                            // must carry a non-null body.
                            if (cartApiResponse.data!!.body()!!.isNotEmpty()) {
                                requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.GONE
                                requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.VISIBLE
                                arrCartItemResponseItem.clear()
                                arrCartItemResponseItem.addAll(cartApiResponse.data?.body()!!)
                                showCartproductList(arrCartItemResponseItem)
                                for (i in arrCartItemResponseItem.indices) {
                                    isConnected += arrCartItemResponseItem[i].qty
                                }
                                SharedPrefrenceManager.getSharedPrefInstance()
                                    .setCartCount(isConnected)
                                (activity as HomeActivity).showCartCount()
                            } else {
                                SharedPrefrenceManager.getSharedPrefInstance().setCartCount(0)
                                (activity as HomeActivity).showCartCount()
                                requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.GONE
                                requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.VISIBLE
                                getWidgetsAPI()
                            }
                    }
                    Status.ERROR -> {
                    }
                    else -> {
                    }
                }
            })
    }



    private fun showCartproductList(cartProductResponse: ArrayList<CartResponseItem>) {
       if (cartProductResponse.size > 0) {
           // The total comes from the first item's extension_attributes as "<net_amount>
           // <currency_code>". For example, net_amount "150.00" gives "150.00" followed by a space
           // and the currency code. On an empty list the label and adapter keep their previous
           // content, so callers switch to the empty-cart layout instead.
           requireView().findViewById<TextView>(R.id.lblTotalCart).text = (cartProductResponse[0].extension_attributes.net_amount + " " + cartProductResponse[0].extension_attributes.currency_code)
           cartProductListAdapter.addCartList(cartProductResponse)
           cartProductListAdapter.notifyDataSetChanged()
       }
    }

    /**
     * Items and titles go to the adapter separately, so both lists must line up before the full
     * refresh.
     */
    private fun showHomePage(homeList: List<NewArrivals>,homeListTitles: List<String>) {
        homePageAdapter.addHomeList(homeList)
        homePageAdapter.addHomeListTitles(homeListTitles)
        homePageAdapter.notifyDataSetChanged()
    }

    private fun removeCustomerItemFromCart(customerToken: String, itemId: String) {
        viewModel.deleteCustomerItemFromCart(customerToken, itemId)
            .observe(this,
                { cartApiResponse ->
                    when (cartApiResponse?.status) {
                        Status.LOADING -> {
                            // The loader is shown while the request is in flight and hidden on
                            // SUCCESS.
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            Toast.makeText(
                                context,
                                getString(R.string.successfully_removed),
                                Toast.LENGTH_SHORT
                            ).show()
                            // The list is refetched only when a customer token is stored. The
                            // "bearer " prefix is added here because getCustomerCartAPI passes its
                            // token on unchanged.
                            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken())) {
                                getCustomerCartAPI("bearer " + SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken())
                            }
                        }
                        Status.ERROR -> {
                        }
                        else -> {
                        }
                    }
                })
    }

    private fun removeGuestItemFromCart(itemId: String, guestCartID:String, city:String) {
        viewModel.deleteGuestItemFromCart(itemId, guestCartID, city)
            .observe(this,
                { cartApiResponse ->
                    when (cartApiResponse?.status) {
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            Toast.makeText(
                                context, getString(R.string.successfully_removed),
                                Toast.LENGTH_SHORT
                            ).show()
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            // The reload uses the stored guest cart ID, not the guestCartID
                            // argument. It is skipped when no guest cart ID is stored.
                            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID())) {
                                getGuestCartAPI(SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID())
                            }
                        }
                        Status.ERROR -> {
                        }
                        else -> {
                        }
                    }
                })
    }

    private fun addItemToWishlist(authCode: String, productSKU: String) {
        viewModel.addItemToWishlist(authCode, productSKU)
            .observe(this,
                { wishlistApiResponse ->
                    when (wishlistApiResponse?.status) {
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            Toast.makeText(
                                context,
                                getString(R.string.successfully_added),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Adding to the wishlist also refetches the cart, so the list and
                            // badge reflect the server after the change.
                            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken())) {
                                getCustomerCartAPI("bearer " + SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken())
                            }
                        }
                        Status.ERROR -> {
                        }
                        else -> {
                        }
                    }
                })
    }

    private fun removeItemFromWishlist(authCode: String, productSKU: String) {
        viewModel.removeItemFromWishlist(authCode, productSKU)
            .observe(this,
                { wishlistApiResponse ->
                    when (wishlistApiResponse?.status) {
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            Toast.makeText(
                                context, getString(R.string.successfully_removed),
                                Toast.LENGTH_SHORT
                            ).show()
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken())) {
                                getCustomerCartAPI("bearer " + SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken())
                            }
                        }
                        Status.ERROR -> {
                        }
                        else -> {
                        }
                    }
                })
    }

    private fun updateItemInCustomerCart(customerToken: String, itemId: String, updateCart: UpdateCart) {
        viewModel.updateItemInCustomerCart(customerToken, itemId, updateCart)
            .observe(this,
                { cartApiResponse ->
                    when (cartApiResponse?.status) {
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            // A 200 refetches the cart. A 400 shows the server's "message"
                            // instead. Other codes only hide the loader.
                            if (cartApiResponse.data!!.code() == 200) {
                                if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken())) {
                                    getCustomerCartAPI("bearer " + SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken())
                                }
                            }
                            if (cartApiResponse.data!!.code() == 400) {
                                Toast.makeText(
                                    context,
                                    JSONObject(
                                        cartApiResponse.data!!.errorBody()?.string()
                                    ).getString("message"), Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        Status.ERROR -> {
                            // The loader is hidden on failure too, and the error message is only
                            // logged.
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            Log.v("ERROR ", cartApiResponse.message.toString())
                        }
                        else -> {
                        }
                    }
                })
    }
}
