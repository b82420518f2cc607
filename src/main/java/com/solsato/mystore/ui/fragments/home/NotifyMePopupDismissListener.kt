/*
 * Closes the popup window it was built with on any click, whichever view was tapped.
 */
package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.PopupWindow

class NotifyMePopupDismissListener(private val popupWindow: PopupWindow) : View.OnClickListener {

        override fun onClick(view: View?) {
            popupWindow.dismiss()
        }
    }
