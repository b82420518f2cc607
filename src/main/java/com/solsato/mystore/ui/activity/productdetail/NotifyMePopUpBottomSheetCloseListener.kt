package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.PopupWindow

/** Dismisses the notify-me bottom sheet popup on click. */
class NotifyMePopUpBottomSheetCloseListener(
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A second click does nothing; dismiss() skips a popup that is not showing.
        popupWindow.dismiss()
    }
}
