/*
 * Mutable holder built with no arguments, whose two nullable properties are assigned afterwards.
 */
package com.solsato.mystore.network.model.takamol

class CustomerFeedback() {
    var customerUuid: String? = null
    /**
     * Starts as false rather than null, though null can still be assigned.
     */
    var customerAcknowledged: Boolean?  = false
}
