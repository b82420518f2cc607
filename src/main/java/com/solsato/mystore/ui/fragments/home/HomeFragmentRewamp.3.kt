package com.solsato.mystore.ui.fragments.home

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.firebase.appcheck.FirebaseAppCheck
import com.solsato.mystore.R
import com.solsato.mystore.databinding.FragmentHomeRewampBinding
import com.solsato.mystore.network.model.takamol.CommonRequestBuilder
import com.solsato.mystore.network.model.takamol.Content
import com.solsato.mystore.network.model.takamol.CustomerFeedback
import com.solsato.mystore.network.model.takamol.HomePage.PriceProductRequest
import com.solsato.mystore.network.model.takamol.HomePage.PriceRequestBuilder
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.ContentAdapter
import com.solsato.mystore.ui.adapter.home.DataAdapterViewHolder
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager

class HomeFragmentRewamp : Fragment(), GetSelectedMenu, HomePageAdapter.HomePageProductClickListener,
    HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener, DataAdapterViewHolder.LoadAdditionalData {

    private val TAG = "HomeFragmentRewamp"
    private lateinit var contentAdapter: ContentAdapter
    private lateinit var binding: FragmentHomeRewampBinding
    private lateinit var viewModel: HomeViewModel

    private fun callHomePageContentAPI(){
        val commonRequestBuilder  = CommonRequestBuilder()
        // Observing with viewLifecycleOwner means this must run only while the view exists; the
        // observer is dropped when the view is destroyed, so late results never touch a dead
        // binding.
        viewModel.getContentApi(commonRequestBuilder).observe(viewLifecycleOwner, Observer { resource ->
            when(resource.status){
                Status.SUCCESS -> {
                    // The skeleton is hidden on any success, even when the code below sets no
                    // content (null data or a non-200 code).
                    hideMainSkeleton()
                    if (resource.data != null && resource.data.raw() != null) {
                        val rawResponse = resource.data.raw()

                        // Only 200 updates the list; other success codes leave the adapter holding
                        // whatever it already had.
                        when (rawResponse.code()) {
                            200 -> {
                                // Default content if needed
                                val defaultContent = createDefaultContent()
                                resource.data.body()?.body?.content?.let { validateActiveData(it, defaultContent) }
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    // The HTTP code comes from the attached response when there is one; with no
                    // response the error goes to the generic handler.
                    when (resource.data?.code()) {
                        406 -> handle406Error() // Handle App Check error
                        else -> handleOtherErrors(resource.message ?: "Unknown error")
                    }
                }
                Status.LOADING ->{
                    showMainSkeleton()
                }
                else -> {

                }
            }
        })
    }

    private fun createDefaultContent(): Content {
        // Placeholder row that validateActiveData always puts at index 0, ahead of any server
        // content.
        return Content(true, emptyList(), emptyList(), "", "", "", "", emptyList(), 0, emptyList(), "",
            "", "", "", "", "", "default", "", "", "")
    }

    private fun handle406Error() {
        // Obtain App Check Token
        FirebaseAppCheck.getInstance().getAppCheckToken(false)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result.token
                    // The token is stored before the retry so that the repeated request can pick
                    // it up.
                    SharedPrefrenceManager.getSharedPrefInstance().appCheckToken = token
                    // Retry the API call
                    callHomePageContentAPI()
                    Log.d(TAG, "onCreate: App Check Token: $token")
                } else {
                    // Handle error
                    Log.e(TAG, "Failed to get App Check token", task.exception)
                }
            }
    }

    private fun callReviewNotificationAPI(){
        val uuid = SharedPrefrenceManager.getSharedPrefInstance().customerUuid
        // With no stored customer UUID no request is made, and the banner keeps its current state.
        if (!uuid.isNullOrEmpty()) {
            viewModel.getReviewNotification(uuid)
                .observe(viewLifecycleOwner, Observer { resource ->
                    resource?.let {
                        when (resource.status) {
                            Status.SUCCESS -> {
                                if (resource.data != null && resource.data.code() == 200) {
                                    val responseBody  = resource.data.body()?.body
                                    if (responseBody!=null && responseBody.reviewPending){
                                        binding.clReviewInNotification.visibility = View.VISIBLE
                                        binding.tvReviewNotification.text = responseBody.notificationContent
                                    }
                                    else{
                                        binding.clReviewInNotification.visibility = View.GONE
                                        binding.tvReviewNotification.text = ""
                                    }
                                } else {
                                    binding.clReviewInNotification.visibility = View.GONE
                                    binding.tvReviewNotification.text = ""
                                }
                            }
                            else ->{

                            }
                        }
                    }
                })
        }
    }

    private fun getCustomerFeedback(){
        val uuid = SharedPrefrenceManager.getSharedPrefInstance().customerUuid
        if (!uuid.isNullOrEmpty()) {
            viewModel.getCustomerFeedback(uuid)
                .observe(viewLifecycleOwner, Observer { resource ->
                    resource?.let {
                        when (resource.status) {
                            Status.SUCCESS -> {
                                if (resource.data != null && resource.data.code() == 200) {
                                    val feedbackURL  = resource.data.body()?.body?.feedbackUrl
                                    if (!feedbackURL.isNullOrEmpty()){
                                         AlertMessagesManager.showFeedbackPopUp(requireContext()," ",requireContext()
                                             .resources.getString(R.string.feedback),{
                                                 // Acknowledgement is sent only if the URL is still
                                                 // present when the user accepts; the web view opens
                                                 // either way.
                                                 resource.data?.body()?.body?.feedbackUrl?.let {
                                                     callNextApi(uuid,true)
                                                 }
                                                 val intent = Intent(requireContext(), FeedBackWebView::class.java)
                                                 intent.putExtra("HOME_FEEDBACK_URL",resource.data?.body()?.body?.feedbackUrl)
                                                 intent.putExtra("HOME_CUSTOMER_ID",uuid)
                                                 startActivity(intent)
                                         },{
                                             // Dismissing still reports the popup, with
                                             // customerAcknowledged = false.
                                             callNextApi(uuid,false)
                                         })
                                    }
                                }
                            }
                            else ->{

                            }
                        }
                    }
                })
        }
    }

    /**
     * Records whether the user accepted the feedback popup. The outcome is only logged, so a
     * failed save is not retried or shown.
     */
    fun callNextApi(customerUuid: String,acknowledge:Boolean){
        val customerFeedback = CustomerFeedback()
        customerFeedback.customerUuid = customerUuid
        customerFeedback.customerAcknowledged = acknowledge
        viewModel.saveFeedback(customerFeedback).observe(viewLifecycleOwner, Observer {
            it?.let { resource ->
                when(resource.status){
                    Status.SUCCESS -> {
                        if (resource.data != null && resource.data.code() == 200) {
                            Log.d(TAG, "callNextApi: Success")
                        }else{
                            Log.d(TAG, "callNextApi: Failure")
                        }
                    }
                    else -> {

                    }
                }
            }
        })
    }

    private fun validateActiveData(
        data: List<Content>,
        defaultContent: Content?
    ) {

        // Order is server order with the placeholder first. Inactive items are dropped, so empty
        // or all-inactive data leaves only the placeholder.
        val activeContentList = ArrayList<Content?>()

        defaultContent?.let {
            activeContentList.add(defaultContent)
        }

        for (i in data.indices) {
            if (data[i].active) {
                activeContentList.add(data[i])
            }
        }

        // contentAdapter must already be initialised here, since it is lateinit.
        contentAdapter.setData(activeContentList)
    }

    // Wraps an iterator so it can be used in a for loop
    private fun <T> iterate(i: Iterator<T>): Iterable<T> {
        // Each call to iterator() returns the same instance, so the result can be looped over only
        // once.
        return object : Iterable<T> {
            override fun iterator(): Iterator<T> = i
        }
    }

    fun loadProductsExtention(
        products: List<Product>,
        homeProductsAdapter: HomeProductsAdapter
    ) {
        // All products go into one price request, one entry each, in list order.
        val priceRequest = PriceRequestBuilder()

        for (i in products.indices) {
            val priceRequestProduct = PriceProductRequest()
            priceRequestProduct.productCode = products[i].productCode
            priceRequestProduct.productId = products[i].productId
            // Each product is priced for a quantity of one.
            priceRequestProduct.quantity = 1
            priceRequestProduct.productType = products[i].productType
            priceRequestProduct.internalTransferEnabled = products[i].internalTransferEnabled
            // If the builder's products list is null, the safe call skips the add and no entry is
            // recorded.
            priceRequest.products?.add(priceRequestProduct)
        }
        loadPrice(products, priceRequest, homeProductsAdapter)
    }

}
