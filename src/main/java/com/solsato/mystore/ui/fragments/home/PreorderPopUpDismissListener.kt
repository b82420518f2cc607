/*
 * Dismisses the popup window passed in when the view it is registered on is clicked.
 */
package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.PopupWindow

class PreorderPopUpDismissListener(
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    /**
     * The clicked view is ignored.
     */
    override fun onClick(v: View?) {
        popupWindow.dismiss()

    }
}
