/*
 * Shows the products eligible for employee discount in a grid, and lets the user pick items to
 * discount or cancel a discount that is already applied. newInstance packs the column count, the
 * product list, the eligibility flag and the selected plan into the arguments, and onCreate reads
 * them back. onViewCreated then picks between the empty state and the list, creates the view
 * models and sets up Done or Cancel depending on the plan. Adapter taps come back through
 * onEmpProductSelection, which collects item UUIDs in selectedProducts. Done sends them through
 * saveMonthlyEmpDis, and outcomes reach the activity-scoped SharedViewModel via sendValues.
 */
package com.solsato.mystore.ui.fragments.eds

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.solsato.mystore.databinding.FragmentDiscountListBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.checkout.saveEDSProdDeatils
import com.solsato.mystore.network.model.takamol.eds.EmpDiscountRequestTakamol
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.network.model.takamol.eds.TenureRequestTakamol
import com.solsato.mystore.ui.adapter.empdiscount.EmpDiscountProductListAdapter
import com.solsato.mystore.ui.adapter.empdiscount.OnEmpProductSelection
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.SharedViewModel
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.ui.viewmodel.empdiscount.EmpDiscountViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status

/**
 * A fragment representing a list of Items.
 */
class DiscountFragment : Fragment(), OnEmpProductSelection {

    /**
     * Assigned in onCreateView, so every use of it, including the observers below, must come after
     * the view exists.
     */
    private lateinit var binding: FragmentDiscountListBinding
    /**
     * Scoped to the activity rather than this fragment, so the sendValues calls below reach other
     * screens of the same activity.
     */
    private lateinit var model: SharedViewModel
    private lateinit var viewModel: EmpDiscountViewModel
    private lateinit var viewModelCheckout: CheckOutViewModel
    private var columnCount = 1
    /**
     * Null when the argument is missing or is not an ArrayList; the adapter then receives an empty
     * list instead.
     */
    private var products: ArrayList<Product>? = null
    private var isEligible: Boolean = false
    /**
     * Only the exact value "employee_discount" switches the screen into the cancel flow; null, ""
     * or any other value gives the selection flow.
     */
    private var selectedPlan : String? = ""
    private lateinit var empDiscountProductListAdapter: EmpDiscountProductListAdapter
    /**
     * Each selection assigns selectedProducts to its item_id.
     */
    val savedIDs = saveEDSProdDeatils()
    /**
     * Quote item UUIDs the user has picked, without duplicates. Nothing here removes entries, and
     * callDiscountApi sends the whole list.
     */
    val selectedProducts = arrayListOf<String>()

