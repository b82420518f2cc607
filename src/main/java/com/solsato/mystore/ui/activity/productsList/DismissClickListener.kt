/*
 * Closes the PopupWindow it was built with, whichever view was clicked.
 */
package com.solsato.mystore.ui.activity.productsList

import android.view.View
import android.widget.PopupWindow

class DismissClickListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View) {
        popupWindow.dismiss()
    }
}
