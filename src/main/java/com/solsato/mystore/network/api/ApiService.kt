/*
 * Declares the Retrofit interface behind the app's HTTP calls: each suspend method describes one
 * request, and Retrofit builds the implementation at run time from the annotations. Most paths
 * begin with the {lang} segment, filled from the lang argument. Many come in pairs. The signed-in
 * form sends the token in the Authorization header, and the guest form names its cart through a
 * quoteId path segment and sends no header. The methods under "gateway/" and token/refresh send
 * whatever headers the caller puts in a map. Every method except accessRefreshToken returns a
 * Response, so an HTTP error reaches the caller as data and only transport failures throw.
 */
package com.solsato.mystore.network.api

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
import com.solsato.mystore.network.model.quicklinksAPI.AboutResponse
import com.solsato.mystore.network.model.quickrecharge.QuickRechargeDetails
import com.solsato.mystore.network.model.refund.ReturnAndRefundItemDetailsResponse
import com.solsato.mystore.network.model.refund.ReturnsListResponse
import com.solsato.mystore.network.model.registerAPI.UserTokenResponse
import com.solsato.mystore.network.model.settingsAPI.SettingMenuClass
import com.solsato.mystore.network.model.takamol.CommonRefreshTokenBuilder
import com.solsato.mystore.network.model.takamol.CommentResponse
import com.solsato.mystore.network.model.takamol.CommonResponse
import com.solsato.mystore.network.model.takamol.RatingResponse
import com.solsato.mystore.network.model.takamol.TakamolTokenResponse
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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import com.solsato.mystore.network.model.CommonDisclaimerResponse
import com.solsato.mystore.network.model.ReasonDisclaimerCheck
import com.solsato.mystore.network.model.ReturnReasonCheck
import com.solsato.mystore.network.model.takamol.CommonReturnResponse
import com.solsato.mystore.network.model.takamol.Return.ReturnResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.Part
import com.solsato.mystore.network.model.authnetication.OtpLoginTakamolBuilder
import com.solsato.mystore.network.model.takamol.Register.GenerateOTP
import com.solsato.mystore.network.model.takamol.ForgetPassword.ForgetPasswordRequestBuilder
import com.solsato.mystore.network.model.takamol.CommonRatingBuilder
import com.solsato.mystore.network.model.walletAPI.TakamolCardListResponse

/**
 * Retrofit resolves every annotated path here against the base URL of the instance that creates
 * the proxy, and none of them starts with a slash, so the base URL's own path prefix is kept.
 * Retrofit matches parameters to placeholders by name, not by position, so the order of header,
 * path and body parameters can differ between methods without changing the request. Cancelling the
 * calling coroutine cancels the underlying call.
 */
interface ApiService {

    /**
     * Worked path: the template "{lang}/V1/customer/address" with lang "en" becomes
     * "en/V1/customer/address" under the base URL. The AddressSend body is converted by the
     * instance's converters, and the reply is read as a list of AddressItem.
     */
    @POST("${LANG}/V1/customer/address")
    suspend fun addAddressCustomer(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Body addressItem: AddressSend
    ): Response<List<AddressItem>>

    /**
     * Sends the same request as addToCustomerWishList. The productID value is percent-encoded into
     * {productId}. On a non-2xx reply body() is null, so callers check isSuccessful before reading
     * the Boolean.
     */
    @POST("${LANG}/V1/wishlist/add/{productId}")
    suspend fun addItemToWishlist(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Path("productId") productID: String
    ): Response<Boolean>

    /**
     * Posts to the same customer cart path as addtoCartCustomer but always sends two query
     * parameters. The isForGuest string goes out under the name clear, so "true" yields
     * "?clear=true&city=...". Both values are non-null, so Retrofit never drops either one.
     */
    @POST("${LANG}/V1/carts/mine/items")
    suspend fun addSimProductItemToCustomerCart(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("clear") isForGuest: String,
        @Query("city") city: String,
        @Body cartItem: UpdateCart
    ): Response<BagsListtResponse>

    /**
     * Guest counterpart of addSimProductItemToCustomerCart. No Authorization header is sent; the
     * cart is named by quoteID in {quoteId}, and clear and city are always present.
     */
    @POST("${LANG}/V1/guest-carts/{quoteId}/items")
    suspend fun addSimProductItemToGuestCart(
        @Path("lang") lang: String,
        @Path("quoteId") quoteID: String,
        @Query("clear") isForGuest:String,
        @Query("city") city: String,
        @Body cartItem: UpdateCart
    ): Response<BagsListtResponse>

    /**
     * Sends the same request as addItemToWishlist. The argument named sku is what fills the
     * {productId} segment.
     */
    @POST("${LANG}/V1/wishlist/add/{productId}")
    suspend fun addToCustomerWishList(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Path("productId") sku: String
    ): Response<Boolean>

    /**
     * city is nullable. When it is null, Retrofit leaves the city parameter out of the URL instead
     * of sending an empty value, so the request then has no query string at all.
     */
    @POST("${LANG}/V1/carts/mine/items")
    suspend fun addtoCartCustomer(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String?,
        @Body cartItem: UpdateCart
    ): Response<BagsListtResponse>

    /**
     * Like addtoCartCustomer, plus the clear flag, which Retrofit writes with toString, so true
     * becomes "clear=true". A null city is still dropped, while clear is always sent.
     */
    @POST("${LANG}/V1/carts/mine/items")
    suspend fun addtoCartCustomerBuyNow(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String?,
        @Query("clear") clear:Boolean,
        @Body cartItem: UpdateCart
    ): Response<BagsListtResponse>

    /**
     * Guest add to cart. The argument named token is placed in the {quoteId} path segment, not in
     * a header.
     */
    @POST("${LANG}/V1/guest-carts/{quoteId}/items")
    suspend fun addtoCartGuest(
        @Path("lang") lang: String,
        @Path("quoteId") token: String,
        @Query("city") city: String?,
        @Body cartItem: UpdateCart
    ): Response<BagsListtResponse>
/**
 * Guest form of addtoCartCustomerBuyNow, with the same rules: a null city is dropped and clear is
 * always sent.
 */
@POST("${LANG}/V1/guest-carts/{quoteId}/items")
    suspend fun addtoCartGuestBuyNow(
        @Path("lang") lang: String,
        @Path("quoteId") token: String,
        @Query("city") city: String?,
        @Query("clear") clear:Boolean,
        @Body cartItem: UpdateCart
    ): Response<BagsListtResponse>

