/*
 * Describes one home-page entry: a deal id, its ordered rows, and search suggestion texts in ar
 * and en.
 */
package com.solsato.mystore.network.model.mobileHomePageAPI

data class MobileHomePageItem(
    val deal_id: String,
    val row: List<Row>,
    val search_suggestion_ar: String,
    val search_suggestion_en: String
)
