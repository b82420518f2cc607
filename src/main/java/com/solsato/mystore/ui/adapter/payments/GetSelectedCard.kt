package com.solsato.mystore.ui.adapter.payments

import com.solsato.mystore.network.model.walletAPI.CardsListResponseItem

/**
 * Callback from a card list; position is the row the given card came from.
 */
interface GetSelectedCard {

    fun selectCard(cardItem: CardsListResponseItem, position: Int)
    fun deleteCard(cardItem: CardsListResponseItem, position: Int)

}
