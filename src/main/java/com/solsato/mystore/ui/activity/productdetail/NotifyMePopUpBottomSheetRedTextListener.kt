package com.solsato.mystore.ui.activity.productdetail

import android.graphics.Color
import android.view.View
import android.widget.TextView

/** Turns the given text red on click in the notify-me bottom sheet. */
class NotifyMePopUpBottomSheetRedTextListener(
    private val tv: TextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Sets a fixed red; the text's earlier colour is neither saved nor restored.
        tv.setTextColor(Color.RED)
    }
}
