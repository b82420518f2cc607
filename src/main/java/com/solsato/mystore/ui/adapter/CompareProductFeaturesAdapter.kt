/*
 * Lays out a comparison table's row labels, one row per entry of featureList. Row 0 inflates the
 * same image layout as the product column and only makes its image view visible, without loading
 * an image. That keeps the first row aligned with the product image rows beside it. Every later
 * row shows its feature name, and rows alternate grey and white by position.
 */
package com.solsato.mystore.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.CompareProduct

class CompareProductFeaturesAdapter(
    private val featureList: ArrayList<String>,
    private val product: List<CompareProduct>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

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
                .inflate(R.layout.item_compare_product_features, parent, false)
            ProductViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read even for row 0, where the image holder ignores it, so the first entry is a
        // placeholder for the image row.
        val feature = featureList[position]
        when (holder) {
            is ProductWithImageViewHolder -> holder.bind()
            is ProductViewHolder -> holder.bind(feature)
        }
        // Uses the same even-grey, odd-white rule as CompareProductAdapter, so label rows and
        // product rows share colours at each position.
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

    /**
     * Position 0 is always the image row; an empty featureList asks for no view types at all.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_IMAGE else VIEW_TYPE_DEFAULT
    }

    class ProductWithImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val productImage: ImageView = itemView.findViewById(R.id.product_image)

        /**
         * Sets only visibility, so the image view shows whatever the layout gives it.
         */
        fun bind() {
            productImage.visibility = View.VISIBLE
        }
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val productName: TextView = itemView.findViewById(R.id.productName)

        fun bind(feature: String) {
            productName.text = feature
        }
    }
}
