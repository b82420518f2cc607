/*
 * Runs the product detail screen: it reads a product id from the launching intent, loads that
 * product's detail, its related products and the city list, and binds every button that adds to a
 * cart, starts a buy-now or quick recharge, files a notify-me request or toggles the wishlist.
 * Each request returns a view-model LiveData of Resource whose LOADING, SUCCESS and ERROR states
 * show or hide the shared loading animation. Related-product cards and the config options bottom
 * sheet call back into this activity. Bundle data passes through shared fields in a fixed order:
 * clearBundleList, addBundleList, then a builder that nests the options under
 * extension_attributes.bundle_options.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.createSkeleton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.internal.LinkedTreeMap
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.Attribute
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ColorSizePojo
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.MediaGallery
import com.solsato.mystore.network.model.productDetailAPI.Options
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.settingsAPI.CityItem
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.activity.cityList.CitiesListActivity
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
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast
import kotlinx.android.synthetic.main.activity_product_detail.*
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * The deprecation suppression covers the deprecated platform and library calls used throughout the
 * class, such as ViewModelProviders.of, the no-argument Handler constructor,
 * startActivityForResult, setBottomSheetCallback and the Date(String) constructor. The class
 * implements the callback interfaces of the related-products, image, config-list, home-products
 * and config-options adapters, so those adapters call back into methods of this activity.
 */
