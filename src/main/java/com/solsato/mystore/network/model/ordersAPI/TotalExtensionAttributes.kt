/*
 * Holds extra totals data read by Gson: a segment list, three amounts kept as strings, and reward
 * values as doubles. Every field is nullable and stays null when its key is missing.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TotalExtensionAttributes {

    @SerializedName("total_segments")
    @Expose
    var totalSegments: List<TotalSegment>? = null
    /**
     * This is a String, unlike the Double amounts, so any arithmetic first needs a parse that can
     * fail.
     */
    @SerializedName("amount_to_paid")
    @Expose
    var amountToPaid: String? = null
    @SerializedName("paid_amount")
    @Expose
    var paidAmount: String? = null
    @SerializedName("saved_amount")
    @Expose
    var savedAmount: String? = null
    @SerializedName("reward_points_balance")
    @Expose
    var rewardPointsBalance: Double? = null
    @SerializedName("reward_currency_amount")
    @Expose
    var rewardCurrencyAmount: Double? = null
    @SerializedName("base_reward_currency_amount")
    @Expose
    var baseRewardCurrencyAmount: Double? = null

}
