/*
 * Reads the customer's return and refund data. The replacement list and one request's details are
 * both fetched with a token. The newer gateway's return list takes no token here. Each method
 * creates a LiveData that runs its request on the IO dispatcher once observed and emits loading,
 * then success with the Response or error with a message. Success wraps any returned Response, so
 * the observer must still check its status.
 */
package com.solsato.mystore.ui.viewmodel.orderlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.refund.ReturnAndRefundItemDetailsResponse
import com.solsato.mystore.network.model.refund.ReturnsListResponse
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import com.solsato.mystore.network.model.takamol.CommonReturnResponse

class ReturnRefundDetailViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * The list comes back as a ReturnsListResponse. getReturnMasterList uses CommonReturnResponse
     * instead.
     */
    fun getCustomerReplacementList(token: String): LiveData<Resource<Response<ReturnsListResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getCustomerReplacementList(token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * One return request, looked up by its id.
     */
    fun getReturnAndRefundDetails(token: String, id: String): LiveData<Resource<Response<ReturnAndRefundItemDetailsResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getReturnAndRefundDetails(token, id)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The customer's returns on the newer gateway, grouped by order.
     */
    fun getReturnMasterList(): LiveData<Resource<Response<CommonReturnResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getReturnMasterList()))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
