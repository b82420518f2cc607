/*
 * Carries a caller-set search tag with the language code captured at construction.
 */
package com.solsato.mystore.network.model.takamol

import com.solsato.mystore.AppConstants

class CommonSearchSuggestion {
    val languageCode: String? = AppConstants.languageCode
    var searchTag: String? = null
}
