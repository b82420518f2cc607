package com.solsato.mystore.ui.fragments.home

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.createSkeleton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.products.SortbyFilterOption
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.accountsettings.PersonalInfoViewModel
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.customviews.RangeSeekBar
import java.text.DecimalFormat

class HomeFragment : Fragment(), GetSelectedMenu, SearchView.OnQueryTextListener,
    SelectedSortOption, HomePageAdapter.HomePageProductClickListener,
    HomeProductsAdapter.ProductClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number?>,
    ConfigOptionsAdapter.ConfigSelectedListener , GetSelectedFilter {

    private lateinit var homeProductsAdapter: HomeProductsAdapter
    private lateinit var viewModel: HomeViewModel

    private lateinit var bottomSheetSortOption: BottomSheetBehavior<ConstraintLayout>

    private val decFormt = DecimalFormat("0.00")

    private lateinit var skeleton1: Skeleton
    private lateinit var skeleton2: Skeleton
    private lateinit var skeleton3: Skeleton

    private lateinit var rangeSeek: RangeSeekBar<Number?>

    private var products: ArrayList<Product> = arrayListOf()
    private var searchTerm: String = ""
    private var selectedsortID=""

    /**
     * The apply button collapses the sheet and sets pageNo to 1 before reloading, so the filtered
     * query starts from the first page.
     */
    private fun applyFilter() {
        requireView().findViewById<Button>(R.id.apply_filter).setOnClickListener {

            bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
            viewModel.pageNo = 1

            // When no sort option has been chosen, the request falls back to sort id "1".
            if (selectedsortID.isNotEmpty()) {
                getProductsListAPI(
                    getSearchTerm(), true, false, selectedsortID
                )
            } else {
                getProductsListAPI(
                    getSearchTerm(), true, false, "1"
                )
            }
        }
        requireView().findViewById<TextView>(R.id.reset_filters).setOnClickListener {
            bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
            resetFilter()
        }
    }

    /**
     * This clears the same filter state as resetFilter but makes no request. pageNo is reset only
     * when some filter was actually set.
     */
    fun clearFilterValues() {
        if (viewModel.priceChanged || !viewModel.selectedManufacturers.isEmpty() || !viewModel.selectedColors.isEmpty() || !viewModel.selectedStorages.isEmpty())
        {
            viewModel.priceChanged = false
            viewModel.selectedManufacturers = arrayListOf()
            viewModel.selectedColors = arrayListOf()
            viewModel.selectedStorages = arrayListOf()
            viewModel.pageNo = 1
        }
    }

    /**
     * Nothing is reloaded when no filter is active. Otherwise the filters are cleared, the
     * products are reloaded and the filter options are fetched again for the current search term.
     */
    private fun resetFilter() {
        if (viewModel.priceChanged || !viewModel.selectedManufacturers.isEmpty() || !viewModel.selectedColors.isEmpty() || !viewModel.selectedStorages.isEmpty())
        {
            viewModel.priceChanged = false
            viewModel.selectedManufacturers = arrayListOf()
            viewModel.selectedColors = arrayListOf()
            viewModel.selectedStorages = arrayListOf()
            viewModel.pageNo = 1

            getProductsListAPI(searchTerm, true, false,"1")
            getFilterListOptions(searchTerm)
        }

    }

    private fun initPersonalViewModel() {
        viewModelpersonal =
            ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService)))
                .get(PersonalInfoViewModel::class.java)
    }

    private var viewModelpersonal: PersonalInfoViewModel? = null

    /**
     * notifyDataSetChanged redraws the whole list after the products are added.
     */
    private fun showProducts(products: List<Product>) {
        homeProductsAdapter.addProductsList(products)
        homeProductsAdapter.notifyDataSetChanged()
    }

    override fun onRangeSeekBarValuesChanged(
        bar: RangeSeekBar<*>,
        minValue: Number,
        maxValue: Number
    ) {

        // Prices are stored as whole-number strings, so the fraction is dropped: a thumb at 149.9
        // stores "149".
        viewModel.minPrice = "" + minValue.toInt()
        viewModel.maxPrice = "" + maxValue.toInt()
        viewModel.priceChanged = true
        viewModel.pageNo = 1
        // fails early when the range bar has not been set up yet
        rangeSeek
        // The labels show the same whole number with two decimals, so 149 is displayed as
        // "149.00".
        requireView().findViewById<TextView>(R.id.to_price).text =
            decFormt.format(maxValue.toInt()).toString()
        requireView().findViewById<TextView>(R.id.from_price).text =
            decFormt.format(minValue.toInt()).toString()


    }

    private var TAG: String = "mystore"
    /**
     * A chosen sort stores its value and direction, collapses the sheet and reloads using the
     * option's id.
     */
    override fun getSelectedSortOption(sortOptions: SortbyFilterOption, position: Int) {
        viewModel.sortValue = sortOptions.value
        viewModel.sortdirection = sortOptions.direction
        viewModel.pageno = 1
        bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
        getProductsListAPI(searchTerm, true, false, sortOptions.id.toString())
    }

    /**
     * The activity's search icon is hidden when the view is back at the top and shown on any
     * vertical movement. activity!! throws if the fragment is detached when the callback runs.
     */
    private fun initNestedScrollListener(view: View) {
        view.findViewById<NestedScrollView>(R.id.rootScrollView).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->

                if (scrollY == 0) {
                    Log.i(TAG, "TOP SCROLL")
                    activity!!.findViewById<ImageView>(R.id.iv_search).visibility = View.GONE
                } else if (scrollY > oldScrollY || scrollY < oldScrollY) {
                    activity!!.findViewById<ImageView>(R.id.iv_search).visibility = View.VISIBLE
                }

            })
    }

    /**
     * setQuery with submit set to false clears the text without firing a query submit. The home
     * layout then comes back in place of the search results.
     */
    private fun clearSearchBox(view: View) {

        view.findViewById<SearchView>(R.id.home_search_view).setQuery("", false)
        view.findViewById<SearchView>(R.id.home_search_view).clearFocus()
        view.findViewById<LinearLayout>(R.id.ll_home).visibility = View.VISIBLE
        view.findViewById<RelativeLayout>(R.id.rl_search_recyclerview).visibility = View.GONE
        view.findViewById<ImageView>(R.id.close_icon).visibility = View.GONE


    }

    /**
     * Every customer gets the recent-items request, but the cart is fetched only when the access
     * token is non-empty. Guests fetch the cart by guest cart id, and only when one exists.
     */
    override fun onResume() {
        super.onResume()
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer)
        {
            getCustomerRecentApi(
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
            )
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken))
            {
                getCartAPI("bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)
            }
        }
        else
        {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID))
            {
                getCartAPI(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)
            }
        }

    }

    /**
     * The skeleton placeholders replace the scroll view while loading, and each one uses its own
     * corner radius.
     */
    private fun showSkeletonLoader(view: View) {
        requireView().findViewById<LinearLayout>(R.id.ll_skeleton).visibility = View.VISIBLE
        requireView().findViewById<NestedScrollView>(R.id.rootScrollView).visibility = View.GONE
        skeleton1 = view.findViewById<View>(R.id.menus_skeleton).createSkeleton()
        skeleton1.setMaskCornerRadius(300f)
        skeleton1.showSkeleton()

        skeleton2 = view.findViewById<View>(R.id.banner_skeleton).createSkeleton()
        skeleton2.setMaskCornerRadius(5f)
        skeleton2.showSkeleton()

        skeleton3 = view.findViewById<View>(R.id.products_skeleton).createSkeleton()
        skeleton3.setMaskCornerRadius(10f)
        skeleton3.showSkeleton()

    }

    /**
     * This must run only after showSkeletonLoader. The skeletons are lateinit, so calling it
     * earlier throws UninitializedPropertyAccessException.
     */
    private fun hideSkeletonLoader() {
        skeleton1.showOriginal()
        skeleton2.showOriginal()
        skeleton3.showOriginal()
        requireView().findViewById<LinearLayout>(R.id.ll_skeleton).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.rootScrollView).visibility = View.VISIBLE
    }

    /**
     * pageNo is set to 1 before the settings and widget requests are made.
     */
    private fun setupViewModel(view: View) {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(
            HomeViewModel::class.java
        )

        Log.v(TAG, "start:" + System.currentTimeMillis())

        viewModel.pageNo = 1
        getSettingsAPI(view)

        getWidgetsAPI(false)
    }
}
