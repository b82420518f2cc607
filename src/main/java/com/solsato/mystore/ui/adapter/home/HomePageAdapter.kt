/*
 * Shows the home screen as a vertical list of sections, each row a titled, horizontally scrolling
 * product strip backed by its own nested HomeProductsAdapter. Row 0 also shows three banner pagers
 * (split, top split and down split), and row 1 shows the footer banner pager; every other row
 * hides all banners. Product actions raised inside a strip come back through
 * HomeProductsAdapter.ProductClickListener, which this adapter implements, and each one is passed
 * on unchanged to the HomePageProductClickListener given by the caller. homeList and
 * homeListTitles are read by the same position, so they must hold the same number of entries.
 */
package com.solsato.mystore.ui.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.faltenreich.skeletonlayout.Skeleton
import com.google.android.material.tabs.TabLayout
import com.solsato.mystore.R
import com.solsato.mystore.network.model.settingsAPI.BannerItem
import com.solsato.mystore.network.model.widgetAPI.NewArrivals
import com.solsato.mystore.network.model.widgetAPI.Product

/**
 * homeList and homeListTitles are the caller's ArrayList objects, and the add methods fill them in
 * place. The four banner lists are read again on every bind of row 0 or row 1, so changes to them
 * show up the next time that row is bound.
 */
