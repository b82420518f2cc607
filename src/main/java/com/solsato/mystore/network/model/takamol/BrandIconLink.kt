/*
 * Holds one brand icon link; sortOrder and sortorder are separate integer fields.
 */
package com.solsato.mystore.network.model.takamol

data class BrandIconLink(
    val linkName: String,
    val imageUrl: String,
    val refIcon: String,
    val slug: String,
    val sortOrder: Int,
    val sortorder: Int,
    val uuid: String
)
