/*
 * Dismisses its given popup window on every click and ignores the view passed in.
 */
package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.PopupWindow

class NotifyMePopupDismissListener2(private val popupWindow: PopupWindow) : View.OnClickListener {

        override fun onClick(view: View?) {
            popupWindow.dismiss()
        }
    }
