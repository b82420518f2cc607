/*
 * Shows a list of cities, highlights the one whose code matches the stored selection in
 * SharedPrefrenceManager, and reports taps to a GetSelectedCity listener. The host passes a
 * mutable list at construction and can refill it through addCities. Each bind reads the stored
 * city code, so a row's styling follows whatever that shared value holds at bind time. A tap sends
 * the city code and display text to the listener and then rebinds every row, so the highlight
 * moves once the listener has updated the stored value.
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
import com.solsato.mystore.network.model.settingsAPI.CityItem
import com.solsato.mystore.utils.SharedPrefrenceManager

class CurrentCitiesListAdapter : RecyclerView.Adapter<CurrentCitiesListAdapter.DataViewHolder> {

    private var TAG = "mystore"
    private var context: Context? = null
    /**
     * This is the same ArrayList instance the caller passed in, so addCities also changes the
     * caller's list.
     */
    private var cities: ArrayList<CityItem>? = null
    private lateinit var getSelectedCity: GetSelectedCity

    /**
     * Leaves cities null and getSelectedCity uninitialised, so getItemCount, addCities and taps
     * all need the three-argument constructor.
     */
    constructor()
    constructor(context: Context, cityList: ArrayList<CityItem>, getSelectedCity: GetSelectedCity) {
        this.context = context
        this.cities = cityList
        this.getSelectedCity = getSelectedCity
    }

    fun addCities(cities: List<CityItem>) {
        this.cities!!.clear()
        this.cities!!.addAll(cities)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(
                                R.layout.item_current_city_list,
                                parent,
                                false
                        )
        )
    }

    override fun getItemCount(): Int {
        return cities!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        if(SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue != "")
            holder.bind(cities!![position])
        else{
            // No city selected yet: default to the first city
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue = cities!![0].code!!
            // Also stores the display text, so both stored values describe the same city; on later
            // binds the branch above is taken instead.
            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValueText = cities!![0].value!!
            holder.bind(cities!![0])
        }
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(city: CityItem) {
            itemView.findViewById<TextView>(R.id.city_name_splash).text =
                    city.value?.capitalize()

            // Both branches set color and font because recycled holders keep the previous row's
            // styling. For example, with stored code B, row B gets topaz and bold while row A gets
            // dark and light.
            if (city.code!! == SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue) {

                itemView.findViewById<TextView>(R.id.city_name_splash)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.topaz))
                val font = ResourcesCompat.getFont(
                    itemView.context,
                    R.font.tajaawl_bold
                )
                itemView.findViewById<TextView>(R.id.city_name_splash).typeface = font
            } else {
                itemView.findViewById<TextView>(R.id.city_name_splash)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_color))
                val font = ResourcesCompat.getFont(
                    itemView.context,
                    R.font.tajawal_light
                )
                itemView.findViewById<TextView>(R.id.city_name_splash).typeface = font
            }

            itemView.findViewById<TextView>(R.id.city_name_splash).setOnClickListener {

                val objectSelectedPos = city

                saveSelectedCity(objectSelectedPos.code!!, objectSelectedPos.value!!)
            }
        }

        fun saveSelectedCity(city: String, selectedCityText: String) {

            getSelectedCity.getSelectedCity(city, selectedCityText)
            // Rebinds every row so each one re-reads the stored code and updates its highlight.
            notifyDataSetChanged()
        }
    }
}
