/*
 * Carries one product's comparison data: attributes, plus price, discount and rating held as
 * strings, and image galleries. Gson fills mediaGallery from the JSON key "mediaGalleries", and
 * only attributes and netPriceInclTax are non-nullable.
 */
package com.solsato.mystore.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solsato.mystore.network.model.productDetailAPI.MediaGallery

data class CompareProduct(
    val attributes: List<Attribute>,
    val averageRating: String?,
    val discountAmount: String?,
    val discountPercent: String?,
    val netPriceInclTax: String,
    val productCode: String?,
    val productId: String?,
    val productName: String?,
    @Expose @SerializedName("mediaGalleries") var mediaGallery: ArrayList<MediaGallery>?,
    val totalUsersRated: String?
)
