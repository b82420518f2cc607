package com.solsato.mystore.ui.activity.orderList

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ActivityRefundDetailsBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.refund.ReturnAndRefundItemDetails
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.fragments.orderlist.EditReturnStep1Fragment
import com.solsato.mystore.ui.viewmodel.orderlist.ReturnRefundDetailViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject

/**
 * One return request of the signed-in customer, opened from a returns list row with the return's
 * id as the "id" extra. It shows the request number, order reference, date, status and refunded
 * amount. Pull-to-refresh and refresh() load it again.
 */
class RefundDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityRefundDetailsBinding
    private lateinit var viewModel: ReturnRefundDetailViewModel
    private var returnId = ""
    private val editReturnStep1Fragment = EditReturnStep1Fragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRefundDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        returnId = intent.getStringExtra("id") ?: ""
        setupUI()
        setupViewModel()
        refresh()
    }

    private fun setupUI() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The order actions of this shared layout have no use for a return request.
        binding.btnCancel.visibility = View.GONE
        binding.btnPrintOrderInvoice.visibility = View.GONE
        binding.btnReturn.visibility = View.GONE
        binding.consWaitingPayment.visibility = View.GONE
        binding.swipeRefreshLayout.setOnRefreshListener {
            refresh()
            // The spinner is cleared after 1500 ms whether or not the request has finished.
            Handler().postDelayed({ binding.swipeRefreshLayout.isRefreshing = false }, 1500)
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[ReturnRefundDetailViewModel::class.java]
    }

    /**
     * Loads the return again; an empty id loads nothing.
     */
    fun refresh() {
        if (returnId.isEmpty()) return
        val token = "bearer ${SharedPrefrenceManager.sharedPrefInstance.customerAccessToken}"
        viewModel.getReturnAndRefundDetails(token, returnId).observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.loading.visibility = View.GONE
                    when (resource.data!!.code()) {
                        200 -> resource.data!!.body()?.firstOrNull()?.let { showDetails(it) }
                        400 -> showShortToast(
                            "" + JSONObject(resource.data!!.errorBody()?.string()!!).getString("message")
                        )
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

    /**
     * The edit step of one returned item (new photos), in place of the fragment shown in the
     * container; the arguments are replaced on every call.
     */
    fun showEditReturnMaster(returnItemUuid: String) {
        val bundle = Bundle()
        bundle.putString("returnItemUuid", returnItemUuid)
        editReturnStep1Fragment.arguments = bundle
        val activeFragment = supportFragmentManager.findFragmentById(R.id.container)
        if (!editReturnStep1Fragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.container, editReturnStep1Fragment)
                .hide(editReturnStep1Fragment).commit()
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (activeFragment != null && activeFragment != editReturnStep1Fragment) transaction.hide(activeFragment)
        transaction.show(editReturnStep1Fragment).commit()
    }

    private fun showDetails(details: ReturnAndRefundItemDetails) {
        binding.txtReturnNumber.text = details.returnDetails?.requestNumber
        binding.txtOrderNumber.text = details.returnDetails?.referenceId
        binding.txtPlacedOn.text = details.returnDetails?.createdAt
        binding.orderStatusTitle.text = details.returnDetails?.requestStatus
        // For example, "120.00" and "SAR" give "120.00 SAR"; no refund yet leaves the field empty.
        binding.txtOrderAmount.text = details.refundDetails?.refundedAmount?.let {
            "$it ${details.refundDetails?.currencyCode ?: ""}"
        }
    }
}
