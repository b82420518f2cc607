package com.solsato.mystore.ui.fragments.home

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Log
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
import androidx.fragment.app.Fragment
import com.solsato.mystore.R
import com.solsato.mystore.databinding.FragmentHomeRewampBinding
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.takamol.cart.AddToCartTakamolRequestBuilder
import com.solsato.mystore.network.model.takamol.cart.BundleOptions
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.DataAdapterViewHolder
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.showShortToast

/**
 * Home screen fragment that receives product actions from the home adapters and shows the preorder
 * and notify-me popups over a dimmed homeBg backdrop.
 */
class HomeFragmentRewamp : Fragment(), GetSelectedMenu, HomePageAdapter.HomePageProductClickListener,
    HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener,
    DataAdapterViewHolder.LoadAdditionalData {
    private lateinit var binding: FragmentHomeRewampBinding
    private val TAG: String
    /**
     * Reused across confirms in notifyMePopUpBottomSheet and replaced on each confirm, so it holds
     * only the latest request.
     */
    private var dataItem: DataItem = DataItem()
    /**
     * Source of bundle options for bundle products. Only productCode, productId and qty are copied
     * into the cart request.
     */
    private var bundelList: ArrayList<BundleOptions> = ArrayList()

    /**
     * Shows the preorder confirmation. For guests it shows the login alert, and for customers it
     * adds one unit to the cart. The popup closes on either path.
     */
    private fun preorderPopUp(product: Product) {
        val inflater =  requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_preorder_notification, null)


        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)

        popupWindow.elevation = 10f


        // Enters from the top edge and leaves toward the END edge. END follows the layout
        // direction, so in right-to-left layouts it leaves to the left.
        val slideIn = Slide()
        slideIn.setSlideEdge(Gravity.TOP)
        popupWindow.enterTransition = slideIn
        val slideOut = Slide()
        slideOut.setSlideEdge(Gravity.END)
        popupWindow?.exitTransition = slideOut


        val preorderNotice = popupView.findViewById<TextView>(R.id.preorder_popup)
        val cancelBtn: Button = popupView.findViewById(R.id.notify_cancel_addtocart)
        val addToCartBtn: Button = popupView.findViewById(R.id.notify_addtocart)


        preorderNotice.setOnClickListener {
            preorderNotice.setTextColor(Color.RED)
        }

        cancelBtn.setOnClickListener {
            popupWindow.dismiss()
        }

        // While the backdrop is visible, tapping it calls closeBottomSheets.
        binding.homeBg.setOnClickListener {
            closeBottomSheets()
        }
        // The dismiss listener set at the end hides this backdrop again on every close path.
        binding.homeBg.visibility = View.VISIBLE
        addToCartBtn.setOnClickListener {
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
                AlertMessagesManager.showLoginAlert((requireActivity() as Activity?)!!)
            } else {

                val addToCartRequestBuilder = AddToCartTakamolRequestBuilder()
                addToCartRequestBuilder.productId = product.productId
                addToCartRequestBuilder.productCode = product.productCode
                addToCartRequestBuilder.productType = product.productType
                addToCartRequestBuilder.name = product.name
                // Quantity is sent as the string "1", never a number, and is fixed for this flow.
                addToCartRequestBuilder.qty = "1"
                addToCartRequestBuilder.quoteId = SharedPrefrenceManager.getSharedPrefInstance()
                    .getCartQuoteIdTakamol()
                // String?.equals is null-safe, so a null productType is treated as not a bundle.
                // The match is case-sensitive.
                if (product.productType.equals("bundle")) {
                    val bundleOptionList = ArrayList<BundleOptions>()
                    // An empty bundelList still sends an empty bundleOptions list for bundle
                    // products.
                    for (i in 0 until bundelList.size) {
                        val bundleOptions = BundleOptions()
                        bundleOptions.productCode = bundelList[i].productCode
                        bundleOptions.productId = bundelList[i].productId
                        bundleOptions.qty = bundelList[i].qty
                        Log.d(
                            TAG,
                            "addToCart: bundleOptions " + bundleOptions.productCode + " " + bundleOptions.productId
                        )
                        bundleOptionList.add(bundleOptions)
                    }
                    addToCartRequestBuilder.bundleOptions = bundleOptionList
                }
                addToCartCustomerBuyNow(addToCartRequestBuilder)
            }
            popupWindow.dismiss()
        }
        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(binding.colRootLayoutHome)
        // Focusable must be set before showing so the EditText fields and the back key get input.
        popupWindow.isFocusable = true
        popupWindow?.update()
        popupWindow?.showAtLocation(binding.colRootLayoutHome, Gravity.CENTER, 0, 0)
        // This is registered after showAtLocation, so it covers cancel, confirm and add-to-cart
        // dismissals alike.
        popupWindow.setOnDismissListener(PopupWindow.OnDismissListener {
            binding.homeBg.visibility = View.GONE
        })

    }

    /**
     * A product with null or empty configOptions goes straight to the cart API. Otherwise the
     * config sheet opens with true, meaning add-to-cart mode.
     */
    override fun addToCart(product: Product, position: Int) {
        if (product.configOptions == null || product.configOptions.isEmpty()) {
            addtoCartAPI(product)
        } else {
            openConfigBottomSheet(true, product, position)
        }
    }

    override fun notifyMe(product: Product, position: Int) {
        this.notifyMePopUp(product)
    }

    /**
     * Products without config options go straight to buyNowAPI when the cart is empty (count 0).
     * With one or more items already in the cart, buyNowPopUp is shown first. Configurable
     * products open the config sheet with false, meaning buy-now mode.
     */
    override fun buyNow(product: Product, position: Int) {
        if (product.configOptions == null || product.configOptions.isEmpty()) {
            val cartCount = SharedPrefrenceManager.getSharedPrefInstance().getCartCount()
            if (cartCount > 0){
                buyNowPopUp(product, position)
            }else{
                buyNowAPI(product)
            }
        } else {
            openConfigBottomSheet(false, product, position)
        }
    }

    /**
     * Notify-me form for a product detail response, keyed by product_sku.
     */
    private fun notifyMePopUpBottomSheet(product: ProductDetailsResponse) {
        val inflater =  requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_notify_me, null)

        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)

        popupWindow.elevation = 10f


        val slideIn = Slide()
        slideIn.setSlideEdge(Gravity.TOP)
        popupWindow.enterTransition = slideIn
        val slideOut = Slide()
        slideOut.setSlideEdge(Gravity.END)
        popupWindow?.exitTransition = slideOut


        val preference = popupView.findViewById<TextView>(R.id.preferred)
        val cancelBtn: Button = popupView.findViewById(R.id.notify_cancel)
        val xCloseBtn: ImageView = popupView.findViewById(R.id.x_close)
        val emailRadioBtn: RadioButton = popupView.findViewById(R.id.radio_email)
        val mobileRadioBtn: RadioButton = popupView.findViewById(R.id.radio_mobile)
        val emailLayout: LinearLayout = popupView.findViewById(R.id.email_layout)
        val mobileLayout: LinearLayout = popupView.findViewById(R.id.mobile_layout)
        val bothRadioBtn: RadioButton = popupView.findViewById(R.id.radio_both)
        val confirmBtn: Button = popupView.findViewById(R.id.notify_confirm)
        val mobileTextEditView: EditText = popupView.findViewById(R.id.mobile_text_edit)
        val emailTextEditView: EditText = popupView.findViewById(R.id.email_text_edit)

        // Email is preselected. The email and mobile layouts only change visibility when a radio
        // button is clicked.
        emailRadioBtn.isChecked = true

        preference.setOnClickListener {
            preference.setTextColor(Color.RED)
        }

        cancelBtn.setOnClickListener {
            popupWindow.dismiss()
        }

        xCloseBtn.setOnClickListener {
            popupWindow.dismiss()
        }
        emailRadioBtn.setOnClickListener {
            emailLayout.visibility = View.VISIBLE
            mobileLayout.visibility = View.GONE
        }
        mobileRadioBtn.setOnClickListener {
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.GONE
        }
        bothRadioBtn.setOnClickListener {
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.VISIBLE
        }
        binding.homeBg.visibility = View.VISIBLE

        // Fields are prefilled only for customers who also hold an access token. Blank stored
        // values are not copied.
        if(SharedPrefrenceManager.getSharedPrefInstance().isCustomer()
            && SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken() != null)
        {
            if(!SharedPrefrenceManager.getSharedPrefInstance()
                    .getMobile().isNullOrEmpty()
            ) {
                mobileTextEditView.setText(SharedPrefrenceManager.getSharedPrefInstance()
                    .getMobile())
            }
            if(!SharedPrefrenceManager.getSharedPrefInstance()
                    .getUserEmail().isNullOrEmpty()
            ) {
                emailTextEditView.setText(SharedPrefrenceManager.getSharedPrefInstance()
                    .getUserEmail())
            }
        }

        // When both fields are empty, this returns before dismissing, so the popup stays open for
        // input.
        confirmBtn.setOnClickListener {
            //ALERT USER FOR INPUT IF BOTH FIELDS ARE EMPTY
            if (mobileTextEditView.text.isNullOrEmpty() && emailTextEditView.text.isNullOrEmpty()) {
                requireContext().showShortToast("Please enter Email / Mobile")
                return@setOnClickListener
            } else {


                dataItem = DataItem().apply {
                    this@HomeFragmentRewamp.dataItem.sku = product.product_sku
                    if (!mobileTextEditView.text.isNullOrEmpty()) {
                        mobile = mobileTextEditView.text.toString()
                    } else {
                        // A missing channel is sent as an empty string, never as null.
                        mobile = ""
                    }
                    if (!emailTextEditView.text.isNullOrEmpty()) {
                        email = emailTextEditView.text.toString()
                    } else {
                        email = ""
                    }

                }
                dataItem.sku = product.product_sku
                // A selected city is required. The !! throws if none is stored.
                dataItem.city =
                    SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()!!
                val notifyReqData = NotifyReqData(dataItem)
                // Customers authenticate with "bearer " plus their access token, and guests pass
                // the guest cart ID instead. In both cases a null value throws.
                if(SharedPrefrenceManager.getSharedPrefInstance().isCustomer()){
                    val userToken = SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken()!!
                    notifyMeCall("bearer $userToken", notifyReqData)
                }
                else{
                    val guestQuoteId = SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID()!!
                    notifyMeCall(guestQuoteId, notifyReqData)
                }

            }
            popupWindow.dismiss()
        }

        TransitionManager.beginDelayedTransition(binding.colRootLayoutHome)
        popupWindow.isFocusable = true
        popupWindow?.update()
        popupWindow?.showAtLocation(binding.colRootLayoutHome, Gravity.CENTER, 0, 0)

        popupWindow.setOnDismissListener(PopupWindow.OnDismissListener {
            binding.homeBg.visibility = View.GONE
        })
    }

    /**
     * Notify-me form for a list product. Unlike the detail variant, it uses productCode as the
     * sku.
     */
    private fun notifyMePopUp(product: Product) {
        val inflater =  requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_notify_me, null)

        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)

        popupWindow.elevation = 10f


        val slideIn = Slide()
        slideIn.setSlideEdge(Gravity.TOP)
        popupWindow.enterTransition = slideIn
        val slideOut = Slide()
        slideOut.setSlideEdge(Gravity.END)
        popupWindow?.exitTransition = slideOut


        val preference = popupView.findViewById<TextView>(R.id.preferred)
        val cancelBtn: Button = popupView.findViewById(R.id.notify_cancel)
        val xCloseBtn: ImageView = popupView.findViewById(R.id.x_close)
        val emailRadioBtn: RadioButton = popupView.findViewById(R.id.radio_email)
        val mobileRadioBtn: RadioButton = popupView.findViewById(R.id.radio_mobile)
        val emailLayout: LinearLayout = popupView.findViewById(R.id.email_layout)
        val mobileLayout: LinearLayout = popupView.findViewById(R.id.mobile_layout)
        val bothRadioBtn: RadioButton = popupView.findViewById(R.id.radio_both)
        val confirmBtn: Button = popupView.findViewById(R.id.notify_confirm)
        val mobileTextEditView: EditText = popupView.findViewById(R.id.mobile_text_edit)
        val emailTextEditView: EditText = popupView.findViewById(R.id.email_text_edit)

        emailRadioBtn.isChecked = true

        preference.setOnClickListener {
            preference.setTextColor(Color.RED)
        }

        cancelBtn.setOnClickListener {
            popupWindow.dismiss()
        }

        xCloseBtn.setOnClickListener {
            popupWindow.dismiss()
        }
        emailRadioBtn.setOnClickListener {
            emailLayout.visibility = View.VISIBLE
            mobileLayout.visibility = View.GONE
        }
        mobileRadioBtn.setOnClickListener {
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.GONE
        }
        bothRadioBtn.setOnClickListener {
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.VISIBLE
        }
        binding.homeBg.visibility = View.VISIBLE

        if(SharedPrefrenceManager.getSharedPrefInstance().isCustomer()
            && SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken() != null)
        {
            if(!SharedPrefrenceManager.getSharedPrefInstance()
                    .getMobile().isNullOrEmpty()
            ) {
                mobileTextEditView.setText(SharedPrefrenceManager.getSharedPrefInstance()
                    .getMobile())
            }
            if(!SharedPrefrenceManager.getSharedPrefInstance()
                    .getUserEmail().isNullOrEmpty()
            ) {
                emailTextEditView.setText(SharedPrefrenceManager.getSharedPrefInstance()
                    .getUserEmail())
            }
        }

        confirmBtn.setOnClickListener {
            // The DataItem is built before validation. getSelectedCityValue()!! runs even when
            // both fields are empty, so a missing city throws before the toast.
            val dataItem = DataItem().apply {
                sku = product.productCode
                if (!mobileTextEditView.text.isNullOrEmpty()) {
                    mobile = mobileTextEditView.text.toString()
                } else {
                    mobile = ""
                }
                if (!emailTextEditView.text.isNullOrEmpty()) {
                    email = emailTextEditView.text.toString()
                } else {
                    email = ""
                }
                city = SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()!!
            }
            //ALERT USER FOR INPUT IF BOTH FIELDS ARE EMPTY
            if (mobileTextEditView.text.isNullOrEmpty() && emailTextEditView.text.isNullOrEmpty()) {
                requireContext().showShortToast("Please enter Email / Mobile")
            } else {
                val notifyReqData = NotifyReqData(dataItem)
                // Same auth rule as the detail variant: a bearer token for customers and the guest
                // cart ID for guests.
                if(SharedPrefrenceManager.getSharedPrefInstance().isCustomer()){
                    val userToken = SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken()!!
                    notifyMeCall("bearer $userToken", notifyReqData)
                }
                else{
                    val guestQuoteId = SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID()!!
                    notifyMeCall(guestQuoteId, notifyReqData)
                }

            }
            popupWindow.dismiss()
        }

        TransitionManager.beginDelayedTransition(binding.colRootLayoutHome)
        popupWindow.isFocusable = true
        popupWindow?.update()
        popupWindow?.showAtLocation(binding.colRootLayoutHome, Gravity.CENTER, 0, 0)


        popupWindow.setOnDismissListener(PopupWindow.OnDismissListener {
            binding.homeBg.visibility = View.GONE
        })
    }

}
