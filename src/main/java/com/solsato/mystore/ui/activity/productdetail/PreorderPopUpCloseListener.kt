/*
 * Every click dismisses the given popup window, which also runs any dismiss listener set on it.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.PopupWindow

/** Dismisses the preorder popup on click. */
class PreorderPopUpCloseListener(
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View) {
        popupWindow.dismiss()
    }
}
