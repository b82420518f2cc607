/*
 * Holds an error reply: its errors, HTTP status, status, timestamp and reason type.
 */
package com.solsato.mystore.network.model.takamol

data class ErrorStatus(
    val errors: List<Error>,
    val httpStatus: String,
    val status: String,
    val timestamp: String,
    val reasonType:String
)
