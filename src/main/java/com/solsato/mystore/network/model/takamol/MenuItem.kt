/*
 * Immutable menu entry holding several image and meta strings plus a Children list.
 */
package com.solsato.mystore.network.model.takamol

import java.io.Serializable

/**
 * Java serialization of an instance also requires each Children element to be serializable.
 */
data class MenuItem(
    val categoryImage: String,
    val categoryName: String,
    val categorySlug: String,
    val categoryUuid: String,
    val sort: String,
    val iconUrl: String,
    val children: List<Children>,
    val iconImage: String,
    val image: String,
    val largeImage: String,
    val metaDescription: String,
    val metaKeywords: String,
    val metaTitle: String,
    val slug: String,
    val uuid: String


) : Serializable{

}
