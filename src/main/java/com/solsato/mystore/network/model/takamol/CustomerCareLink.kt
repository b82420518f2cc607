/*
 * Immutable record for one customer care link, with icon reference, slug, sort order and uuid.
 */
package com.solsato.mystore.network.model.takamol

data class CustomerCareLink(
    val linkName: String,
    val refIcon: String,
    val slug: String,
    val sortOrder: Int,
    val uuid: String
)
