/*
 * Dismisses the popup window passed in when the view it is attached to is clicked.
 */
package com.solsato.mystore.ui.fragments.banner

import android.view.View
import android.widget.PopupWindow

internal class QuickChargePopupDismissListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
       popupWindow.dismiss()
    }
}
