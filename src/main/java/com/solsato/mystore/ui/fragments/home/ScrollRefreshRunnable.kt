/*
 * Runs after ScrollRefreshListener's delay and turns off the swipe-refresh spinner if it is still
 * showing.
 */
package com.solsato.mystore.ui.fragments.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solsato.mystore.R

class ScrollRefreshRunnable(private val listener: ScrollRefreshListener) : Runnable {
    override fun run() {
        // The fragment may have lost its view before the delayed post runs, and requireView()
        // would then throw.
        if (listener.fragment.view == null) return
        if (listener.fragment.requireView().findViewById<SwipeRefreshLayout>(com.solsato.mystore.R.id.swipeRefreshLayout).isRefreshing) {
            listener.fragment.requireView().findViewById<SwipeRefreshLayout>(com.solsato.mystore.R.id.swipeRefreshLayout)
                .isRefreshing = (false)
        }
    }
}
