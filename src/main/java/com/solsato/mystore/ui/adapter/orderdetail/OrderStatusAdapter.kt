/*
 * Renders a sequence of order status steps. Each step has an icon loaded by Glide from its image
 * field, its orderStatus text, and a connector view linking it to the next step. Data enters
 * through setStatusList, and the Glide context is taken from the parent in onCreateViewHolder.
 */
package com.solsato.mystore.ui.adapter.orderdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.R
import com.solsato.mystore.network.model.ordersAPI.OrderStatus
import com.solsato.mystore.utils.glide.GlideApp

class OrderStatusAdapter : RecyclerView.Adapter<OrderStatusAdapter.OrderStatusViewHolder> {
    private var statusList=ArrayList<OrderStatus>()
    private lateinit var context: Context

    constructor(context: Context, orderTrackingProduct:List<OrderStatus>?){
        this.context=context
        this.statusList = statusList
    }
    constructor()
    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen, then redraws every row.
     */
    fun setStatusList(statusList:ArrayList<OrderStatus>){
        this.statusList.clear()
        this.statusList.addAll(statusList)
        notifyDataSetChanged()
    }


    inner class OrderStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var status_icon: ImageView = itemView.findViewById(R.id.status_icon)
        var status_title: TextView = itemView.findViewById(R.id.status_title)
        var branch: View = itemView.findViewById(R.id.branch)

        override fun onClick(v: View?) {
        }
    }

    override fun getItemCount(): Int {
        return statusList.size
    }

    /**
     * With three statuses, positions 0 and 1 keep the connector and position 2 hides it; both
     * branches set visibility because holders are recycled.
     */
    override fun onBindViewHolder(holder: OrderStatusViewHolder, position: Int) {
        // The last step has no connector to a following step
        if (statusList.size==position+1){
           holder.branch.visibility=View.GONE
        } else {
           holder.branch.visibility=View.VISIBLE
        }
        GlideApp.with(context)
            .load(statusList[position].image)
            .into(holder.status_icon)
        holder.status_title.text=statusList[position].orderStatus
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderStatusAdapter.OrderStatusViewHolder {
        // Sets the lateinit context before any bind, which the no-arg constructor would otherwise
        // leave unset for Glide.
        context=parent.context
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_order_status, parent,
            false
        )
        return OrderStatusViewHolder(v)
    }

}
