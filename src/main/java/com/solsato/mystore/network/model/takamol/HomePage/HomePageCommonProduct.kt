/*
 * Pairs one category's info with its product list for a home page section.
 */
package com.solsato.mystore.network.model.takamol.HomePage

import com.solsato.mystore.network.model.takamol.eds.Product

data class HomePageCommonProduct(
    val categoryInfo: CategoryInfo,
    val products: List<Product>
)
