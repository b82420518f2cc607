/*
 * Gives callers one object through which to make each backend request, covering settings,
 * catalogue, cart, checkout, payment, orders, wallet, profile and returns. Every method is a
 * suspend function that passes its arguments, in the same order, to the ApiHelper method of the
 * same name and returns that call's retrofit2 Response unchanged. Nothing sits in between: there
 * is no caching, mapping, retry or status check, so the caller decides what a failed status means.
 * Most operations come in pairs, a customer version keyed by a token string and a guest version
 * keyed by a quote or cart id.
 */
package com.solsato.mystore.network.repository

import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.model.address.response.AddressItem
import com.solsato.mystore.network.model.address.response.AddressItemResponse
import com.solsato.mystore.network.model.address.send.AddressSend
import com.solsato.mystore.network.model.authnetication.UserLoginInput
import com.solsato.mystore.network.model.authnetication.UserRegisterBody
import com.solsato.mystore.network.model.authnetication.UserRegisterInput
import com.solsato.mystore.network.model.cart.CartResponseItem
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.CartMerger
import com.solsato.mystore.network.model.cartAPI.PlaceOrderResponse
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.checkout.CheckoutDetailsResponse
import com.solsato.mystore.network.model.checkout.ConfirmPaymentStatusRequest
import com.solsato.mystore.network.model.checkout.ConfirmPaymentStatusResponse
import com.solsato.mystore.network.model.checkout.DeliveryTimeRequest
import com.solsato.mystore.network.model.checkout.DiscountClass
import com.solsato.mystore.network.model.checkout.EDSResponse
import com.solsato.mystore.network.model.checkout.OrderCancelBody
import com.solsato.mystore.network.model.checkout.OrderCancelReasons
import com.solsato.mystore.network.model.checkout.PaymentCartMineOrderReq
import com.solsato.mystore.network.model.checkout.PaymentDetailsConfirmRequest
import com.solsato.mystore.network.model.checkout.ShippingInformation
import com.solsato.mystore.network.model.checkout.ShippingInformationResponse
import com.solsato.mystore.network.model.checkout.TenureRequest
import com.solsato.mystore.network.model.checkout.TenureResponse
import com.solsato.mystore.network.model.checkout.saveEDSProdDeatils
import com.solsato.mystore.network.model.cityChangeAPI.CityValidationSuccessResponse
import com.solsato.mystore.network.model.empdiscountmonthly.EmpDiscountMonthlyRequest
import com.solsato.mystore.network.model.empdiscountmonthly.EmpDiscountMonthlyResponse
import com.solsato.mystore.network.model.filterOptionsAPI.FilterOptionsResponse
import com.solsato.mystore.network.model.guestotp.GuestOtpRequest
import com.solsato.mystore.network.model.landing.BannerItemResponse
import com.solsato.mystore.network.model.mergeAPI.MergeCartAPIResponse
import com.solsato.mystore.network.model.mobileHomePageAPI.MobileHomePage
import com.solsato.mystore.network.model.notifyMe.NotifyReqData
import com.solsato.mystore.network.model.ordersAPI.GuestAccessToken
import com.solsato.mystore.network.model.ordersAPI.GuestOrderInfoBody
import com.solsato.mystore.network.model.ordersAPI.GuestOrderInfoResponse
import com.solsato.mystore.network.model.ordersAPI.OrderDetailsResponse
import com.solsato.mystore.network.model.ordersAPI.OrderListResponse
import com.solsato.mystore.network.model.ordersAPI.TotalInformationBody
import com.solsato.mystore.network.model.ordersAPI.TotalsInformation
import com.solsato.mystore.network.model.payfort.PayFortData
import com.solsato.mystore.network.model.payfort.RequestTokenBody
import com.solsato.mystore.network.model.productDetailAPI.GetProductSkuPojo
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.network.model.products.ProductResponse
import com.solsato.mystore.network.model.profile.GuestUserInfo
import com.solsato.mystore.network.model.profile.OtpResponse
import com.solsato.mystore.network.model.profile.UserProfileResponse
import com.solsato.mystore.network.model.profile.UserProfileUpdate
import com.solsato.mystore.network.model.profile.VerifyOtpBody
import com.solsato.mystore.network.model.qitaf.QitafTemplate
import com.solsato.mystore.network.model.takamol.CommentResponse
import com.solsato.mystore.network.model.takamol.CommonResponse
import com.solsato.mystore.network.model.takamol.RatingResponse
import com.solsato.mystore.network.model.quicklinksAPI.AboutResponse
import com.solsato.mystore.network.model.quickrecharge.QuickRechargeDetails
import com.solsato.mystore.network.model.refund.ReturnAndRefundItemDetailsResponse
import com.solsato.mystore.network.model.refund.ReturnsListResponse
import com.solsato.mystore.network.model.registerAPI.UserTokenResponse
import com.solsato.mystore.network.model.settingsAPI.SettingMenuClass
import com.solsato.mystore.network.model.walletAPI.CardsListResponse
import com.solsato.mystore.network.model.walletAPI.WalletBalance
import com.solsato.mystore.network.model.walletAPI.WalletFilterResponse
import com.solsato.mystore.network.model.walletAPI.WalletListResponse
import com.solsato.mystore.network.model.walletAPI.WalletWDAmountRequest
import com.solsato.mystore.network.model.walletAPI.WalletWDResponse
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.network.model.widgetAPI.Widget

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response
import com.solsato.mystore.network.model.CommonDisclaimerResponse
import com.solsato.mystore.network.model.ReasonDisclaimerCheck
import com.solsato.mystore.network.model.ReturnReasonCheck
import com.solsato.mystore.network.model.takamol.CommonReturnResponse
import com.solsato.mystore.network.model.takamol.Return.ReturnResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.solsato.mystore.network.model.authnetication.OtpLoginTakamolBuilder
import com.solsato.mystore.network.model.takamol.Register.GenerateOTP
import com.solsato.mystore.network.model.takamol.ForgetPassword.ForgetPasswordRequestBuilder
import com.solsato.mystore.network.model.takamol.CommonRatingBuilder
import com.solsato.mystore.network.model.walletAPI.TakamolCardListResponse

