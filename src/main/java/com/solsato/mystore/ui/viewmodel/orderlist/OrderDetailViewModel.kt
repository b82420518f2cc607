/*
 * Exposes order-related MainRepository calls to the UI as LiveData: order details for customers
 * and guests, cancel reasons and cancellation, invoice printing, digital PIN resend and item
 * reviews. Each public method builds a fresh liveData block on Dispatchers.IO. That block first
 * emits a loading Resource, then calls one suspending repository method and emits its Retrofit
 * Response as success, or emits an error carrying the exception message. The only shared state is
 * the injected repository, and the calls need no particular order. Each call returns a new
 * LiveData, so calling a method twice sends the request twice.
 */
package com.solsato.mystore.ui.viewmodel.orderlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.checkout.OrderCancelBody
import com.solsato.mystore.network.model.checkout.OrderCancelReasons
import com.solsato.mystore.network.model.ordersAPI.GuestAccessToken
import com.solsato.mystore.network.model.ordersAPI.GuestOrderInfoBody
import com.solsato.mystore.network.model.ordersAPI.GuestOrderInfoResponse
import com.solsato.mystore.network.model.ordersAPI.OrderDetailsResponse
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import com.solsato.mystore.network.model.takamol.CommonRatingBuilder
import com.solsato.mystore.network.model.takamol.CommonResponse

class OrderDetailViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * The block runs only once the returned LiveData gains an active observer; until something
     * observes it, no request is made.
     */
    fun getOrderDetail(token: String, orderId: String): LiveData<Resource<Response<OrderDetailsResponse>>> = liveData(Dispatchers.IO) {
        // Loading carries no data, so the observer can show progress before the repository call
        // returns.
        emit(Resource.loading(null))
        try {
            // Success only means no exception escaped the repository call; the wrapped Response
            // may still hold a non-2xx status and a null body, so observers must check it.
            emit(Resource.success(mainRepository.getOrderDetail(token, orderId)))
        } catch (exception: Exception) {
            // When the exception has a null message, the fixed fallback text is used, so an error
            // Resource always carries a non-null message.
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Takes no token or order id, unlike the customer-specific calls in this class.
     */
    fun getOrderCancelReasonsList(): LiveData<Resource<Response<OrderCancelReasons>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.getOrderCancelReasonsList()))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Customer cancellation is keyed by the auth token; guestCancelOrder below sends the same kind
     * of body keyed by a quote id instead.
     */
    fun customerCancelOrder(token: String, cancelBody: OrderCancelBody): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.customerCancelOrder(token, cancelBody)))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    fun guestCancelOrder(quoteId: String, cancelBody: OrderCancelBody): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.guestCancelOrder(quoteId, cancelBody)))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Guest counterpart of getOrderDetail: the caller is identified by quoteId rather than by a
     * token.
     */
    fun getGuestOrderDetail(quoteId: String, orderId: String): LiveData<Resource<Response<OrderDetailsResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.getGuestOrderDetail(quoteId, orderId)))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Sends the whole guestIfo body and returns a GuestOrderInfoResponse rather than an
     * OrderDetailsResponse.
     */
    fun guestOrderDetails(guestIfo: GuestOrderInfoBody): LiveData<Resource<Response<GuestOrderInfoResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.guestOrderDetails(guestIfo)))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The invoice comes back as a String body; the token and orderId pair mirrors getOrderDetail.
     */
    fun getCustomerPrintInvoice(token: String, orderId: String): LiveData<Resource<Response<String>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.getCustomerPrintInvoice(token, orderId)))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Guests pass one GuestAccessToken object where customers pass a token plus an order id.
     */
    fun getGuestPrintInvoice(token: GuestAccessToken): LiveData<Resource<Response<String>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.getGuestPrintInvoice(token)))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Forwards the sku together with the token and order id unchanged; the result is a Boolean
     * Response, like the cancellation calls.
     */
    fun customerResendDigitalPin(token: String, orderId: String, sku: String): LiveData<Resource<Response<Boolean>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(
                    Resource.success(
                        mainRepository.customerResendDigitalPin(
                            token,
                            orderId,
                            sku
                        )
                    )
                )
            } catch (exception: Exception) {
                emit(Resource.error(null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * A customer's rating (and comment) of an ordered item, on the newer gateway.
     */
    fun addReview(commonRatingBuilder: CommonRatingBuilder): LiveData<Resource<Response<CommonResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            // Follows the same loading, success and error sequence as the other calls; the outcome
            // of the review is read from the CommonResponse inside the Response.
            emit(Resource.success(mainRepository.addReview(commonRatingBuilder)))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

}
