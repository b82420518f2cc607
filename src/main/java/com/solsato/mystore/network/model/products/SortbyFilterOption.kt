package com.solsato.mystore.network.model.products

data class SortbyFilterOption(
    val direction: String,
    val display_name: String,
    val id: Int,
    val value: String
)
