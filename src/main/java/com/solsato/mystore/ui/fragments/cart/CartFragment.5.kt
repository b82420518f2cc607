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
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.showShortToast

/**
 * Cart screen that also handles product-card actions (notify me, buy now), bundle or config option
 * selection, and swipe gestures on cart rows.
 */
class CartFragment : Fragment(),CartProductListAdapter.DeleteCart,
    HomePageAdapter.HomePageProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener{

    /*****************Bundle data default *****************/
    private var listBundlesOptions: List<Any> = listOf()
    /**
     * option_id, option_selections and option_qty are read by index, so entry i of each must
     * describe the same bundle entry.
     */
    private var option_qty: List<Any> = listOf()
    private var option_id: List<Any> = listOf()
    private var option_selections: List<Any> = listOf()
    var bundelList:ArrayList<BundledProduct> = arrayListOf()
    private var isBundle: Boolean = false

    /**
     * Builds a one-unit cart item for the product and sends it through the guest or the customer
     * call. Guests use guestCartID as the quote; customers use userCartID plus a bearer token.
     */
    private fun quickRechargeAPI(product: Product) {

        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            var cartItem = CartItem()
            cartItem?.mSku = product.sku
            cartItem?.mQty = 1
            cartItem?.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val guestCartItem = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val currentCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle){
                // Each bundle option is "{id}={selection}"; split it into id/selection pairs
                for (i in 0 until (bundelList.size)){
                    // Each option must hold exactly one "=". "{5}={17}" adds "{5}" and "{17}",
                    // keeping ids at even positions and selections at odd ones. A missing "="
                    // shifts every later pair, and a null options list throws here.
                    listBundlesOptions= listBundlesOptions.plus(bundelList[i].options?.get(0)?.toString()!!.split("=").toTypedArray())
                    option_qty = option_qty.plus(bundelList[i].qty.toString())
                }

                // Even positions become ids parsed to Int, which throws NumberFormatException if
                // anything but digits is left after the braces are removed. Odd positions stay
                // strings, so "{5}={17}" gives id 5 and selection "17".
                for (i in 0 until (listBundlesOptions.size)){
                    if (i%2 != 0){
                        option_selections = option_selections.plus(listBundlesOptions[i].toString().replace("{","").replace("}",""))
                    }else{
                        option_id = option_id.plus(listBundlesOptions[i].toString().replace("{","").replace("}","").toInt())
                    }
                }

                val extension_attributes = mutableMapOf<String, Any>()
                val bundle_option = mutableMapOf<String, Any>()
                var list = mutableListOf<Any>()
                // Expects one id, selection and quantity per bundle entry. If fewer pairs were
                // parsed, the index lookup throws.
                for (i in 0 until (bundelList.size)) {
                    // plus returns a new list, so the result is reassigned rather than appended in
                    // place.
                    list = list.plus(
                        mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    ).toMutableList()
                }
                // The finished shape is {"extension_attributes": {"bundle_options": [{"option_id":
                // 5, "option_selections": ["17"], "option_qty": "1"}]}}.
                bundle_option["bundle_options"] = list
                extension_attributes["extension_attributes"] = bundle_option

                cartItem?.productOption = extension_attributes
            }
            quickRechargeGuest(guestCartItem, currentCity, UpdateCart(cartItem))
        } else {

            var cartItem = CartItem()
            cartItem?.mSku = product.sku
            cartItem?.mQty = 1
            cartItem?.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            // Throws if a customer has no stored access token.
            val customerAccessToken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val currentCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                // Each bundle option is "{id}={selection}"; split it into id/selection pairs
                for (i in 0 until (bundelList.size)) {
                    listBundlesOptions = listBundlesOptions.plus(
                        bundelList[i].options?.get(0)?.toString()!!.split("=")
                            .toTypedArray()
                    )
                    option_qty = option_qty.plus(bundelList[i].qty.toString())
                }

                for (i in 0 until (listBundlesOptions.size)) {
                    if (i % 2 != 0) {
                        option_selections = option_selections.plus(
                            listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "")
                        )
                    } else {
                        option_id = option_id.plus(
                            listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()
                        )
                    }
                }

                val extension_attributes = mutableMapOf<String, Any>()
                val bundle_option = mutableMapOf<String, Any>()
                var list = mutableListOf<Any>()
                for (i in 0 until (bundelList.size)) {
                    list = list.plus(
                        mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    ).toMutableList()
                }
                bundle_option["bundle_options"] = list
                extension_attributes["extension_attributes"] = bundle_option

                cartItem?.productOption = extension_attributes
            }
            quickRechargeCustomer(customerAccessToken, currentCity, UpdateCart(cartItem))
        }
    }

    /**
     * Popup that lets the user pick quick checkout or a plain add to cart for the product. Each
     * button starts its call and then closes the popup.
     */
    private fun quickchargepopup(product:Product) {

        var inflater: LayoutInflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as
                    LayoutInflater
        // Inflate a custom view using layout inflater
        var view = inflater.inflate(
            R.layout.activity_quickcharge_notification,
            null
        )
        val popupWindow = PopupWindow(
            view,
            LinearLayout.LayoutParams.WRAP_CONTENT, // Width of popup window
            LinearLayout.LayoutParams.WRAP_CONTENT // Window height
        )
        // Popup elevation is only available from API 21.
        if(Build.VERSION.SDK_INT>=21){
            popupWindow.elevation = 10.0F
        }
        // Popup enter and exit transitions are only available from API 23. Older devices show and
        // hide the popup without animation.
        if(Build.VERSION.SDK_INT>=23){
            val slideIn : Slide = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            val slideOut : Slide = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }
        val x_close = view.findViewById<ImageView>(R.id.x_close_quick)
        val quickaddtocart = view.findViewById<Button>(R.id.quick_addtocart)
        val quickCheckout = view.findViewById<Button>(R.id.quick_checkout)

        x_close.setOnClickListener(QuickChargeCloseClickListener(popupWindow))

        quickCheckout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                quickRechargeAPI(product)
                popupWindow.dismiss()
            }

        })
        quickaddtocart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                addtoCartAPI(product)
                popupWindow.dismiss()
            }

        })
        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_cart_fragment))
        // Focusable so the popup takes key input and the back key closes it instead of the
        // fragment.
        popupWindow!!.isFocusable = true
        popupWindow.update()
        popupWindow!!.showAtLocation(
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout_cart_fragment),
            Gravity.CENTER, // Location to display popup window
            0, // X offset
            0 // Y offset
        )

        // Any way of closing the popup hides the dimmed background view.
        popupWindow.setOnDismissListener(PopupWindow.OnDismissListener {
            requireView().findViewById<View>(R.id.bg).visibility = View.GONE
        })

    }

     /**
      * Popup that collects an email and/or mobile number to register a stock alert for the
      * product.
      */
     override fun notifyMe( product: Product, position: Int) {
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.activity_notify_me, null)
        val popupWindow =
            PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }
        val tv = view.findViewById<TextView>(R.id.preferred)
        val cancel = view.findViewById<Button>(R.id.notify_cancel)
        val x_close = view.findViewById<ImageView>(R.id.x_close)

        val radioEmail: RadioButton = view.findViewById<RadioButton>(R.id.radio_email)
        val radioMobile: RadioButton = view.findViewById<RadioButton>(R.id.radio_mobile)
        val email_layout :LinearLayout = view.findViewById<LinearLayout>(R.id.email_layout)
        val mobile_layout :LinearLayout = view.findViewById<LinearLayout>(R.id.mobile_layout)
        val radioBoth: RadioButton = view.findViewById<RadioButton>(R.id.radio_both)

        val notify_confirm = view.findViewById<Button>(R.id.notify_confirm)

        val mobile = view.findViewById<EditText>(R.id.mobile_text_edit)
        val email = view.findViewById<EditText>(R.id.email_text_edit)


        // Email is the default contact choice each time the popup opens.
        radioEmail.isChecked = true
        tv.setOnClickListener(PreferredClickListener(tv))
        cancel.setOnClickListener(NotifyCancelClickListener(popupWindow))
        x_close.setOnClickListener(NotifyCloseClickListener(popupWindow))

        radioEmail.setOnClickListener(NotifyEmailRadioListener(email_layout,mobile_layout))
        radioMobile.setOnClickListener(NotifyMobileRadioListener(mobile_layout,email_layout))
        radioBoth.setOnClickListener(NotifyBothRadioListener(mobile_layout,email_layout))

        // The bottom navigation is hidden while the popup is open and restored by the dismiss
        // listener below. Both changes must stay paired.
        activity!!.findViewById<BottomNavigationView>(R.id.bottom_nav_view).visibility = View.GONE
        requireView().findViewById<View>(R.id.bg).visibility = View.VISIBLE
        // Prefill contact details for a logged-in customer
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer && SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken != null) {
            if (!SharedPrefrenceManager.getSharedPrefInstance().mobile.isNullOrEmpty()) {
                mobile.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
            }
            if (!SharedPrefrenceManager.getSharedPrefInstance().userEmail.isNullOrEmpty()) {
                email.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
            }
        }




        notify_confirm.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                // At least one of email or mobile is required. An empty one is sent as "", not
                // left out.
                if(!email.text.isNullOrEmpty() || !mobile.text.isNullOrEmpty()){
                    // dataItem is replaced on every confirm, so values from an earlier tap are
                    // never reused.
                    dataItem = DataItem()
                    if(!email.text.isNullOrEmpty()){
                        dataItem.email = email.text.toString()
                    }else{
                        dataItem.email = ""
                    }
                    if(!mobile.text.isNullOrEmpty()){
                        dataItem.mobile = mobile.text.toString()
                    }else{
                        dataItem.mobile = ""
                    }
                }else{
                    context!!.showShortToast("Please enter Email / Mobile")
                    return
                }
                dataItem.sku = product.sku

                var notifyReqData = NotifyReqData(dataItem)
                // Customers are identified by a bearer token and guests by their guest cart id,
                // both sent as the same first argument.
                if(SharedPrefrenceManager.getSharedPrefInstance().isCustomer){
                    notifyMeCall(
                        "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!,
                        notifyReqData)
                }else{
                    notifyMeCall(
                        SharedPrefrenceManager.getSharedPrefInstance().guestCartID,
                        notifyReqData)
                }
                // Dismissing runs the listener below, which hides the background and shows the
                // navigation again.
                popupWindow.dismiss()
            }

        })

        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_cart_fragment))
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout_cart_fragment),
            Gravity.CENTER,
            0,
            0
        )
        popupWindow.setOnDismissListener(PopupWindow.OnDismissListener {
            requireView().findViewById<View>(R.id.bg).visibility = View.GONE
            activity!!.findViewById<BottomNavigationView>(R.id.bottom_nav_view).visibility = View.VISIBLE
        })

    }

    /**
     * Products with at least one config option must have it chosen in the bottom sheet first.
     * Others go straight to the buy-now call.
     */
    override fun buyNow(product: Product, position: Int) {
        if(product?.config_options!=null && product?.config_options!!.isNotEmpty()){
            openConfigBottomSheet(true, product, position)
        }else{
            buyNowAPI(product,position)
        }
    }

}
