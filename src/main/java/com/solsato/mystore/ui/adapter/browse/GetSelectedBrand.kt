/*
 * Callback through which a chosen brand is passed back as a string.
 */
package com.solsato.mystore.ui.adapter.browse

interface GetSelectedBrand {
    fun getSelectedBrand(selectedBrand: String)
}
