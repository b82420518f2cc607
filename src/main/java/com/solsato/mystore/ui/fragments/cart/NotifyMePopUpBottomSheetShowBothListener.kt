/*
 * Makes both the mobile and email layouts visible again. This undoes the GONE that either
 * single-choice listener sets.
 */
package com.solsato.mystore.ui.fragments.cart

import android.view.View
import android.widget.LinearLayout

internal class NotifyMePopUpBottomSheetShowBothListener(
    private val mobileLayout: LinearLayout,
    private val emailLayout: LinearLayout
) : View.OnClickListener {
    override fun onClick(view: View?) {
        mobileLayout.visibility = View.VISIBLE
        emailLayout.visibility = View.VISIBLE
    }
}
