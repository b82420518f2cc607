/*
 * Click listener that turns the given TextView's text red, regardless of which view was clicked.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.graphics.Color
import android.view.View
import android.widget.TextView

class BuyNowTextColorClickListener( private val tv: TextView) : View.OnClickListener {

    override fun onClick(v: View?) {
        tv.setTextColor(Color.RED)
    }
}
