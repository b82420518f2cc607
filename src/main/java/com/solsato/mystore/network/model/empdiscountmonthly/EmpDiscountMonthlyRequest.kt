/*
 * Request body with item_id as a list of string IDs plus extension_attributes; Gson's defaults
 * leave null fields out.
 */
package com.solsato.mystore.network.model.empdiscountmonthly

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmpDiscountMonthlyRequest(

	@field:Expose
	@field:SerializedName("item_id")
	var itemId: List<String>? = null,
	@field:Expose
	@field:SerializedName("extension_attributes")
	var extensionAttributes: ExtensionAttributes?=null

)
