/*
 * Builds a product-alert request from the selected product and the email and mobile entered in the
 * dialog, then sends it through the fragment's notifyAPI. The dialog, binding and option arguments
 * are not read.
 */
package com.solsato.mystore.ui.fragments.home

import android.app.Dialog
import com.solsato.mystore.databinding.AlertEmailMobileToggle2Binding
import com.solsato.mystore.network.model.productDetailAPI.NotifyMeRequest
import com.solsato.mystore.network.model.takamol.eds.Product

class NotifyMeAction(private val product: Product, private val fragment: HomeFragmentRewamp) :((Dialog, AlertEmailMobileToggle2Binding, String, String?, String?) -> Unit) {
    override fun invoke(
        dialog: Dialog,
        binding: AlertEmailMobileToggle2Binding,
        option: String,
        email: String?,
        mobile: String?,
    ) {
        val notifyMeRequest = NotifyMeRequest().apply {
            // This removes thousands separators and keeps the whole-number part. For example,
            // "1,299.50" becomes "1299.50", splits into ["1299", "50"] and yields 1299. A null
            // final_price leaves price null.
            price = product.final_price?.replace(",","")?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(
                0
            )?.toInt()

            priceAlert = false
            productId = product?.productId
            productCode = product?.productCode
            productAlert = true
            productType = product?.productType
            this.email = email
            this.mobile = mobile
        }

        fragment.notifyAPI(notifyMeRequest)
    }

}
