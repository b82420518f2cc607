package com.solsato.mystore.ui.fragments.home

import android.content.Context
import android.os.Build
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.internal.LinkedTreeMap
import com.solsato.mystore.R
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.Options
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem
import com.solsato.mystore.network.model.widgetAPI.Product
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
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject

class HomeFragment : Fragment(), GetSelectedMenu, SearchView.OnQueryTextListener, SelectedSortOption,
        HomePageAdapter.HomePageProductClickListener, HomeProductsAdapter.ProductClickListener,
        RangeSeekBar.OnRangeSeekBarChangeListener<Number>, ConfigOptionsAdapter.ConfigSelectedListener, GetSelectedFilter {
    /**
     * Must be assigned before configOptionSelected runs, or lateinit access throws. It is expected
     * to hold Gson's map of attribute key to default value, both Strings.
     */
    lateinit var defaultConfigOptions: Any
    private lateinit var viewModel: HomeViewModel
    private var configurableId = ""

    private fun notifyMeCall(token: String, notifyReqData: NotifyReqData) {
        viewModel.notifyMeAPI(token, notifyReqData)
            .observe(this,
                Observer {
                    // A null resource matches no branch and is ignored. In this method an ERROR
                    // leaves the loader as it was.
                    when (it?.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                            // ResponseBody.string() consumes the error stream, so it can be read
                            // only once per response. A body without a "message" field throws
                            // JSONException.
                            if (it.data?.code() == 400) {
                                showLongToast(
                                    context!!,
                                    "" + JSONObject(it.data.errorBody()?.string()).getString("message")
                                )
                            }

                            if (it.data?.code() == 500) {
                                showLongToast(
                                    context!!,
                                    "" + JSONObject(it.data.errorBody()?.string()).getString("message")
                                )
                            }
                            if (it.data?.code() == 200) {
                                // Any saved language other than English gets the Arabic text.
                                if (SharedPrefrenceManager.sharedPrefInstance.getDeviceLanguage() == LANGUAGE.EN.savedName)
                                    showLongToast(context!!,"Great We will notify you once the product is back in stock!")
                                else
                                    showLongToast(context!!,"سنقوم بإبلاغك بمجرد توفر هذا المنتج")
                            }
                        }
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                        }
                    }
                })
    }

    private fun quickchargepopup(product: Product) {
        val layoutInflater: LayoutInflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView: View = layoutInflater.inflate(R.layout.activity_quickcharge_notification, null)
        val popupWindow = PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Popup elevation needs API 21, and enter/exit transitions need API 23. Older devices show
        // the popup without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            popupWindow.elevation = 10.0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide(Gravity.TOP)
            popupWindow.enterTransition = slideIn
            val slideOut = Slide(Gravity.END)
            popupWindow.exitTransition = slideOut
        }

        val closeButton = customView.findViewById(R.id.x_close_quick) as ImageView


        val addtocart = customView.findViewById(R.id.quick_addtocart) as Button
        val checkout = customView.findViewById(R.id.quick_checkout) as Button
        closeButton.setOnClickListener { popupWindow.dismiss() }
