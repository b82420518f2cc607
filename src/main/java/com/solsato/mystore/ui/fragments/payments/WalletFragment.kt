/*
 * Shows a customer's wallet: a balance line, a paged and filterable list of refunds, a paged list
 * of requests, and a panel for withdrawing selected refunds. Views are wired in onViewCreated, but
 * data is fetched by loadAPIS. That runs when the fragment becomes visible through onHiddenChanged
 * and after a successful withdrawal, and it resets sections, page numbers and selection before
 * issuing four requests. Each request goes through WalletViewModel and returns LiveData whose
 * LOADING, SUCCESS and ERROR states toggle the shared loading_wallet spinner, with a bearer header
 * built from the stored customer access token. Page numbers live in the ViewModel, while the
 * accumulated lists, total counts, chosen filter and ticked refund ids live in this fragment.
 */
package com.solsato.mystore.ui.fragments.payments

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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
import com.solsato.mystore.network.model.walletAPI.FilterOption
import com.solsato.mystore.network.model.walletAPI.Transaction
import com.solsato.mystore.network.model.walletAPI.WalletWDAmountRequest
import com.solsato.mystore.network.model.walletAPI.WithdrawDetails
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.payments.MyRefundsListAdapter
import com.solsato.mystore.ui.adapter.payments.MyRequestsListAdapter
import com.solsato.mystore.ui.adapter.payments.SelectedRefundOption
import com.solsato.mystore.ui.adapter.payments.WalletSortListAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.payments.WalletViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast

import kotlinx.android.synthetic.main.fragment_wallet.view.*

import org.json.JSONObject

/**
 * Serves as the click listener for refund rows and as the receiver of sort choices from the
 * sort-sheet adapter, so both adapters call back into this fragment.
 */
class WalletFragment : Fragment(), MyRefundsListAdapter.RefundClickListener, SelectedRefundOption {

    /**
     * Created at the end of setupUI, so anything that reads it must run after onViewCreated.
     */
    private lateinit var viewModel: WalletViewModel
    private lateinit var walletSortListAdapter: WalletSortListAdapter
    private lateinit var myRefundsListAdapter: MyRefundsListAdapter
    private lateinit var myRequestListAdapter: MyRequestsListAdapter
    /**
     * Built in onCreateView so it exists before setupUI wires the sort toggle to it.
     */
    private lateinit var bottomSheetSortOption: BottomSheetBehavior<ConstraintLayout>
    /**
     * Refund rows loaded so far across all fetched pages; a page-1 response clears it and later
     * pages append to it.
     */
    var myRefundsList = ArrayList<Transaction>()
    /**
     * Request rows loaded so far, kept the same way as myRefundsList.
     */
    var myRequestsList = ArrayList<Transaction>()
    private var TAG = "mystore"
    /**
     * total_count from the last successful page; the scroll listeners stop paging once the list
     * size equals it.
     */
    var totalCountRequests: Int = 0
    var totalCountRefunds: Int = 0
    /**
     * Transaction ids of the refunds currently ticked, sent as a whole with each withdrawal-amount
     * request. Being an ArrayList it keeps duplicates, and remove drops only the first match.
     */
    var ids = arrayListOf<String>()
    /**
     * Current refund filter value; getMyRefundList ignores responses made under any other value.
     * loadAPIS sets it to "all" and getSelectedRefundOption sets it to the picked option's value.
     */
    var filter_option: String = ""


