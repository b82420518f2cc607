package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.PopupWindow

/** Closes the pre-order bottom sheet popup window on click. */
class PreorderPopUpBottomSheetCloseListener(
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View) {
        // dismiss() also calls any OnDismissListener registered on this popup window.
        popupWindow.dismiss()
    }
}
