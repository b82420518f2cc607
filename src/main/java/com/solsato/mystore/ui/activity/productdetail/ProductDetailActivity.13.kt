package com.solsato.mystore.ui.activity.productdetail

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.productdetail.GetSelectedProduct
import com.solsato.mystore.ui.adapter.productdetail.ImageAdapter
import com.solsato.mystore.ui.adapter.productdetail.RelatedProductAdapter
import com.solsato.mystore.utils.SharedPrefrenceManager

class ProductDetailActivity : BaseActivity(),
    RelatedProductAdapter.GetProductRelated,
    ImageAdapter.IProductImageClickListener, GetSelectedProduct,
    HomeProductsAdapter.ProductClickListener , ConfigOptionsAdapter.ConfigSelectedListener {

    private var isBundle: Boolean = false
    var bundelList = ArrayList<BundledProduct>()

    /**
     * These lists are appended to on every tap and are not cleared in this method, while the
     * request only reads indexes 0 until bundelList.size.
     */
    private var listBundlesOptions: List<Any> = emptyList()
    private var option_qty: List<Any> = emptyList()

    // Shows the quick recharge popup; its buttons send the product, with any bundle options,
    // to the guest or customer cart.
    private fun quickchargepopup() {

        val inflater: LayoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate a custom view using layout inflater
        val view = inflater.inflate(R.layout.activity_quickcharge_notification, null)

        // Initialize a new instance of popup window
        val popupWindow = PopupWindow(view, WRAP_CONTENT, WRAP_CONTENT)

        // Set an elevation for the popup window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation exists only from API 21, while the slide transitions below need API 23,
            // hence the two separate checks.
            popupWindow.elevation = 10.0F
        }

        // If API level 23 or higher then execute the code
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Create a new slide animation for popup window enter transition
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            // Slides in from the top edge and out toward the end edge.
            popupWindow.enterTransition = slideIn

            // Slide animation for popup window exit transition
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut

        }


        // These ids must exist in the inflated popup layout, or the casts fail when the popup
        // opens.
        val closebtn = view.findViewById(R.id.x_close_quick) as ImageView
        val quickaddtocart = view.findViewById(R.id.quick_addtocart) as Button
        val quickcheckout = view.findViewById(R.id.quick_checkout) as Button

        closebtn.setOnClickListener {
            // Closing sends nothing to any cart.
            popupWindow.dismiss()
        }


        /* buttons at notification popup */
        quickcheckout.setOnClickListener {

            // Guests use the guest cart id both as the quote id and as the cart sent to; customers
            // use their user cart id together with a bearer token.
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                val cart = CartItem()
                cart.mSku = productId
                // Throws NumberFormatException when the quantity text is blank or not a whole
                // number.
                cart.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                cart.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

                val cartId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                val cityName = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                if (isBundle() && bundelList != null) {
                    for (i in 0 until bundelList.size) {
                        // Each bundle item's first option is turned into text and split on "=", so
                        // "{12=34}" adds "{12" and "34}" to the list. A null options list fails
                        // the !!, and an empty one throws on get(0).
                        listBundlesOptions =
                            listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                                ?.toTypedArray()!!
                        option_qty = option_qty + bundelList[i].qty.toString()
                    }
                    for (i in 0 until listBundlesOptions.size) {
                        // Odd positions hold selections and even positions hold option ids. This
                        // pairing lines up only while every option string contains exactly one
                        // "=". An id that is not an integer once the braces are removed throws
                        // NumberFormatException.
                        if (i % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "")
                        } else
                            option_id =
                                option_id + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "").toInt()

                    }
                    // The nesting is extension_attributes, then bundle_options, then the list of
                    // option maps, and the whole map becomes the item's productOption.
                    val productOption: MutableMap<String, MutableMap<String, MutableList<MutableMap<String, Any>>>> =
                        mutableMapOf()
                    val mbundle_options: MutableMap<String, MutableList<MutableMap<String, Any>>> =
                        mutableMapOf()
                    var boptionlist: MutableList<MutableMap<String, Any>> = mutableListOf();
                    // One map per bundle item, pairing the id, selection and quantity found at the
                    // same index. The selection is wrapped in a one-element list and the quantity
                    // is sent as a string.
                    for (i in 0 until bundelList.size) {
                        boptionlist.add(
                            mutableMapOf(
                                "option_id" to option_id[i],
                                "option_selections" to listOf(
                                    option_selections[i]
                                ),
                                "option_qty" to option_qty[i]
                            )
                        )

                    }
                    mbundle_options["bundle_options"] = boptionlist
                    productOption["extension_attributes"] = mbundle_options
                    cart.productOption = productOption

                }
                // The guest call takes the cart id and selected city, with the item wrapped in
                // UpdateCart.
                quickRechargeGuest(
                    cartId,
                    cityName, UpdateCart(cart)
                )
            } else {
                val cart = CartItem()
                cart.mSku = productId
                cart.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                cart.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

                // The customer branch needs a stored access token; a null token throws here before
                // any cart call is made.
                val token = "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
                val cityName = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                // Same bundle option assembly as the guest branch above.
                if (isBundle() && bundelList != null) {
                    for (i in 0 until bundelList.size) {
                        listBundlesOptions =
                            listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                                ?.toTypedArray()!!
                        option_qty = option_qty + bundelList[i].qty.toString()
                    }
                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "")
                        } else
                            option_id =
                                option_id + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "").toInt()

                    }
                    val productOption: MutableMap<String, MutableMap<String, MutableList<MutableMap<String, Any>>>> =
                        mutableMapOf()
                    val mbundle_options: MutableMap<String, MutableList<MutableMap<String, Any>>> =
                        mutableMapOf()
                    var boptionlist: MutableList<MutableMap<String, Any>> = mutableListOf();
                    for (i in 0 until bundelList.size) {
                        boptionlist.add(
                            mutableMapOf(
                                "option_id" to option_id[i],
                                "option_selections" to listOf(
                                    option_selections[i]
                                ),
                                "option_qty" to option_qty[i]
                            )
                        )

                    }
                    mbundle_options["bundle_options"] = boptionlist
                    productOption["extension_attributes"] = mbundle_options
                    cart.productOption = productOption

                }
                quickRechargeCustomer(
                    token,
                    cityName, UpdateCart(cart)
                )

            }
            // The popup closes as soon as the cart call returns; the call's outcome is not checked
            // here.
            popupWindow.dismiss()
        }

        quickaddtocart.setOnClickListener {



            // Any stored token requests a customer cart before the item is added, whatever the
            // isCustomer flag checked next says. Quick checkout makes no such call.
            if (!TextUtils.isEmpty(
                    SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)
            ) {
                createCustomerCart(
                    "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken}"

                )
            }

            // The same guest and customer split as quick checkout, ending in the add-to-cart calls
            // instead of the quick recharge ones.
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {

                val cart = CartItem()
                cart.mSku = productId
                cart.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                cart.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

                val cartId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                val cityName = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                // Same bundle option assembly as in quick checkout.
                if (isBundle() && bundelList != null) {
                    for (i in 0 until bundelList.size) {
                        listBundlesOptions =
                            listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                                ?.toTypedArray()!!
                        option_qty = option_qty + bundelList[i].qty.toString()
                    }
                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "")
                        } else
                            option_id =
                                option_id + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "").toInt()

                    }
                    val productOption: MutableMap<String, MutableMap<String, MutableList<MutableMap<String, Any>>>> =
                        mutableMapOf()
                    val mbundle_options: MutableMap<String, MutableList<MutableMap<String, Any>>> =
                        mutableMapOf()
                    var boptionlist: MutableList<MutableMap<String, Any>> = mutableListOf();
                    for (i in 0 until bundelList.size) {
                        boptionlist.add(
                            mutableMapOf(
                                "option_id" to option_id[i],
                                "option_selections" to listOf(
                                    option_selections[i]
                                ),
                                "option_qty" to option_qty[i]
                            )
                        )

                    }
                    mbundle_options["bundle_options"] = boptionlist
                    productOption["extension_attributes"] = mbundle_options
                    cart.productOption = productOption

                }
                addToCartGuest(
                    cartId,
                    cityName, UpdateCart(cart)
                )
            } else {
                val cart = CartItem()
                cart.mSku = productId
                cart.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                cart.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

                val token = "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}"
                val cityName = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                // Same bundle option assembly as the guest branch above.
                if (isBundle() && bundelList != null) {
                    for (i in 0 until bundelList.size) {
                        listBundlesOptions =
                            listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                                ?.toTypedArray()!!
                        option_qty = option_qty + bundelList[i].qty.toString()
                    }
                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "")
                        } else
                            option_id =
                                option_id + listBundlesOptions[i].toString().replace("{", "")
                                    .replace("}", "").toInt()

                    }
                    val productOption: MutableMap<String, MutableMap<String, MutableList<MutableMap<String, Any>>>> =
                        mutableMapOf()
                    val mbundle_options: MutableMap<String, MutableList<MutableMap<String, Any>>> =
                        mutableMapOf()
                    var boptionlist: MutableList<MutableMap<String, Any>> = mutableListOf();
                    for (i in 0 until bundelList.size) {
                        boptionlist.add(
                            mutableMapOf(
                                "option_id" to option_id[i],
                                "option_selections" to listOf(
                                    option_selections[i]
                                ),
                                "option_qty" to option_qty[i]
                            )
                        )

                    }
                    mbundle_options["bundle_options"] = boptionlist
                    productOption["extension_attributes"] = mbundle_options
                    cart.productOption = productOption

                }
                addToCartCustomer(
                    token,
                    cityName, UpdateCart(cart)
                )

            }
            popupWindow.dismiss()
        }


        popupWindow.dismiss()

        // The next layout change under the root layout is animated as the popup appears.
        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout))

        // A focusable popup takes key events, so the back key dismisses it; update() applies the
        // change to the window.
        popupWindow.isFocusable = true
        popupWindow.update()

        // Finally, show the popup window on app
        popupWindow.showAtLocation(
            findViewById<CoordinatorLayout>(R.id.root_layout), // Location to display popup window
            Gravity.CENTER, // Exact position of layout to display popup
            0, // X offset
            0 // Y offset
        )

        // Hide the background overlay when the popup is dismissed
        popupWindow.setOnDismissListener {
            // Runs on every dismissal, whether from the close icon, either action button or the
            // back key, so the overlay is hidden each time.
            findViewById<View>(R.id.bgView).visibility = View.GONE
        }
    }
}
