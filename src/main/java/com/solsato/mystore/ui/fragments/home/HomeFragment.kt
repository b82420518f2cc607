/*
 * Drives the store's home screen. A settings request fills the menus, the banners and the home
 * rows, and a widgets request adds the top selling, new arrivals and recommended sections. A
 * product search shows paged results in a grid, with sort and filter bottom sheets. Taps from the
 * adapters come back through the listener interfaces and end in cart, buy now, quick recharge,
 * preorder, notify me or wishlist requests on HomeViewModel. Each request is observed as a
 * Resource whose LOADING, SUCCESS and ERROR states toggle the shared loading animation. Paging,
 * sort and filter choices live on the view model; the fragment keeps the fetched results and the
 * bundle option lists it rebuilds for each cart payload.
 */
package com.solsato.mystore.ui.fragments.home

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.createSkeleton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.internal.LinkedTreeMap
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.cart.CartResponseItem
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponse
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponseItem
import com.solsato.mystore.network.model.mobileHomePageAPI.Row
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.Options
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.products.ProductResponse
import com.solsato.mystore.network.model.products.SortbyFilterOption
import com.solsato.mystore.network.model.settingsAPI.BannerItem
import com.solsato.mystore.network.model.settingsAPI.MenusItem
import com.solsato.mystore.network.model.widgetAPI.NewArrivals
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.browse.FilterOptionsAdapter
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.browse.SortOptionsListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.BannerImagesAdapter
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.home.MenuListAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.accountsettings.PersonalInfoViewModel
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.errorHandling
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.linearSmoothScrollTo
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject
import retrofit2.Response
import java.text.DecimalFormat

/**
 * Receives callbacks from its own adapters (menus, sort options, filters, config options, home
 * rows and product grids) and from the price range bar, so those views invoke the overrides below.
 * Apart from rangeSeek, the adapters and the three bottom sheet behaviours, views are looked up
 * with findViewById where they are used, so every callback needs the fragment's view to exist when
 * it runs.
 */
