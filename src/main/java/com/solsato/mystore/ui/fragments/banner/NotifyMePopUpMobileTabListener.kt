/*
 * On click, shows the mobile layout and hides the email layout with GONE, so only the mobile
 * fields stay visible.
 */
package com.solsato.mystore.ui.fragments.banner

import android.view.View
import android.widget.LinearLayout

internal class NotifyMePopUpMobileTabListener(private val mobileLayout: LinearLayout, private val emailLayout: LinearLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        mobileLayout.visibility = View.VISIBLE
        emailLayout.visibility = View.GONE
    }
}
