package com.solsato.mystore.network.model.products

data class SortbyFilterOption(
    val direction: String,
    val display_name: String,
    val id: Int,
    val value: String
) {
    /** The getters in the form some screens call them. */
    @JvmName("directionOf") fun getDirection() = direction
    @JvmName("idOf") fun getId() = id
    @JvmName("valueOf") fun getValue() = value
}
