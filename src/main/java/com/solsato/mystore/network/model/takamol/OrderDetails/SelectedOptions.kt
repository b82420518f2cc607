/*
 * Mutable, Java-serializable holder for four optional string selections, each null until assigned.
 */
package com.solsato.mystore.network.model.takamol.OrderDetails

import java.io.Serializable

class SelectedOptions : Serializable{
    /**
     * The custom getters only return the backing field, so reads act like plain properties.
     */
    var returnTypeUuid: String?=null
        get() = field

    var reasonUuid: String?=null
        get() = field

    var preferredTimeSlot: String?=null
        get() = field

    var boxConditionUuid: String?=null
        get() = field

}
