/*
 * Turns the text of its given TextView red whenever a view it is attached to is clicked.
 */
package com.solsato.mystore.ui.fragments.home

import android.graphics.Color
import android.view.View
import android.widget.TextView

class NotifyMeTextColorListener(private val tv : TextView) : View.OnClickListener {

        override fun onClick(view: View?) {
            tv.setTextColor(Color.RED)
        }
    }
