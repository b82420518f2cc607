/*
 * Payment update fields, all non-null and mutable, plus raw gateway key-value pairs.
 */
package com.solsato.mystore.network.model.takamol

data class UpdateTransactionRequest (

    var amount: String,
    var orderNumber: String,
    var paymentReferenceUuid: String,
    var paymentStatus: String,
    var paymentTransactionId: String,
    var siteCode :  String,
    var channelCode :  String,
    var gatewayResponse : HashMap<String , String>

)
