/*
 * Lists countries as radio rows. A row is checked when its id equals selectedCountryId from
 * SharedPrefrenceManager's shared instance, not from any state kept in the adapter. Tapping the
 * radio button or its surrounding layout records the position, rebinds all rows and passes the
 * country and its position to the GetSelectedCountry callback.
 */
package com.solsato.mystore.ui.adapter.country

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.R
import com.solsato.mystore.network.model.settingsAPI.CountryItem
import com.solsato.mystore.utils.SharedPrefrenceManager
import kotlinx.android.synthetic.main.item_product_sort_browse.view.*

class CountryListAdapter(): RecyclerView.Adapter<CountryListAdapter.DataViewHolder>(){
    private lateinit var context: Context
    private var countryList: ArrayList<CountryItem>? = null
    private var TAG = "mystore"
    private lateinit var getSelectedCountry: GetSelectedCountry

    var selectedPosition: Int = 0

    constructor(
        context: Context,
        countryList: ArrayList<CountryItem>,
        getSelectedCountry: GetSelectedCountry
    ) : this() {
        this.context = context
        this.countryList = countryList
        this.getSelectedCountry = getSelectedCountry
    }

    // Clears and refills the list given to the constructor in place, then redraws every row.
    fun setCountryList(countryList: List<CountryItem>) {
        this.countryList!!.clear()
        this.countryList!!.addAll(countryList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_product_sort_browse, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return countryList!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(countryList!![position])
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(countryItem: CountryItem) {
            val itemView = itemView
            itemView.sort_name.text = countryItem.country
            // Because the check state compares against the stored id, a tap changes which row is
            // checked only if selectedCountryId has changed by the time the rows rebind.
            itemView.sort_select.isChecked = SharedPrefrenceManager.getSharedPrefInstance().selectedCountryId == countryItem.id

            itemView.sort_select.setOnClickListener {
                selectedPosition = adapterPosition
                notifyDataSetChanged()
                getSelectedCountry.getSelectedCountry(countryItem, adapterPosition)
            }

            // Handled the same as the radio button, so tapping anywhere on the row selects the
            // country.
            itemView.layout_radio.setOnClickListener {
                selectedPosition = adapterPosition
                notifyDataSetChanged()
                getSelectedCountry.getSelectedCountry(countryItem, adapterPosition)
            }
        }
    }
}
