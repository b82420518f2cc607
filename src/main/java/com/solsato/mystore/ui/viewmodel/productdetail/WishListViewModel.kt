/*
 * Adds and removes a product, named by sku, on a signed-in customer's wish list through
 * MainRepository. Each call emits loading, then success with the Response or error with a message.
 */
package com.solsato.mystore.ui.viewmodel.productdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

class WishListViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Same call as RelatedProductViewModel.addToCustomerWishList. Success wraps any returned
     * Response.
     */
    fun addToCustomerWishList(token: String, sku: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.addToCustomerWishList(token, sku)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Each removal builds a new LiveData. Nothing here remembers which items are listed.
     */
    fun removeFromCustomerWishList(token: String, sku: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.removeFromCustomerWishList(token, sku)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
