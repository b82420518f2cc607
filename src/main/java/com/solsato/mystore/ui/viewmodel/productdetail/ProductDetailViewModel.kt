/*
 * Exposes the product screen's server calls as LiveData streams backed by MainRepository: product
 * details, SKU lookups, cart adds, buy-now, quick recharge, notify-me, and product details,
 * comments and ratings by UUID. Each method builds a fresh LiveData with the liveData builder on
 * Dispatchers.IO, emits a loading Resource, calls one repository function, then emits a success
 * Resource holding the Retrofit Response or an error Resource holding the exception message;
 * getProductRatings passes its response through gatewayResource instead. Several calls come in
 * guest and customer forms: guest forms name the cart by quoteId, customer forms by token. The
 * request runs only while the returned LiveData is observed, and calling a method again starts a
 * new request.
 */
package com.solsato.mystore.ui.viewmodel.productdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.takamol.CommentResponse
import com.solsato.mystore.network.model.takamol.CommonResponse
import com.solsato.mystore.network.model.takamol.RatingResponse
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.gatewayResource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

/**
 * The constructor takes a MainRepository, so this ViewModel has to be created by a factory or
 * injector that supplies one; every method shares that single repository.
 */
class ProductDetailViewModel(private val mainRepository: MainRepository) : ViewModel() {

    /**
     * The comments page last asked for; it starts at 1, the first page.
     */
    var pageNo = 1

