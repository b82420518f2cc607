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
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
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
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject

class BrowseFragment : Fragment(), GetSelectedMenu, GetSelectedCategory,
    SearchView.OnQueryTextListener, ConfigOptionsAdapter.ConfigSelectedListener,
    HomePageAdapter.HomePageProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number?>,
    SelectedSortOption, GetSelectedFilter, HomeProductsAdapter.ProductClickListener {

    private var isBundle = false
    private lateinit var viewModelhome: HomeViewModel
    var bundelList: ArrayList<BundledProduct?>? = ArrayList()
    private var listBundlesOptions: List<Any> = emptyList()
    private var option_qty: List<Any> = emptyList()
    private var option_id: List<Any> = emptyList()
    private var option_selections: List<Any> = emptyList()

    /**
     * Products with config options must go through the selection sheet before anything is sent.
     * The true flag marks this as add-to-cart rather than buy-now.
     */
    override fun addToCart(product: Product, position: Int) {
        if (product.config_options!= null && !product.config_options!!.isEmpty()){
            openConfigBottomSheet(true, product, position)
        }else {
            addtoCartAPI(product)
        }
    }

    override fun notifyMe(product: Product, position: Int) {
        notifyMePopUp(product)
    }

    /**
     * The bundle list is refilled before branching so every path below sees this product's bundle
     * data.
     */
    override fun buyNow(product: Product, position: Int) {
        clearBundleList()
        addBundleList(product)
        if (product.config_options!= null && !product.config_options!!.isEmpty()){
            openConfigBottomSheet(false, product, position)
        }else if(SharedPrefrenceManager.getSharedPrefInstance().getCartCount()>0){
            buyNowPopUp(product,position)
        }else{
            buyNowAPI(product)
        }
    }

    private fun buyNowPopUp(product: Product,position: Int){
        val layoutInflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val pop = layoutInflater.inflate(R.layout.activity_preorder_notification, null)
        val popup_win = PopupWindow(
            pop,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Popup elevation is only set from API 21 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popup_win.elevation = 10.0f
        }
        // Slide transitions on PopupWindow are only applied from API 23 up. Older devices show and
        // hide it without animation.
        if (Build.VERSION.SDK_INT >= 23) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popup_win.enterTransition = slideIn
            val slideOut: Slide = Slide()
            slideOut.slideEdge = Gravity.END
            popup_win.exitTransition = slideOut
        }
        val content = pop.findViewById<TextView>(R.id.preorder_popup)
        val cancel_btn = pop.findViewById<Button>(R.id.notify_cancel_addtocart)
        val addtocart_btn = pop.findViewById<Button>(R.id.notify_addtocart)
        content.setOnClickListener { }
        cancel_btn.setOnClickListener { popup_win.dismiss() }
        // The dimmed backdrop shown here is hidden again only by the dismiss listener below, so
        // every way of closing the popup clears it.
        val bg = requireView().findViewById<View>(R.id.bg_browse)
        bg.visibility = View.VISIBLE
        addtocart_btn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                buyNowAPI(product)
                popup_win.dismiss()
            }

        })
        popup_win.dismiss()
        // Animates the layout change around the popup's appearance on the fragment's root.
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_browse_fragment))
        // Focusable lets the popup take key input, such as Back, while it is shown. update()
        // applies the change.
        popup_win.isFocusable = true
        popup_win.update()
        popup_win.showAtLocation(
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout_browse_fragment), Gravity.CENTER,
            0,
            0
        )
        popup_win.setOnDismissListener(
            object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    requireView().findViewById<View>(R.id.bg_browse).visibility = View.GONE
                }

            })
    }

    /**
     * Guests are identified by the stored guest cart id as quote id. Customers use their user cart
     * id plus a bearer access token, which must be stored or the !! throws.
     */
    private fun buyNowAPI(product: Product) {
        var cartItem: CartItem
        clearBundleList()
        addBundleList(product)
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer()) {
            cartItem = CartItem()
            cartItem.setMSku(product.sku)
            cartItem.setMQty(1)
            cartItem.setMQuoteId(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)
            val quoteid = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val selectedcity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // Bundle options are attached only when isBundle is set. Otherwise the item is sent
            // with just sku, quantity 1 and quote id.
            if (isBundle) {
                bundelList?.let {
                    // Each bundle option reads "{id=selection}": even entries hold ids, odd ones selections
                    for (i in 0 until it.size) {
                        // Worked example: an option printing as "{12=34}" splits into "{12" and
                        // "34}", which become id 12 and selection "34" once the braces go. An
                        // entry with null or empty options fails here.
                        listBundlesOptions = listBundlesOptions + bundelList!![i]?.options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![i]?.qty.toString()
                    }
                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[i].toString()
                                    .replace("{", "").replace("}", "")
                        } else {
                            // The id must be numeric after brace removal, or toInt throws
                            // NumberFormatException.
                            option_id = option_id + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "").toInt()
                        }
                    }
                    val map: MutableMap<String, Any?> = mutableMapOf()
                    val extensionattbuted: MutableMap<String, Any?> = mutableMapOf()
                    var bundleoption: List<Any?> = mutableListOf()
                    // Entries are paired by index: bundle i takes the i-th id, selection and
                    // quantity, so all three lists must line up with bundelList.
                    for (i in 0 until bundelList!!.size) {
                        bundleoption = bundleoption + mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf<Any?>(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }

                    // The item carries extension_attributes.bundle_options, a list of maps each
                    // holding option_id, a one-element option_selections list and option_qty.
                    extensionattbuted["bundle_options"] = bundleoption
                    map["extension_attributes"] = extensionattbuted
                    cartItem.setProductOption(map)
                }
            }
            // clear = true is passed on every buy-now call.
            addToCartGuestBuyNow(quoteid, selectedcity, true, UpdateCart(cartItem))
        } else {
            cartItem = CartItem()
            cartItem.setMSku(product.sku)
            cartItem.setMQty(1)
            cartItem.setMQuoteId(SharedPrefrenceManager.getSharedPrefInstance().userCartID)
            // The token is sent with a lowercase "bearer " prefix.
            val token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val selectedcity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                bundelList?.let {
                    // Each bundle option reads "{id=selection}": even entries hold ids, odd ones selections
                    for (i in 0 until it.size) {
                        listBundlesOptions = listBundlesOptions + bundelList!![i]?.options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![i]?.qty.toString()
                    }
                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[i].toString()
                                    .replace("{", "").replace("}", "")
                        } else {
                            option_id = option_id + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "").toInt()
                        }
                    }
                    val map: MutableMap<String, Any?> = mutableMapOf()
                    val extension_attributes: MutableMap<String, Any?> = mutableMapOf()
                    var bundel_option: List<Any?> = mutableListOf()
                    for (i in 0 until bundelList!!.size) {
                        bundel_option = bundel_option + mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf<Any?>(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    extension_attributes["bundle_options"] = bundel_option
                    map["extension_attributes"] = extension_attributes
                    cartItem.setProductOption(map)
                }
            }
            addToCartCustomerBuyNow(token, selectedcity, true, UpdateCart(cartItem))
        }

    }

    /**
     * The fragment is the lifecycle owner, so results are only delivered while it is at least
     * started.
     */
    internal fun addToCartCustomerBuyNow(token: String, city: String, clear: Boolean,cartItem: UpdateCart) {
        viewModelhome.addtoCartCustomerBuyNow(token, city, clear, cartItem)
            .observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.GONE
                        // A 400 response carries its reason in the error body's JSON "message"
                        // field, which is shown to the user.
                        if (it.data != null && it.data.code() == 400) {
                            showLongToast(
                                context!!,
                                "" + JSONObject(it.data!!.errorBody()?.string()).getString("message")
                            )
                        }
                        // On 200, checkout opens only when the returned item has a non-empty sku.
                        // The bottom sheets close either way.
                        if (it.data != null && it.data.code() == 200) {
                            val `object` = it.data.body() as BagsListtResponse?
                            if (`object`?.sku!!.isNotEmpty()) {
                                val intent =
                                    Intent(context!!, CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                            closeBottomSheets()

                        }
                    }

                    // The loader shown here is hidden only on SUCCESS. Other statuses leave it
                    // unchanged.
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.VISIBLE

                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Guest counterpart of addToCartCustomerBuyNow. It takes the quote id in place of a token and
     * handles the response the same way.
     */
    private fun addToCartGuestBuyNow(quoteId: String, city: String, clear: Boolean,cartItem: UpdateCart) {
        viewModelhome.addToCartGuestBuyNow(quoteId, city, clear, cartItem)
            .observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.GONE
                        if (it.data != null && it.data.code() == 400) {
                            showLongToast(
                                context!!,
                                "" + JSONObject(it.data!!.errorBody()?.string()).getString("message")
                            )
                        }
                        if (it.data != null && it.data.code() == 200) {
                            val `object` = it.data.body() as BagsListtResponse?
                            if (`object`?.sku!!.isNotEmpty()) {
                                val intent =
                                    Intent(context, CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                            closeBottomSheets()

                        }
                    }

                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.VISIBLE

                    }
                    else -> {
                    }
                }
            })
    }

}
