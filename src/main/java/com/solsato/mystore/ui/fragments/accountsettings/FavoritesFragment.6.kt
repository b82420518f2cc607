package com.solsato.mystore.ui.fragments.accountsettings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.favorites.FavoritesListAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.viewmodel.favorites.FavoritesViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showLongToast

import org.json.JSONObject

import retrofit2.Response

class FavoritesFragment : Fragment(), FavoritesListAdapter.FavWishlist,
    HomePageAdapter.HomePageProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener {

    private var isBundle: Boolean = false
    var bundelList: ArrayList<BundledProduct> = arrayListOf()
    private lateinit var viewModel: FavoritesViewModel
    private var listBundlesOptions: List<*> = emptyList<Any>()
    private var option_id: List<Int> = emptyList()
    private var option_qty: List<*> = emptyList<Any>()
    private var option_selections = emptyList<String>()

    /**
     * Holds the popup it closes, so one listener instance serves a single popup.
     */
    private inner class QuickchargePopupCloseListener : View.OnClickListener {

        var popwindow: PopupWindow

        constructor(popwindow: PopupWindow) {
            this.popwindow = popwindow
        }

        override fun onClick(view: View) {
            popwindow.dismiss()
        }

    }

    /**
     * Shows a centered popup for the given product that offers either adding it to the cart or
     * going straight to checkout. The position is passed through to the add-to-cart call.
     */
    private fun quickchargepopup(product: Product, position: Int) {
        val inflater = requireContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate the custom layout/view

        val customView: View = inflater.inflate(R.layout.activity_quickcharge_notification, null)

        val mPopupWindow = PopupWindow(
            customView,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Set an elevation value for popup window
        // Call requires API level 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.elevation = 10.0F
        }

        // PopupWindow enter and exit transitions need API 23. On older devices the popup appears
        // without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Create a new slide animation for popup window enter transition
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            mPopupWindow.enterTransition = slideIn

            // Slide animation for popup window exit transition
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            mPopupWindow.exitTransition = slideOut

        }

        // Get the widgets reference from custom view
        val closeButton: ImageView? =
            customView.findViewById<View>(R.id.x_close_quick) as ImageView
        val addtocartbtn: Button = customView.findViewById(R.id.quick_addtocart) as Button
        val checkoutbtn: Button = customView.findViewById(R.id.quick_checkout) as Button

        // Set a click listener for the popup window close button
        closeButton!!.setOnClickListener(QuickchargePopupCloseListener(mPopupWindow))
        checkoutbtn.setOnClickListener {

            quickRechargeAPI(product)
            mPopupWindow.dismiss()

        }
        addtocartbtn.setOnClickListener {
            addtoCartAPI(product, position)

            mPopupWindow.dismiss()
        }

        // The bg view acts as a backdrop while the popup is open. The dismiss listener below hides
        // it again, whichever button closes the popup.
        val container: View? =
            requireView().findViewById(R.id.bg)
        container?.visibility = View.VISIBLE
        mPopupWindow.dismiss()
        val dismissListener = PopupWindow.OnDismissListener {
            val container1: View? =
                requireView().findViewById(R.id.bg)
            container1?.visibility = View.GONE
        }


        mPopupWindow.setOnDismissListener(dismissListener)
        TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.root_fav))
        // Focusable lets the popup take touches and the back key. update() applies the flag to the
        // popup's window parameters.
        mPopupWindow.isFocusable = true
        mPopupWindow.update()

        mPopupWindow.showAtLocation(requireView().findViewById(R.id.root_fav), Gravity.CENTER, 0, 0)

    }

    private fun quickRechargeAPI(product: Product) {
        // Guests use guestCartID as both the item's quote id and the cart id in the request.
        // Customers use userCartID as the quote id and authenticate with the access token instead.
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {

            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val cartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // Only bundles carry product options. A plain product is sent as the sku with quantity
            // 1.
            if (isBundle) {
                for (i in 0 until bundelList.count()) {
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i]?.options?.get(0)?.toString()?.split("=")
                            ?.toTypedArray()!!
                    option_qty = option_qty + bundelList[i]?.qty.toString()
                }

                // Each bundle option's text has the form "{id=selection}", and splitting on "="
                // yields two parts per bundle. For example, "{5=17}" becomes "{5" and "17}", which
                // gives option_id 5 and selection "17". Even indices are ids and odd indices are
                // selections. toInt() throws if an id part is not numeric.
                for (i in 0 until listBundlesOptions.count()) {
                    if (i % 2 == 0) {
                        option_id =
                            option_id + listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()
                    } else {
                        option_selections =
                            option_selections + listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "")
                    }

                }


                // Builds one bundle_options entry per bundled product, reading option_id,
                // option_selections and option_qty at the same index. All three lists must
                // therefore be in bundelList order.
                val extensionAttributes = mutableMapOf<String, Any>(
                    "bundle_options" to List<Any>(bundelList.count()) {
                        mutableMapOf(
                            "option_id" to option_id[it],
                            "option_selections" to listOf(option_selections[it]),
                            "option_qty" to option_qty[it]
                        )
                    }
                )

                cartItem.productOption = mutableMapOf<String, Any>("extension_attributes" to extensionAttributes)


            }
            quickRechargeGuest(cartID, city, UpdateCart(cartItem))
        } else {
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
            val cartID = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            // The access token is sent with a "bearer " prefix, as an authorization scheme
            // expects.
            val userKey = "bearer $cartID"
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue


            if (isBundle) {
                for (i in 0 until bundelList.count()) {
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                            ?.toTypedArray()!!
                    option_qty = option_qty + bundelList[i].qty.toString()
                }

                for (i in 0 until listBundlesOptions.count()) {
                    if (i % 2 == 0) {
                        option_id =
                            option_id + listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()
                    } else {
                        option_selections =
                            option_selections + listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "")
                    }

                }


                val extensionAttributes = mutableMapOf<String, Any>(
                    "bundle_options" to List<Any>(bundelList.count()) {
                        mutableMapOf(
                            "option_id" to option_id[it],
                            "option_selections" to listOf(option_selections[it]),
                            "option_qty" to option_qty[it]
                        )
                    }
                )

                cartItem.productOption = mutableMapOf<String, Any>("extension_attributes" to extensionAttributes)

            }
            quickRechargeCustomer(userKey, city, UpdateCart(cartItem))
        }
    }

    private fun quickRechargeCustomer(userKey: String, city: String?, cartItem: UpdateCart) {
        viewModel.quickRechargeCustomer(userKey, city, cartItem)
            .observe(this) {

                when (it?.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading)?.visibility =
                            View.GONE
                        // A 400 response carries a JSON error body whose "message" field is shown
                        // to the user.
                        if (it?.data?.code() == 400) {
                            requireContext().showLongToast(JSONObject(it.data?.errorBody()?.string()!!).getString("message"))

                        }
                        if (it?.data?.code() == 200) {
                            var cartid: String? = null

                            // A non-empty sku in the response body counts as a successful add, and
                            // only then does checkout open. The bottom sheets close on any 200
                            // response.
                            if (it.data?.body() != null) {
                                cartid = (it.data as Response<BagsListtResponse>?)?.body()?.sku
                            }
                            if (cartid!!.count() > 0) {
                                val intent = Intent(requireContext(), CheckOutActivity::class.java)
                                startActivity(intent)

                            }

                            closeBottomSheets()

                        }

                    }
                    Status.ERROR -> {

                    }
                    // The loading animation is shown while the request runs and hidden on SUCCESS.
                    Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading)?.visibility =
                        View.VISIBLE
                }
            }
    }

    private fun quickRechargeGuest(cartID: String, city: String?, cartItem: UpdateCart) {
        viewModel.quickRechargeGuest(cartID, city, cartItem).observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    requireView().findViewById<LottieAnimationView>(R.id.loading)?.visibility =
                        View.GONE
                    // For guests, a 400 is handled the same way: the "message" from the JSON error
                    // body is shown as a toast.
                    if (it?.data?.code() == 400) {
                        requireContext().showLongToast(
                            JSONObject(it.data?.errorBody()?.string()!!).getString("message")
                        )

                    }
                    if (it?.data?.code() == 200) {
                        var cartid: String? = null

                        if (it.data?.body() != null) {
                            cartid = (it.data as Response<BagsListtResponse>?)?.body()?.sku
                        }
                        if (cartid!!.count() > 0) {
                            val intent = Intent(context, CheckOutActivity::class.java)
                            startActivity(intent)

                        }

                        closeBottomSheets()

                    }

                }
                Status.ERROR -> {

                }
                Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading)?.visibility =
                    View.VISIBLE
            }
        }
    }

}
