/*
 * Wraps the repository's calls that list, add and delete the customer's saved addresses. Each
 * method returns a new LiveData that, once observed, runs its call on the IO dispatcher and emits
 * loading, then success with the Retrofit Response or error with the exception's message. Nothing
 * is cached here.
 */
package com.solsato.mystore.ui.viewmodel.addresslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.address.response.AddressItem
import com.solsato.mystore.network.model.address.response.AddressItemResponse
import com.solsato.mystore.network.model.address.send.AddressSend
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

class AddressListViewModel(private val mainRepository: MainRepository) : ViewModel() {

    fun getAddressList(token: String): LiveData<Resource<Response<AddressItemResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Any HTTP reply becomes success, so a caller must check code() before reading the
            // body.
            emit(Resource.success(data = mainRepository.getCustomerAddressList(token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The reply body is parsed as a list of AddressItem, not as the AddressItemResponse that
     * getAddressList gives.
     */
    fun addAddress(token: String, addressItem: AddressSend): LiveData<Resource<Response<List<AddressItem>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.addAddressCustomer(token, addressItem)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The id comes before the token, in the repository's order.
     */
    fun deleteAddress(addressId: String, token: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The reply body is a Boolean; a failed HTTP code still arrives as success.
            emit(Resource.success(data = mainRepository.deleteAddress(addressId, token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
