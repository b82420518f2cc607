package com.solsato.mystore.ui.fragments.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.createSkeleton
import com.solsato.mystore.databinding.BannerShimmerLayoutBinding
import com.solsato.mystore.databinding.FragmentHomeRewampBinding
import com.solsato.mystore.network.model.takamol.HomePage.PreOrderRequestBuilder
import com.solsato.mystore.network.model.takamol.HomePage.PriceProductRequest
import com.solsato.mystore.network.model.takamol.HomePage.PriceRequestBuilder
import com.solsato.mystore.network.model.takamol.HomePage.ProductAvailability
import com.solsato.mystore.network.model.takamol.HomePage.ProductAvailable
import com.solsato.mystore.network.model.takamol.cart.BundleOptions
import com.solsato.mystore.network.model.takamol.cart.ConfigChildOptions
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.DataAdapterViewHolder
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.showShortToast

/**
 * Home screen fragment that listens for menu selection, product clicks, config option selection
 * and requests to load more data.
 */
class HomeFragmentRewamp : Fragment(), GetSelectedMenu,
    HomePageAdapter.HomePageProductClickListener, HomeProductsAdapter.ProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener, DataAdapterViewHolder.LoadAdditionalData {

    private lateinit var viewModel: HomeViewModel
    private lateinit var binding: FragmentHomeRewampBinding
    private lateinit var bindingBannerShimmer: BannerShimmerLayoutBinding
    private lateinit var mainSkeleton: Skeleton



    /**
     * Checks stock for one batch of products through two requests. Pre-order items go to the
     * pre-order check and everything else goes to the regular check. The adapter is refreshed only
     * after both requests succeed.
     */
    fun loadProductsAvailabilityExtension(
        products: List<Product>,
        homeProductsAdapter: HomeProductsAdapter,
        viewLifecycleOwner: LifecycleOwner
    ) {
        // A null preOrder counts as not pre-order, so every product lands in exactly one of the
        // two lists.
        val preOrderProducts = products.filter { it.preOrder == true }
        val takamolProducts = products.filter { it.preOrder != true }
        val product = ProductAvailability()
        product.products =
            ArrayList(takamolProducts.map {
                ProductAvailable().apply {
                    this.productCode = it.productCode
                    this.productId = it.productId
                    this.productType = it.productType
                    this.internalTransferEnabled = it.internalTransferEnabled
                    // Only "bundle" and "configurable" items send their children. Any other type
                    // is sent with just its own codes.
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
                                    // Only a configurable child of type "bundle" carries its own
                                    // bundle list, one level deep.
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
        val body = PreOrderRequestBuilder().apply {
            // Pre-order availability depends on the city last stored in shared preferences.
            this.lmd = SharedPrefrenceManager.sharedPrefInstance.selectedCityLMDValue

            this.products = ArrayList(preOrderProducts.map {
                PriceProductRequest().apply {
                    this.productCode = it.productCode
                    this.productId = it.productId
                    // Each pre-order item is always checked for a quantity of 1.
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
        // These flags are shared by both observers through the local function, so whichever
        // response succeeds second runs the merge.
        var availablePreOrder = false
        var availableTakamol = false
        val preOrderProductsFilter = mutableListOf<Product>()

        // Copies the pre-order quantities into the products once both availability checks succeeded
        fun updateProducts(
            filteredPreOrderProducts: List<Product>,
            products: List<Product>,
            homeProductsAdapter: HomeProductsAdapter
        ) {
            // If either request never reports success, this method never calls showAvailability.
            if (availablePreOrder && availableTakamol) {
                // With duplicate productIds, associateBy keeps the last item. Products that are
                // not pre-order have no entry and keep their quantities.
                val preOrderProductMap = filteredPreOrderProducts.associateBy { it.productId }

                products.forEach { product ->
                    preOrderProductMap[product.productId]?.let { filteredProduct ->
                        product.quantity = filteredProduct.quantity

                        // equals on a null productType returns false, so such products get only
                        // the top-level quantity.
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
                homeProductsAdapter.showAvailability(products)
            }

        }

        // setOnClickListener replaces any earlier listener, so calling this method again does not
        // stack handlers.
        var clButton = binding.btnClearAll
        clButton.setOnClickListener {
            HomeActivity.productCodes.clear()
            activity?.showShortToast("Compare Items Cleared")
            binding.fabToggle.visibility = View.GONE
            callYourRefreshingMethod(binding)
        }
        // Both observers are tied to the view lifecycle. A later success emission runs the merge
        // again, because the flags are never reset.
        viewModel.callCheckAvailabilityHomePage(product).observe(viewLifecycleOwner) {
            if (it.data?.isSuccessful == true) {
                availableTakamol = true
                updateProducts(preOrderProductsFilter, products, homeProductsAdapter)
            }
        }
        viewModel.callCheckAvailabilityPreorderTakamol(body).observe(viewLifecycleOwner) {
            if (it.data?.isSuccessful == true) {
                // The list is cleared before refilling so repeated emissions do not duplicate
                // entries.
                preOrderProductsFilter.clear()
                preOrderProductsFilter.addAll(products.filter { item -> item.preOrder == true })
                availablePreOrder = true
                updateProducts(preOrderProductsFilter, products, homeProductsAdapter)
            }
        }
    }

    private fun loadPrice(
        product: List<Product>,
        priceRequestBuilder: PriceRequestBuilder,
        homeProductsAdapter: HomeProductsAdapter
    ) {
        // The response body is not read here. On success the adapter is redrawn from the list that
        // was passed in.
        viewModel.callPriceTakamol(priceRequestBuilder).observe(viewLifecycleOwner) {
            if (it.data?.isSuccessful == true) {
                homeProductsAdapter.showAvailability(product)
            }
        }
    }

    fun showMainSkeleton() {
        // INVISIBLE keeps the list's layout space while the skeleton is shown, unlike GONE.
        binding.rvMainContent.visibility = View.INVISIBLE // Hide original main content
        // Every call builds a new skeleton and drops the reference to the previous one.
        mainSkeleton =
            bindingBannerShimmer.root.createSkeleton().apply {
                maskCornerRadius = 5f
            }

        // Show the skeleton
        mainSkeleton.showSkeleton()
    }

    fun hideMainSkeleton() {

        // This can run before showMainSkeleton. Reading an uninitialized lateinit would throw
        // UninitializedPropertyAccessException, so a skeleton is created first just so
        // showOriginal can be called.
        if (!::mainSkeleton.isInitialized) {
            mainSkeleton =
                bindingBannerShimmer.root.createSkeleton().apply {
                    maskCornerRadius = 5f
                }

        }

        mainSkeleton.showOriginal()
        // The shimmer container is removed from layout entirely once real content is shown.
        bindingBannerShimmer.root.visibility = View.GONE
        binding.rvMainContent.visibility = View.VISIBLE
    }

    /**
     * The cast throws if the fragment is not attached to a HomeActivity.
     */
    override fun getSelectedMenu(selectedMenu: String, position: Int) {
        (activity as HomeActivity).showBrowseFragment(selectedMenu, position)
    }

}
