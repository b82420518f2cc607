package com.solsato.mystore.ui.activity.productdetail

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
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.productdetail.GetSelectedProduct
import com.solsato.mystore.ui.adapter.productdetail.ImageAdapter
import com.solsato.mystore.ui.adapter.productdetail.RelatedProductAdapter
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.showShortToast

// This file shows one part of the ProductDetailActivity class: the notify-me and
// buy-now popups, their views and their click handling. Members used here but
// declared in other parts of the class:
//   var productId: String
//   var option_id: List<Any>
//   var option_selections: List<Any>
//   fun notifyMeCall(token: String, notifyReqData: NotifyReqData)
//   fun addToCartGuestBuyNow(quoteId: String?, s: String?, clear: Boolean, cartItem: UpdateCart)
//   fun addToCartCustomerBuyNow(token: String, s: String?, clear: Boolean, cartItem: UpdateCart)
class ProductDetailActivity : BaseActivity(), RelatedProductAdapter.GetProductRelated,
    ImageAdapter.IProductImageClickListener, GetSelectedProduct, HomeProductsAdapter.ProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener {
    var isBundle: Boolean = false
    internal var bundelList: ArrayList<BundledProduct> = ArrayList()
    var dataItem: DataItem = DataItem()

    var listBundlesOptions: List<Any> = emptyList()
    var option_qty: List<Any> = emptyList()

    private fun notifyMePopUp(sku :String) {
        val context: Context = this
        val inflater = context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // When inflating with a null root, the XML root's layout params are ignored. The popup
        // size comes only from the WRAP_CONTENT values below.
        val view = inflater.inflate(R.layout.activity_notify_me, null)

        // create the popup window
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(view, width, height)

// Elevation on Lollipop and above, slide transitions on Marshmallow and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation casts a shadow under the popup and needs API 21.
            popupWindow.elevation = 10.0f
        }
        // Slide transitions on PopupWindow need API 23. On older devices the popup appears without
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slide = Slide()
            slide.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slide
            val slide2 = Slide()
            slide2.slideEdge = Gravity.END
            popupWindow.exitTransition = slide2
        }

        val preferred = view.findViewById<TextView>(R.id.preferred)
        val notifyCancel = view.findViewById<Button>(R.id.notify_cancel)
        val notifyConfirm = view.findViewById<Button>(R.id.notify_confirm)

        val xClose = view.findViewById<ImageView>(R.id.x_close)

        val radio_email = view.findViewById<RadioButton>(R.id.radio_email)
        val radio_phone = view.findViewById<RadioButton>(R.id.radio_mobile)
        val radio_email_layout = view.findViewById<LinearLayout>(R.id.email_layout)
        val radio_phone_layout = view.findViewById<LinearLayout>(R.id.mobile_layout)
        val radio_both = view.findViewById<RadioButton>(R.id.radio_both)

        val text_edit_mobile = view.findViewById<EditText>(R.id.mobile_text_edit)
        val text_edit_email = view.findViewById<EditText>(R.id.email_text_edit)

        //set Default Value
        radio_email.isChecked = true

        preferred.setOnClickListener {
            // The toggle compares the shown text to a literal, so the layout's initial text must
            // match "Use Preferred" exactly for the first tap to switch it.
            if (preferred.text == "Use Preferred") {
                preferred.text = "Cancel"
            } else {
                preferred.text = "Use Preferred"
            }

        }
        notifyCancel.setOnClickListener {
            popupWindow.dismiss()
        }
        xClose.setOnClickListener {
            popupWindow.dismiss()
        }

        radio_email.setOnClickListener {
            radio_email_layout.visibility = View.VISIBLE
            radio_phone_layout.visibility = View.GONE
        }
        radio_phone.setOnClickListener {
            radio_email_layout.visibility = View.GONE
            radio_phone_layout.visibility = View.VISIBLE
        }
        radio_both.setOnClickListener {
            radio_email_layout.visibility = View.VISIBLE
            radio_phone_layout.visibility = View.VISIBLE
        }

        // bgView acts as an overlay behind the popup. It is hidden again only in the dismiss
        // listener, so every close path (cancel, X, confirm, outside touch) restores it.
        val background: View = findViewById(R.id.bgView)
        background.visibility = View.VISIBLE

        // Saved contact details are prefilled only for a logged-in customer who holds an access
        // token. Guests start with empty fields.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer && SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken != null) {
            if (SharedPrefrenceManager.getSharedPrefInstance().mobile?.isNotEmpty() == true) {
                text_edit_mobile.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
            }
            if (SharedPrefrenceManager.getSharedPrefInstance().userEmail?.isNotEmpty() == true) {
                text_edit_email.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
            }
        }


        notifyConfirm.setOnClickListener {
            //Call Notify me
            if (text_edit_email.text.isNullOrEmpty() && text_edit_mobile.text.isNullOrEmpty()) {
                showShortToast(this, "Please enter Email / Mobile")
            } else {

                dataItem.sku = sku
                // A fresh DataItem is built on each confirm so values from an earlier submit do
                // not carry over. An empty field is sent as "" rather than null.
                dataItem = DataItem().apply {
                    email = if (text_edit_email.text.isNullOrEmpty()) "" else text_edit_email.text.toString()
                    mobile = if (text_edit_mobile.text.isNullOrEmpty()) "" else text_edit_mobile.text.toString()
                }

                dataItem.sku = sku
                // The "!!" throws NullPointerException if no city has been saved yet.
                dataItem.city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!

                val notifyReqData = NotifyReqData(dataItem)

                // Customers authenticate with a "bearer "-prefixed access token. Guests pass the
                // guest cart id in the same parameter, and the "!!" throws if it is absent.
                if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                    val bearerToken =
                        "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                    notifyMeCall(bearerToken, notifyReqData)
                } else {
                    notifyMeCall(
                        SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!,
                        notifyReqData
                    )
                }

                //Dismiss popup
                popupWindow.dismiss()
            }

        }

