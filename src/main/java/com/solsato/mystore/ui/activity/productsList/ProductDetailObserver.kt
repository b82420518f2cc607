/*
 * Reacts to product detail results wrapped in a Resource by updating the product list activity's
 * screen: loading animation, action buttons, price text and bundle list. On SUCCESS it reads only
 * the first product of the response body, copies its config data into the activity and its
 * adapter, picks which of the add-to-cart, notify-me and preorder buttons show, and rebuilds the
 * bundle list. It then attaches three click listeners that capture that same Resource, so later
 * taps act on the data from the most recent success. The add-to-cart listener chooses between the
 * activity's updateCart and addtocart based on config options and cart-update mode.
 */
package com.solsato.mystore.ui.activity.productsList

import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.ErrorHandler
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.Status
import retrofit2.Response

/**
 * Holds the activity it writes to; the private click listeners below reach the activity through
 * this public property.
 */
internal class ProductDetailObserver(val activity: ProductListActivity) : Observer<Resource<Response<List<ProductDetailsResponse>>>?> {
    /**
     * A null resource is ignored entirely, leaving the screen as it was.
     */
    override fun onChanged(resource: Resource<Response<List<ProductDetailsResponse>>>?) {

        resource?.let {
            // Statuses other than SUCCESS and LOADING hide the loading animation and show a message.
            when (resource.status) {
                Status.SUCCESS -> {
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    // The response body must be non-null with at least one element, and
                    // configurable_id must be non-null, or these !! calls throw.
                    activity.defaultConfigOptions = resource.data!!.body()!![0].default_config_options
                    activity.configurableId = resource.data!!.body()!![0].configurable_id!!
                    // The adapter receives both the full option list and the defaults stored just
                    // above.
                    activity.configOptionsAdapter.addConfigList(
                        resource.data!!.body()!![0].config_options,
                        resource.data!!.body()!![0].default_config_options)

                    // Stock decides first between notify-me and add-to-cart; the preorder check
                    // below runs afterwards and can override this choice.
                    if (resource.data!!.body()!![0].isOutOfStock) {
                        activity.findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
                        activity.findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
                    } else {
                        activity.findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
                        activity.findViewById<Button>(R.id.btnAddCart).visibility = View.VISIBLE

                    }

                    // Preorder wins over stock: a preorder product shows only the preorder button.
                    // Example: isOutOfStock true and isPreorder true ends with only
                    // btnpreOrderBottom visible, and in-stock preorder items hide add-to-cart too.
                    if (resource.data!!.body()!![0].isPreorder) {
                        activity.findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.VISIBLE
                        activity.findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
                        activity.findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
                    } else {
                        activity.findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.GONE
                    }

                    // The body is already known non-null and non-empty here from the lines above,
                    // but a null currencyCode or finalPrice still prints as the text "null".
                    activity.findViewById<TextView>(R.id.tv_total).text = resource.data?.body()?.get(0)?.currencyCode.toString()+" "+ resource.data?.body()?.get(0)?.finalPrice.toString()

                    // Clearing first keeps repeated success emissions from duplicating bundle
                    // entries.
                    activity.clearBundleList()
                    // isBundle ends true only when bundledProducts is non-null and non-empty; a
                    // null or empty list leaves it false after the clear.
                    activity.isBundle = false
                    if (resource.data!!.body()!![0].bundledProducts != null && resource.data!!.body()!![0].bundledProducts!!.isNotEmpty()) {
                        resource.data!!.body()!![0].bundledProducts?.let {
                            activity.bundelList.addAll(
                                it
                            )
                        }
                        if (activity.bundelList.isNotEmpty()) {
                            activity.isBundle = true

                        }
                    }



                    // Listeners are replaced on each success, so every button acts on the latest
                    // successful Resource rather than an earlier one.
                    activity.findViewById<Button>(R.id.btnAddCart).setOnClickListener(AddCartClickListener(resource, this))
                    activity.findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener(NotifyMeClickListener(resource, this))
                    activity.findViewById<Button>(R.id.btnpreOrderBottom).setOnClickListener(PreorderClickListener(resource, this))
                }

                Status.LOADING -> {
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                }

                else -> {
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    Toast.makeText(activity, ErrorHandler.SOMETHING_WRONG, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

}

/**
 * Handles the add-to-cart button with the Resource captured when it was attached: shows the
 * loading animation, then either updates an existing cart item or adds a new one.
 */
private class AddCartClickListener(
    private val resource: Resource<Response<List<ProductDetailsResponse>>>?,
    private val productDetailObserver: ProductDetailObserver
) : View.OnClickListener  {
    override fun onClick(view: View?) {
        Toast.makeText(
            productDetailObserver.activity,
            "created",
            Toast.LENGTH_LONG
        )
            .show()
        productDetailObserver.activity.findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
        // Without config options, the update path sends the activity's configurableId and the add
        // path the response's configurable_id; with options the two are swapped and the add path
        // also passes the selected sub product values.
        if (resource?.data!!.body()!![0].config_options.isNullOrEmpty()) {
            // Cart-update mode requires cartItem to be set, since its itemId is read with !!.
            if (productDetailObserver.activity.isCartUpdate) {
                productDetailObserver.activity.updateCart(
                    productDetailObserver.activity.cartItem!!.itemId.toString(),
                    productDetailObserver.activity.pid,
                    (productDetailObserver.activity.configurableId).toString(),
                    "",
                    "",
                    productDetailObserver.activity.quntityInt,
                    "1",
                    "",
                    "",
                    "", "","", ""
                )
            } else {




                var sub = ""
                var productAttributeValue = ""
                  // pid and bundleProductID are reloaded from the launching intent first;
                  // bundleProductID must be present there because it is later passed with !!.
                  productDetailObserver.activity.pid = productDetailObserver.activity.getIntent().getStringExtra("pid")
                  productDetailObserver.activity.bundleProductID = productDetailObserver.activity.getIntent().getStringExtra("bundleProductID")
                  // A null parentProductId becomes an empty string, so the !! in the call below
                  // cannot throw on this path.
                  productDetailObserver.activity.parentProductId =  productDetailObserver.activity.parentProductId?.let { it } ?: ""
                productDetailObserver.activity.addtocart(
                    productDetailObserver.activity.pid,(resource.data!!.body()!![0].configurable_id).toString(), "", "", "",
                    productDetailObserver.activity.quntityInt,
                    "1", productAttributeValue, sub,productDetailObserver.activity.parentProductId!!,productDetailObserver.activity.bundleProductID!!,"add")

            }
        } else {
            if (productDetailObserver.activity.isCartUpdate) {
                productDetailObserver.activity.updateCart(
                    productDetailObserver.activity.cartItem!!.itemId.toString(),
                    productDetailObserver.activity.pid,
                    (resource.data!!.body()!![0].configurable_id).toString(),
                    "",
                    "",
                    productDetailObserver.activity.quntityInt,
                    "1",
                    "",
                    "",
                    "", "","", ""
                )
            } else {


                var sub = ""
                var productAttributeValue = ""
                // This path does not reload pid or bundleProductID from the intent and does not
                // default parentProductId, so both must already be non-null on the activity.
                productDetailObserver.activity.addtocart(
                    productDetailObserver.activity.pid,
                    (productDetailObserver.activity.configurableId).toString(), productDetailObserver.activity.subProductNameLink, productDetailObserver.activity.subProductNameId, productDetailObserver.activity.subProductNameValue,
                    productDetailObserver.activity.quntityInt,
                    "1", productAttributeValue, sub, productDetailObserver.activity.parentProductId!!,productDetailObserver.activity.bundleProductID!!,"add")
            }
        }
    
    }
}

/**
 * Opens the activity's notify-me popup with the message of the first product in the captured
 * response; body and message must be non-null.
 */
private class NotifyMeClickListener(
    private val resource: Resource<Response<List<ProductDetailsResponse>>>?,
    private val productDetailObserver: ProductDetailObserver
) : View.OnClickListener {
    override fun onClick(view: View?) {
        productDetailObserver.activity.showNotifyMePopUp(resource?.data?.body()!![0].message!!)
    }
}
/**
 * Works like the notify-me listener but opens the preorder popup with the same first-product
 * message.
 */
private class PreorderClickListener(
    private val resource: Resource<Response<List<ProductDetailsResponse>>>?,
    private val productDetailObserver: ProductDetailObserver
) : View.OnClickListener{
    override fun onClick(view: View?) {

        productDetailObserver.activity.showPreorderPopUp(resource?.data?.body()!![0].message!!)

    }

}
