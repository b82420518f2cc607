package com.solsato.mystore.ui.fragments.home

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.solsato.mystore.AppConstants
import com.solsato.mystore.R
import com.solsato.mystore.databinding.BottomSheetCountryListBinding
import com.solsato.mystore.databinding.BottomSheetLanguageSelectionBinding
import com.solsato.mystore.databinding.FragmentMoreNewBinding
import com.solsato.mystore.databinding.MoreFragmentSupportCustomerTopBinding
import com.solsato.mystore.databinding.MoreFragmentSupportGenericeBottomBinding
import com.solsato.mystore.databinding.MoreFragmentSupportGuestTopBinding
import com.solsato.mystore.databinding.MoreFragmentSupportMoreBinding
import com.solsato.mystore.databinding.MoreFragmentSupportOrdersBinding
import com.solsato.mystore.databinding.MoreFragmentSupportPaymentsBinding
import com.solsato.mystore.databinding.MoreFragmentSupportSupportBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.settingsAPI.BannerItem
import com.solsato.mystore.network.model.takamol.CommonRequestBuilder
import com.solsato.mystore.network.model.takamol.Country
import com.solsato.mystore.ui.activity.AddressesListActivity
import com.solsato.mystore.ui.activity.authentication.LoginActivity
import com.solsato.mystore.ui.activity.authentication.RegisterActivity
import com.solsato.mystore.ui.activity.authorizedDealer.AuthorizedDealerActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.orderList.GuestOrderActivity
import com.solsato.mystore.ui.adapter.country.CountryListAdapter
import com.solsato.mystore.ui.adapter.country.GetSelectedCountry
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.more.AccountSupportViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.callAction
import com.solsato.mystore.utils.emailAction
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.implicitNavigation
import com.solsato.mystore.utils.helper.showShortToast
import java.util.ArrayList
import java.util.Calendar
import org.json.JSONObject

/**
 * Implements GetSelectedCountry so that CountryListAdapter, which receives this fragment as its
 * listener, reports a tapped country back through getSelectedCountry below.
 */
class NewMoreFragment : Fragment(), GetSelectedCountry {
    /*
    * Views Binding
    * */
    private lateinit var binding: FragmentMoreNewBinding
    /**
     * The section bindings are bound in onCreateView from the roots of the matching include fields
     * of binding. They are lateinit, so any access before onCreateView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bindingGuestTopLayout: MoreFragmentSupportGuestTopBinding
    private lateinit var bindingCustTopLayout: MoreFragmentSupportCustomerTopBinding
    private lateinit var bindingPaymentLayout: MoreFragmentSupportPaymentsBinding
    private lateinit var bindingOrdersLayout: MoreFragmentSupportOrdersBinding
    private lateinit var bindingSupportLayout: MoreFragmentSupportSupportBinding
    private lateinit var bindingMoreLayout: MoreFragmentSupportMoreBinding
    private lateinit var bindingGenericBottom: MoreFragmentSupportGenericeBottomBinding
    /**
     * These hold the views inside the two bottom sheets, and their roots are the views that
     * BottomSheetBehavior.from attaches to in setUpUI.
     */
    private lateinit var bindingLangSelection: BottomSheetLanguageSelectionBinding
    private lateinit var bindingCountySelection: BottomSheetCountryListBinding

