/*
 * Request model whose channel and site codes are fixed vals; item UUIDs, installment and tenure
 * stay null until assigned.
 */
package com.solsato.mystore.network.model.takamol.eds

class EmpDiscountRequestTakamol {
    val channelCode : String = "mystore_android"
    val siteCode : String = "SA"
    var quoteItemUuid : List<String>? = null
    var installment : Boolean? = null
    var tenureValue : Int? = null
}