    /**
     * PUT with no body. The coupon code travels as a path segment, so Retrofit percent-encodes it;
     * a code with a space goes out with %20. city is non-null here and is always sent.
     */
    @PUT("${LANG}/V1/customer/coupons/{couponCode}")
    suspend fun applyCustomerPromoCode(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Path("couponCode") coupon_code: String,
        @Query("city") city: String
    ): Response<DiscountClass>

    /**
     * Guest counterpart of applyCustomerPromoCode. {quoteId} comes from guestToken and
     * {couponCode} from coupon_code; both are percent-encoded, and the reply uses the same
     * DiscountClass type.
     */
    @PUT("${LANG}/V1/guest/{quoteId}/coupons/{couponCode}")
    suspend fun applyGuestPromoCode(
        @Path("lang") lang: String,
        @Path("quoteId") guestToken: String,
        @Path("couponCode") coupon_code: String,
        @Query("city") city: String
    ): Response<DiscountClass>

    /**
     * Saves the QuickRechargeDetails body against the signed-in customer's cart. The city query is
     * dropped when null.
     */
    @POST("${LANG}/V1/direct-recharge/mine/number/save")
    suspend fun applyQuickRechargeCustomer(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String?,
        @Body quickRechargeDetails: QuickRechargeDetails
    ): Response<Boolean>

    /**
     * Guest form of applyQuickRechargeCustomer. The argument named token fills {quoteId}.
     */
    @POST("${LANG}/V1/direct-recharge/guest/{quoteId}/number/save")
    suspend fun applyQuickRechargeGuest(
        @Path("lang") lang: String,
        @Path("quoteId") token: String,
        @Query("city") city: String?,
        @Body quickRechargeDetails: QuickRechargeDetails
    ): Response<Boolean>

    /**
     * GET that carries only the token. The whole result is the Boolean body.
     */
    @GET("${LANG}/V1/payment/return")
    suspend fun callPaymentReturn(
        @Path("lang") lang: String,
        @Header(AUTH) token: String
    ): Response<Boolean>

    /**
     * Guest form of callPaymentReturn. The cart is named by guestToken in {quoteId}, and no header
     * is sent.
     */
    @GET("${LANG}/V1/guest/{quoteId}/payment/return")
    suspend fun callPaymentReturnGuest(
        @Path("lang") lang: String,
        @Path("quoteId") guestToken: String
    ): Response<Boolean>

    /**
     * Version 2 payment confirmation. The reply reuses ShippingInformationResponse, the type the
     * shipping-information calls also return.
     */
    @POST("${LANG}/V2/payment/confirm")
    suspend fun confirmPaymentCustomer(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String?,
        @Body paymentDetail: PaymentDetailsConfirmRequest
    ): Response<ShippingInformationResponse>

    /**
     * Guest form of confirmPaymentCustomer. The cart is named in the path, and city is dropped
     * when null.
     */
    @POST("${LANG}/V2/guest/{quoteId}/payment/confirm")
    suspend fun confirmPaymentGuest(
        @Path("lang") lang: String,
        @Path("quoteId") quoteID: String,
        @Query("city") city: String?,
        @Body paymentDetail: PaymentDetailsConfirmRequest
    ): Response<ShippingInformationResponse>

    /**
     * GET whose body is read as a plain String. How the body becomes a String depends on the
     * converters registered on the Retrofit instance.
     */
    @GET("${LANG}/V1/carts/mine/create")
    suspend fun createCustomerCart(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String?
    ): Response<String>

    /**
     * Only the language segment is set here: no header, query or body. The reply body is read as a
     * String.
     */
    @GET("${LANG}/V1/carts/guest/create")
    suspend fun createGuestCartId(@Path("lang") lang: String): Response<String>

    /**
     * The OrderCancelBody is the whole payload. The order to cancel is not part of the URL.
     */
    @POST("${LANG}/V1/customer/order/cancel")
    suspend fun customerCancelOrder(
        @Header(AUTH) token: String,
        @Path("lang") lang: String,
        @Body cancelBody: OrderCancelBody
    ): Response<Boolean>

    @GET("${LANG}/V1/customer/checkout/details/me")
    suspend fun customerCheckoutDetails(
        @Path("lang") lang: String,
        @Header(AUTH) token: String
    ): Response<CheckoutDetailsResponse>

    /**
     * Each paginationQuery entry is appended as a query parameter in the map's iteration order,
     * which a HashMap does not fix. With encoded = true, keys and values are taken as already
     * percent-encoded, so callers encode them first. A null key or value makes Retrofit throw when
     * the request is built.
     */
    @GET("${LANG}/V2/customer/orders")
    suspend fun customerOrdersList(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @QueryMap(encoded = true) paginationQuery: HashMap<String, String>
    ): Response<OrderListResponse>
    /**
     * Only the token identifies whose returns are listed. The trailing comma after the last
     * parameter is valid Kotlin.
     */
    @GET("${LANG}/V2/return")
    suspend fun customerReplacementList(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
    ): Response<ReturnsListResponse>

    /**
     * POST without a body; both values travel as query parameters. The device_no argument goes out
     * under the name sku, next to order_id.
     */
    @POST("${LANG}/V1/customer/resend-pin")
    suspend fun customerResendDigitalPin(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("order_id") order_id:String,
        @Query("sku") device_no: String
    ): Response<Boolean>

    /**
     * DELETE of one saved address. The addressId value fills {id}.
     */
    @DELETE("${LANG}/V1/customer/address/{id}")
    suspend fun deleteAddress(
        @Path("lang") lang: String,
        @Path("id") addressId: String,
        @Header(AUTH) token: String
    ): Response<Boolean>

    /**
     * DELETE of one saved card. The id value fills {id} under the mine/cards path.
     */
    @DELETE("${LANG}/V1/mine/cards/{id}")
    suspend fun deleteCard(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Path("id") id: String
    ): Response<Boolean>

