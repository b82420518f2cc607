/*
 * Serializable snapshot of an order with its identifiers, customer name, date, status fields and
 * flags, a product list from the eds package and a total price; fields can be read outside the
 * class but only assigned inside it.
 */
package com.solsato.mystore.network.model.takamol.OrderDetails

import com.solsato.mystore.network.model.takamol.eds.Product
import java.io.Serializable

class OrderList : Serializable {
    var cityCode: String? = null
        private set

    var currencyCode: String? = null
        private set

    var enableStatusTrack: Boolean? = null
        private set

    var firstname: String? = null
        private set

    var orderCancel: Boolean? = null
        private set

    var isDigital: Boolean? = null
        private set

    var orderDate: String? = null
        private set

    var orderNumber: String? = null
        private set

    var orderStatus: String? = null
        private set

    var orderStatusLabel: String? = null
        private set

    var orderUuid: String? = null
        private set

    var products: ArrayList<Product>? = null
        private set

    /**
     * The only non-nullable field, so it reads false rather than null when never set.
     */
    var reviewPending: Boolean = false
        private set

    var status: List<Statu>? = null
        private set

    var totalPrice: Double? = null
        private set
}