@Suppress("DEPRECATION")
class ProductDetailActivity : BaseActivity(),
    RelatedProductAdapter.GetProductRelated,
    ImageAdapter.IProductImageClickListener,
    GetSelectedProduct,
    HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener {
    /**
     * Read once from the "product_id" intent extra in onCreate. It serves both as the key for the
     * detail and related-products requests and as the SKU of the cart items that the main buttons
     * (add to cart, buy now, pre-order, quick recharge) build, so whatever the caller puts in the
     * extra must be usable in both roles.
     */
    lateinit var productId: String
    /**
     * Read by the wishlist heart click listener as the id to add or remove. This class never
     * assigns it, so it must be set from outside this class before that click, or the lateinit
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var productIdData: String
    lateinit var configId: String
    /**
     * Created in setUpBottomSheet with an empty list and refilled by openConfigBottomSheet through
     * addConfigList, so the bottom sheet always shows the options of the product it was last
     * opened for.
     */
    lateinit var configOptionsAdapter: ConfigOptionsAdapter
    /**
     * Set by openConfigBottomSheet from the product's default_config_options. configOptionSelected
     * casts it to LinkedTreeMap, so it must have come from Gson parsing as a JSON object, and
     * openConfigBottomSheet must have run before any option is picked.
     */
    lateinit var defaultConfigOptions: Any
    lateinit var defaultObj: LinkedTreeMap<*, *>
    private var storage: ArrayList<Product> = ArrayList()
    /**
     * Bound in onCreate to the tab strip that pairs with viewPager. Both are linked both ways
     * there, so a swipe moves the tab and a tab tap moves the page.
     */
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    /**
     * Created anew by every call to showSkeletonLoader; hideSkeletonLoader reads it, so hiding
     * before the first show throws on the lateinit access.
     */
    private lateinit var skeletonProductDetail: Skeleton
    /**
     * Holds the related-products list. It is created in initRecyclerviewRelated with this activity
     * as its click listener, refilled by showProducts, and told about wishlist changes by position
     * in addtoWishlist and removefromWishlist.
     */
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * The full-size image pager adapter; it starts empty and receives images only through
     * showImageSlider.
     */
    private lateinit var adapterImageSlider: ImageSliderAdapter
    /**
     * showImage writes to this adapter, so it must be initialized before showImage is called,
     * otherwise the lateinit access throws.
     */
    private lateinit var adapterImageView: ImageAdapter
    private var adapterspec: SpecificationAdapter? = null
    /**
     * Adapter of the horizontal bundle list; filled only through showBundel.
     */
    private lateinit var adapterbundel: BundelProductAdapter
    private var tabadapter: TabsOptionAdapter? = null
    /**
     * Built by setConfigList only when a non-empty config list arrives, so it stays uninitialized
     * for products without configurable options.
     */
    private lateinit var configsListAdapter: ConfigsListAdapter

    /**
     * The main view model: product detail, SKU lookup, guest and customer cart calls, buy-now,
     * quick recharge and notify-me all go through it. It is assigned in setupViewModel, which
     * onCreate calls before any button can be tapped.
     */
    private lateinit var viewModel: ProductDetailViewModel
    private var viewModel2: StorageListViewModel? = null
    /**
     * getSkuOptions reads this view model, and this class does not assign it, so it must be set
     * before getSkuOptions runs.
     */
    private lateinit var viewModelOption: OptionViewModel
    private lateinit var viewModelpersonal : PersonalInfoViewModel
    private lateinit var viewModelCities: CitiesListViewModel
    private lateinit var viewModelRelated: RelatedProductViewModel
    private lateinit var cartViewModel: CartViewModel
    private lateinit var wishListViewModel: WishListViewModel
    private var title: String? = null
    private var price = 0
    private var productList: String? = null
    /**
     * Receives the city codes (the JSON keys) parsed in getCitiesList; the city names are parsed
     * but not stored here.
     */
    private var cityList: ArrayList<String> = ArrayList()
    private var optionstorage: ArrayList<OptionsItem> = ArrayList()
    private var optioncolor: ArrayList<OptionsItem> = ArrayList()
    private var optionspec: ArrayList<Attribute> = ArrayList()
    /**
     * The bundled products of the product last passed to addBundleList. Every cart builder walks
     * it in index order, so entry i here lines up with entry i of option_id, option_selections and
     * option_qty.
     */
    var bundelList: ArrayList<BundledProduct> = ArrayList()
    private var imageslider: ArrayList<MediaGallery> = ArrayList()
    var imagesliderview: ArrayList<MediaGallery> = ArrayList()
    /**
     * Backing list of the related-products section; cleared and refilled on each successful
     * related-products response, so it only holds the latest result.
     */
    private var relatedList: ArrayList<Product> = ArrayList()
    /**
     * Behaviour of the config options bottom sheet, bound in setUpBottomSheet; closeBottomSheets
     * and openConfigBottomSheet require it to be set.
     */
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>

    /**
     * True only after addBundleList copied a non-empty bundled_products list; clearBundleList sets
     * it back to false. Every builder skips the bundle options when it is false.
     */
    var isBundle: Boolean = false
    /**
     * Set from product.configurable_id in openConfigBottomSheet and sent inside Options by
     * getSelectedProduct and configOptionSelected; it stays the empty string until the bottom
     * sheet has been opened once.
     */
    var configurableId: String = ""
    private var categoryId: String? = null
    /**
     * Flipped by the heart button at tap time, before the server answers, so the next tap picks
     * the opposite call. updateWhishList paints the icon from it.
     */
    internal var isWishlist: Boolean = false
    private var precentage = 0
    var selectedColoroption: HashMap<String, String> = HashMap()
    var selectedStorageoption: HashMap<String, String> = HashMap()
    var existingOptionMap: HashMap<String, String> = HashMap()
    /**
     * Body of the notify-me request; every popup's confirm button replaces it with a new DataItem
     * holding the email, mobile, SKU and city.
     */
    var dataItem = DataItem()
    /**
     * Flat list of the two halves obtained by splitting each bundle option on "=". Even indexes
     * hold option ids and odd indexes hold selections, so option_id[i] and option_selections[i]
     * line up with bundle item i only when these lists were empty before the builder's loop;
     * clearBundleList empties them.
     */
    var listBundlesOptions: List<Any> = listOf()
    /**
     * One quantity string per bundle item, in bundelList order; the builders send it as
     * option_qty.
     */
    var option_qty: List<Any> = listOf()
    /**
     * Integer option ids parsed from the even entries of listBundlesOptions after stripping the
     * braces.
     */
    var option_id: List<Any> = listOf()
    /**
     * Selection values taken as strings from the odd entries of listBundlesOptions after stripping
     * the braces.
     */
    var option_selections: List<Any> = listOf()
    /**
     * The quantities 1 to 10 offered to the spinner adapter in onCreate; the plus button stops at
     * the same upper value of 10.
     */
    var quantity: ArrayList<String> = arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")
    private var warrantyImage: String? = null
    /**
     * Created on the thread that builds the activity; endEvent removes its messages with what 0
     * once the flash timer has run out.
     */
    internal val handler = Handler()
    var configurableid: String = ""
    /**
     * Holds the SKU that configOptionSelected last received for a picked option combination.
     */
    var configurableNewSku: String = ""
    // The detail last loaded for the bottom sheet's selected option.
    var productDetail: List<ProductDetailsResponse>? = null

    /**
     * Order matters here: productId is read first because almost every following init step uses
     * it, the click listeners are bound next, then the city, detail and related requests start,
     * and the bottom sheet is set up last. A tap that reaches openConfigBottomSheet or
     * closeBottomSheets can only work after setUpBottomSheet has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
        // The !! means the activity must be launched with a non-null "product_id" string extra;
        // without it onCreate throws a NullPointerException before any view is bound.
        productId = intent.getStringExtra("product_id")!!
        val spinnerArrayAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, quantity)
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // These bind listeners only; no cart request is sent until a button is tapped, and each
        // tap reads the login state and cart ids from shared preferences at that moment.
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

        // Related products are first requested with the intent's productId; a later SKU lookup
        // replaces them with the related products of the chosen variant.
        setupRelatedViewModel()
        tabLayout = findViewById<View>(R.id.tabs) as TabLayout
        viewPager = findViewById<View>(R.id.viewPager) as ViewPager
        // The tab count is read from tabLayout at this point, so it comes from the tabs declared
        // in the layout; the adapter also gets productId for its pages.
        val tabsAdapter = TabsOptionAdapter(
            this,
            productId,
            supportFragmentManager,
            tabLayout.tabCount
        )
        viewPager.adapter = tabsAdapter
        // The page change listener moves the tab indicator when the user swipes; the tab listener
        // below does the reverse, keeping both in step.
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
        // Runs last in onCreate; bottomSheetConfigOptions is lateinit, so openConfigBottomSheet
        // and closeBottomSheets throw if reached before this call.
        setUpBottomSheet()
    }

    /**
     * Binds the config options bottom sheet: while it slides, the dimming view bg_pdp is shown
     * with an alpha that follows the slide, and it is hidden again once the sheet settles
     * collapsed. The close button collapses the sheet, and the option list inside it reports picks
     * back to configOptionSelected.
     */
    private fun setUpBottomSheet() {
        bottomSheetConfigOptions = BottomSheetBehavior.from(bottomSheetConfigoptions)
        bottomSheetConfigOptions.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                bg_pdp.visibility = View.VISIBLE
                // The alpha follows the slide offset, which runs from 0 when collapsed to 1 when
                // expanded; a sheet halfway open gives an alpha of 0.5.
                bg_pdp.alpha = slideOffset
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the collapsed state hides the dimming view; every other settled state
                // leaves it as the last onSlide set it.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bg_pdp.visibility = View.GONE
                }
            }
        })
        close_config.setOnClickListener {
            bottomSheetConfigOptions.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        configListRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        configListRecyclerView.setHasFixedSize(true)
        // The adapter starts with an empty list and gets this activity twice, as context and as
        // the ConfigSelectedListener, so a tapped option lands in configOptionSelected.
        configOptionsAdapter = ConfigOptionsAdapter(this, ArrayList(), this)
        configListRecyclerView.adapter = configOptionsAdapter
    }

    /**
     * Each view model is fetched through ViewModelProviders.of with this activity as owner, so the
     * same instance is returned while the activity's ViewModelStore lives; the factory wraps
     * ApiHelper around the shared Retrofit service.
     */
    private fun initWhishViewModel() {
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

    /**
     * The city list is requested as soon as its view model exists; the result only fills cityList.
     */
    private fun setupViewModelCity() {
        viewModelCities = ViewModelProviders.of(this,
                ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(CitiesListViewModel::class.java)
        getCitiesList()
    }

    private fun initCartViewModel() {
        cartViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(CartViewModel::class.java)
    }

    /**
     * Creates the detail view model and requests the product detail for the saved city, using the
     * customer endpoint with a bearer token when the saved login is a customer and the guest
     * endpoint otherwise. onActivityResult calls it again after a city change, and onResume sends
     * the same detail request each time the screen resumes.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(ProductDetailViewModel::class.java)
        if (SharedPrefrenceManager.sharedPrefInstance.isCustomer()) {
            // The token is the saved access token prefixed with "bearer "; the !! throws when the
            // saved state says customer but no token is stored.
            val token = "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
            getProductDetailCustomer(
                token, productId,
                SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
            )
        } else {
            getProductDetail(
                productId,
                SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
            )
        }
    }

    /**
     * Shows the skeleton placeholder and hides the real layout. A new Skeleton is created on every
     * call, and hideSkeletonLoader uses the last one created.
     */
    fun showSkeletonLoader() {
        findViewById<LinearLayout>(R.id.skeletonProductDetail_layout).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.ProductDetail_layout).visibility = View.GONE
        skeletonProductDetail =
            findViewById<View>(R.id.products_Detail_skeleton).createSkeleton().apply {
                // Rounds the corners of the placeholder masks by 10 units.
                maskCornerRadius = 10.0F
            }
        skeletonProductDetail.showSkeleton()
    }

    /**
     * Reverses showSkeletonLoader; it must follow a showSkeletonLoader call, since
     * skeletonProductDetail is only assigned there.
     */
    fun hideSkeletonLoader() {
        skeletonProductDetail.showOriginal()
        findViewById<LinearLayout>(R.id.skeletonProductDetail_layout).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.ProductDetail_layout).visibility = View.VISIBLE
    }

    /**
     * Sends the chosen option combination to the customer SKU lookup. On success the body, a SKU
     * string, is used twice: to reload the related products for that SKU and to load the customer
     * product detail for it. Called from getSelectedProduct for logged-in customers.
     */
    private fun getCustomerSkuValue(customerAccessToken: String, getProductSkuPojo: GetProductSkuPojo) {
        viewModel.getCustomerSkuValue(customerAccessToken, getProductSkuPojo)
            .observe(this, object : Observer<com.solsato.mystore.utils.Resource<Response<String>>> {
                override fun onChanged(resource: Resource<Response<String>>?) {
                    if (resource != null) {
                        when (resource.status) {
                            Status.SUCCESS -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                // The !! calls throw if the success resource has no Response or
                                // the Response has no body.
                                getProductRelatedValues(resource.data!!.body()!!.toString())
                                val token =
                                    "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
                                getProductDetailCustomer(
                                    token, resource.data.body()!!
                                        .toString(),
                                    SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
                                )
                            }
                            Status.ERROR -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            }
                            Status.LOADING -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
    }

    /**
     * Guest counterpart of getCustomerSkuValue: the returned SKU reloads the related products and
     * the guest product detail for the saved city.
     */
    private fun getGuestSkuValue(getProductSkuPojo: GetProductSkuPojo) {
        viewModel.getGuestSkuValue(getProductSkuPojo)
            .observe(this, object : Observer<com.solsato.mystore.utils.Resource<Response<String>>> {
                override fun onChanged(resource: Resource<Response<String>>?) {
                    if (resource != null) {
                        when (resource.status) {
                            Status.SUCCESS -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                getProductRelatedValues(resource.data!!.body()!!.toString())
                                getProductDetail(
                                    resource.data.body()!!.toString(),
                                    SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
                                )
                            }
                            Status.ERROR -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            }
                            Status.LOADING -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
    }

    /**
     * The guest detail response is handled by ProductDetailObserver, which receives this activity
     * so it can update the screen.
     */
    private fun getProductDetail(productId: String, cityId: String) {
        viewModel.getProductDetail(productId, cityId)
            .observe(this, ProductDetailObserver<Any>(this))
    }

    /**
     * Customer counterpart of getProductDetail; the response goes to ProductDetailCustomerObserver
     * with this activity.
     */
    private fun getProductDetailCustomer(customerAccessToken: String, productId: String, cityId: String) {
        viewModel.getProductDetailCustomer(customerAccessToken, productId, cityId)
            .observe(this, ProductDetailCustomerObserver(this))
    }

    /**
     * Shows the configurable options list when a non-empty list arrives and does nothing for null
     * or empty lists. defaultConfigOptions must be non-null in the non-empty case because of the
     * !!.
     */
    internal fun setConfigList(
        configOptions: List<ColorSizePojo>?,
        defaultConfigOptions: Any?
    ) {
        if (configOptions != null && configOptions.size > 0) {
            // The adapter receives the application context, the options, the default selection and
            // this activity as its fourth argument.
            configsListAdapter = ConfigsListAdapter(
                applicationContext, configOptions, defaultConfigOptions!!,
                this@ProductDetailActivity
            )
            val configsRecyclerview = findViewById<RecyclerView>(R.id.configsRecyclerview)
            configsRecyclerview.layoutManager =
                LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
            configsRecyclerview.adapter = configsListAdapter
            configsRecyclerview.setHasFixedSize(true)
        }

    }

    /**
     * Looks up a SKU for the given options through viewModelOption and, on success, loads the
     * guest detail for it in the saved city. Because body() is read with ?. and then toString, a
     * null body becomes the text "null" and that text is sent as the product id.
     */
    private fun getSkuOptions(optionsValue: GetProductSkuPojo) {
        viewModelOption.getSkuOptions(optionsValue)
            .observe(this, object : Observer<com.solsato.mystore.utils.Resource<Response<String>>> {
                override fun onChanged(resource: Resource<Response<String>>?) {
                    if (resource != null) {
                        when (resource.status) {
                            Status.SUCCESS -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                Log.v("option product id ", "" + resource.data?.body().toString())
                                getProductDetail(
                                    resource.data?.body().toString(),
                                    SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
                                )
                            }
                            Status.LOADING -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                            }
                            else -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            }
                        }
                    }
                }
            })
    }

    /**
     * Sends a notify-me request and reacts to the HTTP code inside a SUCCESS resource: 400 and 500
     * show the "message" field of the JSON error body, and 200 shows a confirmation in the device
     * language. The error branches expect a JSON error body with a "message" field; otherwise
     * JSONObject or getString throws.
     */
    private fun notifyMeCall(token: String, notifyReqData: NotifyReqData) {
        viewModel.notifyMeCall(token, notifyReqData)
            .observe(
                this,
                object : Observer<com.solsato.mystore.utils.Resource<Response<Boolean>>> {
                    override fun onChanged(resource: Resource<Response<Boolean>>?) {
                        if (resource != null) {
                            when (resource.status) {
                                Status.SUCCESS -> {
                                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                    if (resource.data != null && resource.data.code() == 400) {
                                        showLongToast(
                                            this@ProductDetailActivity,
                                            "" + JSONObject(resource.data.errorBody()?.string()).getString(
                                                "message"
                                            )
                                        )
                                    }
                                    if (resource.data != null && resource.data.code() == 500) {
                                        showLongToast(
                                            this@ProductDetailActivity,
                                            "" + JSONObject(resource.data.errorBody()?.string()).getString(
                                                "message"
                                            )
                                        )
                                    }
                                    if (resource.data != null && resource.data.code() == 200) {
                                        // The English text is shown only when the saved device
                                        // language equals the English saved name; any other
                                        // language setting gets the second message.
                                        if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage ==
                                            LANGUAGE.EN.savedName
                                        ) {
                                            showLongToast(
                                                this@ProductDetailActivity,
                                                "Great We will notify you once the product is back in stock!"
                                            )

                                        } else {
                                            showLongToast(
                                                this@ProductDetailActivity,
                                                "سنقوم بإبلاغك بمجرد توفر هذا المنتج"
                                            )
                                        }
                                    }

                                }
                                Status.LOADING -> {
                                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                                }
                                else -> {
                                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                }
                            }

                        }
                    }
                })
    }

    /**
     * The whole toolbar acts as the back control: a tap anywhere on it finishes the activity.
     */
    private fun goBack() = findViewById<View>(R.id.toolbar).setOnClickListener {
        finish()
    }

    /**
     * The plus button raises the on-screen quantity by one up to 10; at 10 a tap leaves it
     * unchanged. The text must hold digits, since toInt throws on anything else.
     */
    fun increaseInteger() {
        findViewById<ImageButton>(R.id.increaseProduct).setOnClickListener {
            val value = findViewById<TextView>(R.id.QtyOfProduct).getText().toString().toInt()
            if (value < 10) {
                findViewById<TextView>(R.id.QtyOfProduct).setText((value + 1).toString())
            }
        }
    }

    /**
     * This function is used to decrease the quantity
     */
    fun decreaseInteger() {
        // The minus button stops at 1, so 2 becomes 1 and 1 stays 1; the cart builders read this
        // same text as the quantity.
        findViewById<ImageButton>(R.id.decreaseProduct).setOnClickListener {
            val value = findViewById<TextView>(R.id.QtyOfProduct).getText().toString().toInt()
            if (value > 1) {
                findViewById<TextView>(R.id.QtyOfProduct).setText((value - 1).toString())
            }
        }
    }

    fun NotifyMe(view: View) {
        // This installs a listener for later taps and acts on the current click through it. The
        // popup opens only for a non-empty productId, and productId must already be initialized.
        findViewById<Button>(R.id.btnNotifyMe).setOnClickListener {
            if (productId.isNotEmpty()) {
                // productId is a String, so this call reaches the SKU overload of notifyMePopUp,
                // not the Product overload.
                notifyMePopUp(productId)
            }
        }
        view.performClick()
    }

    /**
     * The dot TabLayout is tied to the image pager with autoRefresh true, so the dots follow later
     * changes to the adapter's page count.
     */
    internal fun initRecyclerviewImageSlider() {
        adapterImageSlider = ImageSliderAdapter(ArrayList())
        findViewById<ViewPager>(R.id.ImagesViewPager).adapter = adapterImageSlider
        findViewById<TabLayout>(R.id.tabDots_imageview)
            .setupWithViewPager(findViewById<ViewPager>(R.id.ImagesViewPager), true)


    }

    private fun initRecyclerviewBundel() {
        adapterbundel = BundelProductAdapter(this, ArrayList())
        findViewById<RecyclerView>(R.id.bundelRecyclerview).layoutManager = LinearLayoutManager(this)
        // The bundle list scrolls horizontally; the adapter starts empty and is filled by
        // showBundel.
        findViewById<RecyclerView>(R.id.bundelRecyclerview).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.bundelRecyclerview).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.bundelRecyclerview).adapter = adapterbundel

    }

    fun showBundel(bundelProduct: List<BundledProduct>) {
        adapterbundel.addBundelList(bundelProduct)
    }

    /**
     * Related products scroll horizontally. The adapter gets this activity as its
     * ProductClickListener, so its add to cart, buy now, quick recharge, pre-order, notify-me and
     * wishlist buttons call the matching overrides below.
     */
    private fun initRecyclerviewRelated() {
        homeProductsAdapter = HomeProductsAdapter(this, ArrayList(), this)
        findViewById<RecyclerView>(R.id.relatedRecyclerview).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.relatedRecyclerview).setHasFixedSize(false)
        findViewById<RecyclerView>(R.id.relatedRecyclerview).adapter = homeProductsAdapter

    }

    /**
     * Requires adapterImageView to have been initialized before it is called.
     */
    private fun showImage(imagesList: List<MediaGallery>) {
        adapterImageView.addImageList(imagesList)
    }

    /**
     * Adds the given images to the full-size pager; the dots follow through the autoRefresh link
     * set in initRecyclerviewImageSlider.
     */
    fun showImageSlider(imagesList: List<MediaGallery>) {
        adapterImageSlider.addImages(imagesList)
    }

    /**
     * Opens the city list with request code 900; onActivityResult reloads the detail when that
     * screen returns RESULT_OK, and onResume refreshes the button label from the saved city text.
     */
    fun city() {
            findViewById<Button>(R.id.cityInproductList).setOnClickListener() {
                val intent = Intent(this, CitiesListActivity::class.java)
                startActivityForResult(intent, 900)
                // startActivityForResult returns before the city list is shown, so this sets the label from
                // the city stored at click time.
                findViewById<Button>(R.id.cityInproductList).text= SharedPrefrenceManager.getSharedPrefInstance().selectedCityValueText
            }
        }

    // A city chosen in the list (request code 900, as on Home) reloads the product for that city.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK answer to request 900 reloads; a cancelled city list leaves the current
        // detail in place.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 900) setupViewModel()
    }

    /**
     * Binds the main add-to-cart button and the pre-order button. For add to cart, a customer with
     * a stored token first asks for a customer cart, whose answer arrives after this handler
     * returns, then the item is sent to the guest cart (quote id from guestCartID) or the customer
     * cart (bearer token and userCartID) using productId as SKU and the on-screen quantity.
     */
    fun addToCart() {
        findViewById<Button>(R.id.btnAddcart).setOnClickListener {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken))
                createCustomerCart("bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)
            // The expression reads as "not a customer", so this branch is the guest path.
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer == true) {
                val cartItem = CartItem()
                cartItem.mSku = productId
                cartItem.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                val token = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                val selectedCityId = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                val updateCart = UpdateCart(cartItem)
                // The bundle options are attached only when addBundleList has marked the product
                // as a bundle.
                if (isBundle && bundelList != null) {
                    // Each bundle option reads "id=selection": even entries are option ids, odd entries selections
                    for (i in 0..bundelList!!.size - 1) {
                        // Example: a first option that prints as "{5=12}" splits on "=" into "{5"
                        // and "12}", and both halves are appended, so each bundle item adds two
                        // entries.
                        listBundlesOptions += (bundelList!!.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!).asList()
                        option_qty += "${bundelList!!.get(i)?.qty}"
                    }


                    // After the braces are stripped, even entries such as "{5" become the integer
                    // 5 in option_id and odd entries such as "12}" become the string "12" in
                    // option_selections; a non-numeric id makes toInt throw NumberFormatException.
                    for (j in 0..listBundlesOptions.size - 1) {
                        if (j % 2 != 0) option_selections += (listBundlesOptions[j].toString().replace("{", "").replace("}","")).toString()
                    else option_id += (listBundlesOptions[j].toString().replace("{", "").replace("}","")).toInt()

                    }
                    val roles=mutableMapOf<String,Any>()
                    var rolesSuperlist:kotlin.collections.List<Any> =emptyList()
                    roles["extension_attributes"]= mutableMapOf<String,Any>()
                    for (i in 0..bundelList!!.size-1){
                        // Entry i pairs option_id[i], option_selections[i] wrapped in a
                        // one-element list, and option_qty[i]. With two bundle items, ids [5, 7],
                        // selections ["12", "14"] and quantities ["1", "2"] give two maps, the
                        // second being option_id 7, option_selections ["14"], option_qty "2".
                        rolesSuperlist += mutableMapOf("option_id" to (option_id[i]), "option_selections" to listOf(option_selections[i]), "option_qty" to (option_qty[i]))


                        }

                    // The resulting product option has the shape {"extension_attributes":
                    // {"bundle_options": [ ... ]}}.
                    cartItem.setProductOption(roles.apply {
                        (roles["extension_attributes"]as MutableMap<String,Any>)["bundle_options"] = rolesSuperlist
                    })
                }


                // For guests the quote id stands where customers pass a bearer token, and the
                // saved city goes second.
                addToCartGuest(token, selectedCityId, updateCart)

            } else {

                // Customer path: the quote id comes from userCartID and the saved access token,
                // prefixed with "bearer ", authorizes the call.
                val cartItem = CartItem()
                cartItem.mSku = productId
                cartItem.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
                val token =
                    "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                val selectedCityId = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                val updateCart = UpdateCart(cartItem)
                if (isBundle && bundelList != null) {
                    // Each bundle option reads "id=selection": even entries are option ids, odd entries selections
                    for (i in 0..bundelList!!.size - 1) {
                        listBundlesOptions += (bundelList!!.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!).asList()
                        option_qty += "${bundelList!!.get(i)?.qty}"
                    }


                    for (j in 0..listBundlesOptions.size - 1) {
                        if (j % 2 != 0) option_selections += (listBundlesOptions[j].toString().replace("{", "").replace("}","")).toString()
                        else option_id += (listBundlesOptions[j].toString().replace("{", "").replace("}","")).toInt()

                    }
                    val roles=mutableMapOf<String,Any>()
                    var rolesSuperlist:kotlin.collections.List<Any> =emptyList()
                    roles["extension_attributes"]= mutableMapOf<String,Any>()
                    for (i in 0..bundelList!!.size-1){
                        rolesSuperlist += mutableMapOf("option_id" to (option_id[i]), "option_selections" to listOf(option_selections[i]), "option_qty" to (option_qty[i]))


                    }


                    cartItem.setProductOption(roles.apply {
                        (roles["extension_attributes"]as MutableMap<String,Any>)["bundle_options"] = rolesSuperlist
                    })
                }
                // The response is handled by AddToCartCustomerObserver, which also receives the
                // sent item.
                addToCartCustomer(token, selectedCityId, updateCart)

            }

        }

        // Pre-order button: guests get the login alert; a customer with items already in the cart
        // confirms through the no-argument preorderPopUp, and a customer with an empty cart sends
        // the item straight to the customer buy-now call with the on-screen quantity.
        findViewById<Button>(R.id.btnpreOrder).setOnClickListener {
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                AlertMessagesManager.showLoginAlert(this).show()
            } else {
                if(SharedPrefrenceManager.getSharedPrefInstance().cartCount>0) { preorderPopUp()
        }
        else{val cartItem = CartItem()
            cartItem.mSku = productId
            cartItem.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
            val token =
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val selectedCityId = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            val updateCart = UpdateCart(cartItem)
            if (isBundle && bundelList != null) {
                var x:Int?=null
                // Each bundle option reads "id=selection": even entries are option ids, odd entries selections
                for (i in 0..bundelList!!.size - 1) {
                    listBundlesOptions += (bundelList!!.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!).asList()
                    option_qty += "${bundelList!!.get(i)?.qty}"
                }


                for (j in 0..listBundlesOptions.size - 1) {
                    if (j % 2 != 0) option_selections += (listBundlesOptions[j].toString().replace("{", "").replace("}","")).toString()
                    else option_id += (listBundlesOptions[j].toString().replace("{", "").replace("}","")).toInt()

                }
                val roles=mutableMapOf<String,Any>()
                var rolesSuperlist:kotlin.collections.List<Any> =emptyList()
                roles["extension_attributes"]= mutableMapOf<String,Any>()
                // The loop bound comes from the bundle list size, so it produces one option map
                // per bundled product.
                x=bundelList!!.size
                for (i in 0..x-1){
                    rolesSuperlist += mutableMapOf("option_id" to (option_id[i]), "option_selections" to listOf(option_selections[i]), "option_qty" to (option_qty[i]))


                }


                cartItem.setProductOption(roles.apply {
                    (roles["extension_attributes"]as MutableMap<String,Any>)["bundle_options"] = rolesSuperlist
                })
            }
            // The buy-now call is made with vid true; its success opens CheckOutActivity when the
            // returned SKU is non-empty.
            addToCartCustomerBuyNow(token, selectedCityId, true, updateCart)
        }
            }

        }
    }

    /**
     * Sends the item to the guest cart; AddToCartGuestObserver receives this activity and the sent
     * item to react to the answer.
     */
    private fun addToCartGuest(quoteId: String, s: String, cartItem: UpdateCart) {
        viewModel.addToCartGuest(quoteId, s, cartItem).observe(
            this,
            AddToCartGuestObserver(this, cartItem)
        )
    }

    /**
     * Sends a simple product to the customer cart when the saved login is a customer, otherwise to
     * the guest cart, passing the same token argument either way. Only an HTTP 200 inside a
     * SUCCESS resource produces the success message, in English or the second language depending
     * on the saved device language.
     */
    internal fun addSimProductItemToCustomerCart(token: String, s: String, cartItem: UpdateCart) {
        if (SharedPrefrenceManager.sharedPrefInstance.isCustomer){
            viewModel.addSimProductItemToCustomerCart(token, s, cartItem).observe(this, Observer { result ->
                if (result != null) {
                    when (result.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            if (result.data?.code() == 200) {
                                when{
                                    SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName ->{
                                        showLongToast(this, "Item added to your Cart Successfully")
                                    }
                                    else ->{
                                        showLongToast(this, "تم اضافة المنتج للسلة بنجاح")
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                    }
                }
            })
        }else{
            viewModel.addSimProductItemToGuestCart(token, s, cartItem).observe(this, Observer { result ->
                if (result != null) {
                    when (result.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            if (result.data?.code() == 200) {
                                when{
                                    SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName ->{
                                        showLongToast(this, "Item added to your Cart Successfully")
                                    }
                                    else ->{
                                        showLongToast(this, "تم اضافة المنتج للسلة بنجاح")
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    /**
     * Sends the item to the customer cart; AddToCartCustomerObserver receives this activity and
     * the sent item.
     */
    private fun addToCartCustomer(token: String, s: String, cartItem: UpdateCart) {
        viewModel.addToCartCustomer(token, s, cartItem)
            .observe(this, AddToCartCustomerObserver(this, cartItem))
    }

    /**
     * Binds the main buy-now button. With items already in the cart it shows BuynowPopUp for
     * confirmation; with an empty cart it builds the item from productId and the on-screen
     * quantity and sends it to the guest or customer buy-now call, whose success opens checkout.
     */
    fun addToCartBuyNow() {
        findViewById<Button>(R.id.btnBuyNow).setOnClickListener {
            if (SharedPrefrenceManager.sharedPrefInstance.cartCount >0){
                BuynowPopUp()
            }else {
                if (!SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                    val cartItem = CartItem()
                    cartItem.mSku = productId
                    cartItem.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                    cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.guestCartID

                    val quoteId = SharedPrefrenceManager.sharedPrefInstance.guestCartID
                    // Despite its name this value is the saved city; it is passed second, after
                    // the guest quote id, matching the other guest calls.
                    val token = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue

                    if (isBundle) {
                        if (bundelList != null) {
                            for (i in 0..bundelList?.size!! - 1) {
                                // Each bundle item's first option is split on "=" and both halves
                                // are appended; the loop below sorts them by index parity into ids
                                // and selections.
                                listBundlesOptions = listBundlesOptions + bundelList?.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                                option_qty = option_qty + bundelList?.get(i)?.qty.toString()
                            }
                            for (i in 0..listBundlesOptions.size - 1) {
                                if ((i % 2) != 0) {
                                    option_selections = option_selections + listBundlesOptions.get(i).toString().replace("{", "").replace("}", "")
                                }
                                else {
                                    option_id = option_id+ listBundlesOptions.get(i).toString().replace("{", "").replace("}", "").toInt()
                                }
                            }
                            var datapro = mutableMapOf<String, Any>()
                            var extensionattributes = mutableMapOf<String,Any>()
                            var checking: List<Map<String, Any>> = arrayListOf()
                            for (i in 0..bundelList?.size!! - 1) {
                                checking += mutableMapOf<String, Any>(
                                    "option_id" to option_id.get(i),
                                    "option_selections" to listOf(option_selections.get(i)),
                                    "option_qty" to option_qty.get(i)
                                )
                            }
                            extensionattributes["bundle_options"] = checking
                            datapro["extension_attributes"] = extensionattributes
                            // The finished product option has the same
                            // extension_attributes.bundle_options shape as every other builder in
                            // this class.
                            cartItem.productOption = datapro
                        }
                    }

                    addToCartGuestBuyNow(
                        quoteId,
                        token,
                        true,
                        UpdateCart(cartItem)
                    )
                } else {

                    val cartItem = CartItem()
                    cartItem.mSku = productId
                    cartItem.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                    cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.userCartID

                    // The customer call takes the bearer token first and the saved city second.
                    val token = "bearer" + " " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
                    val token2 = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue

                    if (isBundle) {
                        if (bundelList != null) {
                            for (i in 0..bundelList?.size!! - 1) {
                                listBundlesOptions = listBundlesOptions + bundelList?.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                                option_qty = option_qty + bundelList?.get(i)?.qty.toString()

                            }
                            for (i in 0..listBundlesOptions.size - 1) {
                                if ((i % 2) != 0) {
                                    option_selections = option_selections + listBundlesOptions.get(i).toString().replace("{", "").replace("}", "")
                                }
                                else {
                                    option_id = option_id + listBundlesOptions.get(i).toString().replace("{", "").replace("}", "").toInt()
                                }
                            }
                            var datapro = mutableMapOf<String, Any>()
                            var extensionattributes = mutableMapOf<String,Any>()
                            var checking: List<Map<String, Any>> = arrayListOf()
                            for (i in 0..bundelList?.size!! - 1) {
                                checking += mutableMapOf<String, Any>(
                                    "option_id" to option_id.get(i),
                                    "option_selections" to listOf(option_selections.get(i)),
                                    "option_qty" to option_qty.get(i)
                                )
                            }
                            extensionattributes["bundle_options"] = checking
                            datapro["extension_attributes"] = extensionattributes
                            cartItem.productOption = datapro
                        }
                    }

                    addToCartCustomerBuyNow(
                        token,
                        token2,
                        true,
                        UpdateCart(cartItem)
                    )
                }
            }
        }
    }

    /**
     * Parses the city list response: on HTTP 200 the body is a JSON array whose first element
     * holds config.ksa_cities, an object mapping city codes to names. Each key is stored in
     * cityList; on 400 the error body's "message" is shown.
     */
    private fun getCitiesList()
    {
        viewModelCities.getCitiesList().observe(this, Observer { result ->
            if (result != null) {
                when (result.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        if (result.data?.code() == 400) {
                            showShortToast(
                                this,
                                "" + JSONObject(result.data?.errorBody()?.string()).getString("message")
                            )
                        }
                        if (result.data?.code() == 200) {
                            val obj =
                                JSONArray(result.data?.body()?.string())
                                    .getJSONObject(0).getJSONObject("config")
                                    .getJSONObject("ksa_cities")
                            // Iterates the object's keys; a body with keys "a" and "b" adds "a"
                            // and "b" to cityList in the iterator's order.
                            val itr: Iterator<*> = obj.keys()
                            while (itr.hasNext()) {
                                val key = itr.next() as String
                                try {
                                    // Reading a value inside the try means a JSONException for one
                                    // key is printed and the loop moves on to the next key.
                                    val value = obj[key] as String
                                    val city1 = CityItem()
                                    city1.code = key
                                    city1.value = value
                                    this.cityList.add(city1.code!!)
                                } catch (e: JSONException) {
                                    // Something went wrong!
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    else -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * The quick recharge button always opens the no-argument popup, which works on productId and
     * the on-screen quantity.
     */
    fun addQuickCharge() {
        findViewById<Button>(R.id.btnQuickRecharge).setOnClickListener {
                quickchargepopup()
        }
    }

    /**
     * Buy-now for guests. On HTTP 200 it opens CheckOutActivity when the returned bag item has a
     * non-empty SKU and collapses the config sheet; on 400 it shows the error body's "message".
     * The !! after the SKU length throws when a 200 response carries no SKU.
     */
    private fun addToCartGuestBuyNow(
        cartId: String, token: String, vid: Boolean, cartItem: UpdateCart
    ) {
        viewModel.addToCartGuestBuyNow(cartId, token, vid, cartItem).observe(this,
            Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility =
                            View.GONE
                        if (it.data?.code() == 400) {
                            showLongToast(
                                "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                            )
                        }
                        if (it.data?.code() == 200) {
                            if ((it.data?.body() as BagsListtResponse?)?.sku?.length!! > 0) {
                                this@ProductDetailActivity.startActivity(
                                    Intent(
                                        this@ProductDetailActivity,
                                        CheckOutActivity::class.java
                                    )
                                )
                            }
                            closeBottomSheets()
                        }
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility =
                            View.VISIBLE
                    }
                    else -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Customer buy-now. Callers pass the bearer token in cartId and the saved city in token. The
     * success handling matches addToCartGuestBuyNow: checkout opens for a non-empty SKU and the
     * config sheet collapses on any 200.
     */
    internal fun addToCartCustomerBuyNow(
        cartId: String,
        token: String,
        vid: Boolean,
        cartItem: UpdateCart
    ) {
        viewModel.addtoCartCustomerBuyNow(cartId, token, vid, cartItem).observe(this,
            Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility =
                            View.GONE
                        if (it.data?.code() == 400) {
                            showLongToast(
                                "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                            )
                        }
                        if (it.data?.code() == 200) {
                            if ((it.data?.body() as BagsListtResponse?)?.sku?.length!! > 0) {
                                this@ProductDetailActivity.startActivity(
                                    Intent(
                                        this@ProductDetailActivity,
                                        CheckOutActivity::class.java
                                    )
                                )
                            }
                            closeBottomSheets()
                        }
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility =
                            View.VISIBLE
                    }
                    else -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Requests a customer cart for the saved city and stores the body as customerCartID on
     * success. The !! calls throw when a success carries no Response or body.
     */
    private fun createCustomerCart(access_token: String) {
        val cityInproductList = findViewById<Button>(R.id.cityInproductList)
        var value = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        val custoemrCardId = cityInproductList.text.toString()
        cartViewModel.createCustomerCart(access_token, value)
            .observe(this, Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility = View.GONE
                        SharedPrefrenceManager.getSharedPrefInstance().customerCartID = it.data!!.body()!!
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility = View.VISIBLE
                    }
                    else -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Thumbnail taps move the full-size pager to the same position with animation; getOrNull logs
     * null instead of throwing when the position is outside imageslider.
     */
    override fun onProductImageClick(position: Int) {
        Log.v("onclick", position.toString())
        if (findViewById<ViewPager?>(R.id.ImagesViewPager) != null) {
            findViewById<ViewPager>(R.id.ImagesViewPager).setCurrentItem(
                position, true
            )
        }

        Log.v(
            "onclick",
            imageslider.getOrNull(position).toString()
        )

    }

    /**
     * The heart listener is bound only when the saved login is a customer at the moment this runs,
     * so for a guest at onCreate the button has no listener here. Each tap adds or removes by
     * productIdData and flips isWishlist immediately.
     */
    fun whishlist() {
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            findViewById<View>(R.id.product_love_btn).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!isWishlist) {
                        var token =
                            SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
                        // The !! throws if a customer has no stored token.
                        addToCustomerWishList("bearer " + token!!, productIdData)
                        isWishlist = true

                    } else {
                        var token =
                            SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
                        removeFromCustomerWishList("bearer " + token!!, productIdData)
                        isWishlist = false
                    }
                }

            })
        }
    }

    /**
     * On HTTP 200 with a successful response it shows a message and switches the heart to the
     * filled drawable; 400 shows the error body's "message". The icon only changes after the
     * server confirms, while isWishlist changed at tap time.
     */
    private fun addToCustomerWishList(access_token: String, product_id: String) {
        wishListViewModel.addToCustomerWishList(access_token, product_id).observe(this,
            Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility =
                            View.GONE
                        if (it.data?.code() == 400) {
                            showLongToast(
                                "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                            )

                        }
                        if (it.data?.code() == 200) {
                            if (it.data?.isSuccessful == true) {
                                showLongToast("Item added to your Favorites Successfully")
                                findViewById<View>(R.id.product_love_btn).setBackgroundResource(
                                    R.drawable.ic_love_white_true
                                )
                            }
                        }
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility =
                            View.VISIBLE
                    }
                    else -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Mirror of addToCustomerWishList: on a successful 200 it shows the removal message and
     * switches the heart back to the outline drawable.
     */
    private fun removeFromCustomerWishList(access_token: String, product_id: String) {
        wishListViewModel.removeFromCustomerWishList(access_token, product_id).observe(this,
            Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility =
                            View.GONE
                        if (it.data?.code() == 400) {
                            showLongToast(
                                "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                            )

                        }
                        if (it.data?.code() == 200) {
                            if (it.data?.isSuccessful == true) {
                                showLongToast("Item removed from Favorites Successfully")
                                findViewById<View>(R.id.product_love_btn).setBackgroundResource(
                                    R.drawable.ic_love_white
                                )
                            }
                        }
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility =
                            View.VISIBLE
                    }
                    else -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Paints the heart from isWishlist: the filled drawable when true, the outline drawable when
     * false.
     */
    fun updateWhishList() {
        if (isWishlist)
            findViewById<View>(R.id.product_love_btn).setBackgroundResource(R.drawable.ic_love_white_true)

        else if (!isWishlist)
            findViewById<View>(R.id.product_love_btn).setBackgroundResource(R.drawable.ic_love_white)
    }

    /**
     * Writes a countdown to the flash timer. The end date goes through Date(String), is
     * reformatted as dash-separated fields, and those fields are set into a Calendar with the
     * month made 0-based. The difference in milliseconds is split into days, hours, minutes and
     * seconds.
     */
    fun updateTime(endDate: String) {
        val currentTime = Calendar.getInstance()
        // Date(String) is the deprecated parser, so the end date must be in a form it accepts,
        // otherwise it throws IllegalArgumentException.
        val newdate = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(Date(endDate))

        //Event Date/Time
        val eventDate = Calendar.getInstance()
        eventDate.set(Calendar.YEAR, newdate.split('-')[0].toInt())
        // The parsed month is 1-based; Calendar's is 0-based.
        eventDate.set(Calendar.MONTH, newdate.split('-')[1].toInt() - 1)
        eventDate.set(Calendar.DAY_OF_MONTH, newdate.split('-')[2].toInt())
        eventDate.set(Calendar.HOUR_OF_DAY, newdate.split('-')[3].toInt())
        eventDate.set(Calendar.MINUTE, newdate.split('-')[4].toInt())
        eventDate.set(Calendar.SECOND, newdate.split('-')[5].toInt())

        //Difference
        val diff = eventDate.timeInMillis - currentTime.timeInMillis
        // Example: a difference of 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, shown
        // as "1 days 1:1:1"; the numbers are not zero-padded.
        var days = diff / (24 * 60 * 60 * 1000)
        var hours = diff / (60 * 60 * 1000) % 24
        var minutes = diff / (60 * 1000) % 60
        var seconds = diff / 1000 % 60
        findViewById<TextView>(R.id.flash_timer).text = "" + "$days days $hours:$minutes:$seconds       "
        // Called on every update, so once the end time has passed the timer is cleared at once.
        endEvent(currentTime, eventDate)
    }

    /**
     * Once the current time has reached or passed the event time, clears the timer text and
     * removes every message with what 0 queued on handler.
     */
    private fun endEvent(
        currentTime: Calendar,
        eventDate: Calendar
    ) {

        if (currentTime.time.compareTo(eventDate.time) >= 0) {
            findViewById<TextView>(R.id.flash_timer).text = ""
            handler.removeMessages(0)

        }
    }

    /**
     * Creates the related-products view model and requests related products keyed by productId.
     */
    private fun setupRelatedViewModel() {
        viewModelRelated = ViewModelProviders.of(
            this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[RelatedProductViewModel::class.java]
        getProductRelatedValues(productId)
    }

    /**
     * Callback from RelatedProductAdapter; a null SKU falls back to productId.
     * ViewModelProviders.of returns the existing instance for this activity, so reassigning
     * viewModelRelated keeps the same view model.
     */
    override fun getProductRelated(productsku: String?) {
        viewModelRelated = ViewModelProviders.of(
            this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[RelatedProductViewModel::class.java]
        getProductRelatedValues(productsku ?: productId)
    }

    /**
     * On success shows the related section and its label, then replaces relatedList with the
     * response. Other statuses only toggle the loading animation, so on failure the section keeps
     * whatever it showed before.
     */
    private fun getProductRelatedValues(productsku: String) {
        viewModelRelated.getProductRelated(productsku).observe(this,
            object : Observer<Resource<Response<List<Product>>>> {
                override fun onChanged(t: Resource<Response<List<Product>>>?) {
                    if (t != null) {
                        when (t.status) {
                            Status.SUCCESS -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility =
                                    View.GONE
                                findViewById<RecyclerView>(R.id.relatedRecyclerview).visibility =
                                    View.VISIBLE
                                findViewById<TextView>(R.id.lblRelatedValues).visibility =
                                    View.VISIBLE
                                // Clearing first keeps only the latest response in the list.
                                relatedList.clear()
                                // The !! throws if the response has no body.
                                relatedList.addAll(t.data?.body()!!)
                                showProducts(relatedList)
                            }
                            Status.LOADING -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility =
                                    View.VISIBLE
                            }
                            else -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            }
                        }
                    }
                }

            })
    }

    /**
     * This Method load related products into the related products adapter.
     * @param products the related products to show
     * @return Nothing just Procedure
     */
    private fun showProducts(products: List<Product>) {
        // The full data-set notification redraws every visible related card after the new list is
        // handed over.
        homeProductsAdapter.addProductsList(products)
        homeProductsAdapter.notifyDataSetChanged()
    }

    /**
     * This Method return SelectedproductAttribute and existingAttribute
     * @param selectedOptionMap, existingOptionMap variable SelectedproductAttribute and existingAttribute of type HashMap<String,String>
     * @return Nothing just Procedure
     */
    override fun getSelectedProduct(
        selectedOptionMap: HashMap<String, String>,
        existingOptionMap: HashMap<String, String>
    ) {
        // Builds the SKU lookup body from the selected and existing attribute maps plus
        // configurableId, which stays the empty string unless the config bottom sheet has been
        // opened. Customers go through getCustomerSkuValue with a bearer token and guests through
        // getGuestSkuValue; both then load the detail and related products for the returned SKU.
        Log.v("onclick", "" + selectedOptionMap)
        Log.v("onclick", "" + existingOptionMap)

        var options = com.solsato.mystore.network.model.productDetailAPI.Options(
            selectedOptionMap,
            configurableId,
            existingOptionMap
        )
        val getProductSkuPojo = GetProductSkuPojo(options)


        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            getCustomerSkuValue(
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!,
                getProductSkuPojo
            )

        } else {
            getGuestSkuValue(getProductSkuPojo)
        }
    }

    /**
     * This Method opens the config options bottom sheet and sets up add To Cart, buyNow, notify me and preorder
     * @param addtoCart it's boolean varibale and get if true addToCart else buyNow
     * @param product it's object of product for get values
     * *@param position get position of product
     * @return Nothing: just Initialize following a procedure.
     */
    private fun openConfigBottomSheet(addtoCart: Boolean, product: Product, position: Int) {

        // Toggles the sheet: an expanded sheet collapses and any other state expands, so a second
        // tap for the same product closes it. The rest of the method fills the sheet for the given
        // product: price, stock-dependent buttons, options, bundle data and the handlers of its
        // buttons.
        bottomSheetConfigOptions.state =
            if (bottomSheetConfigOptions.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        findViewById<TextView>(R.id.tv_total).text =
            product.currency_code + " " + product.final_price

        defaultConfigOptions = product.default_config_options

        // The !! throws when the product has no configurable_id.
        this.configurableId = product.configurable_id!!

        // The stock check runs before the pre-order check, so pre-order wins: an out-of-stock
        // pre-order product ends up with only the pre-order button visible.
        if (product.is_out_of_stock!!) {
            findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.btnAddCart).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
        }

        if (product.is_preorder!!) {
            findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
            findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.VISIBLE

        } else {
            findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.GONE
        }

        // The button label chosen here later decides the action: the click handler compares the
        // label with the add_to_cart string, so add mode calls addtoCartAPI and buy-now mode calls
        // buyNowAPI.
        if (addtoCart) {
            findViewById<Button>(R.id.btnAddCart).text = getString(R.string.add_to_cart)
        } else {
            findViewById<Button>(R.id.btnAddCart).text = getString(R.string.buy_now)
        }

        configOptionsAdapter.addConfigList(
            product.config_options,
            product.default_config_options
        )

        // Clearing before adding makes the bundle fields describe this product only, since
        // addBundleList ignores a product while the list is still filled.
        clearBundleList()
        addBundleList(product)

        findViewById<Button>(R.id.btnAddCart).setOnClickListener {
            if ((findViewById<Button>(R.id.btnAddCart).text.equals(getString(R.string.add_to_cart)))) {
                addtoCartAPI(product)
            } else {
                buyNowAPI(product, position)
            }
        }

        findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener {
            notifyMePopUp(product)
        }

        // Sheet pre-order button: guests get the login alert, a customer with items in the cart
        // confirms through preorderPopUp(product), and a customer with an empty cart goes straight
        // to the customer buy-now call with the on-screen quantity and this product's SKU.
        findViewById<Button>(R.id.btnpreOrderBottom).setOnClickListener {
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                AlertMessagesManager.showLoginAlert(this).show()

            } else {
                if (SharedPrefrenceManager.getSharedPrefInstance()
                        .cartCount > 0
                ) {
                    preorderPopUp(product)
                } else {
                    var cartItemUpdate: com.solsato.mystore.network.model.cartAPI.CartItem? =
                        com.solsato.mystore.network.model.cartAPI.CartItem()
                    cartItemUpdate?.mSku = product.sku
                    cartItemUpdate?.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                    cartItemUpdate?.mQuoteId =
                        SharedPrefrenceManager.getSharedPrefInstance().userCartID


                    var updateCartModel: UpdateCart? = UpdateCart(cartItemUpdate!!)
                    val customerToken =
                        "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                    val selectedAreaId =
                        SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                    // Bundle options are appended to the shared lists, split into ids (even
                    // indexes) and selections (odd indexes), then regrouped per bundle item by
                    // index.
                    if (isBundle && bundelList != null) {

                        // Each bundle option is "{id=selection}"; split into alternating id and selection entries
                        for (index in 0 until bundelList.size) {

                            listBundlesOptions =
                                listBundlesOptions + bundelList[index].options?.get(0)?.toString()
                                    ?.split("=")?.toTypedArray()!!

                            option_qty = option_qty + bundelList[index].qty.toString()
                        }
                        for (index in 0 until listBundlesOptions.size) {
                            if (index % 2 == 0) {
                                option_id =
                                    option_id + listBundlesOptions[index].toString()
                                        .replace("{", "")
                                        .replace("}", "").toInt()
                            } else
                                option_selections =
                                option_selections + listBundlesOptions[index].toString()
                                    .replace("{", "")
                                    .replace("}", "")
                        }

                        val map: LinkedHashMap<String, Any> = LinkedHashMap<String, Any>()
                        val map1: LinkedHashMap<String, Any> = LinkedHashMap<String, Any>()

                        var bundleOptions = listOf<Any>()
                        for (index in 0 until bundelList.size) {
                            bundleOptions = bundleOptions + mutableMapOf(
                                Pair("option_id", option_id[index]),
                                Pair("option_selections", listOf(option_selections[index])),
                                Pair("option_qty", option_qty[index])
                            )
                        }

                        map1["bundle_options"] = bundleOptions

                        map["extension_attributes"] = map1

                        cartItemUpdate?.productOption = map
                    }

                    // Uses vid true like every buy-now call; the answer is handled in
                    // addToCartCustomerBuyNow.
                    addToCartCustomerBuyNow(
                        customerToken,
                        selectedAreaId,
                        true,
                        updateCartModel!!
                    )
                }

            }
        }
    }

    /**
     * Shows the notify-me popup for a related product. Email is checked by default and the radios
     * switch which input rows are visible; a logged-in customer gets the saved mobile and email
     * prefilled. Confirm needs at least one of the two fields, then sends the SKU, contacts and
     * city through notifyMeCall.
     */
    private fun notifyMePopUp(product: Product) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_notify_me, null)

        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)
        // Elevation is set only from API 21 and the slide transitions only from API 23, the levels
        // where PopupWindow offers them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }

        val preferredtext = popupView.findViewById<TextView>(R.id.preferred)

        val notifyCancel = popupView.findViewById<Button>(R.id.notify_cancel)

        val xCancel = popupView.findViewById<ImageView>(R.id.x_close)

        val emailRadio = popupView.findViewById<RadioButton>(R.id.radio_email)
        val mobileRadio = popupView.findViewById<RadioButton>(R.id.radio_mobile)
        val mailSelected = popupView.findViewById<LinearLayout>(R.id.email_layout)
        val mobileSelected = popupView.findViewById<LinearLayout>(R.id.mobile_layout)
        val bothRadio = popupView.findViewById<RadioButton>(R.id.radio_both)
        val notifyConfirm = popupView.findViewById<Button>(R.id.notify_confirm)
        val mobileNo = popupView.findViewById<EditText>(R.id.mobile_text_edit)
        val emailNo = popupView.findViewById<EditText>(R.id.email_text_edit)

        emailRadio.setChecked(true)

        preferredtext.setOnClickListener { preferredtext.requestFocus() }

        notifyCancel.setOnClickListener { popupWindow.dismiss() }

        xCancel.setOnClickListener { popupWindow.dismiss() }

        emailRadio.setOnClickListener {
            mailSelected.visibility = View.VISIBLE
            mobileSelected.visibility = View.GONE
        }

        mobileRadio.setOnClickListener {
            mobileSelected.visibility = View.VISIBLE
            mailSelected.visibility = View.GONE
        }

        bothRadio.setOnClickListener {
            mobileSelected.visibility = View.VISIBLE
            mailSelected.visibility = View.VISIBLE
        }

        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer == true && SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken != null) {
            if (!SharedPrefrenceManager.getSharedPrefInstance().mobile.isNullOrEmpty()) {
                mobileNo.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
            }
            if (!SharedPrefrenceManager.getSharedPrefInstance().userEmail.isNullOrEmpty()) {
                emailNo.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
            }
        }

        // The listener object is built first and attached to the confirm button through also.
        object : View.OnClickListener {

            override fun onClick(v: View?) {

                if (emailNo.text.isNullOrEmpty() && mobileNo.text.isNullOrEmpty()) {
                    showShortToast(this@ProductDetailActivity, "Please enter Email / Mobile")
                } else {
                    dataItem = DataItem().apply {
                        dataItem.sku = product.sku
                        email = if (!emailNo.text.isNullOrEmpty()) {
                            emailNo.text.toString()
                        } else {
                            ""
                        }
                        mobile = if (!mobileNo.text.isNullOrEmpty()) {
                            mobileNo.text.toString()
                        } else {
                            ""
                        }
                    }

                    // The SKU is set on the new DataItem here; the city is then taken from the
                    // saved city, and the !! throws when none is saved.
                    dataItem.sku = product.sku
                    dataItem.city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!

                    val notifyReqData = NotifyReqData(dataItem)
                    if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                        val token = "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
                        notifyMeCall(token, notifyReqData)
                    } else {
                        // Guests send their guest cart id where customers send a bearer token.
                        notifyMeCall(SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!, notifyReqData)
                    }

                    popupWindow.dismiss()
                }

            }
        }.also { notifyConfirm.setOnClickListener(it) }

        // beginDelayedTransition animates the next layout change of the root layout.
        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout))

        popupWindow.let {
            // The window is made focusable before it is shown so its text fields can receive
            // keyboard input.
            it.isFocusable = true
            it.update()
            it.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)
        }
        popupWindow.setOnDismissListener { }

    }

    /**
     * Shows the pre-order confirmation for a related product. Confirm asks guests to log in; for
     * customers it builds the item from the product SKU and the on-screen quantity, adds any
     * bundle options, and sends it to the customer buy-now call. The popup closes after either
     * outcome.
     */
    private fun preorderPopUp(product: Product) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_preorder_notification, null)

        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }

        val preferredtext = popupView.findViewById<TextView>(R.id.preorder_popup)

        val notifyCancel = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)

        val addtocartBtn = popupView.findViewById<Button>(R.id.notify_addtocart)

        preferredtext.setOnClickListener { preferredtext.requestFocus() }

        notifyCancel.setOnClickListener { popupWindow.dismiss() }

        addtocartBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                    AlertMessagesManager.showLoginAlert(this@ProductDetailActivity).show()
                } else {
                    val cartItem = CartItem()
                    cartItem.mSku = product.sku
                    cartItem.mQty = Integer.parseInt(findViewById<TextView>(R.id.QtyOfProduct).text.toString())
                    cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
                    val token = "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
                    val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                    if (isBundle && bundelList != null) {
                        // Each bundle option is split on "=" into id and selection parts
                        for (i in 0 until bundelList!!.size) {
                            listBundlesOptions = listBundlesOptions + (bundelList?.get(i)?.options?.get(0)?.toString()
                                ?.split("=")?.toTypedArray()!!)
                            option_qty = option_qty + (bundelList?.get(i)?.qty.toString())
                        }

                        // Even entries hold the option ids, odd entries the selections
                        for (i in listBundlesOptions.indices) {
                            if (i % 2 != 0) {
                                option_selections = option_selections + (listBundlesOptions.get(i).toString()
                                    .replace("{", "").replace("}", ""))
                            } else {
                                option_id = option_id + (Integer.valueOf(
                                    (listBundlesOptions.get(i).toString().replace("{", "")
                                        .replace("}", "").toInt())
                                ))
                            }
                        }

                        val objectId: MutableMap<String, Any> = mutableMapOf()
                        val objectOPions: MutableMap<String, Any> = mutableMapOf()
                        var options: List<Map<String, Any>> = arrayListOf()
                        for (j in 0 until bundelList!!.size) {
                            options += mutableMapOf(
                                "option_id" to option_id.get(j),
                                "option_selections" to listOf(option_selections.get(j)),
                                "option_qty" to option_qty.get(j)
                            )
                        }

                        objectOPions["bundle_options"] = options

                        objectId["extension_attributes"] = objectOPions

                        cartItem.productOption = objectId
                    }
                    addToCartCustomerBuyNow(token, city, true, UpdateCart(cartItem))
                }
                popupWindow.dismiss()

            }
        })

        // Dismissing a window that is not yet showing changes nothing; the popup is shown just
        // below.
        popupWindow.dismiss()

        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout))

        popupWindow.let {
            it.isFocusable = true
            it.update()
            it.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)
        }

        popupWindow.setOnDismissListener { }

    }

    /**
     * Related card add-to-cart: a product with config options opens the bottom sheet in add mode;
     * others go straight to addtoCartAPI, which reloads the bundle fields from the product itself.
     */
    override fun addToCartProds(product: Product, position: Int) {

        clearBundleList()
        addBundleList(product)

        if (product.config_options != null && !product.config_options.isNullOrEmpty()) {
            openConfigBottomSheet(true, product, position)
        } else {
            addtoCartAPI(product)
        }
    }

    /**
     * Related card buy-now: config products open the sheet in buy mode, other products first ask
     * for confirmation when the cart already has items, and otherwise go straight to buyNowAPI.
     */
    override fun buyNowProds(product: Product, position: Int) {

        if (product.config_options != null && !product.config_options.isNullOrEmpty()) {
            openConfigBottomSheet(false, product, position)
        } else if (SharedPrefrenceManager.getSharedPrefInstance().getCartCount() > 0) {
            buyNowPopUpproduct(product, position)
        } else
            buyNowAPI(product, position)

    }

    /**
     * Confirmation before a related product's buy-now: it shows the dark bgView overlay, runs
     * buyNowAPI on confirm and hides the overlay when the popup is dismissed. The count argument
     * is passed to buyNowAPI as the card position.
     */
    private fun buyNowPopUpproduct(product: Product, count: Int) {

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_preorder_notification, null)

        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }

        val preferredtext = popupView.findViewById<TextView>(R.id.preorder_popup)

        val notifyCancel = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)

        val addtocartBtn = popupView.findViewById<Button>(R.id.notify_addtocart)

        preferredtext.setOnClickListener { preferredtext.requestFocus() }

        notifyCancel.setOnClickListener { popupWindow.dismiss() }

        findViewById<View>(R.id.bgView).visibility = View.VISIBLE

        addtocartBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                buyNowAPI(product,count)
                popupWindow.dismiss()

            }
        })

        popupWindow.dismiss()

        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout))

        popupWindow.let {
            it.isFocusable = true
            it.update()
            it.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)
        }

        popupWindow.setOnDismissListener {
            findViewById<View>(R.id.bgView).visibility = View.GONE
        }

    }

    /**
     * Quick recharge choice for a related product: checkout runs quickRechargeAPI and add runs
     * addtoCartAPI, and either one closes the popup.
     */
    private fun quickchargepopup(product: Product) {

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_quickcharge_notification, null)

        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }


        val xCancel = popupView.findViewById<ImageView>(R.id.x_close_quick)

        val addtocartBtn = popupView.findViewById<Button>(R.id.quick_addtocart)
        val checkOutBtn = popupView.findViewById<Button>(R.id.quick_checkout)

        xCancel.setOnClickListener { popupWindow.dismiss() }

        checkOutBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                quickRechargeAPI(product)
                popupWindow.dismiss()

            }
        })
        addtocartBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                addtoCartAPI(product)
                popupWindow.dismiss()

            }
        })

        popupWindow.dismiss()

        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout))

        popupWindow.let {
            it.isFocusable = true
            it.update()
            it.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)
        }

        popupWindow.setOnDismissListener { }

    }

    // Builds a cart item with any bundle options and sends it for a guest or a customer.
    private fun quickRechargeAPI(product: Product) {
        // The quantity is fixed at 1 here instead of being read from the on-screen counter. The
        // guest branch sends to quickRechargeGuest with the guest quote id, the customer branch to
        // quickRechargeCustomer with a bearer token; both pass the saved city second.
        clearBundleList()
        addBundleList(product)
        val quoteId: String
        var cartItem: UpdateCart?
        val quantity = 1
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val item = CartItem()
            item.mSku = product.sku
            item.mQty = quantity
            item.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            quoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val cityValue = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            // Both branches of the if wrap the same item; in the bundle case its product option
            // has already been set before the wrap.
            cartItem = if (isBundle) {
                if (bundelList != null) {
                    for (i in 0 until bundelList?.size!!) {
                        listBundlesOptions = listBundlesOptions + bundelList!!.get(i)?.options?.get(0)
                            ?.toString()?.split(
                            "="
                        )?.toTypedArray()!!
                        option_qty = option_qty + bundelList!!.get(i)?.qty.toString()
                    }
                    val j = listBundlesOptions.size
                    var i = 0
                    while (i < j) {
                        if (i % 2 != 0) {
                            // Selection
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            // Id
                            option_id = option_id + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                                .toInt()
                        }
                        i++
                    }
                    val productOption: MutableMap<String, Any> = LinkedHashMap()
                    val extensionAttributes: MutableMap<String, Any> = LinkedHashMap()
                    var bundleOptions = listOf<Any>()
                    for (i in 0 until bundelList?.size!!) {
                        bundleOptions += mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    extensionAttributes["bundle_options"] = bundleOptions
                    productOption["extension_attributes"] = extensionAttributes

                    item.productOption = productOption
                }

                UpdateCart(item)
            } else {
                UpdateCart(item)
            }
            // The second parameter of quickRechargeGuest is named quantity but receives the saved
            // city value.
            quickRechargeGuest(quoteId, cityValue, cartItem)
        } else {
            val item = CartItem()
            item.mSku = product.sku
            item.mQty = quantity
            item.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
            val tokenId =
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val cityValue = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            cartItem = if (isBundle) {
                if (bundelList != null) {
                    for (i in 0 until bundelList?.size!!) {
                        listBundlesOptions = listBundlesOptions + bundelList!!.get(i)?.options?.get(0)
                            ?.toString()?.split(
                            "="
                        )?.toTypedArray()!!
                        option_qty = option_qty + bundelList!!.get(i)?.qty.toString()
                    }
                    val j = listBundlesOptions.size
                    var i = 0
                    while (i < j) {
                        if (i % 2 != 0) {
                            // Selection
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            // Id
                            option_id = option_id + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                                .toInt()
                        }
                        i++
                    }
                    val productOption: MutableMap<String, Any> = LinkedHashMap()
                    val extensionAttributes: MutableMap<String, Any> = LinkedHashMap()
                    var bundleOptions = listOf<Any>()
                    for (i in 0 until bundelList?.size!!) {
                        bundleOptions += mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    extensionAttributes["bundle_options"] = bundleOptions
                    productOption["extension_attributes"] = extensionAttributes

                    item.productOption = productOption
                }

                UpdateCart(item)
            } else {
                UpdateCart(item)
            }
            quickRechargeCustomer(tokenId, cityValue, cartItem)
        }
    }

    /**
     * Quick recharge from a related card works only for products without config options; for
     * config products the call does nothing. With items already in the cart the popup offers
     * checkout or add to cart first.
     */
    override fun quickRecharge(product: Product, position: Int) {
        if (product.config_options == null || product.config_options?.isEmpty()!!) {
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                quickchargepopup(product)
            } else {
                quickRechargeAPI(product)
            }
        }
    }

    /**
     * Config products open the sheet in buy mode, where the pre-order button is shown if the
     * product is a pre-order; other products get the pre-order confirmation popup.
     */
    override fun preOrderProds(product: Product, position: Int) {
        if (product.config_options != null && !product.config_options?.isEmpty()!!){
            openConfigBottomSheet(false,product,position)
        }else{
            preorderPopUp(product)
        }
    }

    /**
     * Uses the SKU overload, so the request carries only the SKU plus the contacts and city from
     * the popup.
     */
    override fun notifyMeProds(product: Product, position: Int) {
        notifyMePopUp(product.sku)
    }

    /**
     * add Product to cart
     */
    private fun addtoCartAPI(product: Product) {
        // Adds one unit of a product. Customers need a stored token, a saved city and userCartID,
        // all read with !!; guests need guestCartID and a city. On HTTP 200 with a non-empty
        // returned SKU a success message appears in the device language, and the customer branch
        // also collapses the config sheet.
        clearBundleList()
        addBundleList(product)
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val customerToken = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val bearertoken = "bearer $customerToken"
            val cityId = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
            val cardItem = CartItem()
            cardItem.mSku = product.sku
            cardItem.mQty = 1
            cardItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID!!
            if (isBundle) {
                for (i in 0 until bundelList.size) {
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                            ?.toTypedArray()!!
                    // Formatting with "%s" gives the same text as toString: a quantity of 2
                    // becomes "2" and a null quantity becomes "null".
                    option_qty = option_qty + String.format("%s", bundelList[i].qty)
                }
                for (i in 0 until listBundlesOptions.size) {
                    if (i % 2 != 0) {
                        option_selections =
                            option_selections + listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "")
                    } else {
                        option_id =
                            option_id + listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()
                    }
                }
                val productOption: MutableMap<String, Any> = LinkedHashMap()
                val extensionAttributes: MutableMap<String, Any> = LinkedHashMap()
                var bundleOptions: List<Any> = ArrayList()
                for (i in 0 until bundelList.size) {
                    bundleOptions = bundleOptions + mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty" to option_qty[i]
                    )
                }
                extensionAttributes["bundle_options"] = bundleOptions
                productOption["extension_attributes"] = extensionAttributes
                cardItem.setProductOption(productOption)
            }
            // The observe lambda comes from the androidx.lifecycle extension imported above.
            viewModel.addToCartCustomer(
                bearertoken, cityId, UpdateCart(cardItem)
            ).observe(this) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            if ((resource.data as Response<*>?)?.code() == 400) {

                                showLongToast(
                                    this@ProductDetailActivity,
                                    "" + JSONObject(
                                        (resource.data as Response<*>?)?.errorBody()?.string()
                                    ).getString("message")
                                )

                            }
                            if ((resource.data as Response<*>?)?.code() == 200) {
                                val sku = (resource.data as Response<*>?)?.body()?.let {
                                    (it as BagsListtResponse?)?.sku
                                }
                                // The !! after the SKU length throws when a 200 response has no
                                // SKU.
                                if (sku?.length!! > 0) {
                                    if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                        showLongToast(
                                            this@ProductDetailActivity,
                                            "Item added to your Cart Successfully"
                                        )
                                    } else {
                                        showLongToast(
                                            this@ProductDetailActivity,
                                            "تم اضافة المنتج للسلة بنجاح"
                                        )

                                    }
                                }
                                closeBottomSheets()
                            }
                        }

                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }

                        Status.ERROR -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        }

                    }
                }
            }
        } else {
            // Guest branch: the quote id is sent first, the saved city second, and the item
            // carries the guest cart id as its quote id.
            val cardItem = CartItem()
            cardItem.mSku = product.sku
            cardItem.mQty = 1
            cardItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val quoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!
            val cityId = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
            if (isBundle) {
                for (i in 0 until bundelList.size) {
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                            ?.toTypedArray()!!
                    option_qty = option_qty + String.format("%s", bundelList[i].qty)
                }
                for (i in 0 until listBundlesOptions.size) {
                    if (i % 2 != 0) {
                        option_selections =
                            option_selections + listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "")
                    } else {
                        option_id =
                            option_id + listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()
                    }
                }
                val productOption: MutableMap<String, Any> = LinkedHashMap()
                val extensionAttributes: MutableMap<String, Any> = LinkedHashMap()
                var bundleOptions: List<Any> = ArrayList()
                for (i in 0 until bundelList.size) {
                    bundleOptions = bundleOptions + mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty" to option_qty[i]
                    )
                }
                extensionAttributes["bundle_options"] = bundleOptions
                productOption["extension_attributes"] = extensionAttributes
                cardItem.setProductOption(productOption)
            }
            viewModel.addToCartGuest(
                quoteId, cityId, UpdateCart(cardItem)
            ).observe(this@ProductDetailActivity) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            if ((resource.data as Response<*>?)?.code() == 400) {
                                showLongToast(
                                    this@ProductDetailActivity,
                                    "" + JSONObject(
                                        (resource.data as Response<*>?)?.errorBody()?.string()
                                    ).getString("message")
                                )
                                if ((resource.data as Response<*>?)?.code() == 200) {
                                    val sku =
                                        (resource.data as Response<*>?)?.body()?.let {
                                            (it as BagsListtResponse?)?.sku
                                        }
                                    if (sku?.length!! > 0) {
                                        if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                            showLongToast(
                                                this@ProductDetailActivity,
                                                "Item added to your Cart Successfully"
                                            )
                                        } else {
                                            showLongToast(
                                                this@ProductDetailActivity,
                                                "تم اضافة المنتج للسلة بنجاح"
                                            )

                                        }
                                    }
                                }

                            }
                            // Guest success message; unlike the customer branch, this branch
                            // leaves the bottom sheet as it is.
                            if ((resource.data as Response<*>?)?.code() == 200) {
                                val sku = (resource.data as Response<*>?)?.body()?.let {
                                    (it as BagsListtResponse?)?.sku
                                }
                                if (sku?.length!! > 0) {
                                    if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                        showLongToast(
                                            this@ProductDetailActivity,
                                            "Item added to your Cart Successfully"
                                        )
                                    } else {
                                        showLongToast(
                                            this@ProductDetailActivity,
                                            "تم اضافة المنتج للسلة بنجاح"
                                        )

                                    }
                                }
                            }
                        }

                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }

                        else -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        }

                    }
                }
            }

        }

    }

    /**
     * Buy-now for one unit of a product: guests go to addToCartGuestBuyNow with the guest quote id
     * and city, customers to addToCartCustomerBuyNow with a bearer token and city. Any bundle
     * options are rebuilt from the product first, and success opens checkout.
     */
    private fun buyNowAPI(product: Product, position: Int) {
        clearBundleList()
        addBundleList(product)

        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val cartItem = CartItem()

            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val guest_cartId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val selectedCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                if (bundelList != null) {

                    // each bundle option string holds "{id=selection}"
                    for(i in 0  until bundelList?.size!! ){

                        listBundlesOptions = listBundlesOptions + bundelList?.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList?.get(i)?.qty.toString()
                    }
                    for(i in listBundlesOptions.indices){
                        if (i % 2 != 0)
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{","").replace("}","")

                        else
                            option_id = option_id + listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()

                    }

                    // The result has the same extension_attributes.bundle_options shape as every
                    // other builder in this class.
                    val parentKey1 = "extension_attributes"
                    val valueObj1 = mutableMapOf<String, Any>()

                    val listObject = mutableListOf<Map<String, Any>>()

                    for(i in 0 until bundelList?.size!!) {
                        listObject += mutableMapOf(

                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    valueObj1[("bundle_options")] = listObject
                    val resultMap = mutableMapOf<String, Any>()
                    resultMap[parentKey1] = valueObj1

                    cartItem.productOption = resultMap
                }

            }

            val updateCart = UpdateCart(cartItem)
            addToCartGuestBuyNow(guest_cartId, selectedCity,true, updateCart)

        } else {
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
            val rawToken = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken

            // The !! throws when a customer has no stored token.
            val token = "bearer ${rawToken!!}"
            val selectedCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                if (bundelList != null) {
                    // each bundle option string holds "{id=selection}"
                    for(i in 0  until bundelList?.size!! ){

                        listBundlesOptions = listBundlesOptions + bundelList?.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList?.get(i)?.qty.toString()
                    }
                    for(i in listBundlesOptions.indices){
                        if (i % 2 != 0)
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{","").replace("}","")

                        else
                            option_id = option_id + listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()

                    }

                    val parentKey1 = "extension_attributes"
                    val valueObj1 = mutableMapOf<String, Any>()

                    val listObject = mutableListOf<Map<String, Any>>()

                    for(i in 0 until bundelList?.size!!) {
                        listObject += mutableMapOf(

                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }

                    valueObj1[("bundle_options")] = listObject
                    val resultMap = mutableMapOf<String, Any>()
                    resultMap[parentKey1] = valueObj1

                    cartItem.productOption = resultMap
                }
            }
            addToCartCustomerBuyNow(token,selectedCity,true, UpdateCart(cartItem))
        }
    }

    /**
     * Fills profile fields from the first entry of the profile response. The mobile number is read
     * with !!, so a null mobile throws; gender "1" checks male, "2" checks female and any other
     * value leaves both radios unchanged. The field views are looked up in this activity's layout.
     */
    private fun getUserProfile(view: View, token: String) {

        viewModelpersonal.getUserProfile(token).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                        findViewById<TextInputEditText>(R.id.etFirstName).setText(resource.data?.body()?.get(0)?.firstname)
                        findViewById<TextInputEditText>(R.id.etLastName).setText(resource.data?.body()?.get(0)?.lastname)
                        if (resource.data?.body()?.get(0)?.mobile!!.isNotEmpty()) {
                            findViewById<EditText>(R.id.etMobileNumber).setText(resource.data?.body()?.get(0)?.mobile)
                        }

                        resource.data?.body()?.get(0)?.isMobileVerified!!

                        if (resource.data?.body()?.get(0)?.dob != null) {
                            findViewById<TextInputEditText>(R.id.etDOB).setText(resource.data?.body()?.get(0)?.dob)
                        }

                        if (resource.data?.body()?.get(0)?.gender== "1") {
                            findViewById<RadioButton>(R.id.gender_male).isChecked = true
                            findViewById<RadioButton>(R.id.gender_female).isChecked = false
                        } else if (resource.data?.body()?.get(0)?.gender == "2"){
                            findViewById<RadioButton>(R.id.gender_female).isChecked = true
                            findViewById<RadioButton>(R.id.gender_male).isChecked = false
                        }
                    }

                    // Every status but LOADING hides the loader.
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }

                    else -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Notify-me popup keyed by a bare SKU. Besides the contact fields it shows the dark bgView
     * overlay while open and hides it on dismiss; the "preferred" text flips between "Use
     * Preferred" and "Cancel" on each tap.
     */
    private fun notifyMePopUp(sku :String) {
        val context: Context = this
        val inflater = context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.activity_notify_me, null)

        // create the popup window
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(view, width, height)

