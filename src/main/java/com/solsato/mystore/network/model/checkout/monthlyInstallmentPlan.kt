/*
 * Mutable model of one installment tenure: its label, its monthly amount as a string, its numeric
 * value and whether it is selected, matching TenureResponse's keys.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class monthlyInstallmentPlan {
    @Expose
    @SerializedName("selected_tenure")
    var selectedTenure: Boolean? = null

    @Expose
    @SerializedName("tenure_amount_per_month")
    var tenureAmountPerMonth: String? = null

    @Expose
    @SerializedName("tenure_label")
    var tenureLabel: String? = null

    @Expose
    @SerializedName("tenure_value")
    var tenureValue: Int? = null
}
