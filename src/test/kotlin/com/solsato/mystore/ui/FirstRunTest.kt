package com.solsato.mystore.ui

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
        TestShop.server
    }

    @Test
    fun firstRunEndsAtHomeAndTheNextStartGoesStraightThere() {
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
        waitUntil { (cities.adapter?.itemCount ?: 0) > 0 }
        val firstCity = TestShop.server.store.countryFor("en").cities.first()
        assertEquals(firstCity.name, city.findViewById<TextView>(R.id.selected_city).text.toString())
        shot(city, "4-city")
        city.findViewById<View>(R.id.next_btn).performClick()

        val home = follow(city, HomeActivity::class.java)
        waitUntil {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            home.supportFragmentManager.findFragmentByTag(home.getString(R.string.home))?.view?.let {
                it.findViewById<RecyclerView>(R.id.homeRecyclerView).childCount > 0 &&
                    (it.findViewById<androidx.viewpager.widget.ViewPager>(R.id.bannerImagesViewPager).adapter?.count ?: 0) > 0
            } == true
        }
        shot(home, "5-home")

        val again = Robolectric.buildActivity(LanguageSelectionActivity::class.java).setup().get()
        assertTrue(again.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
