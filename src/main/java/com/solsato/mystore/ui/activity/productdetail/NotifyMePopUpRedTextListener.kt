package com.solsato.mystore.ui.activity.productdetail

import android.graphics.Color
import android.view.View
import android.widget.TextView

/** Turns the given text red on click in the notify-me popup. */
class NotifyMePopUpRedTextListener(
    private val tv: TextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The colour stays red; this listener never restores the earlier colour.
        tv.setTextColor(Color.RED)
    }
}
