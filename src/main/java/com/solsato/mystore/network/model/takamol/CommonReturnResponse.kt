/*
 * Pairs a ReturnMasterBody payload with its Status in one data class.
 */
package com.solsato.mystore.network.model.takamol

data class CommonReturnResponse(
    val body: ReturnMasterBody,
    val status: Status
)
