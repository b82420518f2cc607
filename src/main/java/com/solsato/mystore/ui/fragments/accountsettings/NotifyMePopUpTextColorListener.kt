/*
 * Turns the given TextView's text red on every click, and never sets it back to its previous
 * color.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.graphics.Color
import android.view.View
import android.widget.TextView

class NotifyMePopUpTextColorListener(private val tv: TextView) : View.OnClickListener {
    override fun onClick(v: View?) {
        tv.setTextColor(Color.RED)
    }
}
