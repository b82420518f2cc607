/*
 * Hosts the order list as three swipeable tabs: current, completed and cancelled orders.
 * MyViewPagerAdapter supplies the pages, and a TabLayoutMediator sets their labels. The fragment
 * itself only wires the back button, haptic feedback on tab selection and an OrderListViewModel.
 * The view model's page number is reset to 1 each time the fragment is shown again.
 */
package com.solsato.mystore.ui.fragments.orderlist

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solsato.mystore.R
import com.solsato.mystore.databinding.BottomSheetRatingBinding
import com.solsato.mystore.databinding.FragmentOrdersListBaseBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.takamol.OrderDetails.OrderList
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.orderlist.MyViewPagerAdapter
import com.solsato.mystore.ui.adapter.orderlist.OrdersListAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.orderlist.OrderListViewModel

class OrderListBaseFragment : Fragment() {
    private val TAG = "mystore"

    private lateinit var binding: FragmentOrdersListBaseBinding
    private lateinit var bindingReview: BottomSheetRatingBinding
    private lateinit var viewModel: OrderListViewModel
    private var orderListAdapter: OrdersListAdapter? = null
    var orderList = arrayListOf<OrderList>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentOrdersListBaseBinding.inflate(inflater, container, false)
        // The rating bottom sheet is an included layout, so its binding is bound to the existing
        // root view rather than inflated separately.
        bindingReview = BottomSheetRatingBinding.bind(binding.bsRating.root)

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // This line needs viewModel, which setupUI creates during onViewCreated.
            viewModel.setPageNo(1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()

        // The adapter is built from the host activity. If no activity is attached, the pager gets
        // a null adapter.
        binding.viewPager2.adapter=activity?.let { it -> MyViewPagerAdapter(it) }
        // attach() comes after the adapter is set because the mediator reads the page count from
        // it. Positions 0 to 2 get labels, and any later position keeps no text.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                when (position) {
                    0 -> tab.text = getString(R.string.current_orders)
                    1 -> tab.text = getString(R.string.completed)
                    2 -> tab.text = getString(R.string.cancelled)

                }
            }).attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only selecting a new tab gives feedback. Reselecting a tab or leaving one does
                // nothing.
                tab?.view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })


    }



    private fun setupUI() {

        binding.tvBackOrder.setOnClickListener {
            (activity as HomeActivity).backToMoreFragment()
        }
        // setupUI runs from onViewCreated, so viewModel exists before the pager is set up.
        setupViewModel()

    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment, so the same OrderListViewModel is returned
        // for as long as the fragment lives.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(OrderListViewModel::class.java)
    }



}
