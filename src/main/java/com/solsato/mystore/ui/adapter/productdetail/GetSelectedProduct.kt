/*
 * Receives the picked options and the remaining configurations' defaults.
 */
package com.solsato.mystore.ui.adapter.productdetail

interface GetSelectedProduct {
    fun getSelectedProduct(selectedOptionMap:HashMap<String,String>,existingOptionMap:HashMap<String,String>)
}
