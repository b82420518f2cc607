/*
 * Dismisses the PopupWindow it was built with, whichever view fires the click.
 */
package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.PopupWindow

class BuyNowDismissClickListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View) {
        popupWindow.dismiss()
    }
}
