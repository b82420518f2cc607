/*
 * Confirm action for the add-to-cart retry alert. When invoked, it reads the guest cart id and
 * selected city value from SharedPrefrenceManager at click time, not when the alert was built. It
 * then resubmits the stored UpdateCart through the observer's fragment.
 */
package com.solsato.mystore.ui.fragments.banner

import android.app.Dialog
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.utils.SharedPrefrenceManager

internal class AddToCartRetryAction2(
    private val updateCart: UpdateCart,
    private val observer: AddToCartObserver2<*>
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        val updateCartID = SharedPrefrenceManager.sharedPrefInstance.guestCartID
        val xAdd = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
        observer.fragment.addSimProductItemToCustomerCart(
            updateCartID, xAdd, updateCart
        )
    }
}
