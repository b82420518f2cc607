package com.solsato.mystore.ui.fragments.home

import android.app.Dialog
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.utils.SharedPrefrenceManager

/**
 * Yes-action for the customer's 400 alert in AddToCartResultObserver: resends the same item to the
 * customer cart. The token and city are read at tap time.
 */
internal class AddToCartYesNoAction(
    private val updateCart: UpdateCart,
    private val observer: AddToCartResultObserver<*>
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        val token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        observer.fragment.addSimProductItemToCustomerCart(
            token, SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue, updateCart
        )
    }
}
