/*
 * On click, sets both the mobile and the email layout to VISIBLE, so neither stays hidden whatever
 * their prior state.
 */
package com.solsato.mystore.ui.activity.productsList

import android.view.View
import android.widget.LinearLayout

internal class NotifyMeBottomSheetMobileTabShowEmailListener(private val mobileLayout: LinearLayout,private val emailLayout:LinearLayout) : View.OnClickListener {
    override fun onClick(view: View) {

        mobileLayout.visibility = View.VISIBLE
        emailLayout.visibility = View.VISIBLE
    }

}
