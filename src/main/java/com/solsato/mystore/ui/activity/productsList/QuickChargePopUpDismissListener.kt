/*
 * Dismisses the popup window given at construction whenever the view it listens on is clicked.
 */
package com.solsato.mystore.ui.activity.productsList

import android.view.View
import android.widget.PopupWindow

internal class QuickChargePopUpDismissListener(private val popupWindow: PopupWindow) :
    View.OnClickListener {
    override fun onClick(view: View) {

        popupWindow.dismiss()
    }

}
