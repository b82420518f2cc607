package com.solsato.mystore.network.model.address.response

/**
 * A saved card: the same shape as the wallet API's card list item.
 */
typealias CardsDetails = com.solsato.mystore.network.model.walletAPI.CardsListResponseItem
