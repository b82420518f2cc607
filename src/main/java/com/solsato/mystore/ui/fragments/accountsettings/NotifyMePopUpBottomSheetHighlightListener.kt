/*
 * Turns the given text view's text red on any click; nothing here restores the original color.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.graphics.Color
import android.view.View
import android.widget.TextView

class NotifyMePopUpBottomSheetHighlightListener(private val textView: TextView) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Change text color to red
        textView.setTextColor(Color.RED)
    }
}
