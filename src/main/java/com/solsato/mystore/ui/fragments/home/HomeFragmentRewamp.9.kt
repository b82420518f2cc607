package com.solsato.mystore.ui.fragments.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.transition.TransitionManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.databinding.BottomSheetBuynowBinding
import com.solsato.mystore.databinding.FragmentHomeRewampBinding
import com.solsato.mystore.network.model.takamol.CommonResponse
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.network.model.takamol.wishlist.WishListRequestBuilder
import com.solsato.mystore.ui.activity.authentication.LoginActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.DataAdapterViewHolder
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast
import com.solsato.mystore.utils.onSuccessServerError
import org.json.JSONObject
import retrofit2.Response

/**
 * Home screen fragment that also acts as the click and selection listener for the home adapters,
 * so the product actions below are driven from adapter rows.
 */
class HomeFragmentRewamp : Fragment(), GetSelectedMenu,
    HomePageAdapter.HomePageProductClickListener, HomeProductsAdapter.ProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener, DataAdapterViewHolder.LoadAdditionalData {


    private lateinit var binding: FragmentHomeRewampBinding

    private lateinit var bindingBottomSheetBuynow: BottomSheetBuynowBinding
    private lateinit var bottomSheetBuyNow: BottomSheetBehavior<ConstraintLayout>

    private lateinit var homeProductsAdapter: HomeProductsAdapter
    private lateinit var viewModel: HomeViewModel


    /**
     * Each call toggles the sheet and rebinds the three buttons, so their handlers always use the
     * product and position from the most recent call.
     */
    private fun openBuynowBottomSheet(product: Product, position: Int) {
        bottomSheetBuyNow.state = if (bottomSheetBuyNow.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED

        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
        // The dim background follows the slide, with alpha equal to the slide offset. It is hidden
        // again only once the sheet settles collapsed.
        bottomSheetBuyNow.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.homeBg.visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.homeBg.visibility = View.VISIBLE
                binding.homeBg.alpha = slideOffset
            }

        })

        // Every button first toggles the sheet, so a tap on an expanded sheet collapses it before
        // the button's own action runs.
        bindingBottomSheetBuynow.loginBtn.setOnClickListener {
            bottomSheetBuyNow.state =
                if (bottomSheetBuyNow.state == BottomSheetBehavior.STATE_EXPANDED) {
                    BottomSheetBehavior.STATE_COLLAPSED

                } else {
                    BottomSheetBehavior.STATE_EXPANDED
                }

            val intent = Intent(context, LoginActivity::class.java)
            activity?.startActivity(intent)
        }
        bindingBottomSheetBuynow.contAsGuestBtn.setOnClickListener {
            bottomSheetBuyNow.state =
                if (bottomSheetBuyNow.state == BottomSheetBehavior.STATE_EXPANDED) {
                    BottomSheetBehavior.STATE_COLLAPSED

                } else {
                    BottomSheetBehavior.STATE_EXPANDED
                }

            // A guest continues straight into the buy-now flow with the same product and position
            // that opened the sheet.
            buyNowCoreLogic(product, position)
        }
        bindingBottomSheetBuynow.btnCancel.setOnClickListener {
            bottomSheetBuyNow.state =
                if (bottomSheetBuyNow.state == BottomSheetBehavior.STATE_EXPANDED) {
                    BottomSheetBehavior.STATE_COLLAPSED

                } else {
                    BottomSheetBehavior.STATE_EXPANDED
                }
        }


    }

    private fun buyNowPopUp(product: Product, position: Int) {
        val inflater: LayoutInflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater    //   the layout of the popup window
        val popupView: View =
            inflater.inflate(R.layout.activity_preorder_notification, null)    // Initialize a new instance of popup window
        val popupWindow = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )    // Set an elevation value for popup window

        popupWindow.elevation = 10.0f    // Animate a slide in for popup window at top of the screen

        val slideIn = Slide()
        slideIn.slideEdge = Gravity.TOP
        popupWindow.enterTransition = slideIn    // Animate a slide out for popup window at end of the screen

        val slideOut = Slide()
        slideOut.slideEdge = Gravity.END
        popupWindow.exitTransition = slideOut


        val cancelTV = popupView.findViewById<TextView>(R.id.preorder_popup)
        val notifycancelbtn = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val notifyadd = popupView.findViewById<Button>(R.id.notify_addtocart)
        cancelTV.setOnClickListener {
            cancelTV.setTextColor(Color.RED)
        }
        notifycancelbtn.setOnClickListener {
            popupWindow.dismiss()
        }
        // The dim background stays shown for as long as the popup is up. The dismiss listener
        // below hides it, whichever button closed the popup.
        binding.homeBg.visibility = View.VISIBLE
        notifyadd.setOnClickListener {
            // The popup is closed only after the config check has been started for this product.
            checkBuyNowConfigLogic(product, position)
            popupWindow.dismiss()
        }
        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(binding.colRootLayoutHome as ViewGroup)
        // This is set before update() so the popup takes focus when it is shown.
        popupWindow.isFocusable = true    // Finally, show the popup window at the center of the root layout

        popupWindow.update()
        popupWindow.showAtLocation(binding.colRootLayoutHome, Gravity.CENTER, 0, 0)
        popupWindow.setOnDismissListener {
            binding.homeBg.visibility = View.GONE
        }
    }

    /**
     * The row's heart is flipped through the adapter only on HTTP 200. A missing message just
     * skips the toast.
     */
    override fun addtoWishlist(product: Product, position: Int) {
        val wishListRequest = WishListRequestBuilder().apply {
            customerUuid = SharedPrefrenceManager.getSharedPrefInstance().customerUuid
            productId = product.productId
        }
        val observer: LiveData<Resource<Response<CommonResponse>>> =
            viewModel.addToCustomerWishList(wishListRequest)
        observer.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The loader is shown on LOADING and hidden only on SUCCESS. No other status
                    // changes it.
                    binding.parentLoading.visibility = View.GONE
                    if (it?.data?.code() == 200) {
                        if (it.data.isSuccessful) {
                            it.data.body()?.body?.message?.let { message ->
                                requireActivity().showShortToast(message)
                            }
                        }
                        homeProductsAdapter.wishlistChanged(position, true)


                    } else {
                        // Any SUCCESS result with a non-200 code goes to the shared server-error
                        // handler.
                        onSuccessServerError(null, requireActivity(), it)
                    }

                }
                Status.LOADING -> {
                    binding.parentLoading.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

    override fun removefromWishlist(product: Product, position: Int) {
        // The call throws here if no access token is stored, before any request is made.
        val authtoken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        val uuId = product.uuid
        // Nothing is sent for a product without a uuid.
        uuId?.let {
            val observer: LiveData<Resource<Response<CommonResponse>>> =
                viewModel.removeFromCustomerWishList(authtoken, uuId)
            observer.observe(viewLifecycleOwner) {
                when (it?.status) {
                    Status.SUCCESS -> {
                        binding.parentLoading.visibility = View.GONE
                        // On HTTP 400 the toast shows the "message" field parsed from the error
                        // body.
                        if (it?.data?.code() == 400) {
                            requireContext().showLongToast("" + JSONObject(it?.data?.errorBody()?.string()).getString(
                                "message"
                            ))
                        }
                        if (it?.data?.code() == 200) {
                            if (it.data.isSuccessful) {
                                requireContext().showLongToast(getString(R.string.removed_wishlist))
                                // Position is the adapter row that raised the click, so only that
                                // row's wishlist state is cleared.
                                homeProductsAdapter.wishlistChanged(position, false)
                            }
                        }

                    }
                    Status.LOADING -> {
                        binding.parentLoading.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
        }


    }


    // pre order flow
    override fun preOrderProds(product: Product, position: Int) {
        // Products with config options always go to the option picker first, whatever the cart
        // holds.
        if (!product.configOptions.isNullOrEmpty()) {
            openConfigBottomSheet(false, product, position)
        } else {
            // A non-empty cart gets a popup before the preorder goes ahead. An empty cart calls
            // the buy-now API directly.
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                preorderPopUp(product, position)
            } else {
                buyNowAPI(product)
            }
        }

    }

    // quick recharge checks.
    override fun quickRecharge(product: Product, position: Int) {
        // Products that have config options get no quick recharge action here.
        if (product.configOptions.isNullOrEmpty()) {
            // A non-empty cart gets a popup before recharging. An empty cart calls the quick
            // recharge API directly.
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                quickchargepopup(product)
            } else {
                quickRechargeAPI(product)
            }
        }
    }


}
