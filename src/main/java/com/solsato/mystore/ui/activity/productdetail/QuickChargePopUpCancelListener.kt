package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.PopupWindow

/** Closes the quick charge popup on click. */
class QuickChargePopUpCancelListener(
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Closes the popup, then runs any OnDismissListener set on it.
        popupWindow.dismiss()
    }
}
