package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.LinearLayout

/** Shows both the mobile and email layouts on click. */
class NotifyMePopUpBothTabListener(
    private val mobileLayout: LinearLayout,
    private val emailLayout: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View) {
        mobileLayout.visibility = View.VISIBLE
        // Both are set VISIBLE, undoing any earlier GONE so both fields show together.
        emailLayout.visibility = View.VISIBLE
    }
}
