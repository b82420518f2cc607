/*
 * Shows one wallet tab, either the refund list or the withdrawal-request list depending on the
 * position argument, and runs the refund withdrawal and trade-in flows from it. Each network
 * action calls a WalletViewModel method that returns an observable resource; most observers show
 * the loadingWallet spinner on LOADING, hide it on SUCCESS or ERROR, and check the HTTP code
 * inside a SUCCESS. loadAPIS resets paging, selections and adapters, then fetches refunds,
 * requests and filter options; scrolling to the end of a list fetches further pages into
 * myRefundsList or myRequestsList. Checking refunds fills ids and walletTransactionGlobalList,
 * which calculateAmount sends to get a total and walletWithdraw finally submits. The trade-in flow
 * runs in this order: national-ID dialog, initiate call, OTP dialog, redeem call, reload.
 */
package com.solsato.mystore.ui.fragments.payments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solsato.mystore.R
import com.solsato.mystore.databinding.AlertEnterNationalIdBinding
import com.solsato.mystore.databinding.AlertTradeInOtpBinding
import com.solsato.mystore.databinding.FragmentWalletBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.takamol.tradeIn.TradeIn
import com.solsato.mystore.network.model.takamol.tradeIn.TradeInInitiateRequestBuilder
import com.solsato.mystore.network.model.takamol.tradeIn.TradeInRedeemRequestBuilder
import com.solsato.mystore.network.model.takamol.wallet.FilterOption
import com.solsato.mystore.network.model.takamol.wallet.ResultListGlobal
import com.solsato.mystore.network.model.takamol.wallet.WalletCommonTransactionBuilder
import com.solsato.mystore.network.model.takamol.wallet.WalletInfoRequestBuilder
import com.solsato.mystore.network.model.takamol.wallet.WalletTransaction
import com.solsato.mystore.network.model.takamol.wallet.WalletWithdrawalAmountRequestBuilder
import com.solsato.mystore.network.model.walletAPI.WalletWDAmountRequest
import com.solsato.mystore.network.model.walletAPI.WithdrawDetails
import com.solsato.mystore.ui.adapter.payments.MyRefundsListAdapter
import com.solsato.mystore.ui.adapter.payments.MyRequestsListAdapter
import com.solsato.mystore.ui.adapter.payments.SelectedRefundOption
import com.solsato.mystore.ui.adapter.payments.WalletSortListAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.WalletSharedViewModel
import com.solsato.mystore.ui.viewmodel.payments.WalletViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import com.solsato.mystore.utils.onSuccessServerError
import kotlin.properties.Delegates
import org.json.JSONObject

/**
 * Implements RefundClickListener so the refunds adapter reports check changes to refundClick, and
 * SelectedRefundOption so a sort choice arrives in getSelectedRefundOption.
 */
class WalletSubFragments : Fragment(), MyRefundsListAdapter.RefundClickListener, SelectedRefundOption {
    private lateinit var walletSortListAdapter: WalletSortListAdapter
    /**
     * Accumulates refund pages across loadMoreRefunds calls and is cleared when page 1 arrives;
     * the init block creates it, so it is assigned from construction on.
     */
    lateinit var myRefundsList: ArrayList<ResultListGlobal>
    private lateinit var myRefundsListAdapter: MyRefundsListAdapter
    private lateinit var myRequestListAdapter: MyRequestsListAdapter
    /**
     * Accumulates request pages in the same way as myRefundsList, cleared whenever page 1 of
     * requests succeeds.
     */
    lateinit var myRequestsList: ArrayList<ResultListGlobal>
    /**
     * Holds the currently checked refund transactions in the order they were checked; refundClick
     * adds and removes entries, and the withdraw button sends the whole list.
     */
    lateinit var walletTransactionGlobalList: ArrayList<WalletTransaction>
    private lateinit var viewModel: WalletViewModel
    private lateinit var bottomSheetSortOption: BottomSheetBehavior<ConstraintLayout>
    private var TAG = "mystore"
    private lateinit var binding: FragmentWalletBinding
    /**
     * Uuids of the checked refunds, sent as withdraw details to calculateAmount; loadAPIS replaces
     * it with a new empty list.
     */
    var ids: ArrayList<String> = ArrayList()

