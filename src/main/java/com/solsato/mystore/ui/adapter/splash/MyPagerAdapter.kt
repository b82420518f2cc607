/*
 * Supplies a splash pager with exactly three pages, each a FirstFragment built by newInstance with
 * its page index 0, 1 or 2.
 */
package com.solsato.mystore.ui.adapter.splash

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.solsato.mystore.ui.fragments.splash.FirstFragment

class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val NUM_ITEMS = 3
    override fun getCount(): Int = NUM_ITEMS

    override fun getItem(position: Int): Fragment {
        return FirstFragment().newInstance(position)
    }
}
