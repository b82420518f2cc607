/*
 * Pairs a manufacturer with a reason UUID; both are non-null strings.
 */
package com.solsato.mystore.network.model

data class ReasonDisclaimerCheck(
    val manufacturer: String,
    val reasonUuid: String
)
