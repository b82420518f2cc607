/*
 * On click, shows the mobile layout and removes the email layout with GONE, so it no longer takes
 * up space.
 */
package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.LinearLayout

internal class NotifyMeShowMobileListener(
    private val mobileLayout: LinearLayout,
    private val emailLayout: LinearLayout
) : View.OnClickListener {

    override fun onClick(view: View) {

        mobileLayout.setVisibility(View.VISIBLE)
        emailLayout.setVisibility(View.GONE)
    }
}
