/*
 * Renders FilterOption entries as a single-choice radio list, checking the row whose value equals
 * currentSort. A tap on a radio button or its row layout makes that option current, rebinds all
 * rows so only it stays checked, and reports it through SelectedRefundOption. currentSort is
 * lateinit, so setCurrentSortId must be called before the first bind.
 */
package com.solsato.mystore.ui.adapter.payments

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.walletAPI.FilterOption
import kotlinx.android.synthetic.main.item_product_sort_browse.view.*

class WalletSortListAdapter() : RecyclerView.Adapter<WalletSortListAdapter.DataViewHolder>() {
    private var TAG = "mystore"
    private var context: Context? = null
    // Null only with the no-arg constructor; addSortOptions and getItemCount dereference it with
    // !!.
    private var sortOptions: ArrayList<FilterOption>? = null
    private lateinit var selectedRefundOption: SelectedRefundOption
    lateinit var currentSort: String

    constructor(context: Context, sortOptions: ArrayList<FilterOption>, selectedRefundOption: SelectedRefundOption) : this() {
        this.context = context
        this.sortOptions = sortOptions
        this.selectedRefundOption = selectedRefundOption
    }

    fun addSortOptions(sortOptions:List<FilterOption>){
        this.sortOptions!!.clear()
        this.sortOptions!!.addAll(sortOptions)
        notifyDataSetChanged()
    }

    fun setCurrentSortId(sortId: String){
        currentSort = sortId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_product_sort_browse, parent, false)
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sortOptions!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(sortOptions!![position])
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(
            sortOptions: FilterOption
        ) {
            with(itemView) {
                itemView.sort_name.text = sortOptions.label
                // Equality picks the checked row; if currentSort matches no value, no row is
                // checked.
                itemView.sort_select.isChecked = currentSort == sortOptions.value

                itemView.sort_select.setOnClickListener {
                    // Set before the rebind so that the rebind checks this option; the callback
                    // runs last, with the position at click time.
                    currentSort = sortOptions.value.toString()
                    notifyDataSetChanged()
                    selectedRefundOption.getSelectedRefundOption(sortOptions, adapterPosition)
                }

                // Same action as the radio button, so a tap anywhere on the row selects it.
                itemView.layout_radio.setOnClickListener {
                    currentSort = sortOptions.value.toString()
                    notifyDataSetChanged()
                    selectedRefundOption.getSelectedRefundOption(sortOptions, adapterPosition)
                }

            }
        }
    }
}
