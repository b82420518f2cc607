/*
 * Response metadata: HTTP status, status text and timestamp, all kept as strings.
 */
package com.solsato.mystore.network.model.walletAPI

data class Status(
    val httpStatus: String,
    val status: String,
    val timestamp: String
)
