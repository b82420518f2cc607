package com.solsato.mystore.ui.fragments.home

import android.content.Context
import android.content.Intent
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
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject
import retrofit2.Response

class HomeFragment : Fragment(), GetSelectedMenu, SearchView.OnQueryTextListener,
    SelectedSortOption,
    HomePageAdapter.HomePageProductClickListener,
    HomeProductsAdapter.ProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    ConfigOptionsAdapter.ConfigSelectedListener,
    GetSelectedFilter {

    private lateinit var viewModel: HomeViewModel

    /**
     * Holds the last notify-me request built by either popup. Each confirm replaces it.
     */
    var dataItem: DataItem = DataItem()

    /**
     * The token, city, clear flag and cart item are passed to the view model unchanged.
     */
    internal fun addToCartCustomerBuyNow(token: String, city: String?, clear: Boolean, cartItem: UpdateCart) {
    // The result is observed with this fragment as the lifecycle owner.
    viewModel.addtoCartCustomerBuyNow(token, city, clear, cartItem).observe(this, Observer {
        // Null emissions are ignored, and statuses other than LOADING and SUCCESS change nothing
        // on screen.
        if (it != null) when (it.status) {
            Status.LOADING -> {
                requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                // On a 400, the toast shows the "message" field from the JSON error body.
                if (it.data != null && (it.data as Response<*>?)!!.code() == 400) {
                    requireContext().showLongToast(
                        "" + JSONObject((it.data as Response<*>?)!!.errorBody()!!.string()).getString("message")
                    )
                }
                if (it.data != null && (it.data as Response<*>?)!!.code() == 200) {
                    // On a 200, checkout opens only if the returned bag has a non-empty sku. The
                    // bottom sheets close on any 200, with or without that navigation.
                    if (((it.data as Response<*>?)!!.body() as BagsListtResponse?)?.sku?.length!! > 0) {
                        startActivity(Intent(requireContext(), CheckOutActivity::class.java))
                    }
                    closeBottomSheets()
                }
            }
            else -> {
            }
        }
    })
}

    /**
     * Builds and shows the notify-me popup for a product detail response, keyed by product_sku.
     */
    internal fun notifyMePopUpBottomSheet(product: ProductDetailsResponse) {
        val layoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null root, the layout's own root params are ignored, and the popup is sized by
        // the WRAP_CONTENT values below.
        val customView =
            layoutInflater.inflate(R.layout.activity_notify_me, null)
        val mPopupWindow = PopupWindow(
            customView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Popup elevation needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.elevation = 10.0f
        }
        // Popup enter and exit transitions need API 23. The popup slides in from the top and out
        // toward the end edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            mPopupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            mPopupWindow.exitTransition = slideOut
        }
        val preferreds =
            customView.findViewById<TextView>(R.id.preferred)
        val cancel =
            customView.findViewById<Button>(R.id.notify_cancel)
        val xClose =
            customView.findViewById<ImageView>(R.id.x_close)
        val radioEmail =
            customView.findViewById<RadioButton>(R.id.radio_email)
        val radioMobile =
            customView.findViewById<RadioButton>(R.id.radio_mobile)
        val emailLayout =
            customView.findViewById<LinearLayout>(R.id.email_layout)
        val mobileLayout =
            customView.findViewById<LinearLayout>(R.id.mobile_layout)
        val radioBoth =
            customView.findViewById<RadioButton>(R.id.radio_both)
        val confirm =
            customView.findViewById<Button>(R.id.notify_confirm)
        val mobileEditText =
            customView.findViewById<EditText>(R.id.mobile_text_edit)
        val emailEditText =
            customView.findViewById<EditText>(R.id.email_text_edit)

        // Email is the default contact choice each time the popup opens.
        radioEmail.isChecked = true

        preferreds.setOnClickListener { v: View ->
            preferreds.showContextMenu()
        }
        cancel.setOnClickListener { v: View? -> mPopupWindow.dismiss() }
        xClose.setOnClickListener { v: View? -> mPopupWindow.dismiss() }
        radioEmail.setOnClickListener { v: View? ->
            emailLayout.visibility = View.VISIBLE
            mobileLayout.visibility = View.GONE
        }
        radioMobile.setOnClickListener { v: View? ->
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.GONE
        }
        radioBoth.setOnClickListener { v: View? ->
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.VISIBLE
        }

        // The dim overlay is shown behind the popup and hidden again in the dismiss listener.
        val bg = requireView().findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE

        // Prefill contact fields for a signed-in customer
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer() && SharedPrefrenceManager.getSharedPrefInstance()
                .customerAccessToken != null
        ) {
            if (!SharedPrefrenceManager.getSharedPrefInstance().mobile.isNullOrEmpty()) {
                mobileEditText.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
            }
            if (!SharedPrefrenceManager.getSharedPrefInstance().userEmail.isNullOrEmpty()) {
                emailEditText.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
            }
        }

        confirm.setOnClickListener { v: View? ->
            if (emailEditText.text.isNullOrEmpty() && mobileEditText.text.isNullOrEmpty()) {
                requireContext().showShortToast("Please enter Email / Mobile")
                return@setOnClickListener
            }
            // A fresh item is built on each confirm, so an email or mobile from an earlier request
            // is never carried into this one.
            val newDataItem = DataItem()
            dataItem.sku = product.product_sku
            // A blank field is sent as an empty string, never as null. Layout visibility doesn't
            // matter here: a prefilled field hidden by the radio choice is still sent.
            if (!emailEditText.text.isNullOrEmpty()) {
                newDataItem.email = emailEditText.text.toString()
            } else {
                newDataItem.email = ""
            }
            if (!mobileEditText.text.isNullOrEmpty()) {
                newDataItem.mobile = mobileEditText.text.toString()
            } else {
                newDataItem.mobile = ""
            }
            dataItem = newDataItem
            // The sku and city are set after the swap on the line above, so they land on the
            // object that is actually sent.
            dataItem.sku = product.product_sku
            // A city must already be selected before confirm can be used.
            dataItem.city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
            val notifyReqData = NotifyReqData(
                dataItem
            )
            // A signed-in customer authenticates with "bearer " plus the access token. A guest is
            // identified by the guest cart ID instead.
            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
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
            mPopupWindow.dismiss()
        }
        // Animates layout changes under the root view that happen in the next frame.
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment))

        // Focus lets the EditTexts receive keyboard input and lets Back dismiss the popup.
        mPopupWindow.isFocusable = true
        mPopupWindow.update()
        mPopupWindow.showAtLocation(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment), Gravity.CENTER, 0, 0)
        // Every close path, whether cancel, X, confirm or Back, ends here, so the overlay is
        // always hidden.
        mPopupWindow.setOnDismissListener { val bg1 = requireView().findViewById<View>(R.id.bg)
            bg1.visibility = View.GONE }
    }

    /**
     * Same popup as notifyMePopUpBottomSheet, but for a widget product keyed by its sku field.
     */
    private fun notifyMePopUp(product: Product) {
        val layoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView =
            layoutInflater.inflate(R.layout.activity_notify_me, null)
        val mPopupWindow = PopupWindow(
            customView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            mPopupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            mPopupWindow.exitTransition = slideOut
        }
        val preferreds =
            customView.findViewById<TextView>(R.id.preferred)
        val cancel =
            customView.findViewById<Button>(R.id.notify_cancel)
        val xClose =
            customView.findViewById<ImageView>(R.id.x_close)
        val radioEmail =
            customView.findViewById<RadioButton>(R.id.radio_email)
        val radioMobile =
            customView.findViewById<RadioButton>(R.id.radio_mobile)
        val emailLayout =
            customView.findViewById<LinearLayout>(R.id.email_layout)
        val mobileLayout =
            customView.findViewById<LinearLayout>(R.id.mobile_layout)
        val radioBoth =
            customView.findViewById<RadioButton>(R.id.radio_both)
        val confirm =
            customView.findViewById<Button>(R.id.notify_confirm)
        val mobileEditText =
            customView.findViewById<EditText>(R.id.mobile_text_edit)
        val emailEditText =
            customView.findViewById<EditText>(R.id.email_text_edit)

        radioEmail.isChecked = true

        preferreds.setOnClickListener { v: View ->
            preferreds.showContextMenu()
        }
        cancel.setOnClickListener { v: View? -> mPopupWindow.dismiss() }
        xClose.setOnClickListener { v: View? -> mPopupWindow.dismiss() }
        radioEmail.setOnClickListener { v: View? ->
            emailLayout.visibility = View.VISIBLE
            mobileLayout.visibility = View.GONE
        }
        radioMobile.setOnClickListener { v: View? ->
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.GONE
        }
        radioBoth.setOnClickListener { v: View? ->
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.VISIBLE
        }

        val bg = requireView().findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE

        // Prefill contact fields for a signed-in customer
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer() && SharedPrefrenceManager.getSharedPrefInstance()
                .customerAccessToken != null
        ) {
            if (!SharedPrefrenceManager.getSharedPrefInstance().mobile.isNullOrEmpty()) {
                mobileEditText.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
            }
            if (!SharedPrefrenceManager.getSharedPrefInstance().userEmail.isNullOrEmpty()) {
                emailEditText.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
            }
        }

        confirm.setOnClickListener { v: View? ->
            if (emailEditText.text.isNullOrEmpty() && mobileEditText.text.isNullOrEmpty()) {
                requireContext().showShortToast("Please enter Email / Mobile")
                return@setOnClickListener
            }
            val newDataItem = DataItem()
            dataItem.sku = product.sku
            if (!emailEditText.text.isNullOrEmpty()) {
                newDataItem.email = emailEditText.text.toString()
            } else {
                newDataItem.email = ""
            }
            if (!mobileEditText.text.isNullOrEmpty()) {
                newDataItem.mobile = mobileEditText.text.toString()
            } else {
                newDataItem.mobile = ""
            }
            dataItem = newDataItem
            dataItem.sku = product.sku
            dataItem.city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
            val notifyReqData = NotifyReqData(
                dataItem
            )
            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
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
            mPopupWindow.dismiss()
        }
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment))

        mPopupWindow.isFocusable = true
        mPopupWindow.update()
        mPopupWindow.showAtLocation(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment), Gravity.CENTER, 0, 0)
        mPopupWindow.setOnDismissListener { val bg1 = requireView().findViewById<View>(R.id.bg)
            bg1.visibility = View.GONE }
    }

}
