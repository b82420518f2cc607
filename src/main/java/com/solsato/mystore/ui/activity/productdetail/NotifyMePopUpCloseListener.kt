/*
 * Closes the supplied popup window when its view is clicked, no matter which view sent the click.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.PopupWindow

/** Dismisses the notify-me popup on click. */
class NotifyMePopUpCloseListener(
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View) {
        popupWindow.dismiss()
    }
}
