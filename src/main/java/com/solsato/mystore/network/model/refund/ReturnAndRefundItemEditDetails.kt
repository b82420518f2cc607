/*
 * Turns a return-edit API payload and return metadata into a LocalReturnDetails for display.
 * Shared fields are copied straight across. The return's coded choices are turned into their
 * human-readable labels.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReturnAndRefundItemEditDetails : ParentReturnAndRefundDeatile() {
    @SerializedName("return_details")
    @Expose
    var returnDetails: EditReturnDetails? = null

    companion object {
        /**
         * meta must hold at least one element, because meta[0] throws IndexOutOfBoundsException on
         * an empty response. Only that first entry's option lists are searched.
         */
        fun convertToLocalDetails(
            apiDetails: ReturnAndRefundItemEditDetails,
            meta: ReturnMetaResponse
        ): LocalReturnDetails {
            val localRefundDetails = LocalReturnDetails()
            localRefundDetails.bankDetails = apiDetails.bankDetails
            localRefundDetails.productDetails = apiDetails.productDetails
            localRefundDetails.productImages = apiDetails.productImages
            localRefundDetails.canDelete = apiDetails.canDelete
            localRefundDetails.canEdit = apiDetails.canEdit
            localRefundDetails.orderDetails = apiDetails.orderDetails
            localRefundDetails.refundDetails = apiDetails.refundDetails
            localRefundDetails.replacementDetails = apiDetails.replacementDetails

            localRefundDetails.returnDetails = ReturnDetails().also {
                // Each stored code is matched against an option's value and replaced by that
                // option's label. For example, an option with value 2 and label Large turns a
                // boxType code of 2 into Large. The field stays null if the list is null, the code
                // is null, or nothing matches.
                it.boxType = meta[0].boxType?.find { v ->
                    v.value == apiDetails.returnDetails?.boxType
                }?.label
                it.reason = meta[0].reason?.find { v ->
                    v.value == apiDetails.returnDetails?.reason
                }?.label
                // The resolution code fills requestType, because ReturnDetails has no resolution
                // field.
                it.requestType = meta[0].resolution?.find { v ->
                    v.value == apiDetails.returnDetails?.resolution
                }?.label

                // The preferred time is copied as is, with no label lookup.
                it.preferredTime = apiDetails.returnDetails?.preferredTime
            }

            return localRefundDetails
        }
    }
}
