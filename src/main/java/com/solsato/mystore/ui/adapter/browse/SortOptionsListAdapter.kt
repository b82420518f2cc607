/*
 * Lists sort choices as rows with a radio button and keeps at most one of them checked: the one
 * whose id matches currentSort. The caller must set the current sort through setCurrentSortId
 * before any row is bound. Tapping a row's radio button or its surrounding layout makes that row
 * current, reports it to SelectedSortOption and redraws the list.
 */
package com.solsato.mystore.ui.adapter.browse

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.products.SortbyFilterOption

class SortOptionsListAdapter() : RecyclerView.Adapter<SortOptionsListAdapter.DataViewHolder>() {
    private var TAG = "mystore"
    private lateinit var selectedSortOption: SelectedSortOption
    private var context: Context? = null
    private var sortOptions: ArrayList<SortbyFilterOption>? = null
    /**
     * Compared with each option's id converted to a string; bind reads it, so binding before
     * setCurrentSortId throws UninitializedPropertyAccessException.
     */
    private lateinit var currentSort: String

    constructor(
        context: Context,
        selectedSortOption: SelectedSortOption,
        sortOptions: ArrayList<SortbyFilterOption>
    ) : this() {
        this.context = context
        this.sortOptions = sortOptions
        this.selectedSortOption = selectedSortOption
    }

    /**
     * Empties and refills the list given to the constructor; this fails if only the no-argument
     * constructor was used.
     */
    fun addSortOptions(sortOptions: List<SortbyFilterOption>) {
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
        fun bind(sortOptions: SortbyFilterOption) {
            itemView.findViewById<TextView>(R.id.sort_name).text = sortOptions.display_name
            // Example: with currentSort "3", only the row whose id is 3 is checked; if no id
            // matches, no row is checked.
            itemView.findViewById<RadioButton>(R.id.sort_select).isChecked = currentSort == sortOptions.id.toString()
            itemView.findViewById<RadioButton>(R.id.sort_select).setOnClickListener {
                // The radio button and the row container share this logic, so tapping anywhere on
                // the row selects it; the full redraw then unchecks the previously selected row.
                currentSort = sortOptions.id.toString()
                // The position is read before the redraw, which leaves it unknown until layout.
                selectedSortOption.getSelectedSortOption(sortOptions, adapterPosition)
                notifyDataSetChanged()
            }
            itemView.findViewById<ConstraintLayout>(R.id.layout_radio).setOnClickListener {
                currentSort = sortOptions.id.toString()
                // The position is read before the redraw, which leaves it unknown until layout.
                selectedSortOption.getSelectedSortOption(sortOptions, adapterPosition)
                notifyDataSetChanged()
            }
        }
    }
}
