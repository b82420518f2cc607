/*
 * Dismisses the popup window given at construction when the attached view is clicked.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.view.View
import android.widget.PopupWindow

class QuickChargePopUpDismissListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View) {
        popupWindow.dismiss()
    }
}
