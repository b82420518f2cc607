/*
 * Lays out one product's comparison column as rows, one per entry of featureList. Row 0 inflates
 * the image layout and shows the first thumbnail from the product's media gallery. Every later row
 * shows its featureList entry as text. Rows alternate between grey and white backgrounds by
 * position.
 */
package com.solsato.mystore.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.network.model.CompareProduct
import com.solsato.mystore.utils.glide.GlideApp

class CompareProductAdapter(
    private val featureList: ArrayList<String>,
    private val compareProduct: CompareProduct,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_IMAGE = 0
        private const val VIEW_TYPE_DEFAULT = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_IMAGE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_compare_product_with_image, parent, false)
            ProductWithImageViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_compare_product, parent, false)
            ProductViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read for every row, including row 0, so featureList's first entry only reserves the
        // image row and its text is never shown; an empty list gives no rows and no image.
        val feature = featureList[position]
        when (holder) {
            is ProductWithImageViewHolder -> holder.bind(compareProduct, context)
            is ProductViewHolder -> holder.bind(feature)
        }
        // Even positions are grey and odd positions white, e.g. rows 0, 2, 4 grey and 1, 3 white.
        // Both branches set a colour because a recycled view keeps the background from its last
        // position.
        val backgroundColor = if (position % 2 == 0) {
            ContextCompat.getColor(holder.itemView.context, R.color.grey_compare) // Alternate row color
        } else {
            ContextCompat.getColor(holder.itemView.context, R.color.white)
        }
        holder.itemView.setBackgroundColor(backgroundColor)
    }

    override fun getItemCount(): Int {
        return featureList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the first row uses the image type, so at most one ProductWithImageViewHolder is
        // needed.
        return if (position == 0) VIEW_TYPE_IMAGE else VIEW_TYPE_DEFAULT
    }

    class ProductWithImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val productImage: ImageView = itemView.findViewById(R.id.product_image)

        fun bind(compareProduct: CompareProduct, context: Context) {
            // A null mediaGallery, an empty gallery or a null thumb gives a null model, and the
            // placeholder drawable is shown. The error drawable is the same image, so a failed
            // load looks the same.
            GlideApp.with(context)
                .load(compareProduct.mediaGallery?.getOrNull(0)?.thumb)
                .error(R.drawable.ic_place_holder)
                .placeholder(R.drawable.ic_place_holder)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(productImage)
        }
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val productName: TextView = itemView.findViewById(R.id.productName)

        fun bind(product: String) {
            productName.text = product
        }
    }
}
