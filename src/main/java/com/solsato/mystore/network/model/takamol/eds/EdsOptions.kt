/*
 * Immutable bundle of discount, installment and device-count settings; unlike its siblings it is
 * not Serializable, and the eligible amount is a String.
 */
package com.solsato.mystore.network.model.takamol.eds

data class EdsOptions(
    val eligibleInstallmentAmount: String,
    val employeeDiscount: Boolean, val hideInstallment: Boolean,
    val installment: Boolean, val refreshItems: Boolean,
    val remainingDevice: Int, val selectedPlan: String,
    val totalEligibleDevice: Int
)
