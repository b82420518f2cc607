/*
 * Lists cities as radio rows and lets the user pick one. Each row's check mark is worked out at
 * bind time by comparing the city's code with selectedCityValue stored in SharedPrefrenceManager.
 * A tap on the radio, the name or the whole row hands the code and display name to the
 * GetSelectedCity callback, then rebinds all rows.
 */
package com.solsato.mystore.ui.adapter.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.R
import com.solsato.mystore.network.model.settingsAPI.CityItem
import com.solsato.mystore.utils.SharedPrefrenceManager
import kotlinx.android.synthetic.main.item_city_list.view.*

class CitiesListAdapter() : RecyclerView.Adapter<CitiesListAdapter.DataViewHolder>() {
    private var TAG = "mystore"
    private var context: Context? = null
    // The caller's list, kept by reference; addCities clears and refills it in place.
    private var cities: ArrayList<CityItem>? = null
    private lateinit var getSelectedCity: GetSelectedCity

    constructor(
        context: Context,
        cityList: ArrayList<CityItem>,
        getSelectedCity: GetSelectedCity
    ) : this() {
        this.context = context
        this.cities = cityList
        this.getSelectedCity = getSelectedCity
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addCities(cities: List<CityItem>) {
        this.cities!!.clear()
        this.cities!!.addAll(cities)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_city_list, parent, false)
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        return cities!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val dataItem = cities!![position]

        holder?.bind(dataItem)
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(city: CityItem) {
            // capitalize upper-cases only the first character, so "new york" shows as "New york";
            // a null value leaves the text null.
            itemView.city_name.text = city.value?.capitalize()
            itemView.select_city.isChecked =
                city.code!! == SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

            // Three click targets share one handler, so a tap anywhere in the row selects the
            // city.
            itemView.select_city.setOnClickListener {
                saveSelectedCity(city.code!!, city.value!!)
            }

            itemView.city_name.setOnClickListener {

                saveSelectedCity(city.code!!, city.value!!)
            }

            itemView.view_container.setOnClickListener {
                saveSelectedCity(city.code!!, city.value!!)
            }
        }

        /**
         * The callback runs before the rebind, so any preference it writes is already visible when
         * bind recomputes every check mark.
         */
        fun saveSelectedCity(city: String, cityText: String) {
            getSelectedCity.getSelectedCity(city, cityText)
            notifyDataSetChanged()
        }
    }
}
