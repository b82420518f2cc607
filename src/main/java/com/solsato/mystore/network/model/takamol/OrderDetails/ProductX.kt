package com.solsato.mystore.network.model.takamol.OrderDetails

/**
 * A product of a return master-data request (GetMasterDataBuilder).
 */
class ProductX {
    var uuid: String? = null
    var serials: ArrayList<ReturnSerial>? = null
}
