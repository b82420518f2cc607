/*
 * Shows one order's details, loaded by the "order_id" extra either as a signed-in customer with a
 * bearer token or as a guest with the "cart_id" extra. Each request returns observable resources
 * whose LOADING, SUCCESS and ERROR states toggle the shared loading animation. A successful detail
 * response fills three areas from the first element of the body, in order: billing totals, order
 * header and shipping address, and shipment products. The invoice button fetches a base64 body,
 * writes it as a PDF on external storage and opens it in OpenPdfDocumentActivity. The cancel
 * button fetches reasons into a bottom sheet, whose adapter calls back into this activity to post
 * the cancellation and close the screen on success.
 */
package com.solsato.mystore.ui.activity.orderList

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.internal.LinkedTreeMap
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.checkout.OrderCancel
import com.solsato.mystore.network.model.checkout.OrderCancelBody
import com.solsato.mystore.network.model.ordersAPI.GuestAccessToken
import com.solsato.mystore.network.model.ordersAPI.OrderTrackingDetails
import com.solsato.mystore.network.model.ordersAPI.ShipmentSegment
import com.solsato.mystore.network.model.ordersAPI.TotalSegment
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.orderdetail.CheckoutBillingInfoAdapter
import com.solsato.mystore.ui.adapter.orderdetail.OrderCancelReasonsAdapter
import com.solsato.mystore.ui.adapter.orderdetail.OrderPaymentModeListAdapter
import com.solsato.mystore.ui.adapter.orderdetail.OrderPhysicalTrackingProductAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.orderlist.OrderDetailViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showLongToast
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Implements the adapter's CancelOrder callbacks because the reasons adapter is built with this
 * activity as its listener, so a chosen reason comes back through cancelCustomerOrder or
 * cancelGuestOrder.
 */
