/*
 * Click handler that closes the popup window passed in at construction and keeps no other state.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.PopupWindow

/** Dismisses the notify-me popup on click. */
class NotifyMePopUpCancelListener(
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View) {
        popupWindow.dismiss()
    }
}
