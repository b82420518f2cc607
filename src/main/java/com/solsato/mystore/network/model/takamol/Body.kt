package com.solsato.mystore.network.model.takamol

import com.solsato.mystore.network.model.CompareProduct
import com.solsato.mystore.network.model.takamol.eds.Product
import java.io.Serializable

/**
 * The body of the newer (takamol) API's answers, {status, body}: one class for all of them, each
 * answer filling the fields it has.
 */
class Body : Serializable {
    var accessToken: String? = null
    var refreshToken: String? = null
    var customerUuid: String? = null
    var quoteUuid: String? = null
    var message: String? = null
    var totalItemsSize: Int? = null
    /** A sent one-time code: seconds until a new one may be asked for. */
    var timer: Int? = null

    /** A return request: the order and its products. */
    var orderUuid: String = ""
    var products: ArrayList<Product> = ArrayList()

    /** Customer settings, feedback and footer texts. */
    var maximumAddress: String? = null
    var maximumCards: String? = null
    var feedbackUrl: String? = null
    var firebaseToken: String? = null
    var copyrightInfo: String? = null
    var commercialRegistration: String? = null

    /** A product's details, and a comparison of products. */
    var productName: String? = null
    var thumbImage: String? = null
    var compareProducts: List<CompareProduct>? = null

    /** The getters in the form some screens call them. */
    @JvmName("accessTokenOf") fun getAccessToken() = accessToken
    @JvmName("refreshTokenOf") fun getRefreshToken() = refreshToken
    @JvmName("customerUuidOf") fun getCustomerUuid() = customerUuid
    @JvmName("quoteUuidOf") fun getQuoteUuid() = quoteUuid
    @JvmName("messageOf") fun getMessage() = message
    @JvmName("timerOf") fun getTimer() = timer
}
