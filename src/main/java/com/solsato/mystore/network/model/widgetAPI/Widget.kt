/*
 * Widget holds WidgetItem entries, each with new arrivals, recommended and top selling sections;
 * every override forwards to ArrayList, so it behaves like a plain ArrayList.
 */
package com.solsato.mystore.network.model.widgetAPI

/*
    Widget is a list of Widget Items
 */
class Widget : ArrayList<WidgetItem>(){
    override fun contains(element: WidgetItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: WidgetItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: WidgetItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first item equal by data class equality, returning false if none matches.
     */
    override fun remove(element: WidgetItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): WidgetItem {
        return super.removeAt(index)
    }
}
