/*
 * Click listener that closes its given popup window on any click; only module code can construct
 * it.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.PopupWindow

class NotifyMePopupCloseListener internal constructor(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(view: View) {
        popupWindow.dismiss()
    }

}
