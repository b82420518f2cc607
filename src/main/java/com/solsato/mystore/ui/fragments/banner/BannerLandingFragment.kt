/*
 * Shows a banner's landing page: it reads a banner slug from the fragment arguments, fetches that
 * banner's image and product list through HomeViewModel, and fills a two-column product grid. Taps
 * on product cards come back through HomeProductsAdapter.ProductClickListener and lead into
 * add-to-cart, buy-now, quick-recharge, pre-order, notify-me and wishlist flows, which build
 * CartItem, NotifyReqData or wishlist requests and observe LiveData results that show or hide the
 * Lottie loader. Products with config options open a bottom sheet; picks from ConfigOptionsAdapter
 * resolve a variant SKU, whose details then rebind the sheet's buttons. Bundle data lives in
 * shared fields (bundelList, isBundle and the option_* lists) that addBundleList fills and
 * clearBundleList empties, and the cart builders read them. Guests are identified by the stored
 * guest cart ID and customers by "bearer " plus their access token, both read from
 * SharedPrefrenceManager.
 */
package com.solsato.mystore.ui.fragments.banner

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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.internal.LinkedTreeMap
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.Options
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.accountsettings.PersonalInfoViewModel
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.glide.GlideApp
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import com.solsato.mystore.utils.helper.showShortToast

import org.json.JSONObject

/**
 * Registered as the listener of both the grid adapter and the config-options adapter, so product
 * actions from the grid and option picks from the bottom sheet both arrive in this class.
 */
