/*
 * On click, shows the mobile layout and sets the email layout to GONE, so the email section takes
 * no space.
 */
package com.solsato.mystore.ui.activity.productsList

import android.view.View
import android.widget.LinearLayout

internal class NotifyMeBottomSheetMobileTabListener(private val mobileLayout: LinearLayout,private val emailLayout:LinearLayout) :
    View.OnClickListener {
    override fun onClick(view: View) {
        mobileLayout.visibility = View.VISIBLE
        emailLayout.visibility = View.GONE
    }

}
