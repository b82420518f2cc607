/*
 * Turns the Resource updates of a guest's add-to-cart request into HomeFragment UI. LOADING shows
 * the Lottie loading view, and SUCCESS hides it and branches on the Retrofit Response's HTTP code.
 * A 200 closes the bottom sheets and may raise the stored cart count, a 400 parses the JSON error
 * body and may offer to resubmit, and other codes go to errorHandling. The resubmission passes the
 * stored guestCartID where the signed-in path passes a bearer token.
 */
package com.solsato.mystore.ui.fragments.home

import android.app.Dialog
import android.view.View
import android.widget.Toast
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
import com.solsato.mystore.utils.errorHandling
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.showLongToast
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import retrofit2.Response

class GuestAddToCartObserver<T>(private val fragment:HomeFragment, private val cartItem: CartItem) : Observer<T> {
    override fun onChanged(result: T) {
        when (result) {
            is Resource<*> -> {
                when (result.status) {
                    Status.SUCCESS -> {
                        fragment.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        // A 400 is handled only in this block. The later chain's fallback excludes
                        // 400, so it adds no second message.
                        if (result.data != null && (result.data as Response<*>?)!!.code() == 400){
                            // Boxed in a Ref, so the dialog lambda captures the holder and reads
                            // its element only when the user confirms.
                            val orderModel = Ref.ObjectRef<UpdateCart>()
                            orderModel.element = UpdateCart(cartItem)
                            var errObj = JSONObject()
                            val errStr = (result.data as Response<*>?)?.errorBody()?.string()
                            errObj = JSONObject(errStr)
                            if (errObj.has("code")){
                                // Only code "1208" gets the confirm dialog. Any other code, or a
                                // body without "code", toasts the "message" field.
                                if (errObj.getString("code") == "1208"){
                                    val description = errObj.getString("message")
                                    // On confirm, resubmits the same item with the selected city
                                    // value and the stored guestCartID, which must be set because
                                    // it is unwrapped with !!.
                                    val dialogListener: Dialog.() -> Unit = {
                                        fragment.addSimProductItemToCustomerCart(SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!, SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue, orderModel.element)
                                    }

                                    AlertMessagesManager.showYesNoAlert(
                                        fragment.context!!,
                                        fragment.getString(R.string.info),
                                        description,
                                        dialogListener
                                    ).show()
                                }
                                else{
                                    Toast.makeText(fragment.context, errObj.getString("message"), Toast.LENGTH_LONG).show()
                                }
                            }
                            else{
                                Toast.makeText(fragment.context, errObj.getString("message"), Toast.LENGTH_LONG).show()
                            }
                        }

                        // Bottom sheets close on every 200, but only a body with a non-empty sku
                        // shows the success toast, adds one to the stored cart count and redraws
                        // it in HomeActivity.
                        if(result.data != null && (result.data as Response<*>?)!!.code() == 200) {
                            val result = (result.data as Response<*>?)!!.body() as BagsListtResponse?
                            if (result?.sku?.length!! > 0) {
                                showLongToast(fragment.context!! ,fragment.getString(R.string.item_successfully_added_to_cart))
                                SharedPrefrenceManager.getSharedPrefInstance().cartCount =
                                    SharedPrefrenceManager.getSharedPrefInstance().cartCount + 1
                                (fragment.activity as HomeActivity).showCartCount()
                            }
                            fragment.closeBottomSheets()
                        }
                        else if (result.data != null && (result.data as Response<*>?)!!.code() != 400){
                            val errStr = (result.data as Response<*>?)?.errorBody()?.string()
                            val obj = JSONObject(errStr)
                            val errMsg = obj.getString("message")
                            errorHandling(errMsg, fragment.activity as HomeActivity, fragment.context)
                        }
                    }
                    // Statuses besides SUCCESS and LOADING fall to the empty branch and leave the
                    // loading view unchanged.
                    Status.LOADING -> {
                        fragment.requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
            else ->{}
        }
    }


}
