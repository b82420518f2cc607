/*
 * Callbacks that the primary-payments list uses to report the user's payment choices, card
 * actions, remember-me state and cleared selection back to its host.
 */
package com.solsato.mystore.ui.adapter.checkout

import android.widget.EditText
import com.solsato.mystore.databinding.ItemPrimaryPaymentsListBinding
import com.solsato.mystore.network.model.takamol.checkout.payments.PaymentMethod
import com.solsato.mystore.network.model.walletAPI.ResultCardList

interface GetSelectedPrimaryPayment {
    fun getSelectedPaymentType(item: PaymentMethod, position: Int)
    fun addNewCard(item: PaymentMethod, position: Int)
    fun getSelectedCard(item: ResultCardList, paymentCode: String, position: Int)
    fun getSTCPayMobileNo(item: PaymentMethod, position: Int, mobile: String)
    fun isRememberMeDisabled(isChecked: Boolean)
    fun uncheckPrimaryPayment()
    /**
     * Passes the row's input field and binding so the host can read or change that row's views
     * directly.
     */
    fun qitafSelected(item: EditText, binding: ItemPrimaryPaymentsListBinding, currentSelected: String)
    fun onWalletSelected(item: PaymentMethod, currentSelected: String)
}
