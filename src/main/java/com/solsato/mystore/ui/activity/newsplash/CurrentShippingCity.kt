/*
 * Lets the user pick a shipping country and city before reaching the home screen. On creation it
 * sets up a bottom sheet that can't be dragged, holding a vertical city list and a horizontal
 * country strip. It then requests the city list and the settings that carry the countries. Cities
 * are parsed from a code-to-name JSON map into cityList and passed to the city adapter, while
 * countries go straight to the country adapter. Picks come back through getSelectedCity and
 * getSelectedCountry, which save the choice to shared preferences; a country change also clears
 * the city and reloads cities, and start() ends the first run and opens HomeActivity.
 */
package com.solsato.mystore.ui.activity.newsplash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solsato.mystore.AppConstants
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.settingsAPI.CityItem
import com.solsato.mystore.network.model.settingsAPI.CountryItem
import com.solsato.mystore.network.model.settingsAPI.SettingMenuClass
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.country.GetSelectedCountry
import com.solsato.mystore.ui.adapter.home.CurrentCitiesListAdapter
import com.solsato.mystore.ui.adapter.home.CurrentCountryListAdapter
import com.solsato.mystore.ui.adapter.home.GetSelectedCity
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.home.CitiesListViewModel
import com.solsato.mystore.ui.viewmodel.more.AccountSupportViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

class CurrentShippingCity: BaseActivity(), GetSelectedCity, GetSelectedCountry {

    private var TAG = "mystore"
    private lateinit var viewModel: CitiesListViewModel
    /**
     * Shared buffer that getCitiesList fills and showCitiesList hands to the adapter; it is
     * cleared before each parse.
     */
    private var cityList = ArrayList<CityItem>()
    private lateinit var citiesListAdapter: CurrentCitiesListAdapter
    private lateinit var bottomSheetCitySelection: BottomSheetBehavior<ConstraintLayout>
    private lateinit var viewModelCountry: AccountSupportViewModel
    private lateinit var countryListAdapter: CurrentCountryListAdapter

