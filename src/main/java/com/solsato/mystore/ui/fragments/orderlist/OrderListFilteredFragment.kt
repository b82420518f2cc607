/*
 * Shows one tab of a customer's paged order list (ongoing, completed or canceled, picked by the
 * position argument) plus a bottom sheet for giving or viewing an item rating. onViewCreated reads
 * the position, setupUI builds the recycler, adapter, view model and sheet, and then page 1 is
 * fetched. Stopping at the bottom of the list raises the view model's pageNo and fetches again
 * until orderList holds totalCountOrders items. pageNo is the shared cursor: getOrderListAPI reads
 * it, failed fetches roll it back, and showing the fragment or a successful rating resets it to 1.
 * The adapter calls onRating or onViewRating, which fill the sheet and then toggle it.
 */
package com.solsato.mystore.ui.fragments.orderlist

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.databinding.BottomSheetRatingBinding
import com.solsato.mystore.databinding.FragmentOrdersListBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.takamol.CommonRatingBuilder
import com.solsato.mystore.network.model.takamol.CommonRequestBuilder
import com.solsato.mystore.network.model.takamol.OrderDetails.OrderList
import com.solsato.mystore.ui.adapter.orderlist.OrdersListAdapter
import com.solsato.mystore.ui.adapter.orderlist.OrdersListInternalAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.orderlist.OrderListViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.animateRating
import com.solsato.mystore.utils.getRatingMessage
import com.solsato.mystore.utils.helper.linearSmoothScrollTo
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject
import kotlin.properties.Delegates

