package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.LinearLayout

/** Shows only the mobile layout in the bottom-sheet notify-me form on click. */
class NotifyMePopUpBottomSheetMobileSelectListener(
    private val mobileLayout: LinearLayout,
    private val emailLayout: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View) {
        mobileLayout.visibility = View.VISIBLE
        // GONE so the hidden email layout collapses instead of leaving a blank gap.
        emailLayout.visibility = View.GONE
    }
}