    /**
     * The value passed as sku is what fills the {itemId} segment of the customer cart path.
     */
    @DELETE("${LANG}/V1/carts/mine/items/{itemId}")
    suspend fun deleteCustomerItemFromCart(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Path("itemId") sku: String
    ): Response<Boolean>

    /**
     * DELETE with city as a query parameter and no body. The reply is read as a DiscountClass,
     * like the apply call.
     */
    @DELETE("${LANG}/V1/customer/coupons")
    suspend fun deleteCustomerPromoCode(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String
    ):  Response<DiscountClass>

    /**
     * Two segments are filled by name: {quoteId} from guestToken and {itemId} from itemId. They
     * are declared in the opposite order from the path, which Retrofit allows. city is dropped
     * when null.
     */
    @DELETE("${LANG}/V1/guest-carts/{quoteId}/items/{itemId}")
    suspend fun deleteGuestItemFromCart(
        @Path("lang") lang: String,
        @Path("itemId") itemId: String,
        @Path("quoteId") guestToken: String,
        @Query("city") city: String?
    ): Response<Boolean>

    /**
     * Guest counterpart of deleteCustomerPromoCode. The cart is named by guestToken in {quoteId}.
     */
    @DELETE("${LANG}/V1/guest/{quoteId}/coupons")
    suspend fun deleteGuestPromoCode(
        @Path("lang") lang: String,
        @Path("quoteId") guestToken: String,
        @Query("city") city: String
    ): Response<DiscountClass>

    @POST("${LANG}/V1/mine/employee-discount/items?city=riyadh")
    suspend fun employeeDiscount(
        @Path("lang") lang: String,
        @Header(AUTH) auth: String
    ): Response<CheckoutDetailsResponse>

    /**
     * mobile is dropped from the URL when null. The reply is a list of QitafTemplate.
     */
    @POST("${LANG}/V1/generateQitafPin")
    suspend fun generateQitafPinCustomer(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("mobile") mobile: String?
    ): Response<List<QitafTemplate>>

    /**
     * Guest form of generateQitafPinCustomer. The cart is named by quoteID, and there is no
     * header.
     */
    @POST("${LANG}/V1/guest/{quoteId}/generateQitafPin")
    suspend fun generateQitafPinGuest(
        @Path("lang") lang: String,
        @Path("quoteId") quoteID: String,
        @Query("mobile") mobile: String?
    ): Response<List<QitafTemplate>>

    /**
     * Same path as getWarranty, so the two methods send identical requests.
     */
    @GET("${LANG}/V1/cmsPages/warranty-policy")
    suspend fun get(@Path("lang") lang: String): Response<AboutResponse>

    /**
     * This and the other cmsPages calls (faq, privacy-policy, return-exchange, steps-to-recharge,
     * terms-of-use, warranty-policy) need only the language. They send no header and read the
     * reply as AboutResponse.
     */
    @GET("${LANG}/V1/cmsPages/about-us")
    suspend fun getAboutUS(@Path("lang") lang: String): Response<AboutResponse>

    /**
     * The banner value is percent-encoded into {banner}. The token goes in the Authorization
     * header.
     */
    @GET("${LANG}/V1/landing/page/{banner}")
    suspend fun getBannerProductDetails(
        @Path("lang") lang: String,
        @Path("banner") bannerItem: String,
        @Header(AUTH) token: String
    ): Response<List<BannerItemResponse>>
    /**
     * The reply is a raw ResponseBody with no conversion, so the caller reads it and must close it
     * to release the connection. getGeoFencingAPI and getSettingsAPI use the same site/settings
     * path; getSettingsAPI has the reply converted to SettingMenuClass.
     */
    @GET("${LANG}/V1/site/settings")
    suspend fun getCitiesList(@Path("lang") lang: String,): Response<ResponseBody>

    /**
     * Reads the signed-in customer's saved addresses. The token is the only identifier.
     */
    @GET("${LANG}/V1/customer/addresses")
    suspend fun getCustomerAddressList(
        @Path("lang") lang: String,
        @Header(AUTH) token: String
    ): Response<AddressItemResponse>

    /**
     * Reads the customer cart lines. city is dropped when null.
     */
    @GET("${LANG}/V1/carts/mine/items")
    suspend fun getCustomerCartAPI(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String?,
    ): Response<List<CartResponseItem>>

    /**
     * The order_id value fills {orderId}, and the reply body is read as a String.
     */
    @GET("${LANG}/V1/generate/invoice/{orderId}")
    suspend fun getCustomerPrintInvoice(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Path("orderId") order_id: String
    ): Response<String>

    /**
     * Recently viewed products for the token's customer, read as a list of widget Product. city is
     * dropped when null.
     */
    @GET("${LANG}/V1/customer/recent/products/me")
    suspend fun getCustomerRecentApi(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String?
    ): Response<List<Product>>

    /**
     * Posts a GetProductSkuPojo and reads the reply as a String. getGuestSkuValue sends the same
     * body without a header.
     */
    @POST("${LANG}/V1/customer/product/options")
    suspend fun getCustomerSkuValue(
        @Header(AUTH) token: String,
        @Path("lang") lang: String,
        @Body getProductSkuPojo: GetProductSkuPojo
    ): Response<String>

    /**
     * Posts a TotalInformationBody to the customer cart's totals path. The reply is read as
     * TotalsInformation.
     */
    @POST("${LANG}/V1/carts/mine/totalsinformation")
    suspend fun getCustomerTotalInformation(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String?,
        @Body shippingInformation: TotalInformationBody
    ): Response<TotalsInformation>

    /**
     * Wishlist items come back as the same widget Product type the recent-products call uses.
     */
    @GET("${LANG}/V1/wishlist/items/list")
    suspend fun getCustomerWishList(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String?
    ): Response<List<Product>>

    /**
     * This path also serves the DELETE in cancelEmpDiscount and the POST in employeeDiscount. Only
     * the HTTP method and the query differ.
     */
    @GET("${LANG}/V1/mine/employee-discount/items")
    suspend fun getEmployeeDiscount(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String?
    ): Response<EDSResponse>

