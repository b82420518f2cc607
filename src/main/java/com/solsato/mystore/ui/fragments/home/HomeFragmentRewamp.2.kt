package com.solsato.mystore.ui.fragments.home

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solsato.mystore.R
import com.solsato.mystore.databinding.BottomSheetBuynowBinding
import com.solsato.mystore.databinding.BottomSheetConfigurableOptionsBinding
import com.solsato.mystore.databinding.FragmentHomeRewampBinding
import com.solsato.mystore.network.model.productDetailAPI.ColorSizePojo
import com.solsato.mystore.network.model.takamol.Content
import com.solsato.mystore.network.model.takamol.cart.AddToCartTakamolRequestBuilder
import com.solsato.mystore.network.model.takamol.cart.BundleOptions
import com.solsato.mystore.network.model.takamol.eds.ConfigOption
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.ui.activity.CompareActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.ContentAdapter
import com.solsato.mystore.ui.adapter.home.DataAdapterViewHolder
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.onSuccessServerError

/**
 * This fragment passes itself as the listener to the content adapter and the config-options
 * adapter.
 */
class HomeFragmentRewamp : Fragment(), GetSelectedMenu,
    HomePageAdapter.HomePageProductClickListener,
    HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener,
    DataAdapterViewHolder.LoadAdditionalData {

    private lateinit var binding: FragmentHomeRewampBinding
    private lateinit var bindingBottomSheetBuynow: BottomSheetBuynowBinding
    private lateinit var bindingConfigurableOptions: BottomSheetConfigurableOptionsBinding
    private lateinit var bottomSheetBuyNow: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    private lateinit var configOptionsAdapter: ConfigOptionsAdapter
    private var fragmentActivity: FragmentActivity? = null
    private lateinit var contentAdapter: ContentAdapter

    private lateinit var viewModel: HomeViewModel

    private val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    private var isUserCancelled: Boolean = true

    private val TAG = HomeFragmentRewamp::class.java.simpleName

    private var bundelList: ArrayList<BundleOptions> = ArrayList()

    // Shows the update prompt when remote config requires a newer version
    private fun check() {
        // A minimum fetch interval of 0 asks for fresh values on every call instead of using
        // cached ones.
        firebaseRemoteConfig.fetch(0).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // This makes the fetched values the ones that the get calls below return.
                firebaseRemoteConfig.activate()
                val isUpdateRequired =
                    firebaseRemoteConfig.getBoolean("android_force_update_required")
                val currentVersion =
                    firebaseRemoteConfig.getString("android_force_update_current_version")
                // The versions are compared as plain text, character by character, not as numbers.
                if (isUpdateRequired && currentVersion > "7.2.7") {
                    val activity = fragmentActivity
                    // The fetch callback arrives later, so the activity may be finishing or gone
                    // by then; no dialog is shown in that case.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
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

    fun redirectStore() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(firebaseRemoteConfig.getString("android_playstore_url"))
        )
        // This opens the store link in its own task rather than on top of this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun setupUI() {

        bottomSheetBuyNow = BottomSheetBehavior.from(bindingBottomSheetBuynow.root)
        bottomSheetConfigOptions = BottomSheetBehavior.from(bindingConfigurableOptions.root)

        bottomSheetConfigOptions.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // The backdrop is hidden only once the sheet is fully collapsed.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.homeBg.visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The backdrop fades with the sheet: slideOffset runs from 0 when collapsed to 1
                // when expanded, and it is used directly as the alpha.
                binding.homeBg.visibility = View.VISIBLE
                binding.homeBg.alpha = slideOffset
            }
        })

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

        configOptionsAdapter = ConfigOptionsAdapter(
            requireContext(),
            ArrayList<ColorSizePojo>(),
            ArrayList<ConfigOption>(),
            this
        )
        bindingConfigurableOptions.configListRecyclerView.adapter = configOptionsAdapter

        binding.rvMainContent.layoutManager = LinearLayoutManager(context)
        binding.rvMainContent.setHasFixedSize(true)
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

        binding.ivReviewNotificationClose.setOnClickListener {
            binding.clReviewInNotification.visibility = View.GONE
            // Closing the review banner counts as the user cancelling it.
            isUserCancelled = true
        }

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
     * Both sheets are collapsed whichever one is open. Collapsing the config sheet also hides the
     * backdrop through its callback.
     */
    fun closeBottomSheets() {
        bottomSheetConfigOptions.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBuyNow.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun callHomePageApi() {
        binding.cityName.text =
            SharedPrefrenceManager.sharedPrefInstance.selectedCityValueText
        callHomePageContentAPI()
    }

    fun callReviewNotification() {
        callReviewNotificationAPI()
        getCustomerFeedback()
    }

    fun callSettingsAPI() {
        callCustomerSettingsApi()
    }

    private fun callYourRefreshingMethod(view: FragmentHomeRewampBinding) {
        // A refresh restarts paging from the first page before the content is reloaded.
        viewModel.pageNo = 1
        callHomePageContentAPI()

        //clear products code list after refresh
        HomeActivity.productCodes.clear()
        binding.fabToggle.visibility = View.GONE
        getCustomerFeedback()
    }

    /**
     * The bundle loop below reads bundelList, so these two calls must run before it.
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
        // One unit is always added per request.
        addToCartTakamolRequestBuilder.qty = "1"
        addToCartTakamolRequestBuilder.quoteId =
            SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol

        // Only bundle products send bundleOptions. Every other type goes out without them.
        if (product.productType == "bundle") {
            val bundleOptions: ArrayList<BundleOptions> = ArrayList<BundleOptions>()
            // Each entry is copied into a new BundleOptions that carries only the code, id and
            // qty.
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
        // When no quote id is stored, no request is made and the user sees nothing.
        SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol?.let { cartQuoteId ->
            viewModel.addToCartTakamol(cartQuoteId, addToCartTakamolRequestBuilder)
                .observe(requireActivity()) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            binding.parentLoading.visibility = View.GONE
                            // The add counts only on HTTP 200 with a non-empty productId in the
                            // body. A 200 without one still closes the sheets, but shows no toast
                            // and leaves the count unchanged.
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
                                    // The stored cart count goes up by 1, matching the qty of "1"
                                    // sent above.
                                    SharedPrefrenceManager.sharedPrefInstance.cartCount =
                                        SharedPrefrenceManager.sharedPrefInstance.cartCount + 1
                                    (activity as HomeActivity).showCartCount()
                                }

                                closeBottomSheets()
                            } else {
                                // A null response or a non-200 code is handed to the shared
                                // server-error handler.
                                onSuccessServerError(null, requireActivity(), it)
                                closeBottomSheets()
                            }
                        }

                        Status.ERROR -> {
                        }
                        Status.LOADING -> {
                            // The loader is hidden again only on SUCCESS.
                            binding.parentLoading.visibility = View.VISIBLE
                        }
                    }
                }
        }
    }

}
