package com.solsato.mystore.ui.fragments.home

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
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.adapter.browse.GetSelectedCategory
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.GetSelectedMenu
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showShortToast

class BrowseFragment : Fragment(),
    GetSelectedMenu,
    GetSelectedCategory,
    SearchView.OnQueryTextListener,
    ConfigOptionsAdapter.ConfigSelectedListener,
    HomePageAdapter.HomePageProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    SelectedSortOption,
    GetSelectedFilter,
    HomeProductsAdapter.ProductClickListener {

    private lateinit var viewModelhome: HomeViewModel


    /**
     * Customers and guests use different cart endpoints, picked by isCustomer(). The loading
     * animation is visible only while the status is LOADING.
     */
    fun addSimProductItemToCustomerCart(token: String, city: String, cartItem: UpdateCart) {
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
            viewModelhome.addSimProductItemToCustomerCart(token, city, cartItem)
                .observe(this, Observer {
                    // A null resource is ignored, so the loading state stays as it was.
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                                    View.GONE
                                // The success toast shows only for HTTP 200. Any other code on
                                // SUCCESS just hides the loader without a message.
                                if (resource.data?.code() == 200) {
                                    // Any saved language other than English gets the Arabic
                                    // message.
                                    if (
                                        SharedPrefrenceManager.getSharedPrefInstance()
                                            .getDeviceLanguage() == LANGUAGE.EN.getSavedName()
                                    ) {
                                        Toast.makeText(
                                            requireContext(),
                                            "Item added to your Cart Successfully",
                                            Toast.LENGTH_LONG
                                        )
                                            .show()
                                    } else {
                                        Toast.makeText(
                                            requireContext(),
                                            "تم اضافة المنتج للسلة بنجاح",
                                            Toast.LENGTH_LONG
                                        )
                                            .show()
                                    }
                                }
                            }
                            Status.LOADING -> {
                                requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                                    View.VISIBLE
                            }
                            Status.ERROR -> {
                                requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                                    View.GONE
                            }
                        }
                    }
                })
        } else {
            viewModelhome.addSimProductItemToGuestCart(token, city, cartItem)
                .observe(this, Observer {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                                    View.GONE
                                if (resource.data?.code() == 200) {
                                    if (SharedPrefrenceManager.getSharedPrefInstance()
                                            .getDeviceLanguage() == LANGUAGE.EN.getSavedName()
                                    ) {
                                        Toast.makeText(
                                            requireView().findViewById<ImageView>(R.id.imgBannerView).context,
                                            "Item added to your Cart Successfully",
                                            Toast.LENGTH_LONG
                                        )
                                            .show()
                                    } else {
                                        Toast.makeText(
                                            requireView().findViewById<ImageView>(R.id.imgBannerView).context,
                                            "تم اضافة المنتج للسلة بنجاح",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }

                                }
                            }
                            Status.LOADING -> {
                                requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                                    View.VISIBLE
                            }
                            Status.ERROR -> {
                                requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                                    View.GONE
                            }
                        }
                    }
                })

        }
    }

    /**
     * The list position is not used; only the product decides the popup's contents.
     */
    override fun notifyMeProds(product: Product, position: Int) {
        notifyMePopUp(product)
    }

    /**
     * Builds and shows the notify-me popup for a product. Confirming sends the entered contact
     * details together with the product's sku and the selected city.
     */
    private fun notifyMePopUp(product: Product) {
        val inflater: LayoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.activity_notify_me, null)
        // create the popup window
        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)

        // set an elevation value for popup window
        // call requires API level 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0F
        }
        // api level >= 23
        // Slide animation transition
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupWindow.enterTransition = Slide().apply { slideEdge = Gravity.TOP }
            popupWindow.exitTransition = Slide().apply { slideEdge = Gravity.END }
        }

        val preferred = popupView.findViewById<TextView>(R.id.preferred)
        val notify_close = popupView.findViewById<Button>(R.id.notify_cancel)
        val x_close = popupView.findViewById<ImageView>(R.id.x_close)
        val radio_email = popupView.findViewById<RadioButton>(R.id.radio_email)
        val radio_mobile = popupView.findViewById<RadioButton>(R.id.radio_mobile)
        val email_layout = popupView.findViewById<LinearLayout>(R.id.email_layout)
        val mobile_layout = popupView.findViewById<LinearLayout>(R.id.mobile_layout)
        val radio_both = popupView.findViewById<RadioButton>(R.id.radio_both)
        val notify_confirm = popupView.findViewById<Button>(R.id.notify_confirm)

        val mobileEdtText = popupView.findViewById<EditText>(R.id.mobile_text_edit)
        val emailEdtText = popupView.findViewById<EditText>(R.id.email_text_edit)

        // Email is the default contact choice when the popup opens.
        radio_email.isChecked = true

        //listeners
        preferred.setOnClickListener {
        }
        x_close.setOnClickListener {
            popupWindow?.dismiss()
        }

        radio_mobile.setOnClickListener {
            mobile_layout.visibility = View.VISIBLE
            email_layout.visibility = View.GONE
        }

        radio_email.setOnClickListener {
            mobile_layout.visibility = View.GONE
            email_layout.visibility = View.VISIBLE
        }

        radio_both.setOnClickListener {
            mobile_layout.visibility = View.VISIBLE
            email_layout.visibility = View.VISIBLE
        }

        notify_close.setOnClickListener {
            popupWindow?.dismiss()
        }

        // Shows the dimming view behind the popup. The dismiss listener hides it again, so every
        // way of closing the popup restores it.
        requireView().findViewById<View>(R.id.bg_browse).visibility = View.VISIBLE
        // Contact fields are prefilled only for a customer who has a stored access token. Guests
        // always start with empty fields.
        if (SharedPrefrenceManager.getSharedPrefInstance()
                .isCustomer() && SharedPrefrenceManager.getSharedPrefInstance()
                .getCustomerAccessToken() != null
        ) {
            if (!SharedPrefrenceManager.getSharedPrefInstance()
                    .getMobile().isNullOrEmpty()
            ) {
                mobileEdtText.setText(
                    SharedPrefrenceManager.getSharedPrefInstance()
                        .getMobile()
                )
            }
            if (!SharedPrefrenceManager.getSharedPrefInstance()
                    .getUserEmail().isNullOrEmpty()
            ) {
                emailEdtText.setText(
                    SharedPrefrenceManager.getSharedPrefInstance()
                        .getUserEmail()
                )
            }
        }
        notify_confirm.setOnClickListener {
            // At least one of email or mobile must be filled. Both fields are read whatever radio
            // button is selected, so a prefilled field that is hidden is still sent.
            if (emailEdtText.text.isNullOrEmpty() && mobileEdtText.text.isNullOrEmpty()) {
                showShortToast(requireContext(), "Please enter Email / Mobile")
                return@setOnClickListener
            }

            val data = DataItem()
            // sets the sku on the previously held item before it is replaced
            dataItem.sku = product.sku
            if (!emailEdtText.text.isNullOrEmpty())
                data.email = emailEdtText.text.toString()
            else data.email = ""
            if (!mobileEdtText.text.isNullOrEmpty())
                data.mobile = mobileEdtText.text.toString()
            else data.mobile = ""
            // From here the field holds the new item. Its sku is set again because the assignment
            // above went to the item that was replaced.
            dataItem = data

            dataItem.sku = product.sku
            dataItem.city = SharedPrefrenceManager.getSharedPrefInstance()
                .getSelectedCityValue()
            val res = NotifyReqData(dataItem)
            if (SharedPrefrenceManager.getSharedPrefInstance()
                    .isCustomer()) {
                // A customer is authorised with a "bearer " prefixed access token. The !! throws
                // if isCustomer() holds but no token is stored.
                notifyMeCall(
                    "bearer " + SharedPrefrenceManager.getSharedPrefInstance()
                        .getCustomerAccessToken()!!, res
                )
            } else {
                // A guest sends the guest cart ID in the same argument slot where a customer sends
                // the bearer token.
                notifyMeCall(
                    SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID(),
                    res
                )
            }

            popupWindow?.dismiss()
        }

        // The popup must be focusable before it is shown, or its EditTexts cannot take keyboard
        // input. update() applies the change to the window.
        popupWindow.isFocusable = true
        popupWindow.update()

        // The popup is centred in the window, with zero offset, using the fragment's root layout
        // as the parent token.
        popupWindow.showAtLocation(
            view?.findViewById<CoordinatorLayout>(R.id.root_layout_browse_fragment),
            Gravity.CENTER,
            0,
            0
        )
        // This listener also runs for an outside touch or back press, not only for the close and
        // confirm buttons.
        popupWindow.setOnDismissListener {
            requireView().findViewById<View>(R.id.bg_browse).visibility = View.GONE
        }

    }

    /**
     * Offers quick checkout or add to cart for the product. Both buttons start their call and then
     * dismiss the popup straight away, without waiting for a result.
     */
    private fun quickchargepopup(clickedProduct: Product) {
        val inflater: LayoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.activity_quickcharge_notification, null)
        // create the popup window
        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height)

        // set an elevation value for popup window
        // call requires API level 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0F
        }
        // api level >= 23
        // Slide animation transition
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupWindow.enterTransition = Slide().apply { slideEdge = Gravity.TOP }
            popupWindow.exitTransition = Slide().apply { slideEdge = Gravity.END }
        }

        val x_close = popupView.findViewById<ImageView>(R.id.x_close_quick)
        val checkOut: Button = popupView.findViewById<Button>(R.id.quick_checkout)
        val addtoCart: Button = popupView.findViewById<Button>(R.id.quick_addtocart)

        x_close.setOnClickListener {
            popupWindow.dismiss()
        }
        checkOut.setOnClickListener {
            quickRechargeAPI(clickedProduct)
            popupWindow?.dismiss()
        }
        addtoCart.setOnClickListener { view ->
            addtoCartAPI(clickedProduct)
            popupWindow?.dismiss()
        }
        // Animates the next layout change inside root_layout while the popup appears.
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout))
        popupWindow.isFocusable = true
        popupWindow.update()

        popupWindow.showAtLocation(
            view?.findViewById<CoordinatorLayout>(R.id.root_layout_browse_fragment),
            Gravity.CENTER,
            0,
            0
        )
        // No dimming view is shown for this popup, so nothing has to be restored on dismiss.
        popupWindow.setOnDismissListener { }
    }


}
