package com.solsato.mystore.ui.fragments.accountsettings

import android.content.Context
import android.os.Build
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.favorites.FavoritesListAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.viewmodel.favorites.FavoritesViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject
import retrofit2.Response

class FavoritesFragment : Fragment(), FavoritesListAdapter.FavWishlist, HomePageAdapter.HomePageProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener {
    /**
     * Read by buyNowAPI to decide whether bundle options are attached.
     */
    private var isBundle: Boolean = false
    private lateinit var viewModel: FavoritesViewModel
    internal var bundelList = ArrayList<BundledProduct>()
    /**
     * Flat list of "="-split parts from each bundled product's first option, alternating id and
     * selection.
     */
    private var listBundlesOptions=listOf<Any>()
    /**
     * option_qty, option_id and option_selections are parallel lists indexed by bundled product.
     */
    private var option_qty = listOf<Any>()
    private var option_id = listOf<Any>()
    private var option_selections = listOf<Any>()


    /**
     * Shows the "notify me" popup for an out-of-stock product, dims the fragment with the bg
     * overlay and sends a notify request with the entered email and/or mobile.
     */
    private fun notifyMePopUp(product: Product) {
        // Get the LayoutInflater service
        val inflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflate a custom view using layout inflater
        val view = inflater.inflate(R.layout.activity_notify_me, null)

        // Initialize a new instance of popup window
        val popupWindow = PopupWindow(
            view, // Custom view to show in popup window
            ViewGroup.LayoutParams.WRAP_CONTENT, // Width of popup window
            ViewGroup.LayoutParams.WRAP_CONTENT // Window height
        )

        // Set up the elevation for the popup window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0F
        }


        // If API level 23 or higher then execute the code
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Create a new slide animation for popup window enter transition
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn



