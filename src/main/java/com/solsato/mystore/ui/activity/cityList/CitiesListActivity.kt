/*
 * Shows a searchable list of cities and changes the cart's city when one is picked. On creation it
 * wires the RecyclerView and search view, then builds the view model and observes its city list. A
 * 200 response is parsed into cityList, which stays the full unfiltered source that search and the
 * close icon restore from. The adapter calls back getSelectedCity, which posts the change as a
 * customer (bearer token) or a guest (cart ID). On a 200 the activity stores the city code and
 * text, returns RESULT_OK and finishes.
 */
package com.solsato.mystore.ui.activity.cityList

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.settingsAPI.CityItem
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.adapter.home.CitiesListAdapter
import com.solsato.mystore.ui.adapter.home.GetSelectedCity
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.home.CitiesListViewModel
import com.solsato.mystore.utils.ErrorHandler
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import kotlinx.android.synthetic.main.activity_cities_list.*
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CitiesListActivity : BaseActivity(), SearchView.OnQueryTextListener, GetSelectedCity {

    private var TAG = "mystore"

    private lateinit var citiesListAdapter: CitiesListAdapter
    private lateinit var viewModel: CitiesListViewModel
    
    /**
     * Holds the full parsed list. Items are only appended here and never cleared, so every 200
     * response adds its cities onto those already held.
     */
    private var cityList = ArrayList<CityItem>()

    /**
     * setContentView must run first because the synthetic view references resolve against the
     * inflated layout. setupUI creates the adapter before setupViewModel starts observing, whose
     * success path hands cities to that adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cities_list)
        setupUI()
        goBack()
        setupViewModel()
    }

    private fun setupUI() {

        /**
         * Variables that used inside this method
         **/

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        /**
         * Call the setter methods for generating cities RecyclerView
         **/

        cityRecyclerView.layoutManager = linearLayoutManager
        cityRecyclerView.setHasFixedSize(true)
        // The adapter starts empty, and this activity is passed as the GetSelectedCity callback,
        // so a tapped row reaches getSelectedCity.
        citiesListAdapter = CitiesListAdapter(this, arrayListOf(),this)
        cityRecyclerView.adapter = citiesListAdapter
        // Text changes are routed to onQueryTextChange, which does the filtering.
        home_search_view.setOnQueryTextListener(this)

    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
                this,
                ViewModelFactory(
                        ApiHelper(
                                RetrofitBuilder.getApiService()
                        )
                )
        ).get(CitiesListViewModel::class.java)

        getCitiesList()
    }

    private fun getCitiesList() {

        // Bound to this activity's lifecycle. Null emissions are skipped, and each status updates
        // the loading indicator.
        viewModel.citiesList.observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        loading.visibility = View.GONE
                        if (resource.data != null) {
                            // On a 400, the error body is read as a JSON object and its message
                            // field is shown as a toast.
                            if (resource.data.code() == 400) {
                                val errorObject =
                                        JSONObject(resource.data.errorBody()?.string()).getString(
                                                "message"
                                        )
                                showShortToast(this, "" + errorObject)
                            }
                        }
                        if (resource.data != null) {
                            if (resource.data.code() == 200) {


        // Expects a JSON array whose first element holds config.ksa_cities, an object mapping city
        // codes to display names.
        val data = JSONArray(
                resource.data.body()?.string()).getJSONObject(0).getJSONObject("config").getJSONObject("ksa_cities")
            // Each key becomes an item's code and its string value the display text; for example,
            // key "C1" with value "Alpha" yields a CityItem with code "C1" and value "Alpha".
            val iterator = data.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                try {
                    val value = data[key] as String
                    val item = CityItem()
                    item.code = key
                    item.value = value
                    cityList.add(item)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // The adapter is only filled when at least one city was parsed; otherwise the list
            // stays empty.
            if(cityList.isNotEmpty()){
                showCitiesList()
            }
               }
                        }
                    }
                    Status.ERROR -> {
                        loading.visibility = View.GONE
                        // Any error status shows the same generic message, whatever the cause.
                        showShortToast(this, ErrorHandler.SOMETHING_WRONG)
                    }
                    Status.LOADING -> {
                        loading.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun showCitiesList() {
        // Hands the full list to the adapter and redraws every row.
        citiesListAdapter.addCities(cityList)
        citiesListAdapter.notifyDataSetChanged()
    }

    private fun goBack() {

        // Leaving by the toolbar finishes without calling setResult, so the caller gets the
        // default cancelled result.
        toolbar.setNavigationOnClickListener {
            finish()
        }

        close_icon.setOnClickListener {
            // Setting an empty query fires onQueryTextChange with blank text, which hides the
            // close icon and restores the full list; the empty-results view is also hidden here.
            home_search_view.setQuery("", true)
            empty_search_view.visibility = View.GONE
            citiesListAdapter.addCities(cityList)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submission to the SearchView's default handling; filtering
        // happens only as the text changes.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Null, empty or whitespace-only text restores the full list.
        if (newText.isNullOrBlank()) {
            close_icon.visibility = View.GONE
            if (cityList.isNotEmpty()) {
                citiesListAdapter.addCities(cityList)
            }
        } else {
            close_icon.visibility = View.VISIBLE

            val filteredCityList = ArrayList<CityItem>()
            for (city in cityList) {
                // Case-insensitive substring match on the display value; for example, "lp" matches
                // "Alpha". The non-null assertion holds for items built from the parsed response,
                // since each gets a string value.
                if (city.value!!.contains(newText, true)) {
                    filteredCityList.add(city)
                }
            }

            // When nothing matches, the empty view is shown but the adapter keeps whatever rows it
            // last displayed.
            if (filteredCityList.isNullOrEmpty()) {
                empty_search_view.visibility = View.VISIBLE
            } else {
                empty_search_view.visibility = View.GONE
                citiesListAdapter.addCities(filteredCityList)
            }
        }
        // Returning true marks the change as handled by this listener.
        return true
    }

    /**
     * Each call starts a fresh observation of a new request. A 400 toasts the server message, and
     * only a 200 stores the choice and closes the screen.
     */
    private fun cityChangeAPIGuest(quoteId: String, city: String, selectedCityText:String) {

        viewModel.cityChangeAPIGuest(quoteId, city).observe(
                this,
                Observer {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                loading.visibility = View.GONE
                                if (resource.data != null) {
                                    if (resource.data.code() == 400) {
                                        val errorObject =
                                                JSONObject(resource.data.errorBody()?.string()).getString(
                                                        "message"
                                                )
                                        showShortToast(this, "" + errorObject)
                                    }
                                }
                                if (resource.data != null) {
                                    if (resource.data.code() == 200) {
                                        // The city code and its display text are saved only after
                                        // the server confirms with a 200, so stored state always
                                        // reflects an accepted change.
                                        SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue =
                                                city

                                        SharedPrefrenceManager.getSharedPrefInstance().selectedCityValueText =
                                            selectedCityText

                                        // setResult must precede finish for the caller to receive
                                        // RESULT_OK.
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    }
                                }
                            }
                            Status.ERROR -> {
                                loading.visibility = View.GONE
                                showShortToast(this, ErrorHandler.SOMETHING_WRONG)
                            }
                            Status.LOADING -> {
                                loading.visibility = View.VISIBLE
                            }
                        }
                    }
                }
        )
    }

    /**
     * Follows the same response handling as the guest path, but identifies the user by access
     * token instead of cart ID.
     */
    private fun cityChangeAPICustomer(token: String, city: String, selectedCityText: String) {

        viewModel.cityChangeAPICustomer(token, city).observe(
                this,
                Observer {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                loading.visibility = View.GONE
                                if (resource.data != null) {
                                    if (resource.data.code() == 400) {
                                        val errorObject =
                                                JSONObject(resource.data.errorBody()?.string()).getString(
                                                        "message"
                                                )
                                        showShortToast(this, "" + errorObject)
                                    }
                                }
                                if (resource.data != null) {
                                    if (resource.data.code() == 200) {
                                        SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue =
                                                city

                                        SharedPrefrenceManager.getSharedPrefInstance().selectedCityValueText =
                                            selectedCityText
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    }
                                }
                            }
                            Status.ERROR -> {
                                loading.visibility = View.GONE
                                showShortToast(this, ErrorHandler.SOMETHING_WRONG)
                            }
                            Status.LOADING -> {
                                loading.visibility = View.VISIBLE
                            }
                        }
                    }
                }
        )
    }

    override fun getSelectedCity(selectedCity: String, selectedCityText: String) {

        // A true isCustomer flag selects the customer request; any other value falls through to
        // the guest request.
        when (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {

            true -> {
                // Requires a stored customer access token, which is sent with a "bearer " prefix.
                cityChangeAPICustomer(
                        "bearer ${SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken!!}",
                        selectedCity,
                        selectedCityText
                )

            }

            else -> {

                // A guest is identified by the stored guest cart ID rather than a token.
                cityChangeAPIGuest(
                    SharedPrefrenceManager.getSharedPrefInstance().guestCartID,
                    selectedCity,
                    selectedCityText
                )
            }

        }

    }
}
