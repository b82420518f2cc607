/*
 * Reveals both the mobile and email layouts on a click, so the two sections show side by side.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.view.View
import android.widget.LinearLayout

class NotifyMePopUpBottomSheetBothListener(private val mobileLayout: LinearLayout, private val emailLayout: LinearLayout) : View.OnClickListener {

    override fun onClick(v: View) {
        // Show both layouts
        mobileLayout.visibility = View.VISIBLE
        // Clicking again changes nothing further.
        emailLayout.visibility = View.VISIBLE
    }
}
