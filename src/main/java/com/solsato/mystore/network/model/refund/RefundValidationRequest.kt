/*
 * Wraps a RefundValidationBody so that its fields serialize nested under a top-level data key.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefundValidationRequest (
	@SerializedName("data") @Expose var refundBody: RefundValidationBody
)
