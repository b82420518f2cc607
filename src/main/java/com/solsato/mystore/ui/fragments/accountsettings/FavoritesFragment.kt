/*
 * Shows the signed-in customer's favorites list with a recommended-products section below it, and
 * turns taps on either list into cart, buy-now, preorder, quick-recharge, wishlist and
 * back-in-stock requests. Requests go through FavoritesViewModel or HomeViewModel as LiveData of
 * Resource, and the observers toggle the shared loading view and swap list and empty layouts. Cart
 * requests build a CartItem with quantity 1, a quote id from shared preferences and, for bundle
 * products, nested bundle options drawn from bundelList and the option_* fields. Configurable
 * products open the bottom sheet first, where a chosen option resolves configurableNewSku for
 * later cart requests. Guests send the guest cart id where customers send a bearer token.
 */
package com.solsato.mystore.ui.fragments.accountsettings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.internal.LinkedTreeMap
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.cart.CartResponseItem
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.Options
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.widgetAPI.NewArrivals
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.network.model.widgetAPI.Widget
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.favorites.FavoritesListAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.favorites.FavoritesViewModel
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.SharedPrefrenceManager.Companion.sharedPrefInstance
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject
import retrofit2.Response

/**
 * The fragment passes itself as the listener to all three adapters it creates in setUpUI, so taps
 * in the favorites list, the recommended list and the options list inside the bottom sheet all
 * arrive in the override methods below.
 */
