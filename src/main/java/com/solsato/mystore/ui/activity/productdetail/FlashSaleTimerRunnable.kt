/*
 * Self-repeating Runnable that passes the first product's flash-sale end value from a
 * product-detail response to the activity's updateTime once per second.
 */
package com.solsato.mystore.ui.activity.productdetail

import com.solsato.mystore.network.model.productDetailAPI.FlashSaleDetail
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import retrofit2.Response

class FlashSaleTimerRunnable(private val resource: Resource<*>, private val activity: ProductDetailActivity) : Runnable {

    override fun run() {
        // Reposting first keeps the one-second cadence, and the loop only stops when this callback
        // is removed from the handler.
        activity.handler.postDelayed(this, 1000)
        val flashSaleDetail: FlashSaleDetail? = (resource.data as Response<*>?)
            ?.let { it.body() as List<*>? }?.let { it[0] as ProductDetailsResponse? }
            ?.flashSaleDetail
        // Both values are asserted non-null, so a product without flash-sale data throws here.
        activity.updateTime(flashSaleDetail!!.dealsEndIn!!)
    }
}
