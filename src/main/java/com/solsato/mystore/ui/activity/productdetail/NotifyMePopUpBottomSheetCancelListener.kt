package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.PopupWindow

/** Dismisses the notify-me bottom sheet popup on click. */
class NotifyMePopUpBottomSheetCancelListener(
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View) {
        // dismiss() also fires any OnDismissListener set on this popup window.
        popupWindow.dismiss()
    }
}
