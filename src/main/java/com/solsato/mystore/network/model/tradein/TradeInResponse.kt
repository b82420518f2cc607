/*
 * Subclasses ArrayList, so it is itself a mutable list of TradeInResponseItem.
 */
package com.solsato.mystore.network.model.tradein

class TradeInResponse : ArrayList<TradeInResponseItem>()
