/*
 * Runs the browse screen. It loads the settings menu, lists the visible top-level menus and their
 * sub-categories, and switches to a paged two-column product search with sort and filter bottom
 * sheets once the search box is used. Every product list fetch goes through getProductsListAPI.
 * That method observes HomeViewModel, rebuilds or extends the shared products list, and refreshes
 * the sort and filter options; paging, sort and filter values live in HomeViewModel. Product-card
 * callbacks lead to add-to-cart, buy-now, quick-recharge, pre-order, wishlist or notify-me flows.
 * Configurable products go through a config sheet, and bundled products carry parsed bundle
 * options kept in fragment fields that clearBundleList and addBundleList reset before each
 * request.
 */
package com.solsato.mystore.ui.fragments.home

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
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
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.internal.LinkedTreeMap
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponseItem
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.Options
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.products.SortbyFilterOption
import com.solsato.mystore.network.model.settingsAPI.Children
import com.solsato.mystore.network.model.settingsAPI.MenusItem
import com.solsato.mystore.network.model.settingsAPI.SettingMenuClass
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.activity.productsList.ProductListActivity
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
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.linearSmoothScrollTo
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast
import io.supercharge.shimmerlayout.ShimmerLayout
import org.json.JSONObject
import retrofit2.Response
import java.text.DecimalFormat
import java.util.LinkedHashMap

/**
 * Implements the listener interfaces of the adapters and the range bar it creates. Menu, category,
 * sort, filter, config-option, price-range and product-card events therefore all arrive on this
 * fragment, because setupUI and sortAndFilterOptionsImp pass this as the listener to each of them.
 */
