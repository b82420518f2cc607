/*
 * Wraps a string-to-string map of selected options, null unless one is passed.
 */
package com.solsato.mystore.network.model.productDetailAPI

import java.util.HashMap

data class SelectedOption(
    val jsonMember: HashMap<String, String>? = null
)
