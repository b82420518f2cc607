/*
 * Types the home-page response as a mutable list of MobileHomePageItem. Every override here just
 * forwards to ArrayList, so the class behaves exactly like a plain ArrayList of items.
 */
package com.solsato.mystore.network.model.mobileHomePageAPI

class MobileHomePage : ArrayList<MobileHomePageItem>(){
    override fun contains(element: MobileHomePageItem): Boolean {
        return super.contains(element)
    }

    /**
     * The getter reads the backing list's count on each call rather than caching it.
     */
    override val size: Int
        get() = super.size

    override fun indexOf(element: MobileHomePageItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MobileHomePageItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: MobileHomePageItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): MobileHomePageItem {
        return super.removeAt(index)
    }

}
