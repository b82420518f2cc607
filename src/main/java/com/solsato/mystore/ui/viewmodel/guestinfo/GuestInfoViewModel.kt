/*
 * Runs the guest checkout's network calls through MainRepository: saving the guest's details on a
 * cart, and sending and verifying a one-time code. Each method returns a new LiveData. Its block
 * runs on the IO dispatcher once the LiveData is observed. It emits loading first, then either
 * success holding the raw Response or error holding the exception's message, with a fixed text
 * when that message is null.
 */
package com.solsato.mystore.ui.viewmodel.guestinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.guestotp.GuestOtpRequest
import com.solsato.mystore.network.model.profile.GuestUserInfo
import com.solsato.mystore.network.model.profile.OtpResponse
import com.solsato.mystore.network.model.profile.VerifyOtpBody
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

class GuestInfoViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * The guest's details are attached to the cart named by cartID. Success wraps whatever
     * Response comes back, without checking its status code, so the observer must check
     * isSuccessful.
     */
    fun saveGuestUserInfo(cartID: String, guestUserInfo: GuestUserInfo): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.saveGuestUserInfo(cartID, guestUserInfo)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun sendOTPForGuest(guestOtpRequest: GuestOtpRequest): LiveData<Resource<Response<OtpResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.sendOTPForGuest(guestOtpRequest)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The emitted Response is not checked here. An HTTP error status still arrives as success, and
     * the observer has to read the status or the OtpResponse body.
     */
    fun verifyOTP(otpBody: VerifyOtpBody): LiveData<Resource<Response<OtpResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.verifyOtp(otpBody)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