    /**
     * DELETE on the employee-discount items path. It sends neither city nor body.
     */
    @DELETE("${LANG}/V1/mine/employee-discount/items")
    suspend fun cancelEmpDiscount(
        @Path("lang") lang: String,
        @Header(AUTH) token: String
    ): Response<Boolean>

    @GET("${LANG}/V1/cmsPages/faq")
    suspend fun getFAQS(@Path("lang") lang: String): Response<AboutResponse>

    /**
     * searchQuery follows the same rules as the other encoded query maps: the values are taken as
     * already percent-encoded and must not be null.
     */
    @GET("${LANG}/V1/filter/options")
    suspend fun getFilterOptions(
        @Path("lang") lang: String,
        @QueryMap(encoded = true) searchQuery: HashMap<String, String>
    ): Response<FilterOptionsResponse>

    /**
     * Same request as getCitiesList, also returned as an unconverted ResponseBody that the caller
     * must close.
     */
    @GET("${LANG}/V1/site/settings")
    suspend fun getGeoFencingAPI(@Path("lang") lang: String): Response<ResponseBody>

    /**
     * Guest cart lines. The quoteId value fills {quoteId}, and city is dropped when null.
     */
    @GET("${LANG}/V1/guest-carts/{quoteId}/items")
    suspend fun getGuestCart(
        @Path("lang") lang: String,
        @Path("quoteId") quoteId: String,
        @Query("city") city: String?
    ): Response<List<CartResponseItem>>

    /**
     * Both path arguments are typed nullable, but Retrofit rejects a null path value with an
     * IllegalArgumentException, so a null for either fails before anything is sent.
     */
    @GET("${LANG}/V1/guest/order/{quoteId}/{orderId}")
    suspend fun getGuestOrderDetails(
        @Path("lang") lang: String,
        @Path("quoteId") guest_token: String?,
        @Path("orderId") orderId: String?
    ): Response<OrderDetailsResponse>

    /**
     * The guest invoice request names its order in a GuestAccessToken body, not in the path. The
     * reply is read as a String.
     */
    @POST("${LANG}/V1/guest/generate/invoice")
    suspend fun getGuestPrintInvoice(
        @Path("lang") lang: String,
        @Body body:GuestAccessToken
    ): Response<String>

    /**
     * Same request as getSkuOptions: same path and the same body type, with no header.
     */
    @POST("${LANG}/V1/guest/product/options")
    suspend fun getGuestSkuValue(
        @Path("lang") lang: String,
        @Body getProductSkuPojo: GetProductSkuPojo
    ): Response<String>

    /**
     * Guest form of getCustomerTotalInformation. The cart is named by quoteID, and city is dropped
     * when null.
     */
    @POST("${LANG}/V1/guest-carts/{quoteId}/totalsinformation")
    suspend fun getGuestTotalInformation(
        @Path("lang") lang: String,
        @Path("quoteId") quoteID: String,
        @Query("city") city: String?,
        @Body shippingInformation: TotalInformationBody
    ): Response<TotalsInformation>

    /**
     * Home-page content, keyed only by language.
     */
    @GET("${LANG}/V1/mobilehomepage")
    suspend fun getMobileHomePage(@Path("lang") lang: String): Response<MobileHomePage>

    /**
     * Reads the list of order cancel reasons, keyed only by language.
     */
    @GET("${LANG}/V1/order/cancel/reasons")
    suspend fun getOrderCancelReasonsList(@Path("lang") lang: String): Response<OrderCancelReasons>

    /**
     * Customer order details. The orderId value is percent-encoded into {orderId}.
     */
    @GET("${LANG}/V1/customer/order/{orderId}")
    suspend fun getOrderDetail(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Path("orderId") orderId: String
    ): Response<OrderDetailsResponse>

    @POST
    suspend fun getPayFortToken(
        @Url url: String,
        @Body requestTokenBody: RequestTokenBody
    ): Response<PayFortData>

    @GET("${LANG}/V1/cmsPages/privacy-policy")
    suspend fun getPrivacy(@Path("lang") lang: String): Response<AboutResponse>

    /**
     * The argument named token is what fills {quoteId} in the product detail path. The reply is a
     * list of ProductDetailsResponse.
     */
    @GET("${LANG}/V2/product/detail/{quoteId}")
    suspend fun getProductDetail(
        @Path("lang") lang: String,
        @Path("quoteId") token: String,
        @Query("city") city: String?
    ): Response<List<ProductDetailsResponse>>

    /**
     * Customer form of getProductDetail. It adds the Authorization header and otherwise shares the
     * path pattern and reply type.
     */
    @GET("${LANG}/V2/customer/product/detail/{quoteId}")
    suspend fun getProductDetailCustomer(
        @Header(AUTH) auth: String,
        @Path("lang") lang: String,
        @Path("quoteId") token: String,
        @Query("city") city: String?
    ): Response<List<ProductDetailsResponse>>

    /**
     * The argument named city fills the {quoteId} segment; no city query is sent. Because it is a
     * path value, a null throws instead of being skipped.
     */
    @GET("${LANG}/V2/product/related/{quoteId}")
    suspend fun getProductRelated(
        @Header(AUTH) token: String,
        @Path("lang") lang: String,
        @Path("quoteId") city: String?
    ): Response<List<Product>>

    /**
     * A null city is dropped, and each searchQuery entry follows it as an already-encoded query
     * parameter. A repeated key would be sent twice.
     */
    @GET("${LANG}/V2/products/list")
    suspend fun getProductsList(
        @Header(AUTH) token: String,
        @Path("lang") lang: String,
        @Query("city") city: String?,
        @QueryMap(encoded = true) searchQuery: HashMap<String, String>
    ): Response<ProductResponse>

    /**
     * One return or refund, with the id value filling {id}.
     */
    @GET("${LANG}/V1/return/{id}")
    suspend fun getReturnAndRefundDetails(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Path("id") id: String
    ): Response<ReturnAndRefundItemDetailsResponse>

    /**
     * Return-exchange CMS page, read as AboutResponse.
     */
    @GET("${LANG}/V1/cmsPages/return-exchange")
    suspend fun getReturnExchange(@Path("lang") lang: String): Response<AboutResponse>

