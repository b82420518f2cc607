/*
 * Shows a list of orders in a RecyclerView, one row per order, built from the item_orders_list
 * layout. The adapter holds a mutable list that addOrdersList replaces in place. Each bind fills a
 * row from the order's first product and sets the return button's look from the order status. It
 * also wires two buttons: one opens OrderDetailsActivity for the order, and the other opens the
 * returns web page outside the app. The list is only set by the two-argument constructor, so that
 * constructor must be used before the RecyclerView asks for a count.
 */
package com.solsato.mystore.ui.adapter.orderlist

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.network.model.ordersAPI.OrderListItem
import com.solsato.mystore.ui.activity.orderList.OrderDetailsActivity
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.glide.GlideApp

class OrdersListAdapter() : RecyclerView.Adapter<OrdersListAdapter.DataViewHolder>() {
    private var TAG = "shop"
    private var ordersList: ArrayList<OrderListItem>? = null
    private var context: Context? = null
    constructor(
        context: Context,
        ordersList: ArrayList<OrderListItem>
    ) : this() {
        this.context = context
        this.ordersList = ordersList
    }

    /**
     * Clears and refills the same ArrayList given to the constructor, so the caller's list changes
     * too. notifyDataSetChanged then redraws every row, since no narrower change is reported.
     */
    fun addOrdersList(addressList: List<OrderListItem>) {
        ordersList!!.clear()
        ordersList!!.addAll(addressList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_orders_list, parent, false)
        )
    }

    /**
     * The list stays null unless the two-argument constructor set it, and in that case this call
     * throws.
     */
    override fun getItemCount(): Int {
        return ordersList!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(ordersList!![position])
    }


    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is read once when the holder is created, before any bind greys the button. That
         * lets the else branch below restore the layout's original text colors on a recycled row.
         */
        private val returnTextColors = itemView.findViewById<Button>(R.id.tvReturn).textColors
        @SuppressLint("SetTextI18n")
        fun bind(orderItem: OrderListItem) {
            // Rows are recycled, so every field and both listeners are set again on each bind to
            // replace the previous order's values.
            itemView.findViewById<TextView>(R.id.tvOrderNo).text = orderItem.orderNumber
            itemView.findViewById<TextView>(R.id.tvCity).text = orderItem.city!!.capitalize()
            itemView.findViewById<TextView>(R.id.tvPlacedOn).text = itemView.context.getString(R.string.placed_on) + orderItem.orderDate
            // Only the first product is shown. A null products list leaves the text empty, while
            // an empty list throws.
            itemView.findViewById<TextView>(R.id.tvOrderedProduct).text = orderItem.products?.get(0)?.name
            // Price and currency code are joined with no separator between them.
            itemView.findViewById<TextView>(R.id.tvAmount).text = orderItem.products?.get(0)?.price +
                    orderItem.products?.get(0)?.currency_code

            // digital_delivered disables the return button, and any other status restores its
            // enabled look. A null status throws.
            when(orderItem.orderStatus!!){
                "digital_delivered" -> {
                    /*
                        To return digital product
                        Page dependent on order_status if order status is digital_delivered then return button should show disable
                     */
                    itemView.findViewById<Button>(R.id.tvReturn).isClickable = false
                    itemView.findViewById<Button>(R.id.tvReturn).isEnabled = false
                    // This is the greyed style for the disabled state. The else branch undoes each
                    // of these four settings so a recycled row does not keep it.
                    itemView.findViewById<Button>(R.id.tvReturn)?.setTextColor(ContextCompat.getColor(itemView.findViewById<Button>(R.id.tvReturn).context, R.color.white))
                    itemView.findViewById<Button>(R.id.tvReturn)?.setBackgroundColor(ContextCompat.getColor(itemView.findViewById<Button>(R.id.tvReturn).context, R.color.grey))
                }
                else -> {
                    itemView.findViewById<Button>(R.id.tvReturn).isClickable = true
                    itemView.findViewById<Button>(R.id.tvReturn).isEnabled = true
                    itemView.findViewById<Button>(R.id.tvReturn).setTextColor(returnTextColors)
                    itemView.findViewById<Button>(R.id.tvReturn).setBackgroundColor(ContextCompat.getColor(itemView.findViewById<Button>(R.id.tvReturn).context, R.color.colorPrimary))
                }
            }
            // The placeholder shows while the image loads and again if loading fails. Both the
            // source data and the resized image are cached on disk.
            GlideApp.with(itemView.context).load(orderItem.products?.get(0)?.image).error(R.drawable.ic_place_holder).placeholder(R.drawable.ic_place_holder).apply(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            ).into(itemView.findViewById<ImageView>(R.id.ivProduct))

            itemView.findViewById<Button>(R.id.tvSeeDetail).setOnClickListener {
                val intent = Intent(itemView.context, OrderDetailsActivity::class.java)
                // The order id is passed under the key order_id.
                intent.putExtra("order_id", orderItem.orderId)
                itemView.context.startActivity(intent)
            }

            itemView.findViewById<Button>(R.id.tvReturn).setOnClickListener {
                // Only a stored language of exactly "default" selects en. Any other value,
                // including a missing preference instance, selects ar.
                val lang = if (SharedPrefrenceManager.getSharedPrefInstance()?.deviceLanguage.equals("default")) "en" else "ar"
                // ACTION_VIEW with an https URI hands the returns page to an outside app such as a
                // browser, so it does not open inside this app.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/$lang/my/order/return/list"))
                itemView.context.startActivity(intent)
            }

        }

    }
}
