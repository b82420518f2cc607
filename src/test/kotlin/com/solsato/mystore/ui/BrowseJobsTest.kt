/*
 * Tests category browsing, product lists (sort, filters, price slider and paging), home and Browse
 * search, and home banners, all driven in Robolectric. Each result is checked against what
 * TestShop's store says should show. Expected sets are computed from the store: inCategory gives a
 * category's listed products, family widens a product to its variants for the colour and storage
 * filters, and matches gives the expected search hits. Rows are read through row, which scrolls a
 * RecyclerView and moves the main looper's clock until the holder is laid out. returningGuest sets
 * the preferences before each test, and freshInstall restores first-run values afterwards.
 */
package com.solsato.mystore.ui

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solsato.mystore.R
import com.solsato.mystore.Screens.follow
import com.solsato.mystore.Screens.shot
import com.solsato.mystore.Screens.waitUntil
import com.solsato.mystore.TestShop
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.productdetail.ProductDetailActivity
import com.solsato.mystore.ui.activity.productsList.ProductListActivity
import com.solsato.mystore.utils.SharedPrefrenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import shopstub.Product
import java.time.Duration

/** Browse, a category's product list, search and banner landing, against the shop stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BrowseJobsTest {
    private val prefs get() = SharedPrefrenceManager.sharedPrefInstance
    private val store get() = TestShop.server.store

    @Before
    fun returningGuest() {
        // This touches TestShop.server so the server exists before preferences or the store are
        // used.
        TestShop.server
        prefs.setFirstRun(false)
        prefs.deviceLanguage = "default"
        prefs.setCountryCodeForURL("sa")
        prefs.selectedCountryId = "ksa"
        prefs.selectedCityValue = "riyadh"
        prefs.selectedCityValueText = "Riyadh"
        prefs.customerAccessToken = ""
        prefs.guestCartID = ""
    }

    /** The preferences outlive a test in this JVM: leave them as a fresh install has them. */
    @After
    fun freshInstall() {
        // returningGuest runs first so the token and guest cart are cleared too; then first run is
        // switched back on with no city chosen.
        returningGuest()
        prefs.setFirstRun(true)
        prefs.selectedCityValue = ""
        prefs.selectedCityValueText = ""
    }

    /**
     * This advances the paused main looper's clock by 20 ms and runs whatever falls due, enough
     * for layout and animation steps to progress.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * A list with no adapter yet counts as empty, so waits on count keep polling until the adapter
     * is set.
     */
    private fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

    /** The row at [position], once laid out (frames need the clock to move on). */
    private fun row(list: RecyclerView, position: Int): View {
        // scrollToPosition only requests the scroll; the holder appears after a later layout pass,
        // which is why frame() runs inside the wait.
        list.scrollToPosition(position)
        waitUntil { frame(); list.findViewHolderForAdapterPosition(position) != null }
        // The wait above has already seen a holder at this position.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tab(home: HomeActivity, tag: Int): View =
        home.supportFragmentManager.findFragmentByTag(home.getString(tag))!!.requireView()

    /**
     * category(id)!! throws on an unknown id. The result keeps the listed products that
     * store.inCategory places in that category.
     */
    private fun inCategory(id: String) = store.listed().filter { store.inCategory(it, store.category(id)!!) }

    /**
     * Scrolling to each row in turn lets this read lists longer than the screen, and the names
     * come back in adapter order.
     */
    private fun names(list: RecyclerView) = (0 until count(list)).map { row(list, it).findViewById<TextView>(R.id.productName).text.toString() }

    private fun productList(categoryId: String): ProductListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductListActivity::class.java)
            .putExtra("title", store.category(categoryId)!!.name).putExtra("category_id", categoryId)
        return Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()
    }

    /** The product list of [categoryId] once it shows all of the category's products. */
    private fun fullList(categoryId: String): Pair<ProductListActivity, RecyclerView> {
        val screen = productList(categoryId)
        val list = screen.findViewById<RecyclerView>(R.id.productsRecyclerView)
        // The wait ends only when every product of the category is shown, so filter tests start
        // from the full list.
        waitUntil { count(list) == inCategory(categoryId).size }
        return screen to list
    }

    /** Opens the filter sheet and returns its filter groups, once loaded. */
    private fun filterSheet(screen: ProductListActivity): RecyclerView {
        screen.findViewById<View>(R.id.iv_filter).performClick()
        val groups = screen.findViewById<RecyclerView>(R.id.filtersListRecyclerView)
        // Filter groups load after the sheet opens; waiting for at least one keeps pickFilter from
        // searching an empty list.
        waitUntil { count(groups) > 0 }
        return groups
    }

    /** A product and its variants, as the shop's colour and storage filters look at them. */
    private fun family(p: Product) = store.children(p).ifEmpty { listOf(p) }

    /** Taps the option [label] of the filter group [title] in an open filter sheet. */
    private fun pickFilter(groups: RecyclerView, title: String, label: String) {
        // This finds the group row by its title text, then the option row by its name inside that
        // group's nested list. first() throws if either is missing, and the click goes to the
        // option row's main_container.
        val group = (0 until count(groups)).map { row(groups, it) }.first { it.findViewById<TextView>(R.id.filer_title).text == title }
        val options = group.findViewById<RecyclerView>(R.id.filtersSubRecyclerView)
        (0 until count(options)).map { row(options, it) }.first { it.findViewById<TextView>(R.id.name).text == label }
            .findViewById<View>(R.id.main_container).performClick()
    }

    /** [times] finger drags at the end of the list, one straight after the other, as a user pulls for more. */
    private fun dragAtTheEnd(list: RecyclerView, times: Int = 1) {
        // The list is scrolled to its last row first, so the drag happens at the end of the list.
        list.scrollToPosition(count(list) - 1)
        waitUntil { true }
        // Every event shares one down time t. The move and the up are stamped 5 s and 10 s later
        // and 200 px higher, which makes a slow upward drag from the centre. Repeats reuse the
        // same t, so a second drag follows the first at once.
        val t = SystemClock.uptimeMillis()
        val x = list.width / 2f
        val y = list.height / 2f
        repeat(times) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_MOVE, x, y - 200, 0))
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10000, MotionEvent.ACTION_UP, x, y - 200, 0))
        }
    }

    @Test
    fun homeMenuOpensBrowseWhereALeafCategoryOpensItsProductList() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val strip = tab(home, R.string.home).findViewById<RecyclerView>(R.id.menuRecyclerView)
        // Browse selects the tapped menu by its position in its own menus, so those have loaded first.
        waitUntil { count(strip) > 0 && count(tab(home, R.string.browse).findViewById(R.id.menuRecyclerView)) > 0 }
        // Tapping the first home menu switches to the Browse tab; the test sees this when the
        // Browse fragment becomes visible and the bottom bar selects browse.
        row(strip, 0).performClick()
        waitUntil { home.supportFragmentManager.findFragmentByTag(home.getString(R.string.browse))!!.isVisible }
        assertEquals(R.id.browse, home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId)

        val browse = tab(home, R.string.browse)
        val menus = browse.findViewById<RecyclerView>(R.id.menuRecyclerView)
        val categories = browse.findViewById<RecyclerView>(R.id.categoriesRecyclerView)
        waitUntil { count(menus) > 0 && count(categories) > 0 }
        // Top categories are those with an empty parent. Browse shows one menu per top category
        // and, for the first menu, one row per direct child.
        val top = store.seed.categories.filter { it.parent.isEmpty() }
        assertEquals(top.size, count(menus))
        val subs = store.seed.categories.filter { it.parent == top[0].id }
        assertEquals(subs.size, count(categories))

        // A leaf is a category that no other category names as its parent, and tapping one starts
        // ProductListActivity with its id. indexOfFirst returns -1 if there is none, so the seed
        // must contain a leaf.
        val leafSub = subs.indexOfFirst { s -> store.seed.categories.none { it.parent == s.id } }
        row(categories, leafSub).performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ProductListActivity::class.java.name, opened.component!!.className)
        assertEquals(subs[leafSub].id, opened.getStringExtra("category_id"))

        // The same rule applies to a top menu with no children.
        val leafMenu = top.indexOfFirst { t -> store.seed.categories.none { it.parent == t.id } }
        row(menus, leafMenu).performClick()
        assertEquals(top[leafMenu].id, shadowOf(home).nextStartedActivity.getStringExtra("category_id"))
    }

    @Test
    fun aSubCategoryUnfoldsItsBrandsAndABrandOpensItsProducts() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Setting selectedItemId switches tab as a tap on the bottom bar would.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browse
        val categories = tab(home, R.string.browse).findViewById<RecyclerView>(R.id.categoriesRecyclerView)
        waitUntil { count(categories) > 0 }
        val subs = store.seed.categories.filter { it.parent == store.seed.categories.first { c -> c.parent.isEmpty() }.id }
        // This picks the first subcategory that has children; its children are the brands that
        // unfold inside its row when the row is clicked.
        val withBrands = subs.indexOfFirst { s -> store.seed.categories.any { it.parent == s.id } }
        val brands = store.seed.categories.filter { it.parent == subs[withBrands].id }
        val category = row(categories, withBrands)
        category.performClick()
        val brandList = category.findViewById<RecyclerView>(R.id.brandsRecyclerView)
        assertEquals(View.VISIBLE, brandList.visibility)
        assertEquals(brands.map { it.name }, (0 until count(brandList)).map { row(brandList, it).findViewById<TextView>(R.id.categoryName).text.toString() })

        // The brand at index 1 is used, so that subcategory needs at least two children. Sets are
        // compared because the product order is not asserted.
        row(brandList, 1).performClick()
        val list = follow(home, ProductListActivity::class.java).findViewById<RecyclerView>(R.id.productsRecyclerView)
        val expected = inCategory(brands[1].id)
        waitUntil { count(list) == expected.size }
        assertEquals(expected.map { it.name }.toSet(), names(list).toSet())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun categoryProductListSortsByPriceAndOpensProductDetail() {
        val screen = productList("1")
        val list = screen.findViewById<RecyclerView>(R.id.productsRecyclerView)
        val expected = inCategory("1")
        waitUntil { count(list) == expected.size }
        assertEquals(store.category("1")!!.name, screen.findViewById<TextView>(R.id.tv_title).text.toString())
        shot(screen, "product-list")

        screen.findViewById<View>(R.id.iv_sort).performClick()
        val sorts = screen.findViewById<RecyclerView>(R.id.sortListRecyclerView)
        waitUntil { count(sorts) > 0 }
        val lowToHigh = (0 until count(sorts)).first { row(sorts, it).findViewById<TextView>(R.id.sort_name).text == "Price: low to high" }
        row(sorts, lowToHigh).findViewById<View>(R.id.layout_radio).performClick()
        // The expected order is ascending store.finalPrice. The wait stops once the cheapest
        // product shows first, and then the full order is checked.
        val cheapest = expected.sortedBy { store.finalPrice(it) }
        waitUntil { names(list).firstOrNull() == cheapest.first().name }
        assertEquals(cheapest.map { it.name }, names(list))

        row(list, 0).performClick()
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, detail.component!!.className)
        // Opening the top row passes that product's sku as product_id.
        assertEquals(cheapest.first().sku, detail.getStringExtra("product_id"))

        // A filter keeps the chosen sort: the list stays low to high and that option stays checked.
        pickFilter(filterSheet(screen), "Brand", "Nova")
        screen.findViewById<View>(R.id.apply_filter).performClick()
        // Filtering the low-to-high list keeps its order, so the expected list is the sorted list
        // reduced to that brand.
        val nova = cheapest.filter { it.brand == "Nova" }
        waitUntil { count(list) == nova.size }
        assertEquals(nova.map { it.name }, names(list))
        screen.findViewById<View>(R.id.iv_sort).performClick()
        // After reopening sort, exactly one option must be checked, and it must be the low-to-high
        // one.
        assertEquals(listOf(lowToHigh), (0 until count(sorts)).filter { row(sorts, it).findViewById<RadioButton>(R.id.sort_select).isChecked })
    }

    @Test
    fun filterOptionsNarrowTheProductList() {
        val (screen, list) = fullList("1")
        val groups = filterSheet(screen)
        pickFilter(groups, "Brand", "Nova")
        pickFilter(groups, "Color", "Black")
        pickFilter(groups, "Storage", "256GB")
        screen.findViewById<View>(R.id.apply_filter).performClick()
        // Picks in different groups must all hold. Colour and storage may each be met by any
        // member of the family, not necessarily by the same variant.
        val expected = inCategory("1").filter { p -> p.brand == "Nova" && family(p).any { it.color == "Black" } && family(p).any { it.storage == "256GB" } }
        waitUntil { count(list) == expected.size }
        assertEquals(expected.map { it.name }.toSet(), names(list).toSet())
    }

    @Test
    fun thePriceSliderNarrowsTheProductListByPrice() {
        val (screen, list) = fullList("1")
        filterSheet(screen)
        val bar = screen.findViewById<View>(R.id.priceRange)
        val upTo = screen.findViewById<TextView>(R.id.to_price)
        // The bar has a width only after layout, and to_price has text only once the price range
        // has loaded; the drag needs both.
        waitUntil { frame(); bar.width > 0 && upTo.text.isNotEmpty() }
        val t = SystemClock.uptimeMillis()
        val y = bar.height / 2f
        // This drags from the bar's right edge to its middle, after which to_price shows the new
        // upper bound.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.width - 1f, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, bar.width / 2f, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, bar.width / 2f, y, 0))
        screen.findViewById<View>(R.id.apply_filter).performClick()
        // The label's number is used as an inclusive upper price. The size check below makes sure
        // the drag removed some products but not all; for example, with 8 products a result of 1
        // to 7 passes.
        val expected = inCategory("1").filter { store.finalPrice(it) <= upTo.text.toString().toDouble() }
        assertTrue(expected.size in 1 until inCategory("1").size)
        waitUntil { count(list) == expected.size }
        assertEquals(expected.map { it.name }.toSet(), names(list).toSet())

        // Reset brings back the whole list and the filter options (the price bound shows again), each group once.
        val groups = filterSheet(screen)
        val titles = (0 until count(groups)).map { row(groups, it).findViewById<TextView>(R.id.filer_title).text.toString() }
        // The upper bound after the drag is kept so the wait can see reset change it.
        val top = upTo.text.toString()
        screen.findViewById<View>(R.id.reset_filters).performClick()
        waitUntil { count(list) == inCategory("1").size && upTo.text.toString() != top }
        // The sheet is opened again for its count, while rows are still read from the groups view
        // found earlier. The titles must equal the list taken before the reset.
        assertEquals(titles, (0 until count(filterSheet(screen))).map { row(groups, it).findViewById<TextView>(R.id.filer_title).text.toString() })
    }

    @Test
    fun filtersMatchingNothingShowTheEmptyView() {
        val (screen, list) = fullList("1")
        val empty = screen.findViewById<View>(R.id.ll_empty_Productlist)
        // Before any filter, the empty view is hidden and its reset button is not shown.
        assertEquals(View.GONE, empty.visibility)
        assertFalse(screen.findViewById<View>(R.id.reset_filter_no_products).isShown)
        val groups = filterSheet(screen)
        // Together this brand and colour match no product in category 1, so the list empties and
        // the empty view appears.
        pickFilter(groups, "Brand", "Kite")
        pickFilter(groups, "Color", "White")
        screen.findViewById<View>(R.id.apply_filter).performClick()
        waitUntil { empty.visibility == View.VISIBLE }
        assertEquals(0, count(list))
    }

    @Test
    fun scrollingToTheEndOfAProductListLoadsTheNextPage() {
        (1..24).map { i -> Product().apply { id = 9000 + i; sku = "ECHO-TEST-$i"; name = "Echo Test $i"; cats = listOf("5"); brand = "Echo"; price = 100.0 + i; qty = 5 } }
            .forEach { store.products[it.sku] = it }
        val expected = inCategory("5")
        val list = productList("5").findViewById<RecyclerView>(R.id.productsRecyclerView)
        // The first page holds 10 products.
        waitUntil { count(list) == 10 }
        // A second drag while the next page is on its way asks for nothing more.
        dragAtTheEnd(list, times = 2)
        waitUntil { count(list) >= 20 }
        // The swallowed timeout shows that nothing beyond 20 arrived within 1500 ms, so the double
        // drag loaded only one page.
        runCatching { waitUntil(1500) { count(list) > 20 } }
        assertEquals(20, count(list))
        dragAtTheEnd(list)
        // One more drag must bring the count to every product in category 5.
        waitUntil { count(list) == expected.size }
        assertEquals(expected.map { it.name }.toSet(), names(list).toSet())
    }

    @Test
    fun toolbarSearchShowsResultsPagesOnAndClears() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val page = tab(home, R.string.home)
        val results = page.findViewById<RecyclerView>(R.id.searchResultsRecyclerView)
        waitUntil { count(results) > 0 }
        // Before focus, the filter icon is hidden; focusing the search text swaps the home content
        // for the results panel.
        assertFalse(page.findViewById<View>(R.id.iv_filtersearch).isShown)
        val search = home.findViewById<SearchView>(R.id.home_search_view)
        search.findViewById<View>(R.id.search_src_text).requestFocus()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.rl_search_recyclerview).visibility)
        assertTrue(page.findViewById<View>(R.id.iv_filtersearch).isShown)
        assertEquals(View.GONE, page.findViewById<View>(R.id.ll_home).visibility)

        val term = "o"
        val matches = store.listed().filter { p -> matches(p, term) }
        // A one-letter term is used so the matches exceed one page of 10.
        assertTrue("the term needs more than one page", matches.size > 10)
        search.setQuery(term, true)
        // The wait ends at a full first page in which every shown name is one of the expected
        // matches.
        waitUntil { count(results) == 10 && names(results).all { name -> matches.any { it.name == name } } }
        assertFalse(page.findViewById<View>(R.id.tv_no_prods).isShown)
        dragAtTheEnd(results)
        // One drag adds the second page, capped by the number of matches. Comparing against the
        // set of names catches a product repeated across pages.
        waitUntil { count(results) == minOf(20, matches.size) }
        assertEquals(count(results), names(results).toSet().size)

        // Closing search hides the results, shows home again and clears the query.
        home.findViewById<View>(R.id.iv_close_search).performClick()
        assertEquals(View.GONE, page.findViewById<View>(R.id.rl_search_recyclerview).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_home).visibility)
        assertEquals("", search.query.toString())
    }

    @Test
    fun aSearchMatchingNothingShowsTheEmptyView() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val page = tab(home, R.string.home)
        waitUntil { count(page.findViewById(R.id.searchResultsRecyclerView)) > 0 }
        // This query matches nothing, so the empty view replaces the results list.
        home.findViewById<SearchView>(R.id.home_search_view).setQuery("qwertyuiop", true)
        waitUntil { page.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.searchResultsRecyclerView).visibility)

        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browse
        val browse = tab(home, R.string.browse)
        waitUntil { browse.isShown }
        val browseSearch = browse.findViewById<SearchView>(R.id.browse_search_view)
        // Focusing Browse's own search shows its results, which must load before the no-products
        // text can be checked as hidden.
        browseSearch.findViewById<View>(R.id.search_src_text).requestFocus()
        waitUntil { count(browse.findViewById(R.id.searchResultsRecyclerViewbrowse)) > 0 }
        assertFalse(browse.findViewById<View>(R.id.tv_no_prods).isShown)
        browseSearch.setQuery("qwertyuiop", true)
        waitUntil { browse.findViewById<View>(R.id.empty_view_browse).isShown }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeBannersOpenTheirLandingPageCategoryOrProduct() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val pager = tab(home, R.string.home).findViewById<ViewPager>(R.id.bannerImagesViewPager)
        // The adapter needs more than one banner page and the pager at least two child views,
        // because the test taps child 1 and later child 0.
        waitUntil { frame(); (pager.adapter?.count ?: 0) > 1 && pager.childCount > 1 }
        // The second entry of group "banner" is used as a category id, and tapping pager child 1
        // opens that category's product list.
        val category = store.seed.banners.filter { it.group == "banner" }[1].id
        pager.getChildAt(1).findViewById<View>(R.id.pagerItem).performClick()
        val list = follow(home, ProductListActivity::class.java).findViewById<RecyclerView>(R.id.productsRecyclerView)
        waitUntil { count(list) == inCategory(category).size }
        assertEquals(inCategory(category).map { it.name }.toSet(), names(list).toSet())

        // The first home row holds the split-screen pager; the id of its second entry is a product
        // id, and that product's detail screen opens.
        val split = row(tab(home, R.string.home).findViewById(R.id.homeRecyclerView), 0).findViewById<ViewPager>(R.id.splitBannerViewPagerItem)
        waitUntil { frame(); split.childCount > 1 }
        val product = store.product(store.seed.banners.filter { it.group == "split_screen_banner" }[1].id)
        split.getChildAt(1).findViewById<View>(R.id.pagerItem).performClick()
        val detail = follow(home, ProductDetailActivity::class.java)
        waitUntil { detail.findViewById<TextView>(R.id.productName).text.toString() == product.name }

        // The first banner opens a landing fragment inside HomeActivity rather than a new
        // activity, and that fragment is found by the banner string's tag.
        pager.getChildAt(0).findViewById<View>(R.id.pagerItem).performClick()

        waitUntil { home.supportFragmentManager.findFragmentByTag(home.getString(R.string.banner))?.isVisible == true }
        val landing = home.supportFragmentManager.findFragmentByTag(home.getString(R.string.banner))!!
        val banner = store.seed.banners.first { it.group == "banner" }
        // The landing grid is expected to list the products of the banner's category field.
        val expected = inCategory(banner.category)
        val grid = landing.requireView().findViewById<RecyclerView>(R.id.lstProducts)
        waitUntil { count(grid) == expected.size }
        assertEquals(expected.map { it.name }.toSet(), names(grid).toSet())
        shot(home, "banner-landing")
    }

    /** The stand-in's search: every word in the product's name, sku, brand or category names. */
    private fun matches(p: Product, term: String): Boolean {
        // Builds one lowercase text from the name, sku and brand, plus the name, name_ar and slug
        // of each category the store knows; mapNotNull drops unknown category ids.
        val text = (listOf(p.name, p.sku, p.brand) + p.cats.mapNotNull { store.category(it) }.flatMap { listOf(it.name, it.name_ar, it.slug) })
            .joinToString(" ").lowercase()
        // The term is split on whitespace, and each word must appear as a substring, so "o"
        // matches any text containing that letter. An all-blank term matches everything, because
        // all() on an empty list is true.
        return term.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }.all { it in text }
    }
}
