package com.solsato.mystore.ui.fragments.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.solsato.mystore.R
import com.solsato.mystore.ui.adapter.browse.FilterOptionsAdapter
import com.solsato.mystore.ui.adapter.browse.GetSelectedFilter
import com.solsato.mystore.ui.adapter.browse.SelectedSortOption
import com.solsato.mystore.ui.adapter.browse.SortOptionsListAdapter
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.BannerImagesAdapter
import com.solsato.mystore.ui.adapter.home.GetSelectedMenu
import com.solsato.mystore.ui.adapter.home.HomePageAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.home.MenuListAdapter
import com.solsato.mystore.utils.customviews.RangeSeekBar

/**
 * Acts as the listener for every adapter and widget it sets up, so each one is built with `this`
 * and its callbacks land in this fragment.
 */
class HomeFragment : Fragment(), GetSelectedMenu, SearchView.OnQueryTextListener,
    SelectedSortOption, HomePageAdapter.HomePageProductClickListener,
    HomeProductsAdapter.ProductClickListener, RangeSeekBar.OnRangeSeekBarChangeListener<Number>,
    ConfigOptionsAdapter.ConfigSelectedListener,
    GetSelectedFilter{
    private lateinit var homePageAdapter: HomePageAdapter
    private lateinit var homeProductsAdapter: HomeProductsAdapter
    private lateinit var menuListAdapter: MenuListAdapter
    lateinit var configOptionsAdapter: ConfigOptionsAdapter
    private lateinit var bannerImagesAdapter: BannerImagesAdapter
    private lateinit var footerBannerAdapter: BannerImagesAdapter
    private lateinit var bottomSheetConfigOptions: BottomSheetBehavior<ConstraintLayout>

    private lateinit var bottomSheetSortOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetFilterOption: BottomSheetBehavior<ConstraintLayout>
    private lateinit var sortOptionsListAdapter: SortOptionsListAdapter
    private lateinit var filterOptionsAdapter: FilterOptionsAdapter



    private lateinit var rangeSeek: RangeSeekBar<Number>

    /**
     * Must run only once the fragment has its view, because most lookups use requireView(), which
     * throws IllegalStateException before onCreateView has returned a view or after the view is
     * destroyed.
     */
    private fun setupUI(view : View){

        //setup range seekbar
        rangeSeek = view.findViewById<RangeSeekBar<Number>>(R.id.priceRange)
        rangeSeek.setOnRangeSeekBarChangeListener(this)

        // config bottom sheets setup
        bottomSheetConfigOptions = BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.bottomSheetConfigoptions))
        // All three sheets share one dimming layer, bg. While a sheet slides, its alpha follows
        // slideOffset: 0 when collapsed, 1 when expanded, so a half-open sheet gives alpha 0.5.
        // Once collapsed it is set to GONE so it stops catching taps.
        bottomSheetConfigOptions.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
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
        // A tap on the dimmed layer closes the sheets, the same as the close text in the config
        // sheet.
        requireView().findViewById<View>(R.id.bg).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                closeBottomSheets()
            }
        })
        requireView().findViewById<TextView>(R.id.close_config).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                closeBottomSheets()
            }
        })

        //config bottom sheet adapters
        //colors
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).setHasFixedSize(true)
        // The adapters start with empty lists. setHasFixedSize(true) on these lists assumes
        // changes to the items never resize the RecyclerView itself.
        configOptionsAdapter = ConfigOptionsAdapter(requireContext(), ArrayList(), this)
        requireView().findViewById<RecyclerView>(R.id.configListRecyclerView).adapter = configOptionsAdapter



        //menus adapter
        view.findViewById<RecyclerView>(R.id.menuRecyclerView).layoutManager = GridLayoutManager(context, 1, LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.menuRecyclerView).setHasFixedSize(true)
        menuListAdapter = MenuListAdapter(requireContext(), ArrayList(), this)
        view.findViewById<RecyclerView>(R.id.menuRecyclerView).adapter = menuListAdapter


        //top banners viewpager
        bannerImagesAdapter = BannerImagesAdapter(ArrayList())
        view.findViewById<ViewPager>(R.id.bannerImagesViewPager).adapter = bannerImagesAdapter
        // Passing true for autoRefresh makes the dots rebuild whenever the adapter's data changes,
        // so the dot count follows the banner count once banners arrive. A banner list that stays
        // empty shows no dots.
        view.findViewById<TabLayout>(R.id.tabDots).setupWithViewPager(view.findViewById<ViewPager>(R.id.bannerImagesViewPager),true)

        //footer banners viewpager
        footerBannerAdapter = BannerImagesAdapter(ArrayList())
        view.findViewById<ViewPager>(R.id.footerBannerViewPager).adapter = footerBannerAdapter
        view.findViewById<TabLayout>(R.id.footerTabDots).setupWithViewPager(view.findViewById<ViewPager>(R.id.footerBannerViewPager),true)


        //home product adapter
        view.findViewById<RecyclerView>(R.id.homeRecyclerView).layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.homeRecyclerView).setHasFixedSize(true)
        homePageAdapter = HomePageAdapter(requireContext(), ArrayList(), ArrayList(), this, emptyList(),
            emptyList(), emptyList(), ArrayList())
        view.findViewById<RecyclerView>(R.id.homeRecyclerView).adapter = homePageAdapter


        //search products listener
        //search view listener
        view.findViewById<SearchView>(R.id.home_search_view).setOnQueryTextListener(this)
        // Clearing the search does not submit the empty query (false), drops focus, hides this
        // icon, then calls getProductsListAPI again with an empty string.
        view.findViewById<ImageView>(R.id.close_icon).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                view.findViewById<SearchView>(R.id.home_search_view).setQuery("",false)
                view.findViewById<SearchView>(R.id.home_search_view).clearFocus()
              view.findViewById<ImageView>(R.id.close_icon).visibility = View.GONE
                getProductsListAPI("",true, false,"1")
            }
        })
        //search results products adapter
        view.findViewById<RecyclerView>(R.id.searchResultsRecyclerView).layoutManager = GridLayoutManager(context,2, RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.searchResultsRecyclerView).setHasFixedSize(true)
        homeProductsAdapter = HomeProductsAdapter(requireContext(), ArrayList(), this)
        view.findViewById<RecyclerView>(R.id.searchResultsRecyclerView).adapter = homeProductsAdapter


        initNestedScrollListener(view)

        //scroll to top on search icon click
        requireActivity().findViewById<ImageView>(R.id.iv_search).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                requireActivity().findViewById<ImageView>(R.id.iv_search).visibility = View.GONE
                view.findViewById<NestedScrollView>(R.id.rootScrollView).scrollTo(0,0)

            }
        })
        initScrollListener(view)
        //sort options recycler view setup
        sortOptionsListAdapter = SortOptionsListAdapter(requireContext(), this, ArrayList())
        requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).adapter = sortOptionsListAdapter


        //filter and sort bottom sheet setup
        bottomSheetFilterOption = BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.bottomSheetFilterOptions))
        // The filter and sort sheets are separate behaviors over separate layouts, so each keeps
        // its own state.
        bottomSheetSortOption = BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.bottomSheetSortOptions))

        // The sort and filter sheets drive the shared dimming layer the same way the config sheet
        // does.
        bottomSheetSortOption.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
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
        bottomSheetFilterOption.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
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

        requireView().findViewById<TextView>(R.id.close_sort).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                bottomSheetSortOption.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        })

        requireView().findViewById<TextView>(R.id.reset_filters).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                bottomSheetFilterOption.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        })


        // Any state other than EXPANDED, including a sheet caught mid-drag, counts as closed, so a
        // tap then expands it.
        requireView().findViewById<ImageView>(R.id.iv_filtersearch).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                bottomSheetFilterOption.state = if(bottomSheetFilterOption.state == BottomSheetBehavior.STATE_EXPANDED)
                    BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
            }
        })
        // Toggles the sort sheet with the same rule as the filter sheet.
        requireView().findViewById<ImageView>(R.id.iv_sortsearch).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                bottomSheetSortOption.state =  if(bottomSheetSortOption.state == BottomSheetBehavior.STATE_EXPANDED)
                    BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
            }
        })

        //filters recycler view setup
        filterOptionsAdapter = FilterOptionsAdapter(requireContext(), ArrayList(), this)
        requireView().findViewById<RecyclerView>(R.id.filtersListRecyclerView).layoutManager = LinearLayoutManager(requireContext(),
            LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.filtersListRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.filtersListRecyclerView).adapter = filterOptionsAdapter
    }

}