    /**
     * Server-reported totalItemsSize for refunds; isLastPage is set once myRefundsList reaches
     * this count.
     */
    var totalCountRefunds: Int = 0
    /**
     * Server total for requests; the request scroll listener and loadMoreRequests stop fetching
     * once myRequestsList.size reaches it.
     */
    var totalCountRequests: Int = 0

    /**
     * Scoped to the activity, so the withdrawStatus written after a withdrawal is visible to other
     * fragments of the same activity.
     */
    private val sharedViewModel: WalletSharedViewModel by activityViewModels()
    /**
     * Set from arguments in onViewCreated; reading it before it is set throws, so instances must
     * come from newInstance.
     */
    private var position by Delegates.notNull<Int>()

    companion object {
        private const val POSITION = "position"
        // Stores the tab index under POSITION; onViewCreated shows the refunds panel for 0 and the
        // requests panel for 1.
        fun newInstance(position: Int): WalletSubFragments {
            val fragment = WalletSubFragments()
            val args = Bundle(1)
            args.putInt(POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is replaced each time the view is recreated; setupUI then attaches fresh
        // adapters to the new views.
        binding = FragmentWalletBinding.inflate(inflater, container, false)
        setupUI(binding)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments are missing, position stays unset and the comparison below throws
        // IllegalStateException.
        arguments?.let {
            position = it.getInt(POSITION)
        }

        // Receives a refund list from another fragment as JSON under result_list and hands it
        // straight to the adapter; the local list shadows the field, so myRefundsList and the
        // paging state stay unchanged.
        setFragmentResultListener("filtered_list") { _, bundle ->
            val refundList = bundle.getString("result_list")

            val gson = Gson()
            // The TypeToken keeps the generic element type, so Gson builds ResultListGlobal
            // objects rather than generic maps.
            val type = object : TypeToken<ArrayList<ResultListGlobal>>() {}.type
            val myRefundsList: ArrayList<ResultListGlobal> = gson.fromJson(refundList, type)

            showMyRefundsList(myRefundsList)
        }


        setupUI(binding)
        // Any position other than 0 or 1 leaves panel visibility as the layout defines it.
        if (position == 0) {
            binding.llWithdraw.visibility = View.GONE
            binding.consMyNewRefundsDetails.visibility = View.VISIBLE
            binding.consMyNewRequestDetails.visibility = View.GONE

        } else if (position == 1) {
            binding.llWithdraw.visibility = View.GONE
            binding.consMyNewRefundsDetails.visibility = View.GONE
            binding.consMyNewRequestDetails.visibility = View.VISIBLE
        }

        loadAPIS()


    }


    /***
     * Setup UI
     */
    private fun setupUI(binding: FragmentWalletBinding) {

        // Each call builds new adapters over empty lists, so the rows shown before disappear until
        // the next fetch calls showMyRefundsList or showMyRequestsList.
        binding.myRefundsRecyclerView.layoutManager = getLayoutManager()
        binding.myRefundsRecyclerView.setHasFixedSize(true)
        myRefundsListAdapter = MyRefundsListAdapter(
            requireContext(),
            java.util.ArrayList<ResultListGlobal>(), this
        )
        binding.myRefundsRecyclerView.adapter = myRefundsListAdapter

        /**
         * Setup Refund Requests UI
         */

        binding.myRequestsRecyclerView.layoutManager = getLayoutManager()
        binding.myRequestsRecyclerView.setHasFixedSize(true)


        binding.myRefundsRecyclerView.visibility = View.VISIBLE
        binding.myRequestsRecyclerView.visibility = View.VISIBLE

        myRequestListAdapter = MyRequestsListAdapter(
            requireContext(),
            java.util.ArrayList<ResultListGlobal>()
        )
        binding.myRequestsRecyclerView.adapter = myRequestListAdapter


        // initScrollListener removes earlier listeners first, so repeated setupUI calls do not
        // stack paging triggers.
        initScrollListener()

        // With this fragment as owner, ViewModelProvider returns the same WalletViewModel after
        // the first call, so the page counters kept in it survive repeated setupUI calls; the
        // factory is used only on first creation.
        setupViewModel()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: Called")
    }


    /**
     * Show National ID Alert Dialog
     */
    fun showNationalIDAlert(context: Context) {

        // The dialog cannot be cancelled by back or outside taps; only Confirm with valid input or
        // Cancel closes it.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val inflater = LayoutInflater.from(context)
        val binding = AlertEnterNationalIdBinding.inflate(inflater)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)

        binding.btnConfirm.setOnClickListener {


            val nationalID = binding.etNationalID.text.toString()
            if (nationalID.isEmpty()) {
                context.showShortToast(getString(R.string.enter_nationlaid_iqama))
                return@setOnClickListener
            } else if (!nationalID.startsWith("1") && !nationalID.startsWith("2") || nationalID.length != 10) {
                context.showShortToast(getString(R.string.iqama_valid_digit))
                return@setOnClickListener
            } else {
                // The stored token is force-unwrapped, so this throws if no customer access token
                // is saved.
                val accessToken =
                    "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                val tradeinInitiateRequest = TradeInInitiateRequestBuilder()
                tradeinInitiateRequest.setCustomerUuid(SharedPrefrenceManager.getSharedPrefInstance().customerUuid)
                tradeinInitiateRequest.setNationalId(nationalID)
                tradeinInitiateRequest.setCityCode(SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue)
                // On a 200 response, tradeInInitiate opens the OTP dialog for this same national
                // ID.
                tradeInInitiate(accessToken, tradeinInitiateRequest)

                // The dialog closes as soon as the request is sent, before its result arrives.
                dialog.dismiss()
            }

        }

        binding.btnCancel.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }


    /**
     * Show TradeIn OTP Alert Dialog
     */

    fun showTradeinOTPAlert(
        context: Context,
        nationalID: String
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val inflater = LayoutInflater.from(context)
        val binding = AlertTradeInOtpBinding.inflate(inflater)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)


        // Pre-fills the OTP dialog with the national ID that the initiate call used.
        binding.etNationalIDTradeIn.setText("$nationalID")

        binding.btnConfirmTradeIn.setOnClickListener {


            val otp = binding.etOTPTradeIn.text.toString()
            val tradeInAmount = binding.etAmount.text.toString()
            // Only an OTP of exactly five characters is accepted.
            if (otp.isEmpty() || otp.length != 5) {
                requireContext().showShortToast(getString(R.string.enter_the_otp))
                return@setOnClickListener
            } else {
                if (tradeInAmount.isEmpty()) {
                    requireContext().showShortToast(getString(R.string.enter_valid_amount))
                    return@setOnClickListener
                } else {
                    // The amount is passed on as the entered text; the only check here is that it
                    // is not empty.
                    val tradeIn = TradeIn(tradeInAmount, nationalID, otp)
                    val tradeInRedeemRequestBuilder = TradeInRedeemRequestBuilder()
                    tradeInRedeemRequestBuilder.setTradeIn(tradeIn)
                    tradeInRedeemRequestBuilder.setCityCode(SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue)
                    tradeInRedeemRequestBuilder.setCustomerUuid(SharedPrefrenceManager.getSharedPrefInstance().customerUuid)

                    val accessToken =
                        "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!

                    tradeInRedeem(accessToken, tradeInRedeemRequestBuilder)
                    dialog.dismiss()
                }
            }

        }

        binding.btnCancelTradeIn.setOnClickListener { dialog.dismiss() }

        // Set to true by the timer's onFinish; until then, taps on the resend link do nothing.
        var resendEnable = false

        binding.tvResendTradeInPin.setOnClickListener {
            if (resendEnable) {
                // Dismissing first also cancels the countdown through the dismiss listener; a
                // successful re-initiate then opens a new OTP dialog with a fresh timer.
                dialog.dismiss()

                val accessToken =
                    "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                val tradeInIDRequest = TradeInInitiateRequestBuilder()
                tradeInIDRequest.setCustomerUuid(SharedPrefrenceManager.getSharedPrefInstance().customerUuid)
                tradeInIDRequest.setNationalId(nationalID)
                tradeInIDRequest.setCityCode(SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue)
                tradeInInitiate(accessToken, tradeInIDRequest)
            }
        }

        // Counts down 61 seconds with one tick per second; the label shows whole seconds through
        // integer division, so 45999 ms remaining displays as 45.
        val timer = object : CountDownTimer(61000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.labelPlsWait.text =
                    getString(R.string.request_new_code) + " " + millisUntilFinished / 1000 + " " + getString(
                        R.string.seconds
                    )
            }

            override fun onFinish() {
                binding.labelPlsWait.text =
                    getString(R.string.request_new_code) + " " + 0 + " " + getString(R.string.seconds)
                resendEnable = true
            }
        }.start()
        // Cancelling on dismiss stops later ticks from writing into the binding of a closed
        // dialog.
        dialog.setOnDismissListener { timer.cancel() }


