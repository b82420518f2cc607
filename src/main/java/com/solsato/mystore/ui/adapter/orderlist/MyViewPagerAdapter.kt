/*
 * Supplies a ViewPager2 with three pages. Each page is an OrderListFilteredFragment created with
 * its own tab index (0, 1 or 2).
 */
package com.solsato.mystore.ui.adapter.orderlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.solsato.mystore.ui.fragments.orderlist.OrderListFilteredFragment

class MyViewPagerAdapter(
    fragmentActivity: FragmentActivity
) :
    FragmentStateAdapter(fragmentActivity) {
    /**
     * FragmentStateAdapter asks only for positions below getItemCount, so the else branch is
     * reached only if the count and these cases stop matching.
     */
    override fun createFragment(position: Int): Fragment {
        // Create the fragment for the corresponding tab based on the position
        return when (position) {
            0 -> OrderListFilteredFragment.newInstance(position)
            1 -> OrderListFilteredFragment.newInstance(position)
            2 -> OrderListFilteredFragment.newInstance(position)
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    /**
     * This must equal the number of when cases above; raising it without adding a case makes
     * createFragment throw.
     */
    override fun getItemCount(): Int = 3
}
