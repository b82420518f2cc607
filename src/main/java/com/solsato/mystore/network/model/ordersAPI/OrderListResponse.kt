/*
 * Names a top-level JSON array of order list items as one list type.
 */
package com.solsato.mystore.network.model.ordersAPI

class OrderListResponse : ArrayList<OrderListResponseItem>()
