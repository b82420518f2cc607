/*
 * Handles the Resource-wrapped Retrofit response of adding an item to a guest cart. LOADING shows
 * the Lottie loader, and any status other than SUCCESS or LOADING hides it and toasts the resource
 * message. On SUCCESS, a 400 body is parsed as JSON: code 1208 opens a yes/no alert whose
 * AddToCartGuestDialogHandler re-sends this observer's cartItem under the guest cart ID, and other
 * errors are toasted. A 200 response with a non-empty sku shows a success toast in English or
 * Arabic, leaving the cart count and sheets untouched.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject
import retrofit2.Response

class AddToCartGuestObserver<T>(
    val productDetailActivity: ProductDetailActivity,
    val cartItem: UpdateCart
) : Observer<T> {

    override fun onChanged(t: T?) {
        // A null value is ignored, and any other value must be a Resource or the cast throws.
        t?.let { it as Resource<*> }?.let { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    productDetailActivity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.GONE
                    if ((resource.data as Response<*>?)?.code() == 400) {
                        val jobObject = JSONObject()
                        // The error body is read once into this JSONObject, and both the code and
                        // the message come from it.
                        val jsonObject =
                            JSONObject((resource.data as Response<*>?)?.errorBody()?.string())
                        if (jsonObject.has("code")) {
                            // Only the code 1208 raises the alert; a missing code or any other
                            // value falls through to a toast.
                            if (jsonObject.getString("code") == "1208") {
                                AlertMessagesManager.showYesNoAlert(
                                    productDetailActivity, productDetailActivity.getString(
                                        R.string.info
                                    ), jsonObject.getString("message"),
                                    AddToCartGuestDialogHandler(this)
                                ).show()
                            } else {
                                productDetailActivity.showLongToast(jsonObject.getString("message"))
                            }

                        } else {
                            productDetailActivity.showLongToast(jsonObject.getString("message"))
                        }
                    }
                    if ((resource.data as Response<*>?)?.code() == 200) {
                        val itemSku =
                            ((resource.data as Response<*>?)?.body() as BagsListtResponse?)?.sku
                        // itemSku is asserted non-null; an empty sku leaves the screen without any
                        // message.
                        if (itemSku!!.isNotEmpty()) {
                            // The English text is chosen only when the stored language equals
                            // LANGUAGE.EN.savedName; otherwise the Arabic text is shown.
                            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                productDetailActivity.showLongToast("Item added to your Cart Successfully")
                            } else {
                                productDetailActivity.showLongToast("تم اضافة المنتج للسلة بنجاح")
                            }
                        }
                    }
                }
                Status.LOADING -> productDetailActivity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                    View.VISIBLE
                else -> {
                    productDetailActivity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.GONE
                    productDetailActivity.showLongToast("" + resource.message)
                }
            }
        }
    }
}
