/*
 * Shows filter options as tappable rows and tracks which ones the user has toggled. The caller
 * supplies the options and a click listener through the secondary constructor, and
 * addFilterOptions later swaps the rows in place. Each tap flips the option's isSelected flag,
 * records the row in selectedPos, redraws every row and reports the option, position and new state
 * to OptionClickListener. bind styles each row from those two pieces of state together.
 */
package com.solsato.mystore.ui.adapter.browse

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.filterOptionsAPI.Option

class FilterSubOptionsAdapter() : RecyclerView.Adapter<FilterSubOptionsAdapter.DataViewHolder>() {
    private var TAG = "mystore"
    private var context: Context? = null
    /**
     * Stays null unless the secondary constructor runs, and every read uses !!, so the no-argument
     * constructor on its own leaves the adapter unusable.
     */
    private var options: ArrayList<Option>? = null
    lateinit var optionClickListener: OptionClickListener
    /**
     * Positions tapped at least once; entries are added without duplicates and never removed, even
     * when addFilterOptions replaces the list.
     */
    var selectedPos: ArrayList<Int> = arrayListOf()
    var selectedStatus: ArrayList<Boolean> = arrayListOf()

    constructor(
        context: Context,
        options: ArrayList<Option>,
        optionClickListener: OptionClickListener
    ) : this() {
        this.context = context
        this.options = options
        this.optionClickListener = optionClickListener
        selectedPos = arrayListOf()
        selectedStatus = arrayListOf()
    }

    fun addFilterOptions(options: List<Option>) {
        // Empties and refills the list object handed to the constructor instead of replacing the
        // reference.
        this.options!!.clear()
        this.options!!.addAll(options)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filter_options_sub_list, parent, false)
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        return options!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(options!![position])
    }

    /**
     * Returning the position gives each row its own view type, so a recycled holder is only
     * rebound to the same position and keeps styling set earlier.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(option: Option) {

            itemView.findViewById<TextView>(R.id.name).text = option.label
            // Only tapped rows are restyled from option.isSelected; before any tap, every row gets
            // the plain border and grey text.
            if (selectedPos.size > 0) {
                for (selected in selectedPos) {
                    if (selected == adapterPosition) {
                        if (option.isSelected) {
                            itemView.findViewById<FrameLayout>(R.id.main_container).background =
                                ContextCompat.getDrawable(itemView.context!!, R.drawable.bg_item)
                            itemView.findViewById<TextView>(R.id.name).setTextColor(
                                ContextCompat.getColor(itemView.context!!, R.color.sky_blue)
                            )
                        } else {
                            itemView.findViewById<FrameLayout>(R.id.main_container).background =
                                ContextCompat.getDrawable(
                                    itemView.context!!,
                                    R.drawable.black_border_bg
                                )
                            itemView.findViewById<TextView>(R.id.name).setTextColor(
                                ContextCompat.getColor(itemView.context!!, R.color.prod_title_grey)
                            )
                        }
                    }
                }
            } else {
                itemView.findViewById<FrameLayout>(R.id.main_container).background =
                    ContextCompat.getDrawable(itemView.context!!, R.drawable.black_border_bg)
                itemView.findViewById<TextView>(R.id.name).setTextColor(
                    ContextCompat.getColor(itemView.context!!, R.color.prod_title_grey)
                )
            }

            itemView.findViewById<FrameLayout>(R.id.main_container).setOnClickListener {
                if (!selectedPos.contains(adapterPosition)) {
                    selectedPos.add(adapterPosition)
                }
                // Example: tapping row 2 while its option is unselected stores 2 in selectedPos
                // and sets isSelected to true, so after the redraw row 2 shows bg_item with
                // sky_blue text; a second tap keeps selectedPos as [2] and switches back to the
                // border style.
                option.isSelected = !option.isSelected!!

                val clickedPos = adapterPosition
                notifyDataSetChanged()
                optionClickListener.optionClick(option, clickedPos, option.isSelected!!)
            }
        }
    }

    interface OptionClickListener {
        fun optionClick(option: Option, position: Int, isSelected: Boolean)
    }

}
