package com.solsato.mystore.ui.fragments.home

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.ui.adapter.browse.BrowseMenuListAdapter
import com.solsato.mystore.ui.adapter.browse.CategoriesListAdapter
import com.solsato.mystore.ui.adapter.browse.GetSelectedCategory
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.GetSelectedMenu
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.customviews.RangeSeekBar
import java.text.DecimalFormat

class BrowseFragment(): Fragment(), GetSelectedMenu, GetSelectedCategory,
    SearchView.OnQueryTextListener, ConfigOptionsAdapter.ConfigSelectedListener,
    HomePageAdapter.HomePageProductClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    SelectedSortOption, GetSelectedFilter, HomeProductsAdapter.ProductClickListener {

    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    lateinit var configOptionsAdapter: ConfigOptionsAdapter
    /**
     * Always two decimals, for example 5 becomes "5.00" and 1200 becomes "1200.00".
     */
    private val decFormt: DecimalFormat = DecimalFormat("0.00")
    private lateinit var rangeSeek: RangeSeekBar<Number>
    private lateinit var browseMenuListAdapter: BrowseMenuListAdapter
    private lateinit var categoriesListAdapter: CategoriesListAdapter
    private lateinit var homePageAdapter: HomePageAdapter
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    /**
     * Must be assigned before any listener callback runs, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelhome: HomeViewModel

    /**
     * An empty list is skipped, so the value already held in viewModelhome stays as it was rather
     * than being cleared.
     */
    override fun getSelectedFilterOptions(
        selectedManufacturers: ArrayList<String>,
        selectedStorages: ArrayList<String>,
        selectedColors: ArrayList<String>
    ) {
        if (selectedManufacturers.isNotEmpty())
        viewModelhome.setSelectedManufacturers(selectedManufacturers)
        if (selectedStorages.isNotEmpty())
            viewModelhome.setSelectedStorages(selectedStorages)
        if (selectedColors.isNotEmpty())
            viewModelhome.setSelectedColors(selectedColors)

        Log.v("selectedManufacturers", ""+ viewModelhome.getSelectedManufacturers())
        Log.v("selectedStorages", ""+ viewModelhome.getSelectedStorages())
        Log.v("selectedColors", ""+ viewModelhome.getSelectedColors())
    }

    override fun onRangeSeekBarValuesChanged(
        bar: RangeSeekBar<*>,
        minValue: Number,
        maxValue: Number
    ) {
        // toInt() truncates, so 149.99 is stored as "149", and the labels below show "149.00".
        viewModelhome.setMinPrice(minValue.toInt().toString())
        viewModelhome.setMaxPrice(maxValue.toInt().toString())
        viewModelhome.setPriceChanged(true)
        // A new price range restarts paging at page 1 so older pages are not mixed into the new
        // results.
        viewModelhome.setPageNo(1)
        requireView().findViewById<TextView>(R.id.to_price).text = decFormt.format(maxValue.toInt())
        requireView().findViewById<TextView>(R.id.from_price).text = decFormt.format(minValue.toInt())
    }

    /**
     * Relies on requireView(), so this must run only once the fragment's view exists, for example
     * from onViewCreated; earlier calls throw IllegalStateException.
     */
    private fun setupUI(view: View){
        // search_src_text is the SearchView's inner text field; customFont is null when the
        // fragment has no activity.
        val customFont = activity?.let { ResourcesCompat.getFont(it, R.font.tajaeal_medium) }
        (requireView().findViewById<SearchView>(R.id.browse_search_view)
            .findViewById<View>(R.id.search_src_text) as TextView).typeface =
            customFont

        rangeSeek = view.findViewById(R.id.priceRange)
        rangeSeek.setOnRangeSeekBarChangeListener(this)

        bottomSheetConfigOptions = BottomSheetBehavior.from(
            requireView().findViewById<ConstraintLayout>(R.id.bottomSheetConfigoptions)
        )
        bottomSheetConfigOptions.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Only STATE_COLLAPSED hides the backdrop; other states leave it as onSlide last set
            // it.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        requireView().findViewById<View>(R.id.bg_browse).visibility = View.GONE
                    }
                }
            }

            // Any drag shows the backdrop and fades it with the sheet's offset.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<View>(R.id.bg_browse).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.bg_browse).alpha =  slideOffset
            }
        })

        // Tapping the dimmed backdrop or the close label both dismiss the sheet.
        requireView().findViewById<View>(R.id.bg_browse).setOnClickListener { closeBottomSheets() }
        requireView().findViewById<TextView>(R.id.close_config).setOnClickListener { closeBottomSheets() }

        //Color /size
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Fixed size tells RecyclerView that adapter changes do not resize the list itself.
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).setHasFixedSize(true)
        // context!! throws if the fragment is not attached to a context.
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
        categoriesListAdapter =
            CategoriesListAdapter(
                context!!,
                arrayListOf(),
                this
            )
        view.findViewById<RecyclerView>(R.id.categoriesRecyclerView).adapter = categoriesListAdapter

        val dividerItemDecoration = DividerItemDecoration(
            context,
            RecyclerView.VERTICAL
        )

        // Both !! calls throw if the fragment is detached or the drawable cannot be loaded.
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

        view.findViewById<ImageView>(R.id.close_icon_browse).setOnClickListener {
            // false sets the empty query without submitting it.
            view.findViewById<SearchView>(R.id.browse_search_view).setQuery(
                "",
                false
            )
            // Clearing focus fires the focus listener with hasFocus false, which changes nothing,
            // so the visibility reset below is not undone.
            view.findViewById<SearchView>(R.id.browse_search_view).clearFocus()
            requireView().findViewById<TextView>(R.id.tv_top).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.menuRecyclerView).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView).visibility = View.VISIBLE
            view.findViewById<RelativeLayout>(R.id.rl_search_recyclerviewbrowse).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.empty_view_browse).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.close_icon_browse).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.sort_filter_layout_browse).visibility = View.GONE
            // Filters are cleared before the reload so the request for page "1" uses no filters.
            clearFilterValues()
            getProductsListAPI(
                "",
                false,
                false,
                "1"
            )
        }

        view.findViewById<SearchView>(R.id.browse_search_view).setOnQueryTextListener(this)
        view.findViewById<SearchView>(R.id.browse_search_view).setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                 // Gaining focus swaps the browse menu and categories for the search results and
                 // sort and filter bar; losing focus does nothing.
                 if (hasFocus){
                     view.findViewById<RelativeLayout>(R.id.rl_search_recyclerviewbrowse).visibility = View.VISIBLE
                     view.findViewById<LinearLayout>(R.id.sort_filter_layout_browse).visibility = View.VISIBLE
                     requireView().findViewById<ImageView>(R.id.close_icon_browse).visibility = View.VISIBLE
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
        homeProductsAdapter = HomeProductsAdapter(
            context!!,
            ArrayList(),
            this
        )
        // Results are shown two per row.
        view.findViewById<RecyclerView>(R.id.searchResultsRecyclerViewbrowse).adapter = homeProductsAdapter

        // Called last, once every adapter above has been assigned.
        initScrollListener(view)
        sortAndFilterOptionsImp()
    }
}
