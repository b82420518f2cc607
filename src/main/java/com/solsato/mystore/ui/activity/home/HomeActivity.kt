/*
 * Hosts the store's main screen: one container holds a set of screen fragments that are added once
 * and then swapped by hiding the visible one and showing another, with activeFragment recording
 * which is shown. Bottom-navigation taps, the toolbar's city and cart buttons, back presses and
 * the public show and backTo methods called by the screens all go through that same hide-then-show
 * step, and onBackPressed maps each nested screen to its parent. The toolbar search view drives
 * HomeFragment's product search and switches its result and home layouts. At start the activity
 * asks the view model for a guest cart ID and, when no city is stored, for the city list, and
 * writes the results into SharedPrefrenceManager, from which the cart badge and city label read;
 * logOut clears those values and restarts the activity.
 */
package com.solsato.mystore.ui.activity.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.settingsAPI.CityItem
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.activity.cityList.CitiesListActivity
import com.solsato.mystore.ui.adapter.browse.SortOptionsListAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.fragments.accountsettings.AccountPwdFragment
import com.solsato.mystore.ui.fragments.accountsettings.AccountSettingsFragment
import com.solsato.mystore.ui.fragments.accountsettings.AddressesListFragment
import com.solsato.mystore.ui.fragments.accountsettings.FavoritesFragment
import com.solsato.mystore.ui.fragments.accountsettings.PersonalInformationFragment
import com.solsato.mystore.ui.fragments.banner.BannerLandingFragment
import com.solsato.mystore.ui.fragments.cart.CartFragment
import com.solsato.mystore.ui.fragments.home.BrowseFragment
import com.solsato.mystore.ui.fragments.home.DealsFragment
import com.solsato.mystore.ui.fragments.home.HomeFragment
import com.solsato.mystore.ui.fragments.home.MoreFragment
import com.solsato.mystore.ui.fragments.more.QuickLinksFragment
import com.solsato.mystore.ui.fragments.more.SupportListFragment
import com.solsato.mystore.ui.fragments.orderlist.OrderTypesFragment
import com.solsato.mystore.ui.fragments.orderlist.OrdersListFragment
import com.solsato.mystore.ui.fragments.orderlist.ReturnsListFragment
import com.solsato.mystore.ui.fragments.orderlist.MasterReturnFragment
import com.solsato.mystore.ui.fragments.orderlist.ReturnsListFragmentStep2
import com.solsato.mystore.ui.fragments.orderlist.ReturnsListFragmentStep3
import com.solsato.mystore.network.model.takamol.Body
import com.solsato.mystore.network.model.takamol.Serials
import com.solsato.mystore.ui.fragments.payments.PaymentOptionsFragment
import com.solsato.mystore.ui.fragments.payments.SavedCardsFragment
import com.solsato.mystore.ui.fragments.payments.WalletFragment
import com.solsato.mystore.ui.viewmodel.home.HomeActivityViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Acts as its own search listener and bottom-navigation listener; setSearchListener and
 * setUpToolBar register it as each.
 */
