package com.solsato.mystore.ui.fragments.home

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.settingsAPI.MenusItem
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.productsList.ProductListActivity
import com.solsato.mystore.ui.adapter.browse.GetSelectedCategory
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.GetSelectedMenu
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.linearSmoothScrollTo
import java.text.DecimalFormat

class BrowseFragment : Fragment(), GetSelectedMenu, GetSelectedCategory,
    SearchView.OnQueryTextListener, ConfigOptionsAdapter.ConfigSelectedListener, HomePageAdapter.HomePageProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, SelectedSortOption, GetSelectedFilter,
    HomeProductsAdapter.ProductClickListener {

    private lateinit var viewModelhome: HomeViewModel
    private lateinit var rangeSeek: RangeSeekBar<Number>
    private lateinit var menuItems: List<MenusItem>
    var searchTerm: String = ""
    private var products: ArrayList<Product> = arrayListOf()
    private var TAG: String = "mystore"
    private var selectedsortID: String = ""
    /**
     * Always one decimal and at least one integer digit, so 5f is sent as "5.0" and 12.34f as
     * "12.3".
     */
    private val sendFormat = DecimalFormat("0.0")

    override fun getSelectedMenu(selectedMenu: String, position: Int) {
        // The position indexes menuItems, which must be assigned before any menu is tapped, or the
        // lateinit access throws. Sub-categories are shown in both branches.
        if (menuItems[position].children.isNotEmpty()) {
            showCategoriesList(menuItems[position].children)
        } else {
            // A menu without sub-categories opens its product list directly
            showCategoriesList(menuItems[position].children)
            val intent = Intent(context, ProductListActivity::class.java)
            intent.putExtra("title", menuItems[position].name)
            intent.putExtra("category_id", menuItems[position].id)
            // This throws if the fragment is not attached to a context.
            context!!.startActivity(intent)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let {
            if (query.isNotBlank() && !query.isEmpty()) {
                getProductsListAPI(query, true, false, "1")
            }
        }
        // Returning true marks the query as handled, so SearchView does not run its default
        // action.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Non-blank text hides the menu and category lists. Clearing the text restores them and
        // also hides the sort and filter bar.
        if (!newText.isNullOrEmpty() && !newText.isBlank()) {
            view!!.findViewById<ImageView>(R.id.close_icon_browse).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_top).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.menuRecyclerView).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.categoriesRecyclerView).visibility = View.GONE
        } else {
            view!!.findViewById<ImageView>(R.id.close_icon_browse).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.sort_filter_layout_browse).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_top).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.menuRecyclerView).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.categoriesRecyclerView).visibility = View.VISIBLE
        }
        return true
    }

    private fun clearSearchBox(view: View) {
        // Passing false replaces the query text without submitting it.
        view.findViewById<SearchView>(R.id.home_search_view).setQuery("", false)
        view.findViewById<SearchView>(R.id.home_search_view).clearFocus()
        this.view!!.findViewById<ImageView>(R.id.close_icon_browse).visibility = View.GONE
        this.view!!.findViewById<TextView>(R.id.tv_top).visibility = View.VISIBLE
        this.view!!.findViewById<RecyclerView>(R.id.menuRecyclerView).visibility = View.VISIBLE
        this.view!!.findViewById<RecyclerView>(R.id.categoriesRecyclerView).visibility = View.VISIBLE
    }

    // region search
    fun getProductsListAPI(searchTermStr: String, showLoading: Boolean, loadMore: Boolean, sortID: String) {
        val city = SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue(
        )
        searchTerm = searchTermStr
        // Any request that is not load-more starts again from page 1. Load-more keeps the page
        // number the view model holds.
        if (!loadMore)viewModelhome.pageNo = 1
        viewModelhome.getProductsList(searchTerm, city).observe(this, Observer {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        view!!.findViewById<RecyclerView>(R.id.searchResultsRecyclerViewbrowse).visibility = View.VISIBLE
                        view!!.findViewById<ConstraintLayout>(R.id.empty_view_browse).visibility = View.GONE
                        // The loader is hidden only in the cases where the LOADING branch could
                        // have shown it.
                        if (loadMore || showLoading) { view!!.findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.GONE }
                        // This throws if the response body or total_count is null.
                        totalCount = it.data?.body()?.total_count!!
                        Log.v(TAG, "totalcount:$totalCount")
                        if (it.data?.body()?.items!!.isNotEmpty()) {
                            Log.v(TAG, "products:" + it.data?.body()?.items!!.size)
                            // A fresh search hands the adapter an empty list and scrolls back to
                            // the top before the new page is appended. Load-more skips this and
                            // appends to the existing rows.
                            if (!loadMore) {
                                products.clear()
                                products = arrayListOf()
                                homeProductsAdapter.addProductsList(products)
                                homeProductsAdapter.notifyDataSetChanged()
                                linearSmoothScrollTo(view!!.findViewById<RecyclerView>(R.id.searchResultsRecyclerViewbrowse), 1)
                            }
                            products.addAll(it.data?.body()?.items!!)
                            homeProductsAdapter.addProductsList(products)
                            homeProductsAdapter.notifyDataSetChanged()
                            view!!.findViewById<RecyclerView>(R.id.searchResultsRecyclerViewbrowse).adapter = homeProductsAdapter

                        } else if (!loadMore) {
                            view!!.findViewById<RecyclerView>(R.id.searchResultsRecyclerViewbrowse).visibility = View.GONE
                            view!!.findViewById<ConstraintLayout>(R.id.empty_view_browse).visibility = View.VISIBLE
                        }
                        Log.v(TAG, "sortoptions:" + it.data?.body()?.sortby_filter_options!!.size)
                        selectedsortID = sortID
                        showSortOptions(it.data?.body()?.sortby_filter_options!!, sortID)
                        // Filter options are reloaded only when no price, manufacturer, color or
                        // storage filter is active. Otherwise the current filter list stays as it
                        // is.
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
        view!!.findViewById<TextView>(R.id.from_price).text = "" + minimum
        view!!.findViewById<TextView>(R.id.to_price).text = "" + maximum
        // The range is being reset to its full bounds, so no price filter counts as chosen.
        viewModelhome.priceChanged = false
        // The bounds are sent with one decimal, e.g. 1234.56f becomes "1234.6", while the labels
        // show the raw float, e.g. "1234.56".
        viewModelhome.minPrice = sendFormat.format(minimum)
        viewModelhome.maxPrice = sendFormat.format(maximum)
        rangeSeek.resetSelectedValues()
        rangeSeek.setRangeValues(minimum, maximum)
    }
    // endregion
}
