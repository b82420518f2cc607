package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.productdetail.GetSelectedProduct
import com.solsato.mystore.ui.adapter.productdetail.ImageAdapter
import com.solsato.mystore.ui.adapter.productdetail.RelatedProductAdapter
import com.solsato.mystore.ui.viewmodel.productdetail.ProductDetailViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject
import retrofit2.Response

class ProductDetailActivity : BaseActivity(),
    RelatedProductAdapter.GetProductRelated,
    ImageAdapter.IProductImageClickListener,
    GetSelectedProduct,
    HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener {

    private var isBundle: Boolean = false
    private lateinit var viewModel: ProductDetailViewModel
    var bundelList = ArrayList<BundledProduct>()

    // Bundle option parts collected before building the cart request
    private var listBundlesOptions: List<Any> = emptyList()
    /**
     * These three lists and listBundlesOptions are only appended to with + in this file, so
     * anything left from an earlier call shifts the index pairing that bundle_options relies on.
     */
    private var option_qty: List<Any> = emptyList()
    private var option_id: List<Any> = emptyList()
    private var option_selections: List<Any> = emptyList()


    /**
     * add Product to cart
     */
    private fun addtoCartAPI(product: Product) {
        clearBundleList()
        addBundleList(product)
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            // The customer path needs a stored access token, city and cart id; a missing one
            // throws NullPointerException here.
            val customerToken = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val bearertoken = "bearer $customerToken"
            val cityId = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
            val cardItem = CartItem()
            cardItem.mSku = product.sku
            cardItem.mQty = 1
            cardItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID!!
            // Bundle options are attached only when isBundle is set; otherwise the cart item
            // carries just sku, quantity 1 and the quote id.
            if (isBundle) {
                for (i in 0..<bundelList.size) {
                    // Splits the string form of each bundle item's first option on "=", so a value
                    // printed as {12=34} yields "{12" and "34}". The braces are stripped below.
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                            ?.toTypedArray()!!
                    option_qty = option_qty + String.format("%s", bundelList[i].qty)
                }
                // Even positions hold option ids, parsed to Int; odd positions hold selections.
                // The pairs line up only while every option string splits into exactly two parts,
                // and toInt() throws on a non-numeric id.
                for (i in 0..<listBundlesOptions.size) {
                    if (i % 2 != 0) {
                        option_selections =
                            option_selections + listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "")
                    } else {
                        option_id =
                            option_id + listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()
                    }
                }
                val productOption: MutableMap<String, Any> = LinkedHashMap()
                val extensionAttributes: MutableMap<String, Any> = LinkedHashMap()
                var bundleOptions: List<Any> = ArrayList()
                // Index i reads option_id, option_selections and option_qty, so each list needs at
                // least bundelList.size entries or this throws IndexOutOfBoundsException.
                for (i in 0..<bundelList.size) {
                    bundleOptions = bundleOptions + mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty" to option_qty[i]
                    )
                }
                // The request nests as product_option > extension_attributes > bundle_options, one
                // map per bundle item with option_id, a one-element option_selections list and
                // option_qty.
                extensionAttributes["bundle_options"] = bundleOptions
                productOption["extension_attributes"] = extensionAttributes
                cardItem.setProductOption(productOption)
            }
            viewModel.addToCartCustomer(
                bearertoken, cityId, UpdateCart(cardItem)
            ).observe(this) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            // A 400 reply is read from the error body as a JSON object. org.json
                            // throws if the body is not such an object or has no "message" key.
                            if ((resource.data as Response<*>?)?.code() == 400) {

                                showLongToast(
                                    this@ProductDetailActivity,
                                    "" + JSONObject(
                                        (resource.data as Response<*>?)?.errorBody()?.string()
                                    ).getString("message")
                                )

                            }
                            if ((resource.data as Response<*>?)?.code() == 200) {
                                val sku = (resource.data as Response<*>?)?.body()?.let {
                                    (it as BagsListtResponse?)?.sku
                                }
                                // This throws NullPointerException when the body or its sku is
                                // null. The success toast shows only for a non-empty sku.
                                if (sku?.length!! > 0) {
                                    // The English text is used only when the saved device language
                                    // matches LANGUAGE.EN; every other value gets the Arabic text.
                                    if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                        showLongToast(
                                            this@ProductDetailActivity,
                                            "Item added to your Cart Successfully"
                                        )
                                    } else {
                                        showLongToast(
                                            this@ProductDetailActivity,
                                            "تم اضافة المنتج للسلة بنجاح"
                                        )

                                    }
                                }
                                // Bottom sheets close only on a 200 reply, whether or not the
                                // toast was shown.
                                closeBottomSheets()
                            }
                        }

                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }

                        // On error the loading view is left in whatever state LOADING set.
                        Status.ERROR -> {

                        }

                    }
                }
            }
        } else {
            val cardItem = CartItem()
            cardItem.mSku = product.sku
            cardItem.mQty = 1
            // The nullable guest cart id is copied first, and the next line throws if it is
            // absent, so a guest request never goes out without a quote id.
            cardItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val quoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!
            val cityId = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
            // This repeats the customer bundle build with the same pairing rules and the same
            // reliance on the lists starting empty.
            if (isBundle) {
                for (i in 0..<bundelList.size) {
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                            ?.toTypedArray()!!
                    option_qty = option_qty + String.format("%s", bundelList[i].qty)
                }
                for (i in 0..<listBundlesOptions.size) {
                    if (i % 2 != 0) {
                        option_selections =
                            option_selections + listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "")
                    } else {
                        option_id =
                            option_id + listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()
                    }
                }
                val productOption: MutableMap<String, Any> = LinkedHashMap()
                val extensionAttributes: MutableMap<String, Any> = LinkedHashMap()
                var bundleOptions: List<Any> = ArrayList()
                for (i in 0..<bundelList.size) {
                    bundleOptions = bundleOptions + mutableMapOf(
                        "option_id" to option_id[i],
                        "option_selections" to listOf(option_selections[i]),
                        "option_qty" to option_qty[i]
                    )
                }
                extensionAttributes["bundle_options"] = bundleOptions
                productOption["extension_attributes"] = extensionAttributes
                cardItem.setProductOption(productOption)
            }
            // The guest call passes the quote id in place of a bearer token.
            viewModel.addToCartGuest(
                quoteId, cityId, UpdateCart(cardItem)
            ).observe(this@ProductDetailActivity) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            if ((resource.data as Response<*>?)?.code() == 400) {
                                showLongToast(
                                    this@ProductDetailActivity,
                                    "" + JSONObject(
                                        (resource.data as Response<*>?)?.errorBody()?.string()
                                    ).getString("message")
                                )
                                if ((resource.data as Response<*>?)?.code() == 200) {
                                    val sku =
                                        (resource.data as Response<*>?)?.body()?.let {
                                            (it as BagsListtResponse?)?.sku
                                        }
                                    if (sku?.length!! > 0) {
                                        if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                            showLongToast(
                                                this@ProductDetailActivity,
                                                "Item added to your Cart Successfully"
                                            )
                                        } else {
                                            showLongToast(
                                                this@ProductDetailActivity,
                                                "تم اضافة المنتج للسلة بنجاح"
                                            )

                                        }
                                    }
                                }

                            }
                            // This is the guest success path. Unlike the customer path, it does
                            // not close the bottom sheets.
                            if ((resource.data as Response<*>?)?.code() == 200) {
                                val sku = (resource.data as Response<*>?)?.body()?.let {
                                    (it as BagsListtResponse?)?.sku
                                }
                                if (sku?.length!! > 0) {
                                    if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                        showLongToast(
                                            this@ProductDetailActivity,
                                            "Item added to your Cart Successfully"
                                        )
                                    } else {
                                        showLongToast(
                                            this@ProductDetailActivity,
                                            "تم اضافة المنتج للسلة بنجاح"
                                        )

                                    }
                                }
                            }
                        }

                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }

                        else -> {}

                    }
                }
            }

        }

    }
}
