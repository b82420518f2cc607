/*
 * Supplies banner pages to a ViewPager. Each page loads the banner's largeImage with Glide and
 * falls back to a placeholder on error. A tap routes by the banner's type string: product opens
 * product details with the uuid, landingPage asks HomeActivity to show a banner fragment, category
 * opens the product list for that uuid, and any other type does nothing. The page view itself is
 * the key object, so instantiateItem adds it to the container and destroyItem removes it.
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
import com.solsato.mystore.R
import com.solsato.mystore.network.model.takamol.Data
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.productdetail.ProductDetailActivity
import com.solsato.mystore.ui.activity.productsList.ProductListActivity

class TopBannerImagesAdapter(private var sliders: ArrayList<Data>): PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view = LayoutInflater.from(container.context).inflate(R.layout.top_split_banner_item, container, false)
        val imageView = view.findViewById<View>(R.id.pagerItem) as ImageView

        Glide.with(container.context).
        load(sliders[position].largeImage).
        error(R.drawable.ic_place_holder).
        into(imageView)

        // set pager click listeners (image slider)
        imageView.setOnClickListener(View.OnClickListener {

            val bannerType = sliders[position].type
            if (bannerType.equals("product")) {
                // A missing or empty id ends the click without navigating. The cast below requires
                // the pager to be hosted in HomeActivity.
                if (sliders[position].uuid.isNullOrEmpty()) return@OnClickListener

                val intent = Intent(imageView.context, ProductDetailActivity::class.java)
                intent.putExtra("product_id", sliders[position].uuid)
                (imageView.context as HomeActivity).startActivity(intent)

            } else if (bannerType.equals("landingPage")) {
                if (sliders[position].slug.isNullOrEmpty()) return@OnClickListener
                (imageView.context as HomeActivity).showBannerFragment(sliders[position].uuid)
            } else if (bannerType.equals("category")) {
                    if (sliders[position].uuid.isNullOrEmpty()) return@OnClickListener
                    val intent = Intent(imageView.context, ProductListActivity::class.java)
                    intent.putExtra("title", container.context.resources.getString(R.string.products))
                    // The list screen gets a localized title and the category uuid. Its result
                    // returns to HomeActivity under request code 100.
                    intent.putExtra("category_id", sliders[position].uuid)

                    (imageView.context as HomeActivity).startActivityForResult(intent, 100)

            }

        })

        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        return sliders.size
    }

    /**
     * Clears and refills the same ArrayList that was passed to the constructor, so the caller's
     * list sees the change.
     */
    fun addBanners(banners: List<Data>) {
        sliders.clear()
        sliders.addAll(banners)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The root of the inflated layout must be a ConstraintLayout, or this cast throws.
        container.removeView(obj as ConstraintLayout)

    }



}
