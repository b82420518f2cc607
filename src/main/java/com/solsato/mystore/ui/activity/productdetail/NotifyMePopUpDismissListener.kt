package com.solsato.mystore.ui.activity.productdetail

import android.widget.PopupWindow

/** No-op dismiss listener for the notify-me popup. */
object NotifyMePopUpDismissListener : PopupWindow.OnDismissListener {
    /**
     * Empty body, so dismissing this popup runs no cleanup or state reset.
     */
    override fun onDismiss() { /* no-op */ }
}
