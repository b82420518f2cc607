/*
 * Serializable holder of nullable code, label, uuid and text-area flag; code outside the class can
 * read but never assign them.
 */
package com.solsato.mystore.network.model.takamol.OrderDetails

import java.io.Serializable

class CancelReasonList : Serializable {
    var code: String? = null
        private set
    var isEnableTextarea: Boolean? = null
        private set
    var label: String? = null
        private set
    var uuid: String? = null
        private set
}
