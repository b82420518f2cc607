/*
 * Shows the mobile layout and sets the email layout to GONE. Callers pass the mobile layout first.
 */
package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.LinearLayout

internal class NotifyMePopUpMobileClickListener(
    private val mobileLayout: LinearLayout,
    private val emailLayout: LinearLayout
) : View.OnClickListener {
    override fun onClick(view: View?) {
        mobileLayout.visibility = View.VISIBLE
        emailLayout.visibility = View.GONE
    }
}
