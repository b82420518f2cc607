/*
 * Holds one header's text as two strings, ar and en, and is used by Row.
 */
package com.solsato.mystore.network.model.mobileHomePageAPI

data class Header(
    val ar: String,
    val en: String
)
