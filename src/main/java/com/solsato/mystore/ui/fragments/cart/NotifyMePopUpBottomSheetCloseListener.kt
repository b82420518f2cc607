/*
 * Closes the held PopupWindow when the attached view is clicked; the clicked view itself is
 * ignored.
 */
package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.PopupWindow

internal class NotifyMePopUpBottomSheetCloseListener(private val popupWindow: PopupWindow) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        popupWindow.dismiss()
    }
}
