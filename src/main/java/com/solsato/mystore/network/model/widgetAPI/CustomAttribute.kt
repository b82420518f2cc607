package com.solsato.mystore.network.model.widgetAPI

/*
    data class custom attribute
 */
data class CustomAttribute (

    val manufacturer: String,
    val isDirectRecharge: Boolean? = null

)
