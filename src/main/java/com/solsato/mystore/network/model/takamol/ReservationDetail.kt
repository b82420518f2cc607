/*
 * Carries a reservation ID, return key, serial number and is_allowed flag, all non-null and
 * Java-serializable.
 */
package com.solsato.mystore.network.model.takamol

import java.io.Serializable

data class ReservationDetail(
        val is_allowed: Boolean,
        val reservation_id: String,
        val return_key: String,
        val serial_number: String
): Serializable
