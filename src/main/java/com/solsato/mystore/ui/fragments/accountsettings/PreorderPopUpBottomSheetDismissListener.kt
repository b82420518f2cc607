/*
 * Dismisses the popup window passed at construction whenever the view it is attached to is
 * clicked.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.view.View
import android.widget.PopupWindow

class PreorderPopUpBottomSheetDismissListener(private val popupWindow: PopupWindow) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Dismiss the popup window
        popupWindow.dismiss()
    }
}
