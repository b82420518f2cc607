/*
 * Wraps the repository's sign-up and social sign-in calls. Each returns a fresh LiveData that,
 * once observed, runs on the IO dispatcher and emits loading, then success with the Retrofit
 * Response or error with the exception's message.
 */
package com.solsato.mystore.ui.viewmodel.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.authnetication.UserRegisterBody
import com.solsato.mystore.network.model.authnetication.UserRegisterInput
import com.solsato.mystore.network.model.registerAPI.UserTokenResponse
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

class RegisterViewModel(private val mainRepository: MainRepository) : ViewModel() {

    fun registerAPI(data: UserRegisterInput): LiveData<Resource<Response<UserTokenResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // A registration refused by the server still comes out as success; the caller must
            // check code().
            emit(Resource.success(data = mainRepository.registerUser(data)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun socialLogin(token: String, body: UserRegisterBody): LiveData<Resource<Response<UserTokenResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Makes the same repository call and gives the same type as
            // LoginViewModel.socialLogin.
            emit(Resource.success(data = mainRepository.socialLogin(token, body)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
