/*
 * A card list that is simply an ArrayList of card items.
 */
package com.solsato.mystore.network.model.walletAPI

class CardsListResponse : ArrayList<CardsListResponseItem>()
