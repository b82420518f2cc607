/*
 * Wraps one return Response body with its Status; neither may be null.
 */
package com.solsato.mystore.network.model.takamol.Return

import com.solsato.mystore.network.model.takamol.Status

data class ReturnResponse(
    val body: Response,
    val status: Status
)
