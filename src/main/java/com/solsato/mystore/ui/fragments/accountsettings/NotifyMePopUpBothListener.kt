/*
 * Click handler that sets two linear layouts visible together, undoing any earlier hidden state.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.view.View
import android.widget.LinearLayout

class NotifyMePopUpBothListener(private val mobileLayout: LinearLayout, private val emailLayout: LinearLayout) : View.OnClickListener {

    override fun onClick(v: View) {
        // Show both layouts
        mobileLayout.visibility = View.VISIBLE
        // Neither layout is ever hidden here.
        emailLayout.visibility = View.VISIBLE
    }
}
