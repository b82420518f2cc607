/*
 * Runs the first-start screens in order, from LanguageSelectionActivity through
 * GetStartedActivity, NewSplashActivity's slides and CurrentShippingCity to HomeActivity, pressing
 * each screen's own buttons and moving on with follow. The city screen is checked against the shop
 * seed: its country rows must follow the seed's order, and choosing Bahrain must swap in Bahrain's
 * cities. The second of those cities is chosen, and home must then show it, with Bahrain's code
 * saved as the URL country code. A second start of the language screen must then finish at once
 * and open HomeActivity.
 */
package com.solsato.mystore.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.Screens.follow
import com.solsato.mystore.Screens.shot
import com.solsato.mystore.Screens.waitUntil
import com.solsato.mystore.TestShop
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.newsplash.CurrentShippingCity
import com.solsato.mystore.ui.activity.newsplash.GetStartedActivity
import com.solsato.mystore.ui.activity.newsplash.LanguageSelectionActivity
import com.solsato.mystore.ui.activity.newsplash.NewSplashActivity
import com.solsato.mystore.utils.SharedPrefrenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The program's start, as its host runs it: the launcher, then each first-run screen through its own buttons,
 * against the shop stand-in; a screenshot of each screen goes to target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FirstRunTest {
    @Before
    fun startShop() {
        // Reading TestShop.server makes sure it is initialised before the first screen starts.
        TestShop.server
    }

    /** The row at [position], scrolled into view once the list has drawn its frames. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // Each poll advances the main looper by 20 ms so the list can run its pending layout,
        // until the row at position has a view holder.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun firstRunEndsAtHomeAndTheNextStartGoesStraightThere() {
        // Every screen is built with setup(), so it is resumed and has drawn before the
        // screenshot.
        val language = Robolectric.buildActivity(LanguageSelectionActivity::class.java).setup().get()
        shot(language, "1-language")
        language.findViewById<View>(R.id.bt_lang_english).performClick()

        val getStarted = follow(language, GetStartedActivity::class.java)
        shot(getStarted, "2-get-started")
        getStarted.findViewById<View>(R.id.bt_lang_getStarted).performClick()

        val slides = follow(getStarted, NewSplashActivity::class.java)
        shot(slides, "3-slides")
        slides.findViewById<View>(R.id.skip).performClick()

        val city = follow(slides, CurrentShippingCity::class.java)
        val cities = city.findViewById<RecyclerView>(R.id.cityListRecyclerView)
        val countries = city.findViewById<RecyclerView>(R.id.countryRecyclerView)
        waitUntil { (cities.adapter?.itemCount ?: 0) > 0 && (countries.adapter?.itemCount ?: 0) > 0 }
        val firstCity = TestShop.server.store.countryFor("en").cities.first()
        // Before any choice, the selected city is the first city the shop lists for English.
        assertEquals(firstCity.name, city.findViewById<TextView>(R.id.selected_city).text.toString())
        val seeded = TestShop.server.store.seed.countries
        // Each country row, scrolled into view in turn, must name the seeded countries in seed
        // order.
        assertEquals(seeded.map { it.country }, seeded.indices.map { row(countries, it).findViewById<TextView>(R.id.country_name).text.toString() })
        val bahrain = seeded.first { it.id == "bahrain" }
        row(countries, seeded.indexOf(bahrain)).performClick()
        // Choosing Bahrain must replace the city list with Bahrain's cities and select its first.
        waitUntil { cities.adapter!!.itemCount == bahrain.cities.size && city.findViewById<TextView>(R.id.selected_city).text == bahrain.cities.first().name }
        city.findViewById<View>(R.id.selected_city).performClick()
        // Opens the city list and picks the second city, index 1, which home must show later.
        row(cities, 1).findViewById<View>(R.id.city_name_splash).performClick()
        city.findViewById<View>(R.id.done).performClick()
        shot(city, "4-city")
        city.findViewById<View>(R.id.next_btn).performClick()

        val home = follow(city, HomeActivity::class.java)
        // Polls in 20 ms steps of the main looper until the home fragment, found by the home
        // string as its tag, has list rows and a banner pager with pages.
        waitUntil {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            home.supportFragmentManager.findFragmentByTag(home.getString(R.string.home))?.view?.let {
                it.findViewById<RecyclerView>(R.id.homeRecyclerView).childCount > 0 &&
                    (it.findViewById<androidx.viewpager.widget.ViewPager>(R.id.bannerImagesViewPager).adapter?.count ?: 0) > 0
            } == true
        }
        shot(home, "5-home")
        assertEquals(bahrain.cities[1].name, home.findViewById<TextView>(R.id.city_name).text.toString())
        // The country chosen on the city screen must become the saved URL country code.
        assertEquals(bahrain.code, SharedPrefrenceManager.sharedPrefInstance.countryCodeForURL)

        val again = Robolectric.buildActivity(LanguageSelectionActivity::class.java).setup().get()
        // With the first run done, the language screen finishes straight away and its next started
        // activity is HomeActivity.
        assertTrue(again.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
