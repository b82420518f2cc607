/*
 * Click handler for mobile-only display: shows the mobile layout and removes the email layout.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.view.View
import android.widget.LinearLayout

class NotifyMePopUpBottomSheetMobileOnlyListener(private val mobileLayout: LinearLayout, private val emailLayout: LinearLayout) : View.OnClickListener {

    override fun onClick(v: View) {
        // Show only the mobile layout
        mobileLayout.visibility = View.VISIBLE
        // GONE, unlike INVISIBLE, leaves no empty gap.
        emailLayout.visibility = View.GONE
    }
}
