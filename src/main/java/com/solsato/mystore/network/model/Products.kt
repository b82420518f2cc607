/*
 * Describes one item by UUID, SKU, name and manufacturer, with its price as text, a currency code,
 * a thumbnail and a list of Serial entries.
 */
package com.solsato.mystore.network.model

data class Products(
	val itemUuid: String,
	val manufacturer: String,
	val currencyCode: String,
	val price: String,
	val name: String,
	val serials: ArrayList<Serial>,
	val sku: String,
	val thumbImage: String
)
