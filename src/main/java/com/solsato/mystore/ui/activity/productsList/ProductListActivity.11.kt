package com.solsato.mystore.ui.activity.productsList

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.R
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.viewmodel.productslist.ProductsListViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject

class ProductListActivity : BaseActivity(), SelectedSortOption,HomeProductsAdapter.ProductClickListener,
ConfigOptionsAdapter.ConfigSelectedListener ,GetSelectedFilter ,  RangeSeekBar.OnRangeSeekBarChangeListener<Number> {

    private lateinit var viewModel: ProductsListViewModel
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    private lateinit var bottomSheetFilterOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetSortOption: BottomSheetBehavior<ConstraintLayout>


    /**
     * Collapses all three sheets and hides the shared dim overlay behind them.
     */
    fun closeBottomSheets() {
        if (bottomSheetConfigOptions != null) {
            bottomSheetConfigOptions.state = BottomSheetBehavior.STATE_COLLAPSED
            findViewById<View>(R.id.bg).visibility = View.GONE
        }
        if (bottomSheetFilterOption != null) {
            bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
            findViewById<View>(R.id.bg).visibility = View.GONE
        }
        if (bottomSheetSortOption != null) {
            bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
            findViewById<View>(R.id.bg).visibility = View.GONE
        }
    }

    override fun addtoWishlist(product: Product,position:Int) {
        // Requires a signed-in customer, because a null token throws here before any request is
        // made.
        val token= SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
        val acessToken="bearer $token"

        viewModel.addToCustomerWishList(acessToken,product.id).observe(this) {
            // Null emissions are skipped, so the spinner keeps whatever state the last real update
            // gave it.
            it ?: return@observe
            when (it.status) {
                Status.SUCCESS -> {

                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                    // Only 400 and 200 are handled; any other code hides the spinner and does
                    // nothing else.
                    if (it.data?.code() == 400) {
                        // A 400 reply is read as a JSON error body, and the text under its
                        // "message" key is shown.
                        showLongToast(this, "${JSONObject(it.data?.errorBody()?.string()).getString("message")}")
                    }
                    if (it.data?.code() == 200 && it.data?.isSuccessful == true) {

                        showLongToast(this, getString(R.string.added_wishlist))

                        // The heart icon changes only after the server confirms with 200, and it
                        // targets the row at the position passed in, so that row must not have
                        // moved in the meantime.
                        homeProductsAdapter.wishlistChanged(position,true)
                    }

                }
                Status.LOADING -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    override fun removefromWishlist(product: Product,position: Int) {
        val token= SharedPrefrenceManager.sharedPrefInstance.customerAccessToken!!
        val acessToken="bearer $token"

        viewModel.removeFromCustomerWishList(acessToken,product.id).observe(this) {
            it ?: return@observe
            when (it.status) {
                Status.SUCCESS -> {

                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE

                    if (it.data?.code() == 400) {
                        showLongToast(this, "${JSONObject(it.data?.errorBody()?.string()).getString("message")}")
                    }

                    if (it.data?.code() == 200 && it.data?.isSuccessful == true) {

                        showLongToast(this, getString(R.string.removed_wishlist))

                        homeProductsAdapter.wishlistChanged(position,false)
                    }
                }
                Status.LOADING -> {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }


    /**
     * Empty lists are not forwarded, so an empty category leaves the view model's earlier
     * selection for that category unchanged rather than clearing it.
     */
    override fun getSelectedFilterOptions(
        selectedManufacturers: ArrayList<String>,
        selectedStorages: ArrayList<String>,
        selectedColors: ArrayList<String>
    ) {
        if (selectedManufacturers.isNotEmpty()){
            viewModel.setSelectedManufacturers(selectedManufacturers)
        }
        if (selectedStorages.isNotEmpty()){
            viewModel.setSelectedStorages(selectedStorages)
        }
        if (selectedColors.isNotEmpty()){
            viewModel.setSelectedColors(selectedColors)
        }

        // These logs show the view model's stored selection after the merge, not the lists passed
        // in.
        Log.v("selectedManufacturers","${viewModel.selectedManufacturers}")
        Log.v("selectedStorages","${viewModel.selectedStorages}")
        Log.v("selectedColors","${viewModel.selectedColors}")
    }


}
