/*
 * Wraps each repository call in a LiveData stream that runs on the IO dispatcher and emits a
 * loading state, then either a success holding the Retrofit Response or an error holding the
 * exception message. The filter fields are shared mutable state. createQueryMap reads them when
 * the getProductsList block starts, so a screen sets sort, page and selections first and then
 * observes a new getProductsList. Each public call builds a fresh LiveData, so every call yields a
 * separate request. The liveData builder starts that request when the result gains an active
 * observer, not when the method returns.
 */
package com.solsato.mystore.ui.viewmodel.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.cart.CartResponseItem
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponse
import com.solsato.mystore.network.model.landing.BannerItemResponse
import com.solsato.mystore.network.model.mobileHomePageAPI.MobileHomePage
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.products.ProductResponse
import com.solsato.mystore.network.model.profile.UserProfileResponse
import com.solsato.mystore.network.model.settingsAPI.SettingMenuClass
import com.solsato.mystore.network.model.takamol.CommonResponse
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.network.model.widgetAPI.Widget
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

/**
 * One instance holds one filter state. Every screen sharing this instance sees the same sort, page
 * and selection values.
 */
class HomeViewModel(private val mainRepository: MainRepository) : ViewModel() {
    //For Filteration
    var priceChanged = false
    /**
     * Sent unchanged as the field of the single sort order. Together with sortDirection it forms
     * the only sort the query carries.
     */
    var sortByValue: String = "is_new"
    var sortDirection: String = "DESC"
    /**
     * Sent as currentPage next to a fixed pageSize of 10, so pageNo 3 asks for the 21st to 30th
     * results.
     */
    var pageNo = 1
    /**
     * Kept as strings and copied into the query unchanged. They are not checked as numbers or as a
     * valid range before use.
     */
    var minPrice = "0"
    var maxPrice = "0"
    /**
     * Each of these lists that is not empty becomes one filter group. Its entries share that group
     * index and differ only by filter index, and an empty list adds nothing to the query.
     */
    var selectedManufacturers: ArrayList<String> = ArrayList()
    var selectedStorages: ArrayList<String> = ArrayList()
    var selectedColors: ArrayList<String> = ArrayList()

