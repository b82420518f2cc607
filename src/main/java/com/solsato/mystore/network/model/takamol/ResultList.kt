/*
 * Holds one order's number, UUID and date strings with its ReturnProductsDTO list, and unlike its
 * siblings is not Serializable.
 */
package com.solsato.mystore.network.model.takamol

data class ResultList (
    val createdAt: String,
    val orderDate: String,
    val orderNumber: String,
    val orderUuid: String,
    val returnProductsDTOs: ArrayList<ReturnProductsDTO>
)
