/*
 * Shows the email layout and removes the mobile one on each click.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.view.View
import android.widget.LinearLayout

/**
 * Argument order is email then mobile, the reverse of the mobile-only handler.
 */
class NotifyMePopUpBottomSheetEmailOnlyListener(private val emailLayout: LinearLayout, private val mobileLayout: LinearLayout) : View.OnClickListener {

    override fun onClick(v: View) {
        // Show only the email layout
        emailLayout.visibility = View.VISIBLE
        mobileLayout.visibility = View.GONE
    }
}
