/*
 * On click, shows the mobile layout and hides the email layout, switching the notify-me form to
 * phone entry.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.view.View
import android.widget.LinearLayout

class NotifyMePopUpMobileListener(private val mobileLayout: LinearLayout, private val emailLayout: LinearLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        mobileLayout.visibility = View.VISIBLE
        emailLayout.visibility = View.GONE

    }
}
