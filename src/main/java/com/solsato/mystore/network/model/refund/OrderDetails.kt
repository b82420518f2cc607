package com.solsato.mystore.network.model.refund

/**
 * The order_details of a return: the order it refers to.
 */
typealias OrderDetails = OrderInfo