class OrderDetailsActivity : BaseActivity(), OrderCancelReasonsAdapter.CancelOrder {
    private lateinit var viewModel: OrderDetailViewModel
    private lateinit var orderPaymentModeList: OrderPaymentModeListAdapter
    /**
     * Created once and kept; each populatePaymentInfo call re-attaches it and swaps in a fresh
     * item list, so refreshes reuse the same adapter.
     */
    private val billingAdapter = CheckoutBillingInfoAdapter()
    /**
     * Replaced by a new adapter built from the shipments on every successful detail load; this
     * default is only a placeholder until then.
     */
    private var orderPhysicalTrackingProductAdapter = OrderPhysicalTrackingProductAdapter()
    /**
     * Empty until setUpViewModel copies the "order_id" extra; the refresh listener skips loading
     * while it is empty, and both cancel bodies send it.
     */
    var orderId = ""
    /**
     * Placeholder replaced each time the cancel reasons arrive, with an adapter that holds this
     * activity as its callback.
     */
    private var orderCancelReasonsAdapter = OrderCancelReasonsAdapter()
    /**
     * Replaced with a new sheet each time reasons load; the cancel callbacks dismiss whichever
     * instance is current, so they must reach this field, not a local.
     */
    var bottomSheetOrderCancelFragment = BottomSheetOrderCancelFragment()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_details)
        // The permission requests do not wait for an answer; setupUI and the first detail load run
        // straight after, whatever the user later chooses.
        checkPayfortPermission()
        setupUI()
    }

    /**
     * Listeners are attached before setUpViewModel runs, which is safe because the refresh and
     * click handlers only fire on user gestures, by which time viewModel and orderId are set.
     */
    private fun setupUI() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // Repeats the same customer-or-guest choice as the first load, adding another observer on
        // the result of a fresh view model call.
        swipeRefreshLayout.setOnRefreshListener {
            if (!TextUtils.isEmpty(orderId)) {
                val sharedPrefrenceManager = SharedPrefrenceManager.getSharedPrefInstance()
                if (sharedPrefrenceManager.isCustomer()) {
                    val customerAccessToken = sharedPrefrenceManager.customerAccessToken!!
                    getOrderDetailAPI("bearer $customerAccessToken", orderId)
                } else {
                    // Guests are identified by the "cart_id" extra, passed as the quote id; the
                    // launching intent must carry it or the double-bang throws.
                    val guestId = intent.getStringExtra("cart_id")!!
                    getGuestOrderDetailAPI(guestId, orderId)
                }
            }
            // The spinner is cleared after a fixed 1500 ms whether or not the request has
            // finished, since none of the observers touch the SwipeRefreshLayout.
            Handler().postDelayed({
                if (findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing) {
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                }
            }, 1500)
        }
        setUpViewModel()
    }

    private fun setUpViewModel() {
        // ViewModelFactory receives an ApiHelper around the Retrofit service, and every request
        // below goes through this one OrderDetailViewModel.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[OrderDetailViewModel::class.java]
        // The launching intent must supply "order_id"; an empty value skips the first load, while
        // the buttons still use it as it is.
        orderId = intent.getStringExtra("order_id")!!

        //Get Order Detail
        if (!TextUtils.isEmpty(orderId)) {
            val sharedPrefrenceManager = SharedPrefrenceManager.getSharedPrefInstance()
            if (sharedPrefrenceManager.isCustomer()) {
                val customerAccessToken = sharedPrefrenceManager.customerAccessToken!!
                // The customer token is sent with a lowercase "bearer " prefix, the same form used
                // by the refresh path and the invoice button.
                getOrderDetailAPI("bearer $customerAccessToken", orderId)
            } else {
                val guestId = intent.getStringExtra("cart_id")!!
                getGuestOrderDetailAPI(guestId, orderId)
            }
        }
        // populateOrderInfo shows or hides this button from isPrintInvoice, so a click only
        // becomes possible after a detail load has marked the order as printable.
        val btnPrintInvioce = findViewById<Button>(R.id.btnPrintInvioce)
        btnPrintInvioce.setOnClickListener {
            val printSharedPrefrenceManager = SharedPrefrenceManager.getSharedPrefInstance()
            if (printSharedPrefrenceManager.isCustomer()) {
                // Customers send their token with the order id; the guest branch below sends only
                // a wrapped guest token and no order id.
                printInvoice("bearer ${printSharedPrefrenceManager.customerAccessToken}", orderId)
            } else {
                val token = printSharedPrefrenceManager.guestAccessToken!!
                // An empty guest token does nothing: no request, no animation and no message.
                if (!TextUtils.isEmpty(token)) {
                    val accessToken = GuestAccessToken()
                    accessToken.token = SharedPrefrenceManager.getSharedPrefInstance().guestAccessToken
                    printInvoiceForGuest(accessToken)
                }
            }
        }

        // Shown only when the loaded order has orderCancel true; a click first fetches the list of
        // reasons before anything is cancelled.
        val btnCancel = findViewById<Button>(R.id.btnCancel)
        btnCancel.setOnClickListener {
            getOrderCancelReasonsList()
        }

    }

    /**
     * Write and read storage are requested one after the other with the same request code 100, so
     * when neither is granted both requests are issued at startup.
     */
    private fun checkPayfortPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 100
            )
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf("android.permission.READ_EXTERNAL_STORAGE"), 100
            )
        }
    }

    /**
     * On HTTP 200 the body's string form is base64-decoded with flags 0, which is Base64.DEFAULT,
     * and written to Mystoreorder/orderdetail.pdf under external storage, and its file Uri is
     * handed to the reader activity.
     */
    private fun printInvoiceForGuest(guestAccessToken: GuestAccessToken) {
        viewModel.getGuestPrintInvoice(guestAccessToken)
            .observe(this) { resource ->
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            // A SUCCESS whose HTTP code is not 200 just hides the animation, with
                            // no file and no message.
                            if (resource.data!!.code() == 200) {
                                Log.v("PDF", resource.data!!.body().toString())
                                // Get external storage directory
                                val location = Environment.getExternalStorageDirectory().absolutePath
                                // If mkdirs fails, opening the output stream below throws
                                // FileNotFoundException, an IOException, which the catch turns
                                // into a toast.
                                val dir = File("$location/Mystoreorder")
                                if (!dir.exists()) {
                                    dir.mkdirs()
                                }
                                // Fixed file name inside the fixed folder, so only the most
                                // recently downloaded invoice is ever on disk.
                                val pdfFile = File(dir, "orderdetail.pdf")
                                // Convert base64 to PDF FIle
                                val pdfAsBytes = Base64.decode(
                                    resource.data!!.body().toString(), 0
                                )
                                // Append is false, so each download replaces the previous
                                // orderdetail.pdf. Customer and guest invoices share this one
                                // path.
                                // A write that fails (storage denied or full) closes the
                                // stream and shows why; nothing is opened.
                                try {
                                    FileOutputStream(pdfFile, false).use { os ->
                                        os.write(pdfAsBytes)
                                        os.flush()
                                    }
                                } catch (e: IOException) {
                                    showLongToast(this@OrderDetailsActivity, "" + e.message)
                                    return@observe
                                }
                                showLongToast(
                                    this@OrderDetailsActivity,
                                    "Sucessfully Downloaded."
                                )
                                // open Pdf Document
                                val intent = Intent(
                                    this@OrderDetailsActivity,
                                    OpenPdfDocumentActivity::class.java
                                )
                                // The reader activity receives the file Uri under the "pdfread"
                                // key and must read it from that key.
                                intent.putExtra("pdfread", Uri.fromFile(pdfFile))
                                startActivity(intent)
                            }
                        }
                        Status.ERROR -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                    }
                }
            }

    }

    /**
     * Same download-decode-write-open flow as the guest version, but requested with the customer
     * token and order id.
     */
    private fun printInvoice(token: String, orderId: String) {
        viewModel.getCustomerPrintInvoice(token, orderId)
            .observe(this) { resource ->
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            // As on the guest path, only an HTTP 200 writes the file.
                            if (resource.data!!.code() == 200) {
                                // The body is logged before decoding, so the whole base64 payload
                                // appears in the verbose log.
                                Log.v("PDF", resource.data!!.body().toString())
                                // Get external storage directory
                                val location = Environment.getExternalStorageDirectory().absolutePath
                                val dir = File("$location/Mystoreorder")
                                if (!dir.exists()) {
                                    dir.mkdirs()
                                }
                                val pdfFile = File(dir, "orderdetail.pdf")

                                // Convert base64 to PDF FIle
                                val pdfAsBytes = Base64.decode(
                                    resource.data!!.body().toString(), 0
                                )

                                // A write that fails (storage denied or full) closes the
                                // stream and shows why; nothing is opened.
                                try {
                                    FileOutputStream(pdfFile, false).use { os ->
                                        os.write(pdfAsBytes)
                                        os.flush()
                                    }
                                } catch (e: IOException) {
                                    showLongToast(this@OrderDetailsActivity, "" + e.message)
                                    return@observe
                                }
                                showLongToast(
                                    this@OrderDetailsActivity,
                                    "Sucessfully Downloaded."
                                )
                                // open Pdf Document
                                val intent = Intent(
                                    this@OrderDetailsActivity,
                                    OpenPdfDocumentActivity::class.java
                                )
                                intent.putExtra("pdfread", Uri.fromFile(pdfFile))
                                startActivity(intent)
                                // Logged after the reader activity has been started, so the path
                                // shows up even if opening it fails.
                                Log.v("PATH ", pdfFile.absolutePath)
                            }
                        }
                        Status.ERROR -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                    }
                }
            }
    }


    /**
     * The quote id is the guest's cart id. Only element 0 of the response body is used. Any
     * exception, such as a null or empty body, is caught and discarded, leaving the views as they
     * were.
     */
    fun getGuestOrderDetailAPI(quoteId: String, orderId: String) {
        viewModel.getGuestOrderDetail(quoteId, orderId)
            .observe(this) { resource ->
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            try {
                                Log.d("ORDER TRACK ", resource.data?.body().toString())
                                // Order matters: if populatePaymentInfo throws, for example when
                                // payment is null, neither the order header nor the product list
                                // is filled.
                                populatePaymentInfo(resource.data?.body()!![0]!!)
                                populateOrderInfo(resource.data?.body()!![0]!!)
                                populatePhysicalItems(resource.data?.body()!![0]!!)
                            } catch (e: Exception) {
                            }
                        }
                        Status.ERROR -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                    }
                }
            }
    }

    /**
     * Identical to the guest load except for the view model call and its token; the same
     * first-element rule and the same shared catch apply.
     */
    fun getOrderDetailAPI(token: String, orderId: String) {
        viewModel.getOrderDetail(token, orderId)
            .observe(this) { resource ->
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            try {
                                Log.d("ORDER TRACK ", resource.data?.body().toString())
                                populatePaymentInfo(resource.data?.body()!![0]!!)
                                populateOrderInfo(resource.data?.body()!![0]!!)
                                populatePhysicalItems(resource.data?.body()!![0]!!)
                            } catch (e: Exception) {
                            }
                        }
                        Status.ERROR -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                    }
                }
            }
    }

    private fun getOrderCancelReasonsList() {
        // The body is cast twice, to a List for the adapter and to an ArrayList for the sheet;
        // both casts target the same object, so the body must really be an ArrayList of
        // OrderCancel.
        viewModel.getOrderCancelReasonsList().observe(this) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        // Passing this activity as the third argument is what lets a tapped reason
                        // call cancelCustomerOrder or cancelGuestOrder.
                        orderCancelReasonsAdapter =
                            OrderCancelReasonsAdapter(
                                applicationContext, (resource.data!!.body()!! as List<OrderCancel>), this
                            )
                        bottomSheetOrderCancelFragment = BottomSheetOrderCancelFragment(
                            resource.data!!.body()!! as ArrayList<OrderCancel>,
                            orderCancelReasonsAdapter
                        )
                        // Shown with an empty tag, so repeated taps each add their own sheet
                        // instance to the fragment manager.
                        bottomSheetOrderCancelFragment.show(supportFragmentManager, "")
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }
                    Status.ERROR -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun customerCancelOrder(token: String, cancelBody: OrderCancelBody) {
        // Returns to the previous screen only on SUCCESS; on ERROR the sheet is already gone and
        // the user stays on the details with no message.
        viewModel.customerCancelOrder(token, cancelBody).observe(this) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        Log.v("DATA", resource.data.toString())
                        // finish() only schedules the activity's teardown, so hiding the animation
                        // on the next line still finds its view.
                        finish()
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }
                    Status.ERROR -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun guestCancelOrder(quoteId: String, cancelBody: OrderCancelBody) {
        // Guest counterpart of the customer cancel; it closes the screen the same way on success
        // and writes no log.
        viewModel.guestCancelOrder(quoteId, cancelBody).observe(this) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        finish()
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }
                    Status.ERROR -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun populateOrderInfo(data: OrderTrackingDetails) {
        // The whole body is one try with an empty catch, so the first failure stops every later
        // step. For example, a null paid_amount throws before the customer name or buttons are
        // set.
        try {
            findViewById<TextView>(R.id.txtOrderNumber).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txtPlacedOn).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txtPaymentMode).visibility = View.VISIBLE

            findViewById<TextView>(R.id.lblOrderNumber).text = data.orderNumber
            // Commas are stripped before parsing, so "1,250.00" gives 1250.0, which shows the row
            // as "1,250.00" plus the currency code, while "0.00" hides the amount row. Text that
            // does not parse throws and ends the method.
            if (data.paid_amount!!.replace(",", "").toDouble() > 0) {
                findViewById<TextView>(R.id.lblOrderAmount).text =
                    data.paid_amount + " " + data.currencyCode
                findViewById<TextView>(R.id.txtOrderAmount).visibility = View.VISIBLE
                findViewById<TextView>(R.id.lblOrderAmount).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.txtOrderAmount).visibility = View.GONE
                findViewById<TextView>(R.id.lblOrderAmount).visibility = View.GONE
            }


            findViewById<TextView>(R.id.lblCustomerName).text = data.name
            findViewById<TextView>(R.id.lblPlacedOn).text = data.orderDate
            // isPrintInvoice must be non-null; it alone decides whether the invoice button can be
            // tapped.
            if (data.isPrintInvoice!!) {
                findViewById<Button>(R.id.btnPrintInvioce).visibility = View.VISIBLE
            } else {
                findViewById<Button>(R.id.btnPrintInvioce).visibility = View.GONE
            }

            // check product is digital or physical
            if (data.shipments != null && data.shipments!!.size > 0) {
                if (data.shipments!![0].products != null && data.shipments!![0].products!!.size > 0) {
                    // Digital orders hide every shipping-address view, including the customer
                    // name, and retitle the product list; physical orders show the address views
                    // again.
                    if (data.shipments!![0].products!![0].isDigital!!) {
                        findViewById<TextView>(R.id.txtShippingAddress).visibility = View.GONE
                        findViewById<TextView>(R.id.lblCustomerName).visibility = View.GONE
                        findViewById<TextView>(R.id.lblCustomerTelephone).visibility = View.GONE
                        findViewById<TextView>(R.id.lblCustomerStreetName).visibility = View.GONE
                        findViewById<TextView>(R.id.lblCustomerCityName).visibility = View.GONE
                        findViewById<TextView>(R.id.lblCustomerPostalCodeNo).visibility = View.GONE
                        findViewById<TextView>(R.id.physical_product_title).text = getString(R.string.digital_products)
                    } else {
                        findViewById<TextView>(R.id.txtShippingAddress).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.lblCustomerName).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.lblCustomerTelephone).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.lblCustomerStreetName).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.lblCustomerCityName).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.lblCustomerPostalCodeNo).visibility = View.VISIBLE
                    }
                }
            }

            // orderCancel must be non-null; it is the only gate on the cancel button.
            if (data.orderCancel!!) {
                findViewById<Button>(R.id.btnCancel).visibility = View.VISIBLE
            } else {
                findViewById<Button>(R.id.btnCancel).visibility = View.GONE
            }
            // Adapter
            if (data.paymentDetails!!.size > 0) {
                var adapter: OrderPaymentModeListAdapter? = null
                if (applicationContext != null) {
                    adapter =
                        OrderPaymentModeListAdapter(applicationContext, data.paymentDetails)
                }
                // The adapter is given the list in its constructor and again through
                // setProductList below, both times with the same paymentDetails.
                orderPaymentModeList = adapter!!
                findViewById<RecyclerView>(R.id.lstPaymentMode).apply {
                    layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    this.adapter = orderPaymentModeList
                    setHasFixedSize(true)
                }
                orderPaymentModeList.setProductList(data.paymentDetails)
            }

            // Shipping address
            var telephonenumber = ""
            var streetname = ""
            var cityname = ""
            var postalCode = ""
            // shipping_ is expected to be a raw Gson LinkedTreeMap of the JSON object; keys are
            // matched by exact name, and a value of the wrong type throws into the method's catch.
            val map = data.shipping_ as LinkedTreeMap<*, *>
            // An empty map leaves the four address texts as they were, so values from an earlier
            // load stay on screen.
            if (map.size > 0) {
                for ((key, value) in map) {
                    if ("telephone" == key) {
                        val telephone = value as String
                        if (!telephone.isNullOrEmpty()) {
                            // Each part keeps its own separator. For telephone "T", street ["A",
                            // "B"], city "C" and postCode "P", the texts become "T\n", "A, B, ",
                            // "C, " and "P".
                            telephonenumber = "$telephone\n"
                        }
                    }
                    if ("street" == key) {
                        val street = value as List<Any>
                        if (street.isNotEmpty()) {
                            for (string in street) {
                                // Every street element is followed by ", ", the last one included,
                                // and non-string elements are shown by their toString.
                                streetname += string.toString() + ", "
                            }
                        }
                    }
                    if ("city" == key) {
                        val city = value as String
                        if (!city.isNullOrEmpty()) {
                            cityname = "$city, "
                        }
                    }
                    if ("postCode" == key) {
                        val postCode = value as String
                        if (!postCode.isNullOrEmpty()) {
                            postalCode = postCode
                        }
                    }
                }
                findViewById<TextView>(R.id.lblCustomerTelephone).text = telephonenumber
                findViewById<TextView>(R.id.lblCustomerStreetName).text = streetname
                findViewById<TextView>(R.id.lblCustomerCityName).text = cityname
                findViewById<TextView>(R.id.lblCustomerPostalCodeNo).text = postalCode
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the billing rows in a fixed order: the payment segments with a non-empty value, then
     * a synthetic Paid Amount row, then a waiting-amount row when one exists. For example,
     * subtotal "100", discount "" and total "100" give subtotal, total, Paid Amount.
     */
    private fun populatePaymentInfo(data: OrderTrackingDetails) {
        findViewById<RecyclerView>(R.id.order_payment_info_list).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = billingAdapter
        }
        val intList: MutableList<TotalSegment> = ArrayList<TotalSegment>()
        // payment must be non-null; a null payment throws to the caller, which skips the header
        // and products as well.
        intList.addAll(data.payment!!.filter { !it.value.isNullOrEmpty() })

        // make paid amount
        val paidValue = TotalSegment().apply {
            this.code = "paid_amount"
            this.title = "Paid Amount"
            // Unlike the filtered segments, this row is always added, even when paid_amount is
            // null or empty.
            this.value = data.paid_amount
        }
        intList.add(paidValue)

        // Add the waiting amount only when there is one
        if (data.waiting_amount != null && data.waiting_amount!!.isNotEmpty()) {
            val wattingValue = TotalSegment().apply {
                this.code = "waiting_amount"
                // The row's title is the text before the first "/" in paymentMethod, so "A/B"
                // gives "A" and a method with no slash is used whole; paymentMethod must be
                // non-null when a waiting amount exists.
                val list = data.paymentMethod!!.split("/")
                this.title = list[0]
                this.value = data.waiting_amount
            }
            intList.add(wattingValue)
        }
        // A null currency code is passed as an empty string instead of null.
        billingAdapter.setItemsList(intList, data.currencyCode ?: "")
    }

    private fun populatePhysicalItems(data: OrderTrackingDetails) {
        // shipments must be an ArrayList; a null or other list type throws to the caller's catch,
        // and because this runs last, the earlier sections are already filled.
        orderPhysicalTrackingProductAdapter =
            OrderPhysicalTrackingProductAdapter(data.shipments as ArrayList<ShipmentSegment>)
        findViewById<RecyclerView>(R.id.pyhsical_product_list).apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = orderPhysicalTrackingProductAdapter
            setHasFixedSize(true)
        }
    }


    /**
     * Dismisses the current sheet first, then posts a body that pairs this screen's orderId with
     * the chosen reason label, using the token the adapter supplies.
     */
    override fun cancelCustomerOrder(token: String, label: String) {
        bottomSheetOrderCancelFragment.dismiss()
        customerCancelOrder(token, OrderCancelBody(orderId, label))
    }

    /**
     * The cart id sent comes from the launching intent's "cart_id" extra, the same one the guest
     * detail load uses.
     */
    override fun cancelGuestOrder(quoteId: String, label: String) {
        bottomSheetOrderCancelFragment.dismiss()
        guestCancelOrder(intent.getStringExtra("cart_id")!!, OrderCancelBody(orderId, label))
    }

    /**
     * The system re-creates fragments through the no-argument constructor, which leaves the
     * default empty adapter and a null list; only the secondary constructor supplies real reasons.
     */
    class BottomSheetOrderCancelFragment() : BottomSheetDialogFragment() {
        var orderCancelReasonsAdapter = OrderCancelReasonsAdapter()

        private var arrOrderCancel: ArrayList<OrderCancel>? = null

        constructor(
            arrOrderCancel: ArrayList<OrderCancel>,
            orderCancelReasonsAdapter: OrderCancelReasonsAdapter
        ) : this() {
            this.arrOrderCancel = arrOrderCancel
            this.orderCancelReasonsAdapter = orderCancelReasonsAdapter
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Inflated with attachToRoot false because the dialog fragment attaches the returned
            // view itself.
            val v = inflater.inflate(R.layout.layout_order_cancel_list, container, false)
            (v.findViewById<View>(R.id.cancel_reasons_list) as RecyclerView).apply {
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = orderCancelReasonsAdapter
                setHasFixedSize(true)
            }
            // This btnCancel is looked up in the sheet's own layout, not the activity's cancel
            // button; it only closes the sheet without cancelling anything.
            v.findViewById<TextView>(R.id.btnCancel)
                .setOnClickListener { dismiss() }
            return v
        }

    }
}
