/*
 * Wraps the repository's sign-in calls: password login, social login, the newer gateway's
 * one-time-code login and password reset, plus cart creation, cart merge and the profile fetch.
 * Each method returns a fresh LiveData that, once observed, runs its call on the IO dispatcher and
 * emits loading, then a result. The view model keeps nothing between calls, so a caller passes
 * values such as the token from one call to the next itself. Only loginWithOTP builds its result
 * through gatewayResource; the others wrap the Response in success directly.
 */
package com.solsato.mystore.ui.viewmodel.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.authnetication.UserLoginInput
import com.solsato.mystore.network.model.authnetication.UserRegisterBody
import com.solsato.mystore.network.model.cartAPI.CartMerger
import com.solsato.mystore.network.model.mergeAPI.MergeCartAPIResponse
import com.solsato.mystore.network.model.profile.UserProfileResponse
import com.solsato.mystore.network.model.registerAPI.UserTokenResponse
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.gatewayResource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import com.solsato.mystore.network.model.authnetication.OtpLoginTakamolBuilder
import com.solsato.mystore.network.model.takamol.Register.GenerateOTP
import com.solsato.mystore.network.model.takamol.ForgetPassword.ForgetPasswordRequestBuilder
import com.solsato.mystore.network.model.takamol.CommonResponse

class LoginViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * The body of a successful reply is the customer's access token as a plain string.
     */
    fun loginAPI(userCred: UserLoginInput): LiveData<Resource<Response<String>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Any HTTP reply, a rejected login too, arrives as success; only a thrown exception
            // leads to error.
            emit(Resource.success(data = mainRepository.login(userCred)))
        } catch (exception: Exception) {
            // A null exception message becomes "Error Occurred!", so error always carries text.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Makes the same repository call as CheckOutViewModel.createCustomerCartID, with a string
     * body.
     */
    fun createCustomerCart(token: String, city: String): LiveData<Resource<Response<String>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.createCustomerCart(token, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Moves the guest cart named in cartMerger into the signed-in customer's cart.
     */
    fun mergeGuestAndCustomerCart(token: String, city: String, cartMerger: CartMerger): LiveData<Resource<Response<MergeCartAPIResponse>>> = liveData(Dispatchers.IO) {
        // Token, city and merge body go to the repository in that order.
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.mergeGuestAndCustomerCart(token, city, cartMerger)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Makes the same call and gives the same type as PersonalInfoViewModel.getUserProfile.
     */
    fun getUserProfile(token: String): LiveData<Resource<Response<UserProfileResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getUserProfile(token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Matches RegisterViewModel.socialLogin; the token and body go to the repository unchanged.
     */
    fun socialLogin(token: String, body: UserRegisterBody): LiveData<Resource<Response<UserTokenResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.socialLogin(token, body)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The newer gateway's sign-in: a one-time code sent to the mobile number or e-mail, then the
     * code exchanged for the customer's tokens.
     */
    fun generateOTPTakamol(generateOTP: GenerateOTP): LiveData<Resource<Response<CommonResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The reply is wrapped in success directly, whatever its code, unlike loginWithOTP
            // below.
            emit(Resource.success(data = mainRepository.generateOTPTakamol(generateOTP)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun loginWithOTP(otpLoginTakamolBuilder: OtpLoginTakamolBuilder): LiveData<Resource<Response<CommonResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Here alone the Response goes through gatewayResource instead of Resource.success, so
            // the status an observer sees is the one that helper returns.
            emit(gatewayResource(mainRepository.loginWithOTP(otpLoginTakamolBuilder)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /** The newer gateway's password reset for the account with the builder's e-mail. */
    fun forgetPassword(forgetPasswordRequestBuilder: ForgetPasswordRequestBuilder): LiveData<Resource<Response<CommonResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Wrapped in success for any HTTP code; the caller reads code() and the CommonResponse
            // body.
            emit(Resource.success(data = mainRepository.forgetPassword(forgetPasswordRequestBuilder)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
