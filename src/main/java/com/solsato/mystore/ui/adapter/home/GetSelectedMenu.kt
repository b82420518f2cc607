/*
 * Callback that receives a tapped menu's id and its adapter position.
 */
package com.solsato.mystore.ui.adapter.home

interface GetSelectedMenu {

    fun getSelectedMenu(selectedMenu: String, position: Int)
}
