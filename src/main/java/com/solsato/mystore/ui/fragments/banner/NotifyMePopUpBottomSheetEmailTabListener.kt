/*
 * On click, shows the email layout and hides the mobile layout with GONE, so the hidden one takes
 * no space.
 */
package com.solsato.mystore.ui.fragments.banner

import android.view.View
import android.widget.LinearLayout

internal class NotifyMePopUpBottomSheetEmailTabListener(private val emailLayout: LinearLayout,private val mobileLayout: LinearLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        emailLayout.visibility = View.VISIBLE
        mobileLayout.visibility = View.GONE
    }
}
