/*
 * Callback a product row uses to report a tap and position.
 */
package com.solsato.mystore.ui.adapter.empdiscount

interface OnEmpProductSelection {
    fun onEmpProductSelection(itemId: String?, selected: Boolean, position: Int)
}
