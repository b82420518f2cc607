/*
 * One recharge entry: country code, name, recharge number and SKU, all non-null strings.
 */
package com.solsato.mystore.network.model.quickrecharge

data class RechargeDetail(

		var country_code: String,
		var name: String,
		var recharge_number: String,
		var sku: String
)
