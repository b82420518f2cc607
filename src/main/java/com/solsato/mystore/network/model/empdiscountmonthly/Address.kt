/*
 * Maps one customer address to and from JSON with Gson, each property tied to the snake_case key
 * in its SerializedName, and Expose includes each field when Gson honours that annotation. Every
 * property is nullable and defaults to null, so a key missing from the payload leaves its property
 * null instead of failing.
 */
package com.solsato.mystore.network.model.empdiscountmonthly

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude arrive as strings, and street is a list of lines, so callers must parse
 * or join them.
 */
data class Address(

    @field:Expose
    @field:SerializedName("firstname")
    val firstname: String? = null,

    @field:Expose
    @field:SerializedName("customer_address_id")
    val customerAddressId: Int? = null,

    @field:Expose
    @field:SerializedName("city")
    val city: String? = null,

    @field:Expose
    @field:SerializedName("latitude")
    val latitude: String? = null,

    @field:Expose
    @field:SerializedName("postcode")
    val postcode: String? = null,

    @field:Expose
    @field:SerializedName("telephone")
    val telephone: String? = null,

    @field:Expose
    @field:SerializedName("default_shipping")
    val defaultShipping: Boolean? = null,

    @field:Expose
    @field:SerializedName("lastname")
    val lastname: String? = null,

    @field:Expose
    @field:SerializedName("country_code")
    val countryCode: String? = null,

    @field:Expose
    @field:SerializedName("street")
    val street: List<String>? = null,

    @field:Expose
    @field:SerializedName("customer_id")
    val customerId: Int? = null,

    @field:Expose
    @field:SerializedName("default_billing")
    val defaultBilling: Boolean? = null,

    @field:Expose
    @field:SerializedName("country_id")
    val countryId: String? = null,

    @field:Expose
    @field:SerializedName("city_id")
    val cityId: String? = null,

    @field:Expose
    @field:SerializedName("longitude")
    val longitude: String? = null
)