    /**
     * Sets up the bottom sheet on the freshly inflated root, because requireView() is not yet
     * available inside onCreateView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_wallet, container, false).also {
        setBottomSheet(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds adapters, listeners and the ViewModel only; no data is requested until
        // onHiddenChanged or a withdrawal calls loadAPIS.
        setupUI()
    }

    /**
     * Wires header buttons, both lists and the collapsible section headers, then attaches scroll
     * listeners and obtains the ViewModel. loadAPIS calls it again, which replaces both list
     * adapters with empty ones and re-registers every listener; the ViewModel it gets back is the
     * same instance, so page numbers survive.
     */
    private fun setupUI() {
        // The cast assumes the host activity is HomeActivity; any other host throws here when the
        // button is tapped.
        requireView().ivLogOut.setOnClickListener {
            (activity as HomeActivity).logOut()
        }
        requireView().tvBack.setOnClickListener {
            (activity as HomeActivity).backToPaymentOptionsFragment()
        }
        requireView().myRefundsRecyclerView.layoutManager = layoutManager
        requireView().myRefundsRecyclerView.setHasFixedSize(true)
        // Starts empty and receives rows through showMyRefundsList. Passing this fragment as the
        // listener routes row ticks to refundClick.
        myRefundsListAdapter = MyRefundsListAdapter(
            context!!,
            arrayListOf(),
            this
        )
        requireView().myRefundsRecyclerView.adapter = myRefundsListAdapter

        requireView().myRequestsRecyclerView.layoutManager = layoutManager
        requireView().myRequestsRecyclerView.setHasFixedSize(true)
        // Both lists are left visible; what the user actually sees is governed by the collapsible
        // containers consMyNewRefundsDetails and consMyNewRequestDetails.
        requireView().myRefundsRecyclerView.visibility = View.VISIBLE
        requireView().myRequestsRecyclerView.visibility = View.VISIBLE
        myRequestListAdapter = MyRequestsListAdapter(
            context!!,
            arrayListOf()
        )
        requireView().myRequestsRecyclerView.adapter = myRequestListAdapter
        // Expanded goes to collapsed; any other state, including dragging or settling, goes to
        // expanded.
        requireView().tvSortRefunds.setOnClickListener {
            bottomSheetSortOption.state = if (bottomSheetSortOption.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Toggles the refunds section by its current visibility, switching the arrow rotation and
        // icon, the label colour and the sort link together. The withdraw panel is hidden on both
        // branches, but ticked ids are kept.
        requireView().consMyNewRefunds.setOnClickListener {
            requireView().ll_withdraw.visibility = View.GONE
            if (requireView().consMyNewRefundsDetails.visibility == View.VISIBLE) {
                requireView().imgDownArrow.rotation = 0f
                requireView().consMyNewRefundsDetails.visibility = View.GONE
                requireView().lblMyNewRefunds.setTextColor(Color.parseColor("#673b89"))
                requireView().imgDownArrow.setImageResource(R.drawable.down_arrow_svg)
                requireView().tvSortRefunds.visibility = View.GONE
            } else {
                requireView().imgDownArrow.rotation = 180f
                requireView().consMyNewRefundsDetails.visibility = View.VISIBLE
                requireView().lblMyNewRefunds.setTextColor(Color.parseColor("#0eabb9"))
                requireView().imgDownArrow.setImageResource(R.drawable.up_arrow_svg)
                requireView().tvSortRefunds.visibility = View.VISIBLE
            }
        }
        // Same toggle for requests; the sort link is hidden on both branches because sorting
        // applies only to refunds.
        requireView().consMyNewRequest.setOnClickListener {
            requireView().tvSortRefunds.visibility = View.GONE
            requireView().ll_withdraw.visibility = View.GONE
            if (requireView().consMyNewRequestDetails.visibility == View.VISIBLE) {
                requireView().consMyNewRequestDetails.visibility = View.GONE
                requireView().lblMyNewRequest.setTextColor(Color.parseColor("#673b89"))
                requireView().imgDownArrowRequest.rotation = 0f
                requireView().imgDownArrowRequest.setImageResource(R.drawable.down_arrow_svg)
            } else {
                requireView().imgDownArrowRequest.rotation = 180f
                requireView().consMyNewRequestDetails.visibility = View.VISIBLE
                requireView().lblMyNewRequest.setTextColor(Color.parseColor("#0eabb9"))
                requireView().imgDownArrowRequest.setImageResource(R.drawable.up_arrow_svg)

            }
        }
        // Listener order does not matter here: the listeners read viewModel only when a scroll
        // happens, by which time setupViewModel below has run.
        initScrollListener()
        setupViewModel()
    }

    /**
     * Called by WalletSortListAdapter when an option is picked. Resetting to page 1 makes the next
     * success clear myRefundsList instead of appending to rows of the old filter.
     */
    override fun getSelectedRefundOption(refundOption: FilterOption, position: Int) {
        bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
        // The field is set before the request, so any response still pending for the previous
        // filter fails the check in getMyRefundList and is dropped.
        filter_option = refundOption.value!!
        val token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        viewModel.pageNoRefund = 1
        getMyRefundList(token, filter_option)
    }

    /**
     * Configures the sort bottom sheet, its dimming overlay bg and the list of sort options.
     */
    private fun setBottomSheet(view: View) {
        bottomSheetSortOption =
            BottomSheetBehavior.from(view.bottomSheetSortMyRefunds)
        bottomSheetSortOption.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The overlay is hidden only once the sheet is fully collapsed; an expanded sheet
                // keeps it visible.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    view.bg.visibility = View.GONE
                }
            }

            // Overlay opacity follows the drag: a slideOffset of 0.5 gives half opacity and 1
            // gives full.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                view.bg.visibility = View.VISIBLE
                view.bg.alpha = slideOffset
            }

        })
        // Tapping the dimmed area closes the sheet, the same as close_sort below.
        view.bg.setOnClickListener {
            bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        view.sortRefundsListRecyclerView.layoutManager = layoutManager
        view.sortRefundsListRecyclerView.setHasFixedSize(true)
        // Starts empty and is filled by showWalletSortList when getWalletFiltersAPI succeeds.
        walletSortListAdapter = WalletSortListAdapter(
            context!!,
            arrayListOf(),
            this
        )
        view.sortRefundsListRecyclerView.adapter = walletSortListAdapter
        view.close_sort.setOnClickListener {
            bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Returns a new LinearLayoutManager on every read, because a LayoutManager can be attached to
     * only one RecyclerView and three lists use this getter.
     */
    private val layoutManager get() = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    /**
     * Becoming visible reloads everything; becoming hidden only closes the withdraw panel.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadAPIS()
        } else {
            requireView().ll_withdraw.visibility = View.GONE
        }
    }

    /**
     * Full reset and reload: collapses both sections, forgets ticked ids and rebuilds the UI. It
     * then resets both page numbers to 1 and the filter to "all", and fires the balance, refund,
     * request and filter requests without waiting on each other. All four drive loading_wallet, so
     * the first to finish hides the spinner while the others may still be running.
     */
    private fun loadAPIS() {
        hideViewsInitially()
        ids = arrayListOf()
        setupUI()
        requireView().ll_withdraw.visibility = View.GONE
        viewModel.pageNoRefund = 1
        viewModel.pageNoRequest = 1
        // customerAccessToken must be set, or the !! throws; the token is prefixed with "bearer ".
        val token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        getWalletBalanceAPI(token)
        // Set before getMyRefundList so that its response passes the method's filter check.
        filter_option = "all"
        getMyRefundList(token, filter_option)
        getMyRequestList(token)
        getWalletFiltersAPI(token)
    }

    /**
     * Returns both sections to the same collapsed look the click handlers in setupUI apply when
     * collapsing.
     */
    private fun hideViewsInitially() {
        requireView().tvSortRefunds.visibility = View.GONE
        requireView().imgDownArrow.rotation = 0f
        requireView().consMyNewRefundsDetails.visibility = View.GONE
        requireView().lblMyNewRefunds.setTextColor(Color.parseColor("#673b89"))
        requireView().imgDownArrow.setImageResource(R.drawable.down_arrow_svg)
        requireView().tvSortRefunds.visibility = View.GONE
        requireView().consMyNewRequestDetails.visibility = View.GONE
        requireView().lblMyNewRequest.setTextColor(Color.parseColor("#673b89"))
        requireView().imgDownArrowRequest.rotation = 0f
        requireView().imgDownArrowRequest.setImageResource(R.drawable.down_arrow_svg)
    }

    /**
     * Old listeners are cleared first because this runs again on every reload. Without that, each
     * reload would add another listener and each scroll end would request extra pages.
     */
    private fun initScrollListener() {
        requireView().myRefundsRecyclerView.clearOnScrollListeners()
        requireView().myRequestsRecyclerView.clearOnScrollListeners()
        requireView().myRefundsRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // More rows load only when the list cannot scroll further down (direction 1) and
                // scrolling has come to rest.
                if (!recyclerView.canScrollVertically(1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Equality with the reported total means every refund is loaded. For
                        // example, with total_count 25, holding 25 rows only logs, while holding
                        // 20 calls loadMoreRefunds.
                        if (myRefundsList.size == totalCountRefunds) {
                            Log.v(TAG, "loadmore TcountReachd" + myRefundsList.size)
                        } else {
                            loadMoreRefunds()
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        requireView().myRequestsRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!recyclerView.canScrollVertically(1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Same rule for requests, using totalCountRequests.
                        if (myRequestsList.size == totalCountRequests) {
                            Log.v(TAG, "loadmore TcountReachd" + myRequestsList.size)
                        } else {
                            loadMoreRequests()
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
     * Advances pageNoRefund before fetching so getMyRefundList sends the next page; if that call
     * errors, its ERROR branch steps the page back. The current filter_option is reused so the new
     * page matches the rows already shown.
     */
    private fun loadMoreRefunds() {
        Log.v(TAG, "loadmore : " + myRefundsList.size)
        // Incremented even when the size check below fails, in which case no request follows.
        viewModel.pageNoRefund = viewModel.pageNoRefund + 1
        val token = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
        if (myRefundsList.size < totalCountRefunds) {
            getMyRefundList("bearer " + token, filter_option)
        }
    }

    /**
     * Request-list counterpart of loadMoreRefunds; getMyRequestList always uses the "all" filter.
     */
    private fun loadMoreRequests() {
        Log.v(TAG, "loadmore : " + myRequestsList.size)
        viewModel.pageNoRequest = viewModel.pageNoRequest + 1
        val token = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
        if (myRequestsList.size < totalCountRequests) {
            getMyRequestList("bearer " + token)
        }
    }

    /**
     * ViewModelProviders ties the ViewModel to this fragment, so repeated calls from setupUI
     * return the same instance with its page counters.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                ApiHelper(RetrofitBuilder.apiService)
            )
        ).get(WalletViewModel::class.java)
    }

    private fun getWalletBalanceAPI(token: String) {
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        viewModel.getWalletBalanceAPI(token).observe(this, Observer {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().loading_wallet.visibility = View.GONE
                        // Only the first element of the body is read, for both currency code and
                        // total.
                        val balance = it.data?.body()!!
                        // Wraps the currency code and total balance in a coloured font tag between
                        // two string resources; Html.fromHtml turns the result into styled text.
                        val walletBalanceStr =
                            getString(R.string.you_have) + "<font color=#673b89> " + balance.get(
                                0
                            ).currency_code + " " + balance.get(0).total_balance + "</font>  " + getString(
                                R.string.in_your_wallet
                            )
                        requireView().lblWalletInfo.text = Html.fromHtml(walletBalanceStr)

                    }
                    Status.LOADING -> {
                        requireView().loading_wallet.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        requireView().loading_wallet.visibility = View.GONE
                        // Prefixing with "" turns a null message into the text "null" rather than
                        // failing.
                        showShortToast(context!!, "" + it.message)
                    }

                }
            }
        })
    }

    /**
     * Fetches one page of refunds for filter_option at viewModel.pageNoRefund. The params are
     * filter "myrefund", filter_options and current_page, and LinkedHashMap keeps them in
     * insertion order.
     */
    private fun getMyRefundList(token: String, filter_option: String) {
        val uniqueParams = LinkedHashMap<String, String>()
        uniqueParams["filter"] = "myrefund"
        uniqueParams["filter_options"] = filter_option
        uniqueParams["current_page"] = "" + viewModel.pageNoRefund
        viewModel.getWalletListAPI(token, uniqueParams).observe(this, Observer {
            // The parameter shadows the field; comparing the two discards results of a request
            // made under a filter that has since changed.
            if (it != null && filter_option == this@WalletFragment.filter_option) {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().loading_wallet.visibility = View.GONE
                        // A 400 still arrives as SUCCESS: its error body is parsed as JSON and its
                        // "message" is shown. Codes other than 200 and 400 only hide the spinner.
                        if (it.data?.code() == 400) {
                            showShortToast(
                                context!!,
                                "" + JSONObject(
                                    it.data?.errorBody()?.string()
                                ).getString(
                                    "message"
                                )
                            )
                        }
                        if (it.data?.code() == 200) {
                            val walletList = it.data?.body()!!
                            // total_count of the first element drives paging in the scroll
                            // listener.
                            totalCountRefunds = walletList[0].total_count
                            // Page 1 replaces the list, as after a new filter or a reload; higher
                            // pages append. For example, if page 1 yields 10 rows and page 2 adds
                            // 10 more, 20 rows go to the adapter.
                            if (viewModel.pageNoRefund == 1) {
                                myRefundsList.clear()
                            }
                            if (walletList[0].transactions!!.isNotEmpty()) {
                                myRefundsList.addAll(walletList[0].transactions!!)
                            }
                            // The header shows the server total rather than the number loaded, or
                            // (0) when nothing is held. Either branch passes the list to the
                            // adapter, so an empty result still reaches it.
                            if (myRefundsList.size > 0) {
                                requireView().lblMyNewRefunds.text =
                                    getString(R.string.my_refunds) + " (" + walletList[0].total_count + ")"
                                requireView().myRefundsRecyclerView.visibility = View.VISIBLE
                                showMyRefundsList(myRefundsList)
                            } else {
                                requireView().lblMyNewRefunds.text =
                                    getString(R.string.my_refunds) + " (0)"
                                showMyRefundsList(myRefundsList)
                            }
                        }
                    }
                    Status.LOADING -> {
                        requireView().loading_wallet.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        requireView().loading_wallet.visibility = View.GONE
                        // Rolls back the page advanced by loadMoreRefunds so the failed page is
                        // requested again on the next scroll; page 1 is never lowered.
                        if (viewModel.pageNoRefund > 1) {
                            viewModel.pageNoRefund = viewModel.pageNoRefund - 1
                        }
                        showShortToast(context!!, "" + it.message)
                    }

                }
            }
        })
    }

    /**
     * Request-list counterpart of getMyRefundList: filter "myrequest", options always "all", page
     * taken from pageNoRequest, and no check for stale responses.
     */
    private fun getMyRequestList(token: String) {
        val uniqueParams = LinkedHashMap<String, String>()
        uniqueParams["filter"] = "myrequest"
        uniqueParams["filter_options"] = "all"
        uniqueParams["current_page"] = "" + viewModel.pageNoRequest
        viewModel.getWalletListAPI(token, uniqueParams).observe(this, Observer {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().loading_wallet.visibility = View.GONE
                        if (it.data?.code() == 400) {
                            showShortToast(
                                context!!,
                                "" + JSONObject(
                                    it.data?.errorBody()?.string()
                                ).getString(
                                    "message"
                                )
                            )
                        }
                        if (it.data?.code() == 200) {
                            val walletList = it.data?.body()!!
                            totalCountRequests = walletList[0].total_count
                            if (viewModel.pageNoRequest == 1) {
                                myRequestsList.clear()
                            }
                            if (walletList[0].transactions!!.isNotEmpty()) {
                                myRequestsList.addAll(walletList[0].transactions!!)
                            }
                            // Unlike refunds, an empty result leaves the adapter untouched and
                            // only sets the header to (0).
                            if (myRequestsList.size > 0) {
                                requireView().lblMyNewRequest.text =
                                    getString(R.string.my_request) + " (" + walletList[0].total_count + ")"
                                showMyRequestsList(myRequestsList)
                            } else {
                                requireView().lblMyNewRequest.text =
                                    getString(R.string.my_request) + " (0)"
                            }
                        }
                    }
                    Status.LOADING -> {
                        requireView().loading_wallet.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        requireView().loading_wallet.visibility = View.GONE
                        if (viewModel.pageNoRequest > 1) {
                            viewModel.pageNoRequest = viewModel.pageNoRequest - 1
                        }
                        showShortToast(context!!, "" + it.message)
                    }
                }
            }
        })
    }


    /**
     * Loads the sort options; only myrefund.filter_options of the first element fills the bottom
     * sheet.
     */
    private fun getWalletFiltersAPI(token: String) {
        viewModel.getWalletFilters(token).observe(this, Observer {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().loading_wallet.visibility = View.GONE
                        if (it.data?.code() == 400) {
                            showShortToast(
                                context!!,
                                "" + JSONObject(
                                    it.data?.errorBody()?.string()
                                ).getString(
                                    "message"
                                )
                            )
                        }
                        if (it.data?.code() == 200) {
                            val walletFilters = it.data?.body()!!
                            Log.v(
                                "walletfilterlist", "size---" + walletFilters.get(0).myrefund.filter_options.size
                            )
                            // The adapter then marks "all" as current, matching the filter
                            // loadAPIS starts with.
                            showWalletSortList(walletFilters.get(0).myrefund.filter_options)
                        }
                    }
                    Status.LOADING -> {
                        requireView().loading_wallet.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        requireView().loading_wallet.visibility = View.GONE
                        showShortToast(context!!, "" + it.message)
                    }
                }
            }
        })
    }

    /**
     * Asks the server for the withdrawable amount for the ticked refunds, then opens the withdraw
     * panel with that total and its disclaimer.
     */
    private fun getWalletWithdrawAmount(token: String, walletWDAmountRequest: WalletWDAmountRequest) {
        viewModel.getWalletWithdrawAmount(token, walletWDAmountRequest).observe(this, Observer {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().loading_wallet.visibility = View.GONE
                        if (it.data?.code() == 400) showShortToast(
                            context!!,
                            "" + JSONObject(
                                it.data?.errorBody()?.string()
                            ).getString(
                                "message"
                            )
                        )
                        if (it.data?.code() == 200) {
                            val withdrawalAmount = it.data?.body()!!
                            // An empty body leaves the panel as it was, though the click handler
                            // below is still replaced.
                            if (!withdrawalAmount.isEmpty()) {
                                // The disclaimer box is unticked on every new amount, so agreement
                                // must be given again after each change in selection.
                                requireView().checkBoxDisclaimer.isChecked = false
                                requireView().ll_withdraw.visibility = View.VISIBLE
                                requireView().tvTotalWithdrawAmount.text =
                                    "Total Amount\n" + withdrawalAmount.get(0).amount_details.withdrawal_amount
                                requireView().tvDisclaimer.text = withdrawalAmount.get(0).disclaimer
                            }
                            // Each success replaces the previous listener, so tvWithdraw submits
                            // the request that was priced last.
                            requireView().tvWithdraw.setOnClickListener {
                                if (requireView().checkBoxDisclaimer.isChecked) {
                                    walletWithdraw(token, walletWDAmountRequest)
                                } else {
                                    showShortToast(
                                        context!!,
                                        getString(R.string.please_agree_withdraw)
                                    )
                                }
                            }
                        }
                    }
                    Status.LOADING -> {
                        requireView().loading_wallet.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        requireView().loading_wallet.visibility = View.GONE
                        showShortToast(context!!, "" + it.message)
                    }

                }
            }
        })
    }

    /**
     * Submits the withdrawal. A body of true triggers a full reload through loadAPIS so the
     * balance and lists are fetched again.
     */
    internal fun walletWithdraw(
        token: String,
        walletWDAmountRequest: WalletWDAmountRequest
    ) {
        viewModel.walletWithDraw(token, walletWDAmountRequest).observe(this, Observer {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().loading_wallet.visibility = View.GONE
                        if (it.data?.code() == 400) showShortToast(
                            context!!,
                            "" + JSONObject(
                                it.data?.errorBody()?.string()
                            ).getString(
                                "message"
                            )
                        )
                        if (it.data?.code() == 200) {
                            val withdrawResponse = it.data?.body()!!
                            if (withdrawResponse) {
                                // Drops the ticked ids before the reload; loadAPIS also replaces
                                // the list.
                                ids.clear()
                                ids = arrayListOf()
                                requireView().ll_withdraw.visibility = View.GONE
                                loadAPIS()
                            }
                        }
                    }
                    Status.LOADING -> {
                        requireView().loading_wallet.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        requireView().loading_wallet.visibility = View.GONE
                        showShortToast(context!!, "" + it.message)
                    }

                }
            }
        })
    }

    /**
     * Passes the whole accumulated list, not only the newest page, to the adapter.
     */
    private fun showMyRefundsList(myRefundsList: List<Transaction>) {
        myRefundsListAdapter.apply {
            addMyRefundsList(myRefundsList)
        }
    }

    private fun showMyRequestsList(myRequestsList: List<Transaction>) {
        myRequestListAdapter.apply {
            addMyRequestsList(myRequestsList)
        }
    }

    /**
     * Fills the sort sheet and marks "all" as the selected option.
     */
    private fun showWalletSortList(sortList: List<FilterOption>) {
        walletSortListAdapter.apply {
            addSortOptions(sortList)
            setCurrentSortId("all")
        }
    }

    /**
     * Called by MyRefundsListAdapter when a refund row is ticked or unticked. Ticking adds the id
     * and re-prices the whole selection. Unticking removes it and hides the panel without
     * re-pricing, so a new total appears only after another tick.
     */
    override fun refundClick(transaction: Transaction, position: Int, isChecked: Boolean) {
        if (isChecked) {
            val token =
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            ids.add(transaction.id)
            // Sends the kind "online_refund" with every ticked id; for example, ticking A and then
            // B sends [A, B] on the second call.
            val withdrawDetails = WithdrawDetails("online_refund", ids)
            Log.v("ids--added", "" + ids)
            getWalletWithdrawAmount(token, WalletWDAmountRequest(withdrawDetails))

        } else {
            ids.remove(transaction.id)
            Log.v("ids--removed", "" + ids)
            requireView().ll_withdraw.visibility = View.GONE
        }
    }
}
