/*
 * Holds a rating, a review comment and a sales order item uuid, all null until set.
 */
package com.solsato.mystore.network.model.takamol

class CommonRatingBuilder {
    var rating: Int? = null
    var salesOrderItemUuid: String? = null
    var reviewComment: String? = null
}
