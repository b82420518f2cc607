package com.solsato.mystore.ui.activity.productdetail

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.settingsAPI.CityItem
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.productdetail.GetSelectedProduct
import com.solsato.mystore.ui.adapter.productdetail.ImageAdapter
import com.solsato.mystore.ui.adapter.productdetail.RelatedProductAdapter
import com.solsato.mystore.ui.viewmodel.home.CitiesListViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.ProductDetailViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Buy-now and add-to-cart flows, the cities list lookup and the quick recharge button of
// ProductDetailActivity. Members declared with the rest of the class that are used here:
//   productId: String
//   option_id: List<Any>
//   option_selections: List<Any>
//   addToCartGuestBuyNow(quoteId: String?, s: String?, clear: Boolean, cartItem: UpdateCart)
//   addToCartCustomerBuyNow(token: String?, s: String?, clear: Boolean, cartItem: UpdateCart)
//   BuynowPopUp()
//   quickchargepopup()
class ProductDetailActivity :
    BaseActivity(),
    RelatedProductAdapter.GetProductRelated,
    ImageAdapter.IProductImageClickListener,
    GetSelectedProduct,
    HomeProductsAdapter.ProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener{

    var isBundle = false
    private lateinit var viewModel: ProductDetailViewModel
    private lateinit var viewModelCities: CitiesListViewModel
    private val cityList: ArrayList<String> = ArrayList()
    internal var bundelList: ArrayList<BundledProduct> = ArrayList();



    /**
     * These lists are fields that are appended to with "+", not replaced. Nothing in this file
     * resets them, so each buy-now click adds to what earlier clicks left.
     */
    var listBundlesOptions =  emptyList<Any>()
    var option_qty =  emptyList<Any>()


    /**
     * The observer receives cartItem so it can act on the item once the guest add finishes.
     */
    private fun addToCartGuest(quoteId: String?, s: String?, cartItem: UpdateCart) {
        viewModel.addToCartGuest(quoteId, s, cartItem).observe(
            this,
            AddToCartGuestObserver(this, cartItem)
        )
    }

    internal fun addSimProductItemToCustomerCart(token: String?, s: String?, cartItem: UpdateCart) {
        // Customers and guests use different endpoints but receive the same token and s arguments.
        if (SharedPrefrenceManager.sharedPrefInstance.isCustomer){
            viewModel.addSimProductItemToCustomerCart(token, s, cartItem).observe(this, Observer { result ->
                if (result != null) {
                    when (result.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            // The success toast appears only on HTTP 200; other codes just hide
                            // the spinner.
                            if (result.data?.code() == 200) {
                                when{
                                    // English text only when the saved device language equals
                                    // LANGUAGE.EN.savedName; any other value gets the Arabic
                                    // message.
                                    SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName ->{
                                        showLongToast(this, "Item added to your Cart Successfully")
                                    }
                                    else ->{
                                        showLongToast(this, "تم اضافة المنتج للسلة بنجاح")
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        }
                        Status.LOADING -> {
                            // The loading animation shows while the request runs and is hidden on
                            // success or error.
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                    }
                }
            })
        }else{
            viewModel.addSimProductItemToGuestCart(token, s, cartItem).observe(this, Observer { result ->
                if (result != null) {
                    when (result.status) {
                        Status.SUCCESS -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                            if (result.data?.code() == 200) {
                                when{
                                    SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName ->{
                                        showLongToast(this, "Item added to your Cart Successfully")
                                    }
                                    else ->{
                                        showLongToast(this, "تم اضافة المنتج للسلة بنجاح")
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        }
                        Status.LOADING -> {
                            findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    private fun addToCartCustomer(token: String?, s: String?, cartItem: UpdateCart) {
        viewModel.addToCartCustomer(token, s, cartItem)
            .observe(this, AddToCartCustomerObserver(this, cartItem))
    }

    fun addToCartBuyNow() {
        findViewById<Button>(R.id.btnBuyNow).setOnClickListener {
            // With items already in the cart the popup is shown instead of adding directly; the
            // add calls below pass true for their clear argument.
            if (SharedPrefrenceManager.sharedPrefInstance.cartCount >0){
                BuynowPopUp()
            }else {
                if (!SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                    val cartItem = CartItem()
                    cartItem.mSku = productId
                    // toInt throws NumberFormatException if the quantity text is empty or not a
                    // whole number.
                    cartItem.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                    cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.guestCartID

                    val quoteId = SharedPrefrenceManager.sharedPrefInstance.guestCartID
                    // For guests the second argument is the saved selected city value, not an auth
                    // token.
                    val token = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue

                    // Bundle items become "bundle_options" entries under "extension_attributes";
                    // other products go out with only sku, qty and quote id.
                    if (isBundle) {
                        if (bundelList != null) {
                            // When bundelList is empty, 0..-1 is an empty range and no options are
                            // collected.
                            for (i in 0..bundelList?.size!! - 1) {
                                // Each item's first option must print as one "key=value" pair;
                                // "{5=10}" splits into "{5" and "10}". Items "{5=10}" and "{6=11}"
                                // give ["{5","10}","{6","11}"], so option_id becomes [5, 6] and
                                // option_selections ["10", "11"].
                                listBundlesOptions = listBundlesOptions + bundelList?.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                                option_qty = option_qty + bundelList?.get(i)?.qty.toString()
                            }
                            // Even indexes hold ids (braces stripped, parsed with toInt, which
                            // throws NumberFormatException on non-numeric text), odd indexes hold
                            // selections. A map with more than one entry breaks this alternation.
                            for (i in 0..listBundlesOptions.size - 1) {
                                if ((i % 2) != 0) {
                                    option_selections = option_selections + listBundlesOptions.get(i).toString().replace("{", "").replace("}", "")
                                }
                                else {
                                    option_id = option_id+ listBundlesOptions.get(i).toString().replace("{", "").replace("}", "").toInt()
                                }
                            }
                            var datapro = mutableMapOf<String, Any>()
                            var extensionattributes = mutableMapOf<String,Any>()
                            var checking: List<Map<String, Any>> = arrayListOf()
                            // Entry i pairs option_id[i], option_selections[i] and option_qty[i],
                            // so all three lists must hold at least bundelList.size items or get()
                            // throws IndexOutOfBoundsException.
                            for (i in 0..bundelList?.size!! - 1) {
                                checking += mutableMapOf<String, Any>(
                                    "option_id" to option_id.get(i),
                                    "option_selections" to listOf(option_selections.get(i)),
                                    "option_qty" to option_qty.get(i)
                                )
                            }
                            extensionattributes["bundle_options"] = checking
                            datapro["extension_attributes"] = extensionattributes
                            cartItem.productOption = datapro
                        }
                    }

                    addToCartGuestBuyNow(
                        quoteId,
                        token,
                        true,
                        UpdateCart(cartItem)
                    )
                } else {

                    val cartItem = CartItem()
                    cartItem.mSku = productId
                    cartItem.mQty = findViewById<TextView>(R.id.QtyOfProduct).text.toString().toInt()
                    cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.userCartID

                    // customerAccessToken!! throws if no token is stored; the header value is
                    // "bearer <token>".
                    val token = "bearer" + " " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
                    val token2 = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue

                    if (isBundle) {
                        if (bundelList != null) {
                            for (i in 0..bundelList?.size!! - 1) {
                                listBundlesOptions = listBundlesOptions + bundelList?.get(i)?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                                option_qty = option_qty + bundelList?.get(i)?.qty.toString()

                            }
                            for (i in 0..listBundlesOptions.size - 1) {
                                if ((i % 2) != 0) {
                                    option_selections = option_selections + listBundlesOptions.get(i).toString().replace("{", "").replace("}", "")
                                }
                                else {
                                    option_id = option_id + listBundlesOptions.get(i).toString().replace("{", "").replace("}", "").toInt()
                                }
                            }
                            var datapro = mutableMapOf<String, Any>()
                            var extensionattributes = mutableMapOf<String,Any>()
                            var checking: List<Map<String, Any>> = arrayListOf()
                            for (i in 0..bundelList?.size!! - 1) {
                                checking += mutableMapOf<String, Any>(
                                    "option_id" to option_id.get(i),
                                    "option_selections" to listOf(option_selections.get(i)),
                                    "option_qty" to option_qty.get(i)
                                )
                            }
                            extensionattributes["bundle_options"] = checking
                            datapro["extension_attributes"] = extensionattributes
                            cartItem.productOption = datapro
                        }
                    }

                    addToCartCustomerBuyNow(
                        token,
                        token2,
                        true,
                        UpdateCart(cartItem)
                    )
                }
            }
        }
    }

    /**
     * Cities are appended to cityList, which is never cleared here, so running this again
     * duplicates entries.
     */
    private fun getCitiesList()
    {
        viewModelCities.getCitiesList().observe(this, Observer { result ->
            if (result != null) {
                when (result.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        // A 400 response carries a JSON error body whose "message" field is shown
                        // as a toast; JSONObject throws JSONException if that body is not such
                        // JSON.
                        if (result.data?.code() == 400) {
                            showShortToast(
                                this,
                                "" + JSONObject(result.data?.errorBody()?.string()).getString("message")
                            )
                        }
                        if (result.data?.code() == 200) {
                            // Expects a JSON array whose first element has config.ksa_cities, an
                            // object mapping city code to name.
                            val obj =
                                JSONArray(result.data?.body()?.string())
                                    .getJSONObject(0).getJSONObject("config")
                                    .getJSONObject("ksa_cities")
                            val itr: Iterator<*> = obj.keys()
                            while (itr.hasNext()) {
                                val key = itr.next() as String
                                try {
                                    // Only JSONException is caught; the cast to String throws
                                    // ClassCastException for a non-string value.
                                    val value = obj[key] as String
                                    val city1 = CityItem()
                                    city1.code = key
                                    city1.value = value
                                    // Only the city code (the key) is added to cityList.
                                    this.cityList.add(city1.code!!)
                                } catch (e: JSONException) {
                                    // Something went wrong!
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
        })
    }

    fun addQuickCharge() {
        // Registers the click handler only; calling this more than once replaces the previous
        // listener.
        findViewById<Button>(R.id.btnQuickRecharge).setOnClickListener {
                quickchargepopup()
        }
    }
}
