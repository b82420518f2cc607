/*
 * Handles the Resource-wrapped Retrofit response of adding an item to a signed-in customer's cart.
 * LOADING shows the Lottie loader, and any status other than SUCCESS or LOADING hides it and
 * toasts the resource message. On SUCCESS, a 400 body is read as JSON: code 1208 opens a yes/no
 * alert whose handler re-sends this observer's cartItem, and any other error is toasted. A 200
 * response with a non-empty sku shows a success toast in English or Arabic. It neither changes the
 * cart count nor closes any sheet.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.util.Log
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

class AddToCartCustomerObserver<T>(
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
                    // The cast here is not nullable, so a SUCCESS resource with null data throws
                    // at this point, before any HTTP code is checked.
                    Log.v("RESS ", "${(resource.data as Response<*>).body()}")
                    if ((resource.data as Response<*>?)?.code() == 400) {
                        val jobObject = JSONObject()
                        // The error body is read only once, into this JSONObject, and all later
                        // fields come from it.
                        val jsonObject =
                            JSONObject((resource.data as Response<*>?)?.errorBody()?.string())
                        if (jsonObject.has("code")) {
                            // Only a code equal to 1208 leads to the alert; a different code, or
                            // no code field at all, ends in a toast of the message.
                            if (jsonObject.getString("code") == "1208") {
                                AlertMessagesManager.showYesNoAlert(
                                    productDetailActivity, productDetailActivity.getString(
                                        R.string.info
                                    ), jsonObject.getString("message"),
                                    AddToCartCustomerDialogHandler(this)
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
                        // itemSku is asserted non-null; an empty sku shows no message at all.
                        if (itemSku!!.isNotEmpty()) {
                            // The English text is used only when the stored device language equals
                            // LANGUAGE.EN.savedName; every other value gets the Arabic text.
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
