/*
 * Displays checkout totals as a RecyclerView list with one row per TotalSegment, showing its title
 * and its value followed by the currency code. Rows whose code is "discountAmount" are tinted red.
 * The secondary constructor must be used, because the primary one leaves context uninitialized and
 * the list null. setTotalSegments refills the held list in place and redraws every row.
 */
package com.solsato.mystore.ui.adapter.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ItemInvoiceBinding
import com.solsato.mystore.network.model.takamol.checkout.TotalSegment

class InvoiceAdapter() : RecyclerView.Adapter<InvoiceAdapter.DataViewHolder>(){

    private var TAG = "mystore"
    private lateinit var context: Context
    var selectedPosition: Int = -1
    private var totalSegments: ArrayList<TotalSegment>? = null

    constructor(context: Context, timingsList: ArrayList<TotalSegment>) : this() {
        this.context       = context
        this.totalSegments = timingsList
    }

    fun setTotalSegments(timingsList: ArrayList<TotalSegment>) {
        this.totalSegments!!.clear()
        this.totalSegments!!.addAll(timingsList)
        notifyDataSetChanged()
    }

    inner class DataViewHolder(private val binding: ItemInvoiceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured at holder creation so that a recycled row that last showed a discount can be
         * restored to the layout's own colors.
         */
        private val defaultTitleColors = binding.tvTitle.textColors
        private val defaultValueColors = binding.tvValue.textColors

        fun bind(segment: TotalSegment) {
            binding.tvTitle.text = segment.title
            // For example, value 10.5 with currency code SAR shows "10.5 SAR".
            binding.tvValue.text = "${segment.value} ${segment.currencyCode}"

            if(segment.code == "discountAmount") {
                binding.tvTitle.setTextColor(ContextCompat.getColor(context,R.color.red_blush3))
                binding.tvValue.setTextColor(ContextCompat.getColor(context,R.color.red_blush3))
            } else {
                binding.tvTitle.setTextColor(defaultTitleColors)
                binding.tvValue.setTextColor(defaultValueColors)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = ItemInvoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(view)
    }


    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        // Throws NullPointerException if the adapter was built without a list.
        return holder.bind(totalSegments!![position])
    }


    override fun getItemCount(): Int {
        return totalSegments!!.size
    }


}
