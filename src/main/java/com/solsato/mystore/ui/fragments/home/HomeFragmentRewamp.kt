/*
 * Drives the home screen. It loads the home-page content sections into a RecyclerView and answers
 * product actions coming back from the section adapters: add to cart, buy now, pre-order, quick
 * recharge, notify me, wishlist, compare and cart quantity changes. Server calls go through
 * HomeViewModel, which returns LiveData of Resource; the fragment observes each one and switches
 * on LOADING, SUCCESS and ERROR to toggle the parentLoading overlay, show toasts or start another
 * screen. Cart state such as the quote id, cart count and customer flags lives in
 * SharedPrefrenceManager, while the fragment-level bundelList holds the bundle children that the
 * request builders copy into bundleOptions, so it has to be refilled before a bundle request is
 * built. The options bottom sheet keeps defaultConfigOptions and configurableId between an option
 * pick and the product-detail reload that pick triggers, and the homeBg overlay is shown by popups
 * and sheets and hidden again in their dismiss or collapse callbacks.
 */
package com.solsato.mystore.ui.fragments.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.createSkeleton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.internal.LinkedTreeMap
import com.solsato.mystore.R
import com.solsato.mystore.databinding.BannerShimmerLayoutBinding
import com.solsato.mystore.databinding.BottomSheetBuynowBinding
import com.solsato.mystore.databinding.BottomSheetConfigurableOptionsBinding
import com.solsato.mystore.databinding.FragmentHomeRewampBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.ColorSizePojo
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.NotifyMeRequest
import com.solsato.mystore.network.model.productDetailAPI.Options
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.takamol.CommonRequestBuilder
import com.solsato.mystore.network.model.takamol.CommonResponse
import com.solsato.mystore.network.model.takamol.Content
import com.solsato.mystore.network.model.takamol.CustomerFeedback
import com.solsato.mystore.network.model.takamol.HomePage.PreOrderRequestBuilder
import com.solsato.mystore.network.model.takamol.HomePage.PriceProductRequest
import com.solsato.mystore.network.model.takamol.HomePage.PriceRequestBuilder
import com.solsato.mystore.network.model.takamol.HomePage.ProductAvailability
import com.solsato.mystore.network.model.takamol.HomePage.ProductAvailable
import com.solsato.mystore.network.model.takamol.cart.AddToCartTakamolRequestBuilder
import com.solsato.mystore.network.model.takamol.cart.BundleOptions
import com.solsato.mystore.network.model.takamol.cart.ConfigChildOptions
import com.solsato.mystore.network.model.takamol.cart.CreateCartRequestBuilder
import com.solsato.mystore.network.model.takamol.eds.ConfigOption
import com.solsato.mystore.network.model.takamol.eds.Option
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.network.model.takamol.wishlist.WishListRequestBuilder
import com.solsato.mystore.ui.activity.CompareActivity
import com.solsato.mystore.ui.activity.authentication.LoginActivity
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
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
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast
import com.solsato.mystore.utils.onSuccessServerError
import org.json.JSONObject
import retrofit2.Response

/**
 * The fragment implements the adapter callback interfaces itself, so setupUI can pass it as the
 * listener to ContentAdapter and ConfigOptionsAdapter and every product action ends up in one of
 * the override methods below.
 */
