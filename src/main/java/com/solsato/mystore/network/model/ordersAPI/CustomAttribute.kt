package com.solsato.mystore.network.model.ordersAPI

data class CustomAttribute(
    val manufacturer: String
)
