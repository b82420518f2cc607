/*
 * Drives the product list screen from each Resource that a logged-in customer's add-to-cart
 * request emits. LOADING shows the Lottie loading view, and every other status hides it. On
 * SUCCESS, the HTTP code of the wrapped Response decides what happens. A 400 error body is parsed
 * as JSON and either shown as a toast or, for code 1208, turned into a yes/no prompt that resends
 * the same CartItem. A 200 closes the activity's bottom sheets. The CartItem comes in a
 * Ref.ObjectRef, and its element is read only when a 400 arrives.
 */
package com.solsato.mystore.ui.activity.productsList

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
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import retrofit2.Response

/**
 * T is not checked: onChanged casts each value to Resource, so the observed LiveData must emit
 * Resource objects or null.
 */
class AddToCartCustomerObserver<T>(
    private val activity: ProductListActivity,
    private val cartItem: Ref.ObjectRef<CartItem>
) : Observer<T> {
    override fun onChanged(it: T) {
        // A null value skips the let block and changes nothing on screen.
        val resource = it as Resource<*>?
        resource?.let {
            when (it.status) {
                Status.LOADING -> {
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    // SUCCESS covers more than one HTTP result. Here a 400 is a rejection and a
                    // 200 is an add, and any other code only hides the loader.
                    if ((resource.data as Response<*>?)?.code() == 400) {
                        // The retry payload wraps the CartItem held in the Ref at the moment the
                        // 400 is handled.
                        val updateCart = UpdateCart(cartItem.element)
                        var jsonObject = JSONObject()
                        val error = (resource.data as Response<*>?)?.errorBody()
                        // The error body is a one-shot stream, so it is read once here and every
                        // later branch works from the parsed jsonObject.
                        jsonObject = JSONObject(error?.string())
                        if (jsonObject.has("code")) {
                            // Only code "1208" offers a yes/no prompt. Confirming resends the same
                            // item to the customer's cart for the selected city.
                            if (jsonObject.getString("code") == "1208") {
                                AlertMessagesManager.showYesNoAlert(
                                    activity,
                                    activity.getString(R.string.info),
                                    jsonObject.getString("message")
                                ) {
                                    // customerAccessToken!! throws if no token is stored when the
                                    // user confirms.
                                    activity.addSimProductItemToCustomerCart(
                                        "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!,
                                        SharedPrefrenceManager.sharedPrefInstance.selectedCityValue,
                                        updateCart
                                    )
                                }.show()
                            } else {
                                activity.showLongToast(jsonObject.getString("message"))
                            }
                        } else {
                            // With no "code" key the server's "message" is shown as it is.
                            activity.showLongToast(jsonObject.getString("message"))
                        }
                    }
                    // Every 200 closes the bottom sheets, and only the toast depends on a
                    // non-empty sku.
                    if ((resource.data as Response<*>?)?.code() == 200) {
                        val str =
                            ((resource.data as Response<*>?)?.body() as BagsListtResponse?)?.sku
                        if (!str.isNullOrEmpty()) {
                            activity.showLongToast("Item added to your Cart Successfully")
                        }
                        activity.closeBottomSheets()
                    }
                }
                else -> {
                    // Any status other than LOADING or SUCCESS only hides the loading view, and no
                    // message is shown.
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                }
            }
        }

    }
}
