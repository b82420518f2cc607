/*
 * Click listener for the product detail button. It takes the first ProductDetailsResponse from the
 * Retrofit Response body held in resource, then either adds it to the cart or starts buy-now,
 * depending on the button's current label.
 */
package com.solsato.mystore.ui.fragments.banner

import android.view.View
import android.widget.Button
import com.solsato.mystore.R
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import retrofit2.Response

internal class ProductDetailAddToCartClick(
    private val resource: Resource<*>,
    private val outer: ProductDetailObserver
) : View.OnClickListener {
    override fun onClick(v: View) {
        val btn = outer.fragment.requireView().findViewById<Button>(R.id.btnAddCart)

        // Any label other than the add_to_cart string goes to buyNowAPIBttomSheet. A null body
        // throws at the !!, and an empty list throws at the [0].
        if (btn.text == outer.fragment.getString(R.string.add_to_cart)) {
            outer.fragment.addToCartApiForBottomSheet(((resource.data as Response<*>?)?.body() as List<ProductDetailsResponse>?)!![0])
        } else {
            outer.fragment.buyNowAPIBttomSheet(((resource.data as Response<*>?)?.body() as List<ProductDetailsResponse>?)!![0])
        }

    }
}
