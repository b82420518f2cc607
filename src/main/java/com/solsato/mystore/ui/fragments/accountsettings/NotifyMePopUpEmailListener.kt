/*
 * On click, shows the email layout and hides the mobile layout, switching the notify-me form to
 * email entry.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.view.View
import android.widget.LinearLayout

class NotifyMePopUpEmailListener(private val emailLayout: LinearLayout, private val mobileLayout: LinearLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        emailLayout.visibility = View.VISIBLE
        mobileLayout.visibility = View.GONE

    }
}
