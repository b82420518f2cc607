package com.solsato.mystore.ui.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.faltenreich.skeletonlayout.Skeleton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cart.CartResponseItem
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponseItem
import com.solsato.mystore.network.model.mobileHomePageAPI.Row
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.NewArrivals
import com.solsato.mystore.network.model.widgetAPI.Product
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
import com.solsato.mystore.ui.viewmodel.accountsettings.PersonalInfoViewModel
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.customviews.RangeSeekBar
import java.text.DecimalFormat

/**
 * The fragment is itself the listener for its adapters, the search view, the range seek bar and
 * the sort, filter and config selections, so all those callbacks arrive here.
 */
class HomeFragment : Fragment(), 
    GetSelectedMenu, SearchView.OnQueryTextListener, SelectedSortOption,
    HomePageAdapter.HomePageProductClickListener,
    HomeProductsAdapter.ProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    ConfigOptionsAdapter.ConfigSelectedListener,
    GetSelectedFilter {
    var arrCartItemResponseItem: ArrayList<CartResponseItem> = ArrayList()


    private var homeList: ArrayList<NewArrivals> = ArrayList()
    private lateinit var homePageAdapter: HomePageAdapter
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    var dataItem: DataItem = DataItem()
    private var bannerImagesAdapter: BannerImagesAdapter? = null
    private var footerBannerAdapter: BannerImagesAdapter? = null
    var isBundle = false
    var searchTerm = ""
    private var products: ArrayList<Product> = ArrayList()
    private var homeListNames = arrayListOf<String>()
    private var homeListTitles = arrayListOf<Row>()
    private var TAG = "mystore"

    var totalCount = 0

    private var selectedsortID = ""
    private var rangeSeek: RangeSeekBar<Number>? = null
    private var filterOptionsList: ArrayList<FilterOptionsResponseItem> = ArrayList()
    private var title: String? = null
    private var categoryId: String? = null


    lateinit var defaultConfigOptions: Any


    private var skeleton1: Skeleton? = null
    private var skeleton2: Skeleton? = null
    private var skeleton3: Skeleton? = null


    private var bundelList: ArrayList<BundledProduct> = ArrayList()
    var listBundlesOptions: List<Any> = emptyList()

    var option_qty: List<Any> = emptyList()

    var option_id: List<Any> = emptyList()

    var option_selections: List<Any> = emptyList()


    /**
     * Always prints two decimals, for example 5 as "5.00" and 12.5 as "12.50". The separator
     * follows the default locale.
     */
    private val decFormt = DecimalFormat("0.00")
    /**
     * Keeps one decimal with half-even rounding, for example 12.36 as "12.4". The separator
     * follows the default locale.
     */
    private val sendFormat = DecimalFormat("0.0")
    /**
     * These must be assigned before closeBottomSheets runs. Reading a lateinit property that was
     * never assigned throws.
     */
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetSortOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetFilterOption: BottomSheetBehavior<ConstraintLayout>

    var configurableId: String = ""

    var configurableNewSku: String = ""


    private lateinit var configOptionsAdapter: ConfigOptionsAdapter
    private var sortOptionsListAdapter: SortOptionsListAdapter? = null
    private var filterOptionsAdapter: FilterOptionsAdapter? = null
    private var menuListAdapter: MenuListAdapter? = null

    private lateinit var viewModel: HomeViewModel
    private lateinit var viewModelpersonal: PersonalInfoViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_home, container, false)

    /**
     * applyFilter runs last, after the view models and UI set up by the earlier calls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel(view)
        setupUI(view)
        initPersonalViewModel()
        applyFilter()

    }

    /**
     * When the fragment is hidden rather than removed, its view is kept, so open sheets would
     * still be showing when it is shown again. Collapsing them on hide prevents that.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) closeBottomSheets()
    }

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



}
