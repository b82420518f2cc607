/*
 * Sets the stored text view's color to red on click; repeat clicks keep it red.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.graphics.Color
import android.view.View
import android.widget.TextView

class PreorderPopUpBottomSheetHighlightListener(private val textView: TextView) :
    View.OnClickListener {

    override fun onClick(v: View) {
        textView.setTextColor(Color.RED)
    }
}
