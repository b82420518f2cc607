/*
 * Creates a cart for a signed-in customer in the chosen city and reports it through a LiveData
 * that emits loading, then success or error.
 */
package com.solsato.mystore.ui.viewmodel.productdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

class CartViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * The new cart's id comes back as the String body. Each call sends a new request.
     */
    fun createCustomerCart(token: String, city: String): LiveData<Resource<Response<String>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.createCustomerCart(token, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
