package com.solsato.mystore.ui.fragments.cart

import android.content.Context
import android.os.Build
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.utils.SharedPrefrenceManager.Companion.sharedPrefInstance
import com.solsato.mystore.utils.helper.showShortToast

class CartFragment : Fragment(),
    CartProductListAdapter.DeleteCart,
    HomePageAdapter.HomePageProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    private var listBundlesOptions = listOf<Any?>()
    private var option_selections = listOf<Any?>()
    private var option_id = listOf<Any?>()
    private var option_qty = listOf<Any?>()
    var bundelList: ArrayList<BundledProduct?>? = ArrayList()
    private var isBundle: Boolean = false


    /**
     * This needs the fragment attached and its view created, because context and view are
     * force-unwrapped both here and in the dismiss listener.
     */
    fun notifyMePopUpBottomSheet(product: ProductDetailsResponse) {

        val inflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.activity_notify_me, null)

        val popupWindow = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // PopupWindow elevation is available from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0F
        }

        // PopupWindow enter and exit transitions are available from API 23 (M), so older devices
        // show the popup without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            // Slide animation for popup window exit transition
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }
        val preferredTV = popupView.findViewById<TextView>(R.id.preferred)
        val notifyCancelButton = popupView.findViewById<Button>(R.id.notify_cancel)
        val xClose = popupView.findViewById<ImageView>(R.id.x_close)
        val radio_email = popupView.findViewById<RadioButton>(R.id.radio_email)
        val radio_mobile = popupView.findViewById<RadioButton>(R.id.radio_mobile)
        val ll_email_layout = popupView.findViewById<LinearLayout>(R.id.email_layout)
        val ll_mobile_layout = popupView.findViewById<LinearLayout>(R.id.mobile_layout)
        val radio_both = popupView.findViewById<RadioButton>(R.id.radio_both)
        val notifyCofirmButton = popupView.findViewById<Button>(R.id.notify_confirm)
        val mobileET = popupView.findViewById<EditText>(R.id.mobile_text_edit)
        val emailET = popupView.findViewById<EditText>(R.id.email_text_edit)

        // Email starts checked. The visibility of the email and mobile layouts changes only when a
        // radio button is clicked.
        radio_email.isChecked = true
        preferredTV.setOnClickListener { preferredTV.isSelected = !preferredTV.isSelected }
        notifyCancelButton.setOnClickListener { popupWindow.dismiss() }
        xClose.setOnClickListener { popupWindow.dismiss() }

        radio_email.setOnClickListener {
            ll_email_layout.visibility = View.VISIBLE
            ll_mobile_layout.visibility = View.GONE
        }
        radio_mobile.setOnClickListener {
            ll_mobile_layout.visibility = View.VISIBLE
            ll_email_layout.visibility = View.GONE
        }
        radio_both.setOnClickListener {
            ll_mobile_layout.visibility = View.VISIBLE
            ll_email_layout.visibility = View.VISIBLE
        }


        // The dim background stays visible while the popup is open. The dismiss listener hides it
        // again.
        val bg = view!!.findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE



        // Contact fields are prefilled only for a logged-in customer holding an access token.
        if (sharedPrefInstance.isCustomer) {
            if (sharedPrefInstance.customerAccessToken != null) {
                if (!sharedPrefInstance.mobile.isNullOrEmpty()) {
                    val mobileText = sharedPrefInstance.mobile.toString()
                    mobileET.setText(mobileText)
                }
                if (!sharedPrefInstance.userEmail.isNullOrEmpty()) {
                    val emailText = sharedPrefInstance.userEmail.toString()
                    emailET.setText(emailText)
                }
            }
        }

        notifyCofirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                // At least one of email or mobile is required. Returning here keeps the popup open
                // so the user can correct the input.
                if (emailET.text.isNullOrEmpty() && mobileET.text.isNullOrEmpty()) {
                    showShortToast(context!!, "Please enter Email / Mobile")
                    return
                } else {

                    val newItem = DataItem()
                    dataItem.sku = product.product_sku

                    // A missing field is sent as an empty string, never null.
                    if (!emailET.text.isNullOrEmpty()) {
                        newItem.email = emailET.text.toString()
                    } else {
                        newItem.email = ""
                    }
                    if (!mobileET.text.isNullOrEmpty()) {
                        newItem.mobile = mobileET.text.toString()
                    } else {
                        newItem.mobile = ""
                    }
                    dataItem = newItem

                    dataItem.sku = product.product_sku
                    dataItem.city = sharedPrefInstance.selectedCityValue
                    val notifyReqData = NotifyReqData(dataItem)
                    // Customers authenticate with a bearer token. Guests pass their guest cart ID
                    // in the same argument instead.
                    if (sharedPrefInstance.isCustomer) {
                        val token = sharedPrefInstance.customerAccessToken!!
                        val bearertoken = "bearer $token"
                        notifyMeCall(bearertoken, notifyReqData)
                    } else {
                        notifyMeCall(sharedPrefInstance.guestCartID, notifyReqData)
                    }
                }
                popupWindow.dismiss()
            }
        })

        // This animates the pending layout change in the cart root, such as the background
        // becoming visible.
        TransitionManager.beginDelayedTransition(view!!.findViewById<CoordinatorLayout>(R.id.root_layout_cart_fragment))
        // The popup must be focusable so the EditTexts receive keyboard input. It is set before
        // showing, and update() applies the change.
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(
            view!!.findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment),
            Gravity.CENTER,
            0,
            0
        )
        // Every dismissal path (cancel, X, confirm, outside touch) goes through this listener.
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {

                val bg = view!!.findViewById<View>(R.id.bg)
                bg.visibility = View.GONE
            }
        })
    }


    /**
     * Buy-now always adds one unit, to the guest cart or the customer cart depending on login
     * state.
     */
    fun buyNowAPIBttomSheet(product: ProductDetailsResponse) {

        if (!sharedPrefInstance.isCustomer) {
            val cartItem = CartItem().apply {
                mSku = product.product_sku
                mQty = 1
                mQuoteId = sharedPrefInstance.guestCartID
            }
            addToCartGuestBuyNow(
                sharedPrefInstance.guestCartID,
                sharedPrefInstance.selectedCityValue,
                true,
                UpdateCart(cartItem)
            )

        } else {

            val cartItem = CartItem().apply {
                mSku = product.product_sku
                mQty = 1
                mQuoteId = sharedPrefInstance.userCartID
            }

            val token = sharedPrefInstance.customerAccessToken!!
            val bearerToken = "bearer $token"
            val city = sharedPrefInstance.selectedCityValue
            // Bundle options are attached only on the customer path. Guest buy-now sends just sku,
            // qty 1 and the guest quote id.
            if (isBundle) {
                if (bundelList != null) {

                    for (i in 0..bundelList?.size!! - 1) {
                        // options[0] is turned into a string and split on "=", so a map entry
                        // printed as "{5=12}" yields ["{5", "12}"]. Each bundle is expected to add
                        // exactly two pieces, and a null or empty options list throws here.
                        var splitOPtions = bundelList!![i]?.options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()
                        listBundlesOptions += splitOPtions!!
                        option_qty += bundelList!![i]?.qty.toString()
                    }

                    // Even entries are option ids, odd entries are their selections
                    for (i in 0..listBundlesOptions.size - 1) {
                        if (i % 2 != 0) {
                            option_selections += listBundlesOptions.get(i).toString()
                                .replace("{", "").replace("}", "")
                        } else {
                            // Braces are stripped before toInt(), so "{5" becomes 5. A non-numeric
                            // id throws NumberFormatException.
                            option_id += listBundlesOptions.get(i).toString()
                                .replace("{", "").replace("}", "").toInt()
                        }
                    }
                    var productOptions = mutableMapOf<String, Any?>()
                    var extensionAttributes = mutableMapOf<String, Any?>()
                    var optionList = listOf<Any?>()
                    // Index i pairs bundle i with the i-th id, selection and quantity, which holds
                    // only while every bundle added one id/selection pair above.
                    for (i in 0..bundelList?.size!! - 1) {

                        var selectedOptions = mutableMapOf<String, Any?>(
                            "option_id" to option_id.get(i),
                            "option_selections" to listOf<Any?>(option_selections.get(i)),
                            "option_qty" to option_qty.get(i)
                        )
                        optionList += selectedOptions
                    }
                    // The request shape is extension_attributes.bundle_options = [{option_id: 5,
                    // option_selections: ["12"], option_qty: "1"}, ...].
                    extensionAttributes.put("bundle_options", optionList)
                    productOptions.put("extension_attributes", extensionAttributes)
                    cartItem.productOption = productOptions
                }
            }
            addToCartCustomerBuyNow(bearerToken, city, true, UpdateCart(cartItem))
        }
    }
}
