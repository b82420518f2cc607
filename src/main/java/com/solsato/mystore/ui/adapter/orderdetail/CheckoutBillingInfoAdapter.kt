/*
 * Feeds a list of TotalSegment rows to BillingViewHolder, and every row uses one shared currency
 * code. setItemsList replaces the data and drops a raw_price segment. onBindViewHolder fills each
 * row and chooses its style from the segment code: grand_total is bold and separated, and discount
 * or discount_amount is red.
 */
package com.solsato.mystore.ui.adapter.orderdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.R
import com.solsato.mystore.network.model.ordersAPI.TotalSegment

class CheckoutBillingInfoAdapter: RecyclerView.Adapter<BillingViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setItemsList replaces it.
     */
    private var list: ArrayList<TotalSegment> = ArrayList()
    private var currencyCode: String = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.check_out_info,parent,false)
        return BillingViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BillingViewHolder, position: Int) {
        holder.showData(list[position],currencyCode)

        // Both branches run on every bind because holders are recycled, so a row never keeps the
        // bold style from an earlier grand_total row.
        if (list[position].code == "grand_total") {
            holder.changeLastElementFontStyle()
        } else {
            holder.resetElementFontStyle()
        }
        if (list[position].code == "discount" || list[position].code == "discount_amount") {
            holder.changeLastElementFontStyleRed()
        } else {

            holder.changeCancelLastElementFontStyleRed()
        }
    }

    /**
     * For example, items [subtotal, raw_price, grand_total] become the list [subtotal,
     * grand_total], so getItemCount is 2 and grand_total binds at position 1.
     */
    fun setItemsList(items: List<TotalSegment>, currencyCode: String) {
        this.list = items.toMutableList() as ArrayList<TotalSegment>
        // Only the first "raw_price" segment is dropped
        items.firstOrNull { it.code == "raw_price" }?.let { list.remove(it) }
        this.notifyDataSetChanged()
        // Set after the notify call, but RecyclerView rebinds on a later layout pass, so the rows
        // still read the new code.
        this.currencyCode = currencyCode
    }
}
