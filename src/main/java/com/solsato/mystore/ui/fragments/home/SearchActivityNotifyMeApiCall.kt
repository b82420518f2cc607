/*
 * Builds a stock-alert request for one product and sends it through the activity's notifyAPI. The
 * price alert is switched off and the product alert is switched on. The email and mobile given to
 * invoke are forwarded as they are, and the product's id, code and type are copied into the
 * request.
 */
package com.solsato.mystore.ui.fragments.home

import android.app.Dialog

import com.solsato.mystore.databinding.AlertEmailMobileToggle2Binding
import com.solsato.mystore.network.model.productDetailAPI.NotifyMeRequest
import com.solsato.mystore.network.model.takamol.eds.Product

import kotlin.jvm.functions.Function5

internal class SearchActivityNotifyMeApiCall(private val product: Product, private val activity: SearchActivity) :
    Function5<Dialog, AlertEmailMobileToggle2Binding, String, String?, String?, Unit> {
    override fun invoke(
        dialog: Dialog,
        binding: AlertEmailMobileToggle2Binding,
        selectedOption: String,
        initialEmail: String?,
        initialMobile: String?,
    ) {
        // Keeps only the whole-number part of the price. For example, "1,299.50" loses its comma
        // to become "1299.50", splits on the dot into ["1299", "50"], and the first piece parses
        // to 1299. A null price gives a null result.
        val productPrice =
            product.netPriceInclTax?.replace(",", "")?.split("\\.".toRegex())
                ?.dropLastWhile { it.isEmpty() }
                ?.toTypedArray()
                ?.get(0)
                ?.toInt()
        val notifyMeRequest = NotifyMeRequest()
        notifyMeRequest.price = productPrice
        notifyMeRequest.priceAlert = false
        notifyMeRequest.productId = product.productId
        notifyMeRequest.productCode = product.productCode
        notifyMeRequest.productAlert = true
        notifyMeRequest.productType = product.productType
        notifyMeRequest.email = initialEmail
        notifyMeRequest.mobile = initialMobile
        activity.notifyAPI(notifyMeRequest)
    }
}
