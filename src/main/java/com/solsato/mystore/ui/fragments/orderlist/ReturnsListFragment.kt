/*
 * Loads the signed-in customer's return requests in one unpaged call, using the customer bearer
 * token, and switches between the list and an empty view. The spinner follows the request status.
 * Rows are shown only for a 200 that carries a non-empty returnsList; an empty or missing list and
 * a 400 both show the empty view. The buttons hand off either to HomeActivity or to a web page.
 */
package com.solsato.mystore.ui.fragments.orderlist

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.databinding.FragmentReturnsListBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.orderlist.ReturnsListAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.orderlist.ReturnRefundDetailViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject

/**
 * The signed-in customer's return requests, held by HomeActivity. The list is fetched each time
 * the screen is shown; each row opens RefundDetailsActivity. The return button opens the shop's
 * return page, as an order's return button does.
 */
class ReturnsListFragment : Fragment() {
    private lateinit var binding: FragmentReturnsListBinding
    private lateinit var viewModel: ReturnRefundDetailViewModel
    private lateinit var returnsListAdapter: ReturnsListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReturnsListBinding.inflate(inflater, container, false)
        setupUI()
        setupViewModel()
        return binding.root
    }

    /**
     * Nothing loads in onCreateView; the list is fetched again each time the fragment goes from
     * hidden to shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getReturnsList()
        }
    }

    private fun setupUI() {
        // The host must be a HomeActivity, or this cast throws ClassCastException.
        binding.tvBack.setOnClickListener {
            (activity as HomeActivity).backToOrderTypesFragment()
        }
        binding.btReturn.setOnClickListener {
            // Only the stored value "default" maps to en; any other value maps to ar.
            val lang = if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == "default") "en" else "ar"
            // ACTION_VIEW lets the system pick an app to open the page, with the language segment
            // chosen above.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/$lang/my/order/return/list")))
        }
        binding.returnsListRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.returnsListRecyclerView.setHasFixedSize(true)
        // The adapter starts with an empty list and gets rows only from a 200 that carries
        // returns.
        returnsListAdapter = ReturnsListAdapter(requireContext(), ArrayList())
        binding.returnsListRecyclerView.adapter = returnsListAdapter
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[ReturnRefundDetailViewModel::class.java]
    }

    private fun getReturnsList() {
        val token = "bearer ${SharedPrefrenceManager.sharedPrefInstance.customerAccessToken}"
        viewModel.getCustomerReplacementList(token).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.loading.visibility = View.GONE
                    // Only 200 and 400 are handled, and any other code just leaves the spinner
                    // hidden.
                    when (resource.data!!.code()) {
                        200 -> {
                            // The returns come in the first element of the list.
                            val returns = resource.data!!.body()?.firstOrNull()?.returnsList
                            // isNullOrEmpty treats a null body, an empty outer list, a null
                            // returnsList and an empty one alike.
                            if (returns.isNullOrEmpty()) {
                                showEmptyReturns()
                            } else {
                                binding.llEmptyReturn.visibility = View.GONE
                                binding.returnsListRecyclerView.visibility = View.VISIBLE
                                returnsListAdapter.addReturnsList(returns)
                            }
                        }
                        400 -> {
                            showEmptyReturns()
                            // The toast shows the message field of the JSON error body.
                            requireContext().showShortToast(
                                "" + JSONObject(resource.data!!.errorBody()?.string()!!).getString("message")
                            )
                        }
                    }
                }
                // A transport error only hides the spinner, and the rows or empty view from an
                // earlier load stay as they were.
                Status.ERROR -> {
                    binding.loading.visibility = View.GONE
                }
                Status.LOADING -> {
                    binding.loading.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only the list and the empty view are switched here; the spinner is handled by the status
     * branches.
     */
    private fun showEmptyReturns() {
        binding.llEmptyReturn.visibility = View.VISIBLE
        binding.returnsListRecyclerView.visibility = View.GONE
    }
}