class HomeFragmentRewamp : Fragment(),
    GetSelectedMenu,
    HomePageAdapter.HomePageProductClickListener,
    HomeProductsAdapter.ProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener,
    DataAdapterViewHolder.LoadAdditionalData {
    /**
     * The main binding is assigned in onCreateView; the three bindings after it wrap included
     * layouts inside it, so they share its view tree and become valid at the same time.
     */
    private lateinit var binding: FragmentHomeRewampBinding
    private lateinit var bindingBannerShimmer: BannerShimmerLayoutBinding
    private lateinit var bindingBottomSheetBuynow: BottomSheetBuynowBinding
    private lateinit var bindingConfigurableOptions: BottomSheetConfigurableOptionsBinding
    /**
     * Created in setupViewModel with a factory over the Retrofit service; the call sites observe
     * the LiveData it returns and never hold results themselves.
     */
    private lateinit var viewModel: HomeViewModel

    /**
     * Set in onAttach and cleared in onDetach, so the asynchronous remote-config callback in check
     * can see whether an activity is still attached before it shows a dialog.
     */
    private var fragmentActivity: FragmentActivity? = null

    /**
     * Read only behind ::homeProductsAdapter.isInitialized checks in the wishlist callbacks, so
     * those callbacks skip the adapter update whenever it has not been set.
     */
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    private lateinit var contentAdapter: ContentAdapter
    private lateinit var configOptionsAdapter: ConfigOptionsAdapter
    /**
     * Created by whichever of showMainSkeleton or hideMainSkeleton runs first; showMainSkeleton
     * replaces it with a new Skeleton on each LOADING.
     */
    private lateinit var mainSkeleton: Skeleton
    /**
     * Both behaviors are attached to the included sheet roots in setupUI; closeBottomSheets
     * collapses both of them together.
     */
    private lateinit var bottomSheetBuyNow: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    /**
     * Starts true so onResume keeps the review banner hidden until callReviewNotificationAPI finds
     * a pending review and sets it to false; the banner's close icon sets it back to true.
     */
    private var isUserCancelled = true
    private val TAG = "HomeFragmentRewamp"
    /**
     * Notify-me payload used by notifyMePopUpBottomSheet, which replaces it with a new DataItem on
     * each confirm.
     */
    var dataItem = DataItem()
        set(value) {
            field = value
        }
    /**
     * Bundle children of the product currently being acted on. addBundleList fills it from a list
     * product and getProductDetail from a detail response; the request builders copy code, id and
     * qty from it when the product type is bundle.
     */
    private var bundelList = ArrayList<BundleOptions>()
    var listBundlesOptions: List<Any> = emptyList()
    var option_qty: List<Any> = emptyList()
    var option_id: List<Any> = emptyList()
    var option_selections: List<Any> = emptyList()
    /**
     * Option map of the configurable product shown in the sheet. configOptionSelectedTakamol casts
     * it to LinkedTreeMap, so it must hold the Gson-parsed map and must be set by
     * openConfigBottomSheet or getProductDetail before an option is picked.
     */
    lateinit var defaultConfigOptions: Any
    /**
     * Parent product id sent in the SKU lookup; set from product.uuid when the sheet opens and
     * from configurable_id after each detail reload.
     */
    var configurableId = ""
    /**
     * Child SKU returned by the last option lookup in configOptionSelectedTakamol.
     */
    var configurableNewSku = ""
    /**
     * Set true by addBundleList and getProductDetail when bundle children were loaded;
     * clearBundleList does not change it.
     */
    var isBundle = false
    /**
     * Remote-config instance read by check for the update flag and version, and by redirectStore
     * for the store URL.
     */
    val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Keeps the host activity in a nullable field alongside the lifecycle, because check reads it
     * from a callback that may run after the fragment has left.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentActivity = activity
    }

    override fun onDetach() {
        super.onDetach()
        fragmentActivity = null
    }

    /**
     * Inflates the main layout and binds the included bottom sheets and the banner shimmer from
     * its child roots; these bindings must exist before onViewCreated because setupUI and every
     * API observer use them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeRewampBinding.inflate(inflater, container, false)

        bindingBottomSheetBuynow = BottomSheetBuynowBinding.bind(binding.bsBuynow.root)
        bindingConfigurableOptions = BottomSheetConfigurableOptionsBinding.bind(binding.bsConfig.root)
        bindingBannerShimmer = BannerShimmerLayoutBinding.bind(binding.topBannerSkeleton.root)

        return binding.root
    }

    /**
     * The view lifecycle is not yet started here, so the observers registered in setupViewModel
     * receive nothing until after setupUI has created the adapters and sheet behaviors those
     * observers use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel(view)
        setupUI()
        setSearchListener()
        setUpToolBar()
        updateFabVisibility()
        // Shows the city label saved in preferences; callHomePageApi and updateCityText overwrite
        // it later.
        binding.cityName.text = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValueText
    }

    /**
     * Besides building the view model, this resets paging and fires the three startup loads: the
     * review banner and feedback prompt, the customer settings, which may lead to a cart quote
     * lookup, and the home content.
     */
    private fun setupViewModel(view: View) {
        viewModel = ViewModelProvider(
            this, ViewModelFactory(
                ApiHelper(RetrofitBuilder.apiService)
            )
        )[HomeViewModel::class.java]
        Log.v(TAG, "start:" + System.currentTimeMillis())
        // Paging restarts at 1 for a fresh load; callYourRefreshingMethod and clearFilterValues
        // reset it the same way.
        viewModel.pageNo = 1

        callReviewNotification()
        callCustomerSettingsApi()
        callHomePageContentAPI()

        // Pull-to-refresh runs the full reset; no observer in this class turns the spinner off, so
        // it is forced off after 1500 ms whether or not the reload has finished.
        binding.rootSwipe.setOnRefreshListener {
            callYourRefreshingMethod(binding)
            Handler(Looper.getMainLooper()).postDelayed({
                if (binding.rootSwipe.isRefreshing) {
                    binding.rootSwipe.isRefreshing = false
                }
            }, 1500)
        }
    }

    /**
     * Search is handled by the host; the cast throws if the fragment is not hosted by HomeActivity
     * or has no activity.
     */
    private fun setSearchListener() {
        binding.homeSearchView.setOnClickListener {
            (activity as HomeActivity).showSearchFragment(HomeActivity.SearchTrigger.Home)
        }
    }

    /**
     * The host configures its toolbar first, then the city selector is wired.
     */
    private fun setUpToolBar() {
        (activity as HomeActivity).setUpToolBar()
        navigateToCitiesList()
    }

    /**
     * The city picker opens only when the preference flag allows it. Both sheets are collapsed
     * first so none is left over the screen, and the picker is started through the activity with
     * request code 900, so its result is delivered to HomeActivity rather than to this fragment.
     */
    private fun navigateToCitiesList() {
        binding.llCity.setOnClickListener {
            if (SharedPrefrenceManager.getSharedPrefInstance().isCityParamAvailable) {
                closeBottomSheets()
                val i = Intent(activity, CitiesListActivity::class.java)
                activity?.startActivityForResult(i, 900)
            }
        }
    }

    /**
     * Stores the address and card limits from the settings response and then, for a logged-in
     * customer, may send a token update and requests the customer's cart quote.
     */
    private fun callCustomerSettingsApi() {
        viewModel.getCustomerSettings().observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Only an HTTP 200 is used; other codes and the LOADING and ERROR states
                        // are ignored and leave the stored limits untouched.
                        if (resource.data?.raw()?.code() == 200) {
                            // A missing limit is stored as an empty string rather than keeping the
                            // previous value.
                            SharedPrefrenceManager.getSharedPrefInstance().maximumAddresses = resource.data?.body()?.body?.maximumAddress ?: ""
                            SharedPrefrenceManager.getSharedPrefInstance().maximumCards = resource.data?.body()?.body?.maximumCards ?: ""

                            // Check if firebase_token is changed
                            val currentFirebaseToken = SharedPrefrenceManager.getSharedPrefInstance().firebaseToken
                            val newFirebaseToken = resource.data?.body()?.body?.firebaseToken // Get the token from the response
                            // Guests skip both the token comparison and the cart quote lookup.
                            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer == true) {
                                // The update is sent only when the server returned a non-empty
                                // token that differs from the stored one; the value handed to
                                // updateFirebaseToken is the stored token.
                                if (!newFirebaseToken.isNullOrEmpty() && newFirebaseToken != currentFirebaseToken) {
                                    updateFirebaseToken(currentFirebaseToken)
                                }
                                createCartID()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Looks up the customer's quote by uuid and stores its quoteUuid as cartQuoteIdTakamol, the id
     * that the add-to-cart and buy-now requests are sent against. A missing uuid is passed as the
     * text "null".
     */
    private fun createCartID() {
        val createCartRequest = CreateCartRequestBuilder()
        createCartRequest.setCustomerUuid(SharedPrefrenceManager.getSharedPrefInstance().customerUuid)
        createCartRequest.setCurrencyCode("SAR")
        viewModel.getCreatedQuoteCustomer(SharedPrefrenceManager.getSharedPrefInstance().customerUuid ?: "null")
            .observe(viewLifecycleOwner) { response ->
                response?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // Non-200 responses go to the shared server-error handler, and only
                            // while an activity is attached.
                            if (resource.data != null && resource.data?.code() == 200) {
                                // A 200 without a body stores null, and the later cart calls then
                                // skip their quote-guarded ?.let blocks and send nothing.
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
        // A null token sends nothing; the response is only logged on a 200, and any other outcome
        // is dropped silently.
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

    /**
     * Each resume reruns the remote-config update check, reloads content once if the host flagged
     * a compare clear-all, and reapplies the review banner visibility from the customer flag and
     * isUserCancelled.
     */
    override fun onResume() {
        super.onResume()
        // The update check needs the fragment attached, because its callback reads resources.
        if (isAdded){
            check()
        }
        // The shared flag is reset right after use so one clear-all causes one refresh.
        if (HomeActivity.isClearAllTriggered) {
            callYourRefreshingMethod(binding)
            HomeActivity.isClearAllTriggered = false
        }
        // The banner is shown only for a logged-in customer whose pending review has not been
        // dismissed; every other combination hides it.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer_2 && !isUserCancelled){
            binding.clReviewInNotification.visibility = View.VISIBLE
        }else{
            binding.clReviewInNotification.visibility = View.GONE
        }
    }

    // Shows the update prompt when remote config requires a newer version
    private fun check() {
        // fetch(0) asks remote config for values with a zero-second cache window, and activate
        // makes fetched values readable by the getters below; nothing happens when the fetch
        // fails.
        firebaseRemoteConfig.fetch(0).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                firebaseRemoteConfig.activate()
                val isUpdateRequired =
                    firebaseRemoteConfig.getBoolean("android_force_update_required")
                val currentVersion =
                    firebaseRemoteConfig.getString("android_force_update_current_version")
                // The versions are compared part by part as numbers.
                if (isUpdateRequired && isVersionNewer(currentVersion, "7.2.7")) {
                    // The callback can arrive well after the fetch started, so a detached,
                    // finishing or destroyed host skips the dialog rather than showing it on a
                    // dead window.
                    val activity = fragmentActivity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // The dialog's action opens the store URL held in remote config.
                        AlertMessagesManager.showNormalMessageWithAction(
                            activity,
                            resources.getString(R.string.update_app)
                        ) {
                            redirectStore()
                        }
                    }
                }
            }
        }
    }

    private fun isVersionNewer(version: String, base: String): Boolean {
        val a = version.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val b = base.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

    /**
     * Opens the remote-config URL with ACTION_VIEW; FLAG_ACTIVITY_NEW_TASK starts the viewer in
     * its own task.
     */
    fun redirectStore() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(firebaseRemoteConfig.getString("android_playstore_url"))
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Creates the sheet behaviors, adapters and click handlers. It must run before any API result
     * is delivered, because those observers call contentAdapter, configOptionsAdapter and the
     * sheet behaviors.
     */
    private fun setupUI() {

        bottomSheetBuyNow = BottomSheetBehavior.from(bindingBottomSheetBuynow.root)
        bottomSheetConfigOptions = BottomSheetBehavior.from(bindingConfigurableOptions.root)

        // Only the options sheet gets its callback here; the buy-now sheet adds its own in
        // openBuynowBottomSheet. Sliding shows the overlay and collapse hides it.
        bottomSheetConfigOptions.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.homeBg.visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.homeBg.visibility = View.VISIBLE
                // Overlay alpha tracks the slide offset, so a sheet halfway between collapsed and
                // expanded gives alpha 0.5 and a fully expanded one gives 1.
                binding.homeBg.alpha = slideOffset
            }
        })

        // Tapping the dimmed overlay collapses both sheets; preorderPopUp later sets the same
        // action again.
        binding.homeBg.setOnClickListener {
            closeBottomSheets()
        }
        //ConfigOptions Bottom Sheet
        bindingConfigurableOptions.closeConfig.setOnClickListener {
            closeBottomSheets()
        }
        bindingConfigurableOptions.configListRecyclerView.layoutManager =
            LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )

        // Starts empty; addConfigListTakamol fills it when a configurable product opens and
        // addConfigList refills it after a detail reload.
        configOptionsAdapter = ConfigOptionsAdapter(
            requireContext(),
            ArrayList<ColorSizePojo>(),
            ArrayList<ConfigOption>(),
            this
        )
        bindingConfigurableOptions.configListRecyclerView.adapter = configOptionsAdapter

        binding.rvMainContent.layoutManager = LinearLayoutManager(context)
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself on updates.
        binding.rvMainContent.setHasFixedSize(true)
        // The fragment is passed for all three listener parameters, so the section adapters call
        // back into its menu, product-click and load-additional-data methods.
        contentAdapter =
            ContentAdapter(
                requireActivity(),
                ArrayList<Content>(),
                this,
                this,
                this
            )
        binding.rvMainContent.adapter = contentAdapter

        binding.tvReviewNotification.setOnClickListener {
            onReviewNotificationClick()
        }

        // Closing the banner records the dismissal so onResume keeps it hidden until the next
        // review check reports a pending review again.
        binding.ivReviewNotificationClose.setOnClickListener {
            binding.clReviewInNotification.visibility = View.GONE
            isUserCancelled = true
        }

        // The compare screen gets the shared code list from HomeActivity; compareAddProducts caps
        // it at four and updateFabVisibility shows fabToggle only from two codes up.
        binding.fab.setOnClickListener {
            val intent = Intent(requireActivity(), CompareActivity::class.java)
            intent.putStringArrayListExtra(
                "productCodes",
                HomeActivity.productCodes
            )
            startActivity(intent)
        }
    }

    private fun onReviewNotificationClick() {
        (activity as HomeActivity).showOrderListFragment()
    }

    /**
     * Collapsing the options sheet fires its callback, which hides the overlay. Called from the
     * overlay, the close button, the city picker and after cart results.
     */
    fun closeBottomSheets() {
        bottomSheetConfigOptions.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBuyNow.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Refreshes the city label from preferences before reloading content, so the label and the
     * loaded sections reflect the same saved city.
     */
    fun callHomePageApi() {
        binding.cityName.text =
            SharedPrefrenceManager.sharedPrefInstance.selectedCityValueText
        callHomePageContentAPI()
    }

    /**
     * Runs the review banner check and the feedback prompt together; both do nothing without a
     * saved customer uuid.
     */
    fun callReviewNotification() {
        callReviewNotificationAPI()
        getCustomerFeedback()
    }

    fun callSettingsAPI() {
        callCustomerSettingsApi()
    }

    /**
     * Full reset used by pull-to-refresh, clear-all, cart quantity changes and item removal:
     * restarts paging, reloads content, empties the shared compare list and hides its button, then
     * rechecks the feedback prompt.
     */
    private fun callYourRefreshingMethod(view: FragmentHomeRewampBinding) {
        viewModel.pageNo = 1
        callHomePageContentAPI()

        //clear products code list after refresh
        HomeActivity.productCodes.clear()
        binding.fabToggle.visibility = View.GONE
        getCustomerFeedback()
    }

    /**
     * Adds one unit of a list product to the stored quote. bundelList is cleared and refilled from
     * this product first, so a bundle sends its own children; the local cart count goes up only
     * when the response echoes a non-empty productId.
     */
    private fun addtoCartAPI(product: Product) {
        clearBundleList()
        addBundleList(product)
        val addToCartTakamolRequestBuilder: AddToCartTakamolRequestBuilder =
            AddToCartTakamolRequestBuilder()

        addToCartTakamolRequestBuilder.productId = product.productId
        addToCartTakamolRequestBuilder.productCode = product.productCode
        addToCartTakamolRequestBuilder.productType = product.productType
        addToCartTakamolRequestBuilder.name = product.name
        addToCartTakamolRequestBuilder.qty = "1"
        addToCartTakamolRequestBuilder.quoteId =
            SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol

        // Bundle children are copied into new BundleOptions carrying only code, id and qty; other
        // product types send no bundleOptions.
        if (product.productType == "bundle") {
            val bundleOptions: ArrayList<BundleOptions> = ArrayList<BundleOptions>()
            for (bundleOption in 0 until bundelList.size) {
                val options = BundleOptions()
                options.productCode = bundelList[bundleOption].productCode
                options.productId = bundelList[bundleOption].productId
                options.qty = bundelList[bundleOption].qty
                Log.d(
                    TAG,
                    "addToCart: bundleOptions " + options.productCode + " " + options.productId
                )
                bundleOptions.add(options)
            }
            addToCartTakamolRequestBuilder.bundleOptions = bundleOptions
        }
        // Without a stored quote id nothing is sent and the user sees no feedback.
        SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol?.let { cartQuoteId ->
            viewModel.addToCartTakamol(cartQuoteId, addToCartTakamolRequestBuilder)
                .observe(viewLifecycleOwner) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            binding.parentLoading.visibility = View.GONE
                            // A 200 counts as added only if the body holds a non-empty productId;
                            // on any SUCCESS, 200 or not, both sheets collapse.
                            if (it.data != null && it.data!!.code() == 200) {
                                var isSuccessfullyAdd = false
                                if (it.data!!.body() != null &&
                                    it.data!!.body()!!.body != null &&
                                    it.data!!.body()!!.body!!.productId?.isNotEmpty() == true
                                ) {
                                    isSuccessfullyAdd = true
                                }
                                if (isSuccessfullyAdd) {
                                    showLongToast(
                                        requireContext(),
                                        getString(R.string.item_successfully_added_to_cart)
                                    )
                                    // The count is kept locally, +1 per successful add whatever
                                    // the quantity, and the host then redraws its badge from it.
                                    SharedPrefrenceManager.sharedPrefInstance.cartCount =
                                        SharedPrefrenceManager.sharedPrefInstance.cartCount + 1
                                    (activity as HomeActivity).showCartCount()
                                }

                                closeBottomSheets()
                            } else {
                                onSuccessServerError(null, requireActivity(), it)
                                closeBottomSheets()
                            }
                        }

                        Status.ERROR -> {
                        }
                        Status.LOADING -> {
                            binding.parentLoading.visibility = View.VISIBLE
                        }
                    }
                }
        }
    }

    /**
     * Loads the home sections with an empty request. LOADING shows the shimmer; SUCCESS hides it
     * and, on HTTP 200, hands the active sections to the adapter behind a default entry. On ERROR
     * a 406 refreshes the App Check token and retries, and any other code hides the shimmer and
     * toasts the message.
     */
    private fun callHomePageContentAPI(){
        val commonRequestBuilder  = CommonRequestBuilder()
        viewModel.getContentApi(commonRequestBuilder).observe(viewLifecycleOwner, Observer { resource ->
            when(resource.status){
                Status.SUCCESS -> {
                    hideMainSkeleton()
                    if (resource.data != null && resource.data.raw() != null) {
                        val rawResponse = resource.data.raw()

                        when (rawResponse.code()) {
                            200 -> {
                                // Default content if needed
                                val defaultContent = createDefaultContent()
                                // A null body or null content list leaves the adapter showing
                                // whatever it had before.
                                resource.data.body()?.body?.content?.let { validateActiveData(it, defaultContent) }
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    when (resource.data?.code()) {
                        // The error code is read from resource.data, so an error without a
                        // response body falls into the generic branch.
                        406 -> handle406Error() // Handle App Check error
                        else -> handleOtherErrors(resource.message ?: "Unknown error")
                    }
                }
                Status.LOADING ->{
                    showMainSkeleton()
                }
                else -> {

                }
            }
        })
    }

    /**
     * Builds an active placeholder section with empty lists and strings, zero for the numeric
     * field and "default" in one text field; validateActiveData puts it first in the adapter list.
     */
    private fun createDefaultContent(): Content {
        return Content(true, emptyList(), emptyList(), "", "", "", "", emptyList(), 0, emptyList(), "",
            "", "", "", "", "", "default", "", "", "")
    }

    /**
     * Gets an App Check token without forcing a refresh, so a cached token may be returned, stores
     * it in preferences and calls the content API again. A failed token request is only logged and
     * leaves the screen as the error left it.
     */
    private fun handle406Error() {
        // Obtain App Check Token
        FirebaseAppCheck.getInstance().getAppCheckToken(false)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result.token
                    SharedPrefrenceManager.getSharedPrefInstance().appCheckToken = token
                    // Retry the API call
                    callHomePageContentAPI()
                    Log.d(TAG, "onCreate: App Check Token: $token")
                } else {
                    // Handle error
                    Log.e(TAG, "Failed to get App Check token", task.exception)
                }
            }
    }

    /**
     * Shows the review banner with the server text when reviewPending is true, and hides and
     * clears it otherwise, setting isUserCancelled to match so onResume reapplies the same state.
     * A non-200 hides the banner but leaves isUserCancelled unchanged.
     */
    private fun callReviewNotificationAPI(){
        val uuid = SharedPrefrenceManager.getSharedPrefInstance().customerUuid
        // Guests without a uuid make no call, so the banner keeps its current state.
        if (!uuid.isNullOrEmpty()) {
            viewModel.getReviewNotification(uuid)
                .observe(viewLifecycleOwner, Observer { resource ->
                    resource?.let {
                        when (resource.status) {
                            Status.SUCCESS -> {
                                if (resource.data != null && resource.data.code() == 200) {
                                    val responseBody  = resource.data.body()?.body
                                    if (responseBody!=null && responseBody.reviewPending){
                                        binding.clReviewInNotification.visibility = View.VISIBLE
                                        binding.tvReviewNotification.text = responseBody.notificationContent
                                        isUserCancelled = false
                                    }
                                    else{
                                        isUserCancelled = true
                                        binding.clReviewInNotification.visibility = View.GONE
                                        binding.tvReviewNotification.text = ""
                                    }
                                } else {
                                    binding.clReviewInNotification.visibility = View.GONE
                                    binding.tvReviewNotification.text = ""
                                }
                            }
                            else ->{

                            }
                        }
                    }
                })
        }
    }

    /**
     * When the server returns a non-empty feedback URL, a popup is shown. The positive action
     * acknowledges with callNextApi(true) and opens FeedBackWebView with the URL and customer
     * uuid; the other action reports false. A missing or empty URL shows nothing.
     */
    private fun getCustomerFeedback(){
        val uuid = SharedPrefrenceManager.getSharedPrefInstance().customerUuid
        if (!uuid.isNullOrEmpty()) {
            viewModel.getCustomerFeedback(uuid)
                .observe(viewLifecycleOwner, Observer { resource ->
                    resource?.let {
                        when (resource.status) {
                            Status.SUCCESS -> {
                                if (resource.data != null && resource.data.code() == 200) {
                                    val feedbackURL  = resource.data.body()?.body?.feedbackUrl
                                    if (!feedbackURL.isNullOrEmpty()){
                                         AlertMessagesManager.showFeedbackPopUp(requireContext()," ",requireContext()
                                             .resources.getString(R.string.feedback),{
                                                 resource.data?.body()?.body?.feedbackUrl?.let {
                                                     callNextApi(uuid,true)
                                                 }
                                                 val intent = Intent(requireContext(), FeedBackWebView::class.java)
                                                 intent.putExtra("HOME_FEEDBACK_URL",resource.data?.body()?.body?.feedbackUrl)
                                                 intent.putExtra("HOME_CUSTOMER_ID",uuid)
                                                 startActivity(intent)
                                         },{
                                             callNextApi(uuid,false)
                                         })
                                    }
                                }
                            }
                            else ->{

                            }
                        }
                    }
                })
        }
    }

    /**
     * Saves whether the customer accepted the feedback prompt; the result is only logged, success
     * or failure, and nothing changes on screen.
     */
    fun callNextApi(customerUuid: String,acknowledge:Boolean){
        val customerFeedback = CustomerFeedback()
        customerFeedback.customerUuid = customerUuid
        customerFeedback.customerAcknowledged = acknowledge
        viewModel.saveFeedback(customerFeedback).observe(viewLifecycleOwner, Observer {
            it?.let { resource ->
                when(resource.status){
                    Status.SUCCESS -> {
                        if (resource.data != null && resource.data.code() == 200) {
                            Log.d(TAG, "callNextApi: Success")
                        }else{
                            Log.d(TAG, "callNextApi: Failure")
                        }
                    }
                    else -> {

                    }
                }
            }
        })
    }

    /**
     * Builds the adapter list as the default section, when given, followed by the sections whose
     * active flag is true, in server order. Example: three sections flagged true, false, true give
     * four items: default, first, third.
     */
    private fun validateActiveData(
        data: List<Content>,
        defaultContent: Content?
    ) {

        val activeContentList = ArrayList<Content?>()

        defaultContent?.let {
            activeContentList.add(defaultContent)
        }

        for (i in data.indices) {
            if (data[i].active) {
                activeContentList.add(data[i])
            }
        }

        contentAdapter.setData(activeContentList)
    }

    // Wraps an iterator so it can be used in a for loop
    private fun <T> iterate(i: Iterator<T>): Iterable<T> {
        return object : Iterable<T> {
            override fun iterator(): Iterator<T> = i
        }
    }

    /**
     * Builds one price line per product with quantity 1, copying code, id, type and the internal
     * transfer flag, then hands the request to loadPrice. Lines are added through products?.add,
     * so if the builder's list is null the request goes out with no lines.
     */
    fun loadProductsExtention(
        products: List<Product>,
        homeProductsAdapter: HomeProductsAdapter
    ) {
        val priceRequest = PriceRequestBuilder()

        for (i in products.indices) {
            val priceRequestProduct = PriceProductRequest()
            priceRequestProduct.productCode = products[i].productCode
            priceRequestProduct.productId = products[i].productId
            priceRequestProduct.quantity = 1
            priceRequestProduct.productType = products[i].productType
            priceRequestProduct.internalTransferEnabled = products[i].internalTransferEnabled
            priceRequest.products?.add(priceRequestProduct)
        }
        loadPrice(products, priceRequest, homeProductsAdapter)
    }

    /**
     * Splits products into pre-order and regular ones and checks both at once: regular ones
     * through callCheckAvailabilityHomePage, pre-order ones through
     * callCheckAvailabilityPreorderTakamol with the saved city lmd value. Bundle and configurable
     * entries carry their children, and a configurable child that is itself a bundle carries its
     * bundle children. After both calls succeed, updateProducts copies the pre-order quantities
     * back into the product objects and asks the adapter to redraw.
     */
    fun loadProductsAvailabilityExtension(
        products: List<Product>,
        homeProductsAdapter: HomeProductsAdapter,
        viewLifecycleOwner: LifecycleOwner
    ) {
        // preOrder is nullable; only an explicit true counts as pre-order, while null and false go
        // to the regular check.
        val preOrderProducts = products.filter { it.preOrder == true }
        val takamolProducts = products.filter { it.preOrder != true }
        val product = ProductAvailability()
        // Regular lines copy identifiers and internalTransferEnabled; product types other than
        // bundle and configurable send no children.
        product.products =
            ArrayList(takamolProducts.map {
                ProductAvailable().apply {
                    this.productCode = it.productCode
                    this.productId = it.productId
                    this.productType = it.productType
                    this.internalTransferEnabled = it.internalTransferEnabled
                    when (it.productType) {
                        "bundle" -> {
                            this.bundleProducts = it.bundleProducts?.map { child ->
                                BundleOptions().apply {
                                    this.productCode = child.productCode
                                    this.productId = child.productId
                                    this.productUuid = child.productUuid
                                    this.productType = child.productType
                                }
                            }?.toCollection(ArrayList())

                        }

                        "configurable" -> {
                            this.childProducts = it.childProducts?.map { child ->
                                ConfigChildOptions().apply {
                                    this.productCode = child.productCode
                                    this.productId = child.productId
                                    this.productUuid = child.productUuid
                                    this.productType = child.productType
                                    this.internalTransferEnabled = child.internalTransferEnabled
                                    if (child.productType == "bundle") {
                                        this.bundleProducts = child.bundleProducts?.map { bundle ->
                                            BundleOptions().apply {
                                                this.productCode = bundle.productCode
                                                this.productId = bundle.productId
                                                this.productType = bundle.productType
                                                this.productUuid = bundle.productUuid
                                            }
                                        }?.toCollection(ArrayList())

                                    }

                                }
                            }?.toCollection(ArrayList())
                        }
                    }
                }
            })
        // Pre-order lines reuse the price-line type with quantity 1, and the request adds the
        // city's lmd value from preferences.
        val body = PreOrderRequestBuilder().apply {
            this.lmd = SharedPrefrenceManager.sharedPrefInstance.selectedCityLMDValue

            this.products = ArrayList(preOrderProducts.map {
                PriceProductRequest().apply {
                    this.productCode = it.productCode
                    this.productId = it.productId
                    this.quantity = 1
                    this.productType = it.productType
                    when (it.productType) {
                        "bundle" -> {
                            this.bundleProducts = it.bundleProducts?.map { child ->
                                BundleOptions().apply {
                                    this.productCode = child.productCode
                                    this.productId = child.productId
                                    this.productUuid = child.productUuid
                                    this.productType = child.productType
                                }
                            }?.toCollection(ArrayList())

                        }

                        "configurable" -> {
                            this.childProducts = it.childProducts?.map { child ->
                                ConfigChildOptions().apply {
                                    this.productCode = child.productCode
                                    this.productId = child.productId
                                    this.productUuid = child.productUuid
                                    this.productType = child.productType
                                    this.internalTransferEnabled = child.internalTransferEnabled
                                    if (child.productType == "bundle") {
                                        this.bundleProducts = child.bundleProducts?.map { bundle ->
                                            BundleOptions().apply {
                                                this.productCode = bundle.productCode
                                                this.productId = bundle.productId
                                                this.productUuid = bundle.productUuid
                                                this.productType = bundle.productType
                                            }
                                        }?.toCollection(ArrayList())

                                    }

                                }
                            }?.toCollection(ArrayList())
                        }
                    }
                }
            })
        }
        // Both flags start false and each is set by its own observer; whichever response arrives
        // second runs the merge, and the first one's call to updateProducts returns without doing
        // anything.
        var availablePreOrder = false
        var availableTakamol = false
        // Holds the pre-order products returned by the server; updateProducts reads it through the
        // closure.
        val preOrderProductsFilter = mutableListOf<Product>()

        // Copies the pre-order quantities into the products once both availability checks succeeded
        fun updateProducts(
            filteredPreOrderProducts: List<Product>,
            products: List<Product>,
            homeProductsAdapter: HomeProductsAdapter
        ) {
            // A check whose response is not successful never sets its flag, so the adapter gets no
            // availability redraw from this load.
            if (availablePreOrder && availableTakamol) {
                // Products are matched by productId; if the server returns the same id twice,
                // associateBy keeps the last one. Products not in the map keep their current
                // quantity.
                val preOrderProductMap = filteredPreOrderProducts.associateBy { it.productId }

                products.forEach { product ->
                    preOrderProductMap[product.productId]?.let { filteredProduct ->
                        product.quantity = filteredProduct.quantity

                        // Bundle and configurable children are matched by productId inside the
                        // matched product, and a configurable child that is a bundle has its own
                        // bundle children matched one level deeper.
                        if (product.productType.equals("bundle")) {
                            filteredProduct.bundleProducts?.forEach { filteredBundle ->
                                product.bundleProducts?.forEach { bundleProduct ->
                                    if (bundleProduct.productId == filteredBundle.productId) {
                                        bundleProduct.quantity = filteredBundle.quantity
                                    }
                                }
                            }
                        } else if (product.productType.equals("configurable")) {
                            filteredProduct.childProducts?.forEach { filteredChild ->
                                product.childProducts?.forEach { childProduct ->
                                    if (childProduct.productId == filteredChild.productId) {
                                        childProduct.quantity = filteredChild.quantity
                                        if (childProduct.productType.equals("bundle")) {
                                            filteredChild.bundleProducts?.forEach { filteredBundle ->
                                                childProduct.bundleProducts?.forEach { bundleProduct ->
                                                    if (bundleProduct.productId == filteredBundle.productId) {
                                                        bundleProduct.quantity =
                                                            filteredBundle.quantity
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }

                }
                // The adapter receives the full list, regular and pre-order products together,
                // after the quantities are copied.
                homeProductsAdapter.showAvailability(products)
            }

        }

        // The clear-all button is rewired on each availability load: it empties the compare list,
        // shows a toast, hides the toggle and runs the full refresh.
        var clButton = binding.btnClearAll
        clButton.setOnClickListener {
            HomeActivity.productCodes.clear()
            activity?.showShortToast("Compare Items Cleared")
            binding.fabToggle.visibility = View.GONE
            callYourRefreshingMethod(binding)
        }
        // The lifecycle owner here is the method parameter, which shadows the viewLifecycleOwner
        // property. Only isSuccessful is read; the regular check's body is not used, so the redraw
        // relies on quantities already in the products.
        viewModel.callCheckAvailabilityHomePage(product).observe(viewLifecycleOwner) {
            if (it.data?.isSuccessful == true) {
                availableTakamol = true
                updateProducts(preOrderProductsFilter, products, homeProductsAdapter)
            }
        }
        viewModel.callCheckAvailabilityPreorderTakamol(body).observe(viewLifecycleOwner) {
            if (it.data?.isSuccessful == true) {
                // The list is cleared before refilling so repeated emissions do not duplicate
                // entries. It holds the answered pre-order products, whose quantities are copied.
                preOrderProductsFilter.clear()
                // orEmpty turns a missing body or product list into an empty list, so the merge
                // then copies no quantities.
                preOrderProductsFilter.addAll(it.data?.body()?.body?.products.orEmpty())
                availablePreOrder = true
                updateProducts(preOrderProductsFilter, products, homeProductsAdapter)
            }
        }
    }

    /**
     * Sends the price request and, on a successful HTTP response, asks the adapter to redraw with
     * the same product list; the price response body is not read here.
     */
    private fun loadPrice(
        product: List<Product>,
        priceRequestBuilder: PriceRequestBuilder,
        homeProductsAdapter: HomeProductsAdapter
    ) {
        viewModel.callPriceTakamol(priceRequestBuilder).observe(viewLifecycleOwner) {
            if (it.data?.isSuccessful == true) {
                homeProductsAdapter.showAvailability(product)
            }
        }
    }

    /**
     * Hides the content list and masks the banner shimmer layout; a new Skeleton is created on
     * each LOADING and replaces the previous reference.
     */
    fun showMainSkeleton() {
        binding.rvMainContent.visibility = View.INVISIBLE // Hide original main content
        mainSkeleton =
            bindingBannerShimmer.root.createSkeleton().apply {
                maskCornerRadius = 5f
            }

        // Show the skeleton
        mainSkeleton.showSkeleton()
    }

    /**
     * Reached on SUCCESS and on non-406 errors; when no LOADING came first, a skeleton is created
     * so showOriginal has something to act on. The shimmer root then goes GONE and the content
     * list becomes visible.
     */
    fun hideMainSkeleton() {

        if (!::mainSkeleton.isInitialized) {
            mainSkeleton =
                bindingBannerShimmer.root.createSkeleton().apply {
                    maskCornerRadius = 5f
                }

        }

        mainSkeleton.showOriginal()
        bindingBannerShimmer.root.visibility = View.GONE
        binding.rvMainContent.visibility = View.VISIBLE
    }

    /**
     * Menu taps from the section adapters open the browse screen in the host at the chosen
     * position.
     */
    override fun getSelectedMenu(selectedMenu: String, position: Int) {
        (activity as HomeActivity).showBrowseFragment(selectedMenu, position)
    }

    /**
     * Posts the quick-recharge request against the stored quote. A 400 toasts the server's
     * message, and a 200 with a non-empty productId opens checkout; nothing is sent when no quote
     * id is stored.
     */
    private fun quickRechargeCustomer(data: AddToCartTakamolRequestBuilder) {
        SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol?.let { quoteId ->
            viewModel.quickRechargeTakamol(
                quoteId,
                data
            ).observe(
                viewLifecycleOwner
            ) {
                // Null emissions are dropped before the status switch.
                it ?: return@observe
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.parentLoading.visibility = View.GONE
                        if (it.data?.code() == 400) {
                            val message =
                                JSONObject(it.data?.errorBody()?.string()).getString("message")
                            requireContext().showLongToast(
                                message.plus(
                                    ""
                                )
                            )
                        }
                        if (it.data?.code() == 200) {
                            if (it.data?.body()?.body?.productId!!.isNotEmpty()) {
                                startActivity(
                                    Intent(requireContext(), CheckOutActivity::class.java)
                                )
                            }
                        }
                    }
                    Status.LOADING -> {
                        binding.parentLoading.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {}
                }
            }
        }
    }

    /**
     * Same add flow as addtoCartAPI but built from a product-detail response after an option
     * change, using product_sku as the id and item_inventory_code as the code. It does not reset
     * bundelList, so it sends the bundle children getProductDetail loaded for this SKU.
     */
    private fun addToCartApiForBottomSheet(product: ProductDetailsResponse) {
        val data = AddToCartTakamolRequestBuilder()
        data.productId = product.product_sku
        data.productCode = product.item_inventory_code
        data.productType = product.type
        data.name = product.name
        data.qty = "1"

        data.quoteId = SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol
        if (product.type == "bundle") {
            val bundleOptionRequest = ArrayList<BundleOptions>()
            for (bundlePosition in 0 until bundelList.size) {
                val bundleOptions = BundleOptions()
                bundleOptions.productCode = bundelList[bundlePosition].productCode
                bundleOptions.productId = bundelList[bundlePosition].productId
                bundleOptions.qty = bundelList[bundlePosition].qty
                Log.d(
                    TAG,
                    "addToCart: bundleOptions " + bundleOptions.productCode + " " + bundleOptions.productId
                )
                bundleOptionRequest.add(bundleOptions)
            }
            data.bundleOptions = bundleOptionRequest
        }


        // Success handling matches addtoCartAPI: the count goes up only with a non-empty
        // productId, and the sheets collapse on any SUCCESS.
        SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol?.let { quoteId ->
            viewModel.addToCartTakamol(
                quoteId,
                data
            ).observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.parentLoading.visibility = View.GONE
                        if (it.data?.code() == 200) {
                            it.data.body()?.let { res ->
                                if (res.body?.productId?.isNotEmpty() == true) {
                                    requireContext().showLongToast(
                                        getString(R.string.item_successfully_added_to_cart)
                                    )
                                    SharedPrefrenceManager.sharedPrefInstance.cartCount =
                                        SharedPrefrenceManager.sharedPrefInstance.cartCount + 1
                                    (activity as HomeActivity).showCartCount()
                                }
                            }
                            closeBottomSheets()
                        } else {
                            onSuccessServerError(
                                null,
                                requireActivity(),
                                it
                            )
                            closeBottomSheets()
                        }
                    }
                    Status.LOADING -> {
                        binding.parentLoading.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {

                    }
                }
            }
        }

    }

    /**
     * Builds the same request as addToCartApiForBottomSheet but passes it to
     * addToCartCustomerBuyNow, which opens checkout instead of raising the cart count.
     */
    private fun buyNowAPIBttomSheet(product: ProductDetailsResponse) {
        val data = AddToCartTakamolRequestBuilder()
        data.productId = product.product_sku
        data.productCode = product.item_inventory_code
        data.productType = product.type
        data.name = product.name
        data.qty = "1"
        data.quoteId = SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol
        if (product.type == "bundle") {
            val bundleOptionRequest = ArrayList<BundleOptions>()
            for (bundlePosition in 0 until bundelList.size) {
                val bundleOptions = BundleOptions()
                bundleOptions.productCode = bundelList[bundlePosition].productCode
                bundleOptions.productId = bundelList[bundlePosition].productId
                bundleOptions.qty = bundelList[bundlePosition].qty
                Log.d(
                    TAG,
                    "addToCart: bundleOptions " + bundleOptions.productCode + " " + bundleOptions.productId
                )
                bundleOptionRequest.add(bundleOptions)
            }
            data.bundleOptions = bundleOptionRequest
        }
        addToCartCustomerBuyNow(data)
    }

    /**
     * Buy-now for a list product: clears and refills bundelList from the product, builds a
     * one-unit request against the stored quote and passes it to addToCartCustomerBuyNow.
     */
    private fun buyNowAPI(product: Product) {
        clearBundleList()
        addBundleList(product)
        val data = AddToCartTakamolRequestBuilder()
        data.productId = product.productId
        data.productCode = product.productCode
        data.productType = product.productType
        data.name = product.name
        data.qty = "1"
        data.quoteId = SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol
        if (product.productType == "bundle") {
            val bundleOptionRequest = ArrayList<BundleOptions>()
            for (bundlePosition in 0 until bundelList.size) {
                val bundleOptions = BundleOptions()
                bundleOptions.productCode = bundelList[bundlePosition].productCode
                bundleOptions.productId = bundelList[bundlePosition].productId
                bundleOptions.qty = bundelList[bundlePosition].qty
                Log.d(
                    TAG,
                    "addToCart: bundleOptions " + bundleOptions.productCode + " " + bundleOptions.productId
                )
                bundleOptionRequest.add(bundleOptions)
            }
            data.bundleOptions = bundleOptionRequest
        }
        addToCartCustomerBuyNow(data)
    }

    /**
     * Calls buyNowTakamol with the flag true against the stored quote. A 400 toasts the server's
     * message; a 200 with a non-empty productId opens CheckOutActivity, and any 200 collapses the
     * sheets. The buy-now and pre-order paths in this class end here.
     */
    private fun addToCartCustomerBuyNow(data: AddToCartTakamolRequestBuilder) {
        SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol?.let { quoteId ->
            viewModel.buyNowTakamol(
                quoteId,
                data,
                true
            ).observe(
                viewLifecycleOwner // LifecycleOwner
            ) {
                // Null emissions are dropped before the status switch.
                it ?: return@observe
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.parentLoading.visibility = View.GONE
                        if (it.data?.code() == 400) {
                            val message =
                                JSONObject(it.data?.errorBody()?.string()).getString("message")
                            requireContext().showLongToast(
                                message.plus(
                                    ""
                                )
                            )
                        }
                        if (it.data?.code() == 200) {
                            (it.data).body()?.let { res ->
                                if (res.body?.productId?.isNotEmpty() == true) {
                                    startActivity(
                                        Intent(requireContext(), CheckOutActivity::class.java)
                                    )
                                }
                            }
                            closeBottomSheets()
                        }
                    }
                    Status.LOADING -> {
                        binding.parentLoading.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                    }
                }
            }
        }
    }

    /**
     * Confirmation popup for pre-ordering the SKU shown in the options sheet when the cart already
     * holds items. Confirm sends it through addToCartCustomerBuyNow for a logged-in customer or
     * shows the login alert otherwise, and closes the popup in both cases.
     */
    private fun preorderPopUpBottomSheet(product: ProductDetailsResponse) {
        val inflater: LayoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.activity_preorder_notification, null)
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        var popupWindow = PopupWindow(popupView, width, height)
        popupWindow.elevation = 10.0F
        val slideIn = Slide()
        slideIn.slideEdge = Gravity.TOP
        popupWindow.enterTransition = slideIn
        val slideOut = Slide()
        slideOut.slideEdge = Gravity.END
        popupWindow.exitTransition = slideOut

        val textVieww = popupView.findViewById<TextView>(R.id.preorder_popup)

        val btnnot = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val btnaddtocart = popupView.findViewById<Button>(R.id.notify_addtocart)

        textVieww.setOnClickListener {
            textVieww.setTextColor(Color.RED)
        }

        // The overlay is shown before the popup and hidden again by the dismiss listener set at
        // the end.
        binding.homeBg.visibility = View.VISIBLE

        btnnot.setOnClickListener {

            popupWindow?.dismiss()
        }
        btnaddtocart.setOnClickListener {
            if (SharedPrefrenceManager.sharedPrefInstance.isCustomer_2) {
                val data = AddToCartTakamolRequestBuilder()
                data.productId = product.product_sku
                data.productCode = product.item_inventory_code
                data.productType = product.type
                data.name = product.name
                data.qty = "1"

                data.quoteId = SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol
                if (product.type == "bundle") {
                    val bundleOptionRequest = ArrayList<BundleOptions>()
                    for (bundlePosition in 0 until bundelList.size) {
                        val bundleOptions = BundleOptions()
                        bundleOptions.productCode = bundelList[bundlePosition].productCode
                        bundleOptions.productId = bundelList[bundlePosition].productId
                        bundleOptions.qty = bundelList[bundlePosition].qty
                        Log.d(
                            TAG,
                            "addToCart: bundleOptions " + bundleOptions.productCode + " " + bundleOptions.productId
                        )
                        bundleOptionRequest.add(bundleOptions)
                    }
                    data.bundleOptions = bundleOptionRequest
                }
                addToCartCustomerBuyNow(data)
            } else {
                AlertMessagesManager.showLoginAlert(requireActivity())
            }
            popupWindow?.dismiss()
        }
        // dismiss on a window that is not yet showing has no effect; the delayed transition
        // animates the next layout change under the root layout.
        popupWindow?.dismiss()
        TransitionManager.beginDelayedTransition(binding.colRootLayoutHome as ViewGroup)
        // A focusable popup takes touches and the back key, so back dismisses it and runs the
        // dismiss listener; update applies the flag before showAtLocation places the popup at the
        // centre of the root.
        popupWindow!!.isFocusable = true
        popupWindow!!.update()
        popupWindow!!.showAtLocation(
            binding.colRootLayoutHome,
            Gravity.CENTER,
            0,
            0
        )

        popupWindow.setOnDismissListener { binding.homeBg.visibility = View.GONE }
    }

    /**
     * Pre-order confirmation for a list product, reached from the options sheet's pre-order button
     * when the cart has items. Confirm checks isCustomer() before building the one-unit request
     * for addToCartCustomerBuyNow and shows the login alert for guests; the popup closes either
     * way.
     */
    private fun preorderPopUp(product: Product) {
        val inflater =  requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_preorder_notification, null)


        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)

        popupWindow.elevation = 10f


        val slideIn = Slide()
        slideIn.setSlideEdge(Gravity.TOP)
        popupWindow.enterTransition = slideIn
        val slideOut = Slide()
        slideOut.setSlideEdge(Gravity.END)
        popupWindow?.exitTransition = slideOut


        val preorderNotice = popupView.findViewById<TextView>(R.id.preorder_popup)
        val cancelBtn: Button = popupView.findViewById(R.id.notify_cancel_addtocart)
        val addToCartBtn: Button = popupView.findViewById(R.id.notify_addtocart)


        preorderNotice.setOnClickListener {
            preorderNotice.setTextColor(Color.RED)
        }

        cancelBtn.setOnClickListener {
            popupWindow.dismiss()
        }

        // The overlay tap is reset here to collapse the sheets; it does not dismiss the popup,
        // which closes through its own buttons or back.
        binding.homeBg.setOnClickListener {
            closeBottomSheets()
        }
        binding.homeBg.visibility = View.VISIBLE
        addToCartBtn.setOnClickListener {
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
                AlertMessagesManager.showLoginAlert((requireActivity() as Activity?)!!)
            } else {

                val addToCartRequestBuilder = AddToCartTakamolRequestBuilder()
                addToCartRequestBuilder.productId = product.productId
                addToCartRequestBuilder.productCode = product.productCode
                addToCartRequestBuilder.productType = product.productType
                addToCartRequestBuilder.name = product.name
                addToCartRequestBuilder.qty = "1"
                addToCartRequestBuilder.quoteId = SharedPrefrenceManager.getSharedPrefInstance()
                    .getCartQuoteIdTakamol()
                if (product.productType.equals("bundle")) {
                    val bundleOptionList = ArrayList<BundleOptions>()
                    for (i in 0 until bundelList.size) {
                        val bundleOptions = BundleOptions()
                        bundleOptions.productCode = bundelList[i].productCode
                        bundleOptions.productId = bundelList[i].productId
                        bundleOptions.qty = bundelList[i].qty
                        Log.d(
                            TAG,
                            "addToCart: bundleOptions " + bundleOptions.productCode + " " + bundleOptions.productId
                        )
                        bundleOptionList.add(bundleOptions)
                    }
                    addToCartRequestBuilder.bundleOptions = bundleOptionList
                }
                addToCartCustomerBuyNow(addToCartRequestBuilder)
            }
            popupWindow.dismiss()
        }
        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(binding.colRootLayoutHome)
        popupWindow.isFocusable = true
        popupWindow?.update()
        popupWindow?.showAtLocation(binding.colRootLayoutHome, Gravity.CENTER, 0, 0)
        popupWindow.setOnDismissListener(PopupWindow.OnDismissListener {
            binding.homeBg.visibility = View.GONE
        })

    }

    /**
     * Products without config options go straight to addtoCartAPI; configurable ones open the
     * options sheet in add-to-cart mode.
     */
    override fun addToCart(product: Product, position: Int) {
        if (product.configOptions == null || product.configOptions.isEmpty()) {
            addtoCartAPI(product)
        } else {
            openConfigBottomSheet(true, product, position)
        }
    }

    override fun notifyMe(product: Product, position: Int) {
        this.notifyMePopUp(product)
    }

    /**
     * Simple products with items already in the cart get a confirmation popup first and go
     * straight to buy-now with an empty cart. Configurable products open the sheet in checkout
     * mode with no cart check.
     */
    override fun buyNow(product: Product, position: Int) {
        if (product.configOptions == null || product.configOptions.isEmpty()) {
            val cartCount = SharedPrefrenceManager.getSharedPrefInstance().getCartCount()
            if (cartCount > 0){
                buyNowPopUp(product, position)
            }else{
                buyNowAPI(product)
            }
        } else {
            openConfigBottomSheet(false, product, position)
        }
    }

    /**
     * Notify-me popup for the SKU currently shown in the options sheet. Email is preselected and
     * the radio buttons only toggle which input row is visible; a logged-in customer with a token
     * gets both fields prefilled. What is sent is whatever the two fields hold, visible or not.
     */
    private fun notifyMePopUpBottomSheet(product: ProductDetailsResponse) {
        val inflater =  requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_notify_me, null)

        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)

        popupWindow.elevation = 10f


        val slideIn = Slide()
        slideIn.setSlideEdge(Gravity.TOP)
        popupWindow.enterTransition = slideIn
        val slideOut = Slide()
        slideOut.setSlideEdge(Gravity.END)
        popupWindow?.exitTransition = slideOut


        val preference = popupView.findViewById<TextView>(R.id.preferred)
        val cancelBtn: Button = popupView.findViewById(R.id.notify_cancel)
        val xCloseBtn: ImageView = popupView.findViewById(R.id.x_close)
        val emailRadioBtn: RadioButton = popupView.findViewById(R.id.radio_email)
        val mobileRadioBtn: RadioButton = popupView.findViewById(R.id.radio_mobile)
        val emailLayout: LinearLayout = popupView.findViewById(R.id.email_layout)
        val mobileLayout: LinearLayout = popupView.findViewById(R.id.mobile_layout)
        val bothRadioBtn: RadioButton = popupView.findViewById(R.id.radio_both)
        val confirmBtn: Button = popupView.findViewById(R.id.notify_confirm)
        val mobileTextEditView: EditText = popupView.findViewById(R.id.mobile_text_edit)
        val emailTextEditView: EditText = popupView.findViewById(R.id.email_text_edit)

        emailRadioBtn.isChecked = true

        preference.setOnClickListener {
            preference.setTextColor(Color.RED)
        }

        cancelBtn.setOnClickListener {
            popupWindow.dismiss()
        }

        xCloseBtn.setOnClickListener {
            popupWindow.dismiss()
        }
        emailRadioBtn.setOnClickListener {
            emailLayout.visibility = View.VISIBLE
            mobileLayout.visibility = View.GONE
        }
        mobileRadioBtn.setOnClickListener {
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.GONE
        }
        bothRadioBtn.setOnClickListener {
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.VISIBLE
        }
        binding.homeBg.visibility = View.VISIBLE

        if(SharedPrefrenceManager.getSharedPrefInstance().isCustomer()
            && SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken() != null)
        {
            if(!SharedPrefrenceManager.getSharedPrefInstance()
                    .getMobile().isNullOrEmpty()
            ) {
                mobileTextEditView.setText(SharedPrefrenceManager.getSharedPrefInstance()
                    .getMobile())
            }
            if(!SharedPrefrenceManager.getSharedPrefInstance()
                    .getUserEmail().isNullOrEmpty()
            ) {
                emailTextEditView.setText(SharedPrefrenceManager.getSharedPrefInstance()
                    .getUserEmail())
            }
        }

        // Both fields empty shows a toast and returns without dismissing, so the user can fill
        // them in; otherwise the payload is sent and the popup closes.
        confirmBtn.setOnClickListener {
            //ALERT USER FOR INPUT IF BOTH FIELDS ARE EMPTY
            if (mobileTextEditView.text.isNullOrEmpty() && emailTextEditView.text.isNullOrEmpty()) {
                requireContext().showShortToast("Please enter Email / Mobile")
                return@setOnClickListener
            } else {


                dataItem = DataItem().apply {
                    this@HomeFragmentRewamp.dataItem.sku = product.product_sku
                    if (!mobileTextEditView.text.isNullOrEmpty()) {
                        mobile = mobileTextEditView.text.toString()
                    } else {
                        mobile = ""
                    }
                    if (!emailTextEditView.text.isNullOrEmpty()) {
                        email = emailTextEditView.text.toString()
                    } else {
                        email = ""
                    }

                }
                dataItem.sku = product.product_sku
                dataItem.city =
                    SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()!!
                // Customers send "bearer " plus their access token as the token argument; guests
                // send the guest cart id in its place.
                val notifyReqData = NotifyReqData(dataItem)
                if(SharedPrefrenceManager.getSharedPrefInstance().isCustomer()){
                    val userToken = SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken()!!
                    notifyMeCall("bearer $userToken", notifyReqData)
                }
                else{
                    val guestQuoteId = SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID()!!
                    notifyMeCall(guestQuoteId, notifyReqData)
                }

            }
            popupWindow.dismiss()
        }

        TransitionManager.beginDelayedTransition(binding.colRootLayoutHome)
        popupWindow.isFocusable = true
        popupWindow?.update()
        popupWindow?.showAtLocation(binding.colRootLayoutHome, Gravity.CENTER, 0, 0)

        popupWindow.setOnDismissListener(PopupWindow.OnDismissListener {
            binding.homeBg.visibility = View.GONE
        })
    }

    /**
     * List-product version of the notify-me popup, sending productCode as the sku. Here an empty
     * submission toasts and still closes the popup, and the DataItem is local rather than stored
     * in dataItem.
     */
    private fun notifyMePopUp(product: Product) {
        val inflater =  requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_notify_me, null)

        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)

        popupWindow.elevation = 10f


        val slideIn = Slide()
        slideIn.setSlideEdge(Gravity.TOP)
        popupWindow.enterTransition = slideIn
        val slideOut = Slide()
        slideOut.setSlideEdge(Gravity.END)
        popupWindow?.exitTransition = slideOut


        val preference = popupView.findViewById<TextView>(R.id.preferred)
        val cancelBtn: Button = popupView.findViewById(R.id.notify_cancel)
        val xCloseBtn: ImageView = popupView.findViewById(R.id.x_close)
        val emailRadioBtn: RadioButton = popupView.findViewById(R.id.radio_email)
        val mobileRadioBtn: RadioButton = popupView.findViewById(R.id.radio_mobile)
        val emailLayout: LinearLayout = popupView.findViewById(R.id.email_layout)
        val mobileLayout: LinearLayout = popupView.findViewById(R.id.mobile_layout)
        val bothRadioBtn: RadioButton = popupView.findViewById(R.id.radio_both)
        val confirmBtn: Button = popupView.findViewById(R.id.notify_confirm)
        val mobileTextEditView: EditText = popupView.findViewById(R.id.mobile_text_edit)
        val emailTextEditView: EditText = popupView.findViewById(R.id.email_text_edit)

        emailRadioBtn.isChecked = true

        preference.setOnClickListener {
            preference.setTextColor(Color.RED)
        }

        cancelBtn.setOnClickListener {
            popupWindow.dismiss()
        }

        xCloseBtn.setOnClickListener {
            popupWindow.dismiss()
        }
        emailRadioBtn.setOnClickListener {
            emailLayout.visibility = View.VISIBLE
            mobileLayout.visibility = View.GONE
        }
        mobileRadioBtn.setOnClickListener {
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.GONE
        }
        bothRadioBtn.setOnClickListener {
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.VISIBLE
        }
        binding.homeBg.visibility = View.VISIBLE

        if(SharedPrefrenceManager.getSharedPrefInstance().isCustomer()
            && SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken() != null)
        {
            if(!SharedPrefrenceManager.getSharedPrefInstance()
                    .getMobile().isNullOrEmpty()
            ) {
                mobileTextEditView.setText(SharedPrefrenceManager.getSharedPrefInstance()
                    .getMobile())
            }
            if(!SharedPrefrenceManager.getSharedPrefInstance()
                    .getUserEmail().isNullOrEmpty()
            ) {
                emailTextEditView.setText(SharedPrefrenceManager.getSharedPrefInstance()
                    .getUserEmail())
            }
        }

        confirmBtn.setOnClickListener {
            val dataItem = DataItem().apply {
                sku = product.productCode
                if (!mobileTextEditView.text.isNullOrEmpty()) {
                    mobile = mobileTextEditView.text.toString()
                } else {
                    mobile = ""
                }
                if (!emailTextEditView.text.isNullOrEmpty()) {
                    email = emailTextEditView.text.toString()
                } else {
                    email = ""
                }
                city = SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()!!
            }
            //ALERT USER FOR INPUT IF BOTH FIELDS ARE EMPTY
            if (mobileTextEditView.text.isNullOrEmpty() && emailTextEditView.text.isNullOrEmpty()) {
                requireContext().showShortToast("Please enter Email / Mobile")
            } else {
                val notifyReqData = NotifyReqData(dataItem)
                if(SharedPrefrenceManager.getSharedPrefInstance().isCustomer()){
                    val userToken = SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken()!!
                    notifyMeCall("bearer $userToken", notifyReqData)
                }
                else{
                    val guestQuoteId = SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID()!!
                    notifyMeCall(guestQuoteId, notifyReqData)
                }

            }
            popupWindow.dismiss()
        }

        TransitionManager.beginDelayedTransition(binding.colRootLayoutHome)
        popupWindow.isFocusable = true
        popupWindow?.update()
        popupWindow?.showAtLocation(binding.colRootLayoutHome, Gravity.CENTER, 0, 0)


        popupWindow.setOnDismissListener(PopupWindow.OnDismissListener {
            binding.homeBg.visibility = View.GONE
        })
    }

    private fun notifyMePopUpClick (email: EditText, phone: EditText, ctx: HomeFragmentRewamp, product: Product, it: PopupWindow, subscribe1: View) {
        if (email.text.isNullOrEmpty() && phone.text.isNullOrEmpty()) {
            showShortToast(requireContext(),"Please enter Email / Mobile")
        } else {
            ctx.dataItem.sku = product?.productId
            ctx.dataItem = DataItem()

            if(!email.text.isNullOrEmpty()) {
                ctx.dataItem.email = email.text.toString()

            } else {
                ctx.dataItem.email = ""
            }

            if(!phone.text.isNullOrEmpty()) {
                ctx.dataItem.mobile = phone.text.toString()

            }else {
                ctx.dataItem.mobile = ""
            }

            ctx.dataItem.sku = product?.productId
            ctx.dataItem.city = SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()!!
            val notifyReqData  = NotifyReqData(ctx.dataItem)

            if(SharedPrefrenceManager.getSharedPrefInstance().isCustomer_2) {
                ctx?.notifyMeCall("bearer " + SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken()!!,notifyReqData)
            } else {
                ctx?.notifyMeCall(SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID()!!,notifyReqData)

            }
           it?.dismiss()

        }

    }

    /**
     * Shown by quickRecharge when the cart already has items: one button runs the quick-recharge
     * flow, the other adds the product to the cart instead, and each closes the popup.
     */
    private fun quickchargepopup(product : Product) {

        val inflater = requireContext().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_quickcharge_notification, null)

        // create the popup window
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width , height)
        popupWindow.elevation = 10.0F
        val slideIn = Slide()
        slideIn.slideEdge = Gravity.TOP
        popupWindow.enterTransition = slideIn

        // Slide animation for popup window exit transition
        val slideOut = Slide()
        slideOut.slideEdge = Gravity.END
        popupWindow.exitTransition = slideOut

        // dismiss the popup window when touched
        val buttonClose = popupView.findViewById<ImageView>(R.id.x_close_quick)
        val buttonBuy = popupView.findViewById<Button>(R.id.quick_checkout)
        val buttonAddToCart = popupView.findViewById<Button>(R.id.quick_addtocart)

        buttonClose.setOnClickListener {
            popupWindow.dismiss()
        }
        buttonBuy.setOnClickListener{
            quickRechargeAPI(product)
            popupWindow.dismiss()

        }
        buttonAddToCart.setOnClickListener{
            addtoCartAPI(product)
            popupWindow.dismiss()

        }
        // The overlay stays visible until the popup's dismiss listener hides it.
        binding.homeBg.visibility = View.VISIBLE
        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(binding.colRootLayoutHome)
        popupWindow.setFocusable(true)
        popupWindow.update()


        popupWindow.showAtLocation(binding.colRootLayoutHome, Gravity.CENTER, 0, 0)
        popupWindow.setOnDismissListener(PopupWindow.OnDismissListener {
            binding.homeBg.setVisibility(View.GONE)
        })

    }

    /**
     * Posts the notify-me subscription with the given token string. 400 and 500 toast the server's
     * message field; 200 toasts a fixed confirmation, in English when the saved device language
     * matches LANGUAGE.EN and in the other message otherwise. Other codes show nothing.
     */
    private fun notifyMeCall(token: String, data: NotifyReqData) {
        viewModel.notifyMeAPI(token, data).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.parentLoading.visibility = View.GONE
                        val data = it.data
                        if (data != null && data.code()==400) {
                            val jsonObj = JSONObject(data.errorBody()!!.string())
                            showLongToast(requireContext(), "${jsonObj.getString("message")}")

                        }
                        if (data != null && data.code()==500) {
                            val jsonObj = JSONObject(data.errorBody()!!.string())
                            showLongToast(requireContext(), "${jsonObj.getString("message")}")

                        }

                        if (data != null && data.code()==200) {

                            if (SharedPrefrenceManager.getSharedPrefInstance()
                                    .getDeviceLanguage() == LANGUAGE.EN.savedName
                            ) {


                                showLongToast(
                                    requireContext(),
                                    "Great We will notify you once the product is back in stock!"
                                )
                            } else {

                                showLongToast(
                                    requireContext(),
                                    "سنقوم بإبلاغك بمجرد توفر هذا المنتج"
                                )
                            }
                        }
                    }
                    Status.LOADING -> {
                        binding.parentLoading.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Opens the options sheet for a configurable product, or collapses it if already expanded, and
     * wires its buttons to that product. addtoCart sets the main button's label, and the click
     * handler later compares that label to choose add-to-cart or buy-now, so the label text is the
     * mode flag.
     */
    private fun openConfigBottomSheet(addtoCart: Boolean, product: Product, position: Int) {

        // A tap while the sheet is expanded collapses it, yet the rest of the method still rebinds
        // the sheet to the tapped product.
        bottomSheetConfigOptions.state =
            if (bottomSheetConfigOptions.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }

        // The total shows currency code, a space and final_price; a null part prints as the text
        // null.
        bindingConfigurableOptions.tvTotal.text = "" +product.currencyCode +" " +product.final_price

        // defaultConfigOptions must be non-null here, or the !! throws.
        defaultConfigOptions = product.defaultConfigOptions!!
        configurableId = product.uuid.toString()
        // Pre-order products show only the pre-order button; for the rest only the pre-order
        // button is hidden and the other two keep their last visibility.
        if(product.preOrder == true) {
            bindingConfigurableOptions.btnAddCart.visibility = View.GONE
            bindingConfigurableOptions.btnNotifyMeBottom.visibility = View.GONE
            bindingConfigurableOptions.btnpreOrderBottom.visibility = View.VISIBLE

        }else {
            bindingConfigurableOptions.btnpreOrderBottom.visibility = View.GONE

        }
        if (addtoCart)
            bindingConfigurableOptions.btnAddCart.text = getString(R.string.add_to_cart)
        else
            bindingConfigurableOptions.btnAddCart.text = getString(R.string.check_out)


        product.configOptions?.let {
            configOptionsAdapter.addConfigListTakamol(
                it,
                product.defaultConfigOptions
            )
        }
        // bundelList is reset and reloaded from this product so the sheet's buttons send its
        // bundle children.
        clearBundleList()
        addBundleList(product)
        bindingConfigurableOptions.btnAddCart.setOnClickListener {


            if(bindingConfigurableOptions.btnAddCart.text == getString(R.string.add_to_cart)) {
                addtoCartAPI(product)
            } else {
                buyNowAPI(product)

            }
        }
        bindingConfigurableOptions.btnNotifyMeBottom.setOnClickListener {
            notifyMePopUp(product)
        }
        // Pre-order needs a logged-in customer; with items in the cart a confirmation popup comes
        // first, and with an empty cart the one-unit request goes straight to
        // addToCartCustomerBuyNow.
        bindingConfigurableOptions.btnpreOrderBottom.setOnClickListener {
            if(!SharedPrefrenceManager.getSharedPrefInstance().isCustomer_2) {
                AlertMessagesManager.showLoginAlert(requireActivity())

            } else if (SharedPrefrenceManager.getSharedPrefInstance().getCartCount() > 0) {
                preorderPopUp(product)
            } else {
                val requestAddToCartTakamol = AddToCartTakamolRequestBuilder()
                requestAddToCartTakamol.productId = product.productId
                requestAddToCartTakamol.productCode = product.productCode
                requestAddToCartTakamol.productType = product.productType
                requestAddToCartTakamol.name = product.name
                requestAddToCartTakamol.qty =  "1"
                requestAddToCartTakamol.quoteId = SharedPrefrenceManager.getSharedPrefInstance().getCartQuoteIdTakamol()

                if(product.productType == "bundle") {
                    // create bundles object
                    val bundles = ArrayList<BundleOptions>()
                    for( value in 0 until bundelList.size) {
                        val bundlesObj = BundleOptions()
                        bundlesObj.productCode = bundelList.get(value).productCode
                        bundlesObj.productId= bundelList.get(value).productId
                        bundlesObj.qty= bundelList.get(value).qty
                        Log.d(TAG, "addToCart: bundleOptions ${bundlesObj.productCode} ${bundlesObj.productId}")
                        bundles.add(bundlesObj)
                    }

                    requestAddToCartTakamol.bundleOptions = bundles
                }
                addToCartCustomerBuyNow(requestAddToCartTakamol)
            }

        }
    }

    /**
     * Empties bundelList and the related option lists together, and only when bundelList has
     * items; with an empty bundelList the option lists are left as they are.
     */
    private fun clearBundleList() {
        if(bundelList.isNotEmpty()) {
            bundelList.clear()
            listBundlesOptions = emptyList<Any>()
            option_qty = emptyList<Any>()
            option_id = emptyList<Any>()
            option_selections = emptyList<Any>()
        }
    }

    /**
     * Copies the product's bundle children only into an empty bundelList, so callers clear it
     * first; called twice without clearing, it keeps the first product's children.
     */
    private fun addBundleList(product: Product) {
        if(!product.bundleProducts.isNullOrEmpty() && bundelList.isEmpty()) {
            bundelList.addAll(product.bundleProducts!!)
            isBundle = true


        }
    }

    /**
     * Second add-to-cart entry from the product adapter: it reloads the bundle children and goes
     * through addToCart(product), which creates a cart first when the stored quote id is the text
     * "null".
     */
    override fun addToCartProds(product: Product, position: Int) {
        clearBundleList()
        addBundleList(product)
        addToCart(product)
    }

    /**
     * Opens the notify-me dialog and, on submit, sends a NotifyMeRequest with the email as its
     * single address plus the WhatsApp value; the remaining callback arguments are ignored.
     */
    override fun notifyMeApiCall(
        product: Product,
        position: Int,
    ) {
        val (alertDialog, _) =
            AlertMessagesManager.showAlertDialogNotifyMe(
                requireContext(),
                resources.getString(R.string.Please_choose_your_preferred_way_to_communicate_with_you),
            ) { email, whatsapp, _, _, _ ->
                val emailAddress = arrayListOf(email)
                val notifyMeRequest =
                    NotifyMeRequest(
                        email = email,
                        productId = product.productId.toString(),
                        productName = product.name,
                        whatsapp = whatsapp,
                        emailAddresses = emailAddress,
                    )
                notifyAPI(notifyMeRequest)
            }
        alertDialog.show()
    }

    /**
     * Observed with the fragment itself as owner, so the observer lasts until the fragment is
     * destroyed rather than its view. A 200 toasts the server message when present; other codes go
     * to the shared error handler.
     */
    internal fun notifyAPI(notifyMeRequest: NotifyMeRequest) {
        viewModel.notifyme(notifyMeRequest).observe(this) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        this.binding.parentLoading.visibility = View.GONE
                        if ((resource.data != null) && (resource.data.code() == 200)) {
                            val resource = resource.data.body()?.body
                            resource?.message?.let {
                                activity?.let { it1 ->
                                    it1.showShortToast(it)
                                }
                            }
                        } else {
                            onSuccessServerError(null, requireActivity(), resource)
                        }
                    }

                    Status.LOADING -> {
                        this.binding.parentLoading.visibility = View.VISIBLE
                    }

                    Status.ERROR -> {
                    }
                }
            }
        }
    }

    /**
     * A null quote id ignores the call; otherwise the item is removed from that quote.
     */
    override fun deleteItemFromCart(
        quoteItemUuid: String,
        quoteUuid: String?,
    ) {
        quoteUuid?.let {
            removeCustomerItemFromCart(quoteItemUuid, it)
        }
    }

    /**
     * remove item from customer cart
     * */
    private fun removeCustomerItemFromCart(
        quoteItemUuid: String,
        quoteUuid: String,
    ) {
        // On 200 it toasts and runs the full refresh so the sections drop the removed item; other
        // codes go to the shared error handler while an activity is attached.
        viewModel.deleteItemFromCartTakamol(quoteUuid, quoteItemUuid).observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        if ((resource.data != null) && (resource.data.code() == 200)) {
                            Toast.makeText(
                                context,
                                getString(R.string.successfully_removed),
                                Toast.LENGTH_SHORT,
                            ).show()
                            callYourRefreshingMethod(binding)
                        } else {
                            activity?.let { it1 ->
                                onSuccessServerError(null, it1, resource)
                            }
                        }
                    }

                    else -> 0
                }
            }
        }
    }

    /**
     * Sends the product's quantity minus one for its quote item, so qty 3 sends "2" and qty 1
     * sends "0". A null qty becomes the text null, and a product without quoteItemUuid sends
     * nothing.
     */
    override fun decrementProduct(
        product: Product,
        position: Int,
    ) {
        val updateCart =
            AddToCartTakamolRequestBuilder().apply {
                productId = product.productId
                productCode = product.productCode
                productType = product.productType
                name = product.name
                qty = product.qty?.minus(1).toString()
                quoteUuid =
                    SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol
            }
        product.quoteItemUuid?.let { updateCartTakamol(it, updateCart) }
    }

    /**
     * Same as decrementProduct with plus one, so qty 3 sends "4".
     */
    override fun incrementProduct(
        product: Product,
        position: Int,
    ) {
        val updateCart =
            AddToCartTakamolRequestBuilder().apply {
                productId = product.productId
                productCode = product.productCode
                productType = product.productType
                name = product.name
                qty = product.qty?.plus(1).toString()
                quoteUuid =
                    SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol
            }
        product.quoteItemUuid?.let { updateCartTakamol(it, updateCart) }
    }

    /**
     * On 200 the whole home content is reloaded so the sections show the new quantity; other codes
     * go to the shared error handler, and ERROR is only logged.
     */
    private fun updateCartTakamol(
        quoteItemUuid: String,
        updateCart: AddToCartTakamolRequestBuilder,
    ) {
        viewModel.updateItemCartTakamol(quoteItemUuid, updateCart).observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        when (resource.data?.code()) {
                            200 -> {
                                callYourRefreshingMethod(binding)
                            }

                            else -> {
                                activity?.let { it1 -> onSuccessServerError(null, it1, resource) }
                            }
                        }
                    }
                    Status.ERROR -> {
                        Log.v("ERROR ", resource.message.toString())
                    }
                    else -> 0
                }
            }
        }
    }

    /**
     * add to cart api call
     * */
    fun addToCart(product: Product) {
        // Unlike the other builders, this one takes the item name from productName and each bundle
        // child's qty from its quantity field instead of qty.
        val addToCartRequestBuilder =
            AddToCartTakamolRequestBuilder().apply {
                productId = product.productId
                productCode = product.productCode
                productType = product.productType
                name = product.productName.toString()
                qty = "1"
                quoteId = SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol
            }
        if (product.productType == "bundle") {
            val modifiableBundleOptions =
                ArrayList<BundleOptions>()
                    .apply {
                        // repeat runs once per bundle child, and each new BundleOptions adds
                        // itself to the list being built through the apply receivers.
                        repeat(bundelList.size) {
                            BundleOptions().apply {
                                productCode = bundelList[it].productCode
                                productId = bundelList[it].productId
                                qty = bundelList[it].quantity
                                Log.d(
                                    TAG,
                                    "addToCart: bundleOptions $productCode $productId",
                                )
                                add(this)
                            }
                        }
                    }
            addToCartRequestBuilder.bundleOptions = modifiableBundleOptions
        }
        addToCartTakamol(addToCartRequestBuilder)
    }

    /**
     * Only when the stored quote id is the exact text "null" is a customer cart created first and
     * its quoteUuid stored before the add; any other stored value goes straight to
     * addToCartTakamolQuoteCheck.
     */
    private fun addToCartTakamol(addToCartTakamolRequestBuilder: AddToCartTakamolRequestBuilder) {
        if (SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol != "null") {
            addToCartTakamolQuoteCheck(addToCartTakamolRequestBuilder)
        } else {
            val createCart =
                CreateCartRequestBuilder().apply {
                    customerUuid =
                        SharedPrefrenceManager.getSharedPrefInstance().customerUuid
                    currencyCode = "SAR"
                }
            viewModel.createCustomerCartTakamol(createCart).observe(this) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            if ((resource.data != null) && (resource.data.code() == 200)) {
                                SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol =
                                    resource.data?.body()?.body?.quoteUuid
                                addToCartTakamolQuoteCheck(addToCartTakamolRequestBuilder)
                            } else {
                                onSuccessServerError(null, requireActivity(), resource)
                            }
                        }

                        else -> 0
                    }
                }
            }
        }
    }

    /**
     * Adds to the stored quote and raises the local count on any 200, without the productId check
     * that the other add paths use; non-200 goes to the shared error handler.
     */
    private fun addToCartTakamolQuoteCheck(addToCartTakamolRequestBuilder: AddToCartTakamolRequestBuilder) {
        SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol?.let {
            viewModel.addToCartTakamol(it, addToCartTakamolRequestBuilder).observe(
                this,
            ) {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.parentLoading.visibility = View.GONE
                        if ((it.data != null) && (it.data.code() == 200)) {
                            SharedPrefrenceManager.getSharedPrefInstance()
                                .cartCount = SharedPrefrenceManager
                                .getSharedPrefInstance().cartCount + 1
                            (activity as HomeActivity).showCartCount()
                        } else {
                            it.data?.code()
                            onSuccessServerError(null, requireActivity(), it)
                        }
                    }

                    Status.LOADING -> {
                        binding.parentLoading.visibility = View.VISIBLE
                    }

                    Status.ERROR -> {
                    }
                }
            }
        }
    }

    /**
     * Logged-in customers go straight to the buy-now checks; others first see the buy-now sheet
     * offering login or guest checkout.
     */
    override fun buyNowProds(
        product: Product,
        position: Int,
    ) {
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer_2) {
            buyNowCoreLogic(product, position)
        } else {
            openBuynowBottomSheet(product, position)
        }
    }

    /**
     * An empty cart proceeds directly to the config check; items already in the cart show the
     * confirmation popup, whose confirm runs the same check.
     */
    private fun buyNowCoreLogic(
        product: Product,
        position: Int,
    ) {
        if (SharedPrefrenceManager.getSharedPrefInstance().cartCount == 0) {
            checkBuyNowConfigLogic(product, position)
        } else {
            buyNowPopUp(product,position)
        }
    }

    /**
     * Configurable products open the options sheet in checkout mode; others are bought at once
     * through buyNowAPI.
     */
    private fun checkBuyNowConfigLogic(
        product: Product,
        position: Int,
    ) {
        if (!product.configOptions.isNullOrEmpty()) {
                openConfigBottomSheet(false, product, position)
        } else {
            buyNowAPI(product)

        }
    }

    /**
     * Toggles the login-or-guest sheet and rewires its buttons to the given product. Each button
     * toggles the sheet too, so from the expanded state it collapses; login then starts
     * LoginActivity and the guest button continues with buyNowCoreLogic for the same product.
     */
    private fun openBuynowBottomSheet(product: Product, position: Int) {
        bottomSheetBuyNow.state = if (bottomSheetBuyNow.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED

        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
        // This callback mirrors the options sheet's: the overlay fades with the slide and hides on
        // collapse.
        bottomSheetBuyNow.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.homeBg.visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.homeBg.visibility = View.VISIBLE
                binding.homeBg.alpha = slideOffset
            }

        })

        bindingBottomSheetBuynow.loginBtn.setOnClickListener {
            bottomSheetBuyNow.state =
                if (bottomSheetBuyNow.state == BottomSheetBehavior.STATE_EXPANDED) {
                    BottomSheetBehavior.STATE_COLLAPSED

                } else {
                    BottomSheetBehavior.STATE_EXPANDED
                }

            val intent = Intent(context, LoginActivity::class.java)
            activity?.startActivity(intent)
        }
        bindingBottomSheetBuynow.contAsGuestBtn.setOnClickListener {
            bottomSheetBuyNow.state =
                if (bottomSheetBuyNow.state == BottomSheetBehavior.STATE_EXPANDED) {
                    BottomSheetBehavior.STATE_COLLAPSED

                } else {
                    BottomSheetBehavior.STATE_EXPANDED
                }

            buyNowCoreLogic(product, position)
        }
        bindingBottomSheetBuynow.btnCancel.setOnClickListener {
            bottomSheetBuyNow.state =
                if (bottomSheetBuyNow.state == BottomSheetBehavior.STATE_EXPANDED) {
                    BottomSheetBehavior.STATE_COLLAPSED

                } else {
                    BottomSheetBehavior.STATE_EXPANDED
                }
        }


    }

    /**
     * Confirmation popup reusing the pre-order layout: confirm hands the product to
     * checkBuyNowConfigLogic and closes the popup, cancel only closes it. The overlay stays
     * visible until dismissal.
     */
    private fun buyNowPopUp(product: Product, position: Int) {
        val inflater: LayoutInflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater    //   the layout of the popup window
        val popupView: View =
            inflater.inflate(R.layout.activity_preorder_notification, null)    // Initialize a new instance of popup window
        val popupWindow = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )    // Set an elevation value for popup window

        popupWindow.elevation = 10.0f    // Animate a slide in for popup window at top of the screen

        val slideIn = Slide()
        slideIn.slideEdge = Gravity.TOP
        popupWindow.enterTransition = slideIn    // Animate a slide out for popup window at end of the screen

        val slideOut = Slide()
        slideOut.slideEdge = Gravity.END
        popupWindow.exitTransition = slideOut


        val cancelTV = popupView.findViewById<TextView>(R.id.preorder_popup)
        val notifycancelbtn = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val notifyadd = popupView.findViewById<Button>(R.id.notify_addtocart)
        cancelTV.setOnClickListener {
            cancelTV.setTextColor(Color.RED)
        }
        notifycancelbtn.setOnClickListener {
            popupWindow.dismiss()
        }
        binding.homeBg.visibility = View.VISIBLE
        notifyadd.setOnClickListener {
            checkBuyNowConfigLogic(product, position)
            popupWindow.dismiss()
        }
        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(binding.colRootLayoutHome as ViewGroup)
        popupWindow.isFocusable = true    // Finally, show the popup window at the center of the root layout

        popupWindow.update()
        popupWindow.showAtLocation(binding.colRootLayoutHome, Gravity.CENTER, 0, 0)
        popupWindow.setOnDismissListener {
            binding.homeBg.visibility = View.GONE
        }
    }

    /**
     * Adds the product to the customer's wishlist by uuid and product id. On 200 it toasts the
     * server message and, if the products adapter is set, marks the position as wished; non-200
     * goes to the shared error handler.
     */
    override fun addtoWishlist(product: Product, position: Int) {
        val wishListRequest = WishListRequestBuilder().apply {
            customerUuid = SharedPrefrenceManager.getSharedPrefInstance().customerUuid
            productId = product.productId
        }
        val observer: LiveData<Resource<Response<CommonResponse>>> =
            viewModel.addToCustomerWishList(wishListRequest)
        observer.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.parentLoading.visibility = View.GONE
                    if (it?.data?.code() == 200) {
                        if (it.data.isSuccessful) {
                            it.data.body()?.body?.message?.let { message ->
                                requireActivity().showShortToast(message)
                            }
                        }
                        if (::homeProductsAdapter.isInitialized) homeProductsAdapter.wishlistChanged(position, true)


                    } else {
                        onSuccessServerError(null, requireActivity(), it)
                    }

                }
                Status.LOADING -> {
                    binding.parentLoading.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

    /**
     * Removes by the product's uuid with a bearer header, and sends nothing when the uuid is null.
     * A 400 toasts the server message; a successful 200 toasts and clears the wished mark at the
     * position.
     */
    override fun removefromWishlist(product: Product, position: Int) {
        val authtoken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        val uuId = product.uuid
        uuId?.let {
            val observer: LiveData<Resource<Response<CommonResponse>>> =
                viewModel.removeFromCustomerWishList(authtoken, uuId)
            observer.observe(viewLifecycleOwner) {
                when (it?.status) {
                    Status.SUCCESS -> {
                        binding.parentLoading.visibility = View.GONE
                        if (it?.data?.code() == 400) {
                            requireContext().showLongToast("" + JSONObject(it?.data?.errorBody()?.string()).getString(
                                "message"
                            ))
                        }
                        if (it?.data?.code() == 200) {
                            if (it.data.isSuccessful) {
                                requireContext().showLongToast(getString(R.string.removed_wishlist))
                                if (::homeProductsAdapter.isInitialized) homeProductsAdapter.wishlistChanged(position, false)
                            }
                        }

                    }
                    Status.LOADING -> {
                        binding.parentLoading.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
        }


    }

    // pre order flow
    override fun preOrderProds(product: Product, position: Int) {
        // Configurable products open the sheet in checkout mode; simple ones get a confirmation
        // popup when the cart has items and go straight to buy-now otherwise.
        if (!product.configOptions.isNullOrEmpty()) {
            openConfigBottomSheet(false, product, position)
        } else {
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                preorderPopUp(product, position)
            } else {
                buyNowAPI(product)
            }
        }

    }

    // quick recharge checks.
    override fun quickRecharge(product: Product, position: Int) {
        // Configurable products are ignored here; simple ones show the two-choice popup when the
        // cart has items and start quick recharge directly otherwise.
        if (product.configOptions.isNullOrEmpty()) {
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                quickchargepopup(product)
            } else {
                quickRechargeAPI(product)
            }
        }
    }

    /**
     * Adds the product to the list of products to be compared
     */
    override fun compareAddProducts(product: Product, position: Int) {
        // Null codes and codes already listed are ignored, and a code that would make five is
        // refused with a toast. Example: with three codes a new one makes four and the badge shows
        // 4; the next new code is refused.
        val productCode = product.productCode

        productCode?.let {
            if (!HomeActivity.productCodes.contains(productCode)) {
                // Add product code to the list only if it's not already present
                if (HomeActivity.productCodes.size < 4) { // Check max limit (4 items)
                    HomeActivity.productCodes.add(productCode)
                    updateFabVisibility()
                } else {
                    Toast.makeText(context, "You can only add up to 4 items.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun updateFabVisibility() {
        if (HomeActivity.productCodes.size >= 2) {
            // Show FAB if there are 2 or more products
            binding.fabToggle.visibility = View.VISIBLE
            // Update badge count


            binding.badgeCount.text = HomeActivity.productCodes.size.toString()


        } else {
            // Hide FAB if fewer than 2 products
            binding.fabToggle.visibility = View.GONE

        }
    }

    /**
     * This method is used to remove products from the list to be compared
     */
    override fun compareRemoveProducts(product: Product, position: Int) {
        // Removing a code that is not listed changes nothing, but the visibility is still
        // recomputed.
        val productCode = product.productCode
        productCode?.let {
            // Remove product code from the list and update FAB visibility
            HomeActivity.productCodes.remove(productCode)
            updateFabVisibility()

        }
    }

    /**
     * Resets the view model's filter selections and page number only when at least one filter is
     * active; with no filter set, pageNo is left as it is.
     */
    fun clearFilterValues() {
        if (viewModel.priceChanged || viewModel.selectedManufacturers.isNotEmpty() ||
            viewModel.selectedColors.isNotEmpty() || viewModel.selectedStorages.isNotEmpty()
        ) {
            // Clear all selected filter values
            viewModel.priceChanged = false
            viewModel.selectedManufacturers = ArrayList()
            viewModel.selectedColors = ArrayList()
            viewModel.selectedStorages = ArrayList()
            viewModel.pageNo = 1

        }
    }

    /**
     * Overload used by preOrderProds: a guest gets a login toast in the saved language and the
     * popup stays open, while a customer triggers buyNowAPI and the popup closes.
     */
    private fun preorderPopUp(product: Product, position: Int) {
        val layoutInflater: LayoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popView = layoutInflater.inflate(R.layout.activity_preorder_notification, null)
        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popUp = PopupWindow(popView, width, height)

        popUp.elevation = 10.0f
        val txtPreorder = popView.findViewById<TextView>(R.id.preorder_popup)

        val slideIn = Slide()
        slideIn.slideEdge = Gravity.TOP
        popUp.enterTransition = slideIn

        val slideOut = Slide()
        slideOut.slideEdge = Gravity.END
        popUp.exitTransition = slideOut

        txtPreorder.setOnClickListener(View.OnClickListener {
            txtPreorder.setTextColor(Color.RED)
        })

       val notifyCancel= popView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val addToCart= popView.findViewById<Button>(R.id.notify_addtocart)
        notifyCancel.setOnClickListener {
            popUp.dismiss()
        }


        addToCart.setOnClickListener {
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer_2) {
                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                    showLongToast(requireContext(), "Please login")
                }
                else{
                    showLongToast(requireContext(), "الرجاء تسجيل الدخول")
                }

            } else {
                buyNowAPI(product)
                popUp.dismiss()

            }
        }
        //Show Popup window
        popUp.dismiss()
        binding.homeBg.visibility = View.VISIBLE
        TransitionManager.beginDelayedTransition(binding.colRootLayoutHome)
        popUp.isFocusable = true
        popUp.update()

        popUp.showAtLocation(binding.colRootLayoutHome, Gravity.CENTER, 0, 0)
        popUp.setOnDismissListener { // Hide the background overlay
            binding.homeBg.visibility = View.GONE
        }

    }

    /**
     * Builds a one-unit request like buyNowAPI, refilling bundelList from the product first, and
     * hands it to quickRechargeCustomer.
     */
    private fun quickRechargeAPI(product: Product) {
        clearBundleList()
        addBundleList(product)
        val quickRechargeBuilder = AddToCartTakamolRequestBuilder()
        quickRechargeBuilder.productId = product.productId
        quickRechargeBuilder.productCode = product.productCode
        quickRechargeBuilder.productType = product.productType
        quickRechargeBuilder.name = product.name
        quickRechargeBuilder.qty = "1"
        quickRechargeBuilder.quoteId = SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol

        if (product.productType == "bundle") {
            val bundleOptionsList = ArrayList<BundleOptions>()
            // Loop through bundelList creating BundleOptions objects
            for (i in bundelList.indices) {
                val bundleOptions = BundleOptions()
                bundleOptions.productCode = bundelList[i].productCode
                bundleOptions.productId = bundelList[i].productId
                bundleOptions.qty = bundelList[i].qty
                Log.d(TAG, "addToCart: bundleOptions " + bundleOptions.productCode + " " + bundleOptions.productId)
                bundleOptionsList.add(bundleOptions)
            }
            quickRechargeBuilder.bundleOptions = bundleOptionsList
        }

        // Make the API call regardless of the product type
        quickRechargeCustomer(quickRechargeBuilder)
    }

    /**
     * Called when the user picks an option in the sheet. Every other attribute from
     * defaultConfigOptions becomes a fixed super attribute and the picked one goes into the search
     * criteria, then the matching child SKU is requested. Example: defaults {color: red, size: M}
     * and a pick of size L send superAttribute {color: red} and searchCriteria {size: L}.
     */
    override fun configOptionSelectedTakamol(optionsItem: Option, position: Int, selectedKey: String) {
        val superAttribute = HashMap<String, String>()
        val searchCriteria = HashMap<String, String>()
        val configOptions = defaultConfigOptions as LinkedTreeMap<*, *>
        for ((k, v) in configOptions) {
            if (k as String != selectedKey) {
                superAttribute[k] = v as String
            }
        }
        searchCriteria[selectedKey] = optionsItem.value!!
        val options = Options(searchCriteria, configurableId, superAttribute)
        val getProductSkuPojo = GetProductSkuPojo(options)

        viewModel.getGuestSkuValue(getProductSkuPojo)
            .observe(
                viewLifecycleOwner
            ) { listResource ->
                if (listResource != null) {
                    when (listResource.status) {
                        Status.SUCCESS -> {
                            binding!!.parentLoading.setVisibility(View.GONE)
                            // A non-empty SKU is stored and its details loaded for the saved city
                            // value, which refreshes the defaults for the next pick; an empty SKU
                            // leaves the sheet unchanged.
                            if (listResource.data!!.body()!!
                                    .length > 0
                            )
                            {
                                val productId =
                                    SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
                                val skuId = listResource.data!!.body()!!
                                configurableNewSku = skuId
                                getProductDetail(skuId, productId)
                            }
                        }
                        Status.ERROR -> binding!!.parentLoading.setVisibility(View.GONE)
                        Status.LOADING -> binding!!.parentLoading.setVisibility(View.VISIBLE)
                    }
                }
            }
    }

    /**
     * Reloads the sheet for the chosen child SKU, passed as quoteId, and the city. It replaces the
     * stored defaults and configurable id, refills the option list, sets the buttons from the
     * stock and pre-order flags, rebuilds bundelList from bundledProducts, and rebinds the sheet
     * buttons to the first detail item so later taps act on this SKU.
     */
    private fun getProductDetail(quoteId: String, city: String) {
        viewModel.getProductDetail(quoteId, city).observe(viewLifecycleOwner) { resource ->
            resource?.let {
                when (it.status) {
                    Status.LOADING -> {
                        binding.parentLoading.visibility = View.VISIBLE
                    }
                    Status.SUCCESS -> {
                        binding.parentLoading.visibility = View.GONE

                        defaultConfigOptions = it.data?.body()!![0].default_config_options
                        configurableId = it.data?.body()!![0].configurable_id!!

                        configOptionsAdapter.addConfigList(
                            it.data?.body()!![0].config_options,
                            it.data?.body()!![0].default_config_options
                        )

                        // Pre-order wins over stock: when isPreorder is true only the pre-order
                        // button stays visible, whatever isOutOfStock set just before.
                        if (it.data?.body()!![0].isOutOfStock) {
                            bindingConfigurableOptions.btnNotifyMeBottom.visibility = View.VISIBLE
                            bindingConfigurableOptions.btnAddCart.visibility = View.GONE
                        } else {
                            bindingConfigurableOptions.btnNotifyMeBottom.visibility = View.GONE
                            bindingConfigurableOptions.btnAddCart.visibility = View.VISIBLE
                        }


                        if (it.data?.body()!![0].isPreorder) {
                            bindingConfigurableOptions.btnpreOrderBottom.visibility = View.VISIBLE
                            bindingConfigurableOptions.btnNotifyMeBottom.visibility = View.GONE
                            bindingConfigurableOptions.btnAddCart.visibility = View.GONE
                        } else {
                            bindingConfigurableOptions.btnpreOrderBottom.visibility = View.GONE
                        }

                        bindingConfigurableOptions.tvTotal.text =
                            it.data?.body()?.get(0)?.currencyCode + " " + it.data?.body()?.get(0)?.finalPrice

                        // clearBundleList clears only when the list has items, so the explicit
                        // clear after it empties bundelList in every case before the new children
                        // are added.
                        clearBundleList()

                        val bundeledItem = it.data?.body()!![0].bundledProducts

                        bundelList.clear()
                        // clear bundle list

                        bundeledItem?.let { bundledProducts ->
                            for (i in bundledProducts.indices) {
                                val bundleOptions: BundleOptions = BundleOptions()
                                bundleOptions.productCode = bundledProducts[i].product_code
                                bundleOptions.productId = bundledProducts[i].product_sku
                                bundleOptions.qty = bundledProducts[i].qty

                                bundelList.add(bundleOptions)
                            }
                        }

                        if (!bundelList.isEmpty()) {
                            isBundle = true
                        }

                        // The label comparison reuses the mode chosen when openConfigBottomSheet
                        // opened the sheet.
                        bindingConfigurableOptions.btnAddCart.setOnClickListener { _ -> //BottomSheet ADD TO CART  API Call

                            if (bindingConfigurableOptions.btnAddCart.text == getString(R.string.add_to_cart)) {
                                addToCartApiForBottomSheet(it.data?.body()!![0])
                            } else {
                                buyNowAPIBttomSheet(it.data?.body()!![0])
                            }

                        }

                        bindingConfigurableOptions.btnNotifyMeBottom.setOnClickListener { _ ->
                            notifyMePopUpBottomSheet(it.data?.body()!![0])
                        }
                        // Same rule as the sheet's first binding: login required, a confirmation
                        // popup when the cart has items, otherwise a direct one-unit buy-now built
                        // from the detail item.
                        bindingConfigurableOptions.btnpreOrderBottom.setOnClickListener { _ -> // preorder api call
                            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer_2) {
                                AlertMessagesManager.showLoginAlert(requireActivity())
                            } else {
                                if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                                    preorderPopUpBottomSheet(it.data?.body()!![0])
                                } else {
                                    val builder = AddToCartTakamolRequestBuilder()
                                    builder.productId = it.data?.body()!![0].product_sku
                                    builder.productCode = it.data?.body()!![0].item_inventory_code

                                    builder.productType = it.data?.body()!![0].type
                                    builder.name = it.data?.body()!![0].name
                                    builder.qty = "1"
                                    builder.quoteId = SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol

                                    if (it.data?.body()!![0].type == "bundle") {
                                        val bundleOptionsList: MutableList<BundleOptions> = ArrayList()
                                        for (i in 0 until bundelList.size) {
                                            val bundleOptions: BundleOptions = BundleOptions()
                                            bundleOptions.productCode =
                                                bundelList[i].productCode
                                            bundleOptions.productId = bundelList[i].productId
                                            bundleOptions.qty = bundelList[i].qty

                                            Log.d(TAG, "addToCart: bundleOptions " + bundleOptions.productCode + " " + bundleOptions.productId)

                                            bundleOptionsList.add(bundleOptions)
                                        }
                                        builder.bundleOptions = bundleOptionsList
                                    }

                                    addToCartCustomerBuyNow(builder)
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun loadCompleted() {
    }

    /**
     * Adapter hook: a null list is ignored, otherwise prices are requested for the given products
     * and redrawn in the given adapter.
     */
    override fun loadPrice(products: List<Product>?,homeProductsAdapter: HomeProductsAdapter) {
        if (products != null) {
            this@HomeFragmentRewamp.loadProductsExtention(products,homeProductsAdapter)
        }
    }

    /**
     * The fragment itself is passed as the lifecycle owner, so both availability observers are
     * tied to the fragment's lifecycle, not its view's.
     */
    override fun loadAvailability(products: List<Product>?,homeProductsAdapter: HomeProductsAdapter) {
        if (products != null) {
            this@HomeFragmentRewamp.loadProductsAvailabilityExtension(products, homeProductsAdapter, this)
        }
    }

    fun Fragment.hideKeyboard() {
        view?.let { activity?.hideKeyboard(it) }
    }

    fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Sets only the label; callHomePageApi also reloads content for the new city.
     */
    fun updateCityText(text: String) {
        binding.cityName.text = text
    }

    /**
     * Ends the loading shimmer and shows the error text; the caller passes "Unknown error" when
     * the resource has no message.
     */
    private fun handleOtherErrors(errorMessage: String) {
        hideMainSkeleton()
        activity?.showShortToast(errorMessage)
    }
}
