/*
 * Loads a customer's orders page by page and drives the returns flow: checking a reason and its
 * disclaimer, placing a return with photos, reading one returned item, adding photos to it, and
 * cancelling it. Every call goes to MainRepository on the IO dispatcher inside a new LiveData.
 * That LiveData emits loading first, then success holding the Response or error holding the
 * exception's message. pageNo is the only state kept between calls, and no method here reads it,
 * so the caller must copy it into paginationQuery.
 */
package com.solsato.mystore.ui.viewmodel.orderlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.ordersAPI.OrderListResponse
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import java.util.HashMap
import com.solsato.mystore.network.model.CommonDisclaimerResponse
import com.solsato.mystore.network.model.ReasonDisclaimerCheck
import com.solsato.mystore.network.model.ReturnReasonCheck
import com.solsato.mystore.network.model.takamol.CommonResponse
import com.solsato.mystore.network.model.takamol.Return.ReturnResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

class OrderListViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Page of the order list that the next request asks for.
     */
    var pageNo = 1

    /**
     * paginationQuery goes to the repository unchanged, and this method adds nothing to it. The
     * page number and any other paging keys must already be in the map.
     */
    fun getCustomerOrderList(token: String, paginationQuery: HashMap<String, String>): LiveData<Resource<Response<OrderListResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getCustomerOrderList(token, paginationQuery)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The returns of the newer gateway: the checks of a chosen reason and its disclaimer, placing
     * a return with its photos, one returned item, new photos for it, and cancelling it.
     */
    fun checkForValidation(returnReasonCheck: ReturnReasonCheck): LiveData<Resource<Response<CommonResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.checkForValidation(returnReasonCheck)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * A null disclaimerCheck is accepted and passed on unchanged, with no check here.
     */
    fun checkForDisclaimer(disclaimerCheck: ReasonDisclaimerCheck?): LiveData<Resource<Response<CommonDisclaimerResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.checkForDisclaimer(disclaimerCheck)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * files holds the photo parts and returnRequest holds the rest of the return as a ready
     * RequestBody. Both are built by the caller and passed on together unchanged.
     */
    fun returnsPlaceOrder(files: List<MultipartBody.Part>, returnRequest: RequestBody): LiveData<Resource<Response<CommonResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.returnsPlaceOrder(files, returnRequest)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * returnItemUuid picks the returned item. A null id is passed on without a check here.
     */
    fun getEditMasterDetails(returnItemUuid: String?): LiveData<Resource<Response<ReturnResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getEditMasterDetails(returnItemUuid)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Sends new photos for an existing returned item. It takes the same nullable id as
     * getEditMasterDetails.
     */
    fun returnsEditPlaceOrder(files: List<MultipartBody.Part>, returnItemUuid: String?): LiveData<Resource<Response<CommonResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.returnsEditPlaceOrder(files, returnItemUuid)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Unlike the two edit calls, cancelling requires a non-null id.
     */
    fun cancelReturn(returnItemUuid: String): LiveData<Resource<Response<CommonResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.cancelReturn(returnItemUuid)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
