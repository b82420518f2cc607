/*
 * Models the returns-list JSON array as ReturnsListResponseItem entries, with overrides that call
 * straight through to ArrayList. Because the item class defines no equals, contains, indexOf and
 * remove compare by identity.
 */
package com.solsato.mystore.network.model.refund

class ReturnsListResponse : ArrayList<ReturnsListResponseItem>() {
    override fun contains(element: ReturnsListResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: ReturnsListResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ReturnsListResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: ReturnsListResponseItem): Boolean {
        return super.remove(element)
    }
}
