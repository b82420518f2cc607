/*
 * Pairs a disclaimer body with the status returned by the API.
 */
package com.solsato.mystore.network.model

import com.solsato.mystore.network.model.takamol.Status

data class CommonDisclaimerResponse(
    val body: DisclaimerBody,
    val status: Status
)
