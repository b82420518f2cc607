/*
 * Pairs a plain Boolean body with a Status instead of a Body object.
 */
package com.solsato.mystore.network.model.takamol

data class DeliveryTimeSelectionResponse(val body: Boolean, val status: Status)
