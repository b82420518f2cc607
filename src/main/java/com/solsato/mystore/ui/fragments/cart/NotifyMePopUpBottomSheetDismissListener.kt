/*
 * Dismisses the held PopupWindow on any click, whichever view the listener is attached to.
 */
package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.PopupWindow

internal class NotifyMePopUpBottomSheetDismissListener(private val popupWindow: PopupWindow) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        popupWindow.dismiss()
    }
}
