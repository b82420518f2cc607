package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.internal.LinkedTreeMap
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.Options
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem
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

class BrowseFragment : Fragment(),
    GetSelectedMenu,
    GetSelectedCategory,
    SearchView.OnQueryTextListener,
    ConfigOptionsAdapter.ConfigSelectedListener,
    HomePageAdapter.HomePageProductClickListener,
    RangeSeekBar.OnRangeSeekBarChangeListener<Number>, SelectedSortOption,
    GetSelectedFilter, HomeProductsAdapter.ProductClickListener {

    private lateinit var viewModel: BrowseViewModel
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetSortOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetFilterOption: BottomSheetBehavior<ConstraintLayout>
    internal lateinit var configOptionsAdapter: ConfigOptionsAdapter
    private var configurableId = ""



    lateinit var defaultConfigOptions: Any
    internal var bundelList = ArrayList<BundledProduct>()
    var isBundle: Boolean = false
    var listBundlesOptions: List<Any> = emptyList()
    var option_qty: List<Any> = emptyList()
    var option_id: List<Any> = emptyList()
    var option_selections: List<Any> = emptyList()


    private fun openConfigBottomSheet(addtoCart: Boolean, product: Product, pos: Int) {

        // This toggles the sheet, so calling it while the sheet is expanded collapses it.
        bottomSheetConfigOptions.state = if (bottomSheetConfigOptions.state
            == BottomSheetBehavior.STATE_EXPANDED
        )
            BottomSheetBehavior.STATE_COLLAPSED
        else
            BottomSheetBehavior.STATE_EXPANDED

        requireView().findViewById<TextView>(R.id.tv_total).text =
            product.currency_code + " " + product.final_price
        defaultConfigOptions = product.default_config_options
        // configurable_id, is_out_of_stock and is_preorder must be non-null, or !! throws.
        configurableId = product.configurable_id!!

        if (product.is_out_of_stock!!) {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
        }
        // The pre-order check runs after the stock check, so a pre-order product hides both the
        // add and notify buttons whatever its stock state.
        if (product.is_preorder!!) {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.GONE
        }


        if (addtoCart)
            requireView().findViewById<Button>(R.id.btnAddCart).text =
                getString(R.string.add_to_cart)
        else
            requireView().findViewById<Button>(R.id.btnAddCart).text = getString(R.string.buy_now)


        configOptionsAdapter.addConfigList(product.config_options, product.default_config_options)
        // Clear before add: addBundleList only fills bundelList while it is empty, so clearing
        // first makes it hold this product's bundles instead of the previous product's.
        clearBundleList()
        addBundleList(product)


        requireView().findViewById<Button>(R.id.btnAddCart).setOnClickListener {
            // The action is chosen by comparing the button text, which was set from addtoCart
            // above. Changing that text without this check changes which API is called.
            if (requireView().findViewById<Button>(R.id.btnAddCart).text == getString(R.string.add_to_cart))
                addtoCartAPI(product)
            else
                buyNowAPI(product)
        }


        requireView().findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener {
            notifyMePopUp(product)


        }
        requireView().findViewById<Button>(R.id.btnpreOrderBottom).setOnClickListener {


            // Pre-order needs a logged-in customer. A non-empty cart goes to preorderPopUp, and
            // only an empty cart adds the item directly.
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                // The English message shows only when the saved language equals the EN name. Any
                // other value gets the Arabic text.
                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName)
                    Toast.makeText(context, "Please login", Toast.LENGTH_LONG).show()
                else
                    Toast.makeText(context, "الرجاء تسجيل الدخول", Toast.LENGTH_LONG)
                        .show()
            } else if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                preorderPopUp(product)
            } else {

                val cartItem = CartItem()
                cartItem.mSku = product.sku
                cartItem.mQty = 1
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
                // Throws if the customer token is null, even though the user is a customer.
                val token: String = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                val city_id = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                if (isBundle) {
                    if (bundelList != null) {
                        // Each bundle option reads like "{id=selection}": even entries hold ids, odd entries selections
                        for (i in 0 until bundelList!!.size.toInt())
                            // Only the first option of each bundled product is read. Its text is
                            // split on "=", so one option adds two entries here, and a later
                            // option_id[x] or option_selections[x] lines up with bundle x only
                            // while every split yields exactly two parts.
                            listBundlesOptions =
                                listBundlesOptions + bundelList!![i]?.options?.get(0)?.toString()
                                    ?.split("=")?.toTypedArray()!!
                        // Quantities are appended in bundelList order, so option_qty[x] belongs to
                        // bundle x.
                        for (i in 0 until bundelList!!.size.toInt())
                            option_qty = option_qty + bundelList!![i]?.qty.toString()
                        // Even entries become ids and must be numeric once the braces are
                        // stripped, or toInt throws NumberFormatException. Odd entries are kept as
                        // text selections.
                        for (i in 0 until listBundlesOptions!!.size.toInt())
                            if (i % 2 != 0) option_selections =
                                option_selections + listBundlesOptions!![i].toString().replace(
                                    "{", ""
                                ).replace("}", "")
                            else option_id = option_id + listBundlesOptions!![i].toString()
                                .replace(
                                    "{", ""
                                ).replace(
                                    "}", ""
                                ).toInt()
                        val productOption: MutableMap<String, Any?> = mutableMapOf()
                        val ExtensionAttributes: MutableMap<String, Any?> = mutableMapOf()
                        var BundleOption = listOf<MutableMap<String, Any?>>()
                        // Builds one map per bundle from the three parallel lists at the same
                        // index. The result sits under extension_attributes.bundle_options in the
                        // item's productOption.
                        for (x in 0 until bundelList.size)
                            BundleOption = BundleOption + mutableMapOf(
                                "option_id" to option_id[x],
                                "option_selections" to listOf(option_selections[x]),
                                "option_qty" to option_qty[x]
                            )
                        ExtensionAttributes["bundle_options"] = BundleOption
                        productOption["extension_attributes"] = ExtensionAttributes
                        cartItem.productOption = productOption
                    }
                }
                addToCartCustomerBuyNow(token, city_id, true, UpdateCart(cartItem))

            }


        }
    }

    fun closeBottomSheets() {
        bottomSheetConfigOptions.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun addBundleList(product: Product) {
        if (product.bundled_products != null && !product.bundled_products!!.isEmpty() && bundelList!!.isEmpty()) {
            bundelList!!.addAll(product.bundled_products!!)
            isBundle = true
        }
    }

    internal fun clearBundleList() {
        // The derived lists grow with "+", so they must be reset together with bundelList, or a
        // second pre-order would resend the earlier bundle options.
        if (!bundelList!!.isEmpty()) {
            bundelList!!.clear()
            listBundlesOptions = listOf()
            option_qty = listOf()
            option_id = listOf()
            option_selections = listOf()
        }
    }

    override fun configOptionSelected(
        optionsItem: OptionsItem,
        position: Int,
        selectedKey: String
    ) {
        val newMap: HashMap<String, String> = hashMapOf()

        val newSelectedMap: HashMap<String, String> = hashMapOf()

        // defaultConfigOptions must be a Gson LinkedTreeMap with String keys and values, or the
        // casts throw ClassCastException. Example: defaults {color=red, size=M} and size changed
        // to L give newMap {color=red} and newSelectedMap {size=L}.
        for (entry in defaultConfigOptions as LinkedTreeMap<*, *>) {
            if (entry.key as String != selectedKey)
                newMap[entry.key as String] = entry.value as String
        }
        newSelectedMap[selectedKey] = optionsItem.value!!
        val getProductSkuPojo = GetProductSkuPojo(
            Options(newSelectedMap, configurableId, newMap)
        )


        // A new observer is registered with this fragment as lifecycle owner on every option
        // selection.
        viewModel.getGuestSkuValue(getProductSkuPojo)
            .observe(this, Observer { value ->
                value?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                                View.GONE
                            // A null body throws here. An empty SKU is ignored, so the shown
                            // product stays unchanged.
                            if (resource.data?.body()!!.length > 0) {
                                val city_id =
                                    SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
                                val new_sku = resource.data?.body()!!
                                configurableNewSku = new_sku
                                getProductDetail(new_sku, city_id)
                            }
                        }
                        Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                            View.VISIBLE
                        Status.ERROR -> requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility =
                            View.GONE
                    }
                }
            })
    }
}
