/*
 * Shows a fixed list of placeholder items in a RecyclerView, one row per item, with the item's id
 * and content in two text views. The rows are inflated from the installment item binding.
 */
package com.solsato.mystore.ui.fragments.eds

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.databinding.FragmentInstallmentBinding
import com.solsato.mystore.ui.fragments.eds.placeholder.PlaceholderContent.PlaceholderItem

/**
 * [RecyclerView.Adapter] that can display a [PlaceholderItem].
 */
class InstallmentEDSAdapter(
    private val values: List<PlaceholderItem>
) : RecyclerView.Adapter<InstallmentEDSAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            FragmentInstallmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position comes from RecyclerView and lies within 0 until getItemCount(), that is,
        // values.size.
        val item = values[position]
        holder.idView.text = item.id
        holder.contentView.text = item.content
    }

    override fun getItemCount(): Int = values.size

    /**
     * Looks up the two text views once per holder, so binding only has to set their text.
     */
    inner class ViewHolder(binding: FragmentInstallmentBinding) : RecyclerView.ViewHolder(binding.root) {
        val idView: TextView = binding.itemNumber
        val contentView: TextView = binding.content

        /**
         * Adds the row's content text to the default description for debugging.
         */
        override fun toString(): String {
            return super.toString() + " '" + contentView.text + "'"
        }
    }

}
