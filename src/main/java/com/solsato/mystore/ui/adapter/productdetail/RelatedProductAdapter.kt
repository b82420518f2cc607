/*
 * Shows related products as cards with a name, a price, a thumbnail and an optional warranty
 * badge. Tapping a card opens ProductDetailActivity with the product's sku as the "product_id"
 * extra. The constructor keeps a reference to the caller's list, and addRelatedList clears and
 * refills that same list. It calls no notify method, so rows change on screen only once the
 * adapter is notified. With the no-argument constructor, relatedList and context stay
 * uninitialised until the other constructor sets them.
 */
package com.solsato.mystore.ui.adapter.productdetail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.solsato.mystore.R
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.productdetail.ProductDetailActivity
import com.solsato.mystore.utils.glide.GlideApp
import com.solsato.mystore.utils.glide.SvgSoftwareLayerSetter
import java.io.File

class RelatedProductAdapter : RecyclerView.Adapter<RelatedProductAdapter.DataViewHolder> {
    private lateinit var relatedList: ArrayList<Product>
    private lateinit var context: Context

    constructor(context: Context, relatedList: ArrayList<Product>) : this() {
        this.context = context
        this.relatedList = relatedList
    }

    constructor()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {

            }
        }
    }

    /**
     * Holds one card view. bind writes a view only when the matching field is non-null, so a null
     * field leaves that view as it was.
     */
    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var cardrelated : CardView




        init {cardrelated = itemView.findViewById(R.id.relatedcardview)}
        fun bind(relatedList:Product ){
            relatedList.name?.let {
                itemView.findViewById<TextView>(R.id.productName).text = relatedList.name.toString()
            }
            relatedList.price?.let {
                itemView.findViewById<TextView>(R.id.productPrice).text = relatedList.price
            }
            relatedList.thumb_image?.let {
                // The image view is made visible only on this path; with a null thumb_image it
                // keeps the visibility from the layout or an earlier bind.
                itemView.findViewById<ImageView>(R.id.productImageFavorites).visibility = View.VISIBLE
                // The request loads a bitmap, caches both the original and the transformed result
                // on disk, centre-crops it and shows the placeholder drawable on error. The custom
                // target then puts the decoded bitmap straight into the image view.
                Glide.with(itemView)
                    .asBitmap()
                    .load(relatedList.thumb_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .apply(RequestOptions().error(R.drawable.ic_place_holder).centerCrop())
                    .into(object : BitmapImageViewTarget(itemView.findViewById<ImageView>(R.id.productImageFavorites)) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            itemView.findViewById<ImageView>(R.id.productImageFavorites).setImageBitmap(resource)
                        }
                    })
            }


            relatedList.warranty_badge_icon?.let {
                // The extension is read after dropping any query and fragment, e.g.
                // ".../badge.SVG?v=2#top" gives "SVG", which is lowercased to "svg" below.
                val extension: String = File(relatedList.warranty_badge_icon.toString().substringBefore('?').substringBefore('#')).extension
                when (extension.toLowerCase()) {
                    "svg" -> {
                        // SVG badges are decoded into a PictureDrawable through the app's GlideApp
                        // entry point, with SvgSoftwareLayerSetter attached as the request
                        // listener.
                        GlideApp.with(itemView).`as`(PictureDrawable::class.java)
                            .error(R.drawable.ic_place_holder)
                            .listener(SvgSoftwareLayerSetter() as RequestListener<PictureDrawable>)
                            .load(relatedList.warranty_badge_icon)
                            .apply(RequestOptions().error(R.drawable.ic_place_holder))
                            .into(itemView.findViewById<ImageView>(R.id.warrantyImage))
                    }
                    else -> {
                        // Any other extension, including none, goes through Glide's normal
                        // decoding, shows the placeholder while loading and caches everything on
                        // disk.
                        GlideApp.with(itemView).load(relatedList.warranty_badge_icon)
                            .error(R.drawable.ic_place_holder)
                            .placeholder(R.drawable.ic_place_holder)
                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(itemView.findViewById<ImageView>(R.id.warrantyImage))
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_related_product, parent, false)
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        return relatedList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(relatedList[position])
        holder.cardrelated.setOnClickListener{
            // The context passed to the constructor starts the detail screen.
            val intent = Intent(context,ProductDetailActivity::class.java)
            intent.putExtra("product_id", relatedList[position].sku)
            context.startActivity(intent)
        }
    }

    fun addRelatedList(relatedList: List<Product>) {
        // Because the list is cleared first, an empty input leaves zero items.
        this.relatedList.clear()
        this.relatedList.addAll(relatedList)
    }

    /**
     * Callback contract that receives a product sku, which may be null.
     */
    interface GetProductRelated {
        fun getProductRelated(productsku: String?)
    }
}