    /**
     * Emitting loading before the call lets an observer show progress before the network result
     * arrives. The call itself runs on the IO dispatcher, off the main thread.
     */
    fun getSettingsAPI(): LiveData<Resource<Response<SettingMenuClass>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Success only means no exception reached this block. The HTTP status and body stay
            // inside the wrapped Response, so the observer must still check them.
            emit(Resource.success(data = mainRepository.getSettingsAPI()))
        } catch (exception: Exception) {
            // An exception whose message is null still produces an error with a fixed fallback
            // text, so observers never receive a null message here.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getMobileHomePage(): LiveData<Resource<Response<MobileHomePage>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getMobileHomePage()))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The token is passed through as given; this method neither reads nor checks it.
     */
    fun getUserProfile(token: String): LiveData<Resource<Response<UserProfileResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getUserProfile(token)))
        } catch (exception: Exception) {
            // Unlike most methods here, this one also prints the stack trace before emitting the
            // error.
            exception.printStackTrace()
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The same city string must reach every city-aware call for cart and product data to stay
     * consistent.
     */
    fun getWidgetsAPI(city: String): LiveData<Resource<Response<Widget>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getWidgetsAPI(city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Needs both the customer token and the city and hands them to the repository in that order.
     */
    fun getCustomerRecentApi(token: String, city: String): LiveData<Resource<Response<List<Product>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getCustomerRecentApi(token, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The customer cart is keyed by token, while getGuestCart keys the guest cart by quoteId. Both
     * return the same list of CartResponseItem.
     */
    fun getCustomerCartAPI(token: String, city: String): LiveData<Resource<Response<List<CartResponseItem>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(mainRepository.getCustomerCartAPI(token, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The guest counterpart of getCustomerCartAPI. The quoteId takes the place of the customer
     * token.
     */
    fun getGuestCart(quoteId: String, city: String): LiveData<Resource<Response<List<CartResponseItem>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(mainRepository.getGuestCart(quoteId, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The customer delete takes no city, unlike the guest delete below.
     */
    fun deleteCustomerItemFromCart(token: String, itemId: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(mainRepository.deleteCustomerItemFromCart(token, itemId)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The parameter order is itemId, token, city, which differs from the customer version. Callers
     * must pass arguments in this order.
     */
    fun deleteGuestItemFromCart(itemId: String, token: String, city: String): LiveData<Resource<Response<Boolean>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(
                        mainRepository.deleteGuestItemFromCart(
                            itemId,
                            token,
                            city
                        )
                    )
                )
            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message ?: "Error Occurred!"
                    )
                )
            }
        }

    /**
     * These two calls identify the product by productId. addToCustomerWishList and
     * removeFromCustomerWishList use a sku instead.
     */
    fun addItemToWishlist(token: String, productId: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(mainRepository.addItemToWishlist(token, productId)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun removeItemFromWishlist(token: String, productId: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(mainRepository.removeItemFromWishlist(token, productId)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Takes the UpdateCart payload together with the item id. The result type matches the
     * add-to-cart calls.
     */
    fun updateItemInCustomerCart(token: String, itemId: String, updateCart: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(
                        mainRepository.updateItemInCustomerCart(
                            token,
                            itemId,
                            updateCart
                        )
                    )
                )
            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message ?: "Error Occurred!"
                    )
                )
            }
        }

    /**
     * The guest update needs the city as well, and it comes before the payload.
     */
    fun updateItemInGuestCart(
        token: String,
        itemId: String,
        city: String,
        updateCart: UpdateCart
    ): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(
                Resource.success(
                    mainRepository.updateItemInGuestCart(token, itemId, city, updateCart)
                )
            )
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * createQueryMap runs inside the builder block. The filter fields are therefore read when
     * observation starts, not when this method is called.
     */
    fun getProductsList(
        searchTerm: String,
        city: String,
    ): LiveData<Resource<Response<ProductResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Building the map sits inside the try block. Any exception from it is reported as an
            // error state like a network failure.
            val map = createQueryMap(searchTerm)
            // The repository receives the city separately from the map, so the city is not one of
            // the query keys.
            emit(Resource.success(data = mainRepository.getProductsList(city, map)))
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Builds the product search query from the current filter fields. For example, priceChanged
     * true, manufacturers [A, B], no storages and colors [red] gives groups 1 and 2 for the price,
     * group 3 with filters 0 and 1 for A and B, and group 4 with filter 0 for red, followed by the
     * sort and paging keys.
     */
    fun createQueryMap(searchTerm: String): LinkedHashMap<String, String> {
        // A LinkedHashMap keeps insertion order. The keys are therefore iterated in the order they
        // are built below.
        val queryMap = LinkedHashMap<String, String>()
        queryMap["searchTerm"] = searchTerm
        // Counts the filter groups. Every group is numbered by incrementing this counter before
        // use, so the first group is 1, not 0.
        var index = 0
        // The lower and upper price bounds go into two separate groups, each with a single filter
        // at index 0.
        if (priceChanged) {
            // The pre-increment inside the key moves index from 0 to 1 before the string is built.
            // The next two keys reuse that same group number.
            queryMap["searchCriteria[filter_groups][" + ++index + "][filters][" + 0 + "][field]"] =
                "price_incl_tax"
            queryMap["searchCriteria[filter_groups][" + index + "][filters][" + 0 + "][value]"] =
                minPrice
            queryMap["searchCriteria[filter_groups][" + index + "][filters][" + 0 + "][condition_type]"] =
                "from"

            // The second pre-increment gives the upper bound group 2 when the price filter is on.
            queryMap["searchCriteria[filter_groups][" + ++index + "][filters][" + 0 + "][field]"] =
                "price_incl_tax"
            queryMap["searchCriteria[filter_groups][" + index + "][filters][" + 0 + "][value]"] =
                maxPrice
            queryMap["searchCriteria[filter_groups][" + index + "][filters][" + 0 + "][condition_type]"] =
                "to"
        }

        // manufacturers
        if (selectedManufacturers.isNotEmpty()) {
            // The counter moves once per list, not once per entry. All selected manufacturers
            // therefore land in one group.
            index++
            var filterIndex = 0
            for (manufacturer in selectedManufacturers) {
                // Every selected value adds three keys: the field, the value and an "eq"
                // condition.
                queryMap["searchCriteria[filter_groups][" + index + "][filters][" + filterIndex + "][field]"] =
                    "manufacturer"
                queryMap["searchCriteria[filter_groups][" + index + "][filters][" + filterIndex + "][value]"] =
                    manufacturer
                queryMap["searchCriteria[filter_groups][" + index + "][filters][" + filterIndex + "][condition_type]"] =
                    "eq"
                filterIndex++
            }
        }

        // storages
        if (selectedStorages.isNotEmpty()) {
            // An empty earlier list does not use up an index, so the group numbers stay in an
            // unbroken sequence.
            index++
            var filterIndex = 0
            for (storage in selectedStorages) {
                queryMap["searchCriteria[filter_groups][" + index + "][filters][" + filterIndex + "][field]"] =
                    "item_storage"
                queryMap["searchCriteria[filter_groups][" + index + "][filters][" + filterIndex + "][value]"] =
                    storage
                queryMap["searchCriteria[filter_groups][" + index + "][filters][" + filterIndex + "][condition_type]"] =
                    "eq"
                filterIndex++
            }
        }

        // colors
        if (selectedColors.isNotEmpty()) {
            // With the price filter on and all three lists non-empty, colors end up in group 5.
            index++
            var filterIndex = 0
            for (color in selectedColors) {
                queryMap["searchCriteria[filter_groups][" + index + "][filters][" + filterIndex + "][field]"] =
                    "color"
                queryMap["searchCriteria[filter_groups][" + index + "][filters][" + filterIndex + "][value]"] =
                    color
                queryMap["searchCriteria[filter_groups][" + index + "][filters][" + filterIndex + "][condition_type]"] =
                    "eq"
                filterIndex++
            }
        }

        // sort
        queryMap["searchCriteria[sortOrders][0][field]"] = sortByValue
        queryMap["searchCriteria[sortOrders][0][direction]"] = sortDirection

        // pagination
        queryMap["searchCriteria[pageSize]"] = "10"
        // Whatever setPageno last stored, or 1 by default.
        queryMap["searchCriteria[currentPage]"] = pageNo.toString()

        return queryMap
    }

    /**
     * The repository method spelled addtoCartGuest is reached from this differently spelled
     * wrapper.
     */
    fun addToCartGuest(quoteId: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(mainRepository.addtoCartGuest(quoteId, city, cartItem)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }

    fun addToCartCustomer(token: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(mainRepository.addtoCartCustomer(token, city, cartItem)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Uses the same payload and result types as addToCartCustomer but calls a separate repository
     * method.
     */
    fun quickRechargeCustomer(token: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(
                        mainRepository.quickRechargeCustomer(
                            token,
                            city,
                            cartItem
                        )
                    )
                )
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }

    fun quickRechargeGuest(quoteId: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(mainRepository.quickRechargeGuest(quoteId, city, cartItem)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }


    /**
     * The clear flag is passed through as given. This class never reads it itself.
     */
    fun addToCartGuestBuyNow(
        quoteId: String,
        city: String,
        clear: Boolean,
        cartItem: UpdateCart
    ): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(
                Resource.success(
                    mainRepository.addtoCartGuestBuyNow(
                        quoteId,
                        city,
                        clear,
                        cartItem
                    )
                )
            )
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun addtoCartCustomerBuyNow(
        token: String,
        city: String,
        clear: Boolean,
        cartItem: UpdateCart
    ): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(
                Resource.success(
                    mainRepository.addtoCartCustomerBuyNow(
                        token,
                        city,
                        clear,
                        cartItem
                    )
                )
            )
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Sends the NotifyReqData payload together with the token and returns a Boolean Response.
     */
    fun notifyMeAPI(token: String, notifyReqData: NotifyReqData): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(mainRepository.notifyMeCall(token, notifyReqData)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * This call takes no token or city, only the GetProductSkuPojo, and returns the result as a
     * String Response.
     */
    fun getGuestSkuValue(getProductSkuPojo: GetProductSkuPojo): LiveData<Resource<Response<String>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(mainRepository.getGuestSkuValue(getProductSkuPojo)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The first argument, named quoteId here, is handed to the repository unchanged together with
     * the city.
     */
    fun getProductDetail(quoteId: String, city: String): LiveData<Resource<Response<List<ProductDetailsResponse>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(mainRepository.getProductDetail(quoteId, city)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * These setters only store values and start no request. The stored value takes effect in the
     * next getProductsList that starts. The fields are also public vars, so setting them directly
     * has the same effect.
     */
    fun setSortValue(sortByValue: String) {
        this.sortByValue = sortByValue
    }

    fun setSortdirection(sortDirection: String) {
        this.sortDirection = sortDirection
    }

    fun setPageno(pageNo: Int) {
        this.pageNo = pageNo
    }

    /**
     * Uses createFilterQueryMap, so the current sort, page and selections never reach this
     * request.
     */
    fun getFilterOptions(searchTerm: String): LiveData<Resource<Response<FilterOptionsResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // As in getProductsList, building the map sits inside the try block.
            val map = createFilterQueryMap(searchTerm)
            emit(Resource.success(data = mainRepository.getFilterOptions(map)))
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Passes the banner item and the token to the repository in that order.
     */
    fun getBannerProductDetails(bannerItem: String, token: String): LiveData<Resource<Response<List<BannerItemResponse>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(
                Resource.success(
                    mainRepository.getBannerProductDetails(
                        bannerItem,
                        token
                    )
                )
            )
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Sends only the search term and a fixed sort by position, descending. It adds no filter
     * groups and no paging keys.
     */
    private fun createFilterQueryMap(searchTerm: String): LinkedHashMap<String, String> {
        val queryMap = LinkedHashMap<String, String>()
        queryMap["searchTerm"] = searchTerm
        queryMap["searchCriteria[sortOrders][0][field]"] = "position"
        queryMap["searchCriteria[sortOrders][0][direction]"] = "DESC"
        return queryMap
    }

    /**
     * cartItem is passed through unchanged to the repository.
     */
    fun addSimProductItemToCustomerCart(
        token: String,
        city: String,
        cartItem: UpdateCart
    ): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        // Same loading, success and error sequence as the other cart calls.
        emit(Resource.loading(data = null))
        try {
            emit(
                Resource.success(
                    mainRepository.addSimProductItemToCustomerCart(
                        token,
                        city,
                        cartItem
                    )
                )
            )
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Despite the name token, this value is forwarded as the guest identifier to the guest
     * repository method.
     */
    fun addSimProductItemToGuestCart(
        token: String,
        city: String,
        cartItem: UpdateCart
    ): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(mainRepository.addSimProductItemToGuestCart(token, city, cartItem)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * These two calls identify the product by sku rather than productId.
     */
    fun addToCustomerWishList(token: String, sku: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(mainRepository.addToCustomerWishList(token, sku)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun removeFromCustomerWishList(token: String, sku: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(mainRepository.removeFromCustomerWishList(token, sku)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The whole list of codes is handed over in one call and the result comes back as a
     * CommonResponse.
     */
    fun compareProducts(productCodes: ArrayList<String>): LiveData<Resource<Response<CommonResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(mainRepository.compareProducts(productCodes)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
