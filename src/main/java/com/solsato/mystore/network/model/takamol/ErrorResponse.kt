/*
 * Wraps only an ErrorStatus and has no body field, unlike the responses above.
 */
package com.solsato.mystore.network.model.takamol

data class ErrorResponse(val status: ErrorStatus)
