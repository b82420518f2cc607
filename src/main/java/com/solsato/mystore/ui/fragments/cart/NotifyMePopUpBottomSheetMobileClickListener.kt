/*
 * Shows the mobile layout and sets the email layout to GONE. The constructor takes the mobile
 * layout first, the reverse of the email listener.
 */
package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.LinearLayout

internal class NotifyMePopUpBottomSheetMobileClickListener(
    private val mobileLayout: LinearLayout,
    private val emailLayout: LinearLayout
) : View.OnClickListener {
    override fun onClick(view: View?) {
        mobileLayout.visibility = View.VISIBLE
        emailLayout.visibility = View.GONE
    }
}
