/*
 * Turns the given text view's text red when the view carrying this listener is clicked.
 */
package com.solsato.mystore.ui.fragments.banner

import android.graphics.Color
import android.view.View
import android.widget.TextView

internal class NotifyMePopUpBottomSheetRedTextListener(private val tv:TextView) : View.OnClickListener {
    override fun onClick(v: View?) {
        tv.setTextColor(Color.RED)
    }
}
