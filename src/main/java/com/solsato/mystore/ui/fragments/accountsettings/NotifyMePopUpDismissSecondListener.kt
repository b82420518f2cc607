/*
 * Dismisses the popup window passed in whenever the attached view is clicked, with no other
 * effect.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.view.View
import android.widget.PopupWindow

class NotifyMePopUpDismissSecondListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        popupWindow.dismiss()
    }
}
