/*
 * Click handler that colors the held text view red; it has no way to reset the color.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.graphics.Color
import android.view.View
import android.widget.TextView

class PreorderPopUpHighlightListener(private val textView: TextView) : View.OnClickListener {

    override fun onClick(v: View) {
        textView.setTextColor(Color.RED)
    }
}
