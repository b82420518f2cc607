/*
 * Handles each Resource that a guest's add-to-cart request emits. The loading animation is visible
 * only during LOADING. On SUCCESS a 400 becomes either a toast of the server message or, for code
 * 1208, a confirmation prompt, and a 200 closes the bottom sheets. activity is public because
 * AddToCartGuestDialogHandler reaches it through this observer.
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
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.showLongToast
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import retrofit2.Response

/**
 * Same flow as AddToCartCustomerObserver, but confirming the 1208 prompt goes through
 * AddToCartGuestDialogHandler to addSimProductItemToCustomerCart.
 */
class AddToCartGuestObserver<T>(
    val activity: ProductListActivity,
    private val cartItem: Ref.ObjectRef<CartItem>
) : Observer<T> {
    override fun onChanged(it: T) {
        // Values that are not a Resource fail this cast, and null values are skipped by the let.
        val resource = it as Resource<*>?
        resource?.let {
            when(it.status) {
                Status.LOADING ->  activity.findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                Status.SUCCESS -> {
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    if ((resource.data as Response<*>?)?.code() == 400) {
                        // The payload goes into a Ref.ObjectRef because
                        // AddToCartGuestDialogHandler takes one. Its element is set once, from the
                        // CartItem held right now.
                        val updateCart = Ref.ObjectRef<UpdateCart>()
                        updateCart.element = UpdateCart(cartItem.element)
                        var jsonObject = JSONObject()
                        val error = (resource.data as Response<*>?)?.errorBody()
                        // The error body stream is consumed here, and the code and message checks
                        // below read only the parsed object.
                        jsonObject = JSONObject(error?.string())
                        if (jsonObject.has("code")) {
                            // Only code 1208 gets a prompt, and any other code shows its message
                            // as a toast.
                            if (jsonObject.getString("code") == "1208") {
                                AlertMessagesManager.showYesNoAlert(
                                    activity,
                                    activity.getString(R.string.info),
                                    jsonObject.getString("message"),
                                    AddToCartGuestDialogHandler(updateCart, this)
                                ).show()
                            } else {
                                activity.showLongToast(jsonObject.getString("message"))
                            }
                        } else {
                            // If the body has no "code" key, its "message" is toasted directly.
                            activity.showLongToast(jsonObject.getString("message"))
                        }
                    }
                    // Bottom sheets close on every 200, and the toast needs a non-empty sku.
                    if ((resource.data as Response<*>?)?.code() == 200) {
                        val str = ((resource.data as Response<*>?)?.body() as BagsListtResponse?)?.sku
                        if (!str.isNullOrEmpty()) {
                            activity.showLongToast("Item added to your Cart Successfully")
                        }
                        activity.closeBottomSheets()
                    }
                }
                else -> {
                    // Every status other than LOADING and SUCCESS hides the loader and does
                    // nothing else.
                    activity.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                }

            }
        }
    }
}