    /**
     * The fixed payment_type=all query is part of the annotation, so every call asks for the same
     * card list.
     */
    @GET("${LANG}/V2/mine/cards?payment_type=all")
    suspend fun getSavedCardsList(
        @Path("lang") lang: String,
        @Header(AUTH) token: String
    ): Response<CardsListResponse>

    /**
     * Same site/settings path as getCitiesList, but the reply is converted to SettingMenuClass
     * instead of being returned raw.
     */
    @GET("${LANG}/V1/site/settings")
    suspend fun getSettingsAPI(@Path("lang") lang: String): Response<SettingMenuClass>

    /**
     * Same request as getGuestSkuValue.
     */
    @POST("${LANG}/V1/guest/product/options")
    suspend fun getSkuOptions(
        @Path("lang") lang: String,
        @Body options: GetProductSkuPojo
    ): Response<String>

    @GET("${LANG}/V1/cmsPages/steps-to-recharge")
    suspend fun getStepsToRecharge(@Path("lang") lang: String): Response<AboutResponse>

    /**
     * Posts a TenureRequest and reads a list of TenureResponse. city is dropped when null.
     */
    @POST("${LANG}/V1/employee-discount/items/tenure")
    suspend fun getTenure(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String?,
        @Body tenureRequest: TenureRequest
    ): Response<List<TenureResponse>>


    /**
     * Terms-of-use CMS page, read as AboutResponse.
     */
    @GET("${LANG}/V1/cmsPages/terms-of-use")
    suspend fun getTerms(@Path("lang") lang: String): Response<AboutResponse>

    /**
     * The profile is read with GET here and written with PUT in updateUserProfile on the same
     * path.
     */
    @GET("${LANG}/V1/customer/profile")
    suspend fun getUserProfile(
        @Path("lang") lang: String,
        @Header(AUTH) token: String
    ): Response<UserProfileResponse>

    /**
     * Wallet balance for the token's customer.
     */
    @GET("${LANG}/V1/wallet/info")
    suspend fun getWalletBalance(
        @Path("lang") lang: String,
        @Header(AUTH) token: String
    ): Response<WalletBalance>

    /**
     * Reads the wallet filters. The filter keys a caller puts into the map for getWalletList are
     * built outside this interface.
     */
    @GET("${LANG}/V1/wallet/filters")
    suspend fun getWalletFilters(
        @Path("lang") lang: String,
        @Header(AUTH) token: String
    ): Response<WalletFilterResponse>

    /**
     * filterQuery follows the encoded query-map rules: the values are taken as already
     * percent-encoded, and a null key or value throws.
     */
    @GET("${LANG}/V1/wallet/transactions")
    suspend fun getWalletList(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @QueryMap(encoded = true) filterQuery: HashMap<String, String>
    ): Response<WalletListResponse>

    /**
     * Posts a WalletWDAmountRequest to the calculate path and reads a WalletWDResponse.
     * walletWithDraw posts the same body type to the transaction path.
     */
    @POST("${LANG}/V1/wallet/calculate/amount")
    suspend fun getWalletWithdrawAmount(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Body walletWDAmountRequest: WalletWDAmountRequest
    ): Response<WalletWDResponse>

    /**
     * Same request as get.
     */
    @GET("${LANG}/V1/cmsPages/warranty-policy")
    suspend fun getWarranty(@Path("lang") lang: String): Response<AboutResponse>

    /**
     * Widget data. The token header is sent on every call, and city is dropped when null.
     */
    @GET("${LANG}/V2/product/widgets")
    suspend fun getWidgetsAPI(
        @Header(AUTH) token: String,
        @Path("lang") lang: String,
        @Query("city") city: String?,
    ): Response<Widget>

    /**
     * Guest cancel. The guest_token value fills {quoteId}, and the cancel details go in the
     * OrderCancelBody.
     */
    @POST("${LANG}/V1/guest/order/cancel/{quoteId}")
    suspend fun guestCancelOrder(
        @Path("lang") lang: String,
        @Path("quoteId") guest_token: String,
        @Body cancelBody: OrderCancelBody
    ): Response<Boolean>

    /**
     * Guest checkout details. The cart is named by guestToken in {quoteId}.
     */
    @GET("${LANG}/V1/guest/checkout/details/{quoteId}")
    suspend fun guestCheckoutDetails(
        @Path("lang") lang: String,
        @Path("quoteId") guestToken: String
    ): Response<CheckoutDetailsResponse>

    /**
     * Guest order lookup. The order is identified by the GuestOrderInfoBody, not by the URL.
     */
    @POST("${LANG}/V1/guest/check/order")
    suspend fun guestOrderDetails(
        @Path("lang") lang: String,
        @Body guestIfo: GuestOrderInfoBody
    ): Response<GuestOrderInfoResponse>

    /**
     * Login sends the credentials as a body with no Authorization header. The reply body is read
     * as a String.
     */
    @POST("${LANG}/V1/customer/login")
    suspend fun login(
        @Path("lang") lang: String,
        @Body userCred: UserLoginInput
    ): Response<String>

    /**
     * Posts a CartMerger with the customer's token. city is dropped when null, and the reply is a
     * MergeCartAPIResponse.
     */
    @POST("${LANG}/V1/guest-to-customer/cart/items")
    suspend fun mergeGuestAndCustomerCart(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String?,
        @Body cartMerger: CartMerger
    ): Response<MergeCartAPIResponse>

    /**
     * Stock notification request. The header is declared before lang, which does not matter
     * because Retrofit matches by name.
     */
    @POST("${LANG}/V1/stock/notifyme")
    suspend fun notifyMeCall(
        @Header(AUTH) auth: String,
        @Path("lang") lang: String,
        @Body notifyReqData: NotifyReqData
    ): Response<Boolean>



    /**
     * Version 2 customer order placement. city is dropped when null, and the
     * PaymentCartMineOrderReq body holds the order details.
     */
    @POST("${LANG}/V2/cart/mine/order")
    suspend fun placeOrderCustomer(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String?,
        @Body orderBody: PaymentCartMineOrderReq
    ): Response<PlaceOrderResponse>

