/*
 * Holds the identifiers sent to validate a refund; RefundValidationRequest wraps it under the data
 * key.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * orderId, itemId and reservationId must be given at construction; only serialNumber may be
 * omitted, and it then defaults to null.
 */
data class RefundValidationBody (

	@SerializedName("order_id") @Expose var orderId: String,
	@SerializedName("serial_number") @Expose var serialNumber : String? = null,
	@SerializedName("item_id") @Expose var itemId: String,
	@SerializedName("reservation_id") @Expose var reservationId: String

)
