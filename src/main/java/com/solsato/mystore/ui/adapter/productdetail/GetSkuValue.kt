/*
 * Callback for a nested option list to report a pick.
 */
package com.solsato.mystore.ui.adapter.productdetail

interface GetSkuValue {
    fun getSkuValue(selectedKey:String,selectedOptionMap: HashMap<String, String>)
}
