package com.solsato.mystore.ui.activity.checkout

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.address.response.AddressItem
import com.solsato.mystore.network.model.cart.CartResponseItem
import com.solsato.mystore.network.model.checkout.DirectRechargeProduct
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.checkout.GetSelectedPayment
import com.solsato.mystore.ui.adapter.checkout.GetSelectedTiming
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject

// Checkout screen: loads checkout details, the cart and city validation results and
// updates the checkout views from them.
class CheckOutActivity : BaseActivity(), GetSelectedPayment, CartProductListAdapter.DeleteCart, GetSelectedTiming {

    private lateinit var viewModel: CheckOutViewModel
    private var arrCartItemResponseItem: ArrayList<CartResponseItem> = ArrayList()
    private var directRechargeProducts: ArrayList<DirectRechargeProduct> = ArrayList()

    private fun getGuestCheckoutDetails(quoteId: String) {
        viewModel.getGuestCheckoutDetails(quoteId)
            .observe(this, Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS status only means a response arrived. The HTTP code is checked
                        // separately, and codes other than 400 and 200 change nothing on screen.
                        if (it.data?.code() == 400) {

                            // The error body can be read only once, so it is parsed right here.
                            // The toast shows the server's "message" field.
                            val errorJSON = it.data.errorBody()?.string()
                            val jsonString = JSONObject(errorJSON)
                            val errorMessage = jsonString.getString("message")
                            showShortToast("$errorMessage")

                        }

                        if (it.data?.code() == 200) {
                            // Only the first element of the body drives the layout. The `!!` on
                            // body and flags means a missing body or a null flag throws instead of
                            // falling back to defaults.
                            if (it.data.body()!!.isNotEmpty()) {
                                if (it.data.body()?.get(0)?.deliveryTimeOptions!!.isNotEmpty()) {
                                    showDeliveryTimingsList(
                                        it.data.body()?.get(0)?.deliveryTimeOptions!!
                                    )
                                }
                                // A direct-recharge checkout shows the quick-recharge block and
                                // hides the user info row.
                                if (it.data.body()?.get(0)?.isDirectRecharge!!) {
                                    findViewById<ConstraintLayout>(R.id.llQuickRecharge).visibility = View.VISIBLE
                                    set_DirectRecharge(true)


                                    if (it.data.body()?.get(0)?.directRechargeProducts!!.isNotEmpty()) {
                                        // The products are appended to the existing list, so items
                                        // already in it stay.
                                        getDirectRechargeProducts().addAll(it.data.body()?.get(0)?.directRechargeProducts!!)

                                    }
                                    // hide user info
                                    findViewById<RelativeLayout>(R.id.rlUserInfo).visibility = View.GONE
                                } else {
                                    findViewById<ConstraintLayout>(R.id.llQuickRecharge).visibility = View.GONE
                                    set_DirectRecharge(false)
                                }
                                if (it.data.body()?.get(0)?.isEnablePromo!!) {
                                    findViewById<ConstraintLayout>(R.id.llPromoCode).visibility = View.VISIBLE
                                } else {
                                    findViewById<ConstraintLayout>(R.id.llPromoCode).visibility = View.GONE
                                }
                                // A virtual order has nothing to ship, so the shipping and
                                // delivery-choice rows and their divider lines are hidden
                                // together.
                                if (it.data.body()?.get(0)?.isVirtual!!) {
                                    findViewById<RelativeLayout>(R.id.rlShipping).visibility = View.GONE
                                    findViewById<View>(R.id.line6).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.rlChooseDelivery).visibility = View.GONE
                                    findViewById<View>(R.id.line10).visibility = View.GONE
                                    // isDigitalProduct is return true
                                    setDigitalProduct(true)
                                } else {
                                    // The non-virtual branch restores all four views, because a
                                    // previous response may have hidden them.
                                    findViewById<RelativeLayout>(R.id.rlShipping).visibility = View.VISIBLE
                                    findViewById<View>(R.id.line6).visibility = View.VISIBLE
                                    findViewById<RelativeLayout>(R.id.rlChooseDelivery).visibility = View.VISIBLE
                                    findViewById<View>(R.id.line10).visibility = View.VISIBLE
                                }
                            }

                        }
                    }
                }
            })
    }

    private fun getCustomerCartAPI(token: String) {
        val storeCode = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        viewModel.getCustomerCartListAPI(token, storeCode).observe(this, Observer {
            // Only SUCCESS and LOADING are handled. Any other status leaves the loading animation
            // and list as they are.
            when (it?.status) {
                Status.SUCCESS -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    // The list is cleared before refilling so a repeated response does not
                    // duplicate rows.
                    if (it.data!!.body()!!.isNotEmpty()) {
                        arrCartItemResponseItem.clear()
                        arrCartItemResponseItem.addAll(it.data.body()!!)
                        findViewById<RecyclerView>(R.id.cartProductsRecyclerView).visibility = View.VISIBLE

                        showCartproductList(arrCartItemResponseItem)
                        // The stored cart count is the total quantity, not the number of lines.
                        // For example, two lines with qty 2 and 3 store 5.
                        var totalQty=0
                        for(item in arrCartItemResponseItem){
                            totalQty+=item.qty
                        }
                        SharedPrefrenceManager.getSharedPrefInstance().setCartCount(totalQty)

                    } else {
                        // An empty cart leaves nothing to check out, so the screen closes.
                        arrCartItemResponseItem.clear()
                        findViewById<RecyclerView>(R.id.cartProductsRecyclerView).visibility = View.GONE
                        finish()

                    }
                }
                Status.LOADING -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                }
            }
        })
    }

    private fun validateCustomerCartWithNewCityAPI(addressItem: AddressItem) {
        // The customer access token must be set before this runs, because `!!` throws otherwise.
        // It is sent with a "bearer " prefix.
        val token = "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
        val storeCode = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        viewModel.validateCustomerCartWithNewCity(
            token,
            storeCode,
            addressItem.latitude,
            addressItem.longitude
        ).observe(this, Observer {
            // Loading is shown while the request runs and hidden on SUCCESS, before the response
            // code is checked.
            when (it?.status) {
                Status.SUCCESS -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    if (it.data?.code() == 400) {
                        // A 400 marks the shipping info with an exclamation icon and shows the
                        // server message.
                        findViewById<ImageView>(R.id.ivShippinginfoVerify).setImageResource(R.drawable.ic_exclamation)
                        val errorJSON = it.data.errorBody()?.string()
                        val jsonString = JSONObject(errorJSON)
                        val errorMessage = jsonString.getString("message")
                        showShortToast("$errorMessage")

                    }
                    if (it.data?.code() == 200) {

                        // Only a first element with type "success" counts as valid. Any other type
                        // leaves the icon unchanged and does not refresh totals.
                        val type = it.data.body()?.get(0)?.type
                        if (type == "success") {
                            findViewById<ImageView>(R.id.ivShippinginfoVerify).setImageResource(R.drawable.ic_check_mark)
                            // Totals are recalculated only after the new city has been accepted
                            // for this address.
                            getCustomerTotalInformationAPI(addressItem, true,false)

                        }


                    }


                }
                Status.LOADING -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                }
            }
        })
    }

    private fun validateGuestCartWithNewCityLatLong(addressItem: AddressItem) {
        // Guest carts are identified by the stored guest cart ID instead of a bearer token.
        val request = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
        val storeCode = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        viewModel.validateGuestCartWithNewCityLatLong(request, storeCode, addressItem.latitude, addressItem.longitude
        ).observe(this, Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                            if (it.data?.code() == 400) {
                                findViewById<ImageView>(R.id.ivShippinginfoVerify).setImageResource(R.drawable.ic_exclamation)
                                val errorJSON = it.data.errorBody()?.string()
                                val jsonString = JSONObject(errorJSON)
                                val errorMessage = jsonString.getString("message")
                                showShortToast("$errorMessage")

                            }
                            if (it.data?.code() == 200) {

                                val type = it.data.body()?.get(0)?.type
                                if (type == "success") {
                                    findViewById<ImageView>(R.id.ivShippinginfoVerify).setImageResource(R.drawable.ic_check_mark)
                                    // The guest flow refreshes totals without passing the address.
                                    getGuestTotalInformationAPI()

                                }


                            }

                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            })
    }

}
