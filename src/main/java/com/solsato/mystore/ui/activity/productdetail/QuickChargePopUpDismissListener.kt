package com.solsato.mystore.ui.activity.productdetail

import android.widget.PopupWindow

/** No-op dismiss listener for quick charge popup. */
object QuickChargePopUpDismissListener : PopupWindow.OnDismissListener {
    /**
     * A stateless no-op object; dismissing the quick charge popup triggers nothing here.
     */
    override fun onDismiss() { /* no-op */ }
}
