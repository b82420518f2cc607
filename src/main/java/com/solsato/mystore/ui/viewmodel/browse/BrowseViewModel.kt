/*
 * Wraps the settings, product detail, guest SKU and wishlist calls used on the browse screen. Each
 * returns a new LiveData that, once observed, runs its call on the IO dispatcher and emits
 * loading, then success with the Retrofit Response or error with the exception's message. Apart
 * from these calls, it holds only a page number, which setPageNo overwrites.
 */
package com.solsato.mystore.ui.viewmodel.browse

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.settingsAPI.SettingMenuClass
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

class BrowseViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Paging state of the browse list. It is kept private so that setPageNo below does not clash
     * with a generated setter.
     */
    private var pageNo = 1

    fun getSettingsAPI(): LiveData<Resource<Response<SettingMenuClass>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Takes no token or city; the reply parses as SettingMenuClass.
            emit(Resource.success(data = mainRepository.getSettingsAPI()))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getProductDetail(quoteId: String, city: String): LiveData<Resource<Response<List<ProductDetailsResponse>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The reply body is a list of ProductDetailsResponse, the same type the product tabs
            // read the first element of.
            emit(Resource.success(data = mainRepository.getProductDetail(quoteId, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getGuestSkuValue(getProductSkuPojo: GetProductSkuPojo): LiveData<Resource<Response<String>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The reply body is a plain string, and a failed code still comes through as success.
            emit(Resource.success(data = mainRepository.getGuestSkuValue(getProductSkuPojo)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun addToCustomerWishList(token: String, sku: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // These wishlist calls take a sku, while CheckOutViewModel's take a product id.
            emit(Resource.success(data = mainRepository.addToCustomerWishList(token, sku)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun removeFromCustomerWishList(token: String, sku: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Same key and reply type as the add call above: token, sku and a Boolean body.
            emit(Resource.success(data = mainRepository.removeFromCustomerWishList(token, sku)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Only replaces the stored value; no request is made here.
     */
    fun setPageNo(pageNo: Int) {
        this.pageNo = pageNo
    }
}
