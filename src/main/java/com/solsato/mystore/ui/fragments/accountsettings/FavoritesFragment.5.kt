package com.solsato.mystore.ui.fragments.accountsettings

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
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.favorites.FavoritesListAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.viewmodel.favorites.FavoritesViewModel
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject

class FavoritesFragment : Fragment(),
        FavoritesListAdapter.FavWishlist,
        HomePageAdapter.HomePageProductClickListener,
        ConfigOptionsAdapter.ConfigSelectedListener {

    private lateinit var viewModel: FavoritesViewModel
    private lateinit var homeViewModel: HomeViewModel

    private fun addToCartCustomerBuyNow(
            token: String,
            city: String,
            clearCart: Boolean,
            cartItem: UpdateCart
    ) {

        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        homeViewModel.addtoCartCustomerBuyNow(token, city, clearCart, cartItem)
                .observe(this, Observer {
                    when (it.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            // A 400 reply carries a JSON error body whose "message" field is shown
                            // to the user as is.
                            if (it.data?.code() == 400) {
                                showLongToast(
                                        context!!,
                                        "${JSONObject(it.data?.errorBody()?.string()).getString("message")}"
                                )
                            }
                            // Checkout opens only when the returned item has a non-empty sku. The
                            // bottom sheets close on any 200 reply either way.
                            if (it.data?.code() == 200) {
                                if (it.data?.body()?.sku!!.length > 0) {
                                    startActivity(Intent(context!!, CheckOutActivity::class.java))

                                }
                                closeBottomSheets()
                            }
                        }

                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE

                        }

                        else -> {
                        }
                    }

                })
    }

    private fun addToCartGuestBuyNow(

            quoteId: String, city: String,
            clearCart: Boolean,
            cartItem: UpdateCart
    ) {

        homeViewModel.addToCartGuestBuyNow(quoteId, city, clearCart, cartItem)
                .observe(this, Observer {
                    when (it.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            if (it.data?.code() == 400) {
                                showLongToast(
                                        context!!,
                                        "${JSONObject(it.data?.errorBody()?.string()).getString("message")}"
                                )
                            }
                            if (it.data?.code() == 200) {
                                if (it.data?.body()?.sku!!.length > 0) {
                                    startActivity(Intent(context, CheckOutActivity::class.java))
                                }
                                closeBottomSheets()


                            }
                        }

                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE

                        }

                        else -> {
                        }
                    }

                })
    }

    override fun notifyMe(product: Product, position: Int) {
        notifyMePopUp(product)
    }


    override fun buyNow(product: Product, position: Int) {

        // Products with configuration options open the option sheet first instead of going
        // straight to the cart. A null or empty option list takes the direct path.
        if (product?.config_options != null && product.config_options?.isNotEmpty()!!) {
            openConfigBottomSheet(false, product, position)
        } else {

            // When the cart already holds items, the user must confirm in a popup before buyNowAPI
            // runs. With an empty cart it runs at once.
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                buyNowPopUp(product, position)
            } else {
                buyNowAPI(product, position)
            }
        }


    }

    private fun buyNowPopUp(product: Product, position: Int) {
        val inflater =
                context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView = inflater.inflate(R.layout.activity_preorder_notification, null)
        val popUpWindow = PopupWindow(
                popUpView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // PopupWindow elevation is only available from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            popUpWindow.elevation = 10.0F
        }

        // Enter and exit transitions on PopupWindow need API 23. Older devices show the popup
        // without animation.
        if (Build.VERSION.SDK_INT >= 23) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popUpWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popUpWindow.exitTransition = slideOut
        }

        val preorder_popup = popUpView.findViewById<TextView>(R.id.preorder_popup)
        val notify_cancel_addtocart = popUpView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val notify_addtocart = popUpView.findViewById<Button>(R.id.notify_addtocart)

        preorder_popup.setOnClickListener {
            preorder_popup.isSelected = true
        }

        notify_cancel_addtocart.setOnClickListener {
            popUpWindow.dismiss()
        }

        // Confirming runs the same call as the empty-cart path and then closes the popup.
        notify_addtocart.setOnClickListener {
            buyNowAPI(product, position)

            popUpWindow.dismiss()
        }



        popUpWindow.dismiss()

        // The dimming view is shown before the popup and hidden only in the dismiss listener. This
        // way every path that closes the popup, whether cancel, confirm or outside dismissal, also
        // removes the dim.
        requireView().findViewById<View>(R.id.bg).visibility = View.VISIBLE
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_fav))
        // Made focusable so the popup takes key input away from the screen behind it. update()
        // applies the changed flag to the window.
        popUpWindow.isFocusable = true
        popUpWindow.update()
        popUpWindow.showAtLocation(
                requireView().findViewById<CoordinatorLayout>(R.id.root_fav),
                Gravity.CENTER,
                0,
                0
        )
        popUpWindow.setOnDismissListener {
            requireView().findViewById<View>(R.id.bg).visibility = View.GONE
        }


    }

    override fun addtoWishlist(product: Product, position: Int) {
        // A customer access token is required here. The !! throws if none is stored. The header
        // value is the token prefixed with "bearer ".
        viewModel.addToCustomerWishList(
                "bearer " + (SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!), product.id
        ).observe(this, Observer {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        if (it.data?.code() == 400) {
                            showLongToast(
                                    context!!,
                                    "${JSONObject(it.data?.errorBody()?.string()).getString("message")}"
                            )
                        }
                        if (it.data?.code() == 200) {
                            // The adapter row flips to wishlisted only on a successful 200 reply.
                            // Both lists are refreshed afterwards, so the screen reflects the
                            // server state.
                            if (it.data!!.isSuccessful) {
                                showLongToast(context!!, getString(R.string.added_wishlist))
                                favoritesListAdapter.wishlistChanged(position, true)
                            }
                            var token =
                                    SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
                            // The favorites list is refetched only when a non-empty token is
                            // stored. Widgets are refetched regardless.
                            if (!token.isNullOrEmpty()) {
                                getFavoritesListAPI(
                                        "bearer ${token}"
                                )
                            }
                            getWidgetsAPI()
                        }

                    }

                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE

                    }

                    else -> {
                    }
                }
            }

        })
    }

    override fun removefromWishlist(product: Product, position: Int) {
        viewModel.removeFromCustomerWishList(
                "bearer " + (SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!), product.id
        ).observe(this, Observer {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        if (it.data?.code() == 400) {
                            showLongToast(
                                    context!!,
                                    "${JSONObject(it.data?.errorBody()?.string()).getString("message")}"
                            )
                        }
                        if (it.data?.code() == 200) {
                            // Mirrors addtoWishlist: the row is marked as not wishlisted, then the
                            // favorites list and widgets are reloaded.
                            if (it.data!!.isSuccessful) {
                                showLongToast(context!!, getString(R.string.removed_wishlist))
                                favoritesListAdapter.wishlistChanged(position, false)
                            }
                            var token =
                                    SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
                            if (!token.isNullOrEmpty()) {
                                getFavoritesListAPI(
                                        "bearer ${token}"
                                )
                            }
                            getWidgetsAPI()
                        }

                    }

                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE

                    }

                    else -> {
                    }
                }
            }

        })
    }

    /**
     * Same routing as buyNow, but a non-empty cart leads to the preorder popup, which also checks
     * the login state.
     */
    override fun preOrderProds(product: Product, position: Int) {
        if (product?.config_options != null && product.config_options?.isNotEmpty()!!) {
            openConfigBottomSheet(false, product, position)
        } else {
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                preorderPopUp(product, position)
            } else {
                buyNowAPI(product, position)
            }
        }
    }

    private fun preorderPopUp(product: Product, position: Int) {

        val inflater =
                context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView = inflater.inflate(R.layout.activity_preorder_notification, null)
        val popUpWindow = PopupWindow(
                popUpView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        if (Build.VERSION.SDK_INT >= 21) {
            popUpWindow.elevation = 10.0F
        }

        if (Build.VERSION.SDK_INT >= 23) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popUpWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popUpWindow.exitTransition = slideOut
        }

        val preorder_popup = popUpView.findViewById<TextView>(R.id.preorder_popup)
        val notify_cancel_addtocart = popUpView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val notify_addtocart = popUpView.findViewById<Button>(R.id.notify_addtocart)

        preorder_popup.setOnClickListener {
            preorder_popup.isSelected = true
        }

        // The dimming view is shown before the popup appears and cleared by the dismiss listener
        // set at the end.
        requireView().findViewById<View>(R.id.bg).visibility = View.VISIBLE
        notify_cancel_addtocart.setOnClickListener {
            popUpWindow.dismiss()
        }


        notify_addtocart.setOnClickListener {

            // Guests get a login prompt in the device language, English or otherwise Arabic. The
            // popup stays open, so they can cancel or retry after signing in.
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {

                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                    showLongToast(context!!, "Please login")
                } else {

                    showLongToast(context!!, "الرجاء تسجيل الدخول")

                }

            } else {
                // Only customers reach the cart call. The popup is dismissed after it is started,
                // not after it completes.
                buyNowAPI(product, position)
                popUpWindow.dismiss()
            }


        }


        popUpWindow.dismiss()
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_fav))
        popUpWindow.isFocusable = true
        popUpWindow.update()
        popUpWindow.showAtLocation(
                requireView().findViewById<CoordinatorLayout>(R.id.root_fav),
                Gravity.CENTER,
                0,
                0
        )
        popUpWindow.setOnDismissListener {
            requireView().findViewById<View>(R.id.bg).visibility = View.GONE
        }
    }

    override fun quickRecharge(product: Product, position: Int) {
        if (product?.config_options != null && product.config_options?.isNotEmpty()!!) {
        } else {
            // A non-empty cart asks for confirmation through quickchargepopup. Otherwise the
            // recharge request is sent directly.
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                quickchargepopup(product, position)
            } else {
                quickRechargeAPI(product)
            }
        }
    }
}
