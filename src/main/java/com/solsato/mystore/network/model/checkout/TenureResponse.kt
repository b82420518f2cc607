/*
 * Maps one tenure option using the same four keys as monthlyInstallmentPlan, but with read-only
 * fields; every parameter has a default, so a no-arg constructor exists for Gson.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TenureResponse(

    @Expose
    @SerializedName("tenure_label")
    val tenureLabel: String? = null,

    @Expose
    @SerializedName("tenure_amount_per_month")
    val tenureAmountPerMonth: String? = null,

    @Expose
    @SerializedName("tenure_value")
    val tenureValue: Int? = null,

    @Expose
    @SerializedName("selected_tenure")
    val selectedTenure: Boolean? = null,

    )