    /**
     * setupUI runs before the view model setup because the request observers write into the
     * adapters and the bottom sheet that it creates, and reading those lateinit fields earlier
     * would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_current_shipping_city)
        setupUI()
        setupViewModelCity()
        setupViewModelCountry()
    }

    private fun setupViewModelCountry() {
        viewModelCountry = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(AccountSupportViewModel::class.java)
        getSettingsAPI()
    }

    private fun setupUI() {
        bottomSheetCitySelection = BottomSheetBehavior.from(findViewById(R.id.bottomsheetCityList))
        // With dragging off, the sheet moves only through the Done button and the toggle in
        // onBottomSheetOpenClick.
        bottomSheetCitySelection.isDraggable = false

        findViewById<TextView>(R.id.done).setOnClickListener {
            bottomSheetCitySelection.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        findViewById<TextView>(R.id.selected_city).setOnClickListener {
            onBottomSheetOpenClick()
        }

        findViewById<ImageView>(R.id.select_city_arrow).setOnClickListener {
            onBottomSheetOpenClick()
        }

        findViewById<RecyclerView>(R.id.cityListRecyclerView).apply {
            layoutManager = LinearLayoutManager(
                this@CurrentShippingCity,
                RecyclerView.VERTICAL,
                false
            )
            setHasFixedSize(true)
            // The adapter starts with an empty list; rows arrive later through addCities in
            // showCitiesList.
            citiesListAdapter =
                CurrentCitiesListAdapter(
                    this@CurrentShippingCity,
                    java.util.ArrayList<CityItem>(),
                    this@CurrentShippingCity
                )
            findViewById<RecyclerView>(R.id.cityListRecyclerView).adapter =
                citiesListAdapter
        }

        findViewById<RecyclerView>(R.id.countryRecyclerView).apply {
            layoutManager = LinearLayoutManager(
                this@CurrentShippingCity,
                RecyclerView.HORIZONTAL,
                false
            )
            setHasFixedSize(true)
            // The adapter starts empty and is filled by setCountryList once the settings response
            // arrives.
            countryListAdapter =
                CurrentCountryListAdapter(
                    this@CurrentShippingCity,
                    java.util.ArrayList<CountryItem>(),
                    this@CurrentShippingCity
                )
            findViewById<RecyclerView>(R.id.countryRecyclerView).adapter =
                countryListAdapter
        }
    }

    /**
     * Any state other than expanded, such as collapsed, hidden or settling, opens the sheet; only
     * an expanded sheet collapses.
     */
    private fun onBottomSheetOpenClick() {
        bottomSheetCitySelection.state = if (bottomSheetCitySelection.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupViewModelCity() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(CitiesListViewModel::class.java)
        getCitiesList()
    }

    private fun getSettingsAPI() {
        viewModelCountry.getSettingsAPI().observe(this, object : Observer<Resource<Response<SettingMenuClass>?>?> {
            override fun onChanged(settingsModelResource: Resource<Response<SettingMenuClass>?>?) {
                if (settingsModelResource != null) {
                    when (settingsModelResource.status) {
                        Status.SUCCESS -> {
                            if (settingsModelResource.data != null) {
                                // A 400 response carries a JSON error body whose message field is
                                // shown as a toast; data is read only on 200, so other codes show
                                // nothing.
                                if (settingsModelResource.data!!.code() == 400) {
                                    val responseBody: ResponseBody =
                                        settingsModelResource.data!!.errorBody()!!
                                    showShortToast(
                                        this@CurrentShippingCity,
                                        StringBuilder("")
                                            .append(JSONObject(responseBody.string()).getString("message"))
                                            .toString()
                                    )
                                }
                            }
                            if (settingsModelResource.data != null && settingsModelResource.data?.code() == 200) {
                                // Countries sit in the first element of the settings body under
                                // config; an empty list leaves the country strip as it was.
                                if (settingsModelResource.data?.body()?.get(0)?.config?.countries!!.isNotEmpty()){
                                    countryListAdapter.setCountryList(settingsModelResource.data?.body()?.get(0)?.config?.countries!!)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        })
    }

    private fun getCitiesList() {
        // Runs at startup and again after every country change, each time observing the LiveData
        // returned for AppConstants.urlFormation.
        viewModel.getCitiesList(
            AppConstants.urlFormation
        ).observe(
            this@CurrentShippingCity
        ) { it ->
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        // Success hides the loader whatever the HTTP code; only LOADING shows it,
                        // and any other status hides it and toasts the message.
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        if (it.data != null && it.data.code() == 400) {
                            val responseBody: ResponseBody? = it.data.errorBody()
                            showShortToast(
                                this@CurrentShippingCity,
                                StringBuilder("")
                                    .append(JSONObject(responseBody!!.string()).getString("message"))
                                    .toString()
                            )
                        }
                        if (it.data != null && it.data.code() == 200) {
                            val responseBody: ResponseBody? = it.data.body()
                            // Cities come as a code -> name map under config.ksa_cities
                            val obj: JSONObject =
                                JSONArray(responseBody?.string()).getJSONObject(0)
                                    .getJSONObject("config").getJSONObject("ksa_cities")
                            // The list is cleared first, so a reload after a country change
                            // replaces the previous cities instead of adding to them.
                            cityList.clear()
                            // Each key becomes one CityItem, in the order keys() yields them; for
                            // example an entry "RUH":"Riyadh" gives code RUH and value Riyadh.
                            val iter: MutableIterator<String> = obj.keys()
                            while (iter.hasNext()) {
                                val key: String = iter.next()
                                try {
                                    val value: String = obj.get(key) as String
                                    val item = CityItem()
                                    item.code = key
                                    item.value = value
                                    cityList.add(item)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                            // An empty map leaves both the adapter and the selected-city label
                            // untouched.
                            if (cityList.isNotEmpty()) {
                                showCitiesList()
                            }
                        }
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    else -> {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        showShortToast(this@CurrentShippingCity, "" + it.message)
                    }
                }
            }
        }
    }

    private fun showCitiesList() {
        citiesListAdapter.addCities(cityList)
        citiesListAdapter.notifyDataSetChanged()
        // The label shows the first city by default, but nothing is written to preferences until
        // the user picks a city through getSelectedCity.
        findViewById<TextView>(R.id.selected_city).text = cityList[0].value
        findViewById<RecyclerView>(R.id.cityListRecyclerView).smoothScrollToPosition(0)
    }

    /**
     * Takes a View so it can serve as a layout onClick handler; clearing the first-run flag makes
     * LanguageSelectionActivity go straight to HomeActivity on later launches.
     */
    fun start(view: View) {
        SharedPrefrenceManager.sharedPrefInstance.setFirstRun(false)
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun getSelectedCity(selectedCity: String, selectedCityText: String) {
        // Both branches store the same code and display text, so customer status does not change
        // the result.
        if (SharedPrefrenceManager.sharedPrefInstance.isCustomer()) {
            SharedPrefrenceManager.sharedPrefInstance.setSelectedCityValue(selectedCity)
            SharedPrefrenceManager.sharedPrefInstance.setSelectedCityValueText(selectedCityText)
        } else {
            SharedPrefrenceManager.sharedPrefInstance.setSelectedCityValue(selectedCity)
            SharedPrefrenceManager.sharedPrefInstance.setSelectedCityValueText(selectedCityText)

        }
        findViewById<TextView>(R.id.selected_city).text = selectedCityText
    }

    override fun getSelectedCountry(countryItem: CountryItem, position: Int) {
        // Maps the settings id to the two-letter code used for URLs, for example "oman" to "om";
        // an unlisted id keeps the previous URL code but is still saved as the selected id below.
        when (countryItem.id) {
            "ksa" -> {
                SharedPrefrenceManager.sharedPrefInstance.setCountryCodeForURL("sa")
            }
            "oman" -> {
                SharedPrefrenceManager.sharedPrefInstance.setCountryCodeForURL("om")
            }
            "bahrain" -> {
                SharedPrefrenceManager.sharedPrefInstance.setCountryCodeForURL("bh")
            }
        }
        SharedPrefrenceManager.sharedPrefInstance.setSelectedCountryId(countryItem.id!!)
        SharedPrefrenceManager.sharedPrefInstance.setSelectedCountryName(countryItem.country!!)
        // The old city and guest cart belong to the previous country, so both are cleared before
        // the cities for the new country are fetched.
        SharedPrefrenceManager.sharedPrefInstance.setSelectedCityValue("")
        SharedPrefrenceManager.sharedPrefInstance.setSelectedCityValueText("")
        SharedPrefrenceManager.sharedPrefInstance.setGuestCartID("")
        getCitiesList()
    }

}
