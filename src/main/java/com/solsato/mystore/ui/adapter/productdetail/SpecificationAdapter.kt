/*
 * Lists product attributes as rows, putting each attribute's label in the key text view and its
 * value in the value text view. The constructor keeps a reference to the caller's list, and
 * addattributeToList clears and refills it without notifying the adapter. The no-argument
 * constructor leaves the list uninitialised, so getItemCount throws until the other constructor
 * has set it.
 */
package com.solsato.mystore.ui.adapter.productdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.productDetailAPI.Attribute

class SpecificationAdapter : RecyclerView.Adapter<SpecificationAdapter.DataViewHolder> {
    private lateinit var attributeList : ArrayList<Attribute>
    private lateinit var context : Context
    constructor(context: Context,attributeList:ArrayList<Attribute>) : this() {
        this.context = context
        this.attributeList = attributeList
    }
    constructor()
    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var seplabel : TextView = itemView.findViewById(R.id.lblSpecValue)
        var sepkey : TextView = itemView.findViewById(R.id.lblSpecKey)

        fun bind(attributeList:Attribute){

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tab_specifications, parent, false)
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        return attributeList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        // Both text views are overwritten on every bind, so a reused holder never keeps a previous
        // attribute's text; a null label or value shows as empty.
        holder.bind(attributeList[position])
        holder.sepkey.text = attributeList[position].label
        holder.seplabel.text = attributeList[position].value
        }

    fun addattributeToList(attributeList:List<Attribute>)
    {
        // Clearing first means an empty input leaves the adapter with zero rows.
        this.attributeList.clear()
        this.attributeList.addAll(attributeList)
    }
}
