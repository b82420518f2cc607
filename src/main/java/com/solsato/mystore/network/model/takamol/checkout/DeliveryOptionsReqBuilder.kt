/*
 * Carries the single delivery-time value of a delivery-options request, which stays null until
 * set.
 */
package com.solsato.mystore.network.model.takamol.checkout

class DeliveryOptionsReqBuilder {
    var deliveryTime: String? = null
}
