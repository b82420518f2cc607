/*
 * Immutable shipping address in which every field is required; latitude and longitude are strings
 * and street holds the address lines as a list.
 */
package com.solsato.mystore.network.model.takamol.checkout

data class ShippingAddress(
    val city: String,
    val cityId: String,
    val countryCode: String,
    val countryId: String,
    val customerAddressId: Int,
    val customerId: Int,
    val firstname: String,
    val lastname: String,
    val latitude: String,
    val longitude: String,
    val postcode: String,
    val street: List<String>,
    val telephone: String
)
