/*
 * Callback through which an adapter reports the refund filter option picked and its position.
 */
package com.solsato.mystore.ui.adapter.payments

import com.solsato.mystore.network.model.walletAPI.FilterOption

interface SelectedRefundOption {
    fun getSelectedRefundOption(refundOption: FilterOption, position: Int)
}
