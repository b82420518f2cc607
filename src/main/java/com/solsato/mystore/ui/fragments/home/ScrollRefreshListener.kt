/*
 * On swipe-to-refresh, asks the fragment to reload, then posts ScrollRefreshRunnable 1500 ms later
 * to stop the spinner.
 */
package com.solsato.mystore.ui.fragments.home

import android.os.Handler
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ScrollRefreshListener(val fragment: HomeFragment,private val view : View) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.callYourRefreshingMethod(view)
        // Handler() binds to the calling thread's looper.
        val handler = Handler()
        handler.postDelayed(
            ScrollRefreshRunnable(this),
            1500
        )
    }
}
