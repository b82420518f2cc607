package com.solsato.mystore.ui.fragments.accountsettings

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cart.CartResponseItem
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.favorites.FavoritesListAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject
import retrofit2.Response

class FavoritesFragment : Fragment(), FavoritesListAdapter.FavWishlist,
    HomePageAdapter.HomePageProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener {

    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>

    var defaultConfigOptions : Any?=null

    private var configurableId = ""
    private lateinit var cartProductListAdapter: CartProductListAdapter
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var configOptionsAdapter: ConfigOptionsAdapter
    private val arrCartItemResponseItem = ArrayList<CartResponseItem>()

    /**
     * Customers need a non-empty access token and guests need a stored guest cart id. Without one,
     * no request is made and the views stay as they are.
     */
    fun callApi() {
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
                val BEARER = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
                getCustomerCartAPI(BEARER)
            }
        } else {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)) {
                val cartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                getGuestCartAPI(cartID)
            }
        }
    }

    private fun getGuestCartAPI(cartID: String?) {
        val selectedCityValue =
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        homeViewModel.getGuestCart(cartID, selectedCityValue)
            .observe(this, Observer<Resource<Response<List<CartResponseItem?>>>> { resource ->
                when (resource?.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        // Assumes a SUCCESS result carries a non-null body; only a non-empty list
                        // shows the cart.
                        if (resource.data?.body()!!.size > 0) {
                            requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.GONE
                            requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.VISIBLE
                            // Clear before adding so the list mirrors the latest response instead
                            // of adding to earlier results.
                            arrCartItemResponseItem.clear()
                            arrCartItemResponseItem.addAll(resource.data.body()!!)
                            showCartproductList(arrCartItemResponseItem)
                            // The badge count is the sum of quantities, not the number of lines:
                            // lines with qty 2 and 3 give 5. Every item must have a non-null qty.
                            var cartCount = 0
                            for (i in arrCartItemResponseItem) {
                                cartCount += i.qty!!
                            }
                            SharedPrefrenceManager.getSharedPrefInstance().cartCount = cartCount
                            (activity as HomeActivity?)!!.showCartCount()
                        } else {
                            // An empty cart resets the stored count to 0 and loads widgets to fill
                            // the empty state.
                            SharedPrefrenceManager.getSharedPrefInstance().cartCount = 0
                            (activity as HomeActivity?)!!.showCartCount()
                            requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.GONE
                            requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.VISIBLE
                            getWidgetsAPI()
                        }
                    }
                    Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE

                }
            })
    }

    private fun showCartproductList(cartProductResponse: ArrayList<CartResponseItem>) {
        if (cartProductResponse.size > 0) {
            // The total and currency come from the first item only.
            requireView().findViewById<TextView>(R.id.lblTotalCart).text =
                cartProductResponse[0].extension_attributes?.net_amount + " " + cartProductResponse[0].extension_attributes?.currency_code
            cartProductListAdapter.addCartList(cartProductResponse)
            cartProductListAdapter.notifyDataSetChanged()
        }
    }

    private fun getCustomerCartAPI(BEARER: String) {
        val selectedCityValue =
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        homeViewModel.getCustomerCartAPI(BEARER, selectedCityValue)
            .observe(this, Observer<Resource<Response<List<CartResponseItem?>>>> { resource ->
                when (resource?.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        // 400 and 404 are treated as an empty cart. The toast shows the "message"
                        // field of the JSON error body. Any other non-200 code only hides the
                        // loader.
                        if (resource.data?.code() == 400 || resource.data?.code() == 404) {
                            showShortToast(
                                context!!,
                                "" + JSONObject(resource.data.errorBody()?.string()).getString("message")
                            )
                            requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.GONE
                            requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.VISIBLE
                            getWidgetsAPI()
                        }
                        if (resource.data?.code() == 200) {
                            if (resource.data.body()!!.size > 0) {
                                if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer)
                                    // The first item's quote_id is stored as the customer cart id.
                                    SharedPrefrenceManager.getSharedPrefInstance().customerCartID =
                                        resource.data.body()!!.get(0).quote_id
                                requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.GONE
                                requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.VISIBLE
                                arrCartItemResponseItem.clear()
                                arrCartItemResponseItem.addAll(resource.data.body()!!)
                                showCartproductList(arrCartItemResponseItem)
                                var cartCount = 0
                                for (i in arrCartItemResponseItem) {
                                    cartCount += i.qty!!
                                }
                                SharedPrefrenceManager.getSharedPrefInstance().cartCount = cartCount
                                (activity as HomeActivity?)!!.showCartCount()
                            } else {
                                SharedPrefrenceManager.getSharedPrefInstance().cartCount = 0
                                (activity as HomeActivity?)!!.showCartCount()
                                requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.GONE
                                requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.VISIBLE
                                getWidgetsAPI()
                            }
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun openConfigBottomSheet(isBuyOrderButtom: Boolean, product: Product, position: Int) {
        // Toggle between expanded (3) and collapsed (4)
        bottomSheetConfigOptions.state = if (bottomSheetConfigOptions.state == 3) 4 else 3
        requireView().findViewById<TextView>(R.id.tv_total).text =
            product.currency_code + " " + product.final_price.toString()
        // These are kept in fields because the sheet stays open after this method returns.
        defaultConfigOptions = product.default_config_options
        // configurable_id, is_out_of_stock and is_preorder must be non-null for any product opened
        // here.
        configurableId = product.configurable_id!!
        if (product.is_out_of_stock!!) {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
        }
        // This runs after the stock check, so preorder wins: it hides both the add and notify
        // buttons even for an out-of-stock product.
        if (product.is_preorder!!) {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.GONE
        }
        // The label chosen here decides the action. The click listener compares the current label
        // text to pick add-to-cart or buy-now, so true means add to cart and false means buy now.
        if (isBuyOrderButtom) {
            requireView().findViewById<Button>(R.id.btnAddCart).text = getString(R.string.add_to_cart)
        } else {
            requireView().findViewById<Button>(R.id.btnAddCart).text = getString(R.string.buy_now)
        }
        configOptionsAdapter.addConfigList(product.config_options, product.default_config_options)
        // Clear first so bundles from a previously opened product do not remain.
        clearBundleList()
        addBundleList(product)
        // setOnClickListener replaces the earlier listener, so each opening binds the current
        // product and position.
        requireView().findViewById<Button>(R.id.btnAddCart).setOnClickListener {
            if (requireView().findViewById<Button>(R.id.btnAddCart).text == getString(R.string.add_to_cart)) {
                addtoCartAPI(product, position)
            } else {
                buyNowAPI(product, position)
            }
        }
        requireView().findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener { notifyMePopUp(product)  }
    }
}
