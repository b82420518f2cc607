package com.solsato.mystore.ui.activity.checkout

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.address.response.AddressItem
import com.solsato.mystore.network.model.checkout.DirectRechargeProduct
import com.solsato.mystore.network.model.quickrecharge.QuickRechargeDetails
import com.solsato.mystore.network.model.quickrecharge.RechargeDetail
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.checkout.GetSelectedPayment
import com.solsato.mystore.ui.adapter.checkout.GetSelectedTiming
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.fragments.accountsettings.AddressesListFragment
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import okhttp3.ResponseBody
import org.json.JSONObject

class CheckOutActivity : BaseActivity(), GetSelectedPayment,
    CartProductListAdapter.DeleteCart, GetSelectedTiming {
    
    private lateinit var viewModel: CheckOutViewModel
    private val fragmentManager = supportFragmentManager
    private val addressListFragment = AddressesListFragment()
    private var addressItemGlobal: AddressItem? = null
    private var directRechargeProducts = ArrayList<DirectRechargeProduct>()


    /**
     * With removeQuickrc true, every product is sent with an empty mobile number, which clears the
     * recharge. The request is still sent when directRechargeProducts is empty, with an empty
     * detail list.
     */
    private fun applyQuickRechargeGuestAPI(removeQuickrc: Boolean) {
        val quoteID = SharedPrefrenceManager.sharedPrefInstance.guestCartID
        val city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
        val rechargeDetailsArray = ArrayList<RechargeDetail>()
        if (directRechargeProducts.isNotEmpty()) {
            val countryCode = findViewById<TextView>(R.id.mobilePrefixQuickRecharge).text.toString()
            val mobNo = findViewById<EditText>(R.id.mobileNoQuickRecharge).text.toString()
            for (i in directRechargeProducts) {
                if (removeQuickrc) {
                    // Each product's name and sku must be non-null here, or this throws.
                    rechargeDetailsArray.add(RechargeDetail(countryCode, i.name!!, "", i.sku!!))
                } else {
                    rechargeDetailsArray.add(RechargeDetail(countryCode, i.name!!, mobNo, i.sku!!))
                }
            }
        }
        val quickRechargeDetails = QuickRechargeDetails(rechargeDetailsArray)
        viewModel.applyQuickRechargeGuest(quoteID, city, quickRechargeDetails)
            .observe(
                this,
                Observer {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                                // A SUCCESS resource can still carry HTTP 400. Its error body is
                                // parsed as JSON and the "message" field is shown. Codes other
                                // than 200 and 400 only hide the loader.
                                if (resource.data?.code() == 400) {
                                    val responseBody: ResponseBody? = resource.data.errorBody()
                                    val msg =
                                        JSONObject(responseBody!!.string()).getString("message")
                                    showShortToast(this, "$msg")
                                }
                                if (resource.data?.code() == 200) {
                                    showShortToast(this, "Quick recharge done Successfully")

                                    // Removing resets the button to "apply" and hides Qitaf, the
                                    // payment section and the place-order button, so no order can
                                    // be placed until a recharge is applied again.
                                    if (removeQuickrc) {
                                        findViewById<Button>(R.id.btnApplyQuickRecharge).text = getString(R.string.apply)
                                        findViewById<ConstraintLayout>(R.id.llQitaf).visibility = View.GONE

                                        findViewById<TextView>(R.id.tvChoosePayment).visibility = View.GONE
                                        findViewById<ConstraintLayout>(R.id.llPaymentInfo).visibility = View.GONE
                                        findViewById<Button>(R.id.btnPlaceOrder).visibility = View.GONE

                                    } else {

                                        findViewById<Button>(R.id.btnApplyQuickRecharge).text = getString(R.string.remove)

                                        findViewById<TextView>(R.id.tvChoosePayment).isClickable = true
                                        findViewById<TextView>(R.id.tvChoosePayment).text =
                                            getString(R.string.choose_payment_method)
                                        findViewById<TextView>(R.id.tvChoosePayment).setTextColor(Color.parseColor("#282a42"))
                                        findViewById<TextView>(R.id.tvChoosePayment).setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.ic_payment_method,
                                            0,
                                            R.drawable.right_arrow, 0
                                        )

                                        // Totals are refreshed only after a successful apply, not
                                        // after a remove.
                                        getGuestTotalInformationAPI()
                                    }

                                }

                            }
                            Status.LOADING -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                            }
                            else -> {
                            }
                        }
                    }
                })
    }

    // Apply or remove the promo code
    private fun promoCodeApply() {
        // An empty promo field sends no request and only shows a toast.
        if (findViewById<EditText>(R.id.etPromoCode).text.toString().isNotEmpty()) {
            val city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
            if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                val customerToken =
                    "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
                // The button's current text decides between remove and apply. It is compared
                // against the localized string, so the button text must come from the same
                // resources.
                if (findViewById<Button>(R.id.btnApplyPromo).text == getString(R.string.remove)) {
                    removeCustomerPromoCode(customerToken, city)
                } else
                    applyCustomerPromoCode(customerToken, findViewById<EditText>(R.id.etPromoCode).text.toString(), city)


            } else {
                val quoteID = SharedPrefrenceManager.sharedPrefInstance.guestCartID

                if (findViewById<Button>(R.id.btnApplyPromo).text == getString(R.string.remove)) {
                    removeGuestPromoCode(quoteID, city)
                } else
                    applyGuestPromoCode(quoteID, findViewById<EditText>(R.id.etPromoCode).text.toString(), city)


            }
        } else {
            val active = getString(R.string.please_enter_promocode)
            showShortToast(this, active)
        }
    }

    //validate Mobile
    private fun validateMobile(mobileNo: String): Boolean {
        // Each country code has its own rule. "sa" needs 9 digits starting with 5, and "bh" needs
        // 8 digits starting with 3 or 6. "om" needs 8 digits starting with 7 or 9. For example,
        // "512345678" passes for "sa" and "51234567" fails. Any other country code returns false
        // without a toast.
        when (SharedPrefrenceManager.sharedPrefInstance.countryCodeForURL) {
            "sa" -> {
                var ret = true
                if (mobileNo.length == 9) {
                    if ((mobileNo.substring(0).startsWith("5"))) {

                    } else {
                        ret = false
                    }
                } else {
                    ret = false
                }
                if (ret) {
                    return true
                } else {
                    showShortToast(
                        this,
                        getString(R.string.please_enter_valid_mobile) + " " + 5
                    )
                    return false
                }
            }
            "bh" -> {
                var ret = true
                if (mobileNo.length == 8) {
                    if (mobileNo.substring(0).startsWith("3")
                        || mobileNo.substring(0).startsWith("6")
                    ) {

                    } else {
                        ret = false
                    }
                } else {
                    ret = false
                }
                if (ret) {
                    return true
                } else {
                    showShortToast(
                        this,
                        getString(R.string.please_enter_valid_mobile) + " " + 3 + " " + getString(
                            R.string.or
                        ) + " " + 6
                    )
                    return false
                }
            }
            "om" -> {
                var ret = true
                if (mobileNo.length == 8) {
                    if (mobileNo.substring(0).startsWith("7")
                        || mobileNo.substring(0).startsWith("9")
                    ) {

                    } else {
                        ret = false
                    }
                } else {
                    ret = false
                }
                if (ret) {
                    return true
                } else {
                    showShortToast(
                        this,
                        getString(R.string.please_enter_valid_mobile) + " " + 7 + " " + getString(
                            R.string.or
                        ) + " " + 9
                    )
                    return false
                }
            }
            else -> return false
        }


    }

    // set Mobile Length
    private fun setEditTextMaxLength(edittext: EditText, length: Int) {
        val lengthFilter = InputFilter.LengthFilter(length)
        // This replaces every existing input filter on the field with this single length filter.
        edittext.filters = arrayOf<InputFilter>(lengthFilter)
    }

    // setup View Model
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(CheckOutViewModel::class.java)

        // Customers are identified by a bearer token and guests by their cart ID.
        if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
            val userToken =
                "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!

            getCustomerCheckOutDetails(userToken)
            // Fetch the cart after a short delay
            Handler().postDelayed({
                getCustomerCartAPI(userToken)
            }, 1500)

        } else {
            val quoteID = SharedPrefrenceManager.sharedPrefInstance.guestCartID
            getGuestCheckoutDetails(quoteID)
            // Fetch the cart after a short delay
            Handler().postDelayed({
                getGuestCartAPI(quoteID)
            }, 1500)
        }
    }


    // Check Location Status
    fun isLocationEnabled(context: Context?): Boolean {
        // From KitKat on, the location mode setting is read. If the setting is missing, location
        // is reported as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val locationMode: Int = try {
                Settings.Secure.getInt(
                    context?.contentResolver,
                    Settings.Secure.LOCATION_MODE
                )
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                return false
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        } else {
            val locationProviders: String = Settings.Secure.getString(
                context?.contentResolver,
                Settings.Secure.LOCATION_MODE
            )
            return !TextUtils.isEmpty(locationProviders)
        }
    }

    // Show Address List Fragment
    private fun showAddressListFragment() {

        // The checkout layout is hidden while the address list is shown. hideAddressListFragment
        // and setSelectedAddressCustomer make it visible again.
        findViewById<RelativeLayout>(R.id.rlCheckout).visibility = View.GONE
        fragmentManager.beginTransaction().show(addressListFragment).commit()
    }

    // Add Address List Fragment
    private fun addAddressListFragment() {


        val bundle = Bundle()
        bundle.putString("from", "from_checkout")

        // The arguments carry "from" = "from_checkout" and are set again on every call.
        addressListFragment.arguments = bundle
        // The fragment is added once, hidden, and later only shown or hidden. Adding the same
        // instance twice makes the fragment manager throw.
        if (!addressListFragment.isAdded) {
            fragmentManager.beginTransaction().add(
                R.id.addressContainer,
                addressListFragment, getString(R.string.browse)
            ).hide(addressListFragment)
                .commit()
        }

    }

    // Hide Address List Fragment
    fun hideAddressListFragment() {

        findViewById<RelativeLayout>(R.id.rlCheckout).visibility = View.VISIBLE
        fragmentManager.beginTransaction().hide(addressListFragment).commit()
    }

    //get Selected Address From Address List Fragment
    fun setSelectedAddressCustomer(addressItem: AddressItem, position: Int) {
        findViewById<RelativeLayout>(R.id.rlCheckout).visibility = View.VISIBLE
        fragmentManager.beginTransaction().hide(addressListFragment).commit()

        val selectedAddress = addressItem.fullAddress()
        findViewById<TextView>(R.id.tvShippingInfo).text = selectedAddress
        // The selected address is kept so later steps can use it. The cart is then revalidated for
        // that address's city.
        addressItemGlobal = addressItem
        validateCustomerCartWithNewCityAPI(addressItem)
    }



}
