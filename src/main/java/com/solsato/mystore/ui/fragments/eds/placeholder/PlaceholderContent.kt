package com.solsato.mystore.ui.fragments.eds.placeholder

/**
 * The rows InstallmentEDSAdapter shows: an id and its text.
 */
object PlaceholderContent {

    data class PlaceholderItem(val id: String, val content: String)
}
