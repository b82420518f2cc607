/*
 * Shows one row per serial of a single product. Each row repeats that product's image, name,
 * manufacturer and price, and only the serial number changes. The serial list and the product come
 * from the secondary constructor. Tapping a row's card passes that serial's return item UUID and
 * its cancel and edit flags to the DelegateDetailsPage delegate.
 */
package com.solsato.mystore.ui.adapter.returnAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.R
import com.solsato.mystore.network.model.Products
import com.solsato.mystore.network.model.Serial
import com.solsato.mystore.utils.glide.GlideApp

class ReturnItemAdapter() : RecyclerView.Adapter<ReturnItemAdapter.OrderTrackingViewHolder>() {


    /**
     * Starts empty and is then replaced by the product's serials; a null product or null serials
     * gives an item count of zero.
     */
    private var serials: ArrayList<Serial>? = arrayListOf()

    private var product: Products? = null

    private var deligate: DelegateDetailsPage? = null

    constructor(deligate: DelegateDetailsPage, orderTrackingProduct: Products?) : this() {
        this.serials = orderTrackingProduct?.serials
        this.product = orderTrackingProduct
        this.deligate = deligate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderTrackingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_return_item, parent, false)

        return OrderTrackingViewHolder(view)
    }

    override fun getItemCount(): Int {
        return serials?.size ?: 0
    }

    override fun onBindViewHolder(holder: OrderTrackingViewHolder, position: Int) {
        serials?.let {
            // A null entry in the serial list is skipped, so a recycled row keeps whatever it
            // showed from an earlier bind.
            it[position]?.let { orderTrackingProduct ->
                holder.bind(holder, orderTrackingProduct, product)
            }
        }

    }

    inner class OrderTrackingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var productImage: ImageView = itemView.findViewById(R.id.productImage)
        var orderCard: CardView = itemView.findViewById(R.id.orderCard)

        var productNameTv: TextView = itemView.findViewById(R.id.productNameTv)

        var price: TextView = itemView.findViewById(R.id.price_per_item_label)
        var product_code: TextView = itemView.findViewById(R.id.product_code)
        var product_brand: TextView = itemView.findViewById(R.id.product_brand)



        fun bind(
            holder: OrderTrackingViewHolder,
            orderTrackingProduct: Serial,
            product: Products?
        ) {
            GlideApp
                .with(holder.productNameTv.context)
                .load(product?.thumbImage)
                .into(holder.productImage)
            holder.productNameTv.text = product?.name
            holder.product_brand.text = product?.manufacturer
            holder.product_code.text = orderTrackingProduct.serialNumber
            // Currency code and price are joined by one space, so USD and 10.5 become "USD 10.5".
            holder.price.text = product?.currencyCode + " " + product?.price

            orderCard.setOnClickListener {
                // Cancel or edit flags that are missing on the serial are sent as false.
                deligate?.onItemClick(
                    orderTrackingProduct.returnItemUuid,
                    orderTrackingProduct.cancelAllowed ?: false,
                    orderTrackingProduct.editAllowed ?: false
                )
            }
        }

        override fun onClick(p0: View?) {

        }
    }


    interface DelegateDetailsPage {
        fun onItemClick(returnItemUuid: String?, cancelAllowed: Boolean, editAllowed: Boolean)
    }


}
