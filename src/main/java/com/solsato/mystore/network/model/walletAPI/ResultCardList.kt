/*
 * Describes one stored payment card from the wallet API; every field is a non-null String, and
 * Serializable lets instances go through Java serialization.
 */
package com.solsato.mystore.network.model.walletAPI

import java.io.Serializable

data class ResultCardList(
    val cardHolderName: String,
    val cardNumber: String,
    val cardType: String,
    val uuid: String,
    val customerEmail: String,
    val expiryMonth: String,
    val expiryYear: String,
    val paymentCode: String,
    val siteCode: String,
    val token: String,
    val image: String
): Serializable
