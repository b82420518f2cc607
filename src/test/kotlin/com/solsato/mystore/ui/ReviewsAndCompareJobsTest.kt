/*
 * Checks the reviews and compare screens under Robolectric against TestShop's products and
 * reviews. The expected values are worked out from shop.reviews for ORBIT-S22: the one-decimal
 * average, the rating and comment counts, whole-number per-star percentages, and comments newest
 * first. These are then compared with the texts and progress bars the screens show. The getters
 * re-read the shop on every use. The RecyclerView helper lays lists out at a fixed size so their
 * rows can be read without a window.
 */
package com.solsato.mystore.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.Screens.waitUntil
import com.solsato.mystore.TestShop
import com.solsato.mystore.ui.activity.CompareActivity
import com.solsato.mystore.ui.activity.productdetail.CommentsActivity
import com.solsato.mystore.ui.fragments.productdetail.RatingFragment
import com.solsato.mystore.ui.rating.RatingReviews
import com.solsato.mystore.utils.SharedPrefrenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import shopstub.money

/** Screens of the newer gateway API that only a host starts: a product's reviews (CommentsActivity, RatingFragment) and the product comparison. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReviewsAndCompareJobsTest {
    private val shop get() = TestShop.server.store
    private val app get() = RuntimeEnvironment.getApplication()
    private val reviewed get() = shop.products.getValue("ORBIT-S22")
    /**
     * Every review of ORBIT-S22. comments keeps only those with a non-blank comment, newest date
     * first, which is the order the lists are expected to show.
     */
    private val reviews get() = shop.reviews.filter { it.sku == reviewed.sku }
    private val comments get() = reviews.filter { it.comment.isNotBlank() }.sortedByDescending { it.date }

    @Before
    fun firstRunDone() {
        TestShop.server
        SharedPrefrenceManager.sharedPrefInstance.setFirstRun(false)
    }

    /**
     * The list is laid out 720 px wide (360dp at xhdpi) and up to 4000 px tall, and then row i's
     * text is read. !! fails if row i was not laid out.
     */
    private fun RecyclerView.text(i: Int, id: Int): String {
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 720, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id).text.toString()
    }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Each RatingReviews child is a row whose second child is a ProgressBar. The bars' progress
     * values are returned in child order.
     */
    private fun bars(v: View) = v.findViewById<RatingReviews>(R.id.rating_reviews).let { r -> (0 until r.childCount).map { (r.getChildAt(it) as ViewGroup).getChildAt(1) as ProgressBar }.map { it.progress } }
    /**
     * For example, 10 reviews of which 6 have comments give "(10 ratings, 6 reviews)".
     */
    private fun summary() = "(${reviews.size} ratings, ${comments.size} reviews)"
    /**
     * Locale.US keeps "." as the decimal separator. Ratings 5, 4 and 4 average 4.333…, which gives
     * "4.3".
     */
    private fun average() = "%.1f".format(java.util.Locale.US, reviews.map { it.rating }.average())
    /**
     * One whole percentage per star from 5 down to 1, truncated. For example, 3 five-star ratings
     * out of 7 give 300 / 7 = 42.
     */
    private fun percentages() = (5 downTo 1).map { s -> reviews.count { it.rating == s } * 100 / reviews.size }

    @Test
    fun compareShowsTheChosenProductsSideBySide() {
        val codes = arrayListOf("ORBIT-S22", "NOVA-X5")
        val intent = Intent(app, CompareActivity::class.java).putStringArrayListExtra("productCodes", codes)
        val screen = Robolectric.buildActivity(CompareActivity::class.java, intent).setup().get()
        val columns = listOf(R.id.recyclerView1, R.id.recyclerView2).map { screen.findViewById<RecyclerView>(it) }
        waitUntil { columns.all { it.adapter != null } }
        // With two products, the third and fourth columns are hidden.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.recyclerView3, R.id.recyclerView4).map { screen.findViewById<View>(it).visibility })
        codes.forEachIndexed { i, code ->
            val p = shop.priced(shop.product(code))
            // Rows 1, 2, 4 and 5 of each column hold the name, the formatted final price, the
            // brand and the colour. Row 3, the rating, is checked below.
            assertEquals(listOf(p.name, money(shop.finalPrice(p)), p.brand, p.color), listOf(1, 2, 4, 5).map { columns[i].text(it, R.id.productName) })
        }
        // NOVA-X5 has no ratings, so its column shows "0.0".
        assertEquals(listOf(average(), "0.0"), columns.map { it.text(3, R.id.productName) })
        val features = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Row 1 of the label column is not checked; rows 2 to 5 carry the feature names.
        assertEquals(listOf("Price", "Ratings", "Brand", "Color"), (2..5).map { features.text(it, R.id.productName) })
    }

    @Test
    fun compareOfFiveProductsKeepsTheFeatureLabels() {
        val codes = arrayListOf("ORBIT-S22", "NOVA-X5", "ORBIT-A13", "ZENIT-P40", "NOVA-X6-PRO")
        val intent = Intent(app, CompareActivity::class.java).putStringArrayListExtra("productCodes", codes)
        val screen = Robolectric.buildActivity(CompareActivity::class.java, intent).setup().get()
        val columns = listOf(R.id.recyclerView1, R.id.recyclerView2, R.id.recyclerView3, R.id.recyclerView4).map { screen.findViewById<RecyclerView>(it) }
        waitUntil { columns.all { it.adapter != null } }
        // Four product columns; the fifth product doesn't take the place of the labels beside them.
        val features = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // With five codes, the labels beside the four product columns are still the feature names.
        assertEquals(listOf("Price", "Ratings", "Brand"), (2..4).map { features.text(it, R.id.productName) })
    }

    @Test
    fun compareOfAProductTheShopDoesNotHaveShowsTheServerError() {
        val intent = Intent(app, CompareActivity::class.java).putStringArrayListExtra("productCodes", arrayListOf("ORBIT-S22", "NO-SUCH-PHONE"))
        val screen = Robolectric.buildActivity(CompareActivity::class.java, intent).setup().get()
        // Any toast counts, since the failure message comes from the server. No column gets an
        // adapter.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertNull(screen.findViewById<RecyclerView>(R.id.recyclerView1).adapter)
    }

    @Test
    fun commentsShowTheProductItsRatingsAndComments() {
        val intent = Intent(app, CommentsActivity::class.java).putExtra("productUUID", reviewed.id.toString())
        val screen = Robolectric.buildActivity(CommentsActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.comment_list)
        val root = screen.window.decorView
        // The product name, the rating summary and the comments load separately, so the wait
        // covers all three.
        waitUntil { list.adapter!!.itemCount > 0 && root.text(R.id.tv_product_name).isNotEmpty() && root.text(R.id.rating_number).isNotEmpty() }
        assertEquals(reviewed.name, root.text(R.id.tv_product_name))
        assertEquals(listOf(average(), summary()), listOf(root.text(R.id.rating_number), root.text(R.id.total_rated)))
        assertEquals(percentages(), bars(root))
        assertEquals(comments.map { it.name }, (0 until list.adapter!!.itemCount).map { list.text(it, R.id.tv_user_name) })
    }

    @Test
    fun commentsWithoutAProductTheShopHasShowNoReviews() {
        // No productUUID extra is passed at all.
        val screen = Robolectric.buildActivity(CommentsActivity::class.java, Intent(app, CommentsActivity::class.java)).setup().get()
        val root = screen.window.decorView
        waitUntil { root.text(R.id.rating_number).isNotEmpty() && root.findViewById<View>(R.id.empty_reviews).visibility == View.VISIBLE }
        assertEquals(listOf("0.0", "(0 ratings, 0 reviews)"), listOf(root.text(R.id.rating_number), root.text(R.id.total_rated)))
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.comment_list).adapter!!.itemCount)
        // A product the shop doesn't have: the gateway refuses its ratings, and the screen says why.
        val unknown = Robolectric.buildActivity(CommentsActivity::class.java, Intent(app, CommentsActivity::class.java).putExtra("productUUID", "NO-SUCH-PHONE")).setup().get().window.decorView
        // The toast repeats the gateway's message for an unknown product, and the summary falls
        // back to zeros.
        waitUntil { ShadowToast.getTextOfLatestToast() == "The product that was requested doesn't exist. Verify the product and try again." }
        assertEquals(listOf("0.0", "(0 ratings, 0 reviews)"), listOf(unknown.text(R.id.rating_number), unknown.text(R.id.total_rated)))
    }

    @Test
    fun ratingTabShowsTheFirstCommentsAndTheRatingsItsHostAsksFor() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The tab is built with the product id and added under the host's content view.
        val tab = RatingFragment.newInstance(reviewed.id.toString())
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val root = tab.requireView()
        val list = root.findViewById<RecyclerView>(R.id.comment_list)
        waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.view_more).visibility)
        // Only the first three comments are listed, and view_more is visible.
        assertEquals(comments.take(3).map { it.comment }, (0 until list.adapter!!.itemCount).map { list.text(it, R.id.tv_review_content) })
        // The summary is checked only after updateRatings, and the wait is for its result.
        tab.updateRatings()
        waitUntil { root.text(R.id.rating_number).isNotEmpty() }
        assertEquals(listOf(average(), summary()), listOf(root.text(R.id.rating_number), root.text(R.id.total_rated)))
        assertEquals(percentages(), bars(root))
    }
}
