package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.PopupWindow

class QuickChargePopupListener1(
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clicked view is ignored; this only closes the popup passed in.
        popupWindow.dismiss()

    }
}
