/*
 * Gathers the payment details for one transaction: the amount as text, currency, channel and
 * payment codes, customer email, and the order, quote and site identifiers.
 */
package com.solsato.mystore.network.model.takamol

data class TransactionPayRequest(
        val amount:String,
        val channelCode:String,
        val currencyCode:String,
        val customerEmail:String,
        val orderNumber:String,
        val paymentCode:String,
        val paymentCodeWithSiteCode:String,
        val quoteUuid:String,
        val siteCode:String
)
