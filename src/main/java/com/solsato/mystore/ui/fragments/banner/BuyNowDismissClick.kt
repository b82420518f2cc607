/*
 * Click listener that dismisses the PopupWindow it was built with, whichever view fires the click.
 */
package com.solsato.mystore.ui.fragments.banner

import android.view.View
import android.widget.PopupWindow

internal class BuyNowDismissClick(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View) {
        popupWindow.dismiss() // Dismiss the PopupWindow
    }
}
