/*
 * Wraps each ApiService call in a suspend method that fills in the request language, so callers
 * pass only the per-call data. A few catalog calls also add the stored access token. Most methods
 * come in pairs: a customer form that sends the caller's signed-in token, and a guest form that
 * sends the guest cart's quote id under whatever parameter name the service method uses (quoteID,
 * guestToken, guest_token, quote_id or token). From getProductDetails on, a second family sends
 * header maps from ApiMainHeadersProvider instead of lang. These are either public headers or
 * headers built around the takamol access token, which is read from SharedPrefrenceManager on
 * every call. No method checks status, retries or parses, so callers must read success and body
 * from the returned Retrofit Response themselves.
 */
package com.solsato.mystore.network.api

import com.solsato.mystore.AppConstants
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
import com.solsato.mystore.utils.SharedPrefrenceManager

/**
 * Keeps no cache or per-call state; every method makes exactly one apiService call, so one
 * instance can serve many screens as long as its two fields still fit the session.
 */
class ApiHelper(
    private val apiService: ApiService
) {
    /**
     * Read from AppConstants once, when this helper is constructed, so a later change to
     * AppConstants.accessToken is not seen here unless this field is assigned directly. Only
     * getWidgetsAPI, getProductsList and getProductRelated send it; every other customer call
     * takes its token as an argument.
     */
    var access_token = AppConstants.accessToken
    /**
     * Set once at construction from AppConstants.urlFormation and never reassigned in this class,
     * so a language switch after construction reaches requests only through a new helper. Every
     * method without header maps sends it, except getPayFortToken and the getCitiesList overload
     * that takes its own lang.
     */
    private var lang = AppConstants.urlFormation

    /**
     * Carries only the language; no token or city goes out with this request.
     */
    suspend fun getSettingsAPI(): Response<SettingMenuClass> = apiService.getSettingsAPI(
        lang = lang
    )

    /**
     * The lang parameter shadows the field, so this overload fetches the city list in a language
     * chosen by the caller rather than the one fixed at construction.
     */
    suspend fun getCitiesList(lang: String): Response<ResponseBody> =
        apiService.getCitiesList(
            lang = lang
        )

    /**
     * Same endpoint as the overload above but with the helper's own lang; the raw ResponseBody
     * comes back unparsed, so the caller must decode it.
     */
    suspend fun getCitiesList(): Response<ResponseBody> =
        apiService.getCitiesList(
            lang = lang
        )


    /**
     * Home page layout in the helper's language, fetched with no token and no city.
     */
    suspend fun getMobileHomePage(): Response<MobileHomePage> =
        apiService.getMobileHomePage(
            lang = lang
        )

    /**
     * One of the three calls that send the stored access_token instead of a caller token; a null
     * city is forwarded as null.
     */
    suspend fun getWidgetsAPI(
        city: String?
    ): Response<Widget> =
        apiService.getWidgetsAPI(
            token = access_token,
            lang = lang,
            city = city
        )

    /**
     * The token comes from the caller, not from access_token; city is nullable and forwarded
     * unchanged.
     */
    suspend fun getCustomerRecentApi(
        token: String,
        city: String?,
    ): Response<List<Product>> =
        apiService.getCustomerRecentApi(
            lang = lang,
            token = token,
            city = city
        )

    /**
     * Reads the signed-in customer's cart lines; getGuestCart is the guest counterpart, keyed by
     * quote id instead of token.
     */
    suspend fun getCustomerCartAPI(
        token: String,
        city: String?,
    ): Response<List<CartResponseItem>> =
        apiService.getCustomerCartAPI(
            lang = lang,
            token = token,
            city = city
        )

    /**
     * Customer form of the SIM add: the caller's token goes into the service's token slot, whereas
     * the guest form below puts its id into quoteID. City must be non-null here.
     */
    suspend fun addSimProductItemToCustomerCart(
        token: String,
        city: String,
        cartItem: UpdateCart
    ): Response<BagsListtResponse> =
        apiService.addSimProductItemToCustomerCart(
            lang = lang,
            token = token,
            isForGuest = "true",
            city = city,
            cartItem = cartItem
        )

    /**
     * Guest form: the token argument holds the guest cart's quote id and is forwarded as quoteID.
     * Unlike addtoCartGuest, city must be non-null.
     */
    suspend fun addSimProductItemToGuestCart(
        token: String,
        city: String,
        cartItem: UpdateCart
    ): Response<BagsListtResponse> =
        apiService.addSimProductItemToGuestCart(
            lang = lang,
            quoteID = token,
            isForGuest = "true",
            city = city,
            cartItem = cartItem
        )


    /**
     * Guest cart lines, identified only by the quote id; no customer token is involved.
     */
    suspend fun getGuestCart(
        quoteId: String,
        city: String?,
    ): Response<List<CartResponseItem>> =
        apiService.getGuestCart(
            lang = lang,
            quoteId = quoteId,
            city = city
        )

    /**
     * The itemId argument is sent under the service's sku parameter, and no city is sent, unlike
     * the guest delete below.
     */
    suspend fun deleteCustomerItemFromCart(
        token: String, itemId: String,
    ): Response<Boolean> =
        apiService.deleteCustomerItemFromCart(
            lang = lang,
            token = token,
            sku = itemId,
        )

    /**
     * Argument order differs from the customer delete: item id first, then the guest token (sent
     * as guestToken), then an optional city.
     */
    suspend fun deleteGuestItemFromCart(
        itemId: String, token: String, city: String?,
    ): Response<Boolean> =
        apiService.deleteGuestItemFromCart(
            lang = lang,
            guestToken = token,
            itemId = itemId,
            city = city,
        )

    /**
     * productId is forwarded as productID. The Boolean body is the only result, so the caller
     * reads it together with the Response status.
     */
    suspend fun addItemToWishlist(
        token: String, productId: String,
    ): Response<Boolean> =
        apiService.addItemToWishlist(
            lang = lang,
            token = token,
            productID = productId,
        )

    /**
     * Mirrors addItemToWishlist with the same token and productID mapping.
     * removeFromCustomerWishList does the same job keyed by sku instead.
     */
    suspend fun removeItemFromWishlist(
        token: String, productId: String,
    ): Response<Boolean> =
        apiService.removeItemFromWishlist(
            lang = lang,
            token = token,
            productID = productId,
        )

    /**
     * Asks the service for a customer cart and returns the plain String body it sends back; city
     * may be null.
     */
    suspend fun createCustomerCart(token: String, city: String?): Response<String> =
        apiService.createCustomerCart(
            lang = lang,
            token = token,
            city = city
        )

    /**
     * itemId is sent as sku and no city is passed, whereas the guest update below sends one.
     */
    suspend fun updateItemInCustomerCart(
        token: String,
        itemId: String,
        updateCart: UpdateCart
    ): Response<BagsListtResponse> =
        apiService.updateItemInCustomerCart(
            lang = lang,
            token = token,
            sku = itemId,
            updateCart = updateCart
        )

    /**
     * Guest update: the token argument is the quote id and goes to quoteID, while itemId keeps its
     * own name; city is nullable.
     */
    suspend fun updateItemInGuestCart(
        token: String,
        itemId: String,
        city: String?,
        updateCart: UpdateCart
    ): Response<BagsListtResponse> =
        apiService.updateItemInGuestCart(
            lang = lang,
            quoteID = token,
            itemId = itemId,
            city = city,
            updateCart = updateCart
        )

    /**
     * The guest form sends no token or quote id as a separate argument; only lang and the
     * DeliveryTimeRequest go out.
     */
    suspend fun updateDeliveryTimeGuest(deliveryTimeRequest: DeliveryTimeRequest): Response<Boolean> =
        apiService.updateDeliveryTimeGuest(
            lang = lang,
            deliveryTimeRequest = deliveryTimeRequest
        )

    /**
     * Customer form: the same request body as the guest version plus the caller's token.
     */
    suspend fun updateDeliveryTimeCustomer(
        token: String,
        deliveryTimeRequest: DeliveryTimeRequest
    ): Response<Boolean> =
        apiService.updateDeliveryTimeCustomer(
            lang = lang,
            token = token,
            deliveryTimeRequest = deliveryTimeRequest
        )

    /**
     * Needs nothing but the language and returns a String body; no token or city is sent.
     */
    suspend fun createGuestCartId(): Response<String> =
        apiService.createGuestCartId(
            lang = lang
        )

    /**
     * The query map is forwarded as is, so any filter or paging keys and their values are the
     * caller's to build.
     */
    suspend fun getFilterOptions(searchQuery: HashMap<String, String>): Response<FilterOptionsResponse> =
        apiService.getFilterOptions(
            lang = lang,
            searchQuery = searchQuery
        )

    /**
     * Sends the access_token fixed at construction, not a caller token, together with the caller's
     * query map and an optional city.
     */
    suspend fun getProductsList(
        city: String?,
        searchQuery: HashMap<String, String>
    ): Response<ProductResponse> =
        apiService.getProductsList(
            token = access_token,
            lang = lang,
            city = city,
            searchQuery = searchQuery
        )

    /**
     * bannerItem is forwarded as given, and the token is supplied by the caller rather than taken
     * from access_token.
     */
    suspend fun getBannerProductDetails(
        bannerItem: String,
        token: String
    ): Response<List<BannerItemResponse>> =
        apiService.getBannerProductDetails(
            lang = lang,
            bannerItem = bannerItem,
            token = token
        )

    /**
     * Credentials travel in the body; the answer is a plain String body that the caller must
     * interpret.
     */
    suspend fun login(userCred: UserLoginInput): Response<String> = apiService.login(
        lang = lang,
        userCred = userCred
    )

    /**
     * Takes both a token and a registration body, and returns the same UserTokenResponse type as
     * registerUser.
     */
    suspend fun socialLogin(
        token: String,
        body: UserRegisterBody
    ): Response<UserTokenResponse> = apiService.socialLogin(
        lang = lang,
        token = token,
        body = body
    )

    /**
     * The body is forwarded under the service's userInfo name.
     */
    suspend fun registerUser(body: UserRegisterInput): Response<UserTokenResponse> =
        apiService.registerUser(
            lang = lang,
            userInfo = body
        )

    /**
     * The content pages from here to getFAQS differ only in the service method they call; each
     * sends just the language and returns an AboutResponse.
     */
    suspend fun getAboutUS(): Response<AboutResponse> = apiService.getAboutUS(
        lang = lang
    )

    suspend fun getTerms(): Response<AboutResponse> = apiService.getTerms(
        lang = lang
    )

    suspend fun getPrivacy(): Response<AboutResponse> = apiService.getPrivacy(
        lang = lang
    )

    suspend fun getWarranty(): Response<AboutResponse> = apiService.getWarranty(
        lang = lang
    )

    suspend fun getReturnExchange(): Response<AboutResponse> = apiService.getReturnExchange(
        lang = lang
    )

    suspend fun getStepsToRecharge(): Response<AboutResponse> = apiService.getStepsToRecharge(
        lang = lang
    )

    suspend fun getFAQS(): Response<AboutResponse> = apiService.getFAQS(
        lang = lang
    )

    /**
     * Profile of the customer the token belongs to; updateUserProfile returns the same
     * UserProfileResponse type.
     */
    suspend fun getUserProfile(token: String): Response<UserProfileResponse> =
        apiService.getUserProfile(
            lang = lang,
            token = token
        )

    /**
     * Address book for the token's customer; addAddressCustomer and deleteAddress change it
     * through separate calls.
     */
    suspend fun getCustomerAddressList(token: String): Response<AddressItemResponse> =
        apiService.getCustomerAddressList(
            lang = lang,
            token = token
        )

    /**
     * Wishlist products for the token's customer; a null city is forwarded as null.
     */
    suspend fun getCustomerWishList(token: String, city: String?): Response<List<Product>> =
        apiService.getCustomerWishList(
            lang = lang,
            token = token,
            city = city
        )

    /**
     * Delegates to customerOrdersList, whose name differs from this one. The paginationQuery keys
     * and values are built by the caller, as with the other query maps.
     */
    suspend fun getCustomerOrderList(
        token: String,
        paginationQuery: HashMap<String, String>
    ): Response<OrderListResponse> = apiService.customerOrdersList(
        lang = lang,
        token = token,
        paginationQuery = paginationQuery,
    )

    /**
     * Delegates to customerReplacementList and returns a ReturnsListResponse.
     */
    suspend fun getCustomerReplacementList(token: String): Response<ReturnsListResponse> =
        apiService.customerReplacementList(
            lang = lang,
            token = token
        )

    suspend fun getWalletBalance(token: String): Response<WalletBalance> =
        apiService.getWalletBalance(
            lang = lang,
            token = token
        )

    /**
     * filterQuery is forwarded unchanged. The filter choices themselves come from the separate
     * getWalletFilters call.
     */
    suspend fun getWalletList(
        token: String, filterQuery: HashMap<String, String>
    ): Response<WalletListResponse> =
        apiService.getWalletList(
            lang = lang,
            token = token,
            filterQuery = filterQuery
        )

    /**
     * Older-gateway saved cards keyed by token; getSavedCardsListTakamol is the newer gateway's
     * version, which uses header maps.
     */
    suspend fun getSavedCardsList(
        token: String
    ): Response<CardsListResponse> =
        apiService.getSavedCardsList(
            lang = lang,
            token = token
        )

    suspend fun getWalletFilters(
        token: String
    ): Response<WalletFilterResponse> =
        apiService.getWalletFilters(
            lang = lang,
            token = token
        )

    /**
     * The password fields travel as map entries under keys the caller chooses; this method does
     * not inspect them.
     */
    suspend fun updatePassword(
        token: String,
        pwdQuery: HashMap<String, String>
    ): Response<Boolean> =
        apiService.updatePassword(
            lang = lang,
            token = token,
            pwdQuery = pwdQuery
        )

    /**
     * Parameter order here is id then token, the reverse of most methods; id goes out as
     * addressId.
     */
    suspend fun deleteAddress(
        id: String,
        token: String
    ): Response<Boolean> =
        apiService.deleteAddress(
            lang = lang,
            addressId = id,
            token = token
        )

    /**
     * Returns a raw ResponseBody, like getCitiesList, so parsing is left to the caller.
     */
    suspend fun getGeoFencingAPI(): Response<ResponseBody> =
        apiService.getGeoFencingAPI(
            lang = lang
        )

    /**
     * Order detail for a customer; getGuestOrderDetail returns the same OrderDetailsResponse type
     * using a quote id.
     */
    suspend fun getOrderDetail(
        token: String,
        orderId: String
    ): Response<OrderDetailsResponse> = apiService.getOrderDetail(
        lang = lang,
        token = token,
        orderId = orderId
    )

    /**
     * Needs only the language, so guests and customers share this one call for cancellation
     * reasons.
     */
    suspend fun getOrderCancelReasonsList(): Response<OrderCancelReasons> =
        apiService.getOrderCancelReasonsList(
            lang = lang
        )

    /**
     * Customer cancel: the caller's token plus an OrderCancelBody.
     */
    suspend fun customerCancelOrder(
        token: String,
        cancelBody: OrderCancelBody

    ): Response<Boolean> =
        apiService.customerCancelOrder(
            lang = lang,
            token = token,
            cancelBody = cancelBody
        )

    /**
     * Guest cancel: quoteId goes out as guest_token with the same OrderCancelBody type.
     */
    suspend fun guestCancelOrder(
        quoteId: String,
        cancelBody: OrderCancelBody

    ): Response<Boolean> =
        apiService.guestCancelOrder(
            lang = lang,
            guest_token = quoteId,
            cancelBody = cancelBody
        )

    /**
     * Both arguments are nullable and are forwarded even when null. Delegates to
     * getGuestOrderDetails, with quoteId sent as guest_token.
     */
    suspend fun getGuestOrderDetail(
        quoteId: String?,
        orderId: String?
    ): Response<OrderDetailsResponse> =
        apiService.getGuestOrderDetails(
            lang = lang,
            guest_token = quoteId,
            orderId = orderId
        )

    /**
     * id names the return record to fetch for the token's customer.
     */
    suspend fun getReturnAndRefundDetails(
        token: String,
        id: String
    ): Response<ReturnAndRefundItemDetailsResponse> = apiService.getReturnAndRefundDetails(
        lang = lang,
        token = token,
        id = id
    )

    /**
     * Customer shipping step; the guest version below sends quote_id instead of a token.
     */
    suspend fun updateCustomerShippingInformation(
        token: String, city: String?,
        shippingInformation: ShippingInformation
    ): Response<ShippingInformationResponse> =
        apiService.updateCustomerShippingInformation(
            lang = lang,
            token = token,
            city = city,
            shippingInformation = shippingInformation
        )

    /**
     * The answer is typed as a list of AddressItem rather than a single address.
     */
    suspend fun addAddressCustomer(
        token: String, addressItem: AddressSend
    ): Response<List<AddressItem>> =
        apiService.addAddressCustomer(
            lang = lang,
            token = token,
            addressItem = addressItem
        )

    /**
     * cartID is forwarded as quote_id, along with the guest's details.
     */
    suspend fun saveGuestUserInfo(
        cartID: String,
        guestUserInfo: GuestUserInfo
    ): Response<Boolean> =
        apiService.saveGuestUserInfo(
            lang = lang,
            quote_id = cartID,
            guestUserInfo = guestUserInfo
        )

    /**
     * Sends no token or quote id, only the GuestOtpRequest; verifyOtp takes the matching
     * VerifyOtpBody, and both return OtpResponse.
     */
    suspend fun sendOTPForGuest(guestOtpRequest: GuestOtpRequest): Response<OtpResponse> =
        apiService.sendOTPForGuest(
            lang = lang,
            guestOtpRequest = guestOtpRequest
        )

    suspend fun verifyOtp(otpBody: VerifyOtpBody): Response<OtpResponse> =
        apiService.verifyOtp(
            lang = lang,
            otpBody = otpBody
        )

    /**
     * quoteId goes out as quote_id, matching saveGuestUserInfo, while the customer twin sends a
     * token.
     */
    suspend fun updateGuestShippingInformation(
        quoteId: String, city: String?,
        shippingInformation: ShippingInformation
    ): Response<ShippingInformationResponse> =
        apiService.updateGuestShippingInformation(
            lang = lang,
            quote_id = quoteId,
            city = city,
            shippingInformation = shippingInformation
        )

    /**
     * City is non-null in all four validation calls; this guest form sends quoteId as quoteID.
     */
    suspend fun validateGuestCartWithNewCity(
        quoteId: String, city: String
    ): Response<CityValidationSuccessResponse> =
        apiService.validateGuestCartWithNewCity(
            lang = lang,
            quoteID = quoteId,
            city = city
        )

    /**
     * Customer form: the token is sent as authToken, not under token like most customer calls.
     */
    suspend fun validateCustomerCartWithNewCity(
        token: String, city: String
    ): Response<CityValidationSuccessResponse> =
        apiService.validateCustomerCartWithNewCity(
            lang = lang,
            authToken = token,
            city = city
        )

    /**
     * Latitude and longitude travel as strings under lat and long; their format is not checked
     * here.
     */
    suspend fun validateCustomerCartWithNewCityLatLong(
        token: String, city: String, latitude: String, longitude: String
    ): Response<CityValidationSuccessResponse> =
        apiService.validateCustomerCartWithNewCityLatLong(
            lang = lang,
            authToken = token,
            city = city,
            lat = latitude,
            long = longitude
        )

    /**
     * Guest version of the lat/long check, sending quoteId as quoteID.
     */
    suspend fun validateGuestCartWithNewCityLatLong(
        quoteId: String, city: String,
        latitude: String, longitude: String
    ): Response<CityValidationSuccessResponse> =
        apiService.validateGuestCartWithNewCityLatLong(
            lang = lang,
            quoteID = quoteId,
            city = city,
            lat = latitude,
            long = longitude
        )

    /**
     * Totals for the token's cart. The body is a TotalInformationBody even though the parameter is
     * named shippingInformation.
     */
    suspend fun getCustomerTotalInformation(
        token: String, city: String?, shippingInformation: TotalInformationBody
    ): Response<TotalsInformation> =
        apiService.getCustomerTotalInformation(
            lang = lang,
            token = token,
            city = city,
            shippingInformation = shippingInformation
        )

    /**
     * Guest totals: quoteId goes out as quoteID with the same body type.
     */
    suspend fun getGuestTotalInformation(
        quoteId: String, city: String?,
        shippingInformation: TotalInformationBody
    ): Response<TotalsInformation> =
        apiService.getGuestTotalInformation(
            lang = lang,
            quoteID = quoteId,
            city = city,
            shippingInformation = shippingInformation
        )

    /**
     * lang is passed by position, so it must remain the first parameter of
     * ApiService.addtoCartGuest. quoteId goes out in the service's token slot.
     */
    suspend fun addtoCartGuest(
        quoteId: String, city: String?, cartItem: UpdateCart
    ): Response<BagsListtResponse> = apiService.addtoCartGuest(
        lang,
        token = quoteId,
        city = city,
        cartItem = cartItem
    )

    /**
     * Also passes lang by position, which relies on lang staying the first parameter of
     * ApiService.addtoCartCustomer.
     */
    suspend fun addtoCartCustomer(
        token: String, city: String?, cartItem: UpdateCart
    ): Response<BagsListtResponse> = apiService.addtoCartCustomer(
        lang,
        token = token,
        city = city,
        cartItem = cartItem
    )

    /**
     * Sends the customer token with a CartMerger body that the caller assembles; the answer is a
     * MergeCartAPIResponse.
     */
    suspend fun mergeGuestAndCustomerCart(
        token: String,
        city: String?,
        cartMerger: CartMerger
    ): Response<MergeCartAPIResponse> = apiService.mergeGuestAndCustomerCart(
        lang = lang,
        token = token,
        city = city,
        cartMerger = cartMerger
    )

    /**
     * lang is passed by position, so it must stay first in ApiService.customerCheckoutDetails.
     */
    suspend fun customerCheckoutDetails(
        token: String
    ): Response<CheckoutDetailsResponse> = apiService.customerCheckoutDetails(
        lang,
        token = token
    )

    /**
     * lang is passed by position; quoteId goes out as guestToken.
     */
    suspend fun guestCheckoutDetails(
        quoteId: String
    ): Response<CheckoutDetailsResponse> = apiService.guestCheckoutDetails(
        lang,
        guestToken = quoteId
    )

    /**
     * Employee discount details for the token's customer; city may be null.
     */
    suspend fun getEmployeeDiscount(
        token: String,
        city: String?
    ): Response<EDSResponse> = apiService.getEmployeeDiscount(
        lang = lang,
        token = token,
        city = city
    )

    /**
     * Sends only lang and token, with no city or body.
     */
    suspend fun cancelEmpDiscount(token: String): Response<Boolean> = apiService.cancelEmpDiscount(
        lang = lang,
        token = token
    )

    /**
     * Returns a list of TenureResponse entries for one TenureRequest.
     */
    suspend fun getTenure(token: String, city: String?, tenureRequest: TenureRequest): Response<List<TenureResponse>> =
        apiService.getTenure(
            lang = lang,
            token = token,
            city = city,
            tenureRequest = tenureRequest
        )

    /**
     * lang is passed by position; itemIDs is a saveEDSProdDeatils body forwarded as is.
     */
    suspend fun saveEDSProd(
        token: String, city: String?, itemIDs: saveEDSProdDeatils
    ): Response<Boolean> = apiService.saveEDSProd(
        lang,
        token = token,
        city = city,
        itemIDs = itemIDs
    )


    /**
     * Returns a list of EmpDiscountMonthlyResponse entries for one request.
     */
    suspend fun saveMonthlyEmpDis(
        token: String,
        city: String?,
        empDiscountMonthlyRequest: EmpDiscountMonthlyRequest
    ): Response<List<EmpDiscountMonthlyResponse>> = apiService.saveMonthlyEmpDis(
        lang = lang,
        token = token,
        city = city,
        empDiscountMonthlyRequest = empDiscountMonthlyRequest
    )

    /**
     * Customer form; the guest version below sends quoteId as guestToken.
     */
    suspend fun callPaymentReturn(
        token: String
    ): Response<Boolean> = apiService.callPaymentReturn(
        lang = lang,
        token = token
    )

    suspend fun callPaymentReturnGuest(
        quoteId: String
    ): Response<Boolean> = apiService.callPaymentReturnGuest(
        lang = lang,
        guestToken = quoteId
    )

    /**
     * City is non-null in all four promo methods, and apply and delete both return a
     * DiscountClass. couponCode goes out as coupon_code.
     */
    suspend fun applyCustomerPromoCode(
        token: String,
        couponCode: String,
        city: String
    ): Response<DiscountClass> = apiService.applyCustomerPromoCode(
        lang = lang,
        token = token,
        coupon_code = couponCode,
        city = city
    )

    /**
     * Deleting sends no coupon code, only the token and city.
     */
    suspend fun deleteCustomerPromoCode(
        token: String,
        city: String
    ): Response<DiscountClass> = apiService.deleteCustomerPromoCode(
        lang = lang,
        token = token,
        city = city
    )

    /**
     * Guest apply: quoteId goes out as guestToken and couponCode as coupon_code.
     */
    suspend fun applyGuestPromoCode(
        quoteId: String,
        couponCode: String,
        city: String
    ): Response<DiscountClass> = apiService.applyGuestPromoCode(
        lang = lang,
        guestToken = quoteId,
        coupon_code = couponCode,
        city = city
    )

    /**
     * Guest delete sends guestToken and city but no coupon code.
     */
    suspend fun deleteGuestPromoCode(
        quoteId: String,
        city: String
    ): Response<DiscountClass> = apiService.deleteGuestPromoCode(
        lang = lang,
        guestToken = quoteId,
        city = city
    )


    /**
     * First OTP send for a customer; resendOTPCustomerCOD reaches a separate service method.
     */
    suspend fun sendOTPCustomerCOD(
        token: String
    ): Response<OtpResponse> = apiService.sendOTPCustomerCOD(
        lang = lang,
        token = token
    )

    /**
     * Guest form: quoteID is forwarded under the same name.
     */
    suspend fun sendOTPGuestCOD(
        quoteID: String
    ): Response<OtpResponse> = apiService.sendOTPGuestCOD(
        lang = lang,
        quoteID = quoteID
    )

    /**
     * The token goes out as authorization rather than token.
     */
    suspend fun verifyOTPCODCustomer(
        token: String,
        otpBody: VerifyOtpBody
    ): Response<OtpResponse> = apiService.verifyOTPCODCustomer(
        lang = lang,
        authorization = token,
        otpBody = otpBody
    )

    /**
     * Guest verify sends only lang and the body; no quote id travels as a separate argument.
     */
    suspend fun verifyOTPCODGuest(
        otpBody: VerifyOtpBody
    ): Response<OtpResponse> = apiService.verifyOTPCODGuest(
        lang = lang,
        otpBody = otpBody
    )

    /**
     * Returns ShippingInformationResponse, the same type as the shipping step.
     */
    suspend fun confirmPaymentCustomer(
        token: String,
        city: String?,
        paymentDetail: PaymentDetailsConfirmRequest
    ): Response<ShippingInformationResponse> =
        apiService.confirmPaymentCustomer(
            lang = lang,
            token = token,
            city = city,
            paymentDetail = paymentDetail
        )

    /**
     * Customer order placement; placeOrderStatusCustomer is the matching call for payment status.
     */
    suspend fun placeOrderCustomer(
        token: String, city: String?, orderBody: PaymentCartMineOrderReq
    ): Response<PlaceOrderResponse> = apiService.placeOrderCustomer(
        lang = lang,
        token = token,
        city = city,
        orderBody = orderBody
    )

    /**
     * The status request is a ConfirmPaymentStatusRequest sent alongside the token.
     */
    suspend fun placeOrderStatusCustomer(
        token: String,
        statusBody: ConfirmPaymentStatusRequest
    ): Response<ConfirmPaymentStatusResponse> =
        apiService.placeOrderStatusCustomer(
            lang = lang,
            token = token,
            statusBody = statusBody
        )

    /**
     * Sends no lang and no token. The caller chooses the url, and both arguments are passed by
     * position, so their order must match ApiService.getPayFortToken.
     */
    suspend fun getPayFortToken(
        url: String,
        body: RequestTokenBody
    ): Response<PayFortData> = apiService.getPayFortToken(
        url,
        body
    )

    /**
     * Guest confirm: quoteID replaces the token, and the PaymentDetailsConfirmRequest body has the
     * same type.
     */
    suspend fun confirmPaymentGuest(
        quoteID: String, city: String?,
        paymentDetail: PaymentDetailsConfirmRequest
    ): Response<ShippingInformationResponse> =
        apiService.confirmPaymentGuest(
            lang = lang,
            quoteID = quoteID,
            city = city,
            paymentDetail = paymentDetail
        )

    /**
     * Guest order placement with quoteID; it returns the same PlaceOrderResponse type as the
     * customer form.
     */
    suspend fun placeOrderGuest(
        quoteID: String, city: String?, orderBody: PaymentCartMineOrderReq
    ): Response<PlaceOrderResponse> = apiService.placeOrderGuest(
        lang = lang,
        quoteID = quoteID,
        city = city,
        orderBody = orderBody
    )

    /**
     * Guest status check with quoteID and the same request type as the customer form.
     */
    suspend fun placeOrderStatusGuest(
        quoteID: String, statusBody: ConfirmPaymentStatusRequest
    ): Response<ConfirmPaymentStatusResponse> =
        apiService.placeOrderStatusGuest(
            lang = lang,
            quoteID = quoteID,
            statusBody = statusBody
        )

    /**
     * lang is passed by position. mobile may be null and is forwarded as null; the answer is a
     * list of QitafTemplate.
     */
    suspend fun generateQitafPinCustomer(
        token: String, mobile: String?
    ): Response<List<QitafTemplate>> = apiService.generateQitafPinCustomer(
        lang,
        token = token,
        mobile = mobile,
    )

    /**
     * Guest form: lang is again passed by position, with quoteID instead of a token.
     */
    suspend fun generateQitafPinGuest(
        quoteID: String, mobile: String?
    ): Response<List<QitafTemplate>> = apiService.generateQitafPinGuest(
        lang,
        quoteID = quoteID,
        mobile = mobile,
    )

    /**
     * id names the saved card to delete for the token's customer.
     */
    suspend fun deleteCard(
        token: String,
        id: String
    ): Response<Boolean> = apiService.deleteCard(
        lang = lang,
        token = token,
        id = id
    )

    /**
     * Uses the same request type as walletWithDraw, but this call returns a WalletWDResponse while
     * walletWithDraw returns a Boolean.
     */
    suspend fun getWalletWithdrawAmount(
        token: String, walletWDAmountRequest: WalletWDAmountRequest
    ): Response<WalletWDResponse> = apiService.getWalletWithdrawAmount(
        lang = lang,
        token = token,
        walletWDAmountRequest = walletWDAmountRequest
    )

    suspend fun walletWithDraw(
        token: String, walletWDAmountRequest: WalletWDAmountRequest
    ): Response<Boolean> = apiService.walletWithDraw(
        lang = lang,
        token = token,
        walletWDAmountRequest = walletWDAmountRequest
    )

    /**
     * quoteId goes into the service's token parameter and no customer token is sent;
     * getProductDetailCustomer adds the customer token as auth.
     */
    suspend fun getProductDetail(
        quoteId: String,
        city: String?
    ): Response<List<ProductDetailsResponse>> =
        apiService.getProductDetail(
            lang = lang,
            token = quoteId,
            city = city
        )

    /**
     * Customer token plus a GetProductSkuPojo; the answer is a plain String body.
     */
    suspend fun getCustomerSkuValue(
        token: String,
        getProductSkuPojo: GetProductSkuPojo
    ): Response<String> =
        apiService.getCustomerSkuValue(
            token = token,
            lang = lang,
            getProductSkuPojo = getProductSkuPojo
        )

    /**
     * Guest form sends only lang and the body.
     */
    suspend fun getGuestSkuValue(
        getProductSkuPojo: GetProductSkuPojo
    ): Response<String> =
        apiService.getGuestSkuValue(
            lang = lang,
            getProductSkuPojo = getProductSkuPojo
        )


    /**
     * Takes a GetProductSkuPojo like the SKU lookups but reaches getSkuOptions instead.
     */
    suspend fun getSkuOptions(
        options: GetProductSkuPojo
    ): Response<String> =
        apiService.getSkuOptions(
            lang = lang,
            options = options
        )

    /**
     * Keyed by sku, whereas addItemToWishlist keys by productID.
     */
    suspend fun addToCustomerWishList(token: String, sku: String): Response<Boolean> =
        apiService.addToCustomerWishList(
            lang = lang,
            token = token,
            sku = sku,
        )

    /**
     * Sku-keyed removal, the counterpart of addToCustomerWishList.
     */
    suspend fun removeFromCustomerWishList(token: String, sku: String): Response<Boolean> =
        apiService.removeFromCustomerWishList(
            lang = lang,
            token = token,
            sku = sku
        )

    /**
     * Sends the access_token fixed at construction rather than a caller token.
     */
    suspend fun getProductRelated(quoteId: String?): Response<List<Product>> =
        apiService.getProductRelated(
            token = access_token,
            lang = lang,
            city = quoteId
        )

    /**
     * Buy-now form of addtoCartGuest: clear is forwarded as given, and quoteId goes into the token
     * slot.
     */
    suspend fun addtoCartGuestBuyNow(
        quoteId: String,
        city: String?,
        clear: Boolean,
        cartItem: UpdateCart
    ): Response<BagsListtResponse> = apiService.addtoCartGuestBuyNow(
        lang = lang,
        token = quoteId,
        city = city,
        clear = clear,
        cartItem = cartItem
    )

    /**
     * Customer buy-now: the clear flag and cart item go out with the caller's token.
     */
    suspend fun addtoCartCustomerBuyNow(
        token: String, city: String?,
        clear: Boolean,
        cartItem: UpdateCart
    ): Response<BagsListtResponse> = apiService.addtoCartCustomerBuyNow(
        lang = lang,
        token = token,
        city = city,
        clear = clear,
        cartItem = cartItem
    )

    /**
     * Adds an UpdateCart item. The QuickRechargeDetails are sent separately by
     * applyQuickRechargeCustomer.
     */
    suspend fun quickRechargeCustomer(
        token: String, city: String?,
        cartItem: UpdateCart
    ): Response<BagsListtResponse> = apiService.quickRechargeCustomer(
        lang = lang,
        token = token,
        city = city,
        cartItem = cartItem
    )

    /**
     * Guest form: quoteId goes into the service's token slot.
     */
    suspend fun quickRechargeGuest(
        quoteId: String, city: String?,
        cartItem: UpdateCart
    ): Response<BagsListtResponse> = apiService.quickRechargeGuest(
        lang = lang,
        token = quoteId,
        city = city,
        cartItem = cartItem
    )


    /**
     * Customer form sends the QuickRechargeDetails with token and an optional city.
     */
    suspend fun applyQuickRechargeCustomer(
        token: String, city: String?,
        quickRechargeDetails: QuickRechargeDetails
    ): Response<Boolean> = apiService.applyQuickRechargeCustomer(
        lang = lang,
        token = token,
        city = city,
        quickRechargeDetails = quickRechargeDetails
    )


    /**
     * Guest form: quoteId is sent as token.
     */
    suspend fun applyQuickRechargeGuest(
        quoteId: String, city: String?,
        quickRechargeDetails: QuickRechargeDetails
    ): Response<Boolean> = apiService.applyQuickRechargeGuest(
        lang = lang,
        token = quoteId,
        city = city,
        quickRechargeDetails = quickRechargeDetails
    )

    /**
     * updatedInfo is a UserProfileUpdate but goes out under the service's guestUserInfo name.
     */
    suspend fun updateUserProfile(
        token: String,
        updatedInfo: UserProfileUpdate
    ): Response<UserProfileResponse> = apiService.updateUserProfile(
        lang = lang,
        token = token,
        guestUserInfo = updatedInfo
    )

    /**
     * Looks up a guest order from a GuestOrderInfoBody alone, with no quote id or token argument.
     */
    suspend fun guestOrderDetails(guestIfo: GuestOrderInfoBody): Response<GuestOrderInfoResponse> =
        apiService.guestOrderDetails(
            lang = lang,
            guestIfo = guestIfo
        )

    /**
     * orderId is sent as order_id; the invoice comes back as a String body.
     */
    suspend fun getCustomerPrintInvoice(
        token: String,
        orderId: String
    ): Response<String> = apiService.getCustomerPrintInvoice(
        lang = lang,
        token = token,
        order_id = orderId,
    )

    /**
     * The guest invoice is identified by a GuestAccessToken body rather than a quote id.
     */
    suspend fun getGuestPrintInvoice(
        token: GuestAccessToken
    ): Response<String> = apiService.getGuestPrintInvoice(
        lang = lang,
        body = token,
    )

    /**
     * orderId goes out as order_id alongside the caller's token.
     */
    suspend fun customerResendDigitalPin(
        token: String, orderId: String, sku: String
    ): Response<Boolean> = apiService.customerResendDigitalPin(
        lang = lang,
        token = token,
        order_id = orderId,
        device_no = sku,
    )

    /**
     * The token is sent as auth.
     */
    suspend fun notifyMeCall(
        token: String,
        notifyReqData: NotifyReqData
    ): Response<Boolean> = apiService.notifyMeCall(
        auth = token,
        lang = lang,
        notifyReqData = notifyReqData
    )

    /**
     * Sends two ids: the customer token as auth and quoteId in the service's token slot.
     */
    suspend fun getProductDetailCustomer(
        token: String,
        quoteId: String,
        city: String?
    ): Response<List<ProductDetailsResponse>> =
        apiService.getProductDetailCustomer(
            auth = token,
            lang = lang,
            token = quoteId,
            city = city
        )

    /**
     * Separate resend call for the customer COD OTP; it takes only the token.
     */
    suspend fun resendOTPCustomerCOD(
        token: String
    ): Response<OtpResponse> = apiService.resendOTPCustomerCOD(
        lang = lang,
        token = token
    )

    /**
     * The token is sent as auth with the VerifyOtpBody.
     */
    suspend fun verifyOtpcustumor(
        token: String,
        otpBody: VerifyOtpBody
    ): Response<OtpResponse> =
        apiService.verifyOtpcustumor(
            auth = token,
            lang = lang,
            otpBody = otpBody
        )

    /**
     * The newer gateway's product answers; they carry the public headers instead of {lang}.
     */
    suspend fun getProductDetails(productUUID: String?): Response<CommonResponse> =
        apiService.getProductDetails(
            headers = ApiMainHeadersProvider().getPublicHeaders(),
            productUuid = productUUID
        )

    /**
     * pageNo and pageSize are forwarded as given; nothing here checks their range.
     */
    suspend fun getProductComments(
        productUUID: String?,
        pageNo: Int,
        pageSize: Int
    ): Response<CommentResponse> =
        apiService.getProductComments(
            headers = ApiMainHeadersProvider().getPublicHeaders(),
            productUuid = productUUID,
            pageNo = pageNo,
            pageSize = pageSize
        )

    /**
     * Public headers only, like the other product answers from the newer gateway.
     */
    suspend fun getProductRatings(productUUID: String?): Response<RatingResponse> =
        apiService.getProductRatings(
            headers = ApiMainHeadersProvider().getPublicHeaders(),
            productUuid = productUUID
        )

    /**
     * The codes are joined into one comma-separated value, so ["A1", "B2"] is sent as "A1,B2".
     */
    suspend fun compareProducts(productCodes: ArrayList<String>): Response<CommonResponse> =
        apiService.compareProducts(
            headers = ApiMainHeadersProvider().getPublicHeaders(),
            productCodes = productCodes.joinToString(",")
        )

    /**
     * The newer gateway's sign-in by one-time code, saved cards and order-item rating. The
     * customer's calls carry the takamol access token saved at sign-in.
     */
    suspend fun generateOTPTakamol(generateOTP: GenerateOTP): Response<CommonResponse> =
        apiService.generateOTPTakamol(
            headers = ApiMainHeadersProvider().getPublicHeaders(),
            generateOTP = generateOTP
        )

    /**
     * Sent with public headers only, since no saved token is needed.
     */
    suspend fun loginWithOTP(otpLoginTakamolBuilder: OtpLoginTakamolBuilder): Response<CommonResponse> =
        apiService.loginWithOTP(
            headers = ApiMainHeadersProvider().getPublicHeaders(),
            otpLoginTakamolBuilder = otpLoginTakamolBuilder
        )

    /**
     * Public headers only, with the request builder forwarded as is.
     */
    suspend fun forgetPassword(forgetPasswordRequestBuilder: ForgetPasswordRequestBuilder): Response<CommonResponse> =
        apiService.forgetPassword(
            headers = ApiMainHeadersProvider().getPublicHeaders(),
            forgetPasswordRequestBuilder = forgetPasswordRequestBuilder
        )

    /**
     * The headers are rebuilt on every call from the token saved in SharedPrefrenceManager,
     * falling back to an empty string when none is saved. A token saved after this helper was
     * built is therefore used at once, unlike access_token.
     */
    suspend fun getSavedCardsListTakamol(
        siteCode: String,
        customerUuid: String,
        paymentCode: String?
    ): Response<TakamolCardListResponse> =
        apiService.getSavedCardsListTakamol(
            headers = gatewayCustomerHeaders(),
            customerUuid = customerUuid,
            siteCode = siteCode,
            paymentCode = paymentCode
        )

    /**
     * Sends the review with the gateway customer headers.
     */
    suspend fun addReview(commonRatingBuilder: CommonRatingBuilder): Response<CommonResponse> =
        apiService.addReview(
            headers = gatewayCustomerHeaders(),
            commonRatingBuilder = commonRatingBuilder
        )

    /**
     * The headers of the newer gateway's calls for the customer signed in there (its access token).
     */
    private fun gatewayCustomerHeaders() =
        ApiMainHeadersProvider().getAuthenticatedHeaders(SharedPrefrenceManager.getSharedPrefInstance().customerAccessTokenTakamol ?: "")

    /**
     * The newer gateway's returns of the customer signed in there.
     */
    suspend fun getReturnMasterList(): Response<CommonReturnResponse> =
        apiService.getReturnMasterList(
            headers = gatewayCustomerHeaders()
        )

    /**
     * The ReturnReasonCheck body goes out with the gateway customer headers.
     */
    suspend fun checkForValidation(returnReasonCheck: ReturnReasonCheck): Response<CommonResponse> =
        apiService.checkForValidation(
            headers = gatewayCustomerHeaders(),
            returnReasonCheck = returnReasonCheck
        )

    /**
     * disclaimerCheck is nullable and is forwarded even when null.
     */
    suspend fun checkForDisclaimer(disclaimerCheck: ReasonDisclaimerCheck?): Response<CommonDisclaimerResponse> =
        apiService.checkForDisclaimer(
            headers = gatewayCustomerHeaders(),
            disclaimerCheck = disclaimerCheck
        )

    /**
     * files are multipart parts and returnRequest is a prebuilt RequestBody; the caller builds
     * both.
     */
    suspend fun returnsPlaceOrder(
        files: List<MultipartBody.Part>,
        returnRequest: RequestBody
    ): Response<CommonResponse> =
        apiService.returnsPlaceOrder(
            headers = gatewayCustomerHeaders(),
            files = files,
            returnRequest = returnRequest
        )

    /**
     * returnItemUuid may be null and is forwarded as is.
     */
    suspend fun getEditMasterDetails(returnItemUuid: String?): Response<ReturnResponse> =
        apiService.getEditMasterDetails(
            headers = gatewayCustomerHeaders(),
            returnItemUuid = returnItemUuid
        )

    /**
     * Sends the files and the uuid, but no RequestBody, unlike returnsPlaceOrder.
     */
    suspend fun returnsEditPlaceOrder(
        files: List<MultipartBody.Part>,
        returnItemUuid: String?
    ): Response<CommonResponse> =
        apiService.returnsEditPlaceOrder(
            headers = gatewayCustomerHeaders(),
            returnItemUuid = returnItemUuid,
            files = files
        )

    /**
     * Here the uuid is non-null, unlike getEditMasterDetails and returnsEditPlaceOrder.
     */
    suspend fun cancelReturn(returnItemUuid: String): Response<CommonResponse> =
        apiService.cancelReturn(
            headers = gatewayCustomerHeaders(),
            returnItemUuid = returnItemUuid
        )
}
