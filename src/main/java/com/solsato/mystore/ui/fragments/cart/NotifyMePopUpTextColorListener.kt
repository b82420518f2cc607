/*
 * Turns the given text view's text red whenever the view it is attached to is clicked.
 */
package com.solsato.mystore.ui.fragments.cart

import android.graphics.Color
import android.view.View
import android.widget.TextView

internal class NotifyMePopUpTextColorListener(private val tv: TextView) : View.OnClickListener {

    override fun onClick(view: View) {
        tv.setTextColor(Color.RED)
    }
}
