/*
 * Yes/no alert callback for AddToCartCustomerObserver that re-sends the observer's cart item to
 * the customer cart, using the selected city and the stored customer access token prefixed with
 * "bearer ".
 */
package com.solsato.mystore.ui.activity.productdetail

import android.app.Dialog
import com.solsato.mystore.utils.SharedPrefrenceManager

class AddToCartCustomerDialogHandler(
    val observer: AddToCartCustomerObserver<*>
) : Function1<Dialog, Unit> {

    override fun invoke(dialog: Dialog) {

        var customerCartToken =
            SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        customerCartToken = "bearer $customerCartToken"
        observer.productDetailActivity.addSimProductItemToCustomerCart(
            customerCartToken,
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue,
            observer.cartItem
        )
    }
}
