/*
 * Dismisses the popup window passed in when the view using this listener is clicked.
 */
package com.solsato.mystore.ui.fragments.banner

import android.view.View
import android.widget.PopupWindow

internal class NotifyMePopUpCloseListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        popupWindow.dismiss()
    }
}
