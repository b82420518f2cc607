/*
 * On click, shows both the mobile and the email layouts, so the user sees both contact fields at
 * once.
 */
package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.LinearLayout

internal class NotifyMeShowBothListener(
    private val mobileLayout: LinearLayout,
    private val emailLayout: LinearLayout
) : View.OnClickListener {


    override fun onClick(view: View) {

        mobileLayout.setVisibility(View.VISIBLE)
        emailLayout.setVisibility(View.VISIBLE)
    }
}
