/*
 * Sets the given text view's text colour to red when the attached view is clicked.
 */
package com.solsato.mystore.ui.fragments.banner

import android.graphics.Color
import android.view.View
import android.widget.TextView

internal class NotifyMePopUpRedTextListener(private val tv:TextView) : View.OnClickListener {
    override fun onClick(v: View?) {
        tv.setTextColor(Color.RED)
    }
}
