/*
 * Reads a customer's wallet balance, the paged and filtered transaction lists and the filter
 * choices, and asks for and makes withdrawals. Every call goes through MainRepository on the IO
 * dispatcher in a new LiveData that emits loading, then success with the Response or error with
 * the exception message. The page and size fields survive configuration changes with the
 * ViewModel. No method here reads them, so the caller copies them into filterQuery.
 */
package com.solsato.mystore.ui.viewmodel.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.walletAPI.WalletBalance
import com.solsato.mystore.network.model.walletAPI.WalletFilterResponse
import com.solsato.mystore.network.model.walletAPI.WalletListResponse
import com.solsato.mystore.network.model.walletAPI.WalletWDAmountRequest
import com.solsato.mystore.network.model.walletAPI.WalletWDResponse
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import java.util.HashMap

class WalletViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Pages of the refunds and requests lists, read by the screen when it builds current_page.
     */
    var pageNoRefund = 1
    var pageNoRequest = 1
    /**
     * Defaults to 10. Like the page numbers, it is used only by the caller, never by a method of
     * this class.
     */
    var size = 10

    fun getWalletBalanceAPI(token: String): LiveData<Resource<Response<WalletBalance>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getWalletBalance(token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * filterQuery goes to the repository exactly as the caller built it. The page, the size and
     * any filter must already be in it, because this method adds nothing.
     */
    fun getWalletListAPI(token: String, filterQuery: HashMap<String, String>): LiveData<Resource<Response<WalletListResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getWalletList(token, filterQuery)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The filter options are loaded fresh on each call. Nothing here stores them for later use in
     * filterQuery.
     */
    fun getWalletFilters(token: String): LiveData<Resource<Response<WalletFilterResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getWalletFilters(token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Asks only for the amount that can be withdrawn; walletWithDraw makes the withdrawal.
     */
    fun getWalletWithdrawAmount(token: String, walletWDAmountRequest: WalletWDAmountRequest): LiveData<Resource<Response<WalletWDResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getWalletWithdrawAmount(token, walletWDAmountRequest)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Takes the same request type as getWalletWithdrawAmount. The Boolean body is emitted as
     * success whatever the status code, so the observer must check the Response before treating
     * the withdrawal as done.
     */
    fun walletWithDraw(token: String, walletWDAmountRequest: WalletWDAmountRequest): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.walletWithDraw(token, walletWDAmountRequest)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
