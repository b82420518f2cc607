package com.solsato.mystore.ui.fragments.accountsettings

import android.content.Context
import android.os.Build
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.favorites.FavoritesListAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showShortToast

/**
 * Hosts the favourites list and builds the notify-me and preorder popups for a product chosen from
 * it.
 */
class FavoritesFragment : Fragment(), FavoritesListAdapter.FavWishlist,
    HomePageAdapter.HomePageProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener {

    private var isBundle = false
    private var dataItem = DataItem()



    private var option_qty = emptyList<Any>()
    private var listBundlesOptions = emptyList<Any>()
    internal var bundelList: ArrayList<BundledProduct> = ArrayList()



    /**
     * Shows a centred popup that registers an email and/or mobile number for a product. It needs
     * the fragment to be attached, because context!! and view!! throw otherwise.
     */
    internal fun notifyMePopUpBottomSheet(product: ProductDetailsResponse) {
        val inflater: LayoutInflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.activity_notify_me, null)

        // Creating the PopupWindow
        val popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT)


        // Popup elevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0F
        }

        // PopupWindow enter and exit transitions exist only from API 23. Older devices show the
        // popup without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut

        }
        val preferred = popupView.findViewById<TextView>(R.id.preferred)
        val btn_cancel = popupView.findViewById<Button>(R.id.notify_cancel)
        val close_btn = popupView.findViewById<ImageView>(R.id.x_close)
        val radio_email = popupView.findViewById<RadioButton>(R.id.radio_email)
        val radio_mobile = popupView.findViewById<RadioButton>(R.id.radio_mobile)
        val email_text = popupView.findViewById<LinearLayout>(R.id.email_layout)
        val mobile_layout = popupView.findViewById<LinearLayout>(R.id.mobile_layout)
        val radio_both = popupView.findViewById<RadioButton>(R.id.radio_both)
        val notify_confirm = popupView.findViewById<Button>(R.id.notify_confirm)
        val mobile_text_edit = popupView.findViewById<EditText>(R.id.mobile_text_edit)
        val email_text_edit = popupView.findViewById<EditText>(R.id.email_text_edit)

        // The email option starts out selected.
        radio_email.isChecked = true
        preferred.setOnClickListener {
            isClicked = !isClicked
            // isClicked flips on every tap, but the label only changes on API 24 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (isClicked) {

                    if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                        preferred!!.text = "Hide"
                    } else {
                        preferred!!.text = "يختفي"
                    }

                } else {
                    if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {

                        preferred!!.text = "All preferred channels"
                    } else {
                        preferred!!.text = "جميع القنوات المفضلة"
                    }


                }
            }
        }

        // Set a click listener for the popup window cancel button
        btn_cancel.setOnClickListener {
            // Dismiss the popup window
            popupWindow.dismiss()
        }

        // Set a click listener for the popup window close button
        close_btn.setOnClickListener {
            // Dismiss the popup window
            popupWindow.dismiss()
        }

        radio_email.setOnClickListener {
            email_text.visibility = View.VISIBLE

            mobile_layout.visibility = View.GONE


            if (email_text != null) {
                email_text.requestFocus()
            }
        }

        radio_mobile.setOnClickListener {
            email_text.visibility = View.GONE
            mobile_layout.visibility = View.VISIBLE
            if (mobile_layout != null) {
                mobile_layout.requestFocus()
            }
        }

        radio_both.setOnClickListener {
            email_text.visibility = View.VISIBLE
            mobile_layout.visibility = View.VISIBLE
            // Both fields are shown, but focus ends on the mobile layout because it is requested
            // last.
            if (email_text != null) {
                email_text.requestFocus()
            }
            if (mobile_layout != null) {
                mobile_layout.requestFocus()
            }
        }


        // The dimming view stays visible while the popup is open. The dismiss listener hides it
        // again.
        view!!.findViewById<View>(R.id.bg).visibility = View.VISIBLE

        // Saved contact details are pre-filled only for a logged-in customer with an access token.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer && SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken != null) {
            if (!SharedPrefrenceManager.getSharedPrefInstance().mobile.isNullOrEmpty()) {
                mobile_text_edit.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
            }

            if (!SharedPrefrenceManager.getSharedPrefInstance().userEmail.isNullOrEmpty()) {
                email_text_edit.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
            }
        }

        notify_confirm.setOnClickListener {

            // At least one of email or mobile is required. Whitespace counts as entered.
            if (email_text_edit.text.isNullOrEmpty() && mobile_text_edit.text.isNullOrEmpty()) {

                showShortToast(context!!, "Please enter Email / Mobile")

            } else {
                dataItem.sku = product.product_sku
                dataItem = DataItem()

                // An empty field is sent as an empty string rather than left unset.
                if (!email_text_edit.text.isNullOrEmpty()) {
                    dataItem.email = email_text_edit.text.toString()
                } else {
                    dataItem.email = ""
                }

                if (!mobile_text_edit.text.isNullOrEmpty()) {
                    dataItem.mobile = mobile_text_edit.text.toString()
                } else {
                    dataItem.mobile = ""
                }

                dataItem.sku = product.product_sku
                // This throws if no city has been selected.
                dataItem.city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
                val notifyReqData = NotifyReqData(dataItem)

                // Customers authenticate with a bearer token. Guests are identified by their guest
                // cart ID instead, and that ID must be present.
                if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                    notifyMeCall(
                        "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!,
                        notifyReqData
                    )
                } else {
                    notifyMeCall(
                        SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!,
                        notifyReqData
                    )
                }
                // The popup closes as soon as the request is handed off, whatever the call
                // returns.
                popupWindow.dismiss()
            }

        }
        TransitionManager.beginDelayedTransition(
            view!!.findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment)
        )


        // Focusable lets the EditTexts take keyboard input inside the popup.
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(
            view!!.findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment),
            Gravity.CENTER,
            0,
            0
        )
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                view!!.findViewById<View>(R.id.bg).visibility = View.GONE

            }
        })

    }


    /**
     * Shows a centred preorder popup that adds one unit of the product to the customer's cart.
     * Like the notify-me popup, it needs the fragment to be attached.
     */
    internal fun preorderPopUpBottomSheet(product: ProductDetailsResponse) {
        val inflater: LayoutInflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.activity_preorder_notification, null)

        // Creating the PopupWindow
        val popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0F
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut

        }
        val preorder_popup = popupView.findViewById<TextView>(R.id.preorder_popup)

        val btn_cancel = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val btn_addtocart = popupView.findViewById<Button>(R.id.notify_addtocart)

        preorder_popup.setOnClickListener {
            isClicked = !isClicked
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (isClicked) {

                    if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                        preorder_popup!!.text = "Hide"
                    } else {
                        preorder_popup!!.text = "يختفي"
                    }

                } else {
                    if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {

                        preorder_popup!!.text = "All preferred channels"
                    } else {
                        preorder_popup!!.text = "جميع القنوات المفضلة"
                    }


                }
            }
        }
        // Dimmed until the popup is dismissed.
        view!!.findViewById<View>(R.id.bg).visibility = View.VISIBLE


        // Set a click listener for the popup window cancel button
        btn_cancel.setOnClickListener {
            // Dismiss the popup window
            popupWindow.dismiss()
        }


        btn_addtocart.setOnClickListener {

            // Guests cannot preorder. They get a login prompt in the device language, and nothing
            // is added.
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {

                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {

                    Toast.makeText(context, "Please login", Toast.LENGTH_LONG).show()
                } else {

                    Toast.makeText(context, "الرجاء تسجيل الدخول", Toast.LENGTH_LONG).show()
                }
            } else {


                val cartItem = CartItem()

                cartItem.mSku = product.product_sku
                // A preorder always adds a single unit.
                cartItem.mQty = 1
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID


                // customerAccessToken must be set for a customer, or this throws.
                val userAccessToken =
                    "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!

                val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                if (isBundle() && bundelList != null) {
                    var i = 0
                    while (i < bundelList!!.size) {
                        // Each bundle entry's first option is split on "=". For example, "{12=34}"
                        // splits into "{12" and "34}", so id and selection end up in consecutive
                        // slots. These results and option_qty are appended to fields that already
                        // hold earlier values.
                        listBundlesOptions =
                            listBundlesOptions + bundelList!![i].options!![0]!!.toString()
                                .split("=").toTypedArray()
                        option_qty = option_qty + bundelList!![i].qty.toString()
                        i++
                    }

                    // Options alternate between option id (even index) and selection (odd index)
                    for (i in listBundlesOptions.indices) {
                        if (i % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[i].toString()
                                    .replace("{", "").replace("}", "")
                        } else {
                            // After the braces are stripped, the id must be numeric, or toInt
                            // throws NumberFormatException. From the example above, this gives id
                            // 12 and selection "34".
                            option_id = option_id + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "").toInt()
                        }
                    }
                    val bundle_options: MutableMap<String, Any> = mutableMapOf()
                    val extension_attributes: MutableMap<String, Any> = mutableMapOf()
                    // Index i of option_id, option_selections and option_qty must describe the
                    // same bundle entry. Each entry becomes {option_id: 12, option_selections:
                    // ["34"], option_qty: "1"}, with qty kept as a string.
                    var final_json_array = listOf<Any>()
                    for (i in bundelList!!.indices) {
                        final_json_array = final_json_array + mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    bundle_options["bundle_options"] = final_json_array
                    // The product option is nested as extension_attributes → bundle_options → list
                    // of per-option maps.
                    extension_attributes["extension_attributes"] = bundle_options
                    cartItem.productOption = extension_attributes
                }
                addToCartCustomerBuyNow(userAccessToken, city, true, UpdateCart(cartItem))


            }

        }

        popupWindow.dismiss()


        // Animates the root layout's change when the popup appears.
        TransitionManager.beginDelayedTransition(view!!.findViewById<CoordinatorLayout>(R.id.root_layout))


        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(view!!.findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                view!!.findViewById<View>(R.id.bg).visibility = View.GONE

            }
        })
    }


}
