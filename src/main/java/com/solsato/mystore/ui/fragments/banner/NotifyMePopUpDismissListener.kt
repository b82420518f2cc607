/*
 * Closes the popup window it was given each time its attached view receives a click.
 */
package com.solsato.mystore.ui.fragments.banner

import android.view.View
import android.widget.PopupWindow

internal class NotifyMePopUpDismissListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        popupWindow.dismiss()
    }
}
