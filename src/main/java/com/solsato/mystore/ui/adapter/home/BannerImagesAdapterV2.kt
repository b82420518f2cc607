/*
 * Shows banner images loaded with Glide and turns a tap into navigation chosen by the banner's
 * type. Product and category banners open a detail or list screen for the uuid, and landing-page
 * banners open the slug in a browser or show a banner fragment. The click handlers cast the view's
 * context to HomeActivity, so the adapter must be hosted there. addBannersTakmol replaces the
 * contents of the constructor's list in place and redraws every row.
 */
package com.solsato.mystore.ui.adapter.home

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.solsato.mystore.R
import com.solsato.mystore.network.model.takamol.Data
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.productdetail.ProductDetailActivity
import com.solsato.mystore.ui.activity.productsList.ProductListActivity
import com.solsato.mystore.utils.glide.GlideApp

import java.util.ArrayList

class BannerImagesAdapterV2 (private var sliders: ArrayList<Data>) :
    RecyclerView.Adapter<BannerImagesAdapterV2.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.pagerItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.slider_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageView = holder.imageView

        // Load image with Glide
        GlideApp.with(imageView.context)
            .load(sliders[position].largeImage)
            .placeholder(R.drawable.ic_place_holder) // Add a placeholder image
            .diskCacheStrategy(DiskCacheStrategy.ALL) // Add caching
            .dontAnimate()
            .into(imageView)

        // The listener keeps the position from bind time, and handleImageClick reads sliders at
        // that index.
        imageView.setOnClickListener {
            // Handle the click event and redirect
            handleImageClick(position, imageView)
        }
    }

    override fun getItemCount(): Int {
        return sliders.size
    }

    private fun handleImageClick(position: Int, imageView: ImageView) {
        val data = sliders[position]

        // A banner whose type matches none of the three cases, or whose needed id is null or
        // empty, does nothing on tap.
        if (data.type == "product" && !data.uuid.isNullOrEmpty()) {
            val intent = Intent(imageView.context, ProductDetailActivity::class.java)
            // Both activity launches use request code 100, so HomeActivity receives their results
            // under the same code.
            intent.putExtra("product_id", data.uuid)
            (imageView.context as HomeActivity).startActivityForResult(intent, 100)
        }else if(data.type == "landingPage" && !data.slug.isNullOrEmpty()){

            // Any slug containing "https" anywhere is opened with ACTION_VIEW; otherwise the uuid,
            // not the slug, goes to showBannerFragment.
            if (data.slug.contains("https")) {

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.slug))
                imageView.context.startActivity(intent)

            } else {

                (imageView.context as HomeActivity).showBannerFragment(data.uuid)
            }

        }

        else if (data.type == "category" && !data.uuid.isNullOrEmpty()) {
            val intent = Intent(imageView.context, ProductListActivity::class.java)
            intent.putExtra("title", imageView.context.resources.getString(R.string.products))
            intent.putExtra("category_id", data.uuid)
            (imageView.context as HomeActivity).startActivityForResult(intent, 100)
        }
    }

    fun addBannersTakmol(sliders: List<Data>) {
        this.sliders.clear()
        this.sliders.addAll(sliders)
        notifyDataSetChanged()
    }
}
