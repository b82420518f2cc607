/*
 * Shows the installment tenures an eligible customer can choose for the products in the current
 * cart quote and saves the chosen tenure as a monthly employee discount. Arguments are read in
 * onCreate. onViewCreated builds the view models and, only when eligible, sets up a two-column
 * tenure grid, picks Done or Cancel from the plan already selected, and requests tenures for every
 * product's quote item id. The adapter reports a tap through getSelectedTenure, which records the
 * tenure value that Done later sends. Cancel calls the checkout-return endpoint and finishes the
 * activity. Every network call runs only when cartQuoteIdTakamol is set in shared preferences;
 * when it is null, nothing is sent.
 */
package com.solsato.mystore.ui.fragments.eds

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.solsato.mystore.R
import com.solsato.mystore.databinding.FragmentInstallmentListBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.checkout.saveEDSProdDeatils
import com.solsato.mystore.network.model.takamol.eds.EmpDiscountRequestTakamol
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.network.model.takamol.eds.TenureList
import com.solsato.mystore.network.model.takamol.eds.TenureRequestTakamol
import com.solsato.mystore.ui.adapter.empdiscount.SelectedTenureOption
import com.solsato.mystore.ui.adapter.empdiscount.TenuresListAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.SharedViewModel
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.ui.viewmodel.empdiscount.EmpDiscountViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import com.solsato.mystore.utils.onSuccessServerError

/**
 * A fragment representing a list of Items.
 */
class InstallmentFragment : Fragment(), SelectedTenureOption {
    private var columnCount = 1
    /**
     * Must be non-null whenever isEligible is true, because onMonthlyInstallmentClicked
     * dereferences it with !! during onViewCreated.
     */
    private var products: ArrayList<Product>? = null
    /**
     * Gates all view setup: when false, the list, both buttons and their listeners are never
     * configured and no tenure request is made.
     */
    private var isEligible = false
    /**
     * Set only by getSelectedTenure; Done shows a toast instead of saving until it is true.
     */
    private var tenureChoosed = false
    private lateinit var binding: FragmentInstallmentListBinding
    private lateinit var viewModel: EmpDiscountViewModel
    private lateinit var viewModelCheckout: CheckOutViewModel
    private lateinit var tenuresListAdapter: TenuresListAdapter
    /**
     * The value "installment" means a plan is already applied, which switches the screen into
     * cancel mode.
     */
    private var selectedPlan: String? = ""
    /**
     * Copied from the tapped TenureList; if that option carries null, callEmpMonthlyDiscountAPI
     * sends no request.
     */
    private var tenureValue: Int? = 0
    /**
     * Scoped to the activity, so the values sent on a successful save are visible to anything else
     * observing it in the same activity.
     */
    private lateinit var model: SharedViewModel
    val savedIDs = saveEDSProdDeatils()

    /**
     * Quote item ids of all products without repeats, sent as quoteItemUuid when saving; as a
     * field it keeps its contents if the view is recreated.
     */
    val selectedProducts = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            columnCount = it.getInt(ARG_COLUMN_COUNT)
            // The as? cast leaves products null if the stored value is not an ArrayList.
            products = it.getSerializable(ARG_PRODUCTS) as? ArrayList<Product>
            isEligible = it.getBoolean(IS_ELIGIBLE)
            selectedPlan = it.getString(SELECTED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInstallmentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        // Built with the fragment as owner, unlike the shared model above, so it lives only as
        // long as this fragment.
        viewModel = ViewModelProvider(
            this, ViewModelFactory(
                ApiHelper(RetrofitBuilder.apiService)
            )
        )[EmpDiscountViewModel::class.java]
        viewModelCheckout = ViewModelProvider(
            this, ViewModelFactory(
                ApiHelper(RetrofitBuilder.apiService)
            )
        )[CheckOutViewModel::class.java]
        if (isEligible ){
            val layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            binding.list.layoutManager = layoutManager
            // Starts empty and is filled by showTenureList after getTenure succeeds; this fragment
            // is passed as the tap callback.
            tenuresListAdapter = TenuresListAdapter(requireContext(),this, arrayListOf())
            binding.list.adapter = tenuresListAdapter
            // Null, empty or any other plan name is treated as a new selection: Done is shown and
            // tenures can be tapped. Only "installment" shows Cancel and locks the list.
            if (selectedPlan.isNullOrEmpty() || selectedPlan != "installment") {
                binding.btnDone.visibility = View.VISIBLE
                binding.btnCancel.visibility = View.GONE
                tenuresListAdapter.isClickable(true)
            } else {
                binding.btnDone.visibility = View.GONE
                binding.btnCancel.visibility = View.VISIBLE
                tenuresListAdapter.isClickable(false)
            }

            // Tenures are requested immediately on every view creation, not on a user action.
            onMonthlyInstallmentClicked()
            binding.btnCancel.setOnClickListener {
                callPaymentReturnCustomer()
            }
            binding.btnDone.setOnClickListener {
                if (tenureChoosed) {
                    // If no product ids were collected, Done does nothing, with no message.
                    if(selectedProducts.size>0) {
                        callEmpMonthlyDiscountAPI()
                    }
                } else
                    requireActivity().showShortToast(getString(R.string.choose_your_tenure))
            }
        }

    }

