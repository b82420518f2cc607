/*
 * Dismisses the held popup window on any click; the clicked view itself is not used.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.view.View
import android.widget.PopupWindow

class NotifyMePopUpBottomSheetCloseListener(private val popupWindow: PopupWindow) : View.OnClickListener {

    override fun onClick(v: View) {
        popupWindow.dismiss()
    }
}
