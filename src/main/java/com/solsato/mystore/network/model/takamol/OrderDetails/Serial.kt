/*
 * Serializable pair of nullable strings, both null until a caller assigns them.
 */
package com.solsato.mystore.network.model.takamol.OrderDetails

import java.io.Serializable

class Serial : Serializable{
    var serialNumber:String?=null
        get() = field

    var reservationUuid:String?=null
        get() = field
}
