/*
 * Wraps every repository call of the checkout flow: cart lists, checkout details, city and
 * location checks, shipping, totals, promo codes, one-time codes, payment confirmation, order
 * placement and status, cart ids, payment tokens, saved cards, wishlist and cart item edits. Most
 * steps come as a pair: a customer method keyed by a token and a guest method keyed by a quote id.
 * The two mostly differ only in that key and in which repository call they reach. The view model
 * keeps no state and caches nothing, so each observed LiveData means one more request, and the
 * order of the steps is left to the screens.
 */
package com.solsato.mystore.ui.viewmodel.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.cart.CartResponseItem
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.PlaceOrderResponse
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.checkout.CheckoutDetailsResponse
import com.solsato.mystore.network.model.checkout.ConfirmPaymentStatusRequest
import com.solsato.mystore.network.model.checkout.ConfirmPaymentStatusResponse
import com.solsato.mystore.network.model.checkout.DeliveryTimeRequest
import com.solsato.mystore.network.model.checkout.DiscountClass
import com.solsato.mystore.network.model.checkout.PaymentCartMineOrderReq
import com.solsato.mystore.network.model.checkout.PaymentDetailsConfirmRequest
import com.solsato.mystore.network.model.checkout.ShippingInformation
import com.solsato.mystore.network.model.checkout.ShippingInformationResponse
import com.solsato.mystore.network.model.cityChangeAPI.CityValidationSuccessResponse
import com.solsato.mystore.network.model.ordersAPI.TotalInformationBody
import com.solsato.mystore.network.model.ordersAPI.TotalsInformation
import com.solsato.mystore.network.model.payfort.PayFortData
import com.solsato.mystore.network.model.payfort.RequestTokenBody
import com.solsato.mystore.network.model.profile.OtpResponse
import com.solsato.mystore.network.model.profile.VerifyOtpBody
import com.solsato.mystore.network.model.qitaf.QitafTemplate
import com.solsato.mystore.network.model.quickrecharge.QuickRechargeDetails
import com.solsato.mystore.network.model.walletAPI.CardsListResponse
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import com.solsato.mystore.network.model.walletAPI.TakamolCardListResponse

/**
 * Every method returns a new LiveData that emits loading, then success with the Retrofit
 * Response (whatever its HTTP code) or error with the exception's message.
 */
class CheckOutViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Guest calls below take the quoteId where customer calls take the token.
     */
    fun getCustomerCartListAPI(token: String, city: String): LiveData<Resource<Response<List<CartResponseItem>>>> = liveData(Dispatchers.IO) {
        // Loading goes out before any IO work, so the screen can show progress; emit hands each
        // value to the main thread.
        emit(Resource.loading(data = null))
        try {
            // Runs on Dispatchers.IO inside the liveData block, which starts only when the
            // LiveData gains an active observer; if it loses its observers long enough before the
            // call ends, the block is cancelled and runs again on the next active observer.
            emit(Resource.success(data = mainRepository.getCustomerCartAPI(token, city)))
        } catch (exception: Exception) {
            // A null exception message becomes "Error Occurred!", so error always carries text,
            // and its data is null.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getGuestCartListAPI(quoteId: String, city: String): LiveData<Resource<Response<List<CartResponseItem>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Gives the same list type as the customer call, so one cart screen can render either.
            emit(Resource.success(data = mainRepository.getGuestCart(quoteId, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Takes only the token, with no city, unlike the cart list calls above.
     */
    fun getCustomerCheckoutDetails(token: String): LiveData<Resource<Response<CheckoutDetailsResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.customerCheckoutDetails(token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getGuestCheckoutDetails(quoteId: String): LiveData<Resource<Response<CheckoutDetailsResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The quote id alone keys the guest details; the reply has the same type as the
            // customer call.
            emit(Resource.success(data = mainRepository.guestCheckoutDetails(quoteId)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Checks the cart against the city and the location of the chosen address.
     */
    fun validateCustomerCartWithNewCity(token: String, city: String, latitude: String, longitude: String): LiveData<Resource<Response<CityValidationSuccessResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // This method's name lacks LatLong, yet it reaches the repository's
            // validateCustomerCartWithNewCityLatLong. The coordinates go on as strings unchanged,
            // so their format is up to the caller.
            emit(Resource.success(data = mainRepository.validateCustomerCartWithNewCityLatLong(token, city, latitude, longitude)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun validateGuestCartWithNewCityLatLong(quoteId: String, city: String, latitude: String, longitude: String): LiveData<Resource<Response<CityValidationSuccessResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Same city and coordinate arguments as the customer check, keyed by quote id.
            emit(Resource.success(data = mainRepository.validateGuestCartWithNewCityLatLong(quoteId, city, latitude, longitude)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * In both shipping calls the city sits between the key and the body; the reply type is also
     * what the confirmPayment calls return.
     */
    fun updateCustomerShippingInformation(token: String, city: String, shippingInformation: ShippingInformation): LiveData<Resource<Response<ShippingInformationResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.updateCustomerShippingInformation(token, city, shippingInformation)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun updateGuestShippingInformation(quoteId: String, city: String, shippingInformation: ShippingInformation): LiveData<Resource<Response<ShippingInformationResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Guest shipping; a refused address still comes back as success with the server's
            // code.
            emit(Resource.success(data = mainRepository.updateGuestShippingInformation(quoteId, city, shippingInformation)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getCustomerTotalInformation(token: String, city: String, totalInformationBody: TotalInformationBody): LiveData<Resource<Response<TotalsInformation>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Sends the TotalInformationBody and gets the TotalsInformation back; city again comes
            // between key and body.
            emit(Resource.success(data = mainRepository.getCustomerTotalInformation(token, city, totalInformationBody)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getGuestTotalInformation(quoteId: String, city: String, totalInformationBody: TotalInformationBody): LiveData<Resource<Response<TotalsInformation>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Same body and reply types as the customer totals call.
            emit(Resource.success(data = mainRepository.getGuestTotalInformation(quoteId, city, totalInformationBody)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * In both apply calls the coupon code comes between the key and the city; apply and remove all
     * reply with DiscountClass.
     */
    fun applyCustomerPromoCode(token: String, couponCode: String, city: String): LiveData<Resource<Response<DiscountClass>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.applyCustomerPromoCode(token, couponCode, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun applyGuestPromoCode(quoteId: String, couponCode: String, city: String): LiveData<Resource<Response<DiscountClass>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // A rejected coupon is not an exception, so it comes out as success and the caller
            // reads code().
            emit(Resource.success(data = mainRepository.applyGuestPromoCode(quoteId, couponCode, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun removeCustomerPromoCode(token: String, city: String): LiveData<Resource<Response<DiscountClass>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Removal reaches the repository's deleteCustomerPromoCode, and takes no coupon code.
            emit(Resource.success(data = mainRepository.deleteCustomerPromoCode(token, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun removeGuestPromoCode(quoteId: String, city: String): LiveData<Resource<Response<DiscountClass>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Reaches deleteGuestPromoCode; only quote id and city are sent.
            emit(Resource.success(data = mainRepository.deleteGuestPromoCode(quoteId, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun sendOTPCustomerCOD(token: String): LiveData<Resource<Response<OtpResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Only the token is sent, with no city or phone number.
            emit(Resource.success(data = mainRepository.sendOTPCustomerCOD(token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun sendOTPGuestCOD(quoteId: String): LiveData<Resource<Response<OtpResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Keyed by quote id only; the reply has the same OtpResponse type as the customer
            // call.
            emit(Resource.success(data = mainRepository.sendOTPGuestCOD(quoteId)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun verifyOTPCustomerCOD(token: String, otpBody: VerifyOtpBody): LiveData<Resource<Response<OtpResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Reaches the repository's verifyOTPCODCustomer, whose name differs from this
            // method's.
            emit(Resource.success(data = mainRepository.verifyOTPCODCustomer(token, otpBody)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun verifyOTPCODGuest(otpBody: VerifyOtpBody): LiveData<Resource<Response<OtpResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Takes neither quote id nor token: only otpBody goes to the repository.
            emit(Resource.success(data = mainRepository.verifyOTPCODGuest(otpBody)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun confirmPaymentCustomer(token: String, city: String, paymentDetail: PaymentDetailsConfirmRequest): LiveData<Resource<Response<ShippingInformationResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Token, city and payment details go in that order; the reply parses as
            // ShippingInformationResponse.
            emit(Resource.success(data = mainRepository.confirmPaymentCustomer(token, city, paymentDetail)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun confirmPaymentGuest(quoteId: String, city: String, paymentDetail: PaymentDetailsConfirmRequest): LiveData<Resource<Response<ShippingInformationResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Same argument order and reply type as the customer confirmation, keyed by quote id.
            emit(Resource.success(data = mainRepository.confirmPaymentGuest(quoteId, city, paymentDetail)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun placeOrderCustomer(token: String, city: String, orderBody: PaymentCartMineOrderReq): LiveData<Resource<Response<PlaceOrderResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Both order calls send a PaymentCartMineOrderReq and parse a PlaceOrderResponse.
            emit(Resource.success(data = mainRepository.placeOrderCustomer(token, city, orderBody)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun placeOrderGuest(quoteId: String, city: String, orderBody: PaymentCartMineOrderReq): LiveData<Resource<Response<PlaceOrderResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // An order the server refuses still shows up as success with a non-2xx code.
            emit(Resource.success(data = mainRepository.placeOrderGuest(quoteId, city, orderBody)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun placeOrderStatusCustomer(token: String, statusBody: ConfirmPaymentStatusRequest): LiveData<Resource<Response<ConfirmPaymentStatusResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The status calls take no city, only the key and the status body.
            emit(Resource.success(data = mainRepository.placeOrderStatusCustomer(token, statusBody)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun placeOrderStatusGuest(quoteId: String, statusBody: ConfirmPaymentStatusRequest): LiveData<Resource<Response<ConfirmPaymentStatusResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Keyed by quote id; same request and reply types as the customer status call.
            emit(Resource.success(data = mainRepository.placeOrderStatusGuest(quoteId, statusBody)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun createCustomerCartID(token: String, city: String): LiveData<Resource<Response<String>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Makes the same repository call as LoginViewModel.createCustomerCart; the body is a
            // string.
            emit(Resource.success(data = mainRepository.createCustomerCart(token, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun createGuestCartId(): LiveData<Resource<Response<String>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Takes no argument, since a guest has no key before this call; the body is a string.
            emit(Resource.success(data = mainRepository.createGuestCartId()))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getPayFortToken(url: String, body: RequestTokenBody): LiveData<Resource<Response<PayFortData>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The request goes to the url the caller passes, so the endpoint is chosen by the
            // screen, not here.
            emit(Resource.success(data = mainRepository.getPayFortToken(url, body)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun generateQitafPinCustomer(token: String, mobile: String): LiveData<Resource<Response<List<QitafTemplate>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The mobile number goes with the token, and the reply body is a list.
            emit(Resource.success(data = mainRepository.generateQitafPinCustomer(token, mobile)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun generateQitafPinGuest(quoteId: String, mobile: String): LiveData<Resource<Response<List<QitafTemplate>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Same mobile argument and list reply as the customer call, keyed by quote id.
            emit(Resource.success(data = mainRepository.generateQitafPinGuest(quoteId, mobile)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun callPaymentReturnCustomer(token: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Reaches the repository's callPaymentReturn, without a Customer suffix; the reply
            // body is a Boolean.
            emit(Resource.success(data = mainRepository.callPaymentReturn(token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun callPaymentReturnGuest(quoteId: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Keyed by quote id only; same Boolean reply as the customer call.
            emit(Resource.success(data = mainRepository.callPaymentReturnGuest(quoteId)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun addItemToWishlist(token: String, productId: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Wishlist calls here take a product id and a token, with no guest variant.
            emit(Resource.success(data = mainRepository.addItemToWishlist(token, productId)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun removeItemFromWishlist(token: String, productId: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Same key and product id as the add call; the Boolean body comes back as is.
            emit(Resource.success(data = mainRepository.removeItemFromWishlist(token, productId)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun updateItemInCustomerCart(token: String, itemId: String, updateCart: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The customer update takes no city, while the guest one takes it after itemId.
            emit(Resource.success(data = mainRepository.updateItemInCustomerCart(token, itemId, updateCart)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun updateItemInGuestCart(token: String, itemId: String, city: String, updateCart: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The first argument goes first to the repository, then itemId, city and the update
            // body.
            emit(Resource.success(data = mainRepository.updateItemInGuestCart(token, itemId, city, updateCart)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun deleteCustomerItemFromCart(token: String, itemId: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Token then item id, with no city; the guest call below adds the city.
            emit(Resource.success(data = mainRepository.deleteCustomerItemFromCart(token, itemId)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The item id comes first here, in the repository's order.
     */
    fun deleteGuestItemFromCart(itemId: String, token: String, city: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // A failed delete still arrives as success, so the caller must read the code and the
            // Boolean body.
            emit(Resource.success(data = mainRepository.deleteGuestItemFromCart(itemId, token, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun applyQuickRechargeCustomer(token: String, city: String, quickRechargeDetails: QuickRechargeDetails): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // City sits between key and details in both recharge calls; the reply body is a
            // Boolean.
            emit(Resource.success(data = mainRepository.applyQuickRechargeCustomer(token, city, quickRechargeDetails)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun applyQuickRechargeGuest(quoteId: String, city: String, quickRechargeDetails: QuickRechargeDetails): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Same argument order and Boolean reply as the customer recharge, keyed by quote id.
            emit(Resource.success(data = mainRepository.applyQuickRechargeGuest(quoteId, city, quickRechargeDetails)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun updateDeliveryTimeCustomer(token: String, deliveryTimeRequest: DeliveryTimeRequest): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The customer call sends the token with the request; the guest call below sends the
            // request alone.
            emit(Resource.success(data = mainRepository.updateDeliveryTimeCustomer(token, deliveryTimeRequest)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun updateDeliveryTimeGuest(deliveryTimeRequest: DeliveryTimeRequest): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Takes only the request: no quote id or token goes to the repository.
            emit(Resource.success(data = mainRepository.updateDeliveryTimeGuest(deliveryTimeRequest)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getSavedCardsList(token: String): LiveData<Resource<Response<CardsListResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Keyed by the token, unlike the call below, which takes a site code and a customer
            // uuid.
            emit(Resource.success(data = mainRepository.getSavedCardsList(token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The customer's saved cards on the newer gateway; a null paymentCode lists every kind.
     */
    fun getSavedCardsListTakamol(siteCode: String, customerUuid: String, paymentCode: String?): LiveData<Resource<Response<TakamolCardListResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // No token is passed; the site code, customer uuid and optional payment code are the
            // only keys.
            emit(Resource.success(data = mainRepository.getSavedCardsListTakamol(siteCode, customerUuid, paymentCode)))
        } catch (exception: Exception) {
            // As everywhere here, error carries null data, so an observer must not read data on
            // error.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