/**
 * Its only state is the apiHelper given at construction, and no call changes anything here, so
 * each call is a fresh request through apiHelper. Because every method suspends, it must be called
 * from a coroutine or another suspend function. Exceptions thrown by apiHelper, such as I/O
 * failures, are not caught here and reach the caller.
 */
class MainRepository constructor(private val apiHelper: ApiHelper) {

    /**
     * A non-2xx reply comes back as a Response whose isSuccessful is false and whose body() is
     * null, not as an exception. Callers should check isSuccessful before reading the
     * SettingMenuClass.
     */
    suspend fun getSettingsAPI(): Response<SettingMenuClass> {
        return apiHelper.getSettingsAPI()
    }

    /**
     * This overload sends no language and the next one takes lang. Kotlin chooses between them by
     * argument count, so getCitiesList() and getCitiesList(lang) reach different apiHelper
     * methods. The body is a raw ResponseBody that the caller must read and parse itself, and it
     * can be read only once.
     */
    suspend fun getCitiesList(): Response<ResponseBody> {
        return apiHelper.getCitiesList()
    }

    /**
     * lang is forwarded unchecked. Whatever string the caller holds, including one with different
     * casing, goes straight into the request.
     */
    suspend fun getCitiesList(lang: String): Response<ResponseBody> {
        return apiHelper.getCitiesList(lang)
    }

    /**
     * Takes no arguments, so only apiHelper decides what is fetched, and the result is not kept
     * here for later calls.
     */
    suspend fun getMobileHomePage(): Response<MobileHomePage> {
        return apiHelper.getMobileHomePage()
    }

    /**
     * Takes only a city and no token, so guests and signed-in users get the same request.
     */
    suspend fun getWidgetsAPI(city: String): Response<Widget> {
        return apiHelper.getWidgetsAPI(city)
    }

    /**
     * The token comes before the city. Both are Strings, so swapping them still compiles and only
     * fails at the server.
     */
    suspend fun getCustomerRecentApi(token: String, city: String): Response<List<Product>> {
        return apiHelper.getCustomerRecentApi(token, city)
    }

    /**
     * This is the customer counterpart of getGuestCart. It is keyed by the token rather than a
     * quote id, and both return a List of CartResponseItem.
     */
    suspend fun getCustomerCartAPI(token: String, city: String): Response<List<CartResponseItem>> {
        return apiHelper.getCustomerCartAPI(token, city)
    }

    /**
     * Adds to the signed-in user's cart. Its guest twin below has the same three parameters, and
     * both return BagsListtResponse.
     */
    suspend fun addSimProductItemToCustomerCart(
        token: String,
        city: String,
        cartItem: UpdateCart
    ): Response<BagsListtResponse> {
        return apiHelper.addSimProductItemToCustomerCart(token, city, cartItem)
    }

    /**
     * Although this is the guest variant, its first parameter is still named token, unlike
     * getGuestCart and addtoCartGuest, which call it quoteId. Pass it whatever identifier
     * apiHelper's guest method expects.
     */
    suspend fun addSimProductItemToGuestCart(
        token: String,
        city: String,
        cartItem: UpdateCart
    ): Response<BagsListtResponse> {
        return apiHelper.addSimProductItemToGuestCart(token, city, cartItem)
    }

    /**
     * Guest cart reads are keyed by quoteId plus city. No token is involved.
     */
    suspend fun getGuestCart(quoteId: String, city: String): Response<List<CartResponseItem>> {
        return apiHelper.getGuestCart(quoteId, city)
    }

    /**
     * The customer delete takes (token, itemId) and no city. The guest delete below takes itemId
     * first, then token and city.
     */
    suspend fun deleteCustomerItemFromCart(token: String, itemId: String): Response<Boolean> {
        return apiHelper.deleteCustomerItemFromCart(token, itemId)
    }

    /**
     * The argument order here is (itemId, token, city), the reverse of the customer version's
     * first two. All three are Strings, so a swapped call compiles and sends the wrong values.
     */
    suspend fun deleteGuestItemFromCart(
        itemId: String,
        token: String,
        city: String
    ): Response<Boolean> {
        return apiHelper.deleteGuestItemFromCart(itemId, token, city)
    }

    /**
     * These two wishlist calls take a productId. addToCustomerWishList and
     * removeFromCustomerWishList further down take a sku, and all four return Response<Boolean>.
     */
    suspend fun addItemToWishlist(token: String, productId: String): Response<Boolean> {
        return apiHelper.addItemToWishlist(token, productId)
    }

    suspend fun removeItemFromWishlist(token: String, productId: String): Response<Boolean> {
        return apiHelper.removeItemFromWishlist(token, productId)
    }

