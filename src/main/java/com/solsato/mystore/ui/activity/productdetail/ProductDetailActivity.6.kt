package com.solsato.mystore.ui.activity.productdetail

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.productdetail.GetSelectedProduct
import com.solsato.mystore.ui.adapter.productdetail.ImageAdapter
import com.solsato.mystore.ui.adapter.productdetail.RelatedProductAdapter
import com.solsato.mystore.ui.viewmodel.productdetail.RelatedProductViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.alert.AlertMessagesManager
import retrofit2.Response

/**
 * Product detail screen that lists related products, opens a bottom sheet for configurable
 * options, and adds preorder or bundle items to the cart for customers.
 */
@Suppress("DEPRECATION")
class ProductDetailActivity : BaseActivity(), RelatedProductAdapter.GetProductRelated,
    ImageAdapter.IProductImageClickListener,
    GetSelectedProduct, HomeProductsAdapter.ProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener {

    lateinit var productId: String
    lateinit var configOptionsAdapter: ConfigOptionsAdapter
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    var defaultConfigOptions: Any? = null
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    private val relatedList: ArrayList<Product> = ArrayList()
    private lateinit var viewModelRelated: RelatedProductViewModel
    /**
     * Stays empty until openConfigBottomSheet runs, so a selection made before then sends an empty
     * configurable id.
     */
    private var configurableId = ""
    private var existingOptionMap: HashMap<String, String> = HashMap()

    private fun getProductRelatedValues(productsku: String) {
        viewModelRelated.getProductRelated(productId).observe(this,
            object : Observer<Resource<Response<List<Product>>>> {
                override fun onChanged(t: Resource<Response<List<Product>>>?) {
                    if (t != null) {
                        when (t.status) {
                            Status.SUCCESS -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility =
                                    View.GONE
                                findViewById<RecyclerView>(R.id.relatedRecyclerview).visibility =
                                    View.VISIBLE
                                findViewById<TextView>(R.id.lblRelatedValues).visibility =
                                    View.VISIBLE
                                // Appends rather than replaces, so each SUCCESS adds to what is
                                // already listed. The !! throws if the response has no body.
                                relatedList.addAll(t.data?.body()!!)
                                showProducts(relatedList)
                            }
                            Status.LOADING -> {
                                findViewById<LottieAnimationView>(R.id.loading).visibility =
                                    View.VISIBLE
                            }
                            else -> {
                            }
                        }
                    }
                }

            })
    }


    /**
     * This Method load related products into the related products adapter.
     * @param products the related products to show
     * @return Nothing just Procedure
     */
    private fun showProducts(products: List<Product>) {
        homeProductsAdapter.addProductsList(products)
        homeProductsAdapter.notifyDataSetChanged()
    }

    /**
     * This Method return SelectedproductAttribute and existingAttribute
     * @param selectedOptionMap, existingOptionMap variable SelectedproductAttribute and existingAttribute of type HashMap<String,String>
     * @return Nothing just Procedure
     */
    override fun getSelectedProduct(
        selectedOptionMap: HashMap<String, String>,
        existingOptionMap: HashMap<String, String>
    ) {
        Log.v("onclick", "" + selectedOptionMap)
        Log.v("onclick", "" + existingOptionMap)

        // Carries the configurableId of the product whose sheet was opened last.
        var options = com.solsato.mystore.network.model.productDetailAPI.Options(
            selectedOptionMap,
            configurableId,
            existingOptionMap
        )
        val getProductSkuPojo = GetProductSkuPojo(options)


        // Customers send a bearer token. Guests take the token-less path.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            getCustomerSkuValue(
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!,
                getProductSkuPojo
            )

        } else {
            getGuestSkuValue(getProductSkuPojo)
        }
    }

    var isBundle = false
    var bundelList: ArrayList<BundledProduct> = ArrayList()
    var listBundlesOptions = listOf<Any>()
    var option_qty = listOf<Any>()

    /**
     * This Method opens the config options bottom sheet and sets up add To Cart, buyNow, notify me and preorder
     * @param addtoCart it's boolean varibale and get if true addToCart else buyNow
     * @param product it's object of product for get values
     * *@param position get position of product
     * @return Nothing: just Initialize following a procedure.
     */
    private fun openConfigBottomSheet(addtoCart: Boolean, product: Product, position: Int) {

        // Toggles the sheet. Calling this while it is expanded collapses it.
        bottomSheetConfigOptions.state =
            if (bottomSheetConfigOptions.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        findViewById<TextView>(R.id.tv_total).text =
            product.currency_code + " " + product.final_price

        defaultConfigOptions = product.default_config_options

        // Throws if the product has no configurable_id.
        this.configurableId = product.configurable_id!!

        // Stock is checked before preorder on purpose. A preorder product then hides both Add and
        // Notify, whatever its stock.
        if (product.is_out_of_stock!!) {
            findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.btnAddCart).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
        }

        if (product.is_preorder!!) {
            findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
            findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.VISIBLE

        } else {
            findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.GONE
        }

        if (addtoCart) {
            findViewById<Button>(R.id.btnAddCart).text = getString(R.string.add_to_cart)
        } else {
            findViewById<Button>(R.id.btnAddCart).text = getString(R.string.buy_now)
        }

        configOptionsAdapter.addConfigList(
            product.config_options,
            product.default_config_options
        )

        // Cleared first so the previous product's bundle items are not carried into this one.
        clearBundleList()
        addBundleList(product)

        findViewById<Button>(R.id.btnAddCart).setOnClickListener {
            // The action is chosen by the button's current text. That text is set above from the
            // same string resources, so both texts must stay distinct.
            if ((findViewById<Button>(R.id.btnAddCart).text.equals(getString(R.string.add_to_cart)))) {
                addtoCartAPI(product)
            } else {
                buyNowAPI(product, position)
            }
        }

        findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener {
            notifyMePopUp(product)
        }

        findViewById<Button>(R.id.btnpreOrderBottom).setOnClickListener {
            // Guests only get the login alert and never reach the cart call.
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                AlertMessagesManager.showLoginAlert(this).show()

            } else {
                // If the cart already has items, the preorder popup handles the request instead of
                // adding directly.
                if (SharedPrefrenceManager.getSharedPrefInstance()
                        .cartCount > 0
                ) {
                    preorderPopUp(product)
                } else {
                    var cartItemUpdate: com.solsato.mystore.network.model.cartAPI.CartItem? =
                        com.solsato.mystore.network.model.cartAPI.CartItem()
                    cartItemUpdate?.mSku = product.sku
                    // Throws NumberFormatException if the quantity text is not a plain integer.
                    cartItemUpdate?.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                    cartItemUpdate?.mQuoteId =
                        SharedPrefrenceManager.getSharedPrefInstance().userCartID


                    var updateCartModel: UpdateCart? = UpdateCart(cartItemUpdate)
                    // Safe to unwrap here only because this branch is reached for customers.
                    val customerToken =
                        "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                    val selectedAreaId =
                        SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                    if (isBundle && bundelList != null) {

                        // Each bundle option is "{id=selection}"; split into alternating id and selection entries
                        for (index in 0 until bundelList.size) {

                            // Only the first option of each bundled product is used. For example,
                            // "{5=12}" splits into "{5" and "12}".
                            listBundlesOptions =
                                listBundlesOptions + bundelList[index].options?.get(0)?.toString()
                                    ?.split("=")?.toTypedArray()!!

                            // One quantity per bundled product, kept as a string in the same order
                            // as bundelList.
                            option_qty = option_qty + bundelList[index].qty.toString()
                        }
                        // Even positions are option ids and odd positions are selections.
                        // Stripping the braces turns "{5" into 5 and "12}" into "12". A
                        // non-numeric id makes toInt throw.
                        for (index in 0 until listBundlesOptions.size) {
                            if (index % 2 == 0) {
                                option_id =
                                    option_id + listBundlesOptions[index].toString()
                                        .replace("{", "")
                                        .replace("}", "").toInt()
                            } else
                                option_selections =
                                option_selections + listBundlesOptions[index].toString()
                                    .replace("{", "")
                                    .replace("}", "")
                        }

                        val map: LinkedHashMap<String, Any> = LinkedHashMap<String, Any>()
                        val map1: LinkedHashMap<String, Any> = LinkedHashMap<String, Any>()

                        var bundleOptions = listOf<Any>()
                        // Entries are paired by index, so option_id, option_selections and
                        // option_qty each need at least bundelList.size items. For example, two
                        // bundled products give [{option_id=5, option_selections=["12"],
                        // option_qty="1"}, {...}].
                        for (index in 0 until bundelList.size) {
                            bundleOptions = bundleOptions + mutableMapOf(
                                Pair("option_id", option_id[index]),
                                Pair("option_selections", listOf(option_selections[index])),
                                Pair("option_qty", option_qty[index])
                            )
                        }

                        map1["bundle_options"] = bundleOptions

                        // Nests as {extension_attributes={bundle_options=[...]}}, the shape
                        // assigned to productOption.
                        map["extension_attributes"] = map1

                        // Set after updateCartModel was built, which works only if UpdateCart
                        // keeps this same cartItemUpdate object.
                        cartItemUpdate?.productOption = map
                    }

                    addToCartCustomerBuyNow(
                        customerToken,
                        selectedAreaId,
                        true,
                        updateCartModel!!
                    )
                }

            }
        }
    }

}
