/*
 * Supplies a ViewPager2 with two pages, each a WalletSubFragments instance built from its own
 * position, so both pages share one fragment class and differ only by index.
 */
package com.solsato.mystore.ui.adapter.payments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.solsato.mystore.ui.fragments.payments.WalletSubFragments

class WalletVPAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 2

    /**
     * Positions other than 0 and 1 throw, which the fixed count of two keeps from happening.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> WalletSubFragments.newInstance(position)
            1 -> WalletSubFragments.newInstance(position)
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }
}
