/*
 * Lists countries, marks the one whose id equals the selected country id stored in
 * SharedPrefrenceManager, and passes taps to a GetSelectedCountry listener together with the row's
 * position. The list instance comes from the constructor, and setCountryList replaces its contents
 * in place before rebinding. Styling is decided on every bind from the stored id, not from any
 * state kept in the adapter.
 */
package com.solsato.mystore.ui.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.settingsAPI.CountryItem
import com.solsato.mystore.ui.adapter.country.GetSelectedCountry
import com.solsato.mystore.utils.SharedPrefrenceManager

class CurrentCountryListAdapter : RecyclerView.Adapter<CurrentCountryListAdapter.DataViewHolder> {

    private var TAG = "mystore"
    private var context: Context? = null
    private var countryList: ArrayList<CountryItem>? = null
    /**
     * This is nullable, so taps are ignored when no listener is set. With the no-argument
     * constructor, countryList also stays null, so getItemCount needs the three-argument
     * constructor.
     */
    private var getSelectedCountry: GetSelectedCountry? = null

    constructor()
    constructor(context: Context, cityList: ArrayList<CountryItem>, selectedCountry: GetSelectedCountry) {
        this.context = context
        this.countryList = cityList
        this.getSelectedCountry = selectedCountry
    }

    /**
     * Clears and refills the list instance given to the constructor, so the caller's list changes
     * too.
     */
    fun setCountryList(countryList: List<CountryItem>) {
        this.countryList!!.clear()
        this.countryList!!.addAll(countryList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(
                                R.layout.item_current_country_list,
                                parent,
                                false
                        )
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
            itemView.findViewById<TextView>(R.id.country_name).text =
                    countryItem.country
            // Rebinds every row after the listener has stored the tapped country, so the highlight moves to it.
            itemView.setOnClickListener {
                // If the holder has already been removed from the layout when the tap arrives,
                // adapterPosition is RecyclerView.NO_POSITION (-1).
                getSelectedCountry?.getSelectedCountry(countryItem, adapterPosition)
                notifyDataSetChanged()
            }

            // The id must be non-null here or the !! throws. The match decides between the
            // highlighted style and the plain style.
            if (countryItem.id!! == SharedPrefrenceManager.getSharedPrefInstance().getSelectedCountryId()) {

                itemView.findViewById<TextView>(R.id.country_name).setBackgroundResource(R.drawable.selected_city)
                itemView.findViewById<TextView>(R.id.country_name)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.topaz))
                val font = ResourcesCompat.getFont(
                    itemView.context,
                    R.font.tajaawl_bold
                )
                itemView.findViewById<TextView>(R.id.country_name).typeface = font
            } else {
                // Resource 0 clears the selected background, because a recycled row may have shown
                // the highlight before.
                itemView.findViewById<TextView>(R.id.country_name).setBackgroundResource(0)
                itemView.findViewById<TextView>(R.id.country_name)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_color))
                val font = ResourcesCompat.getFont(
                    itemView.context,
                    R.font.tajawal_regular
                )
                itemView.findViewById<TextView>(R.id.country_name).typeface = font
            }

        }
    }
}
