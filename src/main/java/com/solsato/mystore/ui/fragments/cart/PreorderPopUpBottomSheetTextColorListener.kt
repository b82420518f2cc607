/*
 * On click, sets the held TextView's text colour to opaque red.
 */
package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.TextView

internal class PreorderPopUpBottomSheetTextColorListener(private val tv: TextView) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // toInt() narrows the Long ARGB literal to the Int colour that setTextColor expects.
        tv.setTextColor(0xFFFF0000.toInt())
    }
}
