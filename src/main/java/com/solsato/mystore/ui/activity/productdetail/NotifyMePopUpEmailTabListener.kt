package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.LinearLayout

/** Shows the email layout and hides the mobile layout on click. */
class NotifyMePopUpEmailTabListener(
    private val emailLayout: LinearLayout,
    private val mobileLayout: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View) {
        emailLayout.visibility = View.VISIBLE
        // GONE rather than INVISIBLE, so the hidden mobile layout leaves no empty space behind.
        mobileLayout.visibility = View.GONE
    }
}
