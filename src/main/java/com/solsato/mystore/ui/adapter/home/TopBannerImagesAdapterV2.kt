/*
 * Shows banner items in a RecyclerView. Each bound row loads largeImage with Glide and shows a
 * placeholder on error. A tap navigates by the banner's type: product starts product details,
 * landingPage calls HomeActivity.showBannerFragment with the uuid, and category starts the product
 * list for a result with code 100. Other types are ignored. addBanners swaps the data and redraws
 * every row.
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

class TopBannerImagesAdapterV2(private var sliders: ArrayList<Data>) : RecyclerView.Adapter<TopBannerImagesAdapterV2.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.top_split_banner_item,parent,false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The image view is looked up on every bind, because the holder keeps no reference to it.
        val imageView = holder.itemView.findViewById<View>(R.id.pagerItem) as ImageView

        Glide.with(holder.itemView.context).
        load(sliders[position].largeImage).
        error(R.drawable.ic_place_holder).
        into(imageView)

        // set pager click listeners (image slider)
        imageView.setOnClickListener {

            // The lambda captures position at bind time, so a click reads whatever banner sits at
            // that index in the current list.
            val bannerType = sliders[position].type
            if (bannerType.equals("product")) {
                // A missing or empty id ends the click. The HomeActivity cast requires the list to
                // be hosted there.
                if (sliders[position].uuid.isNullOrEmpty()) return@setOnClickListener

                val intent = Intent(imageView.context, ProductDetailActivity::class.java)
                intent.putExtra("product_id", sliders[position].uuid)
                (imageView.context as HomeActivity).startActivity(intent)

            } else if (bannerType.equals("landingPage")) {
                if (sliders[position].slug.isNullOrEmpty()) return@setOnClickListener
                (imageView.context as HomeActivity).showBannerFragment(sliders[position].uuid)
            } else if (bannerType.equals("category")) {
                if (sliders[position].uuid.isNullOrEmpty()) return@setOnClickListener
                val intent = Intent(imageView.context, ProductListActivity::class.java)
                intent.putExtra("title", holder.itemView.context.resources.getString(R.string.products))
                intent.putExtra("category_id", sliders[position].uuid)

                (imageView.context as HomeActivity).startActivityForResult(intent, 100)

            }

        }
    }

    override fun getItemCount(): Int {
        return sliders.size
    }

    /**
     * Changes the constructor's ArrayList in place, so the caller's reference sees the new
     * banners. It then redraws all rows.
     */
    fun addBanners(banners: List<Data>) {
        sliders.clear()
        sliders.addAll(banners)
        notifyDataSetChanged()
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
