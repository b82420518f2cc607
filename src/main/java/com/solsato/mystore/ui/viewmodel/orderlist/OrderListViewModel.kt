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

class OrderListViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Page of the order list that the next request asks for.
     */
    var pageNo = 1

    fun getCustomerOrderList(token: String, paginationQuery: HashMap<String, String>): LiveData<Resource<Response<OrderListResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getCustomerOrderList(token, paginationQuery)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