class HomeActivity : BaseActivity(), SearchView.OnQueryTextListener,
    BottomNavigationView.OnNavigationItemSelectedListener {

    private var bottomSheetFilterOption: BottomSheetBehavior<ConstraintLayout>? = null
    private var bottomSheetSortOption: BottomSheetBehavior<ConstraintLayout>? = null
    private var sortOptionsListAdapter: SortOptionsListAdapter? = null
    /**
     * Assigned in setupViewModel; createGuestCartID and getCitiesList read it, so they must run
     * after that call or Kotlin throws for an uninitialized lateinit property.
     */
    private lateinit var viewModel: HomeActivityViewModel
    /**
     * Each screen is created once per activity instance and every show or back method reuses the
     * same object, so a screen keeps its state while hidden.
     */
    private val homeFragment = HomeFragment()
    private val browseFragment = BrowseFragment()
    private val dealsFragment = DealsFragment()
    private val moreFragment = MoreFragment()
    private val supportListFragment = SupportListFragment()
    private val quickLinksFragment = QuickLinksFragment()
    private val accountSettingsFragment = AccountSettingsFragment()
    private val personalInformationFragment = PersonalInformationFragment()
    private val accountPwdFragment = AccountPwdFragment()
    private val addressListFragment = AddressesListFragment()
    private val favoritesFragment = FavoritesFragment()
    private val orderTypesFragment = OrderTypesFragment()
    private val paymentOptionsFragment = PaymentOptionsFragment()
    private val walletFragment = WalletFragment()
    private val savedCardsFragment = SavedCardsFragment()
    private val orderListFragment = OrdersListFragment()
    private val returnListFragment = ReturnsListFragment()
    private val cartFragment = CartFragment()
    private val bannerLandingFragment = BannerLandingFragment()
    private val returnsListFragmentStep2 = ReturnsListFragmentStep2()
    private val returnsListFragmentStep3 = ReturnsListFragmentStep3()
    private val masterReturnFragment = MasterReturnFragment()
    /**
     * Must always name the fragment that is currently shown, because every swap hides this one
     * before showing the next; it starts as homeFragment since onCreate leaves only that one
     * unhidden.
     */
    private var activeFragment: Fragment = homeFragment
    private val fragmentManager: FragmentManager = supportFragmentManager
    private var TAG: String = "mystore"
    /**
     * Filled by getCitiesList; this class only appends to it, and the first entry becomes the
     * selected city.
     */
    var cityList: ArrayList<CityItem> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        setUpToolBar()
        // All initial screens go into this one transaction so they are attached together when it
        // runs.
        val transaction = fragmentManager.beginTransaction()
        // Screens restored into the container are replaced by the fresh copies added below.
        for (restored in fragmentManager.fragments) {
            if (restored.id == R.id.container) transaction.remove(restored)
        }

        // Each screen is added and hidden straight away, so after the commit only homeFragment is
        // showing; the string-resource tags let a screen be found by tag.
        transaction.add(R.id.container, browseFragment, getString(R.string.browse))
        transaction.hide(browseFragment)

        transaction.add(R.id.container, dealsFragment, getString(R.string.deals))
        transaction.hide(dealsFragment)

        transaction.add(R.id.container, moreFragment, getString(R.string.more))
        transaction.hide(moreFragment)

        transaction.add(R.id.container, supportListFragment,
            getString(R.string.support)
        )
        transaction.hide(supportListFragment)

        transaction.add(R.id.container, quickLinksFragment,
            getString(R.string.quicklinks))
        transaction.hide(quickLinksFragment)

        transaction.add(
            R.id.container,
            accountSettingsFragment,
            getString(R.string.account_settings)
        )
        transaction.hide(accountSettingsFragment)

        transaction.add(
            R.id.container, orderTypesFragment,
            getString(R.string.my_order_history)
        )
        transaction.hide(orderTypesFragment)

        transaction.add(
            R.id.container,
            paymentOptionsFragment,
            getString(R.string.payments)
        )
        transaction.hide(paymentOptionsFragment)

        // Added last and not hidden, matching the initial value of activeFragment.
        transaction.add(R.id.container, homeFragment,
            getString(R.string.home)
        )

        // commit() schedules the transaction instead of running it at once, so the fragments have
        // no views yet here; the listeners set up next touch homeFragment.view only later, on user
        // input.
        transaction.commit()
        // Must come before createGuestCartID and getCitiesList, which use viewModel.
        setupViewModel()
        setSearchListener()
        // A guest cart ID is requested only when none is stored, so it happens once until
        // clearCartDetails empties it.
        if(SharedPrefrenceManager.sharedPrefInstance.guestCartID.isEmpty())
        {
            createGuestCartID()
        }
        // With no stored city, the fetched list's first city is stored and shown.
        if(SharedPrefrenceManager.sharedPrefInstance.selectedCityValue.isEmpty()) {
            getCitiesList()
        }
        val intent = this.intent
        val bundle = intent.extras
        // The extra is compared with the Int 1, so a missing extras bundle or a value of another
        // type does not log out; logOut ends in restartActivity, whose new intent carries no
        // extras, so the restarted screen does not log out again.
        if (bundle?.get("LOGOUT") == 1)
        {
            logOut()
        }
    }


    /**
     * Does nothing when the fragment has no view yet or is not attached to an activity.
     */
    fun hideKeyboard(fragment: Fragment)
    {
        fragment.view?.let { view ->
            fragment.activity?.let {
                hideKeyboard(it, view)
            }
        }
    }

    /**
     * Falls back to a new View when nothing has focus, so the call always has a view to take the
     * window token from.
     */
    fun hideKeyboard(activity: Activity) {
        hideKeyboard(activity, activity.currentFocus ?: View(activity))
    }

    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Shows the close icon once the text is non-blank; blank text leaves it as it is, and only the
     * close icon's own click hides it. Returning true marks the change as handled by this
     * listener.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText.isNullOrEmpty() || newText.isBlank()) {

        } else {
            val board = findViewById<ImageView>(R.id.iv_close_search)
            board.visibility = View.VISIBLE
        }
        return true
    }

    /**
     * Null or blank submissions are ignored. Otherwise the keyboard is hidden and the term is both
     * stored on homeFragment and passed to its product request; returning true stops the
     * SearchView from running its default search action.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (query != null && query.isNotBlank())
        {
            hideKeyboard(this)
            homeFragment.searchTerm = query
            homeFragment.getProductsListAPI(query, true, false, "1")
        }
        return true
    }

    /*
    Sets up the search view listeners
     */
    private fun setSearchListener() {
        // The font is set on the SearchView's inner text view, found by the androidx id
        // search_src_text, which is cast to TextView.
        val typeface = ResourcesCompat.getFont(this, R.font.tajaeal_medium)
        findViewById<SearchView>(R.id.home_search_view).findViewById<View>(R.id.search_src_text)
            .also {
                (it as TextView).typeface = typeface
            }
        findViewById<SearchView>(R.id.home_search_view).setOnQueryTextListener(this@HomeActivity)
        // The close icon undoes a search: it hides itself, closes HomeFragment's bottom sheets and
        // resets the search state through clearSearchBox.
        findViewById<ImageView>(R.id.iv_close_search).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<ImageView>(R.id.iv_close_search).visibility = View.GONE
                homeFragment.closeBottomSheets()
                clearSearchBox()
            }
        })
        // Only gaining focus is handled: HomeFragment switches to its search-results layout and
        // the city bar is hidden; losing focus changes nothing, so the home layout returns only
        // through clearSearchBox. homeFragment.view!! throws if HomeFragment has no view yet.
        findViewById<SearchView>(R.id.home_search_view).setOnQueryTextFocusChangeListener(object :
            View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if(hasFocus)
                {
                    homeFragment.view!!.findViewById<RelativeLayout>(R.id.rl_search_recyclerview).visibility = View.VISIBLE
                    homeFragment.closeBottomSheets()
                    findViewById<ImageView>(R.id.iv_close_search).visibility = View.VISIBLE
                    homeFragment.view!!.findViewById<LinearLayout>(R.id.ll_home).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.ll_city).visibility = View.GONE

                }
            }
        })
    }


    /**
     * Reverses the focus listener's changes: reloads the product list with an empty term, clears
     * filters, hides the results and empty views, and shows the home layout and city bar again.
     * setQuery("", false) fires onQueryTextChange with empty text, which leaves the already-hidden
     * close icon hidden, and clearFocus does not re-show the results because the focus listener
     * ignores focus loss.
     */
    private fun clearSearchBox()
    {
        homeFragment.getProductsListAPI("", false, false, "1")
        homeFragment.clearFilterValues()
        homeFragment.view!!.findViewById<RelativeLayout>(R.id.rl_search_recyclerview).visibility = View.GONE
        homeFragment.view!!.findViewById<ConstraintLayout>(R.id.empty_view).visibility = View.GONE
        findViewById<SearchView>(R.id.home_search_view).setQuery("",false)
        findViewById<SearchView>(R.id.home_search_view).clearFocus()
        homeFragment.view!!.findViewById<LinearLayout>(R.id.ll_home).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.ll_city).visibility = View.VISIBLE
    }

    /**
     * Resets filters, the product list and the filter options with an empty term and empties the
     * box without submitting it, but unlike clearSearchBox leaves the layout visibility and the
     * close icon unchanged.
     */
    fun refreshSearch()
    {
        homeFragment.clearFilterValues()
        homeFragment.getProductsListAPI("", false, false, "1")
        findViewById<SearchView>(R.id.home_search_view).setQuery("",false)
        homeFragment.getFilterListOptions("")
        findViewById<SearchView>(R.id.home_search_view).clearFocus()
    }

    /**
     * The provider returns the same view model for this activity across configuration changes; the
     * factory gives it an ApiHelper built on RetrofitBuilder.apiService.
     */
    private fun setupViewModel() {
        viewModel =
            ViewModelProviders.of(
                this,
                ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
            ).get(
                HomeActivityViewModel::class.java
            )
    }

    /*Restart the Activity*/
    fun restartActivity() {
        // A fresh intent with no extras, so the restarted activity runs onCreate again without the
        // LOGOUT flag.
        val intent = Intent(this,HomeActivity::class.java)
        // Transition animations are switched off both before finishing and before starting, so the
        // restart shows no animation.
        overridePendingTransition(0, 0)
        intent.addFlags(
            0x10000
        ) //Intent.FLAG_ACTIVITY_NO_ANIMATION
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent)
    }

    /*Get cities list, called when no city has been selected yet */
    private fun getCitiesList()
    {
        // Each emission is handled by status. On SUCCESS an HTTP 400 shows the error body's
        // "message" as a toast, and an HTTP 200 is parsed into cityList; LOADING, ERROR and other
        // codes change nothing.
        viewModel.getCitiesList().observe(this,
            Observer<Resource<Response<ResponseBody>>?> { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            if(resource.data != null && resource.data!!.code() == 400)
                            {
                                // ResponseBody.string() consumes the stream, so the error body can
                                // be read only this once.
                                showShortToast(
                                    this@HomeActivity,
                                    "" + JSONObject(resource.data!!.errorBody()?.string()).getString(
                                        "message"
                                    )
                                )
                            }

                            if (resource.data != null && resource.data!!.code() == 200) {
                                // The body is a JSON array; only its first object is used, and the
                                // cities sit under config.ksa_cities as one JSON object.
                                val response = JSONArray(resource.data!!.body()?.string()).getJSONObject(0)
                                val cities =response
                                    .getJSONObject("config")
                                    .getJSONObject("ksa_cities")
                                // Each key becomes a CityItem's code and its string value the
                                // item's value; for example {"k1":"v1","k2":"v2"} adds two items,
                                // with codes k1 and k2.
                                for (key in cities.keys()) {
                                    val displayName = key
                                    try {
                                        // A JSONException for one entry is printed and that entry
                                        // skipped, so the rest of the list is still built.
                                        val value = cities[key] as String
                                        val cityItem = CityItem()
                                        cityItem.code = displayName
                                        cityItem.value = value
                                        cityList.add(cityItem)

                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }
                                // Only when at least one city was parsed: the first item from
                                // keys() order becomes the stored selection, its code as
                                // selectedCityValue and its value as the label text.
                                if(cityList.isNullOrEmpty().not()) {
                                    SharedPrefrenceManager.sharedPrefInstance.selectedCityValue =
                                        cityList[0].code!!
                                    SharedPrefrenceManager.sharedPrefInstance.selectedCityValueText=
                                        cityList[0].value!!
                                    // The label is set as stored here, whereas onResume shows it
                                    // capitalized.
                                    findViewById<TextView>(R.id.city_name).text = SharedPrefrenceManager.sharedPrefInstance.selectedCityValueText
                                }
                            }
                        }
                        Status.LOADING -> {
                        }
                        Status.ERROR -> {

                        }
                    }
                }
            })
    }

    /*Create guestCartID for the user by default*/
    private fun createGuestCartID() {
        // LOADING shows the Lottie loader and SUCCESS hides it. On SUCCESS an HTTP 400 shows the
        // error body's "message" as a toast, and an HTTP 200 stores the body string as the guest
        // cart ID.
        viewModel.createGuestCartId().observe(this,
            Observer<Resource<Response<String>>?> { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.loading_home).visibility =
                                View.GONE
                            if(resource.data != null && resource.data!!.code() == 400)
                            {
                                showShortToast(
                                    this@HomeActivity,
                                    "" + JSONObject(resource.data!!.errorBody()?.string()).getString(
                                        "message"
                                    )
                                )
                            }

                            if (resource.data != null && resource.data!!.code() == 200) {
                                val result = resource.data!!.body()
                                SharedPrefrenceManager.sharedPrefInstance.guestCartID = result!!
                            }
                        }
                        Status.LOADING -> {
                            findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.loading_home).visibility =
                                View.VISIBLE
                        }
                        Status.ERROR -> {
                        }
                    }
                }
            })
    }


    /**
     * Makes toolbar_home the action bar, registers this activity for bottom-navigation taps and
     * wires the city and cart buttons.
     */
    private fun setUpToolBar() {
        setSupportActionBar(findViewById(R.id.toolbar_home))
        findViewById<BottomNavigationView>(R.id.bottom_nav_view).setOnNavigationItemSelectedListener(
            this
        )
        navigateToCitiesList()
    }

    /**
     * getOrCreateBadge reuses the cart item's existing badge, so repeated calls only update it.
     * With maxCharacterCount 3 a count of 5 shows "5", while 150 shows as "99+".
     */
    private fun showBadge(cartNumber:Int) {
        val badge = findViewById<BottomNavigationView>(R.id.bottom_nav_view)
            .getOrCreateBadge(R.id.cart)
        badge.backgroundColor = Color.RED
        badge.badgeTextColor = Color.WHITE
        badge.maxCharacterCount = 3
        badge.badgeGravity = BadgeDrawable.TOP_START
        badge.number = cartNumber
        badge.isVisible = true
    }

    /**
     * Rereads the stored city and cart count, so changes made while another activity was in front,
     * such as the city picker, show here; a cart screen that is showing also reloads its data.
     */
    override fun onResume() {
        super.onResume()
        // capitalize() upper-cases only the first character of the stored text.
        findViewById<TextView>(R.id.city_name).text = SharedPrefrenceManager.sharedPrefInstance.selectedCityValueText.capitalize()
        showCartCount()
        if(cartFragment.isVisible)
        {
            cartFragment.callApi()
        }
    }
    /**
     * Wires both toolbar buttons. The city bar closes HomeFragment's bottom sheets and opens
     * CitiesListActivity with request code 900, which onActivityResult matches.
     */
    private fun navigateToCitiesList() {
        findViewById<ConstraintLayout>(R.id.ll_city).setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(v: View?) {
                homeFragment.closeBottomSheets()
                val intent = Intent(this@HomeActivity,CitiesListActivity::class.java)
                startActivityForResult(intent, 900)
            }
        })

        // The cart icon marks the cart tab as checked, hides the city bar and the cart icon
        // itself, keeps the header visible and shows the cart screen.
        findViewById<ImageView>(R.id.iv_cart).setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(v: View?) {
                findViewById<BottomNavigationView>(R.id.bottom_nav_view).menu.findItem(R.id.cart).isChecked =
                    true
                findViewById<ConstraintLayout>(R.id.ll_city).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.ll_cart).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.header).visibility = View.VISIBLE
                showCartFragment()
            }
        })

    }

    /**
     * Only an OK result for request 900 reloads HomeFragment's widgets; a cancelled pick changes
     * nothing. onResume, which runs after this, refreshes the city label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == RESULT_OK && requestCode == 900)
        {
            homeFragment.callWidgetsAPI()
        }

        }


    /**
     * Restores the header, city bar and cart icon that other screens hide, checks the home tab,
     * then swaps to HomeFragment.
     */
    fun showHomeFragment()
    {

        findViewById<RelativeLayout>(R.id.header).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.ll_city).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.ll_cart).visibility = View.VISIBLE
        findViewById<BottomNavigationView>(R.id.bottom_nav_view).menu.findItem(R.id.home).isChecked = true
        // The swap used throughout: hide the current screen and show the target in one
        // transaction, then record the target so the next swap hides it.
        fragmentManager.beginTransaction().hide(activeFragment).show(homeFragment).commit()
        activeFragment = homeFragment
    }

    /**
     * Support, quick links, order types, account settings and payments were added hidden in
     * onCreate, so their show methods only swap.
     */
    fun showSupportListFragment()
    {
        fragmentManager.beginTransaction().hide(activeFragment).show(supportListFragment).commit()
        activeFragment = supportListFragment
    }

    fun showQuickListFragment()
    {
        fragmentManager.beginTransaction().hide(activeFragment).show(quickLinksFragment).commit()
        activeFragment = quickLinksFragment
    }


    fun showOrderTypesFragment()
    {
        fragmentManager.beginTransaction().hide(activeFragment).show(orderTypesFragment).commit()
        activeFragment = orderTypesFragment
    }

    fun showAccountSettingsFragment()
    {
        fragmentManager.beginTransaction().hide(activeFragment).show(accountSettingsFragment)
            .commit()
        activeFragment = accountSettingsFragment
    }

    fun showPaymentsOptionsFragment()
    {
        fragmentManager.beginTransaction().hide(activeFragment).show(paymentOptionsFragment)
            .commit()
        activeFragment = paymentOptionsFragment
    }


    /**
     * Screens not added in onCreate are added hidden on first use in one transaction, then a
     * second transaction swaps to them; the two run in commit order.
     */
    fun showFavoritesFragment()
    {
        if (!favoritesFragment.isAdded) {
            fragmentManager.beginTransaction().add(
                R.id.container, favoritesFragment,
                getString(R.string.browse)
            ).hide(favoritesFragment)
                .commit()
        }
        fragmentManager.beginTransaction().hide(activeFragment).show(favoritesFragment)
            .commit()
        activeFragment = favoritesFragment
    }

    /**
     * Hides the header, swaps to BrowseFragment, passes it the position and checks the browse tab.
     */
    fun showBrowseFragment(selectedMenu : String, position :Int) {
        findViewById<RelativeLayout>(R.id.header).visibility = View.GONE
        val bundle = Bundle()
        bundle.putInt("VALUE1", 0)
        fragmentManager.beginTransaction().hide(activeFragment).show(browseFragment).commit()
        activeFragment = browseFragment
        browseFragment.setSelectedPosition(position)
        findViewById<BottomNavigationView>(R.id.bottom_nav_view).menu.findItem(R.id.browse).isChecked = true
    }

    /**
     * Also reached from the cart tab and the toolbar cart icon; the first call adds the cart
     * screen.
     */
    fun showCartFragment()
    {
        if (!cartFragment.isAdded) {
            fragmentManager.beginTransaction().add(
                R.id.container, cartFragment,
                getString(R.string.browse)
            ).hide(cartFragment)
                .commit()
        }
        fragmentManager.beginTransaction().hide(activeFragment).show(cartFragment).commit()
        activeFragment = cartFragment
    }

    fun showAccountPwdFragment()
    {
        if (!accountPwdFragment.isAdded) {
            fragmentManager.beginTransaction().add(
                R.id.container, accountPwdFragment,
                getString(R.string.browse)
            ).hide(accountPwdFragment)
                .commit()
        }
        fragmentManager.beginTransaction().hide(activeFragment).show(accountPwdFragment)
            .commit()
        activeFragment = accountPwdFragment
    }

    fun showOrderListFragment()
    {
        if (!orderListFragment.isAdded) {
            fragmentManager.beginTransaction().add(
                R.id.container, orderListFragment,
                getString(R.string.browse)
            ).hide(orderListFragment)
                .commit()
        }
        fragmentManager.beginTransaction().hide(activeFragment).show(orderListFragment)
            .commit()
        activeFragment = orderListFragment
    }
    fun showReturnsListFragment()
    {
        if (!returnListFragment.isAdded) {
            fragmentManager.beginTransaction().add(
                R.id.container, returnListFragment,
                getString(R.string.browse)
            ).hide(returnListFragment)
                .commit()
        }
        fragmentManager.beginTransaction().hide(activeFragment).show(returnListFragment)
            .commit()
        activeFragment = returnListFragment
    }

    /**
     * The in-app return's second step: the order's returnable items, given as body by whoever
     * starts the return; without one (back from step 3) it shows the items it already has.
     */
    fun showReturnListFragmentExt(body: Body? = null)
    {
        // Arguments are replaced only when a body is given, so going back from step 3 keeps the
        // body set by the earlier call.
        if (body != null) {
            val bundle = Bundle()
            bundle.putSerializable("body", body)
            returnsListFragmentStep2.arguments = bundle
        }
        if (!returnsListFragmentStep2.isAdded) {
            fragmentManager.beginTransaction().add(
                R.id.container, returnsListFragmentStep2,
                getString(R.string.browse)
            ).hide(returnsListFragmentStep2)
                .commit()
        }
        fragmentManager.beginTransaction().hide(activeFragment).show(returnsListFragmentStep2)
            .commit()
        activeFragment = returnsListFragmentStep2
    }

    /**
     * The return's third step (photos of the chosen serial), with the items and the serial chosen
     * in step 2; the arguments are replaced on every call.
     */
    fun showReturnsListFragmentStep3(body: Body, mserialDTO: Serials)
    {
        // Both values are put into fresh arguments before the add check, so the first and every
        // later call carry the current body and serial.
        val bundle = Bundle()
        bundle.putSerializable("body", body)
        bundle.putSerializable("mserialDTO", mserialDTO)
        returnsListFragmentStep3.arguments = bundle
        if (!returnsListFragmentStep3.isAdded) {
            fragmentManager.beginTransaction().add(
                R.id.container, returnsListFragmentStep3,
                getString(R.string.browse)
            ).hide(returnsListFragmentStep3)
                .commit()
        }
        fragmentManager.beginTransaction().hide(activeFragment).show(returnsListFragmentStep3)
            .commit()
        activeFragment = returnsListFragmentStep3
    }

    /**
     * The customer's in-app returns, loaded each time it is shown.
     */
    fun showReturnMasterFragment()
    {
        if (!masterReturnFragment.isAdded) {
            fragmentManager.beginTransaction().add(
                R.id.container, masterReturnFragment,
                getString(R.string.browse)
            ).hide(masterReturnFragment)
                .commit()
        }
        fragmentManager.beginTransaction().hide(activeFragment).show(masterReturnFragment)
            .commit()
        activeFragment = masterReturnFragment
    }

    fun showBannerFragment(bannerItemSlug : String?)
    {
        // The slug is stored in fresh arguments before the add check, so each call carries the new
        // slug; a null slug is stored as null.
        val bundle = Bundle()
        bundle.putString("bannerItemSlug", bannerItemSlug)
        bannerLandingFragment.arguments = bundle

        if (!bannerLandingFragment.isAdded) {
            fragmentManager.beginTransaction().add(
                R.id.container, bannerLandingFragment,
                getString(R.string.banner)
            ).hide(bannerLandingFragment)
                .commit()
        }
        fragmentManager.beginTransaction().hide(activeFragment).show(bannerLandingFragment)
            .commit()
        activeFragment = bannerLandingFragment
    }

    fun showAddressListFragment()
    {
        // Every call sets "from" to "from_home" before the add check, so the screen always gets
        // it.
        val bundle = Bundle()
        bundle.putString("from", "from_home")
        addressListFragment.arguments = bundle
        if (!addressListFragment.isAdded) {
            fragmentManager.beginTransaction().add(
                R.id.container, addressListFragment,
                getString(R.string.browse)
            ).hide(addressListFragment)
                .commit()
        }
        fragmentManager.beginTransaction().hide(activeFragment).show(addressListFragment)
            .commit()
        activeFragment = addressListFragment
    }

    /**
     * A count above zero shows it on the badge; zero or less removes the badge. Called from
     * onResume and clearCartDetails.
     */
    fun showCartCount()
    {
        if(SharedPrefrenceManager.sharedPrefInstance.cartCount > 0)
        {
            showBadge(SharedPrefrenceManager.sharedPrefInstance.cartCount)
        }
        else
        {
            findViewById<BottomNavigationView>(R.id.bottom_nav_view)
                .removeBadge(R.id.cart)
        }
    }

    fun showPersonalInformationFragment()
    {
        if (!personalInformationFragment.isAdded) {
            fragmentManager.beginTransaction().add(
                R.id.container, personalInformationFragment,
                getString(R.string.browse)
            ).hide(personalInformationFragment)
                .commit()
        }
        fragmentManager.beginTransaction().hide(activeFragment).show(personalInformationFragment)
            .commit()
        activeFragment = personalInformationFragment
    }

    fun showWalletFragment()
    {
        if (!walletFragment.isAdded) {
            fragmentManager.beginTransaction().add(
                R.id.container, walletFragment,
                getString(R.string.browse)
            ).hide(walletFragment)
                .commit()
        }
        fragmentManager.beginTransaction().hide(activeFragment).show(walletFragment)
            .commit()
        activeFragment = walletFragment
    }

    fun showSavedCardsFragment()
    {
        if (!savedCardsFragment.isAdded) {
            fragmentManager.beginTransaction().add(
                R.id.container, savedCardsFragment,
                getString(R.string.browse)
            ).hide(savedCardsFragment)
                .commit()
        }
        fragmentManager.beginTransaction().hide(activeFragment).show(savedCardsFragment)
            .commit()
        activeFragment = savedCardsFragment
    }

    /**
     * The backTo methods swap without adding, so their target must already be added: More, order
     * types, payments and account settings in onCreate, the cart screen by showCartFragment.
     */
    fun backToMoreFragment()
    {
        fragmentManager.beginTransaction().hide(activeFragment).show(moreFragment)
            .commit()
        activeFragment = moreFragment
    }

    fun backToCartFragment()
    {
        fragmentManager.beginTransaction().hide(activeFragment).show(cartFragment)
            .commit()
        activeFragment = cartFragment
    }

    fun backToOrderTypesFragment()
    {
        fragmentManager.beginTransaction().hide(activeFragment).show(orderTypesFragment)
            .commit()
        activeFragment = orderTypesFragment
    }

    fun backToPaymentOptionsFragment()
    {
        fragmentManager.beginTransaction().hide(activeFragment).show(paymentOptionsFragment)
            .commit()
        activeFragment = paymentOptionsFragment
    }

    fun backToAccountSettingsFragment()
    {
        fragmentManager.beginTransaction().hide(activeFragment).show(accountSettingsFragment)
            .commit()
        activeFragment = accountSettingsFragment
    }


    /**
     * Back on the home screen finishes the activity; the top tabs and the banner screen go back
     * home; every other screen goes to its parent through handleBackForFragments. For example
     * wallet goes to payments, then More, then home, then the activity finishes.
     */
    override fun onBackPressed()
    {
        if(activeFragment == homeFragment)
        {
            finish()
        }
        else if (activeFragment == moreFragment || activeFragment == browseFragment || activeFragment == cartFragment || activeFragment == bannerLandingFragment)
        {
            showHomeFragment()
        }
        else {
            handleBackForFragments()
        }


        // After the swap the bottom navigation is brought in line with the new screen; the checks
        // compare the updated activeFragment.
        if(activeFragment == homeFragment)
        {
            findViewById<BottomNavigationView>(R.id.bottom_nav_view).menu.findItem(R.id.home).isChecked = true

        }

        else if(activeFragment == browseFragment)
        {
            findViewById<BottomNavigationView>(R.id.bottom_nav_view).menu.findItem(R.id.browse).isChecked = true

        }

        else if(activeFragment == dealsFragment)
        {
            findViewById<BottomNavigationView>(R.id.bottom_nav_view).menu.findItem(R.id.cart).isChecked = true
        }
        else if (activeFragment == moreFragment)
        {
            findViewById<BottomNavigationView>(R.id.bottom_nav_view).menu.findItem(R.id.more).isChecked = true
        }
    }

    /**
     * Maps each nested screen to its parent. Personal info, password and addresses go to account
     * settings, wallet and saved cards to payments, quick links to support, and returns, return
     * step 2 and orders to order types. Return step 3 goes back to step 2.
     * Account, favorites, support, orders, payments and in-app returns go to More.
     */
    private fun handleBackForFragments() {
        if (activeFragment == personalInformationFragment || activeFragment == accountPwdFragment
            || activeFragment == addressListFragment)
        {
            backToAccountSettingsFragment()
        }
        else if (activeFragment == walletFragment || activeFragment == savedCardsFragment )
        {
            backToPaymentOptionsFragment()
        }
        else if (activeFragment == accountSettingsFragment || activeFragment == favoritesFragment
            || activeFragment == supportListFragment || activeFragment == orderTypesFragment
            || activeFragment == paymentOptionsFragment || activeFragment == masterReturnFragment
        ) {
            backToMoreFragment()
        }
        else if (activeFragment == quickLinksFragment )
        {
            showSupportListFragment()
        }

        else if (activeFragment == returnListFragment || activeFragment == orderListFragment
            || activeFragment == returnsListFragmentStep2)
        {
            backToOrderTypesFragment()
        }
        else if (activeFragment == returnsListFragmentStep3)
        {
            // Called without a body, so step 2 keeps the arguments it was last given.
            showReturnListFragmentExt()
        }
    }

    /**
     * Resets the stored access token, names, mobile and both verification flags.
     */
    fun clearUserValues()
    {
        SharedPrefrenceManager.sharedPrefInstance.customerAccessToken = ""
        SharedPrefrenceManager.sharedPrefInstance.firstName = ""
        SharedPrefrenceManager.sharedPrefInstance.lastName = ""
        SharedPrefrenceManager.sharedPrefInstance.mobile = ""
        SharedPrefrenceManager.sharedPrefInstance.emailVerified = false
        SharedPrefrenceManager.sharedPrefInstance.mobileVerified = false
    }

    /**
     * Emptying the guest cart ID makes the restarted activity's onCreate request a new one; the
     * count is zeroed and showCartCount removes the badge before the restart.
     */
    fun clearCartDetails()
    {
        SharedPrefrenceManager.sharedPrefInstance.guestCartID = ""
        SharedPrefrenceManager.sharedPrefInstance.cartCount = 0
        showCartCount()
        restartActivity()
    }

    /**
     * User values are cleared first, then the cart, and clearCartDetails ends with
     * restartActivity.
     */
    fun logOut()
    {
       clearUserValues()
       clearCartDetails()
    }

    /**
     * The header is shown only for the home tab, and home also restores the city bar and cart
     * icon. Known tabs return true so the item is shown as selected; any other id returns false.
     * The cart tab goes through showCartFragment so the cart screen is added on first use, and the
     * browse tab swaps without setting a position.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        if(item.itemId == R.id.home) {
            findViewById<RelativeLayout>(R.id.header).visibility = View.VISIBLE
        }
        else
        {
            findViewById<RelativeLayout>(R.id.header).visibility = View.GONE
        }
        when (item.itemId){
            R.id.home -> {
                findViewById<RelativeLayout>(R.id.header).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.ll_city).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.ll_cart).visibility = View.VISIBLE
                fragmentManager.beginTransaction().hide(activeFragment).show(homeFragment).commit()
                activeFragment = homeFragment
                return true
            }
            R.id.browse-> {
                fragmentManager.beginTransaction().hide(activeFragment).show(browseFragment).commit()
                activeFragment = browseFragment
                return true
            }
            R.id.cart -> {
                showCartFragment()
                return true
            }
            R.id.more -> {
                fragmentManager.beginTransaction().hide(activeFragment).show(moreFragment).commit()
                activeFragment = moreFragment
                return true
            }
        }
        return false
    }
}
