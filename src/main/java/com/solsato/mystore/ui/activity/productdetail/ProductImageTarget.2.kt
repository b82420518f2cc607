package com.solsato.mystore.ui.activity.productdetail

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.solsato.mystore.R

/**
 * Glide target that puts the loaded bitmap into the productImage view.
 */
class ProductImageTarget(val outer: ProductDetailCustomerCallback):SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        outer.activity.findViewById<ImageView>(R.id.productImage).setImageBitmap(resource)
    }
}