// Show the popup centred over the root layout

        val root = findViewById<CoordinatorLayout>(R.id.root_layout)
        TransitionManager.beginDelayedTransition(root)
        // The popup must be focusable so its EditTexts can take keyboard input and it can be
        // dismissed by back or an outside touch. update() applies the change.
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0)
        // The listener is attached after showAtLocation, which still works because dismissal can
        // only happen after this method returns.
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val background: View = findViewById(R.id.bgView)
                background.visibility = View.GONE
            }
        })
    }

    private fun BuynowPopUp() {
        val context: Context = this
        val inflater = context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.activity_preorder_notification, null)


        // create the popup window
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(view, width, height)

// Elevation on Lollipop and above, slide transitions on Marshmallow and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slide = Slide()
            slide.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slide
            val slide2 = Slide()
            slide2.slideEdge = Gravity.END
            popupWindow.exitTransition = slide2
        }

        val preorderpopup = view.findViewById<TextView>(R.id.preorder_popup)
        val notifyCancel = view.findViewById<Button>(R.id.notify_cancel_addtocart)
        val notifyAddtocart = view.findViewById<Button>(R.id.notify_addtocart)



        preorderpopup.setOnClickListener {
            if (preorderpopup.text == "I understand preorder...") {
                preorderpopup.text = "Cancel"
            } else {
                preorderpopup.text = "I understand preorder..."
            }

        }
        notifyCancel.setOnClickListener {
            popupWindow.dismiss()
        }

        notifyAddtocart.setOnClickListener { v ->

            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                val cartItem = CartItem()
                cartItem.mSku = productId
                val qtyTV = findViewById<TextView>(R.id.QtyOfProduct)
                val qty = qtyTV.text.toString()
                // The quantity label must hold a plain integer. Blank or non-numeric text throws
                // NumberFormatException before any cart call.
                cartItem.mQty = qty.toInt()
                // Guests use the guest cart id as the quote id, while customers use userCartID.
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                val guestCartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                val cityid = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                if(isBundle && bundelList != null){

                    // Each bundle option is "{id=selection}": split into id and selection
                    for (i in 0 until bundelList.size){
                        // Splitting on "=" must yield exactly two parts per option, an id then a
                        // selection, so ids land at even indexes and selections at odd ones. For
                        // example, an option printing as "{5=12}" gives "{5" and "12}".
                        listBundlesOptions += bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty += bundelList[i]?.qty.toString()
                    }
                    for (i in 0 until  listBundlesOptions.size){
                        if(i%2 != 0){
                            // Odd entries are selections, kept as strings once braces are
                            // stripped, so "12}" becomes "12".
                            option_selections += listBundlesOptions[i].toString().replace("{","").replace("}","")
                        }else{
                            // Even entries are option ids. With braces stripped, "{5" becomes 5,
                            // and toInt throws NumberFormatException if the id part is not a plain
                            // integer.
                            option_id += listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()
                        }
                    }
                    // The bundle choice is sent nested as extension_attributes.bundle_options.
                    // Each entry is a map of option_id, a one-element option_selections list and
                    // option_qty.
                    val newProductOptions = linkedMapOf<String,Any?>()
                    val newExtensionAttributes = linkedMapOf<String,Any?>()
                    var newBundelOptions : List<Any?> = mutableListOf()

                    // Index i pairs option_id[i], option_selections[i] and option_qty[i] with
                    // bundelList[i]. Each list must therefore hold at least bundelList.size
                    // entries, or this throws IndexOutOfBoundsException.
                    for (i in  0 until bundelList.size){
                        newBundelOptions += mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf<Any>(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    newExtensionAttributes["bundle_options"] = newBundelOptions
                    newProductOptions["extension_attributes"] = newExtensionAttributes
                    cartItem.productOption = newProductOptions

                }

                addToCartGuestBuyNow(guestCartID, cityid, true,UpdateCart(cartItem))
            } else {
                val cartItem = CartItem()
                cartItem.mSku = productId
                val qtyTV = findViewById<TextView>(R.id.QtyOfProduct)
                val qty = qtyTV.text.toString()
                cartItem.mQty = qty.toInt()
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

                // customerAccessToken is asserted non-null, so a customer session with no saved
                // token throws here.
                val bearerToken =
                    "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                val cityId = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                if(isBundle && bundelList != null){

                    // Each bundle option is "{id=selection}": split into id and selection
                    for (i in 0 until bundelList.size){
                        // This has the same parity rule as the guest branch: each option must
                        // split on "=" into one id and one selection.
                        listBundlesOptions += bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty += bundelList[i]?.qty.toString()
                    }
                    for (i in 0 until  listBundlesOptions.size){
                        if(i%2 != 0){
                            option_selections += listBundlesOptions[i].toString().replace("{","").replace("}","")
                        }else{
                            option_id += listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()

                        }
                    }
                    val newProductOptions = linkedMapOf<String,Any?>()
                    val newExtensionAttributes = linkedMapOf<String,Any?>()
                    var newBundelOptions : List<Any?> = mutableListOf()

                    // This has the same index pairing as the guest branch. Every option list needs
                    // at least bundelList.size entries.
                    for (i in  0 until bundelList.size){
                        newBundelOptions += mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf<Any>(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    newExtensionAttributes["bundle_options"] = newBundelOptions
                    newProductOptions["extension_attributes"] = newExtensionAttributes
                    cartItem.productOption = newProductOptions
                }

                addToCartCustomerBuyNow(bearerToken, cityId,true, UpdateCart(cartItem))
            }
            popupWindow.dismiss()

        }
// Show the popup centred over the root layout

        popupWindow.dismiss()
        val root = findViewById<CoordinatorLayout>(R.id.root_layout)
        TransitionManager.beginDelayedTransition(root)
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0)
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                 val bView  = findViewById<View>(R.id.bgView)
                bView.visibility = View.GONE
            }
        })

    }
}
