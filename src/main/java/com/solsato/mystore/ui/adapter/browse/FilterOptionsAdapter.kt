/*
 * Shows filter groups, each with a title and a single horizontal row of its options drawn by
 * FilterSubOptionsAdapter. Option taps come back to the holder of that group's row, which uses the
 * group's field to add or remove the option's value string in one of three selection lists for
 * manufacturer, item_storage and color. After each tap all three lists are passed to the
 * GetSelectedFilter callback. The selection lists live on the adapter, are shared by every row and
 * outlast rebinds and addFilterOptions, which never clears them.
 */
package com.solsato.mystore.ui.adapter.browse

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponseItem
import com.solsato.mystore.network.model.filterOptionsAPI.Option

class FilterOptionsAdapter(): RecyclerView.Adapter<FilterOptionsAdapter.DataViewHolder>() {

    private var TAG = "mystore"
    private lateinit var context: Context
    var filterOptions: ArrayList<FilterOptionsResponseItem>? = null
    private lateinit var getSelectedFilter: GetSelectedFilter

    private lateinit var filterSubOptionsAdapter: FilterSubOptionsAdapter

    /**
     * Values are stored as option.value.toString(), so a value of 128 is kept as "128"; these same
     * list objects are handed to the callback, so whoever receives them sees every later change.
     */
    var selectedManufacturers: ArrayList<String> = ArrayList()
    var selectedStorages: ArrayList<String> = ArrayList()
    var selectedColors: ArrayList<String> = ArrayList()



    constructor(context: Context, filterOptions: ArrayList<FilterOptionsResponseItem>,getSelectedFilter: GetSelectedFilter): this () {
        this.context = context
        this.filterOptions = filterOptions
        this.getSelectedFilter = getSelectedFilter
    }

    /**
     * Refills the constructor's list in place and redraws every row without clearing the current
     * selections.
     */
    fun addFilterOptions(filterOptions: List<FilterOptionsResponseItem>) {
        this.filterOptions!!.apply {
            clear()
            addAll(filterOptions)
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_options_list,parent,false)
        return DataViewHolder(view)
    }

    override fun getItemCount() = filterOptions!!.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(filterOptions!![position])
    }

    inner class DataViewHolder(itemView: View): RecyclerView.ViewHolder(itemView),FilterSubOptionsAdapter.OptionClickListener {

        fun  bind(filterOption: FilterOptionsResponseItem) {
            itemView.findViewById<TextView>(R.id.filer_title).text = filterOption.title

            // A new sub-adapter per bind, with this holder as its click listener, so taps reach
            // whichever holder currently shows this group. It uses the lateinit context, which is
            // set only by the secondary constructor.
            filterSubOptionsAdapter = FilterSubOptionsAdapter(context, ArrayList(),this)
            // A grid with one span and horizontal orientation lays the options out as a single
            // scrolling row.
            itemView.findViewById<RecyclerView>(R.id.filtersSubRecyclerView).layoutManager = GridLayoutManager(itemView.context, 1, GridLayoutManager.HORIZONTAL, false)
            itemView.findViewById<RecyclerView>(R.id.filtersSubRecyclerView).setHasFixedSize(true)
            itemView.findViewById<RecyclerView>(R.id.filtersSubRecyclerView).adapter = filterSubOptionsAdapter

            filterSubOptionsAdapter.addFilterOptions(filterOption.options)

        }

        /**
         * Finds the group from adapterPosition at click time. The contains checks prevent
         * duplicates, so selecting the same "red" colour twice leaves one entry, and deselecting a
         * value that is absent does nothing. A field other than the three named ones changes no
         * list.
         */
        override fun optionClick(option: Option, position: Int, isSelected: Boolean) {
            if (isSelected) {
                if (filterOptions!![adapterPosition].field.equals("manufacturer")) {
                    if (!selectedManufacturers.contains(option.value.toString())) {
                        selectedManufacturers.add(option.value.toString())
                    }
                }else if (filterOptions!![adapterPosition].field.equals("item_storage")) {
                    if (!selectedStorages.contains(option.value.toString())) {
                        selectedStorages.add(option.value.toString())
                    }
                }else if (filterOptions!![adapterPosition].field.equals("color")) {
                    if (!selectedColors.contains(option.value.toString())) {
                        selectedColors.add(option.value.toString())
                    }
                }
            } else {
                if (filterOptions!![adapterPosition].field.equals("manufacturer")) {
                    if (selectedManufacturers.contains(option.value.toString())) {
                        selectedManufacturers.remove(option.value.toString())
                    }
                }else if (filterOptions!![adapterPosition].field.equals("item_storage")) {
                    if (selectedStorages.contains(option.value.toString())) {
                        selectedStorages.remove(option.value.toString())
                    }
                }else if (filterOptions!![adapterPosition].field.equals("color")) {
                    if (selectedColors.contains(option.value.toString())) {
                        selectedColors.remove(option.value.toString())
                    }
                }
            }

            // Fires on every tap, even when no list changed, and always passes all three lists
            // together.
            getSelectedFilter.getSelectedFilterOptions(selectedManufacturers,selectedStorages,selectedColors)


        }

    }
}
