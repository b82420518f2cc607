/*
 * Models one banner item with its image, slug, text and meta fields, plus a nested list of Product
 * objects that Gson parses in the same pass; property names keep the JSON's snake_case spelling.
 */
package com.solsato.mystore.network.model.landing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solsato.mystore.network.model.widgetAPI.Product

/**
 * Every property defaults to null, so absent keys stay null; items is null rather than empty when
 * missing, and is_direct_recharge is read as a String, not a Boolean.
 */
data class BannerItemResponse(

    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("main_image")
    @Expose
    var main_image: String? = null,

    @SerializedName("slug")
    @Expose
    var slug: String? = null,
    @SerializedName("description")
    @Expose
    var description: String? = null,
    @SerializedName("specification")
    @Expose
    var specification: String? = null,
    @SerializedName("content")
    @Expose
    var content: String? = null,
    @SerializedName("meta_title")
    @Expose
    var meta_title: String? = null,
    @SerializedName("meta_keywords")
    @Expose
    var meta_keywords: String? = null,
    @SerializedName("meta_description")
    @Expose
    var meta_description: String? = null,
    @SerializedName("is_direct_recharge")
    @Expose
    var is_direct_recharge: String? = null,
    @SerializedName("items")
    @Expose
    var items: List<Product>? = null

)
