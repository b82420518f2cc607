package com.solsato.mystore.ui.activity.checkout

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.activity.empdiscount.EmployeeDiscountActivity
import com.solsato.mystore.ui.activity.guestinfo.GuestInfoActivity
import com.solsato.mystore.ui.activity.map.MapsActivity
import com.solsato.mystore.ui.activity.personalinfo.PersonalInfoActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.checkout.DeliveryTimingsAdapter
import com.solsato.mystore.ui.adapter.checkout.GetSelectedPayment
import com.solsato.mystore.ui.adapter.checkout.GetSelectedTiming
import com.solsato.mystore.ui.adapter.checkout.PaymentsListAdapter
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.showShortToast
import kotlinx.android.synthetic.main.activity_checkout.*
import java.io.Serializable

class CheckOutActivity : BaseActivity(), GetSelectedPayment,
    CartProductListAdapter.DeleteCart, GetSelectedTiming {
    private lateinit var paymentsListAdapter: PaymentsListAdapter
    private lateinit var cartProductListAdapter: CartProductListAdapter
    private lateinit var deliveryTimingsAdapter: DeliveryTimingsAdapter
    private var isDigitalProduct: Boolean = false

    private fun setUpUI() {
        val sharedPreferenceManager = SharedPrefrenceManager.sharedPrefInstance
        if (sharedPreferenceManager.isCustomer) {
            val userInfo = "${sharedPreferenceManager.firstName} ${sharedPreferenceManager.lastName}\n${sharedPreferenceManager.userEmail}, ${sharedPreferenceManager.mobile}"
            tvUserInfo.text = userInfo
            if (sharedPreferenceManager.isMobileVerified) {
                ivUserinfoVerify.setImageResource(R.drawable.ic_check_mark)
            } else {
                ivUserinfoVerify.setImageResource(R.drawable.ic_exclamation)
            }
        } else {
            // Guests always show the unverified icon and empty info text. The guest shipping check
            // relies on this text being empty until guest info is entered.
            ivUserinfoVerify.setImageResource(R.drawable.ic_exclamation)
            tvUserInfo.text = ""
        }

        toolbar.setNavigationOnClickListener { showCheckoutCancel() }
        rlChooseDelivery.setOnClickListener {
            setdeliveryTimeBottomSheetState()
        }
        rlUserInfo.setOnClickListener {
            if (!sharedPreferenceManager.isCustomer) {
                val intent = Intent(this, GuestInfoActivity::class.java)
                // Guest info is forwarded only when it has a first name; otherwise
                // GuestInfoActivity gets no "guest_info" extra.
                if (getGuestuserInfoDetail() != null && getGuestuserInfoDetail()!!.firstname != null) {
                    intent.putExtra("guest_info", getGuestuserInfoDetail() as Serializable?)
                }
                // The request codes 200, 900, 300 and 700 tell apart which screen a returned
                // result came from.
                startActivityForResult(intent, 200)
            } else {
                val intent = Intent(this, PersonalInfoActivity::class.java)
                startActivityForResult(intent, 900)
            }
        }
        rlShipping.setOnClickListener {
            if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                // Customers can choose from saved addresses only after their mobile number is
                // verified.
                if (sharedPreferenceManager.isMobileVerified) {
                    showAddressListFragment()
                } else {
                    showShortToast(
                        this,
                        getString(R.string.please_verify_mobile_no)
                    )
                }

            } else {
                // Guests pick their shipping address on the map once their info is entered
                if (tvUserInfo.text.toString().isNotEmpty()) {
                    // The map screen needs location services, so guests without them get only a
                    // toast.
                    if (isLocationEnabled(this)) {
                        val intent = Intent(this, MapsActivity::class.java)
                        intent.putExtra("from_checkout", true)
                        intent.putExtra(
                            "selected_city",
                            SharedPrefrenceManager.sharedPrefInstance.getSelectedCityValue()
                        )
                        if (getGuestuserInfoDetail() != null && getGuestuserInfoDetail()!!.firstname != null) {
                            intent.putExtra(
                                "guest_info",
                                getGuestuserInfoDetail() as Serializable?
                            )
                        }
                        // An existing address is forwarded only when it has a non-empty full
                        // address, so the map opens without one otherwise.
                        if (getAddressItemGlobal() != null && getAddressItemGlobal()!!.fullAddress()
                                .isNotEmpty()
                        ) {
                            intent.putExtra("address_item", getAddressItemGlobal() as Serializable?)
                        }
                        startActivityForResult(intent, 300)
                    } else {
                        showShortToast(this, getString(R.string.please_enable_location))
                    }
                } else {
                    showShortToast(this, getString(R.string.please_enter_userinfo))
                }
            }
        }

        // A non-empty tvShippingInfo is the only sign here that a shipping address has been
        // chosen.
        tvChoosePayment.setOnClickListener {
            if (tvShippingInfo.text.isNotEmpty()) {
                setBottomSheetState()
            } else {
                if (!isDigitalProduct())
                    showShortToast(this, getString(R.string.please_choose_shipping_address))
            }
            // Digital products need no shipping address, so the payment sheet opens even while
            // tvShippingInfo is empty.
            if (isDigitalProduct()) {
                setBottomSheetState()
            }
        }

        deliveryTimingsRecyclerView.setLayoutManager(
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        )
        deliveryTimingsRecyclerView.setHasFixedSize(true)
        // The adapters start with empty lists and are filled later.
        deliveryTimingsAdapter = DeliveryTimingsAdapter(this, mutableListOf(), this)
        deliveryTimingsRecyclerView.adapter = deliveryTimingsAdapter

        paymentsListRecyclerView.setLayoutManager(
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        )
        paymentsListRecyclerView.setHasFixedSize(true)
        paymentsListAdapter = PaymentsListAdapter(this, this, mutableListOf(), this)
        paymentsListRecyclerView.adapter = paymentsListAdapter

        cartProductsRecyclerView.setLayoutManager(
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        )
        cartProductsRecyclerView.setHasFixedSize(true)
        cartProductListAdapter =
            CartProductListAdapter(
                mutableListOf(),
                this,
                this,
                supportFragmentManager
            )
        cartProductsRecyclerView.adapter = cartProductListAdapter

        rlItemsCount.setOnClickListener {
            // Sets the row's selection from the current state of ivExpandCartItems, not from its
            // own previous state.
            rlItemsCount.isSelected = !ivExpandCartItems.isSelected

            if (cartProductsRecyclerView.visibility == View.GONE) {
                cartProductsRecyclerView.visibility = View.VISIBLE
            } else {
                cartProductsRecyclerView.visibility = View.GONE
            }
        }

        rlEmpDiscount.setOnClickListener {
            // The employee discount always requires a chosen address, even for digital products.
            if (tvShippingInfo.text.isNotEmpty()) {
                val intent = Intent(this, EmployeeDiscountActivity::class.java)
                intent.putExtra("addressItemEDS", getAddressItemEDS() as Serializable?)
                startActivityForResult(intent, 700)
            } else {
                showShortToast(this, getString(R.string.please_choose_shipping_address))
            }
        }

        btnApplyPromo.setOnClickListener {
            // Promo codes need a shipping address, unless the cart is digital.
            if (tvShippingInfo.text.isNotEmpty()) {
                promoCodeApply()
            } else {
                if (isDigitalProduct()) {
                    promoCodeApply()
                } else {
                    showShortToast(this, getString(R.string.please_choose_shipping_address))
                }
            }
        }

        radioQitaf.setOnCheckedChangeListener { _, isChecked ->

            val mobilePrefix = SharedPrefrenceManager.sharedPrefInstance.getDefaultMobilePrefix()
            // The hint is refreshed on every check change, whether checking or unchecking.
            mobilelbl.setHint(" $mobilePrefix")
            if (isChecked) {
                llqitafMobile.visibility = View.VISIBLE
                btnApplyQitaf.visibility = View.VISIBLE
                txtPoints.visibility = View.VISIBLE
                // Mobile number length depends on the selected country
                when (SharedPrefrenceManager.sharedPrefInstance.countryCodeForURL) {
                    "sa" -> {
                        setEditTextMaxLength(etQitafMobile, 9)
                    }
                    "om" -> {
                        setEditTextMaxLength(etQitafMobile, 8)
                    }
                    "bh" -> {
                        setEditTextMaxLength(etQitafMobile, 8)
                    }
                }
            } else {
                llqitafMobile.visibility = View.GONE
                btnApplyQitaf.visibility = View.GONE
                txtPoints.visibility = View.GONE
            }

        }

        // A PIN is requested only when Qitaf is selected and the number passes validateMobile;
        // customers and guests use different requests.
        btnApplyQitaf.setOnClickListener {
            if (!radioQitaf.isChecked) {
                showShortToast(this, getString(R.string.select_qitaf))
            } else {
                if (validateMobile(etQitafMobile.text.toString())) {
                    if (SharedPrefrenceManager.sharedPrefInstance.isCustomer)
                        generateQitafPinCustomer()
                    else
                        generateQitafPinGuest()

                }
            }
        }

        quickRechargeUI()
        // Runs last so that the three adapters above already exist; they are lateinit, and
        // anything filling them before this point would throw.
        setupViewModel()
    }

}
