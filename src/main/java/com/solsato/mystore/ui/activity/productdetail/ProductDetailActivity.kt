package com.solsato.mystore.ui.activity.productdetail

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.faltenreich.skeletonlayout.Skeleton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.internal.LinkedTreeMap
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.productDetailAPI.Attribute
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.MediaGallery
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.productdetail.BundelProductAdapter
import com.solsato.mystore.ui.adapter.productdetail.ConfigsListAdapter
import com.solsato.mystore.ui.adapter.productdetail.GetSelectedProduct
import com.solsato.mystore.ui.adapter.productdetail.ImageAdapter
import com.solsato.mystore.ui.adapter.productdetail.ImageSliderAdapter
import com.solsato.mystore.ui.adapter.productdetail.RelatedProductAdapter
import com.solsato.mystore.ui.adapter.productdetail.SpecificationAdapter
import com.solsato.mystore.ui.adapter.productdetail.TabsOptionAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.accountsettings.PersonalInfoViewModel
import com.solsato.mystore.ui.viewmodel.home.CitiesListViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.CartViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.OptionViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.ProductDetailViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.RelatedProductViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.StorageListViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.WishListViewModel
import kotlinx.android.synthetic.main.activity_product_detail.*

class ProductDetailActivity : BaseActivity(),
    RelatedProductAdapter.GetProductRelated,
    ImageAdapter.IProductImageClickListener,
    GetSelectedProduct,
    HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener {

    private lateinit var productId: String
    private lateinit var productIdData: String
    private lateinit var configId: String
    private lateinit var configOptionsAdapter: ConfigOptionsAdapter
    lateinit var defaultConfigOptions: Any
    // This holds an untyped JSON object as Gson parses it when no concrete class is given, so its
    // values must be read by key.
    lateinit var defaultObj: LinkedTreeMap<*, *>
    private var storage: ArrayList<Product> = ArrayList()
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    private var skeletonProductDetail: Skeleton? = null
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    private var linearLayoutManager: LinearLayoutManager? = null
    private var adapterImageSlider: ImageSliderAdapter? = null
    private var adapterImageView: ImageAdapter? = null
    private var adapterspec: SpecificationAdapter? = null
    private var adapterbundel: BundelProductAdapter? = null
    private var tabadapter: TabsOptionAdapter? = null
    private var configsListAdapter: ConfigsListAdapter? = null
    private var viewModel: ProductDetailViewModel? = null
    private var viewModel2: StorageListViewModel? = null
    private var viewModelOption: OptionViewModel? = null
    private var viewModelpersonal: PersonalInfoViewModel? = null
    private var viewModelCities: CitiesListViewModel? = null
    private var viewModelRelated: RelatedProductViewModel? = null
    private var cartViewModel: CartViewModel? = null
    private var wishListViewModel: WishListViewModel? = null
    private var title: String? = null
    private var price = 0
    private var productList: String? = null
    private var cityList: ArrayList<String> = ArrayList()
    private var optionstorage: ArrayList<OptionsItem> = ArrayList()
    private var optioncolor: ArrayList<OptionsItem> = ArrayList()
    private var optionspec: ArrayList<Attribute> = ArrayList()
    private var bundelList: ArrayList<BundledProduct> = ArrayList()
    private var imageslider: ArrayList<MediaGallery> = ArrayList()
    private var imagesliderview: ArrayList<MediaGallery> = ArrayList()
    private var relatedList: ArrayList<Product> = ArrayList()
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>

    var isBundle: Boolean = false
    var configurableId: String = ""
    private var categoryId: String? = null
    internal var isWishlist: Boolean = false
    private var precentage = 0
    var selectedColoroption: HashMap<String, String> = HashMap()
    var selectedStorageoption: HashMap<String, String> = HashMap()
    var existingOptionMap: HashMap<String, String> = HashMap()
    var dataItem = DataItem()
    var listBundlesOptions: List<Any> = listOf()
    var option_qty: List<Any> = listOf()
    var option_id: List<Any> = listOf()
    var option_selections: List<Any> = listOf()
    // These are quantity choices 1 through 10, kept as strings so a spinner adapter can show them
    // directly.
    var quantity: ArrayList<String> = arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")
    private var warrantyImage: String? = null
    // The no-argument Handler binds to the looper of the thread that builds the activity, which is
    // the main thread, so posted work runs on the UI thread.
    internal val handler = Handler()
    var configurableid: String = ""
    var configurableNewSku: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
        // The activity cannot work without a "product_id" extra; if it is missing, the !! throws a
        // NullPointerException here before any view is set up.
        productId = intent.getStringExtra("product_id")!!
        val spinnerArrayAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, quantity)
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        addToCart()
        city()
        addToCartBuyNow()
        addQuickCharge()
        whishlist()
        initRecyclerviewColor()
        initRecyclerviewImageSlider()
        initRecyclerviewBundel()
        initRecyclerviewRelated()
        initWhishViewModel()
        initPersonalViewModel()
        initCartViewModel()
        increaseInteger()
        decreaseInteger()

        //Call viewmodel
        setupViewModelCity()
        //Function back when user click back to previous page
        goBack()
        //Call viewmodel
        setupViewModel()

        setupRelatedViewModel()
        tabLayout = findViewById<View>(R.id.tabs) as TabLayout
        viewPager = findViewById<View>(R.id.viewPager) as ViewPager
        // The page count passed here is the number of tabs declared in the layout. Adding or
        // removing a tab in XML changes what the adapter receives.
        val tabsAdapter = TabsOptionAdapter(
            this,
            productId,
            supportFragmentManager,
            tabLayout.tabCount
        )
        viewPager.adapter = tabsAdapter
        // These two listeners keep the pager and the tabs in step in both directions. Swiping a
        // page selects its tab, and tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                tabLayout
            )
        )
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        // configOptionsAdapter and bottomSheetConfigOptions are lateinit and assigned only inside
        // this call. Anything that touches them earlier in onCreate, or in a callback that fires
        // before this line, throws UninitializedPropertyAccessException.
        setUpBottomSheet()
    }

    private fun setUpBottomSheet() {
        bottomSheetConfigOptions = BottomSheetBehavior.from(bottomSheetConfigoptions)
        bottomSheetConfigOptions.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The dim overlay follows the sheet. For example, at slideOffset 0 (collapsed) it
                // is transparent, at 0.5 it is half opaque, and at 1 (expanded) it is fully
                // opaque.
                bg_pdp.visibility = View.VISIBLE
                bg_pdp.alpha = slideOffset
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The overlay is removed only when the sheet settles collapsed. Every slide makes
                // it visible again.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bg_pdp.visibility = View.GONE
                }
            }
        })
        close_config.setOnClickListener {
            // Closing collapses the sheet rather than hiding it, so the collapse callback above
            // also clears the overlay.
            bottomSheetConfigOptions.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        configListRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Changing the adapter's content never resizes the list itself, which lets RecyclerView
        // skip relayout of the container.
        configListRecyclerView.setHasFixedSize(true)
        // The adapter starts empty and reports choices back to this activity through
        // ConfigSelectedListener.
        configOptionsAdapter = ConfigOptionsAdapter(this, ArrayList(), this)
        configListRecyclerView.adapter = configOptionsAdapter
    }

    private fun initWhishViewModel() {
        // ViewModelProviders returns the same instance across configuration changes for this
        // activity. The factory is only used the first time, so a new ApiHelper built on a
        // rotation is discarded.
        wishListViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(apiHelper = ApiHelper(RetrofitBuilder.apiService))
        ).get(WishListViewModel::class.java)
    }

    private fun initPersonalViewModel() {
        viewModelpersonal = ViewModelProviders.of(
            this,
            ViewModelFactory(apiHelper = ApiHelper(RetrofitBuilder.apiService))
        ).get(PersonalInfoViewModel::class.java)

    }

}
