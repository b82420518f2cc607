/*
 * A list of AboutTemplate entries with an index-based remove that returns the removed entry.
 */
package com.solsato.mystore.network.model.quicklinksAPI

import java.util.ArrayList

class AboutResponse : ArrayList<AboutTemplate>(){
    /**
     * A distinct JVM name avoids clashing with ArrayList.remove(int).
     */
    @JvmName("removeItem")
    fun remove(i: Int): AboutTemplate {
        return removeAt(i)
    }
}
