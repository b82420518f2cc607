/*
 * Reads the first ProductDetailsResponse from the resource's Retrofit body and passes it to the
 * add-to-cart or buy-now bottom-sheet call on the observer's activity.
 */
package com.solsato.mystore.ui.activity.productsList

import android.view.View
import android.widget.Button
import com.solsato.mystore.R
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import retrofit2.Response

class AddOrBuyClickListener(
    private val resource: Resource<*>,
    private val mainListener: ConfigOptionDetailObserver
) : View.OnClickListener {
    override fun onClick(v: View?) {
            val btnAdd = mainListener.activity.findViewById<Button>(R.id.btnAddCart)
            // The current label of btnAddCart picks the action: only the exact add_to_cart text
            // adds to cart, and any other text buys now.
            if (btnAdd.text == mainListener.activity.getString(R.string.add_to_cart)) {
                mainListener.activity.addToCartApiForBottomSheet(((resource.data as Response<*>?)?.body() as List<*>?)!![0] as ProductDetailsResponse)
            } else {
                mainListener.activity.buyNowAPIBttomSheet(((resource.data as Response<*>?)?.body() as List<*>?)!![0] as ProductDetailsResponse)
            }
    }
}
