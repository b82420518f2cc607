/*
 * Callback contract for reporting a chosen payment method, a saved card, an add-card request, or a
 * typed mobile number, each with its position.
 */
package com.solsato.mystore.ui.adapter.checkout

import com.solsato.mystore.network.model.checkout.PaymentMethod
import com.solsato.mystore.network.model.walletAPI.CardsListResponseItem

interface GetSelectedPayment {

    fun getSelectedPaymentType(paymentMethod: PaymentMethod, position: Int)
    fun getSelectedCard(cardItem: CardsListResponseItem, position: Int)
    fun addNewCard(paymentMethod: PaymentMethod, position: Int)
    fun getSTCPayMobileNo(paymentMethod: PaymentMethod, position: Int, mobile: String)

}
