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
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.adapter.browse.GetSelectedCategory
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.GetSelectedMenu
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.browse.BrowseViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject

class BrowseFragment : Fragment(), GetSelectedMenu, GetSelectedCategory,
    SearchView.OnQueryTextListener, ConfigOptionsAdapter.ConfigSelectedListener,
    HomePageAdapter.HomePageProductClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    SelectedSortOption, GetSelectedFilter, HomeProductsAdapter.ProductClickListener {

    private lateinit var viewModel: BrowseViewModel

    var bundelList: ArrayList<BundledProduct> = ArrayList()

    private var isBundle = false
    var listBundlesOptions: List<Any> = listOf()
    /**
     * These lists are appended to with += inside preorderPopUp and are never cleared in this
     * class.
     */
    var option_qty: List<Any> = listOf()


    override fun addtoWishlist(product: Product, position: Int) {
        // The !! throws if no customer token is stored. The token is sent with a "bearer " prefix.
        var token = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        token = "bearer " + token
        viewModel.addToCustomerWishList(token, product.id).observe(this, Observer {
            when (it?.status) {
                Status.SUCCESS -> {
                    requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                        View.GONE
                    // A 400 response carries its reason as a JSON "message" field in the error
                    // body. JSONObject throws if that body is not JSON.
                    if (it.data?.code() == 400) {
                        requireContext().showLongToast("" + JSONObject(it.data.errorBody()?.string()).getString(
                                "message"))
                    }
                    // The adapter's wishlist flag changes only on a successful 200, and other
                    // statuses only hide the loader.
                    if (it.data?.code() == 200 && it.data.isSuccessful) {
                        requireContext().showLongToast(getString(R.string.added_wishlist))
                        homeProductsAdapter.wishlistChanged(position, true)
                    }
                }
                Status.LOADING -> {
                    requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                        View.VISIBLE
                }
            }
        })
    }

    override fun removefromWishlist(product: Product, position: Int) {
        var token = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        token = "bearer " + token
        viewModel.removeFromCustomerWishList(token, product.id).observe(this, Observer {
            when (it?.status) {
                Status.SUCCESS -> {
                    requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                        View.GONE
                    if (it.data?.code() == 400) {
                        requireContext().showLongToast("" + JSONObject(it.data.errorBody()?.string()).getString("message"))
                    }
                    if (it.data?.code() == 200 && it.data.isSuccessful) {
                        requireContext().showLongToast(getString(R.string.removed_wishlist))
                        homeProductsAdapter.wishlistChanged(position, false)
                    }
                }
                Status.LOADING -> {
                    requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                        View.VISIBLE
                }
            }
        })
    }

    override fun preOrderProds(product: Product, position: Int) {
        // Products with config options always go through the bottom sheet. Otherwise, a non-empty
        // cart triggers the confirmation popup before buying.
        if (product.config_options.isNullOrEmpty()) {
            if(SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0){
                preorderPopUp(product)
            }else{
                buyNowAPI(product)
            }
        } else {
            openConfigBottomSheet(false, product, position) //config options
        }
    }

    private fun preorderPopUp(product: Product) {
        val inflater: LayoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.activity_preorder_notification, null)

        var popupWindow: PopupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Popup elevation exists from API 21, and enter/exit transitions from API 23.
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0F
        }

        if (Build.VERSION.SDK_INT >= 23) {
            var slideIn = Slide()
            slideIn.setSlideEdge(Gravity.TOP)
            popupWindow.enterTransition = slideIn
            var slideOut = Slide()
            slideOut.setSlideEdge(Gravity.END)
            popupWindow.exitTransition = slideOut

        }
        val preText = popupView.findViewById<TextView>(R.id.preorder_popup)
        val cancel = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val addtocart = popupView.findViewById<Button>(R.id.notify_addtocart)

        preText.setOnClickListener {
            preText.isSelected = !preText.isSelected
        }
        cancel.setOnClickListener {
            popupWindow.dismiss()
        }

        // The bg_browse overlay sits behind the popup while it shows. Tapping it closes the bottom
        // sheets, and the dismiss listener hides it again.
        requireView().findViewById<View>(R.id.bg_browse).setOnClickListener {
           closeBottomSheets()
        }
        requireView().findViewById<View>(R.id.bg_browse).visibility =
            View.VISIBLE

        addtocart.setOnClickListener {
            // Guests only get a login toast in the device language. The popup still closes below.
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                    Toast.makeText(context, "Please login", Toast.LENGTH_LONG).show()

                } else {
                    Toast.makeText(context, "الرجاء تسجيل الدخول", Toast.LENGTH_LONG)
                        .show()
                }
            } else {
                var item = CartItem()
                item.mSku = product.sku
                // Buy-now always adds a quantity of 1 to the customer's stored cart id.
                item.mQty = 1
                item.mQuoteId =
                    SharedPrefrenceManager.getSharedPrefInstance().userCartID
                var token = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                token = "bearer " + token
                val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                if (isBundle() && bundelList != null) {
                    // Each bundle option is "id=selection"; ids and selections end up alternating in the list
                    for (i in 0 until bundelList.size) {
                        // The !! throws if an entry has null options. get(0) throws if its option
                        // list is empty. Only the first option of each bundled product is read.
                        listBundlesOptions += bundelList[i].options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty += bundelList[i].qty.toString()
                    }

                    // Even indexes hold ids and odd ones selections. For an option "{12=34}" the
                    // split gives "{12" and "34}", so 12 (braces stripped, parsed as Int) goes to
                    // option_id and "34" to option_selections. toInt() throws
                    // NumberFormatException if an id is not numeric.
                    for (i in 0 until listBundlesOptions.size) {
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

                    var bundleItemOption = LinkedHashMap<String, Any>()
                    var extenstion_item = LinkedHashMap<String, Any>()
                    var bundleOptions: List<Any> = listOf()
                    // The three lists are read by the same index i, so each must hold at least
                    // bundelList.size entries or get(i) throws.
                    for (i in 0 until bundelList.size) {
                        bundleOptions = bundleOptions + (mutableMapOf(
                            "option_id" to option_id.get(i),
                            "option_selections" to listOf(option_selections.get(i)),
                            "option_qty" to option_qty.get(i)
                        ))
                    }
                    // Builds {"extension_attributes": {"bundle_options": [{option_id,
                    // option_selections: [one selection], option_qty}, …]}}. LinkedHashMap keeps
                    // the keys in insertion order.
                    extenstion_item["bundle_options"] = bundleOptions
                    bundleItemOption["extension_attributes"] = extenstion_item
                    item.productOption = bundleItemOption
                }

                this.addToCartCustomerBuyNow(token, city, true, UpdateCart(item))

            }
            popupWindow.dismiss()
            closeBottomSheets()
        }

        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(
            R.id.root_layout_browse_fragment))
        // A focusable popup takes input focus, so the back key dismisses it instead of reaching
        // the fragment.
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(requireView().findViewById<CoordinatorLayout>(
            R.id.root_layout_browse_fragment), Gravity.CENTER, 0, 0)

        // This is registered after showAtLocation but still runs on every later dismiss, including
        // the cancel and add-to-cart buttons.
        popupWindow.setOnDismissListener {
            requireView().findViewById<View>(R.id.bg_browse).visibility =
                View.GONE
        }

    }
}
