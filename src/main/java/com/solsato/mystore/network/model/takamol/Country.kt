/*
 * Describes a country as immutable values, including its City list and a default city code.
 */
package com.solsato.mystore.network.model.takamol

/**
 * Nothing here checks that defaultCityCode matches an entry in cityList.
 */
data class Country(
    val baseUrl: String,
    val cityList: List<City>,
    val code: String,
    val defaultCityCode: String,
    val name: String,
    val nameAr: String,
    val prefixCode: String,
    val status: Boolean
)