class OrderListFilteredFragment : Fragment(), OrdersListInternalAdapter.OnRatingClick {
    private lateinit var binding: FragmentOrdersListBinding
    private lateinit var orderListAdapter: OrdersListAdapter
    private lateinit var viewModel: OrderListViewModel
    /**
     * Total reported by the server, compared with orderList.size to stop paging. It starts at 0,
     * so an empty list (0 == 0) never triggers loadMore.
     */
    var totalCountOrders = 0
    /**
     * Reading this before onViewCreated assigns it throws IllegalStateException. A missing key
     * reads as 0, which maps to "ongoing".
     */
    private var position by Delegates.notNull<Int>()
    private var TAG = "mystore"
    /**
     * Holds every page loaded so far. It is replaced with a fresh list whenever page 1 succeeds.
     */
    var orderList = ArrayList<OrderList>()
    private lateinit var bindingReview: BottomSheetRatingBinding
    /**
     * Set by onRating. The confirm button refuses to submit while this is null or empty.
     */
    private var reviewUUID: String? = null
    private lateinit var bottomSheetRating: BottomSheetBehavior<ConstraintLayout>
    private var commentByCustomer: String? = null
    /**
     * Written both by the adapter callbacks and by user touches on the sheet's rating bar.
     * Whichever came last is what gets submitted.
     */
    private var ratingByUser = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrdersListBinding.inflate(inflater, container, false)
        // The sheet is part of the fragment layout, so its views are bound from the included root
        // rather than inflated separately.
        bindingReview = BottomSheetRatingBinding.bind(binding.bsRating.root)
        return binding.root
    }

    companion object {
        private const val POSITION = "position"

        /**
         * Position 1 loads completed orders, 2 loads canceled orders, and any other value loads
         * ongoing ones.
         */
        fun newInstance(position: Int): OrderListFilteredFragment {
            return OrderListFilteredFragment().apply {
                arguments = Bundle(1).apply {
                    putInt(POSITION, position)
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Returning to view through show() reloads from page 1. This relies on viewModel already
        // having been set in onViewCreated.
        if (!hidden) {
            viewModel.pageNo = 1
            getOrderListAPI()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            position = it.getInt(POSITION)
        }
        setupUI()
        viewModel.pageNo = 1
        getOrderListAPI()
    }

    // --------------------------------------------
    // ////////////// CODE SECTION /////////////////
    // --------------------------------------------

    private fun setupUI() {
        binding.orderListRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.orderListRecyclerView.setHasFixedSize(true)
        // Needs the fragment to be attached. A null activity makes the !! throw a
        // NullPointerException.
        orderListAdapter =
            activity?.let { OrdersListAdapter(requireContext(), it, ArrayList(), this) }!!
        binding.orderListRecyclerView.adapter = orderListAdapter

        // Initializing Scroll Listener
        initScrollListener()
        // Must run before any getOrderListAPI call, since viewModel is lateinit and every fetch
        // reads pageNo from it.
        setupViewModel()

        // BottomSheet Code
        bottomSheetRating = BottomSheetBehavior.from(bindingReview.root).apply {
            // The dim overlay follows the drag. Its alpha is slideOffset, from 0 when collapsed to
            // 1 when expanded, and it is hidden again once the sheet settles collapsed.
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        binding.orderListBg.visibility = View.GONE
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    binding.orderListBg.visibility = View.VISIBLE
                    binding.orderListBg.alpha = slideOffset
                }
            })
        }

        bindingReview.btnCancel.setOnClickListener { closeBottomSheet() }

        // fromUser skips changes made in code, such as the reset to 0 in setBottomSheetDefault, so
        // those do not overwrite ratingByUser or the title.
        bindingReview.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                ratingByUser = rating
                bindingReview.tvRatingTitle.text = getRatingMessage(requireContext(), rating)
            }
        }

        bindingReview.btnConfirm.setOnClickListener {
            if (reviewUUID.isNullOrEmpty()) {
                Toast.makeText(
                    activity,
                    "UUID is required",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // If the user never touches the bar, this sends the value passed in by onRating.
                submitRating(
                    ratingByUser,
                    reviewUUID!!,
                    bindingReview.etDescription.text.toString()
                )
            }
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[OrderListViewModel::class.java]
    }

    // -----------------------------------------------------
    // ////////////// PAGINATION CODE SECTION /////////////////
    // -----------------------------------------------------

    private fun initScrollListener() {
        binding.orderListRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false only at the bottom edge. Checking for IDLE as
                // well fires once per stop, not on every scroll frame. Example: 10 of 25 loaded
                // calls loadMore, while 25 of 25 only logs.
                if (!recyclerView.canScrollVertically(1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Log.v(TAG, "loadmore")
                        if (orderList.size == totalCountOrders) {
                            //Pagination Reached the total number of items Reached
                            Log.v(TAG, "loadmore TcountReachd${orderList.size}")
                        } else {
                            loadMore()
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * The page number is raised before the fetch. The failure branches in getOrderListAPI lower it
     * back, so the next stop at the bottom asks for the same page again.
     */
    private fun loadMore() {
        //set the new page Number
        viewModel.pageNo++

        //get the token
        SharedPrefrenceManager.sharedPrefInstance.customerAccessToken

        //call the API for pagination of items
        getOrderListAPI()
    }

    // --------------------------------------
    // ////////////// API CALL /////////////////
    // --------------------------------------

    private fun getOrderListAPI() {
        val commonReq = CommonRequestBuilder()
        commonReq.currentPage = viewModel.pageNo.toString()
        commonReq.customerUuid = SharedPrefrenceManager.sharedPrefInstance.customerUuid

        // Turns the tab position into the order type string the view model sends with the request.
        val type = when (position) {
            1 -> {
                "completed"
            }

            2 -> {
                "canceled"
            }

            else -> {
                "ongoing"
            }
        }
        // Observed with the view lifecycle owner, so results stop arriving once the view is
        // destroyed.
        viewModel.getCustomerOrderList(commonReq, type).observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.loading.visibility = View.GONE
                        // Any non-200 reply on a later page undoes the increment. Example: page 3
                        // fails, so pageNo goes back to 2 and the next load retries 3. Page 1
                        // stays at 1.
                        if (resource.data?.code() != 200 && viewModel.pageNo > 1) viewModel.pageNo--
                        if (resource.data != null && resource.data?.code() == 400) {
                            showEmptyOrders()
                            showShortToast(
                                requireContext(),
                                "" + JSONObject(resource.data?.errorBody()
                                    ?.string()).getString("message")
                            )
                        }
                        if (resource.data?.code() == 200) {
                            val response = resource.data.body()
                            if (!response?.body?.orderList.isNullOrEmpty()) {
                                // The total is refreshed from every non-empty page, so the paging
                                // limit follows what the server reports.
                                totalCountOrders = response?.body?.totalItemsSize!!
                                binding.orderListRecyclerView.visibility = View.VISIBLE
                                binding.llEmptyFavorites.visibility = View.GONE
                                // For a first page, the old items are dropped, the adapter gets
                                // the emptied list and the view scrolls to the top. Fresh results
                                // then replace the list instead of being appended.
                                if (viewModel.pageNo == 1) {
                                    orderList.clear()
                                    orderList = ArrayList()
                                    orderListAdapter.addOrdersList(orderList)
                                    orderListAdapter.notifyDataSetChanged()
                                    linearSmoothScrollTo(binding.orderListRecyclerView, 0)
                                }
                                if (response.body.orderList.size > 0) {
                                    orderList.addAll(response.body.orderList)
                                    showOrdersList(orderList)
                                    binding.imageOrderList.visibility = View.GONE
                                    binding.textOrderList.visibility = View.GONE
                                }
                            } else if (viewModel.pageNo == 1 || orderList.isEmpty()) {
                                showEmptyOrders()
                            }
                        } else {
                            showEmptyOrders()
                        }
                    }

                    Status.LOADING -> {
                        binding.loading.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.loading.visibility = View.GONE
                        if (viewModel.pageNo > 1) viewModel.pageNo--
                        if (orderList.isEmpty()) {
                            showEmptyOrders()
                        }
                    }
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

    private fun showOrdersList(orderList: List<OrderList>) {
        orderListAdapter.addOrdersList(orderList)
    }

    /**
     * Puts the sheet in edit mode: the bar is editable, the comment input and confirm button are
     * shown, and the description text is hidden.
     */
    override fun onRating(rating: Float, salesOrderItemUuid: String?, message: String) {
        // On rating given by user
        ratingByUser = rating
        reviewUUID = salesOrderItemUuid
        bindingReview.tvRatingTitle.text = message
        bindingReview.ratingBar.setIsIndicator(false)
        bindingReview.tvDescription.visibility = View.GONE
        bindingReview.tlDescription.visibility = View.VISIBLE
        bindingReview.btnConfirm.visibility = View.VISIBLE

        // This toggles rather than opens. If the sheet is already expanded, a second tap collapses
        // it.
        bottomSheetRating.state = if (bottomSheetRating.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }

        // Animate rating
        animateRating(ratingByUser, bindingReview.ratingBar)
    }

    /**
     * Read-only mode: the bar becomes an indicator, and the stored comment is shown in place of
     * the input and confirm button.
     */
    override fun onViewRating(rating: Float, comment: String?, message: String?) {
        // On rated view by user
        ratingByUser = rating
        commentByCustomer = comment
        bindingReview.tvDescription.visibility = View.VISIBLE
        bindingReview.tvRatingTitle.text = message
        bindingReview.tlDescription.visibility = View.GONE
        bindingReview.btnConfirm.visibility = View.GONE
        bindingReview.ratingBar.setIsIndicator(true)
        bindingReview.tvDescription.text = commentByCustomer

        bottomSheetRating.state = if (bottomSheetRating.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }

        // Animate rating
        animateRating(ratingByUser, bindingReview.ratingBar)
    }

    private fun submitRating(rating: Float, salesOrderItemUuid: String, message: String) {
        val commonRating = CommonRatingBuilder()
        // toInt truncates, so a 3.5 star rating is sent as 3.
        commonRating.rating = rating.toInt()
        commonRating.reviewComment = message
        commonRating.salesOrderItemUuid = salesOrderItemUuid
        viewModel.addReview(commonRating).observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Any SUCCESS hides the spinner, but only a 200 closes the sheet and
                        // reloads page 1 so the list reflects the new rating.
                        bindingReview.loadingReview.visibility = View.GONE
                        if (resource.data?.code() == 200) {
                            Toast.makeText(
                                activity,
                                "Rating Submitted Successfully",
                                Toast.LENGTH_SHORT
                            ).show()
                            SharedPrefrenceManager.sharedPrefInstance.customerAccessToken
                            closeBottomSheet()
                            viewModel.pageNo = 1
                            getOrderListAPI()
                        }
                    }

                    Status.LOADING -> {
                        bindingReview.loadingReview.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Flips the current state, so it closes only when the sheet is expanded. In both cases the bar
     * and comment are cleared.
     */
    private fun closeBottomSheet() {
        bottomSheetRating.state = if (bottomSheetRating.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
        setBottomSheetDefault()
    }

    /**
     * Unlike closeBottomSheet, this never expands the sheet. It collapses only an expanded one,
     * then clears the fields.
     */
    fun closeBottomSheetOnBackpress() {
        if (bottomSheetRating.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetRating.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        setBottomSheetDefault()
    }

    /**
     * Clears only the visible bar and comment text. reviewUUID and ratingByUser keep their last
     * values until the next callback.
     */
    private fun setBottomSheetDefault() {
        bindingReview.ratingBar.rating = 0f
        bindingReview.etDescription.setText(null)
    }
}
