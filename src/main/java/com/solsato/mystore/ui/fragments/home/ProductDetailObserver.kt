/*
 * Reacts to product-detail loading states on the home fragment. A success takes the first product
 * from the response body and copies its config options, ids and bundle items into fragment fields.
 * It also decides which bottom button shows and writes the price. It then attaches fresh click
 * listeners that capture this resource, so the add-to-cart, notify-me and pre-order buttons always
 * act on the latest product.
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
 * Shares its fragment with the click listeners it creates, which read and write that fragment's
 * fields.
 */
class ProductDetailObserver(val fragment: HomeFragment) : Observer<Resource<Response<List<ProductDetailsResponse>>>> {
    override fun onChanged(resource: Resource<Response<List<ProductDetailsResponse>>>?) {
        // Loading shows the animation, while errors and null resources hide it.
        when (resource?.status) {

            Status.SUCCESS -> {

                fragment.requireView().findViewById<LottieAnimationView>(com.solsato.mystore.R.id.loading).visibility = View.GONE

                // Every read below assumes body() is non-null with at least one element; otherwise
                // the !! or get(0) throws.
                fragment.defaultConfigOptions = resource.data?.body()!![0].default_config_options
                fragment.configurableId = resource.data?.body()!![0].configurable_id!!
                fragment.configOptionsAdapter.addConfigList(
                    resource.data?.body()!![0].config_options,resource.data?.body()!![0].default_config_options
                )

                // isOutOfStock must be non-null: out of stock shows notify-me, otherwise
                // add-to-cart shows.
                if(resource.data?.body()?.get(0)?.isOutOfStock!!)
                {
                    fragment.requireView().findViewById<Button>(com.solsato.mystore.R.id.btnNotifyMeBottom).visibility = View.VISIBLE
                    fragment.requireView().findViewById<Button>(com.solsato.mystore.R.id.btnAddCart).visibility= View.GONE
                }
                else
                {
                    fragment.requireView().findViewById<Button>(com.solsato.mystore.R.id.btnNotifyMeBottom).visibility = View.GONE
                    fragment.requireView().findViewById<Button>(com.solsato.mystore.R.id.btnAddCart).visibility = View.VISIBLE
                }

                // This runs after the stock check and overrides it: out of stock and pre-order
                // together leave only the pre-order button visible.
                if(resource.data?.body()?.get(0)?.isPreorder!!)
                {
                    fragment.requireView().findViewById<Button>(com.solsato.mystore.R.id.btnpreOrderBottom).visibility = View.VISIBLE
                    fragment.requireView().findViewById<Button>(com.solsato.mystore.R.id.btnNotifyMeBottom).visibility = View.GONE
                    fragment.requireView().findViewById<Button>(com.solsato.mystore.R.id.btnAddCart).visibility= View.GONE
                }
                else
                {
                    fragment.requireView().findViewById<Button>(com.solsato.mystore.R.id.btnpreOrderBottom).visibility = View.GONE
                }

                // Shows currency code, a space, then final price; a null field is written as the
                // text "null".
                fragment.requireView().findViewById<TextView>(com.solsato.mystore.R.id.tv_total).text = resource.data?.body()?.get(0)?.currencyCode.toString() + " " + resource.data?.body()?.get(0)?.finalPrice.toString()

                // The list is cleared before refilling, so repeated successes do not stack bundle
                // items.
                fragment.clearBundleList()

                // !== null is a reference check, here the same as != null.
                if(resource.data!!.body()!![0].bundledProducts!==null)
                fragment.bundelList!!.addAll(resource.data!!.body()!![0].bundledProducts!!)

                // Sets the flag PreOrderClickListener checks before building bundle options.
                if(!fragment.bundelList!!.isNullOrEmpty()) {
                    fragment.isBundle = true
                }

                // New listeners replace the old ones on each success, so clicks use this resource.
                fragment.requireView().findViewById<Button>(com.solsato.mystore.R.id.btnAddCart).setOnClickListener(
                    AddToCartClickListener(resource,this)
                )


                fragment.requireView().findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener(
                    NotifyMeClickListener(resource,this)
                )

                fragment.requireView().findViewById<Button>(R.id.btnpreOrderBottom).setOnClickListener(
                   PreOrderClickListener(resource,this)
                )
            }
            Status.LOADING -> {
                fragment.requireView().findViewById<LottieAnimationView>(com.solsato.mystore.R.id.loading).visibility = View.VISIBLE
            }
            else -> {
                // Error and null resources both hide the loading animation.
                fragment.requireView().findViewById<LottieAnimationView>(com.solsato.mystore.R.id.loading).visibility = View.GONE
            }
        }
    }

}
