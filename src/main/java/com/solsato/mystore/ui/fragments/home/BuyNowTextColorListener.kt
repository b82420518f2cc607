/*
 * On any click, sets the stored TextView's text to red.
 */
package com.solsato.mystore.ui.fragments.home

import android.graphics.Color
import android.view.View
import android.widget.TextView

internal class BuyNowTextColorListener(private val tv: TextView) : View.OnClickListener {
    override fun onClick(view: View?) { tv.setTextColor(Color.RED) }
}
