/*
 * Shows a list of return requests in a RecyclerView using the item_returns_list layout, with the
 * same structure as the orders adapter. A list supplied to the constructor is replaced in place by
 * addReturnsList. The holder fills each row from the request's details and opens
 * RefundDetailsActivity on tap. A row needs non-null returnDetails, or binding it throws.
 */
package com.solsato.mystore.ui.adapter.orderlist

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.network.model.refund.RefundRequest
import com.solsato.mystore.ui.activity.orderList.RefundDetailsActivity
import com.solsato.mystore.utils.glide.GlideApp

class ReturnsListAdapter() : RecyclerView.Adapter<ReturnsListAdapter.DataViewHolder>() {
    private var TAG = "shop"
    private var returnsList: ArrayList<RefundRequest>? = null
    private var context: Context? = null
    constructor(
        context: Context,
        returnsList: ArrayList<RefundRequest>
    ) : this() {
        this.context = context
        this.returnsList = returnsList
    }

    /**
     * The parameter shadows the field, so "this." is needed to reach the stored list. Clearing it
     * also changes the ArrayList that was passed to the constructor.
     */
    fun addReturnsList(returnsList: List<RefundRequest>) {
        this.returnsList!!.clear()
        this.returnsList!!.addAll(returnsList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_returns_list, parent, false)
        )
    }

    /**
     * Throws if the no-argument constructor was used, since the list is then still null.
     */
    override fun getItemCount(): Int {
        return returnsList!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(returnsList!![position])
    }


    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(returnItem: RefundRequest) {
            itemView.findViewById<TextView>(R.id.tvReturnsNo).text = returnItem.returnDetails!!.requestNumber
            // The prefix is a fixed English literal rather than a string resource, so it is not
            // translated.
            itemView.findViewById<TextView>(R.id.tvPlacedOn).text = "Placed On ${returnItem.returnDetails!!.createdAt}"
            itemView.findViewById<TextView>(R.id.tvStatus).text = returnItem.returnDetails!!.requestStatus
            // Uses only the first product's image, and an empty productDetails list throws. The
            // placeholder covers both loading and failure, and the image is cached on disk.
            GlideApp.with(itemView.context).load(returnItem.productDetails?.get(0)?.image).error(R.drawable.ic_place_holder).placeholder(R.drawable.ic_place_holder).apply(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            ).into(itemView.findViewById<ImageView>(R.id.ivProduct))

            itemView.findViewById<Button>(R.id.tvSeeDetail).setOnClickListener {
                val intent = Intent(itemView.context, RefundDetailsActivity::class.java)
                // returnId is forced non-null only when the button is tapped, so a missing id
                // throws at click time rather than during bind. The id is sent under the key id.
                intent.putExtra("id", returnItem.returnDetails?.returnId!!)
                itemView.context.startActivity(intent)
            }
        }

    }
}
