/*
 * Takes the first ProductDetailsResponse from the resource's Retrofit response body and opens the
 * notify-me bottom sheet for it on the observer's activity.
 */
package com.solsato.mystore.ui.activity.productsList

import android.view.View
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import retrofit2.Response

class NotifyMeClickListener(
    private val resource: Resource<*>,
    private val mainListener: ConfigOptionDetailObserver
) : View.OnClickListener {
    override fun onClick(v: View?) {
        mainListener.activity.notifyMePopUpBottomSheet(((resource.data as Response<*>?)?.body() as List<*>?)!![0] as ProductDetailsResponse)
    }
}
