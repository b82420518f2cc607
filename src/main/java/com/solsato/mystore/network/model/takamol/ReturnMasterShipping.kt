/*
 * Bundles a contact's first name, mobile number and address; latitude and longitude are kept as
 * strings, so numeric use needs parsing.
 */
package com.solsato.mystore.network.model.takamol

data class ReturnMasterShipping(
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
