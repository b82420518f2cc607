package com.solsato.mystore.ui.activity.productdetail

import android.widget.PopupWindow

/** No-op dismiss listener for pre-order bottom sheet popup. */
object PreorderPopUpBottomSheetDismissListener : PopupWindow.OnDismissListener {
    /**
     * A stateless object, so one instance can serve every bottom sheet popup.
     */
    override fun onDismiss() { /* no-op */ }
}
