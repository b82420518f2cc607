/*
 * Groups MainRepository calls around a customer wishlist and cart. These cover listing, adding and
 * removing wishlist items, a notify-me request, adding products or SIM items to a cart, quick
 * recharge, resolving a guest SKU and loading product detail. Every function returns a new
 * LiveData on the IO dispatcher that emits loading, then success with the raw Retrofit Response or
 * error with the exception message. The view model holds no state. Cart actions come in customer
 * and guest pairs, and nothing here chooses between them, so the caller must pick the variant
 * matching the user.
 */
package com.solsato.mystore.ui.viewmodel.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

class FavoritesViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * Calls the repository's getCustomerWishList, so the list returned depends on the token
     * passed; an empty list still emits as success.
     */
    fun getFavoritesList(token: String, city: String): LiveData<Resource<Response<List<Product>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getCustomerWishList(token, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Removes by product id, while removeFromCustomerWishList below removes by SKU. Each maps to
     * its own repository call, so pass the identifier the chosen one expects.
     */
    fun removeItemFromWishlist(token: String, productId: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.removeItemFromWishlist(token, productId)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Adds by SKU; the Boolean body is not checked here, so a false value still reaches the
     * observer as success.
     */
    fun addToCustomerWishList(token: String, sku: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.addToCustomerWishList(token, sku)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun removeFromCustomerWishList(token: String, sku: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.removeFromCustomerWishList(token, sku)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Forwards the NotifyReqData unchanged to the repository's notifyMeCall with only the token
     * alongside, no city.
     */
    fun notifyMeAPI(token: String, notifyReqData: NotifyReqData): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.notifyMeCall(token, notifyReqData)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Customer variant keyed by token; quickRechargeGuest below sends the same kind of request
     * keyed by quote id, and both return a BagsListtResponse.
     */
    fun quickRechargeCustomer(token: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.quickRechargeCustomer(token, city, cartItem)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun quickRechargeGuest(quoteId: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.quickRechargeGuest(quoteId, city, cartItem)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Adds a SIM product item through its own repository method, separate from addtoCartCustomer,
     * though both take the same token, city and UpdateCart.
     */
    fun addSimProductItemToCustomerCart(token: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.addSimProductItemToCustomerCart(token, city, cartItem)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Despite the guest name, the first parameter is called token and is passed as is to
     * addSimProductItemToGuestCart, unlike the other guest variants, which take a quote id.
     */
    fun addSimProductItemToGuestCart(token: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.addSimProductItemToGuestCart(token, city, cartItem)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun addToCartCustomer(token: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.addtoCartCustomer(token, city, cartItem)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun addToCartGuest(quoteId: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.addtoCartGuest(quoteId, city, cartItem)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Sends only the GetProductSkuPojo, with no token or city, and the body comes back as a plain
     * String.
     */
    fun getGuestSkuValue(getProductSkuPojo: GetProductSkuPojo): LiveData<Resource<Response<String>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getGuestSkuValue(getProductSkuPojo)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The quoteId argument is forwarded with the city to getProductDetail; the body is a list of
     * ProductDetailsResponse, so one call can return several entries or none.
     */
    fun getProductDetail(quoteId: String, city: String): LiveData<Resource<Response<List<ProductDetailsResponse>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getProductDetail(quoteId, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
