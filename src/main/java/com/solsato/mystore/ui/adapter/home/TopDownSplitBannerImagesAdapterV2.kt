/*
 * Binds banners into a RecyclerView using the top-down split item layout and loads largeImage
 * through Glide, with a placeholder on failure. A tap reads the banner's type. product and
 * category open their screens from HomeActivity with startActivityForResult and request code 100,
 * landingPage shows the banner fragment, and unknown types do nothing. addBanners replaces the
 * list and redraws.
 */
package com.solsato.mystore.ui.adapter.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solsato.mystore.R
import com.solsato.mystore.network.model.takamol.Data
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.productdetail.ProductDetailActivity
import com.solsato.mystore.ui.activity.productsList.ProductListActivity

class TopDownSplitBannerImagesAdapterV2(private var sliders: ArrayList<Data>) : RecyclerView.Adapter<TopDownSplitBannerImagesAdapterV2.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only the layout differs from TopBannerImagesAdapterV2. The item must still contain
        // pagerItem as an ImageView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.top_down_split_banner_item,parent,false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageView = holder.itemView.findViewById<View>(R.id.pagerItem) as ImageView

        Glide.with(holder.itemView.context).
        load(sliders[position].largeImage).
        error(R.drawable.ic_place_holder).
        into(imageView)

        // set pager click listeners (image slider)
        imageView.setOnClickListener {

            val bannerType = sliders[position].type
            if (bannerType.equals("product")) {
                // Unlike the other banner adapters, this one opens product details for a result,
                // so HomeActivity hears back under code 100.
                if (sliders[position].uuid.isNullOrEmpty()) return@setOnClickListener

                val intent = Intent(imageView.context, ProductDetailActivity::class.java)
                intent.putExtra("product_id", sliders[position].uuid)
                (imageView.context as HomeActivity).startActivityForResult(intent, 100)

            } else if (bannerType.equals("landingPage")) {
                // A landingPage banner without a slug is ignored.
                if (sliders[position].slug.isNullOrEmpty()) return@setOnClickListener
                (imageView.context as HomeActivity).showBannerFragment(sliders[position].uuid)


            } else if (bannerType.equals("category")) {
                if (sliders[position].uuid.isNullOrEmpty()) return@setOnClickListener
                val intent = Intent(imageView.context, ProductListActivity::class.java)
                intent.putExtra("title", holder.itemView.context.resources.getString(R.string.products))
                // The list screen is titled with the localized products string and filtered by the
                // category uuid.
                intent.putExtra("category_id", sliders[position].uuid)

                (imageView.context as HomeActivity).startActivityForResult(intent, 100)

            }

        }
    }

    override fun getItemCount(): Int {
        return sliders.size
    }

    /**
     * Shares the caller's ArrayList, so clearing it here also empties that list before it is
     * refilled.
     */
    fun addBanners(banners: List<Data>) {
        sliders.clear()
        sliders.addAll(banners)
        notifyDataSetChanged()
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
