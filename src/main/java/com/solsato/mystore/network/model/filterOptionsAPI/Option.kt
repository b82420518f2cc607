/*
 * Filter choice whose equality includes the mutable isSelected, so toggling it changes the equals
 * and hashCode results.
 */
package com.solsato.mystore.network.model.filterOptionsAPI

data class Option(
    val hash_code: Any,
    val label: String,
    val value: Double,
    var isSelected: Boolean = false
)
