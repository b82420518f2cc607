package com.solsato.mystore.ui.activity.productdetail

import android.widget.PopupWindow

/** No-op dismiss listener for the preorder popup. */
object PreorderPopUpDismissListener : PopupWindow.OnDismissListener {
    /**
     * Empty body, so dismissal of the preorder popup triggers no follow-up work.
     */
    override fun onDismiss() { /* no-op */ }
}