    /**
     * Guest form of placeOrderCustomer, with the same body type and the cart named by quoteID.
     */
    @POST("${LANG}/V2/guest/{quoteId}/order")
    suspend fun placeOrderGuest(
        @Path("lang") lang: String,
        @Path("quoteId") quoteID: String,
        @Query("city") city: String?,
        @Body orderBody: PaymentCartMineOrderReq
    ): Response<PlaceOrderResponse>

    /**
     * Posts a ConfirmPaymentStatusRequest and reads the status as a ConfirmPaymentStatusResponse.
     */
    @POST("${LANG}/V1/customer/payment/order/status")
    suspend fun placeOrderStatusCustomer(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Body statusBody: ConfirmPaymentStatusRequest
    ): Response<ConfirmPaymentStatusResponse>

    /**
     * Guest form of placeOrderStatusCustomer. It sends the same body type without a header.
     */
    @POST("${LANG}/V1/guest/{quoteId}/payment/order/status")
    suspend fun placeOrderStatusGuest(
        @Path("lang") lang: String,
        @Path("quoteId") quoteID: String,
        @Body statusBody: ConfirmPaymentStatusRequest
    ): Response<ConfirmPaymentStatusResponse>

    /**
     * Adds a direct-recharge item through the version 2 customer cart path. It reuses the
     * UpdateCart body and the BagsListtResponse reply of the other cart calls.
     */
    @POST("${LANG}/V2/cart/mine/direct-recharge/item")
    suspend fun quickRechargeCustomer(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String?,
        @Body cartItem: UpdateCart
    ): Response<BagsListtResponse>

    /**
     * Guest direct-recharge item. The argument named token fills {quoteId}.
     */
    @POST("${LANG}/V2/guest-carts/{quoteId}/direct-recharge/item")
    suspend fun quickRechargeGuest(
        @Path("lang") lang: String,
        @Path("quoteId") token: String,
        @Query("city") city: String?,
        @Body cartItem: UpdateCart
    ): Response<BagsListtResponse>

    /**
     * Registration sends no header. The reply is a UserTokenResponse, the same type socialLogin
     * returns.
     */
    @POST("${LANG}/V1/customer/create")
    suspend fun registerUser(
        @Path("lang") lang: String,
        @Body userInfo: UserRegisterInput
    ): Response<UserTokenResponse>

    /**
     * Same path as removeItemFromWishlist, so both methods send identical requests. Here the
     * argument named sku fills {productId}.
     */
    @DELETE("${LANG}/V1/wishlist/remove/{productId}")
    suspend fun removeFromCustomerWishList(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Path("productId") sku: String
    ): Response<Boolean>

    /**
     * Sends the same DELETE as removeFromCustomerWishList.
     */
    @DELETE("${LANG}/V1/wishlist/remove/{productId}")
    suspend fun removeItemFromWishlist(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Path("productId") productID: String
    ): Response<Boolean>

    /**
     * The resend is a version 1 GET with only the token. sendOTPCustomerCOD sends through the
     * version 2 path.
     */
    @GET("${LANG}/V1/otp/resend")
    suspend fun resendOTPCustomerCOD(
        @Path("lang") lang: String,
        @Header(AUTH) token: String
    ): Response<OtpResponse>

    /**
     * Posts a saveEDSProdDeatils body with the city dropped when null. The reply is read as a
     * Boolean.
     */
    @POST("${LANG}/V1/employee-discount/items/save")
    suspend fun saveEDSProd(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String?,
        @Body itemIDs: saveEDSProdDeatils
    ): Response<Boolean>

    /**
     * The placeholder here is {cartId}, not {quoteId}. The quote_id argument is bound to it by
     * that name.
     */
    @POST("${LANG}/V1/guest/{cartId}/user-info")
    suspend fun saveGuestUserInfo(
        @Path("lang") lang: String,
        @Path("cartId") quote_id: String,
        @Body guestUserInfo: GuestUserInfo
    ): Response<Boolean>


    /**
     * Version 2 of the employee-discount save. It sends an EmpDiscountMonthlyRequest and reads a
     * list of EmpDiscountMonthlyResponse.
     */
    @POST("${LANG}/V2/employee-discount/items/save")
    suspend fun saveMonthlyEmpDis(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String?,
        @Body empDiscountMonthlyRequest: EmpDiscountMonthlyRequest
    ): Response<List<EmpDiscountMonthlyResponse>>

    /**
     * GET with only the token, on the version 2 otp path.
     */
    @GET("${LANG}/V2/otp/send")
    suspend fun sendOTPCustomerCOD(
        @Path("lang") lang: String,
        @Header(AUTH) token: String
    ): Response<OtpResponse>

    /**
     * Sends a GuestOtpRequest body to the version 1 otp path with no header.
     */
    @POST("${LANG}/V1/otp/send")
    suspend fun sendOTPForGuest(
        @Path("lang") lang: String,
        @Body guestOtpRequest: GuestOtpRequest
    ): Response<OtpResponse>

    /**
     * Guest OTP request. The cart is named by quoteID, and no body is sent.
     */
    @GET("${LANG}/V1/guest/{quoteId}/otp/send")
    suspend fun sendOTPGuestCOD(
        @Path("lang") lang: String,
        @Path("quoteId") quoteID: String
    ): Response<OtpResponse>

    /**
     * Social login sends the given token as the Authorization header together with a
     * UserRegisterBody.
     */
    @POST("${LANG}/V2/customer/mobile/sociallogin")
    suspend fun socialLogin(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Body body: UserRegisterBody
    ): Response<UserTokenResponse>

    /**
     * Version 2 customer shipping information. city is dropped when null.
     */
    @POST("${LANG}/V2/carts/mine/shipping-informations")
    suspend fun updateCustomerShippingInformation(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Query("city") city: String?,
        @Body shippingInformation: ShippingInformation
    ): Response<ShippingInformationResponse>

    /**
     * Posts a DeliveryTimeRequest with the customer's token. The reply is a Boolean.
     */
    @POST("${LANG}/V1/customer/order/deliverytime")
    suspend fun updateDeliveryTimeCustomer(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Body deliveryTimeRequest: DeliveryTimeRequest
    ): Response<Boolean>

