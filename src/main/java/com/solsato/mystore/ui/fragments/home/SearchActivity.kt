/*
 * Runs the product search screen. Typed text drives suggestion lookups, and a submitted query
 * loads a paged two-column product grid; the sort and filter bottom sheets rerun the same search
 * with new options. Each successful page also starts two availability checks, one for ordinary
 * items and one for preorder items, and their answers are merged onto the shown products only
 * after both arrive. Paging, sort direction, price range and the selected filter values live in
 * HomeViewModel, while the activity keeps the current term, the products accumulated across pages
 * and the filter lists sent with each request. onCreate must build the bindings, adapters and view
 * model before any listener or API call runs, because those use the lateinit fields.
 */
package com.solsato.mystore.ui.fragments.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.databinding.BottomSheetFilterOptionsBinding
import com.solsato.mystore.databinding.BottomSheetSortOptionsBinding
import com.solsato.mystore.databinding.FragmentSearchBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.productDetailAPI.NotifyMeRequest
import com.solsato.mystore.network.model.takamol.CommonResponse
import com.solsato.mystore.network.model.takamol.CommonSearchProducts
import com.solsato.mystore.network.model.takamol.CommonSearchSuggestion
import com.solsato.mystore.network.model.takamol.HomePage.PreOrderRequestBuilder
import com.solsato.mystore.network.model.takamol.HomePage.PriceProductRequest
import com.solsato.mystore.network.model.takamol.HomePage.PriceRequestBuilder
import com.solsato.mystore.network.model.takamol.HomePage.ProductAvailability
import com.solsato.mystore.network.model.takamol.HomePage.ProductAvailable
import com.solsato.mystore.network.model.takamol.SearchFilter
import com.solsato.mystore.network.model.takamol.SearchFilterOption
import com.solsato.mystore.network.model.takamol.SearchSortOption
import com.solsato.mystore.network.model.takamol.cart.AddToCartTakamolRequestBuilder
import com.solsato.mystore.network.model.takamol.cart.BundleOptions
import com.solsato.mystore.network.model.takamol.cart.ConfigChildOptions
import com.solsato.mystore.network.model.takamol.cart.CreateCartRequestBuilder
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.activity.CompareActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.home.HomeActivity.Companion.productCodes
import com.solsato.mystore.ui.adapter.browse.FilterOptionsAdapter
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.browse.SortOptionsListAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.home.SearchLocalSuggestionsAdapter
import com.solsato.mystore.ui.adapter.home.SearchSuggestionsAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.ListManager
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status.ERROR
import com.solsato.mystore.utils.Status.LOADING
import com.solsato.mystore.utils.Status.SUCCESS
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.linearSmoothScrollTo
import com.solsato.mystore.utils.helper.showShortToast
import com.solsato.mystore.utils.onSuccessServerError
import java.text.DecimalFormat
import java.util.ArrayList
import retrofit2.Response

/**
 * The activity is the listener for sort and filter sheet choices, remote and local suggestion
 * taps, product card actions, price slider moves and SearchView text events, so every adapter
 * calls back into this class directly.
 */
