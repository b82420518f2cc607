/*
 * Opens product screens under Robolectric against the shop in TestShop.server, then checks what
 * they show and what reaches the shop: carts, wishlists, the notify list and flash-sale timers.
 * firstRunDone resets the preferences to a guest in Riyadh with no cart and a zero count. Each
 * test then creates a guest cart (guestCart) or a signed-in customer (customer) before open starts
 * ProductDetailActivity with the sku as product_id. laidOut, find, findIn, option and card measure
 * views 1080px wide and search the rows bound that way by text. startedNext and popup read
 * Robolectric's record of the next started activity and of the latest popup window.
 */
package com.solsato.mystore.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solsato.mystore.R
import com.solsato.mystore.Screens.follow
import com.solsato.mystore.Screens.shot
import com.solsato.mystore.Screens.waitUntil
import com.solsato.mystore.TestShop
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.activity.cityList.CitiesListActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.productdetail.ImageSliderActivity
import com.solsato.mystore.ui.activity.productdetail.ProductDetailActivity
import com.solsato.mystore.ui.activity.productsList.ProductListActivity
import com.solsato.mystore.utils.SharedPrefrenceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopstub.Customer
import shopstub.now
import java.time.Duration
import java.util.Date

/** The product jobs: ProductDetailActivity started as HomeProductsAdapter starts it, against the shop stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProductJobsTest {
    /**
     * A getter, so each use reads the store that TestShop.server holds at that moment.
     */
    private val store get() = TestShop.server.store
    private val prefs get() = SharedPrefrenceManager.sharedPrefInstance

    @Before
    fun firstRunDone() {
        // Referenced only for its effect; the value is discarded.
        TestShop.server
        prefs.setFirstRun(false)
        // An empty token and cart id, with a count of zero, make each test start as a guest with
        // no cart and an empty cart count.
        prefs.setCustomerAccessToken("")
        prefs.guestCartID = ""
        prefs.cartCount = 0
        prefs.selectedCityValue = "riyadh"
        prefs.selectedCityValueText = "Riyadh"
    }

    /**
     * Creates a guest cart in the shop and stores its id in the preferences, so the screen adds to
     * the same cart object the test later inspects.
     */
    private fun guestCart() = store.guestCart().also { prefs.guestCartID = it.id }

    /** A new customer, signed in as LoginActivity leaves it: token and cart id stored. */
    private fun customer(): Customer {
        // System.nanoTime in the address keeps each created customer's e-mail distinct within a
        // run.
        val c = Customer().apply { id = store.newCustomerId(); email = "pdp${System.nanoTime()}@example.com"; firstname = "Pat"; lastname = "Dee" }
        store.customers.add(c)
        // Stores a token the shop issued for this customer, along with the customer's cart id, so
        // the screen's calls act on that cart.
        prefs.setCustomerAccessToken(store.issueToken(c))
        prefs.setUserCartID(store.customerCart(c).id)
        return c
    }

    private fun open(sku: String): ProductDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("product_id", sku)
        val pdp = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        // Waits for two signs that the first product answer has been applied: the detail layout is
        // visible and the name is filled.
        waitUntil { pdp.findViewById<View>(R.id.ProductDetail_layout).visibility == View.VISIBLE && pdp.text(R.id.productName).isNotEmpty() }
        return pdp
    }

    private fun ProductDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun ProductDetailActivity.click(id: Int) = findViewById<View>(id).performClick()
    private fun ProductDetailActivity.list(id: Int) = findViewById<RecyclerView>(id)
    /**
     * The content view of the most recent popup window shown anywhere in the application.
     */
    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
    /**
     * Waits until any toast has been shown, then returns the text of the latest one.
     */
    private fun toastSoon(): String { waitUntil { ShadowToast.getTextOfLatestToast() != null }; return ShadowToast.getTextOfLatestToast() }
    /**
     * nextStartedActivity removes the intent it returns, so each call sees a newer start. Returns
     * the started component's class name; the timeout defaults to 10 s.
     */
    private fun startedNext(pdp: ProductDetailActivity, timeoutMs: Long = 10000): String {
        var next: Intent? = null
        waitUntil(timeoutMs) { next = shadowOf(pdp).nextStartedActivity; next != null }
        return next!!.component!!.className
    }

    /** The first view under [root] showing [text], once the screen has drawn its frames. */
    private fun find(root: View, text: String): View? { laidOut(root); return findIn(root, text) }
    private fun laidOut(root: View) {
        // Advances the main looper by 200 ms first, so posted work such as adapter updates runs
        // before measuring.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Exactly 1080px wide and unbounded in height. The root is then laid out to whatever
        // height it measured, giving lists room to bind rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        root.layout(0, 0, 1080, root.measuredHeight)
    }
    /** The option [text] in one of the option lists [inner] held by the rows of [rows], scrolled into view. */
    private fun option(rows: RecyclerView, inner: Int, text: String): View {
        // Goes through each outer row's inner list. Each position is scrolled to and laid out, and
        // the first item view containing the text is returned. firstNotNullOf throws if no inner
        // list has it.
        laidOut(rows)
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<RecyclerView>(inner) }.firstNotNullOf { r ->
            (0 until r.adapter!!.itemCount).firstNotNullOfOrNull { i -> r.scrollToPosition(i); laidOut(r); r.findViewHolderForAdapterPosition(i)?.itemView?.let { findIn(it, text) } }
        }
    }
    /** The card of the list showing [name], scrolled into view. */
    private fun card(list: RecyclerView, name: String): View = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
        list.scrollToPosition(i); laidOut(list)
        // takeIf yields null for a card with a different name, so the search moves on; if no card
        // matches, firstNotNullOf throws NoSuchElementException.
        list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { it.findViewById<TextView>(R.id.productName).text == name }
    }
    /**
     * Depth-first, with children in order. A TextView matches only when its whole text equals
     * text; any other view yields null.
     */
    private fun findIn(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { findIn(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun guestSeesProductDetail() {
        val p = store.product("ORBIT-S22")
        val pdp = open(p.sku)
        assertEquals(p.name, pdp.text(R.id.productName))
        // trim() removes padding around the formatted price; both the sale price and the regular
        // price must appear.
        assertEquals("SAR 2199.00", pdp.text(R.id.product_discountPrice).trim())
        assertEquals("SAR 2499.00", pdp.text(R.id.productPrice).trim())
        assertEquals(3, pdp.findViewById<ViewPager>(R.id.ImagesViewPager).adapter!!.count)
        assertEquals(View.VISIBLE, pdp.findViewById<View>(R.id.btnAddcart).visibility)
        assertEquals(View.GONE, pdp.findViewById<View>(R.id.btnQuickRecharge).visibility)
        assertEquals(View.GONE, pdp.findViewById<View>(R.id.bundelRecyclerview).visibility)
        waitUntil { (pdp.list(R.id.relatedRecyclerview).adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, pdp.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        shot(pdp, "product-detail")
        pdp.click(R.id.increaseProduct)
        pdp.click(R.id.increaseProduct)
        pdp.click(R.id.decreaseProduct)
        // Starting from a quantity of 1, two increases and one decrease give 2.
        assertEquals("2", pdp.text(R.id.QtyOfProduct))
    }

    @Test
    fun theTabsComeBackForTheSameProductWhenThePageIsTurned() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("product_id", "ORBIT-S22")
        // Kept as the controller, not the activity, so recreate can be called on it.
        val page = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup()
        waitUntil { page.get().findViewById<View>(R.id.ProductDetail_layout).visibility == View.VISIBLE }
        page.recreate()
        // After recreate, the specification list must fill again; the ?. calls cover the time
        // before the new activity has bound it.
        waitUntil { (page.get().findViewById<RecyclerView>(R.id.prodSpecRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun choosingAColourLoadsThatVariant() {
        val pdp = open("NOVA-X5")
        assertEquals("Nova X5 Black 128GB", pdp.text(R.id.productName))
        val related = pdp.list(R.id.relatedRecyclerview)
        waitUntil { (related.adapter?.itemCount ?: 0) > 0 }
        val shown = related.adapter!!.itemCount
        var relisted = false
        // The observer flags a full data-set change of the related list. The wait below needs both
        // this reload and the White variant's name.
        related.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { relisted = true } })
        option(pdp.list(R.id.configsRecyclerview), R.id.optionsRecyclerview, "White").performClick()
        waitUntil { pdp.text(R.id.productName) == "Nova X5 White 128GB" && relisted }
        assertEquals("SAR 2799.00", pdp.text(R.id.product_discountPrice).trim())
        // The reloaded related list has as many items as before.
        assertEquals(shown, related.adapter!!.itemCount)
    }

    @Test
    fun bundleShowsItsItemsAndGoesToTheCartWithThem() {
        val cart = guestCart()
        val pdp = open("NOVA-X5-BUNDLE")
        assertEquals(3, pdp.list(R.id.bundelRecyclerview).adapter!!.itemCount)
        pdp.click(R.id.btnAddcart)
        waitUntil { cart.items.isNotEmpty() }
        assertEquals("NOVA-X5-BUNDLE", cart.items.single().sku)
        // The single cart line carries all three bundled items with it.
        assertEquals(3, cart.items.single().bundle.size)
    }

    @Test
    fun flashSaleCountsDownAndClearsTheTimerWhenItEnds() {
        val p = store.product("VEGA-AIR-13")
        // The sale ends 8 seconds from now, short enough for the countdown to run out inside the
        // test.
        p.special_to = now(date = Date(System.currentTimeMillis() + 8000))
        // A second sale in the same list ends a day, two and a half hours later.
        val other = store.product("ATLAS-BOOK-14")
        // 95,400,000 ms is 26 h 30 min. A few seconds later, the card reads 1 day, 2 hours and 29
        // minutes plus seconds, which the prefix check below expects.
        other.special_to = now(date = Date(System.currentTimeMillis() + 95_400_000))
        // finally clears both special_to values, so products that later tests read carry no sale.
        try {
            // Its card in the category's product list shows the flash sale too.
            val grid = Robolectric.buildActivity(ProductListActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ProductListActivity::class.java)
                .putExtra("title", p.brand).putExtra("category_id", p.cats.first())).setup().get().findViewById<RecyclerView>(R.id.productsRecyclerView)
            waitUntil { (grid.adapter?.itemCount ?: 0) > 0 }
            // isShown requires the view and all its ancestors to be visible, not just the flash
            // layout itself.
            assertTrue(card(grid, p.name).findViewById<View>(R.id.flash_layout).isShown)
            val pdp = open(p.sku)
            val timer = pdp.findViewById<TextView>(R.id.flash_timer)
            assertEquals(View.VISIBLE, pdp.findViewById<View>(R.id.flash_layout).visibility)
            // Parses a reading such as "0 days 0:0:7" by removing the fixed prefix and converting
            // the rest. This only works while under a minute remains.
            val seconds = { timer.text.toString().trim().removePrefix("0 days 0:0:").toInt() }
            // Lets a real second pass and advances the main looper one second, so both the
            // wall-clock end time and the posted timer ticks move forward.
            val tick = { Thread.sleep(1000); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
            val left = seconds()
            tick()
            assertTrue(seconds() < left)
            // Allows up to 15 s for the 8-second sale to end and the detail timer's text to be
            // cleared.
            waitUntil(15000) { tick(); timer.text.isEmpty() }
            // The ended card clears its own countdown; the other card's runs on with the time it has left.
            waitUntil { tick(); card(grid, p.name).findViewById<TextView>(R.id.flash_timer).text.isEmpty() }
            val otherTimer = { card(grid, other.name).findViewById<TextView>(R.id.flash_timer).text.toString() }
            val shown = otherTimer()
            // The message argument puts the actual reading in the failure if the prefix does not
            // match.
            assertTrue(shown, shown.startsWith("1 days 2:29:"))
            tick()
            // After one more tick the reading must differ, showing that this card's countdown
            // keeps running.
            assertNotEquals(shown, otherTimer())
        } finally {
            p.special_to = ""
            other.special_to = ""
        }
    }

    @Test
    fun changingTheCityReloadsTheProductForThatCity() {
        guestCart()
        val pdp = open("ATLAS-BOOK-16-PRO")
        assertEquals(View.VISIBLE, pdp.findViewById<View>(R.id.btnAddcart).visibility)
        pdp.click(R.id.cityInproductList)
        val cities = follow(pdp, CitiesListActivity::class.java)
        val list = cities.findViewById<RecyclerView>(R.id.cityRecyclerView)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Filters the cities by "damm" without submitting the query.
        cities.findViewById<SearchView>(R.id.home_search_view).setQuery("damm", false)
        laidOut(list)
        // Row 0 of the filtered list is taken as Dammam; tapping its name chooses it and finishes
        // the cities screen.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.city_name).performClick()
        waitUntil { cities.isFinishing }
        // Hands the cities screen's result code back to the product screen as its activity result,
        // with null data.
        shadowOf(pdp).receiveResult(Intent(pdp, CitiesListActivity::class.java), shadowOf(cities).resultCode, null)
        // For Dammam the reloaded product shows notify-me in place of add-to-cart.
        waitUntil { pdp.findViewById<View>(R.id.btnNotifyMe).visibility == View.VISIBLE }
        assertEquals(View.GONE, pdp.findViewById<View>(R.id.btnAddcart).visibility)
        assertEquals("Dammam", pdp.text(R.id.cityInproductList))
    }

    @Test
    fun customerAddsToCart() {
        val c = customer()
        val pdp = open("KITE-105")
        pdp.click(R.id.btnAddcart)
        assertEquals("Item added to your Cart Successfully", toastSoon())
        assertEquals(listOf("KITE-105"), store.customerCart(c).items.map { it.sku })
    }

    @Test
    fun guestAddsToCartFromAHomeCardIntoTheCartHomeCreatedAndTheBadgeCounts() {
        // HomeActivity creates the guest cart itself; the wait ends once its id is stored.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { prefs.guestCartID.isNotEmpty() }
        val cart = store.guestCart(prefs.guestCartID)
        // The home fragment's tag is the text of R.string.home; !! fails the test if it is absent.
        val rows = home.supportFragmentManager.findFragmentByTag(home.getString(R.string.home))!!.requireView().findViewById<RecyclerView>(R.id.homeRecyclerView)
        waitUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        laidOut(rows)
        // The expected card is the listed product with the most sales among those that are simple,
        // physical, not pre-order and in stock.
        val topSelling = store.listed().filter { it.type == "simple" && !it.digital && !it.preorder && store.stock(it) > 0 }.maxByOrNull { it.sold }!!
        // Searches the sub-list of the home list's first row.
        val add = card(rows.getChildAt(0).findViewById(R.id.homeSubRecyclerView), topSelling.name).findViewById<View>(R.id.btn_addcart)
        assertEquals(View.VISIBLE, add.visibility)
        add.performClick()
        waitUntil { cart.items.isNotEmpty() }
        assertEquals(listOf(topSelling.sku), cart.items.map { it.sku })
        // The cart tab's badge must show 1 for the single added item.
        waitUntil { home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).getBadge(R.id.cart)?.number == 1 }
    }

    @Test
    fun moreThanTheSaleLimitIsRefusedWithTheShopsMessage() {
        val cart = guestCart()
        val pdp = open("ATLAS-BOOK-16-PRO")
        // One increase from the starting quantity of 1 asks for 2, above the limit of 1 that the
        // message names.
        pdp.click(R.id.increaseProduct)
        pdp.click(R.id.btnAddcart)
        assertEquals("The most you may purchase of Atlas Book 16 Pro is 1.", toastSoon())
        // The refused request adds nothing to the cart.
        assertTrue(cart.items.isEmpty())
    }

    @Test
    fun simCardWithOtherItemsAsksThenClearsTheCart() {
        val cart = guestCart()
        // The cart already holds another item, so adding the SIM card brings up the confirm
        // dialog.
        store.add(cart, "KITE-105", 1, emptyList(), false)
        val pdp = open("SIM-PREPAID-30")
        pdp.click(R.id.btnAddcart)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_btn).performClick()
        // Confirming leaves the SIM card as the only line.
        waitUntil { cart.items.map { it.sku } == listOf("SIM-PREPAID-30") }
    }

    @Test
    fun optionChosenInTheBottomSheetIsAddedAndSaysSo() {
        val cart = guestCart()
        val pdp = open("ORBIT-S22")
        val related = pdp.list(R.id.relatedRecyclerview)
        waitUntil { (related.adapter?.itemCount ?: 0) > 0 }
        // Tapping add-to-cart on the Nova X5 card opens its option list instead of adding at once.
        card(related, "Nova X5").findViewById<View>(R.id.btn_addcart).performClick()
        waitUntil { (pdp.list(R.id.configListRecyclerView).adapter?.itemCount ?: 0) > 0 }
        (option(pdp.list(R.id.configListRecyclerView), R.id.configRecyclerView, "White").parent as View).findViewById<View>(R.id.main_container).performClick()
        // The total changes to the White variant's price once it is selected.
        waitUntil { pdp.text(R.id.tv_total) == "SAR 2799.00" }
        pdp.click(R.id.btnAddCart)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(find(ShadowDialog.getLatestDialog().window!!.decorView, pdp.getString(R.string.item_successfully_added_to_cart)) != null)
        // The cart holds the chosen variant's own sku.
        assertEquals(listOf("NOVA-X5-WH-128"), cart.items.map { it.sku })
    }

    @Test
    fun buyNowGoesToCheckoutWithOnlyThisProduct() {
        val cart = guestCart()
        val pdp = open("ORBIT-A13")
        pdp.click(R.id.btnBuyNow)
        assertEquals(CheckOutActivity::class.java.name, startedNext(pdp))
        // Buy now adds just this product to the guest cart before checkout starts.
        assertEquals(listOf("ORBIT-A13"), cart.items.map { it.sku })
    }

    @Test
    fun buyNowWithAFullCartAsksFirstThenClearsIt() {
        val cart = guestCart()
        store.add(cart, "KITE-105", 1, emptyList(), false)
        // A cart count of 1 marks the cart as non-empty, which leads to the popup before buy-now
        // goes on.
        prefs.cartCount = 1
        val pdp = open("ORBIT-A13")
        pdp.click(R.id.btnBuyNow)
        // After confirming in that popup, the cart is cleared down to this product and checkout
        // starts.
        popup().findViewById<View>(R.id.notify_addtocart).performClick()
        assertEquals(CheckOutActivity::class.java.name, startedNext(pdp))
        assertEquals(listOf("ORBIT-A13"), cart.items.map { it.sku })
    }

    @Test
    fun notifyMeForAnOutOfStockProduct() {
        guestCart()
        val pdp = open("ZENIT-P40")
        assertEquals(View.GONE, pdp.findViewById<View>(R.id.btnAddcart).visibility)
        pdp.click(R.id.btnNotifyMe)
        // System.nanoTime keeps the e-mail unique, so the entry checked below can only come from
        // this test.
        val email = "notify${System.nanoTime()}@example.com"
        popup().findViewById<EditText>(R.id.email_text_edit).setText(email)
        popup().findViewById<View>(R.id.notify_confirm).performClick()
        assertEquals("Great We will notify you once the product is back in stock!", toastSoon())
        // The shop keeps each request as "sku:email".
        assertTrue("ZENIT-P40:$email" in store.notify)
    }

    @Test
    fun preOrderAsksAGuestToSignInAndTakesACustomerToCheckout() {
        guestCart()
        val guestView = open("NOVA-X6-PRO")
        guestView.click(R.id.btnpreOrder)
        // Finding a yes button in the latest dialog is the sign that the sign-in prompt is shown
        // to the guest.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_btn) != null)

        val c = customer()
        val pdp = open("NOVA-X6-PRO")
        pdp.click(R.id.btnpreOrder)
        assertEquals(CheckOutActivity::class.java.name, startedNext(pdp))
        // For the signed-in customer, pre-order puts the product in the customer's cart and starts
        // checkout.
        assertEquals(listOf("NOVA-X6-PRO"), store.customerCart(c).items.map { it.sku })
    }

    @Test
    fun quickRechargeGoesToCheckout() {
        val cart = guestCart()
        val pdp = open("RECHARGE-50")
        pdp.click(R.id.btnQuickRecharge)
        // quick_checkout in the popup goes straight to checkout.
        popup().findViewById<View>(R.id.quick_checkout).performClick()
        assertEquals(CheckOutActivity::class.java.name, startedNext(pdp))
        // The single cart line must be the recharge, marked direct.
        assertTrue(cart.items.single().let { it.sku == "RECHARGE-50" && it.direct })
    }

    @Test
    fun customerAddsAndRemovesAFavouriteWithTheHeartOnACard() {
        val c = customer()
        val pdp = open("ORBIT-S22")
        val related = pdp.list(R.id.relatedRecyclerview)
        waitUntil { (related.adapter?.itemCount ?: 0) > 0 }
        // Resetting clears earlier toasts, so showedToast only sees those from this click.
        ShadowToast.reset()
        card(related, "Orbit A13").findViewById<View>(R.id.imgWishlist).performClick()
        waitUntil { ShadowToast.showedToast(pdp.getString(R.string.added_wishlist)) }
        // The wishlist held on the shop's customer changes directly.
        assertEquals(listOf("ORBIT-A13"), c.wishlist)
        ShadowToast.reset()
        card(related, "Orbit A13").findViewById<View>(R.id.imgWishlist).performClick()
        waitUntil { ShadowToast.showedToast(pdp.getString(R.string.removed_wishlist)) }
        assertTrue(c.wishlist.isEmpty())
    }

    @Test
    fun customerAddsAndRemovesAFavouriteOnProductDetail() {
        val c = customer()
        val pdp = open("ORBIT-S22")
        // The screen asks for the product's details more than once; let the later answers (which set the heart) arrive first.
        val settled = System.currentTimeMillis() + 1500
        waitUntil { System.currentTimeMillis() > settled }
        ShadowToast.reset()
        pdp.click(R.id.product_love_btn)
        waitUntil { ShadowToast.showedToast("Item added to your Favorites Successfully") }
        assertEquals(listOf("ORBIT-S22"), c.wishlist)
        ShadowToast.reset()
        pdp.click(R.id.product_love_btn)
        waitUntil { ShadowToast.showedToast("Item removed from Favorites Successfully") }
        assertTrue(c.wishlist.isEmpty())
    }

    @Test
    fun guestTappingTheHeartOnACardGetsTheLoginAlert() {
        guestCart()
        val pdp = open("ORBIT-S22")
        val related = pdp.list(R.id.relatedRecyclerview)
        waitUntil { (related.adapter?.itemCount ?: 0) > 0 }
        ShadowToast.reset()
        card(related, "Orbit A13").findViewById<View>(R.id.imgWishlist).performClick()
        // The guest sees the sign-in dialog instead of a wishlist change.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_btn) != null)
    }

    @Test
    fun theFullScreenGalleryShowsTheImagesItIsStartedWith() {
        // Takes the gallery from the first product in the repository's detail answer for ORBIT-S22
        // in riyadh; the !! fails the test on an empty body.
        val gallery = runBlocking { MainRepository(ApiHelper(RetrofitBuilder.apiService)).getProductDetail("ORBIT-S22", "riyadh") }.body()!![0].mediaGallery
        // Only the large image URLs are passed, copied into an ArrayList.
        val intent = ImageSliderActivity.startImageSlider(RuntimeEnvironment.getApplication(), ArrayList(gallery.map { it.large }))
        val slider = Robolectric.buildActivity(ImageSliderActivity::class.java, intent).setup().get()
        val pager = slider.findViewById<ViewPager>(R.id.imageProduct)
        val thumbs = slider.findViewById<RecyclerView>(R.id.recyclerViewPDPImages)
        assertEquals(gallery.size, pager.adapter!!.count)
        assertEquals(gallery.size, thumbs.adapter!!.itemCount)
        // Waits until the first page's image view has a drawable, that is, an image has been set.
        waitUntil { pager.getChildAt(0)?.findViewById<ImageView>(R.id.pagerItemproduct)?.drawable != null }
        // Scrolls to the last thumbnail and lays the list out, so its view holder exists; tapping
        // it must move the pager to the same index.
        thumbs.scrollToPosition(gallery.size - 1)
        laidOut(thumbs)
        thumbs.findViewHolderForAdapterPosition(gallery.size - 1)!!.itemView.findViewById<View>(R.id.image_product_slider).performClick()
        assertEquals(gallery.size - 1, pager.currentItem)
        slider.findViewById<View>(R.id.iv_close_imgs).performClick()
        // The close control finishes the slider.
        assertTrue(slider.isFinishing)
    }
}
