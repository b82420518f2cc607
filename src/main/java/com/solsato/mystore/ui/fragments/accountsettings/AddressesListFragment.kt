/*
 * Shows the signed-in customer's saved addresses in a list and lets the user add, edit or delete
 * one, or pick one when opened from checkout. Adding and editing both go through the map screen.
 * Its result is reverse-geocoded into a bottom-sheet form, which is checked against rules chosen
 * by the stored country code and then sent through the address view model. A successful save
 * reloads the list. The fields addressItem, customerid, customerAddressid, addressItemEdit and
 * addressItemCity carry the address being built from the map result to the form and the save
 * button. Every request is a LiveData from the view model, observed with the fragment as owner.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.address.response.AddressItem
import com.solsato.mystore.network.model.address.send.AddressSend
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.activity.cityList.CitiesListActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.map.MapsActivity
import com.solsato.mystore.ui.adapter.addressList.AddressListAdapter
import com.solsato.mystore.ui.adapter.addressList.DeleteAddress
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.addresslist.AddressListViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.SharedPrefrenceManager.Companion.getSharedPrefInstance
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showShortToast

import java.util.Locale

import kotlinx.android.synthetic.main.fragment_address_list.*

import org.json.JSONObject

/**
 * Implements DeleteAddress because the adapter gets this fragment as its listener and calls back
 * into deleteAddress, editAddress and getSelectedAddress.
 */
class AddressesListFragment : Fragment(), DeleteAddress {

    /**
     * Read from the "from" argument. "from_checkout" sends back presses and selections to
     * CheckOutActivity. Any other value sends the back press to HomeActivity.
     */
    private lateinit var fromScreen: String
    /**
     * Controls the add/edit form sheet. Collapsing it is how the form is dismissed, and
     * onStateChanged then hides the dim background.
     */
    private lateinit var bottomSheetAddAddress: BottomSheetBehavior<ConstraintLayout>
    private var cityList = arrayListOf<String>()
    private lateinit var viewModel: AddressListViewModel

