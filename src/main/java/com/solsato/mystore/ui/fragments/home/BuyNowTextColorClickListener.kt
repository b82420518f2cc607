/*
 * On any click, turns the text of the TextView given at construction red, whichever view fired it.
 */
package com.solsato.mystore.ui.fragments.home

import android.graphics.Color
import android.view.View
import android.widget.TextView

class BuyNowTextColorClickListener(private val tv: TextView) : View.OnClickListener {
    override fun onClick(v: View) {
        tv.setTextColor(Color.RED)
    }
}
