/*
 * Builds the account "more" menu: when the view is created it wires a language sheet and a country
 * sheet, which share a dimmed `bg` view, and fills the language radios from preferences. It then
 * attaches the menu click handlers, creates the view model and asks it for the settings data. The
 * settings response fills the social icon links and the country list adapter, and the adapter
 * reports taps back through `getSelectedCountry`. Login state, language and country all live in
 * the `SharedPrefrenceManager` singleton, and `showHideViews` rereads it on each resume and each
 * unhide. Changing the language or the country writes to preferences and then restarts the host or
 * logs out, so the host must be `HomeActivity`, or the casts throw.
 */
package com.solsato.mystore.ui.fragments.home

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.settingsAPI.BannerItem
import com.solsato.mystore.network.model.settingsAPI.CountryItem
import com.solsato.mystore.ui.activity.authentication.LoginActivity
import com.solsato.mystore.ui.activity.authentication.RegisterActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.orderList.GuestOrderActivity
import com.solsato.mystore.ui.adapter.country.CountryListAdapter
import com.solsato.mystore.ui.adapter.country.GetSelectedCountry
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.more.AccountSupportViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.implicitNavigation
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject

/**
 * Implements `GetSelectedCountry` so that `CountryListAdapter`, which gets `this` as its listener,
 * can hand back the tapped country row.
 */
