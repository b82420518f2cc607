package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.LinearLayout

/** Switches the notify-me form to show only the mobile layout on click. */
class NotifyMePopUpMobileSelectListener(
    private val mobileLayout: LinearLayout,
    private val emailLayout: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View) {
        mobileLayout.visibility = View.VISIBLE
        // GONE, not INVISIBLE, so the email layout collapses and frees its space in the form.
        emailLayout.visibility = View.GONE
    }
}
