package com.solsato.mystore.ui.fragments.home

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponseItem
import com.solsato.mystore.network.model.products.SortbyFilterOption
import com.solsato.mystore.network.model.settingsAPI.Children
import com.solsato.mystore.network.model.settingsAPI.MenusItem
import com.solsato.mystore.network.model.settingsAPI.SettingMenuClass
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.adapter.browse.BrowseMenuListAdapter
import com.solsato.mystore.ui.adapter.browse.CategoriesListAdapter
import com.solsato.mystore.ui.adapter.browse.FilterOptionsAdapter
import com.solsato.mystore.ui.adapter.browse.GetSelectedCategory
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.GetSelectedMenu
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.browse.SortOptionsListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.accountsettings.PersonalInfoViewModel
import com.solsato.mystore.ui.viewmodel.browse.BrowseViewModel
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.showShortToast
import io.supercharge.shimmerlayout.ShimmerLayout
import org.json.JSONObject
import retrofit2.Response

class BrowseFragment : Fragment(), GetSelectedMenu, GetSelectedCategory,
    SearchView.OnQueryTextListener, ConfigOptionsAdapter.ConfigSelectedListener,
    HomePageAdapter.HomePageProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, SelectedSortOption,GetSelectedFilter,
    HomeProductsAdapter.ProductClickListener {

    private lateinit var viewModel: BrowseViewModel
    private lateinit var viewModelhome: HomeViewModel
    private lateinit var viewModelpersonal: PersonalInfoViewModel
    private var TAG = "mystore"
    private lateinit var browseMenuListAdapter: BrowseMenuListAdapter
    private lateinit var categoriesListAdapter: CategoriesListAdapter
    private lateinit var filterOptionsAdapter: FilterOptionsAdapter
    private lateinit var sortOptionsListAdapter: SortOptionsListAdapter
    private lateinit var menuItems: List<MenusItem>
    private var searchTerm: String = ""
    private var products = ArrayList<Product>()
    private lateinit var bottomSheetFilterOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetSortOption: BottomSheetBehavior<ConstraintLayout>
    private var selectedsortID = ""

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    private fun showSortOptions(sortOptions:List<SortbyFilterOption>,sortid:String) {
        // The current sort id is set before the options are added, so the single refresh below
        // draws the list with its selection already in place.
        sortOptionsListAdapter.setCurrentSortId(sortid)
        sortOptionsListAdapter.addSortOptions(sortOptions)
        sortOptionsListAdapter.notifyDataSetChanged()

    }
    private fun showFilterOptions(filterOptionsAPIResponse:List<FilterOptionsResponseItem>) {
        filterOptionsAdapter.addFilterOptions(filterOptionsAPIResponse)
        filterOptionsAdapter.notifyDataSetChanged()
    }
    private fun sortAndFilterOptionsImp() {
        // Both adapters start empty. showFilterOptions() and showSortOptions() fill them later.
        filterOptionsAdapter = FilterOptionsAdapter(context!!, ArrayList<FilterOptionsResponseItem>(),this)
        requireView().findViewById<RecyclerView>(R.id.filtersListRecyclerView).layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.filtersListRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.filtersListRecyclerView).adapter = filterOptionsAdapter

        sortOptionsListAdapter = SortOptionsListAdapter(context!!,this, ArrayList<SortbyFilterOption>())
        requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).adapter = sortOptionsListAdapter

        // BottomSheetBehavior.from() throws IllegalArgumentException unless the view's params
        // carry a BottomSheetBehavior, which normally means a CoordinatorLayout parent.
        bottomSheetFilterOption = BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.bottomSheetFilterOptions))

        bottomSheetSortOption = BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.bottomSheetSortOptions))
        // setBottomSheetCallback replaces any callback set earlier on this behavior.
        bottomSheetSortOption.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The value 4 is BottomSheetBehavior.STATE_COLLAPSED. The shared backdrop is
                // removed only once this sheet has fully collapsed, not while it is still moving.
                if (newState == 4) {
                    requireView().findViewById<View>(R.id.bg_browse).setVisibility(View.GONE)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the backdrop fades
                // in step with the sheet. At half open it is at alpha 0.5.
                requireView().findViewById<View>(R.id.bg_browse).setVisibility(View.VISIBLE)
                requireView().findViewById<View>(R.id.bg_browse).setAlpha(slideOffset)

            }
        })
        bottomSheetFilterOption.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The same collapse rule as the sort sheet applies here. Both sheets drive the
                // single bg_browse view.
                if (newState == 4) {
                    requireView().findViewById<View>(R.id.bg_browse).setVisibility(View.GONE)
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<View>(R.id.bg_browse).setVisibility(View.VISIBLE)
                requireView().findViewById<View>(R.id.bg_browse).setAlpha(slideOffset)
            }
        })
        requireView().findViewById<ImageView>(R.id.iv_filter_browse).setOnClickListener {
            // Tapping toggles the sheet: an expanded sheet collapses, and any other state expands
            // it.
            bottomSheetFilterOption.setState(if (bottomSheetFilterOption.getState() == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED) }
        requireView().findViewById<ImageView>(R.id.iv_sort_browse).setOnClickListener {
            bottomSheetSortOption.setState(if (bottomSheetSortOption.getState() == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED) }
        // The close control only collapses the sort sheet. It never touches the filter sheet.
        requireView().findViewById<TextView>(R.id.close_sort).setOnClickListener {
            bottomSheetSortOption.setState(BottomSheetBehavior.STATE_COLLAPSED) }
    }

    private fun initScrollListener(view:View) {
        view.findViewById<RecyclerView>(R.id.searchResultsRecyclerViewbrowse).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the list stops at its bottom
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.v(TAG, "loadmore")
                    // No further page is requested once the list holds as many products as
                    // getTotalCount() reports. For example, 40 of 40 stops loading, while 20 of 40
                    // asks for the next page.
                    if (products!!.size == getTotalCount()) {
                        Log.v(TAG, "loadmore TcountReachd" + products!!.size)
                    } else {
                        loadMore()
                    }
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }
    private fun loadMore() {
        Log.v(TAG, "loadmore" + " : " + products!!.size)
        // The page number is advanced before the request, so the call fetches the next page rather
        // than the current one again.
        viewModelhome.pageNo = viewModelhome.pageNo + 1
        // An empty sort id falls back to "1", the same sort id used for the first load after
        // settings arrive.
        if (selectedsortID.isNotEmpty()){
            getProductsListAPI(searchTerm, false , true,selectedsortID)
        }else {
            getProductsListAPI(searchTerm, false , true,"1")
        }
    }
    private fun setupViewModel() {
        // All three view models are scoped to this fragment, and each is built through its own
        // ApiHelper over the shared apiService.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(
            RetrofitBuilder.apiService))).get(BrowseViewModel::class.java)
        viewModelhome = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(
            RetrofitBuilder.apiService))).get(HomeViewModel::class.java)
        viewModelpersonal = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(
            RetrofitBuilder.apiService))).get(PersonalInfoViewModel::class.java)

        // This must run after the view models above are assigned, because getSettingsAPI()
        // observes viewModel.
        getSettingsAPI()
    }

    private fun getSettingsAPI() {
        // Updates reach this observer only while the fragment's lifecycle is at least started.
        viewModel.getSettingsAPI().observe(this as LifecycleOwner, object : Observer<Resource<Response<SettingMenuClass>>> {
            override fun onChanged(resource: Resource<Response<SettingMenuClass>>?) {
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            showShimmer(false)
                            // A SUCCESS resource can still wrap an HTTP 400. In that case the text
                            // shown comes from the "message" field of the JSON error body.
                            if (it.data != null && it.data?.code() as Int == 400) {
                                showShortToast(context!!, JSONObject(it.data?.errorBody()?.string()).getString("message"))
                            }
                            // The menu is read only from a 200 response. Its first settings entry
                            // is the only one used.
                            if (it.data != null && it.data?.raw()?.code() as Int == 200) {
                                // If that entry's menu is empty, neither menus, categories nor
                                // products are loaded.
                                if (it.data?.body()?.get(0)?.menu!!.isNotEmpty()) {

                                    // Only visible menu entries are shown
                                    menuItems = it.data?.body()?.get(0)?.menu!!.filter {
                                        // Because the comparison is with true, an entry whose
                                        // visibility is null is treated as hidden.
                                        it.visibility == true } as List<MenusItem>

                                    if (menuItems.isNotEmpty()){
                                        showMenusList(menuItems)
                                    }

                                    // The first product page uses no search term and sort id "1".
                                    // Later pages go through loadMore().
                                    getProductsListAPI("",false,false,"1")
                                    // The category list opens on the children of the first visible
                                    // menu entry.
                                    showCategoriesList(menuItems.get(0).children)
                                }
                            }
                        }
                        Status.ERROR -> {
                        }
                        Status.LOADING -> {
                            showShimmer(true)
                        }
                    }
                }
            }
        })

    }
    private fun showMenusList(menus:List<MenusItem>) {
        browseMenuListAdapter.addMenus(menus)
        browseMenuListAdapter.notifyDataSetChanged()
    }
    private fun showCategoriesList(categories:List<Children>) {
        categoriesListAdapter.addCategories(categories)
        categoriesListAdapter.notifyDataSetChanged()
    }


    private fun showShimmer(showShimmer:Boolean) {
        if(showShimmer){
            // The animation runs only while the shimmer is visible and is stopped when it is
            // hidden.
            requireView().findViewById<ShimmerLayout>(R.id.shimmer_layout).setVisibility(View.VISIBLE)
            requireView().findViewById<ShimmerLayout>(R.id.shimmer_layout).startShimmerAnimation()
        }else{
            requireView().findViewById<ShimmerLayout>(R.id.shimmer_layout).setVisibility(View.GONE)
            requireView().findViewById<ShimmerLayout>(R.id.shimmer_layout).stopShimmerAnimation()
        }
    }

}
