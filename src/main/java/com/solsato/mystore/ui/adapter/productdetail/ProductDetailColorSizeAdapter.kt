/*
 * Binds a list of option items to text labels, fading and disabling the unavailable ones and
 * highlighting the one whose value equals the preselected value. Tapping a label stores its value
 * in selectedOptionMap under the adapter's option key, then hands that key and the whole map to
 * the GetSkuValue callback. The four-argument constructor sets the list and callback; the
 * no-argument one leaves the list null, so zero items show.
 */
package com.solsato.mystore.ui.adapter.productdetail

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.productDetailAPI.OptionsItem

class ProductDetailColorSizeAdapter : RecyclerView.Adapter<ProductDetailColorSizeAdapter.ProductDetailColorSizeViewHolder> {
    private var context: Context? = null
    private var categoryResponse: List<OptionsItem>? = null
    private var selectedProductValue: String = ""
    private var selectedProductKey: String = ""
    private lateinit var getSkuValue: GetSkuValue
    /**
     * Public, so a caller can read or prefill it; a tap overwrites only the entry for
     * selectedProductKey, and any other entries are passed on to the callback.
     */
    var selectedOptionMap = java.util.HashMap<String, String>()

    constructor(context: Context, categoryResponse: List<OptionsItem>?, selectedProductKey: String, selectedProductValue: String, getSkuValue: GetSkuValue) : this() {
        this.context = context
        this.categoryResponse = categoryResponse
        this.selectedProductValue = selectedProductValue
        this.selectedProductKey = selectedProductKey
        this.getSkuValue = getSkuValue
    }

    /**
     * Leaves categoryResponse null, which makes getItemCount return zero, and leaves getSkuValue
     * uninitialised.
     */
    constructor()

    class ProductDetailColorSizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var lblSpec: TextView = itemView.findViewById(R.id.lblSpec)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailColorSizeViewHolder {
        // Taken from the parent so context is set even when the no-argument constructor was used.
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.inflate_color_size_recycler_view, parent, false)
        return ProductDetailColorSizeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return categoryResponse?.size ?: 0
    }

    override fun onBindViewHolder(holder: ProductDetailColorSizeViewHolder, position: Int) {
        holder.lblSpec.text = categoryResponse?.get(position)?.label
        // The else branch restores full opacity and clickability because a reused holder may have
        // been dimmed for an unavailable row.
        if (categoryResponse?.get(position)?.is_available!! == false) {
            holder.lblSpec.alpha = 0.5F
            holder.lblSpec.isClickable = false
            holder.lblSpec.isEnabled = false
        } else {
            holder.lblSpec.alpha = 1F
            holder.lblSpec.isClickable = true
            holder.lblSpec.isEnabled = true
        }
        // When selectedProductValue is empty neither style is applied, so the label keeps the
        // background and colour from the layout or from an earlier bind.
        if (!TextUtils.isEmpty(selectedProductValue)) {
            if (selectedProductValue == categoryResponse!![position].value) {
                holder.lblSpec.setBackgroundResource((R.drawable.blue_border_bg))
                holder.lblSpec.setTextColor(Color.parseColor("#13abb9"))
            } else {
                holder.lblSpec.setBackgroundResource((R.drawable.blueberry_border_bg))
                holder.lblSpec.setTextColor(Color.parseColor("#673b89"))
            }
        }
        // A tap on an item whose value is null does nothing; otherwise, for example, key "size"
        // and value "M" put size=M into the map before the callback receives the key and the map.
        holder.lblSpec.setOnClickListener {
            categoryResponse!![position].value?.let { it1 ->
                selectedOptionMap.put(selectedProductKey, it1)
                getSkuValue.getSkuValue(selectedProductKey,selectedOptionMap)
            }
        }
    }
}
