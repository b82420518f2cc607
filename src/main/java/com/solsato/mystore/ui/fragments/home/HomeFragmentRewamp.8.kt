package com.solsato.mystore.ui.fragments.home

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.solsato.mystore.R
import com.solsato.mystore.databinding.FragmentHomeRewampBinding
import com.solsato.mystore.network.model.productDetailAPI.NotifyMeRequest
import com.solsato.mystore.network.model.takamol.cart.AddToCartTakamolRequestBuilder
import com.solsato.mystore.network.model.takamol.cart.BundleOptions
import com.solsato.mystore.network.model.takamol.cart.CreateCartRequestBuilder
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.DataAdapterViewHolder
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.showShortToast
import com.solsato.mystore.utils.onSuccessServerError

/**
 * Home screen fragment that handles the product card callbacks from its adapters: notify me,
 * adding, updating and removing cart items, and buy now.
 */
class HomeFragmentRewamp :
    Fragment(),
    GetSelectedMenu,
    HomePageAdapter.HomePageProductClickListener,
    HomeProductsAdapter.ProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener,
    DataAdapterViewHolder.LoadAdditionalData {
    private lateinit var binding: FragmentHomeRewampBinding
    private lateinit var viewModel: HomeViewModel
    private val TAG: String = HomeFragmentRewamp::class.java.simpleName
    private var bundelList = ArrayList<BundleOptions>()

    override fun notifyMeApiCall(
        product: Product,
        position: Int,
    ) {
        // Only the email and whatsapp values from the dialog are used; the other callback values
        // are ignored.
        val (alertDialog, _) =
            AlertMessagesManager.showAlertDialogNotifyMe(
                requireContext(),
                resources.getString(R.string.Please_choose_your_preferred_way_to_communicate_with_you),
            ) { email, whatsapp, _, _, _ ->
                val emailAddress = arrayListOf(email)
                val notifyMeRequest =
                    NotifyMeRequest(
                        email = email,
                        productId = product.productId.toString(),
                        productName = product.name,
                        whatsapp = whatsapp,
                        emailAddresses = emailAddress,
                    )
                notifyAPI(notifyMeRequest)
            }
        alertDialog.show()
    }

    internal fun notifyAPI(notifyMeRequest: NotifyMeRequest) {
        viewModel.notifyme(notifyMeRequest).observe(this) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        this.binding.parentLoading.visibility = View.GONE
                        // Only HTTP 200 counts as success; any other code or a missing response
                        // goes to onSuccessServerError.
                        if ((resource.data != null) && (resource.data.code() == 200)) {
                            val resource = resource.data.body()?.body
                            // A toast appears only when the response body carries a message.
                            resource?.message?.let {
                                activity?.let { it1 ->
                                    it1.showShortToast(it)
                                }
                            }
                        } else {
                            onSuccessServerError(null, requireActivity(), resource)
                        }
                    }

                    Status.LOADING -> {
                        this.binding.parentLoading.visibility = View.VISIBLE
                    }

                    Status.ERROR -> {
                    }
                }
            }
        }
    }

    override fun deleteItemFromCart(
        quoteItemUuid: String,
        quoteUuid: String?,
    ) {
        // Deletion needs both ids; with a null quoteUuid nothing is sent.
        quoteUuid?.let {
            removeCustomerItemFromCart(quoteItemUuid, it)
        }
    }

    /**
     * remove item from customer cart
     * */
    private fun removeCustomerItemFromCart(
        quoteItemUuid: String,
        quoteUuid: String,
    ) {
        viewModel.deleteItemFromCartTakamol(quoteUuid, quoteItemUuid).observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        if ((resource.data != null) && (resource.data.code() == 200)) {
                            Toast.makeText(
                                context,
                                getString(R.string.successfully_removed),
                                Toast.LENGTH_SHORT,
                            ).show()
                            // After a delete, the home data is refreshed so the shown cart
                            // quantities match the server.
                            callYourRefreshingMethod(binding)
                        } else {
                            activity?.let { it1 ->
                                onSuccessServerError(null, it1, resource)
                            }
                        }
                    }

                    else -> 0
                }
            }
        }
    }

    override fun decrementProduct(
        product: Product,
        position: Int,
    ) {
        val updateCart =
            AddToCartTakamolRequestBuilder().apply {
                productId = product.productId
                productCode = product.productCode
                productType = product.productType
                name = product.name
                // The new quantity is one below the current one, so 3 becomes "2" and 1 becomes
                // "0"; a null qty becomes the text "null".
                qty = product.qty?.minus(1).toString()
                quoteUuid =
                    SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol
            }
        // Without a quoteItemUuid the line has no cart item to update, so no request is sent.
        product.quoteItemUuid?.let { updateCartTakamol(it, updateCart) }
    }

    override fun incrementProduct(
        product: Product,
        position: Int,
    ) {
        val updateCart =
            AddToCartTakamolRequestBuilder().apply {
                productId = product.productId
                productCode = product.productCode
                productType = product.productType
                name = product.name
                // The new quantity is one above the current one, so 3 becomes "4"; a null qty
                // becomes the text "null".
                qty = product.qty?.plus(1).toString()
                quoteUuid =
                    SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol
            }
        product.quoteItemUuid?.let { updateCartTakamol(it, updateCart) }
    }

    private fun updateCartTakamol(
        quoteItemUuid: String,
        updateCart: AddToCartTakamolRequestBuilder,
    ) {
        viewModel.updateItemCartTakamol(quoteItemUuid, updateCart).observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // A null response gives a null code and falls to the error handler along
                        // with every code other than 200.
                        when (resource.data?.code()) {
                            200 -> {
                                callYourRefreshingMethod(binding)
                            }

                            else -> {
                                activity?.let { it1 -> onSuccessServerError(null, it1, resource) }
                            }
                        }
                    }
                    Status.ERROR -> {
                        Log.v("ERROR ", resource.message.toString())
                    }
                    else -> 0
                }
            }
        }
    }


    /**
     * add to cart api call
     * */
    fun addToCart(product: Product) {
        val addToCartRequestBuilder =
            AddToCartTakamolRequestBuilder().apply {
                productId = product.productId
                productCode = product.productCode
                productType = product.productType
                name = product.productName.toString()
                qty = "1"
                // This is read before addToCartTakamol may create a cart; the id actually used for
                // the call is read again in addToCartTakamolQuoteCheck.
                quoteId = SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol
            }
        if (product.productType == "bundle") {
            // Each entry of bundelList is copied into a new BundleOptions, with quantity mapped to
            // qty, so later changes to bundelList do not alter this request; an empty list sends
            // an empty bundleOptions.
            val modifiableBundleOptions =
                ArrayList<BundleOptions>()
                    .apply {
                        repeat(bundelList.size) {
                            BundleOptions().apply {
                                productCode = bundelList[it].productCode
                                productId = bundelList[it].productId
                                qty = bundelList[it].quantity
                                Log.d(
                                    TAG,
                                    "addToCart: bundleOptions $productCode $productId",
                                )
                                add(this)
                            }
                        }
                    }
            addToCartRequestBuilder.bundleOptions = modifiableBundleOptions
        }
        addToCartTakamol(addToCartRequestBuilder)
    }

    private fun addToCartTakamol(addToCartTakamolRequestBuilder: AddToCartTakamolRequestBuilder) {
        // The stored quote id is compared with the literal text "null", so any other stored value
        // is reused as the quote and only that literal leads to creating a new cart first.
        if (SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol != "null") {
            addToCartTakamolQuoteCheck(addToCartTakamolRequestBuilder)
        } else {
            val createCart =
                CreateCartRequestBuilder().apply {
                    customerUuid =
                        SharedPrefrenceManager.getSharedPrefInstance().customerUuid
                    currencyCode = "SAR"
                }
            viewModel.createCustomerCartTakamol(createCart).observe(this) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            if ((resource.data != null) && (resource.data.code() == 200)) {
                                // The new quote id is saved before adding the item, so this add
                                // and later adds reuse this cart instead of creating another one.
                                SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol =
                                    resource.data?.body()?.body?.quoteUuid
                                addToCartTakamolQuoteCheck(addToCartTakamolRequestBuilder)
                            } else {
                                onSuccessServerError(null, requireActivity(), resource)
                            }
                        }

                        else -> 0
                    }
                }
            }
        }
    }

    private fun addToCartTakamolQuoteCheck(addToCartTakamolRequestBuilder: AddToCartTakamolRequestBuilder) {
        SharedPrefrenceManager.getSharedPrefInstance().cartQuoteIdTakamol?.let {
            viewModel.addToCartTakamol(it, addToCartTakamolRequestBuilder).observe(
                this,
            ) {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.parentLoading.visibility = View.GONE
                        if ((it.data != null) && (it.data.code() == 200)) {
                            // Only an HTTP 200 raises the count, by exactly one because addToCart
                            // always sends qty "1"; a count of 3 becomes 4.
                            SharedPrefrenceManager.getSharedPrefInstance()
                                .cartCount = SharedPrefrenceManager
                                .getSharedPrefInstance().cartCount + 1
                            (activity as HomeActivity).showCartCount()
                        } else {
                            it.data?.code()
                            onSuccessServerError(null, requireActivity(), it)
                        }
                    }

                    Status.LOADING -> {
                        binding.parentLoading.visibility = View.VISIBLE
                    }

                    Status.ERROR -> {
                    }
                }
            }
        }
    }

    override fun buyNowProds(
        product: Product,
        position: Int,
    ) {
        // When isCustomer_2 is set, buy now proceeds directly; otherwise a bottom sheet is opened
        // first.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer_2) {
            buyNowCoreLogic(product, position)
        } else {
            openBuynowBottomSheet(product, position)
        }
    }

    private fun buyNowCoreLogic(
        product: Product,
        position: Int,
    ) {
        // An empty cart goes straight to buy now; a non-empty cart first shows a popup.
        if (SharedPrefrenceManager.getSharedPrefInstance().cartCount == 0) {
            checkBuyNowConfigLogic(product, position)
        } else {
            buyNowPopUp(product,position)
        }
    }

    private fun checkBuyNowConfigLogic(
        product: Product,
        position: Int,
    ) {
        // A product with config options needs a choice in the bottom sheet before buying; without
        // options the buy-now request is sent at once.
        if (!product.configOptions.isNullOrEmpty()) {
                openConfigBottomSheet(false, product, position)
        } else {
            buyNowAPI(product)

        }
    }



}
