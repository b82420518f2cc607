/*
 * Lists the products of one shipment segment, showing each product's image, name, and price with
 * currency code. Each product also shows its first digital pin, a pin message, or its serial
 * number. The product list is set through the constructor or setOrderTrackingDetails, and each
 * call to the latter replaces the list reference and redraws all rows.
 */
package com.solsato.mystore.ui.adapter.orderdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.R
import com.solsato.mystore.network.model.ordersAPI.OrderProduct
import com.solsato.mystore.network.model.ordersAPI.OrderStatus
import com.solsato.mystore.utils.glide.GlideApp

class OrderTrackingProductAdapter : RecyclerView.Adapter<OrderTrackingProductAdapter.OrderTrackingViewHolder> {
    private var orderTrackingProduct: List<OrderProduct>? = null
    private val statusAdapter=OrderStatusAdapter()
    private lateinit var statusList: ArrayList<OrderStatus>
    constructor(orderTrackingProduct:List<OrderProduct>?){
        this.orderTrackingProduct = orderTrackingProduct
    }
    /**
     * Leaves the list null, so setOrderTrackingDetails must run before the RecyclerView asks for
     * the item count, since getItemCount asserts non-null.
     */
    constructor()
    /**
     * Stores the given list without copying it and notifies the RecyclerView so every row is
     * rebound.
     */
    fun setOrderTrackingDetails(orderTrackingDetails: List<OrderProduct>) {
        orderTrackingProduct = orderTrackingDetails
        notifyDataSetChanged()
    }
    fun setStatusList(statusList:ArrayList<OrderStatus>){
        this.statusList = statusList
        notifyDataSetChanged()
    }

    inner class OrderTrackingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var productImage: ImageView = itemView.findViewById(R.id.productImage)
        var productNameTv: TextView = itemView.findViewById(R.id.productNameTv)
        var product_code: TextView = itemView.findViewById(R.id.product_code)
        var serial: TextView = itemView.findViewById(R.id.serial)
        var digitalPin: TextView = itemView.findViewById(R.id.digitalPin)
        var price_per_item_label: TextView = itemView.findViewById(R.id.price_per_item_label)
        var resend_pin: ImageView = itemView.findViewById(R.id.resend_pin)
        var return_order: ImageView = itemView.findViewById(R.id.return_order)
        var listOrderTrackingStatus: RecyclerView = itemView.findViewById(R.id.listOrderTrackingStatus)
        override fun onClick(v: View?) {
        }
    }

    override fun getItemCount(): Int {
        return orderTrackingProduct!!.size
    }

    override fun onBindViewHolder(holder: OrderTrackingViewHolder, position: Int) {
        GlideApp.with(holder.productNameTv.context)
            .load(orderTrackingProduct?.get(position)?.image)
            .into(holder.productImage)
        holder.productNameTv.text = orderTrackingProduct!![position].name
        // A price of 25.00 with currency code USD displays as 25.00 USD.
        holder.price_per_item_label.text = orderTrackingProduct!![position].price + " " + orderTrackingProduct!![position].currency_code
        val isDigital = orderTrackingProduct!![position].isDigital
        // When isDigital is null, the pin label, serial text and resend icon keep whatever state
        // the layout or an earlier bind left them in.
        if (isDigital != null) {
            if (isDigital) {
                holder.digitalPin.visibility = View.VISIBLE
            } else {
                holder.digitalPin.visibility = View.GONE
            }
            // Digital products show the first pin with spaces removed, so 1234 5678 becomes
            // 12345678, or pinMessage when there are no pins; physical products show serialNumber.
            holder.serial.text = if (isDigital) if (orderTrackingProduct!![position].pins != null && orderTrackingProduct!![position].pins!!.isNotEmpty()) (orderTrackingProduct!![position].pins!![0] as String).replace(
                " ", ""
            ) else orderTrackingProduct!![position].pinMessage else orderTrackingProduct!![position].serialNumber
            // The resend icon depends only on whether pins exist, not on whether the product is
            // digital.
            if (orderTrackingProduct!![position].pins != null && orderTrackingProduct!![position].pins!!.isNotEmpty()) {
                holder.resend_pin.visibility = View.VISIBLE
            } else {
                holder.resend_pin.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderTrackingViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
                R.layout.layout_order_track_item, parent,
                false
        )
        return OrderTrackingViewHolder(v)
    }
}
