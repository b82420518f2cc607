/*
 * Carries product-list paging and sorting, with site and language codes read at construction and
 * sorting fixed to productId ascending.
 */
package com.solsato.mystore.network.model.takamol

import com.solsato.mystore.AppConstants
import com.solsato.mystore.utils.SharedPrefrenceManager

class CommonProductListBuilder {
    val siteCode: String? = SharedPrefrenceManager.sharedPrefInstance.countryCode()
    var categoryUuid: String? = "7750dd95-c4bc-4d45-a5b9-976ce1746a46"
    val languageCode: String? = AppConstants.languageCode
    val sortDirection: String? = "ASC"
    val sortBy: String? = "productId"
    /**
     * Only the category and the page number can change; paging is string-typed and starts at page
     * 1 with 10 items per page.
     */
    var pageNumber: String? = "1"
    val pageSize: String? = "10"
}
