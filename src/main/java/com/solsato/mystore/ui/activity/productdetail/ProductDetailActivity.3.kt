package com.solsato.mystore.ui.activity.productdetail

import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.MediaGallery
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.activity.cityList.CitiesListActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.productdetail.BundelProductAdapter
import com.solsato.mystore.ui.adapter.productdetail.GetSelectedProduct
import com.solsato.mystore.ui.adapter.productdetail.ImageAdapter
import com.solsato.mystore.ui.adapter.productdetail.ImageSliderAdapter
import com.solsato.mystore.ui.adapter.productdetail.RelatedProductAdapter
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.alert.AlertMessagesManager

// This file is one part of a larger class that handles the product detail screen.
// It sets up the bundle and related-product lists and wires the city, add-to-cart
// and pre-order buttons. The members below are declared in other parts and are used here:
//   val productId: String
//   var option_id: List<Any>
//   var option_selections: List<Any>
//   private fun addToCartGuest(quoteId: String?, s: String?, cartItem: UpdateCart)
//   private fun addToCartCustomer(token: String?, s: String?, cartItem: UpdateCart)
//   fun addToCartCustomerBuyNow(token: String?, s: String?, clear: Boolean, cartItem: UpdateCart)
//   private fun createCustomerCart(token: String)
//   private fun preorderPopUp()
class ProductDetailActivity : BaseActivity(), RelatedProductAdapter.GetProductRelated, ImageAdapter.IProductImageClickListener, GetSelectedProduct, HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener {

    /**
     * Starts as an empty non-null list, so the bundle loops run zero times until it is filled.
     */
    private var bundelList: ArrayList<BundledProduct>? = ArrayList()
    private lateinit var adapterbundel: BundelProductAdapter
    private lateinit var adapterImageView: ImageAdapter
    private lateinit var adapterImageSlider: ImageSliderAdapter
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    /**
     * Bundle options are attached to the cart item only when this is true and bundelList is
     * non-null.
     */
    var isBundle: Boolean = false
    var listBundlesOptions: List<Any> =emptyList()
    var option_qty:List<Any> =emptyList()

