/*
 * Declares a single callback that receives a selection as a string.
 */
package com.solsato.mystore.ui.adapter.authorizedDealer

interface GetSelectedDealer {
    fun getSelectedDealer(selectedBrand: String)
}
