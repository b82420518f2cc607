package com.solsato.mystore.ui.activity.productsList

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.solsato.mystore.R
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.Status
import retrofit2.Response

/**
 * Observes the product detail loaded for the option picked in the config sheet of
 * ProductListActivity and points the sheet at that product: options, stock and pre-order buttons,
 * total, bundles and the buttons' listeners. Only the first product of the response is read.
 */
class ConfigOptionDetailObserver(val activity: ProductListActivity) :
    Observer<Resource<Response<List<ProductDetailsResponse>>>?> {

    override fun onChanged(resource: Resource<Response<List<ProductDetailsResponse>>>?) {
        if (resource?.status != Status.SUCCESS) return
        val product = resource.data?.body()?.firstOrNull() ?: return
        activity.defaultConfigOptions = product.default_config_options
        activity.configurableId = product.configurable_id
        activity.configOptionsAdapter.addConfigList(product.config_options, product.default_config_options)

        // The stock check runs before the pre-order check, so a pre-order product shows only the
        // pre-order button.
        activity.findViewById<Button>(R.id.btnNotifyMeBottom).visibility =
            if (product.isOutOfStock) View.VISIBLE else View.GONE
        activity.findViewById<Button>(R.id.btnAddCart).visibility =
            if (product.isOutOfStock) View.GONE else View.VISIBLE
        if (product.isPreorder) {
            activity.findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.VISIBLE
            activity.findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
            activity.findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
        } else {
            activity.findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.GONE
        }
        activity.findViewById<TextView>(R.id.tv_total).text = product.currencyCode + " " + product.finalPrice

        activity.clearBundleList()
        activity.isBundle = false
        if (!product.bundledProducts.isNullOrEmpty()) {
            activity.bundelList.addAll(product.bundledProducts!!)
            activity.isBundle = true
        }

        // The listeners are rebound on every success and act on this response.
        activity.findViewById<Button>(R.id.btnAddCart).setOnClickListener(AddOrBuyClickListener(resource, this))
        activity.findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener(NotifyMeClickListener(resource, this))
        activity.findViewById<Button>(R.id.btnpreOrderBottom).setOnClickListener(PreorderOrAddClickListener(resource, this))
    }
}
