package com.solsato.mystore.ui.fragments.home

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponseItem
import com.solsato.mystore.network.model.products.ProductResponse
import com.solsato.mystore.network.model.products.SortbyFilterOption
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.browse.FilterOptionsAdapter
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.browse.SortOptionsListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.linearSmoothScrollTo
import retrofit2.Response

class HomeFragment : Fragment(), GetSelectedMenu, SearchView.OnQueryTextListener, SelectedSortOption,
    HomePageAdapter.HomePageProductClickListener, HomeProductsAdapter.ProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    ConfigOptionsAdapter.ConfigSelectedListener, GetSelectedFilter {

    private lateinit var sortOptionsListAdapter: SortOptionsListAdapter
    private lateinit var filterOptionsAdapter: FilterOptionsAdapter
    private lateinit var viewModel: HomeViewModel

    private var TAG = "mystore"
    private var products = ArrayList<com.solsato.mystore.network.model.widgetAPI.Product>()
    private var searchTerm = ""
    private var selectedsortID = ""


    /**
     * Loads one page of search results. A fresh search (loadMore false) resets the page number to
     * 1 and replaces the list; loadMore true appends to what is already shown.
     */
    fun getProductsListAPI(searchTermStr: String, showLoading: Boolean, loadMore: Boolean, sortID: String) {


        val defaultcity =SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        this.searchTerm = searchTermStr
        if (!loadMore){
            viewModel.pageNo=1
        }

        viewModel.getProductsList(this.searchTerm, defaultcity).observe(this, object : Observer<Resource<Response<ProductResponse>?>> {

            override fun onChanged(resources: Resource<Response<ProductResponse>?>?) {

                resources?.let {
                    when (resources.status) {

                        Status.SUCCESS -> {
                            requireView().findViewById<RelativeLayout>(R.id.rl_load_more).visibility =View.GONE
                            if (showLoading) {
                                requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            }
                                // The scroll listener compares against this total to stop paging.
                                // A response without a body or total_count throws here.
                                totalCount =resources.data?.body()?.total_count!!
                                Log.v(TAG, "totalcount:" + totalCount)
                            if (resources.data?.body()?.items!!.isNotEmpty()){



                                requireView().findViewById<RecyclerView>(R.id.searchResultsRecyclerView).visibility = View.VISIBLE
                                requireView().findViewById<ConstraintLayout>(R.id.empty_view).visibility = View.GONE

                                Log.v(TAG,"products:"+resources.data!!.body()?.items!!.size)

                                // A fresh search starts the list over and scrolls back to the top
                                if (!loadMore){
                                    products.clear()
                                    products = ArrayList()
                                    homeProductsAdapter.addProductsList(products as List<com.solsato.mystore.network.model.widgetAPI.Product>?)
                                    homeProductsAdapter.notifyDataSetChanged()
                                    requireView().findViewById<RecyclerView>(R.id.searchResultsRecyclerView).linearSmoothScrollTo(1)
                                }

                                products.addAll(resources.data!!.body()?.items!!)


                                // The adapter always gets the whole list built up so far, not just
                                // the newly fetched page.
                                homeProductsAdapter.addProductsList(products as List<com.solsato.mystore.network.model.widgetAPI.Product>?)
                                homeProductsAdapter.notifyDataSetChanged()
                                requireView().findViewById<RecyclerView>(R.id.searchResultsRecyclerView).adapter=homeProductsAdapter

                            }else{
                                // An empty page during load-more keeps the existing rows. Only an
                                // empty fresh search shows the empty view.
                                if (!loadMore) {
                                    requireView().findViewById<RecyclerView>(R.id.searchResultsRecyclerView).visibility =View.GONE
                                    requireView().findViewById<ConstraintLayout>(R.id.empty_view).visibility =View.VISIBLE
                                }
                            }
                            Log.v(TAG,"sortoptions:"+resources.data!!.body()?.sortby_filter_options!!.size)
                            // Remembered so that loadMore requests later pages with the same sort.
                            selectedsortID =sortID
                            showSortOptions(resources.data?.body()?.sortby_filter_options!!, sortID)
                            // Filter options are reloaded only while no filter is active
                            if (!viewModel.priceChanged && viewModel.selectedManufacturers.isEmpty() && viewModel.selectedColors.isEmpty() && viewModel.selectedStorages.isEmpty()){
                                getFilterListOptions(searchTerm)
                            }else{
                                Log.v(TAG,"filteroption selected")
                            }
                        }

                        Status.LOADING -> {
                            if (showLoading) {
                                requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                            }
                        }
                        Status.ERROR -> {
                            Toast.makeText(context, "Error, No Data", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            }

        })
    }




    /**
     * Wires up paging at the bottom of the results list and pull-to-refresh.
     */
    private fun initScrollListener(view :View) {
      view.findViewById<RecyclerView>(R.id.searchResultsRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires only once the list cannot scroll further down and scrolling has come to
                // rest, so one fling triggers at most one request.
                if (!recyclerView.canScrollVertically(1) &&newState == RecyclerView.SCROLL_STATE_IDLE){
                    Log.v(TAG,"loadmore")

                    // Paging stops only when the loaded count equals the server total from the
                    // last successful response.
                    if (products.size==totalCount){
                        Log.v(TAG,"loadmore TcountReachd"+products.size)

                    }else{
                        loadMore()
                    }

                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)


            }
        })
        val swipeRefreshLayout: SwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener {
            callYourRefreshingMethod(view)
            // The spinner is cleared right after the refresh calls are started, without waiting
            // for their results.
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun showSortOptions(sortOptions: List<SortbyFilterOption>, sortFilterId: String) {
        sortOptionsListAdapter.setCurrentSortId(sortFilterId)
        sortOptionsListAdapter.addSortOptions(sortOptions)
        sortOptionsListAdapter.notifyDataSetChanged()
    }


    private fun showFilterOptions(filterOptions: List<FilterOptionsResponseItem>) {
        filterOptionsAdapter.addFilterOptions(filterOptions)
        filterOptionsAdapter.notifyDataSetChanged()
    }


     fun callWidgetsAPI(){
        getWidgetsAPI(true)
    }
    fun callYourRefreshingMethod(view: View) {
        // A refresh restarts paging, so the next product request fetches page 1.
        viewModel.pageNo=1
        getSettingsAPI(view)
        getWidgetsAPI(false)

        // Customers authenticate with a bearer token, and their cart is fetched only when that
        // token is non-empty. Guests fetch the cart by guest cart ID, and only when one exists.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer){
            getCustomerRecentApi("bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)){
                getCartAPI("bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)
            }
        }else{
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)){
                getCartAPI(SharedPrefrenceManager.getSharedPrefInstance().guestCartID.toString())
            }
        }
        (activity as HomeActivity).refreshSearch()




    }


    /**
     * Shows the load-more footer and requests the next page. The footer is hidden again in the
     * SUCCESS branch.
     */
    private fun loadMore() {
        Log.v(TAG, "loadmore : " + products.size)
        requireView().findViewById<RelativeLayout>(R.id.rl_load_more).visibility =View.VISIBLE

        // Incremented before the request. Passing loadMore true keeps getProductsListAPI from
        // resetting it to 1.
        viewModel.pageNo++

        if (selectedsortID.isNotEmpty()){
            getProductsListAPI(searchTerm,false,true,selectedsortID)
        }else{
            // Sort ID "1" is used when no sort has been selected yet.
            getProductsListAPI(searchTerm,false,true,"1")
        }
    }

}
