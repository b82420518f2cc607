/*
 * Handles add-to-cart results the same way as the first observer: it toggles the loader, shows a
 * retry alert on HTTP 400 and closes bottom sheets on 200. The difference is that the alert's
 * confirm action is an AddToCartRetryAction2. That action holds a fresh UpdateCart and this
 * observer, and reaches the fragment through the observer's public fragment field.
 */
package com.solsato.mystore.ui.fragments.banner

import android.view.View
import android.widget.ImageView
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

class AddToCartObserver2<T>(
    val fragment: BannerLandingFragment,
    private val cartItem: CartItem
) : Observer<T> {
    override fun onChanged(value: T) {
        val resource = value as Resource<*>
        when (resource.status) {
            Status.SUCCESS -> {
                fragment.requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility =
                    View.GONE
                // There are no braces, so only the alert call is governed by this check.
                if (resource.data != null && (resource.data as Response<*>?)!!.code() == 400)
                    // A new UpdateCart wraps cartItem each time a 400 arrives, and passing this
                    // lets the action call back into the same fragment.
                    AlertMessagesManager.showYesNoAlert(
                        fragment.requireView().findViewById<ImageView>(R.id.imgBannerView).context,
                        fragment.getString(R.string.info),
                        JSONObject((resource.data as Response<*>?)!!.errorBody()?.string()).getString("message"),
                        AddToCartRetryAction2(UpdateCart(cartItem), this)
                    ).show()
                // closeBottomSheets runs for every 200, whether or not the sku toast appears.
                if (resource.data != null && (resource.data as Response<*>?)!!.code() == 200) {
                    if (!((resource.data as Response<*>?)!!.body() as BagsListtResponse?)?.sku.isNullOrEmpty()
                    ) {
                        fragment.context!!.showLongToast(fragment.getString(R.string.item_successfully_added_to_cart))
                    }
                    fragment.closeBottomSheets()
                }
            }
            // Statuses other than SUCCESS and LOADING hide the loader.
            Status.LOADING -> {
                // LOADING shows the loader until a later status hides it.
                fragment.requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility =
                    View.VISIBLE
            }
            else -> {
                fragment.requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility =
                    View.GONE
            }
        }
    }

}
