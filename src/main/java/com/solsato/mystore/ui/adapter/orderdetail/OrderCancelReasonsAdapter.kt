/*
 * Lists order-cancel reasons as radio rows, and tapping the radio button or anywhere on the row
 * passes that reason's label to a CancelOrder callback. A logged-in customer is sent the stored
 * access token prefixed with "bearer ", and otherwise the stored guest cart id is sent. Both
 * values are read from sharedPrefInstance at tap time. Callers must use the secondary constructor,
 * because the primary one leaves cancelCart uninitialized and the first tap would throw
 * UninitializedPropertyAccessException.
 */
package com.solsato.mystore.ui.adapter.orderdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.R
import com.solsato.mystore.network.model.checkout.OrderCancel
import com.solsato.mystore.utils.SharedPrefrenceManager.Companion.sharedPrefInstance

/**
 * This adapter is used to bind the order cancel reasons; selecting one triggers the cancel callback
 */
class OrderCancelReasonsAdapter() : RecyclerView.Adapter<OrderCancelReasonsAdapter.OrderCancelStatusViewHolder>() {

    /**
     * Set by the secondary constructor, then overwritten with the parent's context in
     * onCreateViewHolder.
     */
    private lateinit var context: Context
    private var reasonsList: ArrayList<OrderCancel>? = ArrayList()
    private lateinit var cancelCart: CancelOrder
    /**
     * Implemented by the caller, and each method receives the tapped reason's label as the cancel
     * reason.
     */
    interface CancelOrder {
        fun cancelGuestOrder(quoteId: String, label: String)
        fun cancelCustomerOrder(token: String, label: String)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderCancelStatusViewHolder {
        context = parent.context
        return OrderCancelStatusViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order_reason_cancel, parent, false))
    }

    override fun getItemCount(): Int {
        // The type is nullable, but the field starts as an empty list and is only ever assigned
        // non-null lists, so the !! holds.
        return reasonsList!!.size
    }
    constructor(context: Context, reasonsList: List<OrderCancel>, cancelOrder: CancelOrder) : this(){
        this.context = context
        // The runtime list must be an ArrayList, because any other List implementation passed in
        // makes this cast throw ClassCastException.
        this.reasonsList = reasonsList as ArrayList<OrderCancel>
        this.cancelCart = cancelOrder
    }

    override fun onBindViewHolder(holder: OrderCancelStatusViewHolder, position: Int) {
        holder.sort_name.text = reasonsList!![position].label
        holder.sort_select.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Chooses the callback by login state at tap time. The customer path requires
                // customerAccessToken to be non-null, otherwise the !! throws, and both paths
                // require a non-null label.
                if (sharedPrefInstance.isCustomer) {
                    cancelCart.cancelCustomerOrder("bearer ${sharedPrefInstance.customerAccessToken!!}", reasonsList!![position].label!!)
                } else {
                    cancelCart.cancelGuestOrder(sharedPrefInstance.guestCartID, reasonsList!![position].label!!)
                }
            }
        })
        // Performs the same action as the radio button, so a tap anywhere on the row cancels with
        // this reason.
        holder.root_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (sharedPrefInstance.isCustomer) {
                    cancelCart.cancelCustomerOrder("bearer ${sharedPrefInstance.customerAccessToken!!}", reasonsList!![position].label!!)
                } else {
                    cancelCart.cancelGuestOrder(sharedPrefInstance.guestCartID, reasonsList!![position].label!!)
                }
            }
        })
    }

    /**
     * Only looks up the row's views. Taps are handled by the listeners set in onBindViewHolder,
     * not by this class's onClick.
     */
    inner class OrderCancelStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            View.OnClickListener {

        var sort_name: TextView
        var sort_select: RadioButton
        var root_layout: ConstraintLayout

        init {
            sort_name = itemView.findViewById(R.id.sort_name)
            root_layout = itemView.findViewById(R.id.root_layout)
            sort_select = itemView.findViewById(R.id.sort_select)
        }

        override fun onClick(v: View?) {

        }
    }
}
