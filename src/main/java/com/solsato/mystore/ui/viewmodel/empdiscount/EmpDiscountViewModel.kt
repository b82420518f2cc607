/*
 * Wraps the MainRepository calls for the employee discount for the UI. These cover reading the
 * discount for a city, cancelling it, fetching a tenure list, saving EDS product details and
 * saving a monthly request. Every function builds a new LiveData on the IO dispatcher that emits
 * loading, then either success carrying the Retrofit Response or error carrying the exception
 * message. Tokens, cities and request objects pass to the repository unchecked. The view model
 * keeps no state, so any ordering between these steps is left to the caller.
 */
package com.solsato.mystore.ui.viewmodel.empdiscount

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.checkout.EDSResponse
import com.solsato.mystore.network.model.checkout.TenureRequest
import com.solsato.mystore.network.model.checkout.TenureResponse
import com.solsato.mystore.network.model.checkout.saveEDSProdDeatils
import com.solsato.mystore.network.model.empdiscountmonthly.EmpDiscountMonthlyRequest
import com.solsato.mystore.network.model.empdiscountmonthly.EmpDiscountMonthlyResponse
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

class EmpDiscountViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * The block starts once the returned LiveData gains an active observer, and nothing is cached,
     * so each call to this function sends a new request.
     */
    fun getEmployeeDiscount(token: String, city: String): LiveData<Resource<Response<EDSResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getEmployeeDiscount(token, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The Boolean body comes straight from the repository and is not inspected here, so a false
     * result still emits success and the caller must read the body to learn the outcome.
     */
    fun cancelEmpDiscount(token: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.cancelEmpDiscount(token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getTenure(token: String, city: String, tenureRequest: TenureRequest): LiveData<Resource<Response<List<TenureResponse>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getTenure(token, city, tenureRequest)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun saveEDSProd(token: String, city: String, itemIDs: saveEDSProdDeatils): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.saveEDSProd(token, city, itemIDs)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun saveMonthlyEmpDis(token: String, city: String, empDiscountMonthlyRequest: EmpDiscountMonthlyRequest): LiveData<Resource<Response<List<EmpDiscountMonthlyResponse>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.saveMonthlyEmpDis(token, city, empDiscountMonthlyRequest)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
