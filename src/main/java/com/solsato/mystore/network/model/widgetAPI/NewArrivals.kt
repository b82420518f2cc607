package com.solsato.mystore.network.model.widgetAPI

/*
    data class for new release items
 */
data class NewArrivals (

    val category_info: CategoryInfo,
    val products: List<Product>,
    var title : String

)
