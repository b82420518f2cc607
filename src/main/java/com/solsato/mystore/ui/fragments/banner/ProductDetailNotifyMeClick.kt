package com.solsato.mystore.ui.fragments.banner

import android.view.View
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import retrofit2.Response

internal class ProductDetailNotifyMeClick(
    private val resource: Resource<*>,
    private val outer: ProductDetailObserver
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Uses the first product of the details response. A null body or an empty list throws.
        outer.fragment.notifyMePopUpBottomSheet(((resource.data as Response<*>?)?.body() as List<ProductDetailsResponse>?)!![0])
    }
}
