package com.solsato.mystore.network.model.ordersAPI

/**
 * Subclassing ArrayList lets Gson parse a top-level JSON array without a TypeToken.
 */
class GuestOrderInfoResponse : ArrayList<GuestOrderInfo>()
