/*
 * Fetches the geofencing data for the map and checks a guest cart against a city picked there,
 * both through MainRepository on the IO dispatcher. Each method returns a new LiveData that emits
 * loading, then success with the Response or error with the exception message.
 */
package com.solsato.mystore.ui.viewmodel.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.cityChangeAPI.CityValidationSuccessResponse
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody
import retrofit2.Response

class MapViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * The body is raw JSON that can be read only once.
     */
    fun getGeoFencingAPI(): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getGeoFencingAPI()))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Only the guest cart check exists in this class. The customer check is
     * CitiesListViewModel.cityChangeAPICustomer.
     */
    fun validateGuestCartWithNewCity(quoteId: String, city: String): LiveData<Resource<Response<CityValidationSuccessResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.validateGuestCartWithNewCity(quoteId, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
