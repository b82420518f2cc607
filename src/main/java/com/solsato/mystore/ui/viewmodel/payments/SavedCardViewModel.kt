/*
 * Lists a customer's saved payment cards and deletes one. Each request is made with the customer's
 * token on the IO dispatcher, inside its own LiveData that emits loading, then success or error.
 */
package com.solsato.mystore.ui.viewmodel.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.walletAPI.CardsListResponse
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

class SavedCardViewModel(private val mainRepository: MainRepository) : ViewModel() {

    fun getSavedCardsList(token: String): LiveData<Resource<Response<CardsListResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getSavedCardsList(token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Deleting does not refresh the list, and no list is kept here. The screen has to call
     * getSavedCardsList again to see the change.
     */
    fun deleteCard(token: String, id: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.deleteCard(token, id)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
