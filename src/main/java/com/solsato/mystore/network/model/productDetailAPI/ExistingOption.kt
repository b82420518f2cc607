/*
 * Wraps an optional string-to-string map that defaults to null.
 */
package com.solsato.mystore.network.model.productDetailAPI

data class ExistingOption(val jsonMember: HashMap<String, String>? =null) {

}
