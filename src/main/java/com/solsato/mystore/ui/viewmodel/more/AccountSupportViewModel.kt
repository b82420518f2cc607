/*
 * Loads the settings menu and creates a guest cart id for the account and support screen. Each
 * call is a LiveData that starts its request on the IO dispatcher once observed.
 */
package com.solsato.mystore.ui.viewmodel.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.settingsAPI.SettingMenuClass
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

class AccountSupportViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * The parsed SettingMenuClass sits in the Response body. Success is emitted for any returned
     * Response, so an error status has to be caught through isSuccessful by the observer.
     */
    fun getSettingsAPI(): LiveData<Resource<Response<SettingMenuClass>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getSettingsAPI()))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Same call as HomeActivityViewModel.createGuestCartId. Each returned LiveData sends its own
     * request.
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
