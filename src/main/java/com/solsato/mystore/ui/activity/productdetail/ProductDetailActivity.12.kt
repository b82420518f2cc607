package com.solsato.mystore.ui.activity.productdetail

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
import com.solsato.mystore.utils.alert.AlertMessagesManager

class ProductDetailActivity : BaseActivity(),
    RelatedProductAdapter.GetProductRelated, ImageAdapter.IProductImageClickListener,
    GetSelectedProduct,HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener {
    /**
     * Bundle options are attached to the cart item only when this is true.
     */
    var isBundle: Boolean = false
    var bundelList=ArrayList<BundledProduct>()

    var listBundlesOptions= emptyList<Any>()
    var option_qty= emptyList<Any>()

    // Shows the pre-order popup; its confirm button adds the product (with its bundle options) to the cart.
    private fun preorderPopUp() {
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(R.layout.activity_preorder_notification, null)
        val popUpWindow: PopupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Elevation needs API 21; the slide transitions below need API 23.
        if (Build.VERSION.SDK_INT >= 21) {
            popUpWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var slideIn: Slide? = Slide()
            if (slideIn != null) {
                slideIn.slideEdge = Gravity.TOP
            }
            popUpWindow.enterTransition = slideIn
            var slideOut: Slide? = Slide()
            if (slideOut != null) {
                slideOut.slideEdge = Gravity.END
            }

            popUpWindow.exitTransition = slideOut
        }
        val preorder_popup = view.findViewById(R.id.preorder_popup) as TextView

        val cancelbutton = view.findViewById(R.id.notify_cancel_addtocart) as Button
        val notifybutton = view.findViewById(R.id.notify_addtocart) as Button



        preorder_popup!!.setOnClickListener {
            Toast.makeText(preorder_popup.context, preorder_popup.text, Toast.LENGTH_SHORT).show()
        }

        cancelbutton!!.setOnClickListener {
            popUpWindow.dismiss()
        }
        notifybutton!!.setOnClickListener {
            // Guests get a login prompt and nothing is added to the cart.
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer)
            {
                AlertMessagesManager.showLoginAlert(this@ProductDetailActivity).show()
            } else {
                val cartItem = CartItem()
                cartItem.mSku = productId
                // The quantity is read from the on-screen counter; text that is not an integer
                // throws.
                cartItem.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
                // The !! throws if no customer access token is stored.
                val bearToken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                var token: String
                   if (isBundle && bundelList!=null){
                       val count = bundelList!!.size

                       // Each bundle option is "id=selection"; split it into id and selection entries.
                       for (i in 0 until count) {
                           // Each option string is split on "=", so "{5=12}" adds "{5" and "12}";
                           // the flat list therefore alternates id, selection, id, selection.
                           listBundlesOptions= listBundlesOptions  + (bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray())!!

                           option_qty=option_qty+(bundelList!![i]?.qty.toString())


                       }

                       val count1 = listBundlesOptions.size
                       for (i in 0 until count1) {
                           // Odd positions hold selections and even positions hold ids; this
                           // pairing holds only while every option split into exactly two parts.
                           if(i%2!=0){

                               option_selections= option_selections.plus(listBundlesOptions[i].toString().replace("{", "").replace("}", ""))
                           }else{

                               // Braces are stripped before parsing, so "{5" becomes 5; an id that
                               // is not numeric throws NumberFormatException.
                               option_id= option_id.plus(listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt())

                           }

                       }


                       val mp4: MutableMap<String, Any> = mutableMapOf(  )
                       val mp2: MutableMap<String, Any> = mutableMapOf(  )

                       var mp1: List<Any> = emptyList()


                       // Index i pairs the i-th id, selection and quantity, giving one map per
                       // bundled product.
                       for (i in 0 until bundelList!!.size) {
                           mp1 =mp1 + mutableMapOf(

                               "option_id" to  option_id[i], "option_selections" to listOf(  option_selections[i]), "option_qty" to  option_qty[i])
                       }

                       // Resulting shape: extension_attributes, then bundle_options, then a list
                       // of option_id, option_selections and option_qty maps.
                       mp2["bundle_options"]=mp1
                       mp4["extension_attributes"]=mp2
                            cartItem.setProductOption(mp4)
                       }

                token = bearToken
                addToCartCustomerBuyNow(token, city, true, UpdateCart(cartItem))

            }
        }

        popUpWindow.dismiss()
        TransitionManager.beginDelayedTransition(findViewById<CoordinatorLayout>(R.id.root_layout))
        popUpWindow.isFocusable = true

        popUpWindow.update()
        popUpWindow.showAtLocation(findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)

        // However the popup closes, the bgView overlay is hidden.
        popUpWindow.setOnDismissListener {

            val blackOverlay: View = findViewById(R.id.bgView)
            blackOverlay.visibility = View.GONE
        }

    }

}
