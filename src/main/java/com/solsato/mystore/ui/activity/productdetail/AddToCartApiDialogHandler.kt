package com.solsato.mystore.ui.activity.productdetail

import android.app.Dialog
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.utils.SharedPrefrenceManager
import kotlin.jvm.internal.Ref

/**
 * Runs when the user confirms the dialog of AddToCartApiForBottomSheetObserver and resends the
 * item held in updateCart: a customer with the bearer access token, a guest with the stored guest
 * cart ID.
 */
class AddToCartApiDialogHandler(
    val updateCart: Ref.ObjectRef<Any?>,
    val observer: AddToCartApiForBottomSheetObserver<*>
) : Function1<Dialog, Unit> {

    override fun invoke(dialog: Dialog) {
        val token = if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer)
            "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        else SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!
        observer.productDetailActivity.addSimProductItemToCustomerCart(
            token,
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue,
            updateCart.element as UpdateCart
        )
    }
}
