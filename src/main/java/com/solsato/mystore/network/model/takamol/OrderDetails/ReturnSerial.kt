/*
 * Mutable per-serial return data (images, reservation, options, serial number), each initially
 * null.
 */
package com.solsato.mystore.network.model.takamol.OrderDetails

class ReturnSerial {
    var images:ArrayList<String>? = null
    var reservationUuid:String? = null
    var selectedOptions:SelectedOptions? = null
    var serialNumber:String? = null

}
