/*
 * Drives a category's product list. It holds the current filters, sort and page, and turns them
 * into searchCriteria query parameters for each getProductsList call. It also adds items to guest
 * or customer carts, resolves variant SKUs, loads product details, registers notify-me requests
 * and edits the wish list. The filter fields are plain mutable state that the screen sets before
 * asking for a page, and only getProductsList reads them, through createQueryMap. The other
 * methods forward their arguments to MainRepository on the IO dispatcher inside a new LiveData.
 */
package com.solsato.mystore.ui.viewmodel.productslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponse
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.products.ProductResponse
import com.solsato.mystore.network.repository.MainRepository
import com.solsato.mystore.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

class ProductsListViewModel(private val mainRepository: MainRepository) : ViewModel() {

    //For Filteration
    var priceChanged = false
    /**
     * Sent as sortOrders[0][field] on every product list request. Together with sortdirection, the
     * default is is_new, DESC.
     */
    var sortValue: String = "is_new"
    var sortdirection: String = "DESC"
    /**
     * Sent as currentPage with a fixed page size of 10, so page 3 asks for results 21 to 30.
     * setPageno writes this same field.
     */
    var pageNo = 1
    /**
     * The price bounds are kept as strings and sent only while priceChanged is true. If
     * priceChanged is set without changing them, the range sent is "0" to "0".
     */
    var minPrice = "0"
    var maxPrice = "0"
    /**
     * Each non-empty list becomes its own filter group in createQueryMap, with one filter per
     * entry. Duplicate entries are sent twice, since nothing removes them.
     */
    var selectedManufacturers: ArrayList<String> = ArrayList()
    var selectedStorages: ArrayList<String> = ArrayList()
    var selectedColors: ArrayList<String> = ArrayList()

    /**
     * Lists the products of one category, with the filters, sort and page held above.
     */
    fun getProductsList(categoryId: String, city: String): LiveData<Resource<Response<ProductResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // createQueryMap runs when the block starts, which is when the LiveData is first
            // observed, not when getProductsList is called. Filter changes made in between are
            // therefore included.
            emit(Resource.success(data = mainRepository.getProductsList(city, createQueryMap(categoryId))))
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Same layout as HomeViewModel.createQueryMap, with the category as filter group 0 where the
     * search keeps its searchTerm; the other filter groups count from 1.
     */
    private fun createQueryMap(categoryId: String): LinkedHashMap<String, String> {
        // A LinkedHashMap keeps the keys in the order they are added below.
        val queryMap = LinkedHashMap<String, String>()
        queryMap["searchCriteria[filter_groups][0][filters][0][field]"] = "category_id"
        queryMap["searchCriteria[filter_groups][0][filters][0][value]"] = categoryId
        queryMap["searchCriteria[filter_groups][0][filters][0][condition_type]"] = "eq"
        // index holds the number of the last filter group used. Group 0 is always the category, so
        // each later group takes index right after it is incremented.
        var index = 0
        if (priceChanged) {
            // ++index is evaluated before the concatenation, so the lower bound lands in group 1
            // and the upper bound in group 2. The searchCriteria convention reads filters inside
            // one group as OR and separate groups as AND. Keeping the bounds in separate groups
            // makes both of them apply.
            queryMap["searchCriteria[filter_groups][" + ++index + "][filters][0][field]"] = "price_incl_tax"
            queryMap["searchCriteria[filter_groups][" + index + "][filters][0][value]"] = minPrice
            queryMap["searchCriteria[filter_groups][" + index + "][filters][0][condition_type]"] = "from"
            queryMap["searchCriteria[filter_groups][" + ++index + "][filters][0][field]"] = "price_incl_tax"
            queryMap["searchCriteria[filter_groups][" + index + "][filters][0][value]"] = maxPrice
            queryMap["searchCriteria[filter_groups][" + index + "][filters][0][condition_type]"] = "to"
        }
        // The lists are visited in a fixed order, so group numbers depend on which lists are
        // empty. Example: with priceChanged true, manufacturers [a, b], no storages and colors
        // [red], the groups are 0 for the category, 1 and 2 for the price, 3 for the manufacturer
        // with filters 0 and 1, and 4 for the color.
        for ((field, values) in listOf(
            "manufacturer" to selectedManufacturers,
            "item_storage" to selectedStorages,
            "color" to selectedColors
        )) {
            // An empty list is skipped without using a group number, so the groups that are sent
            // stay consecutive.
            if (values.isNotEmpty()) {
                index++
                values.forEachIndexed { filterIndex, value ->
                    queryMap["searchCriteria[filter_groups][" + index + "][filters][" + filterIndex + "][field]"] = field
                    // All entries of one list share a group, with filters numbered from 0, so a
                    // product matching any of the chosen values passes.
                    queryMap["searchCriteria[filter_groups][" + index + "][filters][" + filterIndex + "][value]"] = value
                    queryMap["searchCriteria[filter_groups][" + index + "][filters][" + filterIndex + "][condition_type]"] = "eq"
                }
            }
        }
        queryMap["searchCriteria[sortOrders][0][field]"] = sortValue
        queryMap["searchCriteria[sortOrders][0][direction]"] = sortdirection
        queryMap["searchCriteria[pageSize]"] = "10"
        queryMap["searchCriteria[currentPage]"] = pageNo.toString()
        return queryMap
    }

