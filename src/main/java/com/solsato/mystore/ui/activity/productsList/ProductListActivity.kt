/*
 * Shows a paged two-column grid of products for one category, with sorting, filtering by price and
 * attributes, and per-product actions: add to cart, buy now, quick recharge, preorder, notify-me
 * and wishlist. onCreate reads the category from the intent, wires the views and the three bottom
 * sheets, then asks ProductsListViewModel for the first page and the filter groups. Each request
 * returns LiveData that this activity observes, turning LOADING, SUCCESS and ERROR into loaders,
 * toasts and list updates. Paging, sort, filter and price choices are kept as fields on the view
 * model, so callers set them before calling getProductsListAPI. Several cart builders call
 * clearBundleList and addBundleList before building a request, and all of them read the shared
 * bundle fields; the overlay view bg dims the screen behind any open sheet or popup.
 */
package com.solsato.mystore.ui.activity.productsList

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
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.createSkeleton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.internal.LinkedTreeMap
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponse
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponseItem
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ColorSizePojo
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.Options
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.products.ProductResponse
import com.solsato.mystore.network.model.products.SortbyFilterOption
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.adapter.browse.FilterOptionsAdapter
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.browse.SortOptionsListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.accountsettings.PersonalInfoViewModel
import com.solsato.mystore.ui.viewmodel.productslist.ProductsListViewModel
import com.solsato.mystore.utils.ErrorHandler
import com.solsato.mystore.utils.FirebaseEventsManager
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast
import kotlinx.android.synthetic.main.activity_product_list.*
import org.json.JSONObject
import retrofit2.Response
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Implements the adapter callbacks for sort picks, product actions, config option picks and filter
 * selections, plus the price slider listener. setUpUI builds each adapter with this activity as
 * its listener, so the adapters call straight back into the methods below.
 */
class ProductListActivity : BaseActivity(), SelectedSortOption,
    HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener,
    GetSelectedFilter, RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
    /**
     * Holds the page number, sort, filter and price values that the list requests depend on; it is
     * created in setupViewModel, so no request may start before onCreate reaches that call.
     */
    private lateinit var viewModel: ProductsListViewModel
    /**
     * Used for the profile lookup in getUserProfile; created in initPersonalViewModel with the
     * same factory as the list view model.
     */
    private lateinit var viewModelpersonal: PersonalInfoViewModel
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    /**
     * Products shown so far across all loaded pages. Page 1 replaces its contents and later pages
     * append to it, and comparing its size with totalCount decides whether scrolling loads more.
     */
    private var products: ArrayList<Product> = ArrayList()
    /**
     * Log tag for the paging and filter messages written by this screen.
     */
    private var TAG = "mystore"
    /**
     * Adapter for the filter sheet; picks come back through getSelectedFilterOptions.
     */
    private lateinit var filterOptionsAdapter: FilterOptionsAdapter
    /**
     * Filter groups after the first one; the first group of the response feeds the price slider
     * instead of this list.
     */
    private var filterOptionsList: ArrayList<FilterOptionsResponseItem> = ArrayList()
    /**
     * Adapter for the sort sheet; it is refilled, with the current sort id marked, after every
     * successful list load.
     */
    private lateinit var sortOptionsListAdapter: SortOptionsListAdapter

    /**
     * Behaviours of the config, sort and filter panels. Each has a callback that shows bg while
     * the sheet slides and hides it once the sheet is collapsed.
     */
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetSortOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetFilterOption: BottomSheetBehavior<ConstraintLayout>
    /**
     * Required intent extra. An empty value makes setupViewModel skip the first list and filter
     * requests.
     */
    private lateinit var categoryId: String
    /**
     * Required intent extra, shown in the toolbar title when it is not empty.
     */
    private lateinit var title: String
    /**
     * Total product count from the last list response; initScrollListener stops paging once
     * products reaches this size.
     */
    var totalCount: Int = 0;
    /**
     * One-decimal format for the bounds stored when filter options load. For example, 1299f is
     * stored as "1299.0" and 99.5f as "99.5".
     */
    private val sendFormat: DecimalFormat = DecimalFormat("0.0")
    /**
     * Notify-me payload. Each submit in the notify popups builds a fresh DataItem and stores it
     * here before sending it.
     */
    var dataItem: DataItem = DataItem()
    /**
     * Default option map of the product whose config sheet is open. openConfigBottomSheet sets it
     * and configOptionSelected reads it as a Gson LinkedTreeMap, so an option pick needs the sheet
     * to have been opened first.
     */
    lateinit var defaultConfigOptions: Any
    /**
     * Configurable parent id of the product in the config sheet, sent with every option pick to
     * look up the matching child sku.
     */
    var configurableId: String = ""
    /**
     * Sku returned by the latest option pick; it is passed on to getProductDetail.
     */
    var configurableNewSku: String = ""

    /**
     * Bundled children of the current product. addBundleList fills it only while it is empty, and
     * clearBundleList empties it.
     */
    var bundelList: ArrayList<BundledProduct> = ArrayList()
    /**
     * Raw pieces from splitting each bundled child's first option string on "=". Even positions
     * become option_id entries and odd positions option_selections entries.
     */
    var listBundlesOptions: List<Any> = emptyList()
    /**
     * Quantity of each bundled child as a string, in bundelList order, so index i matches child i.
     */
    var option_qty: List<Any> = emptyList()
    /**
     * Integer option ids parsed from the even pieces of listBundlesOptions, one per bundled child.
     */
    var option_id: List<Any> = emptyList()
    /**
     * Selections parsed from the odd pieces of listBundlesOptions, one per bundled child, in the
     * same order as option_id.
     */
    var option_selections: List<Any> = emptyList()
    /**
     * Whether the product last given to addBundleList has bundled children. Every cart builder
     * checks it before attaching bundle_options to the item.
     */
    var isBundle: Boolean = false
    /**
     * Sort option id of the last successful list load. Applying or resetting filters and paging
     * reuse it, and fall back to "1" while it is still empty.
     */
    private var selectedsortID: String = ""
    /**
     * Two-decimal format for the price labels while the slider moves. For example, 250 is shown as
     * "250.00".
     */
    private val decFormt: DecimalFormat = DecimalFormat("0.00")
    /**
     * Price slider, bound in onCreate. showPriceRange replaces its bounds whenever the filter
     * options load.
     */
    private lateinit var rangeSeek: RangeSeekBar<Number>

    /**
     * Placeholder drawn over products_list_skeleton. showSkeletonLoader creates a new one on every
     * call, and hideSkeletonLoader restores whichever was created last.
     */
    private lateinit var skeleton1: Skeleton
    /**
     * Lists a product's configurable options in the config sheet. openConfigBottomSheet refills it
     * for each product.
     */
    internal lateinit var configOptionsAdapter: ConfigOptionsAdapter

    /**
     * Sets up the screen in a fixed order. Views and adapters come first, because the list and
     * filter observers fill them. Then the view models and the first requests start, and last the
     * filter buttons and slider are wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)
        // Both extras are required, and !! throws if either one is missing from the intent.
        title = intent.getStringExtra("title")!!
        categoryId = intent.getStringExtra("category_id")!!
        // An empty title leaves whatever text the layout gives tv_title.
        if (!TextUtils.isEmpty(title)) {
            tv_title.text = title
        }

        // setUpUI must run before setupViewModel, because the first requests started there are
        // observed by code that uses the adapters and bottom sheets created in setUpUI.
        setUpUI()
        setupViewModel()
        initPersonalViewModel()
        applyFilter()
        // rangeSeek is bound after the filter request starts. This works because LiveData delivers
        // only to a started owner, so showPriceRange runs after onCreate has returned.
        rangeSeek = findViewById(R.id.priceRange)
        rangeSeek.setOnRangeSeekBarChangeListener(this)
    }

    /**
     * Replaces the product list with a skeleton placeholder for a first-page load, masking its
     * shapes with a corner radius of 5.
     */
    private fun showSkeletonLoader() {
        skeleton_layout.visibility = View.VISIBLE
        rl_products_list.visibility = View.GONE
        // A new Skeleton is created on every call and replaces the previous one in skeleton1.
        skeleton1 = products_list_skeleton.createSkeleton()
        skeleton1.maskCornerRadius = 5.toFloat()

        skeleton1.showSkeleton()
    }

    /**
     * Restores the real list and hides the placeholder. The lateinit skeleton1 must already hold
     * the Skeleton made by showSkeletonLoader.
     */
    private fun hideSkeletonLoader() {
        skeleton1.showOriginal()
        skeleton_layout.visibility = View.GONE
        rl_products_list.visibility = View.VISIBLE

    }

    /**
     * Builds the list view model through a factory that wraps the Retrofit api service. With a
     * category present, it loads page 1 with sort id "1" and fetches the filter groups.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(ProductsListViewModel::class.java)
        // With an empty category no request starts, so the grid and the filter sheet stay empty.
        if (categoryId.isNotEmpty()) {
            getProductsListAPI(categoryId, "1", true)
            getFilterListOptions(categoryId)
        }
    }

    /**
     * Creates the three bottom sheets and their bg handling, the config, product, sort and filter
     * lists, the toolbar back action and the sort and filter toggle icons.
     */
    private fun setUpUI() {
        bottomSheetConfigOptions =
            BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.bottomSheetConfigoptions))
        // While the config sheet slides, bg becomes visible and takes the slide offset as its
        // alpha, so it dims more as the sheet rises; a full collapse hides it again.
        bottomSheetConfigOptions.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById<View>(R.id.bg).visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                findViewById<View>(R.id.bg).visibility = View.VISIBLE
                findViewById<View>(R.id.bg).alpha = slideOffset
            }
        })

        // Tapping bg closes every sheet. bg gets two more click listeners further down, and
        // because setOnClickListener keeps only the last listener, the last one set is the one
        // that runs.
        findViewById<View>(R.id.bg).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeBottomSheets()
                findViewById<View>(R.id.bg).visibility = View.GONE
            }
        })

        // The config sheet's close text collapses all three sheets, not only the config sheet, and
        // hides bg.
        findViewById<TextView>(R.id.close_config).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeBottomSheets()
                findViewById<View>(R.id.bg).visibility = View.GONE
            }
        })

        // Config options are listed vertically, top to bottom, in a list of fixed size.
        findViewById<RecyclerView>(R.id.configListRecyclerView).layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.configListRecyclerView).setHasFixedSize(true)
        // Starts with no options; openConfigBottomSheet supplies each product's options and
        // defaults.
        configOptionsAdapter =
            ConfigOptionsAdapter(this, ArrayList<ColorSizePojo>(), this as ConfigOptionsAdapter.ConfigSelectedListener)
        findViewById<RecyclerView>(R.id.configListRecyclerView).adapter = configOptionsAdapter
        // The product grid starts empty; getProductsListAPI fills it through showProducts.
        homeProductsAdapter =
            HomeProductsAdapter(this, ArrayList(), this as HomeProductsAdapter.ProductClickListener)
        // Two columns scrolling vertically. setHasFixedSize(false) fits a grid whose content grows
        // as pages are appended.
        findViewById<RecyclerView>(R.id.productsRecyclerView).layoutManager =
            GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.productsRecyclerView).setHasFixedSize(false)
        findViewById<RecyclerView>(R.id.productsRecyclerView).adapter = homeProductsAdapter
        // The toolbar's navigation icon closes this screen.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        // Adds the end-of-list listener that loads further pages.
        initScrollListener()
        // Sort options start empty and arrive with each list response through showSortOptions.
        sortOptionsListAdapter =
            SortOptionsListAdapter(this, this as SelectedSortOption, ArrayList())
        findViewById<RecyclerView>(R.id.sortListRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.sortListRecyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.sortListRecyclerView).adapter = sortOptionsListAdapter

        // The filter and sort behaviours come from their layouts; the sort and filter callbacks
        // below repeat the config sheet's bg fade.
        bottomSheetFilterOption =
            BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.bottomSheetFilterOptions))
        bottomSheetSortOption =
            BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.bottomSheetSortOptions))
        bottomSheetSortOption.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById<View>(R.id.bg).visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                findViewById<View>(R.id.bg).visibility = View.VISIBLE
                findViewById<View>(R.id.bg).alpha = slideOffset
            }
        })

        findViewById<View>(R.id.bg).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeBottomSheets()
            }
        })

        bottomSheetFilterOption.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById<View>(R.id.bg).visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                findViewById<View>(R.id.bg).visibility = View.VISIBLE
                findViewById<View>(R.id.bg).alpha = slideOffset
            }
        })

        findViewById<View>(R.id.bg).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeBottomSheets()
            }
        })

        // Collapsing the sort sheet fires its callback, which hides bg once the sheet reaches the
        // collapsed state.
        findViewById<View>(R.id.close_sort).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        })

        // The filter icon toggles the sheet: an expanded sheet collapses, and any other state
        // expands.
        findViewById<ImageView>(R.id.iv_filter).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val state =
                    if (bottomSheetFilterOption.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
                bottomSheetFilterOption.state = state
            }
        })

        // The sort icon toggles its sheet the same way: expanded collapses, anything else expands.
        findViewById<ImageView>(R.id.iv_sort).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val state =
                    if (bottomSheetSortOption.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
                bottomSheetSortOption.state = state
            }
        })

        // Starts empty; getFilterListOptions fills it, and the user's picks come back through
        // getSelectedFilterOptions.
        filterOptionsAdapter = FilterOptionsAdapter(
            this,
            ArrayList(),
            this as GetSelectedFilter
        )
        findViewById<RecyclerView>(R.id.filtersListRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.filtersListRecyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.filtersListRecyclerView).adapter = filterOptionsAdapter
    }

    /**
     * Wires the filter sheet's apply and reset buttons. Apply reloads from page 1 using the price
     * and attribute values already stored on viewModel by the slider and filter callbacks.
     */
    private fun applyFilter() {
        findViewById<Button>(R.id.apply_filter).setOnClickListener {
            // Collapses the sheet first; the sheet's callback then hides bg.
            bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
            viewModel.pageNo = 1
            // Reuses the last successful sort id, so applying filters keeps the current order; it
            // falls back to "1" when no sort has loaded yet.
            getProductsListAPI(categoryId, if (selectedsortID.isNotEmpty()) selectedsortID else "1", true)
        }
        findViewById<TextView>(R.id.reset_filters).setOnClickListener {
            // Reset collapses the sheet even when resetFilter finds nothing to clear.
            bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
            resetFilter()
        }
    }

    /**
     * Clears the price and attribute filters, then reloads the first page and the filter groups.
     * Reloading the filter groups also restores the slider's full range through showPriceRange.
     */
    private fun resetFilter() {
        // Returns without any request when nothing is filtered, that is when the price is
        // untouched and all three attribute selections are empty.
        if (!viewModel.priceChanged && (viewModel.selectedManufacturers.isEmpty() && viewModel.selectedColors.isEmpty() && viewModel.selectedStorages.isEmpty())) {
            return
        }
        viewModel.priceChanged = false
        viewModel.selectedManufacturers = ArrayList()
        viewModel.selectedColors = ArrayList()
        viewModel.selectedStorages = ArrayList()
        // Page 1 makes the next successful load replace the product list instead of appending to
        // it.
        viewModel.pageNo = 1
        getProductsListAPI(categoryId, if (selectedsortID.isNotEmpty()) selectedsortID else "1", true)
        // Refetching the filter groups refreshes the filter adapter and resets the price bounds
        // and slider to the full range.
        getFilterListOptions(categoryId)
    }

    /**
     * Hands the whole accumulated list to the adapter and redraws the grid.
     */
    private fun showProducts(products: List<Product>) {
        homeProductsAdapter.addProductsList(products)
        homeProductsAdapter.notifyDataSetChanged()
    }

    /**
     * Marks sortID as the current option before adding the options, so the adapter knows it when
     * the list redraws.
     */
    private fun showSortOptions(sortOptions: List<SortbyFilterOption>, sortID: String) {
        sortOptionsListAdapter.setCurrentSortId(sortID)
        sortOptionsListAdapter.addSortOptions(sortOptions)
        sortOptionsListAdapter.notifyDataSetChanged()
    }

    /**
     * Hands the filter groups, without the price group, to the adapter and redraws the sheet.
     */
    private fun showFilterOptions(filterOptions: List<FilterOptionsResponseItem>) {
        filterOptionsAdapter.addFilterOptions(filterOptions)
        filterOptionsAdapter.notifyDataSetChanged()
    }

