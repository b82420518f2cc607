/*
 * Wraps ResultList entries with totalItemsSize, a count held apart from the list's own size.
 */
package com.solsato.mystore.network.model.takamol

data class ReturnMasterBody(
        val resultList: List<ResultList>,
        val totalItemsSize: Int
)
