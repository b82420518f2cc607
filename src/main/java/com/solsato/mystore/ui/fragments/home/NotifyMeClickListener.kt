/*
 * Click listener that gets the fragment through the given ProductDetailObserver and opens the
 * notify-me sheet for element 0 of the response body, which must be a non-empty list.
 */
package com.solsato.mystore.ui.fragments.home

import android.view.View
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import retrofit2.Response

/**
 * Opens the notify-me bottom sheet for the first product.
 */
class NotifyMeClickListener(
    private val resource: Resource<Response<List<ProductDetailsResponse>>>,
    private val observer: ProductDetailObserver
) : View.OnClickListener {

    override fun onClick(view: View?) {
        observer.fragment.notifyMePopUpBottomSheet(resource.data?.body()!![0])
    }
}
