/*
 * Shows the products of an order passed in the fragment arguments and walks the user through two
 * server checks before moving to the next returns step. The adapter reports the chosen serial and
 * its row through sendSerialDTO, which fills mserialDTO and adapterPosition. Only once those are
 * set does the return button send a reason check; an HTTP 200 reply triggers a disclaimer lookup.
 * A disclaimer message opens a dialog whose confirm action asks HomeActivity to show step 3 with
 * the same Body and serial. onCreateView must run setupUI first, so the adapter and viewModel
 * exist before onViewCreated fills the list.
 */
package com.solsato.mystore.ui.fragments.orderlist

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsato.mystore.R
import com.solsato.mystore.databinding.FragmentReturnsListBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.Product
import com.solsato.mystore.network.model.ReasonDisclaimerCheck
import com.solsato.mystore.network.model.ReturnReasonCheck
import com.solsato.mystore.network.model.takamol.Body
import com.solsato.mystore.network.model.takamol.ReservationDetail
import com.solsato.mystore.network.model.takamol.Serials
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.orderlist.ReturnsListAdapterStep2
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.orderlist.OrderListViewModel
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import kotlin.properties.Delegates

/**
 * Receives row selections from ReturnsListAdapterStep2 through OnclickInterface, with this
 * fragment passed as the listener in setupUI.
 */
class ReturnsListFragmentStep2 : Fragment(), ReturnsListAdapterStep2.OnclickInterface {

    private val TAG = "ReturnsListFragmentStep"
    private lateinit var viewModel: OrderListViewModel
    private lateinit var binding: FragmentReturnsListBinding
    private lateinit var returnsListAdapter: ReturnsListAdapterStep2
    private var masterList: ArrayList<ReservationDetail> = arrayListOf()
    private var orderNumber: String? = null
    /**
     * Delegates.notNull throws if read before it is assigned; sendSerialDTO sets it together with
     * mserialDTO, so the isInitialized guard on the button also covers it.
     */
    private var adapterPosition by Delegates.notNull<Int>()
    /**
     * Set only in sendSerialDTO; it is both the serial sent for checks and the one handed to step
     * 3.
     */
    private lateinit var mserialDTO: Serials

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReturnsListBinding.inflate(inflater, container, false)
        // Runs before onViewCreated, which relies on returnsListAdapter and viewModel being ready.
        setupUI(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = this.arguments
        // The arguments must hold a Serializable Body under "body"; missing arguments make the !!
        // throw.
        val body = bundle!!.getSerializable("body") as Body
        showReturnsList(body.products, body)

        binding.btReturn.setOnClickListener {
            // Ignores taps until the adapter has reported a selection.
            if (!::mserialDTO.isInitialized) return@setOnClickListener
            val listProducts = arrayListOf<Product>()
            val productModel = Product()
            // adapterPosition indexes body.products, so the adapter row order must match this
            // list; the element is cast to the eds Product type.
            val products =
                body.products[adapterPosition] as com.solsato.mystore.network.model.takamol.eds.Product
            productModel.manufacturer = products.manufacturer
            productModel.uuid = products.uuid
            // The request carries only the one selected serial, wrapped in a single-item list.
            productModel.serials = listOf(mserialDTO)
            listProducts.add(productModel)

            val returnReasonCheck = ReturnReasonCheck(body.orderUuid, listProducts)
            val bundle = this.arguments
            val result = bundle!!.getSerializable("body") as Body
            callVerificationApi(result, mserialDTO, returnReasonCheck)
        }
    }

