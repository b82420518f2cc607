package com.solsato.mystore.ui.activity.productsList

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponse
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponseItem
import com.solsato.mystore.network.model.products.ProductResponse
import com.solsato.mystore.network.model.products.SortbyFilterOption
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.productslist.ProductsListViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject
import retrofit2.Response
import java.text.DecimalFormat

class ProductListActivity : BaseActivity(),SelectedSortOption, HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener, GetSelectedFilter,
        RangeSeekBar.OnRangeSeekBarChangeListener<Number> {

    private var TAG = "mystore"
    private val products = ArrayList<Product>()

    private lateinit var viewModel: ProductsListViewModel
    private lateinit var categoryId: String
    private lateinit var bottomSheetSortOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var rangeSeek: RangeSeekBar<Number>
    private val filterOptionsList=ArrayList<FilterOptionsResponseItem>()
    /**
     * One decimal for values sent in requests, e.g. 12.34f becomes "12.3".
     */
    private val sendFormat = DecimalFormat("0.0")
    private var selectedsortID=""
    /**
     * Two decimals for on-screen prices, e.g. 12 becomes "12.00".
     */
    private val decFormt = DecimalFormat("0.00")

/**
 * sortID is not sent with the request. Page, sort and price come from viewModel state, and sortID
 * is only kept on success to mark the chosen sort option.
 */
private fun getProductsListAPI(categoryId: String, sortID: String, showLoading: Boolean) {

        viewModel.getProductsList(categoryId,SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
        ).observe(this, object : Observer<Resource<Response<ProductResponse>>> {

            override fun onChanged(productData: Resource<Response<ProductResponse>>?) {
                if (productData == null) return
                when (productData.status) {

                    Status.SUCCESS -> {

                        findViewById<ConstraintLayout>(R.id.load_more).visibility= View.GONE

                        if(showLoading) {
                            hideSkeletonLoader()
                        }

                        // totalCount is what the scroll listener compares against to stop
                        // requesting more pages.
                        totalCount = productData.data?.body()?.total_count!!
                        Log.v(TAG, "totalcount:" + totalCount)

                        if (productData.data?.body()?.items!!.isNotEmpty()) {

                            Log.v(TAG, "products:" + productData.data?.body()?.items!!.size)
                            // Page 1 replaces the list and later pages append to it, so the list
                            // grows across load-more calls.
                            if (viewModel.pageNo == 1) {
                                products.clear()
                            }
                            products.addAll(productData.data?.body()?.items!!)
                            showProducts(products)
                        } else {
                            products.clear()
                            showProducts(products)
                            // The empty-list view is shown only when the first page has no items.
                            if (viewModel.pageNo == 1) {
                                findViewById<LinearLayout>(R.id.ll_empty_Productlist).visibility = View.VISIBLE
                            }
                        }

                        Log.v(TAG, "sortoptions:" + productData.data?.body()?.sortby_filter_options!!.size)
                        selectedsortID = sortID
                        showSortOptions(productData.data?.body()?.sortby_filter_options!!, sortID)
                    }
                    Status.ERROR -> {
                        hideSkeletonLoader()
                        Toast.makeText(this@ProductListActivity, "Error, No Data", Toast.LENGTH_SHORT).show()
                    }
                    Status.LOADING -> {
                        // The skeleton appears only for the first page. Later pages use the
                        // load_more footer instead.
                        if(viewModel.pageNo<=1 && showLoading) {
                            showSkeletonLoader()
                        }
                    }
                }
            }

        })

    }

    private fun initScrollListener() {
        findViewById<RecyclerView>(R.id.productsRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // The listener only loads at the bottom edge and only once scrolling has stopped,
                // so a single fling triggers at most one request.
                if (!recyclerView.canScrollVertically(1)) {

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Log.v(TAG, "loadmore")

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

    private fun loadMore() {
        Log.v(TAG, "loadmore : " + products.size)

        findViewById<ConstraintLayout>(R.id.load_more).visibility = View.VISIBLE
        // The page is advanced before the request because getProductsListAPI reads
        // viewModel.pageNo rather than taking a page argument.
        viewModel.pageNo = viewModel.pageNo+ 1
        if(selectedsortID.isNotEmpty()) {
            getProductsListAPI(categoryId, selectedsortID,true)
        } else {
            // When no sort has been applied yet, the sort id "1" is used.
            getProductsListAPI(categoryId,"1",true)
        }
    }

    private fun getFilterListOptions(categoryId: String) {
        viewModel.getFilterOptions(categoryId)
                .observe(this, object : Observer<Resource<Response<FilterOptionsResponse>>> {
                    override fun onChanged(data: Resource<Response<FilterOptionsResponse>>?) {
                        if (data == null) return
                        when (data.status) {
                            Status.SUCCESS -> {
                                Log.v(TAG, "filteroprion:" +data.data?.body()?.size)

                                // For a 400 response the "message" field of the JSON error body is
                                // shown to the user.
                                if (data.data?.code() == 400) {
                                    val errorbody = data.data?.errorBody()?.string()
                                    val json = JSONObject(errorbody!!)
                                    val code = json.getString("message")
                                    this@ProductListActivity.showShortToast("" + code)
                                }
                                if(data.data?.code()==200 && data.data?.body()?.isNotEmpty()!!) {
                                    // The first filter group holds the price range: options[0] is the minimum, options[1] the maximum.
                                    showPriceRange(data.data?.body()?.get(0)?.options?.get(0)?.value?.toFloat() ?: 0f,
                                            data.data?.body()?.get(0)?.options?.get(1)?.value?.toFloat() ?: 0f)

                                    // Entry 0 was already used as the price range, so only the
                                    // remaining groups become filter options.
                                    for(i in 0..data.data!!.body()!!.size-1) {
                                        if(i==0) {
                                           continue
                                        }
                                        filterOptionsList.add(data.data!!.body()!!.get(i))
                                    }
                                    showFilterOptions(filterOptionsList)
                                }
                            }
                            Status.ERROR -> {
                                Toast.makeText(this@ProductListActivity, "Error, No Data", Toast.LENGTH_SHORT).show()
                            }
                            else -> {
                            }
                        }
                    }
                })
    }

    private fun showPriceRange(minprice: Float, maxprice: Float) {
        findViewById<TextView>(R.id.from_price).text=minprice.toString()
        findViewById<TextView>(R.id.to_price).text=maxprice.toString()
        // priceChanged is false here, so the server's own bounds are not treated as a user-chosen
        // price filter.
        viewModel.priceChanged=false
        viewModel.minPrice=sendFormat.format(minprice)
        viewModel.maxPrice=sendFormat.format((maxprice))
        // Selected thumbs are reset before the new bounds are applied, so they do not keep
        // positions from the old range.
        rangeSeek.resetSelectedValues()
        rangeSeek.setRangeValues(minprice, maxprice)
    }

    /**
     * Prices are truncated to whole numbers, e.g. 49.9 becomes "49" for the request and "49.00" on
     * screen. Only state is updated here and no fetch is started.
     */
    override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<*>,
                                             minValue: Number, maxValue: Number) {
        viewModel.minPrice = minValue.toInt().toString()
        viewModel.maxPrice = maxValue.toInt().toString()
        viewModel.priceChanged=true
        // Resetting to page 1 makes the next result replace the list instead of appending to it.
        viewModel.pageNo=1
        findViewById<TextView>(R.id.to_price).text=decFormt.format(maxValue.toInt()).toString()
        findViewById<TextView>(R.id.from_price).text=decFormt.format(minValue.toInt()).toString()
    }

override fun getSelectedSortOption(sortOptions: SortbyFilterOption, position: Int) {
        viewModel.sortValue=sortOptions.value
        viewModel.sortdirection=sortOptions.direction
        // Going back to page 1 makes the re-sorted result replace the current list.
        viewModel.setPageno(1)
        bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
        // No request is made when categoryId is empty.
        if (categoryId.isNotEmpty()) {
            getProductsListAPI(categoryId, sortOptions.id.toString() ,true)
        }
    }

}
