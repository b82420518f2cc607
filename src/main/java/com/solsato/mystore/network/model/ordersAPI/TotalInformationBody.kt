/*
 * Wraps one TotalAddressInformation under the JSON key addressInformation, or null when it is
 * unset.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TotalInformationBody(
		@SerializedName("addressInformation") @Expose
		var addressInformation: TotalAddressInformation? = null)
