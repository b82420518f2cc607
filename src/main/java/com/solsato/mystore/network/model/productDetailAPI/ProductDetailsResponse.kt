/*
 * Holds the product-detail JSON response, which Gson fills by matching each @SerializedName key to
 * a constructor property. Two computed strings join the currency code with a special price for
 * display. A set of function-style accessors returns the same fields under JVM names that differ
 * from the generated property getters.
 */
package com.solsato.mystore.network.model.productDetailAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No no-argument constructor exists because most parameters have no default, so Gson's reflective
 * path may skip these defaults and leave non-null properties null when a key is absent.
 */
data class ProductDetailsResponse(
    @SerializedName("config_options")
    @Expose
    var config_options: List<ColorSizePojo>,
    @SerializedName("attributes")
    @Expose
    var attributes: List<Attribute>,
    @SerializedName("category_name")
    @Expose
    var categoryName: String,
    @SerializedName("currency_code")
    @Expose
    var currencyCode: String,
    @SerializedName("description")
    @Expose
    var description: String,
    @SerializedName("discount_percentage")
    @Expose
    var discountPercentage: Int? = null,
    @SerializedName("final_price")
    @Expose
    var finalPrice: String,
    @SerializedName("configurable_id")
    @Expose
    var configurable_id: String,
    @SerializedName("id")
    @Expose
    var id: String,
    @SerializedName("image")
    @Expose
    var image: String,
    @SerializedName("is_digital")
    @Expose
    var isDigital: Boolean,
    @SerializedName("is_in_cart")
    @Expose
    var isInCart: Boolean,
    @SerializedName("is_in_compare")
    @Expose
    var isInCompare: Boolean,
    @SerializedName("is_in_wishlist")
    @Expose
    var isInWishlist: Boolean = false,
    @SerializedName("manufacturer")
    @Expose
    var manufacturer: String,
    @SerializedName("max_sale_qty")
    @Expose
    var maxSaleQty: Int,
    @SerializedName("media_gallery")
    @Expose
    var mediaGallery: ArrayList<MediaGallery>,
    @SerializedName("meta_title")
    @Expose
    var metaTitle: String,
    @SerializedName("min_sale_qty")
    @Expose
    var minSaleQty: Int,
    @SerializedName("default_config_options")

    @Expose
    var default_config_options: Any,
    @SerializedName("bundled_products")
    @Expose
    var bundledProducts: List<BundledProduct>? = null,
    @SerializedName("warranty_provider_name")
    @Expose
    var warrantyProviderName: String,
    @SerializedName("warranty_provider_website")
    @Expose
    var warrantyProviderWebsite: String,
    @SerializedName("warranty_badge_icon")
    @Expose
    var warrantyBadgeIcon: String,
    @SerializedName("preorder_terms_conditions")
    @Expose
    var preorderTermsConditions: String,
    @SerializedName("preorder_release_period")
    @Expose
    var preorderReleasePeriod: String,

    @SerializedName("is_out_of_stock")
    @Expose
    var isOutOfStock: Boolean,
    @SerializedName("flash_sale_detail")
    @Expose
    var flashSaleDetail: FlashSaleDetail,
    @SerializedName("is_preorder")
    @Expose
    var isPreorder: Boolean,
    @SerializedName("notify_me")
    @Expose
    var notifyMe: Boolean,
    @SerializedName("is_order_individually")
    @Expose
    var isOrderIndividually: Boolean,
    @SerializedName("product_sku")
    @Expose
    var product_sku: String,
    @SerializedName("item_inventory_code")
    @Expose
    var item_inventory_code: String,
    @SerializedName("name")
    @Expose
    var name: String,
    @SerializedName("price")
    @Expose
    var price: String,
    @SerializedName("short_description")
    @Expose
    var shortDescription: String,
    @SerializedName("special_price")
    @Expose
    var specialPrice: String,
    @SerializedName("status")
    @Expose
    var status: String,
    @SerializedName("type")
    @Expose
    var type: String,
    @SerializedName("weight")
    @Expose
    var weight: Int,
    @SerializedName("enable_direct_recharge")
    @Expose
    var enabledirectrecharge: Boolean
) {
    // Built on each read from specialPrice, not finalPrice or price. Example: currencyCode "AED"
    // and specialPrice "49.00" give "AED 49.00". If a field arrived null, the template prints the
    // text "null".
    val priceFinal: String
        get() = "$currencyCode $specialPrice"

    // Reads specialPrice from the nested flash-sale object on every access, so that object must be
    // present in the response before this is read.
    val priceFinalFlash: String
        get() = "$currencyCode ${flashSaleDetail.specialPrice}"

    /** The getters in the form some callers use. */
    @JvmName("productSkuOf") fun getProduct_sku() = product_sku
    // Each @JvmName is required. Without it, a function called getX() would compile to the same
    // JVM signature as the property's own getter and fail as a platform declaration clash. Kotlin
    // callers use the declared names, and Java callers use the names in the annotations.
    @JvmName("bundledProductsOf") fun getBundledProducts() = bundledProducts
    @JvmName("configOptionsOf") fun getConfig_options() = config_options
    @JvmName("configurableIdOf") fun getConfigurable_id() = configurable_id
    @JvmName("currencyCodeOf") fun getCurrencyCode() = currencyCode
    @JvmName("finalPriceOf") fun getFinalPrice() = finalPrice
    @JvmName("defaultConfigOptionsOf") fun getDefault_config_options() = default_config_options
    @JvmName("flashSaleDetailOf") fun getFlashSaleDetail() = flashSaleDetail
    // The Boolean property's getter is already isOutOfStock() on the JVM, so this function is
    // exposed as outOfStock().
    @JvmName("outOfStock") fun isOutOfStock() = isOutOfStock
    // Renamed for the same reason, because the isPreorder property's getter takes the JVM name
    // isPreorder().
    @JvmName("preorder") fun isPreorder() = isPreorder
}
