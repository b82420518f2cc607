/*
 * One point as latitude and longitude, kept as strings, not numbers.
 */
package com.solsato.mystore.network.model.takamol.HomePage

data class GeoFencing(

    val lat: String,
    val long: String
)
