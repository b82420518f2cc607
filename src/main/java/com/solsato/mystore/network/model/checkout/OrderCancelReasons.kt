/*
 * Concrete list type that lets Gson read a JSON array of OrderCancel entries.
 */
package com.solsato.mystore.network.model.checkout

class OrderCancelReasons : ArrayList<OrderCancel>()
