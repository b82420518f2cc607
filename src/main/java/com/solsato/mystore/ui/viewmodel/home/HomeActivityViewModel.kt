/*
 * Backs the home screen's two calls, the city list and a new guest cart id. Each is a LiveData
 * whose request runs on the IO dispatcher once observed and emits loading, then success or error.
 */
package com.solsato.mystore.ui.viewmodel.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody
import retrofit2.Response

class HomeActivityViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Same request as CitiesListViewModel.getCitiesList(). Each call builds its own LiveData and
     * sends its own request.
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
     * The new id arrives as the String body of the Response. Observing a second returned LiveData
     * sends a second request.
     */
    fun createGuestCartId(): LiveData<Resource<Response<String>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.createGuestCartId()))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