    private fun callVerificationApi(
        returnedBody: Body,
        mserialDTO: Serials,
        returnReasonCheck: ReturnReasonCheck
    ) {
        // The returned LiveData goes LOADING, then SUCCESS or ERROR; only SUCCESS with a response
        // code of exactly 200 moves on.
        viewModel.checkForValidation(returnReasonCheck).observe(viewLifecycleOwner, {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.loading?.visibility = View.GONE
                        val list = resource.data
                        // resource.data is a response whose code() is checked; any other code,
                        // including other 2xx values such as 201, shows the rejection toast.
                        if (list != null && list.code() == 200) {
                            callDisclaimerApi(returnedBody, mserialDTO)
                        } else {
                            Toast.makeText(
                                activity,
                                "Selected Return Reason is Not Accepted",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    Status.ERROR -> {
                        binding.loading?.visibility = View.GONE
                        Toast.makeText(activity, it.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                    Status.LOADING -> {
                        binding.loading?.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun callDisclaimerApi(body: Body, mserialDTO: Serials) {
        // Uses the same adapterPosition as the click handler, so the product here matches the one
        // that was validated.
        val products =
            body.products[adapterPosition] as com.solsato.mystore.network.model.takamol.eds.Product
        // Becomes null if either the serial's reasonUuid or the product's manufacturer is null,
        // and is passed to checkForDisclaimer as it is.
        val disclaimerCheck =
            mserialDTO.selectedOptions?.reasonUuid?.let {
                products.manufacturer?.let { manufacturer ->
                    ReasonDisclaimerCheck(
                        manufacturer,
                        it
                    )
                }
            }

        viewModel.checkForDisclaimer(disclaimerCheck).observe(viewLifecycleOwner, {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.loading?.visibility = View.GONE
                        val list = resource.data
                        // If the parsed body or its disclaimerMessage is null, no dialog opens and
                        // the flow stops without a toast.
                        if (list != null && list.code() == 200) {
                            list.body()?.let { model ->
                                model.body?.disclaimerMessage?.let { disclaimer ->
                                    callAlert(disclaimer)
                                }
                            }
                        } else {
                            Toast.makeText(
                                activity,
                                "Disclaimer Message Not Found",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    Status.ERROR -> {
                        binding.loading?.visibility = View.GONE
                        Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                    }
                    Status.LOADING -> {
                        binding.loading.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun callAlert(disclaimer: String) {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.let {
            val dialogTitle = resources.getString(R.string.disclaimer)
            AlertMessagesManager.showDisclaimerMessage(
                it,
                disclaimer,
                dialogTitle
            ) {
                // Runs when the disclaimer dialog's action fires; it reads Body again from the
                // arguments and hands it, with the current mserialDTO, to step 3.
                val bundle = this.arguments
                val result = bundle!!.getSerializable("body") as Body
                (activity as HomeActivity).showReturnsListFragmentStep3(
                    result,
                    mserialDTO
                )
            }
        }
    }

    private fun setupUI(binding: FragmentReturnsListBinding) {
        binding.tvBack.setOnClickListener {
            (activity as HomeActivity).backToOrderTypesFragment()
        }
        // Rows are stacked vertically in normal order; the adapter starts empty and is filled
        // later by showReturnsList.
        binding.returnsListRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.returnsListRecyclerView.setHasFixedSize(true)
        returnsListAdapter = ReturnsListAdapterStep2(
            requireContext(),
            arrayListOf(),
            this
        )
        binding.returnsListRecyclerView.adapter = returnsListAdapter
        setupViewModel(binding)
    }

    /**
     * When the fragment is shown again after being hidden, the list is passed to the adapter again
     * from the arguments Body.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val bundle = this.arguments
            val result = bundle!!.getSerializable("body") as Body
            showReturnsList(result.products, result)
        }
    }

    private fun setupViewModel(binding: FragmentReturnsListBinding) {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(OrderListViewModel::class.java)
        // The shared layout's button is relabelled with the "next" string for this step.
        binding.btReturn.text = activity?.resources?.getString(R.string.next)
    }

    private fun showReturnsList(returnsList: ArrayList<com.solsato.mystore.network.model.takamol.eds.Product>?, result: Body) {
        // A null product list leaves the adapter unchanged.
        if (returnsList != null) {
            returnsListAdapter.addReturnsList(returnsList, result)
        }
    }

    /**
     * The adapter calls this for each selection; a later call overwrites both the serial and the
     * row index.
     */
    override fun sendSerialDTO(serials: Serials, bindingAdapterPosition: Int) {
        mserialDTO = serials
        adapterPosition = bindingAdapterPosition
        Log.d(TAG, "sendSerialDTO: $mserialDTO")
    }
}
