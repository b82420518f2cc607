/*
 * Names a top-level JSON array of order tracking details as one list type.
 */
package com.solsato.mystore.network.model.ordersAPI

class OrderDetailsResponse : ArrayList<OrderTrackingDetails>()
