package com.solsato.mystore.ui.fragments.home

import android.content.Context
import android.graphics.Color
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.gson.internal.LinkedTreeMap
import com.solsato.mystore.R
import com.solsato.mystore.databinding.FragmentHomeRewampBinding
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.Options
import com.solsato.mystore.network.model.takamol.cart.AddToCartTakamolRequestBuilder
import com.solsato.mystore.network.model.takamol.cart.BundleOptions
import com.solsato.mystore.network.model.takamol.eds.Option
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.DataAdapterViewHolder
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast

class HomeFragmentRewamp : Fragment(), GetSelectedMenu,
    HomePageAdapter.HomePageProductClickListener, HomeProductsAdapter.ProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener, DataAdapterViewHolder.LoadAdditionalData {

    private lateinit var binding: FragmentHomeRewampBinding
    private lateinit var viewModel: HomeViewModel
    private var configurableId: String? = null
    private var configurableNewSku: String? = null
    private val TAG = HomeFragmentRewamp::class.java.simpleName


    private var bundelList = ArrayList<BundleOptions>()

    /**
     * Adds the product to the list of products to be compared
     */
    override fun compareAddProducts(product: Product, position: Int) {
        val productCode = product.productCode

        productCode?.let {
            // Duplicate codes are ignored silently. The limit of 4 is checked only for new codes.
            // The list is held on HomeActivity, so it is shared beyond this fragment.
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
        // The button shows only from 2 codes upward, so the badge reads 2 to 4.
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
        val productCode = product.productCode
        productCode?.let {
            // Remove product code from the list and update FAB visibility
            HomeActivity.productCodes.remove(productCode)
            updateFabVisibility()

        }
    }


    fun clearFilterValues() {
        // Filters are reset only when at least one is set. The page number goes back to 1 so the
        // next load starts from the first page.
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
            // Guests get a login prompt in the device language and the popup stays open. It closes
            // only after the buy-now call is made for a customer.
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
        // The overlay shown here is hidden by the dismiss listener, so every way of closing the
        // popup clears it.
        binding.homeBg.visibility = View.VISIBLE
        TransitionManager.beginDelayedTransition(binding.colRootLayoutHome)
        // Making the popup focusable lets it receive key events, so the back key can dismiss it.
        popUp.isFocusable = true
        popUp.update()

        popUp.showAtLocation(binding.colRootLayoutHome, Gravity.CENTER, 0, 0)
        popUp.setOnDismissListener { // Hide the background overlay
            binding.homeBg.visibility = View.GONE
        }

    }


    private fun quickRechargeAPI(product: Product) {
        val quickRechargeBuilder = AddToCartTakamolRequestBuilder()
        quickRechargeBuilder.productId = product.productId
        quickRechargeBuilder.productCode = product.productCode
        quickRechargeBuilder.productType = product.productType
        quickRechargeBuilder.name = product.name
        // The quantity is always sent as the string "1".
        quickRechargeBuilder.qty = "1"
        quickRechargeBuilder.quoteId = SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol

        // Only bundles carry options. Each entry of bundelList is copied with its code, id and
        // quantity alone. An empty bundelList sends an empty list.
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
    override fun configOptionSelectedTakamol(optionsItem: Option, position: Int, selectedKey: String) {
        val superAttribute = HashMap<String, String>()
        val searchCriteria = HashMap<String, String>()
        // The cast requires the default options to be a Gson LinkedTreeMap with String keys and
        // values. Any other type throws here.
        val configOptions = getDefaultConfigOptions() as LinkedTreeMap<*, *>
        // Every default attribute except the one just changed goes into superAttribute, and the
        // new choice goes into searchCriteria. For example, defaults {color: red, storage: 128}
        // with storage changed to 256 give superAttribute {color: red} and searchCriteria
        // {storage: 256}.
        for ((k, v) in configOptions) {
            if (k as String != selectedKey) {
                superAttribute[k] = v as String
            }
        }
        // A null option value throws here, before any request is sent.
        searchCriteria[selectedKey] = optionsItem.value!!
        val options = Options(searchCriteria, configurableId, superAttribute)
        val getProductSkuPojo = GetProductSkuPojo(options)

        viewModel.getGuestSkuValue(getProductSkuPojo)
            .observe(
                viewLifecycleOwner
            ) { listResource ->
                if (listResource != null) {
                    // A LOADING result shows the spinner and an ERROR result only hides it, with
                    // no message to the user.
                    when (listResource.status) {
                        Status.SUCCESS -> {
                            binding!!.parentLoading.setVisibility(View.GONE)
                            // Only a non-empty body is taken as a SKU. For an empty body,
                            // configurableNewSku keeps its old value and no detail request is
                            // made.
                            if (listResource.data!!.body()!!
                                    .length > 0
                            )
                            {
                                // The second argument to getProductDetail is the saved
                                // selectedCityValue. The !! throws if it was never stored.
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

}
