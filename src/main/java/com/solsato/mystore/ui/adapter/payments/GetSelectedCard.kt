package com.solsato.mystore.ui.adapter.payments

import com.solsato.mystore.network.model.walletAPI.CardsListResponseItem
import com.solsato.mystore.network.model.walletAPI.ResultCardList

/**
 * Callback from a card list; position is the row the given card came from. The shop API's card
 * lists report CardsListResponseItem, the newer gateway's (takamol) lists ResultCardList; a screen
 * overrides the ones for the list it shows.
 */
interface GetSelectedCard {

    fun selectCard(cardItem: CardsListResponseItem, position: Int) {}
    fun deleteCard(cardItem: CardsListResponseItem, position: Int) {}

    fun selectCard(cardItem: ResultCardList, position: Int) {}
    fun deleteCard(cardItem: ResultCardList, position: Int) {}
    fun deleteCardV2Takamol(cardItem: ResultCardList, position: Int) {}

}
