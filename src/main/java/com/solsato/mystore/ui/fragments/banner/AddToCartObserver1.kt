/*
 * Reacts to add-to-cart results on the banner landing screen by switching the Lottie loader,
 * showing alerts and closing bottom sheets. Each emitted value is cast to Resource. LOADING shows
 * the loader and every other status hides it. On SUCCESS the wrapped Retrofit Response's HTTP code
 * picks the path: 400 shows a yes/no alert whose confirm action resubmits cartItem to the guest
 * cart through fragment.addSimProductItemToCustomerCart, and 200 closes the fragment's bottom
 * sheets.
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
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject
import retrofit2.Response

class AddToCartObserver1<T>(
    val fragment: BannerLandingFragment,
    private val cartItem: CartItem
) : Observer<T> {
    override fun onChanged(value: T) {
        // T is unchecked, so a LiveData emitting anything other than a Resource makes this cast
        // throw ClassCastException.
        val resource = value as Resource<*>
        when (resource.status) {
            Status.SUCCESS -> {
                fragment.requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility =
                    View.GONE
                // Codes other than 400 and 200, for example 500, only hide the loader.
                if (resource.data != null && (resource.data as Response<*>?)!!.code() == 400) {
                    // Built before the alert, so the confirm lambda captures the same UpdateCart
                    // around this observer's cartItem.
                    val updateCart = UpdateCart(cartItem)
                    // The message is read from the "message" key of the JSON error body. An error
                    // body that is not a JSON object with that key makes JSONObject throw before
                    // the alert is built.
                    AlertMessagesManager.showYesNoAlert(
                        fragment.requireView().findViewById<ImageView>(R.id.imgBannerView).context,
                        fragment.getString(R.string.info),
                        JSONObject((resource.data as Response<*>?)!!.errorBody()?.string()).getString("message"),
                        {
                            // Retry adding the item to the guest cart
                            fragment.addSimProductItemToCustomerCart(
                                SharedPrefrenceManager.sharedPrefInstance.guestCartID,
                                SharedPrefrenceManager.sharedPrefInstance.selectedCityValue,
                                updateCart
                            )
                        }
                    ).show()
                }
                // On a 200 the toast shows only for a non-empty sku, but the bottom sheets close
                // either way.
                if (resource.data != null && (resource.data as Response<*>?)!!.code() == 200) {
                    if (!((resource.data as Response<*>?)!!.body() as BagsListtResponse?)?.sku.isNullOrEmpty()
                    ) {
                        // The context!! throws if the fragment is no longer attached when the
                        // result arrives.
                        fragment.context!!.showLongToast(fragment.getString(R.string.item_successfully_added_to_cart))
                    }
                    fragment.closeBottomSheets()
                }
            }
            // LOADING shows the loader. Statuses other than SUCCESS and LOADING hide the loader.
            Status.LOADING -> {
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
