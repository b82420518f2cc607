package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.LinearLayout

/** Switches the notify-me form to show only the email layout on click. */
class NotifyMePopUpEmailSelectListener(
    private val emailLayout: LinearLayout,
    private val mobileLayout: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View) {
        emailLayout.visibility = View.VISIBLE
        // GONE, not INVISIBLE, so the mobile layout collapses and frees its space in the form.
        mobileLayout.visibility = View.GONE
    }
}
