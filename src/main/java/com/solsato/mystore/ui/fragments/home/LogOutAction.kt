/*
 * Logs out through the host activity. The cast throws if the fragment's activity is null or is not
 * a HomeActivity.
 */
package com.solsato.mystore.ui.fragments.home

import com.solsato.mystore.ui.activity.home.HomeActivity

class LogOutAction(private val fragment:NewMoreFragment) :(() -> Unit) {
    override fun invoke() {
        (fragment.activity as HomeActivity).logOut()
    }

}