class MoreFragment : Fragment(), GetSelectedCountry {
    private var TAG = "mystore"
    private lateinit var viewModel: AccountSupportViewModel
    /**
     * Both behaviours are bound in `setUpUI`, so any use before `onCreateView` has run throws an
     * uninitialised-property error.
     */
    private lateinit var bottomSheetLanguageSelection: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetCountrySelection: BottomSheetBehavior<ConstraintLayout>
    private lateinit var countryListAdapter: CountryListAdapter
    /**
     * The position of each entry picks its icon in `setSocialLinkClicks`: 0 twitter, 1 facebook, 2
     * snapchat, 3 instagram. Entries come from the settings response.
     */
    private var socialMediaLinks: ArrayList<BannerItem> = ArrayList()
    /**
     * Each read returns the shared singleton, the same object the code also reaches as
     * `SharedPrefrenceManager.sharedPrefInstance`.
     */
    val sharedPrefManager: SharedPrefrenceManager
        get() = SharedPrefrenceManager.sharedPrefInstance


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // `attachToRoot` is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_more, container, false);
        // Setup works on the `view` argument because `requireView()` throws until `onCreateView`
        // has returned.
        setUpUI(view)
        return view
    }


    private fun setUpUI(view: View) {

        // bottom sheet for language
        val layoutLang = view.findViewById<ConstraintLayout>(R.id.bottomSheetLangOption)
        // `BottomSheetBehavior.from` throws unless the layout's params in the XML carry a bottom
        // sheet behaviour.
        bottomSheetLanguageSelection = BottomSheetBehavior.from(layoutLang)

        // bottom sheet for country list
        val layoutCountry = view.findViewById<ConstraintLayout>(R.id.bottomSheetCountryList)
        bottomSheetCountrySelection = BottomSheetBehavior.from(layoutCountry)
        // The country sheet drives the shared `bg` view: sliding shows it with alpha equal to the
        // slide offset (halfway open gives 0.5), and collapsing hides it again.
        bottomSheetCountrySelection.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {

                    // Hiding `bg` on collapse stops the invisible overlay from swallowing taps
                    // meant for the menu below.
                    view.findViewById<View>(R.id.bg).visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                view.findViewById<View>(R.id.bg).visibility = View.VISIBLE
                view.findViewById<View>(R.id.bg).alpha = slideOffset
            }
        })

        // A tap on the dimmed background collapses both sheets, whichever one is open.
        view.findViewById<View>(R.id.bg).setOnClickListener {
            closeBottomSheets()
        }

        //setting up country list recycler view
        view.findViewById<RecyclerView>(R.id.countryListRecyclerView).layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        view.findViewById<RecyclerView>(R.id.countryListRecyclerView).setHasFixedSize(true)
        // The adapter starts with an empty list and gets its countries only once the settings call
        // succeeds.
        countryListAdapter = requireContext().let {
            CountryListAdapter(it, ArrayList(), this)
        }
        view.findViewById<RecyclerView>(R.id.countryListRecyclerView).adapter = countryListAdapter

        // Same `bg` handling as the country sheet, so either sheet dims and restores the screen in
        // the same way.
        bottomSheetLanguageSelection.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {

                    view.findViewById<View>(R.id.bg).visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                view.findViewById<View>(R.id.bg).visibility = View.VISIBLE
                view.findViewById<View>(R.id.bg).alpha = slideOffset
            }
        })

        view.findViewById<View>(R.id.bg).setOnClickListener {
            closeBottomSheets()
        }


        // The view model comes last, so the adapter and all views are bound before any settings
        // result can reach them.
        setAppLanguage(view)
        setOnClicks(view)
        setupViewModel()

    }

    override fun onResume() {
        super.onResume()
        // Rereads login state on each resume, for example after coming back from the login or
        // register screen.
        showHideViews()
    }

    /**
     * A hide/show transaction does not call `onResume`, so the login-dependent views are refreshed
     * here when the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showHideViews()
        }
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment, and the factory gives it an `ApiHelper` built
        // on the Retrofit service.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(AccountSupportViewModel::class.java)


        // Runs on every view creation, so each new view issues its own settings request.
        getSettingsAPI()
    }

    /**
     * This function shows or hides views on basis of already login flag.
     */
    private fun showHideViews() {
        // Customers see account settings, payments, favourites, the logout row and a greeting;
        // guests instead see `layout2`, which holds the sign-in and sign-up choices.
        if (sharedPrefManager.isCustomer) {
            requireView().findViewById<TextView>(R.id.tvAccountSettings).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvPayments).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvFavorites).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.layout5).visibility = View.VISIBLE
            // The greeting is the `Hi` string followed by the first name, two spaces and the last
            // name; a null name becomes the text "null" through `toString()`.
            requireView().findViewById<TextView>(R.id.title).text =
                getString(R.string.Hi) + sharedPrefManager.firstName.toString()+"  "+sharedPrefManager.lastName.toString()
            requireView().findViewById<LinearLayout>(R.id.layout2).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.img_account).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.img_payment).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.img_fav).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tvAccountSettings).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvPayments).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvFavorites).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.layout5).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.layout2).visibility = View.VISIBLE
        }
    }

    private fun setOnClicks(view: View) {
        view.findViewById<TextView>(R.id.close_country).setOnClickListener {
            bottomSheetCountrySelection.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        view.findViewById<LinearLayout>(R.id.layoutCountry).setOnClickListener {
            bottomSheetCountrySelection.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Tapping the language row toggles its sheet: expanded collapses, and any other state
        // expands.
        view.findViewById<LinearLayout>(R.id.layout4).setOnClickListener {
            bottomSheetLanguageSelection.state =
                if (bottomSheetLanguageSelection.state == BottomSheetBehavior.STATE_EXPANDED)
                    BottomSheetBehavior.STATE_COLLAPSED
                else
                    BottomSheetBehavior.STATE_EXPANDED
        }
        // The row and its radio button call the same handler, so a tap anywhere on the option has
        // the same effect.
        view.findViewById<LinearLayout>(R.id.ll_english).setOnClickListener {
            setEnglishLanguage(view)
        }
        view.findViewById<RadioButton>(R.id.radio_english).setOnClickListener {
            setEnglishLanguage(view)
        }
        view.findViewById<LinearLayout>(R.id.ll_arabic).setOnClickListener {
            setArabicLanguage(view)
        }
        view.findViewById<RadioButton>(R.id.radio_arabic).setOnClickListener {
            setArabicLanguage(view)
        }
        view.findViewById<TextView>(R.id.close_lang).setOnClickListener {
            bottomSheetLanguageSelection.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // Request code 900 marks the login result, which `onActivityResult` checks to restart the
        // host.
        view.findViewById<Button>(R.id.btnSignIn).setOnClickListener {
            val intent = Intent(context, LoginActivity::class.java)
            startActivityForResult(intent,900)
        }
        view.findViewById<Button>(R.id.btnSignUp).setOnClickListener {
            val intent = Intent(context, RegisterActivity::class.java)
            startActivity(intent)
        }
        view.findViewById<TextView>(R.id.tvSupport).setOnClickListener {
            (activity as HomeActivity).showSupportListFragment()
        }
        view.findViewById<TextView>(R.id.tvAccountSettings).setOnClickListener {
            (activity as HomeActivity).showAccountSettingsFragment()

        }
        view.findViewById<TextView>(R.id.tvFavorites).setOnClickListener {
            (activity as HomeActivity).showFavoritesFragment()
        }
        // Customers go to the host's order types screen; guests get the separate guest order
        // activity.
        view.findViewById<TextView>(R.id.tvOrders).setOnClickListener {
            if (sharedPrefManager.isCustomer) {
                (activity as HomeActivity).showOrderTypesFragment()
            } else {
                val intent = Intent(context, GuestOrderActivity::class.java)
                startActivity(intent)
            }
        }
        view.findViewById<TextView>(R.id.tvPayments).setOnClickListener {
            (activity as HomeActivity).showPaymentsOptionsFragment()
        }
        // `layout5` is the logout row, and `showHideViews` shows it only to customers.
        view.findViewById<LinearLayout>(R.id.layout5).setOnClickListener {
            (activity as HomeActivity).logOut()
        }
    }

    /**
     * Only a stored value equal to `LANGUAGE.AR.savedName` selects Arabic; any other value,
     * including an unset one, shows English. The chosen radio is tinted `green_blue` and the other
     * `white_82`.
     */
    private fun setAppLanguage(view: View) {
        val selectedRadio = ContextCompat.getColor(requireContext(), R.color.green_blue)
        val unSelectedRadio = ContextCompat.getColor(requireContext(), R.color.white_82)
        if (sharedPrefManager.deviceLanguage == LANGUAGE.AR.savedName) {
            view.findViewById<RadioButton>(R.id.radio_arabic).buttonTintList =
                ColorStateList.valueOf(selectedRadio)
            view.findViewById<RadioButton>(R.id.radio_arabic).isChecked = true
            view.findViewById<TextView>(R.id.lang_text).text = "العربية"
            view.findViewById<RadioButton>(R.id.radio_english).isChecked = false
            view.findViewById<RadioButton>(R.id.radio_english).buttonTintList =
                ColorStateList.valueOf(unSelectedRadio)
        } else {
            view.findViewById<RadioButton>(R.id.radio_arabic).isChecked = false
            view.findViewById<RadioButton>(R.id.radio_english).isChecked = true
            view.findViewById<TextView>(R.id.lang_text).text = "English"
            view.findViewById<RadioButton>(R.id.radio_english).buttonTintList =
                ColorStateList.valueOf(selectedRadio)
            view.findViewById<RadioButton>(R.id.radio_arabic).buttonTintList =
                ColorStateList.valueOf(unSelectedRadio)
        }
    }

    /**
     * The radios are checked at once for feedback, and then `changeLanguage` saves the choice and
     * restarts the host.
     */
    private fun setEnglishLanguage(view: View) {
        view.findViewById<RadioButton>(R.id.radio_english).isChecked = true
        view.findViewById<RadioButton>(R.id.radio_arabic).isChecked = false
        changeLanguage(LANGUAGE.EN)
    }

    private fun setArabicLanguage(view: View) {
        view.findViewById<RadioButton>(R.id.radio_english).isChecked = false
        view.findViewById<RadioButton>(R.id.radio_arabic).isChecked = true
        changeLanguage(LANGUAGE.AR)
    }

    /**
     * The sheet is collapsed and the language is saved before the restart, so the recreated
     * activity reads the new value. The saved city value and its text are also cleared.
     */
    private fun changeLanguage(lang: LANGUAGE) {

        bottomSheetLanguageSelection.state = BottomSheetBehavior.STATE_COLLAPSED
        sharedPrefManager.deviceLanguage = lang.savedName
        SharedPrefrenceManager.sharedPrefInstance.selectedCityValue = ""
        SharedPrefrenceManager.sharedPrefInstance.selectedCityValueText = ""
        (activity as HomeActivity).restartActivity()

    }

    //get settings API
    private fun getSettingsAPI() {
        // The observer is bound to the fragment's own lifecycle, with `this` as owner, and not to
        // the view's lifecycle.
        viewModel.getSettingsAPI().observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    // SUCCESS wraps an HTTP response: status 400 shows the `message` field of the
                    // JSON error body as a toast, and status 200 reads the first element of the
                    // body.
                    Status.SUCCESS -> {

                        //for API hit failed
                        if (resource.data?.code() == 400) {
                            requireContext().showShortToast(
                                (JSONObject(resource.data?.errorBody()?.string())).getString("message").toString()
                            )
                        }

                        //for API hit success
                        if (resource.data?.code() == 200) {

                            // The `!!` chain throws a null pointer exception if the first element,
                            // its footer, its social media block or its data is null. A non-empty
                            // list is appended and the icons get their click handlers.
                            if (resource.data?.body()?.get(0)?.footer!!.socialmedia!!.data!!.isNotEmpty()) {
                                socialMediaLinks.addAll(resource.data?.body()?.get(0)?.footer!!.socialmedia!!.data!!)
                                setSocialLinkClicks()
                            }
                            // The countries go into the adapter first; then the label is set from
                            // the stored country id.
                            if (resource.data?.body()?.get(0)?.config?.countries!!.isNotEmpty()) {
                                countryListAdapter.setCountryList(resource.data?.body()?.get(0)?.config?.countries!!)
                                setCountryTxtlabel()
                            }

                        }


                    }
                    // Errors and any other status leave the screen as it is, with no message.
                    Status.ERROR -> {

                    }
                    else -> {

                    }
                }
            }
        })
    }

    /**
     * Maps the stored id "bahrain", "ksa" or "oman" to a display label; any other id leaves the
     * label unchanged. Here the test is for English, so any stored language other than
     * `LANGUAGE.EN.savedName` shows the Arabic label.
     */
    private fun setCountryTxtlabel() {
        when (SharedPrefrenceManager.sharedPrefInstance.selectedCountryId) {
            "bahrain" -> {
                if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName) {
                    requireView().findViewById<TextView>(R.id.country_text).text = "Bahrain"
                } else {
                    requireView().findViewById<TextView>(R.id.country_text).text = "البحرين"
                }
            }
            "ksa" -> {
                if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName) {
                    requireView().findViewById<TextView>(R.id.country_text).text = "KSA"
                } else {
                    requireView().findViewById<TextView>(R.id.country_text).text = "السعودية"
                }
            }
            "oman" -> {
                if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName) {
                    requireView().findViewById<TextView>(R.id.country_text).text = "Oman"
                } else {
                    requireView().findViewById<TextView>(R.id.country_text).text = "عمان"
                }
            }
        }
    }

    /**
     * Each icon opens the `categoryid` of its entry through `implicitNavigation`. Positions 1 to 3
     * use `getOrNull`, so with only two entries the snapchat and instagram icons do nothing when
     * tapped.
     */
    private fun setSocialLinkClicks() {
        requireView().findViewById<ImageView>(R.id.btn_twitter).setOnClickListener {
            implicitNavigation(socialMediaLinks[0].categoryid!!)
        }

        requireView().findViewById<ImageView>(R.id.btn_facebook).setOnClickListener {
            socialMediaLinks.getOrNull(1)?.let { implicitNavigation(it.categoryid!!) }

        }

        requireView().findViewById<ImageView>(R.id.btn_snapchat).setOnClickListener {
            socialMediaLinks.getOrNull(2)?.let { implicitNavigation(it.categoryid!!) }

        }

        requireView().findViewById<ImageView>(R.id.btn_instagram).setOnClickListener {
            socialMediaLinks.getOrNull(3)?.let { implicitNavigation(it.categoryid!!) }

        }


    }

    /**
     * The country id sets the URL code: bahrain gives "bh", ksa gives "sa", oman gives "om", and
     * any other id keeps the previous code. The id and name are stored, with `!!` throwing if
     * either is null, and the city and guest cart id are cleared. Logging out through the host
     * then starts the session again under the new country.
     */
    override fun getSelectedCountry(countryItem: CountryItem, position: Int) {
        bottomSheetCountrySelection.state = BottomSheetBehavior.STATE_COLLAPSED
        when (countryItem.id) {
            "bahrain" -> {
                sharedPrefManager.setCountryCodeForURL("bh")
            }
            "ksa" -> {
                sharedPrefManager.setCountryCodeForURL("sa")
            }
            "oman" -> {
                sharedPrefManager.setCountryCodeForURL("om")
            }
        }
        sharedPrefManager.selectedCountryId = countryItem.id!!
        sharedPrefManager.selectedCountryName = countryItem.country!!
        SharedPrefrenceManager.sharedPrefInstance.selectedCityValue = ""
        SharedPrefrenceManager.sharedPrefInstance.selectedCityValueText = ""
        SharedPrefrenceManager.sharedPrefInstance.guestCartID = ""
        (activity as HomeActivity).logOut()
    }

    /**
     * Asks for a new guest cart id: status 200 stores the response body as `guestCartID`, which
     * throws if the body is null, and status 400 shows the error message as a toast.
     */
    private fun createGuestCartIdNew() {
        viewModel.createGuestCartId().observe(this, Observer { it ->
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        //for API hit failed
                        if (resource.data?.code() == 400) {
                            requireContext().showShortToast(
                                (JSONObject(resource.data?.errorBody()?.string())).getString("message").toString()
                            )
                        }

                        //for API hit success
                        if (resource.data?.code() == 200) {
                            SharedPrefrenceManager.sharedPrefInstance.guestCartID =
                                resource.data?.body()!!
                        }
                    }
                    Status.ERROR -> {

                    }
                    else -> {

                    }
                }
            }

        })
    }


    /**
     * Collapsing the sheets fires their callbacks, and these hide the shared `bg` view.
     */
    private fun closeBottomSheets() {
        bottomSheetCountrySelection.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetLanguageSelection.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Only a successful login, request 900 with `RESULT_OK`, restarts the host so that its screens
     * reflect the signed-in state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 900 && resultCode == Activity.RESULT_OK) {
            (activity as HomeActivity).restartActivity()
        }
    }
}