    /**
     * Same body type as updateDeliveryTimeCustomer, on a path without the customer segment and
     * with no header.
     */
    @POST("${LANG}/V1/order/deliverytime")
    suspend fun updateDeliveryTimeGuest(
        @Path("lang") lang: String,
        @Body deliveryTimeRequest: DeliveryTimeRequest
    ): Response<Boolean>

    /**
     * Guest shipping information. The quote_id value fills {quoteId}, and city is dropped when
     * null.
     */
    @POST("${LANG}/V1/guest-carts/{quoteId}/shipping-informations")
    suspend fun updateGuestShippingInformation(
        @Path("lang") lang: String,
        @Path("quoteId") quote_id: String,
        @Query("city") city: String?,
        @Body shippingInformation: ShippingInformation
    ): Response<ShippingInformationResponse>

    /**
     * The customer PUT sends no city query, unlike the guest form below. The argument named sku
     * fills {itemId}.
     */
    @PUT("${LANG}/V1/carts/mine/items/{itemId}")
    suspend fun updateItemInCustomerCart(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Path("itemId") sku: String,
        @Body updateCart: UpdateCart
    ): Response<BagsListtResponse>

    /**
     * Guest item update. {quoteId} and {itemId} are filled by name, and city is dropped when null.
     */
    @PUT("${LANG}/V1/guest-carts/{quoteId}/items/{itemId}")
    suspend fun updateItemInGuestCart(
        @Path("lang") lang: String,
        @Path("quoteId") quoteID: String,
        @Path("itemId") itemId: String,
        @Query("city") city: String?,
        @Body updateCart: UpdateCart
    ): Response<BagsListtResponse>

    /**
     * Both passwords travel in the JSON body, so they stay out of the URL.
     */
    @PUT("${LANG}/V1/customers/me/password")
    suspend fun updatePassword(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Body pwdQuery: HashMap<String, String>
    ): Response<Boolean>

    /**
     * PUT of a UserProfileUpdate. The reply is the same UserProfileResponse that getUserProfile
     * reads.
     */
    @PUT("${LANG}/V1/customer/profile")
    suspend fun updateUserProfile(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Body guestUserInfo: UserProfileUpdate
    ): Response<UserProfileResponse>

    /**
     * The city is a path segment and is percent-encoded, so "Al Khobar" is sent as "Al%20Khobar".
     */
    @GET("${LANG}/V1/carts/mine/{city}/city-change-validation")
    suspend fun validateCustomerCartWithNewCity(
        @Path("lang") lang: String,
        @Header(AUTH) authToken: String,
        @Path("city") city: String
    ): Response<CityValidationSuccessResponse>

    /**
     * Adds coordinates as query parameters. With city "Jeddah", lat "21.5" and long "39.2", the
     * path becomes ".../carts/mine/Jeddah/city-change-validation?lat=21.5&long=39.2". Both values
     * are non-null and always sent.
     */
    @GET("${LANG}/V1/carts/mine/{city}/city-change-validation")
    suspend fun validateCustomerCartWithNewCityLatLong(
        @Path("lang") lang: String,
        @Header(AUTH) authToken: String,
        @Path("city") city: String,
        @Query("lat") lat: String,
        @Query("long") long: String
    ): Response<CityValidationSuccessResponse>

    /**
     * Guest form of validateCustomerCartWithNewCity. Two segments are filled: {quoteId} from
     * quoteID and {city} from city.
     */
    @GET("${LANG}/V1/guest-carts/{quoteId}/{city}/city-change-validation")
    suspend fun validateGuestCartWithNewCity(
        @Path("lang") lang: String,
        @Path("quoteId") quoteID: String,
        @Path("city") city: String
    ): Response<CityValidationSuccessResponse>

    /**
     * Guest form of validateCustomerCartWithNewCityLatLong. It sends the same lat and long query
     * parameters.
     */
    @GET("${LANG}/V1/guest-carts/{quoteId}/{city}/city-change-validation")
    suspend fun validateGuestCartWithNewCityLatLong(
        @Path("lang") lang: String,
        @Path("quoteId") quoteID: String,
        @Path("city") city: String,
        @Query("lat") lat: String,
        @Query("long") long: String
    ): Response<CityValidationSuccessResponse>

    /**
     * Version 2 OTP check for a signed-in customer. It sends the Authorization header and a
     * VerifyOtpBody.
     */
    @POST("${LANG}/V2/otp/verify")
    suspend fun verifyOTPCODCustomer(
        @Path("lang") lang: String,
        @Header(AUTH) authorization: String,
        @Body otpBody: VerifyOtpBody
    ): Response<OtpResponse>

    /**
     * Same request as verifyOtp: the version 1 otp path with a VerifyOtpBody and no header.
     */
    @POST("${LANG}/V1/otp/verify")
    suspend fun verifyOTPCODGuest(
        @Path("lang") lang: String,
        @Body otpBody: VerifyOtpBody
    ): Response<OtpResponse>

    /**
     * Same request as verifyOTPCODGuest.
     */
    @POST("${LANG}/V1/otp/verify")
    suspend fun verifyOtp(
        @Path("lang") lang: String,
        @Body otpBody: VerifyOtpBody
    ): Response<OtpResponse>

    /**
     * Sends the same body type as verifyOtp, but to the customer otp path with an Authorization
     * header.
     */
    @POST("${LANG}/V1/customer/otp/verify")
    suspend fun verifyOtpcustumor(
        @Header(AUTH) auth: String,
        @Path("lang") lang: String,
        @Body otpBody: VerifyOtpBody
    ): Response<OtpResponse>

    /**
     * Posts the same WalletWDAmountRequest type as getWalletWithdrawAmount. The reply is only a
     * Boolean.
     */
    @POST("${LANG}/V1/wallet/transaction")
    suspend fun walletWithDraw(
        @Path("lang") lang: String,
        @Header(AUTH) token: String,
        @Body walletWDAmountRequest: WalletWDAmountRequest
    ): Response<Boolean>

    /**
     * The newer gateway's product answers: details, comments (paged), ratings and a comparison of
     * products by code (comma-separated).
     */
    @GET("gateway/products/{productUuid}")
    suspend fun getProductDetails(
        @HeaderMap headers: Map<String, String>,
        @Path("productUuid") productUuid: String?
    ): Response<CommonResponse>

