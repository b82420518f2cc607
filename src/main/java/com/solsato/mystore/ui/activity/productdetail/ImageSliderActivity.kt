/*
 * Shows a full-screen pager of product images with a horizontal thumbnail strip under it, both
 * built from the list of image URLs passed in the launching intent. Tapping a thumbnail moves the
 * pager to that page through onProductImageClick. Scrolling the pager reports its page index back
 * to the thumbnail adapter through onPageScrolled. The views, both adapters and the page listener
 * must all be set up in onCreate before either callback can run.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ImageSliderActivityBinding
import com.solsato.mystore.network.model.productDetailAPI.MediaGallery
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.productdetail.ImageAdapter
import com.solsato.mystore.ui.adapter.productdetail.ImageSliderAdapter
import java.io.Serializable

class ImageSliderActivity : BaseActivity(), ImageAdapter.IProductImageClickListener,
    ViewPager.OnPageChangeListener {
    private lateinit var binding: ImageSliderActivityBinding
    private lateinit var viewPager: ViewPager
    private lateinit var tabs: TabLayout
    private lateinit var sliderAdapter: ImageSliderAdapter
    private lateinit var imageAdapter: ImageAdapter

    companion object {

        const val IMAGES = "images"

        /**
         * Builds the launch intent but does not start it; the caller must pass it to
         * startActivity. The list is stored as a Serializable extra under IMAGES.
         */
        fun startImageSlider(context: Context, imagesList: ArrayList<String>): Intent {
            val intent = Intent(context, ImageSliderActivity::class.java)
            intent.putExtra(IMAGES, imagesList as Serializable)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageSliderActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra or missing extras bundle yields an empty list, so both the pager and the
        // strip start with no items.
        val imagesList = intent.extras?.getStringArrayList(IMAGES) ?: emptyList()

        // Each URL is passed as both MediaGallery constructor arguments, so the same string fills
        // both fields.
        sliderAdapter = ImageSliderAdapter(ArrayList(imagesList.map { MediaGallery(it, it) }))
        viewPager = findViewById(R.id.imageProduct)
        viewPager.adapter = sliderAdapter

        binding.recyclerViewPDPImages.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewPDPImages.setHasFixedSize(true)
        // The thumbnail adapter starts empty and gets its items from addImageList below, in the
        // same order as the pager's pages, so a thumbnail index equals a page index.
        imageAdapter = ImageAdapter(this, ArrayList(), this)
        binding.recyclerViewPDPImages.adapter = imageAdapter
        imageAdapter.addImageList(imagesList.map { MediaGallery(it, it) })

        binding.ivCloseImgs.setOnClickListener {
            finish()
        }

        // Registered after both adapters exist, because the callbacks use imageAdapter and
        // viewPager.
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * A smooth scroll here also fires onPageScrolled, so the tapped thumbnail's selection is
     * updated through that path as well.
     */
    override fun onProductImageClick(position: Int) {
        viewPager.setCurrentItem(position, true)
    }

    /**
     * Called repeatedly during a scroll; position is the page at the left edge, so a swipe from
     * page 1 to 2 reports 1 until page 2 settles.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        imageAdapter.selectionOnPosition(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

}
