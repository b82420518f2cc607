/*
 * Turns the held text view's text red when the registered view is clicked.
 */
package com.solsato.mystore.ui.fragments.home

import android.graphics.Color
import android.view.View
import android.widget.TextView

class NotifyMePopUpBottomSheetRedTextListener(
    private val textView: TextView
):View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing here resets the colour, so repeat clicks change nothing.
        textView.setTextColor(Color.RED)

    }

}
