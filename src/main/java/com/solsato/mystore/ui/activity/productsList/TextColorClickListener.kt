/*
 * Turns the given TextView's text red, whichever view was clicked.
 */
package com.solsato.mystore.ui.activity.productsList

import android.graphics.Color
import android.view.View
import android.widget.TextView

class TextColorClickListener(private val tv: TextView) : View.OnClickListener {
    override fun onClick(p0: View) {
        tv.setTextColor(Color.RED)
    }
}
