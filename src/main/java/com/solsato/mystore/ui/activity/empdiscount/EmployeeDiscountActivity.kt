/*
 * Lets a customer attach an employee discount or a monthly installment plan to chosen products,
 * then reports the outcome back to the activity that launched it. On creation it reads the chosen
 * address from the intent, sets up the product list, the tenure list and the tenure bottom sheet,
 * and then fetches the options. The eligibility flags in that response decide which payment types
 * the user can pick. Product taps come back through the adapter callback and collect the selected
 * ids; in installment mode each tap also fetches tenures, and picking one through the second
 * callback allows submission. Done sends either the discount save or the installment request, and
 * Cancel calls the cancel endpoint. Each successful call sets RESULT_OK with a flag extra and
 * finishes. Every request goes through the view model as LiveData of Resource, observed with this
 * activity as lifecycle owner.
 */
package com.solsato.mystore.ui.activity.empdiscount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.address.response.AddressItem
import com.solsato.mystore.network.model.checkout.EDSResponse
import com.solsato.mystore.network.model.checkout.ProductEDS
import com.solsato.mystore.network.model.checkout.TenureRequest
import com.solsato.mystore.network.model.checkout.TenureResponse
import com.solsato.mystore.network.model.checkout.saveEDSProdDeatils
import com.solsato.mystore.network.model.empdiscountmonthly.AddressInformation
import com.solsato.mystore.network.model.empdiscountmonthly.ConfirmPayment
import com.solsato.mystore.network.model.empdiscountmonthly.EmpDiscountMonthlyRequest
import com.solsato.mystore.network.model.empdiscountmonthly.EmpDiscountMonthlyResponse
import com.solsato.mystore.network.model.empdiscountmonthly.ExtensionAttributes
import com.solsato.mystore.network.model.empdiscountmonthly.SavePayment
import com.solsato.mystore.network.model.empdiscountmonthly.ShippingInformation
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.empdiscount.EmpDiscountProductListAdapter
import com.solsato.mystore.ui.adapter.empdiscount.OnEmpProductSelection
import com.solsato.mystore.ui.adapter.empdiscount.SelectedTenureOption
import com.solsato.mystore.ui.adapter.empdiscount.TenuresListAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.empdiscount.EmpDiscountViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast

import kotlinx.android.synthetic.main.activity_employee_discount.*

import org.json.JSONObject

import retrofit2.Response

/**
 * Acts as the callback target for both adapters: the product adapter reports taps through
 * onEmpProductSelection and the tenure adapter reports a choice through getSelectedTenure, so the
 * selection state lives in this activity's fields.
 */
class EmployeeDiscountActivity : BaseActivity(), OnEmpProductSelection, SelectedTenureOption {

