package com.solsato.mystore.ui.fragments.home

import android.view.View
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import retrofit2.Response

/**
 * Opens the notify-me bottom sheet for the first product.
 */
@Suppress("UNCHECKED_CAST")
internal class NotifyMeClickListener(
    private val resource: Resource<*>,
    private val fragment: BrowseFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only the first product is used; a null or empty body throws.
        fragment.notifyMePopUpBottomSheet(
            ((resource.data as Response<*>?)?.body() as List<ProductDetailsResponse>?)!![0]
        )
    }
}
