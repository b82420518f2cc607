/*
 * Pages through full-size product images in a ViewPager. Each page is inflated from
 * slider_item_product, and its large URL is loaded with Glide into a SimpleTarget that sets the
 * bitmap by hand. The page view itself is the key object, so isViewFromObject compares views
 * directly and destroyItem removes that view. addImages replaces the backing list in place and
 * tells the pager to refresh its count.
 */
package com.solsato.mystore.ui.adapter.productdetail

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.solsato.mystore.R
import com.solsato.mystore.network.model.productDetailAPI.MediaGallery

class ImageSliderAdapter(private var imageSlider: ArrayList<MediaGallery>) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the inflated view, so the page and its key are the same object.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        var view = LayoutInflater.from(container.context).inflate(R.layout.slider_item_product, container, false)
        val pagerItemImage = view.findViewById<ImageView>(R.id.pagerItemproduct)

        // Uses the large URL rather than the thumb, with the placeholder drawable shown if loading
        // fails.
        Glide.with(container.context)
            .asBitmap()
            .load(imageSlider.get(position).large)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(
                RequestOptions()
                    .error(R.drawable.ic_place_holder)
                    .centerCrop()
            )
            .into(object : SimpleTarget<Bitmap>(){
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    pagerItemImage.setImageBitmap(resource)
                }
            })

        // The PagerAdapter must add the page to the container itself before returning it.
        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        return imageSlider.size
    }
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast needs slider_item_product's root view to be a ConstraintLayout.
        container.removeView(`object` as ConstraintLayout)
    }

    fun addImages(imageSlider: List<MediaGallery>) {
        this.imageSlider.clear()
        this.imageSlider.clear()
        this.imageSlider.addAll(imageSlider)
        // Makes the ViewPager read getCount again and redo its pages for the new list.
        notifyDataSetChanged()
    }
}
