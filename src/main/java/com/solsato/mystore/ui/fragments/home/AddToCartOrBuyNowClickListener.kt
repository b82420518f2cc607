/*
 * Click handler that reads the current label of the fragment's btnAddCart button and sends the
 * first product-detail entry of the stored Resource's Retrofit response body to either the
 * fragment's add-to-cart or buy-now bottom-sheet method.
 */
package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.Button
import com.solsato.mystore.R
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import retrofit2.Response

/**
 * Runs add-to-cart or buy-now for the first product, depending on the button label.
 */
@Suppress("UNCHECKED_CAST")
internal class AddToCartOrBuyNowClickListener(
    private val resource: Resource<*>,
    private val fragment: BrowseFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val btn = fragment.view!!.findViewById<Button>(R.id.btnAddCart)
        // The label is compared with the add_to_cart string on each click; any other label,
        // whatever it says, takes the buy-now branch.
        if (btn.text == fragment.getString(R.string.add_to_cart)) {
            // Expects the response body to be a non-empty list of ProductDetailsResponse; only
            // element 0 is passed on.
            fragment.addToCartApiForBottomSheet(
                ((resource.data as Response<*>?)?.body() as List<ProductDetailsResponse>?)!![0]
            )
        } else {
            fragment.buyNowAPIBttomSheet(
                ((resource.data as Response<*>?)?.body() as List<ProductDetailsResponse>?)!![0]
            )
        }
    }
}
