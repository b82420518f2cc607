/*
 * On click, shows the email layout and removes the mobile layout with GONE, so it no longer takes
 * up space.
 */
package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.LinearLayout

internal class NotifyMeShowEmailListener(
    private val emailLayout: LinearLayout,
    private val mobileLayout: LinearLayout
) : View.OnClickListener {

    override fun onClick(view: View) {
        emailLayout.setVisibility(View.VISIBLE)
        mobileLayout.setVisibility(View.GONE)
    }
}
