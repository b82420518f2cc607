package com.solsato.mystore.network.model.checkout

/**
 * Body of the delivery time update: the chosen slot, and the guest's cart when it is a guest.
 */
data class DeliveryTimeRequest(
    val data: Data
)