    /*
    * BottomSheets
    * */
    private lateinit var bottomSheetLanguageSelection: BottomSheetBehavior<ConstraintLayout>
    /**
     * Code in this class only ever sets these behaviours to collapsed. The background overlay's
     * visibility and alpha follow their slide and state callbacks.
     */
    private lateinit var bottomSheetCountrySelection: BottomSheetBehavior<ConstraintLayout>
    /* Other */
    private lateinit var viewModel: AccountSupportViewModel
    /**
     * The adapter is created with an empty list. Rows it shows report taps to this fragment.
     */
    private lateinit var countryListAdapter: CountryListAdapter
    private val socialMediaLinks = ArrayList<BannerItem>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root binding is inflated without attaching it to the container. Each section binding
        // below comes from bind on a view that is already inflated, so no layout is inflated
        // twice.
        binding = FragmentMoreNewBinding.inflate(inflater, container, false)
        bindingGuestTopLayout =
            MoreFragmentSupportGuestTopBinding.bind(binding.moreFragmentSupportGuestTop.root)
        bindingCustTopLayout =
            MoreFragmentSupportCustomerTopBinding.bind(binding.moreFragmentSupportCustomerTop.root)
        bindingPaymentLayout =
            MoreFragmentSupportPaymentsBinding.bind(binding.moreFragmentSupportPayments.root)
        bindingOrdersLayout =
            MoreFragmentSupportOrdersBinding.bind(binding.moreFragmentSupportOrders.root)
        bindingSupportLayout =
            MoreFragmentSupportSupportBinding.bind(binding.moreFragmentSupportSupport.root)
        bindingMoreLayout =
            MoreFragmentSupportMoreBinding.bind(binding.moreFragmentSupportMore.root)
        bindingGenericBottom =
            MoreFragmentSupportGenericeBottomBinding.bind(binding.moreFragmentSupportGenericeBottom.root)
        bindingLangSelection =
            BottomSheetLanguageSelectionBinding.bind(binding.bsLanguage.root)
        bindingCountySelection =
            BottomSheetCountryListBinding.bind(binding.bsCounty.root)


