package com.solsato.mystore.ui.fragments.accountsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.cart.CartResponseItem
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.widgetAPI.NewArrivals
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.favorites.FavoritesListAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.favorites.FavoritesViewModel
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status

class FavoritesFragment : Fragment(), FavoritesListAdapter.FavWishlist,
    HomePageAdapter.HomePageProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener {


    private lateinit var viewModel: FavoritesViewModel
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var favoritesListAdapter: FavoritesListAdapter

    lateinit var defaultConfigOptions: Any
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    var isBundle = false
    private lateinit var configOptionsAdapter: ConfigOptionsAdapter

    private lateinit var homePageAdapter: HomePageAdapter

    private var homeList = ArrayList<NewArrivals>()
    private var homeListNames = ArrayList<String>()
    private var arrCartItemResponseItem = ArrayList<CartResponseItem>()

    var configurableId = ""
    var configurableNewSku = ""
    private var bundelList = arrayListOf<BundledProduct>()
    var listBundlesOptions: List<Any> = emptyList()
    var option_id: List<Any> = emptyList()
    var option_qty: List<Any> = emptyList()
    var option_selections: List<Any> = emptyList()

    private var cartProductListAdapter: CartProductListAdapter? = null
    var dataItem: DataItem = DataItem()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_favorites, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models are created before the UI so later observers can use them.
        setupViewModel()
        setUpUI(view)
    }

    private fun setupViewModel() {

        // Both view models are scoped to this fragment, not the activity, so their data is dropped
        // with it. Each one gets its own ApiHelper around the shared api service.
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

        // requireView() and the passed view are the same here, because onViewCreated runs after
        // the view is attached to the fragment.
        bottomSheetConfigOptions =
            BottomSheetBehavior.from(requireView().findViewById(R.id.bottomSheetConfigoptions))
        // Any slide makes the backdrop visible with alpha equal to the offset, e.g. 0.5 at half
        // open. Reaching the collapsed state hides it again so it stops catching touches.
        bottomSheetConfigOptions.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {

                    requireView().findViewById<View>(R.id.bg).visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<View>(R.id.bg).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.bg).alpha = slideOffset
            }
        })
        // Tapping the backdrop or the close label collapses the sheet, and the callback above then
        // hides the backdrop.
        requireView().findViewById<View>(R.id.bg).setOnClickListener {
            closeBottomSheets()
        }
        requireView().findViewById<TextView>(R.id.close_config).setOnClickListener {
            closeBottomSheets()
        }
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).setHasFixedSize(true)
        // The adapters start with empty lists and receive data later, e.g. through
        // addProductsList. context!! holds because the fragment is attached while its view is
        // created.
        configOptionsAdapter =
            ConfigOptionsAdapter(context!!, arrayListOf(), this)
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).adapter =
            configOptionsAdapter

        // Assumes the host is HomeActivity; any other host throws a ClassCastException on click.
        view.findViewById<TextView>(R.id.tvBack).setOnClickListener {
            (activity as HomeActivity).backToMoreFragment()
        }

        view.findViewById<Button>(R.id.start_shopping).setOnClickListener {
            (activity as HomeActivity).showHomeFragment()
        }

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
     * Setting the state to collapsed triggers onStateChanged, which hides the backdrop.
     */
    fun closeBottomSheets() {
        bottomSheetConfigOptions.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * The option lists are reset only when bundle items exist; with an empty bundle list they keep
     * their current values.
     */
    internal fun clearBundleList() {
        if (bundelList.isNotEmpty()) {
            bundelList.clear()
            listBundlesOptions = emptyList()
            option_qty = emptyList()
            option_id = emptyList()
            option_selections = emptyList()
        }
    }


    /**
     * Bundle items are taken only while the list is empty, so the first bundled product's items
     * stay until clearBundleList runs. isBundle is set only when items were actually added.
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
     * Runs on each hide/show transaction rather than on view creation, so the lists refresh every
     * time the fragment becomes visible again. Favorites need a customer token and are skipped for
     * guests, while the widgets call runs either way.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val customerAccessToken =
                SharedPrefrenceManager.sharedPrefInstance.customerAccessToken
            if (!customerAccessToken.isNullOrEmpty()) {
                // The stored token is sent with a "bearer " prefix, so the stored value must not
                // already carry one.
                getFavoritesListAPI("bearer $customerAccessToken")
            }
            getWidgetsAPI()

        }
    }

    private fun getFavoritesListAPI(token: String) {

        val selectedCityValue =
            SharedPrefrenceManager.sharedPrefInstance.selectedCityValue
        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        viewModel.getFavoritesList(token, selectedCityValue).observe(this,
            Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                                View.GONE
                            // A null body and an empty list both fall through to the
                            // empty-favorites layout instead of an empty RecyclerView.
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

}
