/*
 * Loads the list of cities and checks whether a guest or a customer cart can move to a newly
 * chosen city. citiesList holds the LiveData created at construction, and its request runs once it
 * is first observed. Every other call builds a new LiveData and sends its own request. Each one
 * emits loading, then success with the Response or error with a message. City lists come back as
 * an unparsed OkHttp ResponseBody, which can be read only once and must be parsed by the observer.
 */
package com.solsato.mystore.ui.viewmodel.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.cityChangeAPI.CityValidationSuccessResponse
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody
import retrofit2.Response

class CitiesListViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * One request made when the view model is created and kept across configuration changes. Its
     * getter is renamed on the JVM only, so it does not clash with getCitiesList() below.
     */
    @get:JvmName("citiesListLiveData")
    val citiesList: LiveData<Resource<Response<ResponseBody>>> = getCitiesList()

    /**
     * The citiesList initializer calls this overload. Calling it again from a screen starts
     * another request instead of reusing that LiveData.
     */
    fun getCitiesList(): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getCitiesList()))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Works like the overload without arguments, but the repository is given lang. citiesList
     * never uses this overload, so a screen that needs a language must observe the returned
     * LiveData itself.
     */
    fun getCitiesList(lang: String): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getCitiesList(lang)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The guest cart is identified by quoteId; the server answers whether it can ship to city.
     */
    fun cityChangeAPIGuest(quoteId: String, city: String): LiveData<Resource<Response<CityValidationSuccessResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.validateGuestCartWithNewCity(quoteId, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The customer's cart is found from token rather than from a quote id. Apart from that, the
     * flow matches cityChangeAPIGuest.
     */
    fun cityChangeAPICustomer(token: String, city: String): LiveData<Resource<Response<CityValidationSuccessResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.validateCustomerCartWithNewCity(token, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
