package com.solsato.mystore.ui.fragments.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.solsato.mystore.R
import com.solsato.mystore.databinding.FragmentHomeRewampBinding
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.takamol.cart.AddToCartTakamolRequestBuilder
import com.solsato.mystore.network.model.takamol.cart.BundleOptions
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.DataAdapterViewHolder
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.onSuccessServerError
import org.json.JSONObject

/**
 * Receives callbacks from the home adapters, config options and data view holders. All cart
 * requests here send quantity "1" and need a stored Takamol quote id.
 */
class HomeFragmentRewamp : Fragment(), GetSelectedMenu, HomePageAdapter.HomePageProductClickListener,
    HomeProductsAdapter.ProductClickListener
    , ConfigOptionsAdapter.ConfigSelectedListener, DataAdapterViewHolder.LoadAdditionalData {

    private lateinit var binding: FragmentHomeRewampBinding

    private lateinit var viewModel: HomeViewModel

    private val TAG = ""

    // Bundle choices shared by every add-to-cart and buy-now path. Each request copies these
    // entries, so whatever the list holds at call time is what gets sent.
    private var bundelList = java.util.ArrayList<BundleOptions>()

    private fun quickRechargeCustomer(data: AddToCartTakamolRequestBuilder) {
        // With no stored quote id, no request is made and the user sees nothing.
        SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol?.let { quoteId ->
            viewModel.quickRechargeTakamol(
                quoteId,
                data
            ).observe(
                viewLifecycleOwner
            ) {
                // Null emissions from the LiveData are skipped.
                it ?: return@observe
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.parentLoading.visibility = View.GONE
                        // A 400 carries its text in the error body's JSON "message" field. The
                        // body stream can be read only once, so it is read here and nowhere else.
                        if (it.data?.code() == 400) {
                            val message =
                                JSONObject(it.data?.errorBody()?.string()).getString("message")
                            requireContext().showLongToast(
                                message.plus(
                                    ""
                                )
                            )
                        }
                        // Checkout opens only on a 200 whose body returns a non-empty productId.
                        if (it.data?.code() == 200) {
                            if (it.data?.body()?.body?.productId!!.isNotEmpty()) {
                                startActivity(
                                    Intent(requireContext(), CheckOutActivity::class.java)
                                )
                            }
                        }
                    }
                    // The loader is hidden again only on SUCCESS.
                    Status.LOADING -> {
                        binding.parentLoading.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {}
                }
            }
        }
    }


    private fun addToCartApiForBottomSheet(product: ProductDetailsResponse) {
        val data = AddToCartTakamolRequestBuilder()
        data.productId = product.product_sku
        data.productCode = product.item_inventory_code
        data.productType = product.type
        data.name = product.name
        // Quantity is fixed at one. The cart count below adds one per success to match.
        data.qty = "1"

        // The quote id goes into the request body and is also passed separately to the view model
        // call.
        data.quoteId = SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol
        // Only bundle products carry bundleOptions. Each entry is copied into a new BundleOptions,
        // so later changes to bundelList don't alter this request.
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


        SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol?.let { quoteId ->
            viewModel.addToCartTakamol(
                quoteId,
                data
            ).observe(requireActivity() as LifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.parentLoading.visibility = View.GONE
                        if (it.data?.code() == 200) {
                            it.data.body()?.let { res ->
                                if (res.body?.productId?.isNotEmpty() == true) {
                                    requireContext().showLongToast(
                                        getString(R.string.item_successfully_added_to_cart)
                                    )
                                    // The cart badge is updated locally by one, with no refetch
                                    // from the server.
                                    SharedPrefrenceManager.sharedPrefInstance.cartCount =
                                        SharedPrefrenceManager.sharedPrefInstance.cartCount + 1
                                    (activity as HomeActivity).showCartCount()
                                }
                            }
                            // Bottom sheets close after both a 200 and any other code. The buy-now
                            // path closes them only on 200.
                            closeBottomSheets()
                        } else {
                            // Codes other than 200 are passed to the shared server-error handler.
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


    // Same request as addToCartApiForBottomSheet, but it goes through the buy-now call that leads
    // to checkout.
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

    // bundelList is cleared and refilled from this product before the request is built. Otherwise
    // options left from an earlier product would be sent.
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

    private fun addToCartCustomerBuyNow(data: AddToCartTakamolRequestBuilder) {
        SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol?.let { quoteId ->
            viewModel.buyNowTakamol(
                quoteId,
                data,
                true
            ).observe(
                viewLifecycleOwner // LifecycleOwner
            ) {
                it ?: return@observe
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.parentLoading.visibility = View.GONE
                        // The 400 handling matches quickRechargeCustomer: the server's "message"
                        // is shown as a toast.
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
                            // Sheets close only on 200. A 400 leaves them open after the toast.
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

    // Shows a centred pre-order popup over a backdrop. Confirming sends the product through the
    // buy-now flow.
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

        // The backdrop stays visible until the dismiss listener set at the end hides it.
        binding.homeBg.visibility = View.VISIBLE

        btnnot.setOnClickListener {

            popupWindow?.dismiss()
        }
        btnaddtocart.setOnClickListener {
            // Only users flagged isCustomer_2 can proceed. Others get the login alert instead. The
            // popup closes in both cases.
            if (SharedPrefrenceManager.sharedPrefInstance.isCustomer_2) {
                val data = AddToCartTakamolRequestBuilder()
                data.productId = product.product_sku
                data.productCode = product.item_inventory_code
                data.productType = product.type
                data.name = product.name
                data.qty = "1"

                data.quoteId = SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol
                // Bundle options come from bundelList as it stands when the button is tapped, not
                // when the popup opened.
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
                // A pre-order add goes through the buy-now call, so success opens checkout rather
                // than updating the cart count.
                addToCartCustomerBuyNow(data)
            } else {
                AlertMessagesManager.showLoginAlert(requireActivity())
            }
            popupWindow?.dismiss()
        }
        // The window has just been created and is not showing yet, so this dismiss does nothing.
        popupWindow?.dismiss()
        // Animates the backdrop visibility change set above on the root layout.
        TransitionManager.beginDelayedTransition(binding.colRootLayoutHome as ViewGroup)
        // A focusable popup takes key and outside-touch events, so back closes it. update()
        // applies the flag.
        popupWindow!!.isFocusable = true
        popupWindow!!.update()
        popupWindow!!.showAtLocation(
            binding.colRootLayoutHome,
            Gravity.CENTER,
            0,
            0
        )

        // Every dismiss path (cancel, confirm, back) clears the backdrop through this listener.
        popupWindow.setOnDismissListener { binding.homeBg.visibility = View.GONE }
    }

}
