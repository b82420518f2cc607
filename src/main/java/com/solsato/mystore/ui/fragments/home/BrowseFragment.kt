package com.solsato.mystore.ui.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponseItem
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.products.SortbyFilterOption
import com.solsato.mystore.network.model.settingsAPI.MenusItem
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
import com.solsato.mystore.ui.viewmodel.accountsettings.PersonalInfoViewModel
import com.solsato.mystore.ui.viewmodel.browse.BrowseViewModel
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.customviews.RangeSeekBar
import java.text.DecimalFormat

class BrowseFragment : Fragment(), GetSelectedMenu, GetSelectedCategory,
    SearchView.OnQueryTextListener, ConfigOptionsAdapter.ConfigSelectedListener,
    HomePageAdapter.HomePageProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, SelectedSortOption, GetSelectedFilter,
    HomeProductsAdapter.ProductClickListener {

    private var products = ArrayList<Product>()
    private lateinit var menuItems: List<MenusItem>
    var dataItem = DataItem()
    private lateinit var viewModel: BrowseViewModel
    private lateinit var viewModelhome: HomeViewModel

    private lateinit var browseMenuListAdapter: BrowseMenuListAdapter
    private lateinit var categoriesListAdapter: CategoriesListAdapter
    private lateinit var homePageAdapter: HomePageAdapter
    private lateinit var viewModelpersonal: PersonalInfoViewModel
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    private var filterOptionsList = ArrayList<FilterOptionsResponseItem>()

    private lateinit var sortOptionsListAdapter: SortOptionsListAdapter
    private lateinit var filterOptionsAdapter: FilterOptionsAdapter

    private lateinit var configOptionsAdapter: ConfigOptionsAdapter
    private lateinit var bottomSheetSortOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetFilterOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    /**
     * One decimal place, for example 7 becomes "7.0" and 12.34 becomes "12.3".
     */
    private val sendFormat = DecimalFormat("0.0")
    /**
     * Two decimal places, for example 7 becomes "7.00".
     */
    private val decFormt = DecimalFormat("0.00")
    /**
     * Empty until a sort option is chosen; the apply button treats empty as sort id "1".
     */
    private var selectedsortID: String = ""
    private lateinit var rangeSeek: RangeSeekBar<Number>

    lateinit var defaultConfigOptions: Any
    var listBundlesOptions: List<Any> = emptyList()
    var option_selections: List<Any> = emptyList()
    var option_id: List<Any> = emptyList()
    var option_qty: List<Any> = emptyList()
    var configurableId: String = ""
    var configurableNewSku: String = ""
    var searchTerm: String = ""
    var totalCount = 0

    /*For Bundel Product*/
    var isBundle = false
    private var bundelList = ArrayList<BundledProduct>()
    private var selectedPos: Int = 0

    private var TAG: String = "mystore"
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_browse, container, false)
    }

    /**
     * Stores the position before touching the view, and must run only after the view exists, since
     * requireView throws otherwise.
     */
    fun setSelectedPosition(position: Int) {
        selectedPos = position
        if (browseMenuListAdapter != null) {
            if (requireView().findViewById<RecyclerView>(R.id.menuRecyclerView) != null) {
                browseMenuListAdapter.setselectedPosition(selectedPos)
                val layoutManager =
                    requireView().findViewById<RecyclerView>(R.id.menuRecyclerView).layoutManager
                // Scrolls so the newly selected menu entry is visible, not just highlighted.
                layoutManager!!.scrollToPosition(selectedPos)
            }
        }
    }

    /**
     * View models are set up first because setupUI and the filter buttons' click handlers read
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupUI(view)
        applyFilter()
    }

    private fun applyFilter() {
        requireView().findViewById<Button>(R.id.apply_filter).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
                // Applying filters restarts paging at page 1 so results are not appended after an
                // old page.
                viewModel.setPageNo(1)

                // An empty sort id means no sort option was picked yet, so "1" is sent as the
                // default sort id.
                if (selectedsortID.isNullOrEmpty()) {
                    getProductsListAPI(searchTerm, true, false, "1")
                }
                else {
                    getProductsListAPI(searchTerm, true, false, selectedsortID)
                }
            }
        })
        requireView().findViewById<TextView>(R.id.reset_filters).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
                resetFilter()
            }
        })
    }

    /*For Filters*/
    fun clearFilterValues() {
        // This clears the same state as resetFilter but fetches nothing; the caller must reload
        // the list itself.
        if (viewModelhome.getPriceChanged() || viewModelhome.getSelectedManufacturers()
                .isNotEmpty() || viewModelhome.getSelectedColors()
                .isNotEmpty() || viewModelhome.getSelectedStorages().isNotEmpty()
        ) {
            viewModelhome.setPriceChanged(false)
            viewModelhome.setSelectedManufacturers(ArrayList())
            viewModelhome.setSelectedColors(ArrayList())
            viewModelhome.setSelectedStorages(ArrayList())
            viewModelhome.setPageNo(1)
        }
    }

    /**
     * Reloads only when some filter is active, so tapping reset with nothing selected just
     * collapses the sheet.
     */
    private fun resetFilter() {
        if (viewModelhome.getPriceChanged() || viewModelhome.getSelectedManufacturers()
                .isNotEmpty() || viewModelhome.getSelectedColors()
                .isNotEmpty() || viewModelhome.getSelectedStorages().isNotEmpty()
        ) {
            viewModelhome.setPriceChanged(false)
            viewModelhome.setSelectedManufacturers(ArrayList())
            viewModelhome.setSelectedColors(ArrayList())
            viewModelhome.setSelectedStorages(ArrayList())
            viewModelhome.setPageNo(1)
            // Products and filter options are both refetched, so the filter sheet reflects the
            // unfiltered result set.
            getProductsListAPI(searchTerm, true, false, "1")
            getFilterListOptions(searchTerm)
        }
    }

    /*For Sorting*/
    override fun getSelectedSortOption(sortOptions: SortbyFilterOption, position: Int) {
        // Sort value and direction are kept on viewModelhome so later page loads reuse the chosen
        // order.
        viewModelhome.setSortValue(sortOptions.getValue())
        viewModelhome.setSortdirection(sortOptions.getDirection())
        // A new sort order restarts from page 1.
        viewModelhome.setPageno(1)
        bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
        // The option's id is passed as a string because getProductsListAPI takes the sort id as
        // text.
        getProductsListAPI(searchTerm, true, false, sortOptions.getId().toString())
    }

}