    /**
     * Returns the new cart's identifier as a bare String body. The guest counterpart,
     * createGuestCartId, takes no arguments at all.
     */
    suspend fun createCustomerCart(token: String, city: String): Response<String> {
        return apiHelper.createCustomerCart(token, city)
    }

    /**
     * The customer update has no city parameter, while updateItemInGuestCart adds city between
     * itemId and updateCart.
     */
    suspend fun updateItemInCustomerCart(
        token: String,
        itemId: String,
        updateCart: UpdateCart
    ): Response<BagsListtResponse> {
        return apiHelper.updateItemInCustomerCart(token, itemId, updateCart)
    }

    /**
     * The guest update takes four arguments in the order (token, itemId, city, updateCart). The
     * first three are Strings and are easy to transpose.
     */
    suspend fun updateItemInGuestCart(
        token: String,
        itemId: String,
        city: String,
        updateCart: UpdateCart
    ): Response<BagsListtResponse> {
        return apiHelper.updateItemInGuestCart(token, itemId, city, updateCart)
    }

    /**
     * The guest delivery-time update takes only the request object and no cart id, so anything
     * that identifies the cart must already be inside DeliveryTimeRequest.
     */
    suspend fun updateDeliveryTimeGuest(deliveryTimeRequest: DeliveryTimeRequest): Response<Boolean> {
        return apiHelper.updateDeliveryTimeGuest(deliveryTimeRequest)
    }

    /**
     * The customer version adds the token ahead of the same DeliveryTimeRequest.
     */
    suspend fun updateDeliveryTimeCustomer(
        token: String,
        deliveryTimeRequest: DeliveryTimeRequest
    ): Response<Boolean> {
        return apiHelper.updateDeliveryTimeCustomer(token, deliveryTimeRequest)
    }

    /**
     * Takes no arguments and yields the new id as a String in the body. A null body means nothing
     * was returned.
     */
    suspend fun createGuestCartId(): Response<String> {
        return apiHelper.createGuestCartId()
    }

    /**
     * searchQuery is passed as the same HashMap instance, not a copy. Filling it, for example with
     * paging or sort keys, is the caller's job.
     */
    suspend fun getProductsList(
        city: String,
        searchQuery: HashMap<String, String>
    ): Response<ProductResponse> {
        return apiHelper.getProductsList(city, searchQuery)
    }

    /**
     * Here the banner identifier comes first and the token second, the opposite of most customer
     * calls.
     */
    suspend fun getBannerProductDetails(
        bannerItem: String,
        token: String
    ): Response<List<BannerItemResponse>> {
        return apiHelper.getBannerProductDetails(bannerItem, token)
    }


    /**
     * Like getProductsList, it takes a HashMap of query values that this layer forwards untouched,
     * but it has no city parameter.
     */
    suspend fun getFilterOptions(searchQuery: HashMap<String, String>): Response<FilterOptionsResponse> {
        return apiHelper.getFilterOptions(searchQuery)
    }

    /**
     * Login returns Response<String>, a bare string body. registerUser and socialLogin instead
     * return a structured UserTokenResponse.
     */
    suspend fun login(userCred: UserLoginInput): Response<String> {
        return apiHelper.login(userCred)
    }

    /**
     * This is an expression-bodied function that behaves exactly like the block-bodied forwarders
     * around it.
     */
    suspend fun socialLogin(
        token: String, body: UserRegisterBody
    ): Response<UserTokenResponse> = apiHelper.socialLogin(token, body)

    /**
     * Registration sends only the UserRegisterInput body. No token or cart id is attached at this
     * layer.
     */
    suspend fun registerUser(body: UserRegisterInput): Response<UserTokenResponse> {
        return apiHelper.registerUser(body)
    }

    /**
     * This and the following fetchers through getFAQS take no arguments and all return
     * Response<AboutResponse>. They differ only in which apiHelper method they call, so a wrong
     * method name here fetches the wrong page and still type-checks.
     */
    suspend fun getAboutUS(): Response<AboutResponse> {
        return apiHelper.getAboutUS()
    }

    suspend fun getTerms(): Response<AboutResponse> {
        return apiHelper.getTerms()
    }

    suspend fun getPrivacy(): Response<AboutResponse> {
        return apiHelper.getPrivacy()
    }

    suspend fun getWarranty(): Response<AboutResponse> {
        return apiHelper.getWarranty()
    }

    suspend fun getReturnExchange(): Response<AboutResponse> {
        return apiHelper.getReturnExchange()
    }

    suspend fun getStepsToRecharge(): Response<AboutResponse> {
        return apiHelper.getStepsToRecharge()
    }

    suspend fun getFAQS(): Response<AboutResponse> {
        return apiHelper.getFAQS()
    }

    /**
     * Reads the profile for the given token. updateUserProfile returns the same
     * UserProfileResponse type after a change.
     */
    suspend fun getUserProfile(token: String): Response<UserProfileResponse> {
        return apiHelper.getUserProfile(token)
    }

    /**
     * Note the result type is a single AddressItemResponse, while addAddressCustomer returns a
     * List of AddressItem.
     */
    suspend fun getCustomerAddressList(token: String): Response<AddressItemResponse> {
        return apiHelper.getCustomerAddressList(token)
    }

    /**
     * Both token and city are required here, unlike the productId and sku wishlist mutators, which
     * take no city.
     */
    suspend fun getCustomerWishList(token: String, city: String): Response<List<Product>> {
        return apiHelper.getCustomerWishList(token, city)
    }

