package com.solsato.mystore.ui.activity.orderList

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ActivityOrderGuestBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.ordersAPI.GuestOrderInfoBody
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.orderlist.OrderDetailViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject

/**
 * Order lookup for guests, started from the More tab. The guest enters the order number and the
 * email or mobile used at checkout. A match opens OrderDetailsActivity for that order, with the
 * order's quote id as "cart_id"; its token is stored as the guest access token, which the invoice
 * download there sends.
 */
class GuestOrderActivity : BaseActivity() {
    private lateinit var binding: ActivityOrderGuestBinding
    private lateinit var viewModel: OrderDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderGuestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUI()
        setupViewModel()
    }

    private fun setupUI() {
        binding.toolbarOrder.setNavigationOnClickListener { finish() }
        binding.btnSumbitOrder.setOnClickListener {
            val orderNumber = binding.editOrderNumber.text.toString().trim()
            val userName = binding.editUserName.text.toString().trim()
            if (orderNumber.isEmpty() || userName.isEmpty()) {
                showShortToast(getString(R.string.please_enter_userinfo))
            } else {
                getGuestOrder(GuestOrderInfoBody(userName, orderNumber))
            }
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[OrderDetailViewModel::class.java]
    }

    private fun getGuestOrder(guestOrderInfo: GuestOrderInfoBody) {
        viewModel.guestOrderDetails(guestOrderInfo).observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.loading.visibility = View.GONE
                    when (resource.data?.code()) {
                        200 -> {
                            // The first match is the order; an empty list means no order matched.
                            val orderInfo = resource.data!!.body()?.firstOrNull()
                            if (orderInfo?.orderId != null) {
                                SharedPrefrenceManager.sharedPrefInstance.setGuestAccessToken(orderInfo.token)
                                val intent = Intent(this, OrderDetailsActivity::class.java)
                                intent.putExtra("order_id", orderInfo.orderId)
                                intent.putExtra("cart_id", orderInfo.quoteId)
                                startActivity(intent)
                            }
                        }
                        400 -> {
                            // A 400 carries its text in the "message" field of the JSON error body.
                            showShortToast(
                                "" + JSONObject(resource.data!!.errorBody()?.string()!!).getString("message")
                            )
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
