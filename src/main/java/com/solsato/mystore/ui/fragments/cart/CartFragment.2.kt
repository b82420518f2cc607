package com.solsato.mystore.ui.fragments.cart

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.widgetAPI.NewArrivals
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.network.model.widgetAPI.Widget
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import retrofit2.Response

class CartFragment : Fragment(), CartProductListAdapter.DeleteCart,
    HomePageAdapter.HomePageProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    lateinit var configOptionsAdapter: ConfigOptionsAdapter
    /**
     * Holds the default options of the product whose sheet was opened last.
     */
    var defaultConfigOptions: Any? = null
    private lateinit var viewModel: HomeViewModel
    private val homeList = ArrayList<NewArrivals>()
    private val homeListNames = ArrayList<String>()
    /**
     * Empty until a config sheet has been opened.
     */
    private var configurableId = ""
    private fun openConfigBottomSheet(addtoCart: Boolean, product: Product, position: Int) {
        // toggle the config sheet: expanded goes to collapsed, anything else expands
        bottomSheetConfigOptions.state =
            if (bottomSheetConfigOptions.state == BottomSheetBehavior.STATE_EXPANDED)
                BottomSheetBehavior.STATE_COLLAPSED
            else BottomSheetBehavior.STATE_EXPANDED

        // Shows the currency code, a space, then the price, e.g. "USD" and 12.5 give "USD 12.5".
        requireView().findViewById<TextView>(R.id.tv_total).text =
            product.currency_code.plus(" ").plus(product.final_price)

        defaultConfigOptions = product.default_config_options

        // Throws if the product has no configurable_id; the stock and pre-order flags below fail
        // the same way when null.
        configurableId = product.configurable_id!!

        // out of stock
        if (product.is_out_of_stock!!) {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
        }

        // pre order method
        if (product.is_preorder!!) {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.GONE
        }

        // The label is set after the visibility rules, so the text changes even when the button
        // stays hidden.
        if (addtoCart)
            requireView().findViewById<Button>(R.id.btnAddCart).text =
                getString(R.string.add_to_cart)
        else
            requireView().findViewById<Button>(R.id.btnAddCart).text =
                getString(R.string.buy_now)

        configOptionsAdapter.addConfigList(
            product.config_options,
            product.default_config_options
        )

        // Clear before adding so bundle items from a previously opened product don't remain.
        clearBundleList()
        addBundleList(product)

        // The listener is replaced on every open, so a click always acts on the product and
        // position of the most recent call.
        requireView().findViewById<Button>(R.id.btnAddCart).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val button =  requireView().findViewById<Button>(R.id.btnAddCart)
                // The label set above, not the addtoCart flag, picks the call at click time, so
                // changing either string resource or the label logic changes which API runs.
                if (button.text == getString(R.string.add_to_cart))
                    addtoCartAPI(
                        product
                    )
                else buyNowAPI(product, position)
            }
        })

        requireView().findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                notifyMePopUp(product)
            }
        })

    }

    private fun notifyMePopUp(product: Product) {
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_notify_me, null)

        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Create a new popupWindow
        val popupWindow = PopupWindow(popupView, width, height)

        // Popup elevation needs API 21 and its enter/exit transitions need API 23; older devices
        // show it without them.
        if (Build.VERSION.SDK_INT >= 21) popupWindow.elevation = 10.0f

        if (Build.VERSION.SDK_INT >= 23) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }

        // Find views
        val preferredContactTitle = popupView.findViewById(R.id.preferred) as TextView
        val cancelButton = popupView.findViewById(R.id.notify_cancel) as Button

        val closePopUp = popupView.findViewById(R.id.x_close) as ImageView

        val emailRadio = popupView.findViewById(R.id.radio_email) as RadioButton
        val mobileRadio = popupView.findViewById(R.id.radio_mobile) as RadioButton
        val emailLayout = popupView.findViewById(R.id.email_layout) as LinearLayout
        val mobileLayout = popupView.findViewById(R.id.mobile_layout) as LinearLayout
        val bothRadio = popupView.findViewById(R.id.radio_both) as RadioButton

        val sendButton = popupView.findViewById(R.id.notify_confirm) as Button

        val mobileEditText = popupView.findViewById(R.id.mobile_text_edit) as EditText
        val emailEditText = popupView.findViewById(R.id.email_text_edit) as EditText

        // Email starts checked but both layouts keep their layout-file visibility until a radio is
        // tapped.
        emailRadio.isChecked = true
        preferredContactTitle.setOnClickListener {
            Toast.makeText(preferredContactTitle.context, "Do you prefer a chat? Contact our Sales Representative", Toast.LENGTH_SHORT).show()
        }

        cancelButton.setOnClickListener {
            popupWindow.dismiss()
        }

        closePopUp.setOnClickListener {
            popupWindow.dismiss()
        }

        emailRadio.setOnClickListener {
            emailLayout.visibility = View.VISIBLE
            mobileLayout.visibility = View.GONE
        }
        mobileRadio.setOnClickListener {
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.GONE
        }
        bothRadio.setOnClickListener {
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.VISIBLE
        }

        val backgroundDim = requireView().findViewById<View>(R.id.bg)

        // The dim layer is hidden again only by the dismiss listener, which covers cancel, close,
        // send and any other dismissal.
        backgroundDim.visibility = View.VISIBLE

            // Prefill only for a logged-in customer with a token; guests start with empty fields.
            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer &&
                SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!= null) {

                if (!SharedPrefrenceManager.getSharedPrefInstance().getMobile().isNullOrEmpty())
                    mobileEditText.setText(SharedPrefrenceManager.getSharedPrefInstance().getMobile())

                if (!SharedPrefrenceManager.getSharedPrefInstance().getUserEmail().isNullOrEmpty())
                    emailEditText.setText(SharedPrefrenceManager.getSharedPrefInstance().getUserEmail())
            }

        sendButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // Email and Mobile Number Validation
                if (emailEditText.text.isNullOrEmpty() && mobileEditText.text.isNullOrEmpty()) {
                    showShortToast(
                        context!!,
                        "Please enter Email / Mobile"
                    )
                }
                else {
                    val item = DataItem()
                    getDataItem().sku = product.sku

                    if (!emailEditText.text.isNullOrEmpty())
                        item.email = emailEditText.text.toString()
                    else item.email = ""

                    if (!mobileEditText.text.isNullOrEmpty())
                        item.mobile = mobileEditText.text.toString()
                    else item.mobile = ""

                    // SKU and city are set after setDataItem so they land on the item that is
                    // sent.
                    setDataItem(item)

                    getDataItem().sku = product.sku
                    getDataItem().city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                    val notifyMeData = NotifyReqData(
                        getDataItem()
                    )

                    // Customers authenticate with "bearer " plus their access token; guests send
                    // the guest cart id. Either throws if its value is missing.
                    if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer)
                        notifyMeCall("bearer ".plus(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!), notifyMeData)
                    else notifyMeCall(SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID()!!, notifyMeData)

                    popupWindow.dismiss()
                }
            }
        })
        val rootLayout = requireView().findViewById<CoordinatorLayout>(R.id.root_layout_cart_fragment)

        TransitionManager.beginDelayedTransition(rootLayout)

        // Focusable lets the EditTexts inside the popup take keyboard input; update() applies the
        // flag to the window.
        popupWindow.isFocusable = true
        popupWindow.update()

        // Show the popup window
        popupWindow.showAtLocation(
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout_cart_fragment),
            Gravity.CENTER,
            0,
            0
        )
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener{
            override fun onDismiss() {
                requireView().findViewById<View>(R.id.bg).visibility = View.GONE
            }
        })

    }

    private fun setupViewModel(view: View?) {
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                ApiHelper(
                    RetrofitBuilder.getApiService()
                )
            )
        ).get(
            HomeViewModel::class.java)
    }

    private fun getWidgetsAPI() {
        viewModel.getWidgetsAPI(
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        ).observe(this, object : Observer<Resource<Response<Widget>?>?> {
            override fun onChanged(listResource: Resource<Response<Widget>?>?) {
                // Statuses other than SUCCESS leave the current page unchanged.
                when (listResource!!.status) {
                    Status.SUCCESS -> {
                        //parse the widgets api data
                        homeList.clear()
                        homeListNames.clear()
                        // Only the first widget's recommended list is used; a null or empty body
                        // throws here.
                        homeList.add(
                            listResource.data?.body()?.get(0)?.recommended!!
                        )
                        // homeList and homeListNames are kept parallel: the name at each index
                        // titles the list at the same index.
                        homeListNames.add(getString(R.string.recommended_for_you))
                        showHomePage(homeList, homeListNames)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Always collapses, whatever the current state.
     */
    fun closeBottomSheets() {
        bottomSheetConfigOptions.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