    /**
     * The paging values go in paginationQuery, a HashMap that is forwarded as is. No defaults are
     * filled in here when keys are missing.
     */
    suspend fun getCustomerOrderList(
        token: String,
        paginationQuery: HashMap<String, String>
    ): Response<OrderListResponse> {
        return apiHelper.getCustomerOrderList(token, paginationQuery)
    }

    /**
     * Takes only the token and sends no paging map, unlike getCustomerOrderList.
     */
    suspend fun getCustomerReplacementList(token: String): Response<ReturnsListResponse> {
        return apiHelper.getCustomerReplacementList(token)
    }

    /**
     * The balance and the wallet list below are separate requests, so a caller that needs both
     * makes two calls with no ordering imposed here.
     */
    suspend fun getWalletBalance(token: String): Response<WalletBalance> {
        return apiHelper.getWalletBalance(token)
    }

    /**
     * filterQuery is forwarded unchanged. Its keys presumably match what getWalletFilters returns,
     * but nothing here checks that.
     */
    suspend fun getWalletList(token: String, filterQuery: HashMap<String, String>): Response<WalletListResponse> {
        return apiHelper.getWalletList(token, filterQuery)
    }

    /**
     * This is the token-based saved-cards call. getSavedCardsListTakamol further down is a
     * different request keyed by siteCode and customerUuid.
     */
    suspend fun getSavedCardsList(token: String): Response<CardsListResponse> {
        return apiHelper.getSavedCardsList(token)
    }

    suspend fun getWalletFilters(token: String): Response<WalletFilterResponse> {
        return apiHelper.getWalletFilters(token)
    }

    /**
     * The password fields travel in pwdQuery, a HashMap passed through unread. An empty or partial
     * map is sent as it is.
     */
    suspend fun updatePassword(
        token: String,
        pwdQuery: HashMap<String, String>
    ): Response<Boolean> {
        return apiHelper.updatePassword(token, pwdQuery)
    }

    /**
     * The address id comes before the token here. Both are Strings, so the order matters.
     */
    suspend fun deleteAddress(id: String, token: String): Response<Boolean> {
        return apiHelper.deleteAddress(id, token)
    }

    /**
     * Like getCitiesList, this returns a raw ResponseBody that the caller must parse and can
     * consume only once.
     */
    suspend fun getGeoFencingAPI(): Response<ResponseBody> {
        return apiHelper.getGeoFencingAPI()
    }

    /**
     * The customer order detail is keyed by (token, orderId). getGuestOrderDetail uses (quoteId,
     * orderId) and returns the same OrderDetailsResponse.
     */
    suspend fun getOrderDetail(token: String, orderId: String): Response<OrderDetailsResponse> {
        return apiHelper.getOrderDetail(token, orderId)
    }

    /**
     * Takes no token, so the reason list is fetched the same way for guests and customers.
     */
    suspend fun getOrderCancelReasonsList(): Response<OrderCancelReasons> {
        return apiHelper.getOrderCancelReasonsList()
    }

    /**
     * The customer cancel sends the token with an OrderCancelBody. The guest cancel sends a
     * quoteId with the same body type.
     */
    suspend fun customerCancelOrder(
        token: String,
        cancelBody: OrderCancelBody
    ): Response<Boolean> {
        return apiHelper.customerCancelOrder(token, cancelBody)
    }

    /**
     * This is the guest cancel counterpart, keyed by quoteId instead of a token.
     */
    suspend fun guestCancelOrder(quoteId: String, cancelBody: OrderCancelBody): Response<Boolean> {
        return apiHelper.guestCancelOrder(quoteId, cancelBody)
    }

    suspend fun getGuestOrderDetail(
        quoteId: String,
        orderId: String
    ): Response<OrderDetailsResponse> {
        return apiHelper.getGuestOrderDetail(quoteId, orderId)
    }

    /**
     * The argument order is (token, id).
     */
    suspend fun getReturnAndRefundDetails(
        token: String,
        id: String
    ): Response<ReturnAndRefundItemDetailsResponse> {
        return apiHelper.getReturnAndRefundDetails(token, id)
    }

    /**
     * The customer shipping update takes (token, city, shippingInformation).
     * updateGuestShippingInformation has the same shape with quoteId in first place, and both
     * return ShippingInformationResponse.
     */
    suspend fun updateCustomerShippingInformation(
        token: String,
        city: String,
        shippingInformation: ShippingInformation
    ): Response<ShippingInformationResponse> {
        return apiHelper.updateCustomerShippingInformation(token, city, shippingInformation)
    }

    /**
     * Unlike deleteAddress, which answers with a Boolean, adding an address returns a list of
     * AddressItem.
     */
    suspend fun addAddressCustomer(
        token: String,
        addressItem: AddressSend
    ): Response<List<AddressItem>> {
        return apiHelper.addAddressCustomer(token, addressItem)
    }

    /**
     * The guest identifier here is named cartID. It plays the same role as quoteId in the other
     * guest calls but keeps its own name.
     */
    suspend fun saveGuestUserInfo(
        cartID: String,
        guestUserInfo: GuestUserInfo
    ): Response<Boolean> {
        return apiHelper.saveGuestUserInfo(cartID, guestUserInfo)
    }

    /**
     * The guest OTP request carries everything in GuestOtpRequest. verifyOtp likewise sends only
     * its body, with no token.
     */
    suspend fun sendOTPForGuest(guestOtpRequest: GuestOtpRequest): Response<OtpResponse> {
        return apiHelper.sendOTPForGuest(guestOtpRequest)
    }

