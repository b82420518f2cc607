/*
 * Callback reporting a chosen menu entry by its label and list position.
 */
package com.solsato.mystore.ui.adapter.browse

interface GetSelectedMenu {
    fun getSelectedMenu(selectedMenu: String, position: Int)
}
