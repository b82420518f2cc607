/*
 * Wraps a single non-null slug string, compared by value.
 */
package com.solsato.mystore.network.model.takamol.HomePage

data class CategoryInfo(

    val slug: String

)
