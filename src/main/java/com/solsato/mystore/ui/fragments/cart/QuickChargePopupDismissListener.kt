/*
 * Any click on the attached view dismisses the held PopupWindow.
 */
package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.PopupWindow

internal class QuickChargePopupDismissListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(view: View?) {
        popupWindow.dismiss()
    }
}
