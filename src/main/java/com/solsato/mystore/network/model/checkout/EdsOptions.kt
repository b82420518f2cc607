/*
 * Holds checkout option values that Gson maps from snake_case JSON keys. Every property is
 * nullable and defaults to null, so a key missing from the payload leaves it null and readers must
 * null-check each one.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EdsOptions {
    @SerializedName("total_eligible_device")
    @Expose
    var totalEligibleDevice: Int? = null

    /**
     * Carried as a String rather than a number, so the value keeps the exact text the JSON holds.
     */
    @SerializedName("eligible_installment_amount")
    @Expose
    var eligibleInstallmentAmount: String? = null

    @SerializedName("remaining_device")
    @Expose
    var remainingDevice: Int? = null

    @SerializedName("employee_discount")
    @Expose
    var employeeDiscount: Boolean? = null

    @SerializedName("selected_plan")
    @Expose
    var selectedPlan: String? = null

    @SerializedName("installment")
    @Expose
    var installment: Boolean? = null

}