            // Slide animation for popup window exit transition
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut

        }

        // Get the widgets reference from custom view
        val tvMessage = view.findViewById<TextView>(R.id.preferred)
        val btnCancel = view.findViewById<Button>(R.id.notify_cancel)
        val btnCheck = view.findViewById<Button>(R.id.notify_confirm)
        val xClose = view.findViewById<ImageView>(R.id.x_close)
        var radioEmail = view.findViewById<RadioButton>(R.id.radio_email)
        var radioMobile = view.findViewById<RadioButton>(R.id.radio_mobile)
        var layoutEmail = view.findViewById<LinearLayout>(R.id.email_layout)
        var layoutMobile = view.findViewById<LinearLayout>(R.id.mobile_layout)
        var radioBoth = view.findViewById<RadioButton>(R.id.radio_both)
        var mobileEdit = view.findViewById<EditText>(R.id.mobile_text_edit)
        var emailEdit = view.findViewById<EditText>(R.id.email_text_edit)

        // Email is the default choice, but both fields are read on confirm whatever radio is
        // checked, so a hidden field's text is still sent.
        radioEmail.isChecked=true
        // Set a click listener for the preferred-contact label
        tvMessage.setOnClickListener { tvMessage.isSelected = !tvMessage.isSelected }
        // Set a click listener for popup's button widget
        btnCancel.setOnClickListener { popupWindow.dismiss() }

        // Set a click listener for popup's close icon
        xClose.setOnClickListener { popupWindow.dismiss() }

        //radio button listeners
        radioEmail.setOnClickListener {
            layoutEmail.visibility = View.VISIBLE
            layoutMobile.visibility = View.GONE
        }

        radioMobile.setOnClickListener {
            layoutMobile.visibility = View.VISIBLE
            layoutEmail.visibility = View.GONE
        }

        radioBoth.setOnClickListener {
            layoutMobile.visibility = View.VISIBLE
            layoutEmail.visibility = View.VISIBLE
        }

        btnCheck.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // At least one of email or mobile must be non-empty; with both empty only the
                // toast shows and the popup stays open.
                if(emailEdit.text==null|| emailEdit.text.isEmpty()) {
                    if (mobileEdit.text == null || mobileEdit.text.isEmpty()) {

                        showShortToast(
                            context!!,
                            "Please enter Email / Mobile"
                        )
                    } else {
                        // An empty field is sent as "" rather than null.
                        val dataItem = DataItem()
                        this@FavoritesFragment.dataItem.sku=product.sku
                        if (emailEdit.text == null || emailEdit.text.isEmpty()) {
                            dataItem.email = ""
                        } else {
                            dataItem.email = emailEdit.text.toString()
                        }
                        if (mobileEdit.text == null || mobileEdit.text.isEmpty()) {
                            dataItem.mobile = ""
                        } else {
                            dataItem.mobile = mobileEdit.text.toString()
                        }
                        // The stored dataItem is replaced here, so sku and city are set on the new
                        // object before it is wrapped in NotifyReqData.
                        this@FavoritesFragment.dataItem = dataItem
                        this@FavoritesFragment.dataItem.sku = product.sku

                        this@FavoritesFragment.dataItem.city =
                            SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
                        val parent = NotifyReqData(this@FavoritesFragment.dataItem)
                        // call notify me

                        if(SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                            notifyMeCall(
                                "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!,
                                parent
                            )
                        }
                        else{
                            notifyMeCall(
                                SharedPrefrenceManager.sharedPrefInstance.guestCartID,
                                parent
                            )
                        }

                        // Dismissing also fires the dismiss listener, which hides the bg overlay.
                        popupWindow.dismiss()
                    }
                }

                else{
                    val dataItem = DataItem()
                    this@FavoritesFragment.dataItem.sku=product.sku
                    if (emailEdit.text == null || emailEdit.text.isEmpty()) {
                        dataItem.email = ""
                    } else {
                        dataItem.email = emailEdit.text.toString()
                    }
                    if (mobileEdit.text == null || mobileEdit.text.isEmpty()) {
                        dataItem.mobile = ""
                    } else {
                        dataItem.mobile = mobileEdit.text.toString()
                    }
                    this@FavoritesFragment.dataItem = dataItem
                    this@FavoritesFragment.dataItem.sku = product.sku

                    this@FavoritesFragment.dataItem.city =
                        SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
                    val parent = NotifyReqData(this@FavoritesFragment.dataItem)
                    // call notify me

                    if(SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                        notifyMeCall(
                            "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!,
                            parent
                        )
                    }
                    else{
                        notifyMeCall(
                            SharedPrefrenceManager.sharedPrefInstance.guestCartID,
                            parent
                        )
                    }

                    popupWindow.dismiss()
                }
            }
        })


        // The bg overlay stays visible until the popup is dismissed by any path.
        val root = requireView().findViewById<View>(R.id.bg)
        root.visibility = View.VISIBLE


        //autofill mobile and email
        if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
            // Prefill only for a logged-in customer with a token; fields stay empty for guests.
            if (SharedPrefrenceManager.sharedPrefInstance.customerAccessToken != null) {
                if (!SharedPrefrenceManager.sharedPrefInstance.mobile.isNullOrEmpty()) {
                    mobileEdit.setText(SharedPrefrenceManager.sharedPrefInstance.mobile)
                }
                if (!SharedPrefrenceManager.sharedPrefInstance.userEmail.isNullOrEmpty()) {
                    emailEdit.setText(SharedPrefrenceManager.sharedPrefInstance.userEmail)
                }

            }
        }



        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_fav))

        // Finally, show the popup window at the center location of the root layout
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(requireView().findViewById<CoordinatorLayout>(R.id.root_fav), Gravity.CENTER, 0, 0)
        // One listener covers cancel, close, confirm and outside-touch dismissals, so each one
        // restores the hidden overlay.
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val root = requireView().findViewById<View>(R.id.bg)
                root.visibility = View.GONE
            }

        })
    }

    /**
     * Observes with the fragment as lifecycle owner; each call adds a new observer on the LiveData
     * returned for that request.
     */
    private fun notifyMeCall(token: String, notifyReqData: NotifyReqData) {
        viewModel.notifyMeAPI(token, notifyReqData).observe(this, Observer<Resource<Response<Boolean>>> { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        // SUCCESS means a response arrived, not that the HTTP code was 200, so the
                        // code is checked below.
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        // Error responses carry the message in their JSON body
                        if (it.data?.code() == 400) {
                            showLongToast(
                                context!!,
                                "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                            )
                        }
                        if (it.data?.code() == 500) {
                            showLongToast(
                                context!!,
                                "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                            )
                        }
                        // Codes other than 400, 500 and 200 produce no toast.
                        if (it.data?.code() == 200) {
                            // Any language other than EN gets the escaped-string message below.
                            if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName) {
                                showLongToast(
                                    context!!,
                                    "Great We will notify you once the product is back in stock!"
                                )
                            } else {
                                showLongToast(
                                    context!!,
                                    "\u0633\u0646\u0642\u0648\u0645 \u0628\u0625\u0628\u0644\u0627\u063a\u0643 \u0628\u0645\u062c\u0631\u062f \u062a\u0648\u0641\u0631 \u0647\u0630\u0627 \u0627\u0644\u0645\u0646\u062a\u062c"
                                )
                            }
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Adds one unit of the product to the cart via buy-now; for a bundle it also builds
     * product_option with the chosen bundle options.
     */
    private fun buyNowAPI(product: Product, position: Int) {

        clearBundleList()
        addBundleList(product)

        if (SharedPrefrenceManager.sharedPrefInstance.isCustomer == false) {
            val cartItem = CartItem()

            cartItem.mSku = product.sku
            // Buy-now always adds quantity 1.
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.guestCartID
            val quoteId = SharedPrefrenceManager.sharedPrefInstance.guestCartID
            val city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue

            if (isBundle) {
                if (bundelList != null) {
                    for (i in 0 until bundelList!!.size) {
                        // Only the first option of each bundled product is used. Its toString is
                        // split on "=", so "{12=34}" gives "{12" and "34}", and the braces are
                        // stripped below. A null or empty options list makes the !! or get(0)
                        // throw.
                        listBundlesOptions = listBundlesOptions + bundelList!![i]?.options?.get(0)
                            ?.toString()?.split("=")?.toTypedArray()!!
                        // A null qty becomes the string "null".
                        option_qty = option_qty + bundelList!![i]?.qty.toString()
                    }

                    // Options alternate between option id and selection
                    for (i in 0 until listBundlesOptions.size) {

                        // Split parts alternate: even indexes are option ids, odd ones are
                        // selections. For "{12", "34}" this gives option_id 12 and
                        // option_selections "34".
                        if (i % 2 != 0) {
                            option_selections = option_selections + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "")
                        } else {
                            // toInt throws NumberFormatException if the id part is not numeric.
                            option_id = option_id + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "").toInt()
                        }
                    }

                    // LinkedHashMap keeps insertion order when the maps are serialized.
                    var values = java.util.LinkedHashMap<String, Any>()
                    var ext = java.util.LinkedHashMap<String, Any>()

                    var options = listOf<Any>()
                    for (i in 0 until bundelList!!.size) {

                        // One entry per bundled product, matched by index across the three lists.
                        // Example: {"option_id": 12, "option_selections": ["34"], "option_qty":
                        // "1"}.
                        options = options + mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    ext.put("bundle_options", options)
                    values.put("extension_attributes", ext)
                    // Resulting shape: {"extension_attributes": {"bundle_options": [ ... ]}}.
                    cartItem.productOption = values
                }
            }

            val updateCart = UpdateCart(cartItem)
            addToCartGuestBuyNow(quoteId, city, true, updateCart)
        }

        else {
            val cartItem = CartItem()

            cartItem.mSku = product.sku
            cartItem.mQty = 1
            // Customers use their user cart as the quote and a bearer token; guests use the guest
            // cart ID for both.
            cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.userCartID
            val authToken =
                "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
            val city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue

            if (isBundle) {
                if (bundelList != null) {
                    for (i in 0 until bundelList!!.size) {
                        listBundlesOptions = listBundlesOptions + bundelList!![i]?.options?.get(0)
                            ?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![i]?.qty.toString()
                    }

                    // Options alternate between option id and selection
                    for (i in 0 until listBundlesOptions.size) {

                        if (i % 2 != 0) {
                            option_selections = option_selections + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "")
                        } else {
                            option_id = option_id + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "").toInt()
                        }
                    }

                    var values = java.util.LinkedHashMap<String, Any>()
                    var ext = java.util.LinkedHashMap<String, Any>()

                    var options = listOf<Any>()
                    for (i in 0 until bundelList!!.size) {

                        options = options + mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    ext.put("bundle_options", options)
                    values.put("extension_attributes", ext)
                    cartItem.productOption = values
                }
            }

            val updateCart = UpdateCart(cartItem)
            addToCartCustomerBuyNow(authToken, city, true, updateCart)
        }
    }
}