    /**
     * Builds its own map instead of using createQueryMap. Only the category filter and a position
     * sort are sent, so the price, the attribute filters and the page held above do not narrow the
     * options.
     */
    fun getFilterOptions(categoryId: String): LiveData<Resource<Response<FilterOptionsResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val queryMap = LinkedHashMap<String, String>()
            queryMap["searchCriteria[filter_groups][0][filters][0][field]"] = "category_id"
            queryMap["searchCriteria[filter_groups][0][filters][0][value]"] = categoryId
            queryMap["searchCriteria[filter_groups][0][filters][0][condition_type]"] = "eq"
            queryMap["searchCriteria[sortOrders][0][field]"] = "position"
            queryMap["searchCriteria[sortOrders][0][direction]"] = "DESC"
            emit(Resource.success(data = mainRepository.getFilterOptions(queryMap)))
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Same effect as assigning pageNo directly. The new value is read the next time a
     * getProductsList block runs.
     */
    fun setPageno(pageNo: Int) {
        this.pageNo = pageNo
    }

    /**
     * Adds cartItem to the customer's cart, found from token, for the given city. The body is a
     * BagsListtResponse, emitted as success whatever the status code.
     */
    fun addToCartCustomer(token: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.addtoCartCustomer(token, city, cartItem)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Guest counterpart of addToCartCustomer: the cart is named by quoteId instead of a token.
     */
    fun addToCartGuest(quoteId: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.addtoCartGuest(quoteId, city, cartItem)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * clear is passed on unchanged to the repository's buy-now call. This method empties no cart
     * itself.
     */
    fun addToCartGuestBuyNow(quoteId: String, city: String, clear: Boolean, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.addtoCartGuestBuyNow(quoteId, city, clear, cartItem)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Customer version of addToCartGuestBuyNow, with the same clear flag passed through.
     */
    fun addtoCartCustomerBuyNow(token: String, city: String, clear: Boolean, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.addtoCartCustomerBuyNow(token, city, clear, cartItem)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * SIM items use their own repository call instead of addtoCartCustomer, with the arguments
     * passed unchanged.
     */
    fun addSimProductItemToCustomerCart(token: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.addSimProductItemToCustomerCart(token, city, cartItem)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun addSimProductItemToGuestCart(token: String, city: String, cartItem: UpdateCart): LiveData<Resource<Response<BagsListtResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.addSimProductItemToGuestCart(token, city, cartItem)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Quick recharge items also have separate customer and guest calls, keyed by token and by
     * quoteId.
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
     * Registers a notify-me request for the customer identified by token. The Boolean body is
     * emitted as success whatever the status code.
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
     * Takes the same GetProductSkuPojo as OptionViewModel.getSkuOptions, but goes through the
     * repository's guest SKU call.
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
     * The screen reads the Response directly, so this one is not wrapped in a Resource; a failed
     * call emits nothing.
     */
    fun getProductDetail(quoteId: String, city: String): LiveData<Response<List<ProductDetailsResponse>>> = liveData(Dispatchers.IO) {
        try {
            emit(mainRepository.getProductDetail(quoteId, city))
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Same wish list call as WishListViewModel.addToCustomerWishList.
     */
    fun addToCustomerWishList(token: String, sku: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.addToCustomerWishList(token, sku)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Removal counterpart. Nothing in this class tracks which products are on the wish list.
     */
    fun removeFromCustomerWishList(token: String, sku: String): LiveData<Resource<Response<Boolean>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.removeFromCustomerWishList(token, sku)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
