/*
 * Runnable that re-posts itself on the activity's handler every 1000 ms and passes the flash
 * sale's dealsEndIn value to updateTime on each tick.
 */
package com.solsato.mystore.ui.activity.productdetail

import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import retrofit2.Response

class ProductDetailTimerTask(val resource: Resource<Response<List<ProductDetailsResponse>>>?, val outer: ProductDetailCustomerCallback) : Runnable{
    override fun run() {
        // It reschedules before updating, so the countdown keeps ticking until its callbacks are
        // removed from the handler.
        outer.activity.handler.postDelayed(this, 1000)
        outer.activity.updateTime(resource!!.data!!.body()!![0].getFlashSaleDetail()!!.dealsEndIn!!)
    }

}
