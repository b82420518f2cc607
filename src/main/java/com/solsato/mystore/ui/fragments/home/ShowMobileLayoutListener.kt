/*
 * On click, shows the mobile layout and hides the email layout with GONE; the constructor takes
 * mobile first, the reverse of ShowEmailLayoutListener.
 */
package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.LinearLayout

class ShowMobileLayoutListener(private val mobileLayout: LinearLayout,private val emailLayout: LinearLayout) : View.OnClickListener {

        override fun onClick(view: View?) {
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.GONE
        }
    }
