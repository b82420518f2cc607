/*
 * Holds one product's details as a mutable, Serializable bean with no behaviour of its own. Nearly
 * every field is nullable and starts as null, so readers must handle absent values. Several
 * concepts appear under two or three spellings (preOrder, preorder, is_preorder; isDigital and
 * is_digital; discount_price and discountPrice), and each is a separate field that is never kept
 * in step with the others. A few fields break the null pattern with non-null defaults: empty
 * strings for prices and codes, zero for discountPercent and one for quantity.
 */
package com.solsato.mystore.network.model.takamol.eds

import com.solsato.mystore.network.model.takamol.OptionList
import com.solsato.mystore.network.model.takamol.Reason
import com.solsato.mystore.network.model.takamol.Serials
import com.solsato.mystore.network.model.takamol.cart.BundleOptions
import com.solsato.mystore.network.model.takamol.cart.ConfigChildOptions
import java.io.Serializable

/**
 * Java serialization of an instance throws NotSerializableException if any Any? field, or any
 * element of the lists, holds an object that is not Serializable.
 */
class Product : Serializable {
    var productId: String? = null

    var uuid: String? = null


    var categoryName: String? = null

    var id: String? = null

    var manufacturer: String? = null

    var productName: String? = null

    var preOrder: Boolean? = null

    var preorder: Boolean? = null

    var slug: String? = null

    var edsErrorMsg: String? = null

    var disableProduct: Boolean? = null

    var serialNumber: String? = null

    var selectedSerial: String? = null

    var nameAr: String? = null

    var name: String? = null

    var internalTransferEnabled: Boolean? = null

    var productCode: String? = null

    var reviewed: Boolean? = null

    var isDigital: Boolean? = null

    var wallet_recharge_details: String? = null

    var warranty_badge_icon: String? = null

    var serials: List<Serials>? = null


    var warrantyBadgeIcon: String? = null

    var return_status_icon: String? = null

    var return_status_color: String? = null

    var return_status_id: String? = null

    var return_status: String? = null

    var item_id: String? = null

    var meta_description: String? = null

    var meta_title: String? = null

    var error_message: String? = null

    var discount_percentage: Int? = null

    var flash_sale_detail: Any? = null

    var discount_price: String? = null

    var config_options: Any? = null

    var product_name: Any? = null

    var image: Any? = null

    var defaultConfigOptions: Any? = null

    /**
     * Names the takamol ItemDetail; the unqualified ItemDetail in this package is a different
     * type.
     */
    var item_details: List<com.solsato.mystore.network.model.takamol.ItemDetail>? = null

    var bundleProducts: List<BundleOptions>? = null

    var custom_attributes: List<Any?>? = null

    var is_preorder: Boolean? = null

    var discount: Int? = null

    var return_status_class: String? = null

    var pins: Any? = null

    var is_digital: Boolean? = null

    var is_in_wishlist: Boolean? = null

    var productUuid: String? = null

    var return_status_code: String? = null

    var is_returnable: Boolean? = null

    var channelCode: String? = null

    var is_in_cart: Boolean? = null

    var is_in_compare: Boolean? = null

    var reservationUuid: String? = null

    var show_compare_icon: Boolean? = null

    var productOrigPrice: Int? = null

    var itemUuid: String? = null

    var discountPrice: String? = null

    var cartQuantity: Int? = null

    var configurableProductParentUuid: String? = null

    var mysGrossPrice: Any? = null

    var mysNetPrice: Any? = null

    var imageUrl: Any? = null

    var description: String? = null

    var numberOfStores: Int? = null

    var special_price: String? = null

    var salesOrderItemUuid: String? = null

    var currency_code: String? = null

    var disabled: Boolean? = null

    var reason: List<Reason>? = null

    var bundle_id: String? = null

    var configurable_id: String? = null

    var configurable: Boolean? = null

    var wishlistItemUuid: String? = null

    var optionList: OptionList? = null

    var is_out_of_stock: Boolean? = null

    var amountWithTax: String? = null

    var metaTitle: String? = null

    var quoteItemUuid: String? = null

    var siteCode: String? = null

    var enabled: Boolean? = null

    var configOptions: List<ConfigOption>? = null

    var childProducts: List<ConfigChildOptions>? = null

    var selected: Boolean? = null

    var is_order_individually: Boolean? = null

    var taxAmount: Int? = null

    var status: String? = null

    var is_prepaid_sim: Boolean? = null

    var thumbImage: String? = null

    var employeeDiscountPriceFormatted: String? = null

    var thumb: String? = null



    var isWishList: Boolean? = null

    var wishListed: Boolean? = null

    var userRating: String? = null

    var userComment: String? = null

    var productPrice: String? = null

    /**
     * Read-only reference to a list that starts empty and is never null, so callers add or remove
     * entries in place.
     */
    val attributes: MutableList<Attribute> = arrayListOf()

    /**
     * Starts as an empty string rather than null, so an unset price reads as empty until it is
     * assigned.
     */
    var price: String? = ""

    var currencyCode: String? = ""

    var qty: Int? = null

    /**
     * Declared val with an empty-string initializer, so Kotlin code cannot assign it after
     * construction; the same holds for productType and grossPriceInclTax.
     */
    val netPriceInclTax: String? = ""

    val productType: String? = ""

    val grossPriceInclTax: String? = ""

    // discount
    var discountAmount: String = ""

    var discountPercent: Double? = 0.0

    var final_price: String? = ""

    var averageRating: String? = ""


    //quantity

    var quantity: Int? = 1
    /**
     * Fractional Double, separate from the Int quantity above; quantity starts at 1 while this
     * starts null.
     */
    var orderQty: Double? = null


}
