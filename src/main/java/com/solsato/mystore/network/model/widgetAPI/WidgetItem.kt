package com.solsato.mystore.network.model.widgetAPI

/*
    widget item has new arrivals, recommended and top selling sections
 */
data class WidgetItem (

    val new_arrivals: NewArrivals,
    val recommended: NewArrivals,
    val top_selling: NewArrivals

)
