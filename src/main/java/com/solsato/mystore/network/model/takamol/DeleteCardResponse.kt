/*
 * Pairs a Body payload with a Status, both non-null.
 */
package com.solsato.mystore.network.model.takamol

data class DeleteCardResponse(val body: Body, val status: Status)
