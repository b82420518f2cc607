/*
 * Data class wrapping a mutable list of RechargeDetail entries under recharge_details.
 */
package com.solsato.mystore.network.model.quickrecharge

import java.util.ArrayList

data class QuickRechargeDetails(

		var recharge_details: ArrayList<RechargeDetail>
)
