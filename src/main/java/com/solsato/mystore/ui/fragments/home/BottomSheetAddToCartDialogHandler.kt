package com.solsato.mystore.ui.fragments.home

import android.app.Dialog
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.utils.SharedPrefrenceManager
import kotlin.jvm.internal.Ref

/**
 * Yes-action for the 1208 prompt of BottomSheetAddToCartObserver: resends the held UpdateCart to
 * the customer cart, as AddToCartObserver's prompt does. The element is read at tap time.
 */
class BottomSheetAddToCartDialogHandler(
    private val orderModel: Ref.ObjectRef<UpdateCart>,
    private val observer: BottomSheetAddToCartObserver<*>
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        val tok = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        observer.fragment.addSimProductItemToCustomerCart(
            tok, SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue, orderModel.element
        )
    }
}
