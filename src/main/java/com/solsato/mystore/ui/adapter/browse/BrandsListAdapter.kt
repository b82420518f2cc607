/*
 * Lists Children entries by name in a RecyclerView and opens ProductListActivity for the one
 * tapped. The list object handed to the constructor is kept and refilled in place by addBrands,
 * which then rebinds all rows; the no-argument constructor leaves it null, which the !! reads do
 * not allow.
 */
package com.solsato.mystore.ui.adapter.browse

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.R
import com.solsato.mystore.network.model.settingsAPI.children.Children
import com.solsato.mystore.ui.activity.productsList.ProductListActivity

class BrandsListAdapter : RecyclerView.Adapter<BrandsListAdapter.DataViewHolder> {


    private var brands: ArrayList<Children>? = null
    private var TAG = "mystore"
    private var context: Context? = null
    private var getSelectedBrand: GetSelectedBrand? = null

    constructor() : super()

    constructor(
        context: Context, brands: ArrayList<Children>, getSelectedBrand: GetSelectedBrand
    ) : this() {
        this.context = context
        this.brands = brands
        this.getSelectedBrand = getSelectedBrand
    }

    fun addBrands(categories: List<Children>) {
        this.brands!!.clear()
        this.brands!!.addAll(categories)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_browse_brands_list, parent, false)
        return DataViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return brands!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        // The local val is not yet in scope in its own initializer, so brands on the right still
        // means the field, which is what gets indexed.
        val brands: Children = brands!!.get(position)
        holder.bind(brands)
    }


    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(category: Children) {
            itemView.findViewById<TextView>(R.id.categoryName).text = category.name
            // Tapping a row starts ProductListActivity with the entry's name under the "title"
            // extra and its id under "category_id"; the listener is set anew on each bind, so a
            // recycled row always opens the entry it currently shows.
            itemView.setOnClickListener {
                val intent = Intent(itemView.context, ProductListActivity::class.java)
                intent.putExtra("title", category.name)
                intent.putExtra("category_id", category.id)
                itemView.context.startActivity(intent)
            }
        }
    }
}
