/*
 * Holds the new-arrivals home section: its category info plus its products.
 */
package com.solsato.mystore.network.model.takamol.HomePage

import com.solsato.mystore.network.model.takamol.eds.Product

data class NewArrivals(
    val categoryInfo: CategoryInfo,
    val products: List<Product>
)
