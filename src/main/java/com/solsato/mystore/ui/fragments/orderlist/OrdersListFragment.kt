/*
 * Pages through the signed-in customer's orders. Each request sends the view model's pageNo as
 * current_page, with the customer token under a "bearer " prefix. pageNo, orderList and
 * totalCountOrders are shared by the scroll listener and the response handler: the listener raises
 * the page while fewer orders are held than the total, and the handler fills the list and rolls
 * the page back when a later page fails. setupUI must run before any response arrives, because the
 * handler uses the adapter that setupUI creates.
 */
package com.solsato.mystore.ui.fragments.orderlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.databinding.FragmentOrdersListBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.ordersAPI.OrderListItem
import com.solsato.mystore.ui.adapter.orderlist.OrdersListAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.orderlist.OrderListViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject

/**
 * The signed-in customer's orders, shown by HomeActivity from the order types screen. The list
 * reloads from page 1 each time the screen is shown, and the next page is asked for when the list
 * is scrolled to its end, until all total_count orders are held. Each row opens the order's
 * details.
 */
class OrdersListFragment : Fragment() {
    private lateinit var binding: FragmentOrdersListBinding
    private lateinit var viewModel: OrderListViewModel
    private lateinit var orderListAdapter: OrdersListAdapter
    /**
     * Every page received since page 1, handed whole to the adapter after each page.
     */
    private var orderList = ArrayList<OrderListItem>()
    /**
     * Holds the server's total_count from the latest 200. It stays 0 until then, so no page beyond
     * the first is asked for before one arrives.
     */
    private var totalCountOrders = 0

    /**
     * Builds the views and the view model but fetches nothing; the first request comes from
     * onHiddenChanged when the fragment is shown.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrdersListBinding.inflate(inflater, container, false)
        setupUI()
        setupViewModel()
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.pageNo = 1
            getOrderListAPI()
        }
    }

    private fun setupUI() {
        binding.orderListRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.orderListRecyclerView.setHasFixedSize(true)
        orderListAdapter = OrdersListAdapter(requireContext(), ArrayList())
        binding.orderListRecyclerView.adapter = orderListAdapter
        binding.orderListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // One request per time the list comes to rest at its end, while orders are left.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE
                    && orderList.size < totalCountOrders
                ) {
                    // pageNo is raised before the call, so the request asks for the next page; for
                    // example, with 10 of 25 orders held, it goes from 1 to 2.
                    viewModel.pageNo++
                    getOrderListAPI()
                }
            }
        })
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[OrderListViewModel::class.java]
    }

    private fun getOrderListAPI() {
        val paginationQuery = HashMap<String, String>()
        paginationQuery["current_page"] = "" + viewModel.pageNo
        val token = "bearer ${SharedPrefrenceManager.sharedPrefInstance.customerAccessToken}"
        viewModel.getCustomerOrderList(token, paginationQuery).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.loading.visibility = View.GONE
                    // A non-200 answer to a later page moves pageNo back, so the next scroll to
                    // the end asks for the same page again; page 1 stays at 1.
                    if (resource.data!!.code() != 200 && viewModel.pageNo > 1) viewModel.pageNo--
                    when (resource.data!!.code()) {
                        200 -> {
                            // The orders and their total come in the first element of the list.
                            val page = resource.data!!.body()?.firstOrNull()
                            // Page 1 replaces the held orders and later pages add to them; for
                            // example, with 10 held, page 2 brings 10 more and 20 are held.
                            if (viewModel.pageNo == 1) {
                                orderList.clear()
                            }
                            // A missing or non-numeric total_count becomes 0, which stops further
                            // page requests, since the list size is never below 0.
                            totalCountOrders = page?.total_count?.toIntOrNull() ?: 0
                            page?.orders?.let { orderList.addAll(it) }
                            if (orderList.isEmpty()) {
                                showEmptyOrders()
                            } else {
                                showOrdersList()
                            }
                        }
                        // A 400 shows the empty view and toasts the server's message field; codes
                        // other than 200 and 400 change no views.
                        400 -> {
                            showEmptyOrders()
                            requireContext().showShortToast(
                                "" + JSONObject(resource.data!!.errorBody()?.string()!!).getString("message")
                            )
                        }
                    }
                }
                Status.ERROR -> {
                    binding.loading.visibility = View.GONE
                    // As with a failed code above, a failed later page returns pageNo to the page
                    // already held.
                    if (viewModel.pageNo > 1) viewModel.pageNo--
                }
                Status.LOADING -> {
                    binding.loading.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showEmptyOrders() {
        binding.llEmptyFavorites.visibility = View.VISIBLE
        binding.imageOrderList.visibility = View.VISIBLE
        binding.textOrderList.visibility = View.VISIBLE
        binding.orderListRecyclerView.visibility = View.GONE
    }

    private fun showOrdersList() {
        binding.llEmptyFavorites.visibility = View.GONE
        binding.imageOrderList.visibility = View.GONE
        binding.textOrderList.visibility = View.GONE
        binding.orderListRecyclerView.visibility = View.VISIBLE
        // The adapter receives the whole accumulated list, not just the newest page.
        orderListAdapter.addOrdersList(orderList)
    }
}
