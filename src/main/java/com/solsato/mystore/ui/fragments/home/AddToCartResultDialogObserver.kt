/*
 * Observer for a LiveData of Resource values from an add-to-cart call, built with the CartItem
 * that was sent. The type parameter T is cast to Resource at runtime, so every value it receives
 * must be a Resource. On SUCCESS the same response is checked twice. A 400 wraps the stored
 * CartItem in UpdateCart and offers, through an alert showing the server's JSON message, to send
 * it to addSimProductItemToCustomerCart with the guest cart id and selected city from
 * SharedPrefrenceManager. A 200 may toast and then closes the fragment's bottom sheets. The loader
 * is shown on LOADING. Any other status leaves it as it was.
 */
package com.solsato.mystore.ui.fragments.home

import androidx.lifecycle.Observer
import android.view.View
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
 * Observes the add-to-cart result: toggles the loader, offers on 400 to add the item
 * to the guest cart instead, and confirms the added item on 200.
 */
@Suppress("UNCHECKED_CAST")
class AddToCartResultDialogObserver<T>(
    private val fragment: BrowseFragment,
    private val cartItem: CartItem
) : Observer<T> {
    override fun onChanged(t: T) {
        when ((t as Resource<*>).status) {
            Status.SUCCESS -> {
                // The loader is hidden before the status code is looked at, so it disappears for
                // every SUCCESS, including 400 responses.
                fragment.view!!.findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.GONE

                (t.data as Response<*>?)?.let { response ->
                    if (response.code() == 400) {
                        // Wraps the same CartItem this observer was constructed with, so the retry
                        // sends the item from the original request.
                        val updateCart = UpdateCart(cartItem)
                        // The alert body is the "message" field parsed from the error body text.
                        // The trailing lambda is the action given to the alert.
                        AlertMessagesManager.showYesNoAlert(
                            fragment.context!!,
                            fragment.getString(R.string.info),
                            JSONObject(response.errorBody()?.string()).getString("message")
                        ) {
                            // Sends the item to the guest cart id, using the selected city value,
                            // both read from the shared-preferences singleton at the time the
                            // action runs.
                            fragment.addSimProductItemToCustomerCart(
                                SharedPrefrenceManager.getSharedPrefInstance().guestCartID,
                                SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue,
                                updateCart
                            )
                        }.show()
                    }
                }

                (t.data as Response<*>?)?.let { response ->
                    if (response.code() == 200) {
                        // The toast depends on the returned sku having at least one character;
                        // closeBottomSheets below runs for every 200 either way.
                        if ((response.body() as BagsListtResponse?)?.sku!!.length > 0) {
                            showLongToast(fragment.context!!, "Item added to your Cart Successfully")
                        }
                        fragment.closeBottomSheets()
                    }
                }
            }
            // Shows the loader while the request is in flight. Statuses not handled here fall to
            // the empty else.
            Status.LOADING -> {
                fragment.view!!.findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}
