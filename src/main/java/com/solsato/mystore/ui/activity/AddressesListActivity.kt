/*
 * Shows the signed-in customer's saved addresses inside a sliding panel and lets them add, edit
 * and delete addresses through the address calls of AddressListViewModel. Locations are picked in
 * MapsActivity, started with request code 300. Its result either carries a finished address
 * (result codes 123 and 124, sent straight to add or update) or bare coordinates, which setAddress
 * reverse-geocodes into the form and into addressItem. The inner add-address sheet checks the form
 * with validateAddress, copies it into addressItem and submits it; customerAddressid decides
 * between update and add. Deletes refresh the stored address limit that the add button checks.
 */
package com.solsato.mystore.ui.activity

import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ActivityAddressListBinding
import com.solsato.mystore.databinding.BottomSheetAddNewAddressBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.takamol.wallet.ResultListGlobal
import com.solsato.mystore.ui.activity.cityList.CitiesListActivity
import com.solsato.mystore.ui.activity.map.MapsActivity
import com.solsato.mystore.ui.adapter.addressList.AddressListAdapter
import com.solsato.mystore.ui.adapter.addressList.DeleteAddress
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.addresslist.AddressListViewModel
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.ErrorHandler
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.onSuccessServerError
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showShortToast
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale

/**
 * Registered as the adapter's DeleteAddress listener, so list rows call back into deleteAddress
 * and editAddress here.
 */
class AddressesListActivity : BaseActivity(), DeleteAddress {
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var binding: ActivityAddressListBinding
    private lateinit var bottomSheetBinding: BottomSheetAddNewAddressBinding
    private lateinit var viewModel: AddressListViewModel
    private lateinit var addressListAdapter: AddressListAdapter
    private lateinit var bottomSheetAddAddress: BottomSheetBehavior<ConstraintLayout>
    /**
     * Address being built for submission. setAddress creates it from geocoded coordinates,
     * validateAddress fills it from the form, and it becomes null when geocoding throws. The save
     * button does nothing while it is null.
     */
    var addressItem: ResultListGlobal? = null
    /**
     * Together with addressItemCity, tells onResume whether the city label shows the edited
     * address's city code or the stored selected city.
     */
    var addressItemEdit: Boolean = false;
    var addressItemCity: String = ""
    /**
     * Set only by populateBottomSheet from the row being edited. When non-null, the save button
     * updates instead of adding. It is cleared after any HTTP 200 add or update.
     */
    private var customerAddressid: String? = null
    private var customerid: String? = null
    /**
     * Holds the rows the adapter shows. deleteAddressAPI removes from it by adapter position, so
     * its order must match the adapter's list.
     */
    var addressesList = ArrayList<ResultListGlobal>()
    private var cityList = ArrayList<String>()
    /**
     * These fields are assigned at the start of every validateAddress call, before any check reads
     * them.
     */
    private lateinit var addressStr: String
    private lateinit var zipCodeStr: String
    private lateinit var Mobile: String
    private lateinit var buildingNoStr: String
    private lateinit var LastName: String
    private lateinit var firstname: String

