/*
 * Lists payment tenure options as radio-style rows that allow a single choice. A tap on either the
 * select icon or the row layout stores that option's tenureValue in choosedTenure. It then redraws
 * all rows so each icon's selected state is recomputed, and passes the option and its position to
 * selectedTenureOption. The no-argument constructor leaves the list null and the listener
 * uninitialized.
 */
package com.solsato.mystore.ui.adapter.empdiscount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.R
import com.solsato.mystore.network.model.checkout.TenureResponse
import kotlinx.android.synthetic.main.item_payment_tenures.view.*

class TenuresListAdapter : RecyclerView.Adapter<TenuresListAdapter.DataViewHolder> {

    lateinit var selectedTenureOption: SelectedTenureOption
    private var tenureOptions: ArrayList<TenureResponse>? = null
    private var context: Context? = null
    private var TAG = "mystore"
    // Holds tenureValue as a string; a value of 12 stores "12". Every row whose value also renders
    // as "12" then shows as selected.
    var choosedTenure = ""

    constructor()

    constructor(
        context: Context,
        selectedTenureOption: SelectedTenureOption,
        tenureOptions: ArrayList<TenureResponse>
    ) {
        this.context = context
        this.tenureOptions = tenureOptions
        this.selectedTenureOption = selectedTenureOption
    }

    // Clears and refills the list passed to the constructor, which the caller also holds. Throws
    // if the list is null.
    fun addTenureOptions(tenureOptions: List<TenureResponse>) {
        this.tenureOptions!!.clear()
        this.tenureOptions!!.addAll(tenureOptions)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment_tenures, parent, false)
        return DataViewHolder(view)
    }

    override fun getItemCount() = tenureOptions!!.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(tenureOptions!![position])
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(tenureOptions: TenureResponse) {
            itemView.findViewById<TextView>(R.id.tenure_name).text = tenureOptions.tenureLabel
            itemView.findViewById<TextView>(R.id.tenure_amount).text =
                tenureOptions.tenureAmountPerMonth
            // Recomputed on every bind, so after a redraw only matching rows keep the selected
            // look.
            itemView.tenure_select.isSelected =
                choosedTenure == "${tenureOptions.tenureValue}"

            // Redraws before notifying, so the new choice shows whatever the callback does.
            itemView.findViewById<ImageView>(R.id.tenure_select).setOnClickListener {
                choosedTenure = "${tenureOptions.tenureValue}"
                notifyDataSetChanged()
                selectedTenureOption.getSelectedTenure(tenureOptions, adapterPosition)
            }
            // Repeats the icon's handler so that a tap anywhere on the row selects it.
            itemView.findViewById<ConstraintLayout>(R.id.layout_radio).setOnClickListener {
                choosedTenure = "${tenureOptions.tenureValue}"
                notifyDataSetChanged()
                selectedTenureOption.getSelectedTenure(tenureOptions, adapterPosition)
            }
        }
    }
}
