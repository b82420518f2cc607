/*
 * Holds one address and contact record; latitude and longitude are strings and need parsing before
 * numeric use.
 */
package com.solsato.mystore.network.model

data class Shipping(
    val cityCode: String,
    val countryCode: String,
    val firstName: String,
    val latitude: String,
    val longitude: String,
    val mobileNumber: String,
    val postCode: String,
    val street: String,
    val uuid: String
)
