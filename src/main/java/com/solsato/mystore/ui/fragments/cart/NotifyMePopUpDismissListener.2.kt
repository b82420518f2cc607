package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.PopupWindow

/**
 * Closes the popup on any click; the clicked view is ignored.
 */
internal class NotifyMePopUpDismissListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(view: View?) {
        popupWindow.dismiss()
    }
}
