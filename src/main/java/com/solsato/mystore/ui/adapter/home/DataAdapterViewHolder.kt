/*
 * Binds one home-screen section to the ViewBinding the holder was created with, choosing a bind
 * routine in bind from the section's type string. Each routine casts the shared binding to the
 * layout it expects, and casts the context to HomeActivity where it needs navigation. It then
 * builds fresh adapters over empty lists and fills them from the Content. RecyclerView reuses
 * holders, so state left by an earlier bind (tab mediators, scroll listeners, item decorations) is
 * detached, cleared or checked before it is set again. Prices and availability are requested
 * through LoadAdditionalData only after the product adapter is attached to its list.
 */
package com.solsato.mystore.ui.adapter.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solsato.mystore.databinding.CategoryMenuBinding
import com.solsato.mystore.databinding.DefaultContentBinding
import com.solsato.mystore.databinding.FullBannerBinding
import com.solsato.mystore.databinding.HomepageProductsBinding
import com.solsato.mystore.databinding.SplitBannerBinding
import com.solsato.mystore.network.model.takamol.Content
import com.solsato.mystore.network.model.takamol.Data
import com.solsato.mystore.network.model.takamol.MenuItem
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.ui.activity.cityList.CitiesListActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.glide.GlideApp

import unnamed.HorizontalMarginItemDecoration

/**
 * The binding must match the Content type passed to bind, because each bind routine casts it to
 * one concrete layout class and throws ClassCastException on a mismatch. The default, category and
 * product routines and their click handlers also cast the context to HomeActivity.
 */
