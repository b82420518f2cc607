/*
 * On click, colours the held TextView opaque red, whichever view was tapped.
 */
package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.TextView

internal class NotifyMePopUpBottomSheetTextColorListener(private val tv: TextView) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The ARGB literal is too large for Int, so Kotlin reads it as a Long. toInt() keeps its
        // bits as a negative Int.
        tv.setTextColor(0xFFFF0000.toInt())
    }
}
