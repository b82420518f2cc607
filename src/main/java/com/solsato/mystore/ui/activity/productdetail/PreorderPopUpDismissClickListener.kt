/*
 * Any click on the view it is attached to dismisses the stored popup; the clicked view goes
 * unused.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.PopupWindow

/** Dismisses the preorder popup on click. */
class PreorderPopUpDismissClickListener(
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View) {
        popupWindow.dismiss()
    }
}
