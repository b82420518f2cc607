/*
 * Holds one product line of an order as an immutable data class whose generated equals, hashCode
 * and copy cover every constructor property.
 */
package com.solsato.mystore.network.model.takamol.OrderDetails

import com.solsato.mystore.network.model.takamol.cart.ConfigOption
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every value it holds, including the Any-typed
 * fields and the config options, is itself serializable; userComment is the only parameter with a
 * default, so callers may omit it.
 */
data class Product(
    val currencyCode: String,
    val userComment :String? = null,
    val digital: Boolean,
    val disabled: Boolean,
    val reviewed: Boolean,
    val salesOrderItemUuid: String?,
    val errorMessage: String,
    val image: String,
    val userRating: String,
    val itemUuid: String,
    val metaTitle: String,
    val name: String,
    val productId: String,
    val productUuid: String,
    val reservationUuid: String,
    val returnable: Boolean,
    val serialNumber: String,
    val price: String,
    val pins: ArrayList<String>,
    val pinMessage: String,
    val bundleParentUuid: Any,
    val categoryName: Any,
    val configOptions: List<ConfigOption>?,
    val manufacturer: String,
    val productCode: Any,
    val returnStatus: Any,
    val returnStatusClass: Any,
    val returnStatusColor: Any,
    val returnStatusIcon: Any,
    val slug: String,
    val walletRechargeDetails: Any
) : Serializable{}
