package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.LinearLayout

/** Shows only the email layout in the bottom-sheet notify-me form on click. */
class NotifyMePopUpBottomSheetEmailSelectListener(
    private val emailLayout: LinearLayout,
    private val mobileLayout: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View) {
        emailLayout.visibility = View.VISIBLE
        // GONE so the hidden mobile layout collapses instead of leaving a blank gap.
        mobileLayout.visibility = View.GONE
    }
}