    /**
     * Guest form: the product is looked up by quoteId and city, with no token.
     */
    fun getProductDetail(
        quoteId: String,
        city: String
    ): LiveData<Resource<Response<List<ProductDetailsResponse>>>> =
        liveData(Dispatchers.IO) {
            // Loading is emitted before the network call so observers can show progress at once;
            // its data is null, so observers must not read data while loading.
            emit(Resource.loading(null)) // update livedata value with frame
            try { // if success then update livedata value with frame
                // The Response is wrapped as success however it came back; its HTTP status is not
                // checked here, so observers must check isSuccessful and the body themselves.
                val getProductDetail = mainRepository.getProductDetail(quoteId, city)
                emit(Resource.success(getProductDetail))
            } catch (exception: Exception) { // if exception then update livedata value with frame with message
                // An exception whose message is null still yields a readable error: the text falls
                // back to "Error Occurred!".
                emit(Resource.error(null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Customer form of getProductDetail: the token goes to the repository ahead of quoteId and
     * city, and the emission order is the same.
     */
    fun getProductDetailCustomer(
        token: String,
        quoteId: String,
        city: String
    ): LiveData<Resource<Response<List<ProductDetailsResponse>>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null)) // update livedata value with frame
            try { // if success then update livedata value with frame
                val getProductDetail = mainRepository.getProductDetailCustomer(token, quoteId, city)
                emit(Resource.success(getProductDetail))
            } catch (exception: Exception) { // if exception then update livedata value with frame with message
                emit(Resource.error(null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * SKU lookup for a signed-in user; the answer comes back as a plain String inside the
     * Response.
     */
    fun getCustomerSkuValue(
        token: String, getProductSkuPojo:GetProductSkuPojo): LiveData<Resource<Response<String>>> =
        liveData(Dispatchers.IO)
        {
            emit(Resource.loading(null))
            try {
                // if success then update livedata value with frame
                val getProductDetail = mainRepository.getCustomerSkuValue(token,getProductSkuPojo)
                emit(Resource.success(getProductDetail))
            } catch (exception: Exception) { // if exception then update livedata value with frame with message
                emit(Resource.error(null, exception.message ?: "Error Occurred!"))
            }


        }

    /**
     * Guest SKU lookup: the same request object as the customer form, but no token is sent.
     */
    fun getGuestSkuValue(getProductSkuPojo:GetProductSkuPojo): LiveData<Resource<Response<String>>> = liveData(Dispatchers.IO)
    {
        emit(Resource.loading(null))
        try {
            // if success then update livedata value with frame
            val getProductDetail = mainRepository.getGuestSkuValue(getProductSkuPojo)
            emit(Resource.success(getProductDetail))
        } catch (exception: Exception) { // if exception then update livedata value with frame with message
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }


    }

    /**
     * Adds to the guest cart named by quoteId; the result is the updated bag list.
     */
    fun addToCartGuest(quoteId: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val getProductDetail = mainRepository.addtoCartGuest(quoteId,city,cartItem)
            emit(Resource.success(getProductDetail))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Customer add-to-cart: the cart is found through the token, so no quoteId is passed.
     */
    fun addToCartCustomer(token: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val getProductDetail = mainRepository.addtoCartCustomer(token,city,cartItem)
            emit(Resource.success(getProductDetail))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * cartItem is handed to the repository unchanged.
     */
    fun addSimProductItemToCustomerCart(token: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO)
    {

        emit(Resource.loading(null))
        try {
            val getProductDetail = mainRepository.addSimProductItemToCustomerCart(token,city,cartItem)
            emit(Resource.success(getProductDetail))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }

    }

    /**
     * Although this is the guest form, its first argument is named token and goes to the
     * repository's guest call in first place, so callers must pass whatever that call expects
     * there.
     */
    fun addSimProductItemToGuestCart(token: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO)
    {
        emit(Resource.loading(null))
        try {
            val getProductDetail = mainRepository.addSimProductItemToGuestCart(token,city,cartItem)
            emit(Resource.success(getProductDetail))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }

    }

    /**
     * The clear flag is forwarded unchanged; what gets cleared before the buy-now add is decided
     * by the repository, not here.
     */
    fun addToCartGuestBuyNow(quoteId: String, city: String, clear:Boolean,cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val getProductDetail = mainRepository.addtoCartGuestBuyNow(quoteId,city,clear,cartItem)
            emit(Resource.success(getProductDetail))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Customer counterpart of addToCartGuestBuyNow: the arguments are the same except that the
     * token replaces quoteId.
     */
    fun addtoCartCustomerBuyNow(token: String, city: String, clear: Boolean, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO)
    {
        emit(Resource.loading(null))
        try {
            val getProductDetail = mainRepository.addtoCartCustomerBuyNow(token,city,clear,cartItem)
            emit(Resource.success(getProductDetail))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }
    /**
     * notifyReqData is forwarded as is. The Boolean result stays wrapped in the Response.
     */
    fun notifyMeCall(token:String, notifyReqData: NotifyReqData): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO)
    {
        emit(Resource.loading(null))
        try {
            // Only an exception leads to the error branch; a false Boolean in the body still
            // counts as success.
            val getProductDetail = mainRepository.notifyMeCall(token,notifyReqData)
            emit(Resource.success(getProductDetail))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Quick recharge for a signed-in user, with the same token, city and cart item shape as
     * addToCartCustomer.
     */
    fun quickRechargeCustomer(token:String,city:String,cartItem:UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val getProductDetail = mainRepository.quickRechargeCustomer(token,city,cartItem)
            emit(Resource.success(getProductDetail))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Guest quick recharge, keyed by quoteId as the other guest calls are.
     */
    fun quickRechargeGuest(quoteId:String,city:String,cartItem:UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val getProductDetail = mainRepository.quickRechargeGuest(quoteId,city,cartItem)
            emit(Resource.success(getProductDetail))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * productUUID may be null and is passed on unchecked; how a null is handled is left to the
     * repository.
     */
    fun getProductDetails(productUUID: String?): LiveData<Resource<Response<CommonResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.getProductDetails(productUUID)))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The pageNo parameter shadows the class field of the same name, so only the argument is sent:
     * getProductComments(id, 2, 10) asks for page 2 of size 10 whatever the field holds, and the
     * field is not updated here.
     */
    fun getProductComments(productUUID: String?, pageNo: Int, pageSize: Int): LiveData<Resource<Response<CommentResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository.getProductComments(productUUID, pageNo, pageSize)))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    fun getProductRatings(productUUID: String?): LiveData<Resource<Response<RatingResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            // gatewayResource sits inside the try, so anything it throws is caught below and
            // reported through the same error path as a failed network call.
            emit(gatewayResource(mainRepository.getProductRatings(productUUID)))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }


}
