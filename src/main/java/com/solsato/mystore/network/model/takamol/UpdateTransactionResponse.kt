/*
 * Reply whose body may be null while status is always present.
 */
package com.solsato.mystore.network.model.takamol

data class UpdateTransactionResponse(

    val body: String?,
    val status: Status
)
