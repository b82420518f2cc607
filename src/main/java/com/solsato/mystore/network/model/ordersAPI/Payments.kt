/*
 * Pairs each payment option with its method code string.
 */
package com.solsato.mystore.network.model.ordersAPI

enum class Payments(var paymentName: String) {
    CREDIT("payfort"),
    CASH("cashondelivery"),
    EWALLET("ewallet"),
    QITAF("qitaf")
}
