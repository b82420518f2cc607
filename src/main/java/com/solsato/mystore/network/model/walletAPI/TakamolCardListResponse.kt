/*
 * Top-level card-list response, pairing the card Body with its Status metadata.
 */
package com.solsato.mystore.network.model.walletAPI

import java.io.Serializable

data class TakamolCardListResponse(
    val body: Body,
    val status: Status
):Serializable
