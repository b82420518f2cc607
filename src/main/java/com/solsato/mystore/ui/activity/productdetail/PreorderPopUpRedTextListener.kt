package com.solsato.mystore.ui.activity.productdetail

import android.graphics.Color
import android.view.View
import android.widget.TextView

/** Turns the given text red on click in the preorder popup. */
class PreorderPopUpRedTextListener(
    private val tv: TextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Fixed red; clicking again changes nothing, and no click restores the colour.
        tv.setTextColor(Color.RED)
    }
}
