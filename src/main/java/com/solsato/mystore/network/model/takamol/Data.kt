/*
 * Describes one display entry with three image sizes, a sort order and boolean display flags.
 */
package com.solsato.mystore.network.model.takamol

data class Data(
    val addToCart: Boolean, val description: String,
    val fullBanner: Boolean,
    val largeImage: String,
    val mediumImage: String,
    val slug: String,
    val smallImage: String,
    val sortOrder: Int,
    val splitBanner: List<Data>?,
    val downSplitCarouselBanner: List<Data>?,
    val splitBannerStatus: Boolean,
    val topSplitCarouselBanner: List<Data>?,
    val type: String?,
    val uuid: String
)
