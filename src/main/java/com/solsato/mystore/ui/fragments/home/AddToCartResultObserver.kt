/*
 * Observer for a LiveData of Resource values from an add-to-cart call. It follows the same status
 * and response-code steps as the dialog variant, but on a 400 the confirm action is an
 * AddToCartYesNoAction object built from the UpdateCart and this observer, not an inline lambda.
 * The fragment is a public val, unlike cartItem, so code that holds this observer can read it.
 */
package com.solsato.mystore.ui.fragments.home

import android.view.View
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject
import retrofit2.Response

/**
 * Observes the add-to-cart result: toggles the loader, offers a yes/no alert on 400
 * and confirms the added item on 200.
 */
@Suppress("UNCHECKED_CAST")
class AddToCartResultObserver<T>(
    val fragment: BrowseFragment,
    private val cartItem: CartItem
) : Observer<T> {
    override fun onChanged(t: T) {
        when ((t as Resource<*>).status) {
            Status.SUCCESS -> {
                // Hidden on every SUCCESS before the 400 and 200 checks, so no code path leaves
                // the loader showing after a response.
                fragment.view!!.findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.GONE

                (t.data as Response<*>?)?.let { response ->
                    if (response.code() == 400) {
                        // The same CartItem given at construction, wrapped for the follow-up
                        // request.
                        val updateCart = UpdateCart(cartItem)
                        // The alert shows the "message" field of the JSON error body, with
                        // AddToCartYesNoAction passed as its action.
                        AlertMessagesManager.showYesNoAlert(
                            fragment.context!!,
                            fragment.getString(R.string.info),
                            JSONObject(response.errorBody()?.string()).getString("message"),
                            AddToCartYesNoAction(updateCart, this)
                        ).show()
                    }
                }

                (t.data as Response<*>?)?.let { response ->
                    if (response.code() == 200) {
                        // A 200 with an empty sku closes the bottom sheets without a toast.
                        if ((response.body() as BagsListtResponse?)?.sku!!.length > 0) {
                            showLongToast(fragment.context!!, "Item added to your Cart Successfully")
                        }
                        fragment.closeBottomSheets()
                    }
                }
            }
            // LOADING shows the loader; other non-SUCCESS statuses change nothing.
            Status.LOADING -> {
                fragment.view!!.findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}
