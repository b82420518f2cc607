package com.solsato.mystore.ui.activity.productsList

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponseItem
import com.solsato.mystore.network.model.productDetailAPI.ColorSizePojo
import com.solsato.mystore.network.model.products.SortbyFilterOption
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.browse.FilterOptionsAdapter
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.browse.SortOptionsListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.productslist.ProductsListViewModel
import com.solsato.mystore.utils.customviews.RangeSeekBar

/**
 * Screen that lists a category's products in a two-column grid, with bottom sheets for config
 * options, sorting and filtering. It implements the adapters' listener interfaces so each adapter
 * calls back into it.
 */
class ProductListActivity : BaseActivity(),
    SelectedSortOption,
    HomeProductsAdapter.ProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener, GetSelectedFilter,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number> {

    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetFilterOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetSortOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var categoryId: String
    internal lateinit var configOptionsAdapter: ConfigOptionsAdapter
    private lateinit var filterOptionsAdapter: FilterOptionsAdapter
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    private lateinit var sortOptionsListAdapter: SortOptionsListAdapter
    private lateinit var viewModel: ProductsListViewModel
    private var products = ArrayList<Product>()

    private fun setUpUI() {
        bottomSheetConfigOptions =
            BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.bottomSheetConfigoptions))
        // The scrim (bg) follows this sheet: it shows and fades while the sheet slides and is
        // hidden once the sheet collapses.
        bottomSheetConfigOptions.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hiding bg on collapse keeps the scrim from covering the list and catching its
                // taps.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById<View>(R.id.bg).visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                findViewById<View>(R.id.bg).visibility = View.VISIBLE
                // slideOffset is 0 when collapsed and 1 when expanded, so the scrim goes from
                // clear to fully opaque as the sheet opens.
                findViewById<View>(R.id.bg).alpha = slideOffset
            }
        })

        findViewById<View>(R.id.bg).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeBottomSheets()
                findViewById<View>(R.id.bg).visibility = View.GONE
            }
        })

        findViewById<TextView>(R.id.close_config).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeBottomSheets()
                findViewById<View>(R.id.bg).visibility = View.GONE
            }
        })

        findViewById<RecyclerView>(R.id.configListRecyclerView).layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.configListRecyclerView).setHasFixedSize(true)
        // Adapters start with empty lists and are filled later through the show methods.
        configOptionsAdapter =
            ConfigOptionsAdapter(this, ArrayList<ColorSizePojo>(), this as ConfigOptionsAdapter.ConfigSelectedListener)
        findViewById<RecyclerView>(R.id.configListRecyclerView).adapter = configOptionsAdapter
        homeProductsAdapter =
            HomeProductsAdapter(this, ArrayList(), this as HomeProductsAdapter.ProductClickListener)
        findViewById<RecyclerView>(R.id.productsRecyclerView).layoutManager =
            GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        // Not fixed size: the grid's content changes as product pages are loaded.
        findViewById<RecyclerView>(R.id.productsRecyclerView).setHasFixedSize(false)
        findViewById<RecyclerView>(R.id.productsRecyclerView).adapter = homeProductsAdapter
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        initScrollListener()
        sortOptionsListAdapter =
            SortOptionsListAdapter(this, this as SelectedSortOption, ArrayList())
        findViewById<RecyclerView>(R.id.sortListRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.sortListRecyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.sortListRecyclerView).adapter = sortOptionsListAdapter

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

        // setOnClickListener replaces any earlier listener on bg, so only the last one assigned in
        // this method runs.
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

        // This is the bg listener that stays in effect; it only closes the sheets, and bg is
        // hidden by the collapse callbacks.
        findViewById<View>(R.id.bg).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeBottomSheets()
            }
        })

        findViewById<TextView>(R.id.close_sort).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only the sort sheet is collapsed; its callback then hides the scrim.
                bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        })

        findViewById<ImageView>(R.id.iv_filter).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Any state other than expanded, including dragging or settling, opens the sheet.
                val state =
                    if (bottomSheetFilterOption.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
                bottomSheetFilterOption.state = state
            }
        })

        findViewById<ImageView>(R.id.iv_sort).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val state =
                    if (bottomSheetSortOption.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
                bottomSheetSortOption.state = state
            }
        })

        filterOptionsAdapter = FilterOptionsAdapter(
            this,
            ArrayList(),
            this as GetSelectedFilter
        )
        findViewById<RecyclerView>(R.id.filtersListRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.filtersListRecyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.filtersListRecyclerView).adapter = filterOptionsAdapter
    }

    private fun applyFilter() {
        findViewById<Button>(R.id.apply_filter).setOnClickListener {
            bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
            // Paging is reset so the filtered results start again from the first page.
            viewModel.pageNo = 1
            getProductsListAPI(categoryId, "1", true)
        }
        findViewById<TextView>(R.id.reset_filters).setOnClickListener {
            bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
            resetFilter()
        }
    }

    private fun resetFilter() {
        // Nothing to reset when the price range is unchanged and no manufacturer, color or storage
        // is selected, so no request is made.
        if (!viewModel.priceChanged && (viewModel.selectedManufacturers.isEmpty() && viewModel.selectedColors.isEmpty() && viewModel.selectedStorages.isEmpty())) {
            return
        }
        viewModel.priceChanged = false
        // Each selection list is replaced by a new empty list instead of being cleared in place.
        viewModel.selectedManufacturers = ArrayList()
        viewModel.selectedColors = ArrayList()
        viewModel.selectedStorages = ArrayList()
        // The page counter goes back to 1 before the first page of unfiltered products is
        // requested.
        viewModel.pageNo = 1
        getProductsListAPI(categoryId, "1", true)
        // Filter options for the category are also fetched again after the reset.
        getFilterListOptions(categoryId)
    }

    private fun showProducts(products: List<Product>) {
        homeProductsAdapter.addProductsList(products)
        // Rebinds the whole grid after the products are handed to the adapter.
        homeProductsAdapter.notifyDataSetChanged()
    }

    private fun showSortOptions(sortOptions: List<SortbyFilterOption>, sortID: String) {
        // The current sort id is set before the options are added, so the rows bind with the
        // selection already known.
        sortOptionsListAdapter.setCurrentSortId(sortID)
        sortOptionsListAdapter.addSortOptions(sortOptions)
        sortOptionsListAdapter.notifyDataSetChanged()
    }

    private fun showFilterOptions(filterOptions: List<FilterOptionsResponseItem>) {
        filterOptionsAdapter.addFilterOptions(filterOptions)
        filterOptionsAdapter.notifyDataSetChanged()
    }

}
