/*
 * Handles the Resource-wrapped Retrofit response of an add-to-cart call made from the
 * product-detail bottom sheet, driving the Lottie loader and messages by status. On SUCCESS, a 400
 * body is parsed as JSON and either shown as a toast or, when its code is 1208, turned into a
 * yes/no alert that is handed this observer and the cart item. A 200 with a non-empty sku bumps
 * the stored cart count and refreshes the badge. cartItemRef must hold a CartItem before a 400
 * arrives.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.showLongToast
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import retrofit2.Response

class AddToCartApiForBottomSheetObserver<T>(
    val productDetailActivity: ProductDetailActivity,
    val cartItemRef: Ref.ObjectRef<Any?>
) : Observer<T> {

    override fun onChanged(t: T?) {
        // Each emitted value is cast to Resource; a null value is ignored.
        t?.let { it as Resource<*> }?.let { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    productDetailActivity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.GONE
                    // The 400 and 200 checks are independent, so a SUCCESS resource with any other
                    // HTTP code only hides the loader.
                    if ((resource.data as Response<*>?)?.code() == 400) {
                        // The error body can only be read once
                        val errorBody = (resource.data as Response<*>?)?.errorBody()?.string()
                        // Every 400 toasts its message here first, so a later branch can show the
                        // same message again as a toast or in the alert.
                        productDetailActivity.showLongToast(
                            "${JSONObject(errorBody).getString("message")}"
                        )
                        // A fresh UpdateCart wrapping the current CartItem is passed to the dialog
                        // handler together with this observer.
                        var updateCartX: Ref.ObjectRef<Any?> = Ref.ObjectRef();
                        updateCartX.element = UpdateCart(
                            cartItem = (cartItemRef.element as CartItem)
                        )
                        val jobObject = JSONObject()

                        val jsonObject =
                            JSONObject(errorBody)
                        // getString coerces the value, so 1208 matches whether the JSON stores the
                        // code as a number or as text.
                        if (jsonObject.has("code")) {
                            if (jsonObject.getString("code") == "1208") {
                                AlertMessagesManager.showYesNoAlert(
                                    productDetailActivity, productDetailActivity.getString(
                                        R.string.info
                                    ), jsonObject.getString("message"),
                                    AddToCartApiDialogHandler(updateCartX, this)
                                ).show()
                            } else {
                                productDetailActivity.showLongToast(jsonObject.getString("message"))
                            }

                        } else {
                            productDetailActivity.showLongToast(jsonObject.getString("message"))
                        }
                    }
                    if ((resource.data as Response<*>?)?.code() == 200) {
                        var itemSku = (((resource.data as Response<*>?)?.body() as BagsListtResponse?)?.sku)
                        // An empty sku skips the toast and count update, but the sheets below
                        // still close.
                        if (itemSku!!.isNotEmpty()) {
                            productDetailActivity.showLongToast("Item added to your Cart Successfully")
                            // Read-and-write-back increment, for example a stored count of 3
                            // becomes 4 before showCartCount runs.
                            SharedPrefrenceManager.getSharedPrefInstance().cartCount =
                                SharedPrefrenceManager.getSharedPrefInstance().cartCount + 1
                            (productDetailActivity as HomeActivity).showCartCount()

                        }
                        // Runs on every 200 response, whatever the sku held.
                        productDetailActivity.closeBottomSheets()
                    }
                }
                // Other statuses hide the loader and show the message.
                Status.LOADING -> productDetailActivity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                    View.VISIBLE
                else -> {
                    productDetailActivity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.GONE
                    // The string concatenation turns a null message into the text null instead of
                    // failing.
                    productDetailActivity.showLongToast("" + resource.message)
                }
            }
        }
    }
}
