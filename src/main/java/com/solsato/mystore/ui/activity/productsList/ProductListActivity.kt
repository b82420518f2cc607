package com.solsato.mystore.ui.activity.productsList

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.createSkeleton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponseItem
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.browse.FilterOptionsAdapter
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.browse.SortOptionsListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.accountsettings.PersonalInfoViewModel
import com.solsato.mystore.ui.viewmodel.productslist.ProductsListViewModel
import com.solsato.mystore.utils.customviews.RangeSeekBar
import kotlinx.android.synthetic.main.activity_product_list.*
import java.text.DecimalFormat
import java.util.ArrayList

class ProductListActivity : BaseActivity(), SelectedSortOption,
    HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener,
    GetSelectedFilter, RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
    private lateinit var viewModel: ProductsListViewModel
    private var viewModelpersonal: PersonalInfoViewModel? = null
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    private var products: ArrayList<Product> = ArrayList()
    private var TAG = "mystore"

    private var filterOptionsAdapter: FilterOptionsAdapter? = null
    private var filterOptionsList: ArrayList<FilterOptionsResponseItem> = ArrayList()

    private var sortOptionsListAdapter: SortOptionsListAdapter? = null

    private var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>? = null
    private lateinit var bottomSheetSortOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetFilterOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var categoryId: String
    private lateinit var title: String
    var totalCount: Int = 0;
    /**
     * One decimal place, for example 12.345 becomes "12.3", using the default locale's separator.
     */
    private val sendFormat: DecimalFormat = DecimalFormat("0.0")
    var dataItem: DataItem = DataItem()
    lateinit var defaultConfigOptions: Any
    var configurableId: String = ""
    var configurableNewSku: String = ""
    private var bundelList: ArrayList<BundledProduct> = ArrayList()
    var listBundlesOptions: List<Any> = emptyList()
    var option_qty: List<Any> = emptyList()
    var option_id: List<Any> = emptyList()
    var option_selections: List<Any> = emptyList()
    var isBundle: Boolean = false
    private var selectedsortID: String = ""
    /**
     * Two decimal places, for example 5 becomes "5.00".
     */
    private val decFormt: DecimalFormat = DecimalFormat("0.00")
    private lateinit var rangeSeek: RangeSeekBar<Number>


    private lateinit var skeleton1: Skeleton
    private lateinit var configOptionsAdapter: ConfigOptionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)
        // Both extras are required: getStringExtra returns null when the key is absent, and the !!
        // then throws before the layout is filled in.
        title = intent.getStringExtra("title")!!
        categoryId = intent.getStringExtra("category_id")!!
        // An empty title keeps whatever text the layout gives tv_title.
        if (!TextUtils.isEmpty(title)) {
            tv_title.text = title
        }

        setUpUI()
        setupViewModel()
        initPersonalViewModel()
        applyFilter()
        rangeSeek = findViewById(R.id.priceRange)
        // The listener is attached only after setUpUI, the view models and applyFilter have run,
        // so nothing earlier reaches this activity's range callback.
        rangeSeek.setOnRangeSeekBarChangeListener(this)
    }

    private fun showSkeletonLoader() {
        skeleton_layout.visibility = View.VISIBLE
        rl_products_list.visibility = View.GONE
        // Each call builds a fresh skeleton and replaces the one held in skeleton1.
        skeleton1 = products_list_skeleton.createSkeleton()
        skeleton1.maskCornerRadius = 5.toFloat()

        skeleton1.showSkeleton()
    }

    private fun hideSkeletonLoader() {
        // Valid only after showSkeletonLoader has run; before that skeleton1 is uninitialised and
        // this throws UninitializedPropertyAccessException.
        skeleton1.showOriginal()
        skeleton_layout.visibility = View.GONE
        rl_products_list.visibility = View.VISIBLE

    }

    private fun setupViewModel() {
        // The provider scopes the view model to this activity, so the same instance is returned
        // after a configuration change.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(ProductsListViewModel::class.java)
        // With an empty categoryId neither request is made, so the list and the filter options
        // stay empty.
        if (categoryId.isNotEmpty()) {
            getProductsListAPI(categoryId, "1", true)
            getFilterListOptions(categoryId)
        }
    }

}
