/*
 * Holds one address and the shipping method and carrier codes, serialized as one JSON object by
 * Gson.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solsato.mystore.network.model.address.response.AddressItem

data class TotalAddressInformation(
		@SerializedName("address") @Expose
		var address: AddressItem? = null) {

		/**
		 * These are body properties, so data-class equals, toString and copy ignore both codes,
		 * and copy resets them to their defaults.
		 */
		@SerializedName("shipping_method_code") @Expose
		var shippingMethodCode: String = "wassel_plus"

		@SerializedName("shipping_carrier_code") @Expose
		var shippingCarrierCode: String = "wassel_plus"
}
