/*
 * Holds one content block as immutable values: flags, titles, tag styling, timestamps kept as
 * plain strings, and nested Data, MenuItem and Product lists.
 */
package com.solsato.mystore.network.model.takamol

import com.solsato.mystore.network.model.takamol.eds.Product

/**
 * tagHexColor is the only nullable property; every other one, including each list, must be
 * supplied non-null.
 */
data class Content(
    val active: Boolean,
    val data: List<Data>,
    val channelCode: List<String>,
    val createdAt: String,
    val createdBy: String,
    val id: String,
    val languageCode: String,
    val categories: List<MenuItem>,
    val position: Int,
    val products: List<Product>,
    val publishedAt: String,
    val siteCode: String,
    val title: String,
    val tagTitle: String,
    val tagIcon: String,
    val tagHexColor: String?,
    val type: String,
    val updatedAt: String,
    val updatedBy: String,
    val uuid: String
)
