/*
 * Forwards to the fragment's redirectStore, so it can be passed wherever a no-argument function is
 * expected.
 */
package com.solsato.mystore.ui.fragments.home

class RedirectStoreAction(private val fragment: HomeFragmentRewamp) :(() -> Unit) {
    override fun invoke() {
        fragment.redirectStore()
    }

}
