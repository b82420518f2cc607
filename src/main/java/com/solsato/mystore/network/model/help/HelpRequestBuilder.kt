/*
 * Bundles the five required string fields of a help request, with data-class value equality and
 * copy.
 */
package com.solsato.mystore.network.model.help

data class HelpRequestBuilder(
    val channelCode: String,
    val customerName: String,
    val description: String,
    val eamil: String,
    val siteCode: String
)
