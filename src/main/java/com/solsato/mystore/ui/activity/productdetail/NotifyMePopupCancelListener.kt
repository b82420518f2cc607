/*
 * Click listener that dismisses the popup window it was built with, no matter which view was
 * clicked.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.PopupWindow

internal class NotifyMePopupCancelListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(view: View) {
        popupWindow.dismiss()
    }

}