// Elevation on Lollipop and above, slide transitions on Marshmallow and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slide = Slide()
            slide.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slide
            val slide2 = Slide()
            slide2.slideEdge = Gravity.END
            popupWindow.exitTransition = slide2
        }

        val preferred = view.findViewById<TextView>(R.id.preferred)
        val notifyCancel = view.findViewById<Button>(R.id.notify_cancel)
        val notifyConfirm = view.findViewById<Button>(R.id.notify_confirm)

        val xClose = view.findViewById<ImageView>(R.id.x_close)

        val radio_email = view.findViewById<RadioButton>(R.id.radio_email)
        val radio_phone = view.findViewById<RadioButton>(R.id.radio_mobile)
        val radio_email_layout = view.findViewById<LinearLayout>(R.id.email_layout)
        val radio_phone_layout = view.findViewById<LinearLayout>(R.id.mobile_layout)
        val radio_both = view.findViewById<RadioButton>(R.id.radio_both)

        val text_edit_mobile = view.findViewById<EditText>(R.id.mobile_text_edit)
        val text_edit_email = view.findViewById<EditText>(R.id.email_text_edit)

        //set Default Value
        radio_email.isChecked = true

        preferred.setOnClickListener {
            if (preferred.text == "Use Preferred") {
                preferred.text = "Cancel"
            } else {
                preferred.text = "Use Preferred"
            }

        }
        notifyCancel.setOnClickListener {
            popupWindow.dismiss()
        }
        xClose.setOnClickListener {
            popupWindow.dismiss()
        }

        radio_email.setOnClickListener {
            radio_email_layout.visibility = View.VISIBLE
            radio_phone_layout.visibility = View.GONE
        }
        radio_phone.setOnClickListener {
            radio_email_layout.visibility = View.GONE
            radio_phone_layout.visibility = View.VISIBLE
        }
        radio_both.setOnClickListener {
            radio_email_layout.visibility = View.VISIBLE
            radio_phone_layout.visibility = View.VISIBLE
        }

        // The overlay is shown before the popup opens and hidden again by the dismiss listener
        // below.
        val background: View = findViewById(R.id.bgView)
        background.visibility = View.VISIBLE

        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer && SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken != null) {
            if (SharedPrefrenceManager.getSharedPrefInstance().mobile?.isNotEmpty() == true) {
                text_edit_mobile.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
            }
            if (SharedPrefrenceManager.getSharedPrefInstance().userEmail?.isNotEmpty() == true) {
                text_edit_email.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
            }
        }


        notifyConfirm.setOnClickListener {
            //Call Notify me
            if (text_edit_email.text.isNullOrEmpty() && text_edit_mobile.text.isNullOrEmpty()) {
                showShortToast(this, "Please enter Email / Mobile")
            } else {

                dataItem.sku = sku
                dataItem = DataItem().apply {
                    email = if (text_edit_email.text.isNullOrEmpty()) "" else text_edit_email.text.toString()
                    mobile = if (text_edit_mobile.text.isNullOrEmpty()) "" else text_edit_mobile.text.toString()
                }

                // The SKU is set on the new DataItem, and the saved city is required because of
                // the !!.
                dataItem.sku = sku
                dataItem.city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!

                val notifyReqData = NotifyReqData(dataItem)

                if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                    val bearerToken =
                        "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                    // Customers are identified by bearer token; the guest branch below sends the
                    // guest cart id in its place.
                    notifyMeCall(bearerToken, notifyReqData)
                } else {
                    notifyMeCall(
                        SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!,
                        notifyReqData
                    )
                }

                //Dismiss popup
                popupWindow.dismiss()
            }

        }

