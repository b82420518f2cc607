/*
 * Payment confirmation read from confirm_payment: amount and tenure as Int, plus a payment code,
 * each null when absent.
 */
package com.solsato.mystore.network.model.empdiscountmonthly

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConfirmPayment(

	@field:Expose
	@field:SerializedName("amount")
	var amount: Int? = null,

	@field:Expose
	@field:SerializedName("tenure")
	var tenure: Int? = null,

	@field:Expose
	@field:SerializedName("payment_code")
	var paymentCode: String? = null
)