class HomeFragment : Fragment(), 
    GetSelectedMenu, SearchView.OnQueryTextListener, SelectedSortOption,
    HomePageAdapter.HomePageProductClickListener,
    HomeProductsAdapter.ProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    ConfigOptionsAdapter.ConfigSelectedListener,
    GetSelectedFilter {
    // arrCartItemResponseItem for saving the cart items
    var arrCartItemResponseItem: ArrayList<CartResponseItem> = ArrayList()

    /**
     * Sections shown as home rows. The list is kept in step with homeListNames, so the title at
     * index i belongs to the section at index i. getWidgetsAPI clears and refills both on each
     * widgets reply.
     */
    private var homeList: ArrayList<NewArrivals> = ArrayList()
    /**
     * Created empty in setupUI, then replaced in getSettingsAPI by an adapter that carries the
     * banner lists; showHomePage fills whichever instance is current at that moment.
     */
    private lateinit var homePageAdapter: HomePageAdapter
    /**
     * Adapter of the search results grid. On each page it receives the whole products list again,
     * not only the newest page.
     */
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    /**
     * Adapter of the recently viewed row. It is set only after a non-empty recent reply, and the
     * wishlist callbacks redraw it when the changed product is not the one at that position in the
     * search results.
     */
    private var recentProductsAdapter: HomeProductsAdapter? = null
    /**
     * Body of the last notify-me request. Each confirm in a notify-me popup replaces it with a new
     * instance that carries sku, city, email and mobile.
     */
    var dataItem: DataItem = DataItem()
    private lateinit var bannerImagesAdapter: BannerImagesAdapter
    private lateinit var footerBannerAdapter: BannerImagesAdapter
    /**
     * True only while bundelList holds the bundled products of the product being sent. Every
     * payload builder below adds bundle options only when this is set.
     */
    var isBundle = false
    /**
     * Last term sent to the product search. Sort, apply, reset and load more reuse it so they stay
     * on the same search, and an empty string lists products without a term.
     */
    var searchTerm = ""
    /**
     * All result pages fetched so far for searchTerm. A new search clears it and load more appends
     * to it, so its size compared with totalCount tells whether more pages remain.
     */
    private var products: ArrayList<Product> = ArrayList()
    private var homeListNames = arrayListOf<String>()
    private var homeListTitles = arrayListOf<Row>()
    private var TAG = "mystore"

    /**
     * Number of matches reported by the last successful product reply; initScrollListener compares
     * products.size with it to decide whether another page exists.
     */
    var totalCount = 0

    /**
     * Sort id recorded by the last successful product reply and reused by Apply and load more.
     * Before the first reply it is empty, and those callers send "1" instead.
     */
    private var selectedsortID = ""

    /**
     * Price range bar. Dragging it writes minPrice and maxPrice on the view model, and
     * showPriceRange re-seeds its bounds from every filter options reply.
     */
    private lateinit var rangeSeek: RangeSeekBar<Number>
    /**
     * Filter groups from the filter reply minus its first item, which carries the price bounds
     * instead of a group.
     */
    private var filterOptionsList: ArrayList<FilterOptionsResponseItem> = ArrayList()
    private var title: String? = null
    private var categoryId: String? = null

    /**
     * Default option map of the product whose config sheet was opened last. configOptionSelected
     * casts it to Gson's LinkedTreeMap, so openConfigBottomSheet must have set it before any
     * option is picked, or the lateinit access throws.
     */
    lateinit var defaultConfigOptions: Any

    /**
     * The three skeletons are created and shown in showSkeletonLoader and switched back in
     * hideSkeletonLoader, so a hide must follow a show or the lateinit access throws.
     */
    private lateinit var skeleton1: Skeleton
    private lateinit var skeleton2: Skeleton
    private lateinit var skeleton3: Skeleton
    /**
     * Bundled products of the product being sent. addBundleList fills it only while it is empty,
     * so clearBundleList must run first whenever the product changes, or the previous product's
     * bundles stay in place.
     */
    var bundelList: ArrayList<BundledProduct> = ArrayList()
    /**
     * Flat list of the split option strings of all bundled products, two entries per product: an
     * id part followed by a selection part.
     */
    var listBundlesOptions: List<Any> = emptyList()

    /**
     * Quantity of each bundled product as a string, one entry per product in bundelList order.
     */
    var option_qty: List<Any> = emptyList()

    /**
     * Integer option ids taken from the even entries of listBundlesOptions once the braces are
     * removed.
     */
    var option_id: List<Any> = emptyList()

    /**
     * Selection strings taken from the odd entries of listBundlesOptions. Index i matches
     * option_id[i] and option_qty[i] only when all four lists were emptied before this product's
     * bundles were added.
     */
    var option_selections: List<Any> = emptyList()

    /**
     * Formats the price labels while dragging with two decimals; for example 150 becomes "150.00".
     */
    private val decFormt = DecimalFormat("0.00")
    /**
     * Formats the price bounds stored on the view model with one decimal; for example 99.5f
     * becomes "99.5" and 100f becomes "100.0".
     */
    private val sendFormat = DecimalFormat("0.0")
    /**
     * Bottom sheet for configurable options. Like the sort and filter sheets, its callback shows
     * the shared bg view while sliding and hides it when collapsed.
     */
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetSortOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetFilterOption: BottomSheetBehavior<ConstraintLayout>

    /**
     * configurable_id of the product whose config sheet was opened. It is sent with each option
     * change so that the matching SKU can be looked up.
     */
    var configurableId: String = ""

    /**
     * SKU returned by the lookup for the last option combination chosen in the config sheet.
     */
    var configurableNewSku: String = ""
    lateinit var configOptionsAdapter: ConfigOptionsAdapter
    private lateinit var sortOptionsListAdapter: SortOptionsListAdapter
    private lateinit var filterOptionsAdapter: FilterOptionsAdapter
    private lateinit var menuListAdapter: MenuListAdapter

    /**
     * Holds page number, sort, filter and price state across requests, and returns the observable
     * Resource that each request method below watches.
     */
    private lateinit var viewModel: HomeViewModel
    private lateinit var viewModelpersonal: PersonalInfoViewModel

    /**
     * Only inflates the layout; all wiring waits for onViewCreated, when requireView can return
     * the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_home, container, false)

    /**
     * The order matters. setupViewModel starts the settings and widgets requests, and LiveData
     * delivers their results only once the fragment is started, which comes after setupUI has
     * created the adapters and sheets those observers use. applyFilter runs last and replaces the
     * reset button listener that setupUI set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel(view)
        setupUI(view)
        initPersonalViewModel()
        applyFilter()

    }

    /**
     * Runs when the fragment is hidden or shown in place rather than destroyed. Hiding collapses
     * all three sheets, so none is still expanded when the fragment is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) closeBottomSheets()
    }

    /**
     * Collapses all three sheets, and the callback of an expanded sheet then hides the shared bg
     * view. All three behaviours are assigned in setupUI, so this must not run before it.
     */
    fun closeBottomSheets() {
        if (bottomSheetConfigOptions != null) {
            bottomSheetConfigOptions.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        if (bottomSheetFilterOption != null) {
            bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        if (bottomSheetSortOption != null) {
            bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Wires every view once: the range bar, the three bottom sheets with the shared dim view, the
     * menu, banner, home and search result lists, the search box and the scroll listeners. Every
     * adapter starts empty, and the request observers fill it later.
     */
    private fun setupUI(view : View){

        //setup range seekbar
        rangeSeek = view.findViewById<RangeSeekBar<Number>>(R.id.priceRange)
        rangeSeek.setOnRangeSeekBarChangeListener(this)

        // config bottom sheets setup
        bottomSheetConfigOptions = BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.bottomSheetConfigoptions))
        // Collapsing hides bg. Sliding shows it with alpha equal to the slide offset, so a sheet
        // halfway open (offset 0.5) dims the screen at half strength.
        bottomSheetConfigOptions.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    requireView().findViewById<View>(R.id.bg).visibility = View.GONE
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<View>(R.id.bg).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.bg).alpha = slideOffset
            }
        })
        // Tapping the dim area collapses every sheet, not only the one that is open.
        requireView().findViewById<View>(R.id.bg).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                closeBottomSheets()
            }
        })
        requireView().findViewById<TextView>(R.id.close_config).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                closeBottomSheets()
            }
        })

        //config bottom sheet adapters
        //colors
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).setHasFixedSize(true)
        // Starts empty. openConfigBottomSheet fills it through addConfigList, and the user's
        // choices come back through configOptionSelected.
        configOptionsAdapter = ConfigOptionsAdapter(requireContext(), ArrayList(), this)
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).adapter = configOptionsAdapter



        //menus adapter
        view.findViewById<RecyclerView>(R.id.menuRecyclerView).layoutManager = GridLayoutManager(context, 1, LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.menuRecyclerView).setHasFixedSize(true)
        menuListAdapter = MenuListAdapter(requireContext(), ArrayList(), this)
        view.findViewById<RecyclerView>(R.id.menuRecyclerView).adapter = menuListAdapter


        //top banners viewpager
        bannerImagesAdapter = BannerImagesAdapter(ArrayList())
        view.findViewById<ViewPager>(R.id.bannerImagesViewPager).adapter = bannerImagesAdapter
        // Passing true makes the dots refresh from the pager adapter, so they follow the banners
        // that showBannerImages adds later.
        view.findViewById<TabLayout>(R.id.tabDots).setupWithViewPager(view.findViewById<ViewPager>(R.id.bannerImagesViewPager),true)

        //footer banners viewpager
        footerBannerAdapter = BannerImagesAdapter(ArrayList())
        view.findViewById<ViewPager>(R.id.footerBannerViewPager).adapter = footerBannerAdapter
        view.findViewById<TabLayout>(R.id.footerTabDots).setupWithViewPager(view.findViewById<ViewPager>(R.id.footerBannerViewPager),true)


        //home product adapter
        view.findViewById<RecyclerView>(R.id.homeRecyclerView).layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.homeRecyclerView).setHasFixedSize(true)
        // A placeholder with empty lists so the list can be attached at once. getSettingsAPI swaps
        // in an adapter that carries the banner lists.
        homePageAdapter = HomePageAdapter(requireContext(), ArrayList(), ArrayList(), this, emptyList(),
            emptyList(), emptyList(), ArrayList())
        view.findViewById<RecyclerView>(R.id.homeRecyclerView).adapter = homePageAdapter


        //search products listener
        //search view listener
        view.findViewById<SearchView>(R.id.home_search_view).setOnQueryTextListener(this)
        // Clearing the box also clears focus, hides the icon and reloads the unfiltered product
        // list from page 1 with sort id "1" and the loading animation.
        view.findViewById<ImageView>(R.id.close_icon).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                view.findViewById<SearchView>(R.id.home_search_view).setQuery("",false)
                view.findViewById<SearchView>(R.id.home_search_view).clearFocus()
              view.findViewById<ImageView>(R.id.close_icon).visibility = View.GONE
                getProductsListAPI("",true, false,"1")
            }
        })
        //search results products adapter
        view.findViewById<RecyclerView>(R.id.searchResultsRecyclerView).layoutManager = GridLayoutManager(context,2, RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.searchResultsRecyclerView).setHasFixedSize(true)
        homeProductsAdapter = HomeProductsAdapter(requireContext(), ArrayList(), this)
        view.findViewById<RecyclerView>(R.id.searchResultsRecyclerView).adapter = homeProductsAdapter


        initNestedScrollListener(view)

        //scroll to top on search icon click
        requireActivity().findViewById<ImageView>(R.id.iv_search).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                requireActivity().findViewById<ImageView>(R.id.iv_search).visibility = View.GONE
                view.findViewById<NestedScrollView>(R.id.rootScrollView).scrollTo(0,0)

            }
        })
        initScrollListener(view)
        //sort options recycler view setup
        sortOptionsListAdapter = SortOptionsListAdapter(requireContext(), this, ArrayList())
        requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).adapter = sortOptionsListAdapter


        //filter and sort bottom sheet setup
        bottomSheetFilterOption = BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.bottomSheetFilterOptions))
        bottomSheetSortOption = BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.bottomSheetSortOptions))

        // The sort and filter sheets share the dim view with the config sheet through identical
        // callbacks, so whichever sheet moves last decides bg's alpha.
        bottomSheetSortOption.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    requireView().findViewById<View>(R.id.bg).visibility = View.GONE
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<View>(R.id.bg).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.bg).alpha = slideOffset
            }
        })
        bottomSheetFilterOption.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    requireView().findViewById<View>(R.id.bg).visibility = View.GONE
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<View>(R.id.bg).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.bg).alpha = slideOffset
            }
        })

        // Closing the sort sheet keeps the current sort; only picking an option reloads the list.
        requireView().findViewById<TextView>(R.id.close_sort).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        })

        // applyFilter replaces this listener with one that also clears the filters, because it
        // runs after setupUI.
        requireView().findViewById<TextView>(R.id.reset_filters).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        })


        // The filter and sort icons toggle their sheet: expanded goes to collapsed, and any other
        // state goes to expanded.
        requireView().findViewById<ImageView>(R.id.iv_filtersearch).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                bottomSheetFilterOption.state = if(bottomSheetFilterOption.state == BottomSheetBehavior.STATE_EXPANDED)
                    BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
            }
        })
        requireView().findViewById<ImageView>(R.id.iv_sortsearch).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                bottomSheetSortOption.state =  if(bottomSheetSortOption.state == BottomSheetBehavior.STATE_EXPANDED)
                    BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
            }
        })

        //filters recycler view setup
        filterOptionsAdapter = FilterOptionsAdapter(requireContext(), ArrayList(), this)
        requireView().findViewById<RecyclerView>(R.id.filtersListRecyclerView).layoutManager = LinearLayoutManager(requireContext(),
            LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.filtersListRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.filtersListRecyclerView).adapter = filterOptionsAdapter
    }

    /**
     * Apply collapses the sheet and requests page 1 with the current term and the filter state on
     * the view model. It reuses the last recorded sort id, or "1" before one has been recorded.
     */
    private fun applyFilter() {
        requireView().findViewById<Button>(R.id.apply_filter).setOnClickListener {

            bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
            viewModel.pageNo = 1

            if (selectedsortID.isNotEmpty()) {
                getProductsListAPI(
                    searchTerm, true, false, selectedsortID
                )
            } else {
                getProductsListAPI(
                    searchTerm, true, false, "1"
                )
            }
        }
        // Reset collapses the sheet and clears the filters through resetFilter, which sends
        // requests only when a filter was set.
        requireView().findViewById<TextView>(R.id.reset_filters).setOnClickListener {
            bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
            resetFilter()
        }
    }

    /**
     * Clears the price flag and the three selection lists on the view model without reloading.
     * When nothing is set it leaves every field alone, pageNo included.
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
     * Clears the filters as clearFilterValues does, then reloads page 1 of the current term with
     * sort id "1" and reloads the filter groups. When no filter is set it does nothing, so
     * pressing reset then sends no request.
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

    private fun showProducts(products: List<Product>) {
        homeProductsAdapter.addProductsList(products)
        homeProductsAdapter.notifyDataSetChanged()
    }

    /**
     * Runs as the user drags the price bar. It stores the bounds as whole-number strings, marks
     * the price as changed and resets paging, but sends no request; the price is applied only by
     * Apply. Example: 149.7 and 900.2 are stored as "149" and "900" and shown as "149.00" and
     * "900.00".
     */
    override fun onRangeSeekBarValuesChanged(
        bar: RangeSeekBar<*>,
        minValue: Number,
        maxValue: Number
    ) {

        viewModel.minPrice = "" + minValue.toInt()
        viewModel.maxPrice = "" + maxValue.toInt()
        viewModel.priceChanged = true
        viewModel.pageNo = 1
        // fails early when the range bar has not been set up yet
        rangeSeek
        requireView().findViewById<TextView>(R.id.to_price).text =
            decFormt.format(maxValue.toInt()).toString()
        requireView().findViewById<TextView>(R.id.from_price).text =
            decFormt.format(minValue.toInt()).toString()


    }

    /**
     * Stores the chosen field and direction on the view model, resets paging and reloads the
     * current term. The option's id goes to getProductsListAPI, which records it so the sheet
     * marks it and later pages reuse it.
     */
    override fun getSelectedSortOption(sortOptions: SortbyFilterOption, position: Int) {
        viewModel.sortByValue = sortOptions.value
        viewModel.sortDirection = sortOptions.direction
        viewModel.pageNo = 1
        bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
        getProductsListAPI(searchTerm, true, false, sortOptions.id.toString())
    }

    /**
     * At the very top the activity's search icon is hidden. Any vertical movement away from the
     * top shows it, while a callback with unchanged scrollY leaves it as it is.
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

    private fun clearSearchBox(view: View) {

        view.findViewById<SearchView>(R.id.home_search_view).setQuery("", false)
        view.findViewById<SearchView>(R.id.home_search_view).clearFocus()
        view.findViewById<LinearLayout>(R.id.ll_home).visibility = View.VISIBLE
        view.findViewById<RelativeLayout>(R.id.rl_search_recyclerview).visibility = View.GONE
        view.findViewById<ImageView>(R.id.close_icon).visibility = View.GONE


    }

    /**
     * Each time the fragment resumes it refreshes data that other screens can change. A customer
     * gets the recently viewed row, and the cart when the token is non-empty; a guest gets the
     * cart only when a guest cart id exists. Without a token or guest cart id the cart count stays
     * as it was.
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
     * Hides the scroll view and shows placeholder shapes for the menus, the banner and the
     * products, each with its own corner radius. It assigns skeleton1 to skeleton3, which
     * hideSkeletonLoader needs.
     */
    private fun showSkeletonLoader(view: View) {
        requireView().findViewById<LinearLayout>(R.id.ll_skeleton).visibility = View.VISIBLE
        requireView().findViewById<NestedScrollView>(R.id.rootScrollView).visibility = View.GONE
        skeleton1 = view.findViewById<View>(R.id.menus_skeleton).createSkeleton()
        skeleton1.maskCornerRadius = 300f
        skeleton1.showSkeleton()

        skeleton2 = view.findViewById<View>(R.id.banner_skeleton).createSkeleton()
        skeleton2.maskCornerRadius = 5f
        skeleton2.showSkeleton()

        skeleton3 = view.findViewById<View>(R.id.products_skeleton).createSkeleton()
        skeleton3.maskCornerRadius = 10f
        skeleton3.showSkeleton()

    }

    /**
     * Returns the placeholders to their content, then swaps the skeleton container back for the
     * scroll view.
     */
    private fun hideSkeletonLoader() {
        skeleton1.showOriginal()
        skeleton2.showOriginal()
        skeleton3.showOriginal()
        requireView().findViewById<LinearLayout>(R.id.ll_skeleton).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.rootScrollView).visibility = View.VISIBLE
    }

    /**
     * Creates the view model through the shared factory and starts the settings and widgets
     * requests. The start timestamp logged here pairs with the end timestamp logged in
     * showHomePage.
     */
    private fun setupViewModel(view: View) {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(
            HomeViewModel::class.java
        )

        Log.v(TAG, "start:" + System.currentTimeMillis())

        // Paging starts again from the first page on every new view.
        viewModel.pageNo = 1
        getSettingsAPI(view)

        getWidgetsAPI(false)
    }

    /**
     * Loads the cart, writes the summed item quantity to preferences and has HomeActivity redraw
     * its badge. The token is a bearer header for customers and the guest cart id for guests, and
     * the branch is chosen from preferences again, not from the argument. Example: items with qty
     * 2 and 3 give cartCount 5, and an empty list gives 0.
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
                            // Only a 200 reply is read as cart data. Any other code is read as an
                            // error body with a message field.
                            if (it_result.data?.code() == 200) {
                                if (it_result.data!!.body()!!.size > 0) {
                                    if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                                        // Only the first item's quote_id is stored as the
                                        // customer's cart id.
                                        SharedPrefrenceManager.getSharedPrefInstance().customerCartID =
                                            it_result.data!!.body()!![0].quote_id
                                    }
                                    // The list is replaced, not merged, so it mirrors the latest
                                    // reply.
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
                            // A null body counts as empty here, so such a guest reply sets the
                            // count to 0.
                            if ((it_result.data?.body()?.size ?: 0) > 0) {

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

    /**
     * Loads recently viewed products for a customer. A non-empty reply reveals the title and the
     * row and attaches a fresh adapter; an empty reply changes nothing, so any earlier row stays
     * visible.
     */
    private fun getCustomerRecentApi(token: String) {
        viewModel.getCustomerRecentApi(
            token,
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        ).observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    Log.v("RECENTLY ", it?.data?.body().toString())

                    // A null body counts as empty.
                    if ((it.data?.body()?.size ?: 0) > 0) {
                        requireView().findViewById<TextView>(R.id.titleRecentlyViewed).isVisible =
                            true
                        requireView().findViewById<ConstraintLayout>(R.id.cons_recycler_view).isVisible =
                            true

                        // A new adapter is built on every successful reply, starting empty and
                        // filled just below; it is this row's own, not the search results' one.
                        val homeProductsAdapter =
                            HomeProductsAdapter(
                                requireView().findViewById<RecyclerView>(R.id.lstRecentlyViewed).context,
                                ArrayList(),
                                this
                            )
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
                        // Kept so the wishlist callbacks can redraw this row.
                        recentProductsAdapter = homeProductsAdapter
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Loads the three home sections for the selected city. When isLoading is true (from
     * callWidgetsAPI), the full-screen animation shows while loading and the page scrolls to the
     * top when done. The startup and refresh calls pass false.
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
                        requireView().findViewById<NestedScrollView>(R.id.rootScrollView)
                            .scrollTo(0, 0)
                    }
                    //get All Widgets
                    this.homeList.clear()
                    this.homeListNames.clear()
                    // Only the first element of the reply body is read; all three sections come
                    // from it. A missing body or section is left out.
                    val widget = it.data?.body()?.getOrNull(0)
                    widget?.top_selling?.let { section ->
                        this.homeList.add(section)
                        this.homeListNames.add(getString(R.string.top_selling))
                    }
                    widget?.new_arrivals?.let { section ->
                        this.homeList.add(section)
                        this.homeListNames.add(getString(R.string.new_arrivals))
                    }
                    widget?.recommended?.let { section ->
                        this.homeList.add(section)
                        this.homeListNames.add(getString(R.string.recommended))
                    }
                    // Example: a reply with top_selling and recommended but no new_arrivals gives
                    // two rows with the top selling and recommended titles, in that order.
                    showHomePage(this.homeList, this.homeListNames)
                }
                else -> {
                }
            }
        }
    }

