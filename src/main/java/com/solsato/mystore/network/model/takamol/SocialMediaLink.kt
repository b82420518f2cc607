/*
 * Read-only social link entry with a name, icon reference, slug, integer sort order and uuid.
 */
package com.solsato.mystore.network.model.takamol

data class SocialMediaLink(
    val linkName: String,
    val refIcon: String,
    val slug: String,
    val sortOrder: Int,
    val uuid: String
)
