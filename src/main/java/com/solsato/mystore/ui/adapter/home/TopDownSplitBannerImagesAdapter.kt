/*
 * Pager adapter that shows banner images with rounded corners and opens a product, a landing page
 * or a category when one is tapped. instantiateItem inflates a page, adds it to the container and
 * returns the view itself as the page key. isViewFromObject compares against that key, and
 * destroyItem removes it. The banner list is held by reference, and addBanners refills it in
 * place.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.network.model.settingsAPI.BannerItem
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.productdetail.ProductDetailActivity
import com.solsato.mystore.ui.activity.productsList.ProductListActivity

class TopDownSplitBannerImagesAdapter(private var sliders: ArrayList<BannerItem>) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // This works because instantiateItem returns the page view itself as its key.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View =
                LayoutInflater.from(container.context).inflate(R.layout.top_down_split_banner_item, container, false)
        val imageView = view.findViewById<ImageView>(R.id.pagerItem)

        Glide.with(container.context)
            .load(sliders[position].largeimage)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(24))
                .error(R.drawable.ic_place_holder))

                .into(imageView)

        imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // Open the banner target according to its type
                val type = sliders[position].type
                if (type.equals("product")) {
                    if (!sliders[position].id.isNullOrEmpty()) {
                        val intent = Intent(imageView.context, ProductDetailActivity::class.java)
                        intent.putExtra("product_id", sliders[position].id)
                        imageView.context.startActivity(intent)
                    }
                } else if (sliders[position].type.equals("landingpage")) {
                    // Assumes the pager's context is a HomeActivity; any other context makes this
                    // cast throw.
                    if (!sliders[position].slug.isNullOrEmpty()) {
                        (imageView.context as HomeActivity).showBannerFragment(sliders[position].slug)
                    }
                } else if (sliders[position].type.equals("category")) {
                    if (!sliders[position].id.isNullOrEmpty()) {
                        val intent = Intent(imageView.context, ProductListActivity::class.java)
                        // Both extras carry the banner id.
                        intent.putExtra("title", sliders[position].id)
                        intent.putExtra("category_id",  sliders[position].id)
                        imageView.context.startActivity(intent)
                    }
                }
            }

        })
        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        return sliders.size
    }


    fun addBanners(banners: List<BannerItem>) {
        this.sliders.clear()
        this.sliders.addAll(banners)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The root of top_down_split_banner_item must be a ConstraintLayout for this cast to
        // succeed.
        container.removeView(`object` as ConstraintLayout)
    }
}
