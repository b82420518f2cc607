/*
 * One saved payment card record; every field, including expiry month and year, is a string.
 */
package com.solsato.mystore.network.model.walletAPI

data class CardsListResponseItem(
    val card_holder_name: String,
    val card_number: String,
    val card_type: String,
    val expiry_month: String,
    val expiry_year: String,
    val id: String,
    val image: String,
    val payment_type: String,
    val token_name: String
)
