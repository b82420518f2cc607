/*
 * Makes the mobile layout visible and removes the email layout, so only the mobile section shows.
 */
package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.LinearLayout

class NotifyMePopUpBottomSheetMobileTabListener(
    private val mobileLayout: LinearLayout,
    private val emailLayout:LinearLayout
):View.OnClickListener{

    override fun onClick(v: View?) {
        mobileLayout.visibility = View.VISIBLE
        // GONE rather than INVISIBLE, so the hidden layout takes up no space.
        emailLayout.visibility = View.GONE

    }
}