/**
 * Requests the current page of products for the category in the selected city and observes the
 * result. The call passes only the category and city, so callers set viewModel.pageNo and the sort
 * and filter fields first. sortID is recorded as selectedsortID and marked in the sort list;
 * showLoading decides whether the skeleton is involved.
 */
private fun getProductsListAPI(categoryId: String, sortID: String, showLoading: Boolean) {

        viewModel.getProductsList(categoryId,SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
        ).observe(this, object : Observer<Resource<Response<ProductResponse>>> {

            override fun onChanged(productData: Resource<Response<ProductResponse>>?) {
                // A null update carries no status and is ignored.
                if (productData == null) return
                when (productData.status) {

                    Status.SUCCESS -> {

                        // Hides the paging footer that loadMore showed, which lets the next scroll
                        // to the end request another page.
                        findViewById<ConstraintLayout>(R.id.load_more).visibility= View.GONE

                        // Only loads that may have shown the skeleton remove it here.
                        if(showLoading) {
                            hideSkeletonLoader()
                        }

                        // total_count is required; !! throws when the body or the count is
                        // missing.
                        totalCount = productData.data?.body()?.total_count!!
                        Log.v(TAG, "totalcount:" + totalCount)

                        if (productData.data?.body()?.items!!.isNotEmpty()) {

                            Log.v(TAG, "products:" + productData.data?.body()?.items!!.size)
                            // Page 1 replaces the list, for example after a new sort or filter,
                            // while later pages append to it. For example, page 2 returning 10
                            // items after 20 shown makes 30.
                            if (viewModel.pageNo == 1) {
                                products.clear()
                            }
                            products.addAll(productData.data?.body()?.items!!)
                            showProducts(products)
                        } else {
                            // An empty page still redraws the grid. Only an empty first page shows
                            // the no-products view; an empty later page leaves the grid as it was.
                            if (viewModel.pageNo == 1) {
                                products.clear()
                            }
                            showProducts(products)
                            if (viewModel.pageNo == 1) {
                                findViewById<LinearLayout>(R.id.ll_empty_Productlist).visibility = View.VISIBLE
                            }
                        }

                        // sortby_filter_options is required on every successful body; !! throws
                        // when it is missing.
                        Log.v(TAG, "sortoptions:" + productData.data?.body()?.sortby_filter_options!!.size)
                        // Stored only after success, so a failed request keeps the previous sort
                        // id for later reloads and pages.
                        selectedsortID = sortID
                        showSortOptions(productData.data?.body()?.sortby_filter_options!!, sortID)
                    }
                    Status.ERROR -> {
                        // A failure hides the footer and the skeleton and shows a generic toast;
                        // products keeps whatever it already held.
                        findViewById<ConstraintLayout>(R.id.load_more).visibility = View.GONE
                        hideSkeletonLoader()
                        Toast.makeText(this@ProductListActivity, "Error, No Data", Toast.LENGTH_SHORT).show()
                    }
                    Status.LOADING -> {
                        // The skeleton covers only a first-page load that asks for it; later pages
                        // show the load_more footer instead.
                        if(viewModel.pageNo<=1 && showLoading) {
                            showSkeletonLoader()
                        }
                    }
                }
            }

        })

    }

    /**
     * Loads the next page when the grid has been scrolled to its end and has come to rest.
     */
    private fun initScrollListener() {
        findViewById<RecyclerView>(R.id.productsRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is false once the grid cannot scroll further down, which
                // means the last row is in view.
                if (!recyclerView.canScrollVertically(1)) {

                    // Waiting for SCROLL_STATE_IDLE asks for at most one page per scroll gesture,
                    // not one on every scroll step.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Log.v(TAG, "loadmore")

                        // Stops once everything is loaded. For example, with totalCount 45 and 45
                        // products shown it only logs; with 40 shown it calls loadMore.
                        if (products.size== totalCount) {
                            Log.v(TAG, "loadmore TcountReachd" + products.size)
                        } else {
                            loadMore()
                        }
                    }
                }
            }
        })
    }

    /**
     * Advances viewModel.pageNo by one and requests that page with the last sort id, or "1" when
     * none is stored yet. For example, pageNo 2 becomes 3.
     */
    private fun loadMore() {
        Log.v(TAG, "loadmore : " + products.size)

        // The footer shows while a page is on its way; another drag waits for it, so pages come
        // in order.
        if (findViewById<ConstraintLayout>(R.id.load_more).visibility == View.VISIBLE) return
        findViewById<ConstraintLayout>(R.id.load_more).visibility = View.VISIBLE
        // The page number moves forward before the request, so the response observer sees a page
        // above 1 and appends.
        viewModel.pageNo = viewModel.pageNo+ 1
        if(selectedsortID.isNotEmpty()) {
            getProductsListAPI(categoryId, selectedsortID,true)
        } else {
            getProductsListAPI(categoryId,"1",true)
        }
    }

    /**
     * Loads the filter groups for the category. The first group drives the price slider and the
     * remaining groups fill the filter sheet.
     */
    private fun getFilterListOptions(categoryId: String) {
        viewModel.getFilterOptions(categoryId)
                .observe(this, object : Observer<Resource<Response<FilterOptionsResponse>>> {
                    override fun onChanged(data: Resource<Response<FilterOptionsResponse>>?) {
                        // A null update carries no status and is ignored.
                        if (data == null) return
                        when (data.status) {
                            Status.SUCCESS -> {
                                Log.v(TAG, "filteroprion:" +data.data?.body()?.size)

                                // A 400 reply carries a JSON error body whose message field is
                                // shown as a toast; !! requires the error body to be present.
                                if (data.data?.code() == 400) {
                                    val errorbody = data.data?.errorBody()?.string()
                                    val json = JSONObject(errorbody!!)
                                    val code = json.getString("message")
                                    this@ProductListActivity.showShortToast("" + code)
                                }
                                // Only a 200 reply whose body has at least one group updates the
                                // slider and the list.
                                if(data.data?.code()==200 && data.data?.body()?.isNotEmpty()!!) {
                                    // The first filter group holds the price range: options[0] is the minimum, options[1] the maximum.
                                    showPriceRange(data.data?.body()?.get(0)?.options?.get(0)?.value?.toFloat() ?: 0f,
                                            data.data?.body()?.get(0)?.options?.get(1)?.value?.toFloat() ?: 0f)

                                    // Clears before refilling, so a repeated load, for example
                                    // from resetFilter, does not duplicate groups.
                                    filterOptionsList.clear()
                                    // Skips index 0, the price group. For example, four groups in
                                    // the body leave groups 1 to 3, three entries, for the sheet.
                                    for(i in 0..data.data!!.body()!!.size-1) {
                                        if(i==0) {
                                           continue
                                        }
                                        filterOptionsList.add(data.data!!.body()!!.get(i))
                                    }
                                    showFilterOptions(filterOptionsList)
                                }
                            }
                            // A failed request shows a generic toast and leaves the sheet and
                            // slider as they were.
                            Status.ERROR -> {
                                Toast.makeText(this@ProductListActivity, "Error, No Data", Toast.LENGTH_SHORT).show()
                            }
                            else -> {
                            }
                        }
                    }
                })
    }

    /**
     * Shows the full price range, stores it on viewModel as the unfiltered bounds and restarts the
     * slider over it. For example, 99.5f and 1299f show "99.5" and "1299.0" and store "99.5" and
     * "1299.0".
     */
    private fun showPriceRange(minprice: Float, maxprice: Float) {
        findViewById<TextView>(R.id.from_price).text=minprice.toString()
        findViewById<TextView>(R.id.to_price).text=maxprice.toString()
        // Marks the price as untouched, so resetFilter treats the new bounds as no filter.
        viewModel.priceChanged=false
        viewModel.minPrice=sendFormat.format(minprice)
        viewModel.maxPrice=sendFormat.format((maxprice))
        // Clears the previous selection on the slider before the new bounds are applied.
        rangeSeek.resetSelectedValues()
        rangeSeek.setRangeValues(minprice, maxprice)
    }

    /**
     * Runs when the slider selection changes. It stores whole-number bounds, shows them with two
     * decimals and flags the price filter for the next apply. For example, 10.7 and 250.9 store
     * "10" and "250" and show "10.00" and "250.00".
     */
    override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<*>,
                                             minValue: Number, maxValue: Number) {
        // toInt truncates toward zero, so the fractions are dropped from the stored bounds rather
        // than rounded.
        viewModel.minPrice = minValue.toInt().toString()
        viewModel.maxPrice = maxValue.toInt().toString()
        viewModel.priceChanged=true
        // The next apply starts from page 1; nothing is requested until apply is pressed.
        viewModel.pageNo=1
        findViewById<TextView>(R.id.to_price).text=decFormt.format(maxValue.toInt()).toString()
        findViewById<TextView>(R.id.from_price).text=decFormt.format(minValue.toInt()).toString()
    }

