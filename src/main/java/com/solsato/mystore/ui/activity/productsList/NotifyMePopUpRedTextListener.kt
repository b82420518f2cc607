/*
 * Turns the given text view's text red on any click of the view this listener is attached to.
 */
package com.solsato.mystore.ui.activity.productsList

import android.graphics.Color
import android.view.View
import android.widget.TextView

internal class NotifyMePopUpRedTextListener(private val  tv: TextView) : View.OnClickListener {
    override fun onClick(view: View) {

        tv.setTextColor(Color.RED)
    }

}
