/*
 * Request body for warranty info: only brandCode can be set, and the other three fields stay
 * fixed.
 */
package com.solsato.mystore.network.model.takamol.pdp

import com.solsato.mystore.AppConstants

class WarrentyInfoBuilder {
    var brandCode: String? = null;
    val channelCode: String = "mystore_android"
    val languageCode = AppConstants.languageCode
    val siteCode = "SA"
}