    suspend fun verifyOtp(otpBody: VerifyOtpBody): Response<OtpResponse> {
        return apiHelper.verifyOtp(otpBody)
    }

    /**
     * This is the guest twin of updateCustomerShippingInformation, keyed by quoteId.
     */
    suspend fun updateGuestShippingInformation(
        quoteId: String,
        city: String,
        shippingInformation: ShippingInformation
    ): Response<ShippingInformationResponse> {
        return apiHelper.updateGuestShippingInformation(quoteId, city, shippingInformation)
    }

    /**
     * The four city-validation calls below cover guest and customer, each with and without
     * coordinates, and all return CityValidationSuccessResponse.
     */
    suspend fun validateGuestCartWithNewCity(
        quoteId: String,
        city: String
    ): Response<CityValidationSuccessResponse> {
        return apiHelper.validateGuestCartWithNewCity(quoteId, city)
    }

    suspend fun validateCustomerCartWithNewCity(
        token: String,
        city: String
    ): Response<CityValidationSuccessResponse> {
        return apiHelper.validateCustomerCartWithNewCity(token, city)
    }

    /**
     * latitude and longitude are Strings and are forwarded without parsing or range checks.
     * Malformed values are only rejected, if at all, beyond this layer.
     */
    suspend fun validateCustomerCartWithNewCityLatLong(
        token: String,
        city: String,
        latitude: String,
        longitude: String
    ): Response<CityValidationSuccessResponse> {
        return apiHelper.validateCustomerCartWithNewCityLatLong(token, city, latitude, longitude)
    }

    /**
     * This is the guest coordinate variant, with the same four-String signature keyed by quoteId.
     * A transposed latitude and longitude still compiles.
     */
    suspend fun validateGuestCartWithNewCityLatLong(
        quoteId: String,
        city: String,
        latitude: String,
        longitude: String
    ): Response<CityValidationSuccessResponse> {
        return apiHelper.validateGuestCartWithNewCityLatLong(quoteId, city, latitude, longitude)
    }

    /**
     * Although the parameter is named shippingInformation, its type is TotalInformationBody, not
     * ShippingInformation.
     */
    suspend fun getCustomerTotalInformation(
        token: String,
        city: String,
        shippingInformation: TotalInformationBody
    ): Response<TotalsInformation> {
        return apiHelper.getCustomerTotalInformation(token, city, shippingInformation)
    }

    /**
     * This is the guest twin of getCustomerTotalInformation and uses the same
     * TotalInformationBody.
     */
    suspend fun getGuestTotalInformation(
        quoteId: String,
        city: String,
        shippingInformation: TotalInformationBody
    ): Response<TotalsInformation> {
        return apiHelper.getGuestTotalInformation(quoteId, city, shippingInformation)
    }

    /**
     * This guest add-to-cart has the same signature as addSimProductItemToGuestCart but reaches a
     * different apiHelper method. Choose the one matching the product type.
     */
    suspend fun addtoCartGuest(
        quoteId: String,
        city: String,
        cartItem: UpdateCart
    ): Response<BagsListtResponse> {
        return apiHelper.addtoCartGuest(quoteId, city, cartItem)
    }

    suspend fun addtoCartCustomer(
        token: String,
        city: String,
        cartItem: UpdateCart
    ): Response<BagsListtResponse> {
        return apiHelper.addtoCartCustomer(token, city, cartItem)
    }

    /**
     * Only the customer token and city are passed directly. Whatever identifies the guest cart to
     * merge has to travel inside CartMerger.
     */
    suspend fun mergeGuestAndCustomerCart(
        token: String,
        city: String,
        cartMerger: CartMerger
    ): Response<MergeCartAPIResponse> {
        return apiHelper.mergeGuestAndCustomerCart(token, city, cartMerger)
    }

    /**
     * Customer checkout details are keyed by the token alone, with no city.
     */
    suspend fun customerCheckoutDetails(token: String): Response<CheckoutDetailsResponse> {
        return apiHelper.customerCheckoutDetails(token)
    }

    suspend fun guestCheckoutDetails(quoteId: String): Response<CheckoutDetailsResponse> {
        return apiHelper.guestCheckoutDetails(quoteId)
    }

    /**
     * getEmployeeDiscount, cancelEmpDiscount, getTenure, saveEDSProd and saveMonthlyEmpDis exist
     * only in token-based customer form here.
     */
    suspend fun getEmployeeDiscount(token: String, city: String): Response<EDSResponse> {
        return apiHelper.getEmployeeDiscount(token, city)
    }

    suspend fun cancelEmpDiscount(token: String): Response<Boolean> {
        return apiHelper.cancelEmpDiscount(token)
    }

    /**
     * Returns a List of TenureResponse, which may be empty. This layer neither checks nor sorts
     * it.
     */
    suspend fun getTenure(
        token: String,
        city: String,
        tenureRequest: TenureRequest
    ): Response<List<TenureResponse>> {
        return apiHelper.getTenure(token, city, tenureRequest)
    }

    /**
     * The item ids are wrapped in a saveEDSProdDeatils object.
     */
    suspend fun saveEDSProd(
        token: String,
        city: String,
        itemIDs: saveEDSProdDeatils
    ): Response<Boolean> {
        return apiHelper.saveEDSProd(token, city, itemIDs)
    }

    suspend fun saveMonthlyEmpDis(
        token: String,
        city: String,
        empDiscountMonthlyRequest: EmpDiscountMonthlyRequest
    ): Response<List<EmpDiscountMonthlyResponse>> {
        return apiHelper.saveMonthlyEmpDis(token, city, empDiscountMonthlyRequest)
    }