    /**
     * pageNo and pageSize are written with toString, so pageNo 1 and pageSize 10 give
     * "?pageNo=1&pageSize=10". A null productUuid throws before sending, as with every path value.
     */
    @GET("gateway/products/{productUuid}/comments")
    suspend fun getProductComments(
        @HeaderMap headers: Map<String, String>,
        @Path("productUuid") productUuid: String?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Response<CommentResponse>

    /**
     * Ratings for one product, read as a RatingResponse. The headers come entirely from the
     * caller's map.
     */
    @GET("gateway/products/{productUuid}/ratings")
    suspend fun getProductRatings(
        @HeaderMap headers: Map<String, String>,
        @Path("productUuid") productUuid: String?
    ): Response<RatingResponse>

    /**
     * All product codes travel in one productCodes query value. The caller joins them before the
     * call.
     */
    @GET("gateway/products/compare")
    suspend fun compareProducts(
        @HeaderMap headers: Map<String, String>,
        @Query("productCodes") productCodes: String
    ): Response<CommonResponse>

    /**
     * The newer gateway's sign-in by mobile number or e-mail and a one-time code, a customer's
     * saved cards, and a customer's rating of an ordered item.
     */
    @POST("gateway/otp/generate")
    suspend fun generateOTPTakamol(
        @HeaderMap headers: Map<String, String>,
        @Body generateOTP: GenerateOTP
    ): Response<CommonResponse>

    /**
     * Posts an OtpLoginTakamolBuilder and reads a CommonResponse. The result of the sign-in is
     * carried in that shared response type.
     */
    @POST("gateway/otp/login")
    suspend fun loginWithOTP(
        @HeaderMap headers: Map<String, String>,
        @Body otpLoginTakamolBuilder: OtpLoginTakamolBuilder
    ): Response<CommonResponse>

    /** Asks the newer gateway for a password reset of the account with this e-mail. */
    @POST("gateway/customers/forgot-password")
    suspend fun forgetPassword(
        @HeaderMap headers: Map<String, String>,
        @Body forgetPasswordRequestBuilder: ForgetPasswordRequestBuilder
    ): Response<CommonResponse>

    /**
     * siteCode is always sent, while paymentCode is dropped when null. The customerUuid value
     * fills {customerUuid}.
     */
    @GET("gateway/customers/{customerUuid}/cards")
    suspend fun getSavedCardsListTakamol(
        @HeaderMap headers: Map<String, String>,
        @Path("customerUuid") customerUuid: String,
        @Query("siteCode") siteCode: String,
        @Query("paymentCode") paymentCode: String?
    ): Response<TakamolCardListResponse>

    /**
     * Posts a CommonRatingBuilder to the reviews path and reads a CommonResponse.
     */
    @POST("gateway/reviews")
    suspend fun addReview(
        @HeaderMap headers: Map<String, String>,
        @Body commonRatingBuilder: CommonRatingBuilder
    ): Response<CommonResponse>

    /**
     * The newer gateway's returns of a customer: the list, the checks of a chosen reason and its
     * disclaimer, placing a return (photos and the request as multipart parts), one returned item,
     * new photos for it, and cancelling it.
     */
    @GET("gateway/returns")
    suspend fun getReturnMasterList(
        @HeaderMap headers: Map<String, String>
    ): Response<CommonReturnResponse>

    /**
     * Posts a ReturnReasonCheck and reads a CommonResponse.
     */
    @POST("gateway/returns/validation")
    suspend fun checkForValidation(
        @HeaderMap headers: Map<String, String>,
        @Body returnReasonCheck: ReturnReasonCheck
    ): Response<CommonResponse>

    @POST("gateway/returns/disclaimer")
    suspend fun checkForDisclaimer(
        @HeaderMap headers: Map<String, String>,
        @Body disclaimerCheck: ReasonDisclaimerCheck?
    ): Response<CommonDisclaimerResponse>

    @Multipart
    @POST("gateway/returns")
    suspend fun returnsPlaceOrder(
        @HeaderMap headers: Map<String, String>,
        @Part files: List<MultipartBody.Part>,
        @Part("returnRequest") returnRequest: RequestBody
    ): Response<CommonResponse>

    /**
     * Reads one returned item into a ReturnResponse. A null returnItemUuid throws when the request
     * is built.
     */
    @GET("gateway/returns/items/{returnItemUuid}")
    suspend fun getEditMasterDetails(
        @HeaderMap headers: Map<String, String>,
        @Path("returnItemUuid") returnItemUuid: String?
    ): Response<ReturnResponse>

    /**
     * The files list is the only content of the multipart body. An empty list leaves no parts,
     * which OkHttp's multipart builder rejects with an IllegalStateException.
     */
    @Multipart
    @PUT("gateway/returns/items/{returnItemUuid}")
    suspend fun returnsEditPlaceOrder(
        @HeaderMap headers: Map<String, String>,
        @Path("returnItemUuid") returnItemUuid: String?,
        @Part files: List<MultipartBody.Part>
    ): Response<CommonResponse>

    /**
     * POST without a body. The returnItemUuid value alone names the item to cancel.
     */
    @POST("gateway/returns/items/{returnItemUuid}/cancel")
    suspend fun cancelReturn(
        @HeaderMap headers: Map<String, String>,
        @Path("returnItemUuid") returnItemUuid: String
    ): Response<CommonResponse>

    /**
     * Token refresh on the auth gateway (TokenAuthenticator builds its own Retrofit for it).
     */
    @POST("token/refresh")
    suspend fun accessRefreshToken(
        @HeaderMap headers: Map<String, String>,
        @Body refreshToken: CommonRefreshTokenBuilder
    ): TakamolTokenResponse

    companion object {
        /**
         * Retrofit sends the token argument exactly as given as this header's value. Any scheme
         * prefix therefore has to be part of the string the caller passes.
         */
        const val AUTH = "Authorization"
        /**
         * The braces make this a Retrofit path placeholder. With lang "ar", the prefix becomes
         * "ar/".
         */
        const val LANG = "{lang}"

    }

}
