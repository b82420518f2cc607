/*
 * Callback receiving the tenure option a row tapped and its position.
 */
package com.solsato.mystore.ui.adapter.empdiscount

import com.solsato.mystore.network.model.checkout.TenureResponse

interface SelectedTenureOption {

    fun getSelectedTenure(tenureOption: TenureResponse, position:Int)

}
