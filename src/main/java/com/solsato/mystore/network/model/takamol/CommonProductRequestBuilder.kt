/*
 * Carries a caller-set product uuid plus the language code captured at construction.
 */
package com.solsato.mystore.network.model.takamol

import com.solsato.mystore.AppConstants

class CommonProductRequestBuilder {
    val languageCode: String? = AppConstants.languageCode
    var productUuid: String? = null
}
