/*
 * Maps the details response for a single return entry. It inherits the shared fields from
 * ParentReturnAndRefundDeatile and adds return_details. The companion's convertToLocalDetails
 * turns a parsed instance into a LocalReturnDetails by assigning each inherited field plus
 * returnDetails.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReturnAndRefundItemDetails : ParentReturnAndRefundDeatile() {
    @SerializedName("return_details")
    @Expose
    var returnDetails: ReturnDetails? = null

    companion object {
        /**
         * Copies field by field, so a field added to the parent class is not carried over until a
         * matching assignment is added here. canDelete and canEdit come across as non-null
         * Booleans, never null.
         */
        fun convertToLocalDetails(apiDetails: ReturnAndRefundItemDetails): LocalReturnDetails {
            val details = LocalReturnDetails()
            details.bankDetails = apiDetails.bankDetails
            details.productDetails = apiDetails.productDetails
            details.productImages = apiDetails.productImages
            details.canDelete = apiDetails.canDelete
            details.canEdit = apiDetails.canEdit
            details.orderDetails = apiDetails.orderDetails
            details.refundDetails = apiDetails.refundDetails
            details.replacementDetails = apiDetails.replacementDetails
            details.returnDetails = apiDetails.returnDetails
            return details
        }
    }
}
