/*
 * A function object that takes the Dialog, so it fits the callback parameter of
 * AlertMessagesManager.showYesNoAlert. The Dialog argument itself is not used.
 */
package com.solsato.mystore.ui.activity.productsList

import android.app.Dialog
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.utils.SharedPrefrenceManager
import kotlin.jvm.internal.Ref

/**
 * Yes-button action for the 1208 prompt of AddToCartGuestObserver. It sends the held UpdateCart
 * through addSimProductItemToCustomerCart.
 */
class AddToCartGuestDialogHandler(
    private val updateCart: Ref.ObjectRef<UpdateCart>,
    private val observer: AddToCartGuestObserver<*>
) : (Dialog) -> Unit {
    /**
     * The first argument is the stored guest cart ID rather than a bearer token. That ID and the
     * city are read when Yes is tapped, not when the prompt is built.
     */
    override fun invoke(p1: Dialog) {
        observer.activity.addSimProductItemToCustomerCart(
            SharedPrefrenceManager.sharedPrefInstance.guestCartID!!,
            SharedPrefrenceManager.sharedPrefInstance.selectedCityValue,
            updateCart.element
        )
    }

}