    private lateinit var addressListAdapter: AddressListAdapter
    /**
     * These form snapshots are only assigned in validateAddress. Being lateinit, they can only be
     * read after that method has run once.
     */
    private lateinit var Mobile : String
    private lateinit var firstname : String
    private lateinit var LastName : String
    private lateinit var zipCodeStr : String
    private lateinit  var  buildingNoStr : String
    private    lateinit  var  addressStr : String
    /**
     * The address the save button sends. It is created by setAddress after a map result, or
     * rebuilt by validateAddress in edit mode. While it is null, pressing save sends nothing.
     */
    var addressItem: AddressItem? = null
    /**
     * Copied from the edited item in populateBottomSheet. Cleared by Add Address and after a
     * successful save, so the next save counts as a new address.
     */
    private var customerid: Int ?= null
    /**
     * A non-null value switches validateAddress into edit mode. It is also compared with the
     * server reply in addAddressAPI to tell an update from an insert.
     */
    private var customerAddressid: Int ?= null
    /**
     * Local copy of what the adapter shows. A list load replaces it, a save appends to it, and a
     * delete removes the adapter position from it.
     */
    var addressesList: ArrayList<AddressItem> =  arrayListOf()
    /**
     * Together with addressItemCity, decides in onResume whether the city label shows the edited
     * address's city or the stored selected city.
     */
    var addressItemEdit = false
    var addressItemCity : String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_address_list, container, false).apply {
            // The "from" argument is required. A missing arguments bundle or key throws here.
            this@AddressesListFragment.fromScreen = arguments!!.getString("from")!!
            addressItemEdit = false
            // Created before any view exists, so the view model is ready when onHiddenChanged or a
            // click starts a request.
            setupViewModel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls touch synthetic view references, which resolve only after onCreateView has
        // returned the inflated layout.
        setBottomSheet()
        setUpUI()
    }

    /**
     * onHiddenChanged fires only when the hidden state flips. The list is fetched each time the
     * fragment is shown again, not when it is first created.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val customerAccessToken = getSharedPrefInstance().getCustomerAccessToken()

        if (!hidden){
            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
                if (!customerAccessToken.isNullOrEmpty()) {
                    // Every request in this class sends the token with a "bearer " prefix.
                    getAddressListAPI("bearer $customerAccessToken")
                }

            }}
    }

    private fun setUpUI() {
        // The cast must match the host. "from_checkout" expects CheckOutActivity and anything else
        // expects HomeActivity, or the cast throws.
        tvBack.setOnClickListener {
            if (fromScreen == "from_checkout")
                (activity as CheckOutActivity).hideAddressListFragment()
            else
                (activity as HomeActivity).backToAccountSettingsFragment()
        }

        // Opens the map with empty coordinates and the stored selected city. populateBottomSheet
        // and a city-list result later replace this listener with their own.
        btnLocateMeByMap.setOnClickListener {
            if(isLocationEnabled(context)) {
                val i = Intent(context, MapsActivity::class.java)
                i.putExtra("longitude", "")
                i.putExtra("latitude", "")
                i.putExtra("selected_city", getSharedPrefInstance().selectedCityValue)
                startActivityForResult(i, 300)
            }else{
                showShortToast(context!!,"Please enable Maps")
            }
        }
        // Resets all edit state so that validateAddress takes the new-address branch. It prefills
        // names and mobile from preferences and then opens the map. The form itself only expands
        // once setAddress has geocoded the returned point.
        tvAddAddress.setOnClickListener {
            addressItemEdit = false
            customerAddressid = null
            customerid = null
            addressItemCity = ""
            ivCityListNav.text = getSharedPrefInstance().selectedCityValue.capitalize(Locale.getDefault())
            etAddress.setText("")
            etZipCode.setText("")
            etBuildingNo.setText("")
            Et_customer_LastName.setText(SharedPrefrenceManager.getSharedPrefInstance().lastName)
            et_customer_firstname.setText(SharedPrefrenceManager.getSharedPrefInstance().firstName)
            etMobileAddress.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
            if(isLocationEnabled(context)) {
                val i = Intent(context, MapsActivity::class.java)
                i.putExtra("longitude", "")
                i.putExtra("latitude", "")
                i.putExtra("selected_city", getSharedPrefInstance().selectedCityValue)
                startActivityForResult(i, 300)
            }else{
                showShortToast(context!!,"Please enable Maps")
            }
        }
        // The adapter starts empty and is filled only through showAddressList.
        addressRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        addressRecyclerView.setHasFixedSize(true)
        addressListAdapter = AddressListAdapter(context!!, arrayListOf(), this,activity!!.supportFragmentManager)
        addressRecyclerView.adapter = addressListAdapter
    }

    private fun setBottomSheet() {
        // BottomSheetBehavior.from requires bottomsheetAddNewAddress to carry a
        // BottomSheetBehavior in its layout params, and throws otherwise.
        bottomSheetAddAddress = BottomSheetBehavior.from(bottomsheetAddNewAddress)

        bottomSheetAddAddress.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // The slide offset drives the dim layer directly. Halfway between collapsed and
            // expanded gives an offset of 0.5, so bg is half opaque.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                bg.visibility = View.VISIBLE
                bg.alpha = slideOffset
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the collapsed state hides bg. Other states leave the alpha set by the last
                // slide.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bg.visibility = View.GONE
                }
            }

        })

        close_bottom_sheet.setOnClickListener {
            closeBottomSheet()
        }

        val defaultMobilePrefix = getSharedPrefInstance().getDefaultMobilePrefix()
        // The hint shows the default mobile prefix, so the user types only the local digits that
        // validateMobile checks.
        mobilelblAddress.hint = " $defaultMobilePrefix"

        val getCountryCodeForURL = getSharedPrefInstance().getCountryCodeForURL()
        // These max lengths match the exact lengths the validators demand. For example, "sa"
        // allows 9 mobile digits and 5 zip digits. Any other code sets no filter, and both
        // validators then return false for every entry.
        when (getCountryCodeForURL) {
            "sa" -> {
                setEditTextMaxLength(etMobileAddress, 9)
                setEditTextMaxLength(etZipCode, 5)
            }
            "om" -> {
                setEditTextMaxLength(etMobileAddress, 8)
                setEditTextMaxLength(etZipCode, 3)
            }
            "bh" -> {
                setEditTextMaxLength(etMobileAddress, 8)
                setEditTextMaxLength(etZipCode, 4)
            }
        }

        // The city list's result (700) clears the address fields in onActivityResult.
        ivCityListNav.setOnClickListener {
            val i = Intent(context, CitiesListActivity::class.java)
            startActivityForResult(i, 700)
        }

        // validateAddress both fills addressItem from the form and checks it. Ids kept from an
        // edit are then copied onto that item before it is wrapped in AddressSend.
        btnAddAddress.setOnClickListener {

            if (validateAddress()) {
                val customerAccessToken = getSharedPrefInstance().getCustomerAccessToken()
                val token = "bearer $customerAccessToken"

                // When customerAddressid is set, validateAddress has just created addressItem in
                // its edit branch.
                if(customerid != null){
                    addressItem!!.customerId = customerid!!
                }
                if(customerAddressid != null){
                    addressItem!!.customerAddressId = customerAddressid!!
                }
                // The sheet is collapsed before the request starts. addAddressAPI collapses it
                // again when a 200 reply with a non-empty body arrives.
                addressItem?.let {
                    closeBottomSheet()
                    val address = AddressSend(addressItem!!)
                    addAddressAPI(token, address)
                }
            }
        }

    }


    /**
     * Setting STATE_COLLAPSED also fires onStateChanged, which hides the dim layer.
     */
    private fun closeBottomSheet() {
        bottomSheetAddAddress.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Requires an exact length per country code and shows a toast on failure. For example, "om"
     * accepts "123" but rejects "12". An unknown code returns false with no message.
     */
    private fun validateZipCode(zipCode: String): Boolean {
        val getCountryCodeForURL = getSharedPrefInstance().getCountryCodeForURL()
        when (getCountryCodeForURL) {

            "sa" -> {

                return if (zipCode.length != 5) {
                    showShortToast(context!!, getString(R.string.please_enter_valid_zip_code))
                    false
                } else
                    true
            }

            "om" -> {
                return if (zipCode.length != 3) {
                    showShortToast(context!!, getString(R.string.please_enter_valid_zip_code))
                    false
                } else
                    true
            }

            "bh" -> {

                return if (zipCode.length != 4) {
                    showShortToast(context!!, getString(R.string.please_enter_valid_zip_code))
                    false
                } else
                    true
            }
            else -> {

                return false
            }
        }

    }

    /**
     * Snapshots every field, then builds or updates addressItem, then checks the fields in order:
     * last name, first name, mobile, zip, building number, street. It stops at the first failure,
     * which is shown as a field error or, for mobile and zip, a toast.
     */
    private fun validateAddress(): Boolean {
         zipCodeStr = etZipCode.text.toString()
         buildingNoStr = etBuildingNo.text.toString()
         addressStr = etAddress.text.toString()
         LastName = Et_customer_LastName.text.toString()
         firstname = et_customer_firstname.text.toString()
         Mobile = etMobileAddress.text.toString()

        // Edit mode builds a fresh item holding only the non-empty fields. Street is set only when
        // both building number and address are present, and defaultShipping is set only when the
        // box is checked.
        if(customerAddressid != null){
            addressItem = AddressItem()
            if(LastName.isNotEmpty()){
                addressItem!!.lastname = LastName
            }
            if(firstname.isNotEmpty()){
                addressItem!!.firstname = firstname
            }
            if(Mobile.isNotEmpty()){
                addressItem!!.telephone = Mobile
            }
            if(zipCodeStr.isNotEmpty()){
                addressItem!!.postcode = zipCodeStr
            }

            if(buildingNoStr.isNotEmpty()){
                if(addressStr.isNotEmpty()){
                    addressItem!!.street = listOf(buildingNoStr, addressStr)
                }
            }
            if(defaultCheckBox.isChecked){
                addressItem!!.defaultShipping = defaultCheckBox.isChecked
            }
        } else {
            // New-address mode updates the item that setAddress created from the map result. If no
            // map result has arrived, there is nothing to update.
            addressItem?.let {
                it.lastname = LastName
                it.firstname = firstname
                it.telephone = Mobile
                it.postcode = zipCodeStr
                it.street = listOf(buildingNoStr, addressStr)
            }
        }
        // An empty last name fails at once. "A" fails the two-character minimum, while "Al" moves
        // on to the first-name check.
        return when {
            LastName.isNotEmpty()->{
                if (LastName.length < 2) {
                    if (getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName)
                        Et_customer_LastName.error = "You must have at least 2 character"
                    else
                        Et_customer_LastName.error = "يجب أن يتكون الاسم الأول من حرفين على الأقل"

                    false
                }
                else if (LastName.isNotEmpty()){
                    if (firstname.length < 2) {
                        if (getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName)
                            et_customer_firstname.error = "You must have at least 2 character"
                        else
                            et_customer_firstname.error = "يجب أن يتكون الاسم الأول من حرفين على الأقل"

                        false
                    }
                    else if (firstname.isNotEmpty()){
                        // Mobile and zip report failures through their own toasts. The building
                        // number then needs at least 4 characters: "12" fails and "1234" passes.
                        // Last comes a non-empty street.
                        if (!validateMobile(Mobile))
                        false
                        else if (!validateZipCode(zipCodeStr))
                        false
                        else   if (buildingNoStr.isNotEmpty()){
                            if (buildingNoStr.length < 4) {
                                if (getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName)
                                    etBuildingNo.error = "Please Enter a valid building number"
                                else
                                    etBuildingNo.error = "الرجاء التحقق رقم المبنى"

                                false
                            }
                            else  if (addressStr.isEmpty()){
                                if (getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName)
                                    etAddress.error = "Please Enter a valid street address"
                                else
                                    etAddress.error = "الرجاء ادخال العنوان"

                                false
                            }
                            else true
                        }
                        else{
                            // Reached when the building number is empty.
                            if (getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName)
                                etBuildingNo.error = "Please Enter a valid building number"
                            else
                                etBuildingNo.error = "الرجاء التحقق رقم المبنى"
                            false
                        }
                    } else{
                        if (getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName)
                            et_customer_firstname.error = "You must have at least 2 character"
                        else
                            et_customer_firstname.error = "يجب أن يتكون الاسم الأول من حرفين على الأقل"

                        false
                    }
                }
                else {
                    if (getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName)
                        Et_customer_LastName.error = "You must have at least 2 character"
                    else
                        Et_customer_LastName.error = "يجب أن يتكون الاسم الأول من حرفين على الأقل"

                    false
                }
            }
            else ->{
                if (getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName)
                Et_customer_LastName.error = "You must have at least 2 character"
            else
                Et_customer_LastName.error = "يجب أن يتكون الاسم الأول من حرفين على الأقل"
            false
        }

        }
    }

    /**
     * Replaces any existing filters with a single length filter, so input beyond the length is
     * rejected while typing.
     */
    private fun setEditTextMaxLength(editText: EditText, length: Int) {
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }


    /**
     * Checks both the length and the first digit. For "sa", "512345678" passes (9 digits starting
     * with 5) and "412345678" fails. "om" needs 8 digits starting with 7 or 9, and "bh" needs 8
     * digits starting with 3 or 6. The toast names the allowed leading digits. An unknown code
     * returns false silently.
     */
    private fun validateMobile(mobileNo: String): Boolean {
        val getCountryCodeForURL = getSharedPrefInstance().getCountryCodeForURL()
        when (getCountryCodeForURL) {

            "sa" -> {

                return if (mobileNo.length != 9 || !mobileNo.startsWith("5")) {
                    showShortToast(context!!, getString(R.string.please_enter_valid_mobile) + " 5")
                    false
                } else
                    true
            }

            "om" -> {

                return if (mobileNo.length != 8 || !(mobileNo.startsWith("7") || mobileNo.startsWith("9"))) {
                    showShortToast(context!!, getString(R.string.please_enter_valid_mobile) + " 7 " + getString(R.string.or) + " 9")
                    false
                } else
                    true
            }

            "bh" -> {

                return if (mobileNo.length != 8 || !(mobileNo.startsWith("3") || mobileNo.startsWith("6"))) {
                    showShortToast(context!!, getString(R.string.please_enter_valid_mobile) + " 3 " + getString(R.string.or) + " 6")
                    false
                } else
                    true
            }
            else -> {

                return false
            }
        }

    }

    /**
     * Scoped to this fragment. The factory receives an ApiHelper built on the Retrofit service,
     * which the view model uses for its calls.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(AddressListViewModel::class.java)
    }

    /**
     * Each call creates a new LiveData and a new observer tied to the fragment. Only SUCCESS and
     * LOADING are handled. On SUCCESS, the HTTP code decides: 400 shows the "message" field of the
     * JSON error body, and 200 shows either the list or the empty layout.
     */
    private fun getAddressListAPI(token: String) {
        viewModel.getAddressList(token).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        loading.visibility = View.GONE
                        resource.data?.let {
                            if (resource.data.code() == 400){
                                val jObjError = JSONObject(resource.data.errorBody()?.string())
                                showShortToast(context!!, jObjError.getString("message"))
                            }}
                        resource.data?.raw()?.let {
                            if (resource.data.code() == 200){
                                if (resource.data.body() != null && resource.data.body()!!.isNotEmpty()) {
                                    addressRecyclerView.visibility = View.VISIBLE
                                    ll_empty_address.visibility = View.GONE
                                    addressesList.clear()
                                    // The cast requires the response body to be an ArrayList at
                                    // runtime.
                                    addressesList =  resource.data.body()!! as ArrayList<AddressItem>
                                    showAddressList(addressesList)
                                }
                                else{
                                    addressRecyclerView.visibility = View.GONE
                                    ll_empty_address.visibility = View.VISIBLE
                                }
                            }}
                    }
                    Status.LOADING -> {
                        loading.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * Same response handling as getAddressListAPI. A 200 reply is split by whether the first
     * returned item has the id that was sent: a match means an existing address was updated, and
     * anything else is treated as a new address. Both paths reload the whole list.
     */
    private fun addAddressAPI(token: String, address: AddressSend) {
        viewModel.addAddress(token, address).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        loading.visibility = View.GONE
                        resource.data?.let {
                            if (resource.data.code() == 400){
                                val jObjError = JSONObject(resource.data.errorBody()?.string())
                                showShortToast(context!!, jObjError.getString("message"))
                            }}
                        resource.data?.raw()?.let {
                            if (resource.data.code() == 200){
                                if (resource.data.body() != null  && resource.data.body()!!.isNotEmpty()) {
                                    // Example: editing address 42 sends customerAddressId 42. A
                                    // reply whose first item is 42 takes the update branch. A new
                                    // address sends a null id, so a reply with an id takes the
                                    // else branch.
                                    if(resource.data.body()!![0].customerAddressId == address.address.customerAddressId){
                                        showAddressList(addressesList)
                                        // Clears the edit ids so the next save from Add Address or
                                        // the map counts as a new address.
                                        customerAddressid = null
                                        customerid = null

                                        val customerAccessToken = getSharedPrefInstance().getCustomerAccessToken()
                                        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
                                            if (!customerAccessToken.isNullOrEmpty()) {
                                                getAddressListAPI("bearer $customerAccessToken")
                                            }
                                        }

                                    } else{
                                        addressRecyclerView.visibility = View.VISIBLE
                                        ll_empty_address.visibility = View.GONE
                                        // Appends the reply locally so the list updates before the
                                        // reload started below returns.
                                        addressesList.addAll(resource.data.body()!!)
                                        showAddressList(addressesList)

                                        val customerAccessToken = getSharedPrefInstance().getCustomerAccessToken()
                                        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
                                            if (!customerAccessToken.isNullOrEmpty()) {
                                                getAddressListAPI("bearer $customerAccessToken")
                                            }
                                        }
                                    }
                                    closeBottomSheet()
                                }
                                else{
                                    addressRecyclerView.visibility = View.GONE
                                    ll_empty_address.visibility = View.VISIBLE
                                }
                            }}
                    }
                    Status.LOADING -> {
                        loading.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
        })
    }


    private fun showAddressList(addressList: List<AddressItem>) {
        addressListAdapter.addAddressList(addressList)
    }

    /**
     * Called by the adapter. Nothing is sent without a stored token, and the numeric id is sent as
     * a string.
     */
    override fun deleteAddress(addressId: Int, position: Int) {
        val customerAccessToken = getSharedPrefInstance().getCustomerAccessToken()
        if (!customerAccessToken.isNullOrEmpty()) {
            deleteAddressAPI("$addressId", "bearer $customerAccessToken", position)
        }
    }

    /**
     * On a 200 reply, the adapter position is removed from addressesList. This holds only while
     * that list has the same order as the adapter's data.
     */
    private fun deleteAddressAPI(addressId: String, token: String, position: Int) {
        viewModel.deleteAddress(addressId, token).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        loading.visibility = View.GONE
                        resource.data?.let {
                            if (resource.data.code() == 400){
                                val jObjError = JSONObject(resource.data.errorBody()?.string())
                                showShortToast(context!!, jObjError.getString("message"))
                            }}
                        resource.data?.raw()?.let {
                            if (resource.data.code() == 200){
                                addressesList.removeAt(position)
                                showAddressList(addressesList)
                            }}
                    }
                    Status.LOADING -> {
                        loading.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * Position is not used. Editing works through the sheet and the stored ids alone.
     */
    override fun editAddress(addressItem: AddressItem,position: Int) {
        populateBottomSheet(addressItem)
    }

    /**
     * Marks edit mode and opens the map at the stored coordinates straight away, without the
     * location check. It then rebinds Locate Me to reuse these coordinates and fills the form. The
     * map result goes through setAddress, which overwrites the geocoded fields and replaces
     * addressItem. On save, the edit branch of validateAddress rebuilds the item from the form.
     */
    private fun populateBottomSheet(addressItem: AddressItem) {
        addressItemEdit = true
        addressItemCity = addressItem.city
        val i = Intent(context, MapsActivity::class.java)
        i.putExtra("longitude", addressItem.longitude)
        i.putExtra("latitude", addressItem.latitude)
        i.putExtra("selected_city", addressItem.city_id)
        startActivityForResult(i, 300)
        btnLocateMeByMap.setOnClickListener {
            if(isLocationEnabled(context)) {
                val i = Intent(context, MapsActivity::class.java)
                i.putExtra("longitude", addressItem.longitude)
                i.putExtra("latitude", addressItem.latitude)
                i.putExtra("selected_city", addressItem.city_id)
                startActivityForResult(i, 300)
            }else{
                showShortToast(context!!,"Please enable Maps")
            }
        }
        ivCityListNav.text = addressItem.city
        Et_customer_LastName.setText(addressItem.lastname)
        et_customer_firstname.setText(addressItem.firstname)
        etMobileAddress.setText(addressItem.telephone)
        etAddress.setText(addressItem.fullAddress())
        etZipCode.setText(addressItem.postcode)
        etBuildingNo.setText(addressItem.buildingNo())
        // These ids make the next save an update in validateAddress and addAddressAPI.
        if(addressItem.customerId != null){
            customerid = addressItem.customerId!!
        }
        if(addressItem.customerAddressId != null){
            customerAddressid = addressItem.customerAddressId!!
        }


    }



    /**
     * From KITKAT on, reads the LOCATION_MODE integer and treats anything but LOCATION_MODE_OFF as
     * enabled. A missing setting counts as disabled. On older versions, a non-empty string value
     * for the same key counts as enabled.
     */
    fun isLocationEnabled(context: Context?): Boolean {
        var locationMode = Settings.Secure.LOCATION_MODE_OFF
        val locationProviders: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return try {
                locationMode = Settings.Secure.getInt(
                    context?.getContentResolver(),
                    Settings.Secure.LOCATION_MODE
                )
                locationMode != Settings.Secure.LOCATION_MODE_OFF
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                false
            }
        } else {
            locationProviders = Settings.Secure.getString(
                context?.getContentResolver(),
                Settings.Secure.LOCATION_MODE
            )
            return !TextUtils.isEmpty(locationProviders)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 300: location picked on the map, 700: city chosen from the list
        if (requestCode ==300){
            // Map results are handled whenever data is present, whatever the result code.
            if (data!= null){
                var lng = data.getDoubleExtra("lng",0.0)
                // Missing extras default to 0.0, which setAddress then geocodes like any other
                // point.
                setAddress(data.getDoubleExtra("lat",0.0),data.getDoubleExtra("lng",0.0))
            }
        }

        if (requestCode == 700 && resultCode == Activity.RESULT_OK) {
            // A new city drops the edit city and the address fields. It also restores Locate Me to
            // the stored selected city, undoing the rebinding done in populateBottomSheet.
            addressItemEdit = false
            addressItemCity = ""
            etAddress.setText("")
            etZipCode.setText("")
            etBuildingNo.setText("")
            btnLocateMeByMap.setOnClickListener {

                if (isLocationEnabled(context)) {
                    val i = Intent(context, MapsActivity::class.java)
                    i.putExtra("longitude", "")
                    i.putExtra("latitude", "")
                    i.putExtra("selected_city", getSharedPrefInstance().selectedCityValue)
                    startActivityForResult(i, 300)
                } else {
                    showShortToast(context!!, "Please enable Maps")
                }
            }
        }
    }

    /**
     * Reverse-geocodes the point to a single result and fills the form. The locality goes to the
     * city label, the first address line to the street, and the postal code to the zip field. It
     * then builds a new addressItem from preferences and these fields and expands the sheet.
     */
    private fun setAddress(lat: Double,longi: Double){
        val geocoder = Geocoder(context!!, Locale.getDefault())
        try {
            // An empty result list makes the index below throw. The catch block then leaves the
            // form unchanged and the sheet closed.
            val addresses = geocoder.getFromLocation(lat, longi, 1)
            val address = addresses[0].getAddressLine(0)
            val city = addresses[0].getLocality()
            val state = addresses[0].getPostalCode()
            val featureName = addresses[0].featureName
            ivCityListNav.text = city
            etAddress.setText(address)
            etZipCode.setText(state)
            // The feature name becomes the building number only if it is all digits. For example,
            // "1234" is kept and "Main St" clears the field.
            if(TextUtils.isDigitsOnly(featureName)){
                etBuildingNo.setText(featureName)
            }else{
                etBuildingNo.setText("")
            }

            val item = AddressItem()
            addressItem = item
            // The city comes from the stored selected city, not from the geocoded locality shown
            // in the label.
            item.city = getSharedPrefInstance().selectedCityValue
            item.firstname = getSharedPrefInstance().firstName
            item.lastname = getSharedPrefInstance().lastName
            item.telephone = getSharedPrefInstance().mobile
            item.latitude = "$lat"
            item.longitude = "$longi"
            item.defaultShipping = defaultCheckBox.isChecked
            item.postcode = etZipCode.text.toString()
            item.street = listOf(etBuildingNo.text.toString(), etAddress.text.toString())
            bottomSheetAddAddress.state = BottomSheetBehavior.STATE_EXPANDED
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Selecting an address does something only when the fragment was opened from checkout.
     */
    override fun getSelectedAddress(addressItem: AddressItem,position: Int) {
        if (fromScreen == "from_checkout")
            (activity as CheckOutActivity).setSelectedAddressCustomer(addressItem,position)
    }

    /**
     * When returning from the map or the city list, this runs after onActivityResult. The label
     * set here therefore replaces the geocoded city set in setAddress.
     */
    override fun onResume() {
        super.onResume()

        if(addressItemEdit && addressItemCity.length > 0){
            ivCityListNav.text = addressItemCity}
        else{
            ivCityListNav.text = getSharedPrefInstance().selectedCityValue
        }
    }

}
