/*
 * Drives the cart sheet from one guest add-to-cart request. LOADING shows the Lottie spinner, and
 * SUCCESS hides it and then branches on the HTTP status code. The fragment and the CartItem that
 * was sent are kept so that the retry can rebuild the same UpdateCart. Statuses other than LOADING
 * and SUCCESS are ignored.
 */
package com.solsato.mystore.ui.fragments.cart

import android.view.View
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject
import retrofit2.Response

/**
 * Observer for an add to the guest cart from the product sheet. A 400 shows the server's "message" in a
 * yes/no alert whose yes sends the same item again through addSimProductItemToCustomerCart; a 200
 * reloads the cart and closes the sheet.
 */
internal class AddToCartBottomSheetGuestObserver(
    private val cartFragment: CartFragment,
    private val cartItem: CartItem
) : Observer<Resource<Response<BagsListtResponse>>> {
    /**
     * Each state finds the spinner by id, so the fragment must still have its view when a state
     * arrives, and a null emission returns at once.
     */
    override fun onChanged(resource: Resource<Response<BagsListtResponse>>?) {
        if (resource == null) return
        when (resource.status) {
            Status.SUCCESS -> {
                cartFragment.requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                    View.GONE
                // Only one of the 400 and 200 branches can match a given code, and any other code
                // just leaves the spinner hidden.
                if (resource.data != null && resource.data.code() == 400) {
                    AlertMessagesManager.showYesNoAlert(
                        cartFragment.requireContext(),
                        cartFragment.getString(R.string.info),
                        JSONObject(resource.data.errorBody()?.string()).getString("message")
                    ) {
                        // The guest cart ID, read from preferences at tap time, goes in the slot
                        // that the customer observer fills with a bearer token, and the city is
                        // also read at tap time.
                        cartFragment.addSimProductItemToCustomerCart(
                            SharedPrefrenceManager.getSharedPrefInstance().guestCartID,
                            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue,
                            UpdateCart(cartItem)
                        )
                    }.show()
                }
                // Any 200 closes the sheet, but the toast and the callApi reload happen only when
                // the response's sku is non-empty.
                if (resource.data != null && resource.data.code() == 200) {
                    if (resource.data.body()?.sku!!.isNotEmpty()) {
                        cartFragment.requireContext()
                            .showLongToast(cartFragment.getString(R.string.item_successfully_added_to_cart))
                        cartFragment.callApi()
                    }
                    cartFragment.closeBottomSheets()
                }
            }

            Status.LOADING -> {
                cartFragment.requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                    View.VISIBLE
            }

            else -> {}
        }
    }
}
