/*
 * Exposes several CMS page fetches to the UI. Each function wraps one MainRepository call in a new
 * LiveData built with liveData on the IO dispatcher. When an observer becomes active, the block
 * emits a loading Resource, awaits the repository, then emits either success holding the raw
 * Retrofit Response or error holding the exception message. The functions share no state, so they
 * may be called in any order, and each call starts its own request instead of reusing an earlier
 * result.
 */
package com.solsato.mystore.ui.viewmodel.cmscontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.quicklinksAPI.AboutResponse
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

/**
 * Each method fetches one CMS page; the body carries the page's HTML content.
 */
class CMSContentViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Same flow as every function here: loading, then success with the repository's Response, or
     * error if the call throws. A non-2xx HTTP reply still arrives as a Retrofit Response and so
     * emits success, which means the observer must check the Response itself.
     */
    fun getAboutUsAPI(): LiveData<Resource<Response<AboutResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getAboutUS()))
        } catch (exception: Exception) {
            // An exception with no message, such as an IOException built without one, falls back
            // to the fixed text, so the error state never carries a null message.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getTerms(): LiveData<Resource<Response<AboutResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getTerms()))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getPrivacy(): LiveData<Resource<Response<AboutResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getPrivacy()))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getWarranty(): LiveData<Resource<Response<AboutResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getWarranty()))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getReturnExchange(): LiveData<Resource<Response<AboutResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getReturnExchange()))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getStepsToRecharge(): LiveData<Resource<Response<AboutResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getStepsToRecharge()))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getFAQS(): LiveData<Resource<Response<AboutResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getFAQS()))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
