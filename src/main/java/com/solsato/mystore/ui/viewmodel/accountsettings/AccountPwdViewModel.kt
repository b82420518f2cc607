/*
 * Runs a password update through MainRepository and exposes it as LiveData that emits loading,
 * then either success wrapping the Retrofit response or an error carrying the exception message.
 */
package com.solsato.mystore.ui.viewmodel.accountsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import java.util.HashMap

class AccountPwdViewModel(
    private val mainRepository: MainRepository,
) : ViewModel() {


    fun updateUserPassword(
        token: String,
        pwdQuery: HashMap<String, String>
    ): LiveData<Resource<Response<Boolean>>> {
        // The block runs on the IO dispatcher once the LiveData gains an active observer; any
        // returned Response counts as success whatever its HTTP status.
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val response: Response<Boolean> = mainRepository.updatePassword(token, pwdQuery)
                emit(Resource.success(data = response))
            } catch (exception: Exception) {
                exception.printStackTrace()
                // A null exception message becomes "Error Occurred!".
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))

            }
        }
    }


}
