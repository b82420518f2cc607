/*
 * Closes the given popup window whenever the view it is attached to is clicked.
 */
package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.PopupWindow

internal class NotifyMeDismissListenerB(private val popupWindow: PopupWindow) :
    View.OnClickListener {

    override fun onClick(view: View) {
        popupWindow.dismiss()
    }
}
