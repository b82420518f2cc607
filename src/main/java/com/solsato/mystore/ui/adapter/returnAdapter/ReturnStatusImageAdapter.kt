/*
 * Shows a list of image strings in a RecyclerView, each loaded through Glide into its row with the
 * edit icon hidden. The list comes from the two-argument constructor. Callers change it through
 * updateImageAtPosition or addImageList, and each change rebinds every row with
 * notifyDataSetChanged.
 */
package com.solsato.mystore.ui.adapter.returnAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R

class ReturnStatusImageAdapter : RecyclerView.Adapter<ReturnStatusImageAdapter.DataViewHolder> {

    private lateinit var imageList: ArrayList<String>
    private lateinit var context: Context

    constructor()

    /**
     * Keeps the caller's list itself rather than a copy, so later edits made through this adapter
     * also change the caller's list.
     */
    constructor(context: Context,imageList: ArrayList<String>){
        this.context = context
        this.imageList = imageList
    }

    var selectedPosition = 0


    fun selectionOnPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()

    }

    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image_product_slider: ImageView = itemView.findViewById(R.id.image_product_slider)
        var editImage: ImageView = itemView.findViewById(R.id.edit_image)

        /**
         * Loads the string as a bitmap, caches both the source and the transformed result on disk,
         * crops it to fill the view, and shows ic_place_holder if loading fails.
         */
        fun bind(imageList: String) {
            editImage.visibility = View.GONE
            Glide.with(itemView.context).asBitmap().load(imageList)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions().error(R.drawable.ic_place_holder).centerCrop())
                .into(image_product_slider)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.return_image_slider, parent, false)
        return DataViewHolder(view)
    }


    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(imageList[position])
    }

    /**
     * Replaces the entry in place: for [a, b, c] with position 1 and path x, the list becomes [a,
     * x, c]. A null position leaves the list unchanged, and an index outside the list throws.
     */
    fun updateImageAtPosition(selectedImagePosition: Int?, path: String) {
        if (selectedImagePosition != null) {
            imageList.removeAt(selectedImagePosition)
            imageList.add(selectedImagePosition,path)
            notifyDataSetChanged()
        }
    }

    /**
     * The old entries are cleared before copying, so passing the adapter's own list leaves it
     * empty.
     */
    fun addImageList(imageList: ArrayList<String>) {
        this.imageList.clear()
        this.imageList.addAll(imageList)
        notifyDataSetChanged()
    }
}