    /**
     * Starts the adapter with an empty list; showBundel supplies the data later.
     */
    private fun initRecyclerviewBundel() {
        adapterbundel = BundelProductAdapter(this, ArrayList())
        findViewById<RecyclerView>(R.id.bundelRecyclerview).layoutManager = LinearLayoutManager(this)
        // This replaces the vertical manager set above, so the bundle list scrolls horizontally.
        findViewById<RecyclerView>(R.id.bundelRecyclerview).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.bundelRecyclerview).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.bundelRecyclerview).adapter = adapterbundel

    }

    fun showBundel(bundelProduct: List<BundledProduct>) {
        adapterbundel.addBundelList(bundelProduct)
    }

    /**
     * The related list is horizontal and left without a fixed size, unlike the bundle list.
     */
    private fun initRecyclerviewRelated() {
        homeProductsAdapter = HomeProductsAdapter(this, ArrayList(), this)
        findViewById<RecyclerView>(R.id.relatedRecyclerview).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.relatedRecyclerview).setHasFixedSize(false)
        findViewById<RecyclerView>(R.id.relatedRecyclerview).adapter = homeProductsAdapter

    }

    private fun showImage(imagesList: List<MediaGallery>) {
        adapterImageView.addImageList(imagesList)
    }

    fun showImageSlider(imagesList: List<MediaGallery>) {
        adapterImageSlider.addImages(imagesList)
    }

    fun city() {
            findViewById<Button>(R.id.cityInproductList).setOnClickListener() {
                val intent = Intent(this, CitiesListActivity::class.java)
                startActivity(intent)
                // startActivity returns before the city list is shown, so this sets the label from
                // the city stored at click time.
                findViewById<Button>(R.id.cityInproductList).text= SharedPrefrenceManager.getSharedPrefInstance().selectedCityValueText
            }
        }

    fun addToCart() {
        findViewById<Button>(R.id.btnAddcart).setOnClickListener {
            // A customer cart is requested whenever an access token is stored, before and apart
            // from the isCustomer branch below.
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken))
                createCustomerCart("bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)
            // The guest path uses guestCartID both as the quote id and as the token passed to
            // addToCartGuest.
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer == true) {
                val cartItem = CartItem()
                cartItem.mSku = productId
                // The quantity field must hold digits only; empty or other text makes toInt throw.
                cartItem.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                val token = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                val selectedCityId = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                val updateCart = UpdateCart(cartItem)
                if (isBundle && bundelList != null) {
                    // Each bundle option reads "id=selection": even entries are option ids, odd entries selections
                    for (i in 0..bundelList!!.size - 1) {
                        // Only the first option of each bundled product is read. If options is
                        // null, the chained nulls reach the !! and it throws.
                        listBundlesOptions += (bundelList!!.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!).asList()
                        option_qty += "${bundelList!!.get(i)?.qty}"
                    }


                    for (j in 0..listBundlesOptions.size - 1) {
                        // Stripping braces handles the map-style text of an option: "{5=12}"
                        // splits into "{5" and "12}", giving id 5 and selection "12". A
                        // non-integer id makes toInt throw NumberFormatException.
                        if (j % 2 != 0) option_selections += (listBundlesOptions[j].toString().replace("{", "").replace("}","")).toString()
                    else option_id += (listBundlesOptions[j].toString().replace("{", "").replace("}","")).toInt()

                    }
                    val roles=mutableMapOf<String,Any>()
                    var rolesSuperlist:kotlin.collections.List<Any> =emptyList()
                    roles["extension_attributes"]= mutableMapOf<String,Any>()
                    for (i in 0..bundelList!!.size-1){
                        // Entries are paired by bundle position, so option_id[i],
                        // option_selections[i] and option_qty[i] must describe the same bundled
                        // product.
                        rolesSuperlist += mutableMapOf("option_id" to (option_id[i]), "option_selections" to listOf(option_selections[i]), "option_qty" to (option_qty[i]))


                        }

                    // Builds {"extension_attributes": {"bundle_options": [{option_id,
                    // option_selections: [sel], option_qty}, ...]}}; the map entry is created
                    // first so the cast inside apply finds it.
                    cartItem.setProductOption(roles.apply {
                        (roles["extension_attributes"]as MutableMap<String,Any>)["bundle_options"] = rolesSuperlist
                    })
                }


                addToCartGuest(token, selectedCityId, updateCart)

            } else {

                val cartItem = CartItem()
                cartItem.mSku = productId
                cartItem.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
                // The customer path sends the stored access token with a "bearer " prefix; the !!
                // throws if it is null.
                val token =
                    "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                val selectedCityId = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                val updateCart = UpdateCart(cartItem)
                if (isBundle && bundelList != null) {
                    // Each bundle option reads "id=selection": even entries are option ids, odd entries selections
                    for (i in 0..bundelList!!.size - 1) {
                        listBundlesOptions += (bundelList!!.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!).asList()
                        option_qty += "${bundelList!!.get(i)?.qty}"
                    }


                    for (j in 0..listBundlesOptions.size - 1) {
                        // Same split as the guest path: odd positions are selections, even
                        // positions integer option ids.
                        if (j % 2 != 0) option_selections += (listBundlesOptions[j].toString().replace("{", "").replace("}","")).toString()
                        else option_id += (listBundlesOptions[j].toString().replace("{", "").replace("}","")).toInt()

                    }
                    val roles=mutableMapOf<String,Any>()
                    var rolesSuperlist:kotlin.collections.List<Any> =emptyList()
                    roles["extension_attributes"]= mutableMapOf<String,Any>()
                    for (i in 0..bundelList!!.size-1){
                        rolesSuperlist += mutableMapOf("option_id" to (option_id[i]), "option_selections" to listOf(option_selections[i]), "option_qty" to (option_qty[i]))


                    }


                    cartItem.setProductOption(roles.apply {
                        (roles["extension_attributes"]as MutableMap<String,Any>)["bundle_options"] = rolesSuperlist
                    })
                }
                addToCartCustomer(token, selectedCityId, updateCart)

            }

        }

        findViewById<Button>(R.id.btnpreOrder).setOnClickListener {
            // Pre-order needs a customer account, so guests get the login alert instead.
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                AlertMessagesManager.showLoginAlert(this).show()
            } else {
                // A direct pre-order happens only when the cart count is zero; otherwise the popup
                // is shown instead.
                if(SharedPrefrenceManager.getSharedPrefInstance().cartCount>0) { preorderPopUp()
        }
        else{val cartItem = CartItem()
            cartItem.mSku = productId
            cartItem.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
            val token =
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val selectedCityId = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            val updateCart = UpdateCart(cartItem)
            if (isBundle && bundelList != null) {
                // Holds the bundle count used as the bound of the loop that builds the option
                // entries.
                var x:Int?=null
                // Each bundle option reads "id=selection": even entries are option ids, odd entries selections
                for (i in 0..bundelList!!.size - 1) {
                    listBundlesOptions += (bundelList!!.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!).asList()
                    option_qty += "${bundelList!!.get(i)?.qty}"
                }


                for (j in 0..listBundlesOptions.size - 1) {
                    // Same split as above: odd positions are selections, even positions integer
                    // option ids.
                    if (j % 2 != 0) option_selections += (listBundlesOptions[j].toString().replace("{", "").replace("}","")).toString()
                    else option_id += (listBundlesOptions[j].toString().replace("{", "").replace("}","")).toInt()

                }
                val roles=mutableMapOf<String,Any>()
                var rolesSuperlist:kotlin.collections.List<Any> =emptyList()
                roles["extension_attributes"]= mutableMapOf<String,Any>()
                x=bundelList!!.size
                for (i in 0..x-1){
                    rolesSuperlist += mutableMapOf("option_id" to (option_id[i]), "option_selections" to listOf(option_selections[i]), "option_qty" to (option_qty[i]))


                }


                cartItem.setProductOption(roles.apply {
                    (roles["extension_attributes"]as MutableMap<String,Any>)["bundle_options"] = rolesSuperlist
                })
            }
            // Pre-order goes through the buy-now call with clear set to true and the customer's
            // userCartID as quote id.
            addToCartCustomerBuyNow(token, selectedCityId, true, updateCart)
        }
            }

        }
    }


}
