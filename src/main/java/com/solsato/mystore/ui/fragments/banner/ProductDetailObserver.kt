/*
 * Reacts to product-detail results delivered as a Resource that wraps a Retrofit response, and
 * drives the landing fragment's loading animation and purchase buttons. On success it reads only
 * the first product in the response body. It writes that product's config options, configurable id
 * and bundles into fields of the fragment and fills the fragment's config adapter. It then chooses
 * which of the add-to-cart, notify-me and preorder buttons show, sets the total text, and attaches
 * click handlers built from the resource and this observer. Every branch calls requireView, so the
 * fragment's view must exist when a change arrives.
 */
package com.solsato.mystore.ui.fragments.banner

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

internal class ProductDetailObserver(val fragment: BannerLandingFragment) :
    Observer<Resource<Response<List<ProductDetailsResponse>>>> {

    /**
     * A null resource is ignored. Statuses other than LOADING and SUCCESS only hide the loading
     * animation.
     */
    override fun onChanged(resource: Resource<Response<List<ProductDetailsResponse>>>?) {
        resource?.let {
            when (resource.status) {
                Status.LOADING -> {
                    // Shows the animation while the request runs; both the SUCCESS branch and the
                    // fallback branch hide it again.
                    fragment.requireView().findViewById<LottieAnimationView>(R.id.loading_landing).apply {
                        visibility = View.VISIBLE
                    }
                }
                Status.SUCCESS -> {
                    fragment.requireView().findViewById<LottieAnimationView>(R.id.loading_landing).apply {
                        visibility = View.GONE
                    }

                    fragment.apply {
                        // Each value comes from element 0 of the body. The !! calls throw if data,
                        // the body or configurable_id is null, and an empty list throws on the
                        // index.
                        defaultConfigOptions = resource.data!!.body()!![0].default_config_options
                        configurableId = resource.data!!.body()!![0].configurable_id!!
                        // The adapter receives both the full option list and the defaults, so it
                        // can show which option is preselected.
                        configOptionsAdapter.addConfigList(resource.data!!.body()!![0].config_options,resource.data!!.body()!![0].default_config_options)

                        // The stock choice comes first: an out-of-stock product shows notify-me in
                        // place of add-to-cart.
                        if (resource.data!!.body()!![0].isOutOfStock) {
                            fragment.requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
                            fragment.requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
                        } else {
                            fragment.requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
                            fragment.requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.VISIBLE
                        }
                        // The preorder check runs after the stock check and overrides it. For
                        // example, isOutOfStock true with isPreorder true leaves only the preorder
                        // button visible. Otherwise only the preorder button is hidden, and the
                        // stock result stands.
                        if(resource.data!!.body()!![0].isPreorder){
                            fragment.requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.VISIBLE
                            fragment.requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
                            fragment.requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
                        }else{
                            fragment.requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.GONE
                        }

                        // Safe calls are used here instead of !!, so a missing currency or price
                        // prints as the word null. For example, "USD 25.0" or "null 25.0".
                        fragment.requireView().findViewById<TextView>(R.id.tv_total).text = "${it.data?.body()?.get(0)?.currencyCode} ${it.data?.body()?.get(0)?.finalPrice}"

                        // Runs before bundelList is refilled from the current product below.
                        clearBundleList()
                        if (!resource.data!!.body()!![0].bundledProducts.isNullOrEmpty()) {
                            resource.data!!.body()!![0].bundledProducts?.let {
                                bundelList.addAll(it)
                            }
                            if (bundelList.isNotEmpty()) {
                                // This observer only ever sets isBundle to true. A product without
                                // bundles leaves the flag as it was.
                                isBundle = true
                            }
                        }

                        // setOnClickListener replaces any earlier listener, so after each success
                        // all three buttons act on the latest resource. Note that the preorder
                        // button is given ProductDetailCartClick.
                        requireView().findViewById<Button>(R.id.btnAddCart).setOnClickListener(ProductDetailAddToCartClick(resource,this@ProductDetailObserver))

                        requireView().findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener(ProductDetailNotifyMeClick(resource,this@ProductDetailObserver))

                        requireView().findViewById<Button>(R.id.btnpreOrderBottom).setOnClickListener(ProductDetailCartClick(resource,this@ProductDetailObserver))

                    }

                }
                else -> {
                    // No message is shown for these statuses, and the buttons keep whatever state
                    // an earlier success left.
                    fragment.requireView().findViewById<LottieAnimationView>(R.id.loading_landing).apply {
                        visibility = View.GONE
                    }

                }
            }
        }
    }
}
