/*
 * Shows the shopping cart of a logged-in customer or a guest, loading it through HomeViewModel
 * LiveData and switching between the cart list and an empty layout that lists recommended
 * products. Cart-adapter callbacks (delete, update, wishlist) and recommended-product callbacks
 * (add to cart, buy now, quick recharge, notify me) share one pattern: read session values from
 * SharedPrefrenceManager, pick the customer or guest endpoint, observe the returned Resource and
 * toggle the loading animation by status. Bundle options live in shared fields that
 * clearBundleList and addBundleList reset and refill before payloads are built. setupViewModel
 * must run before any request, and openConfigBottomSheet before configOptionSelected.
 */
package com.solsato.mystore.ui.fragments.cart

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Log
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
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import com.solsato.mystore.network.model.productDetailAPI.ColorSizePojo
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.Options
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.widgetAPI.NewArrivals
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.network.model.widgetAPI.Widget
import com.solsato.mystore.ui.activity.authentication.LoginActivity
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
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

class CartFragment : Fragment(), CartProductListAdapter.DeleteCart,
    HomePageAdapter.HomePageProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    /**
     * Created in setupViewModel from onViewCreated, and every request in this fragment goes
     * through it. Because the field is lateinit, a call such as callApi made before onViewCreated
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: HomeViewModel
    /**
     * Parallel to homeListNames: entry i of this list is shown under title i. getWidgetsAPI clears
     * and refills both together, so each holds at most one entry, the recommended list and its
     * title.
     */
    private var homeList = ArrayList<NewArrivals>()
    private var homeListNames = ArrayList<String>()
    /**
     * Feeds the recommended-products list shown in the empty-cart layout. setupUI creates it with
     * empty lists, and showHomePage later replaces its sections and redraws it.
     */
    private lateinit var homePageAdapter: HomePageAdapter
    /**
     * Controls the configuration sheet. The callback set in setupUI keeps the dimming view R.id.bg
     * in step with it, while openConfigBottomSheet toggles its state and closeBottomSheets
     * collapses it.
     */
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    /**
     * Lists the option choices of a configurable product. openConfigBottomSheet loads it with the
     * product's config_options and default_config_options, and it reports a pick back to this
     * fragment through configOptionSelected.
     */
    lateinit var configOptionsAdapter: ConfigOptionsAdapter
    /**
     * Shows the cart rows and calls back into this fragment as its DeleteCart listener for delete,
     * quantity update and wishlist actions; onSwiped also asks it to delete the swiped row.
     */
    private lateinit var cartProductListAdapter: CartProductListAdapter
    /**
     * Holds the rows of the last non-empty cart response. Both cart fetches clear it and refill it
     * from the body before passing it to the adapter, so it never mixes two responses.
     */
    private var arrCartItemResponseItem = ArrayList<CartResponseItem>()
    /**
     * Set in openConfigBottomSheet from the product's default_config_options. configOptionSelected
     * casts it to a Gson LinkedTreeMap with String keys and values, so reading it before any sheet
     * was opened throws UninitializedPropertyAccessException.
     */
    lateinit var defaultConfigOptions: Any
    /**
     * Request body holder for notify-me calls. Each popup replaces it with a fresh DataItem on
     * submit, then fills sku and city before wrapping it in NotifyReqData.
     */
    var dataItem = DataItem()
    /**
     * Configurable parent id of the product the sheet was last opened for. configOptionSelected
     * sends it together with the chosen options to resolve the matching SKU.
     */
    var configurableId: String = ""
    /**
     * SKU resolved by the last option pick in configOptionSelected; it is stored before the
     * product detail for that SKU is requested.
     */
    var configurableNewSku: String = ""
    /**
     * True while bundelList holds the parts of a bundle product: addBundleList sets it and
     * clearBundleList resets it. The payload builders attach bundle_options to a cart item only
     * when it is set.
     */
    var isBundle: Boolean = false

    /**
     * Scratch lists for building bundle_options. listBundlesOptions receives the '='-split halves
     * of each part's first option; even positions then go to option_id and odd positions to
     * option_selections, while option_qty gets each part's qty as a string. They are appended to
     * rather than replaced, so a build expects them empty at the start, and payloads read
     * positions 0 until bundelList.size.
     */
    var option_qty = listOf<Any>()
    var option_id = listOf<Any>()
    var option_selections = listOf<Any>()
    var listBundlesOptions = listOf<Any>()
    /**
     * Parts of the current bundle product. addBundleList fills it only when it is empty, so
     * clearBundleList must run first for a new product's parts to replace the old ones.
     */
    var bundelList = arrayListOf<BundledProduct>()

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cart, container, false)
    }

    /**
     * The view model has to exist before setupUI, whose adapters and listeners lead to API calls.
     * setupUI reads views through getView(), which already returns this view once onViewCreated
     * runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel(view)
        setupUI(view)
    }

    /**
     * Requests READ_PHONE_STATE with request code 100 when it is not yet granted; when it is
     * granted nothing happens. activity!! throws if the fragment is not attached.
     */
    private fun checkPayfortPermission() {
        if (ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity!!,
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                100
            )
        }
    }

    /**
     * With show/hide fragment transactions this fires with hidden false whenever the fragment is
     * shown again, so the cart is refetched each time it comes back into view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            callApi()
        }
    }

    /**
     * Called before addBundleList in addToCart, openConfigBottomSheet, addtoCartAPI,
     * quickRechargeAPI and buyNowAPI, so that the parts of an earlier product are not sent with
     * the next request.
     */
    internal fun clearBundleList()
    {
        // The option lists are reset only when bundles were loaded, so after an empty bundle list
        // they keep their old values; isBundle is always reset here.
        isBundle = false
        if (bundelList.isNotEmpty())
        {
            bundelList.clear()


            option_qty = listOf<Any>()
            listBundlesOptions = listOf<Any>()
            option_id = listOf<Any>()
            option_selections = listOf<Any>()
        }
    }

    /**
     * Copies the product's bundled_products into bundelList and sets isBundle, but only when the
     * product has parts and bundelList is empty. Example: after clearBundleList, a product with
     * two parts leaves bundelList at size 2 and isBundle true; calling it again without clearing
     * adds nothing, and a product with no parts leaves isBundle false.
     */
    private fun addBundleList(newArrivals: Product)
    {
        if (newArrivals.bundled_products!=null && newArrivals.bundled_products!!.isNotEmpty()
            && bundelList.isEmpty()
        )
        {
            bundelList.addAll(newArrivals.bundled_products!!)
            isBundle = true

        }
    }

    /**
     * Loads the cart for the current session. A customer with a non-empty access token gets the
     * customer cart with the token prefixed by 'bearer '; a guest with a non-empty guestCartID
     * gets the guest cart. With neither value set nothing is requested and the screen keeps its
     * current state.
     */
    fun callApi() {
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
                getCustomerCartAPI("bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken}")
            }
        } else {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)) {
                getGuestCartAPI(SharedPrefrenceManager.getSharedPrefInstance().guestCartID!!)
            }
        }
    }

    /**
     * Wires the configuration sheet, the cart list, the recommended list and the buttons. It reads
     * views through getView()!!, which is the same view passed in here because it runs from
     * onViewCreated.
     */
    private fun setupUI(view: View) {
        bottomSheetConfigOptions =
            BottomSheetBehavior.from<ConstraintLayout>(getView()!!.findViewById(R.id.bottomSheetConfigoptions))
        bottomSheetConfigOptions.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A collapsed sheet hides the dimming view; onSlide makes it visible again as soon
                // as the sheet moves.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    getView()!!.findViewById<View>(R.id.bg).visibility = View.GONE
                }
            }

            // Fades the background in step with the sheet position
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                getView()!!.findViewById<View>(R.id.bg).visibility = View.VISIBLE
                // slideOffset runs from 0 when collapsed to 1 when expanded, so a sheet halfway
                // open gives the background an alpha of 0.5.
                getView()!!.findViewById<View>(R.id.bg).alpha = slideOffset
            }
        })
        // Collapsing from the close button also triggers onStateChanged above, which hides the
        // dimming view.
        getView()!!.findViewById<TextView>(R.id.close_config)
            .setOnClickListener { bottomSheetConfigOptions.setState(BottomSheetBehavior.STATE_COLLAPSED) }
        // setHasFixedSize tells RecyclerView that adapter changes do not change the list's own
        // size, so item updates skip a relayout of the whole list.
        getView()!!.findViewById<RecyclerView>(R.id.configListRecyclerView).layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        getView()!!.findViewById<RecyclerView>(R.id.configListRecyclerView).setHasFixedSize(true)
        // Starts empty; openConfigBottomSheet hands it the option list of each product that opens
        // the sheet.
        configOptionsAdapter =
            ConfigOptionsAdapter(getContext()!!, ArrayList<ColorSizePojo>(), this)
        getView()!!.findViewById<RecyclerView>(R.id.configListRecyclerView)
            .setAdapter(configOptionsAdapter)
        view.findViewById<RecyclerView>(R.id.lstRecommendedProducts).layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.lstRecommendedProducts).setHasFixedSize(true)
        // Starts with empty lists; getWidgetsAPI supplies the recommended section once an empty
        // cart is shown.
        homePageAdapter =
            HomePageAdapter(
                getContext()!!,
                ArrayList<NewArrivals>(),
                ArrayList<String>(),
                this,
                listOf(),listOf(),listOf(),listOf()
            )
        view.findViewById<RecyclerView>(R.id.lstRecommendedProducts).adapter = homePageAdapter
        view.findViewById<RecyclerView>(R.id.lstCart).layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.lstCart).setHasFixedSize(true)
        // This fragment is the adapter's DeleteCart callback, and the activity's fragment manager
        // is handed to it as well.
        cartProductListAdapter = CartProductListAdapter(
            ArrayList<CartResponseItem>(), getContext()!!, this,
            activity!!.supportFragmentManager
        )
        view.findViewById<RecyclerView>(R.id.lstCart).adapter = cartProductListAdapter

        // No drag directions (0) and left swipes only; a completed swipe reaches onSwiped through
        // this fragment as the listener.
        val itemTouchHelperCallback: ItemTouchHelper.SimpleCallback =
            RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(view.findViewById<RecyclerView>(R.id.lstCart))
        // Both the start-shopping button and the toolbar navigation switch back to the home tab
        // through HomeActivity; the cast and !! throw if the host is a different activity.
        view.findViewById<Button>(R.id.btnStartShopping).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (getActivity() as HomeActivity?)!!.showHomeFragment()
            }
        })
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (getActivity() as HomeActivity?)!!.showHomeFragment()
            }
        })
        // Customers go straight to CheckOutActivity; guests are sent to LoginActivity with the
        // boolean extra from_cart set to true.
        view.findViewById<Button>(R.id.btnCheckout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                    gotoCheckoutScreen()
                } else {
                    val intent = Intent(getContext(), LoginActivity::class.java)
                    intent.putExtra("from_cart", true)
                    getContext()!!.startActivity(intent)
                }
            }
        })
        }

    private fun gotoCheckoutScreen() {
        startActivity(Intent(getContext(), CheckOutActivity::class.java))
    }

    /**
     * Prepares the configuration sheet for a product with config options. The addtoCart flag only
     * sets the main button's label, and the click handler later compares that label with the
     * add_to_cart string to choose between addtoCartAPI and buyNowAPI, so the label selects the
     * action. configurable_id, is_out_of_stock and is_preorder are force-unwrapped, so a null in
     * any of them throws.
     */
    private fun openConfigBottomSheet(addtoCart: Boolean, product: Product, position: Int) {
        // toggle the config sheet: expanded goes to collapsed, anything else expands
        bottomSheetConfigOptions.state =
            if (bottomSheetConfigOptions.state == BottomSheetBehavior.STATE_EXPANDED)
                BottomSheetBehavior.STATE_COLLAPSED
            else BottomSheetBehavior.STATE_EXPANDED

        // Shows currency code and final price separated by a space, for example 'USD' and '99'
        // give 'USD 99'.
        requireView().findViewById<TextView>(R.id.tv_total).text =
            product.currency_code.plus(" ").plus(product.final_price)

        defaultConfigOptions = product.default_config_options

        configurableId = product.configurable_id!!

        // out of stock
        if (product.is_out_of_stock!!) {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(R.id.btnAddCart).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnNotifyMeBottom).visibility = View.GONE
        }

        // pre order method
        if (product.is_preorder!!) {
            // Runs after the stock check and overrides it: a product that is both out of stock and
            // preorder shows only the preorder button. An out-of-stock product that is not
            // preorder shows the notify button, with add and preorder hidden.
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
            requireView().findViewById<Button>(R.id.btnAddCart).text =
                getString(R.string.buy_now)

        // Hands the adapter the option list together with the defaults; a pick comes back through
        // configOptionSelected, which needs the defaultConfigOptions and configurableId stored
        // just above.
        configOptionsAdapter.addConfigList(
            product.config_options,
            product.default_config_options
        )

        // Refreshes the bundle state for this product so that an add or buy started from the sheet
        // uses its parts.
        clearBundleList()
        addBundleList(product)

        // Set anew on each opening so the handler captures this product and position, replacing
        // the listener of the previous product.
        requireView().findViewById<Button>(R.id.btnAddCart).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val button =  requireView().findViewById<Button>(R.id.btnAddCart)
                // Compares with the localized string, so the label chosen above decides between
                // adding and buying now.
                if (button.text == getString(R.string.add_to_cart))
                    addtoCartAPI(
                        product
                    )
                else buyNowAPI(product, position)
            }
        })

        requireView().findViewById<Button>(R.id.btnNotifyMeBottom).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                notifyMePopUp(product)
            }
        })

    }

    /**
     * Shows the notify-me form for a product in a centered, focusable popup over the dimmed
     * fragment, prefilled with the stored mobile and email of a logged-in customer. Submit needs
     * at least one of email or mobile, and an empty field is sent as an empty string. Customers
     * send a bearer token, guests send guestCartID in the token argument, and the popup closes
     * right after the request is started.
     */
    private fun notifyMePopUp(product: Product) {
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.activity_notify_me, null)

        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Create a new popupWindow
        val popupWindow = PopupWindow(popupView, width, height)

        // Popup elevation needs API 21 and enter/exit transitions need API 23, so older devices
        // show the popup flat and without the slide.
        if (Build.VERSION.SDK_INT >= 21) popupWindow.elevation = 10.0f

        if (Build.VERSION.SDK_INT >= 23) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }

        // Find views
        val preferredContactTitle = popupView.findViewById(R.id.preferred) as TextView
        val cancelButton = popupView.findViewById(R.id.notify_cancel) as Button

        val closePopUp = popupView.findViewById(R.id.x_close) as ImageView

        val emailRadio = popupView.findViewById(R.id.radio_email) as RadioButton
        val mobileRadio = popupView.findViewById(R.id.radio_mobile) as RadioButton
        val emailLayout = popupView.findViewById(R.id.email_layout) as LinearLayout
        val mobileLayout = popupView.findViewById(R.id.mobile_layout) as LinearLayout
        val bothRadio = popupView.findViewById(R.id.radio_both) as RadioButton

        val sendButton = popupView.findViewById(R.id.notify_confirm) as Button

        val mobileEditText = popupView.findViewById(R.id.mobile_text_edit) as EditText
        val emailEditText = popupView.findViewById(R.id.email_text_edit) as EditText

        // Email is preselected. The radio listeners below only toggle which input rows are
        // visible; submit reads both fields whatever is shown.
        emailRadio.isChecked = true
        preferredContactTitle.setOnClickListener {
            Toast.makeText(preferredContactTitle.context, "Do you prefer a chat? Contact our Sales Representative", Toast.LENGTH_SHORT).show()
        }

        cancelButton.setOnClickListener {
            popupWindow.dismiss()
        }

        closePopUp.setOnClickListener {
            popupWindow.dismiss()
        }

        emailRadio.setOnClickListener {
            emailLayout.visibility = View.VISIBLE
            mobileLayout.visibility = View.GONE
        }
        mobileRadio.setOnClickListener {
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.GONE
        }
        bothRadio.setOnClickListener {
            mobileLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.VISIBLE
        }

        val backgroundDim = requireView().findViewById<View>(R.id.bg)

        // Dims the fragment behind the popup; the dismiss listener set at the end hides it again.
        backgroundDim.visibility = View.VISIBLE

            // Prefill happens only for a customer with a non-null access token; guests start with
            // empty fields.
            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer &&
                SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!= null) {

                if (!SharedPrefrenceManager.getSharedPrefInstance().getMobile().isNullOrEmpty())
                    mobileEditText.setText(SharedPrefrenceManager.getSharedPrefInstance().getMobile())

                if (!SharedPrefrenceManager.getSharedPrefInstance().getUserEmail().isNullOrEmpty())
                    emailEditText.setText(SharedPrefrenceManager.getSharedPrefInstance().getUserEmail())
            }

        sendButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // Email and Mobile Number Validation
                if (emailEditText.text.isNullOrEmpty() && mobileEditText.text.isNullOrEmpty()) {
                    showShortToast(
                        context!!,
                        "Please enter Email / Mobile"
                    )
                }
                else {
                    val item = DataItem()
                    dataItem.sku = product.sku

                    if (!emailEditText.text.isNullOrEmpty())
                        item.email = emailEditText.text.toString()
                    else item.email = ""

                    if (!mobileEditText.text.isNullOrEmpty())
                        item.mobile = mobileEditText.text.toString()
                    else item.mobile = ""

                    // The new item becomes the shared dataItem, so sku and city are set on it
                    // after the swap.
                    dataItem = item

                    dataItem.sku = product.sku
                    dataItem.city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                    val notifyMeData = NotifyReqData(
                        dataItem
                    )

                    if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer)
                        notifyMeCall("bearer ".plus(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!), notifyMeData)
                    else notifyMeCall(SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID()!!, notifyMeData)

                    popupWindow.dismiss()
                }
            }
        })
        // beginDelayedTransition animates the next layout changes under the root view, such as the
        // dimming view appearing. Making the popup focusable before update lets it receive focus
        // and key input while shown.
        val rootLayout = requireView().findViewById<CoordinatorLayout>(R.id.root_layout_cart_fragment)

        TransitionManager.beginDelayedTransition(rootLayout)

        popupWindow.isFocusable = true
        popupWindow.update()

        // Show the popup window
        popupWindow.showAtLocation(
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout_cart_fragment),
            Gravity.CENTER,
            0,
            0
        )
        // Set after the popup is shown; it hides the dimming view however the popup is closed.
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener{
            override fun onDismiss() {
                requireView().findViewById<View>(R.id.bg).visibility = View.GONE
            }
        })

    }

    /**
     * Builds HomeViewModel through a factory over ApiHelper and the Retrofit API service. The
     * provider is scoped to this fragment, so the same instance is returned across configuration
     * changes.
     */
    private fun setupViewModel(view: View?) {
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                ApiHelper(
                    RetrofitBuilder.getApiService()
                )
            )
        ).get(
            HomeViewModel::class.java)
    }

    /**
     * Fetches the home widgets for the selected city and fills the recommended list of the
     * empty-cart layout. Statuses other than SUCCESS are ignored, and listResource!! throws on a
     * null emission.
     */
    private fun getWidgetsAPI() {
        viewModel.getWidgetsAPI(
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        ).observe(this, object : Observer<Resource<Response<Widget>?>?> {
            override fun onChanged(listResource: Resource<Response<Widget>?>?) {
                when (listResource!!.status) {
                    Status.SUCCESS -> {
                        //parse the widgets api data
                        homeList.clear()
                        homeListNames.clear()
                        // Only the first widget's recommended list is used; a null or empty body
                        // shows none.
                        listResource.data?.body()?.getOrNull(0)?.recommended?.let {
                            homeList.add(it)
                            homeListNames.add(getString(R.string.recommended_for_you))
                        }
                        // Called even when no recommended list was found, so the adapter then
                        // receives empty lists and shows nothing.
                        showHomePage(homeList, homeListNames)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Collapses the configuration sheet; if it was open, the sheet callback in setupUI then hides
     * the dimming view.
     */
    fun closeBottomSheets() {
        bottomSheetConfigOptions.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Fetches the customer cart and drives the whole cart screen from the result: list or empty
     * layout, total label, stored customer cart id and the cart badge. LOADING and ERROR change
     * nothing on screen.
     */
    private fun getCustomerCartAPI(customerToken: String) {
        viewModel.getCustomerCartAPI(
            customerToken,
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        ).observe(
            this,
            { cartApiResponse ->
                when (cartApiResponse?.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        var isConnected = 0
                        // On 400 or 404 the message field of the JSON error body is shown,
                        // HomeActivity logs the user out, and the empty cart with recommendations
                        // appears. JSONObject throws if the error body is not JSON, and getString
                        // throws if it has no message field.
                        if (cartApiResponse.data?.code() == 400 || cartApiResponse.data?.code() == 404) {
                            context!!.showShortToast(
                                "" + JSONObject(cartApiResponse.data!!.errorBody()?.string()).getString(
                                    "message"
                                )
                            )
                            (activity as HomeActivity).logOut()
                            requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.GONE
                            requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.VISIBLE
                            getWidgetsAPI()
                        }
                        // Codes other than 200, 400 and 404 leave the screen unchanged. On 200,
                        // body()!! throws if the response has no body.
                        if (cartApiResponse.data?.code() == 200) {
                            if (cartApiResponse.data!!.body()!!.isNotEmpty()) {
                                if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                                    // The first row's quote_id is stored as the customer cart id;
                                    // later cart requests read it back as userCartID.
                                    SharedPrefrenceManager.getSharedPrefInstance()
                                        .setCustomerCartID(
                                            cartApiResponse.data!!.body()!![0].quote_id
                                        )
                                }
                                requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.GONE
                                requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.VISIBLE
                                arrCartItemResponseItem.clear()
                                arrCartItemResponseItem.addAll(cartApiResponse.data?.body()!!)
                                showCartproductList(arrCartItemResponseItem)
                                // The badge count is the sum of quantities, not the number of
                                // rows: rows with qty 2 and 3 store a count of 5.
                                for (i in arrCartItemResponseItem.indices) {
                                    isConnected += arrCartItemResponseItem[i].qty
                                }
                                SharedPrefrenceManager.getSharedPrefInstance()
                                    .setCartCount(isConnected)
                                (activity as HomeActivity).showCartCount()
                            } else {
                                // An empty cart stores 0 for the badge and shows the
                                // recommendations instead of the list.
                                SharedPrefrenceManager.getSharedPrefInstance().setCartCount(0)
                                (activity as HomeActivity).showCartCount()
                                requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.GONE
                                requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.VISIBLE
                                getWidgetsAPI()
                            }
                        }
                    }
                    Status.ERROR -> {
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Guest counterpart of getCustomerCartAPI, keyed by guestCartID and the selected city. It
     * shows the list, total and badge for a non-empty body and the empty layout otherwise, but
     * stores no cart id and never logs out.
     */
    private fun getGuestCartAPI(guestCartId: String) {
        viewModel.getGuestCart(
            guestCartId,
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        ).observe(
            this,
            { cartApiResponse ->
                when (cartApiResponse?.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                            var isConnected = 0
                            // The guest cart is not branched on status code. An error code (no
                            // body), such as an expired cart, shows the empty cart.
                            if (!cartApiResponse.data?.body().isNullOrEmpty()) {
                                requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.GONE
                                requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.VISIBLE
                                arrCartItemResponseItem.clear()
                                arrCartItemResponseItem.addAll(cartApiResponse.data?.body()!!)
                                showCartproductList(arrCartItemResponseItem)
                                for (i in arrCartItemResponseItem.indices) {
                                    isConnected += arrCartItemResponseItem[i].qty
                                }
                                SharedPrefrenceManager.getSharedPrefInstance()
                                    .setCartCount(isConnected)
                                (activity as HomeActivity).showCartCount()
                            } else {
                                SharedPrefrenceManager.getSharedPrefInstance().setCartCount(0)
                                (activity as HomeActivity).showCartCount()
                                requireView().findViewById<ConstraintLayout>(R.id.consCartLst).visibility = View.GONE
                                requireView().findViewById<ConstraintLayout>(R.id.consEmptyCart).visibility = View.VISIBLE
                                getWidgetsAPI()
                            }
                    }
                    Status.ERROR -> {
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * The total label comes from the first row's extension_attributes: net_amount, a space, then
     * currency_code, for example '150.00' and 'USD' give '150.00 USD'. An empty list leaves both
     * the label and the adapter as they were.
     */
    private fun showCartproductList(cartProductResponse: ArrayList<CartResponseItem>) {
       if (cartProductResponse.size > 0) {
           requireView().findViewById<TextView>(R.id.lblTotalCart).text = (cartProductResponse[0].extension_attributes.net_amount + " " + cartProductResponse[0].extension_attributes.currency_code)
           cartProductListAdapter.addCartList(cartProductResponse)
           cartProductListAdapter.notifyDataSetChanged()
       }
    }

    /**
     * Replaces the adapter's sections with the given lists, whose titles match by index, and
     * redraws the whole list.
     */
    private fun showHomePage(homeList: List<NewArrivals>,homeListTitles: List<String>) {
        homePageAdapter.addHomeList(homeList)
        homePageAdapter.addHomeListTitles(homeListTitles)
        homePageAdapter.notifyDataSetChanged()
    }

    /**
     * Deletes one row from the customer cart. On SUCCESS the loader hides, a toast appears for
     * code 200, and the cart is refetched whenever a customer token is stored, whatever the code,
     * so the list follows the server state.
     */
    private fun removeCustomerItemFromCart(customerToken: String, itemId: String) {
        viewModel.deleteCustomerItemFromCart(customerToken, itemId)
            .observe(this,
                { cartApiResponse ->
                    when (cartApiResponse?.status) {
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            if (cartApiResponse?.data?.code() == 200) {
                                Toast.makeText(
                                    context,
                                    getString(R.string.successfully_removed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken())) {
                                getCustomerCartAPI("bearer " + SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken())
                            }
                        }
                        Status.ERROR -> {
                        }
                        else -> {
                        }
                    }
                })
    }

    /**
     * Guest counterpart of removeCustomerItemFromCart: the row is removed by item id from
     * guestCartID for the given city, and after SUCCESS the guest cart is refetched when a guest
     * cart id is stored.
     */
    private fun removeGuestItemFromCart(itemId: String, guestCartID:String, city:String) {
        viewModel.deleteGuestItemFromCart(itemId, guestCartID, city)
            .observe(this,
                { cartApiResponse ->
                    when (cartApiResponse?.status) {
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            if (cartApiResponse?.data?.code() == 200) {
                                Toast.makeText(
                                    context, getString(R.string.successfully_removed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID())) {
                                getGuestCartAPI(SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID())
                            }
                        }
                        Status.ERROR -> {
                        }
                        else -> {
                        }
                    }
                })
    }

    /**
     * Adds a product to the customer's wishlist. On SUCCESS the loader hides, a toast appears for
     * code 200, and the customer cart is refetched when a token is stored.
     */
    private fun addItemToWishlist(authCode: String, productSKU: String) {
        viewModel.addItemToWishlist(authCode, productSKU)
            .observe(this,
                { wishlistApiResponse ->
                    when (wishlistApiResponse?.status) {
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            if (wishlistApiResponse?.data?.code() == 200) {
                                Toast.makeText(
                                    context,
                                    getString(R.string.successfully_added),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken())) {
                                getCustomerCartAPI("bearer " + SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken())
                            }
                        }
                        Status.ERROR -> {
                        }
                        else -> {
                        }
                    }
                })
    }

    /**
     * Removes a product from the customer's wishlist, with the same loader, toast and cart refetch
     * handling as addItemToWishlist.
     */
    private fun removeItemFromWishlist(authCode: String, productSKU: String) {
        viewModel.removeItemFromWishlist(authCode, productSKU)
            .observe(this,
                { wishlistApiResponse ->
                    when (wishlistApiResponse?.status) {
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            if (wishlistApiResponse?.data?.code() == 200) {
                                Toast.makeText(
                                    context, getString(R.string.successfully_removed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken())) {
                                getCustomerCartAPI("bearer " + SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken())
                            }
                        }
                        Status.ERROR -> {
                        }
                        else -> {
                        }
                    }
                })
    }

    /**
     * Sends a changed cart line for the customer. A 200 triggers a cart refetch so totals and
     * badge update; a 400 shows the message field of the JSON error body; ERROR hides the loader
     * and logs the Resource message. data!! throws if SUCCESS arrives without a response.
     */
    private fun updateItemInCustomerCart(customerToken: String, itemId: String, updateCart: UpdateCart) {
        viewModel.updateItemInCustomerCart(customerToken, itemId, updateCart)
            .observe(this,
                { cartApiResponse ->
                    when (cartApiResponse?.status) {
                        Status.LOADING -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            if (cartApiResponse.data!!.code() == 200) {
                                if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken())) {
                                    getCustomerCartAPI("bearer " + SharedPrefrenceManager.getSharedPrefInstance().getCustomerAccessToken())
                                }
                            }
                            if (cartApiResponse.data!!.code() == 400) {
                                Toast.makeText(
                                    context,
                                    JSONObject(
                                        cartApiResponse.data!!.errorBody()?.string()
                                    ).getString("message"), Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        Status.ERROR -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            Log.v("ERROR ", cartApiResponse.message.toString())
                        }
                        else -> {
                        }
                    }
                })
    }

    /**
     * Guest counterpart of updateItemInCustomerCart: the token argument is the guest cart id, and
     * a 200 refetches the guest cart from the stored guestCartID.
     */
    private fun updateItemInGuestCart(
        token: String,
        itemId: String,
        city: String,
        updateCart: UpdateCart
    ) {
        viewModel
            .updateItemInGuestCart(token, itemId, city, updateCart)
            .observe(this, Observer { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            // resource.data!! throws if SUCCESS arrives without a response;
                            // errorBody()!! below throws on a 400 with no error body.
                            val response: Response<BagsListtResponse> = resource.data!!
                            if (response.code() == 200) {
                                if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)) {
                                    getGuestCartAPI(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)
                                }
                            }
                            if (resource.data!!.code() == 400) {
                                Toast.makeText(
                                    context,
                                    JSONObject(resource.data!!.errorBody()!!.string()).getString("message"),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        Status.ERROR -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            Log.v("ERROR ", resource.message.toString())
                        }
                        Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * Entry from the cart adapter. The value arriving as sku is forwarded as the item id, to the
     * customer endpoint with a bearer token or to the guest endpoint with guestCartID and the
     * selected city; without a token or cart id nothing is sent.
     */
    override fun deleteItemFromCart(
        sku: String
    ) {
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
                removeCustomerItemFromCart("bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken, sku)
            }
        } else {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)) {
                removeGuestItemFromCart(
                    sku,
                    SharedPrefrenceManager.getSharedPrefInstance().guestCartID,
                    SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
                )
            }
        }
    }

    /**
     * Wishlist calls need a customer token; with none stored, the tap sends nothing.
     */
    override fun addItemToWishlist(
        productId: String
    ) {
        if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
            addItemToWishlist("bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken, productId)
        }
    }

    override fun removeItemFromWishlist(
        productId: String
    ) {
        if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
            removeItemFromWishlist("bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken, productId)
        }
    }

    /**
     * Routes by session type: customers update through the customer endpoint with a bearer token,
     * guests through the guest cart with the selected city. Without a token or guest cart id
     * nothing is sent.
     */
    override fun updateItemInCustomerCart(
        itemId: String,
        updateCart: UpdateCart
    ) {
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken)) {
                updateItemInCustomerCart("bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken, itemId, updateCart)
            }
        } else {
            if (!TextUtils.isEmpty(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)) {
                updateItemInGuestCart(SharedPrefrenceManager.getSharedPrefInstance().guestCartID, itemId, SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue, updateCart)
            }
        }
    }

    /**
     * Add from a recommended product. A product with config options opens the sheet in add mode so
     * a variant is picked first; otherwise it is added directly. Bundle state is refreshed first
     * so the sheet path sees this product's parts.
     */
    override fun addToCart(
        product: Product,
        position: Int
    ) {
        clearBundleList()
        addBundleList(product)
        if (product.config_options != null && !(product.config_options!!.isEmpty())) {
            openConfigBottomSheet(true,product, position)
        } else {
            addtoCartAPI(product)
        }
    }

    /**
     * Adds one unit of the product to the cart. Customers send a bearer token with userCartID as
     * quote id; guests use guestCartID both as the path key and as the quote id. Bundle products
     * carry a product option shaped as extension_attributes, then bundle_options, then a list of
     * option maps; other products send null.
     */
    private fun addtoCartAPI(product: Product) {

        clearBundleList()
        addBundleList(product)

        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            // customerAccessToken!! throws for a customer session without a stored token.
            val token = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            viewModel.addToCartCustomer(
                    token,
                    SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue,
                    UpdateCart(
                            CartItem(
                                    product.sku,
                                    // Static 1: the quantity added from here is always 1
                                    1,
                                    SharedPrefrenceManager.getSharedPrefInstance().userCartID,
                                    if(isBundle){
                                        // Example: parts whose first options print as '{12=34}'
                                        // and '{15=40}' with qty 1 and 2 split into '{12', '34}',
                                        // '{15', '40}'. Braces are removed; positions 0 and 2 give
                                        // option_id 12 and 15, positions 1 and 3 give selections
                                        // '34' and '40', and bundle_options becomes [{option_id
                                        // 12, option_selections ['34'], option_qty '1'},
                                        // {option_id 15, option_selections ['40'], option_qty
                                        // '2'}].
                                        LinkedHashMap<String, Any>().also { it1 ->
                                            it1["extension_attributes"] = LinkedHashMap<String, Any>().also { it2 ->
                                                it2["bundle_options"] = ArrayList<Any>().also { it3 ->
                                                    for (p in 0 until bundelList.size) {
                                                        // Only the first entry of each part's options is
                                                        // used. A part whose options are null or empty
                                                        // throws at !! or get(0), and an id half that is not
                                                        // a plain integer makes toInt below throw
                                                        // NumberFormatException.
                                                        listBundlesOptions = listBundlesOptions + bundelList[p]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                                                        option_qty = option_qty + bundelList[p]?.qty.toString()
                                                    }
                                                    for (m in 0 until listBundlesOptions.size) {
                                                        if (m % 2 != 0) {
                                                            option_selections = option_selections + listBundlesOptions[m].toString().replace("{", "").replace("}", "")
                                                        } else {
                                                            option_id = option_id + listBundlesOptions[m].toString().replace("{", "").replace("}", "").toInt()
                                                        }
                                                    }
                                                    // Builds one option map per part; each map wraps its
                                                    // selection in a one-element list, and scratch
                                                    // entries beyond bundelList.size are not read.
                                                    for (q in 0 until bundelList.size) {
                                                        it3.add(
                                                                mutableMapOf(
                                                                        "option_id" to option_id[q],
                                                                        "option_selections" to listOf(option_selections[q]),
                                                                        "option_qty" to option_qty[q]
                                                                )
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    } else
                                        null
                            )
                    )
            ).observe(requireActivity(), Observer { resource: Resource<Response<BagsListtResponse>> ->
                when (resource.status) {
                    // The observer is bound to the activity's lifecycle, not the fragment's. A 400
                    // shows the message field of the JSON error body; a 200 with a non-empty sku
                    // toasts and reloads the cart through callApi.
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                        if (resource.data != null && resource.data!!.code() == 400) {
                            requireContext().showLongToast(
                                "" + JSONObject(resource.data!!.errorBody()!!.string()).getString("message")
                            )
                        }
                        if (resource.data != null && resource.data!!.code() == 200) {
                            val response = resource.data?.body()
                            // sku!! throws when a 200 arrives with no body or no sku; an empty sku
                            // skips both the toast and the reload.
                            if (response?.sku!!.isNotEmpty()) {
                                requireContext().showLongToast("Item added to your Cart Successfully")
                                callApi()
                            }
                        }
                        // Collapses on any SUCCESS, including a 400, so a rejected add still
                        // closes the sheet.
                        closeBottomSheets()
                    }
                    Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE
                    Status.ERROR -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                        requireContext().showLongToast("" + resource.message)
                    }
                }
            })
        } else {
            viewModel
                    .addToCartGuest(
                            SharedPrefrenceManager.getSharedPrefInstance().guestCartID,
                            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue,
                            UpdateCart(
                                    CartItem(
                                            product.sku,
                                            // Static 1: the quantity added from here is always 1
                                            1,
                                            SharedPrefrenceManager.getSharedPrefInstance().guestCartID,
                                            if (isBundle) {
                                                LinkedHashMap<String, Any>().also { it1 ->
                                                    it1["extension_attributes"] = LinkedHashMap<String, Any>().also { it2 ->
                                                        it2["bundle_options"] = ArrayList<Any>().also { it3 ->
                                                            for (p in 0 until bundelList.size) {
                                                                listBundlesOptions = listBundlesOptions + bundelList[p]?.options?.get(0)?.toString()?.split("=")?.toTypedArray()!!
                                                                option_qty = option_qty + bundelList[p]?.qty.toString()
                                                            }
                                                            for (m in 0 until listBundlesOptions.size) {
                                                                if (m % 2 != 0) {
                                                                    option_selections = option_selections + listBundlesOptions[m].toString().replace("{", "").replace("}", "")
                                                                } else {
                                                                    option_id = option_id + listBundlesOptions[m].toString().replace("{", "").replace("}", "").toInt()
                                                                }
                                                            }
                                                            for (q in 0 until bundelList.size) {
                                                                it3.add(
                                                                        mutableMapOf(
                                                                                "option_id" to option_id[q],
                                                                                "option_selections" to listOf(option_selections[q]),
                                                                                "option_qty" to option_qty[q]
                                                                        )
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            } else
                                                null
                                    )
                            )
                    )
                    .observe(requireActivity(), Observer { resource: Resource<Response<BagsListtResponse>> ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                                if (resource.data != null && resource.data!!.code() == 400) {
                                    requireContext().showLongToast(
                                            "" + JSONObject(resource.data!!.errorBody()!!.string()).getString("message")
                                    )
                                }
                                // Unlike the customer branch, the guest branch collapses the sheet
                                // only on a 200.
                                if (resource.data != null && resource.data!!.code() == 200) {
                                    val response = resource.data?.body()
                                    if (response?.sku!!.isNotEmpty()) {
                                        requireContext().showLongToast("Item added to your Cart Successfully")
                                        callApi()
                                    }
                                    closeBottomSheets()
                                }
                            }
                            Status.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE
                            Status.ERROR -> {
                                requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                                requireContext().showLongToast("" + resource.message)
                            }
                        }
                    })
        }
    }

    /**
     * Builds the same single-unit cart item as addtoCartAPI, with bundle options when isBundle,
     * but posts it to the quick-recharge endpoints, whose observers open checkout on success.
     * Guests send guestCartID as path key and quote id; customers send a bearer token with
     * userCartID.
     */
    private fun quickRechargeAPI(product: Product) {
        clearBundleList()
        addBundleList(product)

        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            // The item is filled through CartItem setters instead of the constructor; the quantity
            // is fixed at 1.
            var cartItem = CartItem()
            cartItem?.mSku = product.sku
            cartItem?.mQty = 1
            cartItem?.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val guestCartItem = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val currentCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle){
                // Each bundle option is "{id}={selection}"; split it into id/selection pairs
                for (i in 0 until (bundelList.size)){
                    listBundlesOptions= listBundlesOptions.plus(bundelList[i].options?.get(0)?.toString()!!.split("=").toTypedArray())
                    option_qty = option_qty.plus(bundelList[i].qty.toString())
                }

                for (i in 0 until (listBundlesOptions.size)){
                    if (i%2 != 0){
                        option_selections = option_selections.plus(listBundlesOptions[i].toString().replace("{","").replace("}",""))
                    }else{
                        option_id = option_id.plus(listBundlesOptions[i].toString().replace("{","").replace("}","").toInt())
                    }
                }

                // The nested maps give the body the shape extension_attributes, then
                // bundle_options, then a list with one option map per part.
                val extension_attributes = mutableMapOf<String, Any>()
                val bundle_option = mutableMapOf<String, Any>()
                var list = mutableListOf<Any>()
                for (i in 0 until (bundelList.size)) {
                    list = list.plus(
                        mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    ).toMutableList()
                }
                bundle_option["bundle_options"] = list
                extension_attributes["extension_attributes"] = bundle_option

                cartItem?.productOption = extension_attributes
            }
            // Sent whether or not bundle options were attached.
            quickRechargeGuest(guestCartItem, currentCity, UpdateCart(cartItem))
        } else {

            var cartItem = CartItem()
            cartItem?.mSku = product.sku
            cartItem?.mQty = 1
            cartItem?.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID

            val customerAccessToken = "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val currentCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                // Each bundle option is "{id}={selection}"; split it into id/selection pairs
                for (i in 0 until (bundelList.size)) {
                    listBundlesOptions = listBundlesOptions.plus(
                        bundelList[i].options?.get(0)?.toString()!!.split("=")
                            .toTypedArray()
                    )
                    option_qty = option_qty.plus(bundelList[i].qty.toString())
                }

                for (i in 0 until (listBundlesOptions.size)) {
                    if (i % 2 != 0) {
                        option_selections = option_selections.plus(
                            listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "")
                        )
                    } else {
                        option_id = option_id.plus(
                            listBundlesOptions[i].toString().replace("{", "")
                                .replace("}", "").toInt()
                        )
                    }
                }

                val extension_attributes = mutableMapOf<String, Any>()
                val bundle_option = mutableMapOf<String, Any>()
                var list = mutableListOf<Any>()
                for (i in 0 until (bundelList.size)) {
                    list = list.plus(
                        mutableMapOf(
                            "option_id" to option_id[i],
                            "option_selections" to listOf(option_selections[i]),
                            "option_qty" to option_qty[i]
                        )
                    ).toMutableList()
                }
                bundle_option["bundle_options"] = list
                extension_attributes["extension_attributes"] = bundle_option

                cartItem?.productOption = extension_attributes
            }
            quickRechargeCustomer(customerAccessToken, currentCity, UpdateCart(cartItem))
        }
    }

    /**
     * Offers a choice when the cart already has items: quick_checkout runs quickRechargeAPI and
     * quick_addtocart runs addtoCartAPI, each closing the popup afterwards. The popup is shown
     * centered and focusable over the fragment root, and its dismiss listener hides the dimming
     * view.
     */
    private fun quickchargepopup(product:Product) {

        var inflater: LayoutInflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as
                    LayoutInflater
        // Inflate a custom view using layout inflater
        var view = inflater.inflate(
            R.layout.activity_quickcharge_notification,
            null
        )
        val popupWindow = PopupWindow(
            view,
            LinearLayout.LayoutParams.WRAP_CONTENT, // Width of popup window
            LinearLayout.LayoutParams.WRAP_CONTENT // Window height
        )
        if(Build.VERSION.SDK_INT>=21){
            popupWindow.elevation = 10.0F
        }
        if(Build.VERSION.SDK_INT>=23){
            val slideIn : Slide = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            val slideOut : Slide = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }
        val x_close = view.findViewById<ImageView>(R.id.x_close_quick)
        val quickaddtocart = view.findViewById<Button>(R.id.quick_addtocart)
        val quickCheckout = view.findViewById<Button>(R.id.quick_checkout)

        x_close.setOnClickListener(QuickChargePopupDismissListener(popupWindow))

        quickCheckout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                quickRechargeAPI(product)
                popupWindow.dismiss()
            }

        })
        quickaddtocart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                addtoCartAPI(product)
                popupWindow.dismiss()
            }

        })
        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_cart_fragment))
        popupWindow!!.isFocusable = true
        popupWindow.update()
        popupWindow!!.showAtLocation(
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout_cart_fragment),
            Gravity.CENTER, // Location to display popup window
            0, // X offset
            0 // Y offset
        )

        popupWindow.setOnDismissListener(PopupWindow.OnDismissListener {
            requireView().findViewById<View>(R.id.bg).visibility = View.GONE
        })

    }

     /**
      * Adapter entry for an out-of-stock recommended product. It shows the same notify-me form as
      * notifyMePopUp, with its clicks handled by separate listener classes, and it also hides the
      * host's bottom navigation while the popup is open.
      */
     override fun notifyMe( product: Product, position: Int) {
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.activity_notify_me, null)
        val popupWindow =
            PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = 10.0f
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }
        val tv = view.findViewById<TextView>(R.id.preferred)
        val cancel = view.findViewById<Button>(R.id.notify_cancel)
        val x_close = view.findViewById<ImageView>(R.id.x_close)

        val radioEmail: RadioButton = view.findViewById<RadioButton>(R.id.radio_email)
        val radioMobile: RadioButton = view.findViewById<RadioButton>(R.id.radio_mobile)
        val email_layout :LinearLayout = view.findViewById<LinearLayout>(R.id.email_layout)
        val mobile_layout :LinearLayout = view.findViewById<LinearLayout>(R.id.mobile_layout)
        val radioBoth: RadioButton = view.findViewById<RadioButton>(R.id.radio_both)

        val notify_confirm = view.findViewById<Button>(R.id.notify_confirm)

        val mobile = view.findViewById<EditText>(R.id.mobile_text_edit)
        val email = view.findViewById<EditText>(R.id.email_text_edit)


        radioEmail.isChecked = true
        tv.setOnClickListener(NotifyMeTextColorListener(tv))
        cancel.setOnClickListener(NotifyMeDismissListener(popupWindow))
        x_close.setOnClickListener(NotifyMeDismissListenerB(popupWindow))

        radioEmail.setOnClickListener(NotifyMeShowEmailListener(email_layout,mobile_layout))
        radioMobile.setOnClickListener(NotifyMeShowMobileListener(mobile_layout,email_layout))
        radioBoth.setOnClickListener(NotifyMeShowBothListener(mobile_layout,email_layout))

        // Hidden while the popup is open; the dismiss listener below makes it visible again along
        // with hiding the dimming view.
        activity!!.findViewById<BottomNavigationView>(R.id.bottom_nav_view).visibility = View.GONE
        requireView().findViewById<View>(R.id.bg).visibility = View.VISIBLE
        // Prefill contact details for a logged-in customer
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer && SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken != null) {
            if (!SharedPrefrenceManager.getSharedPrefInstance().mobile.isNullOrEmpty()) {
                mobile.setText(SharedPrefrenceManager.getSharedPrefInstance().mobile)
            }
            if (!SharedPrefrenceManager.getSharedPrefInstance().userEmail.isNullOrEmpty()) {
                email.setText(SharedPrefrenceManager.getSharedPrefInstance().userEmail)
            }
        }




        notify_confirm.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                // At least one contact field is required; otherwise a toast appears and the
                // handler returns with the popup still open.
                if(!email.text.isNullOrEmpty() || !mobile.text.isNullOrEmpty()){
                    dataItem = DataItem()
                    if(!email.text.isNullOrEmpty()){
                        dataItem.email = email.text.toString()
                    }else{
                        dataItem.email = ""
                    }
                    if(!mobile.text.isNullOrEmpty()){
                        dataItem.mobile = mobile.text.toString()
                    }else{
                        dataItem.mobile = ""
                    }
                }else{
                    context!!.showShortToast("Please enter Email / Mobile")
                    return
                }
                // sku and city are set after the contact fields, on the freshly created DataItem.
                dataItem.sku = product.sku
                dataItem.city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

                var notifyReqData = NotifyReqData(dataItem)
                if(SharedPrefrenceManager.getSharedPrefInstance().isCustomer){
                    notifyMeCall(
                        "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!,
                        notifyReqData)
                }else{
                    // Guests pass guestCartID where customers pass the bearer token.
                    notifyMeCall(
                        SharedPrefrenceManager.getSharedPrefInstance().guestCartID,
                        notifyReqData)
                }
                popupWindow.dismiss()
            }

        })

        TransitionManager.beginDelayedTransition(requireView().findViewById<CoordinatorLayout>(R.id.root_layout_cart_fragment))
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(
            requireView().findViewById<CoordinatorLayout>(R.id.root_layout_cart_fragment),
            Gravity.CENTER,
            0,
            0
        )
        popupWindow.setOnDismissListener(PopupWindow.OnDismissListener {
            requireView().findViewById<View>(R.id.bg).visibility = View.GONE
            activity!!.findViewById<BottomNavigationView>(R.id.bottom_nav_view).visibility = View.VISIBLE
        })

    }

    /**
     * A product with config options opens the sheet in buy mode; any other product is bought
     * straight away through buyNowAPI.
     */
    override fun buyNow(product: Product, position: Int) {
        if(product?.config_options!=null && product?.config_options!!.isNotEmpty()){
            openConfigBottomSheet(false, product, position)
        }else{
            buyNowAPI(product,position)
        }
    }

    // quick recharge
    private fun quickRechargeGuest(
        quoteId: String,
        city: String,
        cartItem: UpdateCart
    ) {

        // Guest quick recharge. A 400 shows the message field of the JSON error body, and
        // getString throws if that field is missing. A 200 with a non-empty sku opens
        // CheckOutActivity, and any 200 collapses the sheet; ERROR hides the loader and shows the
        // Resource message.
        viewModel.quickRechargeGuest(quoteId, city, cartItem)
            .observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.GONE
                        if ((it.data)?.code() == 400) {
                            val errorResponse = JSONObject(it.data?.errorBody()?.string())
                            showLongToast(
                                requireContext(),
                                StringBuilder().append("").append(errorResponse.getString("message"))
                                    .toString()
                            )
                        }
                        if ((it.data)?.code() == 200) {
                            // sku!! throws when a 200 arrives with no body or no sku.
                            if (it.data?.body()?.sku!!.isNotEmpty()) {
                                val intent =
                                    Intent(requireContext(), CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                            closeBottomSheets()
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.VISIBLE
                    }
                    Status.ERROR -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.GONE
                        showLongToast(requireContext(), "" + it.message)
                    }
                }
            })
    }

    // quick recharge
    private fun quickRechargeCustomer(
        token: String,
        city: String,
        cartItem: UpdateCart
    ) {

        // Customer counterpart of quickRechargeGuest, sent with the bearer token; the 400, 200 and
        // ERROR handling is the same.
        viewModel.quickRechargeCustomer(token, city, cartItem)
            .observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.GONE
                        if ((it.data)?.code() == 400) {
                            val errorResponse = JSONObject(it.data?.errorBody()?.string())
                            showLongToast(
                                requireContext(),
                                StringBuilder().append("").append(errorResponse.getString("message"))
                                    .toString()
                            )
                        }
                        if ((it.data)?.code() == 200) {
                            if (it.data?.body()?.sku!!.isNotEmpty()) {
                                val intent =
                                    Intent(requireContext(), CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                            closeBottomSheets()
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.VISIBLE
                    }
                    Status.ERROR -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.GONE
                        showLongToast(requireContext(), "" + it.message)
                    }
                }
            })
    }

    /**
     * Quick recharge acts only on products without config options; others are ignored here. With a
     * stored cart count above 0 the user chooses first in quickchargepopup, while an empty cart
     * goes straight to quickRechargeAPI.
     */
    override fun quickRecharge(product: Product, position: Int) {
        if (product.config_options.isNullOrEmpty()) {
            if (SharedPrefrenceManager.getSharedPrefInstance().cartCount > 0) {
                quickchargepopup(product)
            } else {
                quickRechargeAPI(product)
            }
        }
    }

    /**
     * Buys one unit now. It builds the cart item, with guestCartID or userCartID as quote id and
     * bundle options when isBundle, then posts it to the buy-now endpoint with clear set to true;
     * on success the observer opens checkout.
     */
    private fun buyNowAPI(product: Product, position: Int) {
        clearBundleList()
        addBundleList(product)
        val count = 1

        if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            var cartOBJ = CartItem()
            cartOBJ.mSku = product.sku
            cartOBJ.mQty = count
            cartOBJ.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().guestCartID

            val guestCartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val selectedCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                if (bundelList != null) {
                    for (item in 0 until bundelList?.size!!) {
                        listBundlesOptions =
                            listBundlesOptions + (bundelList!![item]?.options?.get(0)
                                ?.toString()?.split("=")?.toTypedArray()!!)
                        option_qty = option_qty + (bundelList!![item]?.qty.toString())
                    }
                    // Even positions hold option ids and odd positions their selections, as in the
                    // add-to-cart builder.
                    for (item in listBundlesOptions.indices) {
                        if (item % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[item].toString().replace("{", "")
                                    .replace("}", "")
                        } else {
                            option_id =
                                option_id + listBundlesOptions[item].toString().replace("{", "")
                                    .replace("}", "").toInt()
                        }
                    }
                    val map = linkedMapOf<String, Any>()
                    val bundleMap = linkedMapOf<String, Any>()
                    var bundleOptionsList: List<Any> = ArrayList()
                    for (items in 0 until bundelList?.size!!) {
                        bundleOptionsList = bundleOptionsList + mutableMapOf(
                            "option_id" to option_id[items],
                            "option_selections" to listOf(option_selections[items]),
                            "option_qty" to option_qty[items]
                        )
                    }
                    bundleMap["bundle_options"] = bundleOptionsList
                    map["extension_attributes"] = bundleMap
                    cartOBJ.productOption = map
                }
            }

            // true is passed for the clear flag of the buy-now request.
            addToCartGuestBuyNow(
                guestCartID, selectedCity, true,
                UpdateCart(cartOBJ)
            )
        } else {
            var cartOBJ = CartItem()
            cartOBJ.mSku = product.sku
            cartOBJ.mQty = count
            cartOBJ.mQuoteId = SharedPrefrenceManager.getSharedPrefInstance().userCartID
            val bearer =
                "bearer " + SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            val selectedCity = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                if (bundelList != null) {
                    for (item in 0 until bundelList?.size!!) {
                        listBundlesOptions =
                            (listBundlesOptions + (bundelList!![item]?.options?.get(0)
                                ?.toString()?.split("=")?.toTypedArray()!!))
                        option_qty = option_qty + (bundelList!![item]?.qty.toString())

                    }
                    for (item in listBundlesOptions.indices) {
                        if (item % 2 != 0) {
                            option_selections =
                                option_selections + listBundlesOptions[item].toString().replace("{", "")
                                    .replace("}", "")
                        } else {
                            option_id =
                                option_id + listBundlesOptions[item].toString().replace("{", "")
                                    .replace("}", "").toInt()
                        }
                    }
                    val map = linkedMapOf<String, Any>()
                    val bundleMap = linkedMapOf<String, Any>()
                    var bundleOptionsList: List<Any> = ArrayList()
                    for (items in 0 until bundelList?.size!!) {
                        bundleOptionsList = bundleOptionsList + mutableMapOf(
                            "option_id" to option_id[items],
                            "option_selections" to listOf(option_selections[items]),
                            "option_qty" to option_qty[items]

                        )
                    }
                    bundleMap["bundle_options"] = bundleOptionsList
                    map["extension_attributes"] = bundleMap
                    cartOBJ.productOption = map
                }
            }

            addToCartCustomerBuyNow(
                bearer, selectedCity, true,
                UpdateCart(cartOBJ)
            )
        }
    }

    /**
     * Guest buy-now. A 400 shows the message field of the JSON error body; a 200 with a non-empty
     * sku opens CheckOutActivity, and any 200 collapses the sheet. ERROR has no action.
     */
    private fun addToCartGuestBuyNow(
        quoteId: String,
        city: String,
        clear: Boolean,
        cartItem: UpdateCart
    ) {

        viewModel.addToCartGuestBuyNow(quoteId, city, clear, cartItem)
            .observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.GONE
                        if ((it.data)?.code() == 400) {
                            val errorResponse = JSONObject(it.data?.errorBody()?.string())
                            showLongToast(
                                requireContext(),
                                StringBuilder().append("").append(errorResponse.getString("message"))
                                    .toString()
                            )
                        }
                        if ((it.data)?.code() == 200) {
                            if (it.data?.body()?.sku!!.isNotEmpty()) {
                                val intent =
                                    Intent(requireContext(), CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                            closeBottomSheets()
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.VISIBLE
                    }
                    Status.ERROR -> {
                    }
                }
            })

    }

    /**
     * Customer buy-now with a bearer token, handled like addToCartGuestBuyNow. Besides buyNowAPI,
     * the preorder popup and buyNowAPIBttomSheet also send through it.
     */
    fun addToCartCustomerBuyNow(
        token: String,
        city: String,
        clear: Boolean,
        cartItem: UpdateCart
    ) {

        viewModel.addtoCartCustomerBuyNow(token, city, clear, cartItem)
            .observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.GONE
                        if ((it.data)?.code() == 400) {
                            val errorResponse = JSONObject(it.data?.errorBody()?.string())
                            showLongToast(
                                requireContext(),
                                StringBuilder().append("").append(errorResponse.getString("message"))
                                    .toString()
                            )
                        }
                        if ((it.data)?.code() == 200) {
                            if (it.data?.body()?.sku!!.isNotEmpty()) {
                                val intent =
                                    Intent(requireContext(), CheckOutActivity::class.java)
                                startActivity(intent)
                            }
                            closeBottomSheets()
                        }
                    }
                    Status.LOADING -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                            View.VISIBLE
                    }
                    Status.ERROR -> {
                    }
                }
            })

    }

    /**
     * Registers a back-in-stock request. The token argument is either 'bearer ' plus the access
     * token or the guest cart id. A 400 or 500 shows the message field of the JSON error body, a
     * 200 shows a confirmation, and ERROR takes no action.
     */
    private fun notifyMeCall(token: String, notifyReqData: NotifyReqData) {

        viewModel.notifyMeAPI(token, notifyReqData)
            .observe(this, androidx.lifecycle.Observer { response ->
                if (response != null) {
                    when (response.status) {

                        Status.SUCCESS -> {
                            view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE

                            if(response.data!= null &&  response!!.data!!.code() == 400 ){
                                showLongToast(context!!,"${JSONObject(response!!.data!!.errorBody()?.string()).getString("message")}")
                            }
                            if(response.data!= null &&  response!!.data!!.code() == 500){
                                showLongToast(context!!,"${JSONObject(response!!.data!!.errorBody()?.string()).getString("message")}")
                            }
                            if(response.data!= null &&  response!!.data!!.code() == 200){
                                showLongToast(context!!,"Great We will notify you once the product is back in stock!")
                            }

                        }
                        Status.ERROR -> {

                        }
                        Status.LOADING -> {
                            view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE

                        }
                    }
                }
            })

    }

    /**
     * Resolves the SKU for a new option pick. optionsInner holds the picked key and value,
     * optionsOuter every other default pair: defaults {color: red, size: M} with size changed to L
     * give inner {size: L} and outer {color: red}. Both go with configurableId to
     * getGuestSkuValue; a non-empty SKU is stored in configurableNewSku and its product detail is
     * fetched for the selected city.
     */
    override fun configOptionSelected(optionsItem: OptionsItem, position: Int, selectedKey: String) {
        var optionsOuter = HashMap<String,String>()
        var optionsInner = HashMap<String,String>()

        // Throws ClassCastException if the defaults are not a Gson LinkedTreeMap, or when the loop
        // below meets a non-String key or value.
        val parts = (defaultConfigOptions as LinkedTreeMap<*, *>)
        var selectedOptionsValue = optionsItem.value

        for((key,value) in parts){
            if(key!= selectedKey){
                optionsOuter.put(key as String,value as String)
            }
        }

        // selectedOptionsValue!! throws if the picked item has no value.
        optionsInner.put(selectedKey,selectedOptionsValue!!)

        var options = Options(optionsInner, configurableId,optionsOuter)
        var getProductSkuPojo = GetProductSkuPojo(options)

        viewModel.getGuestSkuValue(getProductSkuPojo)
            .observe(this, androidx.lifecycle.Observer { response ->
                if (response != null) {
                    when (response.status) {

                        Status.SUCCESS -> {
                            view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                            // body()!! throws when a SUCCESS carries no body; an empty SKU string
                            // ends the chain without a product detail request.
                            if (response?.data?.body()!!.length > 0) {
                                var city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
                                this@CartFragment.configurableNewSku = response.data!!.body()!!
                                getProductDetail(response.data!!.body()!!, city)
                            }
                        }
                        Status.ERROR -> {
                            view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE

                        }
                        Status.LOADING -> {
                            view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE

                        }
                    }
                }
            })
    }

    /**
     * Loads the product detail for the resolved SKU, received here as quote_id, and hands the
     * result to ProductDetailObserver along with this fragment.
     */
    private fun getProductDetail(quote_id: String, city: String) {
        viewModel.getProductDetail(quote_id, city)
            .observe(this, ProductDetailObserver(this))
    }

    /**
     * Confirms a preorder for a product detail. A guest gets a login toast, in English when
     * deviceLanguage matches LANGUAGE.EN.savedName and in the second language otherwise. A
     * customer sends one unit, with bundle options when isBundle, through addToCartCustomerBuyNow
     * with clear true. It does not call clearBundleList, so it uses the bundle state left by the
     * last addBundleList.
     */
    fun preorderPopUpBottomSheet(product: ProductDetailsResponse) {

        val layoutInflater: LayoutInflater = this.context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView: View = layoutInflater.inflate(R.layout.activity_preorder_notification, null)
        var popupWindow = PopupWindow(customView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.setElevation(10.0f)
        }
        if (Build.VERSION.SDK_INT >= 23) {
            val enter = Slide()
            enter.slideEdge = Gravity.TOP
            popupWindow.enterTransition = enter
            val exit = Slide()
            exit.slideEdge = Gravity.END
            popupWindow.exitTransition = exit
        }

        var preorder_popup = customView.findViewById<TextView>(R.id.preorder_popup)
        val cancel_btn = customView.findViewById<Button>(R.id.notify_cancel_addtocart)
        val ok_btn = customView.findViewById<Button>(R.id.notify_addtocart)
        preorder_popup.setOnClickListener(PreorderPopUpBottomSheetTextColorListener(preorder_popup))

        cancel_btn.setOnClickListener(PreorderPopUpBottomSheetDismissListener(popupWindow))
        ok_btn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if (!SharedPrefrenceManager.sharedPrefInstance.isCustomer) {
                    if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName) {
                        Toast.makeText(
                            this@CartFragment.context,
                            "Please login",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            this@CartFragment.context,
                            "الرجاء تسجيل الدخول",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {

                    // The preorder item uses product_sku of the detail and the customer's
                    // userCartID as quote id.
                    val cartItem = CartItem()
                    cartItem.mSku = product.product_sku
                    cartItem.mQty = 1
                    cartItem.mQuoteId = SharedPrefrenceManager.sharedPrefInstance.userCartID

                    val token =
                        "bearer " + SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
                    var city = SharedPrefrenceManager.sharedPrefInstance.selectedCityValue


                    /* bundle product */

                    if(isBundle){
                        if (bundelList != null) {
                            val bundItemSize = bundelList.size
                            for (b in 0 until bundItemSize) {
                                listBundlesOptions += bundelList.get(b)?.options?.get(0)?.toString()?.split("=")
                                        ?.toTypedArray()!!
                                option_qty += bundelList.get(b)?.qty.toString()

                            }

                            val optSize = listBundlesOptions.size

                            // Odd entries hold the selection ids, even entries the option ids
                            for (op in 0 until optSize) {
                                if (op % 2 != 0) {
                                    option_selections += listBundlesOptions.get(op).toString()
                                            .replace("{", "").replace("}", "")
                                } else {
                                    option_id += listBundlesOptions.get(op).toString()
                                            .replace("{", "").replace("}", "").toInt()
                                }
                            }

                            val bundleProductOptions1 = mutableMapOf<String, Any>()
                            val extension_attributes =
                                mutableMapOf<String, Any>()
                            var mutableList: List<MutableMap<String, Any>> =
                                ArrayList()
                            for (bo in 0 until bundelList.size) {
                                mutableList += mutableMapOf(
                                        "option_id" to option_id[bo],
                                        "option_selections" to listOf(option_selections.get(bo)),
                                        "option_qty" to option_qty.get(bo)
                                )
                            }
                            extension_attributes.put("bundle_options", mutableList)
                            bundleProductOptions1.put(
                                    "extension_attributes",
                                    extension_attributes
                            )
                            cartItem.productOption = bundleProductOptions1

                        }
                    }

                    addToCartCustomerBuyNow(token, city, true, UpdateCart(cartItem))
                }

                // The popup and the configuration sheet close after the tap for guests and
                // customers alike.
                popupWindow.dismiss()
                closeBottomSheets()
            }
        })

        popupWindow.dismiss()
        TransitionManager.beginDelayedTransition(view!!.findViewById<CoordinatorLayout>(R.id.root_layout_cart_fragment))
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.showAtLocation(view!!.findViewById<CoordinatorLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)
        popupWindow.setOnDismissListener(PreorderPopUpBottomSheetOnDismissListener)
    }

    /**
     * Notify-me form for a product detail from the configuration flow, sending product_sku; it
     * otherwise matches notifyMePopUp. Tapping the preferred-contact title toggles its selected
     * state instead of showing a toast.
     */
    fun notifyMePopUpBottomSheet(product: ProductDetailsResponse) {

        val inflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.activity_notify_me, null)

        val popupWindow = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = 10.0F
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val slideIn = Slide()
            slideIn.slideEdge = Gravity.TOP
            popupWindow.enterTransition = slideIn

            // Slide animation for popup window exit transition
            val slideOut = Slide()
            slideOut.slideEdge = Gravity.END
            popupWindow.exitTransition = slideOut
        }
        val preferredTV = popupView.findViewById<TextView>(R.id.preferred)
        val notifyCancelButton = popupView.findViewById<Button>(R.id.notify_cancel)
        val xClose = popupView.findViewById<ImageView>(R.id.x_close)
        val radio_email = popupView.findViewById<RadioButton>(R.id.radio_email)
        val radio_mobile = popupView.findViewById<RadioButton>(R.id.radio_mobile)
        val ll_email_layout = popupView.findViewById<LinearLayout>(R.id.email_layout)
        val ll_mobile_layout = popupView.findViewById<LinearLayout>(R.id.mobile_layout)
        val radio_both = popupView.findViewById<RadioButton>(R.id.radio_both)
        val notifyCofirmButton = popupView.findViewById<Button>(R.id.notify_confirm)
        val mobileET = popupView.findViewById<EditText>(R.id.mobile_text_edit)
        val emailET = popupView.findViewById<EditText>(R.id.email_text_edit)

        radio_email.isChecked = true
        preferredTV.setOnClickListener { preferredTV.isSelected = !preferredTV.isSelected }
        notifyCancelButton.setOnClickListener { popupWindow.dismiss() }
        xClose.setOnClickListener { popupWindow.dismiss() }

        radio_email.setOnClickListener {
            ll_email_layout.visibility = View.VISIBLE
            ll_mobile_layout.visibility = View.GONE
        }
        radio_mobile.setOnClickListener {
            ll_mobile_layout.visibility = View.VISIBLE
            ll_email_layout.visibility = View.GONE
        }
        radio_both.setOnClickListener {
            ll_mobile_layout.visibility = View.VISIBLE
            ll_email_layout.visibility = View.VISIBLE
        }


        val bg = view!!.findViewById<View>(R.id.bg)
        bg.visibility = View.VISIBLE



        if (sharedPrefInstance.isCustomer) {
            if (sharedPrefInstance.customerAccessToken != null) {
                if (!sharedPrefInstance.mobile.isNullOrEmpty()) {
                    val mobileText = sharedPrefInstance.mobile.toString()
                    mobileET.setText(mobileText)
                }
                if (!sharedPrefInstance.userEmail.isNullOrEmpty()) {
                    val emailText = sharedPrefInstance.userEmail.toString()
                    emailET.setText(emailText)
                }
            }
        }

        notifyCofirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                // Returns with the popup still open when both fields are empty.
                if (emailET.text.isNullOrEmpty() && mobileET.text.isNullOrEmpty()) {
                    showShortToast(context!!, "Please enter Email / Mobile")
                    return
                } else {

                    val newItem = DataItem()
                    dataItem.sku = product.product_sku

                    if (!emailET.text.isNullOrEmpty()) {
                        newItem.email = emailET.text.toString()
                    } else {
                        newItem.email = ""
                    }
                    if (!mobileET.text.isNullOrEmpty()) {
                        newItem.mobile = mobileET.text.toString()
                    } else {
                        newItem.mobile = ""
                    }
                    dataItem = newItem

                    // sku is set again after the swap because the new item replaces dataItem.
                    dataItem.sku = product.product_sku
                    dataItem.city = sharedPrefInstance.selectedCityValue
                    val notifyReqData = NotifyReqData(dataItem)
                    if (sharedPrefInstance.isCustomer) {
                        val token = sharedPrefInstance.customerAccessToken!!
                        val bearertoken = "bearer $token"
                        notifyMeCall(bearertoken, notifyReqData)
                    } else {
                        notifyMeCall(sharedPrefInstance.guestCartID, notifyReqData)
                    }
                }
                popupWindow.dismiss()
            }
        })

        TransitionManager.beginDelayedTransition(view!!.findViewById<CoordinatorLayout>(R.id.root_layout_cart_fragment))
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

                val bg = view!!.findViewById<View>(R.id.bg)
                bg.visibility = View.GONE
            }
        })
    }

    /**
     * Buys one unit of a product detail now. The guest branch sends no bundle options; the
     * customer branch adds them when isBundle, from bundelList as left by the last addBundleList,
     * since this method does not reset it. Both post to the buy-now endpoint with clear true.
     */
    fun buyNowAPIBttomSheet(product: ProductDetailsResponse) {

        if (!sharedPrefInstance.isCustomer) {
            val cartItem = CartItem().apply {
                mSku = product.product_sku
                mQty = 1
                mQuoteId = sharedPrefInstance.guestCartID
            }
            addToCartGuestBuyNow(
                sharedPrefInstance.guestCartID,
                sharedPrefInstance.selectedCityValue,
                true,
                UpdateCart(cartItem)
            )

        } else {

            val cartItem = CartItem().apply {
                mSku = product.product_sku
                mQty = 1
                mQuoteId = sharedPrefInstance.userCartID
            }

            val token = sharedPrefInstance.customerAccessToken!!
            val bearerToken = "bearer $token"
            val city = sharedPrefInstance.selectedCityValue
            if (isBundle) {
                if (bundelList != null) {

                    // 0..size - 1 covers the same positions as 0 until size; an empty list gives
                    // the empty range 0..-1.
                    for (i in 0..bundelList?.size!! - 1) {
                        var splitOPtions = bundelList!![i]?.options?.get(0)?.toString()
                            ?.split("=")?.toTypedArray()
                        listBundlesOptions += splitOPtions!!
                        option_qty += bundelList!![i]?.qty.toString()
                    }

                    // Even entries are option ids, odd entries are their selections
                    for (i in 0..listBundlesOptions.size - 1) {
                        if (i % 2 != 0) {
                            option_selections += listBundlesOptions.get(i).toString()
                                .replace("{", "").replace("}", "")
                        } else {
                            option_id += listBundlesOptions.get(i).toString()
                                .replace("{", "").replace("}", "").toInt()
                        }
                    }
                    var productOptions = mutableMapOf<String, Any?>()
                    var extensionAttributes = mutableMapOf<String, Any?>()
                    var optionList = listOf<Any?>()
                    for (i in 0..bundelList?.size!! - 1) {

                        var selectedOptions = mutableMapOf<String, Any?>(
                            "option_id" to option_id.get(i),
                            "option_selections" to listOf<Any?>(option_selections.get(i)),
                            "option_qty" to option_qty.get(i)
                        )
                        optionList += selectedOptions
                    }
                    extensionAttributes.put("bundle_options", optionList)
                    productOptions.put("extension_attributes", extensionAttributes)
                    cartItem.productOption = productOptions
                }
            }
            addToCartCustomerBuyNow(bearerToken, city, true, UpdateCart(cartItem))
        }
    }

    /**
     * Adds one unit of a product detail to the cart from the configuration sheet, with bundle
     * options when isBundle, again without resetting the bundle state first. Results go to
     * AddToCartBottomSheetCustomerObserver or AddToCartBottomSheetGuestObserver, bound to the
     * activity's lifecycle and given this fragment and the item that was sent.
     */
    internal fun addToCartApiForBottomSheet(
        productDetailWeb: ProductDetailsResponse

    ) {
        var bearerToken: String

        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            // customerAccessToken!! throws for a customer session without a stored token.
            bearerToken =
                SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!
            bearerToken = "bearer $bearerToken"
            val CITYCOOKIE = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            val cartsingleitemCustomer = CartItem()
            cartsingleitemCustomer.mSku = productDetailWeb.product_sku
            cartsingleitemCustomer.mQty = 1
            cartsingleitemCustomer.mQuoteId =
                SharedPrefrenceManager.getSharedPrefInstance().userCartID
            if (isBundle) {
                if (bundelList != null) {
                    val arrsize = bundelList?.size!!

                    // each option string has the form "{id}={selection}"
                    for (i in 0 until arrsize) {
                        listBundlesOptions = listBundlesOptions + bundelList!![i]?.options?.get(0)
                            ?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty =
                            option_qty + bundelList!![i]?.qty.toString()
                    }


                    for (i in listBundlesOptions.indices) {
                        if (i % 2 != 0) option_selections =
                            option_selections + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "")
                        else option_id =
                            option_id + listBundlesOptions[i].toString()
                            .replace("{", "").replace("}", "").toInt()
                    }
                    // Same nested body as the other builders: extension_attributes, then
                    // bundle_options, then one option map per part.
                    val productOption = mutableMapOf<String, Any>()
                    val extensionAttributes = mutableMapOf<String, Any>()
                    val bundleOptions = mutableListOf<Any>()

                    for (i in 0 until bundelList?.size!!) {
                        val bundleOption = mutableMapOf<String, Any>()
                        bundleOption["option_id"] = option_id.get(i)
                        bundleOption["option_selections"] = listOf(option_selections.get(i))
                        bundleOption["option_qty"] = option_qty.get(i)
                        bundleOptions.add(bundleOption)
                    }
                    extensionAttributes["bundle_options"] = bundleOptions
                    productOption["extension_attributes"] = extensionAttributes
                    cartsingleitemCustomer.setProductOption(productOption)
                }
            }
            var singleItemRequestCustomer = UpdateCart(cartsingleitemCustomer)
            viewModel.addToCartCustomer(
                bearerToken,
                CITYCOOKIE,
                singleItemRequestCustomer
            ).observe(activity!!,
                AddToCartBottomSheetCustomerObserver(this, cartsingleitemCustomer)
            )
        } else {
            val cartSingleItemGuest = CartItem()
            cartSingleItemGuest.mSku = productDetailWeb.product_sku
            cartSingleItemGuest.mQty = 1
            cartSingleItemGuest.mQuoteId =
                SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val guestCartID = SharedPrefrenceManager.getSharedPrefInstance().guestCartID
            val CITYCOOKIE = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            if (isBundle) {
                if (bundelList != null) {
                    val arrsize = bundelList?.size!!

                    // each option string has the form "{id}={selection}"
                    for (i in 0 until arrsize) {

                        listBundlesOptions = listBundlesOptions + bundelList!![i]?.options?.get(0)
                            ?.toString()
                            ?.split("=")?.toTypedArray()!!
                        option_qty =
                            option_qty + bundelList!![i]?.qty.toString()
                    }


                    for (i in listBundlesOptions.indices) {
                        if (i % 2 != 0) option_selections =
                            option_selections + listBundlesOptions[i].toString()
                                .replace("{", "").replace("}", "")
                        else option_id =
                            option_id + listBundlesOptions[i].toString()
                            .replace("{", "").replace("}", "").toInt()
                    }
                    val productOption = mutableMapOf<String, Any>()
                    val extensionAttributes = mutableMapOf<String, Any>()
                    val bundleOptions = mutableListOf<Any>()

                    for (i in 0 until bundelList?.size!!) {
                        val bundleOption = mutableMapOf<String, Any>()
                        bundleOption["option_id"] = option_id.get(i)
                        bundleOption["option_selections"] = listOf(option_selections.get(i))
                        bundleOption["option_qty"] = option_qty.get(i)
                        bundleOptions.add(bundleOption)
                    }
                    extensionAttributes["bundle_options"] = bundleOptions
                    productOption["extension_attributes"] = extensionAttributes
                    cartSingleItemGuest.setProductOption(productOption)
                }
            }
            viewModel.addToCartGuest(guestCartID, CITYCOOKIE, UpdateCart(cartSingleItemGuest))
                .observe(
                    activity!!,
                    AddToCartBottomSheetGuestObserver(this, cartSingleItemGuest)
                )
        }
    }

    /**
     * Posts a prepared UpdateCart to the customer or guest endpoint depending on isCustomer; the
     * token argument is passed through unchanged in both cases. A 200 shows a success toast whose
     * language follows deviceLanguage.
     */
    internal fun addSimProductItemToCustomerCart(token: String, city: String, cartItemsCustomer: UpdateCart) {
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            viewModel.addSimProductItemToCustomerCart(token, city, cartItemsCustomer)
                .observe(this,
                    object : Observer<Resource<Response<BagsListtResponse>>?> {
                        override fun onChanged(
                            response: Resource<Response<BagsListtResponse>>?
                        ) {
                            when (response?.status) {
                                Status.SUCCESS -> {
                                    view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE
                                    if (response.data?.code() == 200) {
                                        if (SharedPrefrenceManager.getSharedPrefInstance()
                                                .deviceLanguage == LANGUAGE.EN.savedName) {
                                            Toast.makeText(context!!, "Item added to your Cart Successfully", Toast.LENGTH_LONG).show()
                                        } else {
                                            Toast.makeText(context!!, "تم اضافة المنتج للسلة بنجاح", Toast.LENGTH_LONG).show()
                                        }
                                    }
                                    // The customer branch collapses the sheet on any SUCCESS,
                                    // whereas the guest branch below collapses it only on a 200.
                                    closeBottomSheets()
                                }

                                Status.ERROR -> {
                                    view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.GONE


                                }

                                Status.LOADING -> {
                                    view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility = View.VISIBLE

                                }
                            }
                        }

                    })
        } else {
            viewModel!!.addSimProductItemToGuestCart(
                token, city, cartItemsCustomer
            ).observe(
                this,
                object : Observer<Resource<Response<BagsListtResponse>>?> {
                    override fun onChanged(
                        response: Resource<Response<BagsListtResponse>>?
                    ) {
                        when (response?.status) {
                            Status.SUCCESS -> {
                                view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                                    View.GONE
                                if (response.data?.code() == 200) {
                                    if (SharedPrefrenceManager.getSharedPrefInstance()
                                            .deviceLanguage == LANGUAGE.EN.savedName
                                    ) {
                                        // The toast takes its context from the view found as
                                        // R.id.imgBannerView; the lookup's result is used
                                        // directly, so it must exist in this layout.
                                        Toast.makeText(
                                            view!!.findViewById<ImageView>(R.id.imgBannerView).context,
                                            "Item added to your Cart Successfully",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    } else {
                                        Toast.makeText(
                                            view!!.findViewById<ImageView>(R.id.imgBannerView).context,
                                            "تم اضافة المنتج للسلة بنجاح",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                    closeBottomSheets()
                                }
                            }

                            Status.ERROR -> {
                                view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                                    View.GONE

                            }

                            Status.LOADING -> view!!.findViewById<LottieAnimationView>(R.id.loading_cart).visibility =
                                View.VISIBLE
                            else -> {
                            }
                        }
                    }
                })
        }
    }

    /**
     * Only cart data rows react. The row at the holder's adapter position is passed to the
     * adapter's deleteCart.
     */
    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int,
        position: Int
    ) {
        if (viewHolder is CartProductListAdapter.DataViewHolder) {

            val name: String = cartProductListAdapter.getList()[viewHolder.getAdapterPosition()].name
            val productData: CartResponseItem = cartProductListAdapter.getList()[viewHolder.getAdapterPosition()]
            val deletedIndex: Int = viewHolder.getAdapterPosition()
            cartProductListAdapter.deleteCart(viewHolder.getAdapterPosition())
        }
    }

    override fun addtoWishlist(product: Product, position: Int) {
    }

    override fun preOrderProds(product: Product, position: Int) {
    }

    override fun removefromWishlist(product: Product, position: Int) {
    }
}
