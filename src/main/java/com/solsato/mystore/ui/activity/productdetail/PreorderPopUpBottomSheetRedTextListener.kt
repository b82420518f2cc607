package com.solsato.mystore.ui.activity.productdetail

import android.graphics.Color
import android.view.View
import android.widget.TextView

/** Turns the given text red on click in the pre-order bottom sheet. */
class PreorderPopUpBottomSheetRedTextListener(
    private val tv: TextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Red is applied to tv, not to the clicked view v.
        tv.setTextColor(Color.RED)
    }
}
