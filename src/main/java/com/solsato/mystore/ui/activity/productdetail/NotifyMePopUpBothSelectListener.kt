package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.LinearLayout

/** Shows both the mobile and email layouts on click. */
class NotifyMePopUpBothSelectListener(
    private val mobileLayout: LinearLayout,
    private val emailLayout: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View) {
        mobileLayout.visibility = View.VISIBLE
        // Sets both VISIBLE, so a layout hidden with GONE by a single-field select returns.
        emailLayout.visibility = View.VISIBLE
    }
}
