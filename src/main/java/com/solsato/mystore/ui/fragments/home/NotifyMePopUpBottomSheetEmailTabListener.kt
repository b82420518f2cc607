/*
 * Makes the email layout visible and removes the mobile layout, so only the email section shows.
 */
package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.LinearLayout

class NotifyMePopUpBottomSheetEmailTabListener(
    private val emailLayout: LinearLayout,
    private val mobileLayout: LinearLayout
):View.OnClickListener{
    override fun onClick(v: View?) {
        emailLayout.visibility = View.VISIBLE
        // GONE rather than INVISIBLE, so the hidden layout takes up no space.
        mobileLayout.visibility = View.GONE

    }

}
