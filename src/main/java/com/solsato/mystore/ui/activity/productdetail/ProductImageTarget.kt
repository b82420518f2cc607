/*
 * Glide target that puts the loaded bitmap into the activity's productImage view as soon as
 * loading finishes, without using the transition.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.solsato.mystore.R

class ProductImageTarget(private val activity: ProductDetailActivity) :
    SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.findViewById<ImageView>(R.id.productImage).setImageBitmap(resource)
    }
}
