package com.solsato.mystore.ui.fragments.home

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
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.ui.adapter.browse.GetSelectedCategory
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.GetSelectedMenu
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.showShortToast

class BrowseFragment : Fragment(), GetSelectedMenu, GetSelectedCategory, SearchView.OnQueryTextListener,
    ConfigOptionsAdapter.ConfigSelectedListener, HomePageAdapter.HomePageProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number?>, SelectedSortOption, GetSelectedFilter,
    HomeProductsAdapter.ProductClickListener {

    var bundelList: ArrayList<BundledProduct?>? = ArrayList()

    private var isBundle = false
    var dataItem = DataItem()
    private var listBundlesOptions: List<Any> = listOf()
    private var option_qty:List<Any> = listOf()
    private var option_id:List<Any> = listOf()
    private var option_selections:List<Any> = listOf()


    internal fun buyNowAPIBttomSheet(product: ProductDetailsResponse) {

        val isCustomer = SharedPrefrenceManager.sharedPrefInstance.isCustomer
        // Buy now always adds exactly one unit.
        val quantity: Int = 1

        if (isCustomer) {

            val cartItem = CartItem()
            cartItem.mSku = product.product_sku
            cartItem.mQty = quantity
            cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.getUserCartID()

            // Throws if a customer has no access token stored.
            val token = "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
            val selectedCityValue = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue


            // Bundle options are attached only when isBundle is set. Otherwise only sku, quantity
            // and quote id are sent.
            if(isBundle){
                if (bundelList != null) {
                    for (i in 0 until (bundelList?.size!!)) {
                        // Each bundled product's first option is turned into text and split on
                        // "=", so "{5=12}" becomes "{5" and "12}". Entries alternate id,
                        // selection. A null entry or an empty options list throws here.
                        listBundlesOptions = listBundlesOptions +  bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        // Quantity is sent as text. A null qty becomes the string "null".
                        option_qty = option_qty +  bundelList!![i]?.qty.toString()
                    }

                    // Even positions hold ids and odd positions hold selections. With "{5", "12}"
                    // the braces are removed, giving id 5 and selection "12". A non-numeric id
                    // makes toInt() throw NumberFormatException.
                    for(i in 0 until listBundlesOptions.size) {
                        if(i%2 !=0) {
                            option_selections = option_selections + listBundlesOptions.get(i).toString().replace("{","").replace("}","")
                        } else {
                            option_id = option_id + listBundlesOptions.get(i).toString().replace("{","").replace("}","").toInt()
                        }
                    }

                    var map1 = mutableMapOf<String, Any>()
                    var map2 = mutableMapOf<String, Any>()

                    var listOfMap: List<Any> = mutableListOf()
                    // Ids, selections and quantities are paired by position. This needs each
                    // option text to split into exactly two parts, one pair per bundled product.
                    for (i in 0 until bundelList?.size!!) {

                        val map0: MutableMap<String, Any> = mutableMapOf("option_id" to option_id[i] ,   "option_selections" to listOf(option_selections[i])  , "option_qty" to option_qty[i])
                        listOfMap = listOfMap + map0
                    }
                    // Builds the nesting extension_attributes -> bundle_options -> list of
                    // per-option maps for the cart request.
                    map1["bundle_options"] = listOfMap
                    map2["extension_attributes"] = map1
                    cartItem.productOption = map2
                }


            }

            addToCartCustomerBuyNow(token, selectedCityValue, true, UpdateCart(
                cartItem
            ))
        } else {
            val cartItem = CartItem()
            cartItem.mSku = product.product_sku
            cartItem.mQty = quantity
            // Guests use the guest cart id both as the quote id and for the add-to-cart call.
            cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.getGuestCartID()

            val guestCartID = SharedPrefrenceManager.sharedPrefInstance.getGuestCartID()
            val selectedCityValue = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue

            if(isBundle){
                if (bundelList != null) {
                    for (i in 0 until (bundelList?.size!!)) {
                        listBundlesOptions = listBundlesOptions +  bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty +  bundelList!![i]?.qty.toString()
                    }

                    for(i in 0 until listBundlesOptions.size) {
                        if(i%2 !=0) {
                            option_selections = option_selections + listBundlesOptions.get(i).toString().replace("{","").replace("}","")
                        } else {
                            option_id = option_id + listBundlesOptions.get(i).toString().replace("{","").replace("}","").toInt()
                        }
                    }

                    var map1 = mutableMapOf<String, Any>()
                    var map2 = mutableMapOf<String, Any>()

                    var listOfMap: List<Any> = mutableListOf()
                    for (i in 0 until bundelList?.size!!) {

                        val map0: MutableMap<String, Any> = mutableMapOf("option_id" to option_id[i] ,   "option_selections" to listOf(option_selections[i])  , "option_qty" to option_qty[i])
                        listOfMap = listOfMap + map0
                    }
                    map1["bundle_options"] = listOfMap
                    map2["extension_attributes"] = map1
                    cartItem.productOption = map2
                }


            }

            addToCartGuestBuyNow(guestCartID, selectedCityValue, true, UpdateCart(
                cartItem
            ))
        }
    }

    internal fun notifyMePopUpBottomSheet(product: ProductDetailsResponse) {

        val inflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val popupView: View = inflater.inflate(R.layout.activity_notify_me, null)


        // create the popup window
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT

        val popupWindow = PopupWindow(popupView, width, height)
        // Popup elevation needs API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0F
        }

        // PopupWindow enter and exit transitions need API 23. Older devices show and hide the
        // popup without animation.
        if (Build.VERSION.SDK_INT >= 23) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            // Slide animation for when the popup is dismissed...
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }

        val preferred = popupView.findViewById<TextView>(R.id.preferred)
        val cancel = popupView.findViewById<Button>(R.id.notify_cancel)
        val xClose = popupView.findViewById<ImageView>(R.id.x_close)
        val email = popupView.findViewById<RadioButton>(R.id.radio_email)
        val mobile = popupView.findViewById<RadioButton>(R.id.radio_mobile)
        val mobileLinearLayout = popupView.findViewById<LinearLayout>(R.id.mobile_layout)
        val emailLinearLayout = popupView.findViewById<LinearLayout>(R.id.email_layout)
        val both = popupView.findViewById<RadioButton>(R.id.radio_both)
        val confirm = popupView.findViewById<Button>(R.id.notify_confirm)
        val mobileET = popupView.findViewById<EditText>(R.id.mobile_text_edit)
        val emailET = popupView.findViewById<EditText>(R.id.email_text_edit)

        // Email is the preselected contact method.
        email.isChecked = true

        preferred.setOnClickListener(
            PreferredClickListener(
                preferred
            )
        )

        cancel.setOnClickListener(
            CancelClickListener(
                popupWindow
            )
        )

        xClose.setOnClickListener(
            CloseClickListener(
                popupWindow
            )
        )
        email.setOnClickListener(
            EmailRadioClickListener(
                emailLinearLayout,
                mobileLinearLayout
            )
        )

        mobile.setOnClickListener(
            MobileRadioClickListener(
                mobileLinearLayout,
                emailLinearLayout,
            )
        )

        both.setOnClickListener(
            BothRadioClickListener(
                mobileLinearLayout,
                emailLinearLayout
            )
        )


        // Dims the browse screen behind the popup. It is hidden again only in the dismiss listener
        // below.
        val bgBrowse: View = this.requireView().findViewById<View>(R.id.bg_browse)
        bgBrowse.visibility = View.VISIBLE

        // Contact fields are prefilled only for a customer who has an access token. Guests start
        // with empty fields.
        if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
            if(SharedPrefrenceManager.sharedPrefInstance.customerAccessToken != null) {
                if (!SharedPrefrenceManager.sharedPrefInstance.getMobile().isNullOrEmpty()) {
                    mobileET.setText(SharedPrefrenceManager.sharedPrefInstance.getMobile())
                }
                if (!SharedPrefrenceManager.sharedPrefInstance.userEmail.isNullOrEmpty()) {
                    emailET.setText(SharedPrefrenceManager.sharedPrefInstance.userEmail)
                }
            }
        }

        confirm.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // At least one of email or mobile is required. A field left empty is sent as an
                // empty string.
                if(emailET.text.isNullOrEmpty() && mobileET.text.isNullOrEmpty()){
                    showShortToast(context!!,"Please enter Email / Mobile")
                } else {

                    dataItem.sku = product.product_sku
                    dataItem = DataItem()

                    if(!emailET.text.isNullOrEmpty()){
                        dataItem.email = emailET.text.toString()
                    } else {
                        dataItem.email = ""
                    }
                    if(!mobileET.text.isNullOrEmpty()){
                        dataItem.mobile = mobileET.text.toString()
                    } else {
                        dataItem.mobile = ""
                    }


                    dataItem.sku = product.product_sku
                    // Throws if no city has been selected.
                    dataItem.city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue!!

                    var notifyReqData = NotifyReqData(
                        dataItem,
                    )

                    // Customers authenticate with their bearer token. Guests pass their guest cart
                    // id in the same argument.
                    if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                        notifyMeCall(
                            "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!,notifyReqData
                        )
                    } else {
                        notifyMeCall(
                            SharedPrefrenceManager.sharedPrefInstance.getGuestCartID()!!, notifyReqData
                        )
                    }
                    // Dismissing fires the dismiss listener, which hides the dimmed background.
                    popupWindow.dismiss()
                }
            }
        })

        // Animates layout changes in the root while the popup appears.
        TransitionManager.beginDelayedTransition(
            this.requireView().findViewById(R.id.root_layout_home_fragment)
        )
        // The popup must be focusable for its EditTexts to take keyboard input.
        popupWindow.setFocusable(true)
        popupWindow.update()
        popupWindow.showAtLocation(
            this.requireView()
                .findViewById(R.id.root_layout_home_fragment),
            Gravity.CENTER,
            0,
            0
        )

        // Every dismissal path, whether cancel, close or confirm, ends here. requireView() throws
        // if the fragment's view is already gone.
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener{
            override fun onDismiss() {
                val bgBrowse: View = requireView().findViewById<View>(R.id.bg_browse)
                bgBrowse.visibility = View.GONE
            }
        })
    }

    override fun getSelectedCategory(selectedCategory: String) {
    }
}
