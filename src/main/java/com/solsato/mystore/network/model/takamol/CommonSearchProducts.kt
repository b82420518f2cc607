/*
 * Carries search criteria: callers set the slug, category, page, filters and suggestion fields,
 * while view-all, sort field, language and site code stay fixed per instance.
 */
package com.solsato.mystore.network.model.takamol

import com.solsato.mystore.AppConstants
import com.solsato.mystore.utils.SharedPrefrenceManager

class CommonSearchProducts {
    var slug: String? = null
    var categoryUuid: String? = null
    /**
     * The default is lowercase "asc", unlike the uppercase "ASC" used by CommonProductListBuilder.
     */
    var sortDirection: String? = "asc"
    var searchSuggestionResult: Boolean? = false
    var pageNumber: String? = null
    val viewAll: Boolean? = false
    var filters: List<SearchFilter>? = null
    val languageCode: String? = AppConstants.languageCode
    val siteCode: String? = SharedPrefrenceManager.sharedPrefInstance.countryCode()
    val sortBy: String? = "defaultPrice"
    var searchSuggestion: Any? = null
}
