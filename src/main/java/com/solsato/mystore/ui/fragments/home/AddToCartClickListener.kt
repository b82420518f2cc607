/*
 * Handles taps on the product-detail add-to-cart button. It passes the first product of the loaded
 * response to one of two bottom-sheet calls on the observer's fragment, chosen by the button's
 * current label.
 */
package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.Button
import com.solsato.mystore.R
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import retrofit2.Response

class AddToCartClickListener(
    private val resource: Resource<Response<List<ProductDetailsResponse>>>,
    private val observer: ProductDetailObserver
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A label equal to the add_to_cart string opens the add-to-cart sheet, and any other label
        // opens buy-now; body() must be non-null with at least one item.
        if (observer.fragment.requireView().findViewById<Button>(R.id.btnAddCart).text== observer.fragment.getString(com.solsato.mystore.R.string.add_to_cart))
        {

            observer.fragment.addToCartApiForBottomSheet(resource.data?.body()!![0])
        }else
        {
            observer.fragment.buyNowAPIBttomSheet(resource.data?.body()!![0])
        }
    }
}
