package com.solsato.mystore.utils

import android.content.Context
import android.util.Log
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse

/**
 * Analytics events of the shop. No analytics service is linked into this build, so an event is
 * written to the log only.
 */
object FirebaseEventsManager {
    private const val TAG = "FirebaseEvents"

    /** A product was added to the cart, qty pieces of it. */
    fun addToCartEvent(product: ProductDetailsResponse?, qty: String, listName: String?, progress: Any?, context: Context) {
        Log.d(TAG, "add_to_cart sku=${product?.product_sku} name=${product?.name} qty=$qty list=${listName ?: ""}")
    }
}
