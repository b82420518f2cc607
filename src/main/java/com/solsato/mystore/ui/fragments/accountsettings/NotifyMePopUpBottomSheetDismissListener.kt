/*
 * Any click on the attached view dismisses the stored popup window; which view fired is never
 * checked.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.view.View
import android.widget.PopupWindow

class NotifyMePopUpBottomSheetDismissListener(private val popupWindow: PopupWindow) : View.OnClickListener {

    override fun onClick(v: View) {
        popupWindow.dismiss()
    }
}
