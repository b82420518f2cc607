package com.solsato.mystore.ui.activity.productdetail

import android.graphics.Color
import android.view.View
import android.widget.TextView

/** Turns the given text red on click in the preorder popup. */
class PreorderPopUpTextColorListener(
    private val tv: TextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Hard-coded Color.RED, independent of the view clicked or the current theme.
        tv.setTextColor(Color.RED)
    }
}