// Show the popup centred over the root layout

        val root = findViewById<CoordinatorLayout>(R.id.root_layout)
        // Animates the root layout, makes the window focusable for text input and shows it centred
        // over the root layout.
        TransitionManager.beginDelayedTransition(root)
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0)
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val background: View = findViewById(R.id.bgView)
                background.visibility = View.GONE
            }
        })
    }

    /**
     * Confirmation before buying the screen's own product while the cart already has items.
     * Confirm builds the item from productId and the on-screen quantity, adds any bundle options,
     * and sends it to the guest or customer buy-now call; unlike the pre-order popups, guests may
     * continue here.
     */
    private fun BuynowPopUp() {
        val context: Context = this
        val inflater = context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.activity_preorder_notification, null)


        // create the popup window
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(view, width, height)

// Elevation on Lollipop and above, slide transitions on Marshmallow and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slide = Slide()
            slide.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slide
            val slide2 = Slide()
            slide2.slideEdge = Gravity.END
            popupWindow.exitTransition = slide2
        }

        val preorderpopup = view.findViewById<TextView>(R.id.preorder_popup)
        val notifyCancel = view.findViewById<Button>(R.id.notify_cancel_addtocart)
        val notifyAddtocart = view.findViewById<Button>(R.id.notify_addtocart)



        preorderpopup.setOnClickListener {
            if (preorderpopup.text == "I understand preorder...") {
                preorderpopup.text = "Cancel"
            } else {
                preorderpopup.text = "I understand preorder..."
            }

        }
        notifyCancel.setOnClickListener {
            popupWindow.dismiss()
        }

        notifyAddtocart.setOnClickListener { v ->

            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                val cartItem = CartItem()
                cartItem.mSku = productId
                val qtyTV = findViewById<TextView>(R.id.QtyOfProduct)
                val qty = qtyTV.text.toString()
                cartItem.mQty = qty.toInt()
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                val guestCartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                val cityid = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                if(isBundle && bundelList != null){

                    // Each bundle option is "{id=selection}": split into id and selection
                    for (i in 0 until bundelList.size){
                        // Each bundle option contributes two halves from splitting on "="; the
                        // next loop sorts them by index parity.
                        listBundlesOptions += bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty += bundelList[i]?.qty.toString()
                    }
                    for (i in 0 until  listBundlesOptions.size){
                        if(i%2 != 0){
                            option_selections += listBundlesOptions[i].toString().replace("{","").replace("}","")
                        }else{
                            option_id += listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()
                        }
                    }
                    val newProductOptions = linkedMapOf<String,Any>()
                    val newExtensionAttributes = linkedMapOf<String,Any?>()
                    var newBundelOptions : List<Any?> = mutableListOf()

                    for (i in  0 until bundelList.size){
                        newBundelOptions += mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf<Any>(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    newExtensionAttributes["bundle_options"] = newBundelOptions
                    newProductOptions["extension_attributes"] = newExtensionAttributes
                    cartItem.productOption = newProductOptions

                }

                // Guest buy-now with the guest quote id, the saved city and vid true.
                addToCartGuestBuyNow(guestCartID, cityid, true,UpdateCart(cartItem))
            } else {
                val cartItem = CartItem()
                cartItem.mSku = productId
                val qtyTV = findViewById<TextView>(R.id.QtyOfProduct)
                val qty = qtyTV.text.toString()
                cartItem.mQty = qty.toInt()
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

                val bearerToken =
                    "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                val cityId = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                if(isBundle && bundelList != null){

                    // Each bundle option is "{id=selection}": split into id and selection
                    for (i in 0 until bundelList.size){
                        listBundlesOptions += bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty += bundelList[i]?.qty.toString()
                    }
                    for (i in 0 until  listBundlesOptions.size){
                        if(i%2 != 0){
                            option_selections += listBundlesOptions[i].toString().replace("{","").replace("}","")
                        }else{
                            option_id += listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()

                        }
                    }
                    val newProductOptions = linkedMapOf<String,Any>()
                    val newExtensionAttributes = linkedMapOf<String,Any?>()
                    var newBundelOptions : List<Any?> = mutableListOf()

                    for (i in  0 until bundelList.size){
                        newBundelOptions += mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf<Any>(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    newExtensionAttributes["bundle_options"] = newBundelOptions
                    newProductOptions["extension_attributes"] = newExtensionAttributes
                    cartItem.productOption = newProductOptions
                }

                // Customer buy-now with the bearer token, the saved city and vid true.
                addToCartCustomerBuyNow(bearerToken, cityId,true, UpdateCart(cartItem))
            }
            popupWindow.dismiss()

        }
// Show the popup centred over the root layout

        popupWindow.dismiss()
        val root = findViewById<CoordinatorLayout>(R.id.root_layout)
        TransitionManager.beginDelayedTransition(root)
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0)
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                 val bView  = findViewById<View>(R.id.bgView)
                bView.visibility = View.GONE
            }
        })

    }

    // Shows the pre-order popup; its confirm button adds the product (with its bundle options) to the cart.
    private fun preorderPopUp() {
        // Uses the screen's productId and the on-screen quantity, and only customers can confirm;
        // guests get the login alert.
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(R.layout.activity_preorder_notification, null)
        val popUpWindow: PopupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Level 21 is Lollipop, where PopupWindow elevation is available.
        if (Build.VERSION.SDK_INT >= 21) {
            popUpWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var slideIn: Slide? = Slide()
            if (slideIn != null) {
                slideIn.slideEdge = Gravity.TOP
            }
            popUpWindow.enterTransition = slideIn
            var slideOut: Slide? = Slide()
            if (slideOut != null) {
                slideOut.slideEdge = Gravity.END
            }

            popUpWindow.exitTransition = slideOut
        }
        val preorder_popup = view.findViewById(R.id.preorder_popup) as TextView

        val cancelbutton = view.findViewById(R.id.notify_cancel_addtocart) as Button
        val notifybutton = view.findViewById(R.id.notify_addtocart) as Button



        // Tapping the notice repeats its own text as a short toast.
        preorder_popup!!.setOnClickListener {
            Toast.makeText(preorder_popup.context, preorder_popup.text, Toast.LENGTH_SHORT).show()
        }

        cancelbutton!!.setOnClickListener {
            popUpWindow.dismiss()
        }
        notifybutton!!.setOnClickListener {
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer)
            {
                AlertMessagesManager.showLoginAlert(this@ProductDetailActivity).show()
            } else {
                val cartItem = CartItem()
                cartItem.mSku = productId
                cartItem.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
                val bearToken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                var token: String
                   // Bundle options follow the same split and parity rule as the other builders,
                   // ending in extension_attributes.bundle_options.
                   if (isBundle && bundelList!=null){
                       val count = bundelList!!.size

                       // Each bundle option is "id=selection"; split it into id and selection entries.
                       for (i in 0 until count) {
                           listBundlesOptions= listBundlesOptions  + (bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray())!!

                           option_qty=option_qty+(bundelList!![i]?.qty.toString())


                       }

                       val count1 = listBundlesOptions.size
                       for (i in 0 until count1) {
                           if(i%2!=0){

                               option_selections= option_selections.plus(listBundlesOptions[i].toString().replace("{", "").replace("}", ""))
                           }else{

                               option_id= option_id.plus(listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt())

                           }

                       }


                       val mp4: MutableMap<String, Any> = mutableMapOf(  )
                       val mp2: MutableMap<String, Any> = mutableMapOf(  )

                       var mp1: List<Any> = emptyList()


                       for (i in 0 until bundelList!!.size) {
                           mp1 =mp1 + mutableMapOf(

                               "option_id" to  option_id[i], "option_selections" to listOf(  option_selections[i]), "option_qty" to  option_qty[i])
                       }

                       mp2["bundle_options"]=mp1
                       mp4["extension_attributes"]=mp2
                            cartItem.setProductOption(mp4)
                       }

                token = bearToken
                // The customer buy-now call takes the bearer token, the saved city and vid true.
                addToCartCustomerBuyNow(token, city, true, UpdateCart(cartItem))

            }
        }

        popUpWindow.dismiss()
        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout))
        popUpWindow.isFocusable = true

        popUpWindow.update()
        popUpWindow.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)

        popUpWindow.setOnDismissListener {

            val blackOverlay: View = findViewById(R.id.bgView)
            blackOverlay.visibility = View.GONE
        }

    }

    // Shows the quick recharge popup; its buttons send the product, with any bundle options,
    // to the guest or customer cart.
    private fun quickchargepopup() {

        // Both buttons use productId and the on-screen quantity. Checkout goes to the quick
        // recharge endpoints, and add to cart goes to the regular cart calls after first
        // requesting a customer cart when a token is stored. Either button closes the popup.
        val inflater: LayoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate a custom view using layout inflater
        val view = inflater.inflate(R.layout.activity_quickcharge_notification, null)

        // Initialize a new instance of popup window
        val popupWindow = PopupWindow(view, WRAP_CONTENT, WRAP_CONTENT)

        // Set an elevation for the popup window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0F
        }

        // If API level 23 or higher then execute the code
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Create a new slide animation for popup window enter transition
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            // Slide animation for popup window exit transition
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut

        }


        val closebtn = view.findViewById(R.id.x_close_quick) as ImageView
        val quickaddtocart = view.findViewById(R.id.quick_addtocart) as Button
        val quickcheckout = view.findViewById(R.id.quick_checkout) as Button

        closebtn.setOnClickListener {
            popupWindow.dismiss()
        }


        /* buttons at notification popup */
        quickcheckout.setOnClickListener {

            // Checkout path: guests send to quickRechargeGuest with the guest quote id, customers
            // to quickRechargeCustomer with a bearer token; both take the saved city second.
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                val cart = CartItem()
                cart.mSku = productId
                cart.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                cart.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

                val cartId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                val cityName = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                if (isBundle && bundelList != null) {
                    for (i in 0 until bundelList.size) {
                        listBundlesOptions =
                            listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                                ?.toTypedArray()!!
                        option_qty = option_qty + bundelList[i].qty.toString()
                    }
                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "")
                        } else
                            option_id =
                                option_id + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "").toInt()

                    }
                    // The strongly typed nested maps produce the same
                    // extension_attributes.bundle_options JSON shape as the looser Map<String,
                    // Any> builders.
                    val productOption: MutableMap<String, MutableMap<String, MutableList<MutableMap<String, Any>>>> =
                        mutableMapOf()
                    val mbundle_options: MutableMap<String, MutableList<MutableMap<String, Any>>> =
                        mutableMapOf()
                    var boptionlist: MutableList<MutableMap<String, Any>> = mutableListOf();
                    for (i in 0 until bundelList.size) {
                        boptionlist.add(
                            mutableMapOf(
                                "option_id" to option_id[i],
                                "option_selections" to listOf(
                                    option_selections[i]
                                ),
                                "option_qty" to option_qty[i]
                            )
                        )

                    }
                    mbundle_options["bundle_options"] = boptionlist
                    productOption["extension_attributes"] = mbundle_options
                    cart.productOption = productOption

                }
                quickRechargeGuest(
                    cartId,
                    cityName, UpdateCart(cart)
                )
            } else {
                val cart = CartItem()
                cart.mSku = productId
                cart.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                cart.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

                val token = "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
                val cityName = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                if (isBundle && bundelList != null) {
                    for (i in 0 until bundelList.size) {
                        listBundlesOptions =
                            listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                                ?.toTypedArray()!!
                        option_qty = option_qty + bundelList[i].qty.toString()
                    }
                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "")
                        } else
                            option_id =
                                option_id + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "").toInt()

                    }
                    val productOption: MutableMap<String, MutableMap<String, MutableList<MutableMap<String, Any>>>> =
                        mutableMapOf()
                    val mbundle_options: MutableMap<String, MutableList<MutableMap<String, Any>>> =
                        mutableMapOf()
                    var boptionlist: MutableList<MutableMap<String, Any>> = mutableListOf();
                    for (i in 0 until bundelList.size) {
                        boptionlist.add(
                            mutableMapOf(
                                "option_id" to option_id[i],
                                "option_selections" to listOf(
                                    option_selections[i]
                                ),
                                "option_qty" to option_qty[i]
                            )
                        )

                    }
                    mbundle_options["bundle_options"] = boptionlist
                    productOption["extension_attributes"] = mbundle_options
                    cart.productOption = productOption

                }
                quickRechargeCustomer(
                    token,
                    cityName, UpdateCart(cart)
                )

            }
            popupWindow.dismiss()
        }

        // Add-to-cart path: when a token is stored it first asks for a customer cart, whose answer
        // arrives later, then sends the item to addToCartGuest or addToCartCustomer depending on
        // the saved login.
        quickaddtocart.setOnClickListener {



            if (!TextUtils.isEmpty(
                    SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)
            ) {
                createCustomerCart(
                    "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken}"

                )
            }

            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {

                val cart = CartItem()
                cart.mSku = productId
                cart.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                cart.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

                val cartId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                val cityName = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                if (isBundle && bundelList != null) {
                    for (i in 0 until bundelList.size) {
                        listBundlesOptions =
                            listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                                ?.toTypedArray()!!
                        option_qty = option_qty + bundelList[i].qty.toString()
                    }
                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "")
                        } else
                            option_id =
                                option_id + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "").toInt()

                    }
                    val productOption: MutableMap<String, MutableMap<String, MutableList<MutableMap<String, Any>>>> =
                        mutableMapOf()
                    val mbundle_options: MutableMap<String, MutableList<MutableMap<String, Any>>> =
                        mutableMapOf()
                    var boptionlist: MutableList<MutableMap<String, Any>> = mutableListOf();
                    for (i in 0 until bundelList.size) {
                        boptionlist.add(
                            mutableMapOf(
                                "option_id" to option_id[i],
                                "option_selections" to listOf(
                                    option_selections[i]
                                ),
                                "option_qty" to option_qty[i]
                            )
                        )

                    }
                    mbundle_options["bundle_options"] = boptionlist
                    productOption["extension_attributes"] = mbundle_options
                    cart.productOption = productOption

                }
                addToCartGuest(
                    cartId,
                    cityName, UpdateCart(cart)
                )
            } else {
                val cart = CartItem()
                cart.mSku = productId
                cart.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                cart.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

                val token = "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
                val cityName = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                if (isBundle && bundelList != null) {
                    for (i in 0 until bundelList.size) {
                        listBundlesOptions =
                            listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                                ?.toTypedArray()!!
                        option_qty = option_qty + bundelList[i].qty.toString()
                    }
                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "")
                        } else
                            option_id =
                                option_id + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "").toInt()

                    }
                    val productOption: MutableMap<String, MutableMap<String, MutableList<MutableMap<String, Any>>>> =
                        mutableMapOf()
                    val mbundle_options: MutableMap<String, MutableList<MutableMap<String, Any>>> =
                        mutableMapOf()
                    var boptionlist: MutableList<MutableMap<String, Any>> = mutableListOf();
                    for (i in 0 until bundelList.size) {
                        boptionlist.add(
                            mutableMapOf(
                                "option_id" to option_id[i],
                                "option_selections" to listOf(
                                    option_selections[i]
                                ),
                                "option_qty" to option_qty[i]
                            )
                        )

                    }
                    mbundle_options["bundle_options"] = boptionlist
                    productOption["extension_attributes"] = mbundle_options
                    cart.productOption = productOption

                }
                addToCartCustomer(
                    token,
                    cityName, UpdateCart(cart)
                )

            }
            popupWindow.dismiss()
        }


        popupWindow.dismiss()

        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout))

        popupWindow.isFocusable = true
        popupWindow.update()

        // Finally, show the popup window on app
        popupWindow.showAtLocation(
            findViewById<CoordinatorLayout>(R.id.root_layout), // Location to display popup window
            Gravity.CENTER, // Exact position of layout to display popup
            0, // X offset
            0 // Y offset
        )

        // Hide the background overlay when the popup is dismissed
        popupWindow.setOnDismissListener {
            // Hides the dark bgView overlay whenever this popup closes.
            findViewById<View>(R.id.bgView).visibility = View.GONE
        }
    }

    /**
     * Quick recharge for guests. On HTTP 200 it opens checkout when the returned SKU is non-empty
     * and collapses the config sheet; on 400 it shows the error body's "message". The !! throws
     * when a 200 body or its SKU is missing.
     */
    private fun quickRechargeGuest(quoteID: String, quantity: String, cartItem: UpdateCart) {
        viewModel.quickRechargeGuest(quoteID, quantity, cartItem).observe(this) { resource: Resource<Response<BagsListtResponse>> ->
            resource?.let { it ->
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                        if (it.data?.code() == 400) {
                            showLongToast(this@ProductDetailActivity, "" + JSONObject(resource?.data?.errorBody()?.string()).getString("message"))
                        }
                        if (it.data?.code() == 200) {
                            if ((it.data?.body()?.sku!!).isNotEmpty()) {
                                val intent = Intent(this, CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                            closeBottomSheets()
                        }
                    }

                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    else -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Customer counterpart of quickRechargeGuest: same 400 and 200 handling, with the bearer token
     * as the first argument and the saved city as the second.
     */
    private fun quickRechargeCustomer(accessToken: String, quantity: String, cartItem: UpdateCart) {
        viewModel.quickRechargeCustomer(accessToken, quantity, cartItem).observe(this) { resource: Resource<Response<BagsListtResponse>> ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                        if (it.data?.code() == 400) {
                            showLongToast(this@ProductDetailActivity, "" + JSONObject(resource?.data?.errorBody()?.string()).getString("message"))
                        }
                        if (it.data?.code() == 200) {
                            if ((it.data?.body()?.sku!!).isNotEmpty()) {
                                val intent = Intent(this, CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                            closeBottomSheets()                            }
                    }

                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    else -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Builds a SKU lookup for the picked option: every default option except the changed attribute
     * is kept as existing, and the picked value becomes the selection. Example: defaults
     * {"10"="1", "20"="2"} with "20" changed to "3" send attrs {"20"="3"} and confMap {"10"="1"}.
     * The guest lookup is used regardless of login, and a non-empty answer is stored and its
     * detail loaded for the saved city.
     */
    override fun configOptionSelected(optionsItem: OptionsItem, position: Int, selectedKey : String) {

        var confMap = HashMap<String, String>()
        var attrs = HashMap<String, String>()

        // Keep every default option except the one the user just changed
        for(entry in defaultConfigOptions as LinkedTreeMap<*, *>) {

            if((entry.key as String) != selectedKey) {
                // Each default key and value must be a String, since the as casts throw
                // ClassCastException otherwise.
                confMap.put(entry.key as String, entry.value as String)
            }
        }

        attrs.put(selectedKey, optionsItem.value!!)
        val options = Options(attrs, configurableId, confMap)
        val skuPojo = GetProductSkuPojo(options)

        viewModel.getGuestSkuValue(skuPojo).observe(this, Observer<Resource<Response<String>>> {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        // The !! throws when a success carries no body; an empty SKU does nothing.
                        if (it.data?.body()!!.length > 0) {

                            val currentCity:String = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
                            val sku = it.data?.body()!!
                            configurableNewSku = sku
                            getProductDetailAPI(sku, currentCity)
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

    /**
     * Notify-me popup for the detail shown in the bottom sheet. It works like the Product version:
     * email is checked by default, radios switch the visible inputs, customer contacts are
     * prefilled, and confirm needs an email or a mobile before it sends product_sku, contacts and
     * city through notifyMeCall. Dismissing it hides the bgView overlay.
     */
    fun notifyMePopUpBottomSheet(product: ProductDetailsResponse) {
        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = layoutInflater.inflate(R.layout.activity_notify_me, null)
        val popupWindow = PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= 23) {
            val slide1 = Slide()
            slide1.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slide1
            val slide2 = Slide()
            slide2.slideEdge = Gravity.END
            popupWindow.exitTransition = slide2
        }
        val mPreferred = customView.findViewById<TextView>(R.id.preferred)
        val button_cancel = customView.findViewById<Button>(R.id.notify_cancel)
        val button_confirm = customView.findViewById<Button>(R.id.notify_confirm)
        val closePopupBtn = customView.findViewById<ImageView>(R.id.x_close)

        val radio_email = customView.findViewById<RadioButton>(R.id.radio_email)
        val radio_mobile = customView.findViewById<RadioButton>(R.id.radio_mobile)
        val radio_both = customView.findViewById<RadioButton>(R.id.radio_both)
        val email_layout = customView.findViewById<LinearLayout>(R.id.email_layout)
        val mobile_layout = customView.findViewById<LinearLayout>(R.id.mobile_layout)
        val Emailedit = customView.findViewById<EditText>(R.id.email_text_edit)
        val Mobileedit = customView.findViewById<EditText>(R.id.mobile_text_edit)
        radio_email.isChecked = true

        mPreferred.setOnClickListener { mPreferred.requestFocus() }
        button_cancel.setOnClickListener { popupWindow.dismiss() }
        closePopupBtn.setOnClickListener { popupWindow.dismiss() }
        radio_email.setOnClickListener {
            email_layout.visibility = View.VISIBLE
            mobile_layout.visibility = View.GONE
        }
        radio_mobile.setOnClickListener {
            mobile_layout.visibility = View.VISIBLE
            email_layout.visibility = View.GONE
        }
        radio_both.setOnClickListener {
            mobile_layout.visibility = View.VISIBLE
            email_layout.visibility = View.VISIBLE
        }

        // Prefill contact details for a logged-in customer
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer ) {
            if ((SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken != null)) {
                if (!(SharedPrefrenceManager.getSharedPrefInstance().mobile.isNullOrEmpty())) {
                    Mobileedit.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
                }
                if (!(SharedPrefrenceManager.getSharedPrefInstance().userEmail.isNullOrEmpty())) {
                    Emailedit.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
                }
            }
        }

        // The listener keeps its own references to the inputs, the product and the popup through
        // its properties.
        button_confirm.setOnClickListener(object : View.OnClickListener {
            val emailEdit: EditText = Emailedit
            val mobileEdit: EditText = Mobileedit
            val product: ProductDetailsResponse = product
            val popupWindow: PopupWindow = popupWindow
            override fun onClick(v: View) {
                if(emailEdit.text.isNullOrEmpty() && mobileEdit.text.isNullOrEmpty()) {
                    showShortToast(this@ProductDetailActivity, "Please enter Email / Mobile")
                } else {
                    val item = DataItem()
                    dataItem.sku = product?.product_sku
                    if(!(emailEdit.text.isNullOrEmpty())) {
                        item.email = emailEdit.text.toString()
                    } else {
                        item.email = ""
                    }
                    if(!(mobileEdit.text.isNullOrEmpty())) {
                        item.mobile = mobileEdit.text.toString()
                    } else {
                        item.mobile = ""
                    }
                    dataItem = item
                    // product_sku is set on the new DataItem built just above, and the saved city
                    // is required because of the !!.
                    dataItem.sku = product?.product_sku
                    val currentCity:String = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
                    dataItem.city= currentCity

                    val request = NotifyReqData(dataItem)
                    if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer ) {
                        val customerAccessToken:String = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                        val bearerToken = "bearer $customerAccessToken"
                        notifyMeCall(bearerToken, request)
                    } else {
                        val quoteID:String = SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!
                        // Guests send their guest cart id where customers send a bearer token.
                        notifyMeCall(quoteID, request)
                    }
                    popupWindow.dismiss()
                }
            }
        })

        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout))
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout), 17, 0, 0)
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            public override fun onDismiss() {
                val bgView = findViewById<View>(R.id.bgView)
                bgView.visibility = View.GONE
            }
        })


    }

    /**
     * Buy-now for one unit of the bottom-sheet detail, using its product_sku. Guests go to
     * addToCartGuestBuyNow with the guest quote id, customers to addToCartCustomerBuyNow with a
     * bearer token, both with the saved city and vid true; any bundle options come from the
     * current bundle fields.
     */
    fun buyNowAPIBttomSheet(product: ProductDetailsResponse) {
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val cartItem = CartItem()

            cartItem.mSku = product.product_sku
            cartItem.mQty = 1

            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

            val guestcartID =  SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val cityID =  SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue


            if(isBundle) {
                if (bundelList != null) {

                    // Each bundle option is read as "{id=selection}": even entries hold the
                    // option ids, odd entries the selections.
                    for (i in 0 until bundelList?.size!!) {
                        listBundlesOptions +=
                            bundelList!!.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!

                        option_qty +=  bundelList!!.get(i)?.qty.toString()
                    }


                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections +=
                                listBundlesOptions[i].toString().replace("{", "").replace("}", "")

                        } else {
                            option_id += listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()

                        }

                    }


                    // The nested mapOf calls build the same extension_attributes.bundle_options
                    // shape in one expression, one map per bundle item.
                    val finalData = mutableMapOf<String, Any>(
                        "extension_attributes" to mutableMapOf(
                            "bundle_options" to mutableListOf<Map<String, Any>>().apply {

                                for (i in 0 until bundelList?.size!!) {
                                    add(
                                        mutableMapOf(

                                            "option_id" to option_id[i],
                                            "option_selections" to listOf(option_selections[i]),
                                            "option_qty" to option_qty[i]
                                        )
                                    )
                                }

                            }
                        )
                    )

                    cartItem.productOption = finalData
                }
            }

            addToCartGuestBuyNow(guestcartID, cityID, true, UpdateCart(cartItem))

        } else {
            val cartItem = CartItem()

            cartItem.mSku = product.product_sku

            cartItem.mQty = 1

            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID


            // The !! throws when a customer has no stored token.
            val customerAccessToken =  SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val AccessToken ="bearer "+customerAccessToken
            val cityID =  SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue


            if(isBundle) {
                if (bundelList != null) {

                    for (i in 0 until bundelList?.size!!) {
                        listBundlesOptions +=
                            bundelList!!.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!

                        option_qty +=  bundelList!!.get(i)?.qty.toString()
                    }


                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections +=
                                listBundlesOptions[i].toString().replace("{", "").replace("}", "")

                        } else {
                            option_id += listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()

                        }

                    }


                    val finalData = mutableMapOf<String, Any>(
                        "extension_attributes" to mutableMapOf(
                            "bundle_options" to mutableListOf<Map<String, Any>>().apply {

                                for (i in 0 until bundelList?.size!!) {
                                    add(
                                        mutableMapOf(

                                            "option_id" to option_id[i],
                                            "option_selections" to listOf(option_selections[i]),
                                            "option_qty" to option_qty[i]
                                        )
                                    )
                                }

                            }
                        )
                    )

                    cartItem.productOption = finalData
                }
            }

            addToCartCustomerBuyNow(AccessToken, cityID, true, UpdateCart(cartItem))

        }
    }

    /**
     * Loads the guest detail for a SKU (passed as quoteId) and city (passed as s). Each emission
     * goes to a new ProductDetailApiObserver for this activity, and a successful one also stores
     * the body in productDetail for the bottom sheet.
     */
    private fun getProductDetailAPI(quoteId: String, s: String) {
        viewModel.getProductDetail(quoteId, s).observe(this@ProductDetailActivity, Observer { resource ->
            // The bottom sheet shows the selected option's price, stock and buttons.
            ProductDetailApiObserver(this).onChanged(resource)
            if (resource.status == Resource.Status.SUCCESS) {
                productDetail = resource.data?.body()
            }
        })
    }

    /**
     * After a bottom-sheet item lands in the bag: closes the sheets and says so in a one-button
     * dialog.
     */
    private fun showSuccessBagDialog() {
        // Collapsing first means the dialog appears over the product page rather than over the
        // sheet.
        closeBottomSheets()
        AlertMessagesManager.showNormalMessageWithAction(this, getString(R.string.item_successfully_added_to_cart)) {}
    }

    /**
     * Adds one unit of the bottom-sheet detail by product_sku to the customer or guest cart.
     * Customers need a token, a saved city and userCartID; guests need guestCartID and a city, all
     * read with !!. Only a SUCCESS with HTTP 200 reacts, by closing the sheets and showing the
     * success dialog; this observer leaves the loading animation unchanged.
     */
    internal fun addToCartApiForBottomSheet(product: ProductDetailsResponse) {


        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            val customerAccessToken =  SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val AccessToken ="bearer "+customerAccessToken
            val cityID =  SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!

            val cartItem = CartItem()

            cartItem.mSku = product.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID!!

            if(isBundle) {
                if (bundelList != null) {

                    for (i in 0 until bundelList?.size!!) {
                        listBundlesOptions +=
                            bundelList!!.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!

                        option_qty +=  bundelList!!.get(i)?.qty.toString()
                    }


                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections +=
                                listBundlesOptions[i].toString().replace("{", "").replace("}", "")

                        } else {
                            option_id += listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()

                        }

                    }


                    val finalData = mutableMapOf<String, Any>(
                        "extension_attributes" to mutableMapOf(
                            "bundle_options" to mutableListOf<Map<String, Any>>().apply {

                                for (i in 0 until bundelList?.size!!) {
                                    add(
                                        mutableMapOf(

                                            "option_id" to option_id[i],
                                            "option_selections" to listOf(option_selections[i]),
                                            "option_qty" to option_qty[i]
                                        )
                                    )
                                }

                            }
                        )
                    )

                    cartItem.productOption = finalData
                }
            }

            val data: LiveData<Resource<Response<BagsListtResponse>>> =
                viewModel.addToCartCustomer(AccessToken, cityID, UpdateCart(cartItem))
            data.observe(this@ProductDetailActivity) { resource ->
                if (resource.status == Resource.Status.SUCCESS && resource.data?.code() == 200) {
                    showSuccessBagDialog()
                }
            }

        } else {
            val cartItem = CartItem()

            cartItem.mSku = product.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

            val guestcartID =  SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!
            val cityID =  SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!


            if(isBundle) {
                if (bundelList != null) {

                    for (i in 0 until bundelList?.size!!) {
                        listBundlesOptions +=
                            bundelList!!.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!

                        option_qty +=  bundelList!!.get(i)?.qty.toString()
                    }


                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections +=
                                listBundlesOptions[i].toString().replace("{", "").replace("}", "")

                        } else {
                            option_id += listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()

                        }

                    }


                    val finalData = mutableMapOf<String, Any>(
                        "extension_attributes" to mutableMapOf(
                            "bundle_options" to mutableListOf<Map<String, Any>>().apply {

                                for (i in 0 until bundelList?.size!!) {
                                    add(
                                        mutableMapOf(

                                            "option_id" to option_id[i],
                                            "option_selections" to listOf(option_selections[i]),
                                            "option_qty" to option_qty[i]
                                        )
                                    )
                                }

                            }
                        )
                    )

                    cartItem.productOption = finalData
                }
            }


            val data: LiveData<Resource<Response<BagsListtResponse>>> =
                viewModel.addToCartGuest(guestcartID, cityID, UpdateCart(cartItem))
            data.observe(this@ProductDetailActivity) { resource ->
                if (resource.status == Resource.Status.SUCCESS && resource.data?.code() == 200) {
                    showSuccessBagDialog()
                }
            }
        }
    }

    /**
     * Pre-order confirmation for the bottom-sheet detail: tapping the notice hides it, cancel
     * closes the popup, and confirm asks guests to log in or sends product_sku with the on-screen
     * quantity to the customer buy-now call.
     */
    fun preorderPopUpBottomSheet(productDetail: ProductDetailsResponse) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_preorder_notification, null)

        // Create the popupWindow
        var popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.run {
            // Set an elevation so the popupWindow shows a shadow
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                elevation = 10.0F
            }
            // Set an enter transition on M and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                enterTransition = android.transition.Slide().apply {
                    slideEdge = Gravity.TOP
                }
                // Set an exit transition
                exitTransition = android.transition.Slide().apply {
                    slideEdge = Gravity.END
                }
            }
        }
        // Get a reference for the preorder text view
        val notificationTextView = popupView.findViewById<TextView>(R.id.preorder_popup)
        notificationTextView.setOnClickListener {
            notificationTextView.visibility = View.GONE
        }
        val notifyCancel = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        notifyCancel.setOnClickListener {
            popupWindow.dismiss()
        }
        val notifyAddToCart = popupView.findViewById<Button>(R.id.notify_addtocart)
        notifyAddToCart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // isCustomer is called as a function here and read as a property elsewhere; both
                // forms reach the same saved login flag.
                if(!SharedPrefrenceManager.getSharedPrefInstance().isCustomer()){
                    AlertMessagesManager.showLoginAlert(this@ProductDetailActivity).show()
                }else {
                    val cartItem = CartItem()
                    cartItem.mSku = productDetail.product_sku
                    cartItem.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                    cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
                    val token =
                        "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                    val selectedCityValue = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                    if(isBundle && bundelList != null){
                        for (i in bundelList.indices){
                            listBundlesOptions += bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                            option_qty += bundelList[i]?.qty.toString()
                        }
                        for (i in listBundlesOptions.indices){
                            if (i % 2 != 0){
                                option_selections += listBundlesOptions[i].toString().replace("{","").replace("}","")
                            }
                            else{
                                option_id += listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()
                            }
                        }

                        val productOption: MutableMap<String, Any> = mutableMapOf()
                        val extensionAttributes: MutableMap<String, Any> = mutableMapOf()


                        var firstRow: List<Map<String, Any>> = mutableListOf()
                        for (i in bundelList.indices){
                            val name = mutableMapOf<String, Any>(
                                "option_id" to option_id[i],
                                "option_selections" to (listOf(option_selections[i])),
                                "option_qty" to option_qty[i]
                            )
                            firstRow += name
                        }
                        extensionAttributes["bundle_options"] = firstRow
                        productOption.put("extension_attributes", extensionAttributes)
                        // The bundle options end up in the same
                        // extension_attributes.bundle_options shape as the other builders.
                        cartItem.setProductOption(productOption)
                    }
                    addToCartCustomerBuyNow(token,selectedCityValue,true, UpdateCart(cartItem))

                }
                popupWindow.dismiss()
            }
        })

        // Show the popup window at the center of the root layout
        popupWindow.dismiss()

        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout))
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)

        // Set a dismiss listener for popup window
        popupWindow.setOnDismissListener { }
    }

    /**
     * Adds a related product to the customer wishlist and, on a successful 200, shows the added
     * message and tells the adapter to redraw that card's heart as set. The token is read with !!,
     * so the call throws for someone without a stored token; 400 shows the error body's "message".
     */
    override fun addtoWishlist(product: Product, position: Int) {
        val token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        viewModelRelated.addToCustomerWishList(token,product.id).observe(this, Observer {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        if (it.data is Response<*>){
                            if ((it.data as Response<*>).code() == 400){
                                showLongToast(this,"" + JSONObject((it.data as Response<*>).errorBody()?.string()!!).getString("message"))
                            }
                        }
                        if (it.data is Response<*>) {
                            if ((it.data as Response<*>).code() == 200) {
                                if ((it.data as Response<*>).isSuccessful) {
                                    showLongToast(this, getString(R.string.added_wishlist))
                                    homeProductsAdapter.wishlistChanged(position, true)
                                }
                            }
                        }
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    else -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Mirror of addtoWishlist: on a successful 200 it shows the removed message and tells the
     * adapter that card's heart is no longer set.
     */
    override fun removefromWishlist(product: Product, position: Int) {
        val token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        viewModelRelated.removeFromCustomerWishList(token,product.id).observe(this, Observer {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        if (it.data is Response<*>){
                            if ((it.data as Response<*>).code() == 400){
                                showLongToast(this,"" + JSONObject((it.data as Response<*>).errorBody()?.string()!!).getString("message"))
                            }
                        }
                        if (it.data is Response<*>) {
                            if ((it.data as Response<*>).code() == 200) {
                                if ((it.data as Response<*>).isSuccessful) {
                                    showLongToast(this, getString(R.string.removed_wishlist))
                                    homeProductsAdapter.wishlistChanged(position, false)
                                }
                            }
                        }
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    else -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }
                }
            }
        })
    }

    private fun updateWishList(sku: String){
    }

    /**
     * Copies a product's bundled products only when it has some and bundelList is still empty,
     * then marks the product as a bundle. Called twice without clearBundleList in between, the
     * second product is ignored and the first one's bundle stays.
     */
    private fun addBundleList(products: Product){
        if (!products.bundled_products.isNullOrEmpty() && bundelList.isEmpty()){
            bundelList.addAll(products.bundled_products!!)
            isBundle = true
        }
    }

    fun clearBundleList(){
        // The bundle flag and the option lists are reset on every call, even when the bundle list
        // is already empty.
        isBundle = false
        if (!bundelList.isEmpty()){
            bundelList.clear()
        }
        // Fresh empty lists replace the shared ones, so the next builder starts at index 0 and
        // option_id[i] again lines up with bundle item i.
        listBundlesOptions = mutableListOf<String>()
        option_qty = mutableListOf<String>()
        option_id = mutableListOf<Int>()
        option_selections = mutableListOf<String>()
    }

    /**
     * Each time the screen returns to the front the city label is refreshed from the saved city
     * text and the detail is reloaded for the saved city, with the customer endpoint when logged
     * in and the guest endpoint otherwise.
     */
    override fun onResume() {
        super.onResume()
        findViewById<Button>(R.id.cityInproductList).text = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValueText
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()){
            var token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            getProductDetailCustomer(token,productId, SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue)
        }else{
            getProductDetail(productId,SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue)
        }
    }

    private fun initRecyclerviewColor(){
    }

    /**
     * Collapses the config sheet; requires setUpBottomSheet to have run, and the sheet callback
     * then hides the dimming view.
     */
    fun closeBottomSheets(){
        bottomSheetConfigOptions.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
