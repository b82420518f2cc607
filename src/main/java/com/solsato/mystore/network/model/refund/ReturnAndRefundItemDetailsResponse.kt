/*
 * Models a JSON array of ReturnAndRefundItemDetails as a list. Each override only forwards to
 * ArrayList, so lookups and removal behave exactly as on a plain list.
 */
package com.solsato.mystore.network.model.refund

class ReturnAndRefundItemDetailsResponse : ArrayList<ReturnAndRefundItemDetails>() {
    override fun contains(element: ReturnAndRefundItemDetails): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: ReturnAndRefundItemDetails): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ReturnAndRefundItemDetails): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: ReturnAndRefundItemDetails): Boolean {
        return super.remove(element)
    }
}