    private lateinit var viewModel: EmpDiscountViewModel
    private lateinit var bottomSheetTenure: BottomSheetBehavior<ConstraintLayout>
    private lateinit var empDiscountProductListAdapter: EmpDiscountProductListAdapter
    private lateinit var tenuresListAdapter: TenuresListAdapter
    /**
     * Comes from the launching intent and is copied into the shipping information of the
     * installment request.
     */
    var userSelectedAddress: AddressItem? = null
    /**
     * Holds the distinct ids of every product tapped so far, and the installment request sends
     * this whole list. Nothing in this activity removes an entry.
     */
    val selectedProducts = ArrayList<String>()
    /**
     * Request body for the plain discount save. Its item_id is set to selectedProducts on each
     * product tap, and Done requires it to be non-empty before saving.
     */
    val savedIDs = saveEDSProdDeatils()
    /**
     * Set only by getSelectedTenure. It gates Done in installment mode, which guarantees the
     * tenure tag has been filled before the request is built.
     */
    private var tenureChoosed = false
    /**
     * Both flags stay false until the options response succeeds, and the payments tap reads them
     * to decide which choices to show.
     */
    var employee_discount_eligible: Boolean =false
    var installment_eligible: Boolean =false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_employee_discount)

        // The non-null cast means the launching intent must carry a serializable AddressItem under
        // this key; if it is absent, onCreate throws here.
        userSelectedAddress=intent.getSerializableExtra("addressItemEDS") as AddressItem

        // setupUI also starts the options request. The bottom sheet is bound afterwards, which is
        // fine because the response handlers never touch bottomSheetTenure; only the tenure tap
        // and the tenure choice do.
        setupUI()
        setBottomSheet()
    }

    private fun setBottomSheet() {
        // BottomSheetBehavior.from requires bottomSheetTenureOptions to be a direct child of a
        // CoordinatorLayout with a bottom sheet behavior.
        bottomSheetTenure = BottomSheetBehavior.from(bottomSheetTenureOptions)
        bottomSheetTenure.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Dims the screen behind the sheet in step with the drag. slideOffset runs from 0
                // when collapsed to 1 when expanded, so a half-open sheet gives bg an alpha of
                // 0.5.
                bg.visibility = View.VISIBLE
                bg.alpha = slideOffset
            }

            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                // Only the collapsed state hides the dim view; other states leave it visible at
                // its last alpha.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    //hiding the background view
                    bg.visibility = View.GONE
                }
            }
        })
    }

    private fun setupUI() {
        // A grid with a single span laid out horizontally gives one row that scrolls sideways.
        empDiscProductsRecyclerView.layoutManager =
            GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        empDiscProductsRecyclerView.setHasFixedSize(true)
        // Starts with an empty list; showEmpProductList fills it once the options response
        // arrives.
        empDiscountProductListAdapter = EmpDiscountProductListAdapter(this, ArrayList(), this)
        empDiscProductsRecyclerView.adapter = empDiscountProductListAdapter

        paymentTenuresRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        paymentTenuresRecyclerView.setHasFixedSize(true)
        tenuresListAdapter = TenuresListAdapter(this, this, ArrayList())
        paymentTenuresRecyclerView.adapter = tenuresListAdapter

        // Closes the screen without setting a result, so the caller receives RESULT_CANCELED.
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        tvPayments.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // Shows only the payment types allowed by the last options response. If tapped
                // before that response arrives, both flags are false and all three views stay
                // hidden.
                if(installment_eligible || employee_discount_eligible)
                    radiogroup_type.visibility =View.VISIBLE
                else
                    radiogroup_type.visibility =View.GONE
                if(employee_discount_eligible)
                    employee_discount.visibility =View.VISIBLE
                else
                    employee_discount.visibility =View.GONE

                if(installment_eligible)
                    monthly_installment.visibility =View.VISIBLE
                else
                    monthly_installment.visibility =View.GONE

        }
        })
        employee_discount.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The tag, not the text, is what Done and onEmpProductSelection compare against
                // the monthly installment string, so each button's text doubles as the mode key.
                tvPayments.setText(employee_discount.getText().toString())
                tvPayments.setTag(employee_discount.getText().toString())
              // The discount path uses no tenure, so switching to it hides the tenure field.
              tvTenure.visibility = View.GONE
                llProducts.visibility = View.VISIBLE
            }
        })


        monthly_installment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                tvPayments.setText(monthly_installment.getText().toString())
                tvPayments.setTag(monthly_installment.getText().toString())
                // tvTenure stays hidden here. It appears only after a product is tapped in
                // installment mode, when tenures are fetched for that product.
                llProducts.visibility = View.VISIBLE

            }
        })

        tvTenure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                setBottomSheetState()
            }
        })

        // Done dispatches by mode: a tag equal to the monthly installment string sends the
        // installment request, and any other tag, including the employee discount text, takes the
        // discount save path.
        btnDone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // This matches only when the monthly_installment button's text equals this string
                // resource, since the tag was copied from that text.
                if(tvPayments.getTag()== getString(R.string.monthly_installment)){
                    if (tenureChoosed){
                        // With a tenure chosen but no product selected, the tap does nothing and
                        // shows no message.
                        if (selectedProducts.size>0)
                            callEmpMonthlyDiscountAPI()
                    }else
                        showShortToast(this@EmployeeDiscountActivity,getString(R.string.choose_your_tenure))

                }else{
                    // The !! requires a stored customer token; every request in this activity
                    // builds the same "bearer" header from it.
                    var token: String =
                        SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                    val BearerToken = "bearer $token"
                    var city: String =
                        SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                    // item_id was assigned in onEmpProductSelection; when it is empty, a prompt is
                    // shown instead of calling the save.
                    if (savedIDs.item_id!!.isNotEmpty()){
                        saveEDSAPI(BearerToken,city,savedIDs)
                    }else
                        showShortToast(this@EmployeeDiscountActivity,getString(R.string.select_one_product))
                }
            }
        })
        // Cancel is made visible only when the options response already carries a selected plan.
        btnCancel.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                var token: String =
                    SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                val BearerToken = "bearer $token"
               cancelEDSAPI(BearerToken)
            }
        })

        // Runs last so the adapters and listeners exist before any observer callback touches them.
        setupViewModel()
    }

    /**
     * Builds the nested installment request by creating each level before setting its fields,
     * which is why each step dereferences with !!.
     */
    private fun callEmpMonthlyDiscountAPI() {
        val empDiscountMonthlyRequest =
            EmpDiscountMonthlyRequest()
        // Sends every product tapped so far, not only the one the tenures were last fetched for.
        empDiscountMonthlyRequest.itemId = selectedProducts
        empDiscountMonthlyRequest.extensionAttributes = ExtensionAttributes()
        empDiscountMonthlyRequest.extensionAttributes!!.confirmPayment =
            ConfirmPayment()
        empDiscountMonthlyRequest.extensionAttributes!!.confirmPayment!!.amount = 0
        empDiscountMonthlyRequest.extensionAttributes!!.confirmPayment!!.paymentCode =
            "installment"
        // The tag holds the tenureValue stored in getSelectedTenure, and toInt needs its string
        // form to be a whole number; for example, a tag of 12 gives a tenure of 12.
        empDiscountMonthlyRequest.extensionAttributes!!.confirmPayment!!.tenure =
            tvTenure.tag.toString().toInt()
        empDiscountMonthlyRequest.extensionAttributes!!.savePayment =
            SavePayment()

        empDiscountMonthlyRequest.extensionAttributes!!.savePayment!!.payments =
            ArrayList()
        var selectedPayments = ArrayList<String>()
        selectedPayments.add("installment")
        empDiscountMonthlyRequest.extensionAttributes!!.savePayment!!.payments =
            selectedPayments

        // The carrier and method codes are sent as empty strings; only the address comes from the
        // caller.
        empDiscountMonthlyRequest.extensionAttributes!!.shippingInformation =
            ShippingInformation()
        empDiscountMonthlyRequest.extensionAttributes!!.shippingInformation!!.addressInformation =
            AddressInformation()
        empDiscountMonthlyRequest.extensionAttributes!!.shippingInformation!!.addressInformation!!.shippingCarrierCode =
            ""
        empDiscountMonthlyRequest.extensionAttributes!!.shippingInformation!!.addressInformation!!.shippingMethodCode =
            ""
        empDiscountMonthlyRequest.extensionAttributes!!.shippingInformation!!.addressInformation!!.address =
            AddressItem()
        empDiscountMonthlyRequest.extensionAttributes!!.shippingInformation!!.addressInformation!!.address =
            userSelectedAddress

        var token: String =
            SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        val BearerToken = "bearer $token"
        var city: String =
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

        saveMonthlyEmpDis(BearerToken,city,empDiscountMonthlyRequest)

    }

    private fun setBottomSheetState() {
        // Acts as a toggle: an expanded sheet collapses, and any other state, such as collapsed,
        // dragging or settling, expands it.
        val state =
            if (bottomSheetTenure.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
        bottomSheetTenure.state = state
    }

    private fun setupViewModel() {
        // The view model is scoped to this activity, and each observer below uses the activity as
        // lifecycle owner, so updates stop once it is destroyed.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(EmpDiscountViewModel::class.java)
        var token: String =
            SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        val BearerToken = "bearer $token"
        var city: String =
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        getEmployeeDiscount(BearerToken,city)
    }

    /**
     * Loads the products and payment options for the stored city; this response drives the whole
     * screen's state.
     */
    private fun getEmployeeDiscount(
        token: String,
        city: String
    ) {
        viewModel.getEmployeeDiscount(token, city).observe(this, object :
            Observer<Resource<Response<EDSResponse>>> {
            override fun onChanged(resource: Resource<Response<EDSResponse>>?) {
                resource?.let {
                    // Any status other than SUCCESS and LOADING shows the error and closes the
                    // screen.
                    when (it.status) {
                        Status.SUCCESS -> {
                           loading.visibility =View.GONE
                            if (resource.data != null){
                                // A 400 response carries a JSON error body whose message field is
                                // shown before the screen closes. JSONObject needs that body to
                                // parse and to contain the key.
                                if(resource.data!!.code() == 400){
                                    val errorJsonString: String? = resource.data!!.errorBody()?.string()
                                    showLongToast(
                                        this@EmployeeDiscountActivity,
                                        "" + JSONObject(errorJsonString).getString("message")
                                    )
                                    finish()
                                }
                            }
                            if (resource.data != null &&resource.data!!.code() == 200){
                                if (resource.data!!.body()?.edsOptions!=null){
                                    // The !! on each flag requires edsOptions, when present, to
                                    // carry both booleans.
                                    employee_discount_eligible=resource.data!!.body()?.edsOptions?.employeeDiscount!!
                                    installment_eligible=resource.data!!.body()?.edsOptions?.installment!!
                                }
                                // products must be present in any 200 body; an empty list leaves
                                // the adapter and the heading unchanged.
                                if (!resource.data!!.body()?.products!!.isEmpty()){
                                    showEmpProductList(resource.data!!.body()?.products!!.filterNotNull())
                                    // The count is the raw list size, so three products give the
                                    // heading text followed by " (3)".
                                    tvSelectProduct.setText(getString(R.string.select_products)+" (" +resource.data!!.body()?.products!!.size+")")
                                }
                                // A non-empty selectedPlan means a plan already exists, so the
                                // screen becomes read-only with the products shown and only Cancel
                                // available. For example, "installment" is displayed as
                                // "Installment".
                                if (!resource.data!!.body()?.edsOptions?.selectedPlan.isNullOrEmpty())
                                {
                                    tvPayments.isClickable =false
                                    tvPayments.setText(resource.data!!.body()?.edsOptions?.selectedPlan!!.capitalize())
                                    llProducts.visibility = View.VISIBLE
                                    btnDone.visibility =View.GONE
                                    btnCancel.visibility =View.VISIBLE
                                    empDiscountProductListAdapter.isClickable(false)
                                }else{
                                    // With no plan yet, the products stay hidden until a payment
                                    // type is picked, and Done appears only after a product tap.
                                    tvPayments.isClickable =true
                                    llProducts.visibility = View.GONE
                                    btnDone.visibility =View.GONE
                                    btnCancel.visibility =View.GONE
                                    empDiscountProductListAdapter.isClickable(true)
                                }
                            }
                        }
                        Status.LOADING -> {
                            loading.visibility =View.VISIBLE
                        }
                        else -> {
                            // Without options no payment can be chosen, so the screen closes.
                            loading.visibility =View.GONE
                            showLongToast(this@EmployeeDiscountActivity, "" + it.message)
                            finish()
                        }
                    }
                }
            }
        })
    }

    /**
     * Hands the list to the adapter and forces a full redraw.
     */
    private fun showEmpProductList(productList: List<ProductEDS>) {
        empDiscountProductListAdapter.addProductsList(productList)
        empDiscountProductListAdapter.notifyDataSetChanged()
    }

    /**
     * Fetches the tenure options for the items in tenureRequest. Unlike the options call, an error
     * here only shows a toast and keeps the screen open.
     */
    private fun getTenure(token: String, city: String, tenureRequest: TenureRequest) {
        viewModel.getTenure(token, city,tenureRequest).observe(this, object :
            Observer<Resource<Response<List<TenureResponse>>>> {
            override fun onChanged(resource: Resource<Response<List<TenureResponse>>>?) {
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            loading.visibility =View.GONE
                            if (resource.data != null){
                                if(resource.data!!.code() == 400){
                                    val errorJsonString: String? = resource.data!!.errorBody()?.string()
                                    showShortToast(
                                        this@EmployeeDiscountActivity,
                                        "" + JSONObject(errorJsonString).getString("message")
                                    )
                                }
                            }
                            if (resource.data != null &&resource.data!!.code() == 200){
                                // An empty tenure list leaves llTenure as it was, so no tenure can
                                // be picked from this response.
                                if (!resource.data!!.body()!!.isEmpty()){
                                    showTenureList(resource.data!!.body()!!)
                                    llTenure.visibility =View.VISIBLE
                                    // Posting delays the scroll until after the newly visible
                                    // tenure section is laid out, so fullScroll can reach the new
                                    // bottom.
                                    empScrollView.post(object :Runnable{
                                        override fun run() {
                                            empScrollView.fullScroll(View.FOCUS_DOWN)
                                        }
                                    })
                                }
                            }

                        }
                        Status.LOADING -> {
                            loading.visibility =View.VISIBLE
                        }
                        Status.ERROR -> {
                            loading.visibility =View.GONE
                            showShortToast(this@EmployeeDiscountActivity, "" + it.message)
                        }
                    }
                }
            }
        })
    }

    /**
     * Saves the plain employee discount for the ids in itemIDs; it is reached only when the mode
     * tag is not the installment string.
     */
    private fun saveEDSAPI(token: String, city: String, itemIDs: saveEDSProdDeatils) {
        viewModel.saveEDSProd(token, city,itemIDs).observe(this, object :
            Observer<Resource<Response<Boolean>>> {
            override fun onChanged(resource: Resource<Response<Boolean>>?) {
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            loading.visibility =View.GONE
                            if (resource.data != null){
                                if(resource.data!!.code() == 400){
                                    val errorJsonString: String? = resource.data!!.errorBody()?.string()
                                    showShortToast(
                                        this@EmployeeDiscountActivity,
                                        "" + JSONObject(errorJsonString).getString("message")
                                    )
                                }
                            }
                            if (resource.data != null &&resource.data!!.code() == 200){
                                // A true body ends the screen with normal_employee_discount set; a
                                // false body keeps the screen open with no message.
                                if (resource.data!!.body()!!){
                                    val data = Intent()
                                    data.putExtra("normal_employee_discount",true)
                                    this@EmployeeDiscountActivity.setResult(Activity.RESULT_OK, data)
                                    this@EmployeeDiscountActivity.finish()
                                }
                            }

                        }
                        Status.LOADING -> {
                            loading.visibility =View.VISIBLE
                        }
                        Status.ERROR -> {
                            loading.visibility =View.GONE
                            showShortToast(this@EmployeeDiscountActivity, "" + it.message)
                        }
                    }
                }
            }
        })
    }

    /**
     * Submits the installment request; a 200 response with a non-empty list counts as success.
     */
    private fun saveMonthlyEmpDis(
        token: String,
        city: String,
        empDiscountMonthlyRequest: EmpDiscountMonthlyRequest
    ){
        viewModel.saveMonthlyEmpDis(token, city,empDiscountMonthlyRequest).observe(this, object :
            Observer<Resource<Response<List<EmpDiscountMonthlyResponse>>>> {
            override fun onChanged(resource: Resource<Response<List<EmpDiscountMonthlyResponse>>>?) {
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            loading.visibility =View.GONE
                            if (resource.data != null){
                                if(resource.data!!.code() == 400){
                                    val errorJsonString: String? = resource.data!!.errorBody()?.string()
                                    showShortToast(
                                        this@EmployeeDiscountActivity,
                                        "" + JSONObject(errorJsonString).getString("message")
                                    )
                                }
                            }
                            if (resource.data != null &&resource.data!!.code() == 200){
                                if (!resource.data!!.body()!!.isEmpty()){
                                    val data = Intent()
                                    // The tenure goes back to the caller as a string extra
                                    // alongside the installment flag.
                                    if (empDiscountMonthlyRequest.extensionAttributes!!.confirmPayment!!.tenure != null)
                                        data.putExtra("tenure",empDiscountMonthlyRequest.extensionAttributes!!.confirmPayment!!.tenure.toString())
                                    data.putExtra("installment_option",true)
                                    this@EmployeeDiscountActivity.setResult(Activity.RESULT_OK, data)
                                    this@EmployeeDiscountActivity.finish()
                                }
                            }

                        }
                        Status.LOADING -> {
                            loading.visibility =View.VISIBLE
                        }
                        Status.ERROR -> {
                            loading.visibility =View.GONE
                            showShortToast(this@EmployeeDiscountActivity, "" + it.message)
                        }
                    }
                }
            }
        })
    }

    /**
     * Calls the cancel endpoint with the token only, without a city.
     */
    private fun cancelEDSAPI(token: String) {
        viewModel.cancelEmpDiscount(token).observe(this, object :
            Observer<Resource<Response<Boolean>>> {
            override fun onChanged(resource: Resource<Response<Boolean>>?) {
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            loading.visibility =View.GONE
                            if (resource.data != null){
                                if(resource.data!!.code() == 400){
                                    val errorJsonString: String? = resource.data!!.errorBody()?.string()
                                    showShortToast(
                                        this@EmployeeDiscountActivity,
                                        "" + JSONObject(errorJsonString).getString("message")
                                    )
                                }
                            }
                            if (resource.data != null &&resource.data!!.code() == 200){
                                // A true body returns emp_discount_cancelled to the caller; a
                                // false body leaves the screen as it is.
                                if (resource.data!!.body()!!){
                                    val data = Intent()
                                    data.putExtra("emp_discount_cancelled",true)
                                    this@EmployeeDiscountActivity.setResult(Activity.RESULT_OK, data)
                                    this@EmployeeDiscountActivity.finish()
                                }
                            }

                        }
                        Status.LOADING -> {
                            loading.visibility =View.VISIBLE
                        }
                        Status.ERROR -> {
                            loading.visibility =View.GONE
                            showShortToast(this@EmployeeDiscountActivity, "" + it.message)
                        }
                    }
                }
            }
        })
    }

    /**
     * Fills the bottom sheet's list and is called only from getTenure on a non-empty 200 response.
     */
    fun showTenureList(tenureList: List<TenureResponse>) {
        tenuresListAdapter.addTenureOptions(tenureList)
    }


    /**
     * The tenure request carries only the tapped item, while selectedProducts keeps growing. For
     * example, tapping A, then B, then A leaves selectedProducts as [A, B], and the last tenure
     * request carries [A].
     */
    override fun onEmpProductSelection(itemId: String?, selected: Boolean, position: Int) {
       var tenureRequest=TenureRequest()
        tenureRequest.itemId = ArrayList()
        if (itemId != null) {
            (tenureRequest.itemId as MutableList<String>).add(itemId)
        }
        // A repeated tap adds nothing to the list, but productSelected still runs for that id each
        // time. The !! requires the adapter to pass a non-null id.
        if (!(selectedProducts.contains(itemId)))
            selectedProducts.add(itemId!!)
        empDiscountProductListAdapter.productSelected(itemId!!)
        savedIDs.item_id =selectedProducts
        empScrollView.post(object :Runnable{
            override fun run() {
                empScrollView.fullScroll(View.FOCUS_DOWN)
            }
        })
        // Any tap makes Done visible, in either mode.
        btnDone.visibility =View.VISIBLE
        // Tenures are fetched only in installment mode. Each tap issues a new request and
        // registers a new observer on this activity.
        if(tvPayments.tag == getString(R.string.monthly_installment)){
            tvTenure.visibility =View.VISIBLE
            var token: String =
                SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val BearerToken = "bearer $token"
            var city: String =
                SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            getTenure(BearerToken,city,tenureRequest)

        }

    }

    override fun getSelectedTenure(tenureOption: TenureResponse, position: Int) {
        // The label is what the user sees, and the value kept in the tag is what
        // callEmpMonthlyDiscountAPI parses into the request.
        tvTenure.setText(tenureOption.tenureLabel)
        tvTenure.setTag(tenureOption.tenureValue)
        tenureChoosed=true
        btnDone.visibility =View.VISIBLE
        // Collapsing the sheet also fires the sheet callback, which hides the dim background.
        bottomSheetTenure.state = BottomSheetBehavior.STATE_COLLAPSED
    }



}
