/*
 * Gives a top-level JSON array of ReturnAndRefundItemEditDetails a named type. Because the element
 * type is fixed in the superclass, Gson can parse the array straight into this class without a
 * TypeToken.
 */
package com.solsato.mystore.network.model.refund

/**
 * Each override only calls the ArrayList version, so it behaves like a plain ArrayList. For
 * example, remove(element) drops the first equal item and returns false if there is none.
 */
class ReturnAndRefundEditItemDetailsResponse : ArrayList<ReturnAndRefundItemEditDetails>() {
    override fun contains(element: ReturnAndRefundItemEditDetails): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: ReturnAndRefundItemEditDetails): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ReturnAndRefundItemEditDetails): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: ReturnAndRefundItemEditDetails): Boolean {
        return super.remove(element)
    }

    /**
     * An index outside 0 until size throws IndexOutOfBoundsException, just as in ArrayList.
     */
    override fun removeAt(index: Int): ReturnAndRefundItemEditDetails {
        return super.removeAt(index)
    }

}
