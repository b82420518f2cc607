package com.solsato.mystore.ui.activity.productdetail

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.createSkeleton
import com.google.android.material.tabs.TabLayout
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.ColorSizePojo
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.productdetail.ConfigsListAdapter
import com.solsato.mystore.ui.adapter.productdetail.GetSelectedProduct
import com.solsato.mystore.ui.adapter.productdetail.ImageAdapter
import com.solsato.mystore.ui.adapter.productdetail.ImageSliderAdapter
import com.solsato.mystore.ui.adapter.productdetail.RelatedProductAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.home.CitiesListViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.CartViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.OptionViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.ProductDetailViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject
import retrofit2.Response

/**
 * Product detail screen. It loads a product for a guest or a signed-in customer, resolves the
 * selected configuration to a SKU, and serves as the click listener for images, related products
 * and config options.
 */
class ProductDetailActivity : BaseActivity(), RelatedProductAdapter.GetProductRelated,
    ImageAdapter.IProductImageClickListener, GetSelectedProduct, HomeProductsAdapter.ProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener {

    private lateinit var viewModel: ProductDetailViewModel
    private lateinit var viewModelOption: OptionViewModel
    private lateinit var viewModelCities: CitiesListViewModel

    private lateinit var adapterImageSlider: ImageSliderAdapter
    private lateinit var productId: String
    private lateinit var cartViewModel: CartViewModel
    private lateinit var configsListAdapter: ConfigsListAdapter
    private lateinit var skeletonProductDetail: Skeleton

    private fun setupViewModelCity() {
        // The view models come from ViewModelProviders scoped to this activity, so they survive
        // configuration changes. Each is built with the same ApiHelper-backed factory.
        viewModelCities = ViewModelProviders.of(this,
                ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(CitiesListViewModel::class.java)
        // Cities are requested as soon as the view model exists, so this must run after the
        // activity can observe LiveData.
        getCitiesList()
    }

    private fun initCartViewModel() {
        cartViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(CartViewModel::class.java)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(ProductDetailViewModel::class.java)
        // Customers get the authenticated detail call and guests the public one. Both pass the
        // stored city, which may be null.
        if (SharedPrefrenceManager.sharedPrefInstance.isCustomer()) {
            // The "bearer " prefix forms the Authorization value. The `!!` throws if the user is
            // flagged as a customer while no access token is stored.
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

    fun showSkeletonLoader() {
        findViewById<LinearLayout>(R.id.skeletonProductDetail_layout).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.ProductDetail_layout).visibility = View.GONE
        // Each call builds a new Skeleton over the placeholder view and replaces the previous
        // reference.
        skeletonProductDetail =
            findViewById<View>(R.id.products_Detail_skeleton).createSkeleton().apply {
                maskCornerRadius = 10.0F
            }
        skeletonProductDetail.showSkeleton()
    }

    fun hideSkeletonLoader() {
        // This must follow showSkeletonLoader. Otherwise skeletonProductDetail is still
        // uninitialized and this throws.
        skeletonProductDetail.showOriginal()
        findViewById<LinearLayout>(R.id.skeletonProductDetail_layout).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.ProductDetail_layout).visibility = View.VISIBLE
    }


    private fun getCustomerSkuValue(customerAccessToken: String, getProductSkuPojo: GetProductSkuPojo) {
        viewModel.getCustomerSkuValue(customerAccessToken, getProductSkuPojo)
            .observe(this, object : Observer<com.solsato.mystore.utils.Resource<Response<String>>> {
                override fun onChanged(resource: Resource<Response<String>>?) {
                    if (resource != null) {
                        when (resource.status) {
                            Status.SUCCESS -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                // The SKU response body string serves as the key for related
                                // products and, below, as the product id for a fresh detail fetch.
                                // A SUCCESS with a null body throws here.
                                getProductRelatedValues(resource.data!!.body()!!.toString())
                                val token =
                                    "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
                                // The token is re-read from preferences here rather than taken
                                // from the customerAccessToken parameter.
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


    private fun getGuestSkuValue(getProductSkuPojo: GetProductSkuPojo) {
        viewModel.getGuestSkuValue(getProductSkuPojo)
            .observe(this, object : Observer<com.solsato.mystore.utils.Resource<Response<String>>> {
                override fun onChanged(resource: Resource<Response<String>>?) {
                    if (resource != null) {
                        when (resource.status) {
                            Status.SUCCESS -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                // This is the guest variant of the same flow: related products
                                // first, then detail for the returned SKU without a token.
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
     * Every call adds another lifecycle-bound observer. Repeated calls each get their own LiveData
     * and observer.
     */
    private fun getProductDetail(productId: String, cityId: String?) {
        viewModel.getProductDetail(productId, cityId)
            .observe(this, GetProductDetailObserver(this))
    }

    private fun getProductDetailCustomer(customerAccessToken: String, productId: String, cityId: String?) {
        viewModel.getProductDetailCustomer(customerAccessToken, productId, cityId)
            .observe(this, GetProductDetailCustomerObserver(this))
    }

    internal fun setConfigList(
        configOptions: List<ColorSizePojo>?,
        defaultConfigOptions: Any?
    ) {
        // A null or empty list leaves the recycler view untouched and configsListAdapter
        // uninitialized.
        if (configOptions != null && configOptions.size > 0) {
            configsListAdapter = ConfigsListAdapter(
                applicationContext, configOptions, defaultConfigOptions,
                this@ProductDetailActivity
            )
            val configsRecyclerview = findViewById<RecyclerView>(R.id.configsRecyclerview)
            configsRecyclerview.layoutManager =
                LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
            configsRecyclerview.adapter = configsListAdapter
            // setHasFixedSize tells RecyclerView that item changes do not alter its own size,
            // which lets it skip relayout.
            configsRecyclerview.setHasFixedSize(true)
        }

    }

    private fun getSkuOptions(optionsValue: GetProductSkuPojo) {
        viewModelOption.getSkuOptions(optionsValue)
            .observe(this, object : Observer<com.solsato.mystore.utils.Resource<Response<String>>> {
                override fun onChanged(resource: Resource<Response<String>>?) {
                    if (resource != null) {
                        when (resource.status) {
                            // The response body string is passed on as the product id whose
                            // details are loaded next.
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
                            }
                        }
                    }
                }
            })
    }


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
                                    // For 400 and 500, the error body is parsed as JSON and its
                                    // "message" field is shown. Any other status code produces no
                                    // toast.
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
                                        // The English text is shown only when the saved language
                                        // equals LANGUAGE.EN; every other language gets the Arabic
                                        // text.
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
                                }
                            }

                        }
                    }
                })
    }


    private fun goBack() = findViewById<ImageView>(R.id.toolbar).setOnClickListener {
        finish()
    }

    /**
     * This only installs the click listener. Each tap adds 1 up to a ceiling of 10, so 9 becomes
     * 10 and 10 stays 10. The quantity text must parse as an Int or toInt throws.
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
        findViewById<ImageButton>(R.id.decreaseProduct).setOnClickListener {
            val value = findViewById<TextView>(R.id.QtyOfProduct).getText().toString().toInt()
            // The floor is 1, so the quantity never drops to zero through this button. With the
            // ceiling above, the range is 1..10.
            if (value > 1) {
                findViewById<TextView>(R.id.QtyOfProduct).setText((value - 1).toString())
            }
        }
    }

    fun NotifyMe(view: View) {
        // This installs a listener rather than acting on the current click. The popup opens only
        // for a non-empty productId, and productId must already be initialized.
        findViewById<Button>(R.id.btnNotifyMe).setOnClickListener {
            if (productId.isNotEmpty()) {
                notifyMePopUp(productId)
            }
        }
    }


    internal fun initRecyclerviewImageSlider() {
        // The slider starts with an empty list and is filled once product images arrive.
        adapterImageSlider = ImageSliderAdapter(ArrayList())
        findViewById<ViewPager>(R.id.ImagesViewPager).adapter = adapterImageSlider
        // Passing true for autoRefresh keeps the dot tabs in sync when the pager adapter's data
        // changes.
        findViewById<TabLayout>(R.id.tabDots_imageview)
            .setupWithViewPager(findViewById<ViewPager>(R.id.ImagesViewPager), true)


    }


}
