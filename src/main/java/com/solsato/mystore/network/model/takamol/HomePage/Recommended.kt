/*
 * Holds the recommended home section: its category info plus its products.
 */
package com.solsato.mystore.network.model.takamol.HomePage

import com.solsato.mystore.network.model.takamol.eds.Product

data class Recommended(
    val categoryInfo: CategoryInfo,
    val products: List<Product>
)
