/*
 * On click, makes the mobile and email layouts both visible, reversing a GONE set by either tab
 * listener.
 */
package com.solsato.mystore.ui.fragments.banner

import android.view.View
import android.widget.LinearLayout

internal class NotifyMePopUpBottomSheetShowBothListener(private val mobileLayout: LinearLayout,private val emailLayout: LinearLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        mobileLayout.visibility = View.VISIBLE
        emailLayout.visibility = View.VISIBLE
    }
}