class SearchActivity : BaseActivity() , SelectedSortOption,
    GetSelectedFilter, SearchSuggestionsAdapter.SearchSuggestionDeligate,
    SearchLocalSuggestionsAdapter.SearchSuggestionLocalDeligate, HomeProductsAdapter.ProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, SearchView.OnQueryTextListener {
    /**
     * Count shown on the filter badge. It is one for a changed price plus one for each selected
     * manufacturer, colour and storage value, and it is recomputed from zero on each successful
     * search.
     */
    var filter_count = 0
    private val TAG = "SearchFragment"
    private var param1: String? = null
    private var param2: String? = null


    private var initTrigger: HomeActivity.SearchTrigger? = null
    private lateinit var binding: FragmentSearchBinding
    /**
     * bindingFilter and bindingSort wrap the two sheets included in the main layout, so their
     * views belong to the same view tree as binding.
     */
    private lateinit var bindingFilter: BottomSheetFilterOptionsBinding
    private lateinit var bindingSort: BottomSheetSortOptionsBinding

    /**
     * Behaviours for the two sheets; setupUI creates them, and the filter, sort and background
     * listeners toggle them between expanded and collapsed.
     */
    private lateinit var bottomSheetFilterOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetSortOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var sortOptionsListAdapter: SortOptionsListAdapter
    private lateinit var filterOptionsAdapter: FilterOptionsAdapter
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    private lateinit var viewModel: HomeViewModel
    private lateinit var searchSuggestionsAdapter: SearchSuggestionsAdapter
    private lateinit var searchlocalSuggestionsAdapter: SearchLocalSuggestionsAdapter
    /**
     * Stores past search terms. onQueryTextChange reads it to fill the local suggestion chips.
     */
    private lateinit var listManager: ListManager
    lateinit var searchSuggestion: NestedScrollView
    lateinit var rvSearchMatch: RecyclerView
    lateinit var searchRecyclerParent: ConstraintLayout
    /**
     * Last term sent to the search API. Sorting, filtering, resetting and paging reuse it so they
     * repeat the same query.
     */
    var searchTerm = ""
    /**
     * Holds the remote suggestions from the last HTTP 200 suggestion answer, rebuilt on each such
     * answer.
     */
    private var searchSuggestedList = ArrayList<String>()
    private var searchFilterOptionsList = arrayListOf<SearchFilter>()
    /**
     * Filters attached to the next search request. The filter adapter's callback replaces it
     * wholesale, and the price slider edits it in place.
     */
    private var finalFilterList = arrayListOf<SearchFilter>()
    /**
     * Full filter set from the last successful search response, including its price entry. It is
     * used to supply the price filter or the other filters when finalFilterList lacks them.
     */
    private var masterFilterList = arrayListOf<SearchFilter>()
    /**
     * Sort direction of the last successful search. loadMore and the apply button use it in place
     * of the view model's direction whenever it is non-empty.
     */
    private var selectedsortID = ""
    /**
     * Two-decimal format for the price labels under the slider, so a slider value of 1500 shows as
     * 1500.00.
     */
    private val decFormt = DecimalFormat("0.00")
    private lateinit var rangeSeek: RangeSeekBar<Number>
    /**
     * Products from every page loaded since the last fresh search; a fresh search empties it and
     * load-more pages append to it.
     */
    private var products: ArrayList<Product> = arrayListOf()
    /**
     * Total item count reported by the server for the current search. The scroll listener stops
     * paging once the adapter shows this many items.
     */
    var totalCount = 0
    /**
     * One-decimal format used when the server's price bounds are stored in the view model, so
     * 99.5f is stored as "99.5".
     */
    private val sendFormat = DecimalFormat("0.0")

    /**
     * The order matters. The bindings exist before setContentView, setupUI creates the adapters
     * and sheet behaviours that applyFilter and setSearchListener touch, and setupViewModel runs
     * before any search can reach getProductsListAPI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSearchBinding.inflate(layoutInflater)
        // The sheet views are already inflated inside the main layout, so they are bound rather
        // than inflated a second time.
        bindingFilter= BottomSheetFilterOptionsBinding.bind(binding.bsFilter.root)
        bindingSort= BottomSheetSortOptionsBinding.bind(binding.bsSort.root)
        setContentView(binding.root)
        // ListManager is built with this activity as its context and later supplies the stored
        // search history.
        listManager= ListManager(this)
        searchSuggestion = binding.cvSearchSearchSuggestions
        rvSearchMatch = binding.rvSearchMatchKeyword
        searchRecyclerParent = binding.clSearchRecyclerview
        setupUI(binding.root)
        setupViewModel(binding.root)
        applyFilter()
        setSearchListener()
        // Shows the compare button right away if the shared productCodes list already holds two or
        // more codes.
        updateFabVisibility()
    }


    /**
     * Prepares the screen for a fresh search entry. It stores the trigger, shows the toolbar and
     * results container, collapses both sheets, shows the close icon and focuses the search field.
     */
    fun init(trigger: HomeActivity.SearchTrigger) {
        initTrigger = trigger
       binding.toolbarHome.visibility= View.VISIBLE
       binding.clSearchRecyclerview.visibility= View.VISIBLE
        closeBottomSheets()

        binding.ivCloseSearch.visibility= View.VISIBLE
        binding.homeSearchView.requestFocus()
    }

    /**
     * These four helpers only set the visibility of the suggestion card, the suggestion list, the
     * results container and the empty view; they take View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    fun visibilitySearchSuggestion(visibility: Int) {
        binding.cvSearchSearchSuggestions.visibility= visibility
    }

    fun visibilitySearchMatchRecyclerView(visibility: Int) {
        binding.rvSearchMatchKeyword.visibility= visibility
    }

    fun visibilitySearchRecyclerParent(visibility: Int) {
        binding.clSearchRecyclerview.visibility= visibility
    }

    fun visibilityEmptyView(visibility: Int) {
        binding.clEmptyView.visibility= visibility
    }



    /**
     * Wires each view once per activity: the price slider, the three recycler views with their
     * adapters, the two bottom sheets with their shared dimming background, and the compare,
     * filter and sort buttons. Every adapter starts with an empty list that the search callbacks
     * fill later.
     */
    private fun setupUI(view: View) {
        // The slider reports every range change to onRangeSeekBarValuesChanged, which builds the
        // price filter.
        rangeSeek = view.findViewById(R.id.priceRange)
        rangeSeek.setOnRangeSeekBarChangeListener(this)

        // Search results are laid out in a vertical grid of two columns.
        binding.rvSearchFragmentSearch.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        binding.rvSearchFragmentSearch.setHasFixedSize(true)
        // The products adapter gets this activity as its click listener, so add to cart, notify me
        // and compare actions arrive in the overrides below.
        homeProductsAdapter = HomeProductsAdapter(this,  arrayListOf(),this)
        binding.rvSearchFragmentSearch.adapter = homeProductsAdapter
        binding.rvSearchMatchKeyword.layoutManager = LinearLayoutManager(this)
        binding.rvSearchFragmentSearch.setHasFixedSize(true)
        searchSuggestionsAdapter = SearchSuggestionsAdapter(this, arrayListOf (),this)
        binding.rvSearchMatchKeyword.adapter = searchSuggestionsAdapter

        // Past searches are laid out as chips in rows starting from the start edge, so a chip that
        // does not fit moves to a new line instead of scrolling sideways.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.rvSearchLocalList.layoutManager = layoutManager
        binding.rvSearchFragmentSearch.setHasFixedSize(true)
        searchlocalSuggestionsAdapter = SearchLocalSuggestionsAdapter(this, arrayListOf (),this)
        binding.rvSearchLocalList.adapter=searchlocalSuggestionsAdapter

        // The sort adapter reports a chosen option through getSelectedSortOption.
        sortOptionsListAdapter = SortOptionsListAdapter(this, this, arrayListOf())
        bindingSort.sortListRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        bindingSort.sortListRecyclerView.setHasFixedSize(true)
        bindingSort.sortListRecyclerView.adapter = sortOptionsListAdapter
        bottomSheetFilterOption = BottomSheetBehavior.from(bindingFilter.root)
        bottomSheetSortOption = BottomSheetBehavior.from(bindingSort.root)

        // While the sheet slides, the shared background is made visible and its alpha follows the
        // slide offset, so it darkens as the sheet opens. Once the sheet settles collapsed, the
        // background is hidden so it stops catching taps.
        bottomSheetSortOption.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.searchBg.visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.searchBg.visibility = View.VISIBLE
                binding.searchBg.alpha = slideOffset
            }
        })

        // Same dimming rule as the sort sheet; both sheets drive the one searchBg view.
        bottomSheetFilterOption.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.searchBg.visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.searchBg.visibility = View.VISIBLE
                binding.searchBg.alpha = slideOffset
            }
        })

        // Opens the compare screen and passes the shared productCodes list as the "productCodes"
        // string-list extra.
        binding.fab.setOnClickListener {
            val intent = Intent(this, CompareActivity::class.java)
            intent.putStringArrayListExtra("productCodes", productCodes)
            startActivity(intent)
        }

        // Toggles the filter sheet. Only an expanded sheet collapses; any other state, such as
        // collapsed or settling, expands it.
        binding.ivSearchFiltersearch.setOnClickListener {
            bottomSheetFilterOption.state =
                    if (bottomSheetFilterOption.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED
                    else BottomSheetBehavior.STATE_EXPANDED
        }
        binding.ivSearchSortsearch.setOnClickListener {
            bottomSheetSortOption.state =
                    if (bottomSheetSortOption.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED
                    else BottomSheetBehavior.STATE_EXPANDED

        }
        // The filter adapter is the source of getSelectedFilterOptions and
        // loadFilterFinalResponse, which fill the view model selections and finalFilterList.
        filterOptionsAdapter = FilterOptionsAdapter(this, arrayListOf(),this)
        bindingFilter.filtersListRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        bindingFilter.filtersListRecyclerView.setHasFixedSize(true)
        bindingFilter.filtersListRecyclerView.adapter = filterOptionsAdapter


        // Tapping the dimmed area collapses both sheets, and their callbacks then hide the
        // background.
        binding.searchBg.setOnClickListener {
           closeBottomSheets()
        }

        initScrollListener(view)
    }

    /**
     * Gets the HomeViewModel scoped to this activity through a factory backed by the Retrofit API
     * service, then starts paging at page 1.
     */
    private fun setupViewModel(view: View) {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(HomeViewModel::class.java)
        viewModel.setPageNo(1)
    }




    /**
     * Runs one search page and refreshes the results area from it. A fresh search (loadMore false)
     * resets the page to 1 and replaces the product list, while a load-more call keeps the page
     * number loadMore already advanced and appends. showLoading only controls the full-screen
     * loader. On success the method also refreshes the filter badge, total count, sort options and
     * filter options, and starts the availability checks for the whole accumulated list.
     */
    fun getProductsListAPI(
        searchTermStr: String,
        showLoading: Boolean,
        loadMore: Boolean,
        sortID: String
    ) {
        // The term is stored before the request is made, so later sort, filter and paging calls
        // repeat it whether or not this call succeeds.
        this.searchTerm = searchTermStr
        if (!loadMore){
            viewModel.setPageNo(1)
        }
        // The request carries the search text, the suggestion-result flag, the sort direction and
        // the current page number as a string.
        val dataObject = CommonSearchProducts()
        dataObject.setSearchSuggestion(searchTermStr)
        dataObject.setSearchSuggestionResult(true)
        dataObject.setSortDirection(sortID)
        dataObject.setPageNumber(viewModel.getPageNo().toString())

        // Filters are attached only when the user picked some. If the price entry is missing, the
        // one from the last response is added so a price range is still sent. For example, a
        // finalFilterList holding only a colour filter gets the price entry from masterFilterList
        // appended, giving two filters.
        if (finalFilterList.isNotEmpty()) {
            if (finalFilterList.firstOrNull { it.title == getString(R.string.price_filter) } == null) {
                masterFilterList.firstOrNull { it.title == getString(R.string.price_filter) }?.let {
                    finalFilterList.add(it)
                }
            }

            if (finalFilterList.isNotEmpty()) {
                dataObject.setFilters(finalFilterList)
            }
        }

        // The observer is tied to this activity's lifecycle and reacts to the LOADING, SUCCESS and
        // ERROR states of the returned resource.
        viewModel.searchProducts(dataObject)
            .observe(this, {

                it?.let { resource ->
                    when (resource.status) {

                        SUCCESS -> {

                            // The header text is built from the search_results string resource
                            // with the current term filled in.
                            val searchTermNew = resources.getString(R.string.search_results, searchTerm)
                            binding.searchedTitle.text=searchTermNew
                            binding.rlSearchLoadMore.visibility= View.GONE
                            // The filter count starts from zero on each success so that repeated
                            // searches do not add up.
                            filter_count = 0

                            // The badge is hidden when no filter is active. Otherwise the price
                            // counts as one and each selected value as one more: a changed price
                            // with 1 manufacturer, 2 colours and no storages shows 4.
                            if (!viewModel.getPriceChanged() && viewModel.getSelectedManufacturers().isEmpty() &&
                                viewModel.getSelectedColors().isEmpty() && viewModel.getSelectedStorages().isEmpty()
                            ) {
                               binding.indicatorFilterSearch.visibility= View.GONE
                            } else {
                                if (viewModel.getPriceChanged()) filter_count += 1
                                filter_count += viewModel.getSelectedManufacturers().size + viewModel.getSelectedColors().size + viewModel.getSelectedStorages().size

                               binding.indicatorFilterSearch.visibility= View.VISIBLE
                               binding.indicatorFilterSearch.text = "" + filter_count
                            }
                            if (showLoading) binding.parentLoadingSearch.visibility= View.GONE
                            // Any missing part of the response body gives a total of 0, which
                            // makes the scroll listener treat the list as complete.
                            totalCount = it.data?.body()?.getBody()?.getTotalItemSize() ?: 0

                            val string = resources.getString(R.string.results,totalCount)
                            binding.totalResult.text=string
                            Log.v(TAG, "totalcount:$totalCount")


                            // Only a page with products changes the grid; a missing or empty
                            // product list goes to the else branch.
                            if (it.data?.body()?.getBody()?.getProducts()?.isNotEmpty() == true) {
                                binding.rvSearchFragmentSearch.visibility= View.VISIBLE
                                binding.sortFilterLayout.visibility= View.VISIBLE
                                binding.clEmptyView.visibility= View.GONE
                                Log.v(TAG, "products:" + it.data?.body()?.getBody()?.getProducts()?.size)
                                // For a fresh search the old results are dropped, the adapter gets
                                // an empty list and is refreshed, and linearSmoothScrollTo(1) is
                                // called on the grid before the new page is added.
                                if (!loadMore) {
                                    products.clear()
                                    products = arrayListOf()
                                    homeProductsAdapter.addProductsList(products)
                                    homeProductsAdapter.notifyDataSetChanged()
                                    binding.rvSearchFragmentSearch.linearSmoothScrollTo(1)
                                }
                                // Appends this page, so products holds every page since the last
                                // fresh search; two pages of 20 items give 40.
                                products.addAll(it.data?.body()?.getBody()?.getProducts()!!)
                                // Prices and availability are worked out for the full accumulated
                                // list, not only the new page.
                                showProducts(products)
                                loadProductsAvailabilityExtension(products,homeProductsAdapter,this)
                                binding.rvSearchFragmentSearch.adapter = homeProductsAdapter
                            } else {
                                if (!loadMore) {
                                    binding.rvSearchFragmentSearch.visibility= View.GONE
                                    binding.sortFilterLayout.visibility= View.GONE
                                    binding.clEmptyView.visibility= View.VISIBLE
                                    if (!viewModel.getPriceChanged() && viewModel.getSelectedManufacturers()
                                            .isEmpty() &&
                                        viewModel.getSelectedColors().isEmpty() && viewModel.getSelectedStorages()
                                            .isEmpty()
                                    ) {
                                        binding.resetFilterNoProductsSearch.visibility= View.GONE
                                    } else {
                                        binding.resetFilterNoProductsSearch.visibility= View.VISIBLE
                                    }
                                }
                            }

                            // The sort direction is recorded only after a successful answer, so a
                            // failed request leaves the previous value in place.
                            selectedsortID = sortID
                            // Sort options from the response are shown with the direction used for
                            // this request marked as current.
                            it.data?.body()?.getBody()?.getSortOptions()?.let { sortOptions ->
                                showSortOptions(sortOptions, sortID)
                            }

                            // Filter options and the price range are refreshed from the same
                            // response.
                            getFilterListOptions(it)
                        }

                        ERROR -> {
                            // A failed search only shows a toast.
                            Toast.makeText(this, "Error, No Data", Toast.LENGTH_SHORT).show()
                        }

                        LOADING -> {
                            // The full-screen loader appears only for calls that asked for it;
                            // load-more calls rely on rlSearchLoadMore instead.
                            if (showLoading) binding.parentLoadingSearch.visibility= View.VISIBLE
                        }
                    }
                }

            })

    }


    /**
     * Checks stock for the given products in two requests, split on the preorder flag.
     * Configurable items carry their child products and bundle items their bundle parts, including
     * bundles nested under a configurable child. Both answers go into one list, and quantities are
     * copied onto this activity's products field only after both calls have succeeded. The method
     * also sets the handler of the clear-all compare button.
     */
    fun loadProductsAvailabilityExtension(products: List<Product>,homeProductsAdapter: HomeProductsAdapter,viewLifecycleOwner: LifecycleOwner){

        // Only a preorder value of exactly true goes to the preorder check; false and null both
        // count as normal. Flags of true, null and false put one item in the preorder list and two
        // in the normal list.
        val mutableListPreorder=products.filter { it.preorder==true }
        val mutableListNormal=products.filter { it.preorder!=true }

        // The normal availability request lists each item by code, id, type and internal transfer
        // flag.
        val dataAvail = ProductAvailability()
        val productsAvailableArray = ArrayList<ProductAvailable>()

        for (mutableListNormalItems in mutableListNormal) {

            val availableProduct = ProductAvailable()
            availableProduct.setProductCode(mutableListNormalItems.getProductCode())
            availableProduct.setProductId(mutableListNormalItems.getProductId())
            availableProduct.setProductType(mutableListNormalItems.getProductType())
            availableProduct.setInternalTransferEnabled(mutableListNormalItems.getInternalTransferEnabled())
            // Only the configurable and bundle types get nested parts; any other type is sent with
            // its own fields alone.
            when (mutableListNormalItems.getProductType()) {

                "configurable" -> {
                    // Each child is copied into a ConfigChildOptions, and a child that is itself a
                    // bundle also carries its bundle parts. A null child list stays null instead
                    // of becoming an empty list.
                    availableProduct.setChildProducts(mutableListNormalItems.getChildProducts()
                        ?.map {
                            ConfigChildOptions().apply {
                                this.productCode = it.productCode
                                this.productId = it.productId
                                this.productType = it.productType
                                this.productUuid = it.productUuid
                                this.internalTransferEnabled = it.internalTransferEnabled

                                // Nested bundle parts are copied only for children whose type is
                                // exactly "bundle".
                                if (it.productType=="bundle"){
                                    setBundleProducts(
                                        it.getBundleProducts()?.map {
                                            BundleOptions().apply {
                                                this.productCode = it.productCode
                                                this.internalTransferEnabled = it.internalTransferEnabled
                                                this.productId = it.productId
                                                this.productType = it.productType
                                                this.productUuid = it.productUuid
                                            }
                                        }?.let { navigationList ->
                                            ArrayList(
                                                navigationList
                                            )
                                        }
                                    )

                                }
                            }
                        }?.let { navigationList -> ArrayList(navigationList) })
                }


                "bundle" -> {


                    // Bundle parts are copied into BundleOptions; a null list of parts is sent as
                    // null.
                    availableProduct.setBundleProducts(mutableListNormalItems.getBundleProducts()
                        ?.map {
                            BundleOptions().apply {
                                this.productCode = it.productCode
                                this.productId = it.productId
                                this.productUuid = it.productUuid
                                this.internalTransferEnabled = it.internalTransferEnabled
                                this.productType = it.productType

                            }
                        }?.let { navigationList -> ArrayList(navigationList) })

                }



            }


            productsAvailableArray.add(availableProduct)
        }
        dataAvail.setProducts(productsAvailableArray)


        // The preorder request carries the selectedCityLMDValue from shared preferences through
        // setLmd, plus one entry per preorder item.
        val requestBody = PreOrderRequestBuilder()
        requestBody.setLmd(SharedPrefrenceManager.getSharedPrefInstance().selectedCityLMDValue)
        val productRequests = ArrayList<PriceProductRequest>()
        for (mutableListPreorderItems in mutableListPreorder) {
            val product : PriceProductRequest= PriceProductRequest()
            product.setProductCode(mutableListPreorderItems.getProductCode())
            product.setProductId(mutableListPreorderItems.getProductId())
            // Each preorder item is checked for a quantity of 1.
            product.setQuantity(1)
            product.setProductType(mutableListPreorderItems.getProductType())

            when (mutableListPreorderItems.getProductType()) {

                "configurable" -> {
                    product.setChildProducts(mutableListPreorderItems.getChildProducts()
                        ?.map {
                            ConfigChildOptions().apply {
                                this.productCode = it.productCode
                                this.productId = it.productId
                                this.productType = it.productType
                                this.productUuid = it.productUuid
                                this.internalTransferEnabled = it.internalTransferEnabled

                                if (it.productType=="bundle"){
                                    setBundleProducts(
                                        it.getBundleProducts()?.map {
                                            BundleOptions().apply {
                                                this.productCode = it.productCode
                                                this.internalTransferEnabled = it.internalTransferEnabled
                                                this.productId = it.productId
                                                this.productUuid = it.productUuid
                                                this.productType = it.productType
                                            }
                                        }?.let { navigationList ->
                                            ArrayList(
                                                navigationList
                                            )
                                        }
                                    )

                                }
                            }
                        }?.let { navigationList -> ArrayList(navigationList) })
                }


                "bundle" -> {


                    product.setBundleProducts(mutableListPreorderItems.getBundleProducts()
                        ?.map {
                            BundleOptions().apply {
                                this.productCode = it.productCode
                                this.productId = it.productId
                                this.productUuid = it.productUuid
                                this.internalTransferEnabled = it.internalTransferEnabled
                                this.productType = it.productType

                            }
                        }?.let { navigationList -> ArrayList(navigationList) })

                }



            }
            productRequests.add(product)
        }
        requestBody.setProducts(productRequests)




        // Each flag is set only by its own observer on success. updateProducts waits until both
        // are true, so the order in which the two answers arrive does not matter. The flags and
        // the list are local to this call, so each page's checks keep their own state.
        var productAvailable = false
        var productPurchasable = false
        // Collects the product entries from both answers; they are matched to the shown products
        // by product id.
        val productItemsPriceList: MutableList<Product> = arrayListOf()


        // Clears the shared compare list, shows a toast, hides the compare button and calls
        // clearAll on the adapter. The handler is set again on every availability check.
        binding.btnClearAll.setOnClickListener {
            productCodes.clear()
            showShortToast("Compare Items Cleared")
           binding.fabToggle.visibility= View.GONE
            homeProductsAdapter.clearAll()
        }

        // Runs once both availability calls have answered and copies the quantities onto the shown products
        fun updateProducts() {
            // Runs its work only when both availability answers have been received.
            if (productAvailable && productPurchasable) {
                // Indexes the answers by product id. If both answers hold the same id, associateBy
                // keeps the one added last; ids A and B from the normal check plus C from the
                // preorder check give three entries.
                val objectsPriceMap: Map<String?, Product> =
                    productItemsPriceList.associateBy { it.getProductId() }

                for (dataItem in products) {
                    // Products with no answer keep their current quantity; matched ones take the
                    // reported quantity.
                    objectsPriceMap[dataItem.getProductId()]?.let { dataItemPrice ->
                        dataItem.setQuantity(dataItemPrice.getQuantity())
                        when (dataItem.getProductType()) {
                            "configurable" -> {
                                // Children are matched to the answer's children by id with nested
                                // loops, so a child that is absent from the answer keeps its old
                                // quantity.
                                for (childProductAvailable in dataItemPrice.getChildProducts()
                                    ?: emptyList()) {
                                    for (childProduct in dataItem.getChildProducts()
                                        ?: emptyList()) {
                                        // For a bundle child, its parts are matched by id against
                                        // the answer's parts for that same child.
                                        if (childProduct.getProductId() == childProductAvailable.getProductId()) {
                                            childProduct.setQuantity(childProductAvailable.getQuantity())
                                            when (childProduct.getProductType()) {
                                                "bundle" -> {
                                                    for (bundleConfChildProductAvailable in childProductAvailable.getBundleProducts()
                                                        ?: emptyList()) {
                                                        for (bundleConfChildProduct in childProduct.getBundleProducts()
                                                            ?: emptyList()) {
                                                            if (bundleConfChildProduct.getProductId() == bundleConfChildProductAvailable.getProductId()) {
                                                                bundleConfChildProduct.setQuantity(
                                                                    bundleConfChildProductAvailable.getQuantity()
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            "bundle" -> {
                                // Bundle parts are matched by id against the answer's parts for
                                // the same bundle.
                                for (productAvailableV in dataItemPrice.getBundleProducts() ?: emptyList()) {
                                    for (product in dataItem.getBundleProducts() ?: emptyList()) {
                                        if (product.getProductId() == productAvailableV.getProductId()) {
                                            product.setQuantity(productAvailableV.getQuantity())
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The adapter is handed the whole list once the quantities are merged.
                homeProductsAdapter.showAvailability(products)
            }
        }

        // Normal availability check; an error state sets no flag, so no quantities are merged for
        // that page.
        viewModel.callCheckAvailabilityHomePage(dataAvail).observe(viewLifecycleOwner, Observer {
            it?.let { resource ->
                if (resource.status == SUCCESS) {
                    resource.data?.body()?.getBody()?.getProducts()?.let { items ->
                        productItemsPriceList.addAll(items)
                    }
                    productAvailable = true
                    updateProducts()
                }
            }
        })



        // Preorder availability check. It is sent even when no preorder items exist, with an empty
        // product list.
        viewModel.callCheckAvailabilityPreorderTakamol(requestBody).observe(viewLifecycleOwner, Observer {
            it?.let { resource ->
                if (resource.status == SUCCESS) {
                    resource.data?.body()?.getBody()?.getProducts()?.let { items ->
                        productItemsPriceList.addAll(items)
                    }
                    productPurchasable = true
                    updateProducts()
                }
            }
        })



    }

    /**
     * Walks the page list. Products lacking either the net or the gross tax-inclusive price get a
     * PriceProductRequest added to a PriceRequestBuilder. For priced products, those two values
     * are copied into final price and price, and the adapter is asked to show prices. At the end
     * the whole list goes to the adapter through addProductsListBanner.
     */
    private fun showProducts(products: List<Product>) {

        val dataObject = PriceRequestBuilder()
        for (i in products.indices) {
            // A product counts as unpriced when either price string is null or empty.
            if (products[i].getNetPriceInclTax().isNullOrEmpty() ||
                products[i].getGrossPriceInclTax().isNullOrEmpty()
            ) {
                val request = PriceProductRequest()
                request.setProductCode(products[i].getProductCode())
                request.setProductId(products[i].getProductId())
                request.setQuantity(1)
                request.setProductType(products[i].getProductType())
                // The preorder flag is sent as true only when the product's value is exactly true.
                request.setPreorder(products[i].getPreorder() == true)
                dataObject.getProducts()?.add(request)
            } else {
                for (product in products) {
                    if (product.getProductId() == products[i].getProductId()) {
                        product.setFinal_price(products[i].getNetPriceInclTax()!!)
                        product.setPrice(products[i].getGrossPriceInclTax()!!)
                    }
                }
               homeProductsAdapter.showPrice(products)
               homeProductsAdapter.notifyDataSetChanged()
            }
        }
        homeProductsAdapter.addProductsListBanner(products)
        homeProductsAdapter.notifyDataSetChanged()

    }

    /**
     * Fetches remote suggestions for the typed text. On an HTTP 200 answer the suggestion list is
     * rebuilt from the response, and the suggestion card takes the place of the results grid and
     * the sort and filter bar. A non-200 success and the error state leave the screen unchanged.
     */
    fun callSearchSuggestionApi(newText: String) {
        val commonSearchSuggestion = CommonSearchSuggestion()
        commonSearchSuggestion.setSearchTag(newText)
        viewModel.getSearchSuggestions(commonSearchSuggestion)
            .observe(this, {
                it?.let { resource ->
                    when (resource.status) {

                        SUCCESS -> {
                            // Only HTTP 200 answers change the screen.
                            if (it.data?.code() == 200) {
                                searchSuggestedList.clear()
                                searchSuggestedList = arrayListOf()
                                it.data.body()?.getBody()?.getSuggestions()?.let { suggestions ->
                                    searchSuggestedList.addAll(suggestions)
                                }
                                // The list is shown only when it is non-empty and its first entry
                                // is null or non-empty. ["phone"] is shown, while [] or [""] shows
                                // the no-match label.
                                if (!searchSuggestedList.isNullOrEmpty() &&
                                    (searchSuggestedList[0] == null ||
                                            searchSuggestedList[0].isNotEmpty())
                                ) {
                                       binding.rvSearchMatchKeyword.visibility= View.VISIBLE
                                       binding.tvNoMatch.visibility= View.GONE
                                    searchSuggestionsAdapter.addSuggestedListList(
                                        searchSuggestedList
                                    )

                                } else {
                                     binding.rvSearchMatchKeyword.visibility= View.GONE
                                     binding.tvNoMatch.visibility= View.VISIBLE
                                }
                                 // The card is shown in both cases, so the no-match label stays
                                 // visible where results would otherwise be.
                                 binding.cvSearchSearchSuggestions.visibility= View.VISIBLE
                                binding.rvSearchFragmentSearch.visibility= View.GONE
                                binding.sortFilterLayout.visibility= View.GONE
                            }
                        }

                        ERROR -> {
                        }

                        LOADING -> {

                        }
                    }
                }
            })

    }

    /**
     * When no filter is active, it only clears finalFilterList and reruns an empty-term search in
     * descending order, which also sets searchTerm to an empty string. Otherwise it clears the
     * price flag and the three selection lists in the view model, goes back to page 1 and reruns
     * the current term with the view model's sort direction. showLoading applies only to the first
     * branch; the second always shows the loader.
     */
    fun resetFilter(showLoading: Boolean) {
        if (!viewModel.getPriceChanged() && viewModel.getSelectedManufacturers()
                .isEmpty() &&
            viewModel.getSelectedColors().isEmpty() && viewModel.getSelectedStorages().isEmpty()
        ) {
            finalFilterList.clear()
            getProductsListAPI("", showLoading, false, "desc")
            return
        }

        // The view model selections are cleared before the new search, so the badge count in the
        // success callback comes out as zero.
        viewModel.setPriceChanged(false)
        viewModel.setSelectedManufacturers(arrayListOf())
        viewModel.setSelectedColors(arrayListOf())
        viewModel.setSelectedStorages(arrayListOf())
        viewModel.setPageNo(1)
        finalFilterList.clear()
        getProductsListAPI(searchTerm,
            true,
            false,
            viewModel.getSortDirection())
    }

    /**
     * The chosen option's value is stored as both the sort value and the sort direction. The sheet
     * then collapses, and a fresh search for the current term runs from page 1 with that
     * direction.
     */
    override fun getSelectedSortOption(sortOptions: SearchSortOption, position: Int) {
        viewModel.setSortValue(sortOptions.getValue())
        viewModel.setSortdirection(sortOptions.getValue())
        viewModel.setPageno(1)
        bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
        getProductsListAPI(searchTerm,
            true,
            false,
            viewModel.getSortDirection())

    }

    /**
     * Shows the small loading row and asks for the next page of the current search, using the last
     * successful sort direction when one exists.
     */
    private fun loadMore() {
        Log.v(TAG, "loadmore : " + products.size)
       binding.rlSearchLoadMore.visibility= View.VISIBLE
        // The page number is advanced before the call, since getProductsListAPI with loadMore true
        // sends the stored page as it is; after page 1 it sends 2.
        viewModel.setPageNo(viewModel.getPageNo() + 1)
        if (!selectedsortID.isNullOrEmpty()) {
            getProductsListAPI(searchTerm, false, true, selectedsortID)
        } else {
            getProductsListAPI(searchTerm,
                false,
                true,
                viewModel.getSortDirection())
        }

    }

    /**
     * Paging starts only when the grid cannot scroll further down and scrolling has come to rest.
     */
    private fun initScrollListener(view: View) {
        binding.rvSearchFragmentSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is false only when the list is already at its bottom
                // edge.
                if (!recyclerView.canScrollVertically(1)) {
                    //bottom of list!
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Log.v(TAG, "loadmore")
                        // With 40 items shown out of a total of 57 another page loads; with 57 of
                        // 57, or a total of 0, nothing loads.
                        if (homeProductsAdapter.itemCount >= totalCount) {
                            Log.v(TAG, "loadmore TcountReachd" + products.size)
                        } else {
                            loadMore()
                        }

                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }


    /**
     * The current sort direction is set before the options so the adapter can mark the selected
     * one when it redraws.
     */
    private fun showSortOptions(sortDataLst: List<SearchSortOption>,sortID :String) {
        sortOptionsListAdapter.setCurrentSortId(sortID)
        sortOptionsListAdapter.addSortOptions(sortDataLst)
        sortOptionsListAdapter.notifyDataSetChanged()
    }

    private fun showFilterOptions(filterDataLst: ArrayList<SearchFilter>) {
        filterOptionsAdapter.addFilterOptions(filterDataLst)
        filterOptionsAdapter.notifyDataSetChanged()
    }

    /**
     * Sets the slider and labels to the server's price bounds. The flag is cleared so this range
     * does not count as a user filter in the badge.
     */
    private fun showPriceRange(min_value: Float, max_value: Float) {
        bindingFilter.fromPrice.text= min_value.toString()
        bindingFilter.toPrice.text= max_value.toString()
        viewModel.setPriceChanged(false)

        // Bounds are stored with one decimal, so 99.0 and 4999.5 become "99.0" and "4999.5".
        viewModel.setMinPrice(sendFormat.format(min_value))
        viewModel.setMaxPrice(sendFormat.format(max_value))

        rangeSeek.setRangeValues(min_value, max_value)

    }

    /**
     * Sets the click handlers for the filter sheet's apply and reset buttons and for the reset
     * button on the empty view.
     */
    private fun applyFilter() {
        bindingFilter.applyFilter.setOnClickListener {
            bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
            viewModel.setPageNo(1)
            if (!selectedsortID.isNullOrEmpty()) {
                getProductsListAPI(searchTerm, true, false, selectedsortID)
            } else {
                getProductsListAPI(searchTerm,
                    true,
                    false,
                    viewModel.getSortDirection())
            }

        }
        // The reset in the sheet collapses it first and reruns the search without the full-screen
        // loader.
        bindingFilter.resetFilters.setOnClickListener {

            bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
            resetFilter(false)

        }

       // The reset on the empty view shows the loader, because the grid is hidden at that point.
       binding.resetFilterNoProductsSearch.setOnClickListener { resetFilter(true) }


    }

    /**
     * Acts only on an HTTP 200 answer with a filter list. The full list becomes masterFilterList.
     * If a price filter with at least two options is present, options 0 and 1 give the min and
     * max, the range is shown, and the remaining filters go to the filter sheet. Without such a
     * price entry, the filter sheet keeps its previous contents.
     */
    fun getFilterListOptions(resource: Resource<Response<CommonResponse>>) {

        if (resource.data?.code() == 200) {
            resource.data.body()?.getBody()?.getFilters()?.let { filters ->
                masterFilterList = filters as ArrayList<SearchFilter>
                val priceObj = filters.firstOrNull { it.title == getString(R.string.price_filter) }

                // The price filter is found by matching its title with the price_filter string, so
                // the server title must equal that resource text.
                if (priceObj != null && priceObj.getOptions().size >= 2) {
                    // Option values are parsed as floats, and a value that does not parse becomes
                    // 0: "100" and "2500" give 100.0 and 2500.0, while "abc" gives 0.0.
                    val min_price = (priceObj.getOptions()[0] as SearchFilterOption).getValue()
                        .toFloatOrNull() ?: 0.0f
                    val max_price = (priceObj.getOptions()[1] as SearchFilterOption).getValue()
                        .toFloatOrNull() ?: 0.0f
                    showPriceRange(min_price, max_price)

                    // The price entry is left out of the filter sheet list because the slider
                    // handles it.
                    val priceRangeRmvdList = filters.filter { it.title != getString(R.string.price_filter) }

                    showFilterOptions(ArrayList(priceRangeRmvdList))
                }
            }
        }
    }

    /**
     * Runs when a remote suggestion is picked. It hides the suggestion card and searches for that
     * text with the view model's sort direction.
     */
    override fun searchSubmit(searchText: String) {
        Toast.makeText(this, "Searching... $searchText", Toast.LENGTH_SHORT).show()
        binding.cvSearchSearchSuggestions.visibility= View.GONE
        // Skips the suggestion lookup on the next query text change
        HomeActivity.setTextOnly = true
        getProductsListAPI(searchText, true, false, viewModel.getSortDirection())
    }

    /**
     * Clears both activity-side filter lists; the view model selections are left as they are.
     */
    fun clearFilterValues() {
       searchFilterOptionsList.clear()
       finalFilterList.clear()
    }

    /**
     * A card's add-to-cart tap sends a quantity of one through addToCart.
     */
    override fun addToCartProds(product: Product, position: Int) {
        addToCart(product)
    }
    /**
     * Shows the notify-me dialog. When it is confirmed, it sends a request for this product with
     * quantity "1" and the stored customer uuid. The five values the dialog passes back are
     * ignored.
     */
    override fun notifyMeApiCall(product: Product, position: Int) {
        val alertMessagesManager = AlertMessagesManager

        val (dialog, _) = alertMessagesManager.showAlertDialogNotifyMe(
            this,
            resources.getString(R.string.Please_choose_your_preferred_way_to_communicate_with_you)
        ) { _, _, _, _, _ ->
            val dataObject = NotifyMeRequest()
            dataObject.setCustomerUuid(SharedPrefrenceManager.getSharedPrefInstance().customerUuid)
            dataObject.setProductCode(product.getProductCode())
            dataObject.setProductId(product.getProductId())
            dataObject.setProductType(product.getProductType())
            dataObject.setQuantity("1")

            // A single subscriber entry is sent, with an empty mobile number and the email field
            // set to "yes".
            val mSubscribers = arrayListOf<NotifyMeRequest.Subscribers>()

            val mSubscriberObject = NotifyMeRequest.Subscribers()
            mSubscriberObject.setMobileNumber("")
            mSubscriberObject.setEmail("yes")
            mSubscribers.add(mSubscriberObject)
            dataObject.setSubscribers(mSubscribers)

            notifyAPI(dataObject)
        }
        // The dialog is shown here; the request is only sent from its callback.
        dialog.show()
    }
    /**
     * Sends the notify-me request, showing the full-screen loader while it is in flight.
     */
    fun notifyAPI(notifyMeRequest: NotifyMeRequest) {

        viewModel.notifyme(notifyMeRequest).observe(this, {
            it?.let { resource ->
                when (resource.status) {
                    SUCCESS -> {
                       binding.parentLoadingSearch.visibility= View.GONE
                        // An HTTP 200 answer shows the server's message as a toast, and any other
                        // code is passed to onSuccessServerError.
                        if (it.data?.code() == 200) {
                            it.data.body()?.getBody()?.getMessage()?.let { message ->
                                showShortToast(message)
                            }
                        } else {
                            onSuccessServerError(null, this, it)

                        }
                    }

                    ERROR -> {

                    }
                    LOADING -> {
                       binding.parentLoadingSearch.visibility= View.VISIBLE
                    }
                }
            }

        })

    }


    override fun decrementProduct(product: Product, position: Int) {
        TODO("Not yet implemented")
    }
    override fun incrementProduct(product: Product, position: Int) {
        TODO("Not yet implemented")
    }
    override fun deleteItemFromCart(quoteItemUuid: String, quoteUuid: String?) {
        TODO("Not yet implemented")
    }
    override fun buyNowProds(product: Product, position: Int) {
        TODO("Not yet implemented")
    }
    override fun addtoWishlist(product: Product, position: Int) {
        TODO("Not yet implemented")
    }
    override fun removefromWishlist(product: Product, position: Int) {
        TODO("Not yet implemented")
    }
    override fun preOrderProds(roduct: Product, position: Int) {
        TODO("Not yet implemented")
    }
    override fun quickRecharge(product: Product, position: Int) {
        TODO("Not yet implemented")
    }
    /**
     * Adds the product's code to the shared compare list. A null code or one already in the list
     * is ignored, so each code appears at most once.
     */
    override fun compareAddProducts(product: Product, position: Int) {

        product.getProductCode()?.let {
            if (!productCodes.contains(it)) {
                productCodes.add(it)
                // Show the FAB
               updateFabVisibility()
            }
        }
    }
    /**
     * The compare button appears only with two or more codes, with the badge showing the count:
     * one code hides it, three show "3".
     */
    private fun updateFabVisibility() {
        when {
            productCodes.size >= 2 -> {
               binding.fabToggle.visibility= View.VISIBLE
               binding.badgeCount.text= productCodes.size.toString()
            }
            else -> {
               binding.fabToggle.visibility= View.GONE
            }
        }
    }
    /**
     * Removes the product's code from the shared list and refreshes the button; a code that is not
     * in the list changes nothing.
     */
    override fun compareRemoveProducts(product: Product, position: Int) {
        product.getProductCode()?.let {
            productCodes.remove(it)
            updateFabVisibility()
        }

    }

    /**
     * Builds an add-to-cart request for one unit, using the cart quote id stored in shared
     * preferences.
     */
    fun addToCart(product: Product) {
        val requestBody = AddToCartTakamolRequestBuilder()
        requestBody.setProductId(product.productId)
        requestBody.setProductCode(product.productCode)
        requestBody.setProductType(product.productType)
        requestBody.setName(product.productName.toString())
        requestBody.setQty("1")
        requestBody.setQuoteId(
            SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol)
        // A bundle product needs a non-null bundleProducts list, because the indices call is
        // forced with !!. Each part is sent with its own code, id and quantity.
        if (product.productType == "bundle") {
            var bundleArray = ArrayList<BundleOptions>()
            for (i in product.bundleProducts?.indices!!) {
                val bundleConfChildProduct = BundleOptions()
                bundleConfChildProduct.setProductCode(product.bundleProducts!![i].productCode)
                bundleConfChildProduct.setProductId(product.bundleProducts!![i].productId)
                bundleConfChildProduct.setQty(product.bundleProducts!![i].quantity)
                Log.d(TAG, "addToCart: bundleOptions " + bundleConfChildProduct.getProductCode() + " " + bundleConfChildProduct.getProductId())
                bundleArray.add(bundleConfChildProduct)
            }
            requestBody.setBundleOptions(bundleArray)
        }

        addToCartTakamol(requestBody)
    }

    /**
     * Uses the stored quote id unless it equals the text "null". In that case it first creates a
     * cart for the customer, stores the returned quote uuid and then adds the item.
     */
    private fun addToCartTakamol(addToCartTakamolRequestBuilder: AddToCartTakamolRequestBuilder) {
        if (SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol != "null") {
            addToCartTakamolQuoteCheck(addToCartTakamolRequestBuilder)
        } else {

            // The new cart is created for the stored customer uuid with currency code "SAR".
            val createCartRequestBody = CreateCartRequestBuilder()
            createCartRequestBody.setCustomerUuid(SharedPrefrenceManager.getSharedPrefInstance().customerUuid)
            createCartRequestBody.setCurrencyCode("SAR")
            viewModel.createCustomerCartTakamol(createCartRequestBody)
                .observe(this, {
                    it?.let { resources ->
                        when (resources.status) {
                            SUCCESS -> {
                                if (it.data?.code() == 200) {

                                    // The quote uuid is saved before the add call, so later adds
                                    // go straight to addToCartTakamolQuoteCheck.
                                    SharedPrefrenceManager.getSharedPrefInstance().setCartQuoteIdTakamol(it.data.body()?.getBody()?.getQuoteUuid())
                                    addToCartTakamolQuoteCheck(addToCartTakamolRequestBuilder)
                                } else {
                                    onSuccessServerError(null, this, it)

                                }
                            }
                            else -> {
                            }
                        }
                    }
                })

        }
    }

    /**
     * Sends the item to the cart for the stored quote id, and only when that id is non-null. The
     * result states are observed without any effect on the screen.
     */
    private fun addToCartTakamolQuoteCheck(addToCartTakamolRequestBuilder: AddToCartTakamolRequestBuilder) {
        SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol?.let {
            viewModel.addToCartTakamol(it, addToCartTakamolRequestBuilder)
                .observe(this, {
                    when (it.status) {

                        SUCCESS -> {

                        }

                        ERROR -> {
                        }

                        LOADING -> {
                        }
                    }
                })
        }
    }

    /**
     * Collapses both sheets; the sheet callbacks then hide the dimming background.
     */
    fun closeBottomSheets() {
        bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED

    }


    /**
     * Only non-empty lists replace the stored selections, so an empty list leaves the previous
     * manufacturers, storages or colours in the view model.
     */
    override fun getSelectedFilterOptions(selectedManufacturers: ArrayList<String>, selectedStorages: ArrayList<String>, selectedColors: ArrayList<String>) {

        if (selectedManufacturers.isNotEmpty()) viewModel.setSelectedManufacturers(selectedManufacturers)
        if (selectedStorages.isNotEmpty()) viewModel.setSelectedStorages(selectedStorages)
        if (selectedColors.isNotEmpty()) viewModel.setSelectedColors(selectedColors)
        Log.v("selectedManufacturers", viewModel.getSelectedManufacturers().toString())
        Log.v("selectedStorages", viewModel.getSelectedStorages().toString())
        Log.v("selectedColors", viewModel.getSelectedColors().toString())
    }

    /**
     * Keeps a reference to the adapter's list rather than a copy. The price entries added later by
     * the search and the slider go into that same list object.
     */
    override fun loadFilterFinalResponse(finalFilter: ArrayList<SearchFilter>) {
        finalFilterList = finalFilter
    }
    /**
     * Runs on each slider change. The values are truncated to whole numbers for the view model and
     * shown with two decimals, the price filter is marked active, and paging returns to page 1. A
     * price filter made from the new bounds then replaces any earlier price entry in both filter
     * lists.
     */
    override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<*>, minValue: Number, maxValue: Number) {

        // A slider range of 150.7 to 900.2 is stored as "150" and "900".
        viewModel.setMinPrice(minValue.toInt().toString())
        viewModel.setMaxPrice(maxValue.toInt().toString())

        viewModel.setPriceChanged(true)
        viewModel.setPageNo(1)

       // The labels show the same truncated values with two decimals, for example 150.00 and
       // 900.00.
       bindingFilter.fromPrice.text= decFormt.format(minValue.toInt()).toString()
       bindingFilter.toPrice.text= decFormt.format(maxValue.toInt()).toString()


        if (viewModel.getPriceChanged()) {
            // Price has been changed
            val options = arrayListOf(
                    SearchFilterOption("Min Price", true, viewModel.getMinPrice()),
                    SearchFilterOption("Max Price", true, viewModel.getMaxPrice())
            )

            val filter = SearchFilter("", "netPriceInclTax", options, 2, getString(R.string.price_filter))

            // Any earlier price entry is removed first so that each list holds only one price
            // filter.
            finalFilterList.removeAll { it.title == getString(R.string.price_filter) }
            finalFilterList.add(filter)
            // masterFilterList gets the same entry, so a later search that finds no price in
            // finalFilterList still takes this range.
            masterFilterList.removeAll { it.title == getString(R.string.price_filter) }
            masterFilterList.add(filter)

            // When price is the only filter, the other filters from masterFilterList are added to
            // finalFilterList. A master list of price, colour and storage therefore gives a final
            // list of price, colour and storage.
            if (finalFilterList.size == 1 && finalFilterList[0].title == getString(R.string.price_filter)) {
                for (filter_2 in masterFilterList) {
                    if (filter_2.title != getString(R.string.price_filter)) {
                        finalFilterList.add(filter_2)
                    }
                }
            }
        }
    }

    /**
     * Styles the SearchView's inner text field and registers this activity for query events. The
     * close icon finishes the screen, and gaining focus shows the search chrome and collapses the
     * sheets.
     */
    private fun setSearchListener() {
        val searchView = binding.homeSearchView
            .findViewById<SearchView>(R.id.home_search_view)
        val typeface =
            ResourcesCompat.getFont(this, R.font.tajaeal_medium)
        // search_src_text is the id of the text field inside the AppCompat SearchView; the font
        // and colours are set on it directly.
        val searchTextView =
            binding.homeSearchView.findViewById<TextView>(R.id.search_src_text)
        searchTextView.typeface = typeface
        searchTextView.setTextColor(ContextCompat.getColor(this, R.color.dark_grey))
        searchTextView.setHintTextColor(ContextCompat.getColor(this, R.color.warm_grey_login))
        searchView.setOnQueryTextListener(this)

        // The close icon ends this activity without setting a result.
        binding.ivCloseSearch.setOnClickListener{
            this.finish()
        }

        // Losing focus changes nothing; only gaining it shows the toolbar, the results container
        // and the close icon.
        searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.toolbarHome.visibility= View.VISIBLE
                binding.clSearchRecyclerview.visibility= View.VISIBLE

                closeBottomSheets()

                binding.ivCloseSearch.visibility= View.VISIBLE
            }
        }

        // Focus is requested at startup so the user can start typing right away.
        searchView.requestFocus()

    }

    /**
     * Hides the results, the empty view and the suggestion card, then clears the query without
     * submitting it. It drops focus and resets the filters without the loader.
     */
    private fun clearSearchBox() {
        binding.clSearchRecyclerview.visibility= View.GONE

        binding.clEmptyView.visibility= View.GONE
        binding.cvSearchSearchSuggestions.visibility= View.GONE
        // The false argument keeps setQuery from firing onQueryTextSubmit.
        binding.homeSearchView.setQuery("", false)
        binding.homeSearchView.clearFocus()
        resetFilter(false)
    }

    /**
     * Null or blank submissions are ignored. Otherwise it adds the current searchTerm to
     * listManager before replacing it, hides the suggestion card and empty view, and runs a fresh
     * search.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if(query != null && !query.isBlank()) {

            listManager.addToList(searchTerm)
            searchTerm = query
            binding.cvSearchSearchSuggestions.visibility= View.GONE
            binding.clEmptyView.visibility= View.GONE
            binding.rvSearchMatchKeyword.visibility= View.VISIBLE
            binding.rvSearchLocalList.visibility= View.VISIBLE
            // Submitted queries always use the "desc" sort direction, whatever sort was chosen
            // before.
            getProductsListAPI(query, true, false, "desc")


        }
        // Returning true tells the SearchView the submit was handled here.
        return true
    }

    /**
     * Blank text changes nothing. Non-blank text refreshes the local history chips and asks for
     * remote suggestions when the text is longer than three characters. A set setTextOnly flag
     * skips one lookup.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if(!newText.isNullOrBlank()){
            binding.ivCloseSearch.visibility= View.VISIBLE
            binding.clEmptyView.visibility= View.GONE
            binding.rvSearchLocalList.visibility= View.VISIBLE
            // The history list is wrapped in a new ArrayList before it goes to the adapter.
            val listItems = listManager.getList()
            searchlocalSuggestionsAdapter.addSuggestedListList(ArrayList(listItems))
            // "tv" or "abc" makes no call, while "phone" does. Whenever no call is made, the flag
            // is cleared, so only one change is ever skipped.
            if (!HomeActivity.setTextOnly && newText!!.length > 3) {
                callSearchSuggestionApi(newText)
            } else{
                HomeActivity.setTextOnly = false
            }

            }
        // Returning true marks the text change as handled by this listener.
        return true

    }
    // Extension function in kotlin
    fun Fragment.hideKeyboard() {
        // Member extension usable only inside this class; a fragment without a view does nothing.
        view?.let { activity?.hideKeyboard(it) }
    }

    /**
     * Asks the input method manager to hide the soft keyboard for the window the given view
     * belongs to.
     */
    fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Finishes with RESULT_OK when a started activity returns OK for request code 100, or returns
     * OK with an int extra "magic_result_code" equal to 100. Any other result leaves this screen
     * open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            setResult(Activity.RESULT_OK)
            finish()
        }else{

          // A missing intent gives null and a missing extra gives 0, and neither matches 100.
          val blitzResultCode= data?.getIntExtra("magic_result_code", 0)
          if (resultCode == Activity.RESULT_OK && blitzResultCode == 100) {
              setResult(Activity.RESULT_OK)
              finish()
          }

        }
    }


}