        // setUpUI must run after all bindings are assigned, because it reads the sheet and section
        // bindings right away.
        setUpUI(binding.root)
        return binding.root
    }

    private fun setUpUI(root: View) {
        // BottomSheetBehavior.from needs the view's layout params to carry a BottomSheetBehavior,
        // as a child of a CoordinatorLayout does. Otherwise it throws IllegalArgumentException.
        bottomSheetLanguageSelection = BottomSheetBehavior.from(bindingLangSelection.root)
        bottomSheetCountrySelection = BottomSheetBehavior.from(bindingCountySelection.root)
        bottomSheetCountrySelection.addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsed is the state this class uses for a closed sheet, so reaching it hides
                // the overlay again.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.bg.visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset is used directly as alpha, so the overlay darkens as the sheet
                // rises. For example, a sheet halfway open reports 0.5 and the overlay gets alpha
                // 0.5.
                binding.bg.visibility = View.VISIBLE
                binding.bg.alpha = slideOffset
            }
        })

        // Tapping the dimmed background collapses both sheets through closeBottomSheets.
        binding.bg.setOnClickListener {
            closeBottomSheets()
        }
        bindingCountySelection.countryListRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        bindingCountySelection.countryListRecyclerView.setHasFixedSize(true)

        // requireContext is safe to call here because the fragment is attached during
        // onCreateView. The fragment itself is passed as the selection listener.
        countryListAdapter = CountryListAdapter(requireContext(), ArrayList(), this)

        bindingCountySelection.countryListRecyclerView.adapter = countryListAdapter


        // The language sheet gets the same overlay handling as the country sheet, so either one
        // dims the rest of the screen.
        bottomSheetLanguageSelection.addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.bg.visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.bg.visibility = View.VISIBLE

                binding.bg.alpha = slideOffset

            }
        })

        binding.bg.setOnClickListener {
            closeBottomSheets()
        }

        setAppLanguage(root)
        setOnClicks(root)
        // setupViewModel must run before callSettingsApi and callFooterApi, since both read the
        // lateinit viewModel.
        setupViewModel()
        callSettingsApi()
        callFooterApi()
        // The social handlers read the stored slugs at tap time, not during setup. A slug saved
        // later by callFooterApi's response is therefore used on the next tap.
        setSocialLinkClicks()
        // getPackageInfo with flags 0 looks up this app's own package. The version name is
        // appended straight after the version string, and no separator is added here.
        val pInfo: PackageInfo =
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        val versionName = pInfo.versionName
        bindingGenericBottom.tvVersionMore.text = resources.getString(R.string.version) + versionName
    }

    /**
     * This is a getter, so each access fetches the shared instance instead of caching it in the
     * fragment.
     */
    val sharedPrefManager: SharedPrefrenceManager
        get() = SharedPrefrenceManager.getSharedPrefInstance()


    /**
     * This refresh runs on every resume, so a sign-in or sign-out made in another activity shows
     * up on return. The orders label also switches between order_history for customers and
     * orders_title for guests.
     */
    override fun onResume() {
        super.onResume()

        showHideViews()
        if (sharedPrefManager.isCustomer_2) {
            bindingOrdersLayout.tvHistoryMore.text =
                resources.getString(R.string.order_history)
        } else {
            bindingOrdersLayout.tvHistoryMore.text =
                resources.getString(R.string.orders_title)
        }
    }

    val greetingMessage: String
        get() {
            // Calendar.getInstance uses the device's default time zone. For example, HOUR_OF_DAY
            // 14 falls in 12..17 and yields good_afternoon, 9 yields good_morning and 20 yields
            // good_evening.
            val c = Calendar.getInstance()
            val timeOfDay = c[Calendar.HOUR_OF_DAY]
            return if (timeOfDay in 0..11) {
                getString(R.string.good_morning)
            } else if (timeOfDay in 12..17) {
                getString(R.string.good_afternoon)
            } else if (timeOfDay in 18..24) {
                getString(R.string.good_evening)
            } else {
                getString(R.string.hello)
            }
        }

    /**
     * A fragment switched with hide and show does not get onResume, so becoming visible again
     * re-runs showHideViews to pick up a changed sign-in state.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showHideViews()

        }

    }


    /**
     * ViewModelProvider scoped to this fragment returns the same AccountSupportViewModel across
     * configuration changes. The factory is used only when no instance exists yet.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.getApiService()))
        )[AccountSupportViewModel::class.java]
    }

    /**
     * The customer and guest layouts exclude each other. A customer sees the customer header, the
     * payments section and the signed-in groups in orders and footer. A guest sees only the guest
     * header, with those groups hidden.
     */
    private fun showHideViews() {
        if (sharedPrefManager.isCustomer_2) {
            binding.moreFragmentSupportCustomerTop.root.visibility = View.VISIBLE
            binding.moreFragmentSupportPayments.root.visibility = View.VISIBLE
            binding.moreFragmentSupportGuestTop.root.visibility = View.GONE
            bindingOrdersLayout.gpOrderLogin.visibility = View.VISIBLE
            bindingGenericBottom.gpBottomLogin.visibility = View.VISIBLE
            // The greeting is rebuilt on every call, so it reflects the current hour, for example
            // good_evening text, a space, the first name, a space and the last name.
            bindingCustTopLayout.tvTitle.text =
                greetingMessage + " " + sharedPrefManager.firstName +
                " " + sharedPrefManager.lastName
        } else {
            binding.moreFragmentSupportCustomerTop.root.visibility = View.GONE
            binding.moreFragmentSupportPayments.root.visibility = View.GONE
            binding.moreFragmentSupportGuestTop.root.visibility = View.VISIBLE
            bindingOrdersLayout.gpOrderLogin.visibility = View.GONE
            bindingGenericBottom.gpBottomLogin.visibility = View.GONE
        }
    }

    /**
     * set on click listeners
     */
    private fun setOnClicks(root: View) {
        // The close buttons only collapse their sheets. The collapse callback then hides the
        // overlay.
        bindingCountySelection.closeCountry.setOnClickListener {
            bottomSheetCountrySelection.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // The icon's tag, set by setAppLanguage, picks the target language. Tag 0 means Arabic is
        // current, so a tap switches to English, and any other tag switches to Arabic.
        bindingMoreLayout.clLanguage.setOnClickListener {
            if (bindingMoreLayout.ivLanguageMore.tag == 0) {
                /*
                 *  English Selection
                 * */
                setEnglishLanguage(root)
            } else {
                /*
                 *  Arabic Selection
                 * */
                setArabicLanguage(root)
            }
        }
        // The label repeats the row's handler, so tapping either the text or the surrounding row
        // has the same effect.
        bindingMoreLayout.tvLanguageMore.setOnClickListener {
            if (bindingMoreLayout.ivLanguageMore.tag == 0) {
                /*
                 *  English Selection
                 * */
                setEnglishLanguage(root)
            } else {
                /*
                 *  Arabic Selection
                 * */
                setArabicLanguage(root)
            }
        }

        bindingLangSelection.closeLang.setOnClickListener {
            bottomSheetLanguageSelection.state = BottomSheetBehavior.STATE_COLLAPSED

        }

        // Login is started through the host activity with request 101. Its result therefore goes
        // to the activity's onActivityResult, not to this fragment's.
        bindingGuestTopLayout.loginIcon.setOnClickListener {
            val intent = Intent(context, LoginActivity::class.java)
            activity?.startActivityForResult(intent, 101)
        }

        bindingGuestTopLayout.loginTv.setOnClickListener {
            val intent = Intent(context, LoginActivity::class.java)
            activity?.startActivityForResult(intent, 101)

        }

        // Registration is started without a request code, so no result comes back to this screen.
        bindingGuestTopLayout.registerIcon.setOnClickListener {
            startActivity(Intent(context, RegisterActivity::class.java))
        }

        bindingGuestTopLayout.registerTv.setOnClickListener {
            startActivity(Intent(context, RegisterActivity::class.java))
        }

        // The cast plus !! throws if the fragment is detached or hosted by another activity type.
        // Every HomeActivity call below uses the same pattern.
        bindingCustTopLayout.ivFavMore.setOnClickListener {
            (activity as HomeActivity?)!!.showFavoritesFragment()
        }
        bindingCustTopLayout.tvFavMore.setOnClickListener {
            (activity as HomeActivity?)!!.showFavoritesFragment()
        }
        // Help opens only for a user who holds an access token; see loadGuestValidation.
        bindingSupportLayout.ivHelp.setOnClickListener {
            loadGuestValidation()
        }
        bindingSupportLayout.tvHelp.setOnClickListener {
            loadGuestValidation()
        }
        // callAction and emailAction get the tapped view's context, so they work without
        // requireContext.
        bindingSupportLayout.ivCallMore.setOnClickListener {
            callAction(it.context)
        }
        bindingSupportLayout.tvCallMore.setOnClickListener {
            callAction(it.context)
        }
        bindingSupportLayout.ivEmailMore.setOnClickListener {
            emailAction(it.context)
        }
        bindingSupportLayout.tvEmailMore.setOnClickListener {
            emailAction(it.context)
        }
        // Tracking and history go to the in-app order list for customers and to a separate guest
        // order screen for guests. The three handlers share this logic.
        bindingOrdersLayout.clTrackMore.setOnClickListener { if (sharedPrefManager.isCustomer_2) (activity as HomeActivity?)!!.showOrderListFragment()
            else startActivity(Intent(context, GuestOrderActivity::class.java))
        }
        bindingOrdersLayout.ivHistoryMore.setOnClickListener {
            if (sharedPrefManager.isCustomer_2) (activity as HomeActivity?)!!.showOrderListFragment()
            else startActivity(Intent(context, GuestOrderActivity::class.java))
        }
        bindingOrdersLayout.tvHistoryMore.setOnClickListener {
            if (sharedPrefManager.isCustomer_2) (activity as HomeActivity?)!!.showOrderListFragment()
            else startActivity(Intent(context, GuestOrderActivity::class.java))
        }

        bindingOrdersLayout.ivReturnReplacementMore.setOnClickListener {
            (activity as HomeActivity?)!!.showReturnMasterFragment()
        }
        bindingOrdersLayout.tvReturnReplacementMore.setOnClickListener {
            (activity as HomeActivity?)!!.showReturnMasterFragment()
        }
        bindingCustTopLayout.ivEditMore.setOnClickListener {
            (activity as HomeActivity?)!!.showPersonalInformationFragment()
        }
        bindingCustTopLayout.tvEditMore.setOnClickListener {
            (activity as HomeActivity?)!!.showPersonalInformationFragment()
        }
        bindingCustTopLayout.ivAddressMoreCust.setOnClickListener {
            startActivity(Intent(context, AddressesListActivity::class.java))
        }
        bindingCustTopLayout.tvAddressMoreCust.setOnClickListener {
            startActivity(Intent(context, AddressesListActivity::class.java))
        }
        // This activity is started from the fragment with request 100, so its result returns to
        // this fragment's onActivityResult, which acts only on request 900.
        bindingMoreLayout.ivAuthorisedMore.setOnClickListener {
            startActivityForResult(Intent(context, AuthorizedDealerActivity::class.java), 100)
        }
        bindingMoreLayout.tvAuthorisedMore.setOnClickListener {
            startActivityForResult(Intent(context, AuthorizedDealerActivity::class.java), 100)
        }
        // quick_links is passed as the argument here. The customer care entries below call the
        // same method with customer_care_links.
        bindingMoreLayout.ivQuickLinksMore.setOnClickListener {
            (activity as HomeActivity?)!!.showQuickListFragment("quick_links")
        }
        bindingMoreLayout.tvQuickLinksMore.setOnClickListener {
            (activity as HomeActivity?)!!.showQuickListFragment("quick_links")
        }
        bindingSupportLayout.ivCustomercareLinksMore.setOnClickListener {
            (activity as HomeActivity?)!!.showQuickListFragment("customer_care_links")
        }
        bindingSupportLayout.tvCustomercareLinksMore.setOnClickListener {
            (activity as HomeActivity?)!!.showQuickListFragment("customer_care_links")
        }
        bindingCustTopLayout.ivChgPassMore.setOnClickListener {
            (activity as HomeActivity?)!!.showAccountPwdFragment()
        }
        bindingCustTopLayout.tvChgPassMore.setOnClickListener {
            (activity as HomeActivity?)!!.showAccountPwdFragment()
        }
        bindingPaymentLayout.ivMyWalletMore.setOnClickListener {
            (activity as HomeActivity?)!!.showWalletFragment()
        }
        bindingPaymentLayout.tvMyWalletMore.setOnClickListener {
            (activity as HomeActivity?)!!.showWalletFragment()
        }
        bindingPaymentLayout.ivSavedCardsMore.setOnClickListener {
            (activity as HomeActivity?)!!.showSavedCardsFragment()
        }
        bindingPaymentLayout.tvSavedCardsMore.setOnClickListener {
            (activity as HomeActivity?)!!.showSavedCardsFragment()
        }

        // logOut is passed as the alert's callback rather than called directly, so it depends on
        // the user's answer in the yes/no alert.
        bindingGenericBottom.btSignout.setOnClickListener {
            AlertMessagesManager.showYesNoAlert(
                requireActivity() as Activity,
                getString(R.string.sign_out),
                getString(R.string.sign_out_message)
            ) {
                (activity as HomeActivity?)!!.logOut()
            }

        }

    }


    private fun setAppLanguage(root: View) {
        val white = ContextCompat.getColor(requireContext(), R.color.green_blue)
        val white82 = ContextCompat.getColor(requireContext(), R.color.white_82)

        // The label always names the other language. When Arabic is stored, it reads English and
        // both tags become 0. Otherwise it reads Arabic and the icon tag becomes 1, which the
        // click handlers turn into a switch to Arabic.
        val isEqual = sharedPrefManager.deviceLanguage == LANGUAGE.AR.savedName

        if (isEqual) {
            bindingMoreLayout.tvLanguageMore.text = "English"
            bindingMoreLayout.tvLanguageMore.tag = 0
            bindingMoreLayout.ivLanguageMore.tag = 0

        } else {
            bindingMoreLayout.tvLanguageMore.text = "العربية"
            bindingMoreLayout.ivLanguageMore.tag = 1
        }
    }

    private fun loadGuestValidation() {
        // The safe call combined with == false treats a null token like an empty one, and both
        // lead to the login prompt. Only a non-empty token opens help.
        if (AppConstants.takamolAccessToken?.isEmpty() == false)
            (activity as HomeActivity?)!!.showHelpFragment() else {
            // No alert appears if the fragment has no activity. Otherwise show is called on
            // whatever showLoginAlert2 returns.
            this.activity?.let {
                AlertMessagesManager.showLoginAlert2(it) { }
            }?.show()
        }
    }

    private fun setEnglishLanguage(root: View) {
        // The radios are set before changeLanguage so the language sheet shows the choice while it
        // collapses.
        bindingLangSelection.radioEnglish.isChecked = true
        bindingLangSelection.radioArabic.isChecked = false

        changeLanguage(LANGUAGE.EN)
    }

    private fun setArabicLanguage(root: View) {
        bindingLangSelection.radioEnglish.isChecked = false
        bindingLangSelection.radioArabic.isChecked = true
        changeLanguage(LANGUAGE.AR)
    }

    /**
     * The choice is stored before restartActivity is called, so anything reading deviceLanguage
     * during the restart sees the new value.
     */
    private fun changeLanguage(newLanguage: LANGUAGE) {
        bottomSheetLanguageSelection.state = BottomSheetBehavior.STATE_COLLAPSED
        sharedPrefManager.deviceLanguage = newLanguage.savedName
        (activity as HomeActivity?)!!.restartActivity()
    }

    private fun callSettingsApi() {
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed,
        // and each newly created view starts its own observation.
        viewModel.getSettingsAPI().observe(
            viewLifecycleOwner, Observer {
                if (it != null) {
                    when (it.status) {
                        Status.LOADING -> {
                        }

                        Status.SUCCESS -> {
                            // Only a 200 response is applied. Other codes, loading and errors
                            // leave the footer label and stored values unchanged.
                            if (it.data != null) if (it.data!!.raw() != null) {
                                if (it.data!!.raw().code() == 200) {
                                    // Success
                                    SharedPrefrenceManager
                                        .getSharedPrefInstance()
                                        .copyRightsText = it.data!!.body()?.body?.copyrightInfo ?: ""
                                    SharedPrefrenceManager
                                        .getSharedPrefInstance()
                                        .registrationNumber = it.data!!.body()?.body?.commercialRegistration ?: ""

                                    bindingGenericBottom.tvRegistration.text = SharedPrefrenceManager
                                        .getSharedPrefInstance()
                                        .copyRightsText + "\n" + SharedPrefrenceManager
                                        .getSharedPrefInstance()
                                        .registrationNumber
                                }
                            }
                        }

                        Status.ERROR -> {
                        }

                        else -> {
                        }
                    }
                }
            }
        )
    }

    private fun callFooterApi() {
        viewModel.callFooterApi(CommonRequestBuilder())
            .observe(
                viewLifecycleOwner, Observer {
                    if (it != null) {
                        when (it.status) {
                            Status.LOADING -> {
                            }

                            Status.SUCCESS -> {
                                if (it.data != null) {

                                    if (it.data.code() == 200) {
                                        val response = it.data.body()
                                        if (response?.body != null) {
                                            // Names are matched exactly and are case-sensitive,
                                            // and any other linkName is ignored. A network missing
                                            // from the response keeps its previously stored slug.
                                            response.body.socialMediaLinks?.forEach { item ->
                                                when (item.linkName) {
                                                    "X" -> {
                                                        // Twitter or X
                                                        SharedPrefrenceManager.getSharedPrefInstance().twitterSlug = item.slug
                                                    }
                                                    "Instagram" -> {
                                                        SharedPrefrenceManager.getSharedPrefInstance().instaSlug = item.slug
                                                    }
                                                    "Snapchat" -> {
                                                        SharedPrefrenceManager.getSharedPrefInstance().snapSlug = item.slug
                                                    }
                                                    "Facebook" -> {
                                                        SharedPrefrenceManager.getSharedPrefInstance().fbSlug = item.slug
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            Status.ERROR -> {
                            }

                            else -> {
                            }
                        }
                    }
                }
            )
    }

    private fun setSocialLinkClicks() {
        val sharedPrefInstance = SharedPrefrenceManager.getSharedPrefInstance()
        // The captured preference instance is read on each tap. A null slug shows a toast instead
        // of navigating, and a non-null slug is passed to implicitNavigation unchanged.
        bindingGenericBottom.ivTwitterMore.setOnClickListener {
            val twitterUrl = sharedPrefInstance.twitterSlug
            if (twitterUrl != null) {
                implicitNavigation(this, twitterUrl)
            } else {
                // Show a message or handle the case where Twitter URL is not available
                Toast.makeText(requireContext(), "Twitter URL not available", Toast.LENGTH_SHORT).show()
            }
        }

        // Set up Facebook click listener
        bindingGenericBottom.ivFacebookMore.setOnClickListener {
            val facebookUrl = sharedPrefInstance.fbSlug
            if (facebookUrl != null) {
                implicitNavigation(this, facebookUrl)
            } else {

                Toast.makeText(requireContext(), "Facebook URL not available", Toast.LENGTH_SHORT).show()
            }
        }

        bindingGenericBottom.ivSnapchatMore.setOnClickListener {
            val snapchatUrl = sharedPrefInstance.snapSlug
            if (snapchatUrl != null) {
                implicitNavigation(this, snapchatUrl)
            } else {
                Toast.makeText(requireContext(), "Snapchat URL not available", Toast.LENGTH_SHORT).show()
            }
        }

        bindingGenericBottom.ivInstagramMore.setOnClickListener {
            val instagramUrl = sharedPrefInstance.instaSlug
            if (instagramUrl != null) {
                implicitNavigation(this, instagramUrl)
            } else {
                Toast.makeText(requireContext(), "Instagram URL not available", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Method to set the selected country when clicked
    override fun getSelectedCountry(countryItem: Country, position: Int) {
        // Country codes map to short URL codes, for example ksa becomes sa. A code outside the
        // three listed leaves countryCodeForURL at its previous value.
        bottomSheetCountrySelection.state = BottomSheetBehavior.STATE_COLLAPSED
        when (countryItem.code) {
            "bahrain" -> {
                sharedPrefManager.countryCodeForURL = "bh"
            }

            "ksa" -> {
                sharedPrefManager.countryCodeForURL = "sa"
            }

            "oman" -> {
                sharedPrefManager.countryCodeForURL = "om"

            }
        }
        // The !! calls throw if the country has no code or name. City selection and guest cart id
        // are reset to empty before logOut is called.
        sharedPrefManager.selectedCountryId = countryItem.code!!
        sharedPrefManager.selectedCountryName = countryItem.name!!
        sharedPrefManager.selectedCityValue=""
        sharedPrefManager.selectedCityValueText=""
        sharedPrefManager.guestCartID=""
        ((activity as HomeActivity?)!!.logOut())
    }


    private fun createGuestCartIdNew() {
        // This request is observed with the fragment itself as lifecycle owner, while the settings
        // and footer requests use viewLifecycleOwner.
        viewModel.createGuestCartId().observe(
            this, Observer {
                if (it != null) {
                    when (it.status) {
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            // A 400 response has its error body parsed as JSON, and the message
                            // field is shown in a toast. A body that is not JSON makes JSONObject
                            // throw.
                            if (it.data != null && it.data.code() == 400) {
                                showShortToast(
                                    requireContext(),
                                    "" + JSONObject(it.data.errorBody()?.string()).getString("message")
                                )
                            }
                            if (it.data != null && it.data.code() == 200) {
                                val q = it.data?.body()
                                // The !! throws if a 200 response arrives without a body.
                                // Otherwise the body becomes the stored guest cart id.
                                sharedPrefManager.guestCartID = q!!
                            }
                        }

                        Status.ERROR -> {}
                        else -> {}
                    }
                }
            }
        )
    }

    /**
     * Collapsing a sheet that is already collapsed changes nothing, so both end collapsed
     * whichever one was open.
     */
    private fun closeBottomSheets() {
        bottomSheetCountrySelection.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetLanguageSelection.state = BottomSheetBehavior.STATE_COLLAPSED
    }


    /*
    * Activity Results
    * */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request 900 with RESULT_OK restarts the host activity. Any other code, or a
        // cancelled result, gets no handling here beyond the super call.
        if (requestCode == 900 && resultCode == Activity.RESULT_OK) {
            (activity as HomeActivity?)!!.restartActivity()
        }

    }

}
