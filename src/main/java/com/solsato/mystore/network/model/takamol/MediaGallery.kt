/*
 * Immutable holder of one thumb string; equality compares only it.
 */
package com.solsato.mystore.network.model.takamol

data class MediaGallery(
    val thumb: String
)