class BrowseFragment : Fragment(), GetSelectedMenu, GetSelectedCategory,
    SearchView.OnQueryTextListener, ConfigOptionsAdapter.ConfigSelectedListener,
    HomePageAdapter.HomePageProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, SelectedSortOption, GetSelectedFilter,
    HomeProductsAdapter.ProductClickListener {
    /**
     * Holds the results collected across pages. A fresh query swaps in a new empty list and each
     * successful page is appended to it. initScrollListener compares its size with totalCount to
     * decide whether another page exists, and homeProductsAdapter is handed this same list after
     * each change.
     */
    private var products = ArrayList<Product>()
    /**
     * Holds the menus from the first settings entry that have visibility true. It is set only
     * after the settings call succeeds with a non-empty menu. getSelectedMenu indexes it by
     * adapter position, and the positions match because showMenusList received this same filtered
     * list; reading it before it is set throws, since it is lateinit.
     */
    private lateinit var menuItems: List<MenusItem>
    /**
     * Holds the notify-me request item. Both notify-me popups replace it on confirm with a new
     * DataItem and then fill its sku, email, mobile and city before wrapping it in NotifyReqData.
     */
    var dataItem = DataItem()
    /**
     * BrowseViewModel serves the settings, wishlist, SKU lookup and product-detail calls.
     * HomeViewModel holds the page, sort, price and filter state and serves the product, filter,
     * cart, quick-recharge and notify-me calls. setupViewModel creates all three view models, so
     * it must run before anything else here touches them.
     */
    private lateinit var viewModel: BrowseViewModel
    private lateinit var viewModelhome: HomeViewModel

    private lateinit var browseMenuListAdapter: BrowseMenuListAdapter
    private lateinit var categoriesListAdapter: CategoriesListAdapter
    private lateinit var homePageAdapter: HomePageAdapter
    private lateinit var viewModelpersonal: PersonalInfoViewModel
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    /**
     * Holds the filter groups from the last successful filter-options response, without its first
     * item. It is cleared and refilled on each such response, and the same list is passed to
     * filterOptionsAdapter.
     */
    private var filterOptionsList = ArrayList<FilterOptionsResponseItem>()

    private lateinit var sortOptionsListAdapter: SortOptionsListAdapter
    private lateinit var filterOptionsAdapter: FilterOptionsAdapter
    lateinit var configOptionsAdapter: ConfigOptionsAdapter
    /**
     * setupUI and sortAndFilterOptionsImp bind these three sheet behaviors. All three share the
     * bg_browse dimmer, whose visibility and alpha follow whichever sheet is sliding;
     * closeBottomSheets collapses all three at once.
     */
    private lateinit var bottomSheetSortOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetFilterOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    /**
     * sendFormat turns the slider bounds into the one-decimal strings stored in HomeViewModel, so
     * 12.34 becomes "12.3". decFormt writes the two-decimal price labels while the thumbs move, so
     * 150 becomes "150.00".
     */
    private val sendFormat = DecimalFormat("0.0")
    private val decFormt = DecimalFormat("0.00")
    /**
     * Holds the sort ID of the last successful product fetch, written in getProductsListAPI. It
     * stays empty until then, and while it is empty applyFilter and loadMore send "1" instead.
     */
    private var selectedsortID: String = ""
    /**
     * The price slider. showPriceRange sets its bounds from the filter options, and
     * onRangeSeekBarValuesChanged receives its thumb movements.
     */
    private lateinit var rangeSeek: RangeSeekBar<Number>

    /**
     * Holds the default selection of the product whose config sheet was last opened. It is typed
     * as Any, and configOptionSelected reads it as a Gson LinkedTreeMap that maps attribute keys
     * to value strings.
     */
    lateinit var defaultConfigOptions: Any
    /**
     * These are the working lists for bundle requests. listBundlesOptions gets two entries per
     * bundled product by splitting its first option on "=". option_id and option_selections take
     * its even and odd entries, and option_qty takes one quantity string per product. The builders
     * read them by bundle index, so they must start empty, and clearBundleList resets them only
     * when bundelList holds items.
     */
    var listBundlesOptions: List<Any> = emptyList()
    var option_selections: List<Any> = emptyList()
    var option_id: List<Any> = emptyList()
    var option_qty: List<Any> = emptyList()
    /**
     * configurableId is the parent ID sent with a config-option SKU lookup. configurableNewSku is
     * the variant SKU that the lookup last returned.
     */
    var configurableId: String = ""
    var configurableNewSku: String = ""
    /**
     * Holds the term of the most recent product fetch, set by getProductsListAPI. Paging, sort
     * choice, filter apply and filter reset reuse it. The settings load and the close-search icon
     * fetch with an empty term.
     */
    var searchTerm: String = ""
    /**
     * Holds total_count from the last successful product response. Paging stops once products.size
     * equals it.
     */
    var totalCount = 0

    /*For Bundel Product*/
    var isBundle = false
     /**
      * Holds the bundled items of the product being handled. addBundleList fills it only while it
      * is empty and then sets isBundle; clearBundleList empties it and always clears isBundle.
      */
     var bundelList = ArrayList<BundledProduct>()
    /**
     * Stores the last position passed to setSelectedPosition.
     */
    private var selectedPos: Int = 0

    /**
     * Log tag used for the paging and fetch traces.
     */
    private var TAG: String = "mystore"

    /**
     * Inflates the browse layout without attaching it to the container. Every later widget lookup
     * goes through this root, using either view or requireView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_browse, container, false)
    }

    /**
     * Highlights a menu row chosen from outside and scrolls the menu list to it. Call it only
     * after onViewCreated: requireView throws while there is no view, and the lateinit adapter is
     * unset until setupUI runs.
     */
    fun setSelectedPosition(position: Int) {
        selectedPos = position
        if (browseMenuListAdapter != null) {
            if (requireView().findViewById<RecyclerView>(R.id.menuRecyclerView) != null) {
                browseMenuListAdapter.setselectedPosition(selectedPos)
                val layoutManager =
                    requireView().findViewById<RecyclerView>(R.id.menuRecyclerView).layoutManager
                layoutManager!!.scrollToPosition(selectedPos)
            }
        }
    }

    /**
     * The order matters. setupViewModel creates the view models that setupUI's handlers call into,
     * and applyFilter binds buttons of the filter sheet whose behavior sortAndFilterOptionsImp,
     * called from setupUI, creates. The settings observer registered in setupViewModel receives
     * data only once the fragment is started, by which point setupUI has built the adapters it
     * fills.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupUI(view)
        applyFilter()
    }

    /**
     * Wires the two buttons of the filter sheet. Apply collapses the sheet, resets the
     * BrowseViewModel page to 1, and re-runs the current term with the last sort ID, or "1" when
     * there is none. The filter choices themselves are already in HomeViewModel, put there by
     * getSelectedFilterOptions and the range bar.
     */
    private fun applyFilter() {
        requireView().findViewById<Button>(R.id.apply_filter).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
                viewModel.setPageNo(1)

                if (selectedsortID.isNullOrEmpty()) {
                    getProductsListAPI(searchTerm, true, false, "1")
                }
                else {
                    getProductsListAPI(searchTerm, true, false, selectedsortID)
                }
            }
        })
        // Reset collapses the sheet and calls resetFilter, which reloads only when some filter was
        // active.
        requireView().findViewById<TextView>(R.id.reset_filters).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
                resetFilter()
            }
        })
    }

    /*For Filters*/
    fun clearFilterValues() {
        // Clears the price flag and the manufacturer, colour and storage selections and returns to
        // page 1, but only when one of them is active. It sends no request itself; the
        // close-search handler that calls it reloads products right after.
        if (viewModelhome.priceChanged || viewModelhome.selectedManufacturers
                .isNotEmpty() || viewModelhome.selectedColors
                .isNotEmpty() || viewModelhome.selectedStorages.isNotEmpty()
        ) {
            viewModelhome.priceChanged = false
            viewModelhome.selectedManufacturers = ArrayList()
            viewModelhome.selectedColors = ArrayList()
            viewModelhome.selectedStorages = ArrayList()
            viewModelhome.setPageno(1)
        }
    }

    /**
     * Clears the filters the same way as clearFilterValues, then reloads products with sort "1"
     * and fetches the filter options again. The slider and the filter groups thus return to the
     * unfiltered state. When no filter is active, no request is sent.
     */
    private fun resetFilter() {
        if (viewModelhome.priceChanged || viewModelhome.selectedManufacturers
                .isNotEmpty() || viewModelhome.selectedColors
                .isNotEmpty() || viewModelhome.selectedStorages.isNotEmpty()
        ) {
            viewModelhome.priceChanged = false
            viewModelhome.selectedManufacturers = ArrayList()
            viewModelhome.selectedColors = ArrayList()
            viewModelhome.selectedStorages = ArrayList()
            viewModelhome.setPageno(1)
            getProductsListAPI(searchTerm, true, false, "1")
            getFilterListOptions(searchTerm)
        }
    }

    /*For Sorting*/
    override fun getSelectedSortOption(sortOptions: SortbyFilterOption, position: Int) {
        // Stores the chosen sort value and direction in HomeViewModel, returns to page 1 and
        // refetches the current term. The option's ID is passed along so that, on success, it
        // becomes selectedsortID, is marked in the sort sheet and is reused by paging and by
        // filter apply.
        viewModelhome.setSortValue(sortOptions.getValue())
        viewModelhome.setSortdirection(sortOptions.getDirection())
        viewModelhome.setPageno(1)
        bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
        getProductsListAPI(searchTerm, true, false, sortOptions.getId().toString())
    }

    /**
     * Called by FilterOptionsAdapter. It only stores the selections; the request is made when
     * Apply is pressed. An empty list keeps whatever was stored for that kind before, and only
     * clearFilterValues and resetFilter empty these selections.
     */
    override fun getSelectedFilterOptions(
        selectedManufacturers: ArrayList<String>,
        selectedStorages: ArrayList<String>,
        selectedColors: ArrayList<String>
    ) {
        if (selectedManufacturers.isNotEmpty())
        viewModelhome.selectedManufacturers = selectedManufacturers
        if (selectedStorages.isNotEmpty())
            viewModelhome.selectedStorages = selectedStorages
        if (selectedColors.isNotEmpty())
            viewModelhome.selectedColors = selectedColors

        Log.v("selectedManufacturers", ""+ viewModelhome.selectedManufacturers)
        Log.v("selectedStorages", ""+ viewModelhome.selectedStorages)
        Log.v("selectedColors", ""+ viewModelhome.selectedColors)
    }

    /**
     * Stores the thumb values truncated to whole numbers, marks the price as changed and resets to
     * page 1; the labels show the same integers with two decimals. For example, a minimum of 99.7
     * and a maximum of 450.2 store "99" and "450" and display "99.00" and "450.00". With
     * priceChanged set, getProductsListAPI stops reloading the filter options.
     */
    override fun onRangeSeekBarValuesChanged(
        bar: RangeSeekBar<*>,
        minValue: Number,
        maxValue: Number
    ) {
        viewModelhome.minPrice = minValue.toInt().toString()
        viewModelhome.maxPrice = maxValue.toInt().toString()
        viewModelhome.priceChanged = true
        viewModelhome.setPageno(1)
        requireView().findViewById<TextView>(R.id.to_price).text = decFormt.format(maxValue.toInt())
        requireView().findViewById<TextView>(R.id.from_price).text = decFormt.format(minValue.toInt())
    }

    /**
     * Builds all widgets once per view: the search font, the range bar listener, the config sheet
     * and its dimmer, the menu, category and result lists with empty adapters, the close-search
     * and focus handlers, the paging listener, and the sort and filter sheets. The adapters have
     * to exist before the observers call showMenusList or run the success branch of
     * getProductsListAPI.
     */
    private fun setupUI(view: View){
        // The font is applied to the SearchView's inner search_src_text field. When activity is
        // null, customFont is null and the field keeps the default typeface.
        val customFont = activity?.let { ResourcesCompat.getFont(it, R.font.tajaeal_medium) }
        (requireView().findViewById<SearchView>(R.id.browse_search_view)
            .findViewById<View>(R.id.search_src_text) as TextView).typeface =
            customFont

        rangeSeek = view.findViewById(R.id.priceRange)
        rangeSeek.setOnRangeSeekBarChangeListener(this)

        // The config sheet behavior. openConfigBottomSheet toggles it, and closeBottomSheets
        // collapses it.
        bottomSheetConfigOptions = BottomSheetBehavior.from(
            requireView().findViewById<ConstraintLayout>(R.id.bottomSheetConfigoptions)
        )
        // The dimmer follows the config sheet. It is shown while the sheet slides, with its alpha
        // equal to the slide offset (0.5 half-way up), and hidden once the sheet reaches
        // STATE_COLLAPSED.
        bottomSheetConfigOptions.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        requireView().findViewById<View>(R.id.bg_browse).visibility = View.GONE
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<View>(R.id.bg_browse).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.bg_browse).alpha =  slideOffset
            }
        })

        // Tapping the dimmer or the close control collapses all three sheets, not only the config
        // sheet.
        requireView().findViewById<View>(R.id.bg_browse).setOnClickListener { closeBottomSheets() }
        requireView().findViewById<TextView>(R.id.close_config).setOnClickListener { closeBottomSheets() }

        //Color /size
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).setHasFixedSize(true)
        // Starts empty. openConfigBottomSheet loads each product's options and defaults into it
        // through addConfigList.
        configOptionsAdapter = ConfigOptionsAdapter(
            context!!,
            ArrayList(),
            this
        )
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).adapter = configOptionsAdapter

        //Filter Menu
        view.findViewById<RecyclerView>(R.id.menuRecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.menuRecyclerView).setHasFixedSize(true)
        // Starts empty and is filled by showMenusList after the settings load. Row taps come back
        // through getSelectedMenu.
        browseMenuListAdapter =
            BrowseMenuListAdapter(
                context!!,
                ArrayList(),
                this
            )
        view.findViewById<RecyclerView>(R.id.menuRecyclerView).adapter = browseMenuListAdapter

        //Filter categories
        view.findViewById<RecyclerView>(R.id.categoriesRecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.categoriesRecyclerView).setHasFixedSize(true)
        // Receives the first visible menu's children after the settings load, and the tapped
        // menu's children after that.
        categoriesListAdapter =
            CategoriesListAdapter(
                context!!,
                arrayListOf(),
                this
            )
        view.findViewById<RecyclerView>(R.id.categoriesRecyclerView).adapter = categoriesListAdapter

        // The divider between category rows uses R.drawable.divider; the !! below throws if that
        // drawable cannot be loaded.
        val dividerItemDecoration = DividerItemDecoration(
            context,
            RecyclerView.VERTICAL
        )

        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.divider)!!)
        view.findViewById<RecyclerView>(R.id.categoriesRecyclerView).addItemDecoration(dividerItemDecoration)

        //Home page
        homePageAdapter = HomePageAdapter(
            context!!,
            ArrayList(),
            arrayListOf(),
            this,
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList()
        )

        // Leaves search mode. It clears the query without submitting it, drops focus, restores the
        // title, menu and category lists, and hides the results, the empty view, the close icon
        // and the sort/filter bar. It then clears any active filter and reloads products with an
        // empty term and sort "1", without the loader.
        view.findViewById<View>(R.id.close_icon_browse).setOnClickListener {
            view.findViewById<SearchView>(R.id.browse_search_view).setQuery(
                "",
                false
            )
            view.findViewById<SearchView>(R.id.browse_search_view).clearFocus()
            requireView().findViewById<TextView>(R.id.tv_top).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.menuRecyclerView).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView).visibility = View.VISIBLE
            view.findViewById<RelativeLayout>(R.id.rl_search_recyclerviewbrowse).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.empty_view_browse).visibility = View.GONE
            requireView().findViewById<View>(R.id.close_icon_browse).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.sort_filter_layout_browse).visibility = View.GONE
            clearFilterValues()
            getProductsListAPI(
                "",
                false,
                false,
                "1"
            )
        }

        view.findViewById<SearchView>(R.id.browse_search_view).setOnQueryTextListener(this)
        // Focusing the search box switches to the results layout before any text is typed. Losing
        // focus changes nothing, so the menus come back through the close icon or through an
        // emptied query.
        view.findViewById<SearchView>(R.id.browse_search_view).setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                 if (hasFocus){
                     view.findViewById<RelativeLayout>(R.id.rl_search_recyclerviewbrowse).visibility = View.VISIBLE
                     view.findViewById<LinearLayout>(R.id.sort_filter_layout_browse).visibility = View.VISIBLE
                     requireView().findViewById<View>(R.id.close_icon_browse).visibility = View.VISIBLE
                     requireView().findViewById<TextView>(R.id.tv_top).visibility = View.GONE
                     requireView().findViewById<RecyclerView>(R.id.menuRecyclerView).visibility = View.GONE
                     requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView).visibility = View.GONE
                 }
            }

        })

        //Results
        view.findViewById<RecyclerView>(R.id.searchResultsRecyclerViewbrowse).layoutManager =
            GridLayoutManager(
                context,
                2,
                GridLayoutManager.VERTICAL,
                false
            )
        view.findViewById<RecyclerView>(R.id.searchResultsRecyclerViewbrowse).setHasFixedSize(true)
        // Sets the result grid to two columns. homeProductsAdapter sends its card actions to this
        // fragment: cart, buy now, wishlist, notify-me, pre-order and quick recharge.
        homeProductsAdapter = HomeProductsAdapter(
            context!!,
            ArrayList(),
            this
        )
        view.findViewById<RecyclerView>(R.id.searchResultsRecyclerViewbrowse).adapter = homeProductsAdapter

        // Both calls look up their lists and sheets through view and requireView, so they run only
        // after the views above are set up.
        initScrollListener(view)
        sortAndFilterOptionsImp()
    }

    /**
     * Only forwards to the superclass; showing or hiding the fragment reloads nothing here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Tells the adapter which sort ID is current, replaces its options with those from the latest
     * product response, and redraws the whole list.
     */
    private fun showSortOptions(sortOptions:List<SortbyFilterOption>,sortid:String) {
        sortOptionsListAdapter.setCurrentSortId(sortid)
        sortOptionsListAdapter.addSortOptions(sortOptions)
        sortOptionsListAdapter.notifyDataSetChanged()

    }

    /**
     * Receives only the filter groups; getFilterListOptions leaves out the price item before
     * calling this.
     */
    private fun showFilterOptions(filterOptionsAPIResponse:List<FilterOptionsResponseItem>) {
        filterOptionsAdapter.addFilterOptions(filterOptionsAPIResponse)
        filterOptionsAdapter.notifyDataSetChanged()
    }

    /**
     * Creates the filter and sort lists and binds their two sheets. The filter and sort icons
     * toggle their sheet open and shut, and close_sort only collapses the sort sheet.
     */
    private fun sortAndFilterOptionsImp() {
        filterOptionsAdapter = FilterOptionsAdapter(context!!, ArrayList<FilterOptionsResponseItem>(),this)
        requireView().findViewById<RecyclerView>(R.id.filtersListRecyclerView).layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.filtersListRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.filtersListRecyclerView).adapter = filterOptionsAdapter

        sortOptionsListAdapter = SortOptionsListAdapter(context!!,this, ArrayList<SortbyFilterOption>())
        requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).adapter = sortOptionsListAdapter

        // The behaviors created here are what applyFilter, getSelectedSortOption and
        // closeBottomSheets later change state on.
        bottomSheetFilterOption = BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.bottomSheetFilterOptions))

        bottomSheetSortOption = BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.bottomSheetSortOptions))
        // The dimmer callback for the sort sheet. setBottomSheetCallback replaces any callback set
        // earlier, whereas the config sheet uses addBottomSheetCallback. The dimmer is hidden when
        // the sheet reports state 4 and fades with the slide offset while the sheet moves.
        bottomSheetSortOption.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == 4) {
                    requireView().findViewById<View>(R.id.bg_browse).setVisibility(View.GONE)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<View>(R.id.bg_browse).setVisibility(View.VISIBLE)
                requireView().findViewById<View>(R.id.bg_browse).setAlpha(slideOffset)

            }
        })
        bottomSheetFilterOption.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == 4) {
                    requireView().findViewById<View>(R.id.bg_browse).setVisibility(View.GONE)
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<View>(R.id.bg_browse).setVisibility(View.VISIBLE)
                requireView().findViewById<View>(R.id.bg_browse).setAlpha(slideOffset)
            }
        })
        requireView().findViewById<View>(R.id.iv_filter_browse).setOnClickListener {
            // Each icon toggles its sheet: STATE_EXPANDED becomes STATE_COLLAPSED, and any other
            // state becomes STATE_EXPANDED.
            bottomSheetFilterOption.setState(if (bottomSheetFilterOption.getState() == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED) }
        requireView().findViewById<View>(R.id.iv_sort_browse).setOnClickListener {
            bottomSheetSortOption.setState(if (bottomSheetSortOption.getState() == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED) }
        requireView().findViewById<View>(R.id.close_sort).setOnClickListener {
            bottomSheetSortOption.setState(BottomSheetBehavior.STATE_COLLAPSED) }
    }

    /**
     * Sets up paging. When scrolling settles and the grid cannot scroll further down, the next
     * page is requested unless all totalCount products are already held. For example, with
     * totalCount 45 and 20 products loaded another page is requested, while at 45 the listener
     * only logs.
     */
    private fun initScrollListener(view:View) {
        view.findViewById<RecyclerView>(R.id.searchResultsRecyclerViewbrowse).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the list stops at its bottom
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.v(TAG, "loadmore")
                    if (products!!.size == totalCount) {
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

    /**
     * Advances HomeViewModel's page before fetching. getProductsListAPI leaves the page as it is
     * when loadMore is true and appends the results to products instead of replacing them. The
     * request uses the last successful sort ID, or "1" when there is none.
     */
    private fun loadMore() {
        Log.v(TAG, "loadmore" + " : " + products!!.size)
        viewModelhome.pageNo = viewModelhome.pageNo + 1
        if (selectedsortID.isNotEmpty()){
            getProductsListAPI(searchTerm, false , true,selectedsortID)
        }else {
            getProductsListAPI(searchTerm, false , true,"1")
        }
    }

    /**
     * Scopes each view model to this fragment and builds it with a ViewModelFactory over the same
     * Retrofit service. The settings request starts right after.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(
            RetrofitBuilder.apiService))).get(BrowseViewModel::class.java)
        viewModelhome = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(
            RetrofitBuilder.apiService))).get(HomeViewModel::class.java)
        viewModelpersonal = ViewModelProviders.of(this, ViewModelFactory(ApiHelper(
            RetrofitBuilder.apiService))).get(PersonalInfoViewModel::class.java)

        getSettingsAPI()
    }

    /**
     * Drives the first screen. LOADING shows the shimmer. SUCCESS hides it, and on HTTP 200 with a
     * non-empty menu in the first body element it shows the visible menus, loads the default
     * product list (empty term, sort "1", no loader) and shows the first visible menu's
     * categories. ERROR hides the shimmer and shows a generic toast.
     */
    private fun getSettingsAPI() {
        viewModel.getSettingsAPI().observe(this as LifecycleOwner, object : Observer<Resource<Response<SettingMenuClass>>> {
            override fun onChanged(resource: Resource<Response<SettingMenuClass>>?) {
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            showShimmer(false)
                            // On a 400, the error body is parsed as JSON and its "message" field
                            // is shown; a body without that key makes getString throw.
                            if (it.data != null && it.data?.code() as Int == 400) {
                                showShortToast(context!!, JSONObject(it.data?.errorBody()?.string()).getString("message"))
                            }
                            if (it.data != null && it.data?.raw()?.code as Int == 200) {
                                // Reads the first element of the body. An empty body list throws
                                // at get(0), and a null menu throws at the !!.
                                if (it.data?.body()?.get(0)?.menu!!.isNotEmpty()) {

                                    // Only visible menu entries are shown
                                    menuItems = it.data?.body()?.get(0)?.menu!!.filter {
                                        it.visibility == true } as List<MenusItem>

                                    if (menuItems.isNotEmpty()){
                                        showMenusList(menuItems)
                                    }

                                    // Products are requested whenever the menu is non-empty, even
                                    // if none of its entries is visible. Categories are shown only
                                    // when at least one entry is visible.
                                    getProductsListAPI("",false,false,"1")
                                    if (menuItems.isNotEmpty()) showCategoriesList(menuItems.get(0).children)
                                }
                            }
                        }
                        Status.ERROR -> {
                            showShimmer(false)
                            Toast.makeText(context, "Error, No Data", Toast.LENGTH_SHORT).show()
                        }
                        Status.LOADING -> {
                            showShimmer(true)
                        }
                    }
                }
            }
        })

    }

    /**
     * Replaces the adapter's menus and redraws the whole list.
     */
    private fun showMenusList(menus:List<MenusItem>) {
        browseMenuListAdapter.addMenus(menus)
        browseMenuListAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces the adapter's categories and redraws the whole list.
     */
    private fun showCategoriesList(categories:List<Children>) {
        categoriesListAdapter.addCategories(categories)
        categoriesListAdapter.notifyDataSetChanged()
    }

    /**
     * Shows and animates the placeholder while the settings load, or hides it and stops the
     * animation.
     */
    private fun showShimmer(showShimmer:Boolean) {
        if(showShimmer){
            requireView().findViewById<ShimmerLayout>(R.id.shimmer_layout).setVisibility(View.VISIBLE)
            requireView().findViewById<ShimmerLayout>(R.id.shimmer_layout).startShimmerAnimation()
        }else{
            requireView().findViewById<ShimmerLayout>(R.id.shimmer_layout).setVisibility(View.GONE)
            requireView().findViewById<ShimmerLayout>(R.id.shimmer_layout).stopShimmerAnimation()
        }
    }

    /**
     * position must index menuItems, the visible list the adapter shows. Both branches show the
     * menu's children, so a menu with none empties the category list. ProductListActivity is then
     * started with the menu's name as "title" and its id as "category_id".
     */
    override fun getSelectedMenu(selectedMenu: String, position: Int) {
        if (menuItems[position].children.isNotEmpty()) {
            showCategoriesList(menuItems[position].children)
        } else {
            // A menu without sub-categories opens its product list directly
            showCategoriesList(menuItems[position].children)
            val intent = Intent(context, ProductListActivity::class.java)
            intent.putExtra("title", menuItems[position].name)
            intent.putExtra("category_id", menuItems[position].id)
            context!!.startActivity(intent)
        }
    }

    /**
     * Searches with the loader shown and the default sort "1"; a null or blank query sends
     * nothing. Returning true tells the SearchView the submit has been handled.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let {
            if (query.isNotBlank() && !query.isEmpty()) {
                getProductsListAPI(query, true, false, "1")
            }
        }
        return true
    }

    /**
     * Only toggles visibility and never fetches. Typing hides the title, menu and category lists
     * and shows the close icon. Clearing the text restores them and hides the sort/filter bar, but
     * leaves the results container as it was.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (!newText.isNullOrEmpty() && !newText.isBlank()) {
            view!!.findViewById<View>(R.id.close_icon_browse).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_top).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.menuRecyclerView).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.categoriesRecyclerView).visibility = View.GONE
        } else {
            view!!.findViewById<View>(R.id.close_icon_browse).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.sort_filter_layout_browse).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_top).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.menuRecyclerView).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.categoriesRecyclerView).visibility = View.VISIBLE
        }
        return true
    }

    /**
     * Clears the search view found as home_search_view in the passed view. It then restores the
     * close icon, title, menu and category visibility in this fragment's own view.
     */
    private fun clearSearchBox(view: View) {
        view.findViewById<SearchView>(R.id.home_search_view).setQuery("", false)
        view.findViewById<SearchView>(R.id.home_search_view).clearFocus()
        this.view!!.findViewById<View>(R.id.close_icon_browse).visibility = View.GONE
        this.view!!.findViewById<TextView>(R.id.tv_top).visibility = View.VISIBLE
        this.view!!.findViewById<RecyclerView>(R.id.menuRecyclerView).visibility = View.VISIBLE
        this.view!!.findViewById<RecyclerView>(R.id.categoriesRecyclerView).visibility = View.VISIBLE
    }

    // region search
    fun getProductsListAPI(searchTermStr: String, showLoading: Boolean, loadMore: Boolean, sortID: String) {
        // Central product fetch. searchTermStr becomes searchTerm for later paging. With loadMore
        // false, the page is reset to 1 and products is replaced; with loadMore true, the page the
        // caller advanced is kept and results are appended. The loader appears only when
        // showLoading or loadMore is set. sortID is not sent with the request; on success it is
        // only stored in selectedsortID and marked in the sort sheet.
        val city = SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue(
        )
        searchTerm = searchTermStr
        if (!loadMore)viewModelhome.pageNo = 1
        // Each call adds another observer, with the fragment as lifecycle owner.
        viewModelhome.getProductsList(searchTerm, city).observe(this, Observer {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        view!!.findViewById<RecyclerView>(R.id.searchResultsRecyclerViewbrowse).visibility = View.VISIBLE
                        view!!.findViewById<ConstraintLayout>(R.id.empty_view_browse).visibility = View.GONE
                        if (loadMore || showLoading) { view!!.findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.GONE }
                        // total_count is forced non-null; it feeds the stop check in
                        // initScrollListener.
                        totalCount = it.data?.body()?.total_count!!
                        Log.v(TAG, "totalcount:$totalCount")
                        // items is forced non-null. An empty list on a fresh query leads to the
                        // empty view below.
                        if (it.data?.body()?.items!!.isNotEmpty()) {
                            Log.v(TAG, "products:" + it.data?.body()?.items!!.size)
                            // On a fresh query the old list is emptied and replaced by a new one,
                            // the adapter is shown that empty list, and linearSmoothScrollTo(1) is
                            // called on the grid before this page is appended.
                            if (!loadMore) {
                                products.clear()
                                products = arrayListOf()
                                homeProductsAdapter.addProductsList(products)
                                homeProductsAdapter.notifyDataSetChanged()
                                view!!.findViewById<RecyclerView>(R.id.searchResultsRecyclerViewbrowse).linearSmoothScrollTo(1)
                            }
                            // Appends this page, hands the whole list to the adapter again, and
                            // re-attaches the adapter to the grid.
                            products.addAll(it.data?.body()?.items!!)
                            homeProductsAdapter.addProductsList(products)
                            homeProductsAdapter.notifyDataSetChanged()
                            view!!.findViewById<RecyclerView>(R.id.searchResultsRecyclerViewbrowse).adapter = homeProductsAdapter

                        } else if (!loadMore) {
                            // An empty page shows the empty view only on a fresh query; an empty
                            // extra page leaves the current grid as it is.
                            view!!.findViewById<RecyclerView>(R.id.searchResultsRecyclerViewbrowse).visibility = View.GONE
                            view!!.findViewById<ConstraintLayout>(R.id.empty_view_browse).visibility = View.VISIBLE
                        }
                        Log.v(TAG, "sortoptions:" + it.data?.body()?.sortby_filter_options!!.size)
                        // Recorded only on success, so a failed request keeps the previous ID for
                        // paging and filter apply.
                        selectedsortID = sortID
                        showSortOptions(it.data?.body()?.sortby_filter_options!!, sortID)
                        // Filter options are reloaded only while no filter is active. An applied
                        // price range or selection therefore keeps the sheet as the user set it,
                        // rather than being reset by showPriceRange.
                        if (viewModelhome.priceChanged || viewModelhome.selectedManufacturers.isNotEmpty()
                            || viewModelhome.selectedColors.isNotEmpty() || viewModelhome.selectedStorages.isNotEmpty()) {
                            Log.v(TAG, "filteroption selected")
                        } else {
                            getFilterListOptions(searchTerm)
                        }
                    }
                    Status.LOADING -> {
                        if (loadMore || showLoading) {
                            view!!.findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.VISIBLE
                        }
                    }
                    Status.ERROR -> {
                        Toast.makeText(context, "Error, No Data", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    // endregion

    // region rangeSeekBar
    private fun showPriceRange(minimum: Float, maximum: Float) {
        // Resets the price slider to the bounds sent by the server. The labels show the raw
        // floats, and HomeViewModel receives one-decimal strings with priceChanged cleared, so the
        // range is not treated as a filter. For example, bounds 10 and 500 show "10.0" and "500.0"
        // and store minPrice "10.0" and maxPrice "500.0".
        view!!.findViewById<TextView>(R.id.from_price).text = "" + minimum
        view!!.findViewById<TextView>(R.id.to_price).text = "" + maximum
        viewModelhome.priceChanged = false
        viewModelhome.minPrice = sendFormat.format(minimum)
        viewModelhome.maxPrice = sendFormat.format(maximum)
        rangeSeek.resetSelectedValues()
        rangeSeek.setRangeValues(minimum, maximum)
    }
    // endregion

    fun getFilterListOptions(searchTerm: String) {

        // Loads the filter options for a term. On HTTP 200 with a non-empty body, the first item's
        // first two option values become the slider bounds, and the remaining items become the
        // filter groups. A 400 shows the server's message, ERROR shows a generic toast, and
        // LOADING does nothing here.
        viewModelhome.getFilterOptions(searchTerm).observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    if (it?.data?.code() == 400) {
                        context!!.showShortToast(
                            "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                        )
                    }
                    Log.v(TAG, "filteroprion:" + it.data?.body()?.size)
                    if (it?.data?.code() == 200 && it.data?.body()?.isNotEmpty()!!) {
                        // A missing value falls back to 0f, and a value that is not numeric makes
                        // toFloat throw. For example, values "10" and "500" give a 10 to 500
                        // slider.
                        showPriceRange(
                            it.data?.body()?.get(0)?.options?.get(0)?.value?.toFloat() ?: 0f,
                            it.data?.body()?.get(0)?.options?.get(1)?.value?.toFloat() ?: 0f
                        )
                        filterOptionsList.clear()
                        // The first item holds the price range, the rest are filter groups
                        it.data?.body()!!.forEachIndexed { index, filterOptionsResponseItem ->
                            if (index != 0) {
                                filterOptionsList.add(filterOptionsResponseItem)
                            }
                        }
                        showFilterOptions(filterOptionsList)
                    }

                }
                Status.ERROR -> Toast.makeText(context!!, "Error, No Data", Toast.LENGTH_SHORT).show()
                else -> {
                }
            }
        }
    }

    /**
     * Handles the card's add-to-cart action. It first resets the bundle state to this product's
     * bundled items. Configurable products then open the config sheet in add-to-cart mode, and all
     * others go straight to addtoCartAPI.
     */
    override fun addToCartProds(product: Product, position: Int) {
        clearBundleList()
        addBundleList(product)
        if (!product.config_options.isNullOrEmpty()) {

            openConfigBottomSheet(true, product, position)
        } else {
            addtoCartAPI(product)
        }

    }

    /**
     * Adds one unit of the product's SKU. Customers send a bearer token and use userCartID as the
     * quote ID; guests use guestCartID both to address the cart and as the quote ID. Bundles get a
     * product_option attached. The result is observed with the activity as owner, through
     * AddToCartResultObserver for customers and AddToCartResultDialogObserver for guests.
     */
    private fun addtoCartAPI(product: Product) {
        // When bundelList holds items, clearBundleList also empties the parsed option lists, so
        // the bundle loops below append to empty lists and the index-based lookups line up.
        clearBundleList()
        addBundleList(product)
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            // customerAccessToken!! throws for a customer with no stored token.
            val auth = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            val cartItem = CartItem()
            cartItem?.mSku = product.sku
            cartItem?.mQty = 1
            cartItem?.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            // Worked example: suppose two bundled items render their first options as {17=1777}
            // and {18=1800}. listBundlesOptions becomes ["{17", "1777}", "{18", "1800}"],
            // option_id becomes [17, 18], option_selections ["1777", "1800"], and option_qty holds
            // the two qty values as strings. One bundle_options map is then built per index.
            if (isBundle) {
                for (i in bundelList.indices) {
                    listBundlesOptions += bundelList[i]?.options?.get(0)?.toString()?.split("=")
                        ?.toTypedArray()!!
                    option_qty += bundelList[i]?.qty.toString()
                }

                // Split pairs alternate: even index is the option id, odd index its selection
                for (i in listBundlesOptions.indices) {
                    if (i % 2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{","").replace("}","")
                    } else {
                        // The id half must be an integer once the braces are removed; otherwise
                        // toInt throws.
                        option_id += listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()
                    }
                }

                // The payload nests product_option, then extension_attributes, then
                // bundle_options. Each entry has an option_id, a one-item option_selections list
                // and an option_qty.
                var extensionBundle: List<Map<String, Any>> = mutableListOf()
                for (i in bundelList.indices) {
                    extensionBundle =
                        extensionBundle.plus(
                            mutableMapOf(
                                "option_id" to option_id[i],
                                "option_selections" to listOf(option_selections[i]),
                                "option_qty" to option_qty[i]
                            )
                        )
                }
                val requestBundleMap = mutableMapOf<String, Any>()
                requestBundleMap["bundle_options"] = extensionBundle
                val extensionMap = mutableMapOf<String, Any>()
                extensionMap["extension_attributes"] = requestBundleMap
                cartItem?.productOption = extensionMap
            }
            // The activity owns this observer, so it stays registered for the activity's lifetime
            // rather than the fragment's view.
            viewModelhome.addToCartCustomer(
                auth,
                city,
                UpdateCart(cartItem)
            ).observe(activity!!,
                AddToCartResultObserver(this@BrowseFragment, cartItem))

        } else {

            // The guest path builds the same body but sends no token; the guest cart ID both
            // addresses the cart and fills the quote ID.
            val cartItem = CartItem()
            cartItem?.mSku = product.sku
            cartItem?.mQty = 1
            cartItem?.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val cartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // Uses the same bundle parsing as the customer branch, appending to the same
            // fragment-level lists.
            if (isBundle) {
                for (i in bundelList.indices) {
                    listBundlesOptions += bundelList[i]?.options?.get(0)?.toString()?.split("=")
                        ?.toTypedArray()!!
                    option_qty += bundelList[i]?.qty.toString()
                }

                // Split pairs alternate: even index is the option id, odd index its selection
                for (i in listBundlesOptions.indices) {
                    if (i % 2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{","").replace("}","")
                    } else {
                        option_id += listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()
                    }
                }

                var extensionBundle: List<Map<String, Any>> = mutableListOf()
                for (i in bundelList.indices) {
                    extensionBundle =
                        extensionBundle.plus(
                            mutableMapOf(
                                "option_id" to option_id[i],
                                "option_selections" to listOf(option_selections[i]),
                                "option_qty" to option_qty[i]
                            )
                        )
                }
                val requestBundleMap = mutableMapOf<String, Any>()
                requestBundleMap["bundle_options"] = extensionBundle
                val extensionMap = mutableMapOf<String, Any>()
                extensionMap["extension_attributes"] = requestBundleMap
                cartItem?.productOption = extensionMap
            }


            // Guests get AddToCartResultDialogObserver, also owned by the activity.
            viewModelhome.addToCartGuest(
                cartID,
                city,
                UpdateCart(cartItem)
            ).observe(activity!!,
                AddToCartResultDialogObserver(this@BrowseFragment, cartItem))
        }

    }

    /**
     * Adds a prepared item and, on HTTP 200, shows a success toast: in English when the saved
     * device language is English, otherwise the non-English message. The branch follows
     * isCustomer, so for guests token is passed as the cart ID to addSimProductItemToGuestCart.
     * The loader appears on LOADING and is hidden on SUCCESS and on ERROR.
     */
    fun addSimProductItemToCustomerCart(token: String, city: String, cartItem: UpdateCart) {
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
            viewModelhome.addSimProductItemToCustomerCart(token, city, cartItem)
                .observe(this, Observer {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                                    View.GONE
                                if (resource.data?.code() == 200) {
                                    if (
                                        SharedPrefrenceManager.getSharedPrefInstance()
                                            .getDeviceLanguage() == LANGUAGE.EN.getSavedName()
                                    ) {
                                        Toast.makeText(
                                            requireContext(),
                                            "Item added to your Cart Successfully",
                                            Toast.LENGTH_LONG
                                        )
                                            .show()
                                    } else {
                                        Toast.makeText(
                                            requireContext(),
                                            "تم اضافة المنتج للسلة بنجاح",
                                            Toast.LENGTH_LONG
                                        )
                                            .show()
                                    }
                                }
                            }
                            Status.LOADING -> {
                                requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                                    View.VISIBLE
                            }
                            Status.ERROR -> {
                                requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                                    View.GONE
                            }
                        }
                    }
                })
        } else {
            viewModelhome.addSimProductItemToGuestCart(token, city, cartItem)
                .observe(this, Observer {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                                    View.GONE
                                if (resource.data?.code() == 200) {
                                    if (SharedPrefrenceManager.getSharedPrefInstance()
                                            .getDeviceLanguage() == LANGUAGE.EN.getSavedName()
                                    ) {
                                        // The guest toast takes its context from the imgBannerView
                                        // found in this fragment's view.
                                        Toast.makeText(
                                            requireView().findViewById<ImageView>(R.id.imgBannerView).context,
                                            "Item added to your Cart Successfully",
                                            Toast.LENGTH_LONG
                                        )
                                            .show()
                                    } else {
                                        Toast.makeText(
                                            requireView().findViewById<ImageView>(R.id.imgBannerView).context,
                                            "تم اضافة المنتج للسلة بنجاح",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }

                                }
                            }
                            Status.LOADING -> {
                                requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                                    View.VISIBLE
                            }
                            Status.ERROR -> {
                                requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                                    View.GONE
                            }
                        }
                    }
                })

        }
    }

    /**
     * Handles the card's notify-me action; notifyMe opens the same popup.
     */
    override fun notifyMeProds(product: Product, position: Int) {
        notifyMePopUp(product)
    }

    /**
     * Shows a centred notify-me dialog over the dimmer. Email is preselected, and the radio
     * buttons only change which input rows are visible; confirm reads both fields whatever is
     * selected. Logged-in customers with a stored token get their mobile and email filled in.
     * Confirm needs at least one field, sends the request through notifyMeCall and closes the
     * dialog.
     */
    private fun notifyMePopUp(product: Product) {
        val inflater: LayoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.activity_notify_me, null)
        // create the popup window
        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)

        // set an elevation value for popup window
        // call requires API level 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation needs API 21 and the slide transitions need API 23; older devices show the
            // popup without them.
            popupWindow.elevation = 10.0F
        }
        // api level >= 23
        // Slide animation transition
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupWindow.enterTransition = Slide().apply { slideEdge = Gravity.TOP }
            popupWindow.exitTransition = Slide().apply { slideEdge = Gravity.END }
        }

        val preferred = popupView.findViewById<TextView>(R.id.preferred)
        val notify_close = popupView.findViewById<Button>(R.id.notify_cancel)
        val x_close = popupView.findViewById<ImageView>(R.id.x_close)
        val radio_email = popupView.findViewById<RadioButton>(R.id.radio_email)
        val radio_mobile = popupView.findViewById<RadioButton>(R.id.radio_mobile)
        val email_layout = popupView.findViewById<LinearLayout>(R.id.email_layout)
        val mobile_layout = popupView.findViewById<LinearLayout>(R.id.mobile_layout)
        val radio_both = popupView.findViewById<RadioButton>(R.id.radio_both)
        val notify_confirm = popupView.findViewById<Button>(R.id.notify_confirm)

        val mobileEdtText = popupView.findViewById<EditText>(R.id.mobile_text_edit)
        val emailEdtText = popupView.findViewById<EditText>(R.id.email_text_edit)

        radio_email.isChecked = true

        //listeners
        preferred.setOnClickListener {
        }
        x_close.setOnClickListener {
            popupWindow?.dismiss()
        }

        radio_mobile.setOnClickListener {
            mobile_layout.visibility = View.VISIBLE
            email_layout.visibility = View.GONE
        }

        radio_email.setOnClickListener {
            mobile_layout.visibility = View.GONE
            email_layout.visibility = View.VISIBLE
        }

        radio_both.setOnClickListener {
            mobile_layout.visibility = View.VISIBLE
            email_layout.visibility = View.VISIBLE
        }

        notify_close.setOnClickListener {
            popupWindow?.dismiss()
        }

        requireView().findViewById<View>(R.id.bg_browse).visibility = View.VISIBLE
        if (SharedPrefrenceManager.getSharedPrefInstance()
                .isCustomer() && SharedPrefrenceManager.getSharedPrefInstance()
                .getCustomerAccessToken() != null
        ) {
            if (!SharedPrefrenceManager.getSharedPrefInstance()
                    .getMobile().isNullOrEmpty()
            ) {
                mobileEdtText.setText(
                    SharedPrefrenceManager.getSharedPrefInstance()
                        .getMobile()
                )
            }
            if (!SharedPrefrenceManager.getSharedPrefInstance()
                    .getUserEmail().isNullOrEmpty()
            ) {
                emailEdtText.setText(
                    SharedPrefrenceManager.getSharedPrefInstance()
                        .getUserEmail()
                )
            }
        }
        notify_confirm.setOnClickListener {
            if (emailEdtText.text.isNullOrEmpty() && mobileEdtText.text.isNullOrEmpty()) {
                showShortToast(requireContext(), "Please enter Email / Mobile")
                return@setOnClickListener
            }

            val data = DataItem()
            // sets the sku on the previously held item before it is replaced
            dataItem.sku = product.sku
            if (!emailEdtText.text.isNullOrEmpty())
                data.email = emailEdtText.text.toString()
            else data.email = ""
            if (!mobileEdtText.text.isNullOrEmpty())
                data.mobile = mobileEdtText.text.toString()
            else data.mobile = ""
            // dataItem now refers to the new request object, which the next lines complete with
            // sku and city.
            dataItem = data

            dataItem.sku = product.sku
            dataItem.city = SharedPrefrenceManager.getSharedPrefInstance()
                .getSelectedCityValue()
            // Customers authorize with the bearer token. Guests pass the guest cart ID in the same
            // parameter.
            val res = NotifyReqData(dataItem)
            if (SharedPrefrenceManager.getSharedPrefInstance()
                    .isCustomer()) {
                notifyMeCall(
                    "bearer " + SharedPrefrenceManager.getSharedPrefInstance()
                        .getCustomerAccessToken()!!, res
                )
            } else {
                notifyMeCall(
                    SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID(),
                    res
                )
            }

            popupWindow?.dismiss()
        }

        // Making the popup focusable lets its text fields take keyboard input; update applies the
        // change before the popup is shown.
        popupWindow.isFocusable = true
        popupWindow.update()

        popupWindow.showAtLocation(
            view?.findViewById<CoordinatorLayout>(R.id.root_layout_browse_fragment),
            Gravity.CENTER,
            0,
            0
        )
        // However the popup is dismissed, the dimmer is hidden again.
        popupWindow.setOnDismissListener {
            requireView().findViewById<View>(R.id.bg_browse).visibility = View.GONE
        }

    }

    /**
     * Offered when the cart already has items. Checkout runs quickRechargeAPI for this product and
     * add-to-cart runs addtoCartAPI, and both close the popup. Unlike the other popups, this one
     * neither shows nor hides the dimmer.
     */
    private fun quickchargepopup(clickedProduct: Product) {
        val inflater: LayoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.activity_quickcharge_notification, null)
        // create the popup window
        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)

        // set an elevation value for popup window
        // call requires API level 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0F
        }
        // api level >= 23
        // Slide animation transition
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupWindow.enterTransition = Slide().apply { slideEdge = Gravity.TOP }
            popupWindow.exitTransition = Slide().apply { slideEdge = Gravity.END }
        }

        val x_close = popupView.findViewById<ImageView>(R.id.x_close_quick)
        val checkOut: Button = popupView.findViewById<Button>(R.id.quick_checkout)
        val addtoCart: Button = popupView.findViewById<Button>(R.id.quick_addtocart)

        x_close.setOnClickListener {
            popupWindow.dismiss()
        }
        checkOut.setOnClickListener {
            quickRechargeAPI(clickedProduct)
            popupWindow?.dismiss()
        }
        addtoCart.setOnClickListener { view ->
            addtoCartAPI(clickedProduct)
            popupWindow?.dismiss()
        }
        // The delayed transition is scoped to R.id.root_layout, while the popup is anchored on
        // root_layout_browse_fragment.
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout))
        popupWindow.isFocusable = true
        popupWindow.update()

        popupWindow.showAtLocation(
            view?.findViewById<CoordinatorLayout>(R.id.root_layout_browse_fragment),
            Gravity.CENTER,
            0,
            0
        )
        popupWindow.setOnDismissListener { }
    }

    /**
     * Sends the notify-me request. A 400 or 500 shows the server's message, and a 200 shows a
     * confirmation in English or in the non-English text depending on the saved device language.
     * LOADING shows the loader, and SUCCESS hides it.
     */
    private fun notifyMeCall(authorization: String, notifyReqData: NotifyReqData) {
        viewModelhome.notifyMeAPI(authorization, notifyReqData)
            .observe(this) { Response ->
                when (Response?.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                            View.GONE
                        if (Response.data?.code() == 400) {
                            showLongToast(
                                context!!,
                                "${JSONObject(Response.data?.errorBody()?.string()).getString("message")}"
                            )
                        }
                        if (Response.data?.code() == 500) {
                            showLongToast(
                                context!!,
                                "${JSONObject(Response.data?.errorBody()?.string()).getString("message")}"
                            )
                        }
                        if (Response.data?.code() == 200) {
                            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                showLongToast(
                                    context!!,
                                    "Great We will notify you once the product is back in stock!"
                                )
                            } else {
                                showLongToast(
                                    context!!,
                                    "سنقوم بإبلاغك بمجرد توفر هذا المنتج"
                                )
                            }
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                            View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
    }

    /**
     * Handles the card's buy-now action. Configurable products open the config sheet in buy-now
     * mode. Otherwise a non-empty cart first asks through buyNowPopUp, and an empty cart goes
     * straight to buyNowAPI.
     */
    override fun buyNowProds(product: Product, position: Int) {
        if (!product.config_options.isNullOrEmpty()) {
            openConfigBottomSheet(false, product, position)
        } else {
            // cartCount comes from shared preferences; any positive count makes the user confirm
            // first.
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                buyNowPopUp(product, position)
            } else {
                buyNowAPI(product)
            }
        }
    }

    /**
     * Acts only for products without config options. For those, a non-empty cart first shows
     * quickchargepopup and an empty one calls quickRechargeAPI directly; configurable products get
     * no response here.
     */
    override fun quickRecharge(product: Product, position: Int) {
        if (product.config_options.isNullOrEmpty()) {
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                quickchargepopup(product)
            } else {
                quickRechargeAPI(product)
            }
        }
    }

    /**
     * Quick checkout for one unit. It resets the bundle state to this product (a null product
     * leaves it cleared), builds the cart item with the guest or customer cart ID plus any bundle
     * options, then hands off to quickRechargeGuest or quickRechargeCustomer, which open checkout
     * on success.
     */
    private fun quickRechargeAPI(productDetailData: Product?) {
        clearBundleList()
        productDetailData?.let { addBundleList(it) }
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val cartItem = CartItem()
            cartItem.mSku = productDetailData?.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

            val unionCart = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val currentCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // Bundel Product
            if (isBundle) {
                if (bundelList != null) {
                    repeat(bundelList!!.size) { i ->
                        listBundlesOptions = listBundlesOptions + bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![i]?.qty.toString()
                    }
                    // Split options alternate: option id at even indices, selection at odd indices
                    listBundlesOptions.indices.forEach { i ->
                        if (i % 2 != 0) {
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            option_id = option_id + listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                        }
                    }

                    // Builds the same product_option, extension_attributes and bundle_options
                    // nesting as addtoCartAPI, one map per bundle index.
                    val productOption     = mutableMapOf<String, Any>()
                    val extension_attributes = mutableMapOf<String, Any>()
                    var bundel_options : List<Any> = ArrayList()
                    repeat(bundelList!!.size) { b ->
                        bundel_options = bundel_options +  mutableMapOf(
                            "option_id" to option_id[b],
                            "option_selections" to listOf(option_selections[b]),
                            "option_qty" to option_qty[b]
                            )
                    }
                    extension_attributes["bundle_options"] = bundel_options
                    productOption["extension_attributes"] = extension_attributes
                    cartItem.setProductOption(productOption)
                }
            }

            // Guests send the guest cart ID as the cart identifier together with the selected
            // city.
            quickRechargeGuest(unionCart, currentCity, UpdateCart(cartItem))
        } else {
            val cartItem = CartItem()
            cartItem.mSku = productDetailData?.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            val token = "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
            val currentCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // Bundel Product
            if (isBundle) {
                if (bundelList != null) {
                    repeat(bundelList!!.size) { i ->
                        listBundlesOptions = listBundlesOptions + bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![i]?.qty.toString()
                    }
                    // Split options alternate: option id at even indices, selection at odd indices
                    listBundlesOptions.indices.forEach { i ->
                        if (i % 2 != 0) {
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            option_id = option_id + listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                        }
                    }

                    val productOption     = mutableMapOf<String, Any>()
                    val extension_attributes = mutableMapOf<String, Any>()
                    var bundel_options : List<Any> = ArrayList()
                    repeat(bundelList!!.size) { b ->
                        bundel_options = bundel_options +  mutableMapOf(
                            "option_id" to option_id[b],
                            "option_selections" to listOf(option_selections[b]),
                            "option_qty" to option_qty[b]
                        )
                    }
                    extension_attributes["bundle_options"] = bundel_options
                    productOption["extension_attributes"] = extension_attributes
                    cartItem.setProductOption(productOption)
                }
            }
            // Customers send the bearer token together with the selected city.
            quickRechargeCustomer(token, currentCity, UpdateCart(cartItem))
        }
    }

    /**
     * On HTTP 200 the body is cast to BagsListtResponse, and checkout opens only when its sku is
     * non-empty. A 400 shows the server's message. The observer's owner is the fragment.
     */
    private fun quickRechargeGuest(
        cartId: String,
        currentCity: String,
        cartItem: UpdateCart
    ) {
        viewModelhome.quickRechargeGuest(cartId, currentCity, cartItem)
            .observe(this) { Response ->
                when (Response.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                            View.GONE
                        if (Response.data?.code() == 400) {
                            showLongToast(
                                context!!,
                                "${JSONObject(Response.data?.errorBody()?.string()).getString("message")}"
                            )
                        }
                        if (Response.data?.code() == 200) {
                            val result: BagsListtResponse =
                                Response.data.body() as BagsListtResponse
                            // sku!! throws when the response carries no sku.
                            if (result.sku?.length!! > 0) {
                                val intent = Intent(context, CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                            View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
    }

    /**
     * The customer counterpart of quickRechargeGuest, with the same response handling; token is
     * the bearer string built in quickRechargeAPI.
     */
    private fun quickRechargeCustomer(
        token: String,
        currentCity: String,
        cartItem: UpdateCart,
    ) {
        viewModelhome.quickRechargeCustomer(token, currentCity, cartItem)
            .observe(this) { Response ->
                when (Response.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                            View.GONE
                        if (Response.data?.code() == 400) {
                            showLongToast(
                                context!!,
                                "${JSONObject(Response.data?.errorBody()?.string()).getString("message")}"
                            )
                        }
                        if (Response.data?.code() == 200) {
                            val result: BagsListtResponse =
                                Response.data.body() as BagsListtResponse
                            if (result.sku?.length!! > 0) {
                                val intent = Intent(context!!, CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                            View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
    }

    /**
     * Routes like addToCartProds without resetting the bundle state first, because
     * openConfigBottomSheet and addtoCartAPI both do that reset themselves.
     */
    override fun addToCart(product: Product, position: Int) {
        if (product.config_options!= null && !product.config_options!!.isEmpty()){
            openConfigBottomSheet(true, product, position)
        }else {
            addtoCartAPI(product)
        }
    }

    /**
     * Opens the same notify-me popup as notifyMeProds.
     */
    override fun notifyMe(product: Product, position: Int) {
        notifyMePopUp(product)
    }

    /**
     * Makes the same choice as buyNowProds, but resets the bundle state to this product first.
     */
    override fun buyNow(product: Product, position: Int) {
        clearBundleList()
        addBundleList(product)
        if (product.config_options!= null && !product.config_options!!.isEmpty()){
            openConfigBottomSheet(false, product, position)
        }else if(SharedPrefrenceManager.getSharedPrefInstance().getCartCount()>0){
            buyNowPopUp(product,position)
        }else{
            buyNowAPI(product)
        }
    }

    /**
     * Confirmation shown when the cart already has items, reusing the pre-order layout. Its
     * confirm button runs buyNowAPI and closes the popup, cancel only closes it, and any dismissal
     * hides the dimmer.
     */
    private fun buyNowPopUp(product: Product,position: Int){
        val layoutInflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val pop = layoutInflater.inflate(R.layout.activity_preorder_notification, null)
        val popup_win = PopupWindow(
            pop,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popup_win.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= 23) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popup_win.enterTransition = slideIn
            val slideOut: Slide = Slide()
            slideOut.slideEdge = Gravity.END
            popup_win.exitTransition = slideOut
        }
        val content = pop.findViewById<TextView>(R.id.preorder_popup)
        val cancel_btn = pop.findViewById<Button>(R.id.notify_cancel_addtocart)
        val addtocart_btn = pop.findViewById<Button>(R.id.notify_addtocart)
        content.setOnClickListener { }
        cancel_btn.setOnClickListener { popup_win.dismiss() }
        val bg = requireView().findViewById<View>(R.id.bg_browse)
        bg.visibility = View.VISIBLE
        addtocart_btn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                buyNowAPI(product)
                popup_win.dismiss()
            }

        })
        popup_win.dismiss()
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_browse_fragment))
        popup_win.isFocusable = true
        popup_win.update()
        popup_win.showAtLocation(
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout_browse_fragment), Gravity.CENTER,
            0,
            0
        )
        popup_win.setOnDismissListener(
            object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    requireView().findViewById<View>(R.id.bg_browse).visibility = View.GONE
                }

            })
    }

    /**
     * Direct purchase of one unit. It builds the same cart item and bundle options as
     * addtoCartAPI, but sends them through the buy-now calls with clear set to true; their success
     * handlers open CheckOutActivity.
     */
    private fun buyNowAPI(product: Product) {
        var cartItem: CartItem
        clearBundleList()
        addBundleList(product)
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
            cartItem = CartItem()
            cartItem.setMSku(product.sku)
            cartItem.setMQty(1)
            cartItem.setMQuoteId(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)
            val quoteid = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val selectedcity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                bundelList?.let {
                    // Each bundle option reads "{id=selection}": even entries hold ids, odd ones selections
                    for (i in 0 until it.size) {
                        listBundlesOptions = listBundlesOptions + bundelList!![i]?.options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![i]?.qty.toString()
                    }
                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[i].toString()
                                    .replace("{", "").replace("}", "")
                        } else {
                            option_id = option_id + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "").toInt()
                        }
                    }
                    val map: MutableMap<String, Any> = mutableMapOf()
                    val extensionattbuted: MutableMap<String, Any?> = mutableMapOf()
                    var bundleoption: List<Any?> = mutableListOf()
                    for (i in 0 until bundelList!!.size) {
                        bundleoption = bundleoption + mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf<Any?>(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }

                    extensionattbuted["bundle_options"] = bundleoption
                    map["extension_attributes"] = extensionattbuted
                    cartItem.setProductOption(map)
                }
            }
            // Guests buy through addToCartGuestBuyNow, with the guest cart ID as quote ID.
            addToCartGuestBuyNow(quoteid, selectedcity, true, UpdateCart(cartItem))
        } else {
            cartItem = CartItem()
            cartItem.setMSku(product.sku)
            cartItem.setMQty(1)
            cartItem.setMQuoteId(SharedPrefrenceManager.getSharedPrefInstance().userCartID)
            val token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val selectedcity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                bundelList?.let {
                    // Each bundle option reads "{id=selection}": even entries hold ids, odd ones selections
                    for (i in 0 until it.size) {
                        listBundlesOptions = listBundlesOptions + bundelList!![i]?.options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![i]?.qty.toString()
                    }
                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[i].toString()
                                    .replace("{", "").replace("}", "")
                        } else {
                            option_id = option_id + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "").toInt()
                        }
                    }
                    val map: MutableMap<String, Any> = mutableMapOf()
                    val extension_attributes: MutableMap<String, Any?> = mutableMapOf()
                    var bundel_option: List<Any?> = mutableListOf()
                    for (i in 0 until bundelList!!.size) {
                        bundel_option = bundel_option + mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf<Any?>(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    extension_attributes["bundle_options"] = bundel_option
                    map["extension_attributes"] = extension_attributes
                    cartItem.setProductOption(map)
                }
            }
            // Customers buy through addToCartCustomerBuyNow, with the bearer token.
            addToCartCustomerBuyNow(token, selectedcity, true, UpdateCart(cartItem))
        }

    }

    /**
     * Shared by every customer buy-now path. On HTTP 200 with a non-empty sku in the
     * BagsListtResponse it opens checkout, then collapses all sheets whether or not checkout
     * opened. A 400 shows the server's message, and any status other than SUCCESS or LOADING shows
     * a generic toast.
     */
    internal fun addToCartCustomerBuyNow(token: String, city: String, clear: Boolean,cartItem: UpdateCart) {
        viewModelhome.addtoCartCustomerBuyNow(token, city, clear, cartItem)
            .observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.GONE
                        if (it.data != null && it.data.code() == 400) {
                            showLongToast(
                                context!!,
                                "" + JSONObject(it.data!!.errorBody()?.string()).getString("message")
                            )
                        }
                        if (it.data != null && it.data.code() == 200) {
                            val `object` = it.data.body() as BagsListtResponse?
                            if (`object`?.sku!!.isNotEmpty()) {
                                val intent =
                                    Intent(context!!, CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                            closeBottomSheets()

                        }
                    }

                    // The loader shown here is hidden again on SUCCESS or on any other status.
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.VISIBLE

                    }
                    else -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.GONE
                        Toast.makeText(context, "Error, No Data", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * The guest counterpart of addToCartCustomerBuyNow, with the same response handling; quoteId
     * addresses the guest cart.
     */
    private fun addToCartGuestBuyNow(quoteId: String, city: String, clear: Boolean,cartItem: UpdateCart) {
        viewModelhome.addToCartGuestBuyNow(quoteId, city, clear, cartItem)
            .observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.GONE
                        if (it.data != null && it.data.code() == 400) {
                            showLongToast(
                                context!!,
                                "" + JSONObject(it.data!!.errorBody()?.string()).getString("message")
                            )
                        }
                        if (it.data != null && it.data.code() == 200) {
                            val `object` = it.data.body() as BagsListtResponse?
                            if (`object`?.sku!!.isNotEmpty()) {
                                val intent =
                                    Intent(context, CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                            closeBottomSheets()

                        }
                    }

                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.VISIBLE

                    }
                    else -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.GONE
                        Toast.makeText(context, "Error, No Data", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * Needs a stored customer token; the !! throws otherwise. On HTTP 200 with a successful
     * response it shows the added_wishlist text and tells the adapter that the card at position is
     * now wishlisted. A 400 shows the server's message.
     */
    override fun addtoWishlist(product: Product, position: Int) {
        var token = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        token = "bearer " + token
        viewModel.addToCustomerWishList(token, product.id).observe(this, Observer {
            when (it?.status) {
                Status.SUCCESS -> {
                    requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                        View.GONE
                    if (it.data?.code() == 400) {
                        requireContext().showLongToast("" + JSONObject(it.data.errorBody()?.string()).getString(
                                "message"))
                    }
                    if (it.data?.code() == 200 && it.data.isSuccessful) {
                        requireContext().showLongToast(getString(R.string.added_wishlist))
                        homeProductsAdapter.wishlistChanged(position, true)
                    }
                }
                Status.LOADING -> {
                    requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                        View.VISIBLE
                }
                else -> {}
            }
        })
    }

    /**
     * Mirrors addtoWishlist. On success it shows removed_wishlist and tells the adapter the card
     * at position is no longer wishlisted.
     */
    override fun removefromWishlist(product: Product, position: Int) {
        var token = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        token = "bearer " + token
        viewModel.removeFromCustomerWishList(token, product.id).observe(this, Observer {
            when (it?.status) {
                Status.SUCCESS -> {
                    requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                        View.GONE
                    if (it.data?.code() == 400) {
                        requireContext().showLongToast("" + JSONObject(it.data.errorBody()?.string()).getString("message"))
                    }
                    if (it.data?.code() == 200 && it.data.isSuccessful) {
                        requireContext().showLongToast(getString(R.string.removed_wishlist))
                        homeProductsAdapter.wishlistChanged(position, false)
                    }
                }
                Status.LOADING -> {
                    requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                        View.VISIBLE
                }
                else -> {}
            }
        })
    }

    /**
     * Handles the card's pre-order action. Configurable products open the config sheet in buy-now
     * mode. Others first ask through preorderPopUp when the cart has items, or go straight to
     * buyNowAPI.
     */
    override fun preOrderProds(product: Product, position: Int) {
        if (product.config_options.isNullOrEmpty()) {
            if(SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0){
                preorderPopUp(product)
            }else{
                buyNowAPI(product)
            }
        } else {
            openConfigBottomSheet(false, product, position) //config options
        }
    }

    /**
     * Pre-order confirmation. Guests get only a login prompt. Customers buy one unit, with bundle
     * options for bundles, through addToCartCustomerBuyNow. In both cases the popup closes and all
     * sheets collapse. The dimmer is shown while the popup is up, and its click handler is set
     * again to closeBottomSheets.
     */
    private fun preorderPopUp(product: Product) {
        val inflater: LayoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.activity_preorder_notification, null)

        var popupWindow: PopupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0F
        }

        if (Build.VERSION.SDK_INT >= 23) {
            var slideIn = Slide()
            slideIn.setSlideEdge(Gravity.TOP)
            popupWindow.enterTransition = slideIn
            var slideOut = Slide()
            slideOut.setSlideEdge(Gravity.END)
            popupWindow.exitTransition = slideOut

        }
        val preText = popupView.findViewById<TextView>(R.id.preorder_popup)
        val cancel = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val addtocart = popupView.findViewById<Button>(R.id.notify_addtocart)

        // Tapping the text toggles its selected state.
        preText.setOnClickListener {
            preText.isSelected = !preText.isSelected
        }
        cancel.setOnClickListener {
            popupWindow.dismiss()
        }

        requireView().findViewById<View>(R.id.bg_browse).setOnClickListener {
           closeBottomSheets()
        }
        requireView().findViewById<View>(R.id.bg_browse).visibility =
            View.VISIBLE

        addtocart.setOnClickListener {
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                // Pre-order needs a logged-in customer. The prompt is in English or the
                // non-English text, depending on the saved device language.
                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                    Toast.makeText(context, "Please login", Toast.LENGTH_LONG).show()

                } else {
                    Toast.makeText(context, "الرجاء تسجيل الدخول", Toast.LENGTH_LONG)
                        .show()
                }
            } else {
                var item = CartItem()
                item.mSku = product.sku
                item.mQty = 1
                item.mQuoteId =
                    SharedPrefrenceManager.getSharedPrefInstance().userCartID
                var token = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                token = "bearer " + token
                val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                clearBundleList()
                addBundleList(product)
                if (isBundle && bundelList != null) {
                    // Each bundle option is "id=selection"; ids and selections end up alternating in the list
                    for (i in 0 until bundelList.size) {
                        listBundlesOptions += bundelList[i].options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty += bundelList[i].qty.toString()
                    }

                    for (i in 0 until listBundlesOptions.size) {
                        // This copy tests for even indices first, but it splits the list the same
                        // way: even entries give option_id and odd entries give option_selections.
                        if (i % 2 == 0) {
                            option_id =
                                option_id + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "").toInt()
                        } else {
                            option_selections =
                                option_selections + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "")
                        }
                    }

                    var bundleItemOption = LinkedHashMap<String, Any>()
                    var extenstion_item = LinkedHashMap<String, Any>()
                    var bundleOptions: List<Any> = listOf()
                    for (i in 0 until bundelList.size) {
                        bundleOptions = bundleOptions + (mutableMapOf(
                            "option_id" to option_id.get(i),
                            "option_selections" to listOf(option_selections.get(i)),
                            "option_qty" to option_qty.get(i)
                        ))
                    }
                    extenstion_item["bundle_options"] = bundleOptions
                    bundleItemOption["extension_attributes"] = extenstion_item
                    item.productOption = bundleItemOption
                }

                this.addToCartCustomerBuyNow(token, city, true, UpdateCart(item))

            }
            popupWindow.dismiss()
            closeBottomSheets()
        }

        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(
            R.id.root_layout_browse_fragment))
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(requireView().findViewById<CoordinatorLayout>(
            R.id.root_layout_browse_fragment), Gravity.CENTER, 0, 0)

        popupWindow.setOnDismissListener {
            requireView().findViewById<View>(R.id.bg_browse).visibility =
                View.GONE
        }

    }

    /**
     * Prepares the config sheet for one product and toggles it, so a sheet that is already
     * expanded collapses while the rest of the setup still runs. It shows the price, stores
     * defaultConfigOptions and configurableId for configOptionSelected, picks the visible action
     * buttons, loads the options into configOptionsAdapter and resets the bundle state to this
     * product. addtoCart decides whether the main button reads add-to-cart or buy-now.
     */
    private fun openConfigBottomSheet(addtoCart: Boolean, product: Product, pos: Int) {

        bottomSheetConfigOptions.state = if (bottomSheetConfigOptions.state
            == BottomSheetBehavior.STATE_EXPANDED
        )
            BottomSheetBehavior.STATE_COLLAPSED
        else
            BottomSheetBehavior.STATE_EXPANDED

        requireView().findViewById<TextView>(R.id.tv_total).text =
            product.currency_code + " " + product.final_price
        defaultConfigOptions = product.default_config_options
        // configurable_id!! and the two flag checks below throw for a product that lacks these
        // values.
        configurableId = product.configurable_id!!

        // Stock decides between the add and notify buttons, and pre-order then overrides both. For
        // example, an out-of-stock pre-order product ends with only the pre-order button visible,
        // while an in-stock regular product shows only the add button.
        if (product.is_out_of_stock!!) {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
        }
        if (product.is_preorder!!) {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.GONE
        }


        if (addtoCart)
            requireView().findViewById<Button>(R.id.btnAddCart).text =
                getString(R.string.add_to_cart)
        else
            requireView().findViewById<Button>(R.id.btnAddCart).text = getString(R.string.buy_now)


        // Options and defaults go to the adapter, and its selections come back through
        // configOptionSelected.
        configOptionsAdapter.addConfigList(product.config_options, product.default_config_options)
        clearBundleList()
        addBundleList(product)


        // The click handler compares the button's current text with the add_to_cart string to
        // choose between addtoCartAPI and buyNowAPI, so the text set above selects the action.
        // Each call replaces the handlers bound for the previous product.
        requireView().findViewById<Button>(R.id.btnAddCart).setOnClickListener {
            if (requireView().findViewById<Button>(R.id.btnAddCart).text == getString(R.string.add_to_cart))
                addtoCartAPI(product)
            else
                buyNowAPI(product)
        }


        requireView().findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener {
            notifyMePopUp(product)


        }
        // Guests get a login prompt. Customers with items in the cart see preorderPopUp. Otherwise
        // one unit is bought directly through addToCartCustomerBuyNow, with this product's bundle
        // options.
        requireView().findViewById<Button>(R.id.btnpreOrderBottom).setOnClickListener {


            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName)
                    Toast.makeText(context, "Please login", Toast.LENGTH_LONG).show()
                else
                    Toast.makeText(context, "الرجاء تسجيل الدخول", Toast.LENGTH_LONG)
                        .show()
            } else if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                preorderPopUp(product)
            } else {

                val cartItem = CartItem()
                cartItem.mSku = product.sku
                cartItem.mQty = 1
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
                val token: String = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                val city_id = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                if (isBundle) {
                    if (bundelList != null) {
                        // Each bundle option reads like "{id=selection}": even entries hold ids, odd entries selections
                        for (i in 0 until bundelList!!.size.toInt())
                            listBundlesOptions =
                                listBundlesOptions + bundelList!![i]?.options?.get(0)?.toString()
                                    ?.split("=")?.toTypedArray()!!
                        for (i in 0 until bundelList!!.size.toInt())
                            option_qty = option_qty + bundelList!![i]?.qty.toString()
                        for (i in 0 until listBundlesOptions!!.size.toInt())
                            if (i % 2 != 0) option_selections =
                                option_selections + listBundlesOptions!![i].toString().replace(
                                    "{", ""
                                ).replace("}", "")
                            else option_id = option_id + listBundlesOptions!![i].toString()
                                .replace(
                                    "{", ""
                                ).replace(
                                    "}", ""
                                ).toInt()
                        val productOption: MutableMap<String, Any> = mutableMapOf()
                        val ExtensionAttributes: MutableMap<String, Any?> = mutableMapOf()
                        var BundleOption = listOf<MutableMap<String, Any?>>()
                        for (x in 0 until bundelList.size)
                            BundleOption = BundleOption + mutableMapOf(
                                "option_id" to option_id[x],
                                "option_selections" to listOf(option_selections[x]),
                                "option_qty" to option_qty[x]
                            )
                        ExtensionAttributes["bundle_options"] = BundleOption
                        productOption["extension_attributes"] = ExtensionAttributes
                        cartItem.productOption = productOption
                    }
                }
                addToCartCustomerBuyNow(token, city_id, true, UpdateCart(cartItem))

            }


        }
    }

    /**
     * Collapses all three sheets. It is called from dimmer and close taps, after buy-now success
     * and after the pre-order popup.
     */
    fun closeBottomSheets() {
        bottomSheetConfigOptions.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Copies the product's bundled items only when it has some and bundelList is still empty, then
     * sets isBundle. A product is therefore added once per clearBundleList, and a product without
     * bundled items leaves isBundle false.
     */
    private fun addBundleList(product: Product) {
        if (product.bundled_products != null && !product.bundled_products!!.isEmpty() && bundelList!!.isEmpty()) {
            bundelList!!.addAll(product.bundled_products!!)
            isBundle = true
        }
    }

    /**
     * Always clears isBundle. The list and the parsed option lists are emptied only when
     * bundelList held items, so every addBundleList should come right after a call to this.
     */
    internal fun clearBundleList() {
        isBundle = false
        if (!bundelList!!.isEmpty()) {
            bundelList!!.clear()
            listBundlesOptions = listOf()
            option_qty = listOf()
            option_id = listOf()
            option_selections = listOf()
        }
    }

    /**
     * Runs when the user picks a value in the config sheet. It splits the default selection into
     * the changed attribute and the others, asks for the SKU of that combination, and on a
     * non-empty answer stores it and loads that SKU's details. For example, defaults {color=red,
     * size=M} with size L picked send selected {size=L} and others {color=red}, together with
     * configurableId.
     */
    override fun configOptionSelected(
        optionsItem: OptionsItem,
        position: Int,
        selectedKey: String
    ) {
        val newMap: HashMap<String, String> = hashMapOf()

        val newSelectedMap: HashMap<String, String> = hashMapOf()

        // defaultConfigOptions must already be set by openConfigBottomSheet and must be a
        // LinkedTreeMap with String keys and values; anything else throws at the casts.
        for (entry in defaultConfigOptions as LinkedTreeMap<*, *>) {
            if (entry.key as String != selectedKey)
                newMap[entry.key as String] = entry.value as String
        }
        // optionsItem.value!! throws when the chosen option has no value.
        newSelectedMap[selectedKey] = optionsItem.value!!
        val getProductSkuPojo = GetProductSkuPojo(
            Options(newSelectedMap, configurableId, newMap)
        )


        viewModel.getGuestSkuValue(getProductSkuPojo)
            .observe(this, Observer { value ->
                value?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                                View.GONE
                            // body()!! throws on a null body; an empty SKU string leaves the sheet
                            // as it is.
                            if (resource.data?.body()!!.length > 0) {
                                val city_id =
                                    SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
                                val new_sku = resource.data?.body()!!
                                // configurableNewSku keeps the variant SKU whose details are
                                // requested next.
                                configurableNewSku = new_sku
                                getProductDetail(new_sku, city_id)
                            }
                        }
                        Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                            View.VISIBLE
                        Status.ERROR -> requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                            View.GONE
                    }
                }
            })
    }

    /**
     * The first parameter carries the SKU from configOptionSelected. BrowseProductDetailObserver
     * receives the result, with the fragment as owner.
     */
    private fun getProductDetail(quoteId: String, city: String) {
        viewModel.getProductDetail(quoteId, city).observe(
            this,
            BrowseProductDetailObserver(this)
        )
    }

    /**
     * Adds one unit of the SKU from a product-detail response. It does not reset the bundle state,
     * so it uses isBundle and bundelList as the last clearBundleList/addBundleList pair left them.
     * The customer and guest paths otherwise mirror addtoCartAPI, including the activity-owned
     * result observers.
     */
    fun addToCartApiForBottomSheet(addedProduct: ProductDetailsResponse) {
        val qty = 1
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val accessToken: String =
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            val cartItem = CartItem()
            cartItem.setMSku(addedProduct.getProduct_sku())
            cartItem.setMQty(qty)
            //setQuoteID if its a customer
            cartItem.setMQuoteId(SharedPrefrenceManager.getSharedPrefInstance().userCartID)
            var updateCart: UpdateCart


            if (isBundle) {
                // add data inside the following format
                /* "product_option": {
                "extension_attributes": {
                    "bundle_options": [
                        {
                            "option_id": 17,
                            "option_selections": [
                                1777
                            ],
                            "option_qty": 2
                        }
                    ]
                }
            }*/
                //get data from the bundle list products

                for (i in 0 until bundelList.size) {
                    listBundlesOptions += bundelList[i]?.options?.get(0)?.toString()?.split("=")
                        ?.toTypedArray()!!
                    option_qty += bundelList[i]?.qty.toString()
                }

                for (j in 0 until listBundlesOptions.size){
                    if (j%2 != 0){
                        option_selections += listBundlesOptions[j].toString().replace("{","").replace("}","")
                    }else{
                        option_id += listBundlesOptions[j].toString().replace("{","").replace("}","").toInt()

                    }

                }

                // LinkedHashMap keeps the extension_attributes and bundle_options keys in
                // insertion order.
                val superHashMap: MutableMap<String, Any> = LinkedHashMap()
                val productExtend: MutableMap<String, Any> = LinkedHashMap()

                var bundle_options: List<Any> = arrayListOf<String>()
                for (count in 0 until bundelList.size) {
                    var bundleConstructor = mutableMapOf<String, Any>(
                        "option_id" to option_id[count],
                        "option_selections" to listOf( option_selections[count]),
                        "option_qty" to option_qty[count],
                    )
                    bundle_options += bundleConstructor
                }
                productExtend["bundle_options"] = bundle_options
                superHashMap["extension_attributes"] = productExtend

                cartItem.setProductOption(superHashMap)

            }

            updateCart = UpdateCart(cartItem)

            viewModelhome.addToCartCustomer(
                accessToken,
                city,
                updateCart
            ).observe(activity!!, AddToCartResultObserver(this, cartItem))

        } else {
            //GUEST CART:

            //Enter cartItem data inside constructor
            val cartItem = CartItem()
            cartItem.setMSku(addedProduct.getProduct_sku())
            cartItem.setMQty(qty)
            //SET GUEST CART ID as quoteID
            cartItem.setMQuoteId(SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID())
            val quoteId =
                SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val cityName =
                SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            var updateCart: UpdateCart

            // For a bundle product constructor looks like @productOption
            if (isBundle) {
                // add data inside the following format
                /* "product_option": {
                "extension_attributes": {
                    "bundle_options": [
                        {
                            "option_id": 17,
                            "option_selections": [
                                1777
                            ],
                            "option_qty": 2
                        }
                    ]
                }
            }*/
                for (i in 0 until bundelList.size) {
                    listBundlesOptions += bundelList[i]?.options?.get(0)?.toString()?.split("=")
                        ?.toTypedArray()!!
                    option_qty += bundelList[i]?.qty.toString()
                }

                for (j in 0 until listBundlesOptions.size){
                    if (j%2 != 0){
                        option_selections += listBundlesOptions[j].toString().replace("{","").replace("}","")
                    }else{
                        option_id += listBundlesOptions[j].toString().replace("{","").replace("}","").toInt()

                    }

                }

                val superHashMap: MutableMap<String, Any> = LinkedHashMap()
                val productExtend: MutableMap<String, Any> = LinkedHashMap()

                var bundle_options: List<Any> = arrayListOf<String>()
                for (count in 0 until bundelList.size) {
                    var bundleConstructor = mutableMapOf<String, Any>(
                        "option_id" to option_id[count],
                        "option_selections" to listOf( option_selections[count]),
                        "option_qty" to option_qty[count],
                    )
                    bundle_options += bundleConstructor
                }
                productExtend["bundle_options"] = bundle_options
                superHashMap["extension_attributes"] = productExtend



                cartItem.setProductOption(superHashMap)
            }

            //for simple products same constuctor is used but return only cartItem
            updateCart = UpdateCart(cartItem)

            viewModelhome.addToCartGuest(
                quoteId,
                cityName,
                updateCart
            )
                .observe(
                    activity!!,
                    AddToCartResultDialogObserver(this, cartItem)
                )
        }
    }

    /**
     * Buy-now counterpart for a product-detail response. It builds the same cart item and bundle
     * options and sends them through addToCartCustomerBuyNow or addToCartGuestBuyNow with clear
     * set to true. Like addToCartApiForBottomSheet, it reads the current bundle state without
     * resetting it.
     */
    internal fun buyNowAPIBttomSheet(product: ProductDetailsResponse) {

        val isCustomer = SharedPrefrenceManager.sharedPrefInstance.isCustomer
        val quantity: Int = 1

        if (isCustomer) {

            val cartItem = CartItem()
            cartItem.mSku = product.product_sku
            cartItem.mQty = quantity
            cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.getUserCartID()

            val token = "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
            val selectedCityValue = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue


            if(isBundle){
                if (bundelList != null) {
                    for (i in 0 until (bundelList?.size!!)) {
                        listBundlesOptions = listBundlesOptions +  bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty +  bundelList!![i]?.qty.toString()
                    }

                    for(i in 0 until listBundlesOptions.size) {
                        if(i%2 !=0) {
                            option_selections = option_selections + listBundlesOptions.get(i).toString().replace("{","").replace("}","")
                        } else {
                            option_id = option_id + listBundlesOptions.get(i).toString().replace("{","").replace("}","").toInt()
                        }
                    }

                    var map1 = mutableMapOf<String, Any>()
                    var map2 = mutableMapOf<String, Any>()

                    var listOfMap: List<Any> = mutableListOf()
                    for (i in 0 until bundelList?.size!!) {

                        val map0: MutableMap<String, Any> = mutableMapOf("option_id" to option_id[i] ,   "option_selections" to listOf(option_selections[i])  , "option_qty" to option_qty[i])
                        listOfMap = listOfMap + map0
                    }
                    map1["bundle_options"] = listOfMap
                    map2["extension_attributes"] = map1
                    cartItem.productOption = map2
                }


            }

            addToCartCustomerBuyNow(token, selectedCityValue, true, UpdateCart(
                cartItem
            ))
        } else {
            val cartItem = CartItem()
            cartItem.mSku = product.product_sku
            cartItem.mQty = quantity
            cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.getGuestCartID()

            val guestCartID = SharedPrefrenceManager.sharedPrefInstance.getGuestCartID()
            val selectedCityValue = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue

            if(isBundle){
                if (bundelList != null) {
                    for (i in 0 until (bundelList?.size!!)) {
                        listBundlesOptions = listBundlesOptions +  bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty +  bundelList!![i]?.qty.toString()
                    }

                    for(i in 0 until listBundlesOptions.size) {
                        if(i%2 !=0) {
                            option_selections = option_selections + listBundlesOptions.get(i).toString().replace("{","").replace("}","")
                        } else {
                            option_id = option_id + listBundlesOptions.get(i).toString().replace("{","").replace("}","").toInt()
                        }
                    }

                    var map1 = mutableMapOf<String, Any>()
                    var map2 = mutableMapOf<String, Any>()

                    var listOfMap: List<Any> = mutableListOf()
                    for (i in 0 until bundelList?.size!!) {

                        val map0: MutableMap<String, Any> = mutableMapOf("option_id" to option_id[i] ,   "option_selections" to listOf(option_selections[i])  , "option_qty" to option_qty[i])
                        listOfMap = listOfMap + map0
                    }
                    map1["bundle_options"] = listOfMap
                    map2["extension_attributes"] = map1
                    cartItem.productOption = map2
                }


            }

            addToCartGuestBuyNow(guestCartID, selectedCityValue, true, UpdateCart(
                cartItem
            ))
        }
    }

    /**
     * Notify-me dialog for a product-detail response. It behaves like notifyMePopUp, but its click
     * handling lives in the NotifyMePopUpBottomSheet listener classes, it is centred on
     * root_layout_home_fragment, and the city and guest cart ID are forced non-null.
     */
    internal fun notifyMePopUpBottomSheet(product: ProductDetailsResponse) {

        val inflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val popupView: View = inflater.inflate(R.layout.activity_notify_me, null)


        // create the popup window
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT

        val popupWindow = PopupWindow(popupView, width, height)
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0F
        }

        if (Build.VERSION.SDK_INT >= 23) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            // Slide animation for when the popup is dismissed...
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }

        val preferred = popupView.findViewById<TextView>(R.id.preferred)
        val cancel = popupView.findViewById<Button>(R.id.notify_cancel)
        val xClose = popupView.findViewById<ImageView>(R.id.x_close)
        val email = popupView.findViewById<RadioButton>(R.id.radio_email)
        val mobile = popupView.findViewById<RadioButton>(R.id.radio_mobile)
        val mobileLinearLayout = popupView.findViewById<LinearLayout>(R.id.mobile_layout)
        val emailLinearLayout = popupView.findViewById<LinearLayout>(R.id.email_layout)
        val both = popupView.findViewById<RadioButton>(R.id.radio_both)
        val confirm = popupView.findViewById<Button>(R.id.notify_confirm)
        val mobileET = popupView.findViewById<EditText>(R.id.mobile_text_edit)
        val emailET = popupView.findViewById<EditText>(R.id.email_text_edit)

        email.isChecked = true

        // Each listener receives only the views it toggles or the popup it dismisses.
        preferred.setOnClickListener(
            NotifyMePopUpBottomSheetRedTextListener(
                preferred
            )
        )

        cancel.setOnClickListener(
            NotifyMePopUpBottomSheetCancelListener(
                popupWindow
            )
        )

        xClose.setOnClickListener(
            NotifyMePopUpBottomSheetCloseListener(
                popupWindow
            )
        )
        email.setOnClickListener(
            NotifyMePopUpBottomSheetEmailTabListener(
                emailLinearLayout,
                mobileLinearLayout
            )
        )

        mobile.setOnClickListener(
            NotifyMePopUpBottomSheetMobileTabListener(
                mobileLinearLayout,
                emailLinearLayout,
            )
        )

        both.setOnClickListener(
            NotifyMePopUpBottomSheetShowBothListener(
                mobileLinearLayout,
                emailLinearLayout
            )
        )


        // The dimmer is shown while the popup is up and is hidden by the dismiss listener set
        // below.
        val bgBrowse: View = this.requireView().findViewById<View>(R.id.bg_browse)
        bgBrowse.visibility = View.VISIBLE

        if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
            if(SharedPrefrenceManager.sharedPrefInstance.customerAccessToken != null) {
                if (!SharedPrefrenceManager.sharedPrefInstance.getMobile().isNullOrEmpty()) {
                    mobileET.setText(SharedPrefrenceManager.sharedPrefInstance.getMobile())
                }
                if (!SharedPrefrenceManager.sharedPrefInstance.userEmail.isNullOrEmpty()) {
                    emailET.setText(SharedPrefrenceManager.sharedPrefInstance.userEmail)
                }
            }
        }

        confirm.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // At least one of email or mobile must be filled; otherwise a toast asks for one
                // and the popup stays open.
                if(emailET.text.isNullOrEmpty() && mobileET.text.isNullOrEmpty()){
                    showShortToast(context!!,"Please enter Email / Mobile")
                } else {

                    dataItem.sku = product.product_sku
                    dataItem = DataItem()

                    if(!emailET.text.isNullOrEmpty()){
                        dataItem.email = emailET.text.toString()
                    } else {
                        dataItem.email = ""
                    }
                    if(!mobileET.text.isNullOrEmpty()){
                        dataItem.mobile = mobileET.text.toString()
                    } else {
                        dataItem.mobile = ""
                    }


                    dataItem.sku = product.product_sku
                    dataItem.city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue!!

                    var notifyReqData = NotifyReqData(
                        dataItem,
                    )

                    // Customers authorize with the bearer token, and guests with the guest cart
                    // ID.
                    if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                        notifyMeCall(
                            "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!,notifyReqData
                        )
                    } else {
                        notifyMeCall(
                            SharedPrefrenceManager.sharedPrefInstance.getGuestCartID()!!, notifyReqData
                        )
                    }
                    popupWindow.dismiss()
                }
            }
        })

        // Both the delayed transition and the popup anchor use root_layout_home_fragment, looked
        // up in this fragment's view.
        TransitionManager.beginDelayedTransition(
            this.requireView().findViewById(R.id.root_layout_home_fragment)
        )
        popupWindow.setFocusable(true)
        popupWindow.update()
        popupWindow.showAtLocation(
            this.requireView()
                .findViewById<View>(R.id.root_layout_home_fragment),
            Gravity.CENTER,
            0,
            0
        )

        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener{
            override fun onDismiss() {
                val bgBrowse: View = requireView().findViewById<View>(R.id.bg_browse)
                bgBrowse.visibility = View.GONE
            }
        })
    }

    /**
     * Required by GetSelectedCategory; tapping a category has no effect in this fragment.
     */
    override fun getSelectedCategory(selectedCategory: String) {
    }
}