    /**
     * The customer version takes the token and the guest version the quoteId, and both answer with
     * a Boolean.
     */
    suspend fun callPaymentReturn(token: String): Response<Boolean> {
        return apiHelper.callPaymentReturn(token)
    }

    suspend fun callPaymentReturnGuest(quoteId: String): Response<Boolean> {
        return apiHelper.callPaymentReturnGuest(quoteId)
    }

    /**
     * Applying a promo code takes the code between the id and the city. Removing one, in
     * deleteCustomerPromoCode and deleteGuestPromoCode, takes no code.
     */
    suspend fun applyCustomerPromoCode(
        token: String,
        couponCode: String,
        city: String
    ): Response<DiscountClass> {
        return apiHelper.applyCustomerPromoCode(token, couponCode, city)
    }

    suspend fun applyGuestPromoCode(
        quoteID: String,
        couponCode: String,
        city: String
    ): Response<DiscountClass> {
        return apiHelper.applyGuestPromoCode(quoteID, couponCode, city)
    }

    /**
     * All four promo calls return DiscountClass, so applying and removing can refresh the
     * displayed discount in the same way.
     */
    suspend fun deleteCustomerPromoCode(token: String, city: String): Response<DiscountClass> {
        return apiHelper.deleteCustomerPromoCode(token, city)
    }

    suspend fun deleteGuestPromoCode(quoteID: String, city: String): Response<DiscountClass> {
        return apiHelper.deleteGuestPromoCode(quoteID, city)
    }

    /**
     * The customer COD OTP send is keyed by token. resendOTPCustomerCOD further down is a separate
     * request with the same signature.
     */
    suspend fun sendOTPCustomerCOD(token: String): Response<OtpResponse> {
        return apiHelper.sendOTPCustomerCOD(token)
    }

    suspend fun sendOTPGuestCOD(quoteID: String): Response<OtpResponse> {
        return apiHelper.sendOTPGuestCOD(quoteID)
    }

    suspend fun verifyOTPCODCustomer(token: String, otpBody: VerifyOtpBody): Response<OtpResponse> {
        return apiHelper.verifyOTPCODCustomer(token, otpBody)
    }

    /**
     * The guest COD verification takes only the otpBody and no quoteId, unlike sendOTPGuestCOD, so
     * the cart must be identified inside VerifyOtpBody.
     */
    suspend fun verifyOTPCODGuest(otpBody: VerifyOtpBody): Response<OtpResponse> {
        return apiHelper.verifyOTPCODGuest(otpBody)
    }

    /**
     * confirmPayment, placeOrder and placeOrderStatus come in customer and guest forms. The
     * customer forms take the token, and the guest forms take quoteID in the same position.
     */
    suspend fun confirmPaymentCustomer(
        token: String,
        city: String,
        paymentDetail: PaymentDetailsConfirmRequest
    ): Response<ShippingInformationResponse> {
        return apiHelper.confirmPaymentCustomer(token, city, paymentDetail)
    }

    suspend fun placeOrderCustomer(
        token: String,
        city: String,
        orderBody: PaymentCartMineOrderReq
    ): Response<PlaceOrderResponse> {
        return apiHelper.placeOrderCustomer(token, city, orderBody)
    }

    /**
     * The status check takes no city, unlike placeOrderCustomer and confirmPaymentCustomer.
     */
    suspend fun placeOrderStatusCustomer(
        token: String,
        statusBody: ConfirmPaymentStatusRequest
    ): Response<ConfirmPaymentStatusResponse> {
        return apiHelper.placeOrderStatusCustomer(token, statusBody)
    }

    suspend fun confirmPaymentGuest(
        quoteID: String,
        city: String,
        paymentDetail: PaymentDetailsConfirmRequest
    ): Response<ShippingInformationResponse> {
        return apiHelper.confirmPaymentGuest(quoteID, city, paymentDetail)
    }

    suspend fun placeOrderGuest(
        quoteID: String,
        city: String,
        orderBody: PaymentCartMineOrderReq
    ): Response<PlaceOrderResponse> {
        return apiHelper.placeOrderGuest(quoteID, city, orderBody)
    }

    suspend fun placeOrderStatusGuest(
        quoteID: String,
        statusBody: ConfirmPaymentStatusRequest
    ): Response<ConfirmPaymentStatusResponse> {
        return apiHelper.placeOrderStatusGuest(quoteID, statusBody)
    }

    /**
     * The caller supplies the full url, which is forwarded together with the RequestTokenBody.
     */
    suspend fun getPayFortToken(
        url: String,
        body: RequestTokenBody
    ): Response<PayFortData> {
        return apiHelper.getPayFortToken(url, body)
    }

    /**
     * The mobile number is forwarded as a String without formatting. The result is a List of
     * QitafTemplate.
     */
    suspend fun generateQitafPinCustomer(
        token: String,
        mobile: String
    ): Response<List<QitafTemplate>> {
        return apiHelper.generateQitafPinCustomer(token, mobile)
    }

    suspend fun generateQitafPinGuest(
        quoteId: String,
        mobile: String
    ): Response<List<QitafTemplate>> {
        return apiHelper.generateQitafPinGuest(quoteId, mobile)
    }

    /**
     * The argument order is (token, id), the reverse of deleteAddress.
     */
    suspend fun deleteCard(token: String, id: String): Response<Boolean> {
        return apiHelper.deleteCard(token, id)
    }

