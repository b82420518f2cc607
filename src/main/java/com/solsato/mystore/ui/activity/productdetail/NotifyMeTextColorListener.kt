/*
 * Click listener that turns its given text view's text red, ignoring which view was clicked.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.graphics.Color
import android.view.View
import android.widget.TextView

class NotifyMeTextColorListener(private val tv: TextView) : View.OnClickListener {
    override fun onClick(v: View?) {
        tv.setTextColor(Color.RED)
    }

}
