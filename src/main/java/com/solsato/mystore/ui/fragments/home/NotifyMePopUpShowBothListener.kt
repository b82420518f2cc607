/*
 * Makes both the mobile and email layouts visible on click, undoing whichever one a tab listener
 * hid.
 */
package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.LinearLayout

class NotifyMePopUpShowBothListener(
    private val mobileLayout: LinearLayout,
    private val emailLayout: LinearLayout
):View.OnClickListener {
    /**
     * Repeat clicks leave the layouts unchanged.
     */
    override fun onClick(v: View?) {
        mobileLayout.visibility = View.VISIBLE
        emailLayout.visibility = View.VISIBLE

    }

}
