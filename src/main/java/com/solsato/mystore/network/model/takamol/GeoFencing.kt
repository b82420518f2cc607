/*
 * Holds lat and long as strings, so callers must parse them before arithmetic.
 */
package com.solsato.mystore.network.model.takamol

data class GeoFencing(
    val lat: String,
    val long: String,
)
