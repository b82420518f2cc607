/*
 * Runs a full-screen swipeable intro built on a ViewPager with a dots indicator. The pager's
 * change listener records the selected page in currentPos. The next handler either advances from
 * that page or, when the pager is on index 2, hands off to skip, which opens CurrentShippingCity
 * and closes this screen.
 */
package com.solsato.mystore.ui.activity.newsplash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import com.solsato.mystore.R
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.splash.MyPagerAdapter
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class NewSplashActivity : BaseActivity() {
    var currentPos: Int = 0
    var sliderAdapter: MyPagerAdapter? = null
    private var viewPager: ViewPager? = null
    var changeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // currentPos changes only here, so next() moves one page on from the last selected
                // page; it starts at 0, matching the pager's first page.
                currentPos = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_new_splash)

        viewPager = findViewById(R.id.slider)
        val dotsIndicatorIndicator = findViewById<DotsIndicator>(R.id.dots_indicator)
        sliderAdapter = MyPagerAdapter(supportFragmentManager)
        viewPager?.adapter = sliderAdapter
        dotsIndicatorIndicator.setViewPager(viewPager!!)
        viewPager?.addOnPageChangeListener(changeListener)
    }


    /**
     * For example, on page 1 the pager scrolls with animation to page 2; on page 2, skip runs
     * instead.
     */
    fun next(view: View) {
        val r = viewPager?.currentItem
        if (r == 2) {
            skip(view)
        } else viewPager?.setCurrentItem(currentPos + 1, true)

    }

    fun skip(view: View) {

        startActivity(Intent(this, CurrentShippingCity::class.java))
        // Finishing takes the intro off the back stack, so Back from the city screen does not
        // return here.
        finish()
    }
}
