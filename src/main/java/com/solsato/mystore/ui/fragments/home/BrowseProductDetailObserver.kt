/*
 * Feeds one product-detail response into BrowseFragment's config sheet. LOADING shows the browse
 * spinner, and any other status or a null resource hides it. SUCCESS also writes the product's
 * defaults, config ID, options, button states, price and bundles onto the fragment. The button
 * click listeners are rebuilt from each response, so later taps read the data of the most recent
 * success.
 */
package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.Status
import retrofit2.Response

/**
 * BrowseFragment's counterpart of ProductDetailObserver: drives the config bottom sheet's buttons,
 * price and bundle state from the product picked by an option change; only the first product of
 * the body is read.
 */
class BrowseProductDetailObserver(val fragment: BrowseFragment) : Observer<Resource<Response<List<ProductDetailsResponse>>>> {
    override fun onChanged(resource: Resource<Response<List<ProductDetailsResponse>>>?) {
        // A null resource gives a null status and lands in the else branch, which only hides the
        // spinner.
        when (resource?.status) {
            Status.SUCCESS -> {
                fragment.requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.GONE
                val product = resource.data?.body()!![0]
                fragment.defaultConfigOptions = product.default_config_options
                fragment.configurableId = product.configurable_id
                // The adapter gets the full option list together with the defaults, and the same
                // defaults and configurable_id are kept on the fragment.
                fragment.configOptionsAdapter.addConfigList(product.config_options, product.default_config_options)

                // The preorder check runs after the stock check and overrides it.
                if (product.isOutOfStock) {
                    fragment.requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
                    fragment.requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
                } else {
                    fragment.requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
                    fragment.requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.VISIBLE
                }
                // For example, an out-of-stock preorder product ends with only the preorder button
                // visible, an out-of-stock regular one with only notify me, and an in-stock
                // regular one with only add to cart.
                if (product.isPreorder) {
                    fragment.requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.VISIBLE
                    fragment.requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
                    fragment.requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
                } else {
                    fragment.requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.GONE
                }

                // The price label is the currency code, a space, then the final price, each
                // through toString.
                fragment.requireView().findViewById<TextView>(R.id.tv_total).text =
                    product.currencyCode.toString() + " " + product.finalPrice.toString()

                // clearBundleList runs before the refill, and isBundle is only ever set to true
                // here; this code never sets it back to false.
                fragment.clearBundleList()
                if (product.bundledProducts != null)
                    fragment.bundelList.addAll(product.bundledProducts!!)
                if (fragment.bundelList.isNotEmpty()) {
                    fragment.isBundle = true
                }

                // Rebound on each success so that taps act on the latest response.
                fragment.requireView().findViewById<Button>(R.id.btnAddCart)
                    .setOnClickListener(AddToCartOrBuyNowClickListener(resource, fragment))
                // Notify me opens the popup for the product object of this response.
                fragment.requireView().findViewById<Button>(R.id.btnNotifyMeBottom)
                    .setOnClickListener { fragment.notifyMePopUpBottomSheet(product) }
                fragment.requireView().findViewById<Button>(R.id.btnpreOrderBottom)
                    .setOnClickListener(BuyNowCustomerClickListener(resource, fragment))
            }
            Status.LOADING -> {
                fragment.requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.VISIBLE
            }
            else -> {
                fragment.requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.GONE
            }
        }
    }
}
