package com.solsato.mystore.ui.activity.checkout

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.checkout.GetSelectedPayment
import com.solsato.mystore.ui.adapter.checkout.GetSelectedTiming
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject

/**
 * Cart screen that also receives delete, timing and payment callbacks from its adapters. Every
 * cart call is routed to either a customer or a guest endpoint.
 */
class CheckOutActivity : BaseActivity(), CartProductListAdapter.DeleteCart, GetSelectedTiming,
    GetSelectedPayment {

    private lateinit var viewModel: CheckOutViewModel


    /**
     * The branch follows isCustomer. A customer needs a non-empty access token, sent as "bearer
     * <token>". A guest needs a non-empty guestCartID. If the matching value is empty, the delete
     * is skipped with no feedback.
     */
    override fun deleteItemFromCart(sku: String) {
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
                removeCustomerItemFromCart("bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken}", sku)
            }
        } else {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)) {
                // The order is sku, then guest cart ID, then city, which is not the customer
                // variant's order. The guest cart ID goes into the token parameter.
                removeGuestItemFromCart(
                    sku, SharedPrefrenceManager.getSharedPrefInstance().guestCartID,
                    SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                )
            }
        }

    }


    /**
     * Changes an item in the guest cart. A 200 response reloads the cart and, if an address was
     * chosen, re-checks the cart against it.
     */
    private fun updateItemInGuestCart(token: String, itemId: String, city: String, updateCart: UpdateCart) {
        viewModel.updateItemInGuestCart(token, itemId, city, updateCart).observe(
            this,
            Observer {

                it?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.GONE
                            // Only 200 and 400 are acted on. For any other code the loader is
                            // hidden and nothing else happens.
                            if (it.data!!.code() == 200) {
                                if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)) {

                                    getGuestCartAPI(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)
                                }
                                // Re-validation runs only when the shipping info text is non-empty
                                // and addressItemGlobal is set. Both must hold, so a cart without
                                // a chosen address is never re-validated.
                                val tvAddressTV: TextView = findViewById(R.id.tvShippingInfo)
                                if (tvAddressTV.text.toString().isNotEmpty()) {
                                    if (addressItemGlobal != null) {
                                        this.validateGuestCartWithNewCityLatLong(addressItemGlobal!!)
                                    }
                                }

                            }

                            if (it.data!!.code() == 400) {

                                // The error body must be JSON with a "message" key. Otherwise
                                // JSONObject or getString throws JSONException.
                                val jObjError =
                                    JSONObject(it.data.errorBody()?.string())

                                Toast.makeText(
                                    this,
                                    jObjError.getString("message"),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        Status.ERROR -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.GONE
                            Log.v("ERROR ", it.message.toString())
                        }
                        Status.LOADING -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.VISIBLE
                        }


                    }
                }
            }
        )
    }

    /**
     * Customer counterpart of updateItemInGuestCart. The token is expected to already carry the
     * "bearer " prefix.
     */
    private fun updateItemInCustomerCart(
        token: String,
        itemId: String,
        updateCart: UpdateCart
    ) {

        viewModel.updateItemInCustomerCart(token, itemId, updateCart).observe(
            this,
            Observer {
                it?.let {
                    when (it.status) {
                        // Unlike the guest path, the HTTP code is not checked here. Every SUCCESS
                        // reloads the cart.
                        Status.SUCCESS -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.GONE

                            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
                                // The cart is reloaded with the stored token, not the token passed
                                // in. The two match only if the caller built the token from the
                                // same stored value.
                                getCustomerCartAPI("bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken}")
                            }
                            val tvAddressTV: TextView = findViewById(R.id.tvShippingInfo)
                            if (tvAddressTV.text.toString().isNotEmpty()) {
                                if (addressItemGlobal != null) {
                                    this.validateCustomerCartWithNewCityAPI(
                                        addressItemGlobal!!
                                    )
                                }
                            }
                        }

                        Status.ERROR -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.GONE
                            Log.v("ERROR ", it.message.toString())
                        }
                        Status.LOADING -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.VISIBLE
                        }


                    }
                }
            }
        )
    }

    /**
     * itemId receives the sku from deleteItemFromCart. token already carries the "bearer " prefix.
     */
    private fun removeCustomerItemFromCart(token: String, itemId: String) {
        viewModel.deleteCustomerItemFromCart(token, itemId).observe(
            this,
            Observer {
                it?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.GONE
                            val btnBtn: Button = findViewById(R.id.btnApplyPromo)
                            Toast.makeText(
                                btnBtn.context,
                                getString(R.string.successfully_removed),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            if (it.data != null) {
                                // The status is SUCCESS, yet the response can still carry a 400.
                                // The server's message is read from the error body.
                                if (it.data.code() == 400) {
                                    val jObjError =
                                        JSONObject(it.data.errorBody()?.string())
                                    showShortToast(this, "" + jObjError.getString("message"))
                                }
                            }
                            if (it.data != null) {
                                if (it.data.code() == 200) {
                                    if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
                                        // Reuses the prefixed token passed in. The guard above
                                        // checks only that a stored token still exists.
                                        getCustomerCartAPI(token)
                                        val tvAddressTV: TextView = findViewById(R.id.tvShippingInfo)
                                        if (tvAddressTV.text.toString().isNotEmpty()) {
                                            if (addressItemGlobal != null) {
                                                this.validateCustomerCartWithNewCityAPI(
                                                    addressItemGlobal!!
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                        }


                        Status.LOADING -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.VISIBLE
                        }

                        else -> {}
                    }
                }
            }
        )
    }

    /**
     * itemId is the sku and token is the guest cart ID. city is passed through unchanged from
     * selectedCityValue.
     */
    private fun removeGuestItemFromCart(itemId: String, token: String, city: String) {
        viewModel.deleteGuestItemFromCart(itemId, token, city).observe(
            this,
            Observer {
                it?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.GONE
                            val btnBtn: Button = findViewById(R.id.btnApplyPromo)
                            Toast.makeText(
                                btnBtn.context,
                                getString(R.string.successfully_removed),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            if (it.data != null) {
                                if (it.data.code() == 400) {
                                    val jObjError =
                                        JSONObject(it.data.errorBody()?.string())
                                    showShortToast(this, "" + jObjError.getString("message"))
                                }
                            }
                            if (it.data != null) {
                                if (it.data.code() == 200) {
                                    // The guest cart is reloaded by its stored ID, which is read
                                    // again at this point rather than taken from the token
                                    // argument.
                                    if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)) {

                                        getGuestCartAPI(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)
                                        val tvAddressTV: TextView = findViewById(R.id.tvShippingInfo)
                                        if (tvAddressTV.text.toString()
                                                .isNotEmpty()
                                        ) {
                                            if (addressItemGlobal != null) {
                                                this.validateGuestCartWithNewCityLatLong(
                                                    addressItemGlobal!!
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                        }


                        Status.LOADING -> {
                            val loading: LottieAnimationView = findViewById(R.id.loading)
                            loading.visibility = View.VISIBLE
                        }

                        else -> {}
                    }
                }
            }
        )
    }

}
