/*
 * On click, shows the email layout and sets the mobile layout to GONE, so the mobile layout takes
 * no space.
 */
package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.LinearLayout

class ShowEmailLayoutListener(private val emailLayout: LinearLayout,private val mobileLayout: LinearLayout) : View.OnClickListener {

    override fun onClick(view: View?) {
        emailLayout.visibility = View.VISIBLE
        mobileLayout.visibility = View.GONE
    }
}
