/*
 * Dismisses the held PopupWindow when the attached view is clicked, ignoring which view it was.
 */
package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.PopupWindow

internal class PreorderPopUpBottomSheetDismissListener(private val popupWindow: PopupWindow) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        popupWindow.dismiss()
    }
}
