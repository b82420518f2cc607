/*
 * Pairs the returned card entries with an integer count of items.
 */
package com.solsato.mystore.network.model.walletAPI

import java.io.Serializable

data class Body(
    val resultList: List<ResultCardList>,
    val totalItemsSize: Int
):Serializable