    private fun cancelEDSAPI(token: String) {
        viewModel.cancelEmpDiscount(token).observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.loading.visibility = View.GONE
                        resource.data?.let { response ->
                            if(response.code() == 200) {
                                if(response.body()!!){
                                    val resultIntent = Intent()
                                    resultIntent.putExtra("emp_discount_cancelled", true)
                                    requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                                    requireActivity().finish()
                                }
                            }
                        }
                    }
                    Status.LOADING -> {
                        binding.loading.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {

                    }
                }
            }
        }
    }

    private fun cancelEDSGuestAPI(quoteID: String) {
        viewModel.cancelEmpDiscountGuest(quoteID).observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.loading.visibility = View.GONE
                        resource.data?.let { response ->
                            if(response.code() == 200) {
                                if(response.body()!!){
                                    val resultIntent = Intent()
                                    resultIntent.putExtra("emp_discount_cancelled", true)
                                    requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                                    requireActivity().finish()
                                }
                            }
                        }
                    }
                    Status.LOADING -> {
                        binding.loading.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {

                    }
                }
            }
        }
    }

    /**
     * The return endpoint's response wraps a boolean flag. Only true sets RESULT_OK with the
     * "emp_discount_cancelled" extra and finishes the activity. A false flag or missing body
     * leaves the screen open with the spinner hidden.
     */
    private fun callPaymentReturnCustomer() {
        SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol?.let {
            viewModelCheckout.callCheckoutReturnTakamol(it)
                .observe(viewLifecycleOwner) { resource ->
                    resource?.let {
                        when (it.status) {
                            Status.SUCCESS -> {
                                binding.loading.visibility = View.GONE
                                it.data?.let { response ->
                                    response.body()?.let {
                                        if (it.body) {
                                            val resultIntent = Intent()
                                            resultIntent.putExtra(
                                                "emp_discount_cancelled", true
                                            )
                                            requireActivity().setResult(
                                                Activity.RESULT_OK, resultIntent
                                            )
                                            requireActivity().finish()
                                        }

                                    }
                                }
                            }
                            Status.ERROR -> {
                                binding.loading.visibility = View.GONE
                            }
                            Status.LOADING -> {
                                binding.loading.visibility = View.VISIBLE
                            }
                        }
                    }
                }
        }
    }


    companion object {
        const val ARG_COLUMN_COUNT = "column-count"
        private const val ARG_PRODUCTS = "products"
        private const val IS_ELIGIBLE = "eligible"
        private const val SELECTED = "selected"

        /**
         * Packs the four values into the arguments bundle so onCreate can restore them after the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(
            columnCount: Int,
            products: ArrayList<Product>?,
            isInstallmentEligible: Boolean,
            selectedPlan: String?,
        ) =
            InstallmentFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                    putSerializable(ARG_PRODUCTS, products)
                    putBoolean(IS_ELIGIBLE, isInstallmentEligible)
                    putString(SELECTED, selectedPlan)
                }
            }

    }

    /**
     * installment is always true here; the unwrapped tenure is passed on so the success handler
     * can report it as text.
     */
    private fun callEmpMonthlyDiscountAPI() {
        val modifyRequest = EmpDiscountRequestTakamol()
        modifyRequest.quoteItemUuid = selectedProducts
        modifyRequest.installment = true
        modifyRequest.tenureValue = tenureValue
        tenureValue?.let {
            saveMonthlyEmpDis(it, modifyRequest)
        }

    }

    // Collects the quote item ids of all products and requests the available tenures for them
    fun onMonthlyInstallmentClicked() {
        val products: ArrayList<Product> = this.products!!
        val selectAllRequest = TenureRequestTakamol()

        // Replaced with a fresh list on each call, so the request carries only this pass's ids;
        // the cast below relies on ArrayList being mutable.
        selectAllRequest.quoteItemUuid = ArrayList()
        for (i in products.indices) {
            // Null ids are left out of the tenure request but still reach selectedProducts as "".
            // For ids [a, null, a, null]: the request gets [a, a], while selectedProducts gets [a,
            // "", ""], because contains(null) never matches the stored "".
            if (products[i].quoteItemUuid != null) {
                (selectAllRequest.quoteItemUuid as MutableList<String>).add(products[i].quoteItemUuid ?: "")
            }
            if (!selectedProducts.contains(products[i].quoteItemUuid)) {
                selectedProducts.add(products[i].quoteItemUuid ?: "")
            }
            // Assigned on each loop pass, so item_id ends up set to selectedProducts after the
            // last product.
            savedIDs.item_id = selectedProducts
        }
        getTenure(selectAllRequest)
    }

    private fun getTenure(tenureRequest: TenureRequestTakamol) {
        SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol?.let {
            viewModel.getTenureTakamol(it, tenureRequest)
                .observe(viewLifecycleOwner) { response ->
                    response?.let {
                        when (it.status) {
                            Status.SUCCESS -> {
                                binding.loading.visibility = View.GONE
                                // Requires both HTTP 200 and a non-null tenure list. Otherwise the
                                // empty state is shown and the response is handed to
                                // onSuccessServerError.
                                if (it.data?.code() == 200 && it.data?.body()?.body?.tenureList != null) {
                                    showViews()
                                    showTenureList(it.data?.body()?.body?.tenureList ?: ArrayList())
                                } else {
                                    hideViews()
                                    onSuccessServerError(null, requireActivity(), it)
                                }
                            }
                            // A failed call shows the empty state without a message.
                            Status.ERROR -> {
                                binding.loading.visibility = View.GONE
                                hideViews()
                            }
                            Status.LOADING -> {
                                binding.loading.visibility = View.VISIBLE
                            }
                        }
                    }
                }
        }
    }

    /**
     * group2 and consEmptyInstallment are always toggled together, so exactly one of list or empty
     * state is visible after a response.
     */
    private fun showViews() {
        binding.group2.visibility = View.VISIBLE
        binding.consEmptyInstallment.visibility = View.GONE
    }

    private fun hideViews() {
        binding.group2.visibility = View.GONE
        binding.consEmptyInstallment.visibility = View.VISIBLE
    }

    private fun showTenureList(tenureList: List<TenureList>) {
        // Hands the list to the adapter, which renders it in the grid set up in onViewCreated.
        tenuresListAdapter.addTenureOptions(tenureList)
    }

    private fun saveMonthlyEmpDis(
        tenure:Int, empDiscountMonthlyRequest: EmpDiscountRequestTakamol
    ) {
        SharedPrefrenceManager.sharedPrefInstance.cartQuoteIdTakamol?.let {
            viewModel.saveMonthlyEmpDisTakamol(it, empDiscountMonthlyRequest)
                .observe(viewLifecycleOwner, { response ->
                    response?.let {
                        when (it.status) {
                            Status.SUCCESS -> {
                                binding.loading.visibility = View.GONE
                                it.data?.let { it1 ->
                                    when (it1.code()) {
                                        200 -> {
                                             // Only a 200 response reaches this line. It publishes
                                             // true, the tenure as text (e.g. 12 becomes "12") and
                                             // "not_applicable" to the shared model; this fragment
                                             // does not close itself.
                                             model.sendValues(true, tenure.toString(),"not_applicable")
                                        }
                                    }
                                }
                            }
                            Status.ERROR -> {
                                binding.loading.visibility = View.GONE
                            }
                            Status.LOADING -> {
                                binding.loading.visibility = View.VISIBLE
                            }
                        }
                    }
                })
        }
    }

    /**
     * Adapter callback: shows Done even if cancel mode hid it, and ignores position.
     */
    override fun getSelectedTenure(tenureOption: TenureList, position: Int) {
        binding.btnDone.visibility = View.VISIBLE
        tenureChoosed = true
        this.tenureValue = tenureOption.tenureValue
    }

    fun navigateBackToActivity() {
        requireActivity().supportFragmentManager.popBackStack()
    }
}
