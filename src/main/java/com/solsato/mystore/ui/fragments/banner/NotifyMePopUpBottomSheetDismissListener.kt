/*
 * Closes the popup window given at construction each time the view it listens on is tapped.
 */
package com.solsato.mystore.ui.fragments.banner

import android.view.View
import android.widget.PopupWindow

internal class NotifyMePopUpBottomSheetDismissListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        popupWindow.dismiss()
    }
}
