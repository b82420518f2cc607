/*
 * Shows delivery time strings as a single-choice radio list and reports each pick to a
 * GetSelectedTiming callback. The secondary constructor supplies the context, the backing list and
 * the callback, and setTimingsList refills that list in place. selectedPosition is the shared
 * selection state. Each bind checks only the row at that position. A tap on the radio button or on
 * the row layout updates it, redraws every row, then passes the timing text and position to the
 * callback.
 */
package com.solsato.mystore.ui.adapter.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.R

class DeliveryTimingsAdapter() :
    RecyclerView.Adapter<DeliveryTimingsAdapter.DataViewHolder>() {
    private var timingsList: ArrayList<String>? = null
    private lateinit var context: Context
    private var TAG = "mystore"
    /**
     * Starts at NO_POSITION (-1), so no row is checked until a tap; being public, it can also be
     * read or preset from outside.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    private lateinit var getSelectedTiming : GetSelectedTiming

    constructor(
        context: Context,
        timingsList: ArrayList<String>,
        getSelectedTiming: GetSelectedTiming
    ) : this() {
        this.context = context
        this.timingsList = timingsList
        this.getSelectedTiming = getSelectedTiming
    }

    fun setTimingsList(timingsList: List<String>) {
        // Depends on the secondary constructor having set the list; clears and refills that same
        // list object instead of replacing the reference.
        this.timingsList!!.clear()
        this.timingsList!!.addAll(timingsList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_sort_browse, parent, false)

        return DataViewHolder(v)
    }

    override fun getItemCount(): Int {
        return timingsList!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(timingsList!![position])
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(timing: String) {
            itemView.findViewById<TextView>(R.id.sort_name).text = timing
            itemView.findViewById<RadioButton>(R.id.sort_select).isChecked = selectedPosition == adapterPosition
            itemView.findViewById<RadioButton>(R.id.sort_select).setOnClickListener {
                selectedPosition = adapterPosition
                notifyDataSetChanged()
                getSelectedTiming.getSelectedTiming(timing, selectedPosition)
            }
            itemView.findViewById<ConstraintLayout>(R.id.layout_radio).setOnClickListener {
                selectedPosition = adapterPosition
                notifyDataSetChanged()
                getSelectedTiming.getSelectedTiming(timing, selectedPosition)
            }
        }
    }
}
