/*
 * Yes/no alert callback for AddToCartGuestObserver that re-sends the observer's cart item using
 * the selected city and the stored guest cart ID, passed as is with no prefix.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.app.Dialog
import com.solsato.mystore.utils.SharedPrefrenceManager

class AddToCartGuestDialogHandler(
    val observer: AddToCartGuestObserver<*>
) : Function1<Dialog, Unit> {

    override fun invoke(dialog: Dialog) {
        observer.productDetailActivity.addSimProductItemToCustomerCart(
            SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!,
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue, observer.cartItem
        )
    }
}
