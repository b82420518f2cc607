/*
 * Feeds a ViewPager of banner images, inflating one slider_item page per BannerItem and loading
 * its largeimage with Glide. Tapping a page opens a product, a landing page or a category,
 * depending on the banner's type. Each page is the inflated view itself, which is why
 * isViewFromObject compares the view with the object and destroyItem removes the returned object.
 */
package com.solsato.mystore.ui.adapter.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.network.model.settingsAPI.BannerItem
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.productdetail.ProductDetailActivity
import com.solsato.mystore.ui.activity.productsList.ProductListActivity

class BannerImagesAdapter : PagerAdapter {

    /**
     * The caller's list, kept by reference; addBanners rewrites it in place.
     */
    private var sliders: ArrayList<BannerItem>

    constructor(sliders: ArrayList<BannerItem>) : super() {
        this.sliders = sliders

    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean =
        view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.slider_item, container, false)
        val imageView = view.findViewById<ImageView>(R.id.pagerItem)
        Glide.with(container.context)
            .load(sliders[position].largeimage).apply(
                RequestOptions().error(
                    R.drawable.ic_place_holder
                )
            ).into(imageView)

        // Click listener

        imageView.setOnClickListener {
            // Types are matched with ignoreCase set to false, so "Product" or any other type falls
            // through and the tap does nothing; a missing id or slug also makes the tap a no-op.
            if (sliders[position].type.equals("product", false)) {
                if (sliders[position].id.isNullOrEmpty()) return@setOnClickListener
                val intent = Intent(imageView.context, ProductDetailActivity::class.java)
                intent.putExtra("product_id", sliders[position].id)
                imageView.context.startActivity(intent)
            } else if (sliders[position].type.equals("landingpage", false)) {
                // This branch casts the context to HomeActivity, so landing pages open only when
                // the pager is hosted in that activity.
                if (sliders[position].slug.isNullOrEmpty()) return@setOnClickListener
                ((imageView.context) as HomeActivity).showBannerFragment(sliders[position].slug)
            } else if (sliders[position].type.equals("category", false)) {
                if (sliders[position].id.isNullOrEmpty()) return@setOnClickListener

                val intent = Intent(imageView.context, ProductListActivity::class.java)
                // Category pages receive the id as both title and category_id.
                intent.putExtra("title", sliders[position].id)
                intent.putExtra("category_id", sliders[position].id)
                imageView.context.startActivity(intent)

            }
        }


        container.addView(view)

        return view
    }

    override fun getCount(): Int = sliders.size

    /**
     * Replaces the contents without notifying the pager, so the pages refresh only after a
     * notifyDataSetChanged call.
     */
    fun addBanners(sliders: List<BannerItem>) {
        this.sliders.clear()
        this.sliders.addAll(sliders)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast requires the root of slider_item to be a ConstraintLayout, since that root is
        // the object returned by instantiateItem.
        container.removeView(`object` as ConstraintLayout)
    }
}
