/*
 * Pairs a MasterBody payload with its Status in one data class.
 */
package com.solsato.mystore.network.model.takamol

data class CommonReturnMasterResponse(
    val body: MasterBody,
    val status: Status
)
