/*
 * Read-only city fields, each nullable with a null default.
 */
package com.solsato.mystore.network.model.takamol.HomePage

class CityList
{
    val code: String? = null


    // A null list and an empty list are distinct cases for callers.
    val geoFencing: List<GeoFencing>? = null
    val lmd: String? = null
    val name: String? = null
    val countryName: String? = null
    val countryCode: String? = null
    val countryNameAr: String? = null
    val status: Boolean? = null
    val preorderEnabled: Boolean? = null
    val nameAr: String? = null
}
