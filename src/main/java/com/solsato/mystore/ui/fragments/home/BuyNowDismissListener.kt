/*
 * Click listener that dismisses the PopupWindow it was built with.
 */
package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.PopupWindow

internal class BuyNowDismissListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(view: View?) { popupWindow.dismiss() }
}
