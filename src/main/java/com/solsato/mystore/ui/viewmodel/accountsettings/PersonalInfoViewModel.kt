/*
 * Wraps the repository's profile read and update and its resend and verify calls for one-time
 * codes. Each method returns a fresh LiveData. Once that LiveData is observed, it runs the call on
 * the IO dispatcher and emits loading, then either success holding the Retrofit Response or error
 * with the exception's message. The view model keeps no state, so every returned LiveData that is
 * observed makes its own request.
 */
package com.solsato.mystore.ui.viewmodel.accountsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.profile.OtpResponse
import com.solsato.mystore.network.model.profile.UserProfileResponse
import com.solsato.mystore.network.model.profile.UserProfileUpdate
import com.solsato.mystore.network.model.profile.VerifyOtpBody
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

class PersonalInfoViewModel(private val mainRepository: MainRepository) : ViewModel() {

    fun getUserProfile(token: String): LiveData<Resource<Response<UserProfileResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Any HTTP reply, failed ones too, is wrapped as success; only a thrown exception
            // reaches the catch, so callers must check code() themselves.
            emit(Resource.success(data = mainRepository.getUserProfile(token)))
        } catch (exception: Exception) {
            // A null exception message falls back to "Error Occurred!", and data stays null on
            // error.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The reply is parsed as the same UserProfileResponse type that getUserProfile returns.
     */
    fun updateUserProfile(token: String, updatedInfo: UserProfileUpdate): LiveData<Resource<Response<UserProfileResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.updateUserProfile(token, updatedInfo)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Only the token is passed on; the reply has the same OtpResponse type as the verify call
     * below.
     */
    fun resendOTPCustomerCOD(token: String): LiveData<Resource<Response<OtpResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.resendOTPCustomerCOD(token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Takes the same VerifyOtpBody type that CheckOutViewModel's code checks take.
     */
    fun verifyOtpcustumor(token: String, otpBody: VerifyOtpBody): LiveData<Resource<Response<OtpResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.verifyOtpcustumor(token, otpBody)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