/**
 * Loads store settings. LOADING covers the screen with skeletons, and SUCCESS removes them
 * whatever the reply. A 400 then shows the server message, and a 200 whose first item has a
 * non-empty menu fills menus, banners and the home adapter and stores the currency, mobile prefix
 * and country defaults. A 200 with an empty menu changes nothing more.
 */
private fun getSettingsAPI(view: View) {
    viewModel.getSettingsAPI().observe(this, Observer {
        it?.let { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideSkeletonLoader()
                    if (resource.data != null) {
                        if (resource.data!!.code() == 400)
                            context!!.showShortToast("" + JSONObject(resource.data!!.errorBody()?.string()).getString("message"))
                    }
                    if (resource.data != null && resource.data!!.raw() != null) {
                        if (resource.data!!.raw().code == 200) {
                            if (!resource.data!!.body()?.get(0)?.menu!!.isNullOrEmpty()) {
                                // The first product listing starts here, with no term, no loading
                                // animation and sort id "1".
                                getProductsListAPI("", false, false, "1")
                                // Only menu entries whose visibility flag is set go to the menu
                                // row.
                                showMenusList(resource.data!!.body()?.get(0)?.menu!!.filter { it.visibility })
                                // The product rows start with whatever widgets arrived so far
                                // and are refilled through showHomePage.
                                homePageAdapter = HomePageAdapter(
                                    context!!,
                                    ArrayList(homeList),
                                    ArrayList(homeListNames),
                                    this,
                                    resource.data!!.body()?.get(0)?.banners?.split_screen_banner!!.data!!,
                                    resource.data!!.body()?.get(0)?.banners?.top_split_carousel_banner!!.data!!,
                                    resource.data!!.body()?.get(0)?.banners?.down_split_carousel_banner!!.data!!,
                                    resource.data!!.body()?.get(0)?.banners?.full_screen_banner!!.data!!
                                )
                                view.findViewById<RecyclerView>(R.id.homeRecyclerView).adapter =
                                    homePageAdapter
                                // Top banners go to the pager; the split, carousel and full screen
                                // banner groups went to the home adapter above.
                                showBannerImages(resource.data!!.body()?.get(0)?.banners?.banner?.data!!)
                                // Currency, mobile prefix and default country from the same reply
                                // are written to preferences.
                                SharedPrefrenceManager.sharedPrefInstance.setDefaultCurrencyCode(resource.data!!.body()?.get(0)?.config?.currency_switcher!!)
                                SharedPrefrenceManager.sharedPrefInstance.setDefaultMobilePrefix(resource.data!!.body()?.get(0)?.config?.mobile_prefix_code!!)
                                SharedPrefrenceManager.sharedPrefInstance.setDefaultCountryCode(resource.data!!.body()?.get(0)?.config?.default_country_code!!)
                            }
                        }
                    }
                }
                Status.LOADING -> {
                    showSkeletonLoader(view)  // pass view to show skeleton
                }

                else -> {

                }
            }
        }
    })
}

    /**
     * Hands the visible menus to the menu adapter and redraws the whole row.
     */
    private fun showMenusList(menus: List<MenusItem>) {
        menuListAdapter.addMenus(menus)
        menuListAdapter.notifyDataSetChanged()
    }

    private fun showBannerImages(banners: List<BannerItem>) {
        bannerImagesAdapter.addBanners(banners)
        bannerImagesAdapter.notifyDataSetChanged()
    }

    private fun showFooterBannerImages(banners: List<BannerItem>) {
        footerBannerAdapter.addBanners(banners)
        footerBannerAdapter.notifyDataSetChanged()
    }

    /**
     * Passes the sections and their titles, in matching order, to whichever home adapter is
     * current, and logs the end timestamp.
     */
    private fun showHomePage(homeList: List<NewArrivals>, homeListTitles: List<String>) {
        homePageAdapter.addHomeList(homeList)
        homePageAdapter.addHomeListTitles(homeListTitles)
        homePageAdapter.notifyDataSetChanged()
        Log.v(TAG, "end:" + System.currentTimeMillis())

    }

    /**
     * HomeActivity handles menu taps and gets both the menu value and its position.
     */
    override fun getSelectedMenu(selectedMenu: String, position: Int) {
        (activity as HomeActivity).showBrowseFragment(selectedMenu, position)
    }

    /**
     * A blank or null query is ignored. Any other query starts a fresh page-1 search with the
     * loading animation and sort id "1", and returning true marks the event as handled.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (!query.isNullOrBlank())
            getProductsListAPI(query, true, false, "1")
        return true
    }

    /**
     * Only toggles the close icon; typing alone never starts a search.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText.isNullOrEmpty() || newText.isNullOrBlank()) {
            view!!.findViewById<ImageView>(R.id.close_icon).visibility = View.GONE
        } else {
            view!!.findViewById<ImageView>(R.id.close_icon).visibility = View.VISIBLE
        }
        return true
    }

    /**
     * Central product request. With loadMore false it starts over: pageNo goes to 1, and on
     * success the list is cleared and scrolled up. With loadMore true it keeps the pageNo that
     * loadMore set and appends. showLoading controls the full-screen animation. The request is
     * given only the term and the city; sortID is recorded and marks the sort sheet.
     */
    fun getProductsListAPI(searchTermStr: String, showLoading: Boolean, loadMore: Boolean, sortID: String) {


        val defaultcity =SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        // Stored before the request so later sort, apply, reset and load more calls reuse this
        // term.
        this.searchTerm = searchTermStr
        if (!loadMore){
            viewModel.pageNo=1
        }

        viewModel.getProductsList(this.searchTerm, defaultcity).observe(this, object : Observer<Resource<Response<ProductResponse>?>> {

            override fun onChanged(resources: Resource<Response<ProductResponse>?>?) {

                resources?.let {
                    when (resources.status) {

                        Status.SUCCESS -> {
                            // Hides the small load-more indicator that loadMore shows; the error
                            // branch hides it too.
                            requireView().findViewById<RelativeLayout>(R.id.rl_load_more).visibility =View.GONE
                            if (showLoading) {
                                requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            }
                                // Kept for the end check in initScrollListener.
                                totalCount =resources.data?.body()?.total_count!!
                                Log.v(TAG, "totalcount:" + totalCount)
                            // A non-empty page shows the grid and hides the empty view.
                            if (resources.data?.body()?.items!!.isNotEmpty()){



                                requireView().findViewById<RecyclerView>(R.id.searchResultsRecyclerView).visibility = View.VISIBLE
                                requireView().findViewById<ConstraintLayout>(R.id.empty_view).visibility = View.GONE

                                Log.v(TAG,"products:"+resources.data!!.body()?.items!!.size)

                                // A fresh search starts the list over and scrolls back to the top
                                if (!loadMore){
                                    products.clear()
                                    products = ArrayList()
                                    homeProductsAdapter.addProductsList(products as List<com.solsato.mystore.network.model.widgetAPI.Product>)
                                    homeProductsAdapter.notifyDataSetChanged()
                                    requireView().findViewById<RecyclerView>(R.id.searchResultsRecyclerView).linearSmoothScrollTo(1)
                                }

                                // The adapter gets the whole accumulated list. Example: two
                                // replies of 20 items give a 40-item list after the second one.
                                products.addAll(resources.data!!.body()?.items!!)


                                homeProductsAdapter.addProductsList(products as List<com.solsato.mystore.network.model.widgetAPI.Product>)
                                homeProductsAdapter.notifyDataSetChanged()
                                requireView().findViewById<RecyclerView>(R.id.searchResultsRecyclerView).adapter=homeProductsAdapter

                            }else{
                                // An empty page on a fresh search shows the empty view. An empty
                                // page during load more leaves the grid as it was.
                                if (!loadMore) {
                                    requireView().findViewById<RecyclerView>(R.id.searchResultsRecyclerView).visibility =View.GONE
                                    requireView().findViewById<ConstraintLayout>(R.id.empty_view).visibility =View.VISIBLE
                                }
                            }
                            Log.v(TAG,"sortoptions:"+resources.data!!.body()?.sortby_filter_options!!.size)
                            // Recorded only on success, so a failed request keeps the previous
                            // sort id for later pages.
                            selectedsortID =sortID
                            showSortOptions(resources.data?.body()?.sortby_filter_options!!, sortID)
                            // Filter options are reloaded only while no filter is active
                            if (!viewModel.priceChanged && viewModel.selectedManufacturers.isEmpty() && viewModel.selectedColors.isEmpty() && viewModel.selectedStorages.isEmpty()){
                                // Fetching the groups would run showPriceRange, which sets
                                // priceChanged to false and overwrites minPrice and maxPrice with
                                // the full range, dropping the chosen price.
                                getFilterListOptions(searchTerm)
                            }else{
                                Log.v(TAG,"filteroption selected")
                            }
                        }

                        Status.LOADING -> {
                            if (showLoading) {
                                requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                            } else {}
                        }
                        Status.ERROR -> {
                            requireView().findViewById<RelativeLayout>(R.id.rl_load_more).visibility = View.GONE
                            if (showLoading) {
                                requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            }
                            if (loadMore) {
                                // A failed page undoes loadMore's increment, so the next scroll to
                                // the bottom asks for the same page again. Example: page 3 fails,
                                // pageNo goes back to 2, and the next attempt requests page 3.
                                viewModel.pageNo--
                            }
                            Toast.makeText(context, "Error, No Data", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            }

        })
    }

    /**
     * Loads the next page when the grid settles at its bottom, unless every match is already
     * loaded. Example: with totalCount 45, 40 loaded products trigger another page, while 45 only
     * log. It also wires pull-to-refresh.
     */
    private fun initScrollListener(view :View) {
      view.findViewById<RecyclerView>(R.id.searchResultsRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down. The idle
                // check makes this run once when scrolling stops, not on every frame of a fling.
                if (!recyclerView.canScrollVertically(1) &&newState == RecyclerView.SCROLL_STATE_IDLE){
                    Log.v(TAG,"loadmore")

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
        // The refresh spinner stops at once, not when the requests finish; their own loading
        // states show progress.
        val swipeRefreshLayout: SwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener {
            callYourRefreshingMethod(view)
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Sets the current sort id before handing over the options, then redraws the list.
     */
    private fun showSortOptions(sortOptions: List<SortbyFilterOption>, sortFilterId: String) {
        sortOptionsListAdapter.setCurrentSortId(sortFilterId)
        sortOptionsListAdapter.addSortOptions(sortOptions)
        sortOptionsListAdapter.notifyDataSetChanged()
    }

    private fun showFilterOptions(filterOptions: List<FilterOptionsResponseItem>) {
        filterOptionsAdapter.addFilterOptions(filterOptions)
        filterOptionsAdapter.notifyDataSetChanged()
    }

     /**
      * Reloads the home sections with the loading animation, then scrolls to the top.
      */
     fun callWidgetsAPI(){
        getWidgetsAPI(true)
    }

    /**
     * Pull-to-refresh. It resets paging and reloads settings (which restarts the product listing
     * when the menu is present) and widgets. It then loads the recent row and the cart as onResume
     * does, and finally asks HomeActivity to refresh its search.
     */
    fun callYourRefreshingMethod(view: View) {
        viewModel.pageNo=1
        getSettingsAPI(view)
        getWidgetsAPI(false)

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
     * Shows the small bottom indicator, moves to the next page and requests it without the
     * full-screen animation, keeping the term and the sort. Because loadMore is true,
     * getProductsListAPI leaves pageNo alone, and its error branch steps it back.
     */
    private fun loadMore() {
        Log.v(TAG, "loadmore : " + products.size)
        requireView().findViewById<RelativeLayout>(R.id.rl_load_more).visibility =View.VISIBLE

        viewModel.pageNo++

        if (selectedsortID.isNotEmpty()){
            getProductsListAPI(searchTerm,false,true,selectedsortID)
        }else{
            getProductsListAPI(searchTerm,false,true,"1")
        }
    }

    /**
     * Opens the config sheet for a product with options; addtoCart chooses whether the main button
     * adds to cart or buys now. It records the product's defaults and configurable id for
     * configOptionSelected, fills the option list and resets bundle state for this product. Called
     * while the sheet is expanded, it collapses the sheet instead, though the content is still
     * refreshed.
     */
    private  fun openConfigBottomSheet(
        addtoCart: Boolean,
        product: Product,
        position: Int
    ) {
        bottomSheetConfigOptions.state =
            if (bottomSheetConfigOptions.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else
                BottomSheetBehavior.STATE_EXPANDED

        view!!.findViewById<TextView>(R.id.tv_total).text = product.currency_code + " " + product.final_price
        defaultConfigOptions = product.default_config_options
        configurableId = product.configurable_id!!

        // Out of stock swaps the add button for Notify Me.
        if (product.is_out_of_stock!!) {
            view!!.findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            view!!.findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
        } else {
            view!!.findViewById<Button>(R.id.btnAddCart).visibility = View.VISIBLE
            view!!.findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
        }

        // The preorder check runs last, so it wins: an out-of-stock preorder product shows only
        // the preorder button.
        if (product.is_preorder!!) {
            view!!.findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            view!!.findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
            view!!.findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.VISIBLE
        } else {
            view!!.findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.GONE
        }

        if (addtoCart) {
            view!!.findViewById<Button>(R.id.btnAddCart).text = getString(R.string.add_to_cart)
        } else {
            view!!.findViewById<Button>(R.id.btnAddCart).text = getString(R.string.buy_now)
        }

//        Config Options
        configOptionsAdapter.addConfigList(
            product.config_options,
            product.default_config_options
        )
        clearBundleList()
        // Bundle state is reset and refilled here, so the preorder path below, which does not
        // reset it, finds this product's bundles.
        addBundleList(product)

        // The label set above decides the action at click time: the add-to-cart text adds, and any
        // other text buys now. getString returns the localised text, so the comparison follows the
        // device language.
        view!!.findViewById<Button>(R.id.btnAddCart).setOnClickListener {
            if (view!!.findViewById<Button>(R.id.btnAddCart).text == getString(R.string.add_to_cart)) {
                addtoCartAPI(product)
            } else {
                buyNowAPI(product, position)
            }
        }
        view!!.findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener {
            notifyMePopUp(product)
        }
        // Preorder needs a signed-in customer. When the cart already has items a confirmation
        // popup opens; otherwise one unit goes straight to the customer buy-now request.
        view!!.findViewById<Button>(R.id.btnpreOrderBottom).setOnClickListener {
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {

                AlertMessagesManager.showLoginAlert(context!!).show()
            } else {
                if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                    preorderPopUp(product)
                } else {
                    val cartItem = CartItem()
                    cartItem.mSku = product.sku
                    cartItem.mQty = 1
                    cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
                    val AuthKey = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                    val selctedCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                    // Each bundled product adds two split entries and one quantity; the second
                    // loop sorts the split entries into ids and selections, and the third builds
                    // one bundle option per product. Example: one bundled product whose first
                    // option prints as {12=34} with qty 1 gives option_id [12], option_selections
                    // ["34"] and option_qty ["1"].
                    if (isBundle && bundelList != null) {
                        val size: Int = bundelList.size
                        for (i in 0 until size) {
                            // Each bundle option is stored as "id=selection"
                            listBundlesOptions = listBundlesOptions + bundelList[i]?.options?.get(0)?.toString()?.split(
                                "=")?.toTypedArray()!!

                            option_qty = option_qty + bundelList[i]?.qty.toString()
                        }
                        // Odd entries are selections, even entries are option ids
                        for (i in listBundlesOptions.indices) {
                            if (i%2 != 0) {
                                option_selections = option_selections + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                            }else {
                                // An even entry must parse as an integer once the braces are
                                // removed, or toInt throws.
                                option_id = option_id + listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                            }
                        }
                        val selected_bundle_options = mutableMapOf<String,Any>()
                        var bundle_options = listOf<Map<String, Any>>()
                        val iterator: Int = bundelList.size

                        for (i in 0 until iterator) {

                            val bundles: Map<String, Any> = mutableMapOf(
                                "option_id" to option_id.get(i),
                                "option_selections" to listOf(option_selections.get(i)),
                                "option_qty" to option_qty.get(i)
                            )

                            bundle_options = bundle_options + bundles
                        }
                        // The resulting shape is extension_attributes, holding bundle_options,
                        // holding a list of maps with option_id, option_selections (a one-element
                        // list) and option_qty.
                        selected_bundle_options["bundle_options"] = bundle_options
                        val mapOf :MutableMap<String, Any> = mutableMapOf()
                        mapOf["extension_attributes"] = selected_bundle_options
                        cartItem.productOption = mapOf
                    }
                    // Sent with clear set to true, the same flag every buy-now call in this class
                    // passes.
                    addToCartCustomerBuyNow(AuthKey, selctedCity, true, UpdateCart(cartItem))
                }
            }

        }
    }

    /**
     * Preorder confirmation for a ProductDetailsResponse, anchored on root_layout. A guest gets
     * the login alert, while a customer's single unit, with bundle options when isBundle is set,
     * goes to the customer buy-now request. This method neither clears nor fills bundelList, so
     * bundle state must already hold this product's bundles.
     */
    internal fun preorderPopUpBottomSheet(
        product: ProductDetailsResponse
    ) {
        val inflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val theView = inflater.inflate(R.layout.activity_preorder_notification, null)
        val mPopupWindow = PopupWindow(
            theView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Popup elevation needs API 21 and enter and exit transitions need API 23, hence the two
        // version checks.
        if (Build.VERSION.SDK_INT >= 21) {
            mPopupWindow.elevation = 10.0F
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            mPopupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            mPopupWindow.exitTransition = slideOut
        }
        val preorderPopupText = theView.findViewById(R.id.preorder_popup) as TextView
        val preorderPopupCancel = theView.findViewById(R.id.notify_cancel_addtocart) as Button
        val preorderPopupSend = theView.findViewById(R.id.notify_addtocart) as Button
        preorderPopupText.setOnClickListener(PreorderPopUpBottomSheetRedTextListener(preorderPopupText))
        // The dim view is shown while the popup is up; the dismiss listener at the end hides it
        // again.
        view!!.findViewById<View>(R.id.bg).visibility = View.VISIBLE
        preorderPopupCancel.setOnClickListener(PreorderPopUpBottomSheetDismissListener(mPopupWindow))
        preorderPopupSend.setOnClickListener {
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {

                AlertMessagesManager.showLoginAlert(context!!).show()
            } else {
                val cartItem = CartItem()
                cartItem.mSku = product.product_sku
                cartItem.mQty = 1
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
                val AuthKey = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                val selctedCity: String =
                    SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                if (isBundle && bundelList != null) {
                    val size: Int = bundelList.size
                    for (i in 0 until size) {
                        // Each bundle option is stored as "id=selection"
                        listBundlesOptions = listBundlesOptions + bundelList[i]?.options?.get(0)?.toString()?.split(
                            "=")?.toTypedArray()!!

                        option_qty = option_qty + bundelList[i]?.qty.toString()
                    }
                    // Odd entries are selections, even entries are option ids
                    for (i in listBundlesOptions.indices) {
                        if (i%2 != 0) {
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        }else {
                            option_id = option_id + listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                        }
                    }
                    val selected_bundle_options = mutableMapOf<String,Any>()
                    var bundle_options = listOf<Map<String, Any>>()
                    val iterator: Int = bundelList.size

                    for (i in 0 until iterator) {

                        val bundles: Map<String, Any> = mutableMapOf(
                            "option_id" to option_id.get(i),
                            "option_selections" to listOf(option_selections.get(i)),
                            "option_qty" to option_qty.get(i)
                        )

                        bundle_options = bundle_options + bundles
                    }
                    selected_bundle_options["bundle_options"] = bundle_options
                    val mapOf :MutableMap<String, Any> = mutableMapOf()
                    mapOf["extension_attributes"] = selected_bundle_options
                    cartItem.productOption = mapOf
                }
                addToCartCustomerBuyNow(AuthKey, selctedCity, true, UpdateCart(cartItem))
            }
            mPopupWindow.dismiss()
        }
        mPopupWindow.dismiss()
        TransitionManager.beginDelayedTransition(view!!.findViewById<CoordinatorLayout>(R.id.root_layout))
        // A focusable popup takes touches and the back key, and update applies the flag before the
        // popup is shown.
        mPopupWindow.isFocusable = true
        mPopupWindow.update()
        mPopupWindow.showAtLocation(view!!.findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)
        mPopupWindow.setOnDismissListener {
            view!!.findViewById<View>(R.id.bg).visibility = View.GONE
        }
    }

    /**
     * Preorder confirmation used from the config sheet when the cart is not empty. Guests get the
     * login alert. A customer's unit, with bundle options when isBundle is set, goes to the
     * customer buy-now request with clear set to true, and the popup closes in both cases.
     */
    private fun preorderPopUp(product: Product) {
        val layoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.activity_preorder_notification, null)
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val focusable = true
        val popupWindow = PopupWindow(popupView, width, height)
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= 23) {
            val fade = Slide()
            fade.slideEdge = Gravity.TOP
            popupWindow.setEnterTransition(fade)
            val fade2 = Slide()
            fade2.slideEdge = Gravity.END
            popupWindow.exitTransition = fade2
        }
        val textView = popupView.findViewById<TextView>(R.id.preorder_popup)
        val cancelcart = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val addtocart = popupView.findViewById<Button>(R.id.notify_addtocart)
        textView.setOnClickListener(PreorderPopUpRedTextListener(textView))
        cancelcart.setOnClickListener(PreorderPopUpDismissListener(popupWindow))
        // Replaces bg's click handler with one that collapses the bottom sheets; it does not
        // dismiss this popup.
        requireView().findViewById<View>(R.id.bg).setOnClickListener {
            closeBottomSheets()
        }
        val bg = requireView().findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE
        addtocart.setOnClickListener {
            // add items to cart
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                val alertDialog = AlertMessagesManager.showLoginAlert(context!!)
                alertDialog.show()
            } else {
                // create cart payload
                var cartItem = CartItem()
                cartItem.mSku = product.sku
                cartItem.mQty = 1
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

                // create customer product update payload
                val customerAccessCode = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                val cartGuid = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                // check if product is bundle product
                if (isBundle) {
                    // The same three-step bundle build as in openConfigBottomSheet, written with
                    // += on the shared lists.
                    if (bundelList != null) {
                        for (i in 0 until bundelList!!.size) {

                            listBundlesOptions += bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!

                            option_qty += bundelList!![i]?.qty.toString()
                        }
                        for (i in listBundlesOptions.indices) {
                            if (i % 2 != 0) {
                                option_selections += listBundlesOptions.get(i).toString().replace("{", "").replace("}", "")
                            } else {
                                option_id += listBundlesOptions.get(i).toString().replace("{", "").replace("}", "").toInt()
                            }
                        }

                        val product_option = mutableMapOf<String, Any>()
                        var bundle_options: List<Map<String, Any?>> = ArrayList()
                        for (i in 0 until bundelList!!.size) {
                            bundle_options += mutableMapOf(
                                "option_id" to option_id[i],
                                "option_selections" to listOf(option_selections[i]),
                                "option_qty" to option_qty[i]
                            )
                        }
                        product_option["extension_attributes"] = mutableMapOf("bundle_options" to bundle_options)
                        cartItem.productOption = product_option
                    }
                }

                addToCartCustomerBuyNow(
                    ("bearer $customerAccessCode"),
                    cartGuid,
                    true,
                    UpdateCart(cartItem)
                )
            }

            popupWindow.dismiss()
        }

        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment))
        popupWindow.isFocusable = focusable
        popupWindow.update()
        popupWindow.showAtLocation(
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment),
            Gravity.CENTER, 0, 0
        )
        // Hiding bg on dismiss covers cancel, confirm and outside-touch dismissals alike.
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val bg2 = requireView().findViewById<View>(R.id.bg)
                bg2.visibility = View.GONE
            }
        })
    }

    /**
     * Add to cart from a home row. A product with options opens the config sheet in add mode; any
     * other product is added at once.
     */
    override fun addToCart(
        product: Product,
        position: Int
    ) {
        if (product.config_options != null && !product.config_options!!.isEmpty()) {
            openConfigBottomSheet(true, product, position)
        } else {
            addtoCartAPI(product)
        }
    }

    /**
     * Both notify-me callbacks open the same popup; position is not used.
     */
    override fun notifyMe(
        product: Product,
        position: Int
    ) {
        notifyMePopUp(product)
    }

    /**
     * Buy now from a home row. A product with options opens the config sheet in buy mode. Without
     * options, a non-empty cart gets a confirmation popup first, and an empty cart buys at once.
     */
    override fun buyNow(
        product: Product,
        position: Int
    ) {
        if (product.config_options != null && !product.config_options!!.isEmpty()) {
            openConfigBottomSheet(false, product, position)
        } else {
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                buyNowPopUp(product, position)
            } else {
                buyNowAPI(product, position)
            }
        }
    }

    /**
     * Confirmation before buy now, reusing the preorder layout. Confirming runs buyNowAPI and
     * closes the popup, cancel only closes it, and the dim view follows the popup's lifetime.
     */
    private fun buyNowPopUp(
        product: Product,
        position: Int
    ) {
        val layoutInflater =
                context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.activity_preorder_notification, null)
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val focusable = true
        val popupWindow = PopupWindow(popupView, width, height)
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= 23) {
            val fade = Slide()
            fade.slideEdge = Gravity.TOP
            popupWindow.setEnterTransition(fade)
            val fade2 = Slide()
            fade2.slideEdge = Gravity.END
            popupWindow.exitTransition = fade2
        }
        val textView = popupView.findViewById<TextView>(R.id.preorder_popup)
        val cancelcart = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val addtocart = popupView.findViewById<Button>(R.id.notify_addtocart)

        textView.setOnClickListener(BuyNowTextColorListener(textView))
        cancelcart.setOnClickListener(BuyNowDismissListener(popupWindow))

        val bg = requireView().findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE
        addtocart.setOnClickListener {
            buyNowAPI(product, position)
            popupWindow.dismiss()
        }

        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment))
        popupWindow.isFocusable = focusable
        popupWindow.update()
        popupWindow.showAtLocation(
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment),
            Gravity.CENTER, 0, 0
        )
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val bg2 = requireView().findViewById<View>(R.id.bg)
                bg2.visibility = View.GONE
            }
        })
    }

    /**
     * Preorder from a product grid. A product with options opens the config sheet in buy mode;
     * otherwise the two-argument preorderPopUp opens when the cart has items, and buy now runs
     * directly when it does not.
     */
    override fun preOrderProds(
        product: Product,
        position: Int
    ) {
       // products details
       if (product.config_options!=null && product.config_options!!.isNotEmpty()){
           openConfigBottomSheet(false, product, position)
       }else{
           // two pop up one for buy now buynowpopup another is for preorder popup
           if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0){
               preorderPopUp(product, position)
           }else{
               buyNowAPI(product, position)
           }
       }
    }

    /**
     * Same decision as addToCart, but bundle state is reset and filled first; for products without
     * options, addtoCartAPI does this again.
     */
    override fun addToCartProds(
        product: Product,
        position: Int
    ) {
        clearBundleList()
        addBundleList(product)

        if (product.config_options != null && !product.config_options!!.isEmpty()) {
            openConfigBottomSheet(true, product, position)
        } else {
            addtoCartAPI(product)
        }
    }

    override fun notifyMeProds(
        product: Product,
        position: Int
    ) {
        notifyMePopUp(product)
    }

    /**
     * Same decision as buyNow, for products from the grids.
     */
    override fun buyNowProds(
        product: Product,
        position: Int
    ) {

        // products details
        if (product.config_options != null && !product.config_options!!.isEmpty()) {
            openConfigBottomSheet(false, product, position)
        } else {
            // two pop up one for buy now buynowpopup another is for preorder popup
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                buyNowPopUp(product, position)
            } else {
                buyNowAPI(product, position)
            }
        }
    }

    /**
     * Only products without options can be quick recharged, and any other product is ignored. A
     * non-empty cart gets a popup offering add to cart or checkout, and an empty cart goes
     * straight to quickRechargeAPI.
     */
    override fun quickRecharge(
        product: Product,
        position: Int
    ) {
        if (product.config_options == null || product.config_options!!.isEmpty()) {
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                quickchargepopup(product)
            } else {
                quickRechargeAPI(product)
            }
        }
    }

    /**
     * Preorder confirmation with a position. A guest gets a login toast in the device language,
     * and the popup stays open. A customer goes through buyNowAPI, which rebuilds bundle state
     * itself, and the popup closes.
     */
    private fun preorderPopUp(
        product: Product,
        position: Int
    ) {
        val layoutInflater =
                context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.activity_preorder_notification, null)
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val focusable = true
        val popupWindow = PopupWindow(popupView, width, height)
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= 23) {
            val fade = Slide()
            fade.slideEdge = Gravity.TOP
            popupWindow.setEnterTransition(fade)
            val fade2 = Slide()
            fade2.slideEdge = Gravity.END
            popupWindow.exitTransition = fade2
        }
        val textView = popupView.findViewById<TextView>(R.id.preorder_popup)
        val cancelcart = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val addtocart = popupView.findViewById<Button>(R.id.notify_addtocart)

        textView.setOnClickListener(PreorderPopUpRedTextListener(textView))
        cancelcart.setOnClickListener(PreorderPopUpDismissListener(popupWindow))

        addtocart.setOnClickListener {
            // add items to cart
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                if (SharedPrefrenceManager.getSharedPrefInstance()
                                .deviceLanguage == LANGUAGE.EN.savedName
                ) {
                    context!!.showLongToast("Please login")
                } else {
                    context!!.showLongToast("الرجاء تسجيل الدخول")
                }
            } else {
                buyNowAPI(product, position)
                popupWindow.dismiss()
            }
        }

        popupWindow.dismiss()
        val bg1 = requireView().findViewById<View>(R.id.bg)
        bg1.visibility = View.VISIBLE
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment))
        popupWindow.isFocusable = focusable
        popupWindow.update()
        popupWindow.showAtLocation(
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment),
            Gravity.CENTER, 0, 0
        )
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val bg = requireView().findViewById<View>(R.id.bg)
                bg.visibility = View.GONE
            }
        })
    }

    /**
     * Adds an item through the sim product requests, as a customer or guest according to
     * preferences. The loader shows while pending, and a 200 shows a success toast in the device
     * language; other codes only hide the loader.
     */
    internal fun addSimProductItemToCustomerCart(token: String, city: String, cartItem: UpdateCart) {
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            viewModel.addSimProductItemToCustomerCart(token, city, cartItem).observe(this, Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        this.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        it.data?.let { response ->
                            if (response.code() == 200) {
                                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                    Toast.makeText(requireContext(), "Item added to your Cart Successfully", Toast.LENGTH_LONG)
                                        .show()
                                } else {
                                    Toast.makeText(requireContext(), "تم اضافة المنتج للسلة بنجاح", Toast.LENGTH_LONG)
                                        .show()
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        this.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                    }
                    Status.LOADING -> {
                        this.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    else -> {}
                }
            })
        }else{
            viewModel.addSimProductItemToGuestCart(token, city, cartItem).observe(this, Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        this.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        it.data?.let { response ->
                            if (response.code() == 200) {
                                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                    Toast.makeText(this.requireView().findViewById<ImageView>(R.id.imgBannerView).context, "Item added to your Cart Successfully", Toast.LENGTH_LONG)
                                        .show()
                                } else {
                                    Toast.makeText(this.requireView().findViewById<ImageView>(R.id.imgBannerView).context, "تم اضافة المنتج للسلة بنجاح", Toast.LENGTH_LONG)
                                        .show()
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        this.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                    }
                    Status.LOADING -> {
                        this.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    else -> {}
                }
            })
        }
    }

    /**
     * Add to cart for a ProductDetailsResponse. Customers send a bearer token with userCartID;
     * guests send guestCartID as both quote id and cart id. Bundle state is read as it stands,
     * neither cleared nor filled here. The result is observed with the activity as owner and only
     * toggles the loader.
     */
    internal fun addToCartApiForBottomSheet(product: ProductDetailsResponse) {
        val isLoggedIn = SharedPrefrenceManager.getSharedPrefInstance().isCustomer
        if (isLoggedIn) {
            val customerToken =
                "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            val cartItem = CartItem()
            cartItem.mSku = product.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            if (isBundle) {
                // Each bundled option is "{id}={selection}": even entries hold option ids, odd ones selections
                for (i in 0 until bundelList.size) {
                    listBundlesOptions +=
                        bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                    option_qty+= bundelList[i]?.qty.toString()
                }
                for (i in listBundlesOptions.indices) {
                    if (i % 2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                    }else{
                        option_id+=listBundlesOptions[i].toString().replace(
                        "{", "").replace("}", "").toInt()
                    }
                }

                val ext = mutableMapOf<String, Any>()
                val bund = mutableMapOf<String, Any>()
                var items = listOf<Any>()
                for (i in bundelList.indices) {
                    items += mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty"  to option_qty[i])

                }
                bund["bundle_options"] = items
                ext["extension_attributes"] = bund
                cartItem.setProductOption(ext)
            }
            viewModel.addToCartCustomer(customerToken, city, UpdateCart(cartItem))
                .observe(activity!!, Observer {
                    when (it?.status) {
                        Status.SUCCESS, Status.ERROR -> {
                            view?.findViewById<LottieAnimationView>(R.id.loading)?.visibility = View.GONE
                        }
                        Status.LOADING -> {
                            view?.findViewById<LottieAnimationView>(R.id.loading)?.visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                })
        } else {
            val cartItem = CartItem()
            cartItem.mSku = product.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val cartId =
                SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            if (isBundle) {
                // Each bundled option is "{id}={selection}": even entries hold option ids, odd ones selections
                for (i in 0 until bundelList.size) {
                    listBundlesOptions +=
                        bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                    option_qty+= bundelList[i]?.qty.toString()
                }
                for (i in listBundlesOptions.indices) {
                    if (i % 2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                    }else{
                        option_id+=listBundlesOptions[i].toString().replace(
                            "{", "").replace("}", "").toInt()
                    }
                }

                val ext = mutableMapOf<String, Any>()
                val bund = mutableMapOf<String, Any>()
                var items = listOf<Any>()
                for (i in bundelList.indices) {
                    items += mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty"  to option_qty[i])

                }
                bund["bundle_options"] = items
                ext["extension_attributes"] = bund
                cartItem.setProductOption(ext)
            }
            viewModel.addToCartGuest(cartId, city, UpdateCart(cartItem))
                .observe(activity!!, Observer {
                    when (it?.status) {
                        Status.SUCCESS, Status.ERROR -> {
                            view?.findViewById<LottieAnimationView>(R.id.loading)?.visibility = View.GONE
                        }
                        Status.LOADING -> {
                            view?.findViewById<LottieAnimationView>(R.id.loading)?.visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                })
        }
    }

    /**
     * Resets bundle state ahead of addBundleList.
     */
    internal fun clearBundleList(){
        // This only acts when bundelList has entries, and it resets the parsed option lists
        // together with it so their indices line up for the next product. isBundle is reset with
        // them.
        if (!bundelList.isNullOrEmpty()) {
            bundelList.clear()
            isBundle = false
            listBundlesOptions = listOf<Any>()
            option_qty=listOf<Any>()
            option_id = listOf<Any>()
            option_selections = listOf<Any>()

        }
    }

    /**
     * Fills bundle state from the product only when it has bundled products and the list is empty;
     * otherwise nothing changes.
     */
    private fun addBundleList(product: Product) {
        if (!product.bundled_products.isNullOrEmpty() && bundelList.isNullOrEmpty()) {
            bundelList.addAll(product.bundled_products!!)
            isBundle = true
        }
    }

    /**
     * Adds one unit of the product. Bundle state is first reset and refilled, so the option lists
     * hold only this product's bundles. Customers send a bearer token with userCartID, guests
     * guestCartID, and the result goes to AddToCartObserver or GuestAddToCartObserver with the
     * item, observed with the activity as owner.
     */
    private fun addtoCartAPI(product: Product) {
        clearBundleList()
        addBundleList(product)
        val qty: Int = 1
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val customerAccessToken: String =
                SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val bearerToken: String = "bearer $customerAccessToken"

            val selectedCityValue: String =
                SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = qty
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            if (isBundle) {
                for (i in 0 until bundelList.size) {

                    listBundlesOptions =
                        listBundlesOptions + bundelList[i].options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                    option_qty = option_qty + bundelList[i].qty.toString()

                }

                // Options are split as "id=selection": even indices hold ids, odd indices selections
                for (i in 0 until listBundlesOptions.size) {
                    if (i % 2 != 0) {
                        option_selections +=
                            listBundlesOptions[i].toString().replace("{", "").replace("}", "")

                    } else {
                        option_id +=
                            listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                                .toInt()

                    }

                }
                val map: MutableMap<String, Any> = mutableMapOf()
                val map1: MutableMap<String, Any> = mutableMapOf()
                var list: List<Any> = listOf()

                // One bundle option per bundled product, matched by index with the lists just
                // filled.
                for (i in 0 until bundelList.size) {
                    list += mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty" to option_qty[i]

                    )

                }

                map1.put("bundle_options", list)
                map.put("extension_attributes", map1)
                cartItem.productOption = map

            }

            viewModel.addToCartCustomer(bearerToken,
                selectedCityValue,
                UpdateCart(cartItem))
                .observe(activity!!, AddToCartObserver(this, cartItem))

        } else {

            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = qty
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

            val guestCartID: String =
                SharedPrefrenceManager.getSharedPrefInstance().guestCartID

            val selectedCityValue: String =
                SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                for (i in 0 until bundelList.size) {
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i].options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                    option_qty = option_qty + bundelList[i].qty.toString()

                }

                // Options are split as "id=selection": even indices hold ids, odd indices selections
                for (i in 0 until listBundlesOptions.size) {
                    if (i % 2 != 0) {
                        option_selections +=
                            listBundlesOptions[i].toString().replace("{", "").replace("}", "")

                    } else {
                        option_id +=
                            listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                                .toInt()

                    }

                }
                val map: MutableMap<String, Any> = mutableMapOf()
                val map1: MutableMap<String, Any> = mutableMapOf()
                var list: List<Any> = listOf()

                for (i in 0 until bundelList.size) {
                    list += mutableMapOf(
                        "option_id" to option_id[i], "option_selections" to listOf(option_selections[i]),
                        "option_qty" to option_qty[i]

                    )

                }

                map1.put("bundle_options", list)
                map.put("extension_attributes", map1)
                cartItem.productOption = map


            }

            viewModel.addToCartGuest(guestCartID, selectedCityValue, UpdateCart(cartItem))
                .observe(activity!!, GuestAddToCartObserver(this, cartItem))
        }
    }

    /**
     * Loads the filter groups for a term. A 400 shows the server message. A 200 with items sets
     * the price bar from the first item and the filter list from the rest. Example: a first item
     * with option values "10" and "500" gives a range from 10.0 to 500.0.
     */
    fun getFilterListOptions(searchTerm: String) {
        viewModel.getFilterOptions(searchTerm).observe(this,
            Observer<Resource<Response<FilterOptionsResponse>>?> { resource ->
                if (resource != null) {

                    when (resource.status) {
                        Status.SUCCESS -> {
                            if (resource.data?.code() == 400) {
                                showShortToast(context!!,
                                    "${JSONObject(resource.data?.errorBody()?.string()).getString("message")}")

                            }

                            Log.v(TAG, "filteroprion:${resource.data?.body()?.size}")
                            if (resource.data?.code() == 200) {
                                if (!resource.data!!.body()!!.isEmpty()) {

                                    // A missing value falls back to 0.0, while a non-numeric value
                                    // makes toFloat throw.
                                    val min_value =
                                        resource.data?.body()?.get(0)?.options?.get(0)?.value?.toFloat()
                                            ?: 0.0f

                                    val max_value =
                                        resource.data?.body()?.get(0)?.options?.get(1)?.value?.toFloat()
                                            ?: 0.0f
                                    showPriceRange(min_value, max_value)

                                    // Cleared first, so each reply replaces the groups rather than
                                    // adding to them.
                                    filterOptionsList.clear()
                                    // The first item holds the price range, the rest are filter options
                                    resource.data?.body()!!.forEachIndexed { indexInMap, entry ->
                                        if (indexInMap!=0)
                                        filterOptionsList.add(entry)
                                    }
                                    showFilterOptions(filterOptionsList)


                                }


                            }
                        }
                        Status.LOADING -> {

                        }
                        Status.ERROR -> {
                            Toast.makeText(context!!, "Error, No Data", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })

    }

    /**
     * Shows the bounds and resets the price selection: priceChanged goes false, and minPrice and
     * maxPrice take the one-decimal text. For example, 10f and 500f become "10.0" and "500.0" both
     * in the labels and on the view model. The bar's selection is reset before its range is
     * replaced.
     */
    private fun showPriceRange(min_value: Float, max_value: Float) {

        view!!.findViewById<TextView>(R.id.from_price).text = "" + min_value

        view!!.findViewById<TextView>(R.id.to_price).text = "" + max_value
        viewModel.priceChanged = false
        viewModel.minPrice = sendFormat.format(min_value)

        viewModel.maxPrice = sendFormat.format(max_value)

        rangeSeek.resetSelectedValues()

        rangeSeek.setRangeValues(
            min_value,
            max_value
        )

    }

    /**
     * Sends one unit for quick recharge and builds the same bundle payload as addtoCartAPI after
     * resetting bundle state. Guests use guestCartID; customers use a bearer token and userCartID.
     * The reply decides whether checkout opens.
     */
    private fun quickRechargeAPI(product: Product) {
        // Bundle options are rebuilt from this product, as for add to cart.
        clearBundleList()
        addBundleList(product)
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer() == false) {
            // guest
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID


            val guestCartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val selectedCityValue = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                // Each bundle option is "id=selection"; split it into alternating id / selection entries
                for (i in bundelList.indices) {
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                    option_qty = option_qty + bundelList[i]?.qty.toString()
                }
                for (i in listBundlesOptions.indices) {
                    if (i % 2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{", "")
                            .replace("}", "")
                    } else {
                        option_id += listBundlesOptions[i].toString().replace("{", "")
                            .replace("}", "").toInt()
                    }
                }
                val productOption = LinkedHashMap<String, Any>()
                val extensionAttributes = LinkedHashMap<String, Any>()
                var bundleOptions: List<Any> = ArrayList()
                for (i in bundelList.indices) {
                    bundleOptions = bundleOptions + mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty" to option_qty[i]
                    )
                }
                extensionAttributes["bundle_options"] = bundleOptions
                productOption["extension_attributes"] = extensionAttributes
                cartItem.productOption = productOption
            }
            quickRechargeGuest(guestCartID,selectedCityValue,UpdateCart(cartItem))
        } else {
            // Customer
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            val accessToken =
                "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
            val selectedCityValue = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            if (isBundle) {
                // Each bundle option is "id=selection"; split it into alternating id / selection entries
                for (i in bundelList.indices) {
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                    option_qty = option_qty + bundelList[i]?.qty.toString()
                }
                for (i in listBundlesOptions.indices) {

                    if (i % 2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{", "")
                            .replace("}", "")
                    } else {
                        option_id += listBundlesOptions[i].toString().replace("{", "")
                            .replace("}", "").toInt()
                    }
                }
                val productOption = LinkedHashMap<String, Any>()
                val extensionAttributes = LinkedHashMap<String, Any>()
                var bundleOptions: List<Any> = ArrayList()
                for (i in bundelList.indices) {
                    bundleOptions = bundleOptions + mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty" to option_qty[i]
                    )
                }
                extensionAttributes["bundle_options"] = bundleOptions
                productOption["extension_attributes"] = extensionAttributes
                cartItem.productOption = productOption
            }
            quickRechargeCustomer(accessToken,selectedCityValue,UpdateCart(cartItem))
        }

    }

    /**
     * A 400 shows the server message. A 200 whose body has a non-empty sku opens the checkout
     * screen.
     */
    private fun quickRechargeGuest(quoteId: String, city: String, cartItem: UpdateCart) {

        viewModel.quickRechargeGuest(quoteId,city,cartItem).observe(this, Observer {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                            View.GONE

                        if (it.data != null && it.data.code() == 400) {

                            showLongToast(
                                requireContext(),
                                "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                            )
                        }

                        if (it.data != null && it.data.code() == 200 && it.data?.body()?.sku!!.length > 0) {
                            startActivity(Intent(context, CheckOutActivity::class.java))
                        }

                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                            View.VISIBLE

                    }
                    else -> {
                    }
                }
            }
        })

    }

    /**
     * Customer counterpart of quickRechargeGuest, with the same handling of each reply code.
     */
    private fun quickRechargeCustomer(token:String,city: String,cartItem: UpdateCart) {

        viewModel.quickRechargeCustomer(token,city,cartItem).observe(this, Observer {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                            View.GONE

                        if (it.data != null && it.data.code() == 400) {

                            showLongToast(
                                requireContext(),
                                "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                            )
                        }

                        if (it.data != null && it.data.code() == 200 && it.data?.body()?.sku!!.length > 0) {
                            startActivity(Intent(requireContext(), CheckOutActivity::class.java))
                        }

                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                            View.VISIBLE

                    }
                    else -> {
                    }
                }
            }
        })

    }

    /**
     * Buy now for a ProductDetailsResponse, using bundle state as it stands. Guests send
     * guestCartID as the quote id; customers send a bearer token with userCartID. Both go through
     * the buy-now requests with clear set to true.
     */
    fun buyNowAPIBttomSheet(product: ProductDetailsResponse) {
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val cartItem = CartItem()
            cartItem.mSku = product.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val quoteId: String = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val city: String = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                if (isBundle) {
                    for (i in 0 until bundelList.size) {
                        listBundlesOptions += bundelList[i].options!![0].toString().split("=").toTypedArray()
                        option_qty += bundelList[i].qty.toString()
                    }
                    // Options alternate as id, selection, id, selection...
                    for (i in listBundlesOptions.indices) {
                        if (i % 2 != 0) {
                            option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            option_id += listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                        }
                    }
                    val tempItem = mutableMapOf<String, Any>()
                    val extItem = mutableMapOf<String, Any>()
                    var bundleOptions: List<Any> = mutableListOf()
                    for (i in 0 until bundelList.size) {
                        bundleOptions += mutableMapOf("option_id" to option_id[i], "option_selections" to listOf(option_selections[i]), "option_qty" to option_qty[i])
                    }
                    extItem["bundle_options"] = bundleOptions
                    tempItem["extension_attributes"] = extItem
                    cartItem.productOption = tempItem
                }
            addToCartGuestBuyNow(quoteId, city, true, UpdateCart(cartItem))
        } else {
            val cartItem = CartItem()
            cartItem.mSku = product.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
            val bearerToken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val city: String = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                if (isBundle) {
                    for (i in 0 until bundelList.size) {
                        listBundlesOptions += bundelList[i].options!![0].toString().split("=").toTypedArray()
                        option_qty += bundelList[i].qty.toString()
                    }
                    for (i in listBundlesOptions.indices) {
                        if (i % 2 != 0) {
                            option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            option_id += listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                        }
                    }
                    val tempItem = mutableMapOf<String, Any>()
                    val extItem = mutableMapOf<String, Any>()
                    var bundleOptions: List<Any> = mutableListOf()
                    for (i in 0 until bundelList.size) {
                        bundleOptions += mutableMapOf("option_id" to option_id[i], "option_selections" to listOf(option_selections[i]), "option_qty" to option_qty[i])
                    }
                    extItem["bundle_options"] = bundleOptions
                    tempItem["extension_attributes"] = extItem
                    cartItem.productOption = tempItem
                }
            addToCartCustomerBuyNow(bearerToken, city, true, UpdateCart(cartItem))
        }
    }

    /**
     * Buy now for a listed product. It resets and refills bundle state, builds a one-unit item
     * with any bundle options and sends it through the guest or customer buy-now request. Example:
     * a product with two bundled products gives four split entries and two bundle_options.
     */
    private fun buyNowAPI(product: Product, position: Int) {
        clearBundleList()
        addBundleList(product)
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val quoteId: String = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val city: String = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                if (isBundle) {
                    for (i in 0 until bundelList.size) {
                        listBundlesOptions += bundelList[i].options!![0].toString().split("=").toTypedArray()
                        option_qty += bundelList[i].qty.toString()
                    }
                    for (i in listBundlesOptions.indices) {
                        if (i % 2 != 0) {
                            option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            option_id += listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                        }
                    }
                    val tempItem = mutableMapOf<String, Any>()
                    val extItem = mutableMapOf<String, Any>()
                    var bundleOptions: List<Any> = mutableListOf()
                    for (i in 0 until bundelList.size) {
                        bundleOptions += mutableMapOf("option_id" to option_id[i], "option_selections" to listOf(option_selections[i]), "option_qty" to option_qty[i])
                    }
                    extItem["bundle_options"] = bundleOptions
                    tempItem["extension_attributes"] = extItem
                    cartItem.productOption = tempItem
                }

            addToCartGuestBuyNow(quoteId, city, true, UpdateCart(cartItem))
        } else {
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
            val bearerToken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val city: String = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            if (isBundle) {
                for (i in 0 until bundelList.size) {
                    listBundlesOptions += bundelList[i].options!![0].toString().split("=").toTypedArray()
                    option_qty += bundelList[i].qty.toString()
                }
                for (i in listBundlesOptions.indices) {
                    if (i % 2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                    } else {
                        option_id += listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                    }
                }
                val tempItem = mutableMapOf<String, Any>()
                val extItem = mutableMapOf<String, Any>()
                var bundleOptions: List<Any> = mutableListOf()
                for (i in 0 until bundelList.size) {
                    bundleOptions += mutableMapOf("option_id" to option_id[i], "option_selections" to listOf(option_selections[i]), "option_qty" to option_qty[i])
                }
                extItem["bundle_options"] = bundleOptions
                tempItem["extension_attributes"] = extItem
                cartItem.productOption = tempItem
            }

            addToCartCustomerBuyNow(
                bearerToken,
                city,
                true,
                UpdateCart(cartItem))
        }
    }

    // Add to cart API
    private fun addToCartGuestBuyNow(
        quoteId: String,
        city: String,
        clear: Boolean,
        cartItem: UpdateCart
    ) {
        // Guest buy-now result. A 400 shows the server message. A 200 with a non-empty sku toasts
        // and opens checkout, and any 200 collapses the sheets. ERROR hides the loader and shows a
        // toast.
        viewModel.addToCartGuestBuyNow(quoteId, city, clear, cartItem)
            .observe(this, Observer {
                it?.let { resource ->
                    when (resource.status) {

                        Status.SUCCESS -> {
                            val full_screen_loading: LottieAnimationView =
                                view!!.findViewById(R.id.loading)
                            full_screen_loading.visibility = View.GONE
                            if (resource.data?.code() == 400) {
                                context!!.showLongToast(
                                    "" + JSONObject(resource.data?.errorBody()?.string()).getString(
                                        "message"
                                    )
                                )
                            }
                            if (resource.data?.code() == 200) {
                                val resp: BagsListtResponse? =
                                    resource.data?.body() as BagsListtResponse?
                                if (resp?.sku!!.length > 0) {
                                    context!!.showLongToast("Item added to your Cart Successfully")
                                    startActivity(
                                        Intent(
                                            context,
                                            CheckOutActivity::class.java
                                        )
                                    )
                                }
                                closeBottomSheets()
                            }
                        }

                        // The loader hidden on SUCCESS and ERROR is shown here.
                        Status.LOADING -> {
                            val full_screen_loading: LottieAnimationView =
                                view!!.findViewById(R.id.loading)
                            full_screen_loading.visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            Toast.makeText(requireContext(), "Error, No Data", Toast.LENGTH_SHORT).show()
                        }
                        else -> {

                        }
                    }
                }
            })
    }

    /**
     * Customer buy-now result, handled like the guest one but without the success toast. The data
     * is cast to Response so that its code, its error body and its BagsListtResponse body can be
     * read.
     */
    internal fun addToCartCustomerBuyNow(token: String, city: String, clear: Boolean, cartItem: UpdateCart) {
    viewModel.addtoCartCustomerBuyNow(token, city, clear, cartItem).observe(this, Observer {
        // Null emissions are ignored, and statuses other than LOADING, SUCCESS and ERROR change
        // nothing on screen.
        if (it != null) when (it.status) {
            Status.LOADING -> {
                requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                if (it.data != null && (it.data as Response<*>?)!!.code() == 400) {
                    requireContext().showLongToast(
                        "" + JSONObject((it.data as Response<*>?)!!.errorBody()!!.string()).getString("message")
                    )
                }
                if (it.data != null && (it.data as Response<*>?)!!.code() == 200) {
                    if (((it.data as Response<*>?)!!.body() as BagsListtResponse?)?.sku?.length!! > 0) {
                        startActivity(Intent(requireContext(), CheckOutActivity::class.java))
                    }
                    closeBottomSheets()
                }
            }
            Status.ERROR -> {
                requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                Toast.makeText(requireContext(), "Error, No Data", Toast.LENGTH_SHORT).show()
            }
            else -> {
            }
        }
    })
}

    /**
     * Notify-me popup for a ProductDetailsResponse. Email is preselected, and the radio buttons
     * switch which fields show. Confirm needs at least one field and builds a fresh DataItem with
     * sku, city and both contacts, sending a blank contact as "". It is sent with a bearer token
     * for a customer or the guest cart id for a guest.
     */
    internal fun notifyMePopUpBottomSheet(product: ProductDetailsResponse) {
        val layoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView =
            layoutInflater.inflate(R.layout.activity_notify_me, null)
        val mPopupWindow = PopupWindow(
            customView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            mPopupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            mPopupWindow.exitTransition = slideOut
        }
        val preferreds =
            customView.findViewById<TextView>(R.id.preferred)
        val cancel =
            customView.findViewById<Button>(R.id.notify_cancel)
        val xClose =
            customView.findViewById<ImageView>(R.id.x_close)
        val radioEmail =
            customView.findViewById<RadioButton>(R.id.radio_email)
        val radioMobile =
            customView.findViewById<RadioButton>(R.id.radio_mobile)
        val emailLayout =
            customView.findViewById<LinearLayout>(R.id.email_layout)
        val mobileLayout =
            customView.findViewById<LinearLayout>(R.id.mobile_layout)
        val radioBoth =
            customView.findViewById<RadioButton>(R.id.radio_both)
        val confirm =
            customView.findViewById<Button>(R.id.notify_confirm)
        val mobileEditText =
            customView.findViewById<EditText>(R.id.mobile_text_edit)
        val emailEditText =
            customView.findViewById<EditText>(R.id.email_text_edit)

        radioEmail.isChecked = true

        preferreds.setOnClickListener { v: View ->
            preferreds.showContextMenu()
        }
        cancel.setOnClickListener { v: View? -> mPopupWindow.dismiss() }
        xClose.setOnClickListener { v: View? -> mPopupWindow.dismiss() }
        radioEmail.setOnClickListener { v: View? ->
            emailLayout.visibility = View.VISIBLE
            mobileLayout.visibility = View.GONE
        }
        radioMobile.setOnClickListener { v: View? ->
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.GONE
        }
        radioBoth.setOnClickListener { v: View? ->
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.VISIBLE
        }

        val bg = requireView().findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE

        // Prefill contact fields for a signed-in customer
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer() && SharedPrefrenceManager.getSharedPrefInstance()
                .customerAccessToken != null
        ) {
            if (!SharedPrefrenceManager.getSharedPrefInstance().mobile.isNullOrEmpty()) {
                mobileEditText.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
            }
            if (!SharedPrefrenceManager.getSharedPrefInstance().userEmail.isNullOrEmpty()) {
                emailEditText.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
            }
        }

        confirm.setOnClickListener { v: View? ->
            if (emailEditText.text.isNullOrEmpty() && mobileEditText.text.isNullOrEmpty()) {
                requireContext().showShortToast("Please enter Email / Mobile")
                return@setOnClickListener
            }
            val newDataItem = DataItem()
            dataItem.sku = product.product_sku
            if (!emailEditText.text.isNullOrEmpty()) {
                newDataItem.email = emailEditText.text.toString()
            } else {
                newDataItem.email = ""
            }
            if (!mobileEditText.text.isNullOrEmpty()) {
                newDataItem.mobile = mobileEditText.text.toString()
            } else {
                newDataItem.mobile = ""
            }
            dataItem = newDataItem
            dataItem.sku = product.product_sku
            dataItem.city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
            val notifyReqData = NotifyReqData(
                dataItem
            )
            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
                notifyMeCall(
                    "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!,
                    notifyReqData
                )
            } else {
                notifyMeCall(
                    SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!,
                    notifyReqData
                )
            }
            mPopupWindow.dismiss()
        }
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment))

        mPopupWindow.isFocusable = true
        mPopupWindow.update()
        mPopupWindow.showAtLocation(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment), Gravity.CENTER, 0, 0)
        mPopupWindow.setOnDismissListener { val bg1 = requireView().findViewById<View>(R.id.bg)
            bg1.visibility = View.GONE }
    }

    /**
     * The same notify-me popup for a listed product, keyed by its sku.
     */
    private fun notifyMePopUp(product: Product) {
        val layoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView =
            layoutInflater.inflate(R.layout.activity_notify_me, null)
        val mPopupWindow = PopupWindow(
            customView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            mPopupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            mPopupWindow.exitTransition = slideOut
        }
        val preferreds =
            customView.findViewById<TextView>(R.id.preferred)
        val cancel =
            customView.findViewById<Button>(R.id.notify_cancel)
        val xClose =
            customView.findViewById<ImageView>(R.id.x_close)
        val radioEmail =
            customView.findViewById<RadioButton>(R.id.radio_email)
        val radioMobile =
            customView.findViewById<RadioButton>(R.id.radio_mobile)
        val emailLayout =
            customView.findViewById<LinearLayout>(R.id.email_layout)
        val mobileLayout =
            customView.findViewById<LinearLayout>(R.id.mobile_layout)
        val radioBoth =
            customView.findViewById<RadioButton>(R.id.radio_both)
        val confirm =
            customView.findViewById<Button>(R.id.notify_confirm)
        val mobileEditText =
            customView.findViewById<EditText>(R.id.mobile_text_edit)
        val emailEditText =
            customView.findViewById<EditText>(R.id.email_text_edit)

        radioEmail.isChecked = true

        preferreds.setOnClickListener { v: View ->
            preferreds.showContextMenu()
        }
        cancel.setOnClickListener { v: View? -> mPopupWindow.dismiss() }
        xClose.setOnClickListener { v: View? -> mPopupWindow.dismiss() }
        radioEmail.setOnClickListener { v: View? ->
            emailLayout.visibility = View.VISIBLE
            mobileLayout.visibility = View.GONE
        }
        radioMobile.setOnClickListener { v: View? ->
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.GONE
        }
        radioBoth.setOnClickListener { v: View? ->
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.VISIBLE
        }

        val bg = requireView().findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE

        // Prefill contact fields for a signed-in customer
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer() && SharedPrefrenceManager.getSharedPrefInstance()
                .customerAccessToken != null
        ) {
            if (!SharedPrefrenceManager.getSharedPrefInstance().mobile.isNullOrEmpty()) {
                mobileEditText.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
            }
            if (!SharedPrefrenceManager.getSharedPrefInstance().userEmail.isNullOrEmpty()) {
                emailEditText.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
            }
        }

        confirm.setOnClickListener { v: View? ->
            if (emailEditText.text.isNullOrEmpty() && mobileEditText.text.isNullOrEmpty()) {
                requireContext().showShortToast("Please enter Email / Mobile")
                return@setOnClickListener
            }
            val newDataItem = DataItem()
            dataItem.sku = product.sku
            if (!emailEditText.text.isNullOrEmpty()) {
                newDataItem.email = emailEditText.text.toString()
            } else {
                newDataItem.email = ""
            }
            if (!mobileEditText.text.isNullOrEmpty()) {
                newDataItem.mobile = mobileEditText.text.toString()
            } else {
                newDataItem.mobile = ""
            }
            dataItem = newDataItem
            dataItem.sku = product.sku
            dataItem.city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
            val notifyReqData = NotifyReqData(
                dataItem
            )
            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
                notifyMeCall(
                    "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!,
                    notifyReqData
                )
            } else {
                notifyMeCall(
                    SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!,
                    notifyReqData
                )
            }
            mPopupWindow.dismiss()
        }
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment))

        mPopupWindow.isFocusable = true
        mPopupWindow.update()
        mPopupWindow.showAtLocation(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment), Gravity.CENTER, 0, 0)
        mPopupWindow.setOnDismissListener { val bg1 = requireView().findViewById<View>(R.id.bg)
            bg1.visibility = View.GONE }
    }

    /**
     * Sends the notify-me request. A 400 or a 500 shows the server message, and a 200 shows a
     * confirmation in the device language.
     */
    private fun notifyMeCall(token: String, notifyReqData: NotifyReqData) {
        viewModel.notifyMeAPI(token, notifyReqData)
            .observe(this,
                Observer {
                    // A null resource matches no branch and is ignored. In this method an ERROR
                    // hides the loader and shows a toast.
                    when (it?.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                            if (it.data?.code() == 400) {
                                showLongToast(
                                    context!!,
                                    "" + JSONObject(it.data.errorBody()?.string()).getString("message")
                                )
                            }

                            if (it.data?.code() == 500) {
                                showLongToast(
                                    context!!,
                                    "" + JSONObject(it.data.errorBody()?.string()).getString("message")
                                )
                            }
                            if (it.data?.code() == 200) {
                                if (SharedPrefrenceManager.sharedPrefInstance.getDeviceLanguage() == LANGUAGE.EN.savedName)
                                    showLongToast(context!!,"Great We will notify you once the product is back in stock!")
                                else
                                    showLongToast(context!!,"سنقوم بإبلاغك بمجرد توفر هذا المنتج")
                            }
                        }
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            Toast.makeText(requireContext(), "Error, No Data", Toast.LENGTH_SHORT).show()
                        }
                        else -> {}
                    }
                })
    }

    /**
     * Shown when quick recharge is requested while the cart has items. Checkout runs
     * quickRechargeAPI, add to cart runs addtoCartAPI, close only dismisses, and any dismissal
     * hides the dim view.
     */
    private fun quickchargepopup(product: Product) {
        val layoutInflater: LayoutInflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView: View = layoutInflater.inflate(R.layout.activity_quickcharge_notification, null)
        val popupWindow = PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            popupWindow.elevation = 10.0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide(Gravity.TOP)
            popupWindow.enterTransition = slideIn
            val slideOut = Slide(Gravity.END)
            popupWindow.exitTransition = slideOut
        }

        val closeButton = customView.findViewById(R.id.x_close_quick) as ImageView


        val addtocart = customView.findViewById(R.id.quick_addtocart) as Button
        val checkout = customView.findViewById(R.id.quick_checkout) as Button
        closeButton.setOnClickListener { popupWindow.dismiss() }
