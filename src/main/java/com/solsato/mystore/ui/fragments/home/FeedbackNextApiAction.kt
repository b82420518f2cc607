/*
 * Handles the decline path of the feedback prompt: it calls the fragment's callNextApi with the
 * customer UUID and false, and opens nothing.
 */
package com.solsato.mystore.ui.fragments.home

class FeedbackNextApiAction(private val fragment: HomeFragmentRewamp,  private val customerUuid: String) :(() -> Unit) {
    override fun invoke() {
        fragment.callNextApi(customerUuid, false)
    }

}