    /**
     * Both wallet withdrawal calls send the same WalletWDAmountRequest. This one returns a
     * WalletWDResponse and walletWithDraw returns only a Boolean.
     */
    suspend fun getWalletWithdrawAmount(
        token: String,
        walletWDAmountRequest: WalletWDAmountRequest
    ): Response<WalletWDResponse> {
        return apiHelper.getWalletWithdrawAmount(token, walletWDAmountRequest)
    }

    suspend fun walletWithDraw(
        token: String,
        walletWDAmountRequest: WalletWDAmountRequest
    ): Response<Boolean> {
        return apiHelper.walletWithDraw(token, walletWDAmountRequest)
    }

    /**
     * The first parameter is named quoteId even though this fetches product details. It is
     * forwarded positionally, so pass what apiHelper's getProductDetail expects.
     */
    suspend fun getProductDetail(
        quoteId: String,
        city: String
    ): Response<List<ProductDetailsResponse>> {
        return apiHelper.getProductDetail(quoteId, city)
    }

    /**
     * The customer SKU lookup needs the token. getGuestSkuValue sends the same GetProductSkuPojo
     * without one, and both return the SKU as a bare String.
     */
    suspend fun getCustomerSkuValue(
        token: String,
        getProductSkuPojo: GetProductSkuPojo
    ): Response<String> {
        return apiHelper.getCustomerSkuValue(token, getProductSkuPojo)
    }

    suspend fun getGuestSkuValue(
        getProductSkuPojo: GetProductSkuPojo
    ): Response<String> {
        return apiHelper.getGuestSkuValue(getProductSkuPojo)
    }

    /**
     * Reuses GetProductSkuPojo as options, with no token, and also returns a String body.
     */
    suspend fun getSkuOptions(
        options: GetProductSkuPojo
    ): Response<String> {
        return apiHelper.getSkuOptions(options)
    }

    /**
     * This is the sku-based customer wishlist add. It is separate from addItemToWishlist, which
     * takes a productId.
     */
    suspend fun addToCustomerWishList(
        token: String,
        sku: String
    ): Response<Boolean> {
        return apiHelper.addToCustomerWishList(token, sku)
    }

    suspend fun removeFromCustomerWishList(
        token: String,
        sku: String
    ): Response<Boolean> {
        return apiHelper.removeFromCustomerWishList(token, sku)
    }

    /**
     * A single String is forwarded, here called quoteId, and the result is a List of Product.
     */
    suspend fun getProductRelated(quoteId: String): Response<List<Product>> {
        return apiHelper.getProductRelated(quoteId)
    }

    /**
     * clear is forwarded as given. The buy-now calls differ from addtoCartGuest and
     * addtoCartCustomer only by this Boolean and by the apiHelper method they reach.
     */
    suspend fun addtoCartGuestBuyNow(
        quoteId: String,
        city: String,
        clear: Boolean,
        cartItem: UpdateCart
    ): Response<BagsListtResponse> {
        return apiHelper.addtoCartGuestBuyNow(quoteId, city, clear, cartItem)
    }

    suspend fun addtoCartCustomerBuyNow(
        token: String,
        city: String,
        clear: Boolean,
        cartItem: UpdateCart
    ): Response<BagsListtResponse> {
        return apiHelper.addtoCartCustomerBuyNow(token, city, clear, cartItem)
    }

    /**
     * The quick recharge calls reuse UpdateCart and BagsListtResponse like the add-to-cart calls.
     * applyQuickRecharge* then send QuickRechargeDetails and return a Boolean.
     */
    suspend fun quickRechargeCustomer(
        token: String,
        city: String,
        cartItem: UpdateCart
    ): Response<BagsListtResponse> {
        return apiHelper.quickRechargeCustomer(token, city, cartItem)
    }

    suspend fun quickRechargeGuest(
        quoteId: String,
        city: String,
        cartItem: UpdateCart
    ): Response<BagsListtResponse> {
        return apiHelper.quickRechargeGuest(quoteId, city, cartItem)
    }

    suspend fun applyQuickRechargeCustomer(
        token: String,
        city: String,
        quickRechargeDetails: QuickRechargeDetails
    ): Response<Boolean> {
        return apiHelper.applyQuickRechargeCustomer(token, city, quickRechargeDetails)
    }

    suspend fun applyQuickRechargeGuest(
        quoteId: String,
        city: String,
        quickRechargeDetails: QuickRechargeDetails
    ): Response<Boolean> {
        return apiHelper.applyQuickRechargeGuest(quoteId, city, quickRechargeDetails)
    }

    /**
     * This is an expression-bodied forwarder that returns the updated UserProfileResponse.
     */
    suspend fun updateUserProfile(
        token: String, updatedInfo: UserProfileUpdate
    ): Response<UserProfileResponse> = apiHelper.updateUserProfile(token, updatedInfo)

    /**
     * The whole guest lookup travels in GuestOrderInfoBody. No token or quoteId is passed
     * separately.
     */
    suspend fun guestOrderDetails(guestIfo: GuestOrderInfoBody): Response<GuestOrderInfoResponse> {
        return apiHelper.guestOrderDetails(guestIfo)
    }

    /**
     * The invoice comes back as a String body. The guest version takes a GuestAccessToken object
     * instead of a token string.
     */
    suspend fun getCustomerPrintInvoice(token: String, orderId: String): Response<String> {
        return apiHelper.getCustomerPrintInvoice(token, orderId)
    }

