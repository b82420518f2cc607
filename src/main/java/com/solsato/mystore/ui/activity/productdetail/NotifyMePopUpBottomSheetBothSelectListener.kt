package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.LinearLayout

/** Shows both layouts in the bottom-sheet notify-me form on click. */
class NotifyMePopUpBottomSheetBothSelectListener(
    private val mobileLayout: LinearLayout,
    private val emailLayout: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View) {
        mobileLayout.visibility = View.VISIBLE
        // Both are set VISIBLE here, reversing any earlier GONE so both input layouts show.
        emailLayout.visibility = View.VISIBLE
    }
}
