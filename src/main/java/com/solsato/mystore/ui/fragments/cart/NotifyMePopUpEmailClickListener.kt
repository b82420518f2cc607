/*
 * Shows the email layout and sets the mobile layout to GONE. Callers pass the email layout first.
 */
package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.LinearLayout

internal class NotifyMePopUpEmailClickListener(
    private val emailLayout: LinearLayout,
    private val mobileLayout: LinearLayout
) : View.OnClickListener {
    override fun onClick(view: View?) {
        emailLayout.visibility = View.VISIBLE
        mobileLayout.visibility = View.GONE
    }
}
