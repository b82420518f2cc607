/*
 * Mutable selection record that defaults to an empty label, the value 0.0 held as Any, and
 * unselected.
 */
package com.solsato.mystore.network.model.filterOptionsAPI

data class SelectedOptions(
    var label: String? = "",
    var value: Any? = 0.0,
    var isSelected: Boolean = false
)
