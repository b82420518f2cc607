/*
 * Holds one serial entry's images, chosen options, reservation id, return permission and serial
 * number. Any field may be null, and the class is Serializable.
 */
package com.solsato.mystore.network.model.takamol

import com.solsato.mystore.network.model.takamol.OrderDetails.SelectedOptions
import java.io.Serializable

data class Serials(
    var images: List<String>?,
    val selectedOptions: SelectedOptions?,
    var reservationUuid: String?,
    var returnAllowed: Boolean?,
    var serialNumber: String?) : Serializable