class DataAdapterViewHolder(
    private val binding: ViewBinding,
    private var context: Context,
    private var getSelectedMenu: GetSelectedMenu,
    private var productClickListener: HomeProductsAdapter.ProductClickListener,
    private var loadAdditionalData: LoadAdditionalData
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These lateinit adapters are assigned only inside the bind routines. Calling a public load
     * method before the matching bind throws UninitializedPropertyAccessException.
     */
    private lateinit var bannerImagesAdapter: BannerImagesAdapterV2

    private lateinit var menuListAdapter: MenuListAdapter

    private lateinit var homeProductsAdapter: HomeProductsAdapter
    private lateinit var splitBannerAdapter: TopBannerImagesAdapterV2
    private lateinit var topSplitBannerImagesAdapter: TopDownSplitBannerImagesAdapterV2
    private lateinit var downSplitBannerImagesAdapter: TopDownSplitBannerImagesAdapterV2
    /**
     * The mediator is kept so a rebind can detach it before a new one links the same TabLayout and
     * ViewPager.
     */
    private var fullBannerMediator: TabLayoutMediator? = null
    /**
     * Holds the three mediators of the split layout so all of them can be detached together on the
     * next split bind.
     */
    private val splitBannerMediators = ArrayList<TabLayoutMediator>()

    private fun bindFullBanner(product: Content) {
        val splitBinding = (binding as FullBannerBinding)
        GlideApp.with(context)
        bannerImagesAdapter = BannerImagesAdapterV2(ArrayList())
        splitBinding.vpBannerTop.adapter = bannerImagesAdapter
        splitBinding.vpBannerTop.offscreenPageLimit = 2
        // Without this detach, a recycled holder would leave the earlier mediator registered
        // alongside the new one.
        fullBannerMediator?.detach()
        fullBannerMediator = TabLayoutMediator(
            splitBinding.tbTopBannerFb, splitBinding.vpBannerTop
        ) { _, _ ->
        }.apply { attach() }
        // The adapter starts empty and gets its pages here, after the mediator is attached.
        loadTopHomeBanner(product.data)
    }

    private fun bindDefaultContent(product: Content) {
        // Get your binding
        val defaultBinding = binding as DefaultContentBinding
        val activity = context as HomeActivity

        // Set user-specific info
        defaultBinding.welcomeSubString.text = "${SharedPrefrenceManager.getSharedPrefInstance().firstName} ${SharedPrefrenceManager.getSharedPrefInstance().lastName}"
        // The welcome text joins first and last name with a single space.
        defaultBinding.cityName.text = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValueText

        // Set up click listeners
        defaultBinding.homeSearchView.setOnClickListener {
            activity.showSearchFragment(HomeActivity.SearchTrigger.Home)
        }

        defaultBinding.cityName.setOnClickListener {
            val intent = Intent(activity, CitiesListActivity::class.java)
            // Request code 900 identifies the city picker's result when it returns to
            // HomeActivity.
            activity.startActivityForResult(intent, 900)
        }
    }

    private fun bindSplitBanner(product: Content) {
        val splitBinding = (binding as SplitBannerBinding)
        // Clears the mediators from any previous split bind so dots are not wired twice to the
        // same pagers.
        splitBannerMediators.forEach { it.detach() }
        splitBannerMediators.clear()
        splitBannerAdapter = TopBannerImagesAdapterV2(ArrayList())
        splitBinding.splitBannerViewPagerItem.adapter = splitBannerAdapter
        splitBannerMediators += TabLayoutMediator(
            splitBinding.splitTabDotsItem, splitBinding.splitBannerViewPagerItem
        ) { _, _ ->
        }.apply { attach() }
        splitBinding.vpTopSplitBanner.visibility = View.VISIBLE
        topSplitBannerImagesAdapter = TopDownSplitBannerImagesAdapterV2(ArrayList())
        // The count check stops a recycled holder from stacking another margin decoration on every
        // bind, which would widen the gaps each time.
        if (splitBinding.vpTopSplitBanner.itemDecorationCount == 0)
            splitBinding.vpTopSplitBanner.addItemDecoration(HorizontalMarginItemDecoration(10,10,10))
        splitBinding.vpTopSplitBanner.adapter = topSplitBannerImagesAdapter
        splitBannerMediators += TabLayoutMediator(
            splitBinding.topSplitTabDotsItem, splitBinding.vpTopSplitBanner
        ) { _, _ ->
        }.apply { attach() }
        downSplitBannerImagesAdapter = TopDownSplitBannerImagesAdapterV2(ArrayList())
        splitBinding.downSplitBannerViewPagerItem.adapter = downSplitBannerImagesAdapter
        if (splitBinding.downSplitBannerViewPagerItem.itemDecorationCount == 0)
            splitBinding.downSplitBannerViewPagerItem.addItemDecoration(HorizontalMarginItemDecoration(10,10,10))
        splitBannerMediators += TabLayoutMediator(
            splitBinding.downSplitTabDotsItem, splitBinding.downSplitBannerViewPagerItem
        ) { _, _ ->
        }.apply { attach() }
        // Only the first element of data is read, and each of its three banner lists is optional;
        // a null list leaves that pager empty.
        product.data[0].splitBanner?.let { splitBannerAdapter.addBanners(it) }
        product.data[0].topSplitCarouselBanner?.let { topSplitBannerImagesAdapter.addBanners(it) }
        product.data[0].downSplitCarouselBanner?.let { downSplitBannerImagesAdapter.addBanners(it) }
    }

    private fun bindMenu(categoryProduct: Content) {
        val binding = binding as CategoryMenuBinding
        val tabDotsCategories = binding.tabIndicator
        binding.rvHomeMenu.visibility = View.VISIBLE
        binding.rvHomeMenu.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
        binding.rvHomeMenu.setHasFixedSize(true)
        menuListAdapter = MenuListAdapter(context , ArrayList(),getSelectedMenu)
        binding.rvHomeMenu.adapter = menuListAdapter

        showMenusList(categoryProduct.categories)
        // Old dots are removed so a rebind does not append to the dots of an earlier category
        // list.
        tabDotsCategories.removeAllTabs() // remove all previous dots first

        // More than three categories gives two dots, otherwise one; for example, 5 categories show
        // 2 dots and 3 categories show 1.
        val itemCount =
            if (categoryProduct.categories.size > 3) 2 else 1
        for (i in 0 until itemCount) {
            tabDotsCategories.addTab(tabDotsCategories.newTab())
        }
        setUpTab(
            rvHomeMenu = binding.rvHomeMenu,
            layoutManager = binding.rvHomeMenu.layoutManager as GridLayoutManager,
            tabIndicator = tabDotsCategories
        )
        // Reads the first category, so categories must not be empty. Its uuid is stored in
        // preferences, and the products section's More button reads it back when clicked.
        SharedPrefrenceManager.getSharedPrefInstance().initialBrowseMenuUuid = categoryProduct.categories[0].categoryUuid
        binding.tvMore.setOnClickListener {
            val activity = context as HomeActivity
            activity.showBrowseFragment(categoryProduct.categories[0].categoryUuid, 0)
        }

    }

    private fun setUpTab(
        rvHomeMenu: RecyclerView,
        layoutManager: GridLayoutManager,
        tabIndicator: TabLayout
    ) {
        // The scroll listeners are cleared first because the holder may be rebound, and each bind
        // would otherwise add another listener.
        rvHomeMenu.clearOnScrollListeners()
        rvHomeMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val itemCount = layoutManager.itemCount
                // A position of -1 means no item is laid out yet, so no dot is changed.
                if (firstVisibleItemPosition == -1 || lastVisibleItemPosition == -1) return
                // Switch tabs based on scroll position
                when {
                    firstVisibleItemPosition == 0 -> {
                        selectTab(0, tabIndicator)
                    }
                    lastVisibleItemPosition == itemCount - 1 -> {
                        selectTab(1, tabIndicator)
                    }
                }
            }
        })
    }
    /**
     * With a single dot, getTabAt(1) returns null and the safe call leaves the selection
     * unchanged.
     */
    fun selectTab(tabPosition: Int, tabIndicator : TabLayout) {
        tabIndicator.getTabAt(tabPosition)?.select()

    }

    /**
     * Accepts only a '#' followed by exactly 6 or 8 hex digits: "#FF5722" passes, while "FF5722"
     * and "#FFF" fail. This keeps Color.parseColor from receiving input it would reject.
     */
    fun isValidColorCode(colorCode: String): Boolean {
        // Regex to match hex color codes (e.g., #RRGGBB or #AARRGGBB)
        val regex = "^#[0-9A-Fa-f]{6}$|^#[0-9A-Fa-f]{8}$".toRegex()
        return colorCode.matches(regex)
    }

    private fun bindProducts(categoryProduct: Content) {
        val binding = binding as HomepageProductsBinding
        // The activity is taken from the list's context rather than the holder's context field;
        // both must be a HomeActivity.
        val activity = binding.rvProducts.context as HomeActivity
        var productsList: MutableList<Product> = ArrayList()

        // The adapter starts on an empty list, and products are added only after it is attached to
        // rvProducts.
        homeProductsAdapter = HomeProductsAdapter(activity, productsList, productClickListener)
        binding.tvProductsTitle.visibility = View.VISIBLE
        binding.tvProductsTitle.text = categoryProduct.title

        binding.titleTag.visibility = View.VISIBLE
        binding.titleTag.text = categoryProduct.tagTitle
        val hexColor = categoryProduct.tagHexColor
        if (hexColor != null && isValidColorCode(hexColor)) {
            binding.materialTagBg.visibility = View.VISIBLE
            val color: Int = Color.parseColor(hexColor)
            binding.materialTagBg.setCardBackgroundColor(color)
        }else {
            // Hide the tag background if the color is invalid
            binding.materialTagBg.visibility = View.GONE
        }

        GlideApp.with(this.context)
            .load(categoryProduct.tagIcon)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.imageFire)
        binding.tvMore.visibility = View.GONE
        binding.rvProducts.visibility = View.VISIBLE
        binding.rvProducts.layoutManager =
            GridLayoutManager(this.context, 1, GridLayoutManager.HORIZONTAL, false)
        binding.rvProducts.setHasFixedSize(true)
        binding.rvProducts.adapter = homeProductsAdapter
        if (categoryProduct.products != null) {
            homeProductsAdapter.addProductsList(categoryProduct.products)
            homeProductsAdapter.notifyDataSetChanged()
        }
        // The uuid is read when the button is clicked, so it reflects the category stored by the
        // latest category bind.
        binding.tvMore.setOnClickListener {
            val activity = context as HomeActivity
            activity.showBrowseFragment(
                SharedPrefrenceManager.getSharedPrefInstance().initialBrowseMenuUuid,0
            )
        }
        if (categoryProduct.products != null) {
            // The adapter is passed along so the callback can update the already-shown products
            // once prices and availability arrive.
            loadAdditionalData.loadPrice(categoryProduct.products, homeProductsAdapter)
            loadAdditionalData.loadAvailability(categoryProduct.products, homeProductsAdapter)
        }
    }

    /**
     * Binds the content to the layout that matches its type.
     *
     * @param dataModel The content to bind.
     */
    fun bind(dataModel: Content) {
        // An unknown type matches no branch and binds nothing, leaving the views as the layout or
        // a previous bind left them.
        when (dataModel.type) {
            "full_banner" -> {
                bindFullBanner(dataModel) // Bind full banner data
            }

            "split_banner" -> {
                bindSplitBanner(dataModel) // Bind split banner data
            }

            "product" -> {
                // A product section with null or empty products is skipped, so its title, tag and
                // list are not set.
                if (!(dataModel.products == null) && !dataModel.products.isEmpty()) {
                    bindProducts(dataModel) // Bind product list data
                }
            }

            "category" -> {
                bindMenu(dataModel) // Bind category menu data
            }

            "default" -> {
                bindDefaultContent(dataModel) // Bind default header content
            }

        }
    }

    private fun loadTopHomeBanner(banners: List<Data>) {
        // Banners are shown in ascending sortOrder; sortedBy returns a new list and keeps the
        // order of equal keys.
        bannerImagesAdapter.addBannersTakmol(banners.sortedBy { it.sortOrder } )
        bannerImagesAdapter.notifyDataSetChanged()
    }

    private fun showMenusList(menus: List<MenuItem>) {
        if(menus.size > 3){
        }

        menuListAdapter.addMenusTakamol(menus)
    }

    /**
     * Adds more banners to the split adapter and redraws it. It relies on bindSplitBanner having
     * run first to create that adapter.
     */
    fun loadSplitBanner(splitBanners: List<Data>) {
        splitBannerAdapter.addBanners(splitBanners)
        splitBannerAdapter.notifyDataSetChanged()
    }

    fun loadSplitBannerTopSplit(topSplitBanners: List<Data>) {
        topSplitBannerImagesAdapter.addBanners(topSplitBanners)
        topSplitBannerImagesAdapter.notifyDataSetChanged()
    }

    /**
     * Despite its parameter name, this fills the lower carousel through
     * downSplitBannerImagesAdapter.
     */
    fun loadSplitBannerBottomSplit(topSplitBanners: List<Data>) {
        downSplitBannerImagesAdapter.addBanners(topSplitBanners)
        downSplitBannerImagesAdapter.notifyDataSetChanged()
    }

    /**
     * The holder's owner implements this interface to fetch extra product data and push the
     * results into the given adapter.
     */
    interface LoadAdditionalData {
        fun loadPrice(products: List<Product>, homeProductsAdapter: HomeProductsAdapter
        )

        fun loadAvailability(
            products: List<Product>, homeProductsAdapter: HomeProductsAdapter
        )
    }
}
