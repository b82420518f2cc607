/*
 * Shows a list of image paths or URLs, each loaded through Glide with an edit icon beside it.
 * Tapping the icon reports the row's position to the IEditUploadedImage delegate, with positions 0
 * to 3 mapped to the front, back, top and bottom callbacks. The list comes in through the
 * secondary constructor. It is later replaced whole by addImageList or one slot at a time by
 * updateImageAtPosition, and each change is followed by a full redraw.
 */
package com.solsato.mystore.ui.adapter.returnAdapter

import android.annotation.SuppressLint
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

class EditReturnImageAdapter() : RecyclerView.Adapter<EditReturnImageAdapter.DataViewHolder>() {

    /**
     * These lateinit fields are set only by the secondary constructor, so the adapter must be
     * built through it before RecyclerView asks for items.
     */
    private lateinit var context: Context
    private lateinit var imageList: ArrayList<String>
    var selectedPosition = 0
    private lateinit var editDelegate: IEditUploadedImage

    constructor(
        context: Context,
        imageList: ArrayList<String>,
        editDelegate: IEditUploadedImage
    ) : this() {
        this.context = context
        this.imageList = imageList
        this.editDelegate = editDelegate
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectionOnPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            LayoutInflater.from(parent.context).inflate(

                R.layout.return_image_slider,

                parent,

                false
            )
        )

    }

    override fun getItemCount(): Int {

        return imageList.size

    }



    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {

        holder.bind(imageList[position])
        // The listener captures this bind's position and passes that same index to the callback;
        // positions 4 and above trigger no callback.
        holder.editImage.setOnClickListener(fun(_: View) {
            if(position==0){
                this.editDelegate.frontImageClick(position)
            }
            if(position==1){
                this.editDelegate.backImageClick(position)
            }

            if(position==2){
                this.editDelegate.topImageClick(position)
            }
            if(position==3){
                this.editDelegate.bottomImageClick(position)
            }
        })

    }
    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        var image_product_slider: ImageView = itemView.findViewById(R.id.image_product_slider)
        var editImage: ImageView = itemView.findViewById(R.id.edit_image)


        /**
         * Loads the string as a bitmap, caches it on disk, center-crops it, and shows the
         * placeholder drawable if loading fails.
         */
        fun bind(imageList: String) {
            Glide
                .with(itemView.context)
                .asBitmap()
                .load(imageList)

                .diskCacheStrategy(DiskCacheStrategy.ALL)

                .apply(
                    RequestOptions()
                        .error(R.drawable.ic_place_holder)
                        .centerCrop()
                )
                .into(object : BitmapImageViewTarget(image_product_slider) {
                    override fun onResourceReady(
                        resourceBitmap: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {

                        image_product_slider.setImageBitmap(resourceBitmap)

                    }
                })
        }


    }
    fun updateImageAtPosition(
        selectedImagePosition: Int?,
        path: String
    ) {
        if (selectedImagePosition != null) {
            // Removing and then inserting at the same index keeps the size and the order of the
            // other entries. For example, with three paths and index 1, only the second path
            // changes. A null index leaves the list untouched.
            imageList.removeAt(selectedImagePosition)
            imageList.add(selectedImagePosition, path)
            notifyDataSetChanged()
        }
    }
    fun addImageList(imageList: ArrayList<String>) {
        // Keeps the list object held since construction and copies the new entries into it.
        this.imageList.clear()
        this.imageList.addAll(imageList)
        notifyDataSetChanged()
    }

    interface IEditUploadedImage{
        fun frontImageClick(position: Int)
        fun backImageClick(position: Int)
        fun topImageClick(position: Int)
        fun bottomImageClick(position: Int)
    }

}
