/*
 * Wraps the single confirm_payment object, which stays null when the payload lacks that key.
 */
package com.solsato.mystore.network.model.empdiscountmonthly

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmpDiscountMonthlyResponse(

	@field:Expose
	@field:SerializedName("confirm_payment")
	val confirmPayment: ConfirmPayment? = null
)
