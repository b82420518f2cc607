/*
 * Shows product thumbnails in a RecyclerView, loading each thumb URL with Glide and reporting taps
 * by position to an IProductImageClickListener. The image at selectedPosition gets its view's
 * selected state set. A call to selectionOnPosition moves that selection and rebinds every row.
 * addImageList swaps the contents of the same list object that was passed to the constructor, so
 * the caller's list changes as well.
 */
package com.solsato.mystore.ui.adapter.productdetail

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.solsato.mystore.R
import com.solsato.mystore.network.model.productDetailAPI.MediaGallery

class ImageAdapter : RecyclerView.Adapter<ImageAdapter.DataViewHolder> {

    private lateinit var imageList: ArrayList<MediaGallery>

    private lateinit var context: Context

    private lateinit var getImageValue: IProductImageClickListener

    /**
     * -1 matches no adapter position, so no thumbnail starts out selected.
     */
    private var selectedPosition = -1


    constructor(context: Context,
                imageList: ArrayList<MediaGallery>,
                getImageValue: IProductImageClickListener) {
        this.context = context
        this.imageList = imageList
        this.getImageValue = getImageValue
    }

    constructor()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.activity_image_slider, parent, false))
    }

    override fun getItemCount(): Int {
        return  imageList.size
    }

    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(imageList: MediaGallery) {
            // The bitmap is loaded into a BitmapImageViewTarget and set on the view by hand once
            // ready, centre-cropped, from the thumb URL.
            Glide.with(itemView.context)
                .asBitmap()
                .load(imageList.thumb)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(
                    RequestOptions()
                        .error(R.drawable.ic_place_holder)
                        .centerCrop()
                )
                .into(object : BitmapImageViewTarget(image_product_slider){
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Looks up the same ImageView that image_product_slider holds and sets the
                        // loaded bitmap on it.
                        itemView.findViewById<ImageView>(R.id.image_product_slider).setImageBitmap(resource)
                    }
                })
        }

        /**
         * Set when the holder is built, so bind's Glide target and onBindViewHolder both use it.
         */
        var image_product_slider: ImageView = itemView.findViewById<ImageView>(R.id.image_product_slider)

    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(imageList[position])
        // Written on every bind, so a recycled view that was selected before is cleared unless its
        // new position is the selected one.
        holder.image_product_slider.isSelected = position == selectedPosition
        holder.image_product_slider.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Reports the position captured when this row was bound.
                getImageValue.onProductImageClick(position)
            }
        })
    }


    interface IProductImageClickListener{
        public fun onProductImageClick(position: Int)
    }
    /**
     * Clears and refills the list in place. getItemCount reads this same list.
     */
    fun addImageList(imageList: List<MediaGallery>) {
        this.imageList.clear()
        this.imageList.addAll(imageList)
    }

    /**
     * Marks the thumbnail at position as selected (the page shown in ImageSliderActivity).
     */
    fun selectionOnPosition(position: Int) {
        selectedPosition = position
        // A full refresh redraws both the old and the new selected rows, for example when moving
        // from 2 to 5.
        notifyDataSetChanged()
    }

}
