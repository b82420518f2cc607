/*
 * Describes one store category: its name, slug, sort position and identifier.
 */
package com.solsato.mystore.network.model.takamol

data class StoreCategory(
        val categoryName:String,
        val slug:String,
        val sortOrder:Int,
        val uuid:String
)
