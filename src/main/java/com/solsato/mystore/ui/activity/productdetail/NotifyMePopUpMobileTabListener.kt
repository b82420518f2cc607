package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.LinearLayout

/** Shows the mobile layout and hides the email layout on click. */
class NotifyMePopUpMobileTabListener(
    private val mobileLayout: LinearLayout,
    private val emailLayout: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View) {
        mobileLayout.visibility = View.VISIBLE
        // GONE rather than INVISIBLE, so the hidden email layout leaves no empty space behind.
        emailLayout.visibility = View.GONE
    }
}
