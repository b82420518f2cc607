/*
 * Dismisses the popup window it was built with whenever the view it is attached to is clicked.
 */
package com.solsato.mystore.ui.fragments.banner

import android.view.View
import android.widget.PopupWindow

internal class PreorderPopUpBottomSheetDismissListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        popupWindow.dismiss()
    }
}
