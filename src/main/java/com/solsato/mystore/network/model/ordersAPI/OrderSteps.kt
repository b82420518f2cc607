/*
 * Names the list of status steps that the custom deserializer fills.
 */
package com.solsato.mystore.network.model.ordersAPI

class OrderSteps : ArrayList<OrderStatus>()