/**
 * Sort sheet callback. It stores the option's value and direction on viewModel, resets to page 1,
 * collapses the sheet and reloads with this option's id, which becomes selectedsortID once the
 * load succeeds.
 */
override fun getSelectedSortOption(sortOptions: SortbyFilterOption, position: Int) {
        viewModel.sortValue=sortOptions.value
        viewModel.sortdirection=sortOptions.direction
        viewModel.setPageno(1)
        bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
        // Without a category no reload happens, though the sort values stay stored on viewModel.
        if (categoryId.isNotEmpty()) {
            getProductsListAPI(categoryId, sortOptions.id.toString() ,true)
        }
    }

    /**
     * Products without config options go straight to the cart; the rest open the config sheet in
     * add-to-cart mode, so the user can change options first.
     */
    override fun addToCartProds(product: Product, position: Int) {

        if(product.config_options.isNullOrEmpty()){
            addtoCartAPI(product)
        }
        else{
            openConfigBottomSheet(true, product,position)
        }
    }

    /**
     * Opens or toggles the config sheet for a product and prepares it for one action. addtoCart
     * sets the main button's label, and that label decides whether the button calls addtoCartAPI
     * or buyNowAPI. The sheet also stores the default options and configurable id that
     * configOptionSelected needs, and loads the bundle children used by the preorder button.
     */
    private fun openConfigBottomSheet(
            addtoCart: Boolean,
            product: Product,
            position: Int
    ) {

        // Toggles like the sort and filter icons, so a second call while the sheet is expanded
        // collapses it.
        bottomSheetConfigOptions.state = if (bottomSheetConfigOptions.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }

        // set the base price for Product

        findViewById<TextView>(R.id.tv_total).text = product.currency_code + " " + product.final_price

        // Stored for configOptionSelected, which sends every default option except the one the
        // user changes.
        defaultConfigOptions  = product.default_config_options
        // configurable_id is required; !! throws when it is absent.
        configurableId = product.configurable_id!!

        // Out-of-stock items show notify-me in place of the add-to-cart button; is_out_of_stock is
        // required through !!.
        if(product.is_out_of_stock!!) {
            findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
        }else {
            findViewById<Button>(R.id.btnAddCart).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
        }

        // Preorder overrides the stock check and hides both other buttons. For example, an
        // out-of-stock preorder item shows only the preorder button.
        if(product.is_preorder!!) {
            findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
            findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.VISIBLE
        }else {
            findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.GONE
        }

        // The label set here is read back by the click handler below to choose the action.
        if (addtoCart)
        {
            findViewById<Button>(R.id.btnAddCart).text = getString(R.string.add_to_cart)
        } else {
            findViewById<Button>(R.id.btnAddCart).text = getString(R.string.buy_now)
        }

        // The defaults go to the adapter together with the options so it can show the preselected
        // values.
        configOptionsAdapter.addConfigList(product.config_options,product.default_config_options)
        // Reloads the bundle state for this product, so the preorder path below builds
        // bundle_options from this product's children.
        clearBundleList()
        addBundleList(product)



        // Compares the button's current label with the localized add_to_cart string; any other
        // label means buy now.
        findViewById<Button>(R.id.btnAddCart).setOnClickListener {
            if (findViewById<Button>(R.id.btnAddCart).text == getString(R.string.add_to_cart)) {
                addtoCartAPI(product)
            } else {

                buyNowAPI(product, position)

            }
        }

        // Notify-me from the sheet opens the same popup used from the grid.
        findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener {
            notifyMePopUp(product)
        }

        // Preorder needs a logged-in customer; a guest gets a login toast in the device language.
        findViewById<Button>(R.id.btnpreOrderBottom).setOnClickListener {

            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {

                    // English devices get the English message; any other language gets the fixed
                    // alternative text.
                    if (SharedPrefrenceManager.getSharedPrefInstance().getDeviceLanguage() == LANGUAGE.EN.savedName) {
                        Toast.makeText(
                            this,
                            "Please login",
                            Toast.LENGTH_LONG
                        ).show()
                    }else{
                        Toast.makeText(
                            this,
                            "الرجاء تسجيل الدخول",
                            Toast.LENGTH_LONG
                        ).show()
                    }

            } else {


                // With items already in the cart, preorderPopUp asks for confirmation first; an
                // empty cart goes straight to a buy-now request.
                if (SharedPrefrenceManager.getSharedPrefInstance().getCartCount()> 0) {
                    preorderPopUp(product, position)
                } else {


                        // One unit of the product's sku, tied to the customer's cart id.
                        val getproductOption = CartItem()

                        getproductOption.mSku = product.sku
                        getproductOption.mQty = 1
                        getproductOption.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().getUserCartID()

                        // Customer requests authenticate with a bearer header built from the
                        // stored access token; !! throws when none is saved.
                        val userToken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken()!!

                        val cityName = SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()
                        // Bundle payload. Each child's first option string is split on "=", braces
                        // are stripped, even pieces become ids and odd pieces become selections.
                        // For example, a child whose option prints as {5=12} with qty 1 yields
                        // option_id 5, option_selections ["12"] and option_qty "1".
                        if (isBundle) {
                            if (bundelList != null) {
                                for (i in 0 until bundelList?.size!!) {

                                    // temp holds the two pieces of one child. For example,
                                    // "{5=12}" gives ["{5", "12}"], which the next loop cleans
                                    // into 5 and "12".
                                    val temp = bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()
                                    listBundlesOptions += temp!!
                                    option_qty += bundelList!![i]?.qty.toString()
                                }

                                // entries alternate between option id and selection
                                for (i in listBundlesOptions.indices) {
                                    if (i % 2 != 0) {
                                        option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                                    } else {
                                        option_id += listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                                    }
                                }
                                // Payload shape: extension_attributes holds bundle_options, a list
                                // with one map per bundled child, built from the same index in
                                // option_id, option_selections and option_qty.
                                val mapp = mutableMapOf<String, Any>()
                                val map1 = mutableMapOf<String, Any>()
                                var map1List: List<Any> = mutableListOf()
                                for (i in bundelList!!.indices) {
                                    map1List += mutableMapOf<String, Any>("option_id" to option_id[i], "option_selections" to listOf(option_selections[i]), "option_qty" to option_qty[i])
                                }
                                map1["bundle_options"] = map1List
                                mapp["extension_attributes"] = map1

                                getproductOption.productOption = mapp

                            }
                        }
                        // Sends the item with the clear flag set to true; the buy-now observer
                        // opens checkout when a sku comes back.
                        addToCartCustomerBuyNow(userToken,cityName,true,UpdateCart(getproductOption))

                }

                // All sheets collapse once a customer has pressed preorder, also when the
                // confirmation popup opens.
                closeBottomSheets()

            }


        }


    }

    /**
     * Buy-now entry from the grid. Products with config options open the sheet in buy-now mode.
     * Otherwise a cart count above zero shows buyNowPopUp first, and an empty cart buys at once.
     */
    override fun buyNowProds(product: Product, position: Int) {

        if(product.config_options.isNullOrEmpty()){

            if (SharedPrefrenceManager.getSharedPrefInstance().getCartCount() > 0) {
                buyNowPopUp(product, position)

            } else {
                buyNowAPI(product, position)
            }
        }
        else{

            openConfigBottomSheet(false, product,position)
        }
    }

    /**
     * Confirmation popup for quick recharge when the cart already has items. Checkout runs
     * quickRechargeAPI and add-to-cart runs addtoCartAPI, each dismissing the popup; the close
     * icon only dismisses it.
     */
    private fun quickchargepopup(
            product: Product
    ) {
        // Inflated with no parent, so the popup window supplies the layout size below.
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.activity_quickcharge_notification, null)
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        // WRAP_CONTENT lets the inflated layout decide the popup's size.
        val popupWindow = PopupWindow(popupView, width, height)

        // Device is running Lollipop or newer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Call requires API level 21

            /**
             * Sets the z depth of the Popup.
             * Default value is 0.0f.
             * */
            popupWindow.elevation = 10.0F
        }

        // Slide transitions are set on API 23 and later; older devices show the popup without
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Slide animation for popup window enter transition
            val slideIn = android.transition.Slide()
            // Enters sliding from the top and leaves toward the end edge, like the other popups on
            // this screen.
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            // Slide animation for popup window exit transition
            val slideOut = android.transition.Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }

        val x_close_quickcharge = popupView.findViewById<ImageView>(R.id.x_close_quick)
        val quick_addtocart = popupView.findViewById<Button>(R.id.quick_addtocart)
        val quick_checkout = popupView.findViewById<Button>(R.id.quick_checkout)

        // bg dims the screen while the popup is up; the dismiss listener hides it again.
        val bg = findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE

        x_close_quickcharge.setOnClickListener {
            popupWindow.dismiss()
        }
        // Checkout starts the quick recharge request and closes the popup at once; the observer
        // handles the result.
        quick_checkout.setOnClickListener {

            quickRechargeAPI(product)
            popupWindow.dismiss()

        }

        // Adds the product to the cart through the normal add-to-cart path instead of quick
        // recharge.
        quick_addtocart.setOnClickListener {

            addtoCartAPI(product)
            popupWindow.dismiss()
        }

        // Animates the root layout's next change, so bg fades in as the popup appears.
        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout_products_list))
        // Focusable so the popup takes input such as the back key; update applies the changed
        // flag.
        popupWindow.isFocusable = true
        popupWindow.update()
        // Centred on the root layout with no offset.
        popupWindow.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout_products_list), Gravity.CENTER, 0, 0)

        // Any way of closing the popup hides bg again.
        popupWindow.setOnDismissListener {
            bg.visibility = View.GONE
        }

    }

    /**
     * Quick recharge acts only on products without config options; other products get no response
     * here. A cart with items shows quickchargepopup first, and an empty cart calls
     * quickRechargeAPI directly.
     */
    override fun quickRecharge(product: Product, position: Int) {
        if(product.config_options.isNullOrEmpty()){

            if (SharedPrefrenceManager.getSharedPrefInstance().getCartCount() > 0) {
                quickchargepopup(product)

            } else {
                quickRechargeAPI(product)
            }

        }
    }

    /**
     * Preorder entry from the grid. It branches like buyNowProds, but a non-empty cart shows
     * preorderPopUp, whose confirm also needs a logged-in customer.
     */
    override fun preOrderProds(product: Product, position: Int) {

        if(product.config_options.isNullOrEmpty()){
            if (SharedPrefrenceManager.getSharedPrefInstance().getCartCount() > 0) {
                preorderPopUp(product, position)

            } else {
                buyNowAPI(product, position)
            }
        }
        else{
            // Products with config options open the sheet in buy-now mode, where the preorder
            // button appears for preorder items.
            openConfigBottomSheet(false, product,position)
        }

    }

    /**
     * Opens the notify-me form for this product, whatever its config options.
     */
    override fun notifyMeProds(product: Product, position: Int) {
        notifyMePopUp(product)

    }

    /**
     * Creates the profile view model with the same factory and api service as the list view model.
     */
    private fun initPersonalViewModel() {

        viewModelpersonal =
                ViewModelProviders.of(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))).get(
                        PersonalInfoViewModel::class.java)
    }

    /**
     * Observes the user profile for token and fills the profile fields of this activity from the
     * first entry of the response body.
     */
    private fun getUserProfile(view: View, token: String) {
        viewModelpersonal.getUserProfile(token).observe(this, { it ->
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                        findViewById<TextInputEditText>(R.id.etFirstName).setText(resource.data?.body()?.get(0)?.firstname)
                        findViewById<TextInputEditText>(R.id.etLastName).setText(resource.data?.body()?.get(0)?.lastname)
                        // mobile is required (!!), and only a non-empty value overwrites the
                        // field.
                        if (resource.data?.body()?.get(0)?.mobile!!.isNotEmpty())
                            findViewById<EditText>(R.id.etMobileNumber).setText(resource.data?.body()?.get(0)?.mobile)
                        val isMobileVerified = resource.data?.body()?.get(0)?.isMobileVerified!!
                        // A null birth date leaves the field as it is.
                        if (resource.data?.body()?.get(0)?.dob != null) {
                            findViewById<TextInputEditText>(R.id.etDOB).setText(resource.data?.body()?.get(0)?.dob)
                        }
                        // Gender "1" checks male and "2" female; any other value leaves both radio
                        // buttons unchanged.
                        if (resource.data?.body()?.get(0)?.gender == "1") {
                            findViewById<RadioButton>(R.id.gender_male).isChecked = true
                            findViewById<RadioButton>(R.id.gender_female).isChecked = false
                        } else
                            if (resource.data?.body()?.get(0)?.gender == "2") {
                                findViewById<RadioButton>(R.id.gender_female).isChecked = true
                                findViewById<RadioButton>(R.id.gender_male).isChecked = false
                            }
                    }
                    // LOADING shows the spinner; ERROR falls into the empty branch.
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Adds one unit of a product to the cart. Customers use a bearer token and their cart id;
     * guests use the guest cart id both as the quote id and as the cart id of the request. Bundled
     * products also get bundle_options, and the response goes to the add-to-cart observers with
     * the item wrapped in a Kotlin Ref.ObjectRef.
     */
    private fun addtoCartAPI(product: Product) {
        // Empties and reloads the bundle state from this product, so the payload is built from
        // this product's children.
        clearBundleList()
        addBundleList(product)
        // Customer path; the token, city and cart id are all required through !!.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val token =
                SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val bearerToken = "bearer $token"
            val cityId =
                SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!

            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId =
                SharedPrefrenceManager.getSharedPrefInstance().userCartID!!

            if (isBundle) {
                // option_id, option_selections and option_qty line up per child. For example,
                // children {5=12} qty 1 and {6=14} qty 2 give pieces ["{5","12}","{6","14}"], ids
                // [5,6], selections ["12","14"] and quantities ["1","2"].
                bundelList?.let {
                    // Each option string is split on "=" into alternating option ids and selections
                    for (prod in 0 until bundelList?.size!!) {
                        listBundlesOptions += bundelList?.get(prod)?.options?.get(0)?.toString()
                            ?.split("=")
                            ?.toTypedArray()!!
                        option_qty += "${bundelList?.get(prod)?.qty}"
                    }

                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections += listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "")

                        } else {
                            option_id += listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()

                        }
                    }

                    // Assembles extension_attributes and bundle_options from the aligned lists,
                    // one map per child.
                    val productOption: MutableMap<String, Any> = mutableMapOf()
                    val extensionAttributes: MutableMap<String, Any> = mutableMapOf()
                    var bundleOptions = listOf<Any>()
                    for (index in 0 until bundelList?.size!!) {
                        bundleOptions += mutableMapOf(
                            "option_id" to option_id[index],
                            "option_selections" to listOf(option_selections[index]),
                            "option_qty" to option_qty[index]
                        )
                    }
                    extensionAttributes["bundle_options"] = bundleOptions
                    productOption["extension_attributes"] = extensionAttributes
                    cartItem.productOption = productOption
                }
            }
            // The observer receives the same CartItem that was sent, wrapped in a Ref.ObjectRef.
            viewModel.addToCartCustomer(bearerToken, cityId, UpdateCart(cartItem)).observe(
                this,
                AddToCartCustomerObserver(this, Ref.ObjectRef<CartItem>().apply { element = cartItem })
            )

        } else {
            // Guest path; the guest cart id and city must be stored, and !! throws when either is
            // missing.
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val cartId =
                SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!
            val cityId =
                SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
            // Same bundle parsing as the customer path, run over the same shared lists.
            if (isBundle) {
                bundelList?.let {
                    for (prod in 0 until it.size) {
                        listBundlesOptions += bundelList[prod].options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty += "${bundelList?.get(prod)?.qty}"
                    }
                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections += listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "")
                        } else option_id += listBundlesOptions[i].toString().replace("{", "")
                            .replace("}", "").toInt()
                    }

                    val productOption: MutableMap<String, Any> = mutableMapOf()
                    val extensionAttributes: MutableMap<String, Any> = mutableMapOf()
                    var bundleOptions = listOf<Any>()
                    for (index in 0 until bundelList?.size!!) {
                        bundleOptions += mutableMapOf(
                            "option_id" to option_id[index],
                            "option_selections" to listOf(option_selections[index]),
                            "option_qty" to option_qty[index]
                        )
                    }
                    extensionAttributes["bundle_options"] = bundleOptions
                    productOption["extension_attributes"] = extensionAttributes
                    cartItem.productOption = productOption
                }
            }
            // Guest requests are keyed by the guest cart id instead of a bearer header.
            viewModel.addToCartGuest(
                cartId, cityId, UpdateCart(cartItem)
            ).observe(
                this,
                AddToCartGuestObserver(this, Ref.ObjectRef<CartItem>().apply { element = cartItem })
            )
        }
    }

    /**
     * Sends a prepared cart item to the customer or the guest cart endpoint, chosen by login
     * state; token is whatever the caller passes as customer header or guest cart id. A 200 shows
     * a success toast in the device language; other codes only hide the spinner.
     */
    fun addSimProductItemToCustomerCart(token: String, city: String, cartItem: UpdateCart) {
        if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
            viewModel.addSimProductItemToCustomerCart(token, city, cartItem)
                .observe(this, object : Observer<Resource<Response<BagsListtResponse>>> {
                    override fun onChanged(t: Resource<Response<BagsListtResponse>>?) {
                        // A null update has no status, so it matches none of the branches and is
                        // skipped.
                        when (t?.status) {
                            Status.SUCCESS -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                // Only a 200 confirms the add; other codes are not reported to the
                                // user here.
                                if (t.data?.code() == 200) {
                                    if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName) {
                                        showLongToast(
                                            "Item added to your Cart Successfully"
                                        )
                                    } else {
                                        showLongToast(
                                            "تم اضافة المنتج للسلة بنجاح"
                                        )
                                    }
                                }

                            }

                            Status.ERROR -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            }

                            Status.LOADING -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                            }

                            else -> {}
                        }
                    }

                })
        } else {
            // Guest variant with the same handling against the guest endpoint.
            viewModel.addSimProductItemToGuestCart(token, city, cartItem)
                .observe(this, object : Observer<Resource<Response<BagsListtResponse>>> {
                    override fun onChanged(t: Resource<Response<BagsListtResponse>>?) {
                        when (t?.status) {
                            Status.SUCCESS -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                if (t.data?.code() == 200) {
                                    if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName) {
                                        showLongToast(
                                            "Item added to your Cart Successfully"
                                        )
                                    } else {
                                        showLongToast(
                                            "تم اضافة المنتج للسلة بنجاح"
                                        )
                                    }
                                }

                            }

                            Status.ERROR -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            }

                            Status.LOADING -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                            }

                            else -> {}
                        }
                    }

                })
        }
    }

    /**
     * Builds a one-unit buy-now request and sends it with the clear flag set to true. The guest
     * path uses the guest cart id and the customer path a bearer token; a 200 with a non-empty sku
     * then opens CheckOutActivity through addToCartGuestBuyNow or addToCartCustomerBuyNow.
     */
    private fun buyNowAPI(product: Product, position: Int) {
        clearBundleList()
        addBundleList(product)
        var cartItem: CartItem = CartItem()
        var updateCart: UpdateCart
        var id: String?;
        // Guest path: the guest cart id serves both as the item's quote id and as the request id.
        if (!SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.guestCartID
            id = SharedPrefrenceManager.sharedPrefInstance.guestCartID
            var city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
            if (isBundle) {
                // Collects the raw split pieces and the quantities of every bundled child before
                // pairing them.
                for (i in 0 until bundelList.size) {
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                            ?.toTypedArray()!!
                    option_qty = option_qty + bundelList[i].qty.toString()
                }
                // Even entries hold option ids, odd entries their selections
                for (i in 0 until listBundlesOptions.size) {
                    if (i % 2 != 0) {
                        option_selections = option_selections + listBundlesOptions[i].toString()
                            .replace("{", "")
                            .replace("}", "")
                    } else {
                        var result: String =
                            listBundlesOptions[i].toString().replace("{", "").replace("}", "");
                        option_id = option_id + result.toInt()
                    }
                }
                // Wraps the per-child maps as extension_attributes and bundle_options, the same
                // shape as the other cart builders.
                var productOption = LinkedHashMap<String, Any>()
                var extensionAttribute = LinkedHashMap<String, Any>()
                var listMap: List<Any> = mutableListOf()
                for (i in 0 until bundelList.size) {
                    listMap = listMap + mutableMapOf(
                        "option_id" to option_id.get(i),
                        "option_selections" to listOf(option_selections.get(i)),
                        "option_qty" to option_qty.get(i)
                    )
                }
                extensionAttribute["bundle_options"] = listMap
                productOption["extension_attributes"] = extensionAttribute
                cartItem.productOption = productOption
            }
            // The finished item is wrapped in UpdateCart, the request body the view model calls
            // take.
            updateCart = UpdateCart(cartItem)
            addToCartGuestBuyNow(id, city, true, updateCart)
        } else {
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.userCartID
            // For customers the id argument becomes the bearer header instead of a cart id.
            id =
                "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
            var city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
            // Same bundle parsing as the guest path, run over the same shared lists.
            if (isBundle) {
                for (i in 0 until bundelList.size) {
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                            ?.toTypedArray()!!
                    option_qty = option_qty + bundelList[i].qty.toString()
                }
                // Even entries hold option ids, odd entries their selections
                for (i in 0 until listBundlesOptions.size) {
                    if (i % 2 != 0) {
                        option_selections = option_selections + listBundlesOptions[i].toString()
                            .replace("{", "")
                            .replace("}", "")
                    } else {
                        var result: String =
                            listBundlesOptions[i].toString().replace("{", "").replace("}", "");
                        option_id = option_id + result.toInt()
                    }
                }
                var productOption = LinkedHashMap<String, Any>()
                var bundleOption = LinkedHashMap<String, Any>()
                var listMap: List<Any> = mutableListOf()
                for (i in 0 until bundelList.size) {
                    listMap = listMap + mutableMapOf(
                        "option_id" to option_id.get(i),
                        "option_selections" to listOf(option_selections.get(i)),
                        "option_qty" to option_qty.get(i)
                    )
                }
                bundleOption["bundle_options"] = listMap
                productOption["extension_attributes"] = bundleOption
                cartItem.productOption = productOption
            }
            updateCart = UpdateCart(cartItem)
            addToCartCustomerBuyNow(id, city, true, updateCart)
        }
    }

    /**
     * Observes a guest buy-now request. A 400 shows the server's message from the JSON error body;
     * a 200 whose body carries a non-empty sku opens CheckOutActivity and then collapses all
     * sheets.
     */
    private fun addToCartGuestBuyNow(quoteId: String, city: String, clear: Boolean, cartItem: UpdateCart) {
        viewModel.addToCartGuestBuyNow(quoteId, city, clear, cartItem)
            .observe(this, object : Observer<Resource<Response<BagsListtResponse>>> {
                override fun onChanged(t: Resource<Response<BagsListtResponse>>?) {
                    when (t?.status) {
                        // A failed request hides the spinner and shows a generic toast; the sheets
                        // stay open.
                        Status.ERROR -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            Toast.makeText(this@ProductListActivity, "Error, No Data", Toast.LENGTH_SHORT).show()
                        }


                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            if (t.data?.code() == 400) {
                                showLongToast("${JSONObject(t.data?.errorBody()?.string()).getString("message")}")
                            }
                            if (t.data?.code() == 200) {
                                // sku must be present in a 200 body; an empty sku keeps this
                                // screen but still collapses the sheets.
                                if (t.data?.body()?.sku?.length!! > 0) {
                                    val mIntent =
                                        Intent(this@ProductListActivity, CheckOutActivity::class.java)
                                    startActivity(mIntent)
                                }
                                closeBottomSheets()
                            }

                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                }

            })
    }

    /**
     * Customer counterpart of addToCartGuestBuyNow with the same status handling; the preorder
     * paths also call it directly with a bearer token.
     */
    fun addToCartCustomerBuyNow(token: String, city: String, clear: Boolean, cartItem: UpdateCart) {
        viewModel.addtoCartCustomerBuyNow(token, city, clear, cartItem)
            .observe(this, object : Observer<Resource<Response<BagsListtResponse>>> {
                override fun onChanged(t: Resource<Response<BagsListtResponse>>?) {
                    when (t?.status) {
                        Status.ERROR -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            Toast.makeText(this@ProductListActivity, "Error, No Data", Toast.LENGTH_SHORT).show()
                        }

                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            // The 400 message is read from the JSON error body's message field and
                            // shown as a long toast.
                            if (t.data?.code() == 400) {
                                showLongToast("${JSONObject(t.data?.errorBody()?.string()).getString("message")}")
                            }
                            if (t.data?.code() == 200) {
                                if (t.data?.body()?.sku?.length!! > 0) {
                                    val mIntent =
                                        Intent(this@ProductListActivity, CheckOutActivity::class.java)
                                    startActivity(mIntent)
                                }
                                closeBottomSheets()
                            }

                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                }

            })
    }

    /**
     * Asks for confirmation before buy-now when the cart already has items, using the preorder
     * notification layout. Its confirm button runs buyNowAPI and dismisses; cancel gets
     * DismissClickListener bound to this popup.
     */
    private fun buyNowPopUp(product: Product, position: Int) {
        val vi: LayoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v: View =
            vi.inflate(com.solsato.mystore.R.layout.activity_preorder_notification, null)
        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(
            v, width,
            height
        )

        // Elevation is set only on API 21 and later, matching the other popups.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0f
        }

        // Slide animation for API level 23 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }
        val preorderBtn: TextView = v.findViewById(com.solsato.mystore.R.id.preorder_popup)
        val cancel: Button = v.findViewById(com.solsato.mystore.R.id.notify_cancel_addtocart)
        val addToCart: Button = v.findViewById(com.solsato.mystore.R.id.notify_addtocart)

        // bg dims the screen behind the popup until the dismiss listener hides it.
        val bg = findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE

        preorderBtn.setOnClickListener(TextColorClickListener(preorderBtn))

        cancel.setOnClickListener(DismissClickListener(popupWindow))
        // Confirm starts buy-now and closes the popup right away; the buy-now observer handles the
        // result.
        addToCart.setOnClickListener { buyNowAPI(product, position); popupWindow.dismiss() }

        popupWindow.dismiss()


        // Animates the root layout's change as the popup opens, then shows it focused and centred.
        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout_products_list))
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout_products_list), Gravity.CENTER, 0, 0)

        // Hides bg whenever the popup closes, by any route.
        popupWindow.setOnDismissListener{
            val bg = findViewById<View>(R.id.bg)
            bg.visibility = View.GONE
        }
    }

    /**
     * Builds a one-unit quick recharge request, with bundle_options for bundled products, and
     * sends it to the guest or customer quick recharge endpoint. Guests are keyed by the guest
     * cart id and customers by a bearer header.
     */
    private fun quickRechargeAPI(product: Product){
        // Reloads the bundle state from this product before the payload is built.
        clearBundleList()
        addBundleList(product)

        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer){
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId =
                SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val guestCartId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            // Bundle pieces are split and paired as in the other builders; for example, {5=12}
            // becomes id 5 and selection "12".
            if (isBundle){
                for (i in 0 until bundelList.size){
                    listBundlesOptions += bundelList[i].options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                    option_qty += bundelList[i].qty.toString()
                }
                for (i in 0 until listBundlesOptions.size) {
                    if (i%2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                    } else {
                        option_id += listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                    }
                }

                val request = LinkedHashMap<String, Any>()
                val bundleOptionsData = LinkedHashMap<String, Any>()
                var bundleOptions1 = listOf<Any>()

                for (i in 0 until bundelList.size){
                    bundleOptions1 += mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty" to option_qty[i]
                    )
                }
                bundleOptionsData["bundle_options"] = bundleOptions1
                request["extension_attributes"] = bundleOptionsData
                cartItem.productOption = request
            }
            // The guest cart id keys the guest request; the item carries it too as its quote id.
            quickRechargeGuest(guestCartId, city, UpdateCart(cartItem))
        }else{
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId =
                SharedPrefrenceManager.getSharedPrefInstance().userCartID
            // Customers are keyed by a bearer header; !! requires a stored access token.
            val userCartId = "bearer "+ SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            // Same bundle parsing as the guest path, run over the same shared lists.
            if (isBundle){
                for (i in 0 until bundelList.size){
                    listBundlesOptions += bundelList[i].options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                    option_qty += bundelList[i].qty.toString()
                }
                for (i in 0 until listBundlesOptions.size) {
                    if (i%2 != 0) {
                        option_selections += listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                    } else {
                        option_id += listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                    }
                }

                val request = LinkedHashMap<String, Any>()
                val bundleOptionsData = LinkedHashMap<String, Any>()
                var bundleOptions1 = listOf<Any>()

                for (i in 0 until bundelList.size){
                    bundleOptions1 += mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty" to option_qty[i]
                    )
                }
                bundleOptionsData["bundle_options"] = bundleOptions1
                request["extension_attributes"] = bundleOptionsData
                cartItem.productOption = request
            }
            quickRechargeCustomer(userCartId, city, UpdateCart(cartItem))
        }
    }

    /**
     * Observes a guest quick recharge. A 400 shows the server message; a 200 with a non-empty sku
     * opens CheckOutActivity. Unlike the buy-now observers, it leaves the sheets as they are.
     */
    private fun quickRechargeGuest(guestCartId: String, city: String, updateCart: UpdateCart) {
        // Observing To Get Error and Success Response
        viewModel.quickRechargeGuest(guestCartId, city, updateCart)
            .observe(this@ProductListActivity, Observer {
                it?.let { data ->
                    when (data.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            if (data.data?.code() == 400){
                                showLongToast(this, ""+
                                        JSONObject(data.data?.errorBody()?.string()).
                                        getString("message"))
                            }
                            if (data.data?.code() == 200) {
                                // sku is required in a 200 body (!!), and only a non-empty one
                                // leads to checkout.
                                val orderNumber = data.data?.body()?.sku!!
                                if (orderNumber.isNotEmpty()){
                                    val intent = Intent(this, CheckOutActivity::class.java)
                                    startActivity(intent)
                                }
                            }
                        }
                        // LOADING shows the spinner.
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                        // A failed request hides the spinner and shows a generic toast.
                        Status.ERROR -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            Toast.makeText(this@ProductListActivity, "Error, No Data", Toast.LENGTH_SHORT).show()
                        }
                        else -> {}
                    }
                }
            })
    }

    /**
     * Customer counterpart of quickRechargeGuest, keyed by the bearer header, with the same
     * handling.
     */
    private fun quickRechargeCustomer(customerToken: String, city: String,updateCart: UpdateCart) {
        // Observing To Get Error and Success Response
        viewModel.quickRechargeCustomer(customerToken, city,updateCart)
            .observe(this@ProductListActivity, Observer {
                it?.let { data ->
                    when (data.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            if (data.data?.code() == 400){
                                showLongToast(this, ""+
                                        JSONObject(data.data?.errorBody()?.string()).
                                        getString("message"))
                            }
                            if (data.data?.code() == 200) {
                                // As for guests, sku is required in a 200 body, and only a
                                // non-empty one opens checkout.
                                val orderNumber = data.data?.body()?.sku!!
                                if (orderNumber.isNotEmpty()){
                                    val intent = Intent(this, CheckOutActivity::class.java)
                                    startActivity(intent)
                                }
                            }
                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            Toast.makeText(this@ProductListActivity, "Error, No Data", Toast.LENGTH_SHORT).show()
                        }
                        else -> {}
                    }
                }
            })
    }

    /**
     * Confirmation popup for preorders when the cart has items. Confirm runs buyNowAPI for a
     * logged-in customer; a guest gets a login toast in the device language and the popup stays
     * open.
     */
    private fun preorderPopUp(product: Product, position: Int) {
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val preOrderView = inflater.inflate(R.layout.activity_preorder_notification, null)
        val preOrderPopUpWindow = PopupWindow(
            preOrderView,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Elevation from API 21, slide transitions from API 23, like the other popups.
        if (Build.VERSION.SDK_INT >= 21) {
            preOrderPopUpWindow.elevation = 10.0F
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            preOrderPopUpWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            preOrderPopUpWindow.exitTransition = slideOut
        }

        // Looks up the popup's text, cancel and confirm views inside the inflated layout, not the
        // activity.
        val textBtn = preOrderView.findViewById<View>(R.id.preorder_popup) as TextView
        val cancelBtn = preOrderView.findViewById<View>(R.id.notify_cancel_addtocart) as Button
        val addToCartBtn = preOrderView.findViewById<View>(R.id.notify_addtocart) as Button
        val bg = findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE
        // The text view and the cancel button get listener classes bound to this text view and
        // this popup.
        textBtn.setOnClickListener(PreorderPopUpRedTextListener(textBtn))
        cancelBtn.setOnClickListener(PreorderPopUpDismissListener(preOrderPopUpWindow))

        addToCartBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only a customer reaches buyNowAPI; the popup closes after the request starts.
                if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                    buyNowAPI(product, position)
                    preOrderPopUpWindow.dismiss()

                } else {
                    // A guest stays in the popup and sees the login message in English or the
                    // alternative text.
                    if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage.equals(
                            LANGUAGE.EN.savedName
                        )
                    ) {
                        showLongToast(this@ProductListActivity, "Please login")
                    } else {
                        showLongToast(
                            this@ProductListActivity,
                            "الرجاء تسجيل الدخول"
                        )
                    }
                }
            }
        })

        preOrderPopUpWindow.dismiss()
        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout_products_list))
        preOrderPopUpWindow.isFocusable = true
        preOrderPopUpWindow.update()
        // Shown centred on the root layout after the transition starts, like the other popups.
        preOrderPopUpWindow.showAtLocation(
            findViewById<CoordinatorLayout>(R.id.root_layout_products_list),
            Gravity.CENTER,
            0,
            0
        )
        // Closing the popup by any route hides bg.
        preOrderPopUpWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val bg = findViewById<View>(R.id.bg)
                bg.visibility = View.GONE
            }
        })

    }

    /**
     * Notify-me form for a product from the grid. Email is checked by default, and the radios
     * switch between the email row, the mobile row and both; a logged-in customer's stored email
     * and mobile are filled in. Confirm needs at least one of the two fields and sends the request
     * through notifyMeCall.
     */
    private fun notifyMePopUp(product: Product) {

        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val notifyMeView = inflater.inflate(R.layout.activity_notify_me, null)
        val popupWindow = PopupWindow(
            notifyMeView,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0F
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }

        // Every view is looked up in the inflated popup layout, not in the activity.
        val prefTxt = notifyMeView.findViewById<View>(R.id.preferred) as TextView
        val cancelBtn = notifyMeView.findViewById<View>(R.id.notify_cancel) as Button

        val closeBtn = notifyMeView.findViewById<View>(R.id.x_close) as ImageView
        val emailRadio = notifyMeView.findViewById<View>(R.id.radio_email) as RadioButton
        val mobileRadio = notifyMeView.findViewById<View>(R.id.radio_mobile) as RadioButton
        val emailLayout = notifyMeView.findViewById<View>(R.id.email_layout) as LinearLayout
        val mobileLayout = notifyMeView.findViewById<View>(R.id.mobile_layout) as LinearLayout
        val bothRadio = notifyMeView.findViewById<View>(R.id.radio_both) as RadioButton
        val alertBtn = notifyMeView.findViewById<View>(R.id.notify_confirm) as Button
        val mobileEditText = notifyMeView.findViewById<View>(R.id.mobile_text_edit) as EditText
        val emailEditText = notifyMeView.findViewById<View>(R.id.email_text_edit) as EditText
        // Email starts as the chosen channel.
        emailRadio.isChecked = true
        // The preferred text, cancel button and close icon get listener classes bound to their
        // view or to this popup.
        prefTxt.setOnClickListener(NotifyMePopUpRedTextListener(prefTxt))
        cancelBtn.setOnClickListener(NotifyMePopUpCancelListener(popupWindow))
        closeBtn.setOnClickListener(NotifyMePopUpDismissListener(popupWindow))
        val bg = findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE
        // Each radio gets a listener built with the two layouts it switches between.
        emailRadio.setOnClickListener(
            NotifyMePopUpEmailTabListener(
                emailLayout,
                mobileLayout
            )
        )
        mobileRadio.setOnClickListener(
            NotifyMePopUpMobileTabListener(
                mobileLayout,
                emailLayout
            )
        )
        bothRadio.setOnClickListener(
            NotifyMePopUpMobileTabShowEmailListener(
                mobileLayout,
                emailLayout
            )
        )

        // Prefill needs both the customer flag and a stored access token, and only non-empty
        // stored values are written.
        if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
            if (SharedPrefrenceManager.sharedPrefInstance.customerAccessToken != null) {
                if (!SharedPrefrenceManager.sharedPrefInstance.mobile.isNullOrEmpty()) {
                    mobileEditText.setText(SharedPrefrenceManager.sharedPrefInstance.mobile)
                }
                if (!SharedPrefrenceManager.sharedPrefInstance.userEmail.isNullOrEmpty()) {
                    emailEditText.setText(SharedPrefrenceManager.sharedPrefInstance.userEmail)
                }
            }

        }
        alertBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Both fields empty blocks the request with a prompt; one filled field is enough,
                // and the other is sent as an empty string.
                if (emailEditText.text.isNullOrEmpty() ==true&& mobileEditText.text.isNullOrEmpty()==true) {
                    showShortToast(this@ProductListActivity, "Please enter Email / Mobile")
                } else {
                    val item = DataItem()
                    dataItem.sku = product.sku
                    if (!emailEditText.text.isNullOrEmpty()) {
                        item.email = emailEditText.text.toString()
                    } else {
                        item.email = ""
                    }
                    if (!mobileEditText.text.isNullOrEmpty()) {
                        item.mobile = mobileEditText.text.toString()
                    } else {
                        item.mobile = ""
                    }
                    // A new DataItem replaces the shared one on each submit, so no earlier email
                    // or mobile carries over; the sku is then set on it.
                    dataItem = item
                    dataItem.sku = product.sku
                    var data = NotifyReqData(dataItem)
                    // Customers authenticate with a bearer token; guests send their guest cart id
                    // as the header value.
                    if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                        data?.let {
                            notifyMeCall(
                                "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!,
                                data
                            )
                        }
                    } else {
                        data?.let {
                            notifyMeCall(
                                SharedPrefrenceManager.sharedPrefInstance.guestCartID!!,
                                data
                            )
                        }
                    }
                    // Closes the form as soon as the request starts; the outcome appears as a
                    // toast from notifyMeCall.
                    popupWindow.dismiss()
                }
            }
        })

        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout_products_list))
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(
            findViewById<CoordinatorLayout>(R.id.root_layout_products_list),
            Gravity.CENTER,
            0,
            0
        )
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val bg = findViewById<View>(R.id.bg)
                bg.visibility = View.GONE
            }
        })

    }

    /**
     * Sends a notify-me request with the given header. Both 400 and 500 show the message field of
     * the JSON error body; a 200 shows a confirmation in the device language.
     */
    private fun notifyMeCall(header: String, data: NotifyReqData) {
        viewModel.notifyMeAPI(header, data).observe(this,
            object : androidx.lifecycle.Observer<Resource<Response<Boolean>>> {
                override fun onChanged(t: Resource<Response<Boolean>>?) {
                    when (t?.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                            // 400 and 500 are handled alike, by reading the message field from the
                            // JSON error body.
                            if (t?.data?.code() == 400) {
                                showLongToast(
                                    this@ProductListActivity,
                                    "" + JSONObject(t?.data?.errorBody()?.string()).getString("message")
                                )
                            }
                            if (t?.data?.code() == 500) {
                                showLongToast(
                                    this@ProductListActivity,
                                    "" + JSONObject(t?.data?.errorBody()?.string()).getString("message")
                                )
                            }

                            // A 200 confirms the subscription with an English message or the
                            // alternative text, depending on the device language.
                            if (t?.data?.code() == 200) {
                                if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage.equals(
                                        LANGUAGE.EN.savedName
                                    )
                                ) {
                                    showLongToast(
                                        this@ProductListActivity,
                                        "Great We will notify you once the product is back in stock!"
                                    )
                                } else {
                                    showLongToast(
                                        this@ProductListActivity,
                                        "سنقوم بإبلاغك بمجرد توفر هذا المنتج"
                                    )
                                }
                            }

                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    /**
     * Config sheet callback for an option pick. It builds a sku lookup from the picked key and
     * value plus every other default option, sends it with the configurable id, and on a non-empty
     * sku loads that child's details for the selected city.
     */
    override fun configOptionSelected(
        optionsItem: OptionsItem,
        position: Int,
        selectedKey: String
    ) {


        var selectedOptionsMap = HashMap<String, String>()
        var extraOptionS = HashMap<String, String>()
        // Every default option except the one just chosen is sent as an extra option
        for (defaultOption in defaultConfigOptions as LinkedTreeMap<*, *>) {

            if (defaultOption.key as String != selectedKey) {
                extraOptionS.put(defaultOption.key as String, defaultOption.value as String)
            }
        }
        // For example, defaults {color=red, size=M} and a pick of size=L give selected {size=L}
        // and extras {color=red}. The option value is required through !!.
        selectedOptionsMap.put(selectedKey, optionsItem.value!!)
        var options = Options(selectedOptionsMap, this!!.configurableId, extraOptionS)

        var selectSku = GetProductSkuPojo(options)

        // Looks up, through the guest endpoint, the child sku that matches the chosen options.
        viewModel.getGuestSkuValue(selectSku).observe(this,
            object : androidx.lifecycle.Observer<Resource<Response<String>>> {
                override fun onChanged(t: Resource<Response<String>>?) {
                    when (t?.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            // A SUCCESS without a body throws here; an empty body string leads to
                            // no detail request.
                            val responseBody: String = t?.data?.body()!!
                            if (responseBody.length > 0) {
                                val selectedCityValue =
                                    SharedPrefrenceManager.sharedPrefInstance.selectedCityValue!!
                                // Stored in configurableNewSku and passed as the first argument of
                                // getProductDetail, together with the required city.
                                configurableNewSku = t?.data?.body()!!
                                getProductDetail(
                                    configurableNewSku, selectedCityValue
                                )
                            }
                        }
                        // A failed lookup only hides the spinner; the sheet keeps its current
                        // details.
                        Status.ERROR -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    /**
     * Empties the bundle children and all lists derived from them, but only when there are
     * children to clear.
     */
    fun clearBundleList() {
        if (bundelList.isNotEmpty()) {
            bundelList.clear()
            listBundlesOptions = listOf<Any>()
            option_qty = listOf<Any>()
            option_id = listOf<Any>()
            option_selections = listOf<Any>()
        }
    }

    /**
     * Loads bundle children from product into an empty bundelList and sets isBundle. A product
     * without children sets isBundle to false, while a product with children finds nothing to do
     * if bundelList is still filled; that is why callers run clearBundleList first.
     */
    private fun addBundleList(product: Product) {
        if (!product.bundled_products.isNullOrEmpty() && bundelList.isEmpty()) {
            bundelList.addAll(product.bundled_products)
            isBundle = true
        } else if (product.bundled_products.isNullOrEmpty()) {
            isBundle = false
        }
    }

    /**
     * Fetches the details for the given sku and city and, on a successful HTTP response, hands
     * them to ConfigOptionDetailObserver as a success Resource.
     */
    private fun getProductDetail(quoteId: String, city: String) {
        viewModel.getProductDetail(quoteId, city).observe(this, Observer { response ->
            if (response != null && response.isSuccessful) {
                // Only a successful response with a body updates the config sheet. Failures do
                // nothing visible.
                ConfigOptionDetailObserver(this).onChanged(Resource.success(response))
            }
        })
    }

    //to view preorder popup window
    fun preorderPopUpBottomSheet(product: ProductDetailsResponse) {

        // Preorder confirmation for a product details response. A guest gets a login toast; a
        // customer's confirm builds a one-unit item from product_sku, adds bundle_options from the
        // current bundle state when isBundle is set, and sends a buy-now request with clear set to
        // true. The popup closes in both cases.
        val mInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = mInflater.inflate(R.layout.activity_preorder_notification, null)
        val popupWindow = PopupWindow(
            view,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // Set an elevation for the popup window
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0F
        }

        // If API level 23 or higher then execute the code
        if (Build.VERSION.SDK_INT >= 23) {
            // Create a new slide animation for popup window enter transition
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            // Slide animation for popup window exit transition
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut

        }

        val preorderPopUp = view.findViewById<TextView>(R.id.preorder_popup)

        val cancelBtn = view.findViewById<Button>(R.id.notify_cancel_addtocart)
        val addtoCart = view.findViewById<Button>(R.id.notify_addtocart)


        //Overlay
        val mainBackground = findViewById<View>(R.id.bg)
        mainBackground.visibility = View.VISIBLE

        // Tapping the text only marks it as selected.
        preorderPopUp.setOnClickListener { preorderPopUp.isSelected = true }

        cancelBtn.setOnClickListener { popupWindow.dismiss() }

        addtoCart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Guests stay logged out and get the login message in the device language.
                if (!(SharedPrefrenceManager.getSharedPrefInstance().isCustomer)) {

                    var language = SharedPrefrenceManager.getSharedPrefInstance().getDeviceLanguage()
                    if (language.equals(LANGUAGE.EN.savedName)) {

                        Toast.makeText(
                            this@ProductListActivity,
                            "Please login",
                            Toast.LENGTH_LONG
                        ).show()

                    } else {

                        Toast.makeText(
                            this@ProductListActivity,
                            "الرجاء تسجيل الدخول",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {

                    // Customer item: one unit of product_sku on the customer's cart id, sent with
                    // a bearer header.
                    var cartItem: CartItem = CartItem()
                    cartItem.mSku = product.product_sku
                    cartItem.mQty = 1
                    cartItem.mQuoteId =
                        SharedPrefrenceManager.getSharedPrefInstance().userCartID
                    var token: String =
                        "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                    var city =
                        SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()

                    // Uses whatever bundle children addBundleList last loaded; this method does
                    // not reload them.
                    if (isBundle) {
                        if (bundelList != null) {
                            for (i in 0..(bundelList.size - 1)) {
                                listBundlesOptions =
                                    listBundlesOptions + bundelList[i]?.options?.get(0)
                                        ?.toString()
                                        ?.split("=")?.toTypedArray()!!

                                option_qty = option_qty + bundelList[i]?.qty.toString()

                            }
                            // Split entries alternate between option id and selection
                            for (i in 0..(listBundlesOptions.size - 1)) {

                                // Odd pieces become selections and even pieces ids; for example,
                                // ["{5","12}"] gives id 5 and selection "12".
                                if (i % 2 != 0) {

                                    option_selections =
                                        option_selections + listBundlesOptions[i].toString()
                                            .replace("{", "")
                                            .replace("}", "")

                                } else {

                                    option_id =
                                        option_id + listBundlesOptions[i].toString()
                                            .replace("{", "")
                                            .replace("}", "").toInt()
                                }
                            }

                            // b, c and d build extension_attributes, bundle_options and the
                            // per-child list, in the same shape as the other builders.
                            val b = mutableMapOf<String, Any>()
                            val c = mutableMapOf<String, Any>()
                            var d: List<Map<String, Any>> = ArrayList()

                            for (i in 0..(bundelList.size - 1)) {

                                d += mutableMapOf(
                                    "option_id" to option_id[i],
                                    "option_selections" to listOf(option_selections[i]),
                                    "option_qty" to option_qty[i]
                                )
                            }

                            c["bundle_options"] = d
                            b["extension_attributes"] = c
                            cartItem.productOption = b

                        }
                    }


                    // Wraps the item and sends it with the clear flag set to true through the
                    // customer buy-now observer.
                    val cartItemAddMain = UpdateCart(cartItem)
                    addToCartCustomerBuyNow(token, city, true, cartItemAddMain)
                }

                // Dismisses after both branches, so a guest's login toast also closes the popup.
                popupWindow.dismiss()
            }
        })

        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout_products_list))
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(
            findViewById<CoordinatorLayout>(R.id.root_layout_products_list),
            Gravity.CENTER,
            0,
            0
        )

        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val mainBackground = findViewById<View>(R.id.bg)
                mainBackground.visibility = View.GONE
            }
        })

    }

    //to view Notify me popup window
    fun notifyMePopUpBottomSheet(product: ProductDetailsResponse) {

        val mInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Notify-me form for a product details response. It uses the same layout and flow as
        // notifyMePopUp with the radio handling inline, and the request also carries the selected
        // city, which must be stored (!!).
        val view: View = mInflater.inflate(R.layout.activity_notify_me, null)
        val popupWindow = PopupWindow(
            view,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // Set an elevation for the popup window
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0F
        }

        // If API level 23 or higher then execute the code
        if (Build.VERSION.SDK_INT >= 23) {
            // Create a new slide animation for popup window enter transition
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            // Slide animation for popup window exit transition
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut

        }

        // All views come from the inflated popup layout.
        val preferred = view.findViewById<TextView>(R.id.preferred)

        val cancelBtn = view.findViewById<Button>(R.id.notify_cancel)

        val closeIcon = view.findViewById<ImageView>(R.id.x_close)

        //Radio Btn
        val emailSelected = view.findViewById<RadioButton>(R.id.radio_email)
        val mobileSelected = view.findViewById<RadioButton>(R.id.radio_mobile)
        val emailText = view.findViewById<LinearLayout>(R.id.email_layout)
        val mobileText = view.findViewById<LinearLayout>(R.id.mobile_layout)
        val bothSelected = view.findViewById<RadioButton>(R.id.radio_both)
        val submitMe = view.findViewById<Button>(R.id.notify_confirm)
        val mobileNo = view.findViewById<EditText>(R.id.mobile_text_edit)
        val emailId = view.findViewById<EditText>(R.id.email_text_edit)


        // Email starts as the chosen channel.
        emailSelected.setChecked(true)

        preferred.setOnClickListener { preferred.isSelected = true }

        cancelBtn.setOnClickListener { popupWindow.dismiss() }

        closeIcon.setOnClickListener { popupWindow.dismiss() }

        // Email shows only the email row, mobile only the mobile row, and both shows the two rows.
        emailSelected.setOnClickListener {
            emailText.visibility = View.VISIBLE
            mobileText.visibility = View.GONE
        }
        mobileSelected.setOnClickListener {
            mobileText.visibility = View.VISIBLE
            emailText.visibility = View.GONE
        }
        bothSelected.setOnClickListener {
            mobileText.visibility = View.VISIBLE
            emailText.visibility = View.VISIBLE
        }


        //Overlay
        val mainBackground = findViewById<View>(R.id.bg)
        mainBackground.visibility = View.VISIBLE

        //prefill the mob no and email id
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer && SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken != null) {

            if (!SharedPrefrenceManager.getSharedPrefInstance().mobile.isNullOrEmpty()) {
                mobileNo.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
            }

            if (!SharedPrefrenceManager.getSharedPrefInstance().userEmail.isNullOrEmpty()) {
                emailId.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
            }

        }

        submitMe.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // Both fields empty blocks the request with a prompt; one filled field is enough.
                if (emailId.text.isNullOrEmpty() && mobileNo.text.isNullOrEmpty()) {

                    showShortToast("Please enter Email / Mobile")


                } else {

                    dataItem.setSku(product.product_sku)
                    dataItem = DataItem()

                    // An empty email or mobile is sent as an empty string rather than left unset.
                    if (!emailId.text.isNullOrEmpty()) {
                        dataItem.setEmail(emailId.text.toString())
                    } else {
                        dataItem.setEmail("")
                    }

                    if (!mobileNo.text.isNullOrEmpty()) {
                        dataItem.setMobile(mobileNo.text.toString())
                    } else {
                        dataItem.setMobile("")
                    }

                    dataItem.setSku(product.product_sku)
                    // The selected city is required here through !!, unlike notifyMePopUp, which
                    // sends no city.
                    dataItem.setCity(SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()!!)
                    val notifyReqData = NotifyReqData(dataItem)

                    // Customers send a bearer header; guests send their guest cart id.
                    if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                        var token: String =
                            "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                        notifyMeCall(token, notifyReqData)
                    } else {
                        var token: String =
                            SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!
                        notifyMeCall(token, notifyReqData)
                    }

                    // Closes the form right after the request starts; notifyMeCall reports the
                    // result.
                    popupWindow.dismiss()
                }
            }
        })

        // Show the popup window at the center of the root layout
        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout_products_list))
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(
            findViewById<CoordinatorLayout>(R.id.root_layout_products_list),
            Gravity.CENTER,
            0,
            0
        )

        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val mainBackground = findViewById<View>(R.id.bg)
                mainBackground.visibility = View.GONE
            }
        })
    }

    /**
     * Buy-now for a product details response. Guests are keyed by the guest cart id and customers
     * by a bearer header; both paths send one unit of product_sku with the clear flag set to true,
     * adding bundle_options from the current bundle state.
     */
    fun buyNowAPIBttomSheet(mProduct: ProductDetailsResponse) {
        // Guest buy now
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            // Guest item: one unit of product_sku tied to the guest cart id.
            val cartItem = CartItem()
            cartItem.mSku = mProduct.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val quoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val selectedCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // bundle product buy now

            if (isBundle) {
                // Parses the bundle pieces already loaded by addBundleList; this method does not
                // reload them.
                if (bundelList != null) {
                    // each option string looks like "{id=selection}": split into id / selection pairs
                    for (k in 0 until bundelList?.size!!) {
                        listBundlesOptions = listBundlesOptions + bundelList!![k]?.options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![k]?.qty.toString()
                    }
                    for (element in listBundlesOptions.indices) {
                        if (element % 2 != 0)
                            option_selections += listBundlesOptions[element].toString()
                                .replace("{", "").replace("}", "")
                        else option_id += listBundlesOptions[element].toString().replace("{", "")
                            .replace("}", "").toInt()
                    }


                    // Wraps the per-child maps as extension_attributes and bundle_options.
                    val mainmap = mutableMapOf<String, Any>()
                    val extensionAttributes = mutableMapOf<String, Any>()

                    var mainListBundles: List<Map<String, *>> = mutableListOf<Map<String, Any>>()
                    for (k in 0 until bundelList?.size!!) {
                        mainListBundles += mutableMapOf(
                            "option_id" to option_id[k],
                            "option_selections" to listOf(option_selections[k]),
                            "option_qty" to option_qty[k]
                        )
                    }

                    extensionAttributes["bundle_options"] = (mainListBundles)
                    mainmap["extension_attributes"] = extensionAttributes

                    cartItem.productOption = mainmap
                }
            }
            // The guest cart id and city go to the guest buy-now request, whose observer opens
            // checkout on a non-empty sku.
            addToCartGuestBuyNow(quoteId, selectedCity, true, UpdateCart(cartItem))
        } else {
            val cartItem = CartItem()
            cartItem.mSku = mProduct.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
            // quoteId here holds the customer access token, required through !!, and becomes the
            // bearer header on the next line.
            val quoteId = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val token = "bearer $quoteId"
            val selectedCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // bundle product buy now
            if (isBundle) {
                // Same bundle parsing as the guest path, run over the same shared lists.
                if (bundelList != null) {
                    for (k in 0 until bundelList?.size!!) {
                        listBundlesOptions = listBundlesOptions + bundelList!![k]?.options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![k]?.qty.toString()
                    }
                    for (element in listBundlesOptions.indices) {
                        if (element % 2 != 0)
                            option_selections += listBundlesOptions[element].toString()
                                .replace("{", "").replace("}", "")
                        else option_id += listBundlesOptions[element].toString().replace("{", "")
                            .replace("}", "").toInt()
                    }


                    val mainmap = mutableMapOf<String, Any>()
                    val extensionAttributes = mutableMapOf<String, Any>()

                    var mainListBundles: List<Map<String, *>> = mutableListOf<Map<String, Any>>()
                    for (k in 0 until bundelList?.size!!) {
                        mainListBundles += mutableMapOf(
                            "option_id" to option_id[k],
                            "option_selections" to listOf(option_selections[k]),
                            "option_qty" to option_qty[k]
                        )
                    }

                    extensionAttributes["bundle_options"] = (mainListBundles)
                    mainmap["extension_attributes"] = extensionAttributes

                    cartItem.productOption = mainmap
                }
            }
            // Sent through the customer buy-now observer with the clear flag set to true.
            addToCartCustomerBuyNow(token, selectedCity, true, UpdateCart(cartItem))
        }
    }

    /**
     * Adds one unit of the product to the cart; the add-to-cart observers report the result and
     * close the sheets. Unlike buy-now, it requires a non-null city and cart id on both paths.
     */
    fun addToCartApiForBottomSheet(mProduct: ProductDetailsResponse) {

        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            // Customer path needs a token, a city and a cart id; each !! throws when one is
            // missing.
            val token = "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!

            //  need to call addtocart Api
            var cartItem = CartItem()
            cartItem.mSku = mProduct.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID!!


            // bundle product for customer
            if (isBundle) {
                // Bundle children come from the current state; for example, {6=14} with qty 2
                // becomes option_id 6, selections ["14"] and option_qty "2".
                if (bundelList != null) {
                    for (k in 0 until bundelList?.size!!) {
                        listBundlesOptions = listBundlesOptions + bundelList!![k]?.options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![k]?.qty.toString()
                    }
                    for (element in listBundlesOptions.indices) {
                        if (element % 2 != 0)
                            option_selections += listBundlesOptions[element].toString()
                                .replace("{", "").replace("}", "")
                        else option_id += listBundlesOptions[element].toString().replace("{", "")
                            .replace("}", "").toInt()
                    }


                    val mainmap = mutableMapOf<String, Any>()
                    val extensionAttributes = mutableMapOf<String, Any>()

                    var mainListBundles: List<Map<String, *>> = mutableListOf<Map<String, Any>>()
                    for (k in 0 until bundelList?.size!!) {
                        mainListBundles += mutableMapOf(
                            "option_id" to option_id[k],
                            "option_selections" to listOf(option_selections[k]),
                            "option_qty" to option_qty[k]
                        )
                    }

                    extensionAttributes["bundle_options"] = (mainListBundles)
                    mainmap["extension_attributes"] = extensionAttributes

                    cartItem.productOption = mainmap
                }
            }
            // The observer receives the sent CartItem wrapped in a Ref.ObjectRef, like
            // addtoCartAPI.
            viewModel.addToCartCustomer(token, city, UpdateCart(cartItem)).observe(
                this,
                AddToCartCustomerObserver(this, Ref.ObjectRef<CartItem>().apply { element = cartItem })
            )
        } else {
            // need to call guestCartApi

            var cartItem = CartItem()
            // Guest item: one unit of product_sku; the guest cart id and city are required below.
            cartItem.mSku = mProduct.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val quoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!

            // bundle product for guest
            if (isBundle) {
                // Same bundle parsing as the customer path.
                if (bundelList != null) {
                    for (k in 0 until bundelList?.size!!) {
                        listBundlesOptions = listBundlesOptions + bundelList!![k]?.options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![k]?.qty.toString()
                    }
                    for (element in listBundlesOptions.indices) {
                        if (element % 2 != 0)
                            option_selections += listBundlesOptions[element].toString()
                                .replace("{", "").replace("}", "")
                        else option_id += listBundlesOptions[element].toString().replace("{", "")
                            .replace("}", "").toInt()
                    }


                    val mainmap = mutableMapOf<String, Any>()
                    val extensionAttributes = mutableMapOf<String, Any>()

                    var mainListBundles: List<Map<String, *>> = mutableListOf<Map<String, Any>>()
                    for (k in 0 until bundelList?.size!!) {
                        mainListBundles += mutableMapOf(
                            "option_id" to option_id[k],
                            "option_selections" to listOf(option_selections[k]),
                            "option_qty" to option_qty[k]
                        )
                    }

                    extensionAttributes["bundle_options"] = (mainListBundles)
                    mainmap["extension_attributes"] = extensionAttributes

                    cartItem.productOption = mainmap
                }
            }

            // Guest requests are keyed by the guest cart id instead of a bearer header.
            viewModel.addToCartGuest(quoteId, city, UpdateCart(cartItem)).observe(
                this,
                AddToCartGuestObserver(this, Ref.ObjectRef<CartItem>().apply { element = cartItem })
            )

        }
    }

    /**
     * Collapses all three sheets and hides bg; each sheet's own callback also hides bg once it is
     * collapsed.
     */
    fun closeBottomSheets() {
        if (bottomSheetConfigOptions != null) {
            bottomSheetConfigOptions.state = BottomSheetBehavior.STATE_COLLAPSED
            findViewById<View>(R.id.bg).visibility = View.GONE
        }
        if (bottomSheetFilterOption != null) {
            bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
            findViewById<View>(R.id.bg).visibility = View.GONE
        }
        if (bottomSheetSortOption != null) {
            bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
            findViewById<View>(R.id.bg).visibility = View.GONE
        }
    }

    /**
     * Adds the product to the customer's wishlist and needs a stored access token (!!). A 400
     * shows the server message; a successful 200 tells the adapter the item at position is now
     * wishlisted.
     */
    override fun addtoWishlist(product: Product,position:Int) {
        val token= SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
        val acessToken="bearer $token"

        viewModel.addToCustomerWishList(acessToken,product.id).observe(this) {
            // A null update is skipped.
            it ?: return@observe
            when (it.status) {
                Status.SUCCESS -> {

                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                    if (it.data?.code() == 400) {
                        showLongToast(this, "${JSONObject(it.data?.errorBody()?.string()).getString("message")}")
                    }
                    // Both the code and isSuccessful must agree before the adapter is updated.
                    if (it.data?.code() == 200 && it.data?.isSuccessful == true) {

                        showLongToast(this, getString(R.string.added_wishlist))

                        homeProductsAdapter.wishlistChanged(position,true)
                    }

                }
                Status.LOADING -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * Removes the product from the customer's wishlist; it mirrors addtoWishlist and tells the
     * adapter the item at position is no longer wishlisted.
     */
    override fun removefromWishlist(product: Product,position: Int) {
        val token= SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
        val acessToken="bearer $token"

        viewModel.removeFromCustomerWishList(acessToken,product.id).observe(this) {
            it ?: return@observe
            when (it.status) {
                Status.SUCCESS -> {

                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                    if (it.data?.code() == 400) {
                        showLongToast(this, "${JSONObject(it.data?.errorBody()?.string()).getString("message")}")
                    }

                    // Only a successful 200 updates the adapter; a 400 shows the server message
                    // instead.
                    if (it.data?.code() == 200 && it.data?.isSuccessful == true) {

                        showLongToast(this, getString(R.string.removed_wishlist))

                        homeProductsAdapter.wishlistChanged(position,false)
                    }
                }
                Status.LOADING -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * Filter sheet callback. It stores each non-empty selection on viewModel for the next apply,
     * while an empty list leaves the previous selection for that attribute in place; resetFilter
     * is what clears all three. Nothing is requested until apply is pressed.
     */
    override fun getSelectedFilterOptions(
        selectedManufacturers: ArrayList<String>,
        selectedStorages: ArrayList<String>,
        selectedColors: ArrayList<String>
    ) {
        if (selectedManufacturers.isNotEmpty()){
            viewModel.selectedManufacturers = selectedManufacturers
        }
        if (selectedStorages.isNotEmpty()){
            viewModel.selectedStorages = selectedStorages
        }
        if (selectedColors.isNotEmpty()){
            viewModel.selectedColors = selectedColors
        }

        Log.v("selectedManufacturers","${viewModel.selectedManufacturers}")
        Log.v("selectedStorages","${viewModel.selectedStorages}")
        Log.v("selectedColors","${viewModel.selectedColors}")
    }
}
