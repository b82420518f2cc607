/*
 * Shows one payment-method icon per PaymentDetails entry, loading each entry's icon into an
 * ImageView with Glide. Data arrives through either the secondary constructor or setProductList,
 * and only setProductList refreshes rows that are already shown. A null list shows no rows.
 */
package com.solsato.mystore.ui.adapter.orderdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.R
import com.solsato.mystore.network.model.ordersAPI.PaymentDetails
import com.solsato.mystore.utils.glide.GlideApp

class OrderPaymentModeListAdapter() : RecyclerView.Adapter<OrderPaymentModeListAdapter.PaymentModeViewHolder>() {
    private lateinit var context: Context
    /**
     * Null until it is set, and getItemCount treats null as 0, so no bind happens then.
     */
    private var paymentDetails: List<PaymentDetails>? = null

    /**
     * Accepts null to clear the list, and notifyDataSetChanged makes RecyclerView rebind or remove
     * the rows already shown.
     */
    fun setProductList(paymentDetails: List<PaymentDetails>?) {
        this.paymentDetails = paymentDetails
        notifyDataSetChanged()
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentModeViewHolder {
        context = parent.context
        return PaymentModeViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.order_payment_mode_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return paymentDetails?.size ?: 0
    }

    override fun onBindViewHolder(holder: PaymentModeViewHolder, position: Int) {
        // Uses the context saved in onCreateViewHolder, which RecyclerView always calls before
        // binding a new holder, so the lateinit is set even with the no-argument constructor.
        GlideApp.with(context).load(paymentDetails?.get(position)?.icon).into(holder.imgPaymentMode)

    }

    /**
     * Unlike setProductList, this sends no notify call, since no RecyclerView observes the adapter
     * while it is being constructed.
     */
    constructor(context: Context, paymentDetails: List<PaymentDetails>?) : this() {
        this.context = context
        this.paymentDetails = paymentDetails
    }

    inner class PaymentModeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            View.OnClickListener {
        var imgPaymentMode: ImageView = itemView.findViewById(R.id.imgPaymentMode)

        override fun onClick(v: View?) {

        }


    }
}
