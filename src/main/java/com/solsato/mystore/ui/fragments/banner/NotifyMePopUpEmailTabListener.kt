/*
 * On click, shows the email layout and hides the mobile layout with GONE, so only the email fields
 * stay visible.
 */
package com.solsato.mystore.ui.fragments.banner

import android.view.View
import android.widget.LinearLayout

internal class NotifyMePopUpEmailTabListener(private val emailLayout: LinearLayout,private val mobileLayout: LinearLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        emailLayout.visibility = View.VISIBLE
        mobileLayout.visibility = View.GONE
    }
}