class HomePageAdapter(
    private val context: Context,
    private val homeList: ArrayList<NewArrivals>,
    private val homeListTitles: ArrayList<String>,
    private val homePageProductClickListener: HomePageProductClickListener,
    private val splitBanners: List<BannerItem>,
    private val topSplitBanners: List<BannerItem>,
    private val downSplitBanners: List<BannerItem>,
    private val bottomBanners: List<BannerItem>)
    : RecyclerView.Adapter<HomePageAdapter.DataViewHolder>(), HomeProductsAdapter.ProductClickListener {
    private var skeleton: Skeleton? = null
    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        // Only the section data is passed here; bind reads the matching title and chooses its
        // banners from adapterPosition instead.
        holder.bind(homeList[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        // There is a single view type, so a holder that was last bound as row 0 can be reused for
        // row 5. That is why bind sets the visibility of every banner view on every pass.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_list_new, parent, false)
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count follows homeList only. If homeListTitles has fewer entries, homeListTitles.get
        // in bind throws IndexOutOfBoundsException for the extra rows.
        return homeList.size
    }

    /**
     * Replaces the contents of the list the adapter was built with and does not notify the
     * adapter, so nothing redraws until the caller calls a notify method.
     */
    fun addHomeList(homeList: List<NewArrivals>) {
        this.homeList.clear()
        this.homeList.addAll(homeList)
    }

    /**
     * Works like addHomeList. Titles are matched to sections by index, so both lists should be
     * replaced together and in the same order.
     */
    fun addHomeListTitles(homeListTitles: List<String>) {
        this.homeListTitles.clear()
        this.homeListTitles.addAll(homeListTitles)
    }

    /**
     * Each of these overrides passes the product and the position it received straight to the host
     * listener, without changing or checking them.
     */
    override fun addToCartProds(product: Product, position: Int) {
        homePageProductClickListener.addToCart(product, position)
    }

    override fun notifyMeProds(product: Product, position: Int) {
        homePageProductClickListener.notifyMe(product, position)
    }

    override fun buyNowProds(product: Product, position: Int) {
        homePageProductClickListener.buyNow(product, position)
    }


    override fun quickRecharge(product: Product, position: Int) {
        homePageProductClickListener.quickRecharge(product, position)

    }

    override fun addtoWishlist(product: Product, position: Int) {

        homePageProductClickListener.addtoWishlist(product, position)
    }

    override fun removefromWishlist(product: Product, position: Int) {

        homePageProductClickListener.removefromWishlist(product, position)
    }

    override fun preOrderProds(product: Product, position: Int) {

        homePageProductClickListener.preOrderProds(product, position)
    }

    /**
     * An inner class, so that bind can read the outer banner lists and titles and hand
     * this@HomePageAdapter to each nested product adapter.
     */
    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each of these is rebuilt on every bind. The banner adapters are only assigned inside the
         * row 0 and row 1 branches, and they are only read inside those branches.
         */
        private lateinit var homeProductsAdapter: HomeProductsAdapter
        private lateinit var footerBannerAdapter: BannerImagesAdapter
        private lateinit var splitBannerAdapter: TopDownSplitBannerImagesAdapter
        private lateinit var topSplitBannerImagesAdapter: TopDownSplitBannerImagesAdapter
        private lateinit var downSplitBannerImagesAdapter: TopDownSplitBannerImagesAdapter

        fun bind(homeList: NewArrivals) {
            itemView.findViewById<TextView>(R.id.title).text = homeListTitles.get(adapterPosition)
            // Split banners are only shown on the first row
            if (adapterPosition==0) {
                //////---------------------------------------------SPLIT BANNER
                itemView.findViewById<ViewPager>(R.id.splitBannerViewPagerItem).visibility =
                    View.VISIBLE
                itemView.findViewById<TabLayout>(R.id.splitTabDotsItem).visibility = View.VISIBLE
                // A new empty adapter is attached first and then filled. Because
                // setupWithViewPager is called with autoRefresh set to true, the
                // notifyDataSetChanged that follows makes the dots rebuild to match the number of
                // banners.
                splitBannerAdapter = TopDownSplitBannerImagesAdapter(arrayListOf<BannerItem>())
                itemView.findViewById<ViewPager>(R.id.splitBannerViewPagerItem).adapter =
                    splitBannerAdapter
                itemView.findViewById<TabLayout>(R.id.splitTabDotsItem).setupWithViewPager(
                    itemView.findViewById<ViewPager>(R.id.splitBannerViewPagerItem), true
                )
                splitBannerAdapter.addBanners(splitBanners)
                splitBannerAdapter.notifyDataSetChanged()
                //////-------------------------------------------------------------TOP SPLIT BANNER
                itemView.findViewById<ViewPager>(R.id.topSplitBannerViewPagerItem).visibility =
                    View.VISIBLE
                itemView.findViewById<TabLayout>(R.id.topSplitTabDotsItem).visibility =
                    View.VISIBLE
                topSplitBannerImagesAdapter =
                    TopDownSplitBannerImagesAdapter(arrayListOf<BannerItem>())
                itemView.findViewById<ViewPager>(R.id.topSplitBannerViewPagerItem).adapter =
                    topSplitBannerImagesAdapter
                itemView.findViewById<TabLayout>(R.id.topSplitTabDotsItem).setupWithViewPager(
                    itemView.findViewById<ViewPager>(R.id.topSplitBannerViewPagerItem), true
                )
                topSplitBannerImagesAdapter.addBanners(topSplitBanners)
                topSplitBannerImagesAdapter.notifyDataSetChanged()

                //DOUBLE VIEW PAGER START
                itemView.findViewById<ViewPager>(R.id.downSplitBannerViewPagerItem).visibility =
                    View.VISIBLE
                itemView.findViewById<TabLayout>(R.id.downSplitTabDotsItem).visibility =
                    View.VISIBLE
                downSplitBannerImagesAdapter=
                    TopDownSplitBannerImagesAdapter(arrayListOf<BannerItem>())
                itemView.findViewById<ViewPager>(R.id.downSplitBannerViewPagerItem).adapter =
                    downSplitBannerImagesAdapter
                itemView.findViewById<TabLayout>(R.id.downSplitTabDotsItem).setupWithViewPager(
                    itemView.findViewById<ViewPager>(R.id.downSplitBannerViewPagerItem), true)
                downSplitBannerImagesAdapter.addBanners(downSplitBanners)
                downSplitBannerImagesAdapter.notifyDataSetChanged()
                //DOUBLE VIEW PAGER END
                /////---------------------------------------------------------BOTTOM FOOTER HIDE
                itemView.findViewById<ViewPager>(R.id.footerBannerviewPager).visibility =
                    View.GONE
                itemView.findViewById<TabLayout>(R.id.footerTabdots).visibility = View.GONE
            }else{

                /////---------------------------------------------SPLIT RVIEW PAGER BANNER VISIBILITY HIDE
                itemView.findViewById<ViewPager>(R.id.splitBannerViewPagerItem).visibility =
                    View.GONE
                itemView.findViewById<TabLayout>(R.id.splitTabDotsItem).visibility = View.GONE
                ////---------------------------------------------DOUBLE VIEW PAGER BANNER VISIBILTY HIDE START
                itemView.findViewById<ViewPager>(R.id.topSplitBannerViewPagerItem).visibility =
                    View.GONE
                itemView.findViewById<TabLayout>(R.id.topSplitTabDotsItem).visibility =
                    View.GONE
                itemView.findViewById<ViewPager>(R.id.downSplitBannerViewPagerItem).visibility =
                    View.GONE
                itemView.findViewById<TabLayout>(R.id.downSplitTabDotsItem).visibility =
                    View.GONE
                /////---------------------------------------------DOUBLE VIEW PAGER BANNER VISIBILTY HIDE END
                itemView.findViewById<ViewPager>(R.id.footerBannerviewPager).visibility =
                    View.GONE
                itemView.findViewById<TabLayout>(R.id.footerTabdots).visibility = View.GONE
            }
            // This check is separate from the row 0 check. Row 0 ends with the footer hidden, row
            // 1 ends with only the footer shown, and rows 2 and up end with no banners at all.
            if (adapterPosition==1){
                // The footer uses BannerImagesAdapter, while the three split pagers use
                // TopDownSplitBannerImagesAdapter. It is filled from bottomBanners in the same
                // order as above: attach, then add, then notify.
                footerBannerAdapter = BannerImagesAdapter(arrayListOf<BannerItem>())
                itemView.findViewById<ViewPager>(R.id.footerBannerviewPager).visibility =
                    View.VISIBLE
                itemView.findViewById<TabLayout>(R.id.footerTabdots).visibility = View.VISIBLE
                itemView.findViewById<ViewPager>(R.id.footerBannerviewPager).adapter =
                    footerBannerAdapter
                itemView.findViewById<TabLayout>(R.id.footerTabdots).setupWithViewPager(
                    itemView.findViewById<ViewPager>(R.id.footerBannerviewPager), true
                )
                footerBannerAdapter.addBanners(bottomBanners)
                footerBannerAdapter.notifyDataSetChanged()
            }else{

                /////---------------------------------------------FOOTER BANNER
                itemView.findViewById<ViewPager>(R.id.footerBannerviewPager).visibility =
                    View.GONE
                itemView.findViewById<TabLayout>(R.id.footerTabdots).visibility = View.GONE

            }


            ////////---------------------------------------------PRODUCTS RECYCLER
            homeProductsAdapter = HomeProductsAdapter(
                itemView.context,
                arrayListOf<Product>(),
                this@HomePageAdapter
            )
            // A horizontal GridLayoutManager with a span count of 1 lays the products out as one
            // row that scrolls sideways, inside the vertically scrolling outer list.
            itemView.findViewById<RecyclerView>(R.id.homeSubRecyclerView).layoutManager =
                GridLayoutManager(itemView.context, 1, GridLayoutManager.HORIZONTAL, false)
            // The layout manager, fixed size and adapter are set again on every bind, which
            // replaces whatever a reused holder had before.
            itemView.findViewById<RecyclerView>(R.id.homeSubRecyclerView).setHasFixedSize(true)
            itemView.findViewById<RecyclerView>(R.id.homeSubRecyclerView).adapter =
                homeProductsAdapter
            // The strip shows only the products of the NewArrivals passed to bind, which is
            // homeList[position] from onBindViewHolder.
            homeProductsAdapter.addProductsList(homeList.products)
            homeProductsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Implemented by the host screen. Each method receives the product and position exactly as
     * forwarded by the overrides above, one call for each user action inside a product strip.
     */
    interface HomePageProductClickListener {
        fun addToCart(product: Product, position: Int)
        fun notifyMe(product: Product, position: Int)
        fun buyNow(product: Product, position: Int)
        fun quickRecharge(product: Product, position: Int)
        fun addtoWishlist(product: Product, position: Int)
        fun removefromWishlist(product: Product, position: Int)
        fun preOrderProds(roduct: Product, position: Int)
    }
}