// Each action starts its request and then closes the popup. The dismiss listener hides the dim
// background.
checkout.setOnClickListener {
    quickRechargeAPI(product = product)
    popupWindow.dismiss()
}
addtocart.setOnClickListener {
    addtoCartAPI(product =product)
    popupWindow.dismiss()
}


        // The dim background stays visible until the dismiss listener at the end hides it again.
        requireView().findViewById<View>(R.id.bg).visibility = View.VISIBLE

        popupWindow.dismiss()
        val rv = requireView().findViewById(R.id.root_layout_home_fragment) as CoordinatorLayout
        TransitionManager.beginDelayedTransition(rv)
        // Focusable lets the popup take the back key and close on outside touch. update() applies
        // the change to the window.
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(requireView().findViewById(R.id.root_layout_home_fragment), Gravity.CENTER, 0, 0)
        // Runs for every way the popup closes: the close button, either action, back, or an
        // outside touch.
        popupWindow.setOnDismissListener { requireView().findViewById<View>(R.id.bg).visibility = View.GONE }
    }


    override fun configOptionSelected(
        optionsItem: OptionsItem,
        position: Int,
        selectedKey: String
    ) {

        val superAttribute = HashMap<String, String>()
        val order = HashMap<String, String>()
        // Gson turns an untyped JSON object into a LinkedTreeMap, so this cast holds only while
        // defaultConfigOptions came from Gson; any other map type throws ClassCastException here.
        val newmap = defaultConfigOptions as LinkedTreeMap<*, *>

        // Keep every default option except the one that was just changed
        for (i in newmap.entries) {
            // The changed attribute goes into superAttribute alone. Every other default option is
            // copied into order unchanged. Each key and value must be a String or the cast throws.
            if (i.key as String != selectedKey)
                order[i.key as String] = i.value as String
        }


        // A null option value throws here, before any request is sent.
        superAttribute[selectedKey] = optionsItem.value!!
        // If configurableId was never assigned, the request carries an empty id.
        val myBean = GetProductSkuPojo(Options(superAttribute, configurableId, order))
        viewModel.getGuestSkuValue(myBean).observe(
            this,
            Observer {

                when (it?.status) {

                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        // A null body throws on the !!. An empty body is skipped, so the loader
                        // hides and nothing else changes.
                        if (it.data?.body()!!.isNotEmpty()) {

                            val selectedCity = SharedPrefrenceManager.sharedPrefInstance.getSelectedCityValue()!!
                            setConfigurableNewSku(it.data.body()!!)
                            // The SKU string returned by the lookup is passed straight on as the
                            // product id for the detail request.
                            getProductDetail(it.data.body()!!, selectedCity)
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }
                }


            })
    }

    private fun getProductDetail(quoteId: String, city: String) {
        viewModel.getProductDetail(quoteId, city)
            .observe(
                this,
                ProductDetailObserver(
                    this
                )
            )
    }


    override fun getSelectedFilterOptions(
        selectedManufacturers: ArrayList<String>,
        selectedStorages: ArrayList<String>,
        selectedColors: ArrayList<String>
    ) {
        // An empty list keeps the earlier selection in the view model instead of clearing it.
        if (selectedManufacturers.isNotEmpty())
            viewModel.selectedManufacturers = selectedManufacturers
        if (selectedStorages.isNotEmpty())
            viewModel.selectedStorages = selectedStorages
        if (selectedColors.isNotEmpty())
            viewModel.selectedColors = selectedColors
        Log.v("selectedManufacturers", "" + viewModel.selectedManufacturers)
        Log.v("selectedStorages", "" + viewModel.selectedStorages)
        Log.v("selectedColors", "" + viewModel.selectedColors)
    }

    override fun addtoWishlist(product: Product, position: Int) {
        // Throws if no customer token is saved. The scheme prefix is lowercase "bearer ".
        val token = "bearer " + SharedPrefrenceManager.sharedPrefInstance.getCustomerAccessToken()!!
        viewModel.addToCustomerWishList(token, product.id)
            .observe(
                this,
                Observer {
                    when (it?.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            if (it.data?.code() == 400) {
                                showLongToast(context!!, "" + JSONObject(it.data.errorBody()?.string()).getString("message"))
                            }
                            if (it.data?.code() == 200) {

                                if (it.data.isSuccessful) {
                                    showLongToast(context!!, getString(R.string.added_wishlist))
                                    // Updates the heart icon for the row index captured at click
                                    // time, and only after a 200 response.
                                    homeProductsAdapter.wishlistChanged(position, true)
                                }
                            }
                        }
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                        Status.ERROR -> {            }
                    }
                })
    }
    override fun removefromWishlist(product: Product, position: Int) {
        val token = "bearer " + SharedPrefrenceManager.sharedPrefInstance.getCustomerAccessToken()!!
        viewModel.removeFromCustomerWishList(token, product.id)
            .observe(
                this,
                Observer {
                    when (it?.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            if (it.data?.code() == 400) {
                                showLongToast(context!!, "" + JSONObject(it.data.errorBody()?.string()).getString("message"))
                            }
                            if (it.data?.code() == 200) {
                                if (it.data.isSuccessful) {
                                    showLongToast(context!!, getString(R.string.removed_wishlist))
                                    homeProductsAdapter.wishlistChanged(position, false)
                                }
                            }
                        }
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                        }
                    }
                })
    }


}