class FavoritesFragment : Fragment(), FavoritesListAdapter.FavWishlist,
    HomePageAdapter.HomePageProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener {
    /**
     * Both view models are created in setupViewModel, which onViewCreated runs before setUpUI, so
     * every observer set up afterwards can rely on them.
     */
    private lateinit var viewModel: FavoritesViewModel
    private lateinit var homeViewModel: HomeViewModel
    /**
     * Created empty in setUpUI; showFavoritesList fills it, and the wishlist callbacks flip the
     * wished flag of one row by its adapter position.
     */
    private lateinit var favoritesListAdapter: FavoritesListAdapter

    /**
     * Holds the product's default_config_options and is set each time openConfigBottomSheet runs.
     * configOptionSelected casts it to a Gson LinkedTreeMap of strings, so an option can only be
     * handled after the sheet has been opened for a product; reading the lateinit property earlier
     * throws.
     */
    lateinit var defaultConfigOptions: Any
    /**
     * Bound in setUpUI to the view with id bottomSheetConfigoptions; closeBottomSheets and
     * openConfigBottomSheet both need setUpUI to have run first.
     */
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    /**
     * Becomes true only when addBundleList copies at least one bundled product. The cart builders
     * check it before adding bundle options, and clearBundleList sets it back to false.
     */
    var isBundle = false
    /**
     * Filled by openConfigBottomSheet with the product's options and defaults; a choice made in it
     * comes back through configOptionSelected.
     */
    lateinit var configOptionsAdapter: ConfigOptionsAdapter

    /**
     * Adapter of the recommended list; getWidgetsAPI feeds it through showHomePage.
     */
    private lateinit var homePageAdapter: HomePageAdapter

    /**
     * Parallel lists for the recommended list: entry i of homeListNames is the title shown for
     * section i of homeList. getWidgetsAPI clears and refills both together, so they keep the same
     * length.
     */
    private var homeList = ArrayList<NewArrivals>()
    private var homeListNames = ArrayList<String>()
    /**
     * Last cart lines returned by either cart read. It is cleared before each refill, so it never
     * mixes lines from two responses.
     */
    private var arrCartItemResponseItem = ArrayList<CartResponseItem>()

    /**
     * The product's configurable_id, copied when the sheet opens and sent with every SKU lookup
     * made by configOptionSelected.
     */
    var configurableId = ""
    /**
     * Variant SKU returned by the SKU lookup. It is emptied each time the sheet opens, so a
     * configurable product whose variant was never resolved falls back to its own sku in the cart
     * builders.
     */
    var configurableNewSku = ""
    /**
     * Bundled products of the product being sent. addBundleList fills it only while it is empty,
     * so clearBundleList has to run first when switching to another product.
     */
    var bundelList = arrayListOf<BundledProduct>()
    /**
     * Flattened pieces of each bundled product's first option, split on "="; even positions hold
     * option ids and odd positions hold selections. The builders append to this list and to the
     * three below with + or +=, and only clearBundleList empties them again.
     */
    var listBundlesOptions: List<Any> = emptyList()
    var option_id: List<Any> = emptyList()
    /**
     * Each bundled product's qty as text, in bundelList order; it is sent as option_qty without
     * being parsed.
     */
    var option_qty: List<Any> = emptyList()
    var option_selections: List<Any> = emptyList()
    private var cartProductListAdapter: CartProductListAdapter? = null
    /**
     * Payload of the last back-in-stock request. Both notify-me popups replace it with a fresh
     * DataItem before setting email, mobile, sku and city.
     */
    var dataItem: DataItem = DataItem()
    /**
     * Price of the variant last resolved by getProductDetail, taken from the first item of that
     * response.
     */
    private var configurabllePrice = ""
    /**
     * Shared toggle for the label in the two bottom-sheet popups: each tap flips it and the label
     * text follows. As a field, its value carries over from one popup to the next and between the
     * two methods.
     */
    private var isClicked = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_favorites, container, false)
    }

    /**
     * Only views and view models are prepared here; favorites and recommendations are requested in
     * onHiddenChanged when the fragment becomes visible.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setUpUI(view)
    }

    /**
     * Both view models are scoped to this fragment and built by the same factory around an
     * ApiHelper wrapping the shared Retrofit service, so they live as long as the fragment does.
     */
    private fun setupViewModel() {

        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(
            FavoritesViewModel::class.java
        )

        homeViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(
            HomeViewModel::class.java
        )
    }

    private fun setUpUI(view: View) {

        // BottomSheetBehavior.from needs the sheet view to be a child of a CoordinatorLayout with
        // a bottom sheet behavior attached; otherwise it throws.
        bottomSheetConfigOptions =
            BottomSheetBehavior.from(requireView().findViewById(R.id.bottomSheetConfigoptions))
        bottomSheetConfigOptions.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // The dim backdrop bg is hidden only once the sheet reaches the collapsed state; while
            // the sheet is being dragged, onSlide keeps it visible.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {

                    requireView().findViewById<View>(R.id.bg).visibility = View.GONE
                }
            }

            // The backdrop's opacity follows the sheet's position: slideOffset runs from 0 when
            // collapsed to 1 when expanded, so a sheet half way up gives the backdrop an alpha of
            // 0.5.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<View>(R.id.bg).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.bg).alpha = slideOffset
            }
        })
        // Tapping the backdrop or the close label only collapses the sheet; hiding the backdrop is
        // left to the collapsed-state callback above.
        requireView().findViewById<View>(R.id.bg).setOnClickListener {
            closeBottomSheets()
        }
        requireView().findViewById<TextView>(R.id.close_config).setOnClickListener {
            closeBottomSheets()
        }
        // Options list inside the sheet; it starts with an empty adapter that
        // openConfigBottomSheet fills for each product.
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).setHasFixedSize(true)
        configOptionsAdapter =
            ConfigOptionsAdapter(context!!, arrayListOf(), this)
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).adapter =
            configOptionsAdapter

        // Both navigation buttons cast the host to HomeActivity, so this fragment has to be hosted
        // there or the cast throws.
        view.findViewById<TextView>(R.id.tvBack).setOnClickListener {
            (activity as HomeActivity).backToMoreFragment()
        }

        view.findViewById<Button>(R.id.start_shopping).setOnClickListener {
            (activity as HomeActivity).showHomeFragment()
        }

        // Favorites list, vertical, starting empty until getFavoritesListAPI succeeds.
        view.findViewById<RecyclerView>(R.id.favoritesRecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.favoritesRecyclerView).setHasFixedSize(true)
        favoritesListAdapter =
            FavoritesListAdapter(context!!, arrayListOf(), this)
        view.findViewById<RecyclerView>(R.id.favoritesRecyclerView).adapter =
            favoritesListAdapter

        view.findViewById<RecyclerView>(R.id.lstRecommendedProducts).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.lstRecommendedProducts).setHasFixedSize(true)
        // The recommended list starts with empty data; later only its sections and titles are
        // filled by showHomePage, and the other lists passed here stay empty.
        homePageAdapter =
            HomePageAdapter(
                context!!,
                arrayListOf(),
                arrayListOf(),
                this,
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList()
            )
        view.findViewById<RecyclerView>(R.id.lstRecommendedProducts).adapter =
            homePageAdapter

    }

    /**
     * Setting the collapsed state triggers onStateChanged above, which hides the backdrop.
     */
    fun closeBottomSheets() {
        bottomSheetConfigOptions.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * The option lists and isBundle are reset only when bundle items exist; with an empty bundle
     * list they keep their current values.
     */
    internal fun clearBundleList() {
        if (bundelList.isNotEmpty()) {
            bundelList.clear()
            isBundle = false
            listBundlesOptions = emptyList()
            option_qty = emptyList()
            option_id = emptyList()
            option_selections = emptyList()
        }
    }

    /**
     * Nothing changes when the product has no bundled_products or an empty list, or when
     * bundelList still holds items; in that last case isBundle and the older items stay as they
     * were.
     */
    private fun addBundleList(productDetailListPojo: Product) {
        productDetailListPojo.bundled_products?.let {
            if (it.isNotEmpty() && bundelList.isEmpty()) {
                bundelList.addAll(it)
                isBundle = true
            }
        }
    }

    /**
     * Runs when a hide or show transaction toggles this fragment. Each time it becomes visible,
     * favorites are fetched with the stored customer token, only when one exists, while
     * recommendations are fetched for guests as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val customerAccessToken =
                SharedPrefrenceManager.sharedPrefInstance.customerAccessToken
            if (!customerAccessToken.isNullOrEmpty()) {
                getFavoritesListAPI("bearer $customerAccessToken")
            }
            getWidgetsAPI()

        }
    }

    private fun getFavoritesListAPI(token: String) {

        // The saved city goes with the token. The observer is tied to this fragment's lifecycle,
        // and only SUCCESS and LOADING change the screen, so an ERROR resource leaves the loading
        // view as it was.
        val selectedCityValue =
            SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
        viewModel.getFavoritesList(token, selectedCityValue).observe(this,
            Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                                View.GONE
                            // A non-null body with at least one product shows the list; a null
                            // body or an empty list shows the empty-favorites layout instead.
                            if (resource.data?.body() != null && resource.data.body()!!.size > 0) {
                                requireView().findViewById<RecyclerView>(R.id.favoritesRecyclerView).visibility =
                                    View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.ll_empty_favorites).visibility =
                                    View.GONE
                                showFavoritesList(resource.data.body()!!)


                            } else {
                                requireView().findViewById<LinearLayout>(R.id.ll_empty_favorites).visibility =
                                    View.VISIBLE
                                requireView().findViewById<RecyclerView>(R.id.favoritesRecyclerView).visibility =
                                    View.GONE
                            }
                        }
                        // LOADING shows the loading view; only the SUCCESS branch hides it again.
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                                View.VISIBLE
                        }
                        else -> {
                        }
                    }
                }
            })

    }

    private fun showFavoritesList(productsList: List<Product>) {
        favoritesListAdapter.addProductsList(productsList)
    }

    private fun removeItemFromWishlist(token: String, productID: String) {
        viewModel.removeItemFromWishlist(token, productID)
            .observe(this@FavoritesFragment, Observer {
                when (it?.status) {
                    Status.SUCCESS -> {

                        if (it.data?.code() == 200) {
                            Toast.makeText(context, getString(R.string.successfully_removed), Toast.LENGTH_SHORT).show()
                        }
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                            View.GONE
                        if (!TextUtils.isEmpty(sharedPrefInstance.getCustomerAccessToken())) {
                            getFavoritesListAPI("bearer ${sharedPrefInstance.getCustomerAccessToken()!!}")
                        }
                    }
                    Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.VISIBLE
                    else -> {
                    }
                }
            })
    }

    /**
     * Fetches the home widgets for the saved city and keeps a single section from them for the
     * recommended list.
     */
    private fun getWidgetsAPI() {
        val city = sharedPrefInstance.getSelectedCityValue()
        homeViewModel.getWidgetsAPI(city).observe(this@FavoritesFragment,
            Observer { resourse: Resource<Response<Widget>> ->
                when (resourse.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                            View.GONE
                        // Both lists are cleared before the possible add, so repeated calls from
                        // the cart and wishlist handlers never stack duplicate sections.
                        homeList.clear()
                        homeListNames.clear()
                        // Only the recommended section of the first widget is shown; a missing
                        // body, empty list or null section shows none.
                        resourse.data?.body()?.getOrNull(0)?.recommended?.let {
                            homeList.add(it)
                            homeListNames.add(getString(R.string.recommended_for_you))
                        }

                        // Called even when nothing was added, so the adapter also receives an
                        // empty section list.
                        showHomePage(homeList, homeListNames)

                    }
                    Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.VISIBLE
                    else -> {
                    }
                }
            })

    }

    private fun showHomePage(
        homeList: List<NewArrivals>, homeListText: List<String>
    ) {
        // Sections and titles are handed over separately, then the whole list is redrawn.
        homePageAdapter.addHomeList(homeList)
        homePageAdapter.addHomeListTitles(homeListText)
        homePageAdapter.notifyDataSetChanged()
    }

    /**
     * Products with any config_options go to the bottom sheet in add-to-cart mode so a variant can
     * be picked; all others go straight to the cart request.
     */
    override fun addToCart(product: Product, position: Int) {
        if (product.config_options.isNullOrEmpty()) {
            addtoCartAPI(product, position)
        } else {
            openConfigBottomSheet(true, product, position)
        }
    }

    private fun addtoCartAPI(product: Product, position: Int) {
        // Clearing before adding makes bundelList describe this product only, since addBundleList
        // skips a list that is not empty.
        clearBundleList()
        addBundleList(product)
        // Customers send a bearer token and the stored user cart id as quote id; guests, in the
        // else branch, send the guest cart id as both the token and the quote id.
        if (sharedPrefInstance.isCustomer()) {
            // The access token is forced non-null, so a customer flag without a stored token
            // throws here.
            val token = "bearer ${sharedPrefInstance.getCustomerAccessToken()!!}"
            val city = sharedPrefInstance.getSelectedCityValue()
            val cartItem = CartItem()
            // A configurable product goes in as the variant chosen in the sheet.
            cartItem.mSku = if (product.config_options.isNullOrEmpty()) product.sku else configurableNewSku.ifEmpty { product.sku }
            // Every cart request from this fragment adds exactly one unit.
            cartItem.mQty = 1
            cartItem.mQuoteId = sharedPrefInstance.getUserCartID()
            if (isBundle) {
                if (bundelList != null) {
                    // For each bundled product, the printed form of its first option is split on
                    // "=" and both pieces are appended, and its qty is appended as text. Example:
                    // a first option printing as {5=12} adds "{5" and "12}".
                    for (i in 0 until bundelList?.size!!) {
                        listBundlesOptions += bundelList!![i]?.options?.get(0)?.toString()?.split("=")!!
                            .toTypedArray()
                        option_qty += bundelList!![i]?.qty.toString()
                    }

                    // Even positions become option ids after the braces are removed and the text
                    // is parsed; odd positions become selections. Example: two bundled products
                    // printing {5=12} and {7=30} give pieces "{5", "12}", "{7", "30}", so
                    // option_id gets 5 and 7 and option_selections gets "12" and "30". A piece
                    // that is not a number after brace removal makes toInt throw.
                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections +=
                                listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            option_id +=
                                listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                                    .toInt()
                        }
                    }

                    // The request body takes the form extension_attributes holding bundle_options,
                    // which is a list with one map per bundled product.
                    val cartOptions = mutableMapOf<String, Any>()
                    val extensionsMap = mutableMapOf<String, Any>()
                    var bundlesList1 = listOf<Any>()
                    // Entry i pairs the i-th id, the i-th selection and the i-th qty; with the
                    // example above the first map is option_id 5, option_selections ["12"] and the
                    // first qty as text.
                    for (i in 0 until bundelList?.size!!) {
                        bundlesList1 += mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }

                    extensionsMap["bundle_options"] = bundlesList1
                    cartOptions["extension_attributes"] = extensionsMap
                    cartItem.productOption = cartOptions
                }
            }
            // Observed against the activity's lifecycle, so the result is delivered even while
            // this fragment is hidden.
            homeViewModel.addToCartCustomer(token, city, UpdateCart(cartItem))
                .observe(requireActivity(), Observer { res ->
                    when (res.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                                View.GONE
                            // On 400 the server's JSON error body is parsed and its message field
                            // shown.
                            if (res.data?.code() == 400) {
                                val jObjError = JSONObject(res.data.errorBody()?.string())
                                showLongToast(
                                    requireContext(),
                                    jObjError.getString("message")
                                )
                            }
                            // On 200 the cart is re-read through callApi only when the returned
                            // sku is non-empty; the sheet collapses on any 200.
                            if (res.data?.code() == 200) {

                                if (res.data.body()?.sku?.isNotEmpty()!!) {
                                    showLongToast(
                                        requireContext(),
                                        "Item added to your Cart Successfully"
                                    )
                                    callApi()
                                }
                                closeBottomSheets()
                            }
                        }
                        Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                            View.VISIBLE
                        else -> {
                        }
                    }
                })
        } else {
            // Guest path: the same item, with the guest cart id as quote id and as the request id.
            // Unlike the customer path, a 200 here does not collapse the sheet.
            val cartItem = CartItem()
            // A configurable product goes in as the variant chosen in the sheet.
            cartItem.mSku = if (product.config_options.isNullOrEmpty()) product.sku else configurableNewSku.ifEmpty { product.sku }
            cartItem.mQty = 1
            cartItem.mQuoteId = sharedPrefInstance.getGuestCartID()
            val token = sharedPrefInstance.getGuestCartID()
            val city = sharedPrefInstance.getSelectedCityValue()

            if (isBundle) {
                if (bundelList != null) {
                    for (i in 0 until bundelList?.size!!) {
                        listBundlesOptions += bundelList!![i]?.options?.get(0)?.toString()?.split("=")!!
                            .toTypedArray()
                        option_qty += bundelList!![i]?.qty.toString()
                    }

                    for (i in 0 until listBundlesOptions.size) {
                        if (i % 2 != 0) {
                            option_selections +=
                                listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            option_id +=
                                listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                                    .toInt()
                        }
                    }

                    val cartOptions = mutableMapOf<String, Any>()
                    val extensionsMap = mutableMapOf<String, Any>()
                    var bundlesList1 = listOf<Any>()
                    for (i in 0 until bundelList?.size!!) {
                        bundlesList1 += mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }

                    extensionsMap["bundle_options"] = bundlesList1
                    cartOptions["extension_attributes"] = extensionsMap
                    cartItem.productOption = cartOptions
                }
            }

            homeViewModel.addToCartGuest(
                token, city, UpdateCart(cartItem)
            ).observe(requireActivity(), Observer { res ->
                when (res?.status) {
                    Status.SUCCESS -> {

                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                            View.GONE

                        // Same 400 handling as the customer path: the message field of the JSON
                        // error body is shown.
                        if (res.data?.code() == 400) {
                            val jObjError = JSONObject(res.data.errorBody()?.string())
                            showLongToast(
                                requireContext(),
                                jObjError.getString("message")
                            )
                        }

                        if (res.data?.code() == 200) {

                            if (res.data.body()?.sku?.isNotEmpty()!!) {
                                showLongToast(
                                    requireContext(),
                                    "Item added to your Cart Successfully"
                                )
                                callApi()
                            }
                        }
                    }
                    Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.VISIBLE
                    else -> {
                    }
                }

            })
        }
    }

    /**
     * Refreshes the cart after an add: customers need a non-empty access token and guests a
     * non-empty guest cart id; otherwise nothing is requested.
     */
    fun callApi() {
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
                val BEARER = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
                getCustomerCartAPI(BEARER)
            }
        } else {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)) {
                val cartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                getGuestCartAPI(cartID)
            }
        }
    }

    /**
     * Reads the guest cart for the saved city and switches between the cart list and the
     * empty-cart layout.
     */
    private fun getGuestCartAPI(cartID: String) {
        val selectedCityValue =
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        homeViewModel.getGuestCart(cartID, selectedCityValue)
            .observe(this, Observer<Resource<Response<List<CartResponseItem>>>> { resource ->
                when (resource?.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        // Only a non-empty list shows the cart. An error code (no body), such as
                        // an expired cart, shows the empty cart.
                        if (!resource.data?.body().isNullOrEmpty()) {
                            requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.GONE
                            requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.VISIBLE
                            arrCartItemResponseItem.clear()
                            arrCartItemResponseItem.addAll(resource.data?.body()!!)
                            showCartproductList(arrCartItemResponseItem)
                            // The badge count is the sum of quantities across lines, not the
                            // number of lines: lines with qty 2 and 1 give 3. It is saved to
                            // preferences and HomeActivity is then asked to show it.
                            var cartCount = 0
                            for (i in arrCartItemResponseItem) {
                                cartCount += i.qty!!
                            }
                            SharedPrefrenceManager.getSharedPrefInstance().cartCount = cartCount
                            (activity as HomeActivity?)!!.showCartCount()
                        } else {
                            // An empty or missing cart stores a count of 0, shows the empty-cart
                            // layout and reloads the recommendations.
                            SharedPrefrenceManager.getSharedPrefInstance().cartCount = 0
                            (activity as HomeActivity?)!!.showCartCount()
                            requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.GONE
                            requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.VISIBLE
                            getWidgetsAPI()
                        }
                    }
                    Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE

                    else -> {}
                }
            })
    }

    private fun showCartproductList(cartProductResponse: ArrayList<CartResponseItem>) {
        // The total label uses only the first line's extension attributes: net_amount and
        // currency_code joined by a space.
        if (cartProductResponse.size > 0) {
            requireView().findViewById<TextView>(R.id.lblTotalCart).text =
                cartProductResponse[0].extension_attributes?.net_amount + " " + cartProductResponse[0].extension_attributes?.currency_code
            cartProductListAdapter?.addCartList(cartProductResponse)
            cartProductListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Customer version of the cart read; it also handles explicit 400 and 404 codes by showing the
     * server message, the empty cart and fresh recommendations.
     */
    private fun getCustomerCartAPI(BEARER: String) {
        val selectedCityValue =
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        homeViewModel.getCustomerCartAPI(BEARER, selectedCityValue)
            .observe(this, Observer<Resource<Response<List<CartResponseItem>>>> { resource ->
                when (resource?.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        if (resource.data?.code() == 400 || resource.data?.code() == 404) {
                            showShortToast(
                                context!!,
                                "" + JSONObject(resource.data.errorBody()?.string()).getString("message")
                            )
                            requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.GONE
                            requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.VISIBLE
                            getWidgetsAPI()
                        }
                        // Only a 200 refreshes the list; any other code besides 400 and 404 only
                        // hides the loading view.
                        if (resource.data?.code() == 200) {
                            if (resource.data.body()!!.size > 0) {
                                // The first line's quote_id is saved as the customer cart id, and
                                // only while the user is a customer.
                                if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer)
                                    SharedPrefrenceManager.getSharedPrefInstance().customerCartID =
                                        resource.data.body()!!.get(0).quote_id
                                requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.GONE
                                requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.VISIBLE
                                arrCartItemResponseItem.clear()
                                arrCartItemResponseItem.addAll(resource.data.body()!!)
                                showCartproductList(arrCartItemResponseItem)
                                var cartCount = 0
                                for (i in arrCartItemResponseItem) {
                                    cartCount += i.qty!!
                                }
                                SharedPrefrenceManager.getSharedPrefInstance().cartCount = cartCount
                                (activity as HomeActivity?)!!.showCartCount()
                            } else {
                                // A 200 with no lines resets the badge to 0 and shows the empty
                                // cart with recommendations.
                                SharedPrefrenceManager.getSharedPrefInstance().cartCount = 0
                                (activity as HomeActivity?)!!.showCartCount()
                                requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.GONE
                                requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.VISIBLE
                                getWidgetsAPI()
                            }
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    else -> {}
                }
            })
    }

    /**
     * Prepares the sheet for one product. isBuyOrderButtom picks the main button's label, add to
     * cart when true and buy now when false, and that label is what the click handler compares
     * later to choose between addtoCartAPI and buyNowAPI.
     */
    private fun openConfigBottomSheet(isBuyOrderButtom: Boolean, product: Product, position: Int) {
        // Toggle between expanded (3) and collapsed (4)
        bottomSheetConfigOptions.state = if (bottomSheetConfigOptions.state == 3) 4 else 3
        // Shows the parent product's final_price with its currency code; resolving a variant later
        // does not update this label.
        requireView().findViewById<TextView>(R.id.tv_total).text =
            product.currency_code + " " + product.final_price.toString()
        defaultConfigOptions = product.default_config_options
        // configurable_id is forced non-null, so every product that reaches the sheet has to carry
        // one.
        configurableId = product.configurable_id!!
        // No variant is chosen yet for this product.
        configurableNewSku = ""
        // Stock and preorder checks run in this order, so the preorder flag wins: an out-of-stock
        // preorder product shows only the preorder button.
        if (product.is_out_of_stock!!) {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
        }
        if (product.is_preorder!!) {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.GONE
        }
        // Add-to-cart and buy-now callers pass true and false respectively; the label set here
        // doubles as the mode flag.
        if (isBuyOrderButtom) {
            requireView().findViewById<Button>(R.id.btnAddCart).text = getString(R.string.add_to_cart)
        } else {
            requireView().findViewById<Button>(R.id.btnAddCart).text = getString(R.string.buy_now)
        }
        // Options and defaults go to the adapter; the defaults kept in defaultConfigOptions above
        // are what configOptionSelected combines with a new choice.
        configOptionsAdapter.addConfigList(product.config_options, product.default_config_options)
        // Bundle state is rebuilt here too, so the cart builders see this product's bundles.
        clearBundleList()
        addBundleList(product)
        // The listener is replaced on every open so it captures the product and position of this
        // call.
        requireView().findViewById<Button>(R.id.btnAddCart).setOnClickListener {
            if (requireView().findViewById<Button>(R.id.btnAddCart).text == getString(R.string.add_to_cart)) {
                addtoCartAPI(product, position)
            } else {
                buyNowAPI(product, position)
            }
        }
        // An out-of-stock product in the sheet leads to the back-in-stock popup for that same
        // product.
        requireView().findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener { notifyMePopUp(product)  }
    }

    /**
     * Back-in-stock popup for a Product. It collects an email, a mobile number or both, builds a
     * NotifyReqData and sends it through notifyMeCall.
     */
    private fun notifyMePopUp(product: Product) {
        // Get the LayoutInflater service
        val inflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflate a custom view using layout inflater
        val view = inflater.inflate(R.layout.activity_notify_me, null)

        // Initialize a new instance of popup window
        val popupWindow = PopupWindow(
            view, // Custom view to show in popup window
            ViewGroup.LayoutParams.WRAP_CONTENT, // Width of popup window
            ViewGroup.LayoutParams.WRAP_CONTENT // Window height
        )

        // Set up the elevation for the popup window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0F
        }


        // If API level 23 or higher then execute the code
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Create a new slide animation for popup window enter transition
            val slideIn = Slide()
            // Slides in from the top and out toward the end edge; transitions are only set on API
            // 23 and above.
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn



            // Slide animation for popup window exit transition
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut

        }

        // Get the widgets reference from custom view
        val tvMessage = view.findViewById<TextView>(R.id.preferred)
        val btnCancel = view.findViewById<Button>(R.id.notify_cancel)
        val btnCheck = view.findViewById<Button>(R.id.notify_confirm)
        val xClose = view.findViewById<ImageView>(R.id.x_close)
        var radioEmail = view.findViewById<RadioButton>(R.id.radio_email)
        var radioMobile = view.findViewById<RadioButton>(R.id.radio_mobile)
        var layoutEmail = view.findViewById<LinearLayout>(R.id.email_layout)
        var layoutMobile = view.findViewById<LinearLayout>(R.id.mobile_layout)
        var radioBoth = view.findViewById<RadioButton>(R.id.radio_both)
        var mobileEdit = view.findViewById<EditText>(R.id.mobile_text_edit)
        var emailEdit = view.findViewById<EditText>(R.id.email_text_edit)

        // Email is the default choice. The radio buttons below only switch which input layout is
        // visible; they do not clear the hidden field, so text typed into it is still sent.
        radioEmail.isChecked=true
        // Set a click listener for the preferred-contact label
        tvMessage.setOnClickListener { tvMessage.isSelected = !tvMessage.isSelected }
        // Set a click listener for popup's button widget
        btnCancel.setOnClickListener { popupWindow.dismiss() }

        // Set a click listener for popup's close icon
        xClose.setOnClickListener { popupWindow.dismiss() }

        //radio button listeners
        radioEmail.setOnClickListener {
            layoutEmail.visibility = View.VISIBLE
            layoutMobile.visibility = View.GONE
        }

        radioMobile.setOnClickListener {
            layoutMobile.visibility = View.VISIBLE
            layoutEmail.visibility = View.GONE
        }

        radioBoth.setOnClickListener {
            layoutMobile.visibility = View.VISIBLE
            layoutEmail.visibility = View.VISIBLE
        }

        // At least one of email or mobile must be filled. Both branches below then build the same
        // payload: a new DataItem with the filled fields, empty strings for blank ones, the
        // product sku and the saved city.
        btnCheck.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if(emailEdit.text==null|| emailEdit.text.isEmpty()) {
                    if (mobileEdit.text == null || mobileEdit.text.isEmpty()) {

                        showShortToast(
                            context!!,
                            "Please enter Email / Mobile"
                        )
                    } else {
                        // Example: mobile filled and email blank sends an empty email string
                        // together with the typed mobile number.
                        val dataItem = DataItem()
                        this@FavoritesFragment.dataItem.sku=product.sku
                        if (emailEdit.text == null || emailEdit.text.isEmpty()) {
                            dataItem.email = ""
                        } else {
                            dataItem.email = emailEdit.text.toString()
                        }
                        if (mobileEdit.text == null || mobileEdit.text.isEmpty()) {
                            dataItem.mobile = ""
                        } else {
                            dataItem.mobile = mobileEdit.text.toString()
                        }
                        this@FavoritesFragment.dataItem = dataItem
                        this@FavoritesFragment.dataItem.sku = product.sku

                        this@FavoritesFragment.dataItem.city =
                            SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
                        // Customers authenticate with a bearer token; guests pass the guest cart
                        // id in its place.
                        val parent = NotifyReqData(this@FavoritesFragment.dataItem)
                        // call notify me

                        if(SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                            notifyMeCall(
                                "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!,
                                parent
                            )
                        }
                        else{
                            notifyMeCall(
                                SharedPrefrenceManager.sharedPrefInstance.guestCartID,
                                parent
                            )
                        }

                        // The popup closes right after the request starts, not after the response
                        // arrives.
                        popupWindow.dismiss()
                    }
                }

                else{
                    val dataItem = DataItem()
                    this@FavoritesFragment.dataItem.sku=product.sku
                    if (emailEdit.text == null || emailEdit.text.isEmpty()) {
                        dataItem.email = ""
                    } else {
                        dataItem.email = emailEdit.text.toString()
                    }
                    if (mobileEdit.text == null || mobileEdit.text.isEmpty()) {
                        dataItem.mobile = ""
                    } else {
                        dataItem.mobile = mobileEdit.text.toString()
                    }
                    this@FavoritesFragment.dataItem = dataItem
                    this@FavoritesFragment.dataItem.sku = product.sku

                    this@FavoritesFragment.dataItem.city =
                        SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
                    // Same payload as the branch above; this one runs whenever email is filled,
                    // with or without a mobile number.
                    val parent = NotifyReqData(this@FavoritesFragment.dataItem)
                    // call notify me

                    if(SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                        notifyMeCall(
                            "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!,
                            parent
                        )
                    }
                    else{
                        notifyMeCall(
                            SharedPrefrenceManager.sharedPrefInstance.guestCartID,
                            parent
                        )
                    }

                    popupWindow.dismiss()
                }
            }
        })


        // The backdrop stays visible while the popup is open; the dismiss listener below hides it
        // again.
        val root = requireView().findViewById<View>(R.id.bg)
        root.visibility = View.VISIBLE


        //autofill mobile and email
        if (SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
            if (SharedPrefrenceManager.sharedPrefInstance.customerAccessToken != null) {
                if (!SharedPrefrenceManager.sharedPrefInstance.mobile.isNullOrEmpty()) {
                    mobileEdit.setText(SharedPrefrenceManager.sharedPrefInstance.mobile)
                }
                if (!SharedPrefrenceManager.sharedPrefInstance.userEmail.isNullOrEmpty()) {
                    emailEdit.setText(SharedPrefrenceManager.sharedPrefInstance.userEmail)
                }

            }
        }



        // Animates the backdrop's appearance on the fragment's root layout.
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_fav))

        // Finally, show the popup window at the center location of the root layout
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(requireView().findViewById<CoordinatorLayout>(R.id.root_fav), Gravity.CENTER, 0, 0)
        // Cancel, the close icon and confirm all close through dismiss, so each of them hides the
        // backdrop through this listener.
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                val root = requireView().findViewById<View>(R.id.bg)
                root.visibility = View.GONE
            }

        })
    }

    /**
     * Sends the back-in-stock request. 400 and 500 responses show the message from the JSON error
     * body; 200 shows a confirmation in English when the saved device language is English and in
     * the other language otherwise.
     */
    private fun notifyMeCall(token: String, notifyReqData: NotifyReqData) {
        viewModel.notifyMeAPI(token, notifyReqData).observe(this, Observer<Resource<Response<Boolean>>> { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        // Error responses carry the message in their JSON body
                        if (it.data?.code() == 400) {
                            showLongToast(
                                context!!,
                                "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                            )
                        }
                        if (it.data?.code() == 500) {
                            showLongToast(
                                context!!,
                                "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                            )
                        }
                        // Only a 200 gets the confirmation; any other code shows nothing beyond
                        // hiding the loading view.
                        if (it.data?.code() == 200) {
                            if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName) {
                                showLongToast(
                                    context!!,
                                    "Great We will notify you once the product is back in stock!"
                                )
                            } else {
                                showLongToast(
                                    context!!,
                                    "\u0633\u0646\u0642\u0648\u0645 \u0628\u0625\u0628\u0644\u0627\u063a\u0643 \u0628\u0645\u062c\u0631\u062f \u062a\u0648\u0641\u0631 \u0647\u0630\u0627 \u0627\u0644\u0645\u0646\u062a\u062c"
                                )
                            }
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
     * Builds the same one-unit item as addtoCartAPI, including the variant SKU and bundle options,
     * but sends it to the buy-now endpoints with clearCart set to true; their observers open
     * checkout on success.
     */
    private fun buyNowAPI(product: Product, position: Int) {

        clearBundleList()
        addBundleList(product)

        // Guest branch: the guest cart id is both the quote id and the id passed to the request.
        if (SharedPrefrenceManager.sharedPrefInstance.isCustomer == false) {
            val cartItem = CartItem()

            // A configurable product goes in as the variant chosen in the sheet.
            cartItem.mSku = if (product.config_options.isNullOrEmpty()) product.sku else configurableNewSku.ifEmpty { product.sku }
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.guestCartID
            val quoteId = SharedPrefrenceManager.sharedPrefInstance.guestCartID
            val city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue

            if (isBundle) {
                if (bundelList != null) {
                    // Same splitting and pairing as in addtoCartAPI; the map types here are
                    // LinkedHashMap, but the resulting structure is the same.
                    for (i in 0 until bundelList!!.size) {
                        listBundlesOptions = listBundlesOptions + bundelList!![i]?.options?.get(0)
                            ?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![i]?.qty.toString()
                    }

                    // Options alternate between option id and selection
                    for (i in 0 until listBundlesOptions.size) {

                        if (i % 2 != 0) {
                            option_selections = option_selections + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "")
                        } else {
                            option_id = option_id + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "").toInt()
                        }
                    }

                    var values = java.util.LinkedHashMap<String, Any>()
                    var ext = java.util.LinkedHashMap<String, Any>()

                    var options = listOf<Any>()
                    for (i in 0 until bundelList!!.size) {

                        options = options + mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    // Nesting is extension_attributes holding bundle_options holding one map per
                    // bundled product.
                    ext.put("bundle_options", options)
                    values.put("extension_attributes", ext)
                    cartItem.productOption = values
                }
            }

            val updateCart = UpdateCart(cartItem)
            addToCartGuestBuyNow(quoteId, city, true, updateCart)
        }

        else {
            // Customer branch: the user cart id is the quote id and the stored access token,
            // forced non-null, becomes a bearer token.
            val cartItem = CartItem()

            // A configurable product goes in as the variant chosen in the sheet.
            cartItem.mSku = if (product.config_options.isNullOrEmpty()) product.sku else configurableNewSku.ifEmpty { product.sku }
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.userCartID
            val authToken =
                "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
            val city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue

            if (isBundle) {
                if (bundelList != null) {
                    for (i in 0 until bundelList!!.size) {
                        listBundlesOptions = listBundlesOptions + bundelList!![i]?.options?.get(0)
                            ?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![i]?.qty.toString()
                    }

                    // Options alternate between option id and selection
                    for (i in 0 until listBundlesOptions.size) {

                        if (i % 2 != 0) {
                            option_selections = option_selections + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "")
                        } else {
                            option_id = option_id + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "").toInt()
                        }
                    }

                    var values = java.util.LinkedHashMap<String, Any>()
                    var ext = java.util.LinkedHashMap<String, Any>()

                    var options = listOf<Any>()
                    for (i in 0 until bundelList!!.size) {

                        options = options + mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    ext.put("bundle_options", options)
                    values.put("extension_attributes", ext)
                    cartItem.productOption = values
                }
            }

            val updateCart = UpdateCart(cartItem)
            addToCartCustomerBuyNow(authToken, city, true, updateCart)
        }
    }

    /**
     * Customer buy-now request. A 200 whose body carries a non-empty sku opens CheckOutActivity;
     * the sheet collapses on any 200, and a 400 shows the server's message.
     */
    internal fun addToCartCustomerBuyNow(
            token: String,
            city: String,
            clearCart: Boolean,
            cartItem: UpdateCart
    ) {

        homeViewModel.addtoCartCustomerBuyNow(token, city, clearCart, cartItem)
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
                                // The sku in the response body is what decides whether checkout
                                // opens.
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

    /**
     * Guest buy-now request, with the same handling of 400 and 200 as the customer version.
     */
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

    /**
     * Adapter callback; it only opens the back-in-stock popup and leaves cart and bundle state
     * alone.
     */
    override fun notifyMe(product: Product, position: Int) {
        notifyMePopUp(product)
    }

    /**
     * Configurable products open the sheet in buy-now mode. For other products, a saved cart count
     * above 0 shows a confirmation popup first; with a count of 0 the request is sent at once.
     */
    override fun buyNow(product: Product, position: Int) {

        if (product?.config_options != null && product.config_options?.isNotEmpty()!!) {
            openConfigBottomSheet(false, product, position)
        } else {

            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                buyNowPopUp(product, position)
            } else {
                buyNowAPI(product, position)
            }
        }


    }

    /**
     * Confirmation before buy now when the cart already holds items; it reuses the preorder
     * notification layout. Confirm runs buyNowAPI and closes, cancel only closes.
     */
    private fun buyNowPopUp(product: Product, position: Int) {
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

        // Tapping the text marks it selected, and it stays selected.
        preorder_popup.setOnClickListener {
            preorder_popup.isSelected = true
        }

        notify_cancel_addtocart.setOnClickListener {
            popUpWindow.dismiss()
        }

        notify_addtocart.setOnClickListener {
            buyNowAPI(product, position)

            popUpWindow.dismiss()
        }



        popUpWindow.dismiss()

        // The backdrop shows while the popup is open and is hidden again by the dismiss listener.
        requireView().findViewById<View>(R.id.bg).visibility = View.VISIBLE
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

    /**
     * Adds the product to the customer's wishlist and needs a stored access token, which is forced
     * non-null. A successful 200 marks the row at position as wished; after any 200 both favorites
     * and recommendations are reloaded.
     */
    override fun addtoWishlist(product: Product, position: Int) {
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
                            if (it.data!!.isSuccessful) {
                                showLongToast(context!!, getString(R.string.added_wishlist))
                                favoritesListAdapter.wishlistChanged(position, true)
                            }
                            // Reloading both lists keeps the favorites rows and the recommended
                            // section in step with the new wishlist state.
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
     * Mirror of addtoWishlist: a successful 200 clears the row's wished flag, then favorites and
     * recommendations reload.
     */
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
     * Same routing as buyNow, except that the confirmation popup for a non-empty cart is the
     * preorder one.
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

    /**
     * Preorder confirmation. Guests only get a login message and the popup stays open; customers
     * go through buyNowAPI and the popup closes.
     */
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

        // The backdrop is shown before the popup opens; the dismiss listener at the end hides it.
        requireView().findViewById<View>(R.id.bg).visibility = View.VISIBLE
        notify_cancel_addtocart.setOnClickListener {
            popUpWindow.dismiss()
        }


        notify_addtocart.setOnClickListener {

            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {

                // The login message is English when the saved device language is English and in
                // the other language otherwise.
                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                    showLongToast(context!!, "Please login")
                } else {

                    showLongToast(context!!, "الرجاء تسجيل الدخول")

                }

            } else {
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

    /**
     * Configurable products take no action here. Other products get a choice popup when the saved
     * cart count is above 0, and go straight to quickRechargeAPI when it is 0.
     */
    override fun quickRecharge(product: Product, position: Int) {
        if (product?.config_options != null && product.config_options?.isNotEmpty()!!) {
        } else {
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                quickchargepopup(product, position)
            } else {
                quickRechargeAPI(product)
            }
        }
    }

    /**
     * Click listener that only closes the popup it was built with.
     */
    private inner class QuickchargePopupCloseListener : View.OnClickListener {

        var popwindow: PopupWindow

        constructor(popwindow: PopupWindow) {
            this.popwindow = popwindow
        }

        override fun onClick(view: View) {
            popwindow.dismiss()
        }

    }

    /**
     * Popup offering checkout or add to cart for a quick-recharge product. Checkout runs
     * quickRechargeAPI, add to cart runs addtoCartAPI, and both then close the popup; the close
     * icon just closes it.
     */
    private fun quickchargepopup(product: Product, position: Int) {
        val inflater = requireContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate the custom layout/view

        val customView: View = inflater.inflate(R.layout.activity_quickcharge_notification, null)

        val mPopupWindow = PopupWindow(
            customView,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Set an elevation value for popup window
        // Call requires API level 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.elevation = 10.0F
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Create a new slide animation for popup window enter transition
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            mPopupWindow.enterTransition = slideIn

            // Slide animation for popup window exit transition
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            mPopupWindow.exitTransition = slideOut

        }

        // Get the widgets reference from custom view
        val closeButton: ImageView? =
            customView.findViewById<View>(R.id.x_close_quick) as ImageView
        val addtocartbtn: Button = customView.findViewById(R.id.quick_addtocart) as Button
        val checkoutbtn: Button = customView.findViewById(R.id.quick_checkout) as Button

        // Set a click listener for the popup window close button
        closeButton!!.setOnClickListener(QuickchargePopupCloseListener(mPopupWindow))
        checkoutbtn.setOnClickListener {

            quickRechargeAPI(product)
            mPopupWindow.dismiss()

        }
        addtocartbtn.setOnClickListener {
            addtoCartAPI(product, position)

            mPopupWindow.dismiss()
        }

        val container: View? =
            requireView().findViewById(R.id.bg)
        // The backdrop is shown before the popup opens and hidden again in the dismiss listener.
        container?.visibility = View.VISIBLE
        mPopupWindow.dismiss()
        val dismissListener = PopupWindow.OnDismissListener {
            val container1: View? =
                requireView().findViewById(R.id.bg)
            container1?.visibility = View.GONE
        }


        mPopupWindow.setOnDismissListener(dismissListener)
        TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.root_fav))
        mPopupWindow.isFocusable = true
        mPopupWindow.update()

        mPopupWindow.showAtLocation(requireView().findViewById<View>(R.id.root_fav), Gravity.CENTER, 0, 0)

    }

    /**
     * Builds a one-unit item with the product's own sku, never a variant SKU, plus bundle options
     * when the product has bundles, and sends it to the quick-recharge endpoint for a guest or a
     * customer.
     */
    private fun quickRechargeAPI(product: Product) {
        // Bundle options are rebuilt from this product, as for add to cart and buy now.
        clearBundleList()
        addBundleList(product)
        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {

            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val cartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                for (i in 0 until bundelList.count()) {
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i]?.options?.get(0)?.toString()?.split("=")
                            ?.toTypedArray()!!
                    option_qty = option_qty + bundelList[i]?.qty.toString()
                }

                for (i in 0 until listBundlesOptions.count()) {
                    // The even test comes first here, but the split is the same: even positions
                    // are option ids, odd positions are selections.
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


                // List(count) builds one map per bundled product, entry i pairing the i-th id,
                // selection and qty, which gives the same extension_attributes and bundle_options
                // shape as the other builders.
                val extensionAttributes = mutableMapOf<String, Any>(
                    "bundle_options" to List<Any>(bundelList.count()) {
                        mutableMapOf(
                            "option_id" to option_id[it],
                            "option_selections" to listOf(option_selections[it]),
                            "option_qty" to option_qty[it]
                        )
                    }
                )

                cartItem.productOption = mutableMapOf<String, Any>("extension_attributes" to extensionAttributes)


            }
            quickRechargeGuest(cartID, city, UpdateCart(cartItem))
        } else {
            val cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
            // Customers are identified by the bearer form of the stored access token.
            val cartID = SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val userKey = "bearer $cartID"
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue


            if (isBundle) {
                for (i in 0 until bundelList.count()) {
                    listBundlesOptions =
                        listBundlesOptions + bundelList[i].options?.get(0)?.toString()?.split("=")
                            ?.toTypedArray()!!
                    option_qty = option_qty + bundelList[i].qty.toString()
                }

                for (i in 0 until listBundlesOptions.count()) {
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


                val extensionAttributes = mutableMapOf<String, Any>(
                    "bundle_options" to List<Any>(bundelList.count()) {
                        mutableMapOf(
                            "option_id" to option_id[it],
                            "option_selections" to listOf(option_selections[it]),
                            "option_qty" to option_qty[it]
                        )
                    }
                )

                cartItem.productOption = mutableMapOf<String, Any>("extension_attributes" to extensionAttributes)

            }
            quickRechargeCustomer(userKey, city, UpdateCart(cartItem))
        }
    }

    /**
     * Customer quick-recharge request. A 400 shows the server message; a 200 whose body sku is
     * non-empty opens checkout, and any 200 collapses the sheet.
     */
    private fun quickRechargeCustomer(userKey: String, city: String, cartItem: UpdateCart) {
        viewModel.quickRechargeCustomer(userKey, city, cartItem)
            .observe(this) {

                when (it?.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading)?.visibility =
                            View.GONE
                        if (it?.data?.code() == 400) {
                            requireContext().showLongToast(JSONObject(it.data?.errorBody()?.string()!!).getString("message"))

                        }
                        if (it?.data?.code() == 200) {
                            var cartid: String? = null

                            if (it.data?.body() != null) {
                                // The response is cast to a BagsListtResponse so its sku can be
                                // read; that sku decides whether checkout opens.
                                cartid = (it.data as Response<BagsListtResponse>?)?.body()?.sku
                            }
                            if (cartid!!.count() > 0) {
                                val intent = Intent(requireContext(), CheckOutActivity::class.java)
                                startActivity(intent)

                            }

                            closeBottomSheets()

                        }

                    }
                    Status.ERROR -> {

                    }
                    Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading)?.visibility =
                        View.VISIBLE
                    else -> {}
                }
            }
    }

    /**
     * Guest quick-recharge request, with the same outcome handling as the customer version.
     */
    private fun quickRechargeGuest(cartID: String, city: String, cartItem: UpdateCart) {
        viewModel.quickRechargeGuest(cartID, city, cartItem).observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    requireView().findViewById<LottieAnimationView>(R.id.loading)?.visibility =
                        View.GONE
                    if (it?.data?.code() == 400) {
                        requireContext().showLongToast(
                            JSONObject(it.data?.errorBody()?.string()!!).getString("message")
                        )

                    }
                    if (it?.data?.code() == 200) {
                        var cartid: String? = null

                        if (it.data?.body() != null) {
                            cartid = (it.data as Response<BagsListtResponse>?)?.body()?.sku
                        }
                        if (cartid!!.count() > 0) {
                            val intent = Intent(context, CheckOutActivity::class.java)
                            startActivity(intent)

                        }

                        closeBottomSheets()

                    }

                }
                Status.ERROR -> {

                }
                Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading)?.visibility =
                    View.VISIBLE
                else -> {}
            }
        }
    }

    /**
     * Config Options Item Selected
     * */
    override fun configOptionSelected(
        optionsItem: OptionsItem,
        position: Int,
        selectedKey : String
    ) {

        // The lookup request combines the new choice with the product's defaults: opMap holds only
        // the attribute just changed, confMap every other default. Example: defaults {color=red,
        // size=M} and a pick of size L give opMap {size=L} and confMap {color=red}. Because
        // confMap always comes from the defaults, an earlier pick of another attribute is not
        // carried into this request.
        val confMap = HashMap<String,String>()

        val opMap = HashMap<String,String>()

        // Gson delivers the defaults as a LinkedTreeMap; keys and values must be strings or the
        // casts throw.
        for ((key, value) in defaultConfigOptions as LinkedTreeMap<*,*>) {
            if (key as String != selectedKey) {
                confMap[key] = value as String
            }
        }

        opMap[selectedKey] = optionsItem.value!!

        val opts = Options(opMap, configurableId, confMap)

        val getSkuPojo = GetProductSkuPojo(opts)

        // The SKU lookup goes through the guest endpoint for guests and customers alike.
        viewModel.getGuestSkuValue(getSkuPojo).observe(this,
            Observer { apiResponse ->
                if(apiResponse != null)
                {
                    when (apiResponse.status) {

                        Status.SUCCESS -> {

                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                            // A non-empty SKU string becomes configurableNewSku, which the cart
                            // builders prefer over the parent sku, and then its product detail is
                            // fetched for the price.
                            if(apiResponse.data?.body()!!.isNotEmpty()) {

                                val selectedCity = SharedPrefrenceManager.getSharedPrefInstance()!!.selectedCityValue!!

                                val newSku = apiResponse.data?.body()

                                configurableNewSku = newSku!!

                                getProductDetail(newSku,selectedCity)


                            }

                        }

                        Status.ERROR -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        }

                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                        }




                    }
                }
            })

    }

    /**
     * Fetches detail for the resolved variant SKU and keeps the price of the first returned item
     * in configurabllePrice.
     */
    private fun getProductDetail(sku: String, selectedCity: String) {
        viewModel.getProductDetail(sku,selectedCity).observe(this@FavoritesFragment, Observer { apiResponse ->

            if(apiResponse != null)
            {
                when (apiResponse.status) {

                    Status.SUCCESS -> {


                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                         configurabllePrice = apiResponse.data?.body()!![0].price!!


                    }

                    Status.ERROR -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }

                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }




                }


            }
        })

    }

    /**
     * BottomSheet BuyNow method based on customer and guest
     * */
    fun buyNowAPIBttomSheet(
        product: ProductDetailsResponse
    )
    {
        // Buy now for a ProductDetailsResponse: sku from product_sku, quantity 1 and clearCart
        // true, as in buyNowAPI. It does not call clearBundleList or addBundleList, so the bundle
        // options come from whatever bundelList and option lists were last left in place.
        if(!SharedPrefrenceManager.getSharedPrefInstance()!!.isCustomer) // Guest
        {

            val cartitem = CartItem().apply {
                mSku = product.product_sku
                mQty = 1 // Default value
                mQuoteId = SharedPrefrenceManager.getSharedPrefInstance()!!.guestCartID
            }

            val quoteId = SharedPrefrenceManager.getSharedPrefInstance()!!.guestCartID
            val selectedCity = SharedPrefrenceManager.getSharedPrefInstance()!!.selectedCityValue


            if(isBundle)
            {
                if (bundelList != null)
                {
                    for (i in 0 until bundelList!!.size)
                    {
                        // Same splitting as the other builders: the first option's printed form
                        // split on "=", with qty appended as text.
                        listBundlesOptions = listBundlesOptions+ bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![i]?.qty.toString()

                    }

                    for(i in listBundlesOptions.indices)
                    {
                        if (i % 2 == 0)
                        {
                            option_id = option_id + listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()
                        }
                        else
                        {
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{","").replace("}","")


                        }
                    }


                    // Starts from an empty bundle_options list; the loop below reads it, appends
                    // one map per bundled product and writes the longer list back, so the final
                    // shape matches the other builders.
                    val hashMap =  mutableMapOf(
                        Pair(
                            "extension_attributes", mutableMapOf(
                                Pair("bundle_options",mutableListOf<Map<String,Any>>())
                            )
                        )

                    )

                    for (i  in 0 until bundelList!!.size)
                    {
                        val bundleOptions = mutableMapOf(
                            Pair("option_id", option_id[i]),
                            Pair("option_selections", listOf(option_selections[i])),
                            Pair("option_qty", option_qty[i])
                        )

                        (hashMap["extension_attributes"]!! as MutableMap<String,Any>)["bundle_options"] = (hashMap["extension_attributes"]!! as MutableMap<String,Any>)["bundle_options"] as MutableList<Map<String,Any>> + bundleOptions
                    }

                    cartitem.productOption = hashMap
                }
            }

            // Guest request: the guest cart id serves as quote id and as request id.
            addToCartGuestBuyNow(quoteId, selectedCity, true, UpdateCart(cartitem))


        }
        else // Customer
        {

            // Customer branch: stored user cart id as quote id and a bearer token from the access
            // token, which must be non-null.
            val cartitem = CartItem().apply {
                mSku = product.product_sku
                mQty = 1 // Default value
                mQuoteId = SharedPrefrenceManager.getSharedPrefInstance()!!.userCartID

                }

            val token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance()!!.customerAccessToken!!
            val selectedCity = SharedPrefrenceManager.getSharedPrefInstance()!!.selectedCityValue


            if(isBundle)
            {
                if (bundelList != null)
                {
                    for (i in 0 until bundelList!!.size)
                    {
                        listBundlesOptions = listBundlesOptions+ bundelList!![i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList!![i]?.qty.toString()

                    }

                    for(i in listBundlesOptions.indices)
                    {
                        if (i % 2 == 0)
                        {
                            option_id = option_id + listBundlesOptions[i].toString().replace("{","").replace("}","").toInt()
                        }
                        else
                        {
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{","").replace("}","")


                        }
                    }


                    val hashMap =  mutableMapOf(
                        Pair(
                            "extension_attributes", mutableMapOf(
                                Pair("bundle_options",mutableListOf<Map<String,Any>>())
                            )
                        )

                    )

                    for (i  in 0 until bundelList!!.size)
                    {
                        val bundleOptions = mutableMapOf(
                            Pair("option_id", option_id[i]),
                            Pair("option_selections", listOf(option_selections[i])),
                            Pair("option_qty", option_qty[i])
                        )

                        (hashMap["extension_attributes"]!! as MutableMap<String,Any>)["bundle_options"] = (hashMap["extension_attributes"]!! as MutableMap<String,Any>)["bundle_options"] as MutableList<Map<String,Any>> + bundleOptions
                    }

                    cartitem.productOption = hashMap
                }
            }

            addToCartCustomerBuyNow(token,selectedCity, true, UpdateCart(cartitem))

        }
    }

    /**
     * Back-in-stock popup for a ProductDetailsResponse. It anchors to root_layout_home_fragment
     * and reaches views through view!!, so it needs a created view containing that id.
     */
    internal fun notifyMePopUpBottomSheet(product: ProductDetailsResponse) {
        val inflater: LayoutInflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.activity_notify_me, null)

        // Creating the PopupWindow
        val popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0F
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut

        }
        val preferred = popupView.findViewById<TextView>(R.id.preferred)
        val btn_cancel = popupView.findViewById<Button>(R.id.notify_cancel)
        val close_btn = popupView.findViewById<ImageView>(R.id.x_close)
        val radio_email = popupView.findViewById<RadioButton>(R.id.radio_email)
        val radio_mobile = popupView.findViewById<RadioButton>(R.id.radio_mobile)
        val email_text = popupView.findViewById<LinearLayout>(R.id.email_layout)
        val mobile_layout = popupView.findViewById<LinearLayout>(R.id.mobile_layout)
        val radio_both = popupView.findViewById<RadioButton>(R.id.radio_both)
        val notify_confirm = popupView.findViewById<Button>(R.id.notify_confirm)
        val mobile_text_edit = popupView.findViewById<EditText>(R.id.mobile_text_edit)
        val email_text_edit = popupView.findViewById<EditText>(R.id.email_text_edit)

        radio_email.isChecked = true
        // Each tap flips the shared isClicked flag and, on API 24 and above, swaps the label
        // between a hide text and an all-channels text, in English or the other language by the
        // saved device language. Below API 24 only the flag flips.
        preferred.setOnClickListener {
            isClicked = !isClicked
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (isClicked) {

                    if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                        preferred!!.text = "Hide"
                    } else {
                        preferred!!.text = "يختفي"
                    }

                } else {
                    if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {

                        preferred!!.text = "All preferred channels"
                    } else {
                        preferred!!.text = "جميع القنوات المفضلة"
                    }


                }
            }
        }

        // Set a click listener for the popup window cancel button
        btn_cancel.setOnClickListener {
            // Dismiss the popup window
            popupWindow.dismiss()
        }

        // Set a click listener for the popup window close button
        close_btn.setOnClickListener {
            // Dismiss the popup window
            popupWindow.dismiss()
        }

        // The radio buttons switch which input layout is visible and request focus on it; the
        // EditTexts keep their text while hidden.
        radio_email.setOnClickListener {
            email_text.visibility = View.VISIBLE

            mobile_layout.visibility = View.GONE


            if (email_text != null) {
                email_text.requestFocus()
            }
        }

        radio_mobile.setOnClickListener {
            email_text.visibility = View.GONE
            mobile_layout.visibility = View.VISIBLE
            if (mobile_layout != null) {
                mobile_layout.requestFocus()
            }
        }

        radio_both.setOnClickListener {
            email_text.visibility = View.VISIBLE
            mobile_layout.visibility = View.VISIBLE
            if (email_text != null) {
                email_text.requestFocus()
            }
            if (mobile_layout != null) {
                mobile_layout.requestFocus()
            }
        }


        view!!.findViewById<View>(R.id.bg).visibility = View.VISIBLE

        // Signed-in customers with a stored token get their saved mobile and email filled in.
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer && SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken != null) {
            if (!SharedPrefrenceManager.getSharedPrefInstance().mobile.isNullOrEmpty()) {
                mobile_text_edit.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
            }

            if (!SharedPrefrenceManager.getSharedPrefInstance().userEmail.isNullOrEmpty()) {
                email_text_edit.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
            }
        }

        notify_confirm.setOnClickListener {

            // The request is refused only when both fields are empty.
            if (email_text_edit.text.isNullOrEmpty() && mobile_text_edit.text.isNullOrEmpty()) {

                showShortToast(context!!, "Please enter Email / Mobile")

            } else {
                dataItem.sku = product.product_sku
                // A fresh DataItem replaces the field; email and mobile are then set or blanked,
                // and sku and the saved city, forced non-null, are added.
                dataItem = DataItem()

                if (!email_text_edit.text.isNullOrEmpty()) {
                    dataItem.email = email_text_edit.text.toString()
                } else {
                    dataItem.email = ""
                }

                if (!mobile_text_edit.text.isNullOrEmpty()) {
                    dataItem.mobile = mobile_text_edit.text.toString()
                } else {
                    dataItem.mobile = ""
                }

                dataItem.sku = product.product_sku
                dataItem.city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
                val notifyReqData = NotifyReqData(dataItem)

                // Same token rule as notifyMePopUp: a bearer token for customers, and for guests
                // the guest cart id, forced non-null.
                if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                    notifyMeCall(
                        "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!,
                        notifyReqData
                    )
                } else {
                    notifyMeCall(
                        SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!,
                        notifyReqData
                    )
                }
                // The popup closes as soon as the request starts.
                popupWindow.dismiss()
            }

        }
        TransitionManager.beginDelayedTransition(
            view!!.findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment)
        )


        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(
            view!!.findViewById<CoordinatorLayout>(R.id.root_layout_home_fragment),
            Gravity.CENTER,
            0,
            0
        )
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                view!!.findViewById<View>(R.id.bg).visibility = View.GONE

            }
        })

    }

    /**
     * Preorder confirmation for a ProductDetailsResponse, anchored to root_layout. Guests get a
     * login toast; customers get a one-unit item with product_sku and any bundle options, sent to
     * the customer buy-now endpoint with clearCart true, which opens checkout on success.
     */
    internal fun preorderPopUpBottomSheet(product: ProductDetailsResponse) {
        val inflater: LayoutInflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.activity_preorder_notification, null)

        // Creating the PopupWindow
        val popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0F
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut

        }
        val preorder_popup = popupView.findViewById<TextView>(R.id.preorder_popup)

        val btn_cancel = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val btn_addtocart = popupView.findViewById<Button>(R.id.notify_addtocart)

        // Same label toggle as in notifyMePopUpBottomSheet, sharing the isClicked flag with it.
        preorder_popup.setOnClickListener {
            isClicked = !isClicked
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (isClicked) {

                    if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                        preorder_popup!!.text = "Hide"
                    } else {
                        preorder_popup!!.text = "يختفي"
                    }

                } else {
                    if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {

                        preorder_popup!!.text = "All preferred channels"
                    } else {
                        preorder_popup!!.text = "جميع القنوات المفضلة"
                    }


                }
            }
        }
        view!!.findViewById<View>(R.id.bg).visibility = View.VISIBLE


        // Set a click listener for the popup window cancel button
        btn_cancel.setOnClickListener {
            // Dismiss the popup window
            popupWindow.dismiss()
        }


        // This listener sends the request but does not dismiss the popup; cancel closes it.
        btn_addtocart.setOnClickListener {

            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {

                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {

                    Toast.makeText(context, "Please login", Toast.LENGTH_LONG).show()
                } else {

                    Toast.makeText(context, "الرجاء تسجيل الدخول", Toast.LENGTH_LONG).show()
                }
            } else {


                val cartItem = CartItem()

                cartItem.mSku = product.product_sku
                cartItem.mQty = 1
                cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID


                val userAccessToken =
                    "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!

                val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                // Bundle options are built from the current bundle state; nothing here rebuilds it
                // from the product first.
                if (isBundle && bundelList != null) {
                    var i = 0
                    // Index loop over the bundled products; here the first option is forced
                    // non-null with !! rather than reached through safe calls.
                    while (i < bundelList!!.size) {
                        listBundlesOptions =
                            listBundlesOptions + bundelList!![i].options!![0]!!.toString()
                                .split("=").toTypedArray()
                        option_qty = option_qty + bundelList!![i].qty.toString()
                        i++
                    }

                    // Options alternate between option id (even index) and selection (odd index)
                    for (i in listBundlesOptions.indices) {
                        if (i % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[i].toString()
                                    .replace("{", "").replace("}", "")
                        } else {
                            option_id = option_id + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "").toInt()
                        }
                    }
                    // bundle_options wraps the list and extension_attributes wraps that map,
                    // giving the same nesting as the other builders despite the names.
                    val bundle_options: MutableMap<String, Any> = mutableMapOf()
                    val extension_attributes: MutableMap<String, Any> = mutableMapOf()
                    var final_json_array = listOf<Any>()
                    for (i in bundelList!!.indices) {
                        final_json_array = final_json_array + mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    }
                    bundle_options["bundle_options"] = final_json_array
                    extension_attributes["extension_attributes"] = bundle_options
                    cartItem.productOption = extension_attributes
                }
                // Sent with clearCart true through addToCartCustomerBuyNow, so success opens
                // checkout and collapses the sheet.
                addToCartCustomerBuyNow(userAccessToken, city, true, UpdateCart(cartItem))


            }

        }

        popupWindow.dismiss()


        TransitionManager.beginDelayedTransition(view!!.findViewById<CoordinatorLayout>(R.id.root_layout))


        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(view!!.findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                view!!.findViewById<View>(R.id.bg).visibility = View.GONE

            }
        })
    }

    /**
     * Adds a prepared cart item through the customer or guest endpoint, chosen by the saved
     * customer flag; token has to be a bearer token for customers and the guest cart id for
     * guests. A 200 shows a success toast in the saved language and collapses the sheet; ERROR
     * only hides the loading view.
     */
    internal fun addSimProductItemToCustomerCart(
        token: String, city: String, cartItem: UpdateCart
    ) {
        if (sharedPrefInstance.isCustomer) {
            viewModel.addSimProductItemToCustomerCart(token, city, cartItem).observe(this,
                Observer<Resource<Response<BagsListtResponse>>> { t -> if (t != null) when (t.status) { Status.SUCCESS -> { view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    val bagsListtResponse = t.data
                    if (bagsListtResponse?.code() == 200){
                        if (SharedPrefrenceManager.sharedPrefInstance.getDeviceLanguage().equals(
                                LANGUAGE.EN.savedName
                            )
                        ) {
                            Toast.makeText(context!!,"Item added to your Cart Successfully",Toast.LENGTH_LONG).show()
                        }else{
                            Toast.makeText(context!!,"تم اضافة المنتج للسلة بنجاح",Toast.LENGTH_LONG).show()
                        }
                        closeBottomSheets()
                    }
                }
                    Status.ERROR -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE }
                    Status.LOADING -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE}
                }
            })
        }else{
            viewModel.addSimProductItemToGuestCart(token, city, cartItem).observe(this,
                Observer<Resource<Response<BagsListtResponse>>> { t -> if (t != null) when (t.status) { Status.SUCCESS -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    val bagsListtResponse = t.data
                    if (bagsListtResponse?.code() == 200){
                        if (SharedPrefrenceManager.sharedPrefInstance.getDeviceLanguage().equals(
                                LANGUAGE.EN.savedName
                            )
                        ) {
                            // The guest toast takes its context from imgBannerView, so that view
                            // has to exist in the current view tree.
                            Toast.makeText(view!!.findViewById<ImageView>(R.id.imgBannerView).context,"Item added to your Cart Successfully",Toast.LENGTH_LONG).show()
                        }else{
                            Toast.makeText(view!!.findViewById<ImageView>(R.id.imgBannerView).context,"تم اضافة المنتج للسلة بنجاح",Toast.LENGTH_LONG).show()
                        }
                        closeBottomSheets()
                    }
                }
                    Status.ERROR -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE }
                    Status.LOADING -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE}
                }
            })
        }
    }

    /**
     * Adds a ProductDetailsResponse to the cart through FavoritesViewModel, with bundle options
     * built from the current bundle state; it does not rebuild that state from the product first.
     */
    internal fun addToCartApiForBottomSheet(product: ProductDetailsResponse) {
        if (sharedPrefInstance.isCustomer) {
            val token = "bearer " + sharedPrefInstance.customerAccessToken!!
            val city = sharedPrefInstance.selectedCityValue

            val customCartItem = CartItem()
            customCartItem.MSku = product.product_sku
            customCartItem.MQty = 1
            customCartItem.MQuoteId = sharedPrefInstance.userCartID
            if (isBundle) {
                if (bundelList != null) {
                    for (i in 0 until bundelList.size) {
                        listBundlesOptions = listBundlesOptions +
                                bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList[i]?.qty.toString()
                    }
                    for (i in 0 until listBundlesOptions.size) {
                        // A remainder of 1 marks an odd position, which is a selection; 0 marks an
                        // even position, which is an option id.
                        val duplicate = (i % 2).toLong()
                        if (duplicate != 0L) {
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            option_id = option_id + listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                        }
                    }
                    val extensionAttributes = LinkedHashMap<String, Any>()
                    val extension_attributes = LinkedHashMap<String, Any>()
                    var arrayList: List<Any?> = java.util.ArrayList()

                    for (i in bundelList.indices) {
                        val data = mutableMapOf(
                                "option_id" to option_id[i],
                                "option_selections" to listOf(option_selections[i]),
                                "option_qty" to option_qty[i]
                        )
                        arrayList = arrayList + data
                    }
                    extension_attributes["bundle_options"] = arrayList
                    extensionAttributes["extension_attributes"] = extension_attributes
                    customCartItem.productOption = extensionAttributes
                }
            }


                // Observed on the activity's lifecycle. The status switch only toggles the loading
                // view; the 200 check after it runs for every emission, so the toast and the sheet
                // collapse follow whichever emission carries a 200 response.
                viewModel.addToCartCustomer(token, city, UpdateCart(customCartItem)).observe(activity!!, Observer<Resource<Response<BagsListtResponse>>> { t ->
                    when (t!!.status) {
                        Status.SUCCESS -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE }
                        Status.ERROR -> { view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE }
                        Status.LOADING -> { view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE }}
                    val bagsListtResponse = t.data
                    if (bagsListtResponse?.code() == 200){
                        if (SharedPrefrenceManager.sharedPrefInstance.getDeviceLanguage().equals(
                                LANGUAGE.EN.savedName
                            )
                        ) {
                            Toast.makeText(context!!,"Item added to your Cart Successfully",Toast.LENGTH_LONG).show()
                        }else{
                            Toast.makeText(context!!,"تم اضافة المنتج للسلة بنجاح",Toast.LENGTH_LONG).show()
                        }
                        closeBottomSheets()
                    }
                })
        } else {

            val customCartItem = CartItem()
            customCartItem.MSku = product.product_sku
            customCartItem.MQty = 1
            customCartItem.MQuoteId = sharedPrefInstance.guestCartID

            // Guest branch: the guest cart id is both the quote id and the id passed to the
            // request.
            val guestCartID = sharedPrefInstance.guestCartID
            val city = sharedPrefInstance.selectedCityValue

            if (isBundle) {
                if (bundelList != null) {
                    for (i in 0 until bundelList.size) {
                        listBundlesOptions = listBundlesOptions + bundelList[i]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                        option_qty = option_qty + bundelList[i]?.qty.toString()
                    }
                    for (i in 0 until listBundlesOptions.size) {
                        val duplicate = (i % 2).toLong()
                        if (duplicate != 0L) {
                            option_selections = option_selections + listBundlesOptions[i].toString().replace("{", "").replace("}", "")
                        } else {
                            option_id = option_id + listBundlesOptions[i].toString().replace("{", "").replace("}", "").toInt()
                        }
                    }
                    val extensionAttributes = LinkedHashMap<String, Any>()
                    val extension_attributes = LinkedHashMap<String, Any>()
                    var arrayList: List<Any?> = java.util.ArrayList()

                    for (i in bundelList.indices) {
                        val data = mutableMapOf("option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                        arrayList = arrayList + data
                    }
                    extension_attributes["bundle_options"] = arrayList
                    extensionAttributes["extension_attributes"] = extension_attributes
                    customCartItem.productOption = extensionAttributes
                }
            }

            // Same handling as the customer branch, except that the success toast takes its
            // context from imgBannerView.
            viewModel.addToCartGuest(guestCartID, city, UpdateCart(customCartItem)).observe(
                activity!!, Observer<Resource<Response<BagsListtResponse>>> { t ->
                    when (t!!.status) {
                        Status.SUCCESS -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE}
                        Status.ERROR -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE}
                        Status.LOADING -> {view!!.findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE}}
                    val bagsListtResponse = t.data
                    if (bagsListtResponse?.code() == 200) {
                        if (SharedPrefrenceManager.sharedPrefInstance.getDeviceLanguage().equals(
                                LANGUAGE.EN.savedName
                            )
                        ) {
                            Toast.makeText(view!!.findViewById<ImageView>(R.id.imgBannerView).context,"Item added to your Cart Successfully",Toast.LENGTH_LONG).show()
                        }else{
                            Toast.makeText(view!!.findViewById<ImageView>(R.id.imgBannerView).context,"تم اضافة المنتج للسلة بنجاح",Toast.LENGTH_LONG).show()
                        }
                        closeBottomSheets()
                    }

                })
        }
    }
}
