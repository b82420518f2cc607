package com.solsato.mystore.ui.fragments.home

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.mobileHomePageAPI.Row
import com.solsato.mystore.network.model.settingsAPI.BannerItem
import com.solsato.mystore.network.model.settingsAPI.MenusItem
import com.solsato.mystore.network.model.widgetAPI.NewArrivals
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.BannerImagesAdapter
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.home.MenuListAdapter
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.customviews.RangeSeekBar
import com.solsato.mystore.utils.helper.showShortToast
import org.json.JSONObject

class HomeFragment : Fragment(), GetSelectedMenu,
    SearchView.OnQueryTextListener, SelectedSortOption, HomePageAdapter.HomePageProductClickListener,
    HomeProductsAdapter.ProductClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    ConfigOptionsAdapter.ConfigSelectedListener, GetSelectedFilter {

    private lateinit var viewModel: HomeViewModel
    private lateinit var menuListAdapter: MenuListAdapter
    private lateinit var bannerImagesAdapter: BannerImagesAdapter
    private lateinit var homePageAdapter: HomePageAdapter
    private lateinit var footerBannerAdapter: BannerImagesAdapter
    private var homeList: ArrayList<NewArrivals> = ArrayList()
    private var homeListTitles: ArrayList<Row> = ArrayList()
    private var TAG = "mystore"
private fun getSettingsAPI(view: View) {
    // Observing with the fragment as lifecycle owner stops updates once the fragment is destroyed,
    // and every emission (loading, then result) goes through this block.
    viewModel.getSettingsAPI().observe(this, Observer {
        it?.let { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideSkeletonLoader()
                    if (resource.data != null) {
                        // A 400 response carries its reason in the error body, so the server's
                        // "message" field is shown to the user as a toast.
                        if (resource.data!!.code() == 400)
                            context!!.showShortToast("" + JSONObject(resource.data!!.errorBody()?.string()).getString("message"))
                    }
                    if (resource.data != null && resource.data!!.raw() != null) {
                        if (resource.data!!.raw().code() == 200) {
                            // The home screen is built only when the first settings entry has a
                            // non-empty menu list; otherwise the screen stays unpopulated.
                            if (!resource.data!!.body()?.get(0)?.menu!!.isNullOrEmpty()) {
                                // The first page ("1") of products is requested with an empty
                                // query.
                                getProductsListAPI("", false, false, "1")
                                // Menus whose visibility flag is false are never shown.
                                showMenusList(resource.data!!.body()?.get(0)?.menu!!.filter { it.visibility })
                                // The product and title lists start empty and are filled later
                                // through showHomePage; only the banner sections are known up
                                // front.
                                homePageAdapter = HomePageAdapter(
                                    context!!,
                                    ArrayList(),
                                    ArrayList(),
                                    this,
                                    resource.data!!.body()?.get(0)?.banners?.split_screen_banner!!.data!!,
                                    resource.data!!.body()?.get(0)?.banners?.top_split_carousel_banner!!.data!!,
                                    resource.data!!.body()?.get(0)?.banners?.down_split_carousel_banner!!.data!!,
                                    resource.data!!.body()?.get(0)?.banners?.full_screen_banner!!.data!!
                                )
                                view.findViewById<RecyclerView>(R.id.homeRecyclerView).adapter =
                                    homePageAdapter
                                showBannerImages(resource.data!!.body()?.get(0)?.banners?.banner?.data!!)
                                // Store the server's config as app-wide defaults for currency,
                                // mobile prefix and country code.
                                SharedPrefrenceManager.sharedPrefInstance.setDefaultCurrencyCode(resource.data!!.body()?.get(0)?.config?.currency_switcher!!)
                                SharedPrefrenceManager.sharedPrefInstance.setDefaultMobilePrefix(resource.data!!.body()?.get(0)?.config?.mobile_prefix_code!!)
                                SharedPrefrenceManager.sharedPrefInstance.setDefaultCountryCode(resource.data!!.body()?.get(0)?.config?.default_country_code!!)
                            }
                        }
                    }
                }
                Status.LOADING -> {
                    // The skeleton stays up until a successful response hides it.
                    showSkeletonLoader(view)  // pass view to show skeleton
                }

                else -> {

                }
            }
        }
    })
}


    private fun showMenusList(menus: List<MenusItem>) {
        menuListAdapter.addMenus(menus)
        menuListAdapter.notifyDataSetChanged()
    }

    private fun showBannerImages(banners: List<BannerItem>) {
        bannerImagesAdapter.addBanners(banners)
        bannerImagesAdapter.notifyDataSetChanged()
    }

    private fun showFooterBannerImages(banners: List<BannerItem>) {
        footerBannerAdapter.addBanners(banners)
        footerBannerAdapter.notifyDataSetChanged()
    }

    private fun showHomePage(homeList: List<NewArrivals>, homeListTitles: List<String>) {
        homePageAdapter.addHomeList(homeList)
        homePageAdapter.addHomeListTitles(homeListTitles)
        homePageAdapter.notifyDataSetChanged()
        Log.v(TAG, "end:" + System.currentTimeMillis())

    }

    /**
     * Requires the host activity to be HomeActivity; the cast throws otherwise.
     */
    override fun getSelectedMenu(selectedMenu: String, position: Int) {
        (activity as HomeActivity).showBrowseFragment(selectedMenu, position)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Blank or null queries are ignored, but returning true still marks the submit as handled.
        if (!query.isNullOrBlank())
            getProductsListAPI(query, true, false, "1")
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // The close icon is shown only while the text has a non-whitespace character.
        if (newText.isNullOrEmpty() || newText.isNullOrBlank()) {
            view!!.findViewById<ImageView>(R.id.close_icon).visibility = View.GONE
        } else {
            view!!.findViewById<ImageView>(R.id.close_icon).visibility = View.VISIBLE
        }
        return true
    }

}
