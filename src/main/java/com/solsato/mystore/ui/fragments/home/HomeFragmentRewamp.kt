package com.solsato.mystore.ui.fragments.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.faltenreich.skeletonlayout.Skeleton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solsato.mystore.databinding.BannerShimmerLayoutBinding
import com.solsato.mystore.databinding.BottomSheetBuynowBinding
import com.solsato.mystore.databinding.BottomSheetConfigurableOptionsBinding
import com.solsato.mystore.databinding.FragmentHomeRewampBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.takamol.cart.BundleOptions
import com.solsato.mystore.network.model.takamol.cart.CreateCartRequestBuilder
import com.solsato.mystore.ui.activity.cityList.CitiesListActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.ContentAdapter
import com.solsato.mystore.ui.adapter.home.DataAdapterViewHolder
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.onSuccessServerError

class HomeFragmentRewamp : Fragment(),
    GetSelectedMenu,
    HomePageAdapter.HomePageProductClickListener,
    HomeProductsAdapter.ProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener,
    DataAdapterViewHolder.LoadAdditionalData {

    private lateinit var binding: FragmentHomeRewampBinding
    private lateinit var bindingBannerShimmer: BannerShimmerLayoutBinding
    private lateinit var bindingBottomSheetBuynow: BottomSheetBuynowBinding
    private lateinit var bindingConfigurableOptions: BottomSheetConfigurableOptionsBinding
    private lateinit var viewModel: HomeViewModel

    private var fragmentActivity: FragmentActivity? = null
    private var homeProductsAdapter: HomeProductsAdapter? = null
    private var contentAdapter: ContentAdapter? = null
    private var configOptionsAdapter: ConfigOptionsAdapter? = null
    private var mainSkeleton: Skeleton? = null
    private var bottomSheetBuyNow: BottomSheetBehavior<ConstraintLayout>? = null
    private var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>? = null
    private var isUserCancelled = true
    private val TAG = "HomeFragmentRewamp"
    var dataItem = DataItem()
        set(value) {
            field = value
        }
    private var bundelList = ArrayList<BundleOptions>()
    var listBundlesOptions: List<Any> = emptyList()
    var option_qty: List<Any> = emptyList()
    var option_id: List<Any> = emptyList()
    var option_selections: List<Any> = emptyList()
    lateinit var defaultConfigOptions: Any
    var configurableId = ""
    var configurableNewSku = ""
    var isBundle = false
    val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentActivity = activity
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no activity reference after detaching.
        fragmentActivity = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeRewampBinding.inflate(inflater, container, false)

        // These bind views already inflated inside the main layout, so they must come after
        // inflate and share its view.
        bindingBottomSheetBuynow = BottomSheetBuynowBinding.bind(binding.bsBuynow.root)
        bindingConfigurableOptions = BottomSheetConfigurableOptionsBinding.bind(binding.bsConfig.root)
        bindingBannerShimmer = BannerShimmerLayoutBinding.bind(binding.topBannerSkeleton.root)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model must be created first, since the API calls and the refresh listener below
        // all use it.
        setupViewModel(view)
        setupUI()
        setSearchListener()
        setUpToolBar()
        updateFabVisibility()
        binding.cityName.text = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValueText
    }

    private fun setupViewModel(view: View) {
        viewModel = ViewModelProvider(
            this, ViewModelFactory(
                ApiHelper(RetrofitBuilder.apiService)
            )
        )[HomeViewModel::class.java]
        Log.v(TAG, "start:" + System.currentTimeMillis())
        // Each new view starts paging from the first page before the home content is requested.
        viewModel.pageNo = 1

        callReviewNotification()
        callCustomerSettingsApi()
        callHomePageContentAPI()

        binding.rootSwipe.setOnRefreshListener {
            callYourRefreshingMethod(binding)
            // The spinner is cleared after 1500 ms even if the refresh has not finished, so it
            // never stays up indefinitely.
            Handler(Looper.getMainLooper()).postDelayed({
                if (binding.rootSwipe.isRefreshing) {
                    binding.rootSwipe.isRefreshing = false
                }
            }, 1500)
        }
    }

    private fun setSearchListener() {
        binding.homeSearchView.setOnClickListener {
            (activity as HomeActivity).showSearchFragment(HomeActivity.SearchTrigger.Home)
        }
    }

    private fun setUpToolBar() {
        (activity as HomeActivity).setUpToolBar()
        navigateToCitiesList()
    }

    private fun navigateToCitiesList() {
        binding.llCity.setOnClickListener {
            // The tap does nothing when no city parameter is available.
            if (SharedPrefrenceManager.getSharedPrefInstance().isCityParamAvailable) {
                closeBottomSheets()
                val i = Intent(activity, CitiesListActivity::class.java)
                // Started from the activity, so the result with request code 900 reaches the
                // activity's onActivityResult, not this fragment.
                activity?.startActivityForResult(i, 900)
            }
        }
    }

    private fun callCustomerSettingsApi() {
        // Observers are tied to viewLifecycleOwner so they are removed when the view is destroyed,
        // which is why these calls start in onViewCreated and not earlier.
        viewModel.getCustomerSettings().observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        if (resource.data?.raw()?.code() == 200) {
                            // Missing limits are stored as empty strings, not null.
                            SharedPrefrenceManager.getSharedPrefInstance().maximumAddresses = resource.data?.body()?.body?.maximumAddress ?: ""
                            SharedPrefrenceManager.getSharedPrefInstance().maximumCards = resource.data?.body()?.body?.maximumCards ?: ""

                            // Check if firebase_token is changed
                            val currentFirebaseToken = SharedPrefrenceManager.getSharedPrefInstance().firebaseToken
                            val newFirebaseToken = resource.data?.body()?.body?.firebaseToken // Get the token from the response
                            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer == true) {
                                if (!newFirebaseToken.isNullOrEmpty() && newFirebaseToken != currentFirebaseToken) {
                                    // Sends the token already stored on the device, and only when
                                    // the server returned a non-empty token that differs from it.
                                    updateFirebaseToken(currentFirebaseToken)
                                }
                                // Runs for every customer on each successful settings response,
                                // whether or not the token changed.
                                createCartID()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun createCartID() {
        val createCartRequest = CreateCartRequestBuilder()
        createCartRequest.setCustomerUuid(SharedPrefrenceManager.getSharedPrefInstance().customerUuid)
        createCartRequest.setCurrencyCode("SAR")
        viewModel.getCreatedQuoteCustomer(SharedPrefrenceManager.getSharedPrefInstance().customerUuid ?: "null")
            .observe(viewLifecycleOwner) { response ->
                response?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // A null body or any non-200 code goes to the shared server-error
                            // handler, which runs only while an activity is attached.
                            if (resource.data != null && resource.data?.code() == 200) {
                                SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol = resource.data?.body()?.body?.quoteUuid
                            } else {
                                activity?.let { it1 ->
                                    onSuccessServerError(null, it1, resource)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
    }

    // Method to update the Firebase token
    private fun updateFirebaseToken(currentFirebaseToken: String?) {
        // A null stored token means no request is sent.
        currentFirebaseToken?.let {
            viewModel.sendFirebaseToken(it).observe(viewLifecycleOwner) { response ->
                response?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            if (resource.data?.raw()?.code() == 200) {
                                Log.d(TAG,"updateFirebaseToken: Success")
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isAdded){
            check()
        }
        // The flag lives on HomeActivity, so it is reset right after refreshing to make the reload
        // run once per trigger.
        if (HomeActivity.isClearAllTriggered) {
            callYourRefreshingMethod(binding)
            HomeActivity.isClearAllTriggered = false
        }
        // The review banner needs both the customer flag and isUserCancelled set to false;
        // isUserCancelled starts as true, so the banner stays hidden until it is cleared.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer_2 && !isUserCancelled){
            binding.clReviewInNotification.visibility = View.VISIBLE
        }else{
            binding.clReviewInNotification.visibility = View.GONE
        }
    }

}
