/*
 * Gives a top-level JSON array of items its own concrete list class; every override only delegates
 * to ArrayList, so behaviour matches a plain ArrayList.
 */
package com.solsato.mystore.network.model.filterOptionsAPI

class FilterOptionsResponse : ArrayList<FilterOptionsResponseItem>(){
    override val size: Int get() = super.size

    override fun contains(element: FilterOptionsResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: FilterOptionsResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: FilterOptionsResponseItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * The two overloads differ: removeAt(0) drops by position, while remove(item) drops the first
     * item equal under data-class equality.
     */
    override fun removeAt(index: Int): FilterOptionsResponseItem {
        return super.removeAt(index)
    }

    override fun remove(element: FilterOptionsResponseItem): Boolean {
        return super.remove(element)
    }
}
