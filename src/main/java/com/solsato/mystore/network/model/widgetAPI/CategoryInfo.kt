package com.solsato.mystore.network.model.widgetAPI

/*
    data class category info
 */
data class CategoryInfo (

    val id: String,
    val slug: String

)
