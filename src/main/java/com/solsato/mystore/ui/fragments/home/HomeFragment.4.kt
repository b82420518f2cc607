package com.solsato.mystore.ui.fragments.home

import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cart.CartResponseItem
import com.solsato.mystore.network.model.widgetAPI.NewArrivals
import com.solsato.mystore.ui.activity.home.HomeActivity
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
import com.solsato.mystore.utils.errorHandling
import org.json.JSONObject

class HomeFragment : Fragment(),
    GetSelectedMenu,
    SearchView.OnQueryTextListener,
    SelectedSortOption,
    HomePageAdapter.HomePageProductClickListener,
    HomeProductsAdapter.ProductClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    ConfigOptionsAdapter.ConfigSelectedListener,
    GetSelectedFilter {

    // arrCartItemResponseItem for saving the cart items
    var arrCartItemResponseItem = ArrayList<CartResponseItem>()
    private lateinit var viewModel: HomeViewModel
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    private var homeList = ArrayList<NewArrivals>()
    private var homeListNames = ArrayList<String>()

    /**
     * Customers and guests use different cart calls, and both end by storing the total quantity
     * and refreshing the activity's cart badge.
     */
    private fun getCartAPI(token: String) {
        val cityID = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            viewModel.getCustomerCartAPI(
                token,
                cityID
            ).observe(this) {
                it?.let { it_result ->
                    when (it_result.status) {
                        Status.SUCCESS -> {
                            if (it_result.data?.code() == 200) {
                                if (it_result.data!!.body()!!.size > 0) {
                                    if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                                        // The cart id is taken from the first item's quote_id.
                                        SharedPrefrenceManager.getSharedPrefInstance().customerCartID =
                                            it_result.data!!.body()!![0].quote_id
                                    }
                                    // Cleared before refilling so the list mirrors the latest
                                    // server reply instead of piling up across repeated emissions.
                                    arrCartItemResponseItem.clear()
                                    arrCartItemResponseItem.addAll(it_result.data!!.body()!!)
                                    // The count is the sum of quantities, not the number of lines:
                                    // two lines with qty 1 and 3 give a badge of 4.
                                    var cartCount = 0
                                    for (x in arrCartItemResponseItem) {
                                        cartCount += x.qty
                                    }
                                    SharedPrefrenceManager.getSharedPrefInstance().cartCount = cartCount
                                    (activity as HomeActivity).showCartCount()
                                } else {
                                    // An empty cart resets the stored count to 0 so the badge
                                    // clears instead of keeping a stale number.
                                    SharedPrefrenceManager.getSharedPrefInstance().cartCount = 0
                                    (activity as HomeActivity).showCartCount()
                                }
                            } else {
                                // a non-200 reply carries the error message in its error body
                                val errorResponse = JSONObject(it_result.data?.errorBody()?.string()!!)
                                    .getString("message")
                                errorHandling(
                                    errorResponse,
                                    activity as HomeActivity,
                                    context
                                )
                            }
                        }
                        // Errors and loading are ignored, so the badge keeps whatever count was
                        // stored before.
                        Status.ERROR -> {
                        }
                        Status.LOADING -> {
                        }
                    }
                }
            }
        } else {
            viewModel.getGuestCart(
                token,
                cityID
            ).observe(this) {
                it?.let { it_result ->
                    when (it_result.status) {
                        Status.SUCCESS -> {
                            // Unlike the customer branch, the guest reply's status code is not
                            // checked before reading the body.
                            if (it_result.data!!.body()!!.size > 0) {

                                arrCartItemResponseItem.clear()
                                arrCartItemResponseItem.addAll(it_result.data!!.body()!!)
                                var cartCount = 0
                                for (x in arrCartItemResponseItem) {
                                    cartCount += x.qty
                                }
                                SharedPrefrenceManager.getSharedPrefInstance().cartCount = cartCount
                                (activity as HomeActivity).showCartCount()
                            } else {
                                SharedPrefrenceManager.getSharedPrefInstance().cartCount = 0
                                (activity as HomeActivity).showCartCount()
                            }
                        }
                        Status.ERROR -> {
                        }
                        Status.LOADING -> {
                        }
                    }
                }
            }
        }

    }

    private fun getCustomerRecentApi(token: String) {
        viewModel.getCustomerRecentApi(
            token,
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        ).observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Logs the raw reply body at verbose level.
                    Log.v("RECENTLY ", it?.data?.body().toString())

                    // The recently viewed title and list are only made visible here, for a
                    // non-empty reply; an empty reply leaves them as they were.
                    if (it.data?.body()!!.size > 0) {
                        requireView().findViewById<TextView>(R.id.titleRecentlyViewed).isVisible =
                            true
                        requireView().findViewById<ConstraintLayout>(R.id.cons_recycler_view).isVisible =
                            true

                        // A new adapter is built on every successful reply, starting empty and
                        // filled just below.
                        homeProductsAdapter =
                            HomeProductsAdapter(
                                requireView().findViewById<RecyclerView>(R.id.lstRecentlyViewed).context,
                                ArrayList(),
                                this
                            )
                        // A span count of 1 with horizontal orientation gives a single row that
                        // scrolls sideways.
                        requireView().findViewById<RecyclerView>(R.id.lstRecentlyViewed).layoutManager =
                            GridLayoutManager(
                                requireView().findViewById<RecyclerView>(R.id.lstRecentlyViewed).context,
                                1,
                                GridLayoutManager.HORIZONTAL,
                                false
                            )
                        requireView().findViewById<RecyclerView>(R.id.lstRecentlyViewed)
                            .setHasFixedSize(true)
                        requireView().findViewById<RecyclerView>(R.id.lstRecentlyViewed).adapter =
                            homeProductsAdapter
                        homeProductsAdapter.apply {
                            addProductsList(it.data?.body()!!)
                            notifyDataSetChanged()
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * isLoading decides whether the loading animation is shown and the page scrolled to the top,
     * so a refresh can run without either.
     */
    private fun getWidgetsAPI(isLoading: Boolean) {
        viewModel.getWidgetsAPI(
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        ).observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    if (isLoading) {
                        requireView().findViewById<LottieAnimationView>(R.id.loading)
                            .isVisible = true
                    }
                }
                Status.SUCCESS -> {
                    if (isLoading) {
                        requireView().findViewById<LottieAnimationView>(R.id.loading)
                            .isVisible = false
                        // Scrolls back to the top once fresh widgets arrive on a visible load.
                        requireView().findViewById<NestedScrollView>(R.id.rootScrollView)
                            .scrollTo(0, 0)
                    }
                    //get All Widgets
                    this.homeList.clear()
                    this.homeListNames.clear()
                    // Only the first element of the reply body is read; all three sections come
                    // from it.
                    this.homeList.add(it.data?.body()?.get(0)?.top_selling!!)
                    this.homeListNames.add(getString(R.string.top_selling))
                    this.homeList.add(it.data?.body()?.get(0)?.new_arrivals!!)
                    this.homeListNames.add(getString(R.string.new_arrivals))
                    this.homeList.add(it.data?.body()?.get(0)?.recommended!!)
                    this.homeListNames.add(getString(R.string.recommended))
                    showHomePage(this.homeList, this.homeListNames)
                }
                else -> {
                }
            }
        }
    }

}
