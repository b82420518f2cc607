package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.PopupWindow

/** Closes the quick charge popup on click. */
class QuickChargePopUpCloseListener(
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Clicking after the popup has closed does nothing; dismiss() checks isShowing first.
        popupWindow.dismiss()
    }
}
