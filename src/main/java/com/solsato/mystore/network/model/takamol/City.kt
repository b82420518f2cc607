/*
 * Describes a city with its country, names, geo-fencing areas, and flags for preorder and status.
 */
package com.solsato.mystore.network.model.takamol

data class City(
    val code: String,
    val countryCode: String,
    val countryName: String,
    val countryNameAr: String,
    val geoFencing: List<GeoFencing>,
    val lmd: String,
    val name: String,
    val nameAr: String,
    val preorderEnabled: Boolean,
    val status: Boolean
)