class BannerLandingFragment : Fragment(), HomeProductsAdapter.ProductClickListener,
    ConfigOptionsAdapter.ConfigSelectedListener {

    /**
     * Slug from the "bannerItemSlug" argument with every ".html" removed; set in onCreateView and
     * set again each time the fragment stops being hidden.
     */
    private var bannerItemSlug: String? = null
    /**
     * Created in onCreateView with an empty list, before any request result can reach
     * showProducts.
     */
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    /**
     * Created in setupViewModel; every request in this class goes through it, so it must exist
     * before any product callback fires.
     */
    private lateinit var viewModel: HomeViewModel
    /**
     * Created in initPersonalViewModel from the same factory as viewModel.
     */
    private lateinit var viewModelpersonal: PersonalInfoViewModel
    /**
     * Banner products collected across pages; emptied only when viewModel.pageNo is 1, and then
     * passed whole to the adapter.
     */
    private var products = ArrayList<Product>()
    /**
     * Set in setupView; its state callback also drives the bg_landing overlay.
     */
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    /**
     * Filled by openConfigBottomSheet with the tapped product's options; its picks come back
     * through configOptionSelected.
     */
    lateinit var configOptionsAdapter: ConfigOptionsAdapter
    /**
     * True only while bundelList holds a product's bundled items; each cart builder checks it
     * before adding bundle_options to the CartItem.
     */
    var isBundle = false
    /**
     * Set from product.configurable_id in openConfigBottomSheet and sent inside Options by
     * configOptionSelected to resolve a variant SKU.
     */
    var configurableId = ""
    /**
     * Default option map of the product shown in the sheet; configOptionSelected casts it to
     * LinkedTreeMap<String, String>, so it must hold that Gson map type and must be set before any
     * option is picked.
     */
    lateinit var defaultConfigOptions: Any
    /**
     * Last notify-me payload; each confirmed notify popup replaces it with a new DataItem.
     */
    var dataItem= DataItem()
    /**
     * Bundled items of the product currently being handled, copied in by addBundleList.
     */
    var bundelList= ArrayList<BundledProduct>()
    /**
     * Halves of each bundled item's first option string after splitting on "="; even indexes hold
     * option ids and odd indexes hold selections, braces still attached.
     */
    var listBundlesOptions = listOf<Any>()
    /**
     * Each bundled item's qty as a string, in bundelList order; it grows with += and only
     * clearBundleList empties it.
     */
    var option_qty = listOf<Any>()
    /**
     * Option ids parsed to Int from the even entries of listBundlesOptions, one per bundled item,
     * in the same order as option_qty.
     */
    var option_id = listOf<Any>()
    /**
     * Selection values from the odd entries of listBundlesOptions, in bundled-item order; paired
     * with option_id by index.
     */
    var option_selections = listOf<Any>()
    /**
     * Holds the SKU returned for the latest option pick in configOptionSelected.
     */
    var configurableNewSku= ""



    /**
     * Needs a "bannerItemSlug" string in the arguments: the !! throws if the arguments or that key
     * are missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_landing_page, container, false)
        val bundle = arguments
        bannerItemSlug = bundle?.getString("bannerItemSlug")!!

        // For example "summer-deals.html" becomes "summer-deals"; replace drops every ".html" in
        // the slug, not just a trailing one.
        bannerItemSlug=bannerItemSlug!!.replace(".html","")

        // Starts empty; getBannerProductDetails fills it through showProducts once the banner
        // request succeeds.
        homeProductsAdapter =
            HomeProductsAdapter(
                requireContext(),
                ArrayList(),
                this
            )
      // Two columns that scroll vertically.
      view.findViewById<RecyclerView>(R.id.lstProducts).layoutManager =
            GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
      // The grid's content grows as pages arrive, so its size is not fixed.
      view.findViewById<RecyclerView>(R.id.lstProducts).setHasFixedSize(false)
      view.findViewById<RecyclerView>(R.id.lstProducts).adapter =
            homeProductsAdapter
        return view
    }

    /**
     * Passes the whole accumulated list to the adapter and then redraws every item.
     */
    private fun showProducts(products: List<Product>) {
        homeProductsAdapter.addProductsList(products)
        homeProductsAdapter.notifyDataSetChanged()

    }
    /**
     * setupViewModel starts the banner request, so it needs bannerItemSlug from onCreateView;
     * setupView must also run before any card is tapped, because it sets bottomSheetConfigOptions
     * and configOptionsAdapter, which the product callbacks use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel(view)
        initPersonalViewModel()
        setupView(view)
    }

    /**
     * Wires up the config-options bottom sheet, its dimming overlay bg_landing, the close control
     * and the option list.
     */
    private fun setupView(view: View) {
        bottomSheetConfigOptions =
            BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.bottomSheetConfigoptions))

        bottomSheetConfigOptions.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // When the sheet comes to rest collapsed, the overlay is hidden; other resting states
            // leave it as it is.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    requireView().findViewById<View>(R.id.bg_landing).visibility = View.GONE
                }
            }

            // While the sheet moves, the overlay fades with it: slideOffset 0 at collapsed gives
            // alpha 0, 0.5 halfway gives half opacity, and 1 at expanded gives full opacity.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

                requireView().findViewById<View>(R.id.bg_landing).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.bg_landing).alpha = slideOffset

            }

        })
        // Tapping the dimmed area outside the sheet collapses the sheet.
        requireView().findViewById<View>(R.id.bg_landing).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                closeBottomSheets()
            }
        })
        // The close text in the sheet collapses it the same way as a tap on the overlay.
        requireView().findViewById<TextView>(R.id.close_config)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    closeBottomSheets()
                }
            })
        // Options are listed vertically in a list whose size does not depend on its content.
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).setHasFixedSize(true)
        // Starts with no options; openConfigBottomSheet supplies the tapped product's options and
        // its defaults.
        configOptionsAdapter = ConfigOptionsAdapter(requireContext(), ArrayList(), this)
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).adapter =
            configOptionsAdapter



    }



    /**
     * Collapses the config sheet; the callback set in setupView then hides bg_landing when the
     * sheet settles. The cart calls use it after a successful add.
     */
    fun closeBottomSheets() {

        if (bottomSheetConfigOptions != null) {
            bottomSheetConfigOptions.state = BottomSheetBehavior.STATE_COLLAPSED
        }

    }
    /**
     * Fills only when the list is empty, so callers run clearBundleList first or the previous
     * product's bundle stays. isBundle is set to true here and reset by clearBundleList.
     */
    private fun addBundleList(product: Product) {
        // A product with null or empty bundled_products leaves both bundelList and isBundle
        // unchanged.
        if ((product.bundled_products != null && product.bundled_products!!.isNotEmpty()) && bundelList.isEmpty()) {

            bundelList.addAll(product.bundled_products!!)
            isBundle = true
        }

    }
    /**
     * Acts only when bundelList has items: it empties the list, sets isBundle false and replaces
     * the four option lists with empty ones. The cart builders read those lists from index 0, so
     * they count on this reset having run.
     */
    fun clearBundleList() {
        if (bundelList.isNotEmpty()) {
            bundelList.clear()
            isBundle = false
            listBundlesOptions= listOf()
            option_qty= listOf()
            option_id= listOf()
            option_selections= listOf()
        }

    }


    /**
     * Loads details for the SKU passed as the first argument and rebinds the sheet's add/buy,
     * notify-me and pre-order buttons so they act on the first ProductDetailsResponse. With a null
     * or empty body the listeners set in openConfigBottomSheet stay in place.
     */
    private fun getProductDetail(quoteId: String, city: String) {
        viewModel.getProductDetail(quoteId, city).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                        // Only the first element of the body is used.
                        val productDetails = resource.data?.body()?.get(0)
                        if (productDetails != null) {
                            // Bottom sheet buttons now act on the variant picked in the config options
                            requireView().findViewById<Button>(R.id.btnAddCart).setOnClickListener {
                                // The button's label picks the action, so the setText in
                                // openConfigBottomSheet decides here between add-to-cart and
                                // buy-now.
                                if (requireView().findViewById<Button>(R.id.btnAddCart).text == getString(R.string.add_to_cart)) {
                                    addToCartApiForBottomSheet(productDetails)
                                } else {
                                    buyNowAPIBttomSheet(productDetails)
                                }
                            }
                            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener {
                                notifyMePopUpBottomSheet(productDetails)
                            }
                            requireView().findViewById<Button>(R.id.btnpreOrderBottom).setOnClickListener {
                                preorderPopUpBottomSheet(productDetails)
                            }
                        }
                    }
                    // Loading shows the Lottie loader; success and error both hide it again.
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                    }
                }
            }
        })

    }

    /**
     * Builds HomeViewModel and at once requests the banner, so bannerItemSlug must already be set.
     * Customers send "bearer " plus their access token, and guests send the guest cart ID in the
     * same parameter.
     */
    private fun setupViewModel(view: View) {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(HomeViewModel::class.java)
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer){
            getBannerProductDetails(bannerItemSlug!!,"bearer "+SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)
        }else{
            getBannerProductDetails(bannerItemSlug!!,SharedPrefrenceManager.getSharedPrefInstance().guestCartID)
        }

    }

    /**
     * Creates PersonalInfoViewModel through the same ViewModelFactory and ApiHelper as viewModel.
     */
    private fun initPersonalViewModel(){
        viewModelpersonal = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(PersonalInfoViewModel::class.java)
    }



    /**
     * Confirmation popup for pre-ordering the variant in productDetails. On confirm, a guest gets
     * a login toast and a customer gets a one-unit CartItem sent through addToCartCustomerBuyNow
     * with clear set to true; the popup closes in both cases.
     */
    internal fun preorderPopUpBottomSheet(productDetails: ProductDetailsResponse){
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_preorder_notification, null)
        val mPopupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Set an elevation value for popup window
        // Call requires API level 21
        if (Build.VERSION.SDK_INT >= 21) {
            mPopupWindow.elevation = 10.0F
        }
        // Slide transitions on PopupWindow need API 23 (M): the popup comes in from the top and
        // leaves toward the end edge, and older devices show and hide it without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            mPopupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            mPopupWindow.exitTransition = slideOut
        }
        // Get the widgets reference from custom view
        val tvText = popupView.findViewById<TextView>(R.id.preorder_popup)
        val btnCancel = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val btnConfirm = popupView.findViewById<Button>(R.id.notify_addtocart)
        // An empty click handler makes the text clickable, so taps on it are consumed and do
        // nothing.
        tvText.setOnClickListener { }
        // Dims the screen behind the popup; the dismiss listener set at the end hides bg_landing
        // again.
        requireView().findViewById<View>(R.id.bg_landing).visibility = View.VISIBLE
        btnCancel.setOnClickListener {
            // Dismiss the popup window
            mPopupWindow.dismiss()
        }
        btnConfirm.setOnClickListener {
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                // The message follows the stored device language: English when it equals
                // LANGUAGE.EN.savedName, the other message for any other value.
                if(SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage.equals(LANGUAGE.EN.savedName)){
                    Toast.makeText(context, "Please login", Toast.LENGTH_LONG).show()
                }else{
                    Toast.makeText(context, "الرجاء تسجيل الدخول", Toast.LENGTH_LONG).show()
                }
            }
            else{
                val cartItem=CartItem()
                // Uses product_sku of the variant's detail response, not the sku of the grid
                // Product.
                cartItem.mSku= productDetails.product_sku
                cartItem.mQty=1
                // Customers add to their own cart, whose ID is stored as userCartID.
                cartItem.mQuoteId=SharedPrefrenceManager.getSharedPrefInstance().userCartID
                // The !! throws if no access token is stored, even when isCustomer is true.
                val authToken= "bearer "+SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                val city=SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                // Builds bundle_options from the bundled items. If two items have first options
                // that print as "{5=7}" and "{6=9}", with qty 1 and 2, the split gives
                // listBundlesOptions ["{5", "7}", "{6", "9}"]; after the braces are removed the
                // even indexes give option_id [5, 6], the odd ones give option_selections ["7",
                // "9"], and option_qty is ["1", "2"].
                if (isBundle && bundelList != null) {
                    // The final nesting is product_option, then extension_attributes, then
                    // bundle_options, which is a list with one map per bundled item.
                    var productOption = LinkedHashMap<String, Any>()
                    var extensionAttribute = LinkedHashMap<String, Any>()
                    // Each item adds only its first option; a null options list makes listtest
                    // null, so the !! throws.
                    for (i in 0..bundelList.size - 1) {
                        val test = bundelList.get(i)
                        val listtest =
                            test.options?.get(0)?.toString()?.split("=")?.toTypedArray()
                                ?.toList()
                        // += on a read-only List var builds a new list and assigns it back to the
                        // field each time.
                        listBundlesOptions += listtest!!
                        option_qty += test.qty.toString()
                    }
                    // Assumes each split gave exactly two parts; a value holding a second "=" adds
                    // a third part and shifts the even/odd pairing for every later entry.
                    for (i in 0..listBundlesOptions.size - 1) {
                        val sum = listBundlesOptions.get(i).toString()
                            .replace("{", "").replace("}", "")

                        if (i % 2 != 0) {
                            option_selections += sum
                        } else {
                            // toInt throws NumberFormatException when the id half is not a whole
                            // number.
                            option_id += sum.toInt()
                        }
                    }
                    var option_values:List<Any> = ArrayList()
                    // Reads option_id, option_selections and option_qty from index 0, one entry
                    // per bundled item, so entries already in those lists from an earlier call
                    // would be sent instead of the new ones.
                    for (i in 0..bundelList.size - 1) {
                        option_values += mutableMapOf<String, Any>(
                            "option_id" to option_id.get(i),
                            "option_selections" to listOf(option_selections.get(i)),
                            "option_qty" to option_qty.get(i)
                        )
                    }
                    // Each entry looks like {option_id: 5, option_selections: ["7"], option_qty:
                    // "1"}, with the selection wrapped in a one-element list.
                    extensionAttribute["bundle_options"] = option_values
                    productOption["extension_attributes"] = extensionAttribute
                    cartItem.productOption = productOption
                }

                // Passes true as clear, as the other buy-now paths do.
                addToCartCustomerBuyNow(
                    authToken, city, true,
                    UpdateCart(cartItem)
                )
            }
            // This sits outside the customer branch, so a guest's tap also closes the popup after
            // the login toast.
            mPopupWindow.dismiss()

        }

        // A window that is not yet showing has nothing to dismiss, so this call has no visible
        // effect before showAtLocation.
        mPopupWindow.dismiss()
        // Get the root layout, useful to display popup window
        val rootLayout = requireView().findViewById<CoordinatorLayout>(R.id.root_layout)
        // Finally, show the popup window on app
        TransitionManager.beginDelayedTransition(rootLayout)
        // Focusable lets the popup take key events and keyboard input; update() applies the
        // changed flag.
        mPopupWindow.isFocusable = true
        mPopupWindow.update()
        // Centred over the root layout with no offset.
        mPopupWindow.showAtLocation(
            rootLayout, // Location to display popup window
            Gravity.CENTER, // Exact position of layout to display popup
            0, // X offset
            0 // Y offset
        )
        // Registered after showing, and it covers every way the popup closes, so the overlay
        // always clears on dismissal.
        mPopupWindow.setOnDismissListener {
            requireView().findViewById<View>(R.id.bg_landing).visibility =
                View.GONE
        }
    }



    /**
     * Requests the banner for bannerItem and reads only the first element of the response body:
     * its main_image fills the header image, and its items extend the product grid.
     */
    private fun getBannerProductDetails(bannerItem: String, token:String) {
        viewModel.getBannerProductDetails(bannerItem,token).observe(this, Observer {
            it.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                        val imgsrc=resource.data?.body()?.get(0)?.main_image

                        // Glide is skipped when the image URL is null or empty, and context?.let
                        // skips it when the fragment is detached.
                        if (!TextUtils.isEmpty(imgsrc)){
                            context?.let {
                                GlideApp.with(it).load(resource.data?.body()?.get(0)?.main_image).into(requireView().findViewById<ImageView>(R.id.imgBannerView))
                            }

                        }


                        // The !! throws when the first element or its items are null; an empty
                        // items list leaves the grid as it is.
                        if (resource.data?.body()?.get(0)?.items!!.isNotEmpty()){
                            // Page 1 replaces what was shown, and later pages append. For example,
                            // 10 items on page 1 and then 8 on page 2 leave 18 in products.
                            if (viewModel.pageNo == 1) {
                                products.clear()
                            }
                            products.addAll(resource.data?.body()?.get(0)?.items!!)

                            showProducts(products)
                        }
                    }


                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Config products open the sheet in add-to-cart mode, and the others go straight to
     * addtoCartAPI. The clear and refill here happen again inside both callees in the same way.
     */
    override fun addToCartProds(product: Product, position: Int) {

        clearBundleList()
        addBundleList(product)



        // A non-null, non-empty config_options list is what opens the sheet.
        if (product.config_options != null && !product.config_options.isNullOrEmpty()) {

            openConfigBottomSheet(true, product, position)

        }
        else {


            addtoCartAPI(product)

        }
    }

    /**
     * When the fragment is shown again, it reads the slug again and requests the banner with the
     * same customer or guest choice as setupViewModel. Each request adds another observer owned by
     * the fragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            val bundle = arguments
            bannerItemSlug = bundle?.getString("bannerItemSlug")!!

            bannerItemSlug=bannerItemSlug!!.replace(".html","")
            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer){
                getBannerProductDetails(bannerItemSlug!!,"bearer "+SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)

            }else{
                getBannerProductDetails(bannerItemSlug!!,SharedPrefrenceManager.getSharedPrefInstance().guestCartID)
            }
        }



    }



    /**
     * Config products open the sheet in buy-now mode. The others go straight to buyNowAPI when
     * cartCount is 0 or less, and through a confirmation popup when the cart already holds items.
     */
    override fun buyNowProds(product: Product, position: Int) {
        if (product.config_options != null && !product.config_options.isNullOrEmpty()) {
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
     * Asks for confirmation before buy-now, using the pre-order notification layout: confirm runs
     * buyNowAPI and closes the popup, and cancel only closes it.
     */
    private fun buyNowPopUp(product: Product, position: Int){
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_preorder_notification, null)
        val mPopupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Set an elevation value for popup window
        // Call requires API level 21
        if (Build.VERSION.SDK_INT >= 21) {
            mPopupWindow.elevation = 10.0F
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            mPopupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            mPopupWindow.exitTransition = slideOut
        }
        // Get the widgets reference from custom view
        val tvText = popupView.findViewById<TextView>(R.id.preorder_popup)
        val btnCancel = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val btnConfirm = popupView.findViewById<Button>(R.id.notify_addtocart)
        tvText.setOnClickListener { }

        // Set a click listener for popup's button widget
        btnCancel.setOnClickListener {
            // Dismiss the popup window
            mPopupWindow.dismiss()
        }
        // Dims the screen behind the popup; the dismiss listener below clears it again.
        requireView().findViewById<View>(R.id.bg_landing).visibility = View.VISIBLE
        // Closes the popup right after starting the buy-now request; the request's result is
        // handled by the observer in the buy-now call.
        btnConfirm.setOnClickListener {
            buyNowAPI(product, position)
            mPopupWindow.dismiss()

        }

        mPopupWindow.dismiss()

        // Get the root layout, useful to display popup window
        val rootLayout = requireView().findViewById<CoordinatorLayout>(R.id.root_layout_landing_fragment)
        // Finally, show the popup window on app
        TransitionManager.beginDelayedTransition(rootLayout)
        // Focusable so the popup receives key events; update() applies the flag before it is
        // shown.
        mPopupWindow.isFocusable = true
        mPopupWindow.update()
        mPopupWindow.showAtLocation(
            rootLayout, // Location to display popup window
            Gravity.CENTER, // Exact position of layout to display popup
            0, // X offset
            0 // Y offset
        )
        // Hides the overlay on every kind of dismissal, whether by cancel, confirm or otherwise.
        mPopupWindow.setOnDismissListener(PopupWindow.OnDismissListener {
            requireView().findViewById<View>(R.id.bg_landing).visibility =
                View.GONE
        })
    }

    /**
     * Acts only on products without config options, so a quick-recharge tap on a configurable
     * product does nothing. With items already in the cart the user first chooses in
     * quickchargepopup; with an empty cart quickRechargeAPI runs at once.
     */
    override fun quickRecharge(product: Product, position: Int) {
        if (!(product.config_options != null && !product.config_options.isNullOrEmpty())) {
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                quickchargepopup(product)
            } else {
                quickRechargeAPI(product)
            }
        }
    }

    /**
     * Gives two choices when the cart already holds items: add the product to the existing cart
     * through addtoCartAPI, or go on the quick-recharge checkout path through quickRechargeAPI.
     * The close icon only dismisses.
     */
    private fun quickchargepopup(product: Product){
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_quickcharge_notification, null)
        val mPopupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Set an elevation value for popup window
        // Call requires API level 21
        if (Build.VERSION.SDK_INT >= 21) {
            mPopupWindow.elevation = 10.0F
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            mPopupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            mPopupWindow.exitTransition = slideOut
        }

        // Get the widgets reference from custom view
        val closeButton = popupView.findViewById<ImageView>(R.id.x_close_quick)
        val addbtn = popupView.findViewById<Button>(R.id.quick_addtocart)
        val Confirmbtn = popupView.findViewById<Button>(R.id.quick_checkout)

        // Set a click listener for popup's button widget
        closeButton.setOnClickListener {
            // Dismiss the popup window
            mPopupWindow.dismiss()
        }
        // The checkout choice runs quickRechargeAPI, which opens CheckOutActivity on success.
        Confirmbtn.setOnClickListener {
            quickRechargeAPI(product)
            mPopupWindow.dismiss()
        }


        // The add choice only adds the product to the cart and does not open checkout.
        addbtn.setOnClickListener {
            addtoCartAPI(product)
            mPopupWindow.dismiss()
        }
        // Dims the screen behind the popup until the dismiss listener clears it.
        requireView().findViewById<View>(R.id.bg_landing).visibility = View.VISIBLE
        mPopupWindow.dismiss()

        // Get the root layout, useful to display popup window
        val rootLayout = requireView().findViewById<CoordinatorLayout>(R.id.root_layout_landing_fragment)
        // Finally, show the popup window on app
        TransitionManager.beginDelayedTransition(rootLayout)
        // Focusable so the popup receives key events; update() applies the flag.
        mPopupWindow.isFocusable = true
        mPopupWindow.update()
        mPopupWindow.showAtLocation(
            rootLayout, // Location to display popup window
            Gravity.CENTER, // Exact position of layout to display popup
            0, // X offset
            0 // Y offset
        )
        // Clears the overlay whichever control closed the popup.
        mPopupWindow.setOnDismissListener {
            requireView().findViewById<View>(R.id.bg_landing).visibility =
                View.GONE
        }
    }


    /**
     * Refreshes the bundle state for this product before building the request.
     */
    private fun quickRechargeAPI(product: Product) {
        // Every branch below reads bundelList and isBundle, so these two calls must come before
        // the guest/customer split.
        clearBundleList()
        addBundleList(product)
        // Guests send the item to their guest cart through quickRechargeGuest; customers use
        // userCartID and a bearer token through quickRechargeCustomer.
        val isLogin = SharedPrefrenceManager.getSharedPrefInstance().isCustomer
        if (!isLogin) {
            var cartItem = CartItem()

            cartItem.mSku = product.sku
            cartItem.mQty = 1
            // For guests the guest cart ID is both the quote ID inside the item and the first
            // argument of the request.
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

            val guestQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // Same bundle_options construction as in preorderPopUpBottomSheet, filled from the
            // bundle state just refreshed.
            if (isBundle && bundelList != null) {

                var productOption = LinkedHashMap<String, Any>()
                var extensionAttribute = LinkedHashMap<String, Any>()
                for (i in 0..bundelList.size - 1) {
                    val test = bundelList.get(i)
                    val listtest =
                        test.options?.get(0)?.toString()?.split("=")?.toTypedArray()?.toList()
                    listBundlesOptions += listtest!!
                    option_qty += test.qty.toString()
                }
                for (i in 0..listBundlesOptions.size - 1) {
                    val sum = listBundlesOptions.get(i).toString()
                        .replace("{", "").replace("}", "")

                    if (i % 2 != 0) {
                        option_selections += sum
                    } else {
                        option_id += sum.toInt()
                    }
                }
                var option_values:List<Any> = ArrayList()
                for (i in 0..bundelList.size - 1) {
                    option_values += mutableMapOf<String, Any>(
                        "option_id" to option_id.get(i),
                        "option_selections" to listOf(option_selections.get(i)),
                        "option_qty" to option_qty.get(i)
                    )
                }
                extensionAttribute["bundle_options"] = option_values
                productOption["extension_attributes"] = extensionAttribute
                cartItem.productOption = productOption
            }
            // The guest cart ID goes in where the customer branch passes its bearer token.
            quickRechargeGuest(
                guestQuoteId,
                city,
                UpdateCart(cartItem)
            )
        } else {

            var cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            // Customers add to the cart stored as userCartID.
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            // The !! throws if no access token is stored.
            val authToken =
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // Same bundle_options construction as in the guest branch.
            if (isBundle && bundelList != null) {

                var productOption = LinkedHashMap<String, Any>()
                var extensionAttribute = LinkedHashMap<String, Any>()
                for (i in 0..bundelList.size - 1) {
                    val test = bundelList.get(i)
                    val listtest =
                        test.options?.get(0)?.toString()?.split("=")?.toTypedArray()?.toList()
                    listBundlesOptions += listtest!!
                    option_qty += test.qty.toString()
                }
                for (i in 0..listBundlesOptions.size - 1) {
                    val sum = listBundlesOptions.get(i).toString()
                        .replace("{", "").replace("}", "")

                    if (i % 2 != 0) {
                        option_selections += sum
                    } else {
                        option_id += sum.toInt()
                    }
                }
                var option_values:List<Any> = ArrayList()
                for (i in 0..bundelList.size - 1) {
                    option_values += mutableMapOf<String, Any>(
                        "option_id" to option_id.get(i),
                        "option_selections" to listOf(option_selections.get(i)),
                        "option_qty" to option_qty.get(i)
                    );
                }
                extensionAttribute["bundle_options"] = option_values
                productOption["extension_attributes"] = extensionAttribute
                cartItem.productOption = productOption
            }
            // Opens checkout on success through the observer in quickRechargeCustomer.
            quickRechargeCustomer(
                authToken,
                city,
                UpdateCart(cartItem)
            )
        }

    }


    /**
     * On HTTP 400 it shows the "message" field of the JSON error body; on 200 it opens
     * CheckOutActivity only when the response body's sku is non-empty. Other status codes bring no
     * message.
     */
    private fun quickRechargeGuest(quoteId: String, city: String, cartItem: UpdateCart) {
        viewModel.quickRechargeGuest(quoteId, city, cartItem).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                        var checkoutId: String? = ""

                        // JSONObject throws if the error body is not JSON, and getString throws if
                        // it has no "message".
                        if (resource.data?.code() == 400) {
                            requireContext().showLongToast(JSONObject(resource.data?.errorBody()?.string()).getString("message"))
                        }

                        if (resource.data?.code() == 200) {

                            // The sku in the body is what gates checkout; the !! throws if a 200
                            // response has no body or no sku.
                            checkoutId = resource.data?.body()?.sku

                            if (checkoutId!!.isNotEmpty()) {
                                startActivity(
                                    Intent(
                                        context,
                                        CheckOutActivity::class.java
                                    )
                                )

                            }

                        }

                    }


                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                    }


                }
            }
        })
    }


    /**
     * Same result handling as quickRechargeGuest, for the customer quick-recharge call.
     */
    private fun quickRechargeCustomer(token: String, city: String, cartItem: UpdateCart) {
        viewModel.quickRechargeCustomer(token, city, cartItem).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                        var checkoutId: String? = ""

                        // Shows the server's "message" from the JSON error body; a body that is
                        // not JSON or has no "message" throws.
                        if (resource.data?.code() == 400) {
                            requireContext().showLongToast(JSONObject(resource.data?.errorBody()?.string()).getString("message"))
                        }

                        if (resource.data?.code() == 200) {

                            checkoutId = resource.data?.body()?.sku

                            // Checkout opens only for a non-empty sku; a null sku makes the !!
                            // throw.
                            if (checkoutId!!.isNotEmpty()) {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        CheckOutActivity::class.java
                                    )
                                )

                            }

                        }

                    }


                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                    }


                }
            }
        })
    }

    /**
     * Always opens the notify-me popup, whatever the product's state.
     */
    override fun notifyMeProds(product: Product, position: Int) {
        notifyMePopUp(product)
    }



    /**
     * Refreshes the bundle state, builds a one-unit CartItem for the tapped product and sends it
     * through the guest or customer buy-now call with clear set to true; those calls open checkout
     * on success.
     */
    private fun buyNowAPI(product: Product, position: Int) {
        clearBundleList()
        addBundleList(product)
        val isLogin = SharedPrefrenceManager.getSharedPrefInstance().isCustomer
        if (!isLogin) {
            var cartItem = CartItem()

            cartItem.mSku = product.sku
            cartItem.mQty = 1
            // For guests the quote ID is the guest cart ID.
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

            val guestQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // Same bundle_options construction as in preorderPopUpBottomSheet, filled from the
            // bundle state refreshed above.
            if (isBundle && bundelList != null) {

                var productOption = LinkedHashMap<String, Any>()
                var extensionAttribute = LinkedHashMap<String, Any>()
                for (i in 0..bundelList.size - 1) {
                    val test = bundelList.get(i)
                    val listtest =
                        test.options?.get(0)?.toString()?.split("=")?.toTypedArray()?.toList()
                    listBundlesOptions += listtest!!
                    option_qty += test.qty.toString()
                }
                for (i in 0..listBundlesOptions.size - 1) {
                    val sum = listBundlesOptions.get(i).toString()
                        .replace("{", "").replace("}", "")

                    if (i % 2 != 0) {
                        option_selections += sum
                    } else {
                        option_id += sum.toInt()
                    }
                }
                var option_values:List<Any> = ArrayList()
                for (i in 0..bundelList.size - 1) {
                    option_values += mutableMapOf<String, Any>(
                        "option_id" to option_id.get(i),
                        "option_selections" to listOf(option_selections.get(i)),
                        "option_qty" to option_qty.get(i)
                    )
                }
                extensionAttribute["bundle_options"] = option_values
                productOption["extension_attributes"] = extensionAttribute
                cartItem.productOption = productOption
            }
            // Guests use addToCartGuestBuyNow, which opens checkout on a 200 with a non-empty sku.
            addToCartGuestBuyNow(
                guestQuoteId,
                city, true,
                UpdateCart(cartItem)
            )
        } else {

            var cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            // Customers add to the cart stored as userCartID.
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            val authToken =
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // Same bundle_options construction as in the guest branch.
            if (isBundle && bundelList != null) {
                var productOption = LinkedHashMap<String, Any>()
                var extensionAttribute = LinkedHashMap<String, Any>()
                for (i in 0..bundelList.size - 1) {
                    val test = bundelList.get(i)
                    val listtest =
                        test.options?.get(0)?.toString()?.split("=")?.toTypedArray()?.toList()
                    listBundlesOptions += listtest!!
                    option_qty += test.qty.toString()
                }
                for (i in 0..listBundlesOptions.size - 1) {
                    val sum = listBundlesOptions.get(i).toString()
                        .replace("{", "").replace("}", "")

                    if (i % 2 != 0) {
                        option_selections += sum
                    } else {
                        option_id += sum.toInt()
                    }
                }
                var option_values:List<Any> = ArrayList()
                for (i in 0..bundelList.size - 1) {
                    option_values += mutableMapOf<String, Any>(
                        "option_id" to option_id.get(i),
                        "option_selections" to listOf(option_selections.get(i)),
                        "option_qty" to option_qty.get(i)
                    )
                }
                extensionAttribute["bundle_options"] = option_values
                productOption["extension_attributes"] = extensionAttribute
                cartItem.productOption = productOption
            }



           // Customers use addToCartCustomerBuyNow, the same call the pre-order flows use.
           addToCartCustomerBuyNow(
                authToken, city, true,
                UpdateCart(cartItem)
            )
        }

    }

    /**
     * Shared by customer buy-now and customer pre-order. HTTP 200 with a non-empty sku in the body
     * opens CheckOutActivity, and 400 shows the server's message.
     */
    internal fun addToCartCustomerBuyNow(token: String, city: String, clear: Boolean, cartItem: UpdateCart) {
        viewModel.addtoCartCustomerBuyNow(token, city, clear, cartItem).observe(this, Observer {
            it.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                        var checkoutId: String? = ""

                        if (resource.data?.code() == 400) {

                            // Reads "message" from the JSON error body; a body that is not JSON
                            // throws.
                            requireContext().showLongToast(JSONObject(resource.data?.errorBody()?.string()).getString("message"))
                        }

                        if (resource.data?.code() == 200) {

                            checkoutId = resource.data?.body()?.sku

                            // The !! throws if a 200 response has no sku; an empty sku leaves the
                            // user on this screen.
                            if (checkoutId!!.isNotEmpty()) {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        CheckOutActivity::class.java
                                    )
                                )

                            }

                        }

                    }


                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                    }


                }
            }
        })
    }

    /**
     * Fills and opens the config sheet for product. addtoCart sets the main button's label, and
     * that label later chooses between add-to-cart and buy-now.
     */
    private fun openConfigBottomSheet(addtoCart: Boolean, product: Product, position: Int) {
        // Toggles instead of always expanding: calling this while the sheet is already expanded
        // collapses it.
        bottomSheetConfigOptions.state =
            if (bottomSheetConfigOptions.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }

        // Shows the grid product's price, for example "USD 25.0" from currency_code "USD" and
        // final_price 25.0.
        requireView().findViewById<TextView>(R.id.tv_total)!!.text =
            product.currency_code + " " + product.final_price

        defaultConfigOptions = product.default_config_options
        // The !! throws if the product has no configurable_id.
        configurableId = product.configurable_id!!
        // Out of stock swaps add-to-cart for notify-me; the !! on is_out_of_stock and is_preorder
        // throws if either flag is null.
        if (product.is_out_of_stock!!) {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
        }

        // Pre-order takes precedence: it hides both other buttons, whatever is_out_of_stock set
        // above.
        if (product.is_preorder!!) {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.VISIBLE
        }else{
            requireView().findViewById<Button>(R.id.btnpreOrderBottom).visibility = View.GONE
    }

        // Both click listeners read this label back to pick the action.
        if (addtoCart) {
            requireView().findViewById<Button>(R.id.btnAddCart).setText(getString(R.string.add_to_cart))
        } else {
            requireView().findViewById<Button>(R.id.btnAddCart).setText(getString(R.string.buy_now))
        }
        // The adapter gets the options together with the product's defaults.
        configOptionsAdapter.addConfigList(
            product.config_options,
            product.default_config_options
        )

        // buyNowProds and preOrderProds reach this method without refreshing the bundle state, so
        // it is refreshed here.
        clearBundleList()
        addBundleList(product)

        // These first listeners act on the grid Product; once the user picks an option,
        // getProductDetail replaces them with listeners that act on the chosen variant.
        requireView().findViewById<Button>(R.id.btnAddCart).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                val btnText =
                    requireView().findViewById<Button>(R.id.btnAddCart).text
                if (btnText == getString(R.string.add_to_cart)) {
                    addtoCartAPI(product)
                } else {
                    buyNowAPI(product, position)
                }

            }
        })

        // Notify-me here is for the grid product; after an option pick getProductDetail switches
        // it to the variant.
        requireView().findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                notifyMePopUp(product)
            }
        })
        requireView().findViewById<Button>(R.id.btnpreOrderBottom).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Pre-order needs a logged-in customer. With items already in the cart the user
                // confirms in preorderPopUp; with an empty cart the item is sent at once.
                if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                    if(SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage.equals(LANGUAGE.EN.savedName)){
                        Toast.makeText(context, "Please login", Toast.LENGTH_LONG).show()
                    }else{
                        Toast.makeText(context, "الرجاء تسجيل الدخول", Toast.LENGTH_LONG).show()
                    }
                }else if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                    preorderPopUp(product, position)
                } else {

                    // Uses the grid product's sku, not a variant SKU picked in the sheet.
                    val cartItem=CartItem()
                    cartItem.mSku= product.sku
                    cartItem.mQty=1
                    // Customers add to the cart stored as userCartID.
                    cartItem.mQuoteId=SharedPrefrenceManager.getSharedPrefInstance().userCartID
                    val authToken= "bearer "+SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
                    val city=SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                    // Same bundle_options construction as in preorderPopUpBottomSheet, read from
                    // the state refreshed earlier in this method.
                    if (isBundle && bundelList != null) {
                        var productOption = LinkedHashMap<String, Any>()
                        var extensionAttribute = LinkedHashMap<String, Any>()
                        for (i in 0..bundelList.size - 1) {
                            val test = bundelList.get(i)
                            val listtest =
                                test.options?.get(0)?.toString()?.split("=")?.toTypedArray()
                                    ?.toList()
                            listBundlesOptions += listtest!!
                            option_qty += test.qty.toString()
                        }
                        for (i in 0..listBundlesOptions.size - 1) {
                            val sum = listBundlesOptions.get(i).toString()
                                .replace("{", "").replace("}", "")

                            if (i % 2 != 0) {
                                option_selections += sum
                            } else {
                                option_id += sum.toInt()
                            }
                        }
                        var option_values:List<Any> = ArrayList()
                        for (i in 0..bundelList.size - 1) {
                            option_values += mutableMapOf<String, Any>(
                                "option_id" to option_id.get(i),
                                "option_selections" to listOf(option_selections.get(i)),
                                "option_qty" to option_qty.get(i)
                            )
                        }
                        extensionAttribute["bundle_options"] = option_values
                        productOption["extension_attributes"] = extensionAttribute
                        cartItem.productOption = productOption
                    }

                    // Opens checkout on success through addToCartCustomerBuyNow.
                    addToCartCustomerBuyNow(
                        authToken, city, true,
                        UpdateCart(cartItem)
                    )

                }
            }
        })

    }


    /**
     * Adds one unit to the customer's or guest's cart without opening checkout. HTTP 200 collapses
     * the bottom sheet and 400 shows the server's message.
     */
    private fun addtoCartAPI(product: Product) {
        clearBundleList()
        addBundleList(product)
        val isLogin = SharedPrefrenceManager.getSharedPrefInstance().isCustomer
        // Customers send a bearer token with their userCartID; guests send the guest cart ID in
        // both places.
        if (isLogin) {
            val authToken =
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            var cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            // Same bundle_options construction as in preorderPopUpBottomSheet, filled from the
            // bundle state refreshed above.
            if (isBundle && bundelList != null) {
                var productOption = LinkedHashMap<String, Any>()
                var extensionAttribute = LinkedHashMap<String, Any>()
                for (i in 0..bundelList.size - 1) {
                    val test = bundelList.get(i)
                    val listtest =
                        test.options?.get(0)?.toString()?.split("=")?.toTypedArray()?.toList()
                    listBundlesOptions += listtest!!
                    option_qty += test.qty.toString()
                }
                for (i in 0..listBundlesOptions.size - 1) {
                    val sum = listBundlesOptions.get(i).toString()
                        .replace("{", "").replace("}", "")

                    if (i % 2 != 0) {
                        option_selections += sum
                    } else {
                        option_id += sum.toInt()
                    }
                }
                var option_values:List<Any> = ArrayList()
                for (i in 0..bundelList.size - 1) {
                    option_values += mutableMapOf<String, Any>(
                        "option_id" to option_id.get(i),
                        "option_selections" to listOf(option_selections.get(i)),
                        "option_qty" to option_qty.get(i)
                    )
                }
                extensionAttribute["bundle_options"] = option_values
                productOption["extension_attributes"] = extensionAttribute
                cartItem.productOption = productOption
            }

            // Observed against the fragment's view lifecycle, so the callback stops once the
            // fragment's view is destroyed.
            viewModel.addToCartCustomer(
                authToken, city,
                UpdateCart(cartItem)
            ).observe(viewLifecycleOwner, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                            if (resource.data?.code() == 400) {
                                requireContext().showLongToast(JSONObject(resource.data?.errorBody()?.string()).getString("message"))
                            }
                            // Collapsing has no effect when the sheet is already collapsed, as
                            // when this is reached from the grid or the quick-charge popup.
                            if (resource.data?.code() == 200) {
                                closeBottomSheets()
                            }
                        }
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                        }
                    }
                }
            })

        } else {
            var cartItem = CartItem()
            cartItem.mSku = product.sku
            cartItem.mQty = 1
            // The guest cart ID is both the item's quote ID and the request's first argument.
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

            val guestQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // Same bundle_options construction as in the customer branch.
            if (isBundle && bundelList != null) {
                var productOption = LinkedHashMap<String, Any>()
                var extensionAttribute = LinkedHashMap<String, Any>()


                for (i in 0..bundelList.size - 1) {
                    val test = bundelList.get(i)
                    val listtest =
                        test.options?.get(0)?.toString()?.split("=")?.toTypedArray()?.toList()
                    listBundlesOptions += listtest!!
                    option_qty += test.qty.toString()
                }
                for (i in 0..listBundlesOptions.size - 1) {
                    val sum = listBundlesOptions.get(i).toString()
                        .replace("{", "").replace("}", "")

                    if (i % 2 != 0) {
                        option_selections += sum
                    } else {
                        option_id += sum.toInt()
                    }
                }
                var option_values:List<Any> = ArrayList()
                for (i in 0..bundelList.size - 1) {
                    option_values += mutableMapOf<String, Any>(
                        "option_id" to option_id.get(i),
                        "option_selections" to listOf(option_selections.get(i)),
                        "option_qty" to option_qty.get(i)
                    )
                }
                extensionAttribute["bundle_options"] = option_values
                productOption["extension_attributes"] = extensionAttribute
                cartItem.productOption = productOption
            }


            // Observed with viewLifecycleOwner like the customer branch, so the result is dropped
            // once the view is gone.
            viewModel.addToCartGuest(
                guestQuoteId, city,
                UpdateCart(cartItem)
            ).observe(viewLifecycleOwner, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                            if (resource.data?.code() == 400) {
                                requireContext().showLongToast(JSONObject(resource.data?.errorBody()?.string()).getString("message"))
                            }
                            // Success collapses the sheet; there is no toast for guests either.
                            if (resource.data?.code() == 200) {
                                closeBottomSheets()
                            }
                        }
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                        }
                    }
                }
            })

        }
    }

    /**
     * Picks the customer or guest SIM-product call from the stored login flag and passes token
     * unchanged to either, so the caller supplies a bearer token or a guest cart ID to match. HTTP
     * 200 shows a success toast in the stored language.
     */
    internal fun addSimProductItemToCustomerCart(token: String, city: String,cartItem: UpdateCart) {
        val isLogin = SharedPrefrenceManager.getSharedPrefInstance().isCustomer
        if (isLogin) {
            viewModel.addSimProductItemToCustomerCart(token,city,cartItem).observe(this, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                            if (resource.data?.code() == 200) {

                                // English text when the device language equals
                                // LANGUAGE.EN.savedName; the other message for any other value.
                                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage.equals(LANGUAGE.EN.savedName)){
                                    // The toast uses the banner image view's context.
                                    Toast.makeText(
                                        requireView().findViewById<ImageView>(R.id.imgBannerView).context,
                                        "Item added to your Cart Successfully",
                                        Toast.LENGTH_LONG
                                    )
                                        .show()
                                }else{
                                    Toast.makeText(
                                        requireView().findViewById<ImageView>(R.id.imgBannerView).context,
                                        "تم اضافة المنتج للسلة بنجاح",
                                        Toast.LENGTH_LONG
                                    )
                                        .show()
                                }

                            }
                            // The customer branch collapses the sheet on any successful response,
                            // whatever the HTTP code; the guest branch below does so only on 200.
                            closeBottomSheets()
                        }
                        Status.LOADING -> {

                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.VISIBLE
                        }
                        Status.ERROR -> {

                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                        }


                    }
                }
            })
        } else {
            viewModel.addSimProductItemToGuestCart(token, city, cartItem).observe(this, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                            if (resource.data?.code() == 200) {

                                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage.equals(LANGUAGE.EN.savedName)){
                                    Toast.makeText(
                                        requireView().findViewById<ImageView>(R.id.imgBannerView).context,
                                        "Item added to your Cart Successfully",
                                        Toast.LENGTH_LONG
                                    )
                                        .show()
                                }else{
                                    Toast.makeText(
                                        requireView().findViewById<ImageView>(R.id.imgBannerView).context,
                                        "تم اضافة المنتج للسلة بنجاح",
                                        Toast.LENGTH_LONG
                                    )
                                        .show()
                                }

                                // Guests see the sheet collapse only after a 200.
                                closeBottomSheets()
                            }
                        }
                        Status.LOADING -> {

                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.VISIBLE
                        }
                        Status.ERROR -> {

                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                        }


                    }
                }
            })
        }

    }


    /**
     * Collects an email and/or mobile number for a back-in-stock alert on product, prefilled from
     * stored profile values for customers. The radio buttons only show or hide the input rows;
     * confirm reads both fields whatever is selected, so a filled but hidden field is still sent.
     */
    private fun notifyMePopUp(product: Product) {
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate the popup layout
        val popupView = inflater.inflate(R.layout.activity_notify_me, null)

        // Create a new Popup Window object
        val mPopupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )


        // Set an elevation value for popup window
        // Call requires API level 21
        if (Build.VERSION.SDK_INT >= 21) {
            mPopupWindow.elevation = 10.0F
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            mPopupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            mPopupWindow.exitTransition = slideOut
        }

        // Get the widgets reference from custom view
        val tvText = popupView.findViewById<TextView>(R.id.preferred)
        val btnCancel = popupView.findViewById<Button>(R.id.notify_cancel)
        val closeButton = popupView.findViewById<ImageView>(R.id.x_close)
        val radio_email=popupView.findViewById<RadioButton>(R.id.radio_email)
        val radio_mobile=popupView.findViewById<RadioButton>(R.id.radio_mobile)
        val radio_both=popupView.findViewById<RadioButton>(R.id.radio_both)
        val email_layout=popupView.findViewById<LinearLayout>(R.id.email_layout)
        val mobile_layout=popupView.findViewById<LinearLayout>(R.id.mobile_layout)
        val btnConfirm = popupView.findViewById<Button>(R.id.notify_confirm)
        val mobile=popupView.findViewById<EditText>(R.id.mobile_text_edit)
        val email=popupView.findViewById<EditText>(R.id.email_text_edit)

        // Only the checked state is set here; the rows stay as the layout declares them until a
        // radio is tapped.
        radio_email.isChecked=true


        // Set a click listener for popup's button widget
        tvText.setOnClickListener { }

        btnCancel.setOnClickListener {
            // Dismiss the popup window
            mPopupWindow.dismiss()
        }

        closeButton.setOnClickListener {
            mPopupWindow.dismiss()
        }

        // Email only: shows the email row and hides the mobile row.
        radio_email!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                email_layout.visibility = View.VISIBLE
                mobile_layout.visibility = View.GONE

            }

        })

        // Mobile only: hides the email row and shows the mobile row.
        radio_mobile!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                email_layout.visibility = View.GONE
                mobile_layout.visibility = View.VISIBLE

            }

        })

        // Both: shows both rows.
        radio_both!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                email_layout.visibility = View.VISIBLE
                mobile_layout.visibility = View.VISIBLE

            }

        })
        // Dims the screen behind the popup until the dismiss listener clears it.
        requireView().findViewById<View>(R.id.bg_landing).visibility = View.VISIBLE
        // Prefills only for customers with a stored access token, and only fields whose stored
        // value is non-empty.
        if(SharedPrefrenceManager.getSharedPrefInstance().isCustomer){
            if (SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken != null) {

                if (!SharedPrefrenceManager.getSharedPrefInstance().mobile.isNullOrEmpty()){
                    mobile.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
                }

                if (!SharedPrefrenceManager.getSharedPrefInstance().userEmail.isNullOrEmpty()){
                    email.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
                }

            }
        }

        btnConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Stops only when both fields are empty; either one alone is enough, and the popup
                // stays open after the toast.
                if(email.text.isNullOrEmpty() && mobile.text.isNullOrEmpty()){
                    requireContext().showShortToast("Please enter Email / Mobile")
                }else{
                    var data=DataItem()
                    dataItem.sku=product.sku
                    if(!email.text.isNullOrEmpty()){
                        data.email=email.text.toString()
                    }else{
                        // A blank field is sent as an empty string, not left out.
                        data.email=""
                    }
                    if(!mobile.text.isNullOrEmpty()){
                        data.mobile=mobile.text.toString()
                    }else{
                        data.mobile=""
                    }

                    // The new DataItem with the contact details becomes the dataItem field; sku
                    // and city are then set on it.
                    dataItem=data

                    dataItem.sku=product.sku
                    // The city comes from the stored selected city.
                    dataItem.city= SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                    val notifyReq=NotifyReqData(dataItem)

                    // Customers send "bearer " plus their token, and guests send the guest cart ID
                    // in the same parameter.
                    if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer)
                    {
                        notifyMeCall("bearer "+SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!,notifyReq)
                    }
                    else
                        notifyMeCall(SharedPrefrenceManager.getSharedPrefInstance().guestCartID,notifyReq)

                    // Closes only after a request was sent.
                    mPopupWindow.dismiss()
                }

            }
        })



        // Get the root layout, useful to display popup window
        val rootLayout = requireView().findViewById<CoordinatorLayout>(R.id.root_layout_landing_fragment)
        // Finally, show the popup window on app
        TransitionManager.beginDelayedTransition(rootLayout)
        // Focusable so the EditText fields can take keyboard input; update() applies the flag.
        mPopupWindow.isFocusable = true
        mPopupWindow.update()
        mPopupWindow.showAtLocation(
            rootLayout, // Location to display popup window
            Gravity.CENTER, // Exact position of layout to display popup
            0, // X offset
            0 // Y offset
        )
        // Clears the overlay on every dismissal.
        mPopupWindow.setOnDismissListener {
            requireView().findViewById<View>(R.id.bg_landing).visibility =
                View.GONE
        }
    }


    /**
     * Sends the notify-me request. HTTP 400 and 500 show the server's "message" from the JSON
     * error body, 200 shows a fixed English confirmation, and other codes only hide the loader.
     */
    private fun notifyMeCall(token:String, notifyReqData: NotifyReqData){
        viewModel.notifyMeAPI(token,notifyReqData).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE

                        if (resource.data?.code() == 400) {
                            requireContext().showLongToast(JSONObject(resource.data?.errorBody()?.string()).getString("message"))
                        }
                       if (resource.data?.code() == 500) {
                            requireContext().showLongToast(JSONObject(resource.data?.errorBody()?.string()).getString("message"))
                        }
                        if (resource.data?.code() == 200) {
                            requireContext().showLongToast("Great We will notify you once the product is back in stock!")
                        }
                    }
                    Status.ERROR -> {
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Guest counterpart of addToCartCustomerBuyNow: HTTP 200 with a non-empty sku opens
     * CheckOutActivity, and 400 shows the server's message.
     */
    private fun addToCartGuestBuyNow(quoteId: String, city: String,clear: Boolean, cartItem: UpdateCart) {
        viewModel.addToCartGuestBuyNow(quoteId, city,clear, cartItem).observe(this, Observer {
            it.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                        var checkoutId: String? = ""

                        if (resource.data?.code() == 400) {
                            requireContext().showLongToast(JSONObject(resource.data?.errorBody()?.string()).getString("message"))
                        }

                        if (resource.data?.code() == 200) {

                            checkoutId = resource.data?.body()?.sku

                            // The !! throws if a 200 response has no sku; an empty sku keeps the
                            // user on this screen.
                            if (checkoutId!!.isNotEmpty()) {
                                startActivity(
                                    Intent(
                                        this.context,
                                        CheckOutActivity::class.java
                                    )
                                )

                            }

                        }

                    }


                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                    }


                }
            }
        })
    }


    /**
     * Always sends the customer bearer token; the !! throws when no access token is stored. On
     * HTTP 200 with a successful response it shows a toast and tells the adapter to mark the item
     * at position as wishlisted.
     */
    override fun addtoWishlist(product: Product, position: Int) {
        val authToken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        val id=product.id
        viewModel.addToCustomerWishList(authToken, id).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                        if (resource.data?.code() == 400) {
                            requireContext().showLongToast(JSONObject(resource.data?.errorBody()?.string()).getString("message"))
                        }

                        if (resource.data?.code() == 200) {
                            if (resource.data?.isSuccessful!!) {
                                requireContext().showLongToast(getString(R.string.added_wishlist))
                                // Updates just that one adapter position instead of reloading the
                                // grid.
                                homeProductsAdapter.wishlistChanged(position,true)
                            }
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                    }

                }
            }
        })
    }

    /**
     * Mirror of addtoWishlist: the same token rule and checks, and on success the item at position
     * is marked as not wishlisted.
     */
    override fun removefromWishlist(product: Product, position: Int) {
        val authToken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
        val id=product.id
        viewModel.removeFromCustomerWishList(authToken, id).observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                        if (resource.data?.code() == 400) {
                            requireContext().showLongToast(JSONObject(resource.data?.errorBody()?.string()).getString("message"))
                        }

                        if (resource.data?.code() == 200) {
                            if (resource.data?.isSuccessful!!) {
                                requireContext().showLongToast(getString(R.string.removed_wishlist))
                                homeProductsAdapter.wishlistChanged(position,false)

                            }
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                    }
                }
            }
        })
    }

    /**
     * Config products open the sheet in buy-now mode, where the pre-order button shows when
     * is_preorder is true. The others go through preorderPopUp when the cart has items, or
     * straight to buyNowAPI when it is empty; buyNowAPI itself chooses the guest or customer path.
     */
    override fun preOrderProds(product: Product, position: Int) {
        if (product.config_options != null && !product.config_options.isNullOrEmpty()) {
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
     * Confirmation popup for pre-ordering a grid product. Confirm checks login: a customer's tap
     * runs buyNowAPI and closes the popup, while a guest sees a login toast and the popup stays
     * open, since dismiss runs only in the customer branch.
     */
    private fun preorderPopUp(product: Product, position: Int){
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate the popup layout
        val popupView = inflater.inflate(R.layout.activity_preorder_notification, null)

        // Create a new Popup Window object
        val mPopupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )


        // Set an elevation value for popup window
        // Call requires API level 21
        if (Build.VERSION.SDK_INT >= 21) {
            mPopupWindow.elevation = 10.0F
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            mPopupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            mPopupWindow.exitTransition = slideOut
        }
        // Get the widgets reference from custom view
        val tvText = popupView.findViewById<TextView>(R.id.preorder_popup)
        val btnCancel = popupView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val btnConfirm = popupView.findViewById<Button>(R.id.notify_addtocart)

        // Set a click listener for popup's button widget
        tvText.setOnClickListener { }

        btnCancel.setOnClickListener {
            // Dismiss the popup window
            mPopupWindow.dismiss()
        }
        btnConfirm.setOnClickListener {
            if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                if(SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage.equals(LANGUAGE.EN.savedName)){
                    // English text when the device language equals LANGUAGE.EN.savedName; the
                    // other message for any other value.
                    requireContext().showLongToast("Please login")
                }else{
                    requireContext().showLongToast("الرجاء تسجيل الدخول")
                }


            } else {
                buyNowAPI(product, position)
                mPopupWindow.dismiss()
            }
        }

        mPopupWindow.dismiss()
        // Dims the screen behind the popup until the dismiss listener clears it.
        requireView().findViewById<View>(R.id.bg_landing).visibility = View.VISIBLE
        // Get the root layout, useful to display popup window
        val rootLayout = requireView().findViewById<CoordinatorLayout>(R.id.root_layout_landing_fragment)
        // Finally, show the popup window on app
        TransitionManager.beginDelayedTransition(rootLayout)
        // Focusable so the popup receives key events; update() applies the flag.
        mPopupWindow.isFocusable = true
        mPopupWindow.update()
        mPopupWindow.showAtLocation(
            rootLayout, // Location to display popup window
            Gravity.CENTER, // Exact position of layout to display popup
            0, // X offset
            0 // Y offset
        )
        // Clears the overlay on every dismissal.
        mPopupWindow.setOnDismissListener {
            requireView().findViewById<View>(R.id.bg_landing).visibility =
                View.GONE
        }
    }



    /**
     * Resolves the variant after an option pick. Every default option except the changed key goes
     * into otherSelected, the picked value goes under selectedKey in currentSelected, and the
     * server is asked for the matching SKU. For example, defaults {color=red, size=M} with a pick
     * of size L send current {size=L} and other {color=red}.
     */
    override fun configOptionSelected(optionsItem: OptionsItem, position: Int, selectedKey: String) {



        var otherSelected: HashMap<String, String> = HashMap<String, String>()
        var currentSelected: HashMap<String, String> = HashMap<String, String>()

        // The other keys always come from the product's defaults, not from earlier picks in the
        // same sheet; the cast throws if defaultConfigOptions is not a LinkedTreeMap.
        for (item in (defaultConfigOptions as LinkedTreeMap<String, String>).entries) {
            if (item.key != selectedKey) {
                otherSelected.put(item.key, item.value)
            }
        }
        // The !! throws if the picked option has no value.
        currentSelected.put(selectedKey, optionsItem.value!!)
        val getSkuRequestPojo =
            GetProductSkuPojo(
                Options(
                    currentSelected,
                    configurableId,
                    otherSelected
                )
            )

        viewModel.getGuestSkuValue(getSkuRequestPojo).observe(this,
            Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                            // A non-empty SKU is stored and used to load the variant's details,
                            // which rebinds the sheet's buttons; an empty body does nothing, and a
                            // null body makes the !! throw.
                            if (resource.data?.body()!!.isNotEmpty()) {
                                // The !! throws if no city is stored.
                                val city =
                                    SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
                                configurableNewSku=resource.data?.body()!!
                                getProductDetail(resource.data?.body()!!, city)
                            }
                        }
                        Status.ERROR -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_browse).visibility = View.GONE
                        }
                        Status.LOADING -> {

                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    /**
     * Adds one unit of the selected variant, using product_sku from its detail response, to the
     * customer's or guest's cart. Unlike addtoCartAPI it does not call clearBundleList or
     * addBundleList, so it reads the bundle fields as openConfigBottomSheet or the last cart call
     * left them.
     */
    internal fun addToCartApiForBottomSheet(product: ProductDetailsResponse) {
        val isLogin = SharedPrefrenceManager.getSharedPrefInstance().isCustomer
        if (isLogin) {
            // The !! throws if no access token is stored.
            val authToken =
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            var cartItem = CartItem()
            cartItem.mSku = product.product_sku
            cartItem.mQty = 1
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            // Same bundle_options construction as in preorderPopUpBottomSheet, built from the
            // bundle state already in the fields.
            if (isBundle && bundelList != null) {
                var productOption = LinkedHashMap<String, Any>()
                var extensionAttribute = LinkedHashMap<String, Any>()
                for (i in 0..bundelList.size - 1) {
                    val test = bundelList.get(i)
                    val listtest =
                        test.options?.get(0)?.toString()?.split("=")?.toTypedArray()?.toList()
                    listBundlesOptions += listtest!!
                    option_qty += test.qty.toString()
                }
                for (i in 0..listBundlesOptions.size - 1) {
                    val sum = listBundlesOptions.get(i).toString()
                        .replace("{", "").replace("}", "")

                    if (i % 2 != 0) {
                        option_selections += sum
                    } else {
                        option_id += sum.toInt()
                    }
                }
                var option_values:List<Any> = ArrayList()
                for (i in 0..bundelList.size - 1) {
                    option_values += mutableMapOf<String, Any>(
                        "option_id" to option_id.get(i),
                        "option_selections" to listOf(option_selections.get(i)),
                        "option_qty" to option_qty.get(i)
                    )
                }
                extensionAttribute["bundle_options"] = option_values
                productOption["extension_attributes"] = extensionAttribute
                cartItem.productOption = productOption
            }

            viewModel.addToCartCustomer(
                authToken, city,
                UpdateCart(cartItem)
            ).observe(viewLifecycleOwner, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                            if (resource.data?.code() == 400) {
                                requireContext().showLongToast(JSONObject(resource.data?.errorBody()?.string()).getString("message"))
                            }
                            // HTTP 200 collapses the sheet the user ordered from.
                            if (resource.data?.code() == 200) {
                                closeBottomSheets()
                            }
                        }
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                        }
                    }
                }
            })

        } else {
            var cartItem = CartItem()
            cartItem.mSku = product.product_sku
            cartItem.mQty = 1
            // The guest cart ID is both the item's quote ID and the request's first argument.
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

            val guestQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // Same bundle_options construction as in the customer branch above.
            if (isBundle && bundelList != null) {
                var productOption = LinkedHashMap<String, Any>()
                var extensionAttribute = LinkedHashMap<String, Any>()
                for (i in 0..bundelList.size - 1) {
                    val test = bundelList.get(i)
                    val listtest =
                        test.options?.get(0)?.toString()?.split("=")?.toTypedArray()?.toList()
                    listBundlesOptions += listtest!!
                    option_qty += test.qty.toString()
                }
                for (i in 0..listBundlesOptions.size - 1) {
                    val sum = listBundlesOptions.get(i).toString()
                        .replace("{", "").replace("}", "")

                    if (i % 2 != 0) {
                        option_selections += sum
                    } else {
                        option_id += sum.toInt()
                    }
                }
                var option_values:List<Any> = ArrayList()
                for (i in 0..bundelList.size - 1) {
                    option_values += mutableMapOf<String, Any>(
                        "option_id" to option_id.get(i),
                        "option_selections" to listOf(option_selections.get(i)),
                        "option_qty" to option_qty.get(i)
                    )
                }
                extensionAttribute["bundle_options"] = option_values
                productOption["extension_attributes"] = extensionAttribute
                cartItem.productOption = productOption
            }

            viewModel.addToCartGuest(
                guestQuoteId, city,
                UpdateCart(cartItem)
            ).observe(viewLifecycleOwner, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                            if (resource.data?.code() == 400) {
                                requireContext().showLongToast(JSONObject(resource.data?.errorBody()?.string()).getString("message"))
                            }
                            // HTTP 200 collapses the sheet for guests too.
                            if (resource.data?.code() == 200) {
                                closeBottomSheets()
                            }
                        }
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_landing).visibility = View.GONE
                        }
                    }
                }
            })

        }
    }


    /**
     * Buy-now for the selected variant. Like addToCartApiForBottomSheet it reads the bundle fields
     * without refreshing them, then hands off to the guest or customer buy-now call with clear set
     * to true.
     */
    internal fun buyNowAPIBttomSheet(product: ProductDetailsResponse) {
        val isLogin = SharedPrefrenceManager.getSharedPrefInstance().isCustomer
        if (!isLogin) {
            val cartItem = CartItem()

            cartItem.mSku = product.product_sku
            cartItem.mQty = 1
            // For guests the quote ID is the guest cart ID.
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

            val guestQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // Same bundle_options construction as in preorderPopUpBottomSheet.
            if (isBundle && bundelList != null) {

                var productOption = LinkedHashMap<String, Any>()
                var extensionAttribute = LinkedHashMap<String, Any>()
                for (i in 0..bundelList.size - 1) {
                    val test = bundelList.get(i)
                    val listtest =
                        test.options?.get(0)?.toString()?.split("=")?.toTypedArray()?.toList()
                    listBundlesOptions += listtest!!
                    option_qty += test.qty.toString()
                }
                for (i in 0..listBundlesOptions.size - 1) {
                    val sum = listBundlesOptions.get(i).toString()
                        .replace("{", "").replace("}", "")

                    if (i % 2 != 0) {
                        option_selections += sum
                    } else {
                        option_id += sum.toInt()
                    }
                }
                var option_values:List<Any> = ArrayList()
                for (i in 0..bundelList.size - 1) {
                    option_values += mutableMapOf<String, Any>(
                        "option_id" to option_id.get(i),
                        "option_selections" to listOf(option_selections.get(i)),
                        "option_qty" to option_qty.get(i)
                    )
                }
                extensionAttribute["bundle_options"] = option_values
                productOption["extension_attributes"] = extensionAttribute
                cartItem.productOption = productOption
            }
            // Opens checkout on success through addToCartGuestBuyNow.
            addToCartGuestBuyNow(
                guestQuoteId,
                city, true,
                UpdateCart(cartItem)
            )
        } else {

            var cartItem = CartItem()
            cartItem.mSku = product.product_sku
            cartItem.mQty = 1
            // Customers add to the cart stored as userCartID.
            cartItem.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            val authToken =
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // Same bundle_options construction as in the guest branch.
            if (isBundle && bundelList != null) {
                var productOption = LinkedHashMap<String, Any>()
                var extensionAttribute = LinkedHashMap<String, Any>()
                for (i in 0..bundelList.size - 1) {
                    val test = bundelList.get(i)
                    val listtest =
                        test.options?.get(0)?.toString()?.split("=")?.toTypedArray()?.toList()
                    listBundlesOptions += listtest!!
                    option_qty += test.qty.toString()
                }
                for (i in 0..listBundlesOptions.size - 1) {
                    val sum = listBundlesOptions.get(i).toString()
                        .replace("{", "").replace("}", "")

                    if (i % 2 != 0) {
                        option_selections += sum

                    } else {
                        option_id += sum.toInt()
                    }
                }
                var option_values:List<Any> = ArrayList()
                for (i in 0..bundelList.size - 1) {
                    option_values += mutableMapOf<String, Any>(
                        "option_id" to option_id.get(i),
                        "option_selections" to listOf(option_selections.get(i)),
                        "option_qty" to option_qty.get(i)
                    )

                }
                extensionAttribute["bundle_options"] = option_values
                productOption["extension_attributes"] = extensionAttribute
                cartItem.productOption = productOption
            }



            // Opens checkout on success through addToCartCustomerBuyNow.
            addToCartCustomerBuyNow(
                authToken, city, true,
                UpdateCart(cartItem)
            )
        }

    }

    /**
     * Same popup and flow as notifyMePopUp, but for the variant's product_sku; the stored city
     * and, for guests, the guest cart ID are asserted non-null with !!.
     */
    internal fun notifyMePopUpBottomSheet(product: ProductDetailsResponse) {
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate the popup layout
        val popupView = inflater.inflate(R.layout.activity_notify_me, null)

        // Create a new Popup Window object
        val mPopupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )


        // Set an elevation value for popup window
        // Call requires API level 21
        if (Build.VERSION.SDK_INT >= 21) {
            mPopupWindow.elevation = 10.0F
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            mPopupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            mPopupWindow.exitTransition = slideOut
        }

        // Get the widgets reference from custom view
        val tvText = popupView.findViewById<TextView>(R.id.preferred)
        val btnCancel = popupView.findViewById<Button>(R.id.notify_cancel)
        val closeButton = popupView.findViewById<ImageView>(R.id.x_close)
        val radio_email=popupView.findViewById<RadioButton>(R.id.radio_email)
        val radio_mobile=popupView.findViewById<RadioButton>(R.id.radio_mobile)
        val radio_both=popupView.findViewById<RadioButton>(R.id.radio_both)
        val email_layout=popupView.findViewById<LinearLayout>(R.id.email_layout)
        val mobile_layout=popupView.findViewById<LinearLayout>(R.id.mobile_layout)
        val btnConfirm = popupView.findViewById<Button>(R.id.notify_confirm)
        val mobile=popupView.findViewById<EditText>(R.id.mobile_text_edit)
        val email=popupView.findViewById<EditText>(R.id.email_text_edit)

        // Only the checked state is set; the rows stay as the layout declares them until a radio
        // is tapped.
        radio_email.isChecked=true


        // Set a click listener for popup's button widget
        tvText.setOnClickListener { }

        btnCancel.setOnClickListener {
            // Dismiss the popup window
            mPopupWindow.dismiss()
        }

        closeButton.setOnClickListener {
            mPopupWindow.dismiss()
        }

        // Email only: shows the email row and hides the mobile row.
        radio_email!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                email_layout.visibility = View.VISIBLE
                mobile_layout.visibility = View.GONE

            }

        })

        // Mobile only: hides the email row and shows the mobile row.
        radio_mobile!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                email_layout.visibility = View.GONE
                mobile_layout.visibility = View.VISIBLE

            }

        })

        // Both: shows both rows.
        radio_both!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                email_layout.visibility = View.VISIBLE
                mobile_layout.visibility = View.VISIBLE

            }

        })
        // Dims the screen behind the popup until the dismiss listener clears it.
        requireView().findViewById<View>(R.id.bg_landing).visibility = View.VISIBLE
        // Prefills only for customers with a stored access token, and only from stored values that
        // are non-empty.
        if(SharedPrefrenceManager.getSharedPrefInstance().isCustomer){
            if (SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken != null) {

                if (!SharedPrefrenceManager.getSharedPrefInstance().mobile.isNullOrEmpty()){
                    mobile.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
                }

                if (!SharedPrefrenceManager.getSharedPrefInstance().userEmail.isNullOrEmpty()){
                    email.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
                }

            }
        }

        btnConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Either field alone is enough; with both empty a toast is shown and the popup
                // stays open.
                if(email.text.isNullOrEmpty() && mobile.text.isNullOrEmpty()){
                    requireContext().showShortToast("Please enter Email / Mobile")
                }else{
                    var data=DataItem()
                    dataItem.sku=product.product_sku
                    if(!email.text.isNullOrEmpty()){
                        data.email=email.text.toString()
                    }else{
                        data.email=""
                    }
                    if(!mobile.text.isNullOrEmpty()){
                        data.mobile=mobile.text.toString()
                    }else{
                        data.mobile=""
                    }

                    // The new DataItem becomes the dataItem field, and the variant sku and city
                    // are set on it.
                    dataItem=data

                    dataItem.sku=product.product_sku
                    // The !! throws if no city is stored.
                    dataItem.city= SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue!!
                    val notifyReq=NotifyReqData(dataItem)

                    // Customers send "bearer " plus their token; guests send the guest cart ID,
                    // and the !! throws if it is null.
                    if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer)
                    {
                        notifyMeCall("bearer "+SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!,notifyReq)
                    }
                    else
                        notifyMeCall(SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!,notifyReq)

                    // Closes only after the request was sent.
                    mPopupWindow.dismiss()
                }

            }
        })



        // Get the root layout, useful to display popup window
        val rootLayout = requireView().findViewById<CoordinatorLayout>(R.id.root_layout_landing_fragment)
        // Finally, show the popup window on app
        TransitionManager.beginDelayedTransition(rootLayout)
        // Focusable so the EditText fields can take keyboard input; update() applies the flag.
        mPopupWindow.isFocusable = true
        mPopupWindow.update()
        mPopupWindow.showAtLocation(
            rootLayout, // Location to display popup window
            Gravity.CENTER, // Exact position of layout to display popup
            0, // X offset
            0 // Y offset
        )
        // Clears the overlay on every dismissal.
        mPopupWindow.setOnDismissListener {
            requireView().findViewById<View>(R.id.bg_landing).visibility =
                View.GONE
        }
    }

}