    suspend fun getGuestPrintInvoice(token: GuestAccessToken): Response<String> {
        return apiHelper.getGuestPrintInvoice(token)
    }

    /**
     * The three Strings are passed in the order (token, orderId, sku). Mixing them up still
     * compiles.
     */
    suspend fun customerResendDigitalPin(
        token: String,
        orderId: String,
        sku: String
    ): Response<Boolean> {
        return apiHelper.customerResendDigitalPin(token, orderId, sku)
    }

    suspend fun notifyMeCall(
        token: String,
        notifyReqData: NotifyReqData
    ): Response<Boolean> {
        return apiHelper.notifyMeCall(token, notifyReqData)
    }

    /**
     * Unlike getProductDetail, this adds the customer token in front of quoteId and city.
     */
    suspend fun getProductDetailCustomer(
        token: String,
        quoteId: String,
        city: String
    ): Response<List<ProductDetailsResponse>> {
        return apiHelper.getProductDetailCustomer(token, quoteId, city)
    }

    suspend fun resendOTPCustomerCOD(token: String): Response<OtpResponse> {
        return apiHelper.resendOTPCustomerCOD(token)
    }

    /**
     * The lowercase spelling is kept because the name must match the apiHelper method it calls.
     */
    suspend fun verifyOtpcustumor(
        token: String,
        otpBody: VerifyOtpBody
    ): Response<OtpResponse> {
        return apiHelper.verifyOtpcustumor(token, otpBody)
    }

    /**
     * productUUID is nullable and a null is forwarded as is. The same holds for getProductComments
     * and getProductRatings.
     */
    suspend fun getProductDetails(productUUID: String?): Response<CommonResponse> {
        return apiHelper.getProductDetails(productUUID)
    }

    /**
     * pageNo and pageSize are forwarded unchecked, so zero or negative values reach the request
     * unchanged.
     */
    suspend fun getProductComments(
        productUUID: String?,
        pageNo: Int,
        pageSize: Int
    ): Response<CommentResponse> {
        return apiHelper.getProductComments(productUUID, pageNo, pageSize)
    }

    suspend fun getProductRatings(productUUID: String?): Response<RatingResponse> {
        return apiHelper.getProductRatings(productUUID)
    }

    /**
     * The product codes list is passed itself, not copied, and an empty list is sent as is.
     */
    suspend fun compareProducts(productCodes: ArrayList<String>): Response<CommonResponse> {
        return apiHelper.compareProducts(productCodes)
    }

    suspend fun generateOTPTakamol(generateOTP: GenerateOTP): Response<CommonResponse> {
        return apiHelper.generateOTPTakamol(generateOTP)
    }

    suspend fun loginWithOTP(otpLoginTakamolBuilder: OtpLoginTakamolBuilder): Response<CommonResponse> {
        return apiHelper.loginWithOTP(otpLoginTakamolBuilder)
    }

    suspend fun forgetPassword(forgetPasswordRequestBuilder: ForgetPasswordRequestBuilder): Response<CommonResponse> {
        return apiHelper.forgetPassword(forgetPasswordRequestBuilder)
    }

    /**
     * paymentCode may be null and is forwarded unchanged. Only siteCode and customerUuid are
     * required.
     */
    suspend fun getSavedCardsListTakamol(
        siteCode: String,
        customerUuid: String,
        paymentCode: String?
    ): Response<TakamolCardListResponse> {
        return apiHelper.getSavedCardsListTakamol(siteCode, customerUuid, paymentCode)
    }

    suspend fun addReview(commonRatingBuilder: CommonRatingBuilder): Response<CommonResponse> {
        return apiHelper.addReview(commonRatingBuilder)
    }

    suspend fun getReturnMasterList(): Response<CommonReturnResponse> {
        return apiHelper.getReturnMasterList()
    }

    suspend fun checkForValidation(returnReasonCheck: ReturnReasonCheck): Response<CommonResponse> {
        return apiHelper.checkForValidation(returnReasonCheck)
    }

    /**
     * disclaimerCheck is nullable and forwarded even when null.
     */
    suspend fun checkForDisclaimer(disclaimerCheck: ReasonDisclaimerCheck?): Response<CommonDisclaimerResponse> {
        return apiHelper.checkForDisclaimer(disclaimerCheck)
    }

    /**
     * The files list and the returnRequest RequestBody are forwarded as built by the caller. An
     * empty files list still makes the request.
     */
    suspend fun returnsPlaceOrder(files: List<MultipartBody.Part>, returnRequest: RequestBody): Response<CommonResponse> {
        return apiHelper.returnsPlaceOrder(files, returnRequest)
    }

    suspend fun getEditMasterDetails(returnItemUuid: String?): Response<ReturnResponse> {
        return apiHelper.getEditMasterDetails(returnItemUuid)
    }

    /**
     * The edit variant pairs the files with a nullable returnItemUuid instead of a RequestBody.
     */
    suspend fun returnsEditPlaceOrder(files: List<MultipartBody.Part>, returnItemUuid: String?): Response<CommonResponse> {
        return apiHelper.returnsEditPlaceOrder(files, returnItemUuid)
    }

    /**
     * Unlike getEditMasterDetails, the uuid here is non-null, so Kotlin makes the caller resolve
     * any null before calling.
     */
    suspend fun cancelReturn(returnItemUuid: String): Response<CommonResponse> {
        return apiHelper.cancelReturn(returnItemUuid)
    }
}
