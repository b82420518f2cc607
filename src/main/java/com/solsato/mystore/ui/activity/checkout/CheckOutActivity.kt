package com.solsato.mystore.ui.activity.checkout

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.payfort.fort.android.sdk.base.callbacks.FortCallBackManager
import com.solsato.mystore.R
import com.solsato.mystore.network.model.address.response.AddressItem
import com.solsato.mystore.network.model.cart.CartResponseItem
import com.solsato.mystore.network.model.checkout.DirectRechargeProduct
import com.solsato.mystore.network.model.profile.GuestUserInfoDetail
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.checkout.DeliveryTimingsAdapter
import com.solsato.mystore.ui.adapter.checkout.GetSelectedPayment
import com.solsato.mystore.ui.adapter.checkout.GetSelectedTiming
import com.solsato.mystore.ui.adapter.checkout.PaymentsListAdapter
import com.solsato.mystore.ui.fragments.accountsettings.AddressesListFragment
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import java.util.ArrayList

/**
 * The activity itself listens for payment selection, delivery-timing selection and cart deletion.
 */
class CheckOutActivity : BaseActivity(), GetSelectedPayment,
    CartProductListAdapter.DeleteCart,
    GetSelectedTiming {


    private lateinit var viewModel: CheckOutViewModel
    /**
     * Read while the activity is being constructed, before onCreate runs.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * One fragment instance per activity, so a recreated activity builds a new one.
     */
    private val addressListFragment = AddressesListFragment()
    private lateinit var cartProductListAdapter: CartProductListAdapter
    private lateinit var deliveryTimingsAdapter: DeliveryTimingsAdapter
    private lateinit var paymentsListAdapter: PaymentsListAdapter
    private lateinit var fortCallbackManager: FortCallBackManager

    private lateinit var bottomSheetDeliveryTimings: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetPayments: BottomSheetBehavior<ConstraintLayout>
    var addressItemGlobal = AddressItem()
    var addressItemEDS = AddressItem()
    var guestuserInfoDetail = GuestUserInfoDetail()
    private var arrCartItemResponseItem = ArrayList<CartResponseItem>()
    private var stcPayMobile: String = ""
    /**
     * Both Qitaf flags start false for every new checkout.
     */
    var qitafPaymentDone = false
    var fullPaymentViaQitaf = false
    var is_DirectRecharge = false
    var isDigitalProduct = false
    var cardToken = ""
    var amountToPay = 0.0
    var orderID: String = ""
    var qitafMobileNo: String = ""
    var qitafAmount: String = ""
    var qitafOTP: String = ""
    var totalAmountToPay = ""
    var directRechargeProducts = ArrayList<DirectRechargeProduct>()
    var FORT_SDK_DEVICE_ID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the setup steps so the layout's views already exist when they run.
        setContentView(R.layout.activity_check_out)

        // Created before the setup calls so that any of them can read this lateinit field without
        // an UninitializedPropertyAccessException.
        fortCallbackManager = FortCallBackManager.Factory.create()
        setUpUI()
        setBottomSheet()
        addAddressListFragment()
    }



}
