/*
 * Makes both contact layouts visible, reversing the GONE left by the email or mobile listener.
 */
package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.LinearLayout

internal class NotifyMePopUpShowBothListener(
    private val mobileLayout: LinearLayout,
    private val emailLayout: LinearLayout
) : View.OnClickListener {
    override fun onClick(view: View?) {
        mobileLayout.visibility = View.VISIBLE
        emailLayout.visibility = View.VISIBLE
    }
}