        dialog.show()
    }


    /**
     * API CALL
     * TradeIn Initiate APIs
     */
    private fun tradeInInitiate(
        accessToken: String,
        tradeInIDRequest: TradeInInitiateRequestBuilder
    ) {
        // Each call starts a new observation tied to the view lifecycle, so it ends when the view
        // is destroyed.
        viewModel.tradeInInitiateTakamol(
            accessToken,
            tradeInIDRequest
        ).observe(viewLifecycleOwner, {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {

                        binding.loadingWallet.visibility = View.GONE
                        // Only HTTP 200 moves on to the OTP step; any other code inside a SUCCESS
                        // resource goes to onSuccessServerError.
                        if (resource.data?.code() == 200) {

                            tradeInIDRequest.nationalId?.let {
                                showTradeinOTPAlert(requireContext(), it)
                            }

                        } else {
                            activity?.let { it1 ->
                                onSuccessServerError(
                                    null,
                                    it1,
                                    resource
                                )
                            }
                        }
                    }
                    Status.LOADING -> {

                        binding.loadingWallet.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        binding.loadingWallet.visibility = View.GONE
                        resource.message?.let { requireContext().showShortToast(it) }
                    }
                }
            }
        })
    }


    /**
     * API CALL
     * TradeIn Redeem
     */
    private fun tradeInRedeem(
        accessToken: String,
        tradeInRedeemRequestBuilder: TradeInRedeemRequestBuilder
    ) {
        viewModel.tradeInRedeemTakamol(
            accessToken,
            tradeInRedeemRequestBuilder
        ).observe(viewLifecycleOwner, {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {

                        binding.loadingWallet.visibility = View.GONE
                        // A 400 response carries a JSON error body, and its message field is shown
                        // as a toast.
                        if (resource.data?.code() == 400) {
                            val responseError =
                                JSONObject(resource.data?.errorBody()?.string()).getString("message")
                            requireContext().showShortToast("" + responseError)
                        }
                        if (resource.data?.code() == 200) {
                            val responseData = resource.data?.body()
                            if (resource.data?.code() == 200) {
                                // After a successful redeem, loadAPIS refreshes both lists and the
                                // filters.
                                loadAPIS()
                            }
                        }

                    }
                    Status.LOADING -> {

                        binding.loadingWallet.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        binding.loadingWallet.visibility = View.GONE
                        resource.message?.let { requireContext().showShortToast(it) }
                    }
                }
            }
        })
    }

    /**
     * Get Selected value back from BOTTOM SHEET
     */
    override fun getSelectedRefundOption(
        refundOption: FilterOption,
        position: Int
    ) {

        // Collapses the sort sheet, then restarts refund paging from page 1 with the new filter;
        // page 1 clears myRefundsList in getMyRefundList, so the result replaces the old rows.
        bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
        filter_option = refundOption.value
        val token = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        viewModel.pageNoRefund = 1
        // isLastPage must be reset here, or the scroll listener would refuse to page the newly
        // filtered list.
        isLastPage = false
        getMyRefundList(
            filter_option,
            viewModel.pageNoRefund,
            viewModel.size
        )

    }

    private fun getLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }


    /**
     * Fragments shown or hidden by a fragment transaction get this callback instead of a new view;
     * becoming visible reloads everything, and becoming hidden only hides the withdraw panel.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadAPIS()

        } else {
            binding.llWithdraw.visibility = View.GONE
        }
    }


    /**
     * All APIS to be called here
     */

    private fun loadAPIS() {

        hideViewsInitially()

        // Selected ids and transactions restart empty on every reload.
        ids = ArrayList()
        walletTransactionGlobalList.clear()

        // Rebuilds the adapters over empty lists, so stale rows vanish before the new pages
        // arrive.
        setupUI(binding)

        binding.llWithdraw.visibility = View.GONE
        // The page counters live in WalletViewModel; both restart at 1 so the first responses
        // clear the accumulated lists.
        viewModel.pageNoRefund = 1
        isLastPage = false
        viewModel.pageNoRequest = 1
        // Matches the sort id that showWalletSortList marks as current.
        filter_option = "all"
        getMyRefundList(
            filter_option,
            viewModel.pageNoRefund,
            viewModel.size
        )
        getMyRequestList(
            viewModel.pageNoRequest,
            viewModel.size
        )
        getWalletFiltersAPI()


    }

    private fun hideViewsInitially() {


    }

    private fun initScrollListener() {

        // Clearing first keeps a single listener per list, even though setupUI runs repeatedly.
        binding.myRefundsRecyclerView.clearOnScrollListeners()
        binding.myRequestsRecyclerView.clearOnScrollListeners()
        binding.myRefundsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)


                // RecyclerView.VERTICAL is positive, so this asks whether the list can still
                // scroll down; newState 0 is SCROLL_STATE_IDLE, so paging triggers once the user
                // comes to rest at the bottom.
                if (!recyclerView.canScrollVertically(RecyclerView.VERTICAL) && newState == 0) {

                    if (!isLoading && !isLastPage) {
                        loadMoreRefunds()
                    }
                }
            }
        })

        binding.myRequestsRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!recyclerView.canScrollVertically(RecyclerView.VERTICAL) && newState == 0) {
                    //you have reached to the bottom of your recycler view
                    if (myRequestsList.size == totalCountRequests) {
                        Log.v(TAG, "loadmore TcountReachd" + myRequestsList.size)
                    } else {
                        loadMoreRequests()
                    }
                }
            }
        })
    }

    /**
     * Repeats the listener's checks, so a direct call cannot advance the page while a request is
     * in flight or after the last page.
     */
    private fun loadMoreRefunds() {

        if (!isLoading) {
            if (!isLastPage) {
                Log.v(TAG, "loadmore : ${myRefundsList.size}")
                // The page is advanced before the call, and an ERROR response steps it back, so a
                // failed page is retried on the next scroll: a failure while loading page 3
                // restores the counter to 2.
                viewModel.pageNoRefund += 1
                getMyRefundList(
                    filter_option,
                    viewModel.pageNoRefund,
                    viewModel.size
                )
            }
        }
    }

    private fun loadMoreRequests() {

        Log.v(TAG, "loadmore : ${myRequestsList.size}")
        // The counter advances before the size check below; an ERROR response from
        // getMyRequestList steps it back by one.
        viewModel.pageNoRequest += 1
        val token = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
        if (myRequestsList.size < totalCountRequests) {
            getMyRequestList(
                viewModel.pageNoRequest,
                viewModel.size
            )
        }
    }


    /**
     * Setup View Model to call APIs
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(WalletViewModel::class.java)
    }


    /**
     * Get Global Wallet Balance Amt
     */
    private fun getWalletBalanceAPI(token: String) {
        // Builds the balance request from the stored city and customer uuid; on SUCCESS the body
        // is force-unwrapped, and the ERROR branch leaves the spinner as it is.
        val walletWDAmountRequest = WalletInfoRequestBuilder()
        walletWDAmountRequest.setCityCode(SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue)
        walletWDAmountRequest.setCustomerUuid(SharedPrefrenceManager.getSharedPrefInstance().customerUuid)
        viewModel.getWalletBalanceTakamolAPI(
            token,
            walletWDAmountRequest
        )
            .observe(viewLifecycleOwner, {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            binding.loadingWallet.visibility = View.GONE
                            val response = resource.data?.body()!!
                            val walletBalance =
                                getString(R.string.you_have) + "<font color=#673b89>" + " ${response.body.currencyCode} ${response.body.totalBalance}" + "</font>" + "  " + getString(
                                    R.string.in_your_wallet
                                )
                        }
                        Status.LOADING -> {
                            binding.loadingWallet.visibility = View.VISIBLE

                        }
                        Status.ERROR -> {

                        }
                    }
                }
            })

    }


    /**
     * Get my Refund List ,
     *
     */
    private fun getMyRefundList(
        filter_option: String,
        pageNoRefund2: Int,
        size: Int
    ) {

        // Only one refund page request runs at a time. The observer below clears the flag after
        // handling a success or error resource.
        if (isLoading)
            return

        // Report type myrefund selects refund transactions; the filter value comes from the sort
        // sheet or from the reset to all in loadAPIS.
        val walletTransactionCommonRequest = WalletCommonTransactionBuilder()
        walletTransactionCommonRequest.setReportType("myrefund")
        walletTransactionCommonRequest.setFilter(filter_option)

        // Set before observing, so a scroll event that fires before the first resource arrives is
        // ignored.
        isLoading = true
        viewModel.getWalletTransactionList(
            walletTransactionCommonRequest,
            pageNoRefund2,
            size
        ).observe(viewLifecycleOwner, {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.loadingWallet.visibility = View.GONE

                        // A SUCCESS resource with a code other than 200 leaves the list untouched
                        // but still clears isLoading below.
                        if (resource.data?.code() == 200) {
                            val response = resource.data?.body()!!

                            // totalItemsSize is force-unwrapped, so a response without it throws.
                            totalCountRefunds = response.body.totalItemsSize!!
                            // Reads the ViewModel counter rather than pageNoRefund2; the two agree
                            // because every caller passes viewModel.pageNoRefund.
                            if (viewModel.pageNoRefund == 1) {
                                myRefundsList.clear()
                            }
                            if (!response.body.resultList.isEmpty()) {
                                myRefundsList.addAll(response.body.resultList)
                            }


                            // Worked example: with a page size of 10 and a total of 25, pages 1 to
                            // 3 bring the list to 10, 20 and 25 items, and only the third page
                            // sets isLastPage.
                            if (myRefundsList.size == totalCountRefunds) {
                                isLastPage = true
                            }


                            // A zero total clears the list and gives the adapter an empty list, so
                            // earlier rows do not linger.
                            if (totalCountRefunds > 0) {
                                binding.myRefundsRecyclerView.visibility = View.VISIBLE
                                showMyRefundsList(myRefundsList)
                            }
                            else {
                                myRefundsList.clear()
                                showMyRefundsList(myRefundsList)
                            }
                        }

                    }
                    Status.LOADING -> {
                        binding.loadingWallet.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        binding.loadingWallet.visibility = View.GONE
                        resource.message?.let { requireContext().showShortToast(it) }
                        if (viewModel.pageNoRefund > 1) viewModel.pageNoRefund -= 1
                    }
                }
                // Runs after every non-LOADING resource, including a SUCCESS with a non-200 code,
                // so the next page can be requested.
                if (resource.status != Status.LOADING) isLoading = false
            }
        })


    }

    /**
     * Get my Request List ,
     *
     */
    private fun getMyRequestList(
        pageNoRequest: Int,
        size: Int
    ) {

        // The request is sent with no fields set; paging is carried by the page and size
        // arguments.
        val walletTransactionCommonRequest = WalletCommonTransactionBuilder()


        viewModel.getWalletWithdrawalList(
            walletTransactionCommonRequest,
            pageNoRequest,
            size
        ).observe(viewLifecycleOwner, {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {

                        binding.loadingWallet.visibility = View.GONE
                        if (resource.data?.code() == 400) {
                            val responseError =
                                JSONObject(resource.data?.errorBody()?.string()).getString("message")
                            requireContext().showShortToast("" + responseError)
                        }
                        if (resource.data?.code() == 200) {
                            val response = resource.data?.body()!!

                            // totalItemsSize is force-unwrapped here too; the value drives the
                            // stop condition in the request scroll listener.
                            totalCountRequests = response.body.totalItemsSize!!

                            if (viewModel.pageNoRequest == 1) {
                                myRequestsList.clear()
                            }

                            if (!response.body.resultList.isEmpty()) {
                                myRequestsList.addAll(response.body.resultList)
                            }


                            // When the total is 0 the adapter is not updated and keeps what it
                            // held; after loadAPIS, that is the empty list from setupUI.
                            if (totalCountRequests > 0) {
                                showMyRequestsList(myRequestsList)
                            }

                        }

                    }
                    Status.LOADING -> {

                        binding.loadingWallet.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        binding.loadingWallet.visibility = View.GONE
                        resource.message?.let { requireContext().showShortToast(it) }
                        // Steps the request page back after a failure, so the same page is asked
                        // for again on the next load.
                        if (viewModel.pageNoRequest > 1) viewModel.pageNoRequest -= 1
                    }
                }
            }
        })
    }


    /**
     * Get Wallet Filters for Sort - (Refer myrefunds -> filteroptions list for sorting options sortby)
     */
    private fun getWalletFiltersAPI() {
        val walletWDAmountRequest = WalletInfoRequestBuilder()
        walletWDAmountRequest.setCityCode(SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue)

        // Filters are requested only when a customer uuid is stored.
        val customerUuid = SharedPrefrenceManager.getSharedPrefInstance().customerUuid
        if (customerUuid != null) {
            viewModel.getWalletFiltersTakamol(
                customerUuid
            ).observe(viewLifecycleOwner, {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {

                            binding.loadingWallet.visibility = View.GONE
                            if (resource.data?.code() == 200) {
                                val response = resource.data?.body()?.body?.response
                                // first throws NoSuchElementException if no entry has the label My
                                // Refunds; a null response skips the lookup entirely.
                                val myrequests = response?.first {
                                    it.label == "My Refunds"
                                }
                                val sortList = myrequests?.filter_options


                                sortList?.let { showWalletSortList(it) }

                            }

                        }
                        Status.LOADING -> {

                            binding.loadingWallet.visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            binding.loadingWallet.visibility = View.GONE
                            resource.message?.let { requireContext().showShortToast(it) }
                        }
                    }
                }
            })
        }
    }


    /**
     * Show Wallet Sort List
     */
    private fun showWalletSortList(sortList: List<FilterOption>) {
        // Returns without effect until walletSortListAdapter has been assigned, because reading an
        // unassigned lateinit property would throw.
        if (!::walletSortListAdapter.isInitialized) return
        walletSortListAdapter.addSortOptions(sortList)
        walletSortListAdapter.setCurrentSortId("all")

    }


    /**
     * Called when a refund item is checked or unchecked
     */
    override fun refundClick(
        transaction: ResultListGlobal,
        position: Int,
        isChecked: Boolean
    ) {

        // Checking adds both the uuid and a WalletTransaction, then asks the server for the total
        // of all selections so far.
        if (isChecked) {
            transaction.walletTransactionUuid?.let {
                ids.add(it)
            }
            val walletWDAmountRequest = WalletWDAmountRequest()

            val walletTransaction = WalletTransaction()
            walletTransaction.walletTransactionUuid = transaction.walletTransactionUuid
            // Commas are stripped before parsing, so 1,250.50 becomes 1250.5; a null
            // creditedAmount yields the text null.
            walletTransaction.amount =
                transaction.creditedAmount?.replace(",", "")?.toDouble().toString()

            // WithdrawDetails receives the ids list, which holds every currently checked uuid.
            val withdrawDetails = WithdrawDetails("online_refund", ids)
            Log.v("ids--added", "" + ids)

            walletWDAmountRequest.withdrawDetails = withdrawDetails

            walletTransactionGlobalList.add(walletTransaction)
            calculateAmount(walletWDAmountRequest, walletTransactionGlobalList)
        } else {
            // Finds the stored transaction with the same uuid; unchecking hides the withdraw panel
            // rather than recalculating the total for the remaining selections.
            var item = walletTransactionGlobalList.filter {
                it.walletTransactionUuid == transaction.walletTransactionUuid
            }
            walletTransactionGlobalList.remove(item[0])
            transaction.walletTransactionUuid?.let { ids.remove(it) }
            Log.v("ids--removed", "" + ids)
            binding.llWithdraw.visibility = View.GONE
        }


    }


    /**
     * Calculate Amount for Refund Request
     *
     */
    private fun calculateAmount(
        walletWDAmountRequest: WalletWDAmountRequest,
        walletTransactionGlobalList: ArrayList<WalletTransaction>
    ) {

        // Observed with the fragment itself as owner rather than viewLifecycleOwner, so this
        // observation follows the fragment's lifecycle.
        viewModel.calculateAmountTakamol(
            walletWDAmountRequest
        ).observe(this, {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.loadingWallet.visibility = View.GONE
                        if (resource.data?.code() == 400) {
                            val responseError =
                                JSONObject(resource.data?.errorBody()?.string()).getString("message")
                            requireContext().showShortToast("" + responseError)
                        }
                        if (resource.data?.code() == 200) {
                            val response = resource.data?.body()
                            val body = response?.body

                            if (body != null) {
                                // The disclaimer is unchecked each time a new total arrives, so
                                // the user must agree to the current amount.
                                binding.checkBoxDisclaimer.isChecked = false

                                binding.llWithdraw.visibility = View.VISIBLE
                                binding.tvTotalWithdrawAmount.text =
                                    getString(R.string.total_amount_label) + "\n" + body.amountDetails.withdrawalAmount
                                binding.tvDisclaimer.text = body.disclaimer
                            }

                            // Replaces any earlier click listener; the list passed in is the one
                            // refundClick keeps updating, so a tap sends the selections as they
                            // stand at that moment.
                            binding.tvWithdraw.setOnClickListener {

                                if (binding.checkBoxDisclaimer.isChecked) {
                                    val withdrawalRequestBuilder =
                                        WalletWithdrawalAmountRequestBuilder()
                                    withdrawalRequestBuilder.setWalletTransactionList(
                                        walletTransactionGlobalList
                                    )
                                    withdrawalRequestBuilder.setCustomerUuid(
                                        SharedPrefrenceManager.getSharedPrefInstance().customerUuid
                                    )
                                    walletWithdraw(withdrawalRequestBuilder)
                                }
                                else requireContext().showShortToast(
                                    getString(R.string.please_agree_withdraw)
                                )

                            }

                        }
                    }
                    Status.LOADING -> {
                        binding.loadingWallet.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        binding.loadingWallet.visibility = View.GONE
                        resource.message?.let { requireContext().showShortToast(it) }
                    }
                }
            }
        })
    }


    /**
     * Wallet Withdraw API
     */

    private fun walletWithdraw(walletWDAmountRequest: WalletWithdrawalAmountRequestBuilder) {
        viewModel.getWalletWithdrawAmountTakamol(
            walletWDAmountRequest
        ).observe(this, {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.loadingWallet.visibility = View.GONE
                        if (resource.data?.code() == 400) {
                            val responseError =
                                JSONObject(resource.data?.errorBody()?.string()).getString("message")
                            requireContext().showShortToast("" + responseError)
                        }
                        if (resource.data?.code() == 200) {
                            // A successful withdrawal reloads, which empties the selections and
                            // hides the withdraw panel.
                            loadAPIS()

                            // Written to the activity-scoped model so other screens of the
                            // activity can react to the result.
                            sharedViewModel.withdrawStatus = true

                        } else {
                            sharedViewModel.withdrawStatus = false
                        }
                    }
                    Status.LOADING -> {
                        binding.loadingWallet.visibility = View.VISIBLE

                    }
                    Status.ERROR -> {
                        binding.loadingWallet.visibility = View.GONE
                        resource.message?.let { requireContext().showShortToast(it) }
                        sharedViewModel.withdrawStatus = false
                    }
                }
            }
        })
    }


    /**
     * Used both by refund paging and by the filtered_list result; what the adapter does with the
     * list is defined in addMyRefundsList.
     */
    fun showMyRefundsList(myRefundsList: List<ResultListGlobal>) {
        myRefundsListAdapter.addMyRefundsList(myRefundsList)
    }

    private fun showMyRequestsList(myRequestsList: List<ResultListGlobal>) {
        myRequestListAdapter.addMyRequestsList(myRequestsList)
    }


    /**
     * Runs at construction, so the lateinit lists exist before any callback; loadAPIS and page-1
     * responses reuse these instances by clearing them.
     */
    init {
        myRefundsList = ArrayList<ResultListGlobal>()
        myRequestsList = ArrayList<ResultListGlobal>()
        walletTransactionGlobalList = ArrayList<WalletTransaction>()
    }

    /**
     * This guards the refund pager; it is cleared after each observed success or error.
     */
    private var isLoading: Boolean = false
    /**
     * Set when myRefundsList reaches totalCountRefunds; reset by loadAPIS and by a new sort
     * choice.
     */
    private var isLastPage: Boolean = false
    /**
     * Current refund filter, sent with every refund page request; loadAPIS resets it to all.
     */
    var filter_option = ""
}
