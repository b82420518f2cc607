package com.solsato.mystore.ui.activity.productdetail

/**
 * What ProductDetailTimerTask needs from the detail observer that posts it: the screen whose
 * handler and flash-sale timer it drives.
 */
interface ProductDetailCustomerCallback {
    val activity: ProductDetailActivity
}