    /**
     * The sheet binding attaches to the view already inflated inside the main binding, so the main
     * binding must exist first. setBottomSheet and setUpUI use both bindings, and the list request
     * needs the view models from setupViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressListBinding.inflate(layoutInflater)
        bottomSheetBinding = BottomSheetAddNewAddressBinding.bind(binding.bottomSheet.root)
        setContentView(binding.root)
        addressItemEdit = false
        setupViewModel()
        setBottomSheet()
        setUpUI()
        initBottomSheetBehavior()
        getAddressListAPI()

        // Back does not finish the activity directly. closeparent hides the outer panel, and the
        // STATE_HIDDEN callback in initBottomSheetBehavior then finishes it without an animation.
        onBackPressedDispatcher.addCallback(this@AddressesListActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeparent()
            }
        })

    }

    /**
     * The outer panel (detailLayout) starts collapsed and expands itself 100 ms later, which gives
     * the screen a slide-up entrance. Hiding this panel is the only place in this class that calls
     * finish.
     */
    private fun initBottomSheetBehavior() {
        val behavior = BottomSheetBehavior.from(binding.detailLayout)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        val overlayView: View = binding.bottomSheetOverlay

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Reaching hidden, whether by a drag or by closeparent, ends the screen. Passing
                // 0, 0 to overridePendingTransition suppresses the exit animation.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish()
                    overridePendingTransition(0, 0)
                    overlayView.visibility = View.GONE
                } else {
                    overlayView.visibility = View.VISIBLE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                overlayView.visibility = View.VISIBLE
                // The overlay's opacity follows the slide offset. For example, an offset of 0.5
                // while the panel moves gives an overlay alpha of 0.5.
                overlayView.alpha = slideOffset
            }
        })

        // Open the Bottom Sheet
        Handler(Looper.getMainLooper()).postDelayed({
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }, 100)
    }

    private fun setUpUI() {
        binding.tvBack.setOnClickListener { closeparent() }

        // Sends blank coordinates plus the stored selected city. The chosen point comes back to
        // onActivityResult under request code 300 and is geocoded there.
        bottomSheetBinding.btnLocateMeByMap.setOnClickListener {
            // isLocationEnabled reads the system location mode. When location is off, only a toast
            // appears and nothing is started.
            if (isLocationEnabled(this)) {

                val intent = Intent(this, MapsActivity::class.java)
                intent.putExtra("longitude", "")
                intent.putExtra("latitude", "")
                intent.putExtra(
                    "selected_city",
                    SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                )
                startActivityForResult(intent, 300)
            } else showShortToast(this, "Please enable Maps")
        }

        binding.tvAddAddress.setOnClickListener {
            // The limit comes from the stored maximumAddresses string. A missing or non-numeric
            // value becomes 0, which blocks adding entirely. With a limit of 5 and 5 rows, the
            // error toast shows the limit instead.
            if (addressesList.size < (SharedPrefrenceManager.getSharedPrefInstance().maximumAddresses?.toIntOrNull() ?: 0)
            ) {

                // Clears every trace of a previous edit, so the next save goes through
                // addAddressAPI rather than an update.
                addressItemEdit = false
                customerAddressid = null
                customerid = null
                addressItemCity = ""
                // The city label shows the stored selected city with its first letter upper-cased
                // in the default locale.
                bottomSheetBinding.ivCityListNav.text =
                    SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue.capitalize(
                        java.util.Locale.getDefault()
                    )
                bottomSheetBinding.etAddress.setText("")
                bottomSheetBinding.etZipCode.setText("")
                bottomSheetBinding.etBuildingNo.setText("")


                if (isLocationEnabled(this)) {

                    val intent = Intent(this, MapsActivity::class.java)
                    intent.putExtra("longitude", "")
                    intent.putExtra("latitude", "")
                    // The add_new_address extra is what sets this launch apart from the locate-me
                    // button, which sends the same extras without it.
                    intent.putExtra("add_new_address", true)
                    intent.putExtra(
                        "selected_city",
                        SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                    )
                    startActivityForResult(intent, 300)
                } else showShortToast(this, "Please enable Maps")
            }
            else {
                showShortToast(this, String.format(resources.getString(R.string.maximum_address_error),
                    SharedPrefrenceManager.getSharedPrefInstance().maximumAddresses))
            }
        }

        binding.addressRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Item changes don't resize the list view, so the layout can skip measuring it again on
        // each adapter update.
        binding.addressRecyclerView.setHasFixedSize(true)

        // The adapter starts with an empty list. Rows arrive through showAddressList once
        // getAddressListAPI succeeds, and this activity receives the row callbacks.
        addressListAdapter = AddressListAdapter(
            this, ArrayList(),
            this,
            supportFragmentManager, ""
        )
        binding.addressRecyclerView.adapter = addressListAdapter
    }


    /**
     * Wires the inner add/edit sheet: its dim background, close button, country-specific input
     * lengths, city picker and save button.
     */
    private fun setBottomSheet() {
        bottomSheetAddAddress = BottomSheetBehavior.from(bottomSheetBinding.root)

        bottomSheetAddAddress.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the collapsed state hides the dim background. Other settled states keep
                // whatever visibility and alpha onSlide last set.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) binding.bg.visibility = View.GONE
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.bg.visibility = View.VISIBLE
                binding.bg.alpha = slideOffset

            }
        })
        bottomSheetBinding.closeBottomSheet.setOnClickListener {
            closeBottomSheet()
        }

        val defaultMobilePrefix =
            SharedPrefrenceManager.getSharedPrefInstance().defaultMobilePrefix

        // The mobile hint shows the stored dialling prefix after a space, so the customer types
        // only the local number.
        bottomSheetBinding.mobilelblAddress.hint = " $defaultMobilePrefix"
        // The length caps match the exact lengths validateMobile and validateZipCode require, for
        // example a 9-character mobile and 5-character zip for sa. Any other country code sets no
        // filter here.
        when (SharedPrefrenceManager.getSharedPrefInstance().countryCodeForURL) {
            "sa" -> {
                setEditTextMaxLength(bottomSheetBinding.etMobileAddress, 9)
                setEditTextMaxLength(bottomSheetBinding.etZipCode, 5)
            }

            "om" -> {
                setEditTextMaxLength(bottomSheetBinding.etMobileAddress, 8)
                setEditTextMaxLength(bottomSheetBinding.etZipCode, 3)
            }

            "bh" -> {
                setEditTextMaxLength(bottomSheetBinding.etMobileAddress, 8)
                setEditTextMaxLength(bottomSheetBinding.etZipCode, 4)
            }
        }


        bottomSheetBinding.ivCityListNav.setOnClickListener {
            // The city picker returns under request code 700. onActivityResult then clears the
            // address fields and resets the locate-me button.
            startActivityForResult(Intent(this, CitiesListActivity::class.java), 700)

        }

        // Saving needs validateAddress to pass and addressItem to hold a non-empty latitude and
        // city. In this class latitude is set only by setAddress, so a geocoded map pick must come
        // before the save.
        bottomSheetBinding.btnAddAddress.setOnClickListener {
            if (validateAddress()) {

                val token =
                    "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken}"

                // During an edit, the held ids are copied onto addressItem so the update body
                // refers to the same customer and address.
                customerid?.let {
                    if (addressItem != null) {
                        addressItem!!.customerUuid = customerid!!
                    }
                }
                customerAddressid?.let {
                    if (addressItem != null) {
                        addressItem!!.customerAddressUuid = customerAddressid!!
                    }
                }
                addressItem?.let {
                    if (addressItem?.latitude != null && !addressItem?.latitude?.isEmpty()!!) {
                        if (addressItem?.city != null && !addressItem?.city?.isEmpty()!!) {
                            // customerAddressid picks the call: non-null updates that address,
                            // null adds a new one. The sheet collapses at once, without waiting
                            // for the response.
                            if (customerAddressid != null) updateAddressTakamol(it, customerAddressid) else addAddressAPI(it)
                            closeBottomSheet()
                        }
                    }
                }
            }
        }
    }

    private fun closeBottomSheet() {
        bottomSheetAddAddress.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Checks only the length for the stored country code: 5 for sa, 3 for om, 4 for bh. Digits are
     * not checked here. For example, "1234" passes under bh but fails under sa with a toast. Any
     * other country code returns false without a toast.
     */
    private fun validateZipCode(zipCode: String): Boolean {
        val countryCode =
            SharedPrefrenceManager.getSharedPrefInstance().countryCodeForURL
        when (countryCode) {
            "sa" -> {
                if (zipCode.length != 5) {
                    showShortToast(this, getString(R.string.please_enter_valid_zip_code))
                    return false
                }
                return true
            }
            "om" -> {
                if (zipCode.length != 3) {
                    showShortToast(this, getString(R.string.please_enter_valid_zip_code))
                    return false
                }
                return true
            }
            "bh" -> {
                if (zipCode.length != 4) {
                    showShortToast(this, getString(R.string.please_enter_valid_zip_code))
                    return false
                }
                return true
            }
        }
        return false
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure: last name, first name,
     * mobile, zip, building number, then street text together with an existing addressItem. Field
     * failures set an English or Arabic error on that field, chosen by the stored device language.
     * Mobile and zip failures show toasts from their own validators. Form values are copied into
     * addressItem only when every check passes.
     */
    private fun validateAddress(): Boolean {
        addressStr = bottomSheetBinding.etAddress.text.toString()
        zipCodeStr = bottomSheetBinding.etZipCode.text.toString()
        buildingNoStr = bottomSheetBinding.etBuildingNo.text.toString()
        LastName = bottomSheetBinding.EtCustomerLastName.text.toString()
        firstname = bottomSheetBinding.etCustomerFirstname.text.toString()
        Mobile = bottomSheetBinding.etMobileAddress.text.toString()

        // The length check already implies non-empty, so a one-letter name such as "A" fails.
        if (LastName.isNotEmpty() && LastName.length >= 2) {
            if (firstname.isNotEmpty() && firstname.length >= 2) {

                if (validateMobile(Mobile)) {
                    if (validateZipCode(zipCodeStr)) {

                        // The building number needs at least 4 characters, so "12" fails while
                        // "1234" passes.
                        if (buildingNoStr.isNotEmpty() && buildingNoStr.length >= 4) {

                            // A null addressItem also ends in the street-address error branch,
                            // even when the street field is filled.
                            if (addressStr.isNotEmpty() && addressItem != null) {
                                if (LastName.isNotEmpty()) {
                                    addressItem!!.lastName = LastName
                                }
                                if (firstname.isNotEmpty()) {
                                    addressItem!!.firstName = firstname
                                }
                                if (Mobile.isNotEmpty()) {
                                    addressItem!!.mobileNumber = Mobile
                                }
                                if (zipCodeStr.isNotEmpty()) {
                                    addressItem!!.postCode = zipCodeStr
                                }
                                if (buildingNoStr.isNotEmpty()) {
                                    if (addressStr.isNotEmpty()) {
                                        // The street value is the string form of a two-element
                                        // list. For example, building "1234" and address "King Rd"
                                        // give "[1234, King Rd]".
                                        addressItem!!.street =
                                            listOf(buildingNoStr, addressStr).toString()
                                    }
                                }
                                // The default flag is only ever set to true here. An unchecked box
                                // leaves the value setAddress stored from the checkbox earlier.
                                if (bottomSheetBinding.defaultCheckBox.isChecked) {
                                    addressItem!!.default = bottomSheetBinding.defaultCheckBox.isChecked
                                }
                                // City and city code are both overwritten with the stored selected
                                // city, whatever text the sheet's city label shows.
                                addressItem!!.city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                                addressItem!!.cityCode = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                                return true
                            } else {
                                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                    bottomSheetBinding.etAddress.error = "Please Enter a valid street address"
                                } else {
                                    bottomSheetBinding.etAddress.error = "الرجاء ادخال العنوان"
                                }
                            }
                        } else {
                            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                bottomSheetBinding.etBuildingNo.error = "Please Enter a valid building number"
                            } else {
                                bottomSheetBinding.etBuildingNo.error = "الرجاء التحقق رقم المبنى"
                            }
                        }
                    }
                }
            } else {
                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                    bottomSheetBinding.etCustomerFirstname.error = "You must have at least 2 character"
                } else {
                    bottomSheetBinding.etCustomerFirstname.error = "يجب أن يتكون الاسم الأول من حرفين على الأقل"
                }
            }
        } else {
            if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                bottomSheetBinding.EtCustomerLastName.error = "You must have at least 2 character"
            } else {
                bottomSheetBinding.EtCustomerLastName.error = "يجب أن يتكون الاسم الأول من حرفين على الأقل"
            }
        }
        return false
    }

    /**
     * Replaces all existing input filters on the field with a single length cap.
     */
    private fun setEditTextMaxLength(editText: EditText, length: Int) {
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(length)
        editText.filters = filterArray
    }

    /**
     * Length and first character must match the stored country. sa needs 9 characters starting
     * with 5; om needs 8 starting with 7 or 9; bh needs 8 starting with 3 or 6. For example,
     * "512345678" passes under sa, while "412345678" fails with a toast naming the rule. Other
     * country codes return false without a toast.
     */
    private fun validateMobile(mobileNo: String): Boolean {
        when (SharedPrefrenceManager.getSharedPrefInstance().countryCodeForURL) {
            "sa" -> {
                if (mobileNo.length == 9 && mobileNo.startsWith("5")) return true
                else {
                    showShortToast(this, getString(R.string.please_enter_valid_mobile) + " 5 and have 9 digits")
                    return false
                }
            }
            "om" -> {
                if (mobileNo.length == 8 && (mobileNo.startsWith("7") || mobileNo.startsWith("9"))) return true
                else {
                    showShortToast(
                        this,
                        getString(R.string.please_enter_valid_mobile)
                                + " 7 " + getString(R.string.or) + " 9 and have 8 digits"
                    )
                    return false
                }
            }
            "bh" -> {
                if (mobileNo.length == 8 && (mobileNo.startsWith("3") || mobileNo.startsWith("6"))) return true
                else {
                    showShortToast(
                        this,
                        getString(R.string.please_enter_valid_mobile)
                                + " 3 " + getString(R.string.or) + " 6 and have 8 digits"
                    )
                    return false
                }
            }
        }
        return false
    }

    /**
     * Both view models are built by factories around the same Retrofit service. ViewModelProvider
     * scopes them to this activity.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                ApiHelper(
                    RetrofitBuilder.apiService
                )
            )
        ).get(AddressListViewModel::class.java)
        homeViewModel =
            ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))).get(
                HomeViewModel::class.java
            )
    }

    /**
     * Loads the list for the stored customer uuid, passing a fixed "SA" argument. With no stored
     * uuid, nothing is requested and the loader stays as it is.
     */
    private fun getAddressListAPI() {
        val customerUuid = SharedPrefrenceManager.getSharedPrefInstance().customerUuid
        customerUuid?.let {
            viewModel.getAddressListTakamol(customerUuid, "SA").observe(this
            ) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            binding.loading.visibility = View.GONE
                            // Success counts only when the raw HTTP code is exactly 200. Any other
                            // code hides the loader but leaves the list and the empty view
                            // unchanged.
                            if (resource.data != null && resource.data.raw() != null && resource.data.raw()
                                    .code() == 200
                            ) {
                                val resultList = resource.data.body()?.body?.resultList
                                if (resultList != null && resultList.isNotEmpty()) {
                                    binding.addressRecyclerView.visibility = View.VISIBLE
                                    binding.llEmptyAddress.visibility = View.GONE

                                    addressesList.clear()

                                    // addressesList now refers to the response's own list, and
                                    // that is the list deleteAddressAPI later removes rows from.
                                    addressesList = resultList
                                    showAddressList(addressesList)
                                } else {
                                    // An empty or missing result list shows the empty-state view
                                    // instead of the rows.
                                    binding.addressRecyclerView.visibility = View.GONE
                                    binding.llEmptyAddress.visibility = View.VISIBLE
                                }
                            }
                        }
                        Status.LOADING -> {
                            binding.loading.visibility = View.VISIBLE
                        }

                        Status.ERROR -> {
                            showRequestError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the loader and shows a generic toast. Every ERROR status in this class ends here.
     */
    private fun showRequestError() {
        binding.loading.visibility = View.GONE
        showShortToast(this, ErrorHandler.SOMETHING_WRONG)
    }

    /**
     * Posts a new address. On HTTP 200 the held edit ids are cleared, and the list reloads when
     * the stored isCustomer_2 flag is set. The sheet collapses on any SUCCESS status, including
     * non-200 codes.
     */
    private fun addAddressAPI(addressItem: ResultListGlobal) {
        viewModel.addAddressTakamol(addressItem)
            .observe(this) { it ->
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            binding.loading.visibility = View.GONE
                            if (resource.data != null && resource.data.code() == 200) {
                                customerAddressid = null
                                customerid = null
                                if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer_2) {
                                    getAddressListAPI()
                                }
                            }
                            closeBottomSheet()

                        }

                        Status.LOADING -> {
                            binding.loading.visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            showRequestError()
                        }
                    }
                }
            }
    }

    /**
     * Same flow as addAddressAPI, but for an existing address. A null customerAddressUuid sends no
     * request and observes nothing.
     */
    private fun updateAddressTakamol(
        addressItem: ResultListGlobal,
        customerAddressUuid: String?
    ) {
        customerAddressUuid?.let {
            viewModel.updateAddressTakamol(it, addressItem).observe(this) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            binding.loading.visibility = View.GONE
                            if (resource.data != null && resource.data.code() == 200) {
                                customerAddressid = null
                                customerid = null

                                if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer_2) {
                                    getAddressListAPI()
                                }
                            }
                            closeBottomSheet()
                        }

                        Status.LOADING -> {
                            binding.loading.visibility = View.VISIBLE
                        }

                        Status.ERROR -> {
                            showRequestError()
                        }
                    }
                }
            }
        }
    }


    private fun showAddressList(addressList: List<ResultListGlobal>) {
        addressListAdapter.addAddressList(addressList)
    }

    override fun getSelectedAddress(addressItem: ResultListGlobal, position: Int) {

    }

    /**
     * Deleting a row first asks for a yes/no confirmation; the request is sent only from the
     * confirm callback.
     */
    override fun deleteAddress(addressId: String, position: Int) {
        showDeleteAlert(addressId, position)
    }

    /**
     * Refreshes the stored address and card limits from the customer settings. A missing value is
     * stored as an empty string, which the add button reads as a limit of 0. Loading and error
     * states change nothing.
     */
    private fun callCustomerSettingsApi() {
        homeViewModel.getCustomerSettings().observe(this
        ) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        if (resource.data != null && resource.data.raw() != null && resource.data.raw()
                                .code() == 200
                        ) {
                            SharedPrefrenceManager.getSharedPrefInstance().maximumAddresses =
                                resource.data.body()?.body?.maximumAddress ?: ""

                            SharedPrefrenceManager.getSharedPrefInstance().maximumCards =
                                resource.data.body()?.body?.maximumCards ?: ""
                        }
                    }

                    Status.LOADING -> {

                    }

                    Status.ERROR -> {}
                }
            }
        }
    }

    private fun showDeleteAlert(addressId: String, position: Int) {
        AlertMessagesManager.showYesNoAlert(
            this, getString(R.string.address),
            getString(R.string.delete_address)
        ) {
            // The id and the row position pass through unchanged to the delete request.
            deleteAddressAPI("$addressId", position)
        }
    }

    /**
     * On HTTP 200, removes the row at position from addressesList, gives the adapter the shortened
     * list and refreshes the limits. Other codes go to onSuccessServerError with this activity and
     * the resource.
     */
    private fun deleteAddressAPI(id: String, position: Int) {
        viewModel.deleteAddressTakamol(id).observe(this
        ) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.loading.visibility = View.GONE
                        if (resource.data != null && resource.data.raw() != null && resource.data.raw()
                                .code() == 200
                        ) {
                            // position is the adapter position the row reported. It indexes
                            // addressesList, so both lists must be in the same order.
                            addressesList.removeAt(position)
                            showAddressList(addressesList)
                            callCustomerSettingsApi()
                        } else {
                            onSuccessServerError(null, this, resource)
                        }
                    }

                    Status.LOADING -> {
                        binding.loading.visibility = View.VISIBLE
                    }

                    Status.ERROR -> {
                        showRequestError()
                    }
                }
            }
        }
    }

    override fun editAddress(addressItem: ResultListGlobal, position: Int) {
        populateBottomSheet(addressItem)
    }

    /**
     * Starts an edit. It opens MapsActivity at once with the address's coordinates and the whole
     * item, points the locate-me button at this address, fills the form, and stores the ids that
     * make the next save an update.
     */
    private fun populateBottomSheet(addressItem: ResultListGlobal) {
        addressItemEdit = true
        // Remembered so that onResume shows this city code on the label instead of the stored
        // selected city.
        addressItemCity = "${addressItem.cityCode}"


                val intent = Intent(this, MapsActivity::class.java)
                intent.putExtra("longitude", addressItem.longitude)
                intent.putExtra("from_checkout", true)
                intent.putExtra("edit_address", true)
                intent.putExtra("latitude", addressItem.latitude)
                // The item is passed as Serializable, so a 124 result can return an edited copy
                // under address_info.
                intent.putExtra("address_item", addressItem as Serializable)
                intent.putExtra("selected_city", addressItem.cityCode)
                startActivityForResult(intent, 300)

        // Replaces the click handler set in setUpUI. It keeps pointing at this address until a
        // city pick (request 700) resets it.
        bottomSheetBinding.btnLocateMeByMap.setOnClickListener {
            if (isLocationEnabled(this)) {

                val intent = Intent(this, MapsActivity::class.java)
                intent.putExtra("longitude", addressItem.longitude)
                intent.putExtra("latitude", addressItem.latitude)
                intent.putExtra("from_checkout", true)
                intent.putExtra("selected_city", addressItem.cityCode)
                startActivityForResult(intent, 300)
            } else showShortToast(this, "Please enable Maps")
        }


        bottomSheetBinding.ivCityListNav.text = addressItem.city
        bottomSheetBinding.EtCustomerLastName.setText(addressItem.lastName)
        bottomSheetBinding.etCustomerFirstname.setText(addressItem.firstName)
        bottomSheetBinding.etMobileAddress.setText(addressItem.mobileNumber)
        bottomSheetBinding.etAddress.setText(addressItem.fullAddress())
        bottomSheetBinding.etZipCode.setText(addressItem.postCode)

        // Uses building first, then buildingNumber, then an empty field.
        bottomSheetBinding.etBuildingNo.setText(
            addressItem.building
                ?: addressItem.buildingNumber ?: ""
        )

        // These ids are what switch the save button from add to update.
        customerid = addressItem.customerUuid
        customerAddressid = addressItem.customerAddressUuid
    }


    /**
     * Reads the secure LOCATION_MODE setting. Any mode other than off counts as enabled, and a
     * missing setting counts as disabled.
     */
    fun isLocationEnabled(context: Context?): Boolean {
        return try {
            val lm = Settings.Secure.getInt(context?.contentResolver, Settings.Secure.LOCATION_MODE)
            lm != Settings.Secure.LOCATION_MODE_OFF
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Request 300 is the map screen and 700 is the city picker. Any map result that has data is
     * first geocoded from its lat and lng extras, which default to 0.0. Result code 123 then adds
     * the returned address_info item, and 124 updates it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 300 && data != null) {
            data.getDoubleExtra("lng", 0.0)
            setAddress(data.getDoubleExtra("lat", 0.0), data.getDoubleExtra("lng", 0.0))
        }
        if (requestCode == 300 && resultCode == 123) {
            val token = data?.getStringExtra("token")
            // A 123 result must carry an address_info extra of type ResultListGlobal; without it
            // the cast throws.
            val newAddressItem = data?.getSerializableExtra("address_info") as ResultListGlobal

            addAddressAPI(newAddressItem)
        } else if (requestCode == 300 && resultCode == 124) {
            val editedAddressItem = data?.getSerializableExtra("address_info") as ResultListGlobal
            // The update targets the uuid carried by the returned item, not the customerAddressid
            // held by this activity.
            val customerAddressID = editedAddressItem.customerAddressUuid
            updateAddressTakamol(editedAddressItem, customerAddressID)
        }

        // After a city pick the form leaves edit mode: the edit flag and city are cleared, the
        // address fields are emptied, and locate-me goes back to blank coordinates for the stored
        // city.
        if (requestCode == 700 && resultCode == RESULT_OK) {
            addressItemEdit = false
            addressItemCity = ""
            bottomSheetBinding.etAddress.setText("")
            bottomSheetBinding.etZipCode.setText("")
            bottomSheetBinding.etBuildingNo.setText("")

            bottomSheetBinding.btnLocateMeByMap.setOnClickListener {
                if (isLocationEnabled(this)) {

                    val intent = Intent(this, MapsActivity::class.java)
                    intent.putExtra("longitude", "")
                    intent.putExtra("latitude", "")
                    intent.putExtra("selected_city", SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue)
                    startActivityForResult(intent, 300)
                } else showShortToast(this, "Please enable Maps")
            }
        }
    }


    /**
     * Reverse-geocodes one point into the city, address, zip and building fields. It then builds a
     * fresh addressItem from those fields, the stored profile values and the stored city.
     */
    private fun setAddress(lat: Double, longi: Double) {
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            // Only the first result is used. An empty result list makes get(0) throw, which the
            // catch below absorbs, clearing addressItem.
            val addresses = geocoder.getFromLocation(lat, longi, 1)
            val address =
                addresses?.get(0)?.getAddressLine(0) //0 to obtain first possible address

            val city = addresses?.get(0)?.locality
            val zipCode = addresses?.get(0)?.postalCode
            // featureName fills the building field only when it is all digits. For example, "4521"
            // is used, while a street name clears the field. A null value leaves the field
            // untouched.
            val country = addresses?.get(0)?.featureName
            bottomSheetBinding.ivCityListNav.setText(city)
            bottomSheetBinding.etAddress.setText(address)
            bottomSheetBinding.etZipCode.setText(zipCode)
            if (country != null) {
                if (TextUtils.isDigitsOnly(country)) bottomSheetBinding.etBuildingNo.setText(country)
                else bottomSheetBinding.etBuildingNo.setText("")
            }

            // A new item is created on every call, so changes made to the previous addressItem are
            // dropped.
            addressItem = ResultListGlobal()
            addressItem!!.city = "${SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue}"
            addressItem!!.cityCode = "${SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue}"
            addressItem!!.firstName = "${SharedPrefrenceManager.getSharedPrefInstance().firstName}"
            addressItem!!.lastName = "${SharedPrefrenceManager.getSharedPrefInstance().lastName}"
            addressItem!!.mobileNumber = "${SharedPrefrenceManager.getSharedPrefInstance().mobile}"
            // Coordinates are stored as text, so 24.7 becomes "24.7". The save button checks that
            // this latitude is non-empty.
            addressItem!!.latitude = "$lat"
            addressItem!!.longitude = "$longi"
            addressItem!!.default = bottomSheetBinding.defaultCheckBox.isChecked
            addressItem!!.defaultAddress = bottomSheetBinding.defaultCheckBox.isChecked
            addressItem!!.postCode = "${bottomSheetBinding.etZipCode.text}"
            // Uses the same "[building, address]" list format that validateAddress writes.
            addressItem!!.street =
                listOf(
                    "${bottomSheetBinding.etBuildingNo.text}",
                    "${bottomSheetBinding.etAddress.text}"
                ).toString()


        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from geocoding or reading the result leaves addressItem null, which
            // stops the save button.
            addressItem = null
        }
    }

    /**
     * Refreshes the city label each time the screen returns, for example after the city picker or
     * the map closes.
     */
    override fun onResume() {
        super.onResume()
        if (addressItemEdit && addressItemCity.isNotEmpty()) {
            bottomSheetBinding.ivCityListNav.text = addressItemCity
        } else {
            bottomSheetBinding.ivCityListNav.text =
                SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        }
    }

    /**
     * Hides the outer panel. The state callback registered in initBottomSheetBehavior then
     * finishes the activity.
     */
    private fun closeparent() {
        val behavior = BottomSheetBehavior.from(binding.detailLayout)
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
