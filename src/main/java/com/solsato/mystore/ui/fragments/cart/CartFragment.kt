package com.solsato.mystore.ui.fragments.cart

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cart.CartResponseItem
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ColorSizePojo
import com.solsato.mystore.network.model.widgetAPI.NewArrivals
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.authentication.LoginActivity
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.cart.CartProductListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager

class CartFragment : Fragment(), CartProductListAdapter.DeleteCart,
    HomePageAdapter.HomePageProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    private lateinit var viewModel: HomeViewModel
    private var homeList = ArrayList<NewArrivals>()
    private var homeListNames = ArrayList<String>()
    private lateinit var homePageAdapter: HomePageAdapter
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    private lateinit var configOptionsAdapter: ConfigOptionsAdapter
    private lateinit var cartProductListAdapter: CartProductListAdapter
    private var arrCartItemResponseItem = ArrayList<CartResponseItem>()
    lateinit var defaultConfigOptions: Any
    var dataItem = DataItem()
    var configurableId: String = ""
    var configurableNewSku: String = ""
    var isBundle: Boolean = false

    var option_qty = listOf<Any>()
    var option_id = listOf<Any>()
    var option_selections = listOf<Any>()
    var listBundlesOptions = listOf<Any>()
    private var bundelList = arrayListOf<BundledProduct>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_cart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel(view)
        setupUI(view)
    }

    private fun checkPayfortPermission() {
        if (ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Requested on the host activity, so the result with request code 100 goes to the
            // activity's onRequestPermissionsResult, not this fragment's.
            ActivityCompat.requestPermissions(
                activity!!,
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                100
            )
        }
    }

    /**
     * Fires when this fragment is shown or hidden through the fragment manager, when onViewCreated
     * does not run again, so the cart is reloaded each time it is shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            callApi()
        }
    }

    internal fun clearBundleList()
    {
        // The option lists are reset only when bundles were loaded, so after an empty bundle list
        // they keep their old values; isBundle is never reset here.
        if (bundelList.isNotEmpty())
        {
            bundelList.clear()


            option_qty = listOf<Any>()
            listBundlesOptions = listOf<Any>()
            option_id = listOf<Any>()
            option_selections = listOf<Any>()
        }
    }

    private fun addBundleList(newArrivals: Product)
    {
        // Fills the bundle list only while it is empty, so a second product's bundles are ignored
        // until clearBundleList() runs; isBundle becomes true only on this path.
        if (newArrivals.bundled_products!=null && newArrivals.bundled_products!!.isNotEmpty()
            && bundelList.isEmpty()
        )
        {
            bundelList.addAll(newArrivals.bundled_products!!)
            isBundle = true

        }
    }

    fun callApi() {
        // A customer needs a stored access token and a guest needs a stored cart id; if the needed
        // value is empty, no request is made and the current cart view stays as it is.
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

    private fun setupUI(view: View) {
        bottomSheetConfigOptions =
            BottomSheetBehavior.from<ConstraintLayout>(getView()!!.findViewById(R.id.bottomSheetConfigoptions))
        bottomSheetConfigOptions.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hiding the background once the sheet is collapsed stops a fully transparent view
                // from taking touches; onSlide makes it visible again.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    getView()!!.findViewById<View>(R.id.bg).visibility = View.GONE
                }
            }

            // Fades the background in step with the sheet position
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                getView()!!.findViewById<View>(R.id.bg).visibility = View.VISIBLE
                getView()!!.findViewById<View>(R.id.bg).alpha = slideOffset
            }
        })
        getView()!!.findViewById<TextView>(R.id.close_config)
            .setOnClickListener { bottomSheetConfigOptions.setState(BottomSheetBehavior.STATE_COLLAPSED) }
        getView()!!.findViewById<RecyclerView>(R.id.configListRecyclerView).layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        getView()!!.findViewById<RecyclerView>(R.id.configListRecyclerView).setHasFixedSize(true)
        configOptionsAdapter =
            ConfigOptionsAdapter(getContext()!!, ArrayList<ColorSizePojo>(), this)
        getView()!!.findViewById<RecyclerView>(R.id.configListRecyclerView)
            .setAdapter(configOptionsAdapter)
        view.findViewById<RecyclerView>(R.id.lstRecommendedProducts).layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.lstRecommendedProducts).setHasFixedSize(true)
        // Starts with empty lists; the recommended products are supplied to the adapter later.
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
        // Starts empty and is filled from the cart response; the activity's fragment manager is
        // passed in for the adapter's own use.
        cartProductListAdapter = CartProductListAdapter(
            ArrayList<CartResponseItem>(), getContext()!!, this,
            activity!!.supportFragmentManager
        )
        view.findViewById<RecyclerView>(R.id.lstCart).adapter = cartProductListAdapter

        val itemTouchHelperCallback: ItemTouchHelper.SimpleCallback =
            RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(view.findViewById<RecyclerView>(R.id.lstCart))
        view.findViewById<Button>(R.id.btnStartShopping).setOnClickListener(object : View.OnClickListener {
            // Throws if the host is missing or is not a HomeActivity.
            override fun onClick(v: View?) {
                (getActivity() as HomeActivity?)!!.showHomeFragment()
            }
        })
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (getActivity() as HomeActivity?)!!.showHomeFragment()
            }
        })
        view.findViewById<Button>(R.id.btnCheckout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only customers reach checkout; guests are sent to login with "from_cart" set.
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
}