checkout.setOnClickListener {
    quickRechargeAPI(product = product)
    popupWindow.dismiss()
}
addtocart.setOnClickListener {
    addtoCartAPI(product =product)
    popupWindow.dismiss()
}


        requireView().findViewById<View>(R.id.bg).visibility = View.VISIBLE

        popupWindow.dismiss()
        val rv = requireView().findViewById(R.id.root_layout_home_fragment) as CoordinatorLayout
        TransitionManager.beginDelayedTransition(rv)
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(requireView().findViewById<View>(R.id.root_layout_home_fragment), Gravity.CENTER, 0, 0)
        popupWindow.setOnDismissListener { requireView().findViewById<View>(R.id.bg).visibility = View.GONE }
    }

    /**
     * Runs when an option changes in the config sheet. The changed key goes into superAttribute
     * with its new value, and every other default goes into order. Example: defaults {color=5,
     * storage=8} with color changed to 7 give superAttribute {color=7} and order {storage=8}. A
     * non-empty SKU reply is stored, and its product details are loaded for the selected city.
     */
    override fun configOptionSelected(
        optionsItem: OptionsItem,
        position: Int,
        selectedKey: String
    ) {

        val superAttribute = HashMap<String, String>()
        val order = HashMap<String, String>()
        // The defaults must be a Gson LinkedTreeMap with string keys and values; any other shape
        // throws a cast exception.
        val newmap = defaultConfigOptions as LinkedTreeMap<*, *>

        // Keep every default option except the one that was just changed
        for (i in newmap.entries) {
            if (i.key as String != selectedKey)
                order[i.key as String] = i.value as String
        }


        superAttribute[selectedKey] = optionsItem.value!!
        val myBean = GetProductSkuPojo(Options(superAttribute, configurableId, order))
        viewModel.getGuestSkuValue(myBean).observe(
            this,
            Observer {

                when (it?.status) {

                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        if (it.data?.body()!!.isNotEmpty()) {

                            val selectedCity = SharedPrefrenceManager.sharedPrefInstance.getSelectedCityValue()!!
                            configurableNewSku = it.data.body()!!
                            getProductDetail(it.data.body()!!, selectedCity)
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }
                    else -> {}
                }


            })
    }

    /**
     * The details reply goes to ProductDetailObserver, which is given this fragment.
     */
    private fun getProductDetail(quoteId: String, city: String) {
        viewModel.getProductDetail(quoteId, city)
            .observe(
                this,
                ProductDetailObserver(
                    this
                )
            )
    }

    /**
     * Only non-empty lists replace the view model's selections, so an empty group keeps its
     * earlier choice; clearFilterValues and resetFilter are what empty them. Nothing is requested
     * until Apply.
     */
    override fun getSelectedFilterOptions(
        selectedManufacturers: ArrayList<String>,
        selectedStorages: ArrayList<String>,
        selectedColors: ArrayList<String>
    ) {
        if (selectedManufacturers.isNotEmpty())
            viewModel.selectedManufacturers = selectedManufacturers
        if (selectedStorages.isNotEmpty())
            viewModel.selectedStorages = selectedStorages
        if (selectedColors.isNotEmpty())
            viewModel.selectedColors = selectedColors
        Log.v("selectedManufacturers", "" + viewModel.selectedManufacturers)
        Log.v("selectedStorages", "" + viewModel.selectedStorages)
        Log.v("selectedColors", "" + viewModel.selectedColors)
    }

    /**
     * Adds the product to the customer's wishlist and needs a customer token. On a 200 the grid
     * adapter updates the position when products holds this same object there; otherwise the
     * product's flag is set and the recent row redraws. Example: a tap at position 2 of the recent
     * row, where products[2] is another object, takes the second path.
     */
    override fun addtoWishlist(product: Product, position: Int) {
        val token = "bearer " + SharedPrefrenceManager.sharedPrefInstance.getCustomerAccessToken()!!
        viewModel.addToCustomerWishList(token, product.id)
            .observe(
                this,
                Observer {
                    when (it?.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            if (it.data?.code() == 400) {
                                showLongToast(context!!, "" + JSONObject(it.data.errorBody()?.string()).getString("message"))
                            }
                            if (it.data?.code() == 200) {

                                if (it.data.isSuccessful) {
                                    showLongToast(context!!, getString(R.string.added_wishlist))
                                    // === compares identity, so an equal-looking copy in another
                                    // list does not count as the grid's item.
                                    if (products.getOrNull(position) === product) {
                                        homeProductsAdapter.wishlistChanged(position, true)
                                    } else {
                                        product.is_in_wishlist = true
                                        recentProductsAdapter?.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                        Status.ERROR -> {            }
                        else -> {}
                    }
                })
    }

    /**
     * Counterpart of addtoWishlist that clears the flag through the same two paths; ERROR changes
     * nothing on screen.
     */
    override fun removefromWishlist(product: Product, position: Int) {
        val token = "bearer " + SharedPrefrenceManager.sharedPrefInstance.getCustomerAccessToken()!!
        viewModel.removeFromCustomerWishList(token, product.id)
            .observe(
                this,
                Observer {
                    when (it?.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            if (it.data?.code() == 400) {
                                showLongToast(context!!, "" + JSONObject(it.data.errorBody()?.string()).getString("message"))
                            }
                            if (it.data?.code() == 200) {
                                if (it.data.isSuccessful) {
                                    showLongToast(context!!, getString(R.string.removed_wishlist))
                                    if (products.getOrNull(position) === product) {
                                        homeProductsAdapter.wishlistChanged(position, false)
                                    } else {
                                        product.is_in_wishlist = false
                                        recentProductsAdapter?.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                        }
                        else -> {}
                    }
                })
    }
}
