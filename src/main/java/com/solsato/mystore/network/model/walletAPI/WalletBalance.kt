/*
 * A list of WalletBalanceItem whose overrides all delegate straight to ArrayList, so it acts as
 * one.
 */
package com.solsato.mystore.network.model.walletAPI

class WalletBalance : ArrayList<WalletBalanceItem>(){
    public override fun contains(element: WalletBalanceItem): Boolean {
        return super.contains(element)
    }

    override val size: Int get() = super.size

    public override fun indexOf(element: WalletBalanceItem): Int {
        return super.indexOf(element)
    }

    public override fun lastIndexOf(element: WalletBalanceItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes by position and returns that item; indexes outside 0 until size throw
     * IndexOutOfBoundsException.
     */
    fun remove_2(element: Int): WalletBalanceItem {
        return removeAt(element)
    }

    /**
     * Removes only the first equal item; false when none matched.
     */
    override fun remove(element: WalletBalanceItem): Boolean {
        return super.remove(element)
    }
}