    companion object {

        // Bundle keys shared by newInstance, which writes them, and onCreate, which reads them
        // back.
        const val ARG_COLUMN_COUNT = "column-count"
        private const val ARG_PRODUCTS = "products"
        private const val IS_ELIGIBLE = "eligible"
        private const val SELECTED = "selected"

        // The product list goes in as a Serializable and onCreate casts it back to
        // ArrayList<Product>.
        @JvmStatic
        fun newInstance(columnCount: Int, products : ArrayList<Product>, isDiscounteligible : Boolean, selectedPlan: String?) =
            DiscountFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                    putSerializable(ARG_PRODUCTS, products)
                    putBoolean(IS_ELIGIBLE, isDiscounteligible)
                    putString(SELECTED,selectedPlan)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the defaults stay: one column, no products, not eligible and
        // selectedPlan "", which gives the empty-state screen.
        arguments?.let {
            columnCount = it.getInt(ARG_COLUMN_COUNT)
            // A safe cast, so a missing value or a value of another type yields null rather than
            // throwing.
            products = it.getSerializable(ARG_PRODUCTS) as? ArrayList<Product>
            isEligible = it.getBoolean(IS_ELIGIBLE)
            selectedPlan = it.getString(SELECTED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiscountListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Not eligible shows only the empty-state layout; in that case the adapter and the button
        // listeners below are never set up.
        if (!isEligible) {
            binding.group2.visibility = GONE
            binding.consEmptyDiscount.visibility = VISIBLE
        } else {
            binding.group2.visibility = VISIBLE
            binding.consEmptyDiscount.visibility = GONE
        }
        // The shared model comes from the activity, while the two API-backed models use this
        // fragment as owner and a factory wrapping the Retrofit service.
        model = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        viewModel = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService)))[EmpDiscountViewModel::class.java]
        viewModelCheckout = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[CheckOutViewModel::class.java]
        // The adapter is created only here, so onEmpProductSelection depends on the adapter
        // existing and is reached only through its callbacks.
        if (isEligible) {
            // Set the adapter
            empDiscountProductListAdapter = EmpDiscountProductListAdapter(
                requireContext(),
                products ?: arrayListOf(),
                this
            )
            with(binding.list) {
                // The grid always has two vertical columns, whatever value columnCount holds.
                layoutManager = GridLayoutManager(requireContext(),2, GridLayoutManager.VERTICAL, false)
                adapter = empDiscountProductListAdapter
            }
            // For example, selectedPlan "employee_discount" means the discount is already applied:
            // Done is hidden, Cancel is shown and the items cannot be tapped. A plan of
            // "installment" shows Done and makes the items clickable.
            if(!selectedPlan.isNullOrEmpty() && selectedPlan == "employee_discount"){
                // Emp Discount Flow
                binding.btnDone.visibility = GONE
                binding.btnCancel.visibility= VISIBLE
                empDiscountProductListAdapter.isClickable(false)
            }else{
                binding.btnDone.visibility = VISIBLE
                binding.btnCancel.visibility= GONE
                empDiscountProductListAdapter.isClickable(true)
            }
            // Cancel goes through the checkout-return call, not through cancelEDSAPI or
            // cancelEDSGuestAPI.
            binding.btnCancel.setOnClickListener {
                callPaymentReturnCustomer()
            }
            binding.btnDone.setOnClickListener {
                callDiscountApi()
            }
        }
    }

    /**
     * Does nothing when no cart quote id is stored. Otherwise it asks the checkout model to return
     * the quote and reports "emp_discount_cancelled" through the shared model.
     */
    private fun callPaymentReturnCustomer() {
        SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol?.let {
            viewModelCheckout.callCheckoutReturnTakamol(
                it
            ).observe(viewLifecycleOwner){
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            binding.loading.visibility = GONE
                            // A null response, a null body or false all skip the signal; the
                            // loading indicator is hidden in every case.
                            if(it.data?.body()?.body == true){
                                model.sendValues(false,"","emp_discount_cancelled")
                            }
                        }
                        Status.ERROR -> {
                            binding.loading.visibility = GONE
                        }
                        Status.LOADING -> {
                            binding.loading.visibility = VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * When the response has code 200 and its body is true, it closes the activity with RESULT_OK
     * and the extra emp_discount_cancelled=true. Statuses other than SUCCESS and LOADING fall into
     * the empty else branch.
     */
    private fun cancelEDSAPI(token : String?) {
        viewModel.cancelEmpDiscount(token).observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.loading.visibility = GONE
                        if(it.data?.code() == 200){
                            if(it.data.body()!!){
                                val returnIntent = Intent()
                                returnIntent.putExtra("emp_discount_cancelled",true)
                                requireActivity().setResult(Activity.RESULT_OK,returnIntent)
                                requireActivity().finish()
                            }
                        }
                    }
                    Status.LOADING -> {
                        binding.loading.visibility = VISIBLE
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Same result handling as cancelEDSAPI, but the request is keyed by a quote id instead of a
     * token.
     */
    private fun cancelEDSGuestAPI(quoteID : String?) {
        viewModel.cancelEmpDiscountGuest(quoteID).observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.loading.visibility = GONE
                        if(it.data?.code() == 200){
                            if(it.data.body()!!){
                                val returnIntent = Intent()
                                returnIntent.putExtra("emp_discount_cancelled",true)
                                requireActivity().setResult(Activity.RESULT_OK,returnIntent)
                                requireActivity().finish()
                            }
                        }
                    }
                    Status.LOADING -> {
                        binding.loading.visibility = VISIBLE
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Builds a non-installment request from every UUID picked so far and passes tenure 0.
     */
    private fun callDiscountApi() {
        val obj = EmpDiscountRequestTakamol()
        obj.quoteItemUuid = selectedProducts
        obj.installment = false
        saveMonthlyEmpDis(0,obj)
    }

    /**
     * Needs a stored cart quote id, otherwise no request is sent. A 200 response tells the shared
     * model "normal_employee_discount", while other codes only hide the loading indicator.
     */
    private fun saveMonthlyEmpDis(tenure: Int, tenureRequest: EmpDiscountRequestTakamol) {
        SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol?.let {
            // This observer is tied to the fragment view's lifecycle.
            viewModel.saveMonthlyEmpDisTakamol(it,tenureRequest).observe(viewLifecycleOwner){
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            binding.loading.visibility = GONE
                            if(it.data?.code() == 200){
                                model.sendValues(false,"","normal_employee_discount")
                            }
                        }
                        Status.ERROR -> {
                            binding.loading.visibility = GONE
                        }
                        Status.LOADING -> {
                            binding.loading.visibility = VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the tapped UUID once and tells the adapter which item was picked. It also reveals Done,
     * including in the employee_discount flow where Done started hidden.
     */
    override fun onEmpProductSelection(itemUUID: String?, selected: Boolean, position: Int) {
        val obj = TenureRequestTakamol()
        obj.quoteItemUuid = arrayListOf()
        itemUUID?.let { (obj.quoteItemUuid as MutableList<String>).add(it) }
        // For example, tapping A, then B, then A again leaves selectedProducts as [A, B].
        if(!selectedProducts.contains(itemUUID))
            selectedProducts.add(itemUUID!!)
        empDiscountProductListAdapter.productSelected(itemUUID!!)
        savedIDs.item_id = selectedProducts
        binding.btnDone.visibility = VISIBLE
    }
}
