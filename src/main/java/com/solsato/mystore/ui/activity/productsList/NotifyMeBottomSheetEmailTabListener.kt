/*
 * On click, shows the email layout and sets the mobile layout to GONE, so the mobile section takes
 * no space.
 */
package com.solsato.mystore.ui.activity.productsList

import android.view.View
import android.widget.LinearLayout

internal class NotifyMeBottomSheetEmailTabListener(private val emailLayout: LinearLayout,private val mobileLayout: LinearLayout) :
    View.OnClickListener {
    override fun onClick(view: View) {
        emailLayout.visibility = View.VISIBLE
        mobileLayout.visibility = View.GONE

    }

}
