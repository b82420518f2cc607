/*
 * Immutable link record whose sortOrder is an Int, unlike MenuItem's sort.
 */
package com.solsato.mystore.network.model.takamol

data class MobileAppLink(
    val linkName: String,
    val refIcon: String,
    val slug: String,
    val sortOrder: Int,
    val uuid: String
)
