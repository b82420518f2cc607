/*
 * Models the metadata JSON array as a list of ReturnMeta, and the four overrides simply delegate
 * to ArrayList. ReturnAndRefundItemEditDetails reads only element 0.
 */
package com.solsato.mystore.network.model.refund

class ReturnMetaResponse : ArrayList<ReturnMeta>() {
    override fun contains(element: ReturnMeta): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: ReturnMeta): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ReturnMeta): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: ReturnMeta): Boolean {
        return super.remove(element)
    }
}
