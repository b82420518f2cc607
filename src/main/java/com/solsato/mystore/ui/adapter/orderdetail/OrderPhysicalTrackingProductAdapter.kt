/*
 * Shows an order's shipment segments, where each item nests two more lists: a horizontal row of
 * status steps through OrderStatusAdapter and the segment's products through
 * OrderTrackingProductAdapter. Each bind builds fresh nested adapters and layout managers for its
 * segment, then pushes data into them through their setter methods. A segment counts as digital
 * when its first product is. Digital segments hide the shipment title and status row but still
 * list their products.
 */
package com.solsato.mystore.ui.adapter.orderdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.R
import com.solsato.mystore.network.model.ordersAPI.ShipmentSegment

class OrderPhysicalTrackingProductAdapter : RecyclerView.Adapter<OrderPhysicalTrackingProductAdapter.OrderTrackProductViewHolder> {
    private var orderTrackingProduct=ArrayList<ShipmentSegment>()
    /**
     * Keeps the caller's list reference itself rather than a copy, so the item count follows that
     * list.
     */
    constructor(arrOrderTrackingProduct:ArrayList<ShipmentSegment>){
        orderTrackingProduct=arrOrderTrackingProduct
    }
    /**
     * Leaves the default empty list, so the adapter shows no items.
     */
    constructor()

    class OrderTrackProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var statusList: RecyclerView = itemView.findViewById(R.id.statusList)
        var physical_product_title: TextView = itemView.findViewById(R.id.physical_product_title)
        var PhyListProduct: RecyclerView = itemView.findViewById(R.id.PhyListProduct)
    }

    override fun getItemCount(): Int {
        return orderTrackingProduct.size
    }

    override fun onBindViewHolder(holder: OrderTrackProductViewHolder, position: Int) {
        val shipmentSegment=orderTrackingProduct[position]
        // Requires products to be non-null and non-empty and the first product's isDigital to be
        // set; that one flag decides for the whole segment.
        val isDigital=orderTrackingProduct[position].products!![0].isDigital!!
        if (isDigital){
            // Both branches set visibility because holders are recycled across digital and
            // physical segments.
            holder.physical_product_title.visibility=View.GONE
            holder.statusList.visibility=View.GONE
        }else{
            holder.physical_product_title.visibility=View.VISIBLE
            holder.statusList.visibility=View.VISIBLE
            // For the second of three segments this reads the shipment_no text, then 2, then the
            // out_of text, a space and 3.
            holder.physical_product_title.text = holder.physical_product_title.context.getString(R.string.shipment_no) + (position + 1) + holder.physical_product_title.context.getString(
                R.string.out_of) + " " + orderTrackingProduct.size
            val statusList = holder.statusList
            // The items shown come from the setStatusList call below, which copies the status list
            // into the nested adapter.
            val adapterSTatusList = OrderStatusAdapter(statusList.context, orderTrackingProduct[position].status)
            val state=orderTrackingProduct[position].status!!.size
            // status must be non-null here. When it is empty, this bind clears the status list's
            // adapter.
            if (orderTrackingProduct[position].status!!.size > 0) {
                statusList.layoutManager = LinearLayoutManager(statusList.context,LinearLayoutManager.HORIZONTAL, false)
                statusList.adapter = adapterSTatusList
                adapterSTatusList.setStatusList(orderTrackingProduct[position].status!!)
            } else {
                statusList.adapter = null
            }
        }
        // Products go both to the constructor and to setOrderTrackingDetails, which assigns the
        // same list and notifies.
        val orderTrackingProductAdapter = OrderTrackingProductAdapter(orderTrackingProduct[position].products!!)
        val phyListProduct = holder.PhyListProduct
        phyListProduct.layoutManager = LinearLayoutManager(phyListProduct.context,LinearLayoutManager.VERTICAL, false)
        phyListProduct.adapter = orderTrackingProductAdapter
        orderTrackingProductAdapter.setOrderTrackingDetails(orderTrackingProduct[position].products!!)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderPhysicalTrackingProductAdapter.OrderTrackProductViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_phy_order_track_item, parent,
            false
        )
        return OrderPhysicalTrackingProductAdapter.OrderTrackProductViewHolder(v)
    }
}
